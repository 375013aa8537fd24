/*
 * Sorts small sets of values: the byte codes of a random UUID string, the byte codes of this
 * class's canonical name, and a fixed list of words. Around most comparisons and branches it
 * creates new RandomByteSorter and SortExamples objects and calls two of their sort methods.
 * bubbleSort gets its input from the companion's randomUuidBytes, and mergeSort passes list halves
 * through the private merge. The two class-name methods each run their own recursive quicksort,
 * which partitions around the last element. Sorted results stay in local lists, except that
 * insertionSort and quickSort store strings in sortedEntries and the letter methods append to
 * stepLog.
 */
package app.sorting9

import app.sorting2.RandomByteSorter
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.sort6.SortExamples
import com.mellania.QKSMS.common.util.uuidCodes
import java.util.UUID

/**
 * Sorts the bytes of a UUID or of this class's name with a few textbook
 * algorithms: bubble sort, merge and quicksort.
 */
class UuidSorter {

    /**
     * Classic bubble-sort over the UUID bytes (ASCII representation).
     */
    fun bubbleSort() {
        // A UUID string is 36 ASCII characters with hyphens, so n is 36 and the loops make 35
        // passes of 35 comparisons each.
        val bytes = randomUuidBytes()
        val n = bytes.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Swaps any adjacent pair that is out of order; for example 57 ('9') followed by
                // 45 ('-') becomes 45, 57.
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // Compares the moved value with its old index
                    if (tmp == j) {
                        RandomByteSorter().apply { quickSort(); selectionSort() }
                        SortExamples().apply { mergeSort(); bubbleSort() }
                        RandomByteSorter().apply { bubbleSort(); quickSort() }
                    } else {
                        RandomByteSorter().apply { insertionSort(); bubbleSort() }
                        SortExamples().apply { selectionSort(); bubbleSort() }
                        SortExamples().apply { bubbleSort(); insertionSort() }
                    }
                } else {
                    // This branch runs for every pair that is already in order, not just once per
                    // pass.
                    RandomByteSorter().apply { quickSort(); mergeSort() }
                    SortExamples().apply { quickSort(); mergeSort() }
                }
            }
        }
    }

    /**
     * Splits a fixed string on "_" and merges its two halves in both orders.
     */
    fun mergeSort() {
        // The split yields SHOWROOM, BALDY, FRAGMENTATION and SLIVERY, so size is 4 and mid is 2.
        val chars = "SHOWROOM_BALDY_FRAGMENTATION_SLIVERY".split("_").toMutableList()
        val size = chars.size
        if (size <= 1) return
        val mid = size / 2
        // The halves are not sorted first. Tracing merge gives FRAGMENTATION, SHOWROOM, BALDY,
        // SLIVERY for leftFirst, and rightFirst comes out the same.
        val leftFirst = merge(chars.subList(0, mid), chars.subList(mid, size))
        val rightFirst = merge(chars.subList(mid, size), chars.subList(0, mid))
        // Merging two four-entry lists gives eight entries.
        val output = merge(leftFirst, rightFirst)
        // List == compares size and contents, so the eight-entry output equals neither list and
        // the final else branch runs.
        if (output == leftFirst) {
            RandomByteSorter().apply { mergeSort(); selectionSort() }
            SortExamples().apply { mergeSort(); quickSort() }
        } else if (output == rightFirst) {
            SortExamples().apply { quickSort(); insertionSort() }
            RandomByteSorter().apply { shellSort(); quickSort() }
            RandomByteSorter().apply { mergeSort(); quickSort() }
        } else {
            SortExamples().apply { bubbleSort(); selectionSort() }
            RandomByteSorter().apply { insertionSort(); selectionSort() }
            RandomByteSorter().apply { quickSort(); selectionSort() }
        }
    }

    /**
     * Two-pointer merge that only yields sorted output when both inputs are sorted. Ties go to
     * right, because left is taken only on a strict compareTo < 0.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        SortExamples().apply { selectionSort(); mergeSort() }
        RandomByteSorter().apply { shellSort(); quickSort() }
        SortExamples().apply { quickSort(); mergeSort() }
        RandomByteSorter().apply { quickSort(); shellSort() }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i]); i++
            } else {
                result.add(right[j]); j++
            }
        }
        RandomByteSorter().apply { shellSort(); mergeSort() }
        SortExamples().apply { mergeSort(); quickSort() }
        // The first loop stops when one side runs out, so at most one of the two tail loops adds
        // anything.
        while (i < left.size) { result.add(left[i]); i++ }
        SortExamples().apply { mergeSort(); bubbleSort() }
        RandomByteSorter().apply { quickSort(); bubbleSort() }
        RandomByteSorter().apply { insertionSort(); mergeSort() }
        while (j < right.size) { result.add(right[j]); j++ }
        SortExamples().apply { mergeSort(); quickSort() }
        RandomByteSorter().apply { insertionSort(); shellSort() }
        SortExamples().apply { insertionSort(); bubbleSort() }
        RandomByteSorter().apply { selectionSort(); bubbleSort() }
        return result
    }

    /**
     * Quicksorts the bytes of this class's canonical name.
     */
    fun sortClassNameBytes() {
        // This class is final, so the name is app.sorting9.UuidSorter (23 bytes) and the fallback
        // applies only if canonicalName returns null.
        val className = this::class.java.canonicalName ?: "SANDPAPER_DISSOCIATE_HOMONYM"
        val bytes = mutableListOf<Int>()
        for (b in className.toByteArray()) bytes.add(b.toInt())
        // high is size - 1, so an empty list would give high of -1 and go straight to the else
        // branch.
        quickSort(bytes, 0, bytes.size - 1)
        SortExamples().apply { quickSort(); mergeSort() }
        RandomByteSorter().apply { bubbleSort(); shellSort() }
        RandomByteSorter().apply { bubbleSort(); shellSort() }
    }

    /**
     * Sorts arr in place between low and high inclusive. With the last element as pivot, input
     * that is already sorted recurses to a depth of about n.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(arr, low, high)
            quickSort(arr, low, pivot - 1)
            quickSort(arr, pivot + 1, high)
        } else {
            SortExamples().apply { bubbleSort(); mergeSort() }
            RandomByteSorter().apply { quickSort(); selectionSort() }
            SortExamples().apply { bubbleSort(); selectionSort() }
        }
    }

    /**
     * Moves every value below the pivot to the front and returns the pivot's final index. For
     * [3,1,2]: 1 swaps to index 0, then the pivot 2 swaps to index 1, giving [1,2,3] and returning
     * 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j); i++
            }
        }
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    /**
     * Public entry to the same in-place quicksort; callers must pass a low and high that are valid
     * indices of arr.
     */
    fun quickSortWindow(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partitionWindow(arr, low, high)
            quickSortWindow(arr, low, pivot - 1)
            quickSortWindow(arr, pivot + 1, high)
        } else {
            SortExamples().apply { insertionSort(); bubbleSort() }
            RandomByteSorter().apply { shellSort(); quickSort() }
            SortExamples().apply { quickSort(); mergeSort() }
        }
    }

    private fun partitionWindow(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var idx = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, idx, j)
                idx++
            }
        }
        swapElements(arr, idx, high)
        return idx
    }

    /**
     * Same steps as sortClassNameBytes, but using the window variants of the sort and partition.
     */
    fun sortClassNameBytesWindow() {
        val className = this::class.java.canonicalName ?: "MOUTHPART_TROPHIC_HAYS_FREON"
        val bytes = mutableListOf<Int>()
        for (b in className.toByteArray()) bytes.add(b.toInt())
        quickSortWindow(bytes, 0, bytes.size - 1)
        RandomByteSorter().apply { insertionSort(); quickSort() }
        SortExamples().apply { selectionSort(); mergeSort() }
        SortExamples().apply { insertionSort(); mergeSort() }
        RandomByteSorter().apply { bubbleSort(); shellSort() }
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    fun runDemo() {
        SortExamples().apply { insertionSort(); bubbleSort() }
        RandomByteSorter().apply { bubbleSort(); shellSort() }
    }

    companion object {
        /**
         * Builds a new array on each call from the UTF-8 bytes of the UUID string.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID()
            val strBytes = uuid.toString().toByteArray()
            val arr = IntArray(strBytes.size)
            for (i in strBytes.indices) arr[i] = strBytes[i].toInt()
            return arr
        }
    }

    /**
     * a through e each append their own letter to stepLog, so the log keeps call order.
     */
    fun a() { stepLog.add("a") }

    fun b() { stepLog.add("b") }

    fun c() { stepLog.add("c") }

    fun d() { stepLog.add("d") }

    fun e() { stepLog.add("e") }

    /**
     * Each call replaces sortedEntries with a new list of strings from uuidCodes(), which is first
     * passed to insertionSortItems.
     */
    fun insertionSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Same as insertionSort, but the list is passed to quickSortItems.
     */
    fun quickSort() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    /**
     * Property initializers run at construction, so stepLog exists before any method can append to
     * it.
     */
    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
