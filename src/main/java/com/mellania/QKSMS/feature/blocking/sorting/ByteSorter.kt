/*
 * Sorts small fixed inputs with hand-written quicksort, two-way merge and bubble sort: the class's
 * own qualified name as bytes, two underscore-joined word lists, and the bytes of a random UUID.
 * Many steps also create fresh SortSampler, RandomSorter, ShuffleSorter2 and StringMergeSorter
 * instances and call their methods. Each public instance method keeps its data in locals and
 * returns Unit, so no sorted result leaves the class except through randomUuidBytes. The word-list
 * methods split a list in half, merge the halves both ways through mergeWordsA or mergeWordsB,
 * merge those two results again, and pick a block of helper calls by comparing the final list with
 * the earlier ones.
 */
package com.mellania.QKSMS.feature.blocking.sorting

import app.sort.SortSampler
import com.mellania.QKSMS.common.util.sorting.merge.StringMergeSorter
import com.mellania.QKSMS.feature.plus.sort.RandomSorter
import com.mellania.QKSMS.feature.settings.sorting10.ShuffleSorter2
import java.util.UUID

class ByteSorter {

    /**
     * Sorts the character codes of this class's qualified name in place, then makes fixed helper
     * calls; the sorted list is dropped when the method returns.
     */
    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and the literal is sorted then;
        // for this top-level class the package-qualified name is used.
        val name = ByteSorter::class.java.canonicalName ?: "IGNOMINIOUS_DEBILITY_SHERIDAN_THERMAL"

        // Kotlin's toByteArray encodes as UTF-8, so each ASCII character of the name becomes one
        // Int in 0..127. The list is mutable because quickSort swaps entries in place.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // high is size - 1, so an empty list would pass high = -1 and go straight to quickSort's
        // base case.
        quickSort(bytes, 0, bytes.size - 1)

        val shuffle = ShuffleSorter2()
        shuffle.sortWords()
        shuffle.sortRandomBytesAlt()

