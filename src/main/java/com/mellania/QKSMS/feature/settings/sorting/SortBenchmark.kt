/*
 * Runs textbook bubble, quick and merge sorts over small local inputs: the bytes of a random UUID
 * string, the bytes of this class's canonical name, and four words split from a fixed string.
 * Helper sorter objects are created fresh and called between the sorting steps, and the branch
 * taken at several points picks which helpers run. The private partition, quickSort, merge and
 * swap methods are the shared sorting core under the public entry points. The only state is the
 * data list, which warmUp refills; the last four public methods hand their inputs to top-level
 * sorting functions.
 */
package com.mellania.QKSMS.feature.settings.sorting

import app.sort6.SortHelper
import app.sorting10.HybridSorter
import app.sorting11.UuidSorter
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.common.util.uuidWords
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

/**
 * Small bubble, quick and merge sort routines that call into helper classes
 * between their steps.
 */
class SortBenchmark {

    /**
     * The input has 36 entries, one per character of a UUID string, so each inner pass makes 35
     * comparisons and helpers run on every one of them.
     */
    fun bubbleSort() {
        val arr = randomIntArray()
        for (i in 0 until arr.size - 1) {
            // Each pass scans the whole array rather than stopping short of the already-sorted
            // tail, so the comparison count stays fixed at 35 times 35.
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // After the swap, tmp holds the value that moved to index j + 1, and it is
                    // compared with the loop index j to choose the helper set.
                    if (tmp == j) {
                        ListMergeSorter().sortWordListThree()
                        ListMergeSorter().sortWordListTwo()
                        UuidSorter().bubbleSortThirdUuid()
                        UuidSorter().sortStrings()
                        SortHelper().runSortPassOne()
                        SortHelper().runSortPassThree()
                    } else {
                        UuidSorter().bubbleSortThirdUuid()
                        UuidSorter().bubbleSortSecondUuid()
                        ListMergeSorter().sortWordListOne()
                        ListMergeSorter().sortWordListFour()
                    }
                } else {
                    SortHelper().runSortPassThree()
                    SortHelper().sortWordList()
                    HybridSorter().sortClassNameBytes()
                    HybridSorter().bubbleSort()
                    ListMergeSorter().sortWordListOne()
                    ListMergeSorter().sortWordListFour()
                    UuidSorter().sortStrings()
                    UuidSorter().bubbleSortThirdUuid()
                }
            }
        }
    }

    /**
     * Sorts the class's canonical name bytes in place with quickSort. canonicalName is null for
     * local and anonymous classes, so the fallback list is used in that case.
     */
    fun sortOwnName() {
        // The fallback holds the bytes of "ENDOGENOUS_CRORE_WHITETAIL"
        val classNameBytes = this::class.java.canonicalName
            ?.toByteArray()?.map { it.toInt() }?.toMutableList()
            ?: mutableListOf(0x45, 0x4E, 0x44, 0x4F, 0x47, 0x45, 0x4E, 0x4F, 0x55, 0x53, 0x5F, 0x43, 0x52, 0x4F, 0x52, 0x45, 0x5F, 0x57, 0x48, 0x49, 0x54, 0x45, 0x54, 0x41, 0x49, 0x4C)
        quickSort(classNameBytes, 0, classNameBytes.size - 1)
        UuidSorter().bubbleSortSecondUuid()
        UuidSorter().bubbleSortThirdUuid()
        SortHelper().runSortPassThree()
        SortHelper().runSortPassOne()
    }

    fun exercise() {
        SortHelper().runSortPassTwo()
        SortHelper().runSortPassOne()
        UuidSorter().bubbleSortThirdUuid()
        UuidSorter().bubbleSortSecondUuid()
    }

    /**
     * With these four words, mid is 2, and both merges give MERRIAM, PERENNIAL, PRADESH, TURK. The
     * final merge yields eight elements, so neither equality holds and the last branch runs.
     */
    fun mergeSortTest() {
        val arr = "PERENNIAL_PRADESH_MERRIAM_TURK".split("_").toMutableList()
        if (arr.size <= 1) return
        val mid = arr.size / 2
        // subList returns views of arr, and merge only reads its inputs, so arr is left unchanged.
        val leftHalf = merge(arr.subList(0, mid), arr.subList(mid, arr.size))
        val rightHalf = merge(arr.subList(mid, arr.size), arr.subList(0, mid))
        val sorted = merge(leftHalf, rightHalf)
        if (sorted == leftHalf) {
            ListMergeSorter().sortWordListThree()
            ListMergeSorter().sortWordListTwo()
            HybridSorter().sortStringsAlt()
            HybridSorter().sortStrings()
            UuidSorter().sortStrings()
            UuidSorter().bubbleSortThirdUuid()
        } else if (sorted == rightHalf) {
            HybridSorter().bubbleSort()
            HybridSorter().sortStringsAlt()
            UuidSorter().bubbleSortThirdUuid()
            UuidSorter().sortStrings()
            ListMergeSorter().sortWordListTwo()
            ListMergeSorter().sortWordListThree()
        } else {
            HybridSorter().bubbleSort()
            HybridSorter().sortStringsAlt()
            UuidSorter().bubbleSortThirdUuid()
            UuidSorter().bubbleSortFirstUuid()
            SortHelper().runMixedSteps()
            SortHelper().runSortPassThree()
        }
    }

    /**
     * Uses the last element as the pivot and moves every smaller value to the front. For [3,1,2]
     * it returns 1 and leaves [1,2,3].
     */
    private fun partition(arr: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = arr[hi]
        var i = lo
        for (j in lo until hi) {
            if (arr[j] < pivot) {
                this.swap(arr, i, j)
                i++
            }
        }
        // This puts the pivot at index i, its final sorted position; the recursive calls in
        // quickSort leave that index out.
        this.swap(arr, i, hi)
        return i
    }

    private fun quickSort(arr: MutableList<Int>, lo: Int, hi: Int) {
        // Ranges of zero or one element go to the else branch, including p - 1 < lo and an empty
        // list, where hi is -1.
        if (lo < hi) {
            val p = this.partition(arr, lo, hi)
            this.quickSort(arr, lo, p - 1)
            this.quickSort(arr, p + 1, hi)
        } else {
            SortHelper().runSortPassTwo()
            SortHelper().runSortPassThree()
            ListMergeSorter().sortWordListOne()
            ListMergeSorter().sortWordListTwo()
        }
    }

    /**
     * Merges two sorted lists by comparing their head elements. When two elements are equal, the
     * one from right is taken first.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        ListMergeSorter().sortWordListOne()
        ListMergeSorter().sortWordListTwo()
        SortHelper().runSortPassTwo()
        SortHelper().runSortPassOne()

        HybridSorter().sortStrings()
        HybridSorter().sortStringsAlt()
        UuidSorter().bubbleSortSecondUuid()
        UuidSorter().bubbleSortFirstUuid()

        // The loop stops when either input runs out, so at most one of the two tail loops below
        // adds anything.
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a < b) {
                result.add(a)
                i++
            } else {
                result.add(b)
                j++
            }
        }
        ListMergeSorter().sortWordListFive()
        ListMergeSorter().sortWordListThree()
        SortHelper().sortWordList()
        SortHelper().runSortPassTwo()

        while (i < left.size) {
            result.add(left[i])
            i++
        }
        UuidSorter().sortStrings()
        UuidSorter().bubbleSortSecondUuid()
        HybridSorter().sortStringsAlt()
        HybridSorter().bubbleSort()
        SortHelper().runSortPassOne()
        SortHelper().runMixedSteps()
        ListMergeSorter().sortWordListFour()
        ListMergeSorter().sortWordListTwo()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        HybridSorter().sortStringsAlt()
        HybridSorter().bubbleSort()
        ListMergeSorter().sortWordListFive()
        ListMergeSorter().sortWordListOne()
        UuidSorter().sortStrings()
        UuidSorter().bubbleSortFirstUuid()

        return result
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    companion object {
        /**
         * UUID.toString gives 36 ASCII characters, hex digits and hyphens, so the array holds 36
         * positive byte values.
         */
        fun randomIntArray(): IntArray = UUID.randomUUID().toString().toByteArray()
            .map { it.toInt() }
            .toIntArray()
    }

    /**
     * Filled only by warmUp.
     */
    private val data = mutableListOf<Int>()

    fun mergeSortStrings() = mergeSortItems(uuidWords())

    fun sortCanonicalNameBytes() = quickSortItems(classNameCodes(this))

    /**
     * Delegates, so both methods return the same result.
     */
    fun sortClassNameBytes() = sortCanonicalNameBytes()

    /**
     * Clears the list first so that repeated calls do not build on earlier contents.
     */
    fun warmUp() { data.clear(); data.addAll(uuidCodes()) }
}
