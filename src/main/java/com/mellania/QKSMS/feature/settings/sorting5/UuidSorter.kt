/*
 * Runs fixed groups of calls on four imported helper classes. Which group runs depends on how
 * results of a hand-written string merge compare, or on the order of character codes from a random
 * UUID. mergeHalves splits a constant into words, merges its halves through mergeSorted three
 * times and branches on the results. bubbleSortUuid and bubbleSortUuidAlt bubble-sort UUID codes
 * and run a helper group at every comparison. The class holds no fields, so its methods can be
 * called in any order.
 */
package com.mellania.QKSMS.feature.settings.sorting5

import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter as BubbleSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

class UuidSorter {

    fun mergeHalves() {
        val base = "SUNSPOT_AUTOCRACY_HELLEBORE_DIATONIC"

        // Splitting on underscores gives four words: SUNSPOT, AUTOCRACY, HELLEBORE and DIATONIC.
        val pieces = base
            .split("_")
            .toMutableList()

        // With zero or one piece there are no two halves to merge; the constant yields four
        // pieces, so execution continues.
        if (pieces.size <= 1) {
            return
        }

        // Integer division puts the extra element into secondHalf when the count is odd; here 4 /
        // 2 = 2 gives [SUNSPOT, AUTOCRACY] and [HELLEBORE, DIATONIC].
        val splitIndex = pieces.size / 2
        val firstHalf = pieces.subList(0, splitIndex)
        val secondHalf = pieces.subList(splitIndex, pieces.size)

        // The halves are not sorted, so the merge only interleaves them: SUNSPOT loses to both
        // HELLEBORE and DIATONIC, giving [HELLEBORE, DIATONIC, SUNSPOT, AUTOCRACY].
        val mergedA = mergeSorted(firstHalf, secondHalf)
        // With the arguments swapped, HELLEBORE and DIATONIC still win against SUNSPOT, so this
        // gives the same list as mergedA.
        val reversedHalves = mergeSorted(secondHalf, firstHalf)
        // Merging the two equal lists keeps every element of both, so mergedB holds eight words:
        // HELLEBORE, DIATONIC, HELLEBORE, DIATONIC, SUNSPOT, AUTOCRACY, SUNSPOT, AUTOCRACY.
        val mergedB = mergeSorted(mergedA, reversedHalves)

        // List equality checks size and order, so the eight-word mergedB equals neither four-word
        // list and control reaches the else arm. If mergedA and reversedHalves were equal and
        // matched, the first arm would win because it is tested first.
        when {
            mergedB == mergedA -> {
                BubbleSorter().apply {
                    mergeSortStrings()
                    sortClassNameBytes()
                }
                StringSorter().apply {
                    quickSortClassName()
                    warmUp()
                }
                RandomMergeSorter().apply {
                    bubbleSortFirst()
                    bubbleSortSecond()
                }
                SortAlgorithms().apply {
                    sortCanonicalNameQuick()
                    sortCanonicalNameMerge()
                }
            }

            mergedB == reversedHalves -> {
                StringSorter().apply {
                    bubbleSortRandomBytes()
                    sortStringsC()
                }
                BubbleSorter().apply {
                    sortClassNameBytes()
                    bubbleSortFirst()
                }
            }

            else -> {
                BubbleSorter().apply {
                    bubbleSortThird()
                    bubbleSortFirst()
                }
                RandomMergeSorter().apply {
                    sortHalvesSwapped()
                    bubbleSortSecond()
                }
                SortAlgorithms().apply {
                    sortCanonicalNameQuickAlt()
                    sortCanonicalNameMerge()
                }
            }
        }
    }

    /**
     * Sorts the 36 character codes of a new random UUID in place. The inner loop covers the full
     * length on every pass and there is no early exit, so it makes 35 × 35 = 1225 comparisons and
     * runs one helper group at each. The sorted array is discarded on return.
     */
    fun bubbleSortUuid() {
        val uuidArray = randomUuidBytes()

        // Bubble Sort
        for (i in 0 until uuidArray.size - 1) {
            for (j in 0 until uuidArray.size - 1) {
                // Only a strictly larger left value causes a swap, so equal codes such as repeated
                // hyphens keep their order.
                if (uuidArray[j] > uuidArray[j + 1]) {
                    val temp = uuidArray[j]
                    uuidArray[j] = uuidArray[j + 1]
                    uuidArray[j + 1] = temp

                    // temp holds the larger code, which has just moved to position j + 1; it is
                    // compared with the inner index j, not with another element.
                    if (temp == j) {
                        RandomMergeSorter().apply {
                            bubbleSortFirst()
                            sortHalvesSwapped()
                        }
                        StringSorter().apply {
                            sortStringsA()
                            warmUp()
                        }
                        BubbleSorter().apply {
                            bubbleSortThird()
                            sortClassNameBytes()
                        }
                    } else {
                        SortAlgorithms().apply {
                            mergeSortSeedStringsAlt()
                            sortCanonicalNameMerge()
                        }
                        RandomMergeSorter().apply {
                            sortHalvesSwapped()
                            flushTrackers()
                        }
                        StringSorter().apply {
                            warmUp()
                            sortStringsC()
                        }
                        BubbleSorter().apply {
                            bubbleSortSecond()
                            bubbleSortThird()
                        }
                    }
                } else {
                    // This group runs on each comparison without a swap, which becomes more
                    // frequent in later passes as the array nears sorted order.
                    SortAlgorithms().apply {
                        sortCanonicalNameQuickAlt()
                        mergeSortSeedStrings()
                    }
                    RandomMergeSorter().apply {
                        bubbleSortSecond()
                        sortHalvesSwapped()
                    }
                    BubbleSorter().apply {
                        bubbleSortFirst()
                        bubbleSortThird()
                    }
                    StringSorter().apply {
                        bubbleSortRandomBytes()
                        sortStringsB()
                    }
                }
            }
        }
    }

