/*
 * Runs in-place sorts over small inputs built from a random UUID string, this class's name, or a
 * fixed underscore-separated literal. The quick-sort entry points turn the name bytes into a
 * mutable Int list and pass it to a recursive sort with a partition helper, which both swap within
 * that one list. The name sorts near the end store their result in sortedEntries.
 */
package app.changelog

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import java.util.UUID

/**
 * Sorts byte values and string pieces with bubble sort, quick sort and merge sort;
 * the sorted results are discarded.
 */
class SortBenchmark {

    /**
     * Each of size - 1 passes swaps every out-of-order adjacent pair, so [3,1,2] becomes [1,2,3]
     * in the first pass.
     */
    fun bubbleSortRandomBytes() {
        val bytes = uuidBytes()
        val size = bytes.size
        for (i in 0 until size - 1) {
            for (j in 0 until size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val t = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = t
                }
            }
        }
    }

    fun quickSortClassName() {
        // The literal is used only when canonicalName returns null.
        val bytes = (SortBenchmark::class.java.canonicalName ?: "PFENNIG_LUDWIG_SERIF_COURSE")
            .toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(bytes)
    }

    fun mergeSortName() {
        val values = "IMPROPRIETY_EMBODY_GOULD".split("_").toMutableList()
        val size = values.size
        if (size <= 1) return
        // With three pieces mid is 1, so one half holds the first piece and the other holds the
        // remaining two; left and right merge the same halves in opposite argument order.
        val mid = size / 2
        val left = merge(values.subList(0, mid), values.subList(mid, size))
        val right = merge(values.subList(mid, size), values.subList(0, mid))
        val merged = merge(left, right)
        // The comparisons have no effect on the result.
        if (merged == left) {
        } else if (merged == right) {
        }
    }

    /**
     * Recursion stops on ranges of length 0 or 1.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partitionRange(list, low, high)
            quickSortRange(list, low, p - 1)
            quickSortRange(list, p + 1, high)
        }
    }

    /**
     * The last element is the pivot, and every smaller value moves before index i. For [3,1,2] the
     * pivot is 2, and 1 swaps to index 0. The pivot then swaps into index 1, giving [1,2,3] and
     * returning 1.
     */
    private fun partitionRange(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    private fun swapValues(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]
        list[a] = list[b]
        list[b] = t
    }

    private fun quickSortSpan(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partitionList(list, low, high)
            quickSortSpan(list, low, p - 1)
            quickSortSpan(list, p + 1, high)
        }
    }

    private fun partitionList(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) { swap(list, i, j); i++ }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]; list[a] = list[b]; list[b] = t
    }

    fun sortClassNameRecursive() {
        val values = (SortBenchmark::class.java.canonicalName ?: "JUGOSLAVIA_ALFRED_TAPER_NEWSPAPER")
            .toByteArray().map { it.toInt() }.toMutableList()
        quickSortSpan(values)
    }

    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var l = 0
        var r = 0
        while (l < left.size && r < right.size) {
            // On equal strings the right element is taken first, and an empty input just copies
            // the other.
            if (left[l] < right[r]) { result.add(left[l]); l++ } else { result.add(right[r]); r++ }
        }
        while (l < left.size) { result.add(left[l]); l++ }
        while (r < right.size) { result.add(right[r]); r++ }
        return result
    }

    fun noOp() {}

    companion object {
        /**
         * A UUID string has 36 ASCII characters, so this yields 36 values that change on each
         * call.
         */
        fun uuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    fun mergeSortClassName() {
        sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { mergeSortItems(it) }
    }

    fun mergeSortSplitName() = mergeSortClassName()

    fun sortClassName() {
        sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { insertionSortItems(it) }
    }

    fun sortClassNameQuick() {
        sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { quickSortItems(it) }
    }

    /**
     * Each name sort replaces this list.
     */
    private var sortedEntries: List<String> = emptyList()
}
