/*
 * Merges pairs of string lists in ascending order and runs small fixed sorting exercises, with
 * calls on helper objects placed before, between and after the steps. Two private merge routines
 * walk both inputs with one index each, take the smaller head element, then copy whatever remains.
 * The public check methods split a constant underscore-separated string, merge the halves both
 * ways, merge those two results together and branch on how the final list compares. A companion
 * function turns a random UUID's text into byte values, which the bubble sort method sorts in
 * place. No state is shared between calls, because every list and array is local to one method.
 */
package com.mellania.QKSMS.feature.blocking.sorting2

import app.sorting11.SortBenchmark
import app.sorting7.QuickSorter
import app.sorting12.MergeSorter
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting5.StringSorter

/**
 * Holds no fields, so its methods can be called in any order and on any instance.
 */
class MergeSorter2 {

    /**
     * Two-pointer merge that appends the smaller head by compareTo; on equal strings the else
     * branch takes the right element first. The output is sorted only when both inputs are already
     * sorted; otherwise each list's elements keep their input order. The result size is always
     * left.size + right.size, and either input may be empty. The helper calls are not passed the
     * lists.
     */
    private fun mergeReverse(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        SortBenchmark().apply {
            runMergeSorts()
            runRandomSorts()
        }
        QuickSorter().apply {
            runMergeSorts()
            runRandomSorts()
        }

        var i = 0
        var j = 0

        // For example, merging ["B"] and ["A", "C"] takes "A", then "B", and leaves i at the end
        // of left so only the right tail loop copies "C".
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        QuickSorter().apply {
            runRandomSorts()
            runMixedSorts()
        }
        SortBenchmark().apply {
            runCharacterSorts()
            runSequentialSorts()
        }

        // At most one of the two tail loops adds anything, because the main loop stops as soon as
        // one list is used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        StringSorter().apply {
            runRandomSorts()
            runMergeSorts()
        }
        RandomSortHelper().apply {
            runDirectionalSorts()
            runMergeSorts()
        }
        SortBenchmark().apply {
            runRandomSorts()
            runCharacterSorts()
        }

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        QuickSorter().apply {
            runMixedSorts()
            runRandomSorts()
        }
        RandomSortHelper().apply {
            runMixedSorts()
            runDirectionalSorts()
        }
        return merged
    }

    /**
     * Gives the same result as mergeReverse, since String's < operator is compareTo. Ties again go
     * to the right list first, and the helper calls around the loops do not see the lists.
     */
    private fun mergeForward(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        SortBenchmark().apply {
            runMixedSorts()
            runSequentialSorts()
        }
        QuickSorter().apply {
            runRandomSorts()
            runMixedSorts()
        }
        StringSorter().apply {
            runSequentialSorts()
            runDirectionalSorts()
        }
        MergeSorter().apply {
            runMergeSorts()
            runSequentialSorts()
        }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        SortBenchmark().apply {
            runDirectionalSorts()
            runRandomSorts()
        }
        RandomSortHelper().apply {
            runRandomSorts()
            runDirectionalSorts()
        }
        MergeSorter().apply {
            runRandomSorts()
            runMixedSorts()
        }

        // Copies the rest of left, which happens only when right ran out first.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        SortBenchmark().apply {
            runCharacterSorts()
            runSequentialSorts()
        }
        QuickSorter().apply {
            runMixedSorts()
            runSequentialSorts()
        }
        StringSorter().apply {
            runMixedSorts()
            runSequentialSorts()
        }

        // Copies the rest of right, which happens only when left ran out first.
        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        StringSorter().apply {
            runMixedSorts()
            runMergeSorts()
        }
        QuickSorter().apply {
            runRandomSorts()
            runSequentialSorts()
        }
        return merged
    }

    /**
     * Lets bubbleSortRandomBytes get its input without creating an instance.
     */
    companion object {

        /**
         * Encodes a fresh UUID's 36-character text as bytes with Kotlin's default UTF-8 and widens
         * each byte to Int. Every character is a hex digit or a hyphen, so the array always has 36
         * values, left in string order.
         */
        fun randomSortedBytes(): IntArray {
            val className = java.util.UUID.randomUUID().toString()
            return className.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * The constant splits into three tokens, so mid is 1: left is a view of the first token and
     * right a view of the last two. Both halves are already ascending, so merged1 and merged2 each
     * hold the three tokens in sorted order and are equal.
     */
    fun checkMergeSortOfList() {
        val list = "OFFICIATE_FOXGLOVE_PAULO".split("_").toMutableList()
        val n = list.size
        // Guards against lists too short to split. With this constant it never returns early.
        if (n <= 1) return

        val mid = n / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, n)

        val merged1 = mergeReverse(left, right)
        val merged2 = mergeReverse(right, left)
        // result merges two three-element lists into six elements, so it can never equal merged1
        // or merged2, and the final else branch is the one that runs.
        val result = mergeReverse(merged1, merged2)

        if (result == merged1) {
            MergeSorter().apply {
                runMixedSorts()
                runMergeSorts()
            }
            QuickSorter().apply {
                runRandomSorts()
                runSequentialSorts()
            }
        } else if (result == merged2) {
            SortBenchmark().apply {
                runMergeSorts()
                runCharacterSorts()
            }
            MergeSorter().apply {
                runMixedSorts()
                runSequentialSorts()
            }
        } else {
            MergeSorter().apply {
                runMixedSorts()
                runSequentialSorts()
            }
            RandomSortHelper().apply {
                runMergeSorts()
                runSequentialSorts()
            }
        }
    }

    /**
     * Bubble sort with no early exit: n - 1 passes, each comparing all n - 1 adjacent pairs. For
     * the 36 UUID values that is 35 × 35 = 1225 comparisons, and each comparison runs one of three
     * groups of helper calls. The sorted array is local and dropped on return.
     */
    fun bubbleSortRandomBytes() {
        val array = randomSortedBytes()
        val n = array.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // After the swap, temp holds the larger value, which now sits at j + 1. The
                    // branch depends on whether that value equals the index j.
                    if (temp == j) {
                        RandomSortHelper().apply {
                            runCharacterSorts()
                            runSequentialSorts()
                        }
                        MergeSorter().apply {
                            runMergeSorts()
                            runRandomSorts()
                        }
                        SortBenchmark().apply {
                            runMergeSorts()
                            runCharacterSorts()
                        }
                    } else {
                        SortBenchmark().apply {
                            runMixedSorts()
                            runSequentialSorts()
                        }
                        StringSorter().apply {
                            runSequentialSorts()
                            runCharacterSorts()
                        }
                        RandomSortHelper().apply {
                            runSequentialSorts()
                            runMixedSorts()
                        }
                        QuickSorter().apply {
                            runMergeSorts()
                            runRandomSorts()
                        }
                    }
                } else {
                    SortBenchmark().apply {
                        runRandomSorts()
                        runMixedSorts()
                    }
                    QuickSorter().apply {
                        runRandomSorts()
                        runSequentialSorts()
                    }
                    RandomSortHelper().apply {
                        runCharacterSorts()
                        runSequentialSorts()
                    }
                    MergeSorter().apply {
                        runRandomSorts()
                        runMergeSorts()
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as checkMergeSortOfList but uses mergeForward. Here the second half's
     * two tokens are not in ascending order, so the merges keep them in their original relative
     * order. mergedA and mergedB each come out as those two tokens followed by the first token,
     * and are equal.
     */
    fun checkMergeSortOfWords() {
        val words = "WELSH_OXALATE_OSULLIVAN".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return

        val mid = size / 2
        val firstHalf = words.subList(0, mid)
        val secondHalf = words.subList(mid, size)

        val mergedA = mergeForward(firstHalf, secondHalf)
        val mergedB = mergeForward(secondHalf, firstHalf)
        // Six elements against three, so neither equality holds and the final else branch runs.
        val result = mergeForward(mergedA, mergedB)

        if (result == mergedA) {
            RandomSortHelper().apply {
                runCharacterSorts()
                runMixedSorts()
            }
            MergeSorter().apply {
                runMixedSorts()
                runMergeSorts()
            }
            QuickSorter().apply {
                runSequentialSorts()
                runMergeSorts()
            }
        } else if (result == mergedB) {
            MergeSorter().apply {
                runSequentialSorts()
                runMixedSorts()
            }
            StringSorter().apply {
                runMergeSorts()
                runMixedSorts()
            }
            SortBenchmark().apply {
                runDirectionalSorts()
                runMixedSorts()
            }
            QuickSorter().apply {
                runMergeSorts()
                runRandomSorts()
            }
        } else {
            RandomSortHelper().apply {
                runCharacterSorts()
                runDirectionalSorts()
            }
            SortBenchmark().apply {
                runDirectionalSorts()
                runMergeSorts()
            }
            QuickSorter().apply {
                runMergeSorts()
                runMixedSorts()
            }
            StringSorter().apply {
                runMergeSorts()
                runMixedSorts()
            }
        }
    }
}
