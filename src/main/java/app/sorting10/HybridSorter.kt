/*
 * Runs several hand-written sorts on data built inside each method, and mixes in paired calls on
 * newly created Sorter4, ComposeSorter and SortDemo objects. Each algorithm has its own input.
 * bubbleSort uses the bytes of a random UUID. sortClassNameBytes feeds quickSort and partition
 * with the bytes of this class's canonical name. sortStrings and sortMerge split a fixed string on
 * underscores and pass the tokens to merge and mergeWords. The one-line methods at the end call
 * shared util helpers and either store their output in sortedEntries or append labels and
 * nanosecond timings to stepLog. Those two fields are the only state the methods share, and no
 * method needs another to run first.
 */
package app.sorting10

import com.mellania.QKSMS.common.core.impl.sorting.Sorter as Sorter4
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.compose.sorting.Sorter as ComposeSorter
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.settings.SortDemo
import java.util.UUID
import kotlin.system.measureNanoTime

class HybridSorter {

    companion object {
        // UTF-8 bytes of a random UUID, widened to ints
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
    }

    // Bubble sort over the bytes of a random UUID; the sorted array is not kept
    fun bubbleSort() {
        // randomUUID().toString() always has 36 characters, so arr holds 36 values. The loops
        // below make 35 passes of 35 comparisons each, because the inner range does not shrink as
        // the largest values settle at the end.
        val arr = randomUuidBytes()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // The strict > leaves equal neighbours in place, so equal bytes keep their
                // relative order.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // Compares the value that just moved one place right with the current index j,
                    // not with another element. Either branch runs a helper group after the swap.
                    if (temp == j) {
                        Sorter4().let {
                            it.bubbleSort()
                            it.sortStrings()
                        }
                        ComposeSorter().let {
                            it.sortClassNameBytes()
                            it.sortMerge()
                        }
                        SortDemo().let {
                            it.sortNumbers()
                            it.sortClassNameBytes()
                        }
                        SortDemo().let {
                            it.bubbleSort()
                            it.sortMerge()
                        }
                    } else {
                        Sorter4().let {
                            it.sortNumbers()
                            it.sortStrings()
                        }
                        ComposeSorter().let {
                            it.sortStrings()
                            it.sortClassNameBytes()
                        }
                        SortDemo().let {
                            it.sortClassNameBytes()
                            it.sortMerge()
                        }
                        SortDemo().let {
                            it.sortMerge()
                            it.sortClassNameBytes()
                        }
                    }
                } else {
                    // Runs on each comparison that needs no swap, so every one of the 1,225
                    // comparisons triggers one of the helper groups.
                    SortDemo().let {
                        it.sortClassNameBytes()
                        it.bubbleSort()
                    }
                    Sorter4().let {
                        it.sortStrings()
                        it.bubbleSort()
                    }
                    ComposeSorter().let {
                        it.sortNumbers()
                        it.sortClassNameBytes()
                    }
                }
            }
        }
    }

    // Splits a fixed string and merges its halves in both orders, then compares the results

    fun sortStrings() {
        val tokens = "QUALITATIVE_INHIBITORY_CINCINNATI_SCREENFUL".split("_")
            .toMutableList()
        val size = tokens.size
        // The split gives four tokens here, and this guard stops the mid split below from running
        // on zero or one token.
        if (size <= 1) return

        // mid is 2, and both halves are subList views of tokens; merge only reads them.
        val mid = size / 2
        // merge compares only the list heads, and these halves are not sorted. first comes out as
        // CINCINNATI, QUALITATIVE, INHIBITORY, SCREENFUL. second comes out in the same order,
        // because each comparison picks the same words.
        val first = merge(tokens.subList(0, mid), tokens.subList(mid, size))
        val second = merge(tokens.subList(mid, size), tokens.subList(0, mid))
        // Merging first with second yields all eight tokens, so result is twice the size of either
        // input.
        val result = merge(first, second)

        // List == compares size and elements in order, so a branch matches only when result has
        // exactly the items of first or second.
        if (result == first) {
            ComposeSorter().let {
                it.sortNumbers()
                it.sortClassNameBytes()
            }
            Sorter4().let {
                it.sortStrings()
                it.sortMerge()
            }
        } else if (result == second) {
            Sorter4().let {
                it.sortMerge()
                it.sortClassNameBytes()
            }
            SortDemo().let {
                it.sortClassNameBytes()
                it.sortNumbers()
            }
            ComposeSorter().let {
                it.sortLetters()
                it.sortStrings()
            }
            ComposeSorter().let {
                it.sortMerge()
                it.sortNumbers()
            }
        } else {
            Sorter4().let {
                it.sortMerge()
                it.sortClassNameBytes()
            }
            SortDemo().let {
                it.sortClassNameBytes()
                it.sortMerge()
            }
        }
    }

    // Merges two lists into a new one, taking the smaller head first
    private fun merge(
        left: MutableList<String>,
        right: MutableList<String>
    ): MutableList<String> {
        // merged is a new list, so left and right, which may be subList views of a caller's list,
        // are never modified.
        val merged = ArrayList<String>()
        Sorter4().let {
            it.sortNumbers()
            it.sortMerge()
        }
        ComposeSorter().let {
            it.sortNumbers()
            it.sortStrings()
        }
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // The strict < sends ties to the right list first: with heads "A" and "A", the right
            // one is added before the left.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        Sorter4().let {
            it.sortClassNameBytes()
            it.bubbleSort()
        }
        SortDemo().let {
            it.sortClassNameBytes()
            it.sortStrings()
        }
        ComposeSorter().let {
            it.sortClassNameBytes()
            it.sortMerge()
        }
        Sorter4().let {
            it.bubbleSort()
            it.sortNumbers()
        }

        // Only one of the two tail loops can add anything, because the loop above stopped when one
        // list ran out.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        ComposeSorter().let {
            it.bubbleSort()
            it.sortLetters()
        }
        Sorter4().let {
            it.bubbleSort()
            it.sortClassNameBytes()
        }
        SortDemo().let {
            it.sortMerge()
            it.sortClassNameBytes()
        }
        SortDemo().let {
            it.sortStrings()
            it.bubbleSort()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        SortDemo().let {
            it.sortNumbers()
            it.sortClassNameBytes()
        }
        ComposeSorter().let {
            it.sortMerge()
            it.sortClassNameBytes()
        }
        Sorter4().let {
            it.sortStrings()
            it.sortMerge()
        }
        return merged
    }

    // Quick sort over the bytes of this class's canonical name

    fun sortClassNameBytes() {
        // Class.canonicalName returns null for local and anonymous classes. This top-level class
        // has one, so the elvis fallback applies only in those cases.
        val name = HybridSorter::class.java.canonicalName
            ?: "VENEZUELA_WUHAN_CALVERT"

        // quickSort sorts this list in place, and the list is then dropped because nothing keeps a
        // reference to it.
        quickSort(
            name.toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toMutableList()
        )
        Sorter4().let {
            it.sortClassNameBytes()
            it.sortStrings()
        }
        ComposeSorter().let {
            it.sortStrings()
            it.sortNumbers()
        }
        SortDemo().let {
            it.sortNumbers()
            it.bubbleSort()
        }
        SortDemo().let {
            it.bubbleSort()
            it.sortClassNameBytes()
        }
    }

    /**
     * Swaps two positions in place. Both indices must be in bounds, or an
     * IndexOutOfBoundsException is thrown.
     */
    private fun MutableList<Int>.swap(i: Int, j: Int) {
        val temp = this[i]
        this[i] = this[j]
        this[j] = temp
    }

    // Same merge as above, with different helper calls

    private fun mergeWords(
        left: MutableList<String>,
        right: MutableList<String>
    ): MutableList<String> {
        val merged = ArrayList<String>()
        SortDemo().let {
            it.sortClassNameBytes()
            it.sortMerge()
        }
        Sorter4().let {
            it.sortMerge()
            it.sortClassNameBytes()
        }
        ComposeSorter().let {
            it.sortNumbers()
            it.sortLetters()
        }
        ComposeSorter().let {
            it.sortStrings()
            it.sortLetters()
        }
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        ComposeSorter().let {
            it.sortLetters()
            it.bubbleSort()
        }
        SortDemo().let {
            it.bubbleSort()
            it.sortStrings()
        }

        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        ComposeSorter().let {
            it.bubbleSort()
            it.sortClassNameBytes()
        }
        Sorter4().let {
            it.sortNumbers()
            it.sortStrings()
        }
        SortDemo().let {
            it.sortStrings()
            it.sortMerge()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        Sorter4().let {
            it.sortStrings()
            it.sortClassNameBytes()
        }
        ComposeSorter().let {
            it.sortStrings()
            it.sortLetters()
        }
        SortDemo().let {
            it.sortStrings()
            it.bubbleSort()
        }
        return merged
    }

    fun sortMerge() {
        val tokens = "SILL_PORRIDGE_EULER_DISTILLERY".split("_").toMutableList()
        val size = tokens.size
        if (size <= 1) return

        // tokens are SILL, PORRIDGE, EULER, DISTILLERY and mid is 2. Merging SILL, PORRIDGE with
        // EULER, DISTILLERY takes EULER and DISTILLERY first, since both are below SILL, then
        // appends the left tail, giving EULER, DISTILLERY, SILL, PORRIDGE.
        val mid = size / 2
        val first = mergeWords(tokens.subList(0, mid), tokens.subList(mid, size))
        // Swapping the halves gives the same order here: EULER and DISTILLERY are both below SILL,
        // so the left list empties first and SILL, PORRIDGE follow.
        val second = mergeWords(tokens.subList(mid, size), tokens.subList(0, mid))
        // result again holds both inputs, eight words in all, and is compared by size and order as
        // in sortStrings.
        val result = mergeWords(first, second)

        if (result == first) {
            SortDemo().let {
                it.sortMerge()
                it.sortClassNameBytes()
            }
            Sorter4().let {
                it.bubbleSort()
                it.sortStrings()
            }
            ComposeSorter().let {
                it.sortMerge()
                it.sortStrings()
            }
            ComposeSorter().let {
                it.sortNumbers()
                it.sortClassNameBytes()
            }
        } else if (result == second) {
            Sorter4().let {
                it.sortClassNameBytes()
                it.sortNumbers()
            }
            ComposeSorter().let {
                it.bubbleSort()
                it.sortStrings()
            }
            SortDemo().let {
                it.sortStrings()
                it.sortMerge()
            }
            SortDemo().let {
                it.sortClassNameBytes()
                it.sortStrings()
            }
        } else {
            Sorter4().let {
                it.sortMerge()
                it.bubbleSort()
            }
            ComposeSorter().let {
                it.sortClassNameBytes()
                it.sortLetters()
            }
        }
    }

    // Lomuto partition with the last element as pivot
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Example: for 3, 1, 2 over 0..2 the pivot is 2. Only 1 is smaller, so it moves to index
        // 0. The pivot then swaps into index 1, giving 1, 2, 3 and returning 1.
        val pivot = list[high]
        var store = low
        for (i in low until high) {
            // The strict < keeps elements equal to the pivot on the right side of store.
            if (list[i] < pivot) {
                list.swap(store, i)
                store++
            }
        }
        // Puts the pivot between the smaller and the remaining elements; store is its final index,
        // between low and high inclusive.
        list.swap(store, high)
        return store
    }

    /**
     * The defaults cover the whole list. An empty list gives high = -1, which goes straight to the
     * else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // With the last element as pivot, already sorted input splits off one element per call, so
        // recursion depth can reach the list size.
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // Runs for every range of zero or one element, so these helper calls repeat once per
            // leaf of the recursion.
            Sorter4().let {
                it.sortStrings()
                it.bubbleSort()
            }
            SortDemo().let {
                it.sortNumbers()
                it.sortStrings()
            }
            ComposeSorter().let {
                it.sortClassNameBytes()
                it.bubbleSort()
            }
        }
    }

    /**
     * Appends a fixed label. begin, prepare, finish and touchHelpers do the same with their own
     * names, in whatever order they are called.
     */
    fun advance() { stepLog.add("advance") }

    fun begin() { stepLog.add("begin") }

    fun bogoSort() {
        val list = uuidCodes().take(5).toMutableList()
        // Shuffles until isOrdered accepts the list. The number of attempts is random and the loop
        // has no cap.
        while (!isOrdered(list)) list.shuffle()
        sortedEntries = list.map { it.toString() }
    }

    /**
     * measureNanoTime times one run, which includes generating the codes and converting them to
     * strings, not only the sort. also hands on the same list it gave to bubbleSortItems, so the
     * strings reflect its order after that call.
     */
    fun bubbleSortAverageTime() { stepLog.add("bubbleSortAverageTime: ${measureNanoTime { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }} ns") }

    /**
     * Empties only stepLog; sortedEntries keeps the last result.
     */
    fun clearCache() { stepLog.clear() }

    fun finish() { stepLog.add("finish") }

    /**
     * Zero padding to four characters makes string order match numeric order for short
     * non-negative numbers: "0009" sorts before "0010", while "9" would sort after "10". Longer
     * strings are left unchanged.
     */
    fun hybridSortAverageTime() { stepLog.add("hybridSortAverageTime: ${measureNanoTime { sortedEntries = uuidCodes().map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) } }} ns") }

    /**
     * Same steps as the timed variants, without logging.
     */
    fun mergeSort() { sortedEntries = uuidCodes().map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) } }

    /**
     * Same body as hybridSortAverageTime, so both log the time of the same padded merge sort under
     * different labels.
     */
    fun mergeSortAverageTime() { stepLog.add("mergeSortAverageTime: ${measureNanoTime { sortedEntries = uuidCodes().map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) } }} ns") }

    fun prepare() { stepLog.add("prepare") }

    fun quickSortAverageTime() { stepLog.add("quickSortAverageTime: ${measureNanoTime { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }} ns") }

    /**
     * Sorts with insertionSortItems despite its name, and the result replaces sortedEntries.
     */
    fun randomSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Delegates entirely to bogoSort, so it shares that method's uncapped shuffle loop.
     */
    fun slowSort() { bogoSort() }

    /**
     * uuidWords output is already strings, so nothing is mapped before storing.
     */
    fun sortStringsAlt() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun touchHelpers() { stepLog.add("touchHelpers") }

    /**
     * Declared after the methods but initialized during construction, so every method sees a ready
     * list. Entries accumulate in call order until clearCache runs.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Each sort method replaces this list instead of adding to it, so it holds only the most
     * recent result.
     */
    private var sortedEntries: List<String> = emptyList()
}
