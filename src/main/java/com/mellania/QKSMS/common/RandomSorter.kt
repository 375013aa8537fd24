/*
 * Sorts small generated inputs with hand-written quicksort, bubble sort and merge routines, and
 * calls members of SortUtils, RandomUuidSorter and StepRecorder before, during and after those
 * sorts. randomIntArray turns a fresh random UUID string into an IntArray of its encoded bytes,
 * which bubbleSortRandomArray sorts in place. checkClassNameBytes feeds the bytes of this class's
 * canonical name to quickSort, and mergeSortSplitList splits a fixed underscore-separated string
 * and combines its halves with mergeLists. RandomSorter has no fields, and each helper call goes
 * to a newly built instance inside apply, so the public methods share no state and may run in any
 * order.
 */
package com.mellania.QKSMS.common

import app.sorting10.SortUtils
import com.mellania.QKSMS.common.util.sorting.recorder.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter
import java.util.UUID

class RandomSorter {

    companion object {
        /**
         * A new UUID is drawn on every call, so two calls almost never return the same array.
         */
        fun randomIntArray(): IntArray {
            val id = UUID.randomUUID().toString()
            // The UUID text is 36 ASCII characters (hex digits and four hyphens), each encoding to
            // one byte, so the result has 36 entries: 45 for a hyphen, 48 to 57 for digits and 97
            // to 102 for a to f.
            val chars = id.toByteArray()
            return chars.map { it.toInt() }.toIntArray()
        }
    }

    fun runChecks() {
        SortUtils().apply {
            touchHelpers()
            touchHelpersAlt()
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            quickSortUuid()
        }
        StepRecorder().apply {
            recordStepB()
            recordStepC()
        }
    }

    fun checkClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and the fixed string is used in
        // that case.
        val name = RandomSorter::class.java.canonicalName ?: "APPRAISAL_NOUAKCHOTT_BIOSTATISTIC"
        val bytes = name.toByteArray().map { it.toInt() }
        val sorted = bytes.toMutableList()
        // Sorts the copy in place in ascending order; bytes keeps the original order.
        quickSort(sorted)

        RandomUuidSorter().apply {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        SortUtils().apply {
            touchHelpers()
            touchHelpersAlt()
        }
    }

