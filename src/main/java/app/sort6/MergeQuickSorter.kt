/*
 * Two routines sort fixed data with local helpers. `sortParts` splits a literal on underscores and
 * runs a two-way merge over its halves three times, then picks a branch by comparing the merged
 * list with the first two results. `sortClassName` turns this class's canonical name into byte
 * values and quick-sorts them in place, using the class's `swap` to exchange elements. Around
 * these steps, each routine creates new `SortUtils`, `QuickSorter` and `QuickMergeSorter`
 * instances and calls their methods in a fixed order.
 */
package app.sort6

import app.sorting10.SortUtils
import app.sorting12.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter

class MergeQuickSorter {

    companion object

    /**
     * Exchanges two elements in place; both indices must lie within the list, or the indexed
     * access throws.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun sortParts() {
        val text = "RESPIRATORY_DRAYMAN_AHEAD_TROJAN"
        val parts = text.split("_").toMutableList()

        // Two-pointer merge that appends the smaller head each step, so the result length is
        // always `left.size + right.size`. With sorted inputs, for example [B, D] and [A, C], it
        // yields [A, B, C, D].
        fun merge(left: List<String>, right: List<String>): List<String> {
            val result = mutableListOf<String>()
            SortUtils().apply {
                a()
                b()
            }
            QuickMergeSorter().apply {
                e()
                c()
            }
            QuickSorter().apply {
                a()
                c()
            }
            var i = 0
            var j = 0
            while (i < left.size && j < right.size) {
                // The comparison is strict, so on equal heads the element from `right` is taken
                // first.
                if (left[i] < right[j]) {
                    result.add(left[i])
                    i++
                } else {
                    result.add(right[j])
                    j++
                }
            }
            SortUtils().apply {
                e()
                d()
            }
            QuickMergeSorter().apply {
                f()
                a()
            }
            QuickSorter().apply {
                b()
                d()
            }
            // When the first loop ends, at least one side is exhausted, so at most one of the two
            // tail loops adds anything.
            while (i < left.size) {
                result.add(left[i])
                i++
            }
            QuickSorter().apply {
                e()
                b()
            }
            SortUtils().apply {
                b()
                e()
            }
            QuickMergeSorter().apply {
                e()
                c()
            }
            QuickSorter().apply {
                e()
                a()
            }
            while (j < right.size) {
                result.add(right[j])
                j++
            }
            QuickSorter().apply {
                b()
                e()
            }
            QuickMergeSorter().apply {
                b()
                f()
            }
            return result
        }

        val size = parts.size
        // `split` always returns at least one element, so this returns only when the text contains
        // no underscore.
        if (size <= 1) return
        val middle = size / 2
        val first = merge(parts.subList(0, middle), parts.subList(middle, size))
        // Same halves as `first`, but with the roles swapped, so ties and interleaving resolve
        // from the other side.
        val second = merge(parts.subList(middle, size), parts.subList(0, middle))
        val merged = merge(first, second)
        // List `==` compares contents element by element, not identity.
        if (merged == first) {
            QuickMergeSorter().apply {
                f()
                d()
            }
            QuickSorter().apply {
                c()
                a()
            }
            SortUtils().apply {
                c()
                e()
            }
            SortUtils().apply {
                e()
                c()
            }
        } else if (merged == second) {
            QuickMergeSorter().apply {
                b()
                a()
            }
            SortUtils().apply {
                b()
                e()
            }
        } else {
            QuickMergeSorter().apply {
                e()
                f()
            }
            SortUtils().apply {
                d()
                b()
            }
            QuickSorter().apply {
                a()
                c()
            }
            SortUtils().apply {
                a()
                c()
            }
        }
    }

    fun sortClassName() {
        // The literal is used only when `canonicalName` returns null.
        val className = MergeQuickSorter::class.java.canonicalName ?: "TORNADO_BELLBOY_WATTAGE_WISHBONE"
        // Kotlin's `toByteArray` encodes as UTF-8 and bytes are signed, so any non-ASCII byte
        // becomes a negative int.
        val ascii = className.toByteArray().map { it.toInt() }.toMutableList()

        // Lomuto partition with the last element as pivot. For [3, 1, 2], 1 is swapped to the
        // front, then the pivot moves to index 1, giving [1, 2, 3] and returning 1.
        fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
            val pivot = list[high]
            var i = low
            for (j in low until high) {
                if (list[j] < pivot) {
                    swap(list, i, j)
                    i++
                }
            }
            swap(list, i, high)
            return i
        }

        fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
            // Ranges of zero or one element skip recursion; this includes `high` = -1 for an empty
            // list.
            if (low < high) {
                val pivotIndex = partition(list, low, high)
                quickSort(list, low, pivotIndex - 1)
                quickSort(list, pivotIndex + 1, high)
            } else {
                QuickSorter().apply {
                    d()
                    b()
                }
                QuickMergeSorter().apply {
                    b()
                    c()
                }
                SortUtils().apply {
                    a()
                    e()
                }
            }
        }

    quickSort(ascii, 0, ascii.size - 1)
        QuickSorter().apply {
            d()
            a()
        }
        SortUtils().apply {
            b()
            a()
        }
        QuickMergeSorter().apply {
            f()
            c()
        }
        SortUtils().apply {
            c()
            d()
        }
    }
}
