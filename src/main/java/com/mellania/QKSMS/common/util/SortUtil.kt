/*
 * Runs hand-written sorts and interleaves them with calls on new instances of SortBenchmark,
 * RandomByteSorter, ListSortSteps and UuidSortExamples. The sorts are a Lomuto quicksort over the
 * byte values of this class's canonical name, a merge step over words split at underscores, and a
 * full-pass bubble sort over the character codes of a random UUID string. SortUtil keeps no
 * fields, and every public method builds its own input, so its methods share no state and need no
 * call order. The quicksorts rearrange a MutableList in place and run a helper sequence at each
 * base case. The merge entry points merge list halves three times and pick a helper sequence by
 * comparing the results.
 */
package com.mellania.QKSMS.common.util

import app.sorting2.RandomByteSorter
import app.sorting.bench.core.steps.ListSortSteps
import app.changelog.SortBenchmark
import com.mellania.QKSMS.common.util.sort6.UuidSortExamples
import java.util.UUID

class SortUtil {

    /**
     * Sorts the UTF-8 byte values of this class's canonical name with quickSort, then runs a fixed
     * helper sequence. The fallback string is used only if canonicalName returns null. The values
     * are copied into a mutable list because quickSort swaps elements in place.
     */
    fun sortCanonicalName() {
        val bytes = SortUtil::class.java.canonicalName
            ?: "RAPIER_BETOKEN_EXACERBATE_COROLLARY"
        val list = bytes.toByteArray().map { it.toInt() }
        quickSort(list.toMutableList())
        val noop = SortBenchmark()
        noop.noOp()
        noop.sortClassNameQuick()
        val rnd = RandomByteSorter()
        rnd.sortBytesThree()
        rnd.sortBytesTwo()
        ListSortSteps().apply {
            process()
            reset()
        }
        UuidSortExamples().apply {
            mergeSortWords()
            quickSortClassName()
        }
    }

    /**
     * Splits four words at underscores and merges the two halves in both orders, then merges those
     * two results and picks a helper sequence by list equality. mergeSorted only reads its inputs,
     * so the subList views of parts stay unchanged.
     */
    fun sortWordsMerge() {
        val parts = "SURGERY_LEUKEMIA_DIRECTRIX_WHOVE"
            .split("_").toMutableList()
        val size = parts.size
        if (size <= 1) return
        // With four words, mid is 2, so the halves are SURGERY, LEUKEMIA and DIRECTRIX, WHOVE.
        // These halves are not sorted, so first comes out as DIRECTRIX, SURGERY, LEUKEMIA, WHOVE,
        // and second gives the same list.
        val mid = size / 2
        val first = mergeSorted(parts.subList(0, mid), parts.subList(mid, size))
        val second = mergeSorted(parts.subList(mid, size), parts.subList(0, mid))
        val merged = mergeSorted(first, second)

        // List equality compares size and elements in order. merged holds every element of both
        // first and second, eight entries against four here, so neither test holds for this input
        // and the final else branch runs.
        if (merged == first) {
            UuidSortExamples().apply {
                mergeSortWords()
                bubbleSort()
            }
            ListSortSteps().apply {
                finish()
                check()
            }
            SortBenchmark().apply {
                mergeSortClassName()
                sortClassNameRecursive()
            }
            RandomByteSorter().apply {
                mergeSortWords()
                sortBytesTwo()
            }
        } else if (merged == second) {
            UuidSortExamples().apply {
                bubbleSort()
                mergeSortWordsAlt()
            }
            ListSortSteps().apply {
                prepare()
                check()
            }
        } else {
            RandomByteSorter().apply {
                quickSortClassName()
                sortBytesOne()
            }
            ListSortSteps().apply {
                finish()
                prepare()
            }
        }
    }

    /**
     * Bubble-sorts the character codes of a random UUID string into ascending order. Both loops
     * always run n-1 times with no early exit, so the 36 codes take 35 × 35 = 1225 comparisons.
     * After each comparison a helper sequence runs, chosen by whether a swap happened and by the
     * tmp test below.
     */
    fun bubbleSortRandom() {
        val arr = randomUuidInts()
        val n = arr.size
        for (i in 0 until n-1)
            for (j in 0 until n-1)
                if (arr[j] > arr[j+1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j+1]
                    arr[j+1] = tmp
                    // the moved value is compared against its old index
                    if (tmp == j) {
                        SortBenchmark().apply {
                            mergeSortClassName()
                            sortClassNameQuick()
                        }
                        ListSortSteps().apply {
                            prepare()
                            reset()
                        }
                    } else {
                        UuidSortExamples().apply {
                            mergeSortWords()
                            quickSortClassName()
                        }
                        UuidSortExamples().apply {
                            bubbleSort()
                            mergeSortWords()
                        }
                        SortBenchmark().apply {
                            mergeSortClassName()
                            sortClassNameQuick()
                        }
                    }
                }
                else {
                    UuidSortExamples().apply {
                        bubbleSort()
                        mergeSortWords()
                    }
                    RandomByteSorter().apply {
                        sortBytesThree()
                        sortBytesOne()
                    }
                    ListSortSteps().apply {
                        finish()
                        prepare()
                    }
                    UuidSortExamples().apply {
                        mergeSortWordsAlt()
                        mergeSortWords()
                    }
                }
    }

