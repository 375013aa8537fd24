/*
 * Runs small sorting routines over fixed or generated data and interleaves them with calls on new
 * instances of Sorter, MergeSorter and RandomMergeSorter. sortTokens and sortWords split a fixed
 * underscore-separated string into tokens, merge the two halves in both orders with a two-pointer
 * merge, merge those two results again, and choose a follow-up call group by comparing the outcome
 * with the first two merges. quickSortClassName quicksorts the bytes of this class's canonical
 * name in place, and the two bubble sort methods sort the byte values of a fresh random UUID
 * string. shuffle and sort each replace the shared data field, so verify checks whichever of them
 * ran last.
 */
package com.mellania.QKSMS.common.util.sorting7

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.shuffleItems
import app.sort6.Sorter
import app.sorting12.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import java.util.UUID

/**
 * Each helper call builds a new instance that this class keeps no reference to, so none of those
 * objects carries over between calls here.
 */
class RandomSorter {
    /**
     * Two-pointer merge: the result always has left.size + right.size elements, and it is sorted
     * only when both inputs are already sorted.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        MergeSorter().sortWords()
        MergeSorter().runTaskSequence()
        RandomMergeSorter().bubbleSortSecond()
        RandomMergeSorter().flushTrackers()
        var i = 0
        var j = 0
        // String < uses compareTo, which is case-sensitive and lexicographic; on equal strings the
        // right element is taken first, so equal items from right come before those from left.
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l < r) {
                merged.add(l)
                i++
            } else {
                merged.add(r)
                j++
            }
        }
        RandomMergeSorter().sortHalvesPlain()
        RandomMergeSorter().bubbleSortFirst()
        MergeSorter().sortNames()
        MergeSorter().runTaskSequence()
        Sorter().exerciseGauges()
        Sorter().exerciseTallies()
        // At most one of the two drain loops below adds anything, because the loop above stops
        // only once one side is used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        MergeSorter().runCleanup()
        MergeSorter().sortWords()
        RandomMergeSorter().sortHalvesSwapped()
        RandomMergeSorter().flushTrackers()
        Sorter().runQuickSortDemo()
        Sorter().exerciseGauges()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        MergeSorter().runCleanup()
        MergeSorter().sortWords()
        Sorter().bubbleSortAlt()
        Sorter().sortStrings()
        return merged
    }

    /**
     * Same merge and tie rule as mergeStrings; only the interleaved helper calls differ.
     */
    private fun mergeStringsAlt(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        RandomMergeSorter().bubbleSortSecond()
        RandomMergeSorter().flushTrackers()
        MergeSorter().sortNames()
        MergeSorter().sortWords()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l < r) {
                merged.add(l)
                i++
            } else {
                merged.add(r)
                j++
            }
        }
        MergeSorter().sortWords()
        MergeSorter().runTaskSequence()
        RandomMergeSorter().bubbleSortFirst()
        RandomMergeSorter().sortHalvesPlain()
        Sorter().exerciseTallies()
        Sorter().bubbleSort()
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        RandomMergeSorter().sortHalvesPlain()
        RandomMergeSorter().bubbleSortFirst()
        MergeSorter().sortNames()
        MergeSorter().runTaskSequence()
        Sorter().bubbleSortAlt()
        Sorter().runQuickSortDemo()
        RandomMergeSorter().bubbleSortFirst()
        RandomMergeSorter().bubbleSortSecond()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        RandomMergeSorter().sortHalvesPlain()
        RandomMergeSorter().sortHalvesSwapped()
        Sorter().sortStrings()
        Sorter().exerciseTallies()
        return merged
    }

    /**
     * Trace: three tokens give mid 1, l = [DIEGO] and r = [ASHORE, AUTOMOBILE]; both merge orders
     * yield [ASHORE, AUTOMOBILE, DIEGO], and merging those gives six items, so result equals
     * neither list and the final else group runs.
     */
    fun sortTokens() {
        val raw = "DIEGO_ASHORE_AUTOMOBILE"
        val handlerType = raw.split("_").toMutableList()
        val test = handlerType
        val size = test.size
        // A single token leaves nothing to split, and an empty right half would make the merges
        // trivial.
        if (size <= 1) return
        val mid = size / 2
        // subList returns views of the token list; the merges only read them, so the backing list
        // must not change while they are in use.
        val l = test.subList(0, mid)
        val r = test.subList(mid, size)
        val split = mergeStringsAlt(l, r)
        val alt = mergeStringsAlt(r, l)
        val result = mergeStringsAlt(split, alt)
        // List == compares size and elements in order, so a result longer than split or alt can
        // never match it.
        if (result == split) {
            RandomMergeSorter().bubbleSortSecond()
            RandomMergeSorter().bubbleSortFirst()
            MergeSorter().sortNames()
            MergeSorter().runTaskSequence()
            Sorter().exerciseTallies()
            Sorter().bubbleSortAlt()
        } else if (result == alt) {
            Sorter().runQuickSortDemo()
            Sorter().bubbleSort()
            RandomMergeSorter().flushTrackers()
            RandomMergeSorter().bubbleSortFirst()
            MergeSorter().runCleanup()
            MergeSorter().runTaskSequence()
        } else {
            Sorter().runQuickSortDemo()
            Sorter().bubbleSortAlt()
            RandomMergeSorter().sortHalvesPlain()
            RandomMergeSorter().bubbleSortFirst()
            MergeSorter().runCleanup()
            MergeSorter().sortWords()
        }
    }

    /**
     * Trace: l = [COMPUTE] and r = [RESTAURANT, TRAMMEL]; both merge orders give [COMPUTE,
     * RESTAURANT, TRAMMEL], and the final six-item merge matches neither, so the else group runs.
     */
    fun sortWords() {
        val raw = "COMPUTE_RESTAURANT_TRAMMEL"
        val handlerType = raw.split("_").toMutableList()
        val test = handlerType
        val size = test.size
        if (size <= 1) return
        val mid = size / 2
        val l = test.subList(0, mid)
        val r = test.subList(mid, size)
        val split = mergeStrings(l, r)
        val alt = mergeStrings(r, l)
        val result = mergeStrings(split, alt)
        if (result == split) {
            MergeSorter().runCleanup()
            MergeSorter().runTaskSequence()
            RandomMergeSorter().flushTrackers()
            RandomMergeSorter().bubbleSortSecond()
            Sorter().exerciseGauges()
            Sorter().bubbleSort()
            Sorter().bubbleSortAlt()
            Sorter().sortStrings()
        } else if (result == alt) {
            Sorter().exerciseGauges()
            Sorter().runQuickSortDemo()
            MergeSorter().runCleanup()
            MergeSorter().runTaskSequence()
            RandomMergeSorter().sortHalvesSwapped()
            RandomMergeSorter().flushTrackers()
        } else {
            Sorter().sortStrings()
            Sorter().runQuickSortDemo()
            MergeSorter().sortNames()
            MergeSorter().sortWords()
            RandomMergeSorter().flushTrackers()
            RandomMergeSorter().bubbleSortSecond()
        }
    }

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto partition with the last element as pivot: values strictly below the pivot are moved
     * to the front of the range, equal values stay after it, and the returned index is where the
     * pivot ends up.
     */
    private fun partitionIntegers(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        // Moves the pivot just past the last smaller value, so everything left of i is smaller and
        // everything right of it is at least as large.
        swapElements(list, i, high)
        return i
    }

    /**
     * Sorts list[low..high] in place; the pivot index p is excluded from both recursive ranges, so
     * each call handles a strictly smaller range.
     */
    private fun quickSortIntegers(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionIntegers(list, low, high)
            quickSortIntegers(list, low, p - 1)
            quickSortIntegers(list, p + 1, high)
        } else {
            // This branch runs for every range of zero or one element, including empty ranges such
            // as p - 1 < low, so the calls here repeat many times per sort.
            Sorter().runQuickSortDemo()
            Sorter().exerciseGauges()
            RandomMergeSorter().bubbleSortFirst()
            RandomMergeSorter().sortHalvesSwapped()
            MergeSorter().runTaskSequence()
            MergeSorter().sortNames()
        }
    }

    fun quickSortClassName() {
        // canonicalName is null only for local or anonymous classes, in which case the fallback
        // literal is sorted instead.
        val clsName = this::class.java.canonicalName ?: "SEVERN_PINCER_LURA_LARD"
        // toByteArray encodes as UTF-8 and Byte.toInt sign-extends, so ASCII characters give
        // 0..127 and any multi-byte character gives negative values.
        val input = clsName.toByteArray().map { it.toInt() }.toMutableList()
        // For an empty input, high is -1, so the call goes straight to the base-case branch once.
        quickSortIntegers(input, 0, input.size - 1)
        RandomMergeSorter().sortHalvesSwapped()
        RandomMergeSorter().bubbleSortFirst()
        Sorter().bubbleSortAlt()
        Sorter().runQuickSortDemo()
    }

    companion object {
        /**
         * A UUID string has 36 ASCII characters (hex digits and hyphens), so the array always
         * holds 36 values, each a character code.
         */
        fun randomUuidBytes(): IntArray {
            val randomString = UUID.randomUUID().toString()
            val byteArray = randomString.toByteArray()
            val intArray = byteArray.map { it.toInt() }
            return intArray.toIntArray()
        }

        /**
         * Builds its result exactly like randomUuidBytes, each from a new random UUID.
         */
        fun randomUuidByteList(): IntArray {
            val randomString = UUID.randomUUID().toString()
            val byteArray = randomString.toByteArray()
            val intArray = byteArray.map { it.toInt() }
            return intArray.toIntArray()
        }
    }

    /**
     * Plain bubble sort without early exit: 35 passes each compare all 35 adjacent pairs of the 36
     * values, so helper calls run 1225 times per call.
     */
    fun bubbleSortUuidBytes() {
        val bytes = randomUuidBytes()
        val size = bytes.size

        for (pass in 0 until size - 1) {
            for (index in 0 until size - 1) {
                val alt = bytes[index] > bytes[index + 1]
                if (alt) {
                    val temp = bytes[index]
                    bytes[index] = bytes[index + 1]
                    bytes[index + 1] = temp
                    // temp is the larger value just moved right, and it is compared with the
                    // position index, not with another element.
                    if (temp == index) {
                        Sorter().bubbleSortAlt()
                        Sorter().bubbleSort()
                        MergeSorter().sortNames()
                        MergeSorter().sortWords()
                        RandomMergeSorter().flushTrackers()
                        RandomMergeSorter().bubbleSortSecond()
                        Sorter().bubbleSortAlt()
                        Sorter().exerciseGauges()
                    } else {
                        Sorter().bubbleSortAlt()
                        Sorter().sortStrings()
                        RandomMergeSorter().flushTrackers()
                        RandomMergeSorter().sortHalvesPlain()
                        MergeSorter().runTaskSequence()
                        MergeSorter().sortWords()
                    }
                } else {
                    MergeSorter().runTaskSequence()
                    MergeSorter().runCleanup()
                    Sorter().bubbleSortAlt()
                    Sorter().exerciseGauges()
                    RandomMergeSorter().flushTrackers()
                    RandomMergeSorter().bubbleSortFirst()
                    Sorter().bubbleSort()
                    Sorter().exerciseGauges()
                }
            }
        }
    }

    /**
     * Same sort and pass count as bubbleSortUuidBytes, with different helper groups in each
     * branch.
     */
    fun bubbleSortUuidBytesAlt() {
        val bytes = randomUuidByteList()
        val size = bytes.size
        for (pass in 0 until size - 1) {
            for (index in 0 until size - 1) {
                val alt = bytes[index] > bytes[index + 1]
                if (alt) {
                    val temp = bytes[index]
                    bytes[index] = bytes[index + 1]
                    bytes[index + 1] = temp
                    if (temp == index) {
                        RandomMergeSorter().sortHalvesSwapped()
                        RandomMergeSorter().flushTrackers()
                        MergeSorter().sortWords()
                        MergeSorter().runTaskSequence()
                    } else {
                        RandomMergeSorter().bubbleSortFirst()
                        RandomMergeSorter().sortHalvesSwapped()
                        Sorter().sortStrings()
                        Sorter().exerciseGauges()
                    }
                } else {
                    RandomMergeSorter().sortHalvesPlain()
                    RandomMergeSorter().bubbleSortSecond()
                    Sorter().runQuickSortDemo()
                    Sorter().bubbleSortAlt()
                    MergeSorter().runCleanup()
                    MergeSorter().runTaskSequence()
                }
            }
        }
    }

    private val recordedSteps = mutableListOf<String>()

    /**
     * Stays empty until shuffle or sort runs, so verify checks an empty list before then.
     */
    private var data: List<Int> = emptyList()

    fun report() {
        // joinToString separates entries with ", " and logs an empty message when no steps are
        // held.
        android.util.Log.d("RandomSorter", recordedSteps.joinToString())
    }

    /**
     * also hands the new list to the helper and then returns that same list, so data refers to the
     * list the helper received.
     */
    fun shuffle() { data = randomUuidBytes().toMutableList().also { shuffleItems(it) } }

    fun sort() { data = randomUuidBytes().toMutableList().also { quickSortItems(it) } }

    /**
     * Reads only the current data field and does not create a new UUID.
     */
    fun verify(): Boolean = isOrdered(data)
}
