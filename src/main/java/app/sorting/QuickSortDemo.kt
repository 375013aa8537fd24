/*
 * Sorts the byte values of this class's canonical name into ascending order with a recursive
 * quicksort that uses the last element of each range as the pivot. There are two matching copies
 * of the sort: `partition`, `sortRange` and `swapElements`, and their Alt counterparts. Each entry
 * method builds a local list, sorts it in place, then calls methods on new `StringMergeSorter` and
 * `SortingDemo` objects. The sorted list is never returned or stored, and no state is shared
 * between calls.
 */
package app.sorting

import app.sorting7.SortingDemo
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter

class QuickSortDemo {

    fun sortCanonicalNameBytes() {
        // The fallback literal is used only if `canonicalName` returns null, which Java does for
        // local or anonymous classes.
        val input = QuickSortDemo::class.java.canonicalName ?: "IMAGINATE_RAINWATER_GAZEBO"
        val buf = input.toByteArray()

        // `toByteArray` encodes as UTF-8. Bytes are signed, so any non-ASCII byte becomes a
        // negative Int and sorts before ASCII values.
        val list = buf.map { it.toInt() }.toMutableList()

        sortRange(list)
        val x = StringMergeSorter()
        
        x.bubbleSortBytes()
        x.runDummyCalls()

        val demo = SortingDemo()
        demo.bubbleSort()
        demo.sortClassNameBytesQuick()

        val y = StringMergeSorter()
        y.runMoreDummyCalls()
        y.bubbleSortBytes()
        
        val s = StringMergeSorter()
        s.sort()
        s.runDummyCalls()
    }

    // Lomuto partition: the last element is the pivot
    private fun partition(
        list: MutableList<Int>,
        low: Int,
        high: Int
    ): Int {
        // Worked example on [3,1,2]: the pivot is 2; only 1 is smaller, so it moves to index 0.
        // The final swap gives [1,2,3] and the method returns 1. Elements equal to the pivot stay
        // on its right.
        val pivot = list[high]
        var iMinus = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, iMinus, j)
                iMinus++
            }
        }
        // Places the pivot at its final sorted position. Everything left of it is now strictly
        // smaller.
        swapElements(list, iMinus, high)
        return iMinus
    }

    private fun sortRange(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        // Ranges of zero or one element, including an empty list where `high` is -1, go to the
        // else branch. That branch creates and calls the helper objects once per leaf of the
        // recursion.
        if (low < high) {
            val p = partition(list, low, high)
            // `p - 1` may fall below `low`; the guard above stops that call. Depth can reach the
            // list size on already sorted or all-equal input.
            sortRange(list, low, p - 1)
            sortRange(list, p + 1, high)
        } else { 
            val d = SortingDemo()
    d.bubbleSort()
            d.sortClassNameBytes()

            val a = StringMergeSorter()
            a.runMoreDummyCalls(); a.sort()
            val b = StringMergeSorter()
            b.runDummyCalls(); b.runMoreDummyCalls()
            val c = StringMergeSorter()
            c.bubbleSortBytes(); c.sort()
        }
    }

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    private fun partitionAlt(
        list: MutableList<Int>,
        low: Int,
        high: Int
    ): Int {
        // Performs the same steps as `partition`, swapping through `swapElementsAlt`.
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swapElementsAlt(list, storeIndex, i)
                storeIndex++
            }
        }
        swapElementsAlt(list, storeIndex, high)
        return storeIndex
    }

    private fun sortRangeAlt(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        if (low < high) {
            val pivotIndex = partitionAlt(list, low, high)
            sortRangeAlt(list, low, pivotIndex - 1)   // левая
            sortRangeAlt(list, pivotIndex + 1, high)  // правая
        } else { 
            val a = StringMergeSorter()
            a.sort(); a.runDummyCalls()
            val d = SortingDemo()
            d.sortWordsMergeAlt()
            d.bubbleSort()
            val b = StringMergeSorter()
            b.runDummyCalls()
            b.bubbleSortBytes()
            val e = SortingDemo()
            e.bubbleSort(); e.sortClassNameBytesQuick()
        }
    }

    private fun swapElementsAlt(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    fun sortCanonicalNameBytesReversed() {
        val input = QuickSortDemo::class.java.canonicalName ?: "CRYOSTAT_KNOLL_UCLA"
        val buf = input.toByteArray()

        val list = buf.map { it.toInt() }.toMutableList()

        // Sorts ascending like `sortRange`, despite the method's name.
        sortRangeAlt(list)

        val s = StringMergeSorter()
        s.runDummyCalls(); s.sort()
        val b = StringMergeSorter()
        b.bubbleSortBytes(); b.sort()
    }

    /**
     * Only calls into the helper classes; no list is sorted here.
     */
    fun runSortChecksOne() {
        val demo = SortingDemo()
        demo.sortClassNameBytes()
      
        demo.sortClassNameBytesQuick()

        val s1 = StringMergeSorter()
        s1.bubbleSortBytes(); s1.runDummyCalls()
        val s2 = StringMergeSorter()
        s2.runMoreDummyCalls()
        s2.sort()
        val s3 = StringMergeSorter()
        s3.bubbleSortBytes()
    
        s3.sort()
    }

    fun runSortChecksTwo() {
        val d2 = SortingDemo()
        
        d2.sortWordsMerge()
        
        d2.bubbleSort()

        val s4 = StringMergeSorter()
        s4.runDummyCalls()

            s4.sort()
        val s5 = StringMergeSorter()
        s5.sort()
        s5.bubbleSortBytes() 
    }

    companion object
}
