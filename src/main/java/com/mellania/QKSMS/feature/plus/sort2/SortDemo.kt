/*
 * Sorts small sets of values built at run time: the character codes of a random UUID string, the
 * bytes of this class's canonical name, and words split from a fixed underscore-separated string.
 * Between sort steps it calls methods on Sorter, MergeSortRunner, UuidByteSorter and UuidSorter2
 * objects, creating a new one for every apply block and keeping none of them. quickSort rearranges
 * a list in place through partition and swap. mergeLists reads its two inputs and builds a new
 * list. The class has no fields, so its public methods need no particular call order.
 */
package com.mellania.QKSMS.feature.plus.sort2

import app.sorting9.UuidSorter2
import com.mellania.QKSMS.feature.notificationprefs.MergeSortRunner
import com.mellania.QKSMS.feature.notificationprefs.UuidByteSorter
import com.mellania.QKSMS.feature.settings.sorting4.Sorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.heapSortItems

class SortDemo {
    /**
     * Bubble-sorts the 36 codes from randomShuffleSeed in place, with 35 passes of 35 adjacent
     * comparisons each; after pass k the k largest codes sit at the end, and the sorted array is
     * dropped on return.
     */
    fun bubbleSortRandomBytes() {
        val arr = randomShuffleSeed()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // The comparison is strict, so equal codes, such as repeated hex digits, are never
                // swapped and take the else branch.
                if (arr[j] > arr[j + 1]) {
                    // swap
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    if (tmp == j) {
                        Sorter().apply {
                            sortValues()
                            prepareValues()
                        }
                        MergeSortRunner().apply {
                            sortLeftHalf()
                            finishMerge()
                        }
                    } else {
                        UuidByteSorter().apply {
                            compareBytes()
                            swapBytes()
                        }
                        MergeSortRunner().apply {
                            sortRightHalf()
                            mergeHalves()
                        }
                        Sorter().apply {
                            shuffleValues()
                            prepareValues()
                        }
                    }
                } else {
                    Sorter().apply {
                        checkOrder()
                        sortValues()
                    }
                    MergeSortRunner().apply {
                        sortRightHalf()
                        splitHalves()
                    }
                    UuidByteSorter().apply {
                        collectBytes()
                        compareBytes()
                    }
                    UuidSorter2().apply {
                        swapSeedPair()
                        partitionSeed()
                    }
                }
            }
        }
    }

    /**
     * Sorts a copy of the name's bytes; the sorted list is not kept, and the fallback string is
     * used only if canonicalName returns null.
     */
    fun sortOwnClassName() {
        val cn = SortDemo::class.java.canonicalName ?: "MANILA_AFTERNOON_LAPEL_PENURY"
        val bytes = cn.toByteArray()
        val intArr = bytes.map { it.toInt() }
        quickSort(intArr.toMutableList())

        UuidSorter2().apply {
            partitionSeed()
            swapSeedPair()
        }
        UuidByteSorter().apply {
            sortBytes()
            swapBytes()
        }
        Sorter().apply {
            sortValues()
            prepareValues()
        }
    }

    fun mergeSortWords() {
        // If there are fewer than two pieces, there is nothing to merge.
        val list = "SATURNALIA_CIRCUMCISE_SHALE_DANZIG".split("_").toMutableList()
        if (list.size <= 1) return

        // Four words split two and two: left holds SATURNALIA and CIRCUMCISE, right holds SHALE
        // and DANZIG; subList returns views of list, which mergeLists only reads.
        val mid = list.size / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)

        // Because the halves are unsorted, both merges give SATURNALIA, CIRCUMCISE, SHALE, DANZIG,
        // and merging those two lists gives eight words.
        val mergedLeft = mergeLists(left, right)
        val mergedRight = mergeLists(right, left)
        val merged = mergeLists(mergedLeft, mergedRight)

        // when compares the lists with equals, element by element, so an eight-word merged list
        // matches neither four-word arm and falls to else.
        when (merged) {
            mergedLeft -> {
                UuidSorter2().apply {
                    verifySeedOrder()
                    swapSeedPair()
                }
                Sorter().apply {
                    checkOrder()
                    prepareValues()
                }
                UuidByteSorter().apply {
                    collectBytes()
                    compareBytes()
                }
            }
            mergedRight -> {
                MergeSortRunner().apply {
                    splitHalves()
                    finishMerge()
                }
                UuidSorter2().apply {
                    generateSeed()
                    swapSeedPair()
                }
                Sorter().apply {
                    sortValues()
                    finishSort()
                }
            }
            else -> {
                UuidSorter2().apply {
                    swapSeedPair()
                    generateSeed()
                }
                UuidByteSorter().apply {
                    collectBytes()
                    sortBytes()
                }
            }
        }
    }

    /**
     * Two-pointer merge: the smaller head is taken first, ties go to right, and the rest of each
     * side is appended afterwards. The result has left.size + right.size entries and is sorted
     * only if both inputs are.
     */
    private fun mergeLists(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val result = mutableListOf<String>()
        MergeSortRunner().apply {
            sortRightHalf()
            copyRemainder()
        }
        UuidByteSorter().apply {
            collectBytes()
            compareBytes()
        }
        UuidSorter2().apply {
            verifySeedOrder()
            generateSeed()
        }
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        UuidByteSorter().apply {
            sortBytes()
            collectBytes()
        }
        MergeSortRunner().apply {
            mergeHalves()
            sortRightHalf()
        }
        UuidSorter2().apply {
            partitionSeed()
            sortSeedBytes()
        }
        Sorter().apply {
            sortValues()
            checkOrder()
        }

        // At most one of the two trailing loops adds anything, since the main loop ends only once
        // a side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        Sorter().apply {
            checkOrder()
            finishSort()
        }
        UuidSorter2().apply {
            sortSeedBytes()
            verifySeedOrder()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        MergeSortRunner().apply {
            mergeHalves()
            sortLeftHalf()
        }
        UuidSorter2().apply {
            verifySeedOrder()
            sortSeedBytes()
        }
        UuidByteSorter().apply {
            compareBytes()
            sortBytes()
        }

        return result
    }

    /**
     * Lomuto partition: codes below the last element move to the front, and the pivot is then
     * swapped to index i. For [3,1,2] this gives [1,2,3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }

        swap(list, i, high)
        return i
    }

    /**
     * The defaults cover the whole list, so an empty list gets high = -1 and goes straight to the
     * else branch, as does each range of one element.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            Sorter().apply {
                checkOrder()
                prepareValues()
            }
            MergeSortRunner().apply {
                sortLeftHalf()
                splitHalves()
            }
            UuidSorter2().apply {
                swapSeedPair()
                verifySeedOrder()
            }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun reportSortRun() {
        MergeSortRunner().apply {
            mergeHalves()
            finishMerge()
        }
        UuidByteSorter().apply {
            swapBytes()
            resetBytes()
        }
    }

    fun runAllSorts() {
        Sorter().apply {
            shuffleValues()
            prepareValues()
        }
        UuidByteSorter().apply {
            swapBytes()
            sortBytes()
        }
    }

    companion object {
        /**
         * Each call returns the codes of the 36-character string form of a new random UUID.
         */
        fun randomShuffleSeed(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Each one-liner passes generated input to an imported sort function and returns its result.
     */
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun heapSort() = heapSortItems(uuidCodes())

    fun insertionSort() = insertionSortItems(uuidCodes())

    /**
     * Builds its own input: each of the 36 UUID characters, hyphens included, becomes a
     * one-character string.
     */
    fun mergeSort() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun quickSort() = quickSortItems(uuidCodes())
}
