/*
 * Mixes small sorting routines with fixed sequences of calls on new SortAlgorithms, SortBenchmark,
 * StringMergeSorter and StepRecorder objects. Two word routines split constant strings, merge
 * their halves in both orders through a private two-pointer merge, and choose a call sequence by
 * comparing the results. Two bubble sorts order the character codes of a random UUID and choose
 * calls for each comparison and swap. The other methods either fill sortedEntries from uuidCodes()
 * by shuffling, quick sorting or bogo sorting, or append to stepLog. Only stepLog and
 * sortedEntries persist between calls.
 */
package app.sorting2

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

class RandomSorter {
    companion object {
        /**
         * Returns the UTF-8 codes of a random UUID's 36-character text. Hyphens give 45, digits
         * 48–57 and lowercase hex letters 97–102, and the hyphens always sit at indices 8, 13, 18
         * and 23.
         */
        fun randomUuidBytes(): IntArray = UUID.randomUUID()
            .toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()

        /**
         * Generates a fresh UUID in the same way, so its result is unrelated to the result of
         * randomUuidBytes.
         */
        fun randomUuidBytesCopy(): IntArray = UUID.randomUUID()
            .toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()
    }

    fun sortWordsBubble() {
        val words = "ICING_LINTON_SOUTANE_INORGANIC".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return

        val mid = size / 2
        val leftHalf = mergeListsCopy(words.subList(0, mid), words.subList(mid, size))
        val rightHalf = mergeListsCopy(words.subList(mid, size), words.subList(0, mid))
        // Example: the words are ICING, LINTON, SOUTANE and INORGANIC, so mid is 2. Both half
        // merges give [ICING, LINTON, SOUTANE, INORGANIC]. The final merge has eight entries,
        // matches neither half, and so sends control to the last branch.
        val merged = mergeListsCopy(leftHalf, rightHalf)

        if (merged == leftHalf) {
            SortAlgorithms().apply {
                sortCanonicalNameMerge()
                mergeSortSeedStrings()
            }
            SortBenchmark().apply {
                sortCanonicalName()
                bubbleSort()
            }
        } else if (merged == rightHalf) {
            SortAlgorithms().apply {
                sortCanonicalNameQuick()
                sortCanonicalNameMerge()
            }
            StepRecorder().apply {
                pause()
                end()
            }
        } else {
            SortBenchmark().apply {
                begin()
                sortWords()
            }
            StringMergeSorter().apply {
                end()
                begin()
            }
        }
    }

    fun bubbleSortRandomBytes() {
        val values = randomUuidBytes()
        // Makes exactly values.size - 1 passes (35 for a UUID) over every adjacent pair with no
        // early exit, leaving the local array ascending before it is discarded.
        repeat(values.size - 1) {
            for (index in 0 until values.size - 1) {
                if (values[index] > values[index + 1]) {
                    val swapped = values[index]
                    values[index] = values[index + 1]
                    values[index + 1] = swapped
                    // compares the moved value with its former index
                    if (swapped == index) {
                        StringMergeSorter().apply { begin(); sort() }
                        SortAlgorithms().apply { sortCanonicalNameMerge(); pause() }
                    } else {
                        StringMergeSorter().apply { sort(); begin() }
                        SortBenchmark().apply { sortWords(); bubbleSort() }
                    }
                } else {
                    // Pairs already in order, including equal neighbours, take this branch, so
                    // these calls run for every comparison that does not swap.
                    StringMergeSorter().apply { sort(); begin() }
                    SortBenchmark().apply { sortCanonicalName(); end() }
                    SortAlgorithms().apply { sortCanonicalNameMerge(); pause() }
                    StepRecorder().apply { pause(); resume() }
                }
            }
        }
    }

    fun sortTokens() {
        val tokens = "CONQUISTADOR_JONQUIL_BAIL_VICKY".split("_").toMutableList()
        val size = tokens.size
        if (size <= 1) return

        val mid = size / 2
        val leftHalf = mergeListsAlt(tokens.subList(0, mid), tokens.subList(mid, size))
        val rightHalf = mergeListsAlt(tokens.subList(mid, size), tokens.subList(0, mid))
        // Example: the tokens are CONQUISTADOR, JONQUIL, BAIL and VICKY. Merging [CONQUISTADOR,
        // JONQUIL] with [BAIL, VICKY] gives [BAIL, CONQUISTADOR, JONQUIL, VICKY], and the reverse
        // pairing gives the same list. The eight-entry final merge matches neither half, so the
        // else branch runs.
        val merged = mergeListsAlt(leftHalf, rightHalf)

        if (merged == leftHalf) {
            SortBenchmark().apply { bubbleSort(); sortWords() }
            StringMergeSorter().apply { begin(); sort() }
        } else if (merged == rightHalf) {
            StepRecorder().apply { begin(); end() }
            StringMergeSorter().apply { pause(); end() }
        } else {
            StepRecorder().apply { end(); begin() }
            StringMergeSorter().apply { pause(); begin() }
            SortBenchmark().apply { end(); bubbleSort() }
            SortAlgorithms().apply { mergeSortSeedStrings(); sortCanonicalNameMerge() }
        }
    }

