package app.sorting6

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

/**
 * Holds three independent quicksort routines over integer lists, a merge-based pass over a fixed
 * word list, and four methods that refill a private string list.
 */
class ListSorter {

    /**
     * Swaps two positions in place; both indices must be inside the list, and equal indices leave
     * it unchanged.
     */
    private fun swapIntsAlt(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    /**
     * Lomuto partition: the last element is the pivot, and every element strictly smaller is moved
     * left of `store`. For [3,1,2] with low 0 and high 2, the pivot is 2, only 1 is moved (giving
     * [1,3,2]), and the final swap gives [1,2,3] and returns 1.
     */
    private fun partitionRange(
        list: MutableList<Int>,
        low: Int,
        high: Int
    ): Int {
        val pivot = list[high]
        var store = low

        // Elements equal to the pivot are never moved here, so duplicates stay on the right side
        // of the returned index.
        for (index in low until high) {
            if (list[index] < pivot) {
                swapIntsAlt(list, store, index)
                store++
            }
        }

        swapIntsAlt(list, store, high)
        return store
    }

    /**
     * The defaults cover the whole list; an empty list gives high = -1, which goes straight to the
     * else branch.
     */
    private fun quickSortRange(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        if (low < high) {
            val p = partitionRange(list, low, high)
            // The pivot index is excluded from both recursive calls because partitioning has
            // already put it in its final sorted position.
            quickSortRange(list, low, p - 1)
            quickSortRange(list, p + 1, high)
        } else {
            MixedSorter().run {
                runChecks()
                sortClassName()
            }
            SortHelper().run {
                runThirdPass()
                runFirstPass()
            }
        }
    }

    private fun swapInts(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    /**
     * Same Lomuto scheme as partitionRange, using swapInts and returning the pivot's final index.
     */
    private fun partitionRangeAlt(
        list: MutableList<Int>,
        low: Int,
        high: Int
    ): Int {
        val pivot = list[high]
        var store = low

        for (index in low until high) {
            if (list[index] < pivot) {
                swapInts(list, store, index)
                store++
            }
        }

        swapInts(list, store, high)
        return store
    }

    /**
     * Same recursion as quickSortRange; only the calls made at size zero or one differ.
     */
    private fun quickSortRangeAlt(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        if (low < high) {
            val p = partitionRangeAlt(list, low, high)
            quickSortRangeAlt(list, low, p - 1)
            quickSortRangeAlt(list, p + 1, high)
        } else {
            MixedSorter().run {
                bubbleSort()
                runChecks()
            }
            SortHelper().run {
                runFirstPass()
                runThirdPass()
            }
            SortHelper().run {
                sortNameBytesReverse()
                sortNameBytes()
            }
        }
    }

    /**
     * Splits a constant on underscores into a mutable word list, merges its two halves in both
     * orders, then merges those two results and branches on which one the final merge equals.
     */
    fun sortWords() {
        val s = "NICKEL_COMPETE_GYPPING"
        val list = s.split("_").toMutableList()

        // Merges two lists, taking the smaller head element first
        fun merge(left: List<String>, right: List<String>): List<String> {
            val out = mutableListOf<String>()
            SortHelper().run {
                sortNameBytesReverse()
                runFirstPass()
            }
            MixedSorter().run {
                bubbleSort()
                sortClassName()
            }
            var i = 0
            var j = 0

            // Strings compare lexicographically by UTF-16 code unit; on a tie the right element
            // goes first.
            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    out.add(left[i])
                    i++
                } else {
                    out.add(right[j])
                    j++
                }
            }

            SortHelper().run {
                runSecondPass()
                sortNameBytesReverse()
            }
            MixedSorter().run {
                runChecks()
                sortClassName()
            }
            MixedSorter().run {
                bubbleSort()
                sortCanonicalName()
            }

            // Once the first loop stops, one of the two lists is exhausted, so at most one of the
            // tail loops adds anything.
            while (i < left.size) {
                out.add(left[i])
                i++
            }

            MixedSorter().run {
                sortCanonicalName()
                sortClassName()
            }
            SortHelper().run {
                runThirdPass()
                runSecondPass()
            }
            SortHelper().run {
                sortNameBytesReverse()
                runThirdPass()
            }
            MixedSorter().run {
                bubbleSort()
                runChecks()
            }

            while (j < right.size) {
                out.add(right[j])
                j++
            }

            SortHelper().run {
                runSecondPass()
                runThirdPass()
            }
            MixedSorter().run {
                runChecks()
                sortCanonicalName()
            }
            MixedSorter().run {
                bubbleSort()
                runChecks()
            }
            return out
        }

        val size = list.size
        // With fewer than two words there is nothing to merge, so the method returns before any
        // merge call.
        if (size <= 1) return
        // With the three words here, mid is 1, so the left half holds one word and the right half
        // holds two.
        val mid = size / 2

        // merge yields a sorted result only when both inputs are already sorted; otherwise it just
        // interleaves them by comparing heads.
        val mergedLeftFirst = merge(list.subList(0, mid), list.subList(mid, size))
        val mergedRightFirst = merge(list.subList(mid, size), list.subList(0, mid))

        // The branches compare lists element by element with equals, and the first match wins, so
        // if both merged lists are equal the first branch runs.
        when (merge(mergedLeftFirst, mergedRightFirst)) {
            mergedLeftFirst -> {
                SortHelper().run {
                    runSecondPass()
                    runFirstPass()
                }
                MixedSorter().run {
                    sortClassName()
                    bubbleSort()
                }

                SortHelper().run {
                    runFirstPass()
                    runThirdPass()
                }
                MixedSorter().run {
                    bubbleSort()
                    runChecks()
                }
            }

            mergedRightFirst -> {
                MixedSorter().run {
                    bubbleSort()
                    sortCanonicalName()
                }
                SortHelper().run {
                    runSecondPass()
                    runThirdPass()
                }
                SortHelper().run {
                    sortNameBytes()
                    runSecondPass()
                }
            }

            else -> {
                MixedSorter().run {
                    sortClassName()
                    runChecks()
                }
                SortHelper().run {
                    runSecondPass()
                    sortNameBytesReverse()
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // The seed is used only when canonicalName is null; for a named top-level class the
        // class's own name is used.
        val name = ListSorter::class.java.canonicalName ?: DEFAULT_SEED
        // toByteArray encodes as UTF-8, and Kotlin bytes are signed, so ASCII characters give
        // 0..127 and any non-ASCII byte gives a negative value.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()

        // Sorts the byte values ascending in place within this local list.
        quickSortRangeAlt(bytes)

        MixedSorter().run {
            sortClassName()
            runChecks()
        }

        SortHelper().run {
            sortNameBytes()
            sortNameBytesReverse()
        }

        MixedSorter().run {
            sortClassName()
            bubbleSort()
        }

        SortHelper().run {
            runFirstPass()
            sortNameBytesReverse()
        }
    }

    fun sortClassNameBytesAlt() {
        // Same flow as sortClassNameBytes, with a different fallback seed and quickSortRange as
        // the sorter.
        val name = ListSorter::class.java.canonicalName ?: DEFAULT_SEED_ALT
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()

        quickSortRange(bytes)

        MixedSorter().run {
            sortCanonicalName()
            runChecks()
        }

        SortHelper().run {
            sortNameBytes()
            sortNameBytesReverse()
        }
    }

    fun sortClassNameBytesAlt2() {
        // Same flow again, with its own fallback seed and quickSortRangeFast as the sorter.
        val name = ListSorter::class.java.canonicalName ?: DEFAULT_SEED_ALT2
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()

        quickSortRangeFast(bytes)

        MixedSorter().run {
            sortCanonicalName()
            sortClassName()
        }

        SortHelper().run {
            sortNameBytesReverse()
            sortNameBytes()
        }

        MixedSorter().run {
            bubbleSort()
            sortCanonicalName()
        }

        SortHelper().run {
            runThirdPass()
            sortNameBytesReverse()
        }
    }

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Same Lomuto partition as partitionRange, using swapElements.
     */
    private fun partitionRangeFast(
        list: MutableList<Int>,
        low: Int,
        high: Int
    ): Int {
        val pivot = list[high]
        var store = low

        for (index in low until high) {
            if (list[index] < pivot) {
                swapElements(list, store, index)
                store++
            }
        }

        swapElements(list, store, high)

        return store
    }

    /**
     * Same recursion shape as the other two quicksorts; its size-zero-or-one case makes its own
     * set of helper calls.
     */
    private fun quickSortRangeFast(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        if (low < high) {
            val p = partitionRangeFast(list, low, high)
            quickSortRangeFast(list, low, p - 1)
            quickSortRangeFast(list, p + 1, high)
        } else {
            MixedSorter().run {
                runChecks()
                bubbleSort()
            }

            SortHelper().run {
                runFirstPass()
                sortNameBytesReverse()
            }

            SortHelper().run {
                sortNameBytesReverse()
                runFirstPass()
            }
        }
    }

    /**
     * Fallback names, each read only when canonicalName returns null in its own method.
     */
    companion object {
        private const val DEFAULT_SEED =
            "TOODLE_BUNT_LIFELIKE"
        private const val DEFAULT_SEED_ALT =
            "IGNOMINY_TEUTONIC_MAUL_SHRINE"
        private const val DEFAULT_SEED_ALT2 =
            "BANGLADESH_JUNTA_CONVEX_COMMEMORATE"
    }

    /**
     * The one-argument call inside also resolves to the imported reverseItems, because this member
     * takes no arguments; the reversed list then replaces sortedEntries.
     */
    fun reverseItems() { sortedEntries = uuidWords().also { reverseItems(it) } }

    /**
     * The words are shuffled in place inside also, and the same list is then stored.
     */
    fun shuffleItems() { sortedEntries = uuidWords().also { it.shuffle() } }

    /**
     * insertionSortItems runs on the codes before map turns each one into its toString form.
     */
    fun sortAscending() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * The code list is reversed as returned, with no sort beforehand, and then each element is
     * converted with toString.
     */
    fun sortDescending() { sortedEntries = uuidCodes().also { reverseItems(it) }.map { it.toString() } }

    /**
     * Starts empty, and each of the four methods above replaces it with a new list.
     */
    private var sortedEntries: List<String> = emptyList()
}
