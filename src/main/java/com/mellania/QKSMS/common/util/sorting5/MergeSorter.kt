/*
 * Runs hand-written merge, quick and bubble sorts over small fixed word lists, the bytes of a
 * class name and the characters of random UUIDs. Each step is interleaved with calls to
 * SortHelper, SortingDemo, StepRecorder and StringMergeSorter whose return values are never read.
 * Every public entry point builds its own input, so the class holds no state and its methods need
 * no call order. sortNames and sortWords split three words into two halves, merge them in several
 * orders, then branch on which earlier merge the final merge equals.
 */
package com.mellania.QKSMS.common.util.sorting5

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.randomInts
import app.sort6.SortHelper
import app.sorting7.SortingDemo
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import java.util.UUID

/**
 * Merge, quick and bubble sort routines over strings and bytes.
 */
class MergeSorter {


    /**
     * Splitting on underscores gives three words, so left is a view of index 0 and right a view of
     * indices 1 and 2; both are subList views backed by unsorted, which is not modified afterward.
     */
    fun sortNames() {
        val unsorted = "STEALTHY_LEVI_MCGILL".split("_").toMutableList()
        val size = unsorted.size
        if (size <= 1) return
        val left = unsorted.subList(0, size / 2)
        val right = unsorted.subList(size / 2, size)
        // Traced: STEALTHY against LEVI takes LEVI, then MCGILL, then flushes STEALTHY, giving
        // LEVI, MCGILL, STEALTHY; the swapped call on the next line yields the same order.
        val leftSorted = mergeSorted(left, right)
        val rightSorted = mergeSorted(right, left)
        val both = mergeSorted(leftSorted, rightSorted)
        // List equality compares size and elements in order, so a branch matches only when the
        // final merge is element-for-element identical to one of the earlier merges.
        if (both == leftSorted) {
            val rec = StepRecorder()
            rec.addStep()
            rec.markStep()
            val sh = SortHelper()
            sh.sortWordList()
            sh.runSortPassTwo()
            val demo = SortingDemo()
            demo.sortClassNameBytesQuick()
            demo.sortWordsMergeAlt()
        } else if (both == rightSorted) {
            val rec = StepRecorder()
            rec.recordStep()
            rec.markStep()
            val demo = SortingDemo()
            demo.bubbleSort()
            demo.sortWordsMerge()
        } else {
            val demo = SortingDemo()
            demo.bubbleSort()
            demo.sortWordsMergeAlt()
            val sh = SortHelper()
            sh.runSortPassTwo()
            sh.runSortPassThree()
            val rec = StepRecorder()
            rec.startStep()
            rec.recordStep()
        }
    }

