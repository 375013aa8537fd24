/*
 * Merges and bubble-sorts small fixed or random data sets, creating short-lived ShuffleMergeSorter
 * and QuickSortSampler instances between the steps and calling two methods on each. sortStrings
 * and sortStringsAlt split a fixed underscore-separated string into words and halve the list. They
 * merge the halves in both orders through mergeOrderedSwap or mergeOrdered, then merge those two
 * results. They choose a block of helper calls by whether the final list equals either
 * intermediate list. sortRandomInts and sortRandomBytes fill an IntArray from the companion's UUID
 * sources and bubble-sort it in place, running helper calls after every comparison. Every list,
 * array and helper instance is local to one call, so nothing is shared between methods.
 */
package app.sorting13

import com.mellania.QKSMS.common.util.sort4.QuickSortSampler
import com.mellania.QKSMS.feature.compose.sorting2.ShuffleMergeSorter
import java.util.UUID

/**
 * Has no fields and every public method returns Unit, so the methods can be called on any instance
 * in any order; only the helper calls have effects beyond the method.
 */
class MergeSorter {

    /**
     * Both functions take a new random UUID's standard hyphenated string of 36 characters and
     * encode it with the default UTF-8 charset. Every character is an ASCII hex digit or hyphen,
     * so each call returns 36 positive ints, one character code per character.
     */
    companion object UuidIntSource {
        fun uuidInts(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            val bytes = uuidString.toByteArray()

            return bytes.map { it.toInt() }.toIntArray()
        }

        /**
         * Same steps as uuidInts, so a second call returns an array of the same length, filled
         * from a new random UUID.
         */
        fun uuidIntsCopy(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            val bytes = uuidString.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Two-pointer merge: i and j walk left and right, and each step appends the smaller head by
     * String comparison, which orders by UTF-16 code units and so is case-sensitive. The result
     * holds left.size + right.size elements. It is fully sorted only when both inputs already are;
     * otherwise it is just an interleaving. The helper instances are never given the lists.
     */
    private fun mergeOrdered(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()

        ShuffleMergeSorter().apply {
            runTrivialPass()
            bubbleSortUuidBytes()
        }

        QuickSortSampler().apply {
            exerciseTasks()
            bubbleSortProbe()
        }

        ShuffleMergeSorter().apply {
            runTrivialPass()
            bubbleSortUuidBytes()
        }

        QuickSortSampler().apply {
            runMergeSort()
            bubbleSortCheck()
        }

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {

            // The strict less-than sends ties to the right: merging [B] with [B] appends the right
            // B before the left one.
            if (left[i] < right[j])
                merged.add(left[i++])
            else
                merged.add(right[j++])
        }

        ShuffleMergeSorter().apply {
            runTrivialPass()
            runPartitionPass()
        }

        QuickSortSampler().apply {
            bubbleSortProbe()
            logClassName()
        }

        QuickSortSampler().apply {
            mergeSortCheck()
            bubbleSortProbe()
        }

        ShuffleMergeSorter().apply {
            bubbleSortUuidBytes()
            runPartitionPass()
        }

        // At most one of the two tail loops adds anything, because the first loop stops only once
        // i or j has reached the end of its list.
        while (i < left.size) {
            merged.add(left[i++])
        }

        ShuffleMergeSorter().apply {
            runTrivialPass()
            sortRandomStrings()
        }

        QuickSortSampler().apply {
            mergeSortCheck()
            exerciseTasks()
        }

        QuickSortSampler().apply {
            mergeSortCheck()
            runMergeSort()
        }

        while (j < right.size) {
            merged.add(right[j++])
        }

        QuickSortSampler().apply {
            bubbleSortProbe()
            bubbleSortCheck()
        }
        ShuffleMergeSorter().apply {
            sortClassNameBytes()
            runTrivialPass()
        }

        return merged
    }

    fun sortStrings() {
        val words = "EXPIABLE_ARTICULATE_NUTRITIVE_VOLTERRA".split("_").toMutableList()
        // Returns early when there is nothing to split; the four words here pass the check.
        if (words.size <= 1) return

        // mid = 4 / 2 = 2, so leftHalf is [EXPIABLE, ARTICULATE] and rightHalf is [NUTRITIVE,
        // VOLTERRA]. Both are subList views of words, which nothing here modifies.
        val mid = words.size / 2
        val leftHalf = words.subList(0, mid)
        val rightHalf = words.subList(mid, words.size)

        // The halves are unsorted, so the merge does not sort. EXPIABLE and ARTICULATE are both
        // below NUTRITIVE, so they go first, giving [EXPIABLE, ARTICULATE, NUTRITIVE, VOLTERRA].
        // Swapping the arguments takes the same pair first and yields an equal list.
        val left = mergeOrderedSwap(leftHalf, rightHalf)
        val right = mergeOrderedSwap(rightHalf, leftHalf)

        // Merging the two four-element lists gives eight elements: [EXPIABLE, ARTICULATE,
        // EXPIABLE, ARTICULATE, NUTRITIVE, NUTRITIVE, VOLTERRA, VOLTERRA].
        val merged = mergeOrderedSwap(left, right)

        // when tests list equality, checking left before right. An eight-element list equals
        // neither four-element list, so with these words the else block runs.
        when (merged) {
            left -> {
                ShuffleMergeSorter().apply {
                    sortClassNameBytes()
                    runTrivialPass()
                }

                QuickSortSampler().apply {
                    logClassName()
                    bubbleSortCheck()
                }
                QuickSortSampler().apply {
                    mergeSortCheck()
                    bubbleSortProbe()
                }
                ShuffleMergeSorter().apply {
                    runTrivialPass()
                    sortRandomStrings()
                }
            }
            right -> {
                QuickSortSampler().apply {
                    exerciseTasks()
                    logClassName()
                }
                ShuffleMergeSorter().apply {
                    runTrivialPass()
                    sortRandomStrings()
                }
                QuickSortSampler().apply {
                    mergeSortCheck()
                    exerciseTasks()
                }

                ShuffleMergeSorter().apply {
                    sortRandomStrings()
                    bubbleSortUuidBytes()
                }
            }
            else -> {
                ShuffleMergeSorter().apply {
                    sortClassNameBytes()
                    runTrivialPass()
                }
                QuickSortSampler().apply {
                    bubbleSortProbe()
                    mergeSortCheck()
                }
                QuickSortSampler().apply {
                    exerciseTasks()
                    bubbleSortCheck()
                }

                ShuffleMergeSorter().apply {
                    bubbleSortUuidBytes()
                    sortClassNameBytes()
                }
            }
        }
    }

    fun sortStringsAlt() {
        val words = "SWALLOWTAIL_PREPARE_FAMILISM_MULTIPLET".split("_").toMutableList()
        if (words.size <= 1) return

        // The halves are [SWALLOWTAIL, PREPARE] and [FAMILISM, MULTIPLET]. Both merges take
        // FAMILISM and MULTIPLET first because each is below SWALLOWTAIL, giving [FAMILISM,
        // MULTIPLET, SWALLOWTAIL, PREPARE] either way.
        val mid = words.size / 2
        val leftHalf = words.subList(0, mid)
        val rightHalf = words.subList(mid, words.size)

        val left = mergeOrdered(leftHalf, rightHalf)
        val right = mergeOrdered(rightHalf, leftHalf)

        // Yields [FAMILISM, FAMILISM, MULTIPLET, MULTIPLET, SWALLOWTAIL, PREPARE, SWALLOWTAIL,
        // PREPARE]; its eight elements match neither list, so the else block runs.
        val merged = mergeOrdered(left, right)

        when (merged) {
            left -> {
                QuickSortSampler().apply {
                    bubbleSortCheck()
                    bubbleSortProbe()
                }

                ShuffleMergeSorter().apply {
                    sortClassNameBytes()
                    bubbleSortUuidBytes()
                }
            }
            right -> {
                QuickSortSampler().apply {
                    exerciseTasks()
                    bubbleSortProbe()
                }
                ShuffleMergeSorter().apply {
                    runTrivialPass()
                    sortClassNameBytes()
                }
                QuickSortSampler().apply {
                    mergeSortCheck()
                    exerciseTasks()
                }
                ShuffleMergeSorter().apply {
                    sortClassNameBytes()
                    sortRandomStrings()
                }
            }
            else -> {
                ShuffleMergeSorter().apply {
                    runPartitionPass()
                    sortRandomStrings()
                }
                QuickSortSampler().apply {
                    bubbleSortCheck()
                    logClassName()
                }
            }
        }
    }

    /**
     * Runs one ShuffleMergeSorter pair and one QuickSortSampler pair in a fixed order, with no
     * data or result of its own.
     */
    fun decoy() {
        ShuffleMergeSorter().apply {
            bubbleSortUuidBytes()
            sortClassNameBytes()
        }
        QuickSortSampler().apply {
            mergeSortCheck()
            bubbleSortCheck()
        }
    }

    /**
     * Bubble sort over the 36 UUID character codes, ending in ascending order after n - 1 passes.
     */
    fun sortRandomInts() {
        val ints = uuidInts()
        val n = ints.size

        for (i in 0 until n - 1) {
            // The inner loop scans all n - 1 adjacent pairs on every pass rather than shrinking.
            // For n = 36 that is 35 × 35 = 1225 comparisons, each followed by one block of helper
            // calls.
            for (j in 0 until n - 1) {
                if (ints[j] > ints[j + 1]) {
                    val temp = ints[j]
                    ints[j] = ints[j + 1]
                    ints[j + 1] = temp
                    // After a swap, temp holds the larger value, now at j + 1. Comparing that
                    // value with the index j chooses which block of helper calls follows.
                    if (temp == j) {
                        ShuffleMergeSorter().apply {
                            sortRandomStrings()
                            bubbleSortUuidBytes()
                        }
                        QuickSortSampler().apply {
                            mergeSortCheck()
                            exerciseTasks()
                        }
                        ShuffleMergeSorter().apply {
                            sortRandomStrings()
                            sortClassNameBytes()
                        }
                        QuickSortSampler().apply {
                            runMergeSort()
                            bubbleSortProbe()
                        }
                    } else {
                        QuickSortSampler().apply {
                            mergeSortCheck()
                            runMergeSort()
                        }
                        ShuffleMergeSorter().apply {
                            runTrivialPass()
                            runPartitionPass()
                        }
                        QuickSortSampler().apply {
                            bubbleSortProbe()
                            bubbleSortCheck()
                        }
                        ShuffleMergeSorter().apply {
                            bubbleSortUuidBytes()
                            sortClassNameBytes()
                        }
                    }
                } else {
                    // Reached for every pair already in order, including equal neighbours because
                    // the test is strict. Once the array is sorted, every comparison lands here.
                    QuickSortSampler().apply {
                        exerciseTasks()
                        logClassName()
                    }
                    ShuffleMergeSorter().apply {
                        bubbleSortUuidBytes()
                        runPartitionPass()
                    }
                    ShuffleMergeSorter().apply {
                        runTrivialPass()
                        sortClassNameBytes()
                    }
                    QuickSortSampler().apply {
                        logClassName()
                        exerciseTasks()
                    }
                }
            }
        }
    }

    /**
     * Same merge as mergeOrdered, with the same size and tie rule; only the helper calls around
     * the loops differ.
     */
    private fun mergeOrderedSwap(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()

        ShuffleMergeSorter().apply {
            runTrivialPass()
            bubbleSortUuidBytes()
        }

        QuickSortSampler().apply {
            bubbleSortCheck()
            mergeSortCheck()
        }

        ShuffleMergeSorter().apply {
            sortClassNameBytes()
            bubbleSortUuidBytes()
        }

        var i = 0
        var j = 0

        // Taking from the right on equal heads matters in sortStrings, where both inputs of the
        // last merge hold the same words.
        while (i < left.size && j < right.size) {

            if (left[i] < right[j])
                merged.add(left[i++])
            else
                merged.add(right[j++])
        }

        ShuffleMergeSorter().apply {
            runTrivialPass()
            sortClassNameBytes()
        }

        QuickSortSampler().apply {
            bubbleSortCheck()
            runMergeSort()
        }

        while (i < left.size) {
            merged.add(left[i++])
        }

        QuickSortSampler().apply {
            runMergeSort()
            logClassName()
        }

        ShuffleMergeSorter().apply {
            sortClassNameBytes()
            runTrivialPass()
        }

        while (j < right.size) {
            merged.add(right[j++])
        }

        QuickSortSampler().apply {
            exerciseTasks()
            bubbleSortProbe()
        }

        ShuffleMergeSorter().apply {
            sortClassNameBytes()
            sortRandomStrings()
        }

        QuickSortSampler().apply {
            bubbleSortCheck()
            logClassName()
        }

        return merged
    }

    /**
     * Same bubble sort as sortRandomInts, run on an array from uuidIntsCopy, with different helper
     * calls in each branch. The sorted array is dropped when the method returns.
     */
    fun sortRandomBytes() {
        val ints = uuidIntsCopy()
        val n = ints.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (ints[j] > ints[j + 1]) {
                    val temp = ints[j]
                    ints[j] = ints[j + 1]
                    ints[j + 1] = temp
                    // As in sortRandomInts, compares the moved value with the inner index to
                    // choose the block of calls.
                    if (temp == j) {
                        ShuffleMergeSorter().apply {
                            sortRandomStrings()
                            runPartitionPass()
                        }
                        QuickSortSampler().apply {
                            bubbleSortCheck()
                            mergeSortCheck()
                        }
                        QuickSortSampler().apply {
                            bubbleSortProbe()
                            bubbleSortCheck()
                        }
                    } else {
                        ShuffleMergeSorter().apply {
                            runTrivialPass()
                            sortClassNameBytes()
                        }
                        QuickSortSampler().apply {
                            exerciseTasks()
                            runMergeSort()
                        }
                        ShuffleMergeSorter().apply {
                            runTrivialPass()
                            sortClassNameBytes()
                        }
                        QuickSortSampler().apply {
                            bubbleSortProbe()
                            bubbleSortCheck()
                        }
                    }
                } else {
                    ShuffleMergeSorter().apply {
                        bubbleSortUuidBytes()
                        sortRandomStrings()
                    }
                    QuickSortSampler().apply {
                        runMergeSort()
                        mergeSortCheck()
                    }
                    QuickSortSampler().apply {
                        mergeSortCheck()
                        runMergeSort()
                    }
                    ShuffleMergeSorter().apply {
                        bubbleSortUuidBytes()
                        runPartitionPass()
                    }
                }
            }
        }
    }
}
