/*
 * Runs a set of sorting experiments: a hand-written merge over four fixed words, full bubble sorts
 * over the character bytes of freshly generated random UUID strings, a counting sort over random
 * numbers, and thin wrappers that hand a shared integer list or a UUID-derived string list to the
 * sort routines imported from the common util package. Inside and between these steps the code
 * creates short-lived SortHelper, SortAlgorithms and UuidSorter objects and calls fixed sequences
 * of their methods, so an experiment's control path mostly decides which call sequence runs. The
 * only state kept across calls is the private data list, which the wrapper methods fill from
 * uuidCodes when it is empty and then share. No method here needs another to have been called
 * first.
 */
package com.mellania.QKSMS.feature.settings

import app.sorting11.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID
import kotlin.random.Random
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.heapSortItems

class SortExperiments {
    /**
     * Splits the fixed string on underscores into four words, halves them, merges the halves both
     * ways round, then merges those two results; which group of helper calls runs depends on how
     * the final list compares with the intermediates.
     */
    fun mergeSortWords() {
        val words = "THRACE_SLANDEROUS_SPATTERDOCK_INFIDEL"
            .split("_")
            .toMutableList()

        // Guards against a split that yields one word or none; with the four words here control
        // falls through.
        if (words.size <= 1) {
            return
        }

        // For four words midIndex is 2, so left is [THRACE, SLANDEROUS] and right is [SPATTERDOCK,
        // INFIDEL]; both are subList views over words, not separate lists.
        val midIndex = words.size / 2
        val leftPartition = words.subList(0, midIndex)
        val rightPartition = words.subList(midIndex, words.size)

        // Neither half is sorted, so the merge does not give a sorted list: THRACE loses to
        // SPATTERDOCK and then to INFIDEL, the left leftovers follow, and the result is
        // [SPATTERDOCK, INFIDEL, THRACE, SLANDEROUS].
        val intermediateA = mergeLists(leftPartition, rightPartition)
        // With the halves swapped, SPATTERDOCK and INFIDEL each sort before THRACE, so this yields
        // the same four words in the same order as intermediateA.
        val intermediateB = mergeLists(rightPartition, leftPartition)
        // Equal heads go to the right list and duplicates are kept, so the result has eight
        // elements: [SPATTERDOCK, INFIDEL, SPATTERDOCK, INFIDEL, THRACE, SLANDEROUS, THRACE,
        // SLANDEROUS].
        val merged = mergeLists(intermediateA, intermediateB)

        // List equality compares sizes and then elements in order; merged has eight elements and
        // each intermediate has four, so both checks fail for this input and the final else branch
        // runs.
        if (merged == intermediateA) {
            val sortHelper = SortHelper()
            sortHelper.sortNameBytesReverse()
            sortHelper.runFirstPass()
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortFirstUuid()
            uuidSorter.bubbleSortSecondUuid()
        } else if (merged == intermediateB) {
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.sortCanonicalNameQuick()
            sortAlgorithms.sortCanonicalNameMerge()
            val uuidSorter = UuidSorter()
            uuidSorter.sortStrings()
            uuidSorter.bubbleSortSecondUuid()
        } else {
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.bubbleSortSeed()
            sortAlgorithms.sortCanonicalNameQuick()
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortFirstUuid()
            uuidSorter.bubbleSortSecondUuid()
            val sortHelper = SortHelper()
            sortHelper.runSecondPass()
            sortHelper.runThirdPass()
        }
    }

    // Merges two lists by repeatedly taking the smaller head element, then appends the leftovers
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        // Accepts any two lists, sorted or not, and returns a new list of size left.size +
        // right.size that holds every element of both.
        val result = mutableListOf<String>()

        // The helper-call blocks build their own objects and reference none of result, leftIndex,
        // rightIndex, left or right, so the merged order depends only on the two input lists.
        run {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortSecondUuid()
            uuidSorter.bubbleSortFirstUuid()
            val sortHelper = SortHelper()
            sortHelper.sortNameBytes()
            sortHelper.sortNameBytesReverse()
        }

        var leftIndex = 0
        var rightIndex = 0