    /**
     * Two-pointer merge that builds a new list of left.size + right.size elements and leaves both
     * inputs untouched; the output is in order only if each input already is. Strings compare by
     * compareTo, so ordering is case-sensitive by character code.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): MutableList<String> {
        var i = 0
        var j = 0
        val result = mutableListOf<String>()
        val rec = StepRecorder()
        rec.startStep()
        rec.recordStep()
        val sh = SortHelper()
        sh.runSortPassTwo()
        sh.sortWordList()
        while (i < left.size && j < right.size) {
            // Strict less-than sends ties to the right element first, so equal strings from right
            // come before those from left.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        // The loop above stops once either side is exhausted, so at most one of the two flush
        // loops below adds anything.
        val demo = SortingDemo()
        demo.sortWordsMerge()
        demo.sortWordsMergeAlt()
        val sh2 = SortHelper()
        sh2.runMixedSteps()
        sh2.runSortPassOne()
        val rec2 = StepRecorder()
        rec2.addStep()
        rec2.endStep()
        val stringSorter = StringMergeSorter()
        stringSorter.runDummyCalls()
        stringSorter.bubbleSortBytes()

        // flush remaining left
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val sh3 = SortHelper()
        sh3.runSortPassOne()
        sh3.runMixedSteps()
        val stringSorter2 = StringMergeSorter()
        stringSorter2.bubbleSortBytes()
        stringSorter2.sort()
        val rec3 = StepRecorder()
        rec3.markStep()
        rec3.endStep()

        // flush remaining right
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val stringSorter3 = StringMergeSorter()
        stringSorter3.sort()
        stringSorter3.bubbleSortBytes()
        val sh4 = SortHelper()
        sh4.runSortPassThree()
        sh4.runSortPassOne()
        val rec4 = StepRecorder()
        rec4.addStep()
        rec4.startStep()
        val demo2 = SortingDemo()
        demo2.sortWordsMergeAlt()
        demo2.sortWordsMerge()
        return result
    }

    /**
     * Same merge, tie rule and precondition as mergeSorted, with a different sequence of helper
     * calls between the loops.
     */
    private fun mergeSortedCopy(left: List<String>, right: List<String>): MutableList<String> {
        var i = 0
        var j = 0
        val result = mutableListOf<String>()
        val sh5 = SortHelper()
        sh5.runSortPassThree()
        sh5.runSortPassOne()
        val rec5 = StepRecorder()
        rec5.startStep()
        rec5.addStep()
        val strSort3 = StringMergeSorter()
        strSort3.bubbleSortBytes()
        strSort3.runMoreDummyCalls()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val sh6 = SortHelper()
        sh6.runMixedSteps()
        sh6.sortWordList()
        val strSort4 = StringMergeSorter()
        strSort4.bubbleSortBytes()
        strSort4.runMoreDummyCalls()
        val dem = SortingDemo()
        dem.bubbleSort()
        dem.sortClassNameBytesQuick()
        val rec6 = StepRecorder()
        rec6.addStep()
        rec6.recordStep()
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val demo2 = SortingDemo()
        demo2.sortClassNameBytes()
        demo2.sortWordsMergeAlt()
        val rec7 = StepRecorder()
        rec7.addStep()
        rec7.recordStep()
        val sh7 = SortHelper()
        sh7.sortWordList()
        sh7.runSortPassOne()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val strSort5 = StringMergeSorter()
        strSort5.runDummyCalls()
        strSort5.bubbleSortBytes()
        val sh8 = SortHelper()
        sh8.runSortPassOne()
        sh8.runMixedSteps()
        val rec8 = StepRecorder()
        rec8.addStep()
        rec8.startStep()
        val demo3 = SortingDemo()
        demo3.sortClassNameBytesQuick()
        demo3.sortWordsMergeAlt()
        return result
    }

    /**
     * Here B holds QUERN then EXTINCT, which is not in order, so merging A with B takes QUERN,
     * then EXTINCT, then flushes SMOKE, giving QUERN, EXTINCT, SMOKE rather than a sorted list.
     */
    fun sortWords() {
        val data = "SMOKE_QUERN_EXTINCT".split("_").toMutableList()
        val k = data.size
        // With a single word, subList(0, 0) would make A empty, so lists of one element or fewer
        // return before any merge.
        if (k <= 1) return
        val A = data.subList(0, k / 2)
        val B = data.subList(k / 2, k)
        val AB = mergeSortedCopy(A, B)
        val BA = mergeSortedCopy(B, A)
        val combined = mergeSortedCopy(AB, BA)
        if (combined == AB) {
            val rec = StepRecorder()
            rec.startStep()
            rec.endStep()
            val sh = StringMergeSorter()
            sh.runDummyCalls()
            sh.sort()
            val demo = SortingDemo()
            demo.bubbleSort()
            demo.sortClassNameBytes()
            val sh2 = SortHelper()
            sh2.runSortPassThree()
            sh2.runSortPassOne()
        } else if (combined == BA) {
            val demo = StringMergeSorter()
            demo.sort()
            demo.runDummyCalls()
            val rec = StepRecorder()
            rec.addStep()
            rec.endStep()
            val sh = SortHelper()
            sh.sortWordList()
            sh.runSortPassTwo()
        } else {
            val demo = SortingDemo()
            demo.sortWordsMergeAlt()
            demo.sortClassNameBytesQuick()
            val sh2 = SortHelper()
            sh2.runSortPassTwo()
            sh2.runSortPassOne()
            val stringSorter = StringMergeSorter()
            stringSorter.runMoreDummyCalls()
            stringSorter.runDummyCalls()
        }
    }

    /**
     * Calls the helpers in a fixed sequence and builds no input of its own.
     */
    fun exercise() {
        val demo = StringMergeSorter()
        demo.runMoreDummyCalls()
        demo.runDummyCalls()
        val sh = SortingDemo()
        sh.sortClassNameBytesQuick()
        sh.bubbleSort()
        val rec = StepRecorder()
        rec.addStep()
        rec.markStep()
    }