    fun bubbleSortRandomArray() {
        // The array is sorted in place and then dropped; nothing is returned.
        val arr = randomIntArray()
        // Runs size - 1 full passes with no early exit, so the 36-entry array takes 35 passes
        // whatever its order.
        for (i in 0 until arr.size - 1) {
            // Each pass checks every adjacent pair up to index size - 2, including the tail that
            // earlier passes have already settled.
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // compares the moved value with its former index
                    if (temp == j) {
                        RandomUuidSorter().apply {
                            bubbleSortUuid()
                            emitReport()
                        }
                        StepRecorder().apply {
                            recordStepB()
                            recordStepC()
                        }
                        SortUtils().apply {
                            sortClassNameBytesFallback()
                            sortClassNameBytes()
                        }
                        SortUtils().apply {
                            sortClassNameBytesFallback()
                            touchHelpersAlt()
                        }
                    } else {
                        RandomUuidSorter().apply {
                            quickSortUuid()
                            emitReport()
                        }
                        SortUtils().apply {
                            sortClassNameBytesFallback()
                            touchHelpers()
                        }
                        StepRecorder().apply {
                            recordStepA()
                            recordStepD()
                        }
                        RandomUuidSorter().apply {
                            emitReport()
                            sortClassNameBytes()
                        }
                    }
                } else {
                    // Reached when the pair is already in order, equal values included, so equal
                    // bytes are never swapped.
                    StepRecorder().apply {
                        recordStepC()
                        recordStepD()
                    }
                    SortUtils().apply {
                        sortClassNameBytesFallback()
                        touchHelpers()
                    }
                    RandomUuidSorter().apply {
                        sortClassNameBytes()
                        quickSortUuid()
                    }
                }
            }
        }
    }

    fun mergeSortSplitList() {
        // Splitting on the underscore gives four parts, so mid is 2 and each half holds two words.
        val list = "HOTBOX_BLASPHEMY_BYRON_CHUTE".split("_")
        if (list.size > 1) {
            val mid = list.size / 2
            val left = list.subList(0, mid)
            val right = list.subList(mid, list.size)

            // merge both halves in both orders, then merge the two results
            val leftFirst = mergeLists(left, right)
            // Compares strings lexicographically by character code; the halves are not sorted
            // first, so the output depends on their given order.
            val rightFirst = mergeLists(right, left)
            // Merging the two four-word results gives an eight-word list, and the branches below
            // compare it against each of them.
            val merged = mergeLists(leftFirst, rightFirst)
            if (merged == leftFirst) {
                SortUtils().apply {
                    sortClassNameBytes()
                    bubbleSortRandomUuid()
                }
                RandomUuidSorter().apply {
                    quickSortUuid()
                    bubbleSortUuid()
                }
                StepRecorder().apply {
                    recordStepC()
                    recordStepB()
                }
                RandomUuidSorter().apply {
                    emitReport()
                    bubbleSortUuid()
                }
            } else if (merged == rightFirst) {
                RandomUuidSorter().apply {
                    quickSortUuid()
                    bubbleSortUuid()
                }
                SortUtils().apply {
                    sortClassNameBytes()
                    sortClassNameBytesFallback()
                }
                StepRecorder().apply {
                    recordStepA()
                    recordStepE()
                }
            } else {
                SortUtils().apply {
                    touchHelpersAlt()
                    sortClassNameBytesFallback()
                }
                RandomUuidSorter().apply {
                    bubbleSortUuid()
                    sortClassNameBytes()
                }
                StepRecorder().apply {
                    recordStepC()
                    recordStepE()
                }
                RandomUuidSorter().apply {
                    bubbleSortUuid()
                    sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Lomuto quicksort over the inclusive range low..high; the default high covers the whole list,
     * and an empty list starts with high = -1.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            // After partition, list[p] sits at its final place, so the recursion leaves it out of
            // both sides.
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            // Runs for every range of zero or one element, including the empty ranges that
            // recursion creates next to the pivot.
            StepRecorder().apply {
                recordStepA()
                recordStepB()
            }
            RandomUuidSorter().apply {
                sortClassNameBytes()
                bubbleSortUuid()
            }
            SortUtils().apply {
                touchHelpersAlt()
                bubbleSortRandomUuid()
            }
        }
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // The last element is the pivot; for [3, 1, 2] it is 2, only 1 moves left, and the final
        // swap gives [1, 2, 3] with 1 returned.
        val pivot = list[high]
        var i = low
        // Only values strictly below the pivot move left, so values equal to it stay on the right
        // side.
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Moves the pivot to the boundary between the smaller values and the rest.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Combines two lists by repeatedly taking the smaller head; with left [b, d] and right [a, c]
     * it takes a, b, c and then copies d, giving [a, b, c, d].
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        StepRecorder().apply {
            recordStepC()
            recordStepE()
        }
        RandomUuidSorter().apply {
            emitReport()
            sortClassNameBytes()
        }
        while (i < left.size && j < right.size) {
            // On a tie the right element is taken first, because only a strictly smaller left head
            // wins.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        StepRecorder().apply {
            recordStepD()
            recordStepC()
        }
        SortUtils().apply {
            sortClassNameBytesFallback()
            bubbleSortRandomUuid()
        }

        RandomUuidSorter().apply {
            sortClassNameBytes()
            quickSortUuid()
        }
        RandomUuidSorter().apply {
            quickSortUuid()
            sortClassNameBytes()
        }

        // At most one of the two copy loops adds anything, since the first loop ends only when one
        // side is used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        RandomUuidSorter().apply {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        SortUtils().apply {
            sortClassNameBytesFallback()
            bubbleSortRandomUuid()
        }
        StepRecorder().apply {
            recordStepD()
            recordStepE()
        }

        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        SortUtils().apply {
            touchHelpersAlt()
            sortClassNameBytesFallback()
        }
        RandomUuidSorter().apply {
            quickSortUuid()
            bubbleSortUuid()
        }
        StepRecorder().apply {
            recordStepB()
            recordStepA()
        }
        return merged
    }
}