        while (leftIndex < left.size && rightIndex < right.size) {
            val leftValue = left[leftIndex]
            val rightValue = right[rightIndex]
            // String.compareTo orders by UTF-16 code units, so uppercase letters sort before
            // lowercase; the strict < 0 means a tie takes the right element, so THRACE against
            // THRACE adds the right copy first.
            if (leftValue.compareTo(rightValue) < 0) {
                result.add(leftValue)
                leftIndex++
            } else {
                result.add(rightValue)
                rightIndex++
            }
        }

        run {
            val sortHelperA = SortHelper()
            sortHelperA.runThirdPass()
            sortHelperA.runSecondPass()
            val uuidSorterB = UuidSorter()
            uuidSorterB.bubbleSortSecondUuid()
            uuidSorterB.bubbleSortFirstUuid()
        }

        // At most one of the two tail loops adds anything, because the main loop ends only when
        // one side is used up; the other side's remainder is appended in its existing order.
        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }

        run {
            val uuidSorter3 = UuidSorter()
            uuidSorter3.sortStrings()
            uuidSorter3.bubbleSortFirstUuid()
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.sortCanonicalNameQuick()
            sortAlgorithms.mergeSortSeedStringsAlt()
            val sortHelper3 = SortHelper()
            sortHelper3.runFirstPass()
            sortHelper3.sortNameBytesReverse()
            val uuidSorter4 = UuidSorter()
            uuidSorter4.bubbleSortThirdUuid()
            uuidSorter4.sortStrings()
        }

        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }

        run {
            val uuidSorterP = UuidSorter()
            uuidSorterP.bubbleSortThirdUuid()
            uuidSorterP.bubbleSortSecondUuid()
            val sortAlgorithmsDelta = SortAlgorithms()
            sortAlgorithmsDelta.bubbleSortSeed()
            sortAlgorithmsDelta.mergeSortSeedStringsAlt()
            val sortHelperDelta = SortHelper()
            sortHelperDelta.runFirstPass()
            sortHelperDelta.runSecondPass()
            val sortHelperEpsilon = SortHelper()
            sortHelperEpsilon.runFirstPass()
            sortHelperEpsilon.sortNameBytesReverse()
        }

        return result
    }

    companion object {
        /**
         * UUID.toString gives 36 ASCII characters, 32 lowercase hex digits and 4 hyphens, so the
         * UTF-8 bytes from toByteArray become 36 values between 45 and 102.
         */
        fun uuidBytesFirst(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray()
            val list = mutableListOf<Int>()
            val end = uuid.size
            var index = 0
            while (index < end) {
                list.add(uuid[index].toInt())
                index++
            }
            return list.toIntArray()
        }

        /**
         * Builds the same kind of array as uuidBytesFirst, reading uuid.size on each check; every
         * call draws a new random UUID, so two calls almost never return equal arrays.
         */
        fun uuidBytesSecond(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray()
            val list = mutableListOf<Int>()
            var index = 0
            while (index < uuid.size) {
                list.add(uuid[index].toInt())
                index++
            }
            return list.toIntArray()
        }

        /**
         * Same conversion written as a for-in loop inside apply, which returns the filled list for
         * toIntArray.
         */
        fun uuidBytesThird(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray()
            val list = mutableListOf<Int>().apply {
                for (b in uuid) {
                    add(b.toInt())
                }
            }
            return list.toIntArray()
        }

        /**
         * Same conversion again, using an index loop inside apply.
         */
        fun uuidBytesFourth(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray()
            val list = mutableListOf<Int>().apply {
                var index = 0
                while (index < uuid.size) {
                    add(uuid[index].toInt())
                    index += 1
                }
            }
            return list.toIntArray()
        }
    }

    /**
     * Bubble sorts the byte values of one random UUID string into ascending order in a local array
     * and returns nothing. With 36 values both loops run 35 times with no early exit, so there are
     * 1225 comparisons, and each one runs exactly one of the three helper-call groups.
     */
    fun bubbleSortFourthUuid() {
        val array = uuidBytesThird()
        val n = array.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Swaps only when the left value is strictly larger, so equal bytes such as the
                // repeated hyphens keep their order.
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    // Picks the call group by whether the larger value, just moved to j + 1,
                    // equals the index j, which runs from 0 to 34 for 36 bytes.
                    if (temp == j) {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortThirdUuid()
                        uuidSorter.bubbleSortFirstUuid()
                        val sortAlgorithms = SortAlgorithms()
                        sortAlgorithms.mergeSortSeedStrings()
                        sortAlgorithms.mergeSortSeedStringsAlt()
                    } else {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortThirdUuid()
                        uuidSorter.bubbleSortFirstUuid()
                        val sortAlgorithms = SortAlgorithms()
                        sortAlgorithms.sortCanonicalNameQuickAlt()
                        sortAlgorithms.mergeSortSeedStringsAlt()
                    }
                } else {
                    // Runs when the pair is already in order, including equal neighbours.
                    val sortHelper = SortHelper()
                    sortHelper.runSecondPass()
                    sortHelper.sortNameBytesReverse()
                    val uuidSorter = UuidSorter()
                    uuidSorter.bubbleSortThirdUuid()
                    uuidSorter.sortStrings()
                    val sortAlgorithms = SortAlgorithms()
                    sortAlgorithms.mergeSortSeedStrings()
                    sortAlgorithms.sortCanonicalNameMerge()
                }
            }
        }
    }

    /**
     * Same sort and loop counts as bubbleSortFourthUuid, but over uuidBytesFirst and with
     * different helper calls in each branch.
     */
    fun bubbleSortFirstUuidBytes() {
        val array = uuidBytesFirst()
        val n = array.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    // Swap adjacent elements
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // Same value-against-index test as in bubbleSortFourthUuid, applied to the
                    // value now at j + 1.
                    if (temp == j) {
                        val uuidSorter = UuidSorter()
                        uuidSorter.sortStrings()
                        uuidSorter.bubbleSortSecondUuid()
                        val sortHelper = SortHelper()
                        sortHelper.runFirstPass()
                        sortHelper.sortNameBytes()
                    } else {
                        val sortHelper = SortHelper()
                        sortHelper.runThirdPass()
                        sortHelper.runFirstPass()
                        val uuidSorter = UuidSorter()
                        uuidSorter.sortStrings()
                        uuidSorter.bubbleSortSecondUuid()
                    }
                } else {
                    val sortHelper = SortHelper()
                    sortHelper.runFirstPass()
                    sortHelper.runThirdPass()
                    val sortAlgorithms = SortAlgorithms()
                    sortAlgorithms.sortCanonicalNameMerge()
                    sortAlgorithms.mergeSortSeedStrings()
                }
            }
        }
    }

    /**
     * Same pattern over uuidBytesFourth; the swap branch chooses its calls by the same temp == j
     * test.
     */
    fun bubbleSortSecondUuidBytes() {
        val array = uuidBytesFourth()
        val n = array.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    if (temp == j) {
                        val uuidSorter = UuidSorter()
                        uuidSorter.sortStrings()
                        uuidSorter.bubbleSortThirdUuid()
                        val sortAlgorithms = SortAlgorithms()
                        sortAlgorithms.sortCanonicalNameQuickAlt()
                        sortAlgorithms.sortCanonicalNameMerge()
                    } else {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortFirstUuid()
                        uuidSorter.sortStrings()
                        val sortHelper = SortHelper()
                        sortHelper.sortNameBytes()
                        sortHelper.runThirdPass()
                        val sortAlgorithms = SortAlgorithms()
                        sortAlgorithms.sortCanonicalNameMerge()
                        sortAlgorithms.bubbleSortSeed()
                    }
                } else {
                    val sortAlgorithms = SortAlgorithms()
                    sortAlgorithms.mergeSortSeedStrings()
                    sortAlgorithms.mergeSortSeedStringsAlt()
                    val sortHelper = SortHelper()
                    sortHelper.runThirdPass()
                    sortHelper.runSecondPass()
                    val uuidSorter = UuidSorter()
                    uuidSorter.sortStrings()
                    uuidSorter.bubbleSortThirdUuid()
                    val uuidSorter2 = UuidSorter()
                    uuidSorter2.bubbleSortSecondUuid()
                    uuidSorter2.sortStrings()
                }
            }
        }
    }

    /**
     * Same pattern over uuidBytesSecond; the in-order branch here runs the longest sequence, eight
     * calls on four fresh objects.
     */
    fun bubbleSortThirdUuidBytes() {
        val array = uuidBytesSecond()
        val n = array.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    if (temp == j) {
                        val sortHelper = SortHelper()
                        sortHelper.sortNameBytes()
                        sortHelper.runSecondPass()
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortThirdUuid()
                        uuidSorter.sortStrings()
                        val sortAlgorithms = SortAlgorithms()
                        sortAlgorithms.sortCanonicalNameMerge()
                        sortAlgorithms.bubbleSortSeed()
                    } else {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortThirdUuid()
                        uuidSorter.bubbleSortFirstUuid()
                        val sortAlgorithms = SortAlgorithms()
                        sortAlgorithms.mergeSortSeedStringsAlt()
                        sortAlgorithms.sortCanonicalNameMerge()
                        val sortHelper = SortHelper()
                        sortHelper.runFirstPass()
                        sortHelper.runSecondPass()
                        val sortAlgorithms2 = SortAlgorithms()
                        sortAlgorithms2.mergeSortSeedStringsAlt()
                        sortAlgorithms2.sortCanonicalNameMerge()
                    }
                } else {
                    val sortHelper = SortHelper()
                    sortHelper.runThirdPass()
                    sortHelper.sortNameBytesReverse()
                    val uuidSorter = UuidSorter()
                    uuidSorter.bubbleSortSecondUuid()
                    uuidSorter.sortStrings()
                    val sortAlgorithms = SortAlgorithms()
                    sortAlgorithms.mergeSortSeedStringsAlt()
                    sortAlgorithms.sortCanonicalNameMerge()
                    val sortHelper2 = SortHelper()
                    sortHelper2.runThirdPass()
                    sortHelper2.sortNameBytesReverse()
                }
            }
        }
    }

    /**
     * Runs one fixed sequence of eight helper calls on four fresh objects, with no input and no
     * branching.
     */
    fun runProbe() {
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortSecondUuid()
        uuidSorter.sortStrings()
        val sortHelper = SortHelper()
        sortHelper.runThirdPass()
        sortHelper.runSecondPass()
        val sortAlgorithms = SortAlgorithms()
        sortAlgorithms.bubbleSortSeed()
        sortAlgorithms.mergeSortSeedStringsAlt()
        val uuidSorter2 = UuidSorter()
        uuidSorter2.bubbleSortFirstUuid()
        uuidSorter2.sortStrings()
    }

    /**
     * Shared input for the wrapper methods below; each one fills it from uuidCodes only while it
     * is empty, so a call receives whatever contents the previous call left, and if uuidCodes
     * returns nothing the next call tries again.
     */
    private val data = mutableListOf<Int>()

    /**
     * apply returns the list itself, so the fill check runs first and the same list object then
     * goes to bubbleSortItems, whose result becomes this method's result.
     */
    fun bubbleSortFirstUuid() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * This alias and bubbleSortTrial forward straight to bubbleSortFirstUuid, so all three act on
     * the same data list.
     */
    fun bubbleSortThirdUuid() = bubbleSortFirstUuid()

    fun bubbleSortTrial() = bubbleSortFirstUuid()

    /**
     * Sorts twelve random values from 0 to 99 by counting how often each value occurs and
     * rewriting the list in ascending order; the list is local and the method returns nothing.
     */
    fun countingSortTrial() {
        val values = MutableList(12) { Random.nextInt(100) }
        // Needs one slot for each value up to the maximum, so a maximum of 87 gives 88 slots; the
        // ?: 0 matters only for an empty list, which cannot occur with twelve entries.
        val counts = IntArray((values.maxOrNull() ?: 0) + 1)
        for (x in values) counts[x]++
        var k = 0
        // Walks counts in index order and writes each value as many times as it was seen: values
        // [3, 1, 3] give counts [0, 1, 0, 2] and become [1, 3, 3]. k ends at 12 because the counts
        // add up to the list size.
        for (x in counts.indices) repeat(counts[x]) { values[k++] = x }
    }

    /**
     * Uses the same fill-if-empty step as bubbleSortFirstUuid, so the heap, insertion and shell
     * trials and runExperiment all work on the one shared data list.
     */
    fun heapSortTrial() = heapSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun insertionSortTrial() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Unlike the other wrappers, builds a new list on each call from the 36 characters of a new
     * UUID string, each as a one-character String, so data is neither read nor changed.
     */
    fun mergeSortTrial() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    /**
     * Same body as bubbleSortFirstUuid, written inline rather than delegated.
     */
    fun runExperiment() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun shellSortTrial() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })
}
