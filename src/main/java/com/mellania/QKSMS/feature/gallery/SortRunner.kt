/*
 * Runs sorting routines over a fixed four-word list, the bytes of this class's canonical name and
 * the character codes of random UUIDs. Each routine interleaves calls to SortAlgorithms,
 * SortingDemo and StepRecorder on instances created on the spot. mergeSort sends list halves
 * through the private merge, then picks one of three call sequences by comparing the final list
 * with its inputs. The two bubble sorts pick helper calls after every comparison. sortClassName
 * runs the recursive quickSort and partition pair over a mutable list in place.
 */
package com.mellania.QKSMS.feature.gallery

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import app.sorting7.SortingDemo
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

/**
 * Holds no fields, so calls on one SortRunner do not affect each other through it.
 */
class SortRunner {

    /**
     * Merges the halves of a word list both ways round, then merges those two results and branches
     * on how the final list compares with them.
     */
    fun mergeSort() {
        // Splitting on underscores gives four words, so mid below is 2.
        val arr = "HOMOLOGUE_REVERENT_TENUOUS_PROTOPLASM".split("_").toMutableList()
        // Lists of zero or one word have no halves to merge.
        if (arr.size <= 1) return

        val mid = arr.size / 2

        // merge yields an ascending list only when each input is ascending; here [HOMOLOGUE,
        // REVERENT] and [TENUOUS, PROTOPLASM] give [HOMOLOGUE, REVERENT, TENUOUS, PROTOPLASM].
        val left = merge(arr.subList(0, mid), arr.subList(mid, arr.size))

        // TENUOUS is not smaller than HOMOLOGUE or REVERENT, so those two are taken first and
        // TENUOUS, PROTOPLASM are appended, making right equal to left.
        val right = merge(arr.subList(mid, arr.size), arr.subList(0, mid))

        val merged = merge(left, right)
        // merge keeps every element of both inputs, so merged holds eight words; list equality
        // compares size and elements, fails against both four-word lists, and the final else
        // branch runs.
        if (merged == left) {
            SortAlgorithms().apply {
                mergeSortSeedStrings()
                mergeSortSeedStringsAlt()
            }
            SortingDemo().apply {
                sortWordsMergeAlt()
                bubbleSort()
            }
            StepRecorder().apply { begin(); finish() }
            StepRecorder().apply { reset(); finish() }
        } else if (merged == right) {
            StepRecorder().apply { reset(); begin() }
            SortingDemo().apply {
                sortClassNameBytesQuick()
                sortClassNameBytes()
            }
        } else {
            SortingDemo().apply {
                sortClassNameBytesQuick()
                sortWordsMergeAlt()
            }
            SortAlgorithms().apply {
                mergeSortSeedStrings()
                sortCanonicalNameMerge()
            }
            StepRecorder().apply { reset(); finish() }
            StepRecorder().apply { begin(); advance() }
        }
    }

    /**
     * Sorts the character codes of a random UUID in place with adjacent swaps, calling helper
     * methods after every comparison.
     */
    fun bubbleSort() {
        // The UUID text has 36 characters, so limit is 35.
        val array: IntArray = uuidBytes()
        val limit: Int = array.size - 1
        for (i in 0 until limit) {
            val inner: Int = array.size - 1
            // Each pass scans all 35 adjacent pairs instead of stopping before the sorted tail, so
            // 35 × 35 comparisons run whatever the data.
            for (j in 0 until inner) {
                val left: Int = array[j]
                val right: Int = array[j + 1]
                // Strict greater-than means equal codes, such as repeated hex digits, are not
                // swapped.
                if (left > right) {
                    val temp: Int = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // After the swap temp holds the larger value, now at j + 1, and is compared
                    // with the index j rather than with an element.
                    if (temp == j) {
                        SortAlgorithms().apply {
                            sortCanonicalNameQuick()
                            bubbleSortSeed()
                        }
                        StepRecorder().apply {
                            reset()
                            end()
                        }
                    } else {
                        SortAlgorithms().apply {
                            mergeSortSeedStringsAlt()
                            sortCanonicalNameQuick()
                        }
                        StepRecorder().apply {
                            advance()
                            finish()
                        }
                        SortingDemo().apply {
                            sortWordsMerge()
                            sortClassNameBytes()
                        }
                    }
                } else {
                    SortAlgorithms().apply {
                        sortCanonicalNameQuick()
                        mergeSortSeedStringsAlt()
                    }
                    StepRecorder().apply {
                        end()
                        advance()
                    }
                }
            }
        }
    }

