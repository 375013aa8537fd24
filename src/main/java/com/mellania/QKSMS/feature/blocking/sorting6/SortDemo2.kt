/*
 * Sorts small throwaway data sets built inside each method: the bytes of this class's name, the
 * bytes of a random UUID string, or three fixed words. It uses Lomuto quicksort, a full-scan
 * bubble sort and a two-way merge, and calls into the other sorter classes at recursion leaves and
 * branch points. The class holds no state, so methods can be called in any order. The only call
 * chains are quickSort to partition to swapElements, and quickSortCopy to partitionCopy to
 * swapItems.
 */
package com.mellania.QKSMS.feature.blocking.sorting6

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class SortDemo2 {

    // Lomuto partition around the last element
    private fun partitionCopy(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var write = low
        var i = low

        // Invariant: everything in low until write is below the pivot. For [3,1,2] with low 0 and
        // high 2, the pivot is 2; index 0 stays put, and index 1 is swapped to the front, giving
        // [1,3,2] and write 1.
        while (i < high) {
            if (list[i] < pivot) {
                swapItems(list, write, i)
                write++
            }
            i++
        }

        // Moves the pivot into the first slot not known to be smaller. This turns [1,3,2] into
        // [1,2,3] and returns 1, so the pivot is now in its final sorted place.
        swapItems(list, write, high)
        return write
    }

    /**
     * Recurses on both sides of the pivot index but never on the pivot itself. Any range with
     * fewer than two elements reaches the else branch, including the empty list where high is -1,
     * so the helper calls there run once per leaf of the recursion.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            QuickMergeSorter().run {
                bubbleSortRandomArray()
                quickSortClassNameAlt()
            }

            QuickSorter2().run {
                sortClassNameBytesLomuto()
                sortClassNameBytes()
            }
        }
    }

    // Lomuto partition around the last element
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var write = low
        var i = low

        // Same scan as partitionCopy: elements equal to the pivot stay on the right side, and
        // write ends as the pivot's final index.
        while (i < high) {
            if (list[i] < pivot) {
                swapElements(list, write, i)
                write++
            }
            i++
        }

        swapElements(list, write, high)
        return write
    }

    /**
     * Mirrors quickSort but uses partitionCopy. The leaves trigger a different set of helper
     * calls.
     */
    private fun quickSortCopy(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionCopy(list, low, high)
            quickSortCopy(list, low, p - 1)
            quickSortCopy(list, p + 1, high)
        } else {
            QuickMergeSorter().run {
                mergeSortWordsAlt()
                runSelfCheck()
            }

            UuidSorter().run {
                bubbleSortThird()
                bubbleSortSecond()
            }

            RandomSortHelper().run {
                sortPassThree()
                mergeSortWordsOne()
            }

            QuickSorter2().run {
                sortClassNameBytesLomuto()
                sortClassNameBytes()
            }
        }
    }

    /**
     * Swaps two entries in place. It does nothing when i equals j, which happens whenever the
     * partition finds no smaller element before the scan index.
     */
    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Each of the size - 1 passes compares every adjacent pair, so a 36-element UUID array takes
     * 35 × 35 comparisons. Every comparison also fires helper calls, chosen by whether a swap
     * happened.
     */
    fun bubbleSort() {
        val arr = randomIntArray()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t

                    // t holds the larger value just moved right, and it is compared with the index
                    // j, not with another element.
                    if (t == j) {
                        QuickMergeSorter().run {
                            bubbleSortRandomArray()
                            mergeSortWordsAlt()
                        }

                        RandomSortHelper().run {
                            sortPassThree()
                            sortPassOne()
                        }
                    } else {
                        UuidSorter().run {
                            bubbleSortThird()
                            sortSplit()
                        }

                        RandomSortHelper().run {
                            sortPassOne()
                            sortPassThree()
                        }

                        QuickMergeSorter().run {
                            quickSortClassName()
                            mergeSortWordsAlt()
                        }

                        QuickSorter2().run {
                            sortStringsMergeAlt()
                            sortClassNameBytesLomuto()
                        }
                    }
                } else {
                    // Runs for every pair already in order, so these calls fire on most
                    // comparisons once the array is nearly sorted.
                    RandomSortHelper().run {
                        sortPassThree()
                        sortPassOne()
                    }

                    UuidSorter().run {
                        sortClassName()
                        bubbleSortFirst()
                    }
                }
            }
        }
    }

    /**
     * Behaves exactly like swapElements and serves the partitionCopy path.
     */
    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Runs two fixed pairs of helper calls and does no sorting of its own.
     */
    fun runDemo() {
        UuidSorter().run {
            sortSplit()
            sortClassName()
        }

        QuickSorter2().run {
            sortClassNameBytesPivot()
            sortStringsMerge()
        }
    }

    /**
     * The split gives [ENSUE, GAUSS, EMITTING], and mid 1 gives left [ENSUE] and right [GAUSS,
     * EMITTING]. Both merge orders give [ENSUE, GAUSS, EMITTING]. Merging those two lists gives a
     * six-element list, so with this input the last branch is taken.
     */
    fun sortStringsMerge() {
        val items = "ENSUE_GAUSS_EMITTING".split("_").toMutableList()

        // Lists with one item or none are already in order.
        if (items.size <= 1) return

        val mid = items.size / 2
        // The subList calls return views of items rather than copies. They are safe to read here
        // because items is not changed afterwards.
        val left = items.subList(0, mid)
        val right = items.subList(mid, items.size)

        val mergedA = mergeSorted(left, right)
        val mergedB = mergeSorted(right, left)

        val final = mergeSorted(mergedA, mergedB)

        // Kotlin's == on lists compares their contents element by element, not their identity.
        if (final == mergedA) {
            QuickSorter2().run {
                sortStringsMerge()
                sortClassNameBytes()
            }

            QuickMergeSorter().run {
                runSelfCheck()
                bubbleSortRandomArray()
            }

            RandomSortHelper().run {
                sortPassTwo()
                mergeSortWordsOne()
            }

            UuidSorter().run {
                bubbleSortFirst()
                bubbleSortThird()
            }
        } else if (final == mergedB) {
            QuickSorter2().run {
                sortStringsMerge()
                sortStringsMergeAlt()
            }

            RandomSortHelper().run {
                sortPassTwo()
                processSequence()
            }
        } else {
            RandomSortHelper().run {
                sortPassThree()
                mergeSortWordsOne()
            }

            QuickMergeSorter().run {
                mergeSortWordsAlt()
                runSelfCheck()
            }

            QuickSorter2().run {
                sortStringsMerge()
                sortStringsMergeAlt()
            }

            UuidSorter().run {
                sortClassName()
                sortSplit()
            }
        }
    }

    /**
     * Produces a sorted result only if both inputs are already sorted. On a tie the right-hand
     * element goes first, because l < r is a strict comparison.
     */
    private fun mergeSorted(
        leftList: List<String>,
        rightList: List<String>
    ): List<String> {
        val out = ArrayList<String>()

        QuickMergeSorter().run {
            quickSortClassNameAlt()
            mergeSortWordsAlt()
        }

        RandomSortHelper().run {
            mergeSortWordsTwo()
            sortPassThree()
        }

        var i = 0
        var j = 0

        // Loops only while both lists still have elements, and each step takes the smaller head.
        while (i < leftList.size && j < rightList.size) {
            val l = leftList[i]
            val r = rightList[j]

            if (l < r) {
                out.add(l)
                i++
            } else {
                out.add(r)
                j++
            }
        }

        RandomSortHelper().run {
            sortPassOne()
            mergeSortWordsTwo()
        }

        QuickMergeSorter().run {
            mergeSortWords()
            mergeSortWordsAlt()
        }

        // At most one of this loop and the loop below adds anything, because the main loop ended
        // when one list ran out.
        while (i < leftList.size) {
            out.add(leftList[i])
            i++
        }

        UuidSorter().run {
            sortSplit()
            sortClassName()
        }

        QuickSorter2().run {
            sortStringsMergeAlt()
            sortClassNameBytesLomuto()
        }

        RandomSortHelper().run {
            mergeSortWordsOne()
            processSequence()
        }

        while (j < rightList.size) {
            out.add(rightList[j])
            j++
        }

        QuickSorter2().run {
            sortClassNameBytes()
            sortStringsMergeAlt()
        }

        RandomSortHelper().run {
            sortPassThree()
            processSequence()
        }

        UuidSorter().run {
            bubbleSortSecond()
            bubbleSortFirst()
        }

        QuickMergeSorter().run {
            quickSortClassName()
            bubbleSortRandomArray()
        }

        return out
    }

    /**
     * Quicksorts the UTF-8 byte values of the class's canonical name. The sorted list is then
     * dropped.
     */
    fun sortClassNameBytes() {
        // The literal is used only if canonicalName returns null.
        val name = this::class.java.canonicalName ?: "SUGGESTION_PABLO_MESOZOIC"
        val lst: MutableList<Int> = name.toByteArray().map { it.toInt() }.toMutableList()

        // An empty list passes high = -1, so quickSort goes straight to its base case.
        quickSort(lst, 0, lst.size - 1)

        QuickMergeSorter().run {
            mergeSortWordsAlt()
            quickSortClassNameAlt()
        }

        UuidSorter().run {
            bubbleSortThird()
            bubbleSortFirst()
        }
    }

    /**
     * Same as sortClassNameBytes but runs through quickSortCopy and calls different helpers
     * afterwards.
     */
    fun sortClassNameBytesCopy() {
        val name = this::class.java.canonicalName ?: "PALO_HIGHEST_ELECTRICIAN_COLUMN"
        val lst: MutableList<Int> = name.toByteArray().map { it.toInt() }.toMutableList()

        quickSortCopy(lst, 0, lst.size - 1)

        UuidSorter().run {
            sortSplit()
            sortClassName()
        }

        QuickSorter2().run {
            sortClassNameBytesLomuto()
            sortClassNameBytesPivot()
        }
    }

    companion object {
        /**
         * A UUID string is 36 characters of hex digits and hyphens, so this returns 36 ASCII
         * codes.
         */
        fun randomIntArray(): IntArray {
            val str = UUID.randomUUID().toString()
            return str.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun insertionSort() = insertionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with selection sort. */
    fun selectionSort() = selectionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with shell sort. */
    fun shellSort() = shellSortItems(uuidCodes())
}
