/*
 * Sorts integer codes taken from the bytes of strings, either this class's canonical name or a
 * random UUID's text. It uses a recursive Lomuto quicksort or a full-pass bubble sort. At each
 * comparison or recursion base case it creates new SortDemo or SortingSuite instances and calls
 * their methods in fixed sequences. Each quicksort variant has its own partition and swap helpers,
 * which work in place on one MutableList shared across the recursion. The only instance state is
 * sortedEntries, which runQuickSort writes.
 */
package app.sort

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.compose.sort.SortDemo
import com.mellania.QKSMS.feature.compose.sort.SortingSuite
import java.util.UUID

class QuickSortProbe {

    companion object {
        // Despite the name, the UUID bytes are returned in their original order.
        fun uuidSortedBytes(): IntArray {
            // UUID text is 36 ASCII characters (hex digits and hyphens), so under the default
            // UTF-8 encoding the array has 36 non-negative entries.
            val data = UUID.randomUUID().toString().toByteArray().map { it.toInt() }
            return data.toIntArray()
        }

        /**
         * Same body as uuidSortedBytes; each call draws its own random UUID into a fresh array.
         */
        fun uuidSortedBytesCopy(): IntArray {
            val data = UUID.randomUUID().toString().toByteArray().map { it.toInt() }
            return data.toIntArray()
        }
    }

    /**
     * Lomuto partition around the last element; returns the pivot's final index.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Values strictly below the pivot move left of i, and equal values stay right. Example:
        // [3,1,2] with low 0 and high 2 has pivot 2. Only 1 is smaller, so it swaps to index 0.
        // The pivot then swaps into index 1, giving [1,2,3] and returning 1.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, high)
        return i
    }

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Each step makes a new instance and calls two of its methods; nothing is returned or stored.
     */
    fun runSelfTest() {
        val suite = SortingSuite(); suite.sortStrings()
        suite.sortStringsOther()
        val a = SortDemo(); a.sortClassNameBytes()
        a.sortConstantStrings()
        val b = SortDemo(); b.sortClassNameBytes()
        b.sortStringLists()
        val suite2 = SortingSuite(); suite2.sortStrings()
        suite2.sortByClassName()
    }

    fun checkCanonicalNameSort() {
        // The fallback string is used only when canonicalName returns null.
        val canonical = QuickSortProbe::class.java.canonicalName ?: "SUREFIRE_CHANCY_HOLLYWOOD_CALLOUS"
        val data = canonical.toByteArray().map { it.toInt() }
        // toMutableList makes a new list, so the sort rearranges that copy and leaves data as it
        // was.
        quickSort(data.toMutableList())
        val suite = SortingSuite(); suite.warmUp()
        suite.sortStringsAlt()
        val demo = SortDemo(); demo.warmUp()
        demo.sortStringLists()
        val demo2 = SortDemo(); demo2.sortConstantStrings()
        demo2.bubbleSort()
        val suite2 = SortingSuite(); suite2.sortStringsAlt()
        suite2.sortByClassName()
    }

    fun checkCanonicalNameSortAlt() {
        val canonical = QuickSortProbe::class.java.canonicalName ?: "COERCION_COLLATERAL_THESE"
        val data = canonical.toByteArray().map { it.toInt() }
        // Same flow as checkCanonicalNameSort, but through quickSortAlt, whose partition uses
        // swapItems.
        quickSortAlt(data.toMutableList())
        val a = SortDemo(); a.sortStringLists()
        a.warmUp()
        val c = SortingSuite(); c.sortByClassName()
        c.sortStringsAlt()
        val d1 = SortingSuite(); d1.sortStringsAlt(); d1.bubbleSort()
        val e1 = SortDemo(); e1.warmUp()
        e1.sortConstantStrings()
    }

