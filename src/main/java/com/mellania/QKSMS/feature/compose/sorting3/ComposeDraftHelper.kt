/*
 * Runs a set of sorting routines on fixed underscore-separated strings, on the bytes of random
 * UUID strings and on the bytes of the class's own canonical name, creating sorter objects between
 * steps and calling methods on them. Which calls run depends on how each comparison comes out. The
 * sorting methods share no state: each builds its own input and discards it when done. The draft
 * methods share two lists, samples and saved, and restoreDraft only brings content back if
 * saveDraft ran first.
 */
package com.mellania.QKSMS.feature.compose.sorting3

import com.mellania.QKSMS.common.util.uuidCodes
import app.changelog.SortBenchmark
import app.sorting14.QuickSortDemo2
import app.sorting4.SortDemo
import com.mellania.QKSMS.common.util.sort.ShuffleSorter
import com.mellania.QKSMS.common.util.sort2.MergeSorter
import java.util.UUID

class ComposeDraftHelper {

    /**
     * Splits the constant into three words, so mid is 1. It merges the halves both ways, merges
     * those two results, and then picks a branch by comparing the lists by structure.
     */
    fun sortSplitStrings() {
        val raw = "MOLLIE_SEQUOIA_PUBERTY"
        val words = raw.split("_").toMutableList()

        if (words.size <= 1) return

        val mid = words.size / 2
        // The halves are not sorted first, so the merge only interleaves them. Tracing gives left
        // = [MOLLIE, SEQUOIA, PUBERTY], and right ends up as the same list.
        val left = mergeStrings(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeStrings(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeStrings(left, right)

        // Merging two equal three-item lists gives six items, [MOLLIE, MOLLIE, SEQUOIA, PUBERTY,
        // SEQUOIA, PUBERTY]. That list equals neither left nor right, so the final else branch
        // runs.
        if (merged == left) {
            SortDemo().apply {
                bubbleSortUuidBytesAgain()
                quickSortClassNameBytes()
            }
            MergeSorter().apply {
                reset()
                mergeSortNames()
            }
            ShuffleSorter().apply {
                mergeSortTokens()
                doNothing()
            }
            QuickSortDemo2().apply { bubbleSort(); cleanUp() }
        } else if (merged == right) {
            MergeSorter().apply { mergeSortWords(); mergeSortNames() }
            ShuffleSorter().apply {
                quickSortClassName()
                doNothing()
            }
            SortBenchmark().apply {
                bubbleSortRandomBytes()
                sortClassNameQuick()
            }
        } else {
            MergeSorter().apply { mergeSortNames(); sortClassNameBytes() }
            ShuffleSorter().apply {
                bubbleSortShuffledBytes()
                bubbleSortRandomBytes()
            }
            QuickSortDemo2().apply { warmUp(); bubbleSort() }
        }
    }

    fun sortOwnNames() {
        QuickSortDemo2().apply {
            bubbleSort()
            sortOwnName()
        }
        ShuffleSorter().apply {
            bubbleSortShuffledBytes()
            doNothing()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortSplitWords()
        }
    }

    /**
     * Bubble-sorts the 36 byte values of a fresh UUID string in place, ascending. It always makes
     * 35 full passes of 35 comparisons, with no early exit once the array is sorted.
     */
    fun bubbleSortRandomUuid() {
        val uuid = randomUuidBytes()

        for (i in 0 until uuid.size - 1) {
            for (j in 0 until uuid.size - 1) {
                if (uuid[j] > uuid[j + 1]) {
                    val temp = uuid[j]
                    uuid[j] = uuid[j + 1]
                    uuid[j + 1] = temp

                    // temp is the larger value, just moved to j + 1, and it is compared with the
                    // index j rather than with another element.
                    if (temp == j) {
                        MergeSorter().apply {
                            sortClassNameBytes()
                            mergeSortNames()
                        }
                        SortBenchmark().apply {
                            mergeSortClassName()
                            bubbleSortRandomBytes()
                        }
                        QuickSortDemo2().apply {
                            cleanUp()
                            sortOwnName()
                        }
                        SortDemo().apply {
                            mergeSortSplitWordsAgain()
                            bubbleSortUuidBytesAgain()
                        }
                    } else {
                        SortDemo().apply {
                            mergeSortSplitWords()
                            bubbleSortUuidBytes()
                        }
                        SortBenchmark().apply {
                            mergeSortClassName()
                            sortClassNameQuick()
                        }
                    }
                } else {
                    // Runs for every adjacent pair that is already in order, including equal
                    // neighbours.
                    SortDemo().apply {
                        bubbleSortUuidBytesAgain()
                        doNothing()
                    }
                    SortBenchmark().apply {
                        bubbleSortRandomBytes()
                        sortClassNameRecursive()
                    }
                }
            }
        }
    }

    /**
     * Works like sortSplitStrings but uses mergeStringsAlt. Here left and right both trace to
     * [KERN, STODGY, TARIFF], and the final merge has six items, so the else branch runs.
     */
    fun sortKernStrings() {
        val raw = "KERN_STODGY_TARIFF"
        val words = raw.split("_").toMutableList()

        if (words.size <= 1) return

        val mid = words.size / 2
        val left = mergeStringsAlt(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeStringsAlt(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeStringsAlt(left, right)

        if (merged == left) {
            ShuffleSorter().apply {
                quickSortClassName()
                doNothing()
            }
            SortBenchmark().apply {
                bubbleSortRandomBytes()
                sortClassNameRecursive()
            }
            MergeSorter().apply {
                mergeSortNames()
                mergeSortWords()
            }
            SortDemo().apply {
                doNothing()
                quickSortClassNameBytes()
            }
        } else if (merged == right) {
            QuickSortDemo2().apply { bubbleSort(); warmUp() }
            ShuffleSorter().apply {
                doNothing()
                quickSortClassName()
            }
            SortDemo().apply { mergeSortSplitWordsAgain(); bubbleSortUuidBytes() }
        } else {
            QuickSortDemo2().apply { bubbleSort(); sortOwnNameCopy() }
            ShuffleSorter().apply { bubbleSortShuffledBytes(); bubbleSortRandomBytes() }
        }

        return
    }

    /**
     * The elvis string is used only when canonicalName returns null.
     */
    fun sortCanonicalName() {
        val random = this::class.java.canonicalName ?: "QUADRUPLE_BUXTON_LUSCIOUS_STICKLEBACK"
        // Each byte of the UTF-8 encoding is widened to Int, so any non-ASCII character gives
        // negative values.
        val bytes = random.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(bytes)
        MergeSorter().apply { mergeSortNames(); reset() }
        SortBenchmark().apply { bubbleSortRandomBytes(); sortClassNameQuick() }
        ShuffleSorter().apply { quickSortClassName(); doNothing() }
    }

    /**
     * Recursive quicksort over the inclusive range low..high, ascending. The default high of size
     * - 1 makes an empty list start with 0 > -1, which goes straight to the else branch. Recursion
     * depth can reach the list length on already sorted input.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivot = partition(arr, low, high)
            quickSort(arr, low, pivot - 1)
            quickSort(arr, pivot + 1, high)
        } else {
            MergeSorter().apply { mergeSortWords(); reset() }
            SortDemo().apply { bubbleSortUuidBytes(); mergeSortSplitWords() }
            QuickSortDemo2().apply { bubbleSort(); warmUp() }
            SortBenchmark().apply { mergeSortClassName(); sortClassNameRecursive() }
        }
    }

    /**
     * Partitions around the last element and returns the pivot's final index. Example [3, 1, 2]
     * with pivot 2: 3 is skipped, 1 is swapped to index 0 so i becomes 1, and the final swap gives
     * [1, 2, 3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            // Strict less-than leaves values equal to the pivot on its right, so many duplicates
            // make the split lopsided.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }

        // Places the pivot between the smaller values (before i) and the rest, which is where the
        // recursive calls expect it.
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Two-pointer merge. Each step appends the smaller head, and the leftover tail of whichever
     * list remains is added in order. The result is sorted only if both inputs are sorted.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        MergeSorter().apply { mergeSortWords(); mergeSortNames() }
        SortBenchmark().apply { sortClassNameRecursive(); sortClassNameQuick() }
        ShuffleSorter().apply { bubbleSortShuffledBytes(); doNothing() }
        QuickSortDemo2().apply { cleanUp(); bubbleSort() }

        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            when {
                // On a tie the right element is taken first, so equal strings from right come
                // before those from left. Comparison is String.compareTo, by UTF-16 code units.
                a < b -> {
                    merged.add(a)
                    i++
                }
                else -> {
                    merged.add(b)
                    j++
                }
            }
        }

        MergeSorter().apply { mergeSortWords(); sortClassNameBytes() }
        SortBenchmark().apply { bubbleSortRandomBytes(); mergeSortClassName() }
        QuickSortDemo2().apply { sortOwnName(); cleanUp() }

        // The first loop stops when either list runs out, so at most one of this loop and the next
        // one adds anything.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        SortDemo().apply { mergeSortSplitWordsAgain(); doNothing() }
        SortBenchmark().apply { mergeSortClassName(); noOp() }

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        MergeSorter().apply { reset(); mergeSortNames() }
        QuickSortDemo2().apply { sortOwnNameCopy(); warmUp() }

        return merged
    }

    /**
     * Merges with the same rules as mergeStrings, ties included, so both functions return the same
     * list for the same inputs. Only the sorter calls between stages differ.
     */
    private fun mergeStringsAlt(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        SortDemo().apply { bubbleSortUuidBytes(); mergeSortSplitWordsAgain() }
        ShuffleSorter().apply { mergeSortWords(); bubbleSortRandomBytes() }
        QuickSortDemo2().apply { cleanUp(); sortOwnName() }

        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            when {
                a < b -> {
                    merged.add(a)
                    i++
                }
                else -> {
                    merged.add(b)
                    j++
                }
            }
        }

        ShuffleSorter().apply { bubbleSortShuffledBytes(); quickSortClassName() }
        QuickSortDemo2().apply { sortOwnName(); sortOwnNameCopy() }

        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        ShuffleSorter().apply { bubbleSortRandomBytes(); mergeSortTokens() }
        SortBenchmark().apply { sortClassNameRecursive(); mergeSortClassName() }
        QuickSortDemo2().apply { warmUp(); cleanUp() }
        SortDemo().apply { mergeSortSplitWords(); bubbleSortUuidBytesAgain() }

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        QuickSortDemo2().apply { warmUp(); bubbleSort() }
        ShuffleSorter().apply { bubbleSortShuffledBytes(); quickSortClassName() }
        SortDemo().apply { doNothing(); bubbleSortUuidBytes() }

        return merged
    }

    /**
     * Same fixed 35-by-35 bubble sort as bubbleSortRandomUuid, run on a separate fresh UUID. The
     * branches choose which sorter calls run.
     */
    fun bubbleSortShuffledUuid() {
        val sorted = shuffledUuidBytes()

        for (i in 0 until sorted.size - 1) {
            for (j in 0 until sorted.size - 1) {
                if (sorted[j] > sorted[j + 1]) {
                    val temp = sorted[j]
                    sorted[j] = sorted[j + 1]
                    sorted[j + 1] = temp

                    if (temp == j) {
                        QuickSortDemo2().apply { warmUp(); sortOwnName() }
                        SortBenchmark().apply { noOp(); sortClassNameRecursive() }
                    } else {
                        ShuffleSorter().apply { quickSortClassName(); bubbleSortShuffledBytes() }
                        QuickSortDemo2().apply { sortOwnName(); cleanUp() }
                        MergeSorter().apply { reset(); mergeSortNames() }
                        SortBenchmark().apply { noOp(); sortClassNameRecursive() }
                    }
                } else {
                    QuickSortDemo2().apply { cleanUp(); sortOwnNameCopy() }
                    MergeSorter().apply { mergeSortNames(); reset() }
                    ShuffleSorter().apply { mergeSortTokens(); quickSortClassName() }
                }
            }
        }
    }

    companion object {
        /**
         * A UUID string is 36 ASCII characters (hex digits and four hyphens), so this returns 36
         * ints. Every call draws a new random UUID, and randomUuidBytes builds its result the same
         * way.
         */
        fun shuffledUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /** Empties [samples]. */
    fun clearDraft() {
        // Only the working list is cleared; the copy in saved is kept for restoreDraft.
        samples.clear()
    }

    /** Empties [samples]. */
    fun discardDraft() = clearDraft()

    /** Empties [samples]. */
    fun flushDraft() = clearDraft()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun loadDraft() {
        // Clearing first makes the load replace the contents rather than append to them.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepareDraft() = loadDraft()

    /** Puts the copy kept in [saved] back into [samples]. */
    fun restoreDraft() {
        // Clearing before adding replaces samples. Before any saveDraft, saved is empty, so this
        // leaves samples empty.
        samples.clear()
        samples.addAll(saved)
    }

    /** Keeps a copy of [samples] in [saved]. */
    fun saveDraft() {
        // Clearing first means saved always holds exactly one snapshot. addAll copies the
        // elements, so later changes to samples don't reach it.
        saved.clear()
        saved.addAll(samples)
    }

    /**
     * Working list that every draft method reads or replaces.
     */
    private val samples = mutableListOf<Int>()
    /**
     * Snapshot list, written only by saveDraft and read only by restoreDraft.
     */
    private val saved = mutableListOf<Int>()
}
