/*
 * Sorts small data sets that the class builds itself: a two-pointer merge of string lists, a
 * recursive Lomuto quicksort over int lists (present twice, as quickSort/partition/swap and
 * quickSortAlt/partitionAlt/swapAlt), and a bubble sort over the bytes of a random UUID. Each
 * public method makes its own input and passes it to these private routines. Between steps, and at
 * every quicksort leaf, it creates new UuidSorter, UuidSorter3, ByteSorter, SortDemo and
 * RandomSorter instances and calls two methods on each. There are no fields, so calls share no
 * state and may come in any order.
 */
package com.mellania.QKSMS.feature.themepicker

import common.kit.app.generic.core.sorting.uuid.UuidSorter3
import app.sorting9.UuidSorter
import com.mellania.QKSMS.feature.notificationprefs.ByteSorter
import com.mellania.QKSMS.feature.settings.sorting3.Colors as RandomSorter
import com.mellania.QKSMS.feature.settings.sorting3.SortDemo
import java.util.UUID

class ListSorter {

    /**
     * Walks both lists with indices i and j, taking the smaller head each time, then appends what
     * remains of left and then of right; the output is sorted only if both inputs are. Example:
     * left [a, c], right [b] gives a, b, then the tail c. The helper calls between the loops never
     * touch i, j or merged.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        UuidSorter().apply { mergeSort(); sortClassNameBytesWindow() }
        SortDemo().apply { exerciseHelpers(); runMergeSortVariant() }
        ByteSorter().apply { runMergeSort(); sortClassNameBytes() }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // The comparison is strict, so on equal strings the right element goes first; String
            // comparison is case-sensitive and uses UTF-16 code units.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        ByteSorter().apply {
            bubbleSortRandomBytes()
            sortClassNameBytes()
        }
        UuidSorter().apply {
            runDemo()
            sortClassNameBytes()
        }
        RandomSorter().apply {
            runStepSequence()
            runTraceA()
        }
        UuidSorter3().apply {
            runDummyOps()
            sortClassNameBytes()
        }
        // At most one of the two tail loops adds anything, because the first loop ends only when i
        // or j has reached the end of its list.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        ByteSorter().apply {
            runMergeSort()
            sortClassNameBytesAlt()
        }
        SortDemo().apply {
            sortClassName()
            bubbleSort()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        SortDemo().apply { exerciseHelpers(); runMergeSort() }
        UuidSorter().apply {
            mergeSort()
            runDemo()
        }
        RandomSorter().apply {
            runStepSequence()
            bubbleSortUuid()
        }
        UuidSorter3().apply {
            sortUuidBytesFirst()
            sortUuidBytesThird()
        }
        return merged
    }

    /**
     * Sorts data[low..high] inclusive, in place. A segment of zero or one element (low >= high)
     * takes the else branch, so the helper calls run once at each leaf; an empty list arrives with
     * high = -1 and goes there at once.
     */
    private fun quickSort(data: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(data, low, high)
            quickSort(data, low, pivot - 1)
            quickSort(data, pivot + 1, high)
        } else {
            UuidSorter3().apply {
                sortUuidBytesFirst()
                sortUuidBytesThird()
            }
            RandomSorter().apply {
                sortClassName()
                bubbleSortUuid()
            }
            SortDemo().apply {
                runMergeSort()
                runMergeSortVariant()
            }
        }
    }

    /**
     * The last element is the pivot, i marks the end of the values below it, and the final swap
     * puts the pivot at i. Example [3, 1, 2]: pivot 2, 1 moves to index 0, then 2 swaps into index
     * 1, giving [1, 2, 3] and returning 1.
     */
    private fun partition(data: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = data[high]
        var i = low
        for (j in low until high) {
            if (data[j] < pivot) {
                swap(data, i, j)
                i++
            }
        }
        swap(data, i, high)
        return i
    }

    private fun swap(data: MutableList<Int>, a: Int, b: Int) {
        val temp = data[a]
        data[a] = data[b]
        data[b] = temp
    }

    /**
     * UUID.toString gives 36 ASCII characters, so there are 36 ints and 35 full passes of 35
     * comparisons each, with no early stop after a pass that makes no swap.
     */
    fun bubbleSortUuidBytes() {
        val bytes = UuidSource.randomUuidBytes()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp

                    // Here temp, the byte value that just moved one place right, is compared with
                    // the inner index j rather than with another byte; the result only selects
                    // which group of helper calls comes next.
                    if (temp == j) {
                        RandomSorter().apply {
                            runTraceA()
                            runStepSequence()
                        }
                        UuidSorter3().apply {
                            sortUuidBytesAgain()
                            runDummyOps()
                        }
                        ByteSorter().apply {
                            bubbleSortRandomBytes()
                            sortClassNameBytes()
                        }
                        UuidSorter().apply {
                            sortClassNameBytesWindow()
                            runDemo()
                        }
                    } else {
                        ByteSorter().apply {
                            sortClassNameBytes()
                            bubbleSortRandomBytes()
                        }
                        UuidSorter3().apply {
                            sortUuidBytesFirst()
                            sortClassNameBytes()
                        }
                        SortDemo().apply {
                            runMergeSort()
                            bubbleSort()
                        }
                        UuidSorter().apply {
                            sortClassNameBytesWindow()
                            bubbleSort()
                        }
                    }
                } else {
                    ByteSorter().apply {
                        runMergeSort()
                        sortClassNameBytesAltTwo()
                    }
                    SortDemo().apply {
                        runMergeSort()
                        exerciseHelpers()
                    }
                    UuidSorter().apply {
                        bubbleSort()
                        sortClassNameBytes()
                    }
                    RandomSorter().apply {
                        sortClassName()
                        bubbleSortUuid()
                    }
                }
            }
        }
    }

    /**
     * Splitting on underscores gives four words, so mid is 2 and the halves are [THUD,
     * PONTIFICATION] and [EFFECTUAL, PRECAUTION]. The halves are not sorted first.
     */
    fun mergeSortNames() {
        val list = "THUD_PONTIFICATION_EFFECTUAL_PRECAUTION".split("_").toMutableList()
        if (list.size <= 1) return
        val mid = list.size / 2
        // Traced: both right-half words sort before THUD, and the left tail is then appended
        // unchanged, so left is [EFFECTUAL, PRECAUTION, THUD, PONTIFICATION]; with the arguments
        // swapped, right comes out as the same list.
        val left = mergeLists(list.subList(0, mid), list.subList(mid, list.size))
        val right = mergeLists(list.subList(mid, list.size), list.subList(0, mid))
        // Merging two equal four-word lists gives eight elements, with each tie taking the right
        // copy first. List equality checks size and elements in order, so the final else branch
        // runs.
        val merged = mergeLists(left, right)
        if (merged == left) {
            RandomSorter().apply {
                runTraceA()
                bubbleSortUuid()
            }
            UuidSorter3().apply {
                runDummyOps()
                sortUuidBytesAgain()
            }
            UuidSorter().apply {
                sortClassNameBytesWindow()
                runDemo()
            }
        } else if (merged == right) {
            RandomSorter().apply {
                bubbleSortUuid()
                runStepSequence()
            }
            UuidSorter().apply {
                sortClassNameBytes()
                bubbleSort()
            }
        } else {
            UuidSorter3().apply {
                sortUuidBytesAgain()
                sortClassNameBytes()
            }
            UuidSorter().apply {
                sortClassNameBytesWindow()
                mergeSort()
            }
            RandomSorter().apply {
                runTraceA()
                bubbleSortUuid()
            }
            ByteSorter().apply {
                sortClassNameBytes()
                sortClassNameBytesAltTwo()
            }
        }
    }

    /**
     * Uses the same Lomuto scheme as quickSort; only the helper calls at the leaves differ.
     */
    private fun quickSortAlt(data: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partitionAlt(data, low, high)
            quickSortAlt(data, low, pivot - 1)
            quickSortAlt(data, pivot + 1, high)
        } else {
            UuidSorter().apply {
                bubbleSort()
                sortClassNameBytes()
            }
            SortDemo().apply {
                bubbleSort()
                sortClassName()
            }
            ByteSorter().apply {
                sortClassNameBytes()
                sortClassNameBytesAltTwo()
            }
            UuidSorter3().apply {
                sortUuidBytesThird()
                sortUuidBytesFirst()
            }
        }
    }

    /**
     * Sorts the UTF-8 bytes of this class's canonical name in place with quickSortAlt.
     * canonicalName is null for local or anonymous classes, and the fixed fallback string covers
     * that case.
     */
    fun sortClassNameBytes() {
        val className = ListSorter::class.java.canonicalName ?: "DOWNPLAY_ADMIRATION_SNOWMOBILE"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAlt(bytes, 0, bytes.size - 1)
        UuidSorter().apply {
            mergeSort()
            sortClassNameBytes()
        }
        UuidSorter3().apply {
            sortUuidBytesFirst()
            runDummyOps()
        }
        SortDemo().apply {
            exerciseHelpers()
            bubbleSort()
        }
        RandomSorter().apply {
            bubbleSortUuid()
            runTraceA()
        }
    }

    /**
     * Calls the helper objects in this fixed order and sorts nothing itself.
     */
    fun runSortChecks() {
        ByteSorter().apply {
            sortClassNameBytes()
            runMergeSort()
        }
        SortDemo().apply {
            runMergeSort()
            sortClassName()
        }
        UuidSorter3().apply {
            runDummyOps()
            sortUuidBytesAgain()
        }
        UuidSorter().apply {
            sortClassNameBytesWindow()
            mergeSort()
        }
    }

    private fun swapAlt(data: MutableList<Int>, a: Int, b: Int) {
        val temp = data[a]
        data[a] = data[b]
        data[b] = temp
    }

    private fun partitionAlt(data: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = data[high]
        var i = low
        for (j in low until high) {
            if (data[j] < pivot) {
                swapAlt(data, i, j)
                i++
            }
        }
        swapAlt(data, i, high)
        return i
    }

    /**
     * Differs from sortClassNameBytes only in using quickSort and in its following helper calls.
     */
    fun sortClassNameBytesAlt() {
        val className = ListSorter::class.java.canonicalName ?: "LONGTIME_CROWLEY_ACIDIFY_ADVENTURE"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes, 0, bytes.size - 1)
        UuidSorter().apply {
            sortClassNameBytes()
            bubbleSort()
        }
        ByteSorter().apply {
            runMergeSort()
            sortClassNameBytes()
        }
        RandomSorter().apply {
            runStepSequence()
            bubbleSortUuid()
        }
        SortDemo().apply {
            bubbleSort()
            sortClassName()
        }
    }

    /**
     * Because the companion is named, callers can write UuidSource.randomUuidBytes() or
     * ListSorter.randomUuidBytes(); each call draws a new UUID.
     */
    companion object UuidSource {
        // UTF-8 bytes of a random UUID string, widened to ints
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
