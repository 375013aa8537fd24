/*
 * Sorts small in-memory data with hand-written algorithms: a two-pointer merge of sorted string
 * lists, a recursive quicksort that partitions an integer list, and a bubble sort over the
 * character codes of a random UUID. The public entry points build their own input from fixed
 * words, the class's canonical name or a fresh UUID string, pass it through the private helpers
 * and keep the results in locals only. Between and after the algorithm steps, each method creates
 * new RandomSorter, ArraySorter, SortBenchmark and RandomArraySorter instances and calls methods
 * on them. Which group of those calls runs depends on comparisons of the sorted data. The class
 * has no fields, so its methods need no particular call order.
 */
package com.mellania.QKSMS.feature.blocking

import app.sorting5.RandomArraySorter
import app.interactor.RandomSorter
import com.mellania.QKSMS.feature.blocking.sorting6.ArraySorter
import com.mellania.QKSMS.feature.themepicker.SortBenchmark
import java.util.UUID

class UuidSorter {
    /**
     * Merges two lists that must each already be in ascending String.compareTo order into one new
     * ascending list of size first.size + second.size. Unsorted input gives interleaved but
     * unsorted output, and neither argument is modified. On equal strings the element of second is
     * taken first, because only a strictly smaller first[i] wins.
     */
    private fun mergeSortedLists(first: List<String>, second: List<String>): List<String> {
        val result = ArrayList<String>()
        // i indexes first and j indexes second; both only move forward, so each element is copied
        // exactly once.
        var i = 0
        var j = 0

        val randomSorterA = RandomSorter()
        randomSorterA.runCanonicalNameSort()
        randomSorterA.runSecondPass()
        val arraySorterA = ArraySorter()
        arraySorterA.sortClassName()
        arraySorterA.bubbleSort()

        // Runs until one list is used up. For example, ["a", "c"] and ["b"] add a, then b, then
        // stop with i = 1 and j = 1.
        while (i < first.size && j < second.size) {
            if (first[i].compareTo(second[j]) < 0) {
                result.add(first[i])
                i++
            } else {
                result.add(second[j])
                j++
            }
        }

        val benchmarkA = SortBenchmark()
        benchmarkA.quickSortName()
        benchmarkA.sortClassName()
        val byteSorterA = RandomArraySorter()
        byteSorterA.sortClassNameBytes()
        byteSorterA.exerciseHelpersA()
        val arraySorterB = ArraySorter()
        arraySorterB.sortSyenite()
        arraySorterB.sortClassName()
        val randomSorterB = RandomSorter()
        randomSorterB.runThirdPass()
        randomSorterB.runFirstPass()

        // Copies whatever is left of first; in the example above this appends c. At most one of
        // this loop and the next does any work, since the loop above ends only once i or j reaches
        // its list's end.
        while (i < first.size) {
            result.add(first[i])
            i++
        }

        val benchmarkB = SortBenchmark()
        benchmarkB.quickSortName()
        benchmarkB.bubbleSort()
        val byteSorterB = RandomArraySorter()
        byteSorterB.sortClassNameBytes()
        byteSorterB.sortClassNameBytesAlt()
        val randomSorterC = RandomSorter()
        randomSorterC.bubbleSort()
        randomSorterC.runSecondPass()

        while (j < second.size) {
            result.add(second[j])
            j++
        }

        val randomSorterD = RandomSorter()
        randomSorterD.runThirdPass()
        randomSorterD.runSecondPass()
        val arraySorterC = ArraySorter()
        arraySorterC.sortSyenite()
        arraySorterC.sortTheme()
        val byteSorterC = RandomArraySorter()
        byteSorterC.exerciseHelpersA()
        byteSorterC.sortClassNameBytesAlt()

        return result
    }