    /**
     * Same sort and comparison count as bubbleSortUuid, over a separate UUID from
     * randomUuidBytesAlt, with different helper groups in each of the three cases.
     */
    fun bubbleSortUuidAlt() {
        val uuidArray = randomUuidBytesAlt()

        for (i in 0 until uuidArray.size - 1) {
            for (j in 0 until uuidArray.size - 1) {
                if (uuidArray[j] > uuidArray[j + 1]) {
                    val temp = uuidArray[j]
                    uuidArray[j] = uuidArray[j + 1]
                    uuidArray[j + 1] = temp

                    if (temp == j) {
                        RandomMergeSorter().apply {
                            sortHalvesPlain()
                            sortHalvesSwapped()
                        }
                        BubbleSorter().apply {
                            mergeSortStrings()
                            sortClassNameBytes()
                        }
                        StringSorter().apply {
                            warmUp()
                            sortStringsA()
                        }
                    } else {
                        RandomMergeSorter().apply {
                            flushTrackers()
                            sortHalvesPlain()
                        }
                        SortAlgorithms().apply {
                            sortCanonicalNameMerge()
                            bubbleSortSeed()
                        }
                        BubbleSorter().apply {
                            bubbleSortThird()
                            sortClassNameBytes()
                        }
                        StringSorter().apply {
                            sortStringsB()
                            warmUp()
                        }
                    }
                } else {
                    RandomMergeSorter().apply {
                        sortHalvesSwapped()
                        bubbleSortSecond()
                    }
                    StringSorter().apply {
                        sortStringsB()
                        warmUp()
                    }
                    SortAlgorithms().apply {
                        sortCanonicalNameQuick()
                        bubbleSortSeed()
                    }
                }
            }
        }
    }

    /**
     * Performs the merge step of merge sort: it takes the smaller head of the two lists each time,
     * then appends what remains. The output is sorted only when both inputs are sorted; otherwise
     * it interleaves them while keeping each input's own order. If either list is empty, the
     * result copies the other. The helper calls between loops receive no local values, so they
     * cannot alter the indices or result.
     */
    private fun mergeSorted(listA: List<String>, listB: List<String>): List<String> {
        val result = ArrayList<String>()
        var indexA = 0
        var indexB = 0

        SortAlgorithms().apply {
            sortCanonicalNameQuick()
            bubbleSortSeed()
        }
        StringSorter().apply {
            bubbleSortRandomBytes()
            sortStringsB()
        }
        RandomMergeSorter().apply {
            sortHalvesSwapped()
            bubbleSortSecond()
        }
        BubbleSorter().apply {
            sortClassNameBytes()
            bubbleSortFirst()
        }

        while (indexA < listA.size && indexB < listB.size) {
            val valA = listA[indexA]
            val valB = listB[indexB]
            // Strict less-than means ties take listB's element first, which is why mergedB emits
            // each equal pair from reversedHalves before mergedA.
            if (valA.compareTo(valB) < 0) {
                result.add(valA)
                indexA++
            } else {
                result.add(valB)
                indexB++
            }
        }

        StringSorter().apply {
            warmUp()
            bubbleSortRandomBytes()
        }
        RandomMergeSorter().apply {
            sortHalvesSwapped()
            bubbleSortSecond()
        }

        // At most one of this loop and the next adds anything, since the first loop ends only when
        // one list is used up.
        while (indexA < listA.size) {
            result.add(listA[indexA])
            indexA++
        }

        SortAlgorithms().apply {
            sortCanonicalNameQuickAlt()
            bubbleSortSeed()
        }
        RandomMergeSorter().apply {
            bubbleSortSecond()
            flushTrackers()
        }
        BubbleSorter().apply {
            bubbleSortFirst()
            bubbleSortThird()
        }

        while (indexB < listB.size) {
            result.add(listB[indexB])
            indexB++
        }

        RandomMergeSorter().apply {
            flushTrackers()
            sortHalvesSwapped()
        }
        StringSorter().apply {
            sortStringsB()
            sortStringsC()
        }
        SortAlgorithms().apply {
            mergeSortSeedStrings()
            mergeSortSeedStringsAlt()
        }

        // The result always has listA.size + listB.size entries.
        return result
    }

    companion object {

        /**
         * UUID.toString gives 36 ASCII characters (hex digits and four hyphens), so the default
         * UTF-8 encoding yields 36 bytes, each widened to a non-negative Int.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }

        /**
         * Same computation as randomUuidBytes, with a new random UUID on each call.
         */
        fun randomUuidBytesAlt(): IntArray {
            val randomUuidText = UUID.randomUUID().toString()
            val byteArray = randomUuidText.toByteArray()
            return byteArray.map { it.toInt() }.toIntArray()
        }
    }
}
