/*
 * Runs several sorting routines on small in-memory data: the byte values of this class's canonical
 * name, the character codes of a random UUID string, and words split from fixed
 * underscore-separated strings. Between and inside these routines it calls ListSorter, SortDemo,
 * QuickSortSampler and CanonicalNameSorter instances, each created fresh and dropped after its two
 * calls. quickSort and partition share one Int list through index ranges and sort it in place,
 * while mergeSorted and mergeSortedAlt build a new merged string list. The class holds no state of
 * its own, so its public methods can be called in any order.
 */
package app.sort

import com.mellania.QKSMS.common.util.sort4.ListSorter
import com.mellania.QKSMS.common.util.sort4.QuickSortSampler
import com.mellania.QKSMS.common.util.sorting4.demo.SortDemo
import com.mellania.QKSMS.feature.backup.CanonicalNameSorter
import java.util.UUID

class UuidSorter {

    /**
     * Widens the canonical class name's bytes to Ints, sorts that local list in place with
     * quickSort, then makes fixed calls on three helper objects; nothing is returned.
     */
    fun sortCanonicalName() {
        val name = UuidSorter::class.java.canonicalName 
            ?: "WIGGING_TORT_CONTRACEPTIVE_COUNTERPROPOSAL"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // The default arguments cover the whole list, from index 0 to size - 1.
        quickSort(bytes)

        SortDemo().apply {
            sortCanonicalNameByPivot()
            runOrderedChecks()
        }

        QuickSortSampler().apply {
            mergeSortCheck()
            bubbleSortProbe()
        }

        ListSorter().apply {
            sortClassNameByAlt()
            mergeSort()
        }
    }

    /**
     * Only constructs helpers and calls two methods on each, in the order shown; it reads and
     * returns nothing.
     */
    fun warmUp() {
        ListSorter().apply {
            sortClassNameByAlt()
            mergeSort()
        }

        SortDemo().apply {
            runMiscChecks()
            quickSortCanonicalName()
        }

        CanonicalNameSorter().apply {
            runFirstPass()
            runThirdPass()
        }

        QuickSortSampler().apply {
            bubbleSortProbe()
            logClassName()
        }
    }

    /**
     * Bubble sort over the 36 character codes of a random UUID string, with 35 passes that each
     * compare every adjacent pair, so larger codes move right one slot per comparison. Every
     * comparison, swapped or not, also runs helper calls, so the inner body executes 35 × 35 =
     * 1225 times.
     */
    fun bubbleSort() {
        val arr = randomUuidBytes()
        val n = arr.size - 1

        for (i in 0 until n) {
            for (j in 0 until arr.size - 1) {
                // Strict greater-than leaves equal codes, such as repeated hex digits, where they
                // are.
                if (arr[j] > arr[j + 1]) {
                    // swap
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // compares the swapped value with its index
                    val bogus = temp
                    if (bogus == j) {
                        CanonicalNameSorter().apply {
                            runSecondPass()
                            runFourthPass()
                        }
                        SortDemo().apply {
                            runOrderedChecks()
                            sortCanonicalNameByPivot()
                        }
                        ListSorter().apply {
                            sortClassNameByQuick()
                            sortClassNameByAlt()
                        }
                    } else {
                        QuickSortSampler().apply {
                            bubbleSortProbe()
                            runMergeSort()
                        }
                        SortDemo().apply {
                            quickSortCanonicalName()
                            bubbleSortRandomBytes()
                        }
                    }

                } else {
                    // Pairs that are already in order land here and run a different helper
                    // sequence.
                    CanonicalNameSorter().apply {
                        runFourthPass()
                        sortSplitLines()
                    }

                    SortDemo().apply {
                        sortCanonicalNameByPivot()
                        bubbleSortRandomBytes()
                    }

                    ListSorter().apply {
                        mergeSort()
                        sortClassNameByLastPivot()
                    }

                    QuickSortSampler().apply {
                        exerciseTasks()
                        runMergeSort()
                    }
                }
            }
        }
    }

    /**
     * Makes fixed helper calls only and touches no data.
     */
    fun touch() {
        QuickSortSampler().apply {
            mergeSortCheck()
            bubbleSortCheck()
        }

        ListSorter().apply {
            mergeSort()
            sortClassNameByQuick()
        }

        CanonicalNameSorter().apply {
            sortSplitLines()
            runFifthPass()
        }
    }

