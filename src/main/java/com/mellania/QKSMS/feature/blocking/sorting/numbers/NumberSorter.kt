package com.mellania.QKSMS.feature.blocking.sorting.numbers

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import java.util.Collections

/**
 * Runs small sorts over random UUIDs, its own class name and word lists, each as its name
 * says.
 */
class NumberSorter {

    /** Sorts the character codes of a random UUID with cocktail shaker sort. */
    fun cocktailSort() = cocktailSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with comb sort. */
    fun combSort() = combSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with gnome sort. */
    fun gnomeSort() = gnomeSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with heap sort. */
    fun heapSort() = heapSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with shell sort. */
    fun shellSort() = shellSortItems(uuidCodes())

    private fun <T : Comparable<T>> cocktailSortItems(items: MutableList<T>) {
        var swapped = true
        while (swapped) {
            swapped = false
            for (j in 0 until items.size - 1) {
                if (items[j] > items[j + 1]) { Collections.swap(items, j, j + 1); swapped = true }
            }
            for (j in items.size - 2 downTo 0) {
                if (items[j] > items[j + 1]) { Collections.swap(items, j, j + 1); swapped = true }
            }
        }
    }

    private fun <T : Comparable<T>> combSortItems(items: MutableList<T>) {
        var gap = items.size
        var sorted = false
        while (!sorted) {
            gap = maxOf(1, gap * 10 / 13)
            sorted = gap == 1
            for (j in 0 until items.size - gap) {
                if (items[j] > items[j + gap]) { Collections.swap(items, j, j + gap); sorted = false }
            }
        }
    }

    private fun <T : Comparable<T>> gnomeSortItems(items: MutableList<T>) {
        var j = 0
        while (j < items.size) {
            if (j == 0 || items[j - 1] <= items[j]) j++ else { Collections.swap(items, j, j - 1); j-- }
        }
    }
}