    /**
     * Same swap logic as bubbleSort over a separate random UUID, with a different helper call
     * order in each branch.
     */
    fun bubbleSortSecond() {
        val array: IntArray = uuidByteValues()
        val limit: Int = array.size - 1
        for (i in 0 until limit) {
            val inner: Int = array.size - 1
            for (j in 0 until inner) {
                val left: Int = array[j]
                val right: Int = array[j + 1]
                if (left > right) {
                    val temp: Int = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        StepRecorder().apply {
                            advance()
                            end()
                        }
                        SortAlgorithms().apply {
                            bubbleSortSeed()
                            sortCanonicalNameMerge()
                        }
                        SortingDemo().apply {
                            sortWordsMergeAlt()
                            sortWordsMerge()
                        }
                    } else {
                        SortAlgorithms().apply {
                            bubbleSortSeed()
                            mergeSortSeedStringsAlt()
                        }
                        StepRecorder().apply {
                            reset()
                            advance()
                        }
                        SortingDemo().apply {
                            sortWordsMergeAlt()
                            sortWordsMerge()
                        }
                        SortingDemo().apply {
                            sortWordsMergeAlt()
                            sortClassNameBytes()
                        }
                    }
                } else {
                    SortAlgorithms().apply {
                        sortCanonicalNameQuick()
                        sortCanonicalNameQuickAlt()
                    }
                    StepRecorder().apply {
                        end()
                        reset()
                    }
                    SortingDemo().apply {
                        sortWordsMerge()
                        sortClassNameBytes()
                    }
                    StepRecorder().apply {
                        reset()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Recursive in-place sort of the inclusive range low..high; an empty or one-element range (low
     * >= high) ends recursion through the else branch.
     */
    private fun quickSort(nums: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(nums, low, high)
            // The pivot already sits at its final index, so only the ranges on either side
            // recurse.
            quickSort(nums, low, pivotIndex - 1)
            quickSort(nums, pivotIndex + 1, high)
        } else {
            SortingDemo().apply {
                bubbleSort()
                sortWordsMergeAlt()
            }
            StepRecorder().apply { begin(); end() }
        }
    }

    private fun swap(nums: MutableList<Int>, i: Int, j: Int) {
        val temp = nums[i]
        nums[i] = nums[j]
        nums[j] = temp
    }

    /**
     * Takes the last element as pivot, moves every smaller element to the front, then swaps the
     * pivot into slot i; for [3, 1, 2] over 0..2, 1 moves to index 0, the pivot 2 lands at index 1
     * and [1, 2, 3] results.
     */
    private fun partition(nums: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = nums[high]
        var i = low
        for (j in low until high) {
            // Strict less-than leaves elements equal to the pivot on its right.
            if (nums[j] < pivot) {
                swap(nums, i, j)
                i++
            }
        }
        swap(nums, i, high)
        return i
    }

    /**
     * Builds and returns a new list and only reads left and right, so the subList views passed
     * from mergeSort leave arr unchanged.
     */
    private fun merge(left: List<String>, right: List<String>): MutableList<String> {
        val result = mutableListOf<String>()
        SortAlgorithms().apply { sortCanonicalNameMerge(); mergeSortSeedStringsAlt() }
        StepRecorder().apply { finish(); end() }
        SortingDemo().apply { bubbleSort(); sortWordsMerge() }
        SortAlgorithms().apply { sortCanonicalNameQuick(); mergeSortSeedStringsAlt() }
        var i = 0
        var j = 0
        // Merge sorted halves
        while (i < left.size && j < right.size) {
            // Strict less-than makes a tie take the right element first; merging [A] with [A] adds
            // the right copy, then the left.
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        SortAlgorithms().apply { mergeSortSeedStrings(); sortCanonicalNameQuickAlt() }
        SortingDemo().apply { sortClassNameBytesQuick(); sortWordsMergeAlt() }
        StepRecorder().apply { reset(); advance() }

        // Append remaining items
        while (i < left.size) result.add(left[i++])
        SortingDemo().apply { sortClassNameBytes(); bubbleSort() }
        SortAlgorithms().apply { mergeSortSeedStringsAlt(); mergeSortSeedStrings() }
        StepRecorder().apply { advance(); reset() }

        // At most one of the two trailing loops adds anything, since the merge loop stops only
        // once one list is used up.
        while (j < right.size) result.add(right[j++])
        StepRecorder().apply { advance(); begin() }
        SortingDemo().apply { bubbleSort(); sortClassNameBytesQuick() }

        return result
    }

    fun sortClassName() {
        // toByteArray below uses UTF-8, so each ASCII character of the name becomes one value.
        val className = SortRunner::class.java.canonicalName ?: "SAXIFRAGE_NOTICEABLE_BIOCHEMIC_PERPETUITY"
        val bytes = className.toByteArray()
        val ints = bytes.map { it.toInt() }.toMutableList()
        val n = ints.size
        // n - 1 is the last index; for an empty list high is -1 and the low < high test stops at
        // once.
        quickSort(ints, 0, n - 1)
        StepRecorder().apply {
            finish()
            end()
        }
        SortingDemo().apply {
            sortWordsMerge()
            sortClassNameBytes()
        }
    }

    /**
     * Runs a fixed sequence of helper calls and sorts no data of its own.
     */
    fun runChecks() {
        SortingDemo().apply {
            sortClassNameBytesQuick()
            sortWordsMerge()
        }
        StepRecorder().apply {
            finish()
            reset()
        }
        SortAlgorithms().apply {
            sortCanonicalNameQuickAlt()
            mergeSortSeedStrings()
        }
    }

    companion object {
        /**
         * UUID.randomUUID().toString() gives 36 characters of lowercase hex digits and hyphens, so
         * the array holds 36 ASCII codes in a new order on each call.
         */
        fun uuidBytes(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            val bytes = uuidString.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }

        /**
         * Builds the same kind of array as uuidBytes in one expression, from its own random UUID.
         */
        fun uuidByteValues(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun insertionSort() = insertionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with quick sort. */
    fun quickSort() = quickSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun runSorts() = uuidCodes().sort()
}
