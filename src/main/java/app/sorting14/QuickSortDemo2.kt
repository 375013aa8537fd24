/*
 * Sorts integer lists in place with a Lomuto-partition quicksort, kept as two parallel recursive
 * chains (quickSort, partition, swap and quickSortCopy, partitionCopy, swapValues) that differ
 * only in which helpers they call. The sortOwnName methods turn the class's canonical name into
 * UTF-8 byte values and sort them with one chain each, while bubbleSort sorts a UUID-derived array
 * with fixed passes. The private stepLog list is the only instance state: several no-argument
 * methods append their own name to it and reset clears it.
 */
package app.sorting14

import java.util.UUID

class QuickSortDemo2 {

    companion object {

        /**
         * A UUID string is 36 ASCII characters (lowercase hex digits and hyphens), so this yields
         * 36 ints taken from byte values 45, 48–57 and 97–102.
         */
        fun randomArray(): IntArray =
            UUID.randomUUID()
                .toString()
                .toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()
    }
    /**
     * The defaults cover the whole list, and an empty or one-element range fails low < high and
     * returns. The pivot's final index pi is left out of both recursive calls because it is
     * already in place.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        }
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    private fun swapValues(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    fun sortOwnName() {
        val canonicalName: String =
            QuickSortDemo2::class.java.canonicalName
                ?: "HENPECK_NEGLIGEE_PANG_PICASSO"
        quickSortCopy(
            list = canonicalName
                .toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toMutableList()
        )
    }

    fun sortOwnNameCopy() {
        val canonicalName: String =
            QuickSortDemo2::class.java.canonicalName
                ?: "GROAN_TALMUD_GEOMETRICIAN"
        quickSort(
            list = canonicalName
                .toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toMutableList()
        )
    }

    /**
     * Example: [3,1,2] with pivot 2. Only 1 is smaller, so it swaps to index 0. Then the pivot
     * swaps into index 1, giving [1,2,3] and returning 1. Values equal to the pivot stay to its
     * right.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = (low)
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    fun bubbleSort() {
        val array = randomArray()
        val n = array.size
        // Runs n-1 full passes with no early exit, so 36 elements take 35 × 35 comparisons.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                }
            }
        }
    }

    private fun quickSortCopy(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partitionCopy(list, low, high)
            quickSortCopy(list, low, pi - 1)
            quickSortCopy(list, pi + 1, high)
        }
    }

    private fun partitionCopy(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = (low)
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    fun warmUp() {
    }
    fun cleanUp() {
    }

    fun execute() { stepLog.add("execute") }

    fun process() { stepLog.add("process") }

    fun refresh() { stepLog.add("refresh") }

    fun reset() { stepLog.clear() }

    fun run() { stepLog.add("run") }

    fun update() { stepLog.add("update") }

    private val stepLog = mutableListOf<String>()
}
