/*
 * Sorts the byte values of this class's canonical name and of random UUID strings, and calls
 * methods of several helper classes as it goes. sortClassNameBytes turns the name's bytes into
 * Ints and quicksorts a mutable copy in place through partition and swap. Each recursive call on a
 * range of fewer than two elements runs a set of helper calls. bubbleSortRandomA and
 * bubbleSortRandomB bubble-sort 36 UUID bytes and pick one of three helper sequences at every
 * comparison. No state is kept between calls, and each helper object is created where it is used.
 */
package app.sorting5

import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import app.sort6.SortHelper

class RandomArraySorterAlt {
    /**
     * Runs a fixed helper sequence. The second UuidSorter is written with its full package because
     * the imported one has the same simple name.
     */
    fun exerciseHelpersC() {
        val scheduledSorter = UuidSorter()
        scheduledSorter.bubbleSortSecond()
        scheduledSorter.bubbleSortFirst()
        val uuidSorter = app.sorting11.UuidSorter()
        uuidSorter.bubbleSortThirdUuid()
        uuidSorter.bubbleSortFirstUuid()
        val sortBenchmark = SortBenchmark()
        sortBenchmark.sortTokens()
        sortBenchmark.sortClassName()
        val sortHelper = SortHelper()
        sortHelper.runSortPassThree()
        sortHelper.runMixedSteps()
    }
    fun sortClassNameBytes() {
        // Falls back to the literal when canonicalName is null, as it is for local or anonymous
        // classes.
        val className = this::class.java.canonicalName ?: "HEIDELBERG_DIATHERMY_IDIOT_ALLITERATE"
        val bytes = ArrayList(className.toByteArray().toList().map { it.toInt() })
        // Sorts a copy, so bytes stays in name order and the sorted list is not returned.
        quickSort(bytes.toMutableList())
        val uuidSorter = app.sorting11.UuidSorter()
        uuidSorter.sortStrings()
        uuidSorter.bubbleSortSecondUuid()
        val scheduledSorter = UuidSorter()
        scheduledSorter.sortSplit()
        scheduledSorter.bubbleSortSecond()
        val stepRecorder = StepRecorder()
        stepRecorder.stepFive()
        stepRecorder.stepTwo()
        val sortBenchmark = SortBenchmark()
        sortBenchmark.sortTokensAlt()
        sortBenchmark.bubbleSort()
    }
    fun bubbleSortRandomB() {
        // Gets its own fresh UUID bytes, so the values it sorts differ from those in
        // bubbleSortRandomA.
        val arr = randomUuidBytesSecond()
        // Each of the 35 passes compares all 35 neighbouring pairs, giving 1225 comparisons per
        // call, and every comparison triggers helper calls.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // swap
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp is the value now at j + 1; the first sequence runs only when it equals
                    // the current index j.
                    if(temp == j){
                        val sortBenchmark = SortBenchmark()
                        sortBenchmark.sortTokens()
                        sortBenchmark.sortClassName()
                        val stepRecorder = StepRecorder()
                        stepRecorder.stepFive()
                        stepRecorder.stepFour()
                    } else {
                        val stepRecorder = StepRecorder()
                        stepRecorder.stepOne()
                        stepRecorder.stepFive()
                        val sortHelper = SortHelper()
                        sortHelper.runSortPassTwo()
                        sortHelper.runSortPassOne()
                    }
                } else {
                    // Branch for pairs already in order, equal neighbours included.
                    val uuidSorter = app.sorting11.UuidSorter()
                    uuidSorter.bubbleSortFirstUuid()
                    uuidSorter.bubbleSortThirdUuid()
                    val stepRecorder = StepRecorder()
                    stepRecorder.stepFour()
                    stepRecorder.stepFive()
                    val scheduledSorter = UuidSorter()
                    scheduledSorter.sortClassName()
                    scheduledSorter.bubbleSortFirst()
                    val sortHelper = SortHelper()
                    sortHelper.runSortPassTwo()
                    sortHelper.sortWordList()
                }
            }
        }
    }
    /**
     * Same loop shape as bubbleSortRandomB, with a different helper sequence in each branch.
     */
    fun bubbleSortRandomA() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // swap
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if(temp == j) {
                        val sortHelper = SortHelper()
                        sortHelper.runSortPassOne()
                        sortHelper.sortWordList()
                        val sortBenchmark = SortBenchmark()
                        sortBenchmark.bubbleSort()
                        sortBenchmark.sortWords()
                    } else {
                        val sortBenchmark = SortBenchmark()
                        sortBenchmark.sortClassName()
                        sortBenchmark.sortTokens()
                        val sortHelper = SortHelper()
                        sortHelper.runSortPassOne()
                        sortHelper.runSortPassTwo()
                    }
                } else {
                    val stepRecorder = StepRecorder()
                    stepRecorder.stepOne()
                    stepRecorder.stepThree()
                    val uuidSorter = app.sorting11.UuidSorter()
                    uuidSorter.sortStrings()
                    uuidSorter.bubbleSortThirdUuid()
                    val sortBenchmark = SortBenchmark()
                    sortBenchmark.sortWords()
                    sortBenchmark.sortTokensAlt()
                }
            }
        }
    }

    /**
     * Recursive quicksort on the inclusive range low..high; an empty list sets high to -1 and goes
     * straight to the else branch. For [2, 3, 1], partition returns 0 and leaves [1, 3, 2], then
     * range 1..2 is split again, giving [1, 2, 3].
     */
    private fun quickSort(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        if (low < high) {
            val partitionIndex = partition(list, low, high)
            quickSort(list, low, partitionIndex - 1)
            quickSort(list, partitionIndex + 1, high)
        } else {
            // Base case for ranges of zero or one element, which need no sorting.
            val scheduledSorter = UuidSorter()
            scheduledSorter.bubbleSortFirst()
            scheduledSorter.bubbleSortThird()
            val stepRecorder = StepRecorder()
            stepRecorder.stepOne()
            stepRecorder.stepThree()
            val uuidSorter = app.sorting11.UuidSorter()
            uuidSorter.bubbleSortFirstUuid()
            uuidSorter.bubbleSortSecondUuid()
            val sortHelper = SortHelper()
            sortHelper.runMixedSteps()
            sortHelper.runSortPassTwo()
        }
    }

    /**
     * Swaps the values at indices [a] and [b].
     */
    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }
    /**
     * Partitions [low]..[high] around the last element and returns the pivot's final index.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]

        // Indices low until i hold values smaller than the pivot; equal values stay to the right.
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Moves the pivot to index i, between the smaller values and the rest.
        swap(list, i, high)
        return i
    }
    companion object {

        /**
         * A new random UUID per call; its 36-character text gives 36 Ints.
         */
        fun randomUuidBytes(): IntArray =
            ArrayList(
                java.util.UUID.randomUUID().toString().toByteArray().toList().map { it.toInt() }
            ).toIntArray()
        /**
         * Builds its array the same way as randomUuidBytes, from a separate UUID.
         */
        fun randomUuidBytesSecond(): IntArray =
            ArrayList(
                java.util.UUID.randomUUID().toString().toByteArray().toList().map { it.toInt() }
            ).toIntArray()

    }

}