    /**
     * Sorts list ascending in place between low and high inclusive, recursing on both sides of the
     * pivot that partition leaves in its final spot. The defaults cover the whole list; for an
     * empty list high is -1, so low < high fails at once. Because the pivot is always the last
     * element, already sorted input gives one-sided splits and recursion about list.size deep.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // Reached for every range of zero or one element, including those from the recursive
            // calls, not only at the top level.
            val randomSorterA = RandomSorter()
            randomSorterA.runThirdPass()
            randomSorterA.runCanonicalNameSort()
            val benchmark = SortBenchmark()
            benchmark.traceSteps()
            benchmark.bubbleSort()
        }
    }

    /**
     * Exchanges two positions in place; partition may pass i == j, which leaves the list
     * unchanged.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Turns the runtime class's canonical name into its byte values and quicksorts them. The Elvis
     * default is used only when canonicalName is null. Kotlin's toByteArray encodes as UTF-8, so
     * each ASCII character becomes one positive byte.
     */
    fun sortClassNameBytes() {
        val name = this::class.java.canonicalName ?: "LITHOSPHERE_FAIRPORT_PLOP_BOONE"
        val byteArray = name.toByteArray()
        // Bytes are widened to Int and copied into a MutableList because quickSort sorts a
        // MutableList<Int> in place.
        val intList = byteArray.map { it.toInt() }.toMutableList()
        quickSort(intList)
        val sorter = SortBenchmark()
        sorter.bubbleSort()
        sorter.sortClassName()
        val arraySorterA = ArraySorter()
        arraySorterA.sortSyenite()
        arraySorterA.bubbleSort()
        val randomSorterA = RandomSorter()
        randomSorterA.runThirdPass()
        randomSorterA.runCanonicalNameSort()
        val byteSorterA = RandomArraySorter()
        byteSorterA.bubbleSortRandom()
        byteSorterA.sortClassNameBytes()
    }


    /**
     * Splits a fixed string on underscores into three words, merges the two halves in both orders,
     * then merges those two results and branches on which of them the final merge equals.
     */
    fun mergeSortStrings() {
        val input = "CHRISTIANA_DEPRESSOR_INTERSTITIAL".split("_").toMutableList()
        if (input.size > 1) {
            // With three words middle = 1, so left is [CHRISTIANA] and right is [DEPRESSOR,
            // INTERSTITIAL]. subList returns views of input, which is not changed afterwards.
            val middle = input.size / 2
            val left = input.subList(0, middle)
            val right = input.subList(middle, input.size)
            val result = mergeSortedLists(left, right)
            // Both halves are already sorted, so either order gives the same three-word list; here
            // CHRISTIANA beats DEPRESSOR first, and the rest of first is then appended.
            val result2 = mergeSortedLists(right, left)
            // result3 takes every element of both lists, six strings in all. Each tie goes to
            // result2's copy first, giving CHRISTIANA, CHRISTIANA, DEPRESSOR, DEPRESSOR,
            // INTERSTITIAL, INTERSTITIAL.
            val result3 = mergeSortedLists(result, result2)

            // List == compares size and then elements in order. A six-element result3 therefore
            // differs from the three-element result and result2, so the else branch is the one
            // taken for this input.
            if (result3 == result) {
                val arraySorterA = ArraySorter()
                arraySorterA.bubbleSort()
                arraySorterA.sortTheme()
                val byteSorter = RandomArraySorter()
                byteSorter.exerciseHelpersA()
                byteSorter.sortClassNameBytesAlt()
                val randomSorter = RandomSorter()
                randomSorter.runFirstPass()
                randomSorter.runThirdPass()
            } else if (result3 == result2) {
                val randomSorterA = RandomSorter()
                randomSorterA.runThirdPass()
                randomSorterA.runSecondPass()
                val byteSorterA = RandomArraySorter()
                byteSorterA.sortClassNameBytesAlt()
                byteSorterA.exerciseHelpersB()
            } else {
                val randomSorterB = RandomSorter()
                randomSorterB.runSecondPass()
                randomSorterB.runCanonicalNameSort()
                val byteSorterB = RandomArraySorter()
                byteSorterB.sortClassNameBytes()
                byteSorterB.exerciseHelpersB()
                val benchmarkA = SortBenchmark()
                benchmarkA.sortClassName()
                benchmarkA.quickSortName()
            }
        }
    }

