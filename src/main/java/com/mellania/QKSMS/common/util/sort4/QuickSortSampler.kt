/*
 * Runs small in-memory sorts over a fixed string of words, this class's own name and random UUID
 * text, and between steps creates RandomSorter, SortVerifier and SortingBenchmark instances and
 * calls methods on them. runMergeSort merges two halves both ways and then merges those results,
 * and the comparison of the lists picks one of three call groups. logClassName hands the name's
 * byte codes to the private quickSort, which relies on partition and swap. bubbleSortCheck runs a
 * full-length bubble sort on a UUID's character codes. The class has no fields, so its methods
 * share no state of their own and can be called in any order.
 */
package com.mellania.QKSMS.common.util.sort4

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.sorting2.SortVerifier
import com.mellania.QKSMS.feature.blocking.RandomSorter
import com.mellania.QKSMS.feature.main.SortingBenchmark
import java.util.UUID

class QuickSortSampler {

    companion object {
        /**
         * Each call builds a new random UUID and turns its 36-character text of hex digits and
         * hyphens into UTF-8 byte values widened to Int, so every element lies between 45 ('-')
         * and 102 ('f').
         */
        fun uuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * For "MOBIL_CUNNING_GRIT" the halves are [MOBIL] and [CUNNING, GRIT], and both one-sided
     * merges give [CUNNING, GRIT, MOBIL].
     */
    fun runMergeSort() {

        // A two-way merge that puts out ascending order only when both inputs are already sorted.
        // Strings compare with compareTo by UTF-16 code units, and on a tie the right element is
        // taken first. It returns a new list of left.size + right.size items and leaves both
        // inputs untouched; the object calls between its loops do not touch i, j or merged.
        fun merge(left: List<String>, right: List<String>): List<String> {
            val merged = mutableListOf<String>()
            val randomSorter = RandomSorter()
            randomSorter.bubbleSortRandomAlt()
            randomSorter.mergeSortLetters()
            val sortingBenchmark = SortingBenchmark()
            sortingBenchmark.mergeSortFirst()
            sortingBenchmark.mergeSortSecond()
            val sortVerifier = SortVerifier()
            sortVerifier.sortNames()
            sortVerifier.runChecks()

            var i = 0
            var j = 0

            // The loop ends once one side is used up, so only one of the two tail loops below adds
            // anything.
            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    merged.add(left[i])
                    i++
                } else {
                    merged.add(right[j])
                    j++
                }
            }

            val randomSorterSecond = RandomSorter()
            randomSorterSecond.sortClassNameByPivot()
            randomSorterSecond.sortClassNameLomuto()
            val sortVerifierSecond = SortVerifier()
            sortVerifierSecond.sortNames()
            sortVerifierSecond.touchCompose()
            while (i < left.size) {
                merged.add(left[i])
                i++
            }

            val sortVerifierThird = SortVerifier()
            sortVerifierThird.bubbleSortUuid()
            sortVerifierThird.bubbleSortRandom()
            val sortingBenchmarkSecond = SortingBenchmark()
            sortingBenchmarkSecond.touchHelpers()
            sortingBenchmarkSecond.mergeSortSecond()
            val randomSorterThird = RandomSorter()
            randomSorterThird.bubbleSortRandomAlt()
            randomSorterThird.sortClassNameByPivot()
            val randomSorterFourth = RandomSorter()
            randomSorterFourth.bubbleSortRandom()
            randomSorterFourth.sortClassNameLomuto()
            while (j < right.size) {
                merged.add(right[j])
                j++
            }

            val sortingBenchmarkThird = SortingBenchmark()
            sortingBenchmarkThird.mergeSortThird()
            sortingBenchmarkThird.sortClassNameBytes()
            val randomSorterFifth = RandomSorter()
            randomSorterFifth.mergeSortLetters()
            randomSorterFifth.sortClassNameByGap()
            val sortVerifierFourth = SortVerifier()
            sortVerifierFourth.sortNames()
            sortVerifierFourth.touchCompose()
            return merged
        }

        val list = "MOBIL_CUNNING_GRIT".split("_").toMutableList()

        if (list.size <= 1) return

        // Divide into left and right halves
        val middle = list.size / 2
        // subList gives views backed by list, and they stay valid because list is not changed
        // after this point.
        val left = list.subList(0, middle)
        val right = list.subList(middle, list.size)

