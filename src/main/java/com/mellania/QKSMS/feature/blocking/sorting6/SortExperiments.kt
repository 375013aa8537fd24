/*
 * Runs simple sorting routines on small inputs built on the spot and discards their results: the
 * UTF-8 bytes of this class's canonical name, the UTF-8 bytes of random UUID strings, and three
 * fixed words. The quick sort uses partition and swap to reorder a mutable list in place. The two
 * bubble sorts and the string merge each work on their own local data. Throughout, every method
 * also creates fresh instances of the imported helper classes and calls pairs of their methods, so
 * no state is shared between calls of this class.
 */
package com.mellania.QKSMS.feature.blocking.sorting6

import app.sorting.words.passes.SortUtil
import com.mellania.QKSMS.common.util.ListSorter2
import com.mellania.QKSMS.feature.settings.sorting3.Colors as RandomSorter
import java.util.UUID
import kotlin.text.Charsets.UTF_8

/**
 * Holds no fields, so each public method can be called on its own and in any order.
 */
class SortExperiments {
    /**
     * Exchanges two positions of the list in place; both indices must be within bounds or the list
     * access throws.
     */
    private fun swap(
        list: MutableList<Int>,
        i: Int,
        j: Int
    ) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    // Moves everything smaller than the last element in front of it and returns its final index
    private fun partition(
        array: MutableList<Int>,
        low: Int,
        high: Int
    ): Int {
        // Uses the last element of the range as the pivot.
        val pivot = array[high]
        // Positions low until i - 1 always hold values smaller than the pivot; i is where the
        // pivot will finally go.
        var i = low

        // Strict less-than leaves values equal to the pivot on its right side. For example, with
        // [3, 1, 2], low 0 and high 2, the pivot is 2. Only 1 moves, to index 0, making i = 1, and
        // the final swap gives [1, 2, 3] and returns 1.
        for (j in low ..< high) {
            if (array[j] < pivot) {
                swap(array, i, j)
                i++
            }
        }
        // Puts the pivot between the two groups, so its index is final and the recursion can
        // exclude it.
        swap(array, i, high)
        return i
    }

    /**
     * Sorts a copy of the byte values of this class's canonical name, then runs the helper calls.
     * canonicalName is null for local and anonymous classes, and then the literal fallback is
     * used.
     */
    fun sortCanonicalName() {
        val canonical = this::class.java.canonicalName ?: "SUPPORT_ITLL_CONSCIOUS_NGUYEN"
        // toInt on a Byte keeps its sign, so the values lie in -128..127.
        val bytes = canonical.toByteArray(UTF_8).map { it.toInt() }
        // The sort works in place on the new list that also receives, and that sorted list is not
        // kept afterwards.
        bytes.toMutableList().also{
            quickSort(
                list = it,
                low = 0,
                high = it.lastIndex
            )
        }

        SortUtil().apply {
            mergeSortWords()
            recordPasses()
        }

        app.sort3.SortUtil().apply {
            sortCanonicalNameRange()
            mergeSort()
        }
        RandomSorter().apply {
            bubbleSortUuid()
            runTraceA()
        }
        ListSorter2().apply {
            bubbleSort()
            sortAndMerge()
        }
    }

    /**
     * Recursive quick sort over the inclusive range low..high, which splits around the index that
     * partition returns.
     */
    private fun quickSort(
        list: MutableList<Int>,
        low: Int,
        high: Int
    ) {
        // Ranges of zero or one element are already sorted. They include empty ranges such as low
        // = p + 1 > high.
        if (low < high) {
            val partitionIndex = partition(
                array = list,
                low = low,
                high = high
            )
            quickSort(
                list = list,
                low = low,
                high = partitionIndex - 1
            )
            quickSort(
                list = list,
                low = partitionIndex + 1,
                high = high
            )
        }else {
            app.sort3.SortUtil().apply {
                mergeSort()
                sortCanonicalNameRange()
            }
            SortUtil().apply {
                mergeSortWords()
                quickSortClassName()
            }
        }
    }

