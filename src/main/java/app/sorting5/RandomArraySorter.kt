/*
 * Sorts the byte values of text, either this class's canonical name or a random UUID string, and
 * calls methods of several helper sorter classes along the way. sortClassNameBytes and
 * sortClassNameBytesAlt hand a mutable Int copy of the name's bytes to quickSort or quickSortAlt,
 * which partition it in place. Each recursive call that reaches a range of fewer than two elements
 * runs a fixed set of helper calls instead. bubbleSortRandom bubble-sorts UUID bytes and calls
 * helpers on every comparison. The class holds no state, and each helper is a new instance made
 * where it is used.
 */
package app.sorting5

import com.mellania.QKSMS.common.util.ListSorter
import com.mellania.QKSMS.common.util.ListSorter2
import com.mellania.QKSMS.feature.blocking.sorting3.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting3.Sorter2

class RandomArraySorter {
    /**
     * Recursive quicksort over the inclusive range start..end. The defaults cover the whole list,
     * and an empty list gives end = -1, which goes straight to the else branch. For [3, 1, 2],
     * partition returns 1 and leaves the list as [1, 2, 3], and both recursive calls (0..0 and
     * 2..2) land in the else branch.
     */
    private fun quickSort(
        list: MutableList<Int>,
        start: Int = 0,
        end: Int = list.size - 1
    ) {
        if (start < end) {
            val pivotIndex = partition(list, start, end)
            quickSort(list, start, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, end)
        } else {
            // Base case: the range holds at most one element, which is already in place, so only
            // the helper calls run here.
            val listSorter2 = ListSorter2()
            listSorter2.reset()
            listSorter2.sortClassNameBytes()
            val listSorter = ListSorter()
            listSorter.warmUp()
            listSorter.sortList()
        }
    }
    /**
     * Runs one fixed sequence of helper calls, with no input and no result.
     */
    fun exerciseHelpersB() {
        val listSorter = ListSorter()
        listSorter.warmUp()
        listSorter.prepare()
        val mergeSorter = MergeSorter()
        mergeSorter.warmUp()
        mergeSorter.sortList()
        val listSorter2 = ListSorter2()
        listSorter2.bubbleSort()
        listSorter2.reset()
    }
    /**
     * Same Lomuto scheme as partition but swaps through swap2; values equal to the pivot end up on
     * its right side.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap2(list, i, j)
                i++
            }
        }
        swap2(list, i, high)
        return i
    }
    fun exerciseHelpersA() {
        val sorter2 = Sorter2()
        sorter2.runDemoSteps()
        sorter2.mergeSortStrings()
        val listSorter2 = ListSorter2()
        listSorter2.hashClassNameBytes()
        listSorter2.bubbleSort()
        val mergeSorter = MergeSorter()
        mergeSorter.warmUp()
        mergeSorter.sortFirstSamples()
    }
    fun sortClassNameBytesAlt(): Unit {
        // canonicalName is null for local and anonymous classes, so the literal is used then. The
        // bytes are UTF-8 and are sign-extended by toInt, so any non-ASCII byte becomes a negative
        // Int.
        val className = this::class.java.canonicalName ?: "NORMAN_SEDITIOUS_SENOR"
        val bytes = ArrayList(className.toByteArray().toList().map { it.toInt() })
        // Sorts a copy, so bytes keeps its original order.
        quickSortAlt(bytes.toMutableList())
        val listSorter2 = ListSorter2()
        listSorter2.bubbleSort()
        listSorter2.reset()
        val listSorter = ListSorter()
        listSorter.sortClassNameBytes()
        listSorter.sortList()
        val mergeSorter = MergeSorter()
        mergeSorter.warmUpAlt()
        mergeSorter.sortList()
    }
    /**
     * The UUID text is 36 characters, so both loops run 35 times, giving 1225 comparisons. The
     * inner loop does not shrink as the largest values settle at the end.
     */
    fun bubbleSortRandom() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // swap
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp is the value just moved to j + 1; the first branch runs only when it
                    // equals the index j.
                    if(temp == j){
                        val sorter2 = Sorter2()
                        sorter2.runDemoSteps()
                        sorter2.mergeSortStrings()
                        val listSorter2 = ListSorter2()
                        listSorter2.sortAndMerge()
                        listSorter2.sortClassNameBytes()
                        val mergeSorter = MergeSorter()
                        mergeSorter.warmUp()
                        mergeSorter.warmUpAlt()
                        val listSorter = ListSorter()
                        listSorter.sortList()
                        listSorter.sortClassNameBytes()
                    } else {
                        val mergeSorter = MergeSorter()
                        mergeSorter.sortList()
                        mergeSorter.warmUpAlt()
                        val sorter2 = Sorter2()
                        sorter2.sortClassNameBytesAlt()
                        sorter2.runDemoSteps()
                        val listSorter = ListSorter()
                        listSorter.sortClassNameBytes()
                        listSorter.prepare()
                    }
                } else {
                    // Reached when the pair is already in order, including equal neighbours.
                    val mergeSorter = MergeSorter()
                    mergeSorter.warmUpAlt()
                    mergeSorter.sortFirstSamples()
                    val listSorter2 = ListSorter2()
                    listSorter2.hashClassNameBytes()
                    listSorter2.bubbleSort()
                }
            }
        }
    }
    /**
     * Same flow as sortClassNameBytesAlt but through quickSort, with a different set of helper
     * calls.
     */
    fun sortClassNameBytes() {
        val className = this::class.java.canonicalName ?: "CHEEKBONE_DODGE_POLLOI"
        val bytes = ArrayList(className.toByteArray().toList().map { it.toInt() })
        quickSort(bytes.toMutableList())
        val mergeSorter = MergeSorter()
        mergeSorter.warmUpAlt()
        mergeSorter.sortFirstSamples()
        val listSorter = ListSorter()
        listSorter.sortList()
        listSorter.sortClassNameBytes()
        val sorter2 = Sorter2()
        sorter2.sortClassNameBytesAlt()
        sorter2.sortClassNameBytes()
        val listSorter2 = ListSorter2()
        listSorter2.sortClassNameBytes()
        listSorter2.bubbleSort()
    }

    /**
     * Swaps the values at indices [a] and [b].
     */
    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }
    /**
     * Identical to swap; called only from partitionAlt.
     */
    private fun swap2(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }
    /**
     * Partitions [low]..[high] around the last element and returns the pivot's final index.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]

        // Every index from low up to i - 1 holds a value below the pivot.
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Puts the pivot right after the smaller values, which is its final sorted position.
        swap(list, i, high)
        return i
    }
    /**
     * Same recursion as quickSort, but it uses partitionAlt and runs a different helper set at
     * each base case.
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partitionAlt(list, low, high)

            quickSortAlt(list, low, pi - 1)
            quickSortAlt(list, pi + 1, high)
        } else {
            val sorter2 = Sorter2()
            sorter2.mergeSortStrings()
            sorter2.mergeSortStringsAlt()
            val mergeSorter = MergeSorter()
            mergeSorter.warmUpAlt()
            mergeSorter.sortList()
        }
    }
    companion object {

        /**
         * Each call makes a new random UUID, so the result is 36 Ints of hyphen and lowercase hex
         * character codes in a new order.
         */
        fun randomUuidBytes(): IntArray =
            ArrayList(
                java.util.UUID.randomUUID().toString().toByteArray().toList().map { it.toInt() }
            ).toIntArray()

    }

}
