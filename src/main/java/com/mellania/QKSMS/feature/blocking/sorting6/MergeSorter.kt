/*
 * Merges sorted string lists with a two-pointer merge and bubble-sorts the character codes of
 * random UUIDs, with calls on new SortHelper, ListMergeSorter and RandomUuidSorter instances
 * placed between these steps. mergeSortWords splits a fixed phrase into words and merges its
 * halves in both orders through mergeSorted. It then merges the two runs and picks a helper
 * sequence by comparing the result with each run. Each bubble-sort method fills a local array from
 * a companion factory, so every call sorts a new random UUID. The only state is the steps list,
 * which traceCalls appends to.
 */
package com.mellania.QKSMS.feature.blocking.sorting6

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import java.util.UUID

class MergeSorter {

    /**
     * Expects both lists already sorted ascending and returns a new list of all left.size +
     * right.size items in ascending order, without changing either input. Unsorted inputs are
     * still copied in full, but not into sorted order.
     */
    private fun mergeSorted(
        left: List<String>,
        right: List<String>
    ): List<String> {
        val result = mutableListOf<String>()
        // The helper objects receive none of the three lists, so these calls and the ones below
        // cannot change what the merge returns.
        SortHelper().apply {
            runDemoSortAll()
            sortCanonicalNameMerge()
        }
        ListMergeSorter().apply {
            sortWordListThree()
            sortWordListFive()
        }
        RandomUuidSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }
        var i = 0
        var j = 0

        // Stops as soon as either list runs out. On equal items the else branch takes the right
        // one first: merging [D] with [D] takes right's D, then left's.
        while (i < left.size && j < right.size) {
            val leftItem = left[i]
            val rightItem = right[j]
            // String < uses compareTo, which orders by UTF-16 code units, so "TAMIL" < "DETENTION"
            // is false because 'T' comes after 'D'.
            if (leftItem < rightItem) {
                result.add(leftItem)
                i++
            } else {
                result.add(rightItem)
                j++
            }
        }