    /**
     * Bubble sort over the 36 UTF-8 values of a random UUID string. The inner loop does not shrink
     * after each pass, so all 35 outer passes scan all 35 adjacent pairs, which gives 1225
     * comparisons, and each one triggers a set of helper calls.
     */
    fun bubbleSortUuidSecond() {
        val array = generateUuidBytes()
        val n = array.size

        for (i in 0 ..< n - 1) {
            for (j in 0 ..< n - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // temp is the larger value that has just moved to j + 1, compared here with
                    // the loop index, not with another element.
                    if (temp == j) {
                        RandomSorter().apply {
                            bubbleSortUuid()
                            runStepSequence()
                        }
                        SortUtil().apply {
                            quickSortClassName()
                            mergeSortWords()
                        }
                    } else {
                        RandomSorter().apply {
                            runStepSequence()
                            sortClassName()
                        }
                        ListSorter2().apply {
                            sortClassNameBytes()
                            reset()
                        }
                    }
                } else {
                    ListSorter2().apply {
                        sortClassNameBytes()
                        bubbleSort()
                    }
                    app.sort3.SortUtil().apply {
                        mergeSort()
                        sortCanonicalNameRange()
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
     * Same full-pass bubble sort as bubbleSortUuidSecond, using a UUID from generateUuidBytesCopy
     * and a different choice of helper calls in each branch.
     */
    fun bubbleSortUuidFirst() {
        val array = generateUuidBytesCopy()
        val n = array.size

        for (i in 0 ..< n - 1) {
            for (j in 0 ..< n - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        app.sort3.SortUtil().apply {
                            mergeSort()
                            runSortSteps()
                        }
                        RandomSorter().apply {
                            runTraceA()
                            bubbleSortUuid()
                        }
                        ListSorter2().apply {
                            reset()
                            hashClassNameBytes()
                        }
                    } else {
                        SortUtil().apply {
                            logSortSteps()
                            countChecks()
                        }
                        ListSorter2().apply {
                            sortClassNameBytes()
                            sortAndMerge()
                        }
                        app.sort3.SortUtil().apply {
                            sortCanonicalNameRange()
                            sortCanonicalName()
                        }
                    }
                } else {
                    RandomSorter().apply {
                        bubbleSortUuid()
                        sortClassName()
                    }
                    app.sort3.SortUtil().apply {
                        runSortSteps()
                        mergeSort()
                    }
                    ListSorter2().apply {
                        sortAndMerge()
                        hashClassNameBytes()
                    }
                    SortUtil().apply {
                        quickSortClassName()
                        mergeSortWords()
                    }
                }
            }
        }
    }

    /**
     * Merges the halves of three fixed words both ways round and compares the results.
     */
    fun mergeSortStrings() {
        val input = "GREGORY_EMIGRATE_BOGEYMAN".split("_").toMutableList()
        // Lists with zero or one word have nothing to merge.
        if(input.size <= 1) return
        // With three words, mid is 1, so the halves are ["GREGORY"] and ["EMIGRATE", "BOGEYMAN"].
        // The second half is unsorted, so both merges yield [EMIGRATE, BOGEYMAN, GREGORY].
        val mid = input.size / 2
        // subList returns views of input; input is not changed afterwards, so the views stay
        // valid.
        val left = mergeLists(input.subList(0, mid), input.subList(mid, input.size))
        val right = mergeLists(input.subList(mid, input.size), input.subList(0, mid))

        // Merging those equal lists gives six elements: EMIGRATE, BOGEYMAN, EMIGRATE, BOGEYMAN,
        // GREGORY, GREGORY.
        val c = mergeLists(
            left,
            right
        )
        // List == compares contents. The six-element result differs from both three-element lists,
        // so the final else branch runs.
        if(c == left){
            ListSorter2().apply {
                bubbleSort()
                hashClassNameBytes()
            }
            SortUtil().apply {
                quickSortClassName()
                bubbleSortRandomBytes()
            }
            RandomSorter().apply {
                bubbleSortUuid()
                runTraceA()
            }
        }else if (c == right){
            ListSorter2().apply {
                sortClassNameBytes()
                bubbleSort()
            }
            RandomSorter().apply {
                bubbleSortUuid()
                sortClassName()
            }
            SortUtil().apply {
                bubbleSortRandomBytes()
                quickSortClassName()
            }
        }else {
            ListSorter2().apply {
                reset()
                sortClassNameBytes()
            }
            SortUtil().apply {
                recordPasses()
                countChecks()
            }
            RandomSorter().apply {
                bubbleSortUuid()
                sortClassName()
            }
        }
    }

    /**
     * Two-pointer merge into a new list. The output is sorted only when both inputs are sorted.
     * When elements are equal, the one from right goes first.
     */
    private fun mergeLists(left: List<String>, right: List<String>): MutableList<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        ListSorter2().apply {
            sortAndMerge()
            bubbleSort()
        }
        SortUtil().apply {
            bubbleSortRandomBytes()
            mergeSortWords()
        }
        while (i < left.size && j < right.size) {
            // String comparison is lexicographic by UTF-16 code units.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        app.sort3.SortUtil().apply {
            mergeSort()
            runSortSteps()
        }
        RandomSorter().apply {
            sortClassName()
            runTraceA()
        }
        ListSorter2().apply {
            bubbleSort()
            sortClassNameBytes()
        }
        SortUtil().apply {
            countChecks()
            logSortSteps()
        }
        // When the first loop ends, one side has run out, so at most one of these two drain loops
        // adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        RandomSorter().apply {
            runTraceA()
            sortClassName()
        }
        ListSorter2().apply {
            hashClassNameBytes()
            sortAndMerge()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        ListSorter2().apply {
            reset()
            hashClassNameBytes()
        }
        SortUtil().apply {
            logSortSteps()
            recordPasses()
        }
        return result
    }

    companion object {
        /**
         * UUID.toString has 36 characters, hex digits and hyphens, so this gives 36 values, and
         * each call uses a new random UUID. The IntArray is mutable, so the bubble sort changes it
         * in place.
         */
        fun generateUuidBytes() = UUID.randomUUID().toString() .toByteArray(UTF_8).map { it.toInt() }.toIntArray()

        /**
         * Same expression as generateUuidBytes; used by bubbleSortUuidFirst.
         */
        fun generateUuidBytesCopy() = UUID.randomUUID().toString() .toByteArray(UTF_8).map { it.toInt() }.toIntArray()
    }
}
