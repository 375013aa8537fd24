/*
 * Sorts the UTF-8 bytes of this class's canonical name in place with a Lomuto-partition quicksort,
 * and creates instances of several sorter classes, calling two of their methods each in a fixed
 * order. There are two parallel recursion chains, quickSort/partition/swap and
 * quickSortItems/partitionItems/swapItems, which share no state. Each works only on a list built
 * inside its entry method. Every base case of the recursion creates more sorter objects and calls
 * them, so those calls repeat once for each empty or one-element range reached. The sorted list is
 * never returned or stored.
 */
package com.mellania.QKSMS.common.util.sorting

import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter as ConversationUuidSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import app.sorting10.SortDemo

/** Quick sort implementation */
class QuickSort {

    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and then a fixed string is sorted
        // instead.
        val name = (QuickSort::class.java.canonicalName ?: "MALDISTRIBUTE_FROZEN_TENNEY")
        // Byte.toInt keeps the sign, so any byte above 0x7F would become negative and sort before
        // the ASCII bytes.
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // An empty name gives high = -1, which goes straight to the base case.
        quickSort(bytes, 0, bytes.size - 1)

        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            quickSortClassNameAlt()
        }
        RandomUuidSorter().apply {
            bubbleSortUuid()
            quickSortUuid()
        }
        UuidSorter().apply {
            bubbleSortThird()
            sortClassName()
        }
        SortDemo().apply {
            exerciseClasses()
            quickSortClassNameBytesCopy()
        }
    }

    fun sortClassNameBytesItems() {
        val name = (QuickSort::class.java.canonicalName ?: "GUIDEPOST_VIBURNUM_GRAVEN_SENESCENT")
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // This follows the same steps as sortClassNameBytes but uses the Items helpers, whose base
        // case calls a different set of sorters.
        quickSortItems(bytes, 0, bytes.size - 1)

        RandomUuidSorter().apply {
            emitReport()
            quickSortUuid()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            exerciseClasses()
        }
        QuickMergeSorter().apply {
            mergeSortWords()
            mergeSortWordsAlt()
        }
        ConversationUuidSorter().apply {
            bubbleSortFirst()
            mergeSortStrings()
        }
    }

    fun exerciseOther() {
        QuickMergeSorter().apply {
            quickSortClassNameAlt()
            mergeSortWords()
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            emitReport()
        }
    }

    fun exercise() {
        ConversationUuidSorter().apply {
            bubbleSortSecond()
            mergeSortStrings()
        }
        QuickMergeSorter().apply {
            runSelfCheck()
            quickSortClassName()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            quickSortClassNameBytesCopy()
        }
        UuidSorter().apply {
            bubbleSortSecond()
            bubbleSortThird()
        }
    }

    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // A range with zero or one element is already sorted, and p - 1 or p + 1 can produce an
        // empty range such as (0, -1).
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            RandomUuidSorter().apply {
                bubbleSortUuid()
                quickSortUuid()
            }
            UuidSorter().apply {
                bubbleSortFirst()
                bubbleSortSecond()
            }
        }
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // The last element is the pivot. For [3, 1, 2], pivot 2: j=1 swaps 1 to index 0 and sets
        // i=1, then the final swap gives [1, 2, 3] and returns 1.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // The strict comparison leaves values equal to the pivot on the right, so many
            // duplicates give lopsided splits and deep recursion.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // After this swap, everything before i is smaller than the pivot and everything after i is
        // greater than or equal to it.
        swap(list, i, high)
        return i
    }

    private fun partitionItems(list: MutableList<Int>, low: Int, high: Int): Int {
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

    /**
     * This swaps two positions in the list, the same as swap.
     */
    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun quickSortItems(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionItems(list, low, high)
            quickSortItems(list, low, p - 1)
            quickSortItems(list, p + 1, high)
        } else {
            ConversationUuidSorter().apply {
                mergeSortStrings()
                bubbleSortThird()
            }
            UuidSorter().apply {
                bubbleSortThird()
                sortSplit()
            }
            SortDemo().apply {
                quickSortClassNameBytesCopy()
                mergeSortWords()
            }
            RandomUuidSorter().apply {
                bubbleSortUuid()
                sortClassNameBytes()
            }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]; list[i] = list[j]; list[j] = t
    }

    companion object
}