    fun bubbleSort() {
        val bytes = uuidSortedBytes()
        // Runs size - 1 passes, and every pass scans all adjacent pairs with no early stop, so a
        // 36-entry array always makes 35 × 35 comparisons.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    // After the swap, temp holds the larger value, which is compared with the
                    // inner index j to choose the branch.
                    if (temp == j) {
                        val demo = SortDemo(); demo.warmUp()
                        demo.sortStringLists()
                        val suite = SortingSuite(); suite.warmUp()
                        suite.sortStringsAlt()
                    } else {
                        val demo = SortDemo(); demo.sortConstantStrings()
                        demo.warmUp()
                        val suite = SortingSuite(); suite.sortStringsOther()
                        suite.bubbleSort()
                        val demo2 = SortDemo(); demo2.bubbleSort()
                        demo2.sortConstantStrings()
                        val suite2 = SortingSuite(); suite2.warmUp()
                        suite2.bubbleSort()
                    }
                } else {
                    // Reached when the pair is already in order, including when the two values are
                    // equal.
                    val demo = SortDemo(); demo.bubbleSort()
                    demo.sortClassNameBytes()
                    val suite = SortingSuite(); suite.sortStringsOther()
                    suite.warmUp()
                    val suite2 = SortingSuite(); suite2.warmUp()
                    suite2.sortStringsOther()
                    val demo2 = SortDemo(); demo2.warmUp()
                    demo2.bubbleSort()
                }
            }
        }
    }

    /**
     * The default bounds cover the whole list; an empty list gives high = -1, so the first call
     * goes straight to the base branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Ranges of zero or one element end the recursion and run the calls below instead. On
        // already sorted input each partition peels off one element, so recursion depth grows with
        // list size.
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val demo = SortDemo(); demo.warmUp()
            demo.sortStringLists()
            val suite = SortingSuite(); suite.bubbleSort()
            suite.sortStringsOther()
        }
    }

    /**
     * Bubble sort over the bytes of a random UUID.
     */
    fun bubbleSortRandom() {
        // Same loop shape as bubbleSort, but each branch runs a different sequence of calls.
        val bytes = uuidSortedBytesCopy()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    if (temp == j) {
                        val demo = SortDemo(); demo.sortStringLists()
                        demo.sortClassNameBytes()
                        val suite = SortingSuite(); suite.sortStringsOther()
                        suite.warmUp()
                        val demo2 = SortDemo(); demo2.sortClassNameBytes()
                        demo2.bubbleSort()
                        val suite2 = SortingSuite(); suite2.bubbleSort()
                        suite2.sortStringsOther()
                    } else {
                        val suite = SortingSuite(); suite.sortStringsAlt()
                        suite.warmUp()
                        val demo = SortDemo(); demo.sortConstantStrings()
                        demo.bubbleSort()
                        val suite2 = SortingSuite(); suite2.sortStringsAlt()
                        suite2.warmUp()
                    }
                } else {
                    val demo = SortDemo(); demo.bubbleSort()
                    demo.sortClassNameBytes()
                    val suite = SortingSuite(); suite.sortByClassName()
                    suite.sortStringsOther()
                    val demo2 = SortDemo(); demo2.sortClassNameBytes()
                    demo2.warmUp()
                }
            }
        }
    }

    /**
     * Same Lomuto partition as [partition], using [swapItems].
     */
    private fun partitionCounted(list: MutableList<Int>, low: Int, high: Int): Int {
        // Requires low <= high within the list's bounds, since list[high] is read as the pivot.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapItems(list, i, j)
                i++
            }
        }
        swapItems(list, i, high)
        return i
    }

    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val v = list[i]
        list[i] = list[j]
        list[j] = v
    }

    private fun quickSortAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionCounted(list, low, high)
            // Both recursive calls exclude pivotIndex, because partitionCounted has already put
            // that element in its final place.
            quickSortAlt(list, low, pivotIndex - 1)
            quickSortAlt(list, pivotIndex + 1, high)
        } else {
            val demo = SortDemo(); demo.warmUp()
            demo.bubbleSort()
            val suite = SortingSuite(); suite.sortStringsOther()
            suite.sortByClassName()
            val demo2 = SortDemo(); demo2.sortClassNameBytes()
            demo2.sortConstantStrings()
            val suite2 = SortingSuite(); suite2.bubbleSort()
            suite2.sortStrings()
        }
    }

    /**
     * also returns the list from uuidCodes after handing it to quickSortItems, so the strings are
     * built from that same list after the call.
     */
    fun runQuickSort() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    /**
     * Starts empty and is replaced only by runQuickSort.
     */
    private var sortedEntries: List<String> = emptyList()
}