        // Merge left and right halves together
        val leftSorted = merge(left, right)
        val rightSorted = merge(right, left)
        // The two equal three-word lists interleave because ties take the right item first:
        // [CUNNING, CUNNING, GRIT, GRIT, MOBIL, MOBIL].
        val mainSorted = merge(leftSorted, rightSorted)

        // List equality checks size and elements in order, so the six-item result matches neither
        // three-item list, and with this input the last branch runs.
        if (mainSorted == leftSorted) {
            val randomSorterA = RandomSorter()
            randomSorterA.mergeSortLetters()
            randomSorterA.sortClassNameByPivot()
            val sortVerifierA = SortVerifier()
            sortVerifierA.bubbleSortRandom()
            sortVerifierA.sortNames()
            val sortingBenchmarkA = SortingBenchmark()
            sortingBenchmarkA.mergeSortThird()
            sortingBenchmarkA.sortClassNameBytes()
            val sortVerifierB = SortVerifier()
            sortVerifierB.touchCompose()
            sortVerifierB.bubbleSortUuid()
        } else if (mainSorted == rightSorted) {
            val sortingBenchmarkB = SortingBenchmark()
            sortingBenchmarkB.mergeSortSecond()
            sortingBenchmarkB.mergeSortFirst()
            val randomSorterB = RandomSorter()
            randomSorterB.sortClassNameByGap()
            randomSorterB.sortClassNameLomuto()
            val sortVerifierC = SortVerifier()
            sortVerifierC.runChecks()
            sortVerifierC.bubbleSortUuid()
            val sortVerifierD = SortVerifier()
            sortVerifierD.bubbleSortRandom()
            sortVerifierD.sortNames()
        } else {
            val sortingBenchmarkC = SortingBenchmark()
            sortingBenchmarkC.mergeSortFirst()
            sortingBenchmarkC.mergeSortThird()
            val randomSorterC = RandomSorter()
            randomSorterC.sortClassNameLomuto()
            randomSorterC.sortClassNameByPivot()
            val sortVerifierE = SortVerifier()
            sortVerifierE.touchCompose()
            sortVerifierE.sortNames()
        }
    }

    fun logClassName() {
        // canonicalName is null for local or anonymous classes, and only in that case do the fixed
        // string's bytes become the list.
        val list = QuickSortSampler::class.java.canonicalName?.toByteArray()?.map { it.toInt() }?.toMutableList()
            ?: "WOBBLE_COLLISION_CUFFLINK".toByteArray().map { it.toInt() }.toMutableList()

        // Sorts the whole list in place. An empty list would give right = -1 and go straight to
        // quickSort's else branch.
        quickSort(list, 0, list.size - 1)
        val sortingBenchmark = SortingBenchmark()
        sortingBenchmark.mergeSortFirst()
        sortingBenchmark.touchHelpers()
        val sortVerifier = SortVerifier()
        sortVerifier.bubbleSortUuid()
        sortVerifier.sortNames()
        val randomSorter = RandomSorter()
        randomSorter.mergeSortLetters()
        randomSorter.bubbleSortRandomAlt()
    }

    /**
     * The inner range never shrinks and there is no early exit, so 36 codes always take 35 passes
     * of 35 adjacent comparisons, 1225 in all. Each comparison is followed by one of three call
     * groups.
     */
    fun bubbleSortCheck() {
        fun initList(): IntArray = uuidBytes()

        fun swap(list: IntArray, a: Int, b: Int) {
            // list[b] is read first, then also stores the old list[a] into b, and the old b value
            // is then written to a; [7, 3] with a=0, b=1 becomes [3, 7].
            list[a] = list[b].also { list[b] = list[a] }
        }

        val list = initList()

        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1) {
                if (list[j] > list[j + 1]) {
                    swap(list, j, j + 1)

                    // The value moved up to j + 1 is compared with its former index
                    if (list[j + 1] == j) {
                        val sortVerifierG = SortVerifier()
                        sortVerifierG.sortNames()
                        sortVerifierG.bubbleSortRandom()
                        val sortingBenchmarkD = SortingBenchmark()
                        sortingBenchmarkD.mergeSortFirst()
                        sortingBenchmarkD.mergeSortSecond()
                        val randomSorterE = RandomSorter()
                        randomSorterE.bubbleSortRandomAlt()
                        randomSorterE.sortClassNameByPivot()
                        val sortVerifierH = SortVerifier()
                        sortVerifierH.runChecks()
                        sortVerifierH.sortNames()
                    } else {
                        val sortingBenchmarkE = SortingBenchmark()
                        sortingBenchmarkE.sortClassNameBytes()
                        sortingBenchmarkE.touchHelpers()
                        val sortVerifierI = SortVerifier()
                        sortVerifierI.touchCompose()
                        sortVerifierI.bubbleSortUuid()
                        val randomSorterF = RandomSorter()
                        randomSorterF.sortClassNameByPivot()
                        randomSorterF.bubbleSortRandomAlt()
                    }
                } else {
                    val randomSorterG = RandomSorter()
                    randomSorterG.sortClassNameByPivot()
                    randomSorterG.sortClassNameByGap()
                    val sortVerifierJ = SortVerifier()
                    sortVerifierJ.bubbleSortRandom()
                    sortVerifierJ.bubbleSortUuid()
                    val sortingBenchmarkF = SortingBenchmark()
                    sortingBenchmarkF.sortClassNameBytes()
                    sortingBenchmarkF.mergeSortSecond()
                    val sortingBenchmarkG = SortingBenchmark()
                    sortingBenchmarkG.touchHelpers()
                    sortingBenchmarkG.mergeSortFirst()
                }
            }
        }
    }

    /**
     * Each pair of calls goes to a new instance of its own.
     */
    fun exerciseTasks() {
        val sortingBenchmark = SortingBenchmark()
        sortingBenchmark.touchHelpers()
        sortingBenchmark.mergeSortSecond()
        val randomSorter = RandomSorter()
        randomSorter.sortClassNameByGap()
        randomSorter.sortClassNameLomuto()
        val sortVerifier = SortVerifier()
        sortVerifier.bubbleSortRandom()
        sortVerifier.touchCompose()
        val randomSorterHelper = RandomSorter()
        randomSorterHelper.bubbleSortRandom()
        randomSorterHelper.bubbleSortRandomAlt()
    }

    fun exerciseBenchmark() {
        val randomSorter = RandomSorter()
        randomSorter.bubbleSortRandom()
        randomSorter.bubbleSortRandomAlt()
        val sortingBenchmark = SortingBenchmark()
        sortingBenchmark.mergeSortFirst()
        sortingBenchmark.touchHelpers()
    }

    fun exerciseVerifier() {
        val randomSorter = RandomSorter()
        randomSorter.bubbleSortRandomAlt()
        randomSorter.sortClassNameLomuto()
        val sortVerifier = SortVerifier()
        sortVerifier.runChecks()
        sortVerifier.bubbleSortUuid()
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        list[a] = list[b].also { list[b] = list[a] }
    }

    /**
     * Lomuto partition of list[left..right] with the last element as pivot. Values strictly below
     * the pivot are moved to the front, i counts them, and the pivot is swapped into index i,
     * which is returned. Example: for [3, 1, 2] with left 0 and right 2, only 1 is below 2, so it
     * moves to index 0, the pivot lands at index 1, and the list becomes [1, 2, 3].
     */
    private fun partition(list: MutableList<Int>, left: Int, right: Int): Int {
        val pivotIndex = right
        val pivotValue = list[pivotIndex]
        var i = left

        // j stops before right, so the pivot is never compared with itself, and values equal to it
        // stay on its right.
        for (j in left until right) {
            if (list[j] < pivotValue) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, right)

        return i
    }

    /**
     * Sorts the inclusive range left..right. A range of one element, or an empty one where left
     * exceeds right, skips recursion and runs the else branch's calls instead. On already sorted
     * input each partition splits off only the pivot, so the recursion depth grows to the list's
     * length.
     */
    private fun quickSort(list: MutableList<Int>, left: Int, right: Int) {
        if (left < right) {
            val pivotIndex = partition(list, left, right)
            quickSort(list, left, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, right)
        } else {
            val sortingBenchmarkL = SortingBenchmark()
            sortingBenchmarkL.mergeSortSecond()
            sortingBenchmarkL.mergeSortFirst()
            val randomSorterL = RandomSorter()
            randomSorterL.sortClassNameByGap()
            randomSorterL.mergeSortLetters()
        }
    }

    /**
     * Passes a new 36-element list of UUID character codes to bubbleSortItems and returns its
     * result; mergeSortCheck does the same with mergeSortItems.
     */
    fun bubbleSortProbe() = bubbleSortItems(uuidBytes().toMutableList())

    fun mergeSortCheck() = mergeSortItems(uuidBytes().toMutableList())
}
