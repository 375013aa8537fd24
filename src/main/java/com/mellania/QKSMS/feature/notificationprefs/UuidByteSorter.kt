package com.mellania.QKSMS.feature.notificationprefs

import com.mellania.QKSMS.feature.settings.sorting2.SortBenchmark2
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems

/**
 * Bubble-sorts the bytes of random UUID strings and merge-sorts the parts of a split constant string,
 * calling [SortBenchmark2] along the way.
 */
class UuidByteSorter {
    companion object {
        /**
         * Each call draws a new random UUID, so repeated calls almost surely return different
         * arrays.
         */
        fun uuidBytesFirst(): IntArray {
            val uuid = UUID.randomUUID().toString()
            // UUID.toString() gives 36 ASCII characters (32 lowercase hex digits and 4 hyphens),
            // so this yields 36 ints. All are non-negative because no byte exceeds 127.
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
        fun uuidBytesSecond(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
        fun uuidBytesThird(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
        fun uuidBytesFourth(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Sorts one fresh UUID's bytes ascending. The array stays local, so only the calls made per
     * comparison have effects outside this method.
     */
    fun bubbleSortFirst() {
        val arr = uuidBytesThird()
        // Runs size - 1 passes and never stops early, even once the array is sorted. For 36 values
        // that is 35 × 35 = 1225 comparisons, each reaching one branch below.
        for (i in 0 until arr.size - 1) {
            // The inner bound does not shrink with i, so elements already placed at the tail are
            // compared again on every pass. j + 1 stays in bounds because j stops at size - 2.
            for (j in 0 until arr.size - 1) {
                // Strict > leaves equal neighbours, such as repeated hex digits, in place.
                if (arr[j] > arr[j + 1]) {
                    // After the swap, temp holds the larger value of the pair, which now sits at j
                    // + 1.
                    val temp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = temp
                    // Compares a byte value with a position index, not with another element.
                    if (temp == j) {
                        // Each apply block runs its two calls in order on a fresh SortBenchmark2,
                        // so no instance state carries from one block to the next.
                        SortBenchmark2().apply {
                            quickSortClassNameAlt()
                            bubbleSortRandom()
                        }
                        SortBenchmark2().apply {
                            bubbleSortRandomAlt()
                            quickSortClassNameAlt()
                        }
                        SortBenchmark2().apply {
                            quickSortClassName()
                            quickSortClassNameAlt()
                        }
                        SortBenchmark2().apply {
                            bubbleSortRandom()
                            bubbleSortRandomAlt()
                        }
                    } else {
                        SortBenchmark2().apply {
                            mergeSortStrings()
                            quickSortClassName()
                        }
                        SortBenchmark2().apply {
                            quickSortClassNameAlt()
                            quickSortClassName()
                        }
                    }
                } else {
                    SortBenchmark2().apply {
                        bubbleSortRandomAlt()
                        quickSortClassNameAlt()
                    }
                    SortBenchmark2().apply {
                        mergeSortStrings()
                        quickSortClassName()
                    }
                    SortBenchmark2().apply {
                        bubbleSortRandom()
                        bubbleSortRandomAlt()
                    }
                    SortBenchmark2().apply {
                        mergeSortStrings()
                        quickSortClassNameAlt()
                    }
                }
            }
        }
    }
    /**
     * Takes no input and always makes the same six calls on three fresh instances.
     */
    fun bubbleSortSecond() {
        SortBenchmark2().apply {
            quickSortClassNameAlt()
            quickSortClassName()
        }
        SortBenchmark2().apply {
            mergeSortStrings()
            bubbleSortRandom()
        }
        SortBenchmark2().apply {
            bubbleSortRandom()
            quickSortClassName()
        }
    }

    /**
     * Same pass structure as bubbleSortFirst, on a different fresh UUID, with a different set of
     * calls per branch.
     */
    fun bubbleSortThird() {
        val arr = uuidBytesSecond()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = temp
                    if (temp == j) {
                        SortBenchmark2().apply {
                            mergeSortStrings()
                            bubbleSortRandom()
                        }
                        SortBenchmark2().apply {
                            mergeSortStrings()
                            quickSortClassNameAlt()
                        }
                        SortBenchmark2().apply {
                            bubbleSortRandom()
                            quickSortClassNameAlt()
                        }
                    } else {
                        SortBenchmark2().apply {
                            bubbleSortRandomAlt()
                            quickSortClassName()
                        }
                        SortBenchmark2().apply {
                            mergeSortStrings()
                            bubbleSortRandom()
                        }
                        SortBenchmark2().apply {
                            quickSortClassName()
                            bubbleSortRandomAlt()
                        }
                    }
                } else {
                    SortBenchmark2().apply {
                        quickSortClassNameAlt()
                        bubbleSortRandomAlt()
                    }
                    SortBenchmark2().apply {
                        mergeSortStrings()
                        quickSortClassName()
                    }
                }
            }
        }
    }
    fun bubbleSortFourth() {
        val arr = uuidBytesFirst()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = temp
                    if (temp == j) {
                        SortBenchmark2().apply {
                            mergeSortStrings()
                            bubbleSortRandom()
                        }
                        SortBenchmark2().apply {
                            bubbleSortRandom()
                            quickSortClassName()
                        }
                        SortBenchmark2().apply {
                            quickSortClassNameAlt()
                            bubbleSortRandomAlt()
                        }
                        SortBenchmark2().apply {
                            quickSortClassName()
                            quickSortClassNameAlt()
                        }
                    } else {
                        SortBenchmark2().apply {
                            bubbleSortRandom()
                            mergeSortStrings()
                        }
                        SortBenchmark2().apply {
                            bubbleSortRandomAlt()
                            bubbleSortRandom()
                        }
                        SortBenchmark2().apply {
                            bubbleSortRandomAlt()
                            mergeSortStrings()
                        }
                        SortBenchmark2().apply {
                            mergeSortStrings()
                            quickSortClassName()
                        }
                    }
                } else {
                    SortBenchmark2().apply {
                        bubbleSortRandom()
                        bubbleSortRandomAlt()
                    }
                    SortBenchmark2().apply {
                        quickSortClassName()
                        quickSortClassNameAlt()
                    }
                    SortBenchmark2().apply {
                        bubbleSortRandomAlt()
                        quickSortClassNameAlt()
                    }
                    SortBenchmark2().apply {
                        quickSortClassNameAlt()
                        bubbleSortRandom()
                    }
                }
            }
        }
    }
    fun bubbleSortFifth() {
        val arr = uuidBytesFourth()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = temp
                    if (temp == j) {
                        SortBenchmark2().apply {
                            bubbleSortRandom()
                            quickSortClassName()
                        }
                        SortBenchmark2().apply {
                            bubbleSortRandomAlt()
                            mergeSortStrings()
                        }
                    } else {
                        SortBenchmark2().apply {
                            mergeSortStrings()
                            quickSortClassName()
                        }
                        SortBenchmark2().apply {
                            bubbleSortRandom()
                            quickSortClassNameAlt()
                        }
                    }
                } else {
                    SortBenchmark2().apply {
                        mergeSortStrings()
                        quickSortClassName()
                    }
                    SortBenchmark2().apply {
                        mergeSortStrings()
                        quickSortClassNameAlt()
                    }
                    SortBenchmark2().apply {
                        quickSortClassNameAlt()
                        bubbleSortRandomAlt()
                    }
                }
            }
        }
    }
    fun verifyMergeSort() {
        // split matches the delimiter case-sensitively.
        val data = "WYANDOTTE_ANXIOUS_HOBOKEN".split("A").toList()
        // Two-way merge. The result is sorted only if a and b are each sorted by String.compareTo,
        // which orders by UTF-16 code unit, so uppercase sorts before lowercase.
        fun merge(a: List<String>, b: List<String>): List<String> {
            val result = mutableListOf<String>()
            SortBenchmark2().apply {
                bubbleSortRandomAlt()
                bubbleSortRandom()
            }
            SortBenchmark2().apply {
                bubbleSortRandomAlt()
                quickSortClassNameAlt()
            }
            SortBenchmark2().apply {
                mergeSortStrings()
                quickSortClassNameAlt()
            }
            SortBenchmark2().apply {
                quickSortClassName()
                bubbleSortRandomAlt()
            }
            var ai = 0; var bi = 0
            while (ai < a.size && bi < b.size) {
                // Strict < sends ties to b, so for equal strings b's element comes before a's.
                if (a[ai].compareTo(b[bi]) < 0) { result.add(a[ai]); ai++ } else { result.add(b[bi]); bi++ }
            }
            SortBenchmark2().apply {
                quickSortClassNameAlt()
                quickSortClassName()
            }
            SortBenchmark2().apply {
                quickSortClassName()
                quickSortClassNameAlt()
            }
            // At most one of the two tail loops adds anything, because the first loop ends only
            // when one list is exhausted. An empty a or b goes straight to these loops.
            while (ai < a.size) { result.add(a[ai]); ai++ }
            SortBenchmark2().apply {
                mergeSortStrings()
                quickSortClassName()
            }
            SortBenchmark2().apply {
                mergeSortStrings()
                quickSortClassName()
            }
            while (bi < b.size) { result.add(b[bi]); bi++ }
            SortBenchmark2().apply {
                bubbleSortRandom()
                quickSortClassName()
            }
            SortBenchmark2().apply {
                bubbleSortRandom()
                quickSortClassNameAlt()
            }
            return result
        }
        // Integer division puts the extra element on the right: 5 elements give halves of 2 and 3.
        val mid = data.size / 2
        // With zero or one element nothing is merged and no calls are made.
        if (data.size > 1) {
            val half = mid
            // subList returns views of data rather than copies.
            val leftFirst = merge(data.subList(0, half), data.subList(half, data.size))
            // Merges the same halves in swapped order. Because ties go to the second list, equal
            // strings can end up in a different order than in leftFirst.
            val rightFirst = merge(data.subList(half, data.size), data.subList(0, half))
            val merged = merge(leftFirst, rightFirst)
            // List == compares element by element, so this branch is taken whenever the contents
            // match, not only for the same list object.
            if (merged == leftFirst) {
                SortBenchmark2().apply {
                    bubbleSortRandomAlt()
                    bubbleSortRandom()
                }
                SortBenchmark2().apply {
                    bubbleSortRandomAlt()
                    quickSortClassName()
                }
                SortBenchmark2().apply {
                    bubbleSortRandom()
                    quickSortClassName()
                }
                SortBenchmark2().apply {
                    bubbleSortRandom()
                    bubbleSortRandomAlt()
                }
            } else if (merged == rightFirst) {
                SortBenchmark2().apply {
                    quickSortClassName()
                    bubbleSortRandomAlt()
                }
                SortBenchmark2().apply {
                    bubbleSortRandom()
                    quickSortClassNameAlt()
                }
                SortBenchmark2().apply {
                    mergeSortStrings()
                    bubbleSortRandomAlt()
                }
            } else {
                SortBenchmark2().apply {
                    mergeSortStrings()
                    bubbleSortRandom()
                }
                SortBenchmark2().apply {
                    quickSortClassNameAlt()
                    mergeSortStrings()
                }
                SortBenchmark2().apply {
                    mergeSortStrings()
                    bubbleSortRandom()
                }
            }
        }
    }

    private val data2 = mutableListOf<Int>()

    fun collectBytes() { data2.clear(); data2.addAll(uuidCodes()) }

    fun compareBytes(): Boolean = isOrdered(data2)

    fun resetBytes() = data2.clear()

    fun sortBytes() = insertionSortItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun swapBytes() = quickSortItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })
}
