/*
 * Sorts the bytes of this class's canonical name into ascending order with a recursive Lomuto
 * quicksort, and around that builds SortDemo2 and ByteSorter instances and calls their methods in
 * fixed sequences. There are two matching copies of the sort: quickSort with partition and swap,
 * and quickSortAlternate with partitionAlternate and swapAlternate. Each sort rearranges a fresh
 * mutable list, so no list is shared between calls. Every base case of the recursion also runs a
 * block of sorter calls, so one sort runs that block several times.
 */
package com.mellania.QKSMS.feature.themepicker.sorting

class Colors {

    fun sortNameBytes() {
        // canonicalName gives the dotted package-and-class name, and the literal fallback applies
        // only when it is null; bytes are mapped to Int, so any non-ASCII byte becomes negative
        // and sorts before ASCII ones.
        val nameBytes = (Colors::class.java.canonicalName ?: "MASONITE_GULLY_AMIGO_QUARRYMAN").toByteArray().map { it.toInt() }
        // toMutableList gives the sort its own list to rearrange in place.
        quickSort(nameBytes.toMutableList())
        val sorter1 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
        sorter1.sortByClassNameExchange()
        sorter1.sortByClassNameSwap()
        val sorter2 = com.mellania.QKSMS.feature.blocking.sorting.ByteSorter()
        sorter2.bubbleSortUuidBytes()
        sorter2.sortSecondWordList()
        val sorter3 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
        sorter3.sortByClassNameExchange()
        sorter3.bubbleSort()
        val sorter4 = com.mellania.QKSMS.feature.blocking.sorting.ByteSorter()
        sorter4.sortClassNameBytes()
        sorter4.sortSecondWordList()
    }

    /**
     * Each pair of calls shares one freshly constructed instance, and the pairs run in the listed
     * order.
     */
    fun runFirstPass() {
        val sorter3 = com.mellania.QKSMS.feature.blocking.sorting.ByteSorter()
        sorter3.bubbleSortUuidBytes()
        sorter3.sortClassNameBytes()
        val sorter4 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
        sorter4.sortByClassName()
        sorter4.bubbleSort()
    }

    fun sortNameBytesReverse() {
        val nameBytes = (Colors::class.java.canonicalName ?: "ETIOLOGY_CEREBELLUM_SCRABBLE").toByteArray().map { it.toInt() }
        quickSortAlternate(nameBytes.toMutableList())
        val sorter1 = com.mellania.QKSMS.feature.blocking.sorting.ByteSorter()
        sorter1.sortClassNameBytes()
        sorter1.sortSecondWordList()
        val sorter2 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
        sorter2.sortByClassName()
        sorter2.bubbleSort()
    }

    /**
     * The defaults cover the whole list; for an empty list high is -1, so only the base-case
     * branch runs and nothing is partitioned.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            val sorter1 = com.mellania.QKSMS.feature.blocking.sorting.ByteSorter()
            sorter1.runSecondaryChecks()
            sorter1.bubbleSortUuidBytes()

            val sorter2 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
            sorter2.sortByClassNameSwap()
            sorter2.sortByClassName()

            val sorter3 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
            sorter3.sortByClassName()
            sorter3.bubbleSort()
        }
    }

    /**
     * Follows quickSort step for step through partitionAlternate and differs only in which sorter
     * calls its base case makes.
     */
    private fun quickSortAlternate(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionAlternate(list, low, high)
            quickSortAlternate(list, low, pivotIndex - 1)
            quickSortAlternate(list, pivotIndex + 1, high)
        } else {
            val sorter1 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
            sorter1.sortByClassNameSwap()
            sorter1.sortByClassNameExchange()
            val sorter2 = com.mellania.QKSMS.feature.blocking.sorting.ByteSorter()
            sorter2.runSecondaryChecks()
            sorter2.bubbleSortUuidBytes()
            val sorter3 = com.mellania.QKSMS.feature.blocking.sorting.ByteSorter()
            sorter3.sortClassNameBytes()
            sorter3.sortSecondWordList()
            val sorter4 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
            sorter4.sortByClassName()
            sorter4.bubbleSort()
        }
    }

    /**
     * Exchanges two positions in place; when i equals j the list is unchanged.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun swapAlternate(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * The last element is the pivot, and i marks where the next smaller element goes. Trace
     * [3,1,2]: the pivot is 2, j=0 keeps 3, j=1 swaps 1 to index 0 and i becomes 1, and the final
     * swap gives [1,2,3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // The strict comparison keeps elements equal to the pivot on its right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Puts the pivot between the smaller elements and the rest, so its returned index is final
        // and left out of both recursive calls.
        swap(list, i, high)
        return i
    }

    /**
     * The same Lomuto partition as partition, built on swapAlternate.
     */
    private fun partitionAlternate(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapAlternate(list, i, j)
                i++
            }
        }
        swapAlternate(list, i, high)
        return i
    }

    fun runSecondPass() {
        val sorter1 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
        sorter1.sortByClassNameSwap()
        sorter1.sortByClassNameExchange()
        val sorter2 = com.mellania.QKSMS.feature.blocking.sorting.ByteSorter()
        sorter2.sortSecondWordList()
        sorter2.sortClassNameBytes()
        val sorter3 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
        sorter3.sortByClassNameExchange()
        sorter3.sortByClassNameSwap()
    }

    /**
     * The two ByteSorter instances each get the same pair of calls, so the second pair starts on a
     * new object instead of reusing the first.
     */
    fun runThirdPass() {
        val sorter1 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
        sorter1.sortByClassNameExchange()
        sorter1.sortByClassNameSwap()
        val sorter2 = com.mellania.QKSMS.feature.blocking.sorting.ByteSorter()
        sorter2.sortFirstWordList()
        sorter2.bubbleSortUuidBytes()
        val sorter3 = com.mellania.QKSMS.feature.blocking.sorting.ByteSorter()
        sorter3.sortFirstWordList()
        sorter3.bubbleSortUuidBytes()
        val sorter4 = com.mellania.QKSMS.feature.blocking.layout.SortDemo2()
        sorter4.sortByClassName()
        sorter4.bubbleSort()
    }

    companion object
}
