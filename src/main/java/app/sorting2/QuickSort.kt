/*
 * Sorts the bytes of this class's canonical name with three recursive Lomuto quicksorts and
 * bubble-sorts the bytes of a random UUID string. Each run method turns the name into a mutable
 * Int list and passes its full index range to its own quickSort function, which partitions with
 * its own helper and recurses on both sides of the returned index. bubbleSortAlt fills
 * sortedEntries, which verify reads, and the step methods append to stepLog in call order.
 */
package app.sorting2

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes

class QuickSort {
    fun runQuickSort() {
        // canonicalName is null only for classes without a canonical name, such as local or
        // anonymous ones, and only then is the string after ?: used.
        val className = QuickSort::class.java.canonicalName
            ?: "TENSIONAL_HONKY_INSCRUTABLE"

        // toByteArray encodes as UTF-8 and each byte widens to a signed Int. lastIndex is size -
        // 1, so an empty list would pass hi = -1 and nothing is sorted.
        val input = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(input, 0, input.lastIndex)
    }

    fun runQuickSortOther() {
        val className = QuickSort::class.java.canonicalName
            ?: "ARRACK_BELLICOSE_BIJECTION"

        val input = className.toByteArray().map { it.toInt() }.toMutableList()

        quickSortIndexed(input, 0, input.lastIndex)
    }

    fun runQuickSortAlt() {
        val className = QuickSort::class.java.canonicalName
            ?: "CHALMERS_BUNK_GLARE"

        val input = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortPivot(input, 0, input.lastIndex)
    }

    fun bubbleSort() {
        val arr = randomValues()
        // Each pass swaps neighbours that are strictly out of order, so equal values never trade
        // places. After pass k the k largest values sit at the end, and size - 1 passes finish the
        // sort.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1 ) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                }
            }
        }
    }

    fun idle() {
    }

    companion object ArrayFactory {
        fun randomValues(): IntArray {
            // UUID.toString gives 36 ASCII characters, hex digits and four hyphens, so the array
            // holds 36 values.
            return java.util.UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    private fun MutableList<Int>.swapAt(i: Int, j: Int) {
        val tmp = this[i]
        this[i] = this[j]
        this[j] = tmp
    }

    private fun MutableList<Int>.swapItems(i: Int, j: Int) {
        val t = this[i]
        this[i] = this[j]
        this[j] = t
    }

    private fun MutableList<Int>.swapPositions(i: Int, j: Int) {
        val tmp = this[i]
        this[i] = this[j]
        this[j] = tmp
    }

    /**
     * Values strictly below list[hi] move forward to store, and then the pivot is placed at store.
     * For example, [3, 1, 2] with pivot 2 swaps 1 to index 0, then the pivot to index 1, giving
     * [1, 2, 3] and returning 1.
     */
    private fun partitionLomuto(list: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = list[hi]
        var store = lo
        for (idx in lo until hi) {
            if (list[idx] < pivot) {
                list.swapItems(store, idx)
                store++
            }
        }
        list.swapItems(store, hi)
        return store
    }

    private fun quickSortRange(list: MutableList<Int>, lo: Int, hi: Int) {
        // Ranges of zero or one element end the recursion. The returned index already holds its
        // final value, so both halves leave it out.
        if (lo < hi) {
            val p = partitionLomuto(list, lo, hi)
            quickSortRange(list, lo, p - 1)
            quickSortRange(list, p + 1, hi)
        }
    }

    private fun quickSortIndexed(list: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partitionIndexed(list, lo, hi)
            quickSortIndexed(list, lo, p - 1)
            quickSortIndexed(list, p + 1, hi)
        }
    }

    private fun partitionIndexed(list: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = list[hi]
        var i = lo
        for (j in lo until hi) {
            if (list[j] < pivot) {
                list.swapPositions(i, j)
                i++
            }
        }
        list.swapPositions(i, hi)
        return i
    }

    private fun partitionPivot(list: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = list[hi]
        var i = lo
        for (j in lo until hi) {
            if (list[j] < pivot) {
                list.swapAt(i, j)
                i++
            }
        }
        list.swapAt(i, hi)
        return i
    }

    private fun quickSortPivot(list: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partitionPivot(list, lo, hi)
            quickSortPivot(list, lo, p - 1)
            quickSortPivot(list, p + 1, hi)
        }
    }

    /**
     * Each element is padded to four characters with leading zeros. For non-negative values under
     * 10000 this makes string order match numeric order: "0045" comes before "0100", while "45"
     * would sort after "100".
     */
    fun bubbleSortAlt() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun prepare() { stepLog.add("prepare") }

    fun process() { stepLog.add("process") }

    fun setup() { stepLog.add("setup") }

    fun update() { stepLog.add("update") }

    /**
     * Reports on whatever bubbleSortAlt last stored, or on the empty list if it has not run.
     */
    fun verify() { stepLog.add("verify: " + isOrdered(sortedEntries)) }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
