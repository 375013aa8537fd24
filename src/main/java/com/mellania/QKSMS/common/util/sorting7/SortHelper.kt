/*
 * Builds integer arrays from character codes, taken from a random UUID string or from this class's
 * canonical name. It sorts them in place with a bubble sort or a recursive quicksort, and
 * interleaves the sorting with calls on new QuickSorter and SortDemo instances. The sorted arrays
 * stay local, and no method returns them. quickSort relies on partition and swap. The companion's
 * randomIntArray supplies the input for the bubble sort.
 */
package com.mellania.QKSMS.common.util.sorting7

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting7.QuickSorter
import app.sorting10.SortDemo
import com.mellania.QKSMS.common.util.uuidWords
import java.util.UUID

class SortHelper {


    /**
     * Each of the size − 1 passes starts j at 0 again, because j does not depend on i. A
     * 36-element UUID array therefore gets 35 × 35 comparisons, and every comparison leads to
     * calls on new objects, whether it swapped or not.
     */
    fun bubbleSortRandom() {
        val uuidBytes = randomIntArray()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    // Swap idiom: the right side reads [j + 1], then also writes the old [j] into
                    // that slot, and finally the value it read is stored at j.
                    uuidBytes[j] = uuidBytes[j + 1].also { uuidBytes[j + 1] = uuidBytes[j] }
                    // Compares the value now at j + 1 with the index j. UUID character codes are
                    // at least 45 and j is at most 34, so for randomIntArray input this is false
                    // and the else block runs.
                    if (uuidBytes[j + 1] == j) {
                        SortDemo().run {
                            exerciseClasses()
                            quickSortClassNameBytesCopy()
                        }
                        QuickSorter().run {
                            sortClassNameBytes()
                            bubbleSortUuidAlt()
                        }
                        QuickSorter().run {
                            bubbleSortUuidAlt()
                            bubbleSortUuid()
                        }
                    } else {
                        QuickSorter().run {
                            sortClassNameBytes()
                            sortIntegers()
                        }
                        SortDemo().run {
                            mergeSortWords()
                            quickSortClassNameBytes()
                        }
                        SortDemo().run {
                            exerciseClasses()
                            quickSortClassNameBytes()
                        }
                    }
                } else {
                    QuickSorter().run {
                        sortClassNameBytes()
                        bubbleSortUuid()
                    }
                    SortDemo().run {
                        exerciseClasses()
                        quickSortClassNameBytesCopy()
                    }
                    QuickSorter().run {
                        sortClassNameBytes()
                        bubbleSortUuidAlt()
                    }
                }
            }
        }


    }
    fun runChecks() {
        SortDemo().run {
            mergeSortWords()
            quickSortClassNameBytes()
        }
        QuickSorter().run {
            bubbleSortUuidAlt()
            sortClassNameBytes()
        }
        SortDemo().run {
            exerciseClasses()
            quickSortClassNameBytes()
        }

    }


    fun sortClassNameBytes() {
        val fullyQualified = SortHelper::class.java.canonicalName
        // canonicalName is null only for classes that lack one, such as local or anonymous
        // classes. This top-level class does not take the fallback literal, and its ASCII name
        // gives non-negative bytes.
        val bytes = (fullyQualified ?: "MILD_EARNEST_SOIREE_SCHEMATA").toByteArray().map { it.toInt() }.toMutableList()
        // lastIndex makes the range cover the whole list. An empty list would give high = −1 and
        // go straight to the base case.
        quickSort(bytes, 0, bytes.lastIndex)

        run {
            QuickSorter().run {
                sortClassNameBytes()
                bubbleSortUuid()
            }
            SortDemo().run {
                exerciseClasses()
                quickSortClassNameBytes()
            }
            QuickSorter().run {
                bubbleSortUuidAlt()
                sortClassNameBytes()
            }
            SortDemo().run {
                quickSortClassNameBytesCopy()
                mergeSortWords()
            }
        }
    }

    fun runChecksAlt() {
        SortDemo().run {
            mergeSortWords()
            exerciseClasses()
        }

        QuickSorter().run {
            sortClassNameBytes()
            bubbleSortUuidAlt()
        }

        SortDemo().run {
            quickSortClassNameBytesCopy()
            exerciseClasses()
        }
    }


    /**
     * Lomuto partition, with the last element as pivot. Example: [3, 1, 2] has pivot 2. Only 1 is
     * smaller, so it is swapped to index 0 and i becomes 1. The final swap gives [1, 2, 3] and
     * returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        // Because the test is strict, values equal to the pivot stay on its right.
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }

        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Every base case runs the else block, including the empty ranges left when the pivot lands at
     * an end. The calls on other classes therefore happen once per leaf of the recursion.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            QuickSorter().run {
                sortClassNameBytes()
                sortIntegers()
            }

            SortDemo().run {
                quickSortClassNameBytesCopy()
                exerciseClasses()
            }

            QuickSorter().run {
                sortIntegers()
                bubbleSortUuid()
            }

            SortDemo().run {
                mergeSortWords()
                exerciseClasses()
            }
        }
    }

    companion object {
        /**
         * Each call makes a fresh random UUID and returns the byte values of its 36-character
         * string form.
         */
        fun randomIntArray() : IntArray = UUID.randomUUID().toString().let {
            it.toByteArray()
        }.toMutableList().map {
                it.toInt()
        }.toIntArray()
    }

    fun sortAscending() = quickSortItems(uuidCodes())

    /**
     * sortBy sorts in place and yields Unit, so this function returns Unit. Because sortBy is
     * stable, words with equal hashes keep their order.
     */
    fun sortByHash() = uuidWords().sortBy { it.hashCode() }

    /**
     * Same stable in-place sort, keyed by length, and it also returns Unit.
     */
    fun sortByLength() = uuidWords().sortBy { it.length }

    fun sortDescending() = reverseItems(uuidCodes())
}
