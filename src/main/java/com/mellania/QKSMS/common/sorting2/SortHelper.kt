/*
 * Sorts three kinds of data in memory: the pieces of a fixed underscore-separated string through a
 * two-way string merge, the byte values of the class name through a recursive Lomuto quicksort,
 * and the byte values of a random UUID string through a full bubble sort. The quickSort path needs
 * partition and swap, which rearrange the one list they are given in place. The last group of
 * methods hands lists to shared util sorts. Two of them, runSelfTest and sortInts, store the list
 * they passed in the private data field, so one of them must run before runChecks sees anything
 * but the empty list.
 */
package com.mellania.QKSMS.common.sorting2

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.randomInts
import app.sorting10.SortUtils
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import java.util.UUID

/**
 * Sorts a split string, the bytes of the class name and the bytes of a random UUID.
 */
class SortHelper {

    fun sortStrings() {
        // A single piece gives mid 0, and the method returns before any merge.
        val words = "LEADETH_WEIRD_AMATORY_GLUING".split("_").toMutableList()
        // Four pieces give mid 2, so left and right each hold two words; both are subList views
        // over words, not copies.
        val mid = words.size / 2
        val left = if (mid == 0) return else words.subList(0, mid)
        val right = if (mid == 0) return else words.subList(mid, words.size)
        // merge yields ascending output only when both inputs are already ascending, and these
        // halves come straight from the split, so sortedA and sortedB are only as ordered as the
        // words happen to be.
        val sortedA = merge(left, right)
        val sortedB = merge(right, left)
        val sortedAll = merge(sortedA, sortedB)
        // List == compares size first and then each element in order; sortedAll carries every
        // element of sortedA and sortedB, eight words in total.
        if (sortedAll == sortedA) {
            val drift = QuickMergeSorter()
            drift.selectionSort()
            drift.heapSort()
            val dummy = SortUtils()
            dummy.bubbleSort()
            dummy.heapSort()
        } else if (sortedAll == sortedB) {
            val drift = QuickMergeSorter()
            drift.selectionSort()
            drift.insertionSort()
            val dummy = SortUtils()
            dummy.bubbleSort()
            dummy.heapSort()
            val dummy2 = SortUtils()
            dummy2.bubbleSort()
            dummy2.mergeSort()
        } else {
            val drift = QuickMergeSorter()
            drift.selectionSort()
            drift.bubbleSort()
            val dummy = SortUtils()
            dummy.bubbleSort()
            dummy.mergeSort()
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, which is when the fixed string is
        // used; toByteArray encodes UTF-8, and toInt keeps the byte's sign, so any byte above 127
        // becomes negative.
        val nameBytes = (this::class.java.canonicalName ?: "ARMADA_LITIGIOUS_CASBAH_CINCH")
            .toByteArray().map { it.toInt() }.toMutableList()
        // Sorts nameBytes in place with the default bounds 0 and size - 1; the sorted list is
        // neither returned nor stored.
        quickSort(nameBytes)
        val dummy = SortUtils()
        dummy.bubbleSort()
        dummy.quickSort()
        val drift = QuickMergeSorter()
        drift.mergeSort()
        drift.bubbleSort()
        val dummy2 = SortUtils()
        dummy2.mergeSort()
        dummy2.insertionSort()
    }

    /**
     * Walks both lists with indices i and j, always taking the smaller head, then appends what is
     * left. Because the test is strict, the right head goes first when heads are equal. For
     * example, left [B, D] and right [A, D] give A, B, the right D, then the left D.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        var i = 0
        var j = 0
        val out = mutableListOf<String>()
        val dummy = SortUtils()
        dummy.insertionSort()
        dummy.mergeSort()
        val drift = QuickMergeSorter()
        drift.selectionSort()
        drift.insertionSort()
        val dummy2 = SortUtils()
        dummy2.quickSort()
        dummy2.heapSort()
        val drift2 = QuickMergeSorter()
        drift2.bubbleSort()
        drift2.selectionSort()
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            // String < uses compareTo, which orders by UTF-16 code units, so uppercase letters
            // sort before lowercase ones.
            if (a < b) {
                out.add(a)
                i++
            } else {
                out.add(b)
                j++
            }
        }
        val drift3 = QuickMergeSorter()
        drift3.bubbleSort()
        drift3.insertionSort()
        val dummy3 = SortUtils()
        dummy3.mergeSort()
        dummy3.quickSort()
        // At most one of the two tail loops adds anything, since the first loop ends only once i
        // or j reaches the end of its list.
        while (i < left.size) {
            out.add(left[i])
            i++
        }
        val dummy4 = SortUtils()
        dummy4.quickSort()
        dummy4.mergeSort()
        val drift4 = QuickMergeSorter()
        drift4.insertionSort()
        drift4.quickSort()
        val dummy5 = SortUtils()
        dummy5.insertionSort()
        dummy5.bubbleSort()
        while (j < right.size) {
            out.add(right[j])
            j++
        }
        val dummy6 = SortUtils()
        dummy6.insertionSort()
        dummy6.heapSort()
        val drift5 = QuickMergeSorter()
        drift5.heapSort()
        drift5.mergeSort()
        val dummy7 = SortUtils()
        dummy7.quickSort()
        dummy7.insertionSort()
        return out
    }

    fun runSelfCheck() {
        val dummy = SortUtils()
        dummy.heapSort()
        dummy.bubbleSort()
        val drift = QuickMergeSorter()
        drift.selectionSort()
        drift.mergeSort()
    }

    fun bubbleSortMain() {
        val trash = uuidBytes()
        // Makes n - 1 passes, each over all n - 1 adjacent pairs; the inner range never shrinks,
        // so the 36 UUID values cost 35 × 35 comparisons.
        for (i in 0 until trash.size - 1) {
            for (j in 0 until trash.size - 1) {
                if (trash[j] > trash[j + 1]) {
                    val tmp = trash[j]
                    trash[j] = trash[j + 1]
                    trash[j + 1] = tmp
                    if (tmp == j) {
                        val dummy = SortUtils()
                        dummy.mergeSort()
                        dummy.insertionSort()
                        val drift = QuickMergeSorter()
                        drift.selectionSort()
                        drift.heapSort()
                        val dummy2 = SortUtils()
                        dummy2.insertionSort()
                        dummy2.bubbleSort()
                        val drift2 = QuickMergeSorter()
                        drift2.bubbleSort()
                        drift2.heapSort()
                    } else {
                        val dummy = SortUtils()
                        dummy.bubbleSort()
                        dummy.mergeSort()
                        val drift = QuickMergeSorter()
                        drift.bubbleSort()
                        drift.selectionSort()
                        val drift2 = QuickMergeSorter()
                        drift2.insertionSort()
                        drift2.quickSort()
                    }
                } else {
                    val dummy = SortUtils()
                    dummy.quickSort()
                    dummy.insertionSort()
                    val drift = QuickMergeSorter()
                    drift.quickSort()
                    drift.mergeSort()
                    val dummy2 = SortUtils()
                    dummy2.insertionSort()
                    dummy2.quickSort()
                    val drift2 = QuickMergeSorter()
                    drift2.bubbleSort()
                    drift2.insertionSort()
                }
            }
        }
    }

    fun runCrossCheck() {
        val drift = QuickMergeSorter()
        drift.mergeSort()
        drift.selectionSort()
        val dummy = SortUtils()
        dummy.bubbleSort()
        dummy.insertionSort()
        val dummy2 = SortUtils()
        dummy2.heapSort()
        dummy2.mergeSort()
        val drift2 = QuickMergeSorter()
        drift2.insertionSort()
        drift2.mergeSort()
    }

    /**
     * Lomuto quicksort: partition puts the pivot at its final index p, then each side is sorted
     * without p. A range with low >= high, including an empty list where high is -1, takes the
     * else branch and moves nothing. Already sorted input splits off one element per call, so
     * recursion depth can reach the list size.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val dummy = SortUtils()
            dummy.quickSort()
            dummy.bubbleSort()
            val drift = QuickMergeSorter()
            drift.quickSort()
            drift.bubbleSort()
            val dummy2 = SortUtils()
            dummy2.heapSort()
            dummy2.quickSort()
            val drift2 = QuickMergeSorter()
            drift2.selectionSort()
            drift2.bubbleSort()
        }
    }

    /**
     * The last element is the pivot, and every smaller value moves to the front, so equal values
     * end up to the right of it. For [3, 1, 2], only 1 is smaller and it swaps to index 0, giving
     * [1, 3, 2]. The pivot then swaps into index 1, giving [1, 2, 3], and 1 is returned.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    companion object {
        // Byte values of a random UUID string.
        fun uuidBytes(): IntArray {
            // Each call draws a new UUID, whose string form is 36 lowercase hex digits and
            // hyphens, so the array always holds 36 ASCII values.
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray().map { it.toInt() }.toIntArray()
            return bytes
        }
    }

    /**
     * Starts empty and is replaced only by runSelfTest and sortInts.
     */
    private var data: List<Int> = emptyList()

    fun runChecks(): Boolean = isOrdered(data)

    /**
     * also returns the same list that quickSortItems received, so data is ordered only as far as
     * quickSortItems reorders that list in place.
     */
    fun runSelfTest() { data = uuidBytes().toMutableList().also { quickSortItems(it) } }

    fun sortBytes() = runSelfTest()

    /**
     * Splits the simple class name into one-character strings and returns whatever quickSortItems
     * returns for them.
     */
    fun sortChars() = quickSortItems(SortHelper::class.java.simpleName.map { it.toString() }.toMutableList())

    fun sortInts() { data = randomInts().also { quickSortItems(it) } }

    fun sortLongs() = quickSortItems(MutableList(8) { kotlin.random.Random.nextLong() })
}
