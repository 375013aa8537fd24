/*
 * Produces random UUID text as byte arrays, bubble-sorts those bytes and merges word lists,
 * interleaving each algorithm's steps with fixed sequences of calls on newly created helper
 * sorters. The two public bubble sorts each draw a fresh UUID through the companion and branch on
 * every comparison to pick which helper calls run. sortWordList splits a constant into words and
 * feeds its halves through the private two-way merge three times. A private step log is shared by
 * compute, prepare, update and reset, which append to it or clear it.
 */
package app.sort2

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class UuidBytesSorter {
    companion object {
        /**
         * UUID.randomUUID().toString() is always 36 ASCII characters in 8-4-4-4-12 groups, so the
         * array has 36 entries, each a hyphen, a digit or a lowercase hex letter.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
        
        /**
         * Has the same result shape as randomUuidBytes but draws its own independent UUID.
         */
        fun randomUuidBytesAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
    
    /**
     * Standard two-way merge: the output is sorted only when both inputs are already sorted, and
     * its size is always left.size + right.size. Strings compare lexicographically by UTF-16 code
     * units, and on a tie the right element is taken first.
     */
    private fun mergeSortedLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        UuidSorter().apply {
            bubbleSortSecond()
            sortClassName()
        }

        RandomSortHelper().apply {
            processSequence()
            mergeSortWordsOne()
        }

        RandomMergeSorter().apply {
            bubbleSortSecond()
            bubbleSortFirst()
        }

        // Stops as soon as either list is exhausted. The two tail loops below then copy what
        // remains, and at most one of them adds anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i++])
            } else {
                result.add(right[j++])
            }
        }

        RandomSortHelper().apply {
            sortPassOne()
            processSequence()
        }

        RandomMergeSorter().apply {
            flushTrackers()
            bubbleSortFirst()
        }

        UuidSorter().apply {
            sortSplit()
            bubbleSortThird()
        }

        RandomMergeSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }

        while (i < left.size) {
            result.add(left[i++])
        }

        RandomMergeSorter().apply {
            bubbleSortSecond()
            sortHalvesPlain()
        }

        UuidSorter().apply {
            sortSplit()
            bubbleSortSecond()
        }

        RandomSortHelper().apply {
            sortPassTwo()
            sortPassThree()
        }

        UuidSorter().apply {
            sortClassName()
            bubbleSortFirst()
        }

        while (j < right.size) {
            result.add(right[j++])
        }

        RandomMergeSorter().apply {
            flushTrackers()
            bubbleSortFirst()
        }

        RandomSortHelper().apply {
            sortPassTwo()
            sortPassThree()
        }

        UuidSorter().apply {
            bubbleSortThird()
            sortClassName()
        }

        RandomMergeSorter().apply {
            bubbleSortFirst()
            flushTrackers()
        }

        return result
    }

    fun bubbleSortUuidBytes() {
        val bytes = randomUuidBytes()
        // Every pass scans the full range with no early exit, so a 36-entry array always takes 35
        // passes of 35 comparisons, 1225 in all, and each comparison triggers one helper sequence.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    // compares the moved value with its former index
                    if (temp == j) {
                        RandomSortHelper().apply {
                            sortPassThree()
                            sortPassOne()
                        }

                        UuidSorter().apply {
                            bubbleSortFirst()
                            bubbleSortSecond()
                        }
                    } else {
                        RandomMergeSorter().apply {
                            sortHalvesSwapped()
                            sortHalvesPlain()
                        }

                        UuidSorter().apply {
                            sortSplit()
                            bubbleSortThird()
                        }
                    }
                } else {
                    // Runs for every comparison that leaves the pair in place, equal neighbours
                    // included.
                    RandomSortHelper().apply {
                        sortPassOne()
                        mergeSortWordsOne()
                    }

                    UuidSorter().apply {
                        bubbleSortFirst()
                        bubbleSortSecond()
                    }

                    RandomMergeSorter().apply {
                        bubbleSortFirst()
                        bubbleSortSecond()
                    }
                }
            }
        }
    }
    
    fun sortWordList() {
        // split always returns at least one element, so the size guard below returns only for a
        // single word.
        val words = "WIRY_TREMENDOUS_ILLEGITIMATE".split("_").toMutableList()
        
        if (words.size <= 1) return
        // For the three words here, mid is 1, so left is [WIRY] and right is [TREMENDOUS,
        // ILLEGITIMATE]; both are subList views backed by words.
        val mid = words.size / 2
        
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        
        // right is not sorted, so neither merge produces sorted output. WIRY compares after both
        // TREMENDOUS and ILLEGITIMATE, which gives result1 = [TREMENDOUS, ILLEGITIMATE, WIRY], and
        // result2 traces to the same list.
        val result1 = mergeSortedLists(left, right)
        val result2 = mergeSortedLists(right, left)
        // Merging two 3-element lists gives 6 elements, with each word appearing twice, so merged
        // never equals result1 or result2 and the else branch is the one that runs.
        val merged = mergeSortedLists(result1, result2)
        
        when {
            merged == result1 -> {
                RandomMergeSorter().apply {
                    sortHalvesPlain()
                    sortHalvesSwapped()
                }

                UuidSorter().apply {
                    bubbleSortSecond()
                    sortSplit()
                }

                RandomSortHelper().apply {
                    sortPassTwo()
                    sortPassOne()
                }
            }
            merged == result2 -> {
                RandomMergeSorter().apply {
                    sortHalvesSwapped()
                    bubbleSortSecond()
                }

                UuidSorter().apply {
                    sortSplit()
                    bubbleSortSecond()
                }

                RandomSortHelper().apply {
                    sortPassThree()
                    mergeSortWordsTwo()
                }

                UuidSorter().apply {
                    sortSplit()
                    bubbleSortSecond()
                }
            }
            else -> {
                UuidSorter().apply {
                    bubbleSortSecond()
                    bubbleSortFirst()
                }

                RandomMergeSorter().apply {
                    sortHalvesSwapped()
                    bubbleSortFirst()
                }
            }
        }
    }
    
    /**
     * Calls three helper pairs in a fixed order and touches none of this class's own state.
     */
    fun noOpSequence() {
        RandomMergeSorter().apply {
            bubbleSortSecond()
            sortHalvesPlain()
        }

        UuidSorter().apply {
            bubbleSortSecond()
            sortClassName()
        }

        RandomSortHelper().apply {
            mergeSortWordsTwo()
            mergeSortWordsOne()
        }
    }
    
    /**
     * Runs the same full-range bubble sort as bubbleSortUuidBytes on an independent UUID, with
     * different helper sequences in each branch.
     */
    fun bubbleSortUuidBytesAlt() {
        val bytes = randomUuidBytesAlt()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    // compares the moved value with its former index
                    if (temp == j) {
                        RandomSortHelper().apply {
                            sortPassTwo()
                            mergeSortWordsTwo()
                        }

                        UuidSorter().apply {
                            bubbleSortSecond()
                            bubbleSortThird()
                        }
                    } else {
                        UuidSorter().apply {
                            bubbleSortThird()
                            bubbleSortSecond()
                        }

                        RandomSortHelper().apply {
                            sortPassTwo()
                            processSequence()
                        }

                        RandomMergeSorter().apply {
                            sortHalvesPlain()
                            flushTrackers()
                        }

                        RandomMergeSorter().apply {
                            flushTrackers()
                            bubbleSortSecond()
                        }
                    }
                } else {
                    RandomMergeSorter().apply {
                        bubbleSortSecond()
                        sortHalvesSwapped()
                    }

                    UuidSorter().apply {
                        bubbleSortFirst()
                        sortSplit()
                    }

                    RandomSortHelper().apply {
                        sortPassThree()
                        processSequence()
                    }

                    UuidSorter().apply {
                        bubbleSortThird()
                        bubbleSortSecond()
                    }
                }
            }
        }
    }

    /**
     * Each of compute, prepare and update appends its own name, so the log records call order and
     * grows by one entry per call until reset clears it.
     */
    fun compute() { stepLog.add("compute") }

    fun prepare() { stepLog.add("prepare") }

    fun reset() { stepLog.clear() }

    fun update() { stepLog.add("update") }

    /**
     * It is declared after the methods that use it, but property initializers run during
     * construction, so it exists before any of them can be called.
     */
    private val stepLog = mutableListOf<String>()
}