        SortHelper().apply {
            runDemoSortAll()
            sortStrings()
        }
        ListMergeSorter().apply {
            sortWordListOne()
            sortWordListTwo()
        }
        RandomUuidSorter().apply {
            quickSortUuid()
            sortClassNameBytes()
        }
        ListMergeSorter().apply {
            sortWordListThree()
            sortWordListFive()
        }
        // Only one of the two tail loops adds anything, because the first loop ended when the
        // other list ran out. The leftover items are already in order and are no smaller than
        // anything merged so far.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        ListMergeSorter().apply {
            sortWordListFour()
            sortWordListFive()
        }
        RandomUuidSorter().apply {
            emitReport()
            bubbleSortUuid()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        ListMergeSorter().apply {
            sortWordListFour()
            sortWordListThree()
        }
        RandomUuidSorter().apply {
            quickSortUuid()
            bubbleSortUuid()
        }
        SortHelper().apply {
            sortCanonicalNameQuick()
            runDemoSortAll()
        }

        return result
    }

    companion object {
        /**
         * Each call takes a new random UUID. Its 36-character text form is all ASCII, so UTF-8
         * gives one positive byte per character and the array has 36 entries.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8)
                .map { byte -> byte.toInt() }
                .toIntArray()
        }

        /**
         * Builds its array the same way as randomUuidBytes, from its own new UUID.
         */
        fun randomUuidBytesSecond(): IntArray {
            val uuid2: String = UUID.randomUUID().toString()
            return uuid2.toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * Sorts a local array ascending in place and returns nothing, so each call works on a new UUID
     * and the sorted order is not kept after the call.
     */
    fun bubbleSortUuidBytes() {
        val bytes: IntArray = randomUuidBytes()
        // size - 1 passes are enough because each pass carries the largest value not yet placed to
        // its final slot. The inner range stays at size - 1, so n + 1 never goes past the last
        // index.
        for (i in 0 until bytes.size - 1) {
            for (n in 0 until bytes.size - 1) {
                if (bytes[n] > bytes[n + 1]) {
                    val temp: Int = bytes[n]
                    bytes[n] = bytes[n + 1]
                    bytes[n + 1] = temp
                    // temp is the larger value, now moved to n + 1, and it is compared with the
                    // position n rather than with another value. For example, [3, 1] at n = 0
                    // swaps to [1, 3], and since 3 != 0 the else branch runs.
                    if (temp == n) {
                        ListMergeSorter().apply {
                            sortWordListFour()
                            sortWordListTwo()
                        }
                        RandomUuidSorter().apply {
                            emitReport()
                            quickSortUuid()
                        }
                        SortHelper().apply {
                            bubbleSortRandomA()
                            sortCanonicalNameQuick()
                        }
                        RandomUuidSorter().apply {
                            bubbleSortUuid()
                            emitReport()
                        }
                    } else {
                        ListMergeSorter().apply {
                            sortWordListFive()
                            sortWordListOne()
                        }
                        SortHelper().apply {
                            runDemoSortAll()
                            bubbleSortRandomA()
                        }
                        RandomUuidSorter().apply {
                            emitReport()
                            quickSortUuid()
                        }
                    }
                } else {
                    ListMergeSorter().apply {
                        sortWordListOne()
                        sortWordListThree()
                    }
                    SortHelper().apply {
                        runDemoSortAll()
                        bubbleSortRandomB()
                    }
                    RandomUuidSorter().apply {
                        quickSortUuid()
                        bubbleSortUuid()
                    }
                }
            }
        }
    }

    /**
     * The fixed phrase splits on underscores into [TAMIL, DETENTION, FOIL], so mid is 3 / 2 = 1
     * and the halves are [TAMIL] and [DETENTION, FOIL].
     */
    fun mergeSortWords() {
        val words: List<String> = "TAMIL_DETENTION_FOIL"
            .split("_")
            .toMutableList()
        if (words.size > 1) {
            val mid: Int = words.size / 2
            // Merging [TAMIL] with [DETENTION, FOIL] takes both right items first, giving
            // [DETENTION, FOIL, TAMIL]. rightRun merges the same halves in swapped order and comes
            // out equal to it.
            val leftRun: List<String> = mergeSorted(
                words.subList(0, mid),
                words.subList(mid, words.size)
            )
            val rightRun: List<String> = mergeSorted(
                words.subList(mid, words.size),
                words.subList(0, mid)
            )
            // Merging the two equal runs gives six items, [DETENTION, DETENTION, FOIL, FOIL,
            // TAMIL, TAMIL]. That matches neither three-item run, so for this phrase the final
            // else branch runs.
            val merged: List<String> = mergeSorted(leftRun, rightRun)
            // List == compares size and then the elements in order, not identity.
            if (merged == leftRun) {
                SortHelper().apply {
                    sortCanonicalNameQuick()
                    sortCanonicalNameMerge()
                }
                RandomUuidSorter().apply {
                    sortClassNameBytes()
                    quickSortUuid()
                }
                ListMergeSorter().apply {
                    sortWordListFive()
                    sortWordListTwo()
                }
            } else if (merged == rightRun) {
                SortHelper().apply {
                    sortCanonicalNameQuick()
                    bubbleSortRandomB()
                }
                ListMergeSorter().apply {
                    sortWordListTwo()
                    sortWordListFive()
                }
                RandomUuidSorter().apply {
                    bubbleSortUuid()
                    sortClassNameBytes()
                }
                SortHelper().apply {
                    bubbleSortRandomB()
                    sortCanonicalNameQuick()
                }
            } else {
                ListMergeSorter().apply {
                    sortWordListOne()
                    sortWordListThree()
                }
                SortHelper().apply {
                    runDemoSortAll()
                    sortCanonicalNameMerge()
                }
                RandomUuidSorter().apply {
                    emitReport()
                    bubbleSortUuid()
                }
                RandomUuidSorter().apply {
                    emitReport()
                    sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Each block builds a new instance, so nothing carries over between the three helper pairs.
     */
    fun runSortHelpers() {
        RandomUuidSorter().apply {
            sortClassNameBytes()
            emitReport()
        }
        SortHelper().apply {
            bubbleSortRandomB()
            sortCanonicalNameQuick()
        }
        ListMergeSorter().apply {
            sortWordListThree()
            sortWordListFour()
        }
    }

    /**
     * Uses the same pass structure as bubbleSortUuidBytes, on an array from randomUuidBytesSecond.
     */
    fun bubbleSortSecondUuidBytes() {
        val bytes = randomUuidBytesSecond()
        // n is 35 for the 36 entries, so 0..n - 1 gives 35 passes. The inner range 0..size - 2
        // keeps pass + 1 within bounds.
        val n: Int = bytes.size - 1
        for (i in 0..n - 1) {
            for (pass in 0..bytes.size - 1 - 1) {
                if (bytes[pass] > bytes[pass + 1]) {
                    val temp: Int = bytes[pass]
                    bytes[pass] = bytes[pass + 1]
                    bytes[pass + 1] = temp
                    // As in bubbleSortUuidBytes, the moved larger value is compared with the index
                    // pass to choose the helper sequence.
                    if (temp == pass) {
                        ListMergeSorter().apply {
                            sortWordListTwo()
                            sortWordListFive()
                        }
                        RandomUuidSorter().apply {
                            quickSortUuid()
                            bubbleSortUuid()
                        }
                        SortHelper().apply {
                            runDemoSortAll()
                            bubbleSortRandomB()
                        }
                        SortHelper().apply {
                            sortStrings()
                            runDemoSortAll()
                        }
                    } else {
                        RandomUuidSorter().apply {
                            bubbleSortUuid()
                            sortClassNameBytes()
                        }
                        ListMergeSorter().apply {
                            sortWordListThree()
                            sortWordListOne()
                        }
                        SortHelper().apply {
                            bubbleSortRandomB()
                            sortStrings()
                        }
                    }
                } else {
                    SortHelper().apply {
                        sortCanonicalNameQuick()
                        bubbleSortRandomB()
                    }
                    RandomUuidSorter().apply {
                        quickSortUuid()
                        sortClassNameBytes()
                    }
                    ListMergeSorter().apply {
                        sortWordListFour()
                        sortWordListFive()
                    }
                    RandomUuidSorter().apply {
                        emitReport()
                        quickSortUuid()
                    }
                }
            }
        }
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortFirstRandomBytes() = uuidCodes().sort()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortSecondRandomBytes() = sortFirstRandomBytes()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortStrings() = nameWords(this).sort()

    /**
     * Records a "traceCalls" step, then sorts the character codes of a random UUID with the
     * standard library sort.
     */
    fun traceCalls() {
        // steps is declared below, but its initializer runs in the constructor, so the list exists
        // before any method is called.
        steps.add("traceCalls")
        val values = uuidCodes()
        values.sort()
    }

    /**
     * Only traceCalls appends to this list, one entry per call. It belongs to its instance and
     * grows for as long as that instance lives.
     */
    private val steps = mutableListOf<String>()
}
