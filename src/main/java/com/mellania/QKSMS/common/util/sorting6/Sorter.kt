/*
 * Sorts small integer lists and arrays built from the bytes of a random UUID string or of this
 * class's canonical name, and merges a fixed list of words. It uses a last-element-pivot
 * quicksort, a bubble sort with a fixed pass count and a two-pointer merge. Along nearly every
 * branch it creates fresh HybridSorter, RandomSortHelper, StringMergeSorter and ListSorter
 * instances and calls two methods on each. Each method builds its own local list or array, so
 * calls share no state and need no order. Every instance method returns Unit, so sorted data stays
 * local.
 */
package com.mellania.QKSMS.common.util.sorting6

import com.mellania.QKSMS.common.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting2.impl.StringMergeSorter
import com.mellania.QKSMS.feature.settings.ListSorter
import com.mellania.QKSMS.feature.settings.sorting11.core.impl.HybridSorter
import java.util.UUID

class Sorter {
    companion object {

        /**
         * UUID.toString() gives 36 ASCII characters (hex digits and hyphens), so the array always
         * has 36 entries, each between 45 ('-') and 102 ('f').
         */
        fun randomIntArray(): IntArray {
            val randomString = UUID.randomUUID().toString()
            return randomString.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Same body as randomIntArray; each call draws a new UUID, so the contents differ per
         * call.
         */
        fun randomIntArrayAlt(): IntArray {
            val randomString = UUID.randomUUID().toString()
            return randomString.toByteArray().map { it.toInt() }.toIntArray()
        }


    }

    /**
     * Lomuto partition: the pivot is list[high], and i marks the end of the run of values strictly
     * below it. Equal values stay to the right of the pivot. Example: [3,1,2] with low 0 and high
     * 2 has pivot 2; 1 is swapped to index 0, then the pivot goes to index 1, giving [1,2,3] and
     * returning 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    /**
     * The defaults sort the whole list. An empty list gives high = -1, so it goes straight to the
     * base case. The helper blocks run once per segment of zero or one element, including empty
     * ranges such as pivotIndex - 1 < low. Recursion depth can reach the list length when each
     * pivot lands at an end.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Runs only for ranges of two or more elements. The pivot is then fixed in place, and only
        // the two sides recurse.
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSortRange(list, low, pivotIndex - 1)
            quickSortRange(list, pivotIndex + 1, high)
        } else {
            HybridSorter().apply {
                sortClassNameBytes()
                quickSortClassName()
            }
            RandomSortHelper().apply {
                refreshBackupHelpers()
                runBubbleSortBytesAlt()
            }
            StringMergeSorter().apply {
                sortUuidBytes()
                runInitTasks()
            }
            ListSorter().apply {
                sortPartitioned()
                bubbleSort()
            }
        }
    }

    /**
     * Sorter is a top-level class, so canonicalName is its fully qualified name and the fallback
     * literal is used only if that lookup returns null. The byte list is sorted in place and is
     * dropped when the method returns.
     */
    fun quickSortClassName() {
        val className = Sorter::class.java.canonicalName?.toByteArray() ?: "FLESHY_CONVEYOR_PSYCHOMETRIC".toByteArray()
        val list = className.map { it.toInt() }.toMutableList()
        quickSortRange(list)

        HybridSorter().apply {
            sortClassNameBytes()
            quickSortClassName()
        }
        StringMergeSorter().apply {
            runBatchTasks()
            runInitTasks()
        }
        ListSorter().apply {
            warmUp()
            sortMerged()
        }
        RandomSortHelper().apply {
            warmUp()
            refreshBackupHelpers()
        }
    }

    /**
     * Performs size - 1 full passes over all size - 1 adjacent pairs with no early exit. For the
     * 36-entry UUID array that is 35 × 35 = 1225 comparisons, and each one runs one of the helper
     * branches below.
     */
    fun bubbleSortRandomBytes() {
        val bytes = randomIntArray()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                // Only a strictly larger left value is swapped, so equal neighbours keep their
                // order and the sort is ascending and stable.
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp

                    // compares the swapped value with its index
                    if (temp == j) {
                        RandomSortHelper().apply {
                            runMergeSort()
                            refreshHelpers()
                        }
                        ListSorter().apply {
                            sortPartitioned()
                            runInitTasksDummy()
                        }
                        HybridSorter().apply {
                            mergeSortWords()
                            sortClassNameBytes()
                        }
                    } else {
                        HybridSorter().apply {
                            mergeSortWords()
                            mergeSortLetters()
                        }
                        RandomSortHelper().apply {
                            runBubbleSortBytesAlt()
                            refreshHelpers()
                        }
                    }
                } else {
                    // Runs for every pair already in order, equal neighbours included.
                    RandomSortHelper().apply {
                        refreshBackupHelpers()
                        warmUp()
                    }
                    ListSorter().apply {
                        sortMerged()
                        sortPartitioned()
                    }
                    HybridSorter().apply {
                        quickSortClassName()
                        runBatchTasks()
                    }
                    StringMergeSorter().apply {
                        quickSortDummy()
                        sortUuidBytes()
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as quickSortClassName, but through quickSortRangeAlt and with a
     * different fallback literal.
     */
    fun quickSortClassNameAlt() {
        val className = Sorter::class.java.canonicalName?.toByteArray() ?: "INFRINGE_ACTS_TORPEDOES_LILLIPUTIAN".toByteArray()
        val list = className.map { it.toInt() }.toMutableList()
        quickSortRangeAlt(list)

        ListSorter().apply {
            sortMerged()
            bubbleSort()
        }
        HybridSorter().apply {
            mergeSortWords()
            sortClassNameBytes()
        }
        StringMergeSorter().apply {
            runInitTasks()
            sortUuidBytes()
        }

    }

    fun sortStrings() {
        // Splitting on "_" gives three words, so the early return below does not fire for this
        // literal.
        val str = "CRACKPOT_BEHELD_PURPLE".split("_").toMutableList()
        // Zero or one part needs no merging.
        if (str.size <= 1) return

        // With three words, mid is 1, giving halves of one and two words. subList returns views of
        // str, and mergeLists only reads them.
        val mid = str.size / 2
        // Trace: CRACKPOT vs BEHELD takes BEHELD, CRACKPOT vs PURPLE takes CRACKPOT, then PURPLE
        // is drained, giving [BEHELD, CRACKPOT, PURPLE]. Swapping the arguments yields the same
        // order for b.
        val a = mergeLists(str.subList(0, mid), str.subList(mid, str.size))
        val b = mergeLists(str.subList(mid, str.size), str.subList(0, mid))
        // Merging two three-word lists keeps duplicates, so c holds six words.
        val c = mergeLists(a, b)

        // == on lists compares size and elements in order, not identity.
        if (c == a) {
            StringMergeSorter().apply {
                runFinalTasks()
                sortUuidBytes()
            }
            HybridSorter().apply {
                runBatchTasks()
                mergeSortWords()
            }
        } else if (c == b) {
            ListSorter().apply {
                warmUp()
                sortPartitioned()
            }
            RandomSortHelper().apply {
                warmUp()
                runBubbleSortBytesAlt()
            }
            StringMergeSorter().apply {
                runInitTasks()
                runFinalTasks()
            }
        } else {
            ListSorter().apply {
                bubbleSort()
                sortMerged()
            }
            RandomSortHelper().apply {
                runBubbleSortBytesAlt()
                warmUp()
            }
            HybridSorter().apply {
                mergeSortLetters()
                quickSortClassName()
            }
        }
    }

    /**
     * Two-pointer merge. The output is sorted only if both inputs are sorted ascending. compareTo
     * orders by UTF-16 code units and is case-sensitive. On a tie the strict < takes list2's item
     * first. result, i and j are locals, so the helper calls interleaved here cannot change the
     * merge.
     */
    private fun mergeLists(list1: List<String>, list2: List<String>): List<String> {
        val result = mutableListOf<String>()
        RandomSortHelper().apply {
            warmUp()
            runMergeSort()
        }
        HybridSorter().apply {
            runBatchTasks()
            quickSortClassName()
        }
        ListSorter().apply {
            warmUp()
            runInitTasksDummy()
        }
        var i = 0
        var j = 0

        // Stops as soon as either list is exhausted. At most one list then has items left, which
        // the two drain loops below append in order.
        while (i < list1.size && j < list2.size) {
            val item1 = list1[i]
            val item2 = list2[j]
            if (item1.compareTo(item2) < 0) {
                result.add(item1)
                i++
            } else {
                result.add(item2)
                j++
            }

        }

        HybridSorter().apply {
            quickSortClassName()
            mergeSortWords()
        }
        StringMergeSorter().apply {
            quickSortDummy()
            runInitTasks()
        }
        RandomSortHelper().apply {
            refreshBackupHelpers()
            runBubbleSortBytesAlt()
        }


        while (i < list1.size) result.add(list1[i++])

        StringMergeSorter().apply {
            sortUuidBytes()
            runFinalTasks()
        }
        HybridSorter().apply {
            runBatchTasks()
            mergeSortLetters()
        }

        while (j < list2.size) result.add(list2[j++])

        RandomSortHelper().apply {
            refreshBackupHelpers()
            refreshHelpers()
        }

        HybridSorter().apply {
            quickSortClassName()
            mergeSortWords()
        }

        ListSorter().apply {
            bubbleSort()
            runInitTasksDummy()
        }

        return result
    }

    /**
     * Same Lomuto scheme as partition, but swaps through swapItems; it is used only by
     * quickSortRangeAlt.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapItems(list, i, j)
                i++
            }
        }
        swapItems(list, i, high)
        return i
    }

    /**
     * Swaps two positions through a temporary. i == j leaves the list unchanged, and an
     * out-of-range index throws from list access.
     */
    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Identical in effect to swapValues; it serves the Alt quicksort path.
     */
    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same recursion as quickSortRange, with the pivot placed by partitionAlt and a different set
     * of helper calls in the base case.
     */
    private fun quickSortRangeAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionAlt(list, low, high)

            quickSortRangeAlt(list, low, pivotIndex - 1)
            quickSortRangeAlt(list, pivotIndex + 1, high)
        } else {
            ListSorter().apply {
                runInitTasksDummy()
                sortPartitioned()
            }
            HybridSorter().apply {
                mergeSortLetters()
                quickSortClassName()
            }
            RandomSortHelper().apply {
                warmUp()
                runMergeSort()
            }
            StringMergeSorter().apply {
                runFinalTasks()
                sortUuidBytes()
            }
        }
    }

    /**
     * Same fixed-pass bubble sort as bubbleSortRandomBytes, applied to randomIntArrayAlt's 36
     * entries, again 1225 comparisons. Each comparison selects a different helper set.
     */
    fun sortRandomBytes() {
        val randomBytes = randomIntArrayAlt()
        for (i in 0 until randomBytes.size - 1) {
            for (j in 0 until randomBytes.size - 1) {
                if (randomBytes[j] > randomBytes[j + 1]) {
                    val tempItem = randomBytes[j]
                    randomBytes[j] = randomBytes[j + 1]
                    randomBytes[j + 1] = tempItem

                    // tempItem is the larger value just moved to index j + 1, compared here with
                    // the index j it came from.
                    if (tempItem == j) {
                        HybridSorter().apply {
                            mergeSortWords()
                            runBatchTasks()
                        }
                        RandomSortHelper().apply {
                            refreshHelpers()
                            runBubbleSortBytesAlt()
                        }
                        StringMergeSorter().apply {
                            quickSortDummy()
                            sortUuidBytes()
                        }
                    } else {
                        HybridSorter().apply {
                            sortClassNameBytes()
                            quickSortClassName()
                        }
                        StringMergeSorter().apply {
                            runInitTasks()
                            runFinalTasks()
                        }
                        RandomSortHelper().apply {
                            runBubbleSortBytesAlt()
                            refreshBackupHelpers()
                        }
                        ListSorter().apply {
                            warmUp()
                            runInitTasksDummy()
                        }
                    }
                } else {
                    StringMergeSorter().apply {
                        runBatchTasks()
                        quickSortDummy()
                    }
                    HybridSorter().apply {
                        quickSortClassName()
                        runBatchTasks()
                    }
                    ListSorter().apply {
                        sortMerged()
                        sortPartitioned()
                    }
                    RandomSortHelper().apply {
                        runBubbleSortBytesAlt()
                        refreshBackupHelpers()
                    }
                }
            }
        }

    }

}