        val sampler = SortSampler()
        sampler.mergeSort()
        sampler.logStages()
    }

    fun sortFirstWordList() {
        val words = "CHANSON_ALADDIN_BECK_HAZE".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        // subList returns views backed by words; they stay valid because words is not changed
        // afterwards. With mid = 2 the halves are [CHANSON, ALADDIN] and [BECK, HAZE].
        val leftHalf = words.subList(0, mid)
        val rightHalf = words.subList(mid, words.size)

        // Merging [CHANSON, ALADDIN] with [BECK, HAZE] gives [BECK, CHANSON, ALADDIN, HAZE]; the
        // left half is not sorted, so neither is the output.
        val mergedA = mergeWordsA(leftHalf, rightHalf)
        // With the arguments swapped the merge gives the same four words in the same order.
        val mergedB = mergeWordsA(rightHalf, leftHalf)

        // The result holds every entry of both inputs, eight words here, and equal words are taken
        // from the right-hand list first.
        val finalMerge = mergeWordsA(mergedA, mergedB)

        // List equality compares size and elements, so with these words the eight-word finalMerge
        // matches neither four-word list and control reaches the else branch.
        if (finalMerge == mergedA) {
            val shuffle = ShuffleSorter2()
            shuffle.sortWords()
            shuffle.sortRandomBytes()

            val random = RandomSorter()
            random.sortClassNameBytes()
            random.bubbleSort()

            val merger = StringMergeSorter()
            merger.sortWordList()
            merger.runBatchTasks()

            val sampler = SortSampler()
            sampler.sortByClassName()
            sampler.mergeSort()

        } else if (finalMerge == mergedB) {
            val sampler = SortSampler()
            sampler.logStages()
            sampler.bubbleSortRandomBytesAlt()

            val random = RandomSorter()
            random.sortClassNameBytes()
            random.sortClassNameAlt()

            val merger = StringMergeSorter()
            merger.sortUuidBytes()
            merger.runFinalTasks()

        } else {
            val shuffle = ShuffleSorter2()
            shuffle.shuffleAndSort()
            shuffle.sortWords()

            val random = RandomSorter()
            random.sortClassNameQuick()
            random.sortClassNameBytes()

            val merger = StringMergeSorter()
            merger.runFinalTasks()
            merger.runInitTasks()
        }
    }

    fun sortSecondWordList() {
        val words = "LEMMA_MIDNIGHT_CRACKLE_RECUR".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        val leftHalf = words.subList(0, mid)
        val rightHalf = words.subList(mid, words.size)

        // The halves are [LEMMA, MIDNIGHT] and [CRACKLE, RECUR], both already sorted, so mergedA
        // is [CRACKLE, LEMMA, MIDNIGHT, RECUR], and mergedB, built with the arguments reversed, is
        // the same list.
        val mergedA = mergeWordsB(leftHalf, rightHalf)
        val mergedB = mergeWordsB(rightHalf, leftHalf)

        val finalMerge = mergeWordsB(mergedA, mergedB)

        // As in sortFirstWordList, finalMerge has eight entries, so both comparisons fail for
        // these words and the else branch runs.
        if (finalMerge == mergedA) {
            val shuffle = ShuffleSorter2()
            shuffle.sortRandomBytesAlt()
            shuffle.sortRandomBytes()

            val random = RandomSorter()
            random.sortClassNameQuick()
            random.mergeSortStrings()

            val merger = StringMergeSorter()
            merger.sortWordList()
            merger.runInitTasks()

            val sampler = SortSampler()
            sampler.logStages()
            sampler.mergeSort()

        } else if (finalMerge == mergedB) {
            val merger = StringMergeSorter()
            merger.runInitTasks()
            merger.sortUuidBytes()

            val random = RandomSorter()
            random.sortClassNameQuick()
            random.bubbleSortAlt()

        } else {
            val sampler = SortSampler()
            sampler.sortByClassName()
            sampler.bubbleSortRandomBytesAlt()

            val merger = StringMergeSorter()
            merger.runInitTasks()
            merger.runFinalTasks()
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high. The else branch runs once for every
     * empty or single-element subrange reached, so the helper calls there repeat per base case.
     * When the pivot is always the largest value, as with already sorted input, each call shrinks
     * the range by one and recursion depth grows with the list length.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            val sampler = SortSampler()
            sampler.logStages()
            sampler.bubbleSortRandomBytes()

            val random = RandomSorter()
            random.sortClassNameBytes()
            random.bubbleSort()

            val shuffle = ShuffleSorter2()
            shuffle.sortWords()
            shuffle.shuffleAndSort()
        }
    }

    /**
     * Lomuto scheme with the last element as pivot: values strictly less than the pivot are
     * swapped to the front, i marks the next slot for one, and the pivot is finally swapped into
     * i, its final position, which is returned. For [3, 1, 2] the pivot is 2, only 1 moves to
     * index 0, and the pivot lands at index 1, giving [1, 2, 3]. Values equal to the pivot end up
     * on its right.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Two-pointer merge into a new list using String comparison, which orders by UTF-16 code
     * units; the output is sorted only when both inputs are. The strict less-than sends ties to
     * the right list first. The helper calls between the loops cannot reach merged, i or j, which
     * are locals, so the merged order depends on the inputs alone.
     */
    private fun mergeWordsA(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val shuffle = ShuffleSorter2()
        shuffle.sortWords()
        shuffle.sortRandomBytes()

        val merger = StringMergeSorter()
        merger.runFinalTasks()
        merger.runInitTasks()

        val sampler = SortSampler()
        sampler.bubbleSortRandomBytesAlt()
        sampler.sortByClassName()

        val random = RandomSorter()
        random.sortClassNameQuick()
        random.bubbleSortAlt()

        // Stops as soon as either list runs out, so at most one of the two drain loops below still
        // has entries to copy.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val merger2 = StringMergeSorter()
        merger2.runBatchTasks()
        merger2.sortUuidBytes()
        val sampler2 = SortSampler()
        sampler2.logStages()
        sampler2.sortByClassName()

        val random2 = RandomSorter()
        random2.bubbleSort()
        random2.sortClassNameQuick()
        val shuffle2 = ShuffleSorter2()
        shuffle2.sortWords()
        shuffle2.sortRandomBytes()

        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val random3 = RandomSorter()
        random3.sortClassNameAlt()
        random3.bubbleSortAlt()

        val merger3 = StringMergeSorter()
        merger3.runInitTasks()
        merger3.runFinalTasks()

        val sampler3 = SortSampler()
        sampler3.sortByClassName()
        sampler3.bubbleSortRandomBytes()

        val shuffle3 = ShuffleSorter2()
        shuffle3.sortWords()
        shuffle3.sortRandomBytes()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val merger4 = StringMergeSorter()
        merger4.sortUuidBytes()
        merger4.runInitTasks()

        val shuffle4 = ShuffleSorter2()
        shuffle4.shuffleAndSort()
        shuffle4.sortRandomBytes()

        val sampler4 = SortSampler()
        sampler4.sortByClassName()
        sampler4.logStages()

        val random4 = RandomSorter()
        random4.mergeSortStrings()
        random4.bubbleSortAlt()

        return merged
    }

    /**
     * Performs the same merge as mergeWordsA, with the same tie rule and the same result for equal
     * inputs; only the interleaved helper calls differ.
     */
    private fun mergeWordsB(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val random = RandomSorter()
        random.mergeSortStrings()
        random.bubbleSortAlt()

        val sampler = SortSampler()
        sampler.mergeSort()
        sampler.bubbleSortRandomBytes()

        val merger = StringMergeSorter()
        merger.sortUuidBytes()
        merger.runInitTasks()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val shuffle = ShuffleSorter2()
        shuffle.sortRandomBytes()
        shuffle.shuffleAndSort()

        val merger2 = StringMergeSorter()
        merger2.sortUuidBytes()
        merger2.runInitTasks()

        val sampler2 = SortSampler()
        sampler2.bubbleSortRandomBytes()
        sampler2.bubbleSortRandomBytesAlt()

        val random2 = RandomSorter()
        random2.sortClassNameBytes()
        random2.bubbleSortAlt()

        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val sampler3 = SortSampler()
        sampler3.bubbleSortRandomBytes()
        sampler3.bubbleSortRandomBytesAlt()

        val random3 = RandomSorter()
        random3.sortClassNameQuick()
        random3.sortClassNameBytes()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val merger3 = StringMergeSorter()
        merger3.runBatchTasks()
        merger3.runFinalTasks()

        val sampler4 = SortSampler()
        sampler4.bubbleSortRandomBytesAlt()
        sampler4.bubbleSortRandomBytes()

        val random4 = RandomSorter()
        random4.bubbleSortAlt()
        random4.mergeSortStrings()

        val shuffle2 = ShuffleSorter2()
        shuffle2.sortWords()
        shuffle2.sortRandomBytesAlt()

        return merged
    }

    companion object {
        /**
         * Each call draws a new random UUID. Its 36-character string form of lowercase hex digits
         * and hyphens is all ASCII, so the array has 36 entries, each in 45..102.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Sorts a fresh UUID's bytes ascending and discards them. There is no early exit, so all 35
     * passes compare all 35 adjacent pairs, 1225 comparisons, and every comparison runs one of the
     * three helper-call blocks.
     */
    fun bubbleSortUuidBytes() {
        var data = randomUuidBytes()

        // Bubble sort over the UTF-8 bytes of a random UUID
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    // tmp keeps the larger value, which has just moved to index j + 1; the test
                    // below compares that value with the index j.
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp

                    if (tmp == j) {
                        val sampler = SortSampler()
                        sampler.bubbleSortRandomBytesAlt()
                        sampler.sortByClassName()

                        val random = RandomSorter()
                        random.bubbleSort()
                        random.sortClassNameBytes()

                        val merger = StringMergeSorter()
                        merger.sortWordList()
                        merger.sortUuidBytes()

                        val shuffle = ShuffleSorter2()
                        shuffle.sortRandomBytes()
                        shuffle.sortWords()
                    } else {
                        val sampler = SortSampler()
                        sampler.logStages()
                        sampler.bubbleSortRandomBytesAlt()

                        val shuffle = ShuffleSorter2()
                        shuffle.sortRandomBytesAlt()
                        shuffle.sortRandomBytes()
                    }
                } else {
                    val sampler = SortSampler()
                    sampler.logStages()
                    sampler.mergeSort()

                    val random = RandomSorter()
                    random.mergeSortStrings()
                    random.sortClassNameQuick()
                }
            }
        }
    }

    /**
     * Calls a fixed sequence of helper methods with no input or result, and reads no state of this
     * class.
     */
    fun runSecondaryChecks() {
        val random = RandomSorter()
        random.sortClassNameAlt()
        random.sortClassNameQuick()

        val sampler = SortSampler()
        sampler.bubbleSortRandomBytes()
        sampler.bubbleSortRandomBytesAlt()

        val shuffle = ShuffleSorter2()
        shuffle.sortRandomBytesAlt()
        shuffle.shuffleAndSort()

        val merger = StringMergeSorter()
        merger.runFinalTasks()
        merger.runBatchTasks()
    }
}