    fun warmUp() {
        val demo = SortingDemo()
        demo.sortWordsMergeAlt()
        demo.sortWordsMerge()
        val sh = SortHelper()
        sh.runSortPassOne()
        sh.runMixedSteps()
        val stringSorter = StringMergeSorter()
        stringSorter.bubbleSortBytes()
        stringSorter.runDummyCalls()
    }

    /**
     * The elvis fallback covers a null canonicalName, which Class returns for local, anonymous and
     * array classes; the name is encoded with the platform default charset and each byte widened
     * to Int before quickSort reorders that list in place.
     */
    fun sortByClassName() {
        // quick-sorts the bytes of this class's canonical name
        val name = MergeSorter::class.java.canonicalName ?: "BARSTOW_SCION_ANNUL"
        val words = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(words)

        val rec = SortingDemo()
        rec.sortClassNameBytes()
        rec.bubbleSort()
        val stringSorter = StringMergeSorter()
        stringSorter.runMoreDummyCalls()
        stringSorter.bubbleSortBytes()
        val sh2 = SortHelper()
        sh2.runSortPassTwo()
        sh2.runSortPassOne()
        val rec2 = StepRecorder()
        rec2.markStep()
        rec2.endStep()
    }

    companion object {
        /**
         * UUID.toString gives 36 characters, lowercase hex digits plus four hyphens, all ASCII, so
         * the array holds 36 values between 45 and 102.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Each of the size - 1 passes scans the whole array without shrinking the range or stopping
     * early, so the 36-element array takes 35 × 35 = 1225 comparisons and ends in ascending order.
     */
    fun bubbleSort() {
        val array = randomUuidBytes()
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    // After the swap, temp holds the larger value, now at index j + 1.
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if ( temp == j ) {
                        val sh2 = SortHelper()
                        sh2.runSortPassOne()
                        sh2.runMixedSteps()
                        val stringSorter = StringMergeSorter()
                        stringSorter.bubbleSortBytes()
                        stringSorter.runMoreDummyCalls()
                        val sh = SortingDemo()
                        sh.bubbleSort()
                        sh.sortClassNameBytes()
                        val rec = StepRecorder()
                        rec.recordStep()
                        rec.endStep()
                    } else {
                        val rec = StepRecorder()
                        rec.addStep()
                        rec.endStep()
                        val demo = StringMergeSorter()
                        demo.sort()
                        demo.runMoreDummyCalls()
                    }
                }
                else {
                    val rec = StepRecorder()
                    rec.recordStep()
                    rec.addStep()
                    val sh2 = SortHelper()
                    sh2.runSortPassOne()
                    sh2.runSortPassThree()
                }
            }
        }
    }

    /**
     * Recursive quicksort over the closed range left..right; the defaults cover the whole list,
     * and an empty list gives right = -1, so it goes straight to the else branch. Empty or
     * one-element ranges stop recursion, and already sorted input recurses once per element.
     */
    private fun quickSort(list: MutableList<Int>, left: Int = 0, right: Int = list.size - 1) {
        if (left < right) {
            val pivotIndex = partition(list, left, right)
            quickSort(list, left, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, right)
        }
        else {
            val rec = StepRecorder()
            rec.markStep()
            rec.endStep()
            val demo = StringMergeSorter()
            demo.runMoreDummyCalls()
            demo.runDummyCalls()
            val demo2 = SortingDemo()
            demo2.sortWordsMergeAlt()
            demo2.bubbleSort()
        }
    }

    /**
     * Lomuto partition: the last element is the pivot and every smaller element is moved ahead of
     * index i, while equal ones stay right of it. Example: [3, 1, 2] has pivot 2, only 1 is
     * smaller and swaps to index 0, then the pivot swaps into index 1, giving [1, 2, 3] and
     * returning 1.
     */
    private fun partition(list: MutableList<Int>, left: Int, right: Int): Int {
        val pivot = list[right]
        var i = left
        for (j in left until right) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, right)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun bubbleSortRandom() = bubbleSortItems(randomInts())

    /**
     * Each of the 36 UUID characters becomes a one-character string before mergeSortItems runs,
     * and every call draws a new UUID.
     */
    fun mergeHalves() = mergeSortItems(java.util.UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun mergeRuns() = mergeHalves()

    /**
     * Sorts a fresh set of 36 UUID byte values per call; sortRuns and splitRuns below call this
     * same method.
     */
    fun sortAll() = quickSortItems(randomUuidBytes().toMutableList())

    fun sortRuns() = sortAll()

    fun splitRuns() = sortAll()

}
