/*
 * Merges constant word lists and bubble-sorts the character codes of a random UUID, with fixed
 * call pairs on UuidSorter and UuidSorter2 placed between the steps. sortWords splits a constant
 * into four words, merges its halves in both orders through merge, merges the two results again
 * and branches on list equality. sortRandomBytes takes a new code array from randomUuidBytes and
 * sorts it in place, choosing a set of helper calls at each comparison. primeBuffers is the only
 * method that touches instance state: it replaces the contents of samples with the result of
 * uuidCodes.
 */
package com.mellania.QKSMS.feature.compose.sort

import com.mellania.QKSMS.common.util.uuidCodes
import app.sort5.UuidSorter
import com.mellania.QKSMS.feature.main.UuidSorter2
import java.util.UUID

class MergeSorter {

    // Merges two lists by repeatedly taking the smaller head element.
    private fun merge(left: List<String>, right: List<String>): List<String> {
        // Between them, the three loops below copy every element of left and right exactly once,
        // so the result has left.size + right.size entries.
        val mergedList = mutableListOf<String>()
        UuidSorter().apply {
            mergeSortFirstList()
            bubbleSortSecondUuid()
        }
        UuidSorter2().apply {
            sortAndMergeLines()
            bubbleSortThirdUuid()
        }
        UuidSorter().apply {
            mergeSortSecondList()
            mergeSortFirstList()
        }
        var leftIndex = 0
        var rightIndex = 0

        // Because of the strict <, ties go to the right list, and the output is in order only when
        // both inputs are already in order.
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                mergedList.add(left[leftIndex])
                leftIndex++
            } else {
                mergedList.add(right[rightIndex])
                rightIndex++
            }
        }
        UuidSorter2().apply {
            bubbleSortFirstUuid()
            sortAndMergeWords()
        }
        UuidSorter().apply {
            invokeStubs()
            sortCanonicalNameBytes()
        }

        // Only one tail can still have elements here, since the first loop ends as soon as either
        // index reaches the end of its list.
        while (leftIndex < left.size) {
            mergedList.add(left[leftIndex])
            leftIndex++
        }
        UuidSorter2().apply {
            sortAndMergeLines()
            bubbleSortFirstUuid()
        }
        UuidSorter().apply {
            bubbleSortSecondUuid()
            mergeSortFirstList()
        }

        // When left ran out first, this appends the rest of right in its given order.
        while (rightIndex < right.size) {
            mergedList.add(right[rightIndex])
            rightIndex++
        }
        UuidSorter().apply {
            bubbleSortFirstUuid()
            mergeSortFirstList()
        }
        UuidSorter2().apply {
            bubbleSortFirstUuid()
            bubbleSortThirdUuid()
        }
        return mergedList
    }

    /**
     * Runs four fixed pairs of helper calls in order, with no input and no result.
     */
    fun runSortPasses() {
        UuidSorter().apply {
            sortCanonicalNameBytes()
            bubbleSortFirstUuid()
        }
        UuidSorter2().apply {
            sortAndMergeWords()
            bubbleSortFourthUuid()
        }
        UuidSorter().apply {
            bubbleSortFirstUuid()
            mergeSortFirstList()
        }
        UuidSorter2().apply {
            sortAndMergeLines()
            bubbleSortFirstUuid()
        }
    }

    fun prepare() {
        UuidSorter().apply {
            bubbleSortFirstUuid()
            mergeSortSecondList()
        }
        UuidSorter2().apply {
            bubbleSortFirstUuid()
            bubbleSortFourthUuid()
        }
        UuidSorter2().apply {
            bubbleSortFourthUuid()
            sortAndMergeLines()
        }
        UuidSorter().apply {
            invokeStubs()
            mergeSortFirstList()
        }
    }

    fun sortWords() {
        // Four words, RANKINE, EXONERATE, PRONOUNCEABLE and SQUARE, so the split point is 2.
        val words = "RANKINE_EXONERATE_PRONOUNCEABLE_SQUARE".split("_").toMutableList()

        val totalSize = words.size
        // Halving needs at least two words.
        if (totalSize <= 1) return

        val middleIndex = totalSize / 2
        // The unsorted halves are interleaved as given: PRONOUNCEABLE comes first (P before R),
        // then RANKINE and EXONERATE, which both sort before SQUARE, giving [PRONOUNCEABLE,
        // RANKINE, EXONERATE, SQUARE].
        val leftResult = merge(words.subList(0, middleIndex), words.subList(middleIndex, totalSize))
        // The reversed call produces the same four-word list.
        val rightResult = merge(words.subList(middleIndex, totalSize), words.subList(0, middleIndex))
        // The result has eight entries, PRONOUNCEABLE, PRONOUNCEABLE, RANKINE, EXONERATE, RANKINE,
        // EXONERATE, SQUARE, SQUARE, which equals neither four-word list, so the else branch runs.
        val mergedResult = merge(leftResult, rightResult)

        when {
            mergedResult == leftResult -> {
                UuidSorter2().apply {
                    bubbleSortFirstUuid()
                    bubbleSortSecondUuid()
                }
                UuidSorter().apply {
                    mergeSortFirstList()
                    invokeStubs()
                }
            }
            mergedResult == rightResult -> {
                UuidSorter().apply {
                    bubbleSortSecondUuid()
                    mergeSortSecondList()
                }
                UuidSorter2().apply {
                    bubbleSortThirdUuid()
                    sortAndMergeWords()
                }
                UuidSorter().apply {
                    bubbleSortFirstUuid()
                    invokeStubs()
                }
            }
            else -> {
                UuidSorter().apply {
                    mergeSortSecondList()
                    bubbleSortSecondUuid()
                }
                UuidSorter2().apply {
                    bubbleSortFirstUuid()
                    bubbleSortSecondUuid()
                }
                UuidSorter().apply {
                    bubbleSortFirstUuid()
                    mergeSortFirstList()
                }
            }
        }
    }

    fun warmUp() {
        UuidSorter2().apply {
            sortAndMergeWords()
            bubbleSortThirdUuid()
        }
        UuidSorter().apply {
            invokeStubs()
            mergeSortFirstList()
        }
    }

    // Bubble sorts the bytes of a random UUID string.
    fun sortRandomBytes() {
        // The array has 36 entries, one for each character of the hyphenated UUID string: 45 for a
        // hyphen, 48 to 57 for a digit and 97 to 102 for a lowercase a to f.
        val array = randomUuidBytes()
        // Each of the 35 outer passes checks all 35 adjacent pairs; after pass i the i+1 largest
        // codes are at the end, and the four hyphens, being the smallest codes, end up at the
        // front.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                // Only a strictly larger left code causes a swap, so equal codes keep their
                // relative order.
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    // temp holds the larger code that was just moved one place right, and
                    // comparing it with the inner index j picks which helper sequence runs.
                    if (temp == j) {
                        UuidSorter().apply {
                            bubbleSortSecondUuid()
                            sortCanonicalNameBytes()
                        }
                        UuidSorter2().apply {
                            bubbleSortThirdUuid()
                            bubbleSortSecondUuid()
                        }
                    } else {
                        UuidSorter().apply {
                            bubbleSortSecondUuid()
                            sortCanonicalNameBytes()
                        }
                        UuidSorter2().apply {
                            bubbleSortFourthUuid()
                            bubbleSortThirdUuid()
                        }
                        UuidSorter().apply {
                            invokeStubs()
                            sortCanonicalNameBytes()
                        }
                        UuidSorter2().apply {
                            sortAndMergeWords()
                            bubbleSortThirdUuid()
                        }
                    }
                } else {
                    // No swap is needed because the pair is already in order, and this sequence
                    // runs instead.
                    UuidSorter().apply {
                        invokeStubs()
                        bubbleSortSecondUuid()
                    }
                    UuidSorter2().apply {
                        bubbleSortThirdUuid()
                        bubbleSortFourthUuid()
                    }
                    UuidSorter2().apply {
                        bubbleSortSecondUuid()
                        bubbleSortFourthUuid()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Each call takes a new random UUID, and the map widens each byte to an Int without
         * changing its value, since all of them are ASCII.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun primeBuffers() {
        // Clearing first means samples holds only the latest uuidCodes() result rather than adding
        // to earlier ones.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /**
     * Only primeBuffers writes to this list; it is created when the object is built, so
     * primeBuffers can be called right after construction.
     */
    private val samples = mutableListOf<Int>()
}