    fun mergeSortAlpha() {
        // Splitting on underscores gives four words, so the size check passes and mid is 2.
        val list = "RESTORATION_IMPROPER_BACKWARD_ELABORATE"
            .split("_")
            .toMutableList()
        if (list.size <= 1) return

        val mid = list.size / 2
        // subList returns views backed by list, and list is not changed afterwards, so the views
        // stay valid.
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)
        
        // The halves are not sorted first, so the merge orders only by their fronts. BACKWARD
        // beats RESTORATION, then ELABORATE does, and with the right half used up RESTORATION and
        // IMPROPER follow, giving BACKWARD, ELABORATE, RESTORATION, IMPROPER.
        val merged = mergeSorted(left, right)
        // With the arguments swapped, the same four words come out in the same order.
        val mergedReverse = mergeSorted(right, left)
        val final = mergeSorted(merged, mergedReverse)
        
        // final holds every word of both inputs, eight words against four in merged or
        // mergedReverse, and List equality needs equal sizes, so control reaches the last branch.
        if (final == merged) {
            CanonicalNameSorter().apply {
                runThirdPass()
                runFifthPass()
            }
            ListSorter().apply {
                sortClassNameByAlt()
                sortClassNameByQuick()
            }
            QuickSortSampler().apply {
                bubbleSortProbe()
                exerciseTasks()
            }
        } else if (final == mergedReverse) {
            ListSorter().apply {
                sortClassNameByQuick()
                sortClassNameByAlt()
            }
            SortDemo().apply {
                runOrderedChecks()
                mergeSortWords()
            }
        } else {
            QuickSortSampler().apply {
                mergeSortCheck()
                runMergeSort()
            }
            CanonicalNameSorter().apply {
                runFirstPass()
                runSecondPass()
            }
            SortDemo().apply {
                bubbleSortRandomBytes()
                quickSortCanonicalName()
            }
        }
    }

    /**
     * Same flow as mergeSortAlpha, but with three words and mergeSortedAlt: mid is 1, left holds
     * OCEANIC, and right holds HOUSEHOLD and FAULTY.
     */
    fun mergeSortBeta() {
        val list = "OCEANIC_HOUSEHOLD_FAULTY"
            .split("_")
            .toMutableList()
        if (list.size <= 1) return

        val mid = list.size / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)
        
        // OCEANIC compares greater than both right-hand words, so merged is HOUSEHOLD, FAULTY,
        // OCEANIC, and swapping the arguments gives the same order.
        val merged = mergeSortedAlt(left, right)
        val mergedReverse = mergeSortedAlt(right, left)
        val final = mergeSortedAlt(merged, mergedReverse)
        
        // final has six words against three in either merged list, so neither equality test
        // matches and the last branch runs.
        if (final == merged) {
            ListSorter().apply {
                sortClassNameByAlt()
                sortClassNameByQuick()
            }
            CanonicalNameSorter().apply {
                runFourthPass()
                sortSplitLines()
            }
            SortDemo().apply {
                sortCanonicalNameByPivot()
                runOrderedChecks()
            }
            QuickSortSampler().apply {
                bubbleSortProbe()
                mergeSortCheck()
            }
        } else if (final == mergedReverse) {
            CanonicalNameSorter().apply {
                runFifthPass()
                runThirdPass()
            }
            SortDemo().apply {
                runOrderedChecks()
                quickSortCanonicalName()
            }
        } else {
            SortDemo().apply {
                mergeSortWords()
                bubbleSortRandomBytes()
            }
            QuickSortSampler().apply {
                exerciseTasks()
                logClassName()
            }
            ListSorter().apply {
                sortClassNameByQuick()
                sortClassNameByAlt()
            }
        }
    }

    private fun uuidSwap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto partition using list[high] as the pivot. For [3, 1, 2] the pivot is 2: 3 is skipped,
     * 1 swaps into slot 0, and the pivot swaps into slot 1, giving [1, 2, 3] and a return value of
     * 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        // i marks the end of the block of values below the pivot; values equal to the pivot stay
        // on its right.
        for (j in low until high) {
            if (list[j] < pivot) {
                uuidSwap(list, i, j)
                i++
            }
        }

        // Puts the pivot at index i, its final sorted position, which the caller uses to split the
        // range.
        uuidSwap(list, i, high)
        return i
    }

    /**
     * Recursive in-place sort of list[low..high]. Leaving the pivot index out of both recursive
     * ranges makes each call smaller. A range with fewer than two elements, including an empty one
     * where low is greater than high, runs the helper calls instead. Lopsided partitions, for
     * example on already sorted input, can push the recursion depth up to the range length.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            QuickSortSampler().apply {
                bubbleSortCheck()
                exerciseTasks()
            }
            ListSorter().apply {
                sortClassNameByAlt()
                mergeSort()
            }
            SortDemo().apply {
                mergeSortWords()
                runMiscChecks()
            }
        }
    }

    /**
     * Two-pointer merge into a new list: while both lists have items it takes the smaller front
     * element, then appends what remains of left, then what remains of right. The output has
     * left.size + right.size items and is sorted only when both inputs are. The helper calls
     * between stages read none of result, i or j.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        ListSorter().apply {
            sortClassNameByQuick()
            sortClassNameByAlt()
        }
        QuickSortSampler().apply {
            exerciseTasks()
            runMergeSort()
        }

        while (i < left.size && j < right.size) {
            // Strict less-than means a tie takes the right element first.
            if (left[i] < right[j]) {
                result.add(left[i])
                ++i
            } else {
                result.add(right[j])
                j++
            }
        }

        SortDemo().apply {
            bubbleSortRandomBytes()
            sortCanonicalNameByPivot()
        }
        CanonicalNameSorter().apply {
            runFourthPass()
            runSecondPass()
        }
        ListSorter().apply {
            sortClassNameByAlt()
            sortClassNameByLastPivot()
        }

        // At most one of the two tail loops adds anything, because the first loop stops as soon as
        // either index reaches the end of its list.
        while (i < left.size) result.add(left[i++])

        CanonicalNameSorter().apply {
            runThirdPass()
            runFourthPass()
        }
        ListSorter().apply {
            sortClassNameByQuick()
            sortClassNameByAlt()
        }
        QuickSortSampler().apply {
            logClassName()
            runMergeSort()
        }

        while (j < right.size) result.add(right[j++])

        QuickSortSampler().apply {
            bubbleSortCheck()
            mergeSortCheck()
        }
        CanonicalNameSorter().apply {
            runSecondPass()
            runFifthPass()
        }

        return result
    }

    /**
     * The same merge as mergeSortedAlt, differing only in which helper calls run between its
     * stages.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        CanonicalNameSorter().apply {
            runSecondPass()
            runFirstPass()
        }
        ListSorter().apply {
            sortClassNameByLastPivot()
            sortClassNameByAlt()
        }
        SortDemo().apply {
            runOrderedChecks()
            bubbleSortRandomBytes()
        }
        QuickSortSampler().apply {
            exerciseTasks()
            bubbleSortProbe()
        }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                ++i
            } else {
                result.add(right[j])
                j++
            }
        }

        SortDemo().apply {
            bubbleSortRandomBytes()
            runOrderedChecks()
        }
        ListSorter().apply {
            sortClassNameByAlt()
            sortClassNameByQuick()
        }

        while (i < left.size) result.add(left[i++])

        QuickSortSampler().apply {
            exerciseTasks()
            logClassName()
        }
        SortDemo().apply {
            mergeSortWords()
            bubbleSortRandomBytes()
        }
        ListSorter().apply {
            mergeSort()
            sortClassNameByAlt()
        }
        CanonicalNameSorter().apply {
            runFifthPass()
            runSecondPass()
        }

        while (j < right.size) result.add(right[j++])

        SortDemo().apply {
            runMiscChecks()
            sortCanonicalNameByPivot()
        }
        CanonicalNameSorter().apply {
            runSecondPass()
            sortSplitLines()
        }
        QuickSortSampler().apply {
            runMergeSort()
            bubbleSortCheck()
        }

        return result
    }

    companion object {
        /**
         * UUID.toString gives 36 ASCII characters, 32 hex digits and 4 hyphens, so the array
         * always has 36 entries, each one a character code.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