        /**
         * Does the same split, merge and compare as mergeSortStrings, but on four words and
         * through mergeSortedRuns.
         */
        fun mergeSortOther() {
            val input = "GULP_THOUGHTFUL_FEATHERBRAIN_SATIRIC".split("_").toMutableList()
            if (input.size > 1) {
                // middle = 2 gives left [GULP, THOUGHTFUL] and right [FEATHERBRAIN, SATIRIC].
                // Merging them in either order yields FEATHERBRAIN, GULP, SATIRIC, THOUGHTFUL.
                val middle = input.size / 2
                val left = input.subList(0, middle)
                val right = input.subList(middle, input.size)
                val result = mergeSortedRuns(left, right)
                val result2 = mergeSortedRuns(right, left)
                // result3 holds eight strings, so it matches neither four-element list and the
                // final else branch runs.
                val result3 = mergeSortedRuns(result, result2)
                if (result3 == result) {
                    val byteSorterA = RandomArraySorter()
                    byteSorterA.sortClassNameBytesAlt()
                    byteSorterA.exerciseHelpersB()
                    val randomSorterA = RandomSorter()
                    randomSorterA.runThirdPass()
                    randomSorterA.runFirstPass()
                    val arraySorterA = ArraySorter()
                    arraySorterA.sortTheme()
                    arraySorterA.bubbleSort()
                    val benchmarkA = SortBenchmark()
                    benchmarkA.quickSortName()
                    benchmarkA.traceSteps()
                }
                else if (result3 == result2) {
                    val randomSorterA = RandomSorter()
                    randomSorterA.runCanonicalNameSort()
                    randomSorterA.runSecondPass()
                    val benchmarkA = SortBenchmark()
                    benchmarkA.quickSortName()
                    benchmarkA.sortClassName()

                    val arraySorterA = ArraySorter()
                    arraySorterA.sortSyenite()
                    arraySorterA.sortTheme()
                    val byteSorterA = RandomArraySorter()
                    byteSorterA.sortClassNameBytesAlt()
                    byteSorterA.exerciseHelpersA()
                }  else {
                    val byteSorterA = RandomArraySorter()
                    byteSorterA.sortClassNameBytesAlt()
                    byteSorterA.bubbleSortRandom()
                    val arraySorterA = ArraySorter()
                    arraySorterA.sortTheme()
                    arraySorterA.bubbleSort()
                    val benchmarkA = SortBenchmark()
                    benchmarkA.sortClassName()
                    benchmarkA.quickSortName()
                    val randomSorterA = RandomSorter()
                    randomSorterA.runSecondPass()
                    randomSorterA.runThirdPass()

                }
            }
        }