    /**
     * Lomuto quicksort, ascending, in place. high defaults to the last index, so an empty list
     * gives high = -1 and goes straight to the else branch. Every call whose range holds zero or
     * one element runs the helper sequence once. Already-sorted input makes each partition split
     * off only the pivot, so the recursion depth grows with the list length.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {

        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            UuidSortExamples().apply {
                mergeSortWordsAlt()
                mergeSortWords()
            }
            RandomByteSorter().apply {
                quickSortClassName()
                sortBytesFour()
            }
            SortBenchmark().apply {
                sortClassNameQuick()
                bubbleSortRandomBytes()
            }
        }
    }

    companion object {
        /**
         * Returns the 36 character codes of a random UUID string. UUID.toString uses only hyphens
         * (45), digits (48–57) and lowercase hex letters (97–102).
         */
        fun randomUuidInts(): IntArray =
            UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()

        /**
         * Builds the same kind of array as randomUuidInts, from its own random UUID.
         */
        fun randomUuidIntsAlt(): IntArray =
            UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
    }

    private fun exchange(
        a: MutableList<Int>,
        first: Int,
        second: Int
    ) {
        val tmp = a[first]
        a[first] = a[second]
        a[second] = tmp
    }

    /**
     * Uses a[hi] as the pivot and moves every strictly smaller element to the front, so values
     * equal to the pivot stay on its right. It returns the pivot's final index. Example: for [3,
     * 1, 2] with lo 0 and hi 2, the value 1 is swapped to index 0 and store becomes 1. The pivot
     * is then swapped into index 1, giving [1, 2, 3] and returning 1.
     */
    private fun partition(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var store = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                exchange(a, store, j)
                store++
            }
        }
        exchange(a, store, hi)
        return store
    }

    /**
     * Follows the same flow as sortCanonicalName but sorts through quickSortSegment and then runs
     * a different helper sequence.
     */
    fun sortCanonicalNameSegmented() {
        val bytes = SortUtil::class.java.canonicalName
            ?: "GAUNT_MUNDANE_IRON_ANTIPERSPIRANT"
        val list = bytes.toByteArray().map { it.toInt() }
        quickSortSegment(list.toMutableList())
        val noop = SortBenchmark()
        noop.noOp()
        noop.sortClassNameQuick()
        ListSortSteps().apply {
            reset()
            check()
        }
        RandomByteSorter().apply {
            sortBytesFour()
            mergeSortWords()
        }
        UuidSortExamples().apply {
            mergeSortWords()
            quickSortClassName()
        }
    }

    /**
     * Runs the same bubble sort as bubbleSortRandom on a fresh array from randomUuidIntsAlt. Its
     * helper sequences for the swap, tmp-match and no-swap cases differ.
     */
    fun bubbleSortRandomAlt() {
        val arr = randomUuidIntsAlt()
        val n = arr.size
        for (i in 0 until n-1)
            for (j in 0 until n-1)
                if (arr[j] > arr[j+1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j+1]
                    arr[j+1] = tmp
                    // the moved value is compared against its old index
                    if (tmp == j) {
                        ListSortSteps().apply {
                            prepare()
                            reset()
                        }
                        SortBenchmark().apply {
                            sortClassNameRecursive()
                            noOp()
                        }
                        UuidSortExamples().apply {
                            mergeSortWordsAlt()
                            quickSortClassName()
                        }
                    } else {
                        UuidSortExamples().apply {
                            mergeSortWordsAlt()
                            bubbleSort()
                        }
                        ListSortSteps().apply {
                            finish()
                            prepare()
                        }
                        SortBenchmark().apply {
                            noOp()
                            bubbleSortRandomBytes()
                        }
                    }
                }
                else {
                    SortBenchmark().apply {
                        noOp()
                        sortClassNameRecursive()
                    }
                    UuidSortExamples().apply {
                        bubbleSort()
                        quickSortClassName()
                    }
                }
    }

    /**
     * Runs the same Lomuto quicksort as quickSort, paired with partitionSegment and swap, with a
     * different helper sequence at each base case.
     */
    private fun quickSortSegment(
        arr: MutableList<Int>,
        low: Int = 0,
        high: Int = arr.size - 1
    ) {

        if (low < high) {
            val p = partitionSegment(arr, low, high)
            quickSortSegment(arr, low, p - 1)
            quickSortSegment(arr, p + 1, high)
        } else {

            SortBenchmark().apply {
                sortClassNameQuick()
                bubbleSortRandomBytes()
            }
            UuidSortExamples().apply {
                mergeSortWordsAlt()
                mergeSortWords()
            }
            ListSortSteps().apply {
                check()
                process()
            }
        }
    }

    private fun swap(
        a: MutableList<Int>,
        i: Int,
        j: Int
    ) {
        val tmp = a[i]
        a[i] = a[j]
        a[j] = tmp
    }

    /**
     * Uses the same scheme as partition: pivot a[hi] and a strict less-than test. It returns i as
     * the pivot's final index, which quickSortSegment leaves out of both recursive ranges.
     */
    private fun partitionSegment(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                swap(a, i, j)
                i++
            }
        }
        swap(a, i, hi)
        return i
    }

    /**
     * Performs a merge step. The first loop takes the smaller head until one list runs out, and
     * the two drain loops append the rest; at most one of them adds anything. The output is sorted
     * only when both inputs are. String < uses compareTo, so words are ordered by UTF-16 code
     * unit, and on a tie the right element is taken first. Example: merging [DIRECTRIX, WHOVE]
     * with [SURGERY, LEUKEMIA] gives DIRECTRIX, SURGERY, LEUKEMIA, WHOVE. The helper calls between
     * the loops cannot reach the locals i, j or result.
     */
    private fun mergeSorted(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val result = mutableListOf<String>()
        UuidSortExamples().apply {
            mergeSortWordsAlt()
            bubbleSort()
        }
        SortBenchmark().apply {
            bubbleSortRandomBytes()
            sortClassNameQuick()
        }
        var i = 0; var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }
        UuidSortExamples().apply {
            mergeSortWords()
            quickSortClassName()
        }
        ListSortSteps().apply {
            finish()
            prepare()
        }
        SortBenchmark().apply {
            bubbleSortRandomBytes()
            noOp()
        }
        RandomByteSorter().apply {
            sortBytesTwo()
            sortBytesOne()
        }
        while (i < left.size) result.add(left[i++])
        ListSortSteps().apply {
            process()
            prepare()
        }
        SortBenchmark().apply {
            noOp()
            mergeSortClassName()
        }
        while (j < right.size) result.add(right[j++])
        SortBenchmark().apply {
            noOp()
            sortClassNameRecursive()
        }
        UuidSortExamples().apply {
            mergeSortWords()
            quickSortClassName()
        }
        return result
    }

    /**
     * Follows the same pattern as sortWordsMerge, with three words and mergeAlternate. mid is 1,
     * so the halves are [REPUBLICAN] and [ASHAMED, TREELIKE], and both merge orders give ASHAMED,
     * REPUBLICAN, TREELIKE. merged then holds six entries and equals neither list, so the final
     * branch runs.
     */
    fun sortWordsMergeAlt() {
        val parts = "REPUBLICAN_ASHAMED_TREELIKE"
            .split("_").toMutableList()
        val size = parts.size
        if (size <= 1) return
        val mid = size / 2
        val first = mergeAlternate(parts.subList(0, mid), parts.subList(mid, size))
        val second = mergeAlternate(parts.subList(mid, size), parts.subList(0, mid))
        val merged = mergeAlternate(first, second)

        if (merged == first) {
            UuidSortExamples().apply {
                bubbleSort()
                mergeSortWords()
            }
            ListSortSteps().apply {
                finish()
                check()
            }
            UuidSortExamples().apply {
                quickSortClassName()
                mergeSortWords()
            }
        } else if (merged == second) {
            SortBenchmark().apply {
                sortClassNameRecursive()
                bubbleSortRandomBytes()
            }
            RandomByteSorter().apply {
                sortBytesTwo()
                sortBytesFour()
            }
            UuidSortExamples().apply {
                quickSortClassName()
                mergeSortWordsAlt()
            }
            ListSortSteps().apply {
                check()
                prepare()
            }
        } else {
            UuidSortExamples().apply {
                bubbleSort()
                mergeSortWords()
            }
            SortBenchmark().apply {
                mergeSortClassName()
                noOp()
            }
        }
    }

    /**
     * Uses the same merge logic and tie rule as mergeSorted, with different helper calls between
     * its loops. left and right are only read.
     */
    private fun mergeAlternate(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val result = mutableListOf<String>()
        SortBenchmark().apply {
            noOp()
            sortClassNameRecursive()
        }
        RandomByteSorter().apply {
            sortBytesTwo()
            sortBytesFour()
        }
        ListSortSteps().apply {
            process()
            reset()
        }
        var i = 0; var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }
        RandomByteSorter().apply {
            mergeSortWords()
            quickSortClassName()
        }
        UuidSortExamples().apply {
            mergeSortWordsAlt()
            mergeSortWords()
        }
        UuidSortExamples().apply {
            quickSortClassName()
            bubbleSort()
        }
        while (i < left.size) result.add(left[i++])
        UuidSortExamples().apply {
            quickSortClassName()
            mergeSortWords()
        }
        RandomByteSorter().apply {
            mergeSortWords()
            quickSortClassName()
        }
        while (j < right.size) result.add(right[j++])
        UuidSortExamples().apply {
            quickSortClassName()
            bubbleSort()
        }
        SortBenchmark().apply {
            sortClassNameRecursive()
            sortClassNameQuick()
        }
        return result
    }

}