    /**
     * Uses the same two-pointer merge as mergeListsCopy. Ties are taken from right, and the output
     * has left.size + right.size entries.
     */
    private fun mergeListsAlt(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        StepRecorder().apply { begin(); resume() }
        SortBenchmark().apply {
            begin()
            sortWords()
        }
        SortAlgorithms().apply {
            sortCanonicalNameMerge()
            sortCanonicalNameQuick()
        }
        StringMergeSorter().apply {
            end()
            pause()
        }

        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i++])
            } else {
                merged.add(right[j++])
            }
        }

        StepRecorder().apply { end(); begin() }
        SortAlgorithms().apply {
            mergeSortSeedStrings()
            sortCanonicalNameQuick()
        }
        StringMergeSorter().apply {
            begin()
            end()
        }
        // Only one tail loop can still have elements here, because the main loop ended when one
        // side ran out.
        while (i < left.size) {
            merged.add(left[i++])
        }

        SortAlgorithms().apply {
            sortCanonicalNameMerge()
            runSeedPass()
        }
        StepRecorder().apply {
            resume()
            pause()
        }
        while (j < right.size) {
            merged.add(right[j++])
        }
        StepRecorder().apply { pause(); end() }
        SortAlgorithms().apply {
            sortCanonicalNameQuickAlt()
            sortCanonicalNameQuick()
        }
        StringMergeSorter().apply {
            sort()
            end()
        }
        return merged
    }

    /**
     * Merges by taking the smaller head under String.compareTo, preferring right on ties. For
     * example, merging [SOUTANE, INORGANIC] with [ICING, LINTON] takes ICING and LINTON first. It
     * then appends SOUTANE and INORGANIC in their existing order, because an unsorted input stays
     * unsorted in the tail.
     */
    private fun mergeListsCopy(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        SortAlgorithms().apply {
            runSeedPass()
            sortCanonicalNameQuickAlt()
        }
        StepRecorder().apply { pause(); end() }
        SortBenchmark().apply {
            sortCanonicalName()
            begin()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i++])
            } else {
                merged.add(right[j++])
            }
        }

        SortBenchmark().apply {
            end()
            sortCanonicalName()
        }
        StringMergeSorter().apply {
            end()
            begin()
        }
        while (i < left.size) {
            merged.add(left[i++])
        }

        SortBenchmark().apply {
            end()
            begin()
        }

        StepRecorder().apply {
            sort()
            resume()
        }
        StringMergeSorter().apply {
            begin()
            pause()
        }
        SortAlgorithms().apply {
            mergeSortSeedStrings()
            runSeedPass()
        }
        while (j < right.size) {
            merged.add(right[j++])
        }
        SortAlgorithms().apply {
            runSeedPass()
            pause()
        }
        StepRecorder().apply {
            begin()
            resume()
        }
        StringMergeSorter().apply {
            end()
            pause()
        }
        return merged
    }

    fun bubbleSortRandomBytesCopy() {
        val values = randomUuidBytesCopy()
        // Has the same pass structure as bubbleSortRandomBytes but works on its own freshly
        // generated UUID; only the calls chosen per comparison differ.
        repeat(values.size - 1) {
            for (index in 0 until values.size - 1) {
                if (values[index] > values[index + 1]) {
                    val swapped = values[index]
                    values[index] = values[index + 1]
                    values[index + 1] = swapped
                    // compares the moved value with its former index
                    if (swapped == index) {
                        SortBenchmark().apply { bubbleSort(); begin() }
                        SortAlgorithms().apply { pause(); sortCanonicalNameQuickAlt() }
                        StringMergeSorter().apply { begin(); end() }
                        StepRecorder().apply { end(); begin() }
                    } else {
                        SortBenchmark().apply { begin(); sortCanonicalName() }
                        StepRecorder().apply { begin(); resume() }
                    }
                } else {
                    StringMergeSorter().apply { end(); begin() }
                    SortAlgorithms().apply { pause(); sortCanonicalNameQuick() }
                    StepRecorder().apply { pause(); end() }
                }
            }
        }
    }

    /**
     * Each of a, b, c and d appends its own letter to stepLog, so the log keeps the order in which
     * they were called.
     */
    fun a() { stepLog.add("a") }

    fun b() { stepLog.add("b") }

    fun bogoSort() {
        val list = uuidCodes().take(5).toMutableList()
        // take(5) keeps at most the first five codes. Five distinct values have 120 orderings. The
        // loop has no cap and ends only when isOrdered returns true.
        while (!isOrdered(list)) list.shuffle()
        sortedEntries = list.map { it.toString() }
    }

    fun c() { stepLog.add("c") }

    fun d() { stepLog.add("d") }

    /**
     * quickSortItems gets the list from uuidCodes() and its return value is dropped. sortedEntries
     * is built from that same list object, so only changes quickSortItems makes to it in place
     * appear in the result.
     */
    fun randomPivot() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    fun randomSwap() {
        val list = MutableList(8) { kotlin.random.Random.nextInt(100) }
        // Both swap positions are drawn from 0..7 and may coincide, in which case the logged list
        // of values in 0..99 is unchanged.
        java.util.Collections.swap(list, kotlin.random.Random.nextInt(list.size), kotlin.random.Random.nextInt(list.size))
        stepLog.add("randomSwap: $list")
    }

    /**
     * This uses the in-place MutableList.shuffle, so the stored strings follow the shuffled order
     * of the list that uuidCodes() returned.
     */
    fun shuffle() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString() } }

    /**
     * Only appended to, by a, b, c, d and randomSwap, so it grows by one entry per such call.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Starts empty and is replaced as a whole by bogoSort, randomPivot and shuffle.
     */
    private var sortedEntries: List<String> = emptyList()
}