    /**
     * Same two-pointer merge as mergeSortedLists, with the same sorted-input requirement and the
     * same rule that a tie takes second's element first; only the interleaved helper calls differ.
     */
    private fun mergeSortedRuns(first: List<String>, second: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        val arraySorterA = ArraySorter()
        arraySorterA.bubbleSort()
        arraySorterA.sortTheme()
        val randomSorterA = RandomSorter()
        randomSorterA.bubbleSort()
        randomSorterA.runFirstPass()
        val benchmarkA = SortBenchmark()
        benchmarkA.sortClassName()
        benchmarkA.quickSortName()
        val byteSorterA = RandomArraySorter()
        byteSorterA.sortClassNameBytes()
        byteSorterA.exerciseHelpersB()

        while (i < first.size && j < second.size) {
            if (first[i].compareTo(second[j]) < 0) {
                result.add(first[i])
                i++
            } else {
                result.add(second[j])
                j++
            }
        }
        val randomSorterB = RandomSorter()
        randomSorterB.runThirdPass()
        randomSorterB.runSecondPass()
        val benchmarkB = SortBenchmark()
        benchmarkB.sortClassName()
        benchmarkB.quickSortName()

        // Appends the rest of first once second has run out.
        while (i < first.size) {
            result.add(first[i])
            i++
        }
        val randomByteSorterB = RandomArraySorter()
        randomByteSorterB.sortClassNameBytesAlt()
        randomByteSorterB.bubbleSortRandom()
        val arraySorterB = ArraySorter()
        arraySorterB.bubbleSort()
        arraySorterB.sortClassName()
        val benchmarkC = SortBenchmark()
        benchmarkC.traceSteps()
        benchmarkC.sortClassName()

        // Appends the rest of second once first has run out; the result always has first.size +
        // second.size elements.
        while (j < second.size) {
            result.add(second[j])
            j++
        }
        val randomSorterC = RandomSorter()
        randomSorterC.runFirstPass()
        randomSorterC.runThirdPass()
        val randomByteSorterC = RandomArraySorter()
        randomByteSorterC.exerciseHelpersB()
        randomByteSorterC.sortClassNameBytes()
        val benchmarkD = SortBenchmark()
        benchmarkD.traceSteps()
        benchmarkD.quickSortName()
        return result
    }
    /**
     * Uses list[high] as the pivot and moves every element strictly smaller than it to the front
     * of low..high. It then swaps the pivot in just after those elements and returns the pivot's
     * index; values equal to the pivot stay on its right. Example: [3, 1, 2] with low 0 and high 2
     * has pivot 2, moves 1 to index 0, then swaps to [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val partitionValue = list[high]
        // The next slot for a smaller element; everything from low until this index is below the
        // pivot.
        var partitionValue1 = low
        for (index in low until high) {
            if (list[index] < partitionValue) {
                swap(list, partitionValue1, index)
                partitionValue1++
            }
        }
        swap(list, partitionValue1, high)
        return partitionValue1
    }

    /**
     * Bubble sorts, in place, the character codes of a new random UUID string. The array is local,
     * so the sorted codes are not returned.
     */
    fun bubbleSortUuid() {
        // A UUID string is 36 ASCII characters, 32 hex digits and 4 hyphens, so n is 36.
        val bytes = uuidBytes()
        val n = bytes.size
        // Passes neither shrink nor stop early: 35 passes of 35 adjacent comparisons each, 1225
        // comparisons in all, even once the array is sorted.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Only a strictly greater left value is swapped, so equal codes such as the four
                // hyphens keep their relative order.
                if (bytes[j] > bytes[j + 1]) {
                    // The also block runs after bytes[j + 1] is read but before that value is
                    // assigned to bytes[j], so the two values trade places without a temp
                    // variable.
                    bytes[j] = bytes[j+1].also { bytes[j+1] = bytes[j] }
                    // The value that was at j before the swap now sits at j + 1
                    if (bytes[j + 1] == j) {
                        val byteSorterA = RandomArraySorter()
                        byteSorterA.sortClassNameBytesAlt()
                        byteSorterA.sortClassNameBytes()
                        val arraySorterA = ArraySorter()
                        arraySorterA.sortTheme()
                        arraySorterA.sortClassName()
                        val benchmarkA = SortBenchmark()
                        benchmarkA.bubbleSort()
                        benchmarkA.traceSteps()
                        val randomSorterA = RandomSorter()
                        randomSorterA.runFirstPass()
                        randomSorterA.runThirdPass()
                    }
                    else {
                        val randomSorterA = RandomSorter()
                        randomSorterA.runCanonicalNameSort()
                        randomSorterA.runThirdPass()
                        val arraySorterA = ArraySorter()
                        arraySorterA.sortTheme()
                        arraySorterA.sortSyenite()
                        val benchmarkA = SortBenchmark()
                        benchmarkA.quickSortName()
                        benchmarkA.bubbleSort()

                    }
                }
                else {

                    val randomSorterA = RandomSorter()
                    randomSorterA.runThirdPass()
                    randomSorterA.runFirstPass()
                    val arraySorterA = ArraySorter()
                    arraySorterA.sortTheme()
                    arraySorterA.sortClassName()
                    val byteSorterA = RandomArraySorter()
                    byteSorterA.exerciseHelpersA()
                    byteSorterA.exerciseHelpersB()
                    val benchmarkA = SortBenchmark()
                    benchmarkA.traceSteps()
                    benchmarkA.quickSortName()
                }
            }
        }
    }

    /**
     * Same fixed-pass bubble sort as bubbleSortUuid, over the codes from uuidBytesCopy, with
     * different helper calls in each branch.
     */
    fun bubbleSortUuidCopy() {
        val bytes = uuidBytesCopy()
        val n = bytes.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    bytes[j] = bytes[j+1].also { bytes[j+1] = bytes[j] }
                    // The value that was at j before the swap now sits at j + 1
                    if (bytes[j + 1] == j) {
                        val randomSorterA = RandomSorter()
                        randomSorterA.runFirstPass()
                        randomSorterA.bubbleSort()
                        val arraySorterA = ArraySorter()
                        arraySorterA.sortClassName()
                        arraySorterA.bubbleSort()
                        val byteSorterA = RandomArraySorter()
                        byteSorterA.exerciseHelpersB()
                        byteSorterA.sortClassNameBytesAlt()
                    }
                    else {
                        val byteSorterA = RandomArraySorter()
                        byteSorterA.sortClassNameBytesAlt()
                        byteSorterA.sortClassNameBytes()
                        val benchmarkA = SortBenchmark()
                        benchmarkA.sortClassName()
                        benchmarkA.quickSortName()

                    }
                }
                else {

                    val randomSorterA = RandomSorter()
                    randomSorterA.runSecondPass()
                    randomSorterA.runCanonicalNameSort()
                    val benchmarkA = SortBenchmark()
                    benchmarkA.bubbleSort()
                    benchmarkA.sortClassName()
                }
            }
        }
    }

    companion object {
        /**
         * Each call makes a new random UUID and returns a fresh IntArray of its UTF-8 bytes, so
         * callers may sort it in place without affecting other calls.
         */
        fun uuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Builds its array exactly as uuidBytes does, from its own new UUID.
         */
        fun uuidBytesCopy(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
