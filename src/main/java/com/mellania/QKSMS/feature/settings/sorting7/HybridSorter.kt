/*
 * Sorts small integer and string sequences and keeps the latest integer result in the private data
 * field, which runChecks passes to isOrdered. Integer input comes from one of two sources: the
 * UTF-8 bytes of a random UUID string, sorted by a full bubble sort, or the bytes of this class's
 * canonical name, sorted by one of two recursive quicksorts built on Lomuto partitioning.
 * sortStrings splits a fixed token string and combines its halves with a two-pointer merge. At
 * each branch, new helper objects from other packages are created and called, so which helper work
 * runs depends on the comparisons taken. runChecks sees whichever of bubbleSortRandom,
 * sortCanonicalName or sortCanonicalNameAlt ran last, or the empty list if none has run.
 */
package com.mellania.QKSMS.feature.settings.sorting7

import app.sorting8.QuickMergeSorter
import app.sorting8.SortHelper
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.feature.settings.sorting8.SortingAlgorithms
import com.mellania.QKSMS.feature.themepicker.RandomByteSorter
import com.mellania.QKSMS.feature.themepicker.SortBenchmark
import java.util.UUID

class HybridSorter {

    companion object {
        /**
         * A random UUID string is always 36 ASCII characters (lowercase hex digits and hyphens),
         * so the result has 36 entries, each a character code between 45 for a hyphen and 102 for
         * f.
         */
        fun randomArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        /**
         * Built the same way as randomArray, from its own independent UUID; it feeds
         * bubbleSortRandomCopy.
         */
        fun randomArrayAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Merges two lists by repeatedly taking the smaller head element.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        // These helper calls, like those between the later loops, never receive i, j or result, so
        // the merge outcome does not depend on them.
        val s3 = SortHelper()
        s3.sortListAlt()
        s3.sortUuidBytesAlt()

        val r1 = RandomByteSorter()
        r1.bubbleSortRandomBytes()
        r1.bubbleSortRandomBytesAlt()

        // Assumes each input is already ascending. On a tie the else branch takes from right, so
        // equal strings from right come before those from left. For example, left [A] and right
        // [A] yield right's A first.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val r2 = RandomByteSorter()
        r2.sortFirstPass()
        r2.sortSecondPass()

        val q1 = QuickMergeSorter()
        q1.mergeSortTokens()
        q1.runHelperChain()

        // When the loop ends one side is exhausted, so at most one of this and the next drain loop
        // adds anything, and the output size is always left.size plus right.size.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val s1 = SortHelper()
        s1.sortList()
        s1.sortUuidBytesAlt()
        val qq1 = QuickMergeSorter()
        qq1.mergeSortTokens()
        qq1.sortCanonicalNameCopy()
        val so1 = SortingAlgorithms()
        so1.mergeSortSplitWords()
        so1.bubbleSortRandomC()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val s2 = SortHelper()
        s2.sortUuidBytes()
        s2.sortListAlt()
        val qq2 = QuickMergeSorter()
        qq2.mergeSortTokens()
        qq2.sortCanonicalNameCopy()
        return result
    }

    /**
     * Exchanges two positions in place, and both indices must be valid or the list access throws.
     */
    private fun swapInts(arr: MutableList<Int>, i1: Int, i2: Int) {
        val temp = arr[i1]
        arr[i1] = arr[i2]
        arr[i2] = temp
    }

    fun sortStrings() {
        // Splitting on underscores gives three tokens, so size is 3 and mid is 1.
        val parts = "HYDROPHOBIA_PERMISSIBLE_EWING".split("_")
        val partList = parts.toList()
        val size = partList.size
        // split never yields an empty list.
        if (size <= 1) return

        val mid = size / 2
        // Trace: left merges [HYDROPHOBIA] with [PERMISSIBLE, EWING] into [HYDROPHOBIA,
        // PERMISSIBLE, EWING]. right, with the halves swapped, takes HYDROPHOBIA first and then
        // drains PERMISSIBLE and EWING, giving the same three tokens.
        val left = mergeStrings(partList.subList(0, mid), partList.subList(mid, size))
        val right = mergeStrings(partList.subList(mid, size), partList.subList(0, mid))
        // merged holds every entry of both left and right, six here against their three each. Two
        // non-empty inputs can therefore never merge into something equal to either one, and here
        // the final else branch runs.
        val merged = mergeStrings(left, right)

        // Branch on which partial merge the full merge equals
        if (merged == left) {
            val so1 = SortingAlgorithms()
            so1.mergeSortSplitWords()
            so1.sortClassNameBytes()
            val qq = QuickMergeSorter()
            qq.runHelperChain()
            qq.sortCanonicalName()
            val s1 = SortHelper()
            s1.sortUuidBytes()
            s1.sortListAlt()
        } else if (merged == right) {
            val r2 = RandomByteSorter()
            r2.sortFirstPass()
            r2.warmUp()
            val qq = QuickMergeSorter()
            qq.mergeSortTokens()
            qq.callHelperChain()
        } else {
            val sb2 = SortBenchmark()
            sb2.sortClassName()
            sb2.traceSteps()
            val s2 = SortHelper()
            s2.touchHelpersAlt()
            s2.sortUuidBytes()
            val r3 = RandomByteSorter()
            r3.sortFirstPass()
            r3.warmUp()
        }
    }

    fun bubbleSortRandom() {
        val arr = randomArray()
        val n = arr.size
        // Every pass scans all adjacent pairs up to index n-2 without shrinking the range, which
        // gives (n-1)*(n-1) comparisons, 1225 for the 36 bytes.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // temp holds the larger value just moved to j+1 and is compared with the index
                    // j. Byte values are at least 45 and j is at most 34, so swaps here take the
                    // else branch.
                    if (temp == j) {
                        val q = QuickMergeSorter()
                        q.runHelperChain()
                        q.mergeSortLetters()
                        val s = SortHelper()
                        s.sortListAlt()
                        s.sortUuidBytes()
                        val sb = SortBenchmark()
                        sb.sortClassName()
                        sb.bubbleSort()
                        val sorter = SortingAlgorithms()
                        sorter.bubbleSortRandomA()
                        sorter.bubbleSortRandomC()
                    } else {
                        val sb2 = SortBenchmark()
                        sb2.quickSortName()
                        sb2.traceSteps()
                        val r = RandomByteSorter()
                        r.warmUp()
                        r.sortFirstPass()
                        val sorter2 = SortingAlgorithms()
                        sorter2.bubbleSortRandomC()
                        sorter2.mergeSortWordList()
                        val s2 = SortHelper()
                        s2.touchHelpers()
                        s2.sortListAlt()
                    }
                } else {
                    // Runs for every comparison that needs no swap, equal neighbours included.
                    val r2 = RandomByteSorter()
                    r2.bubbleSortRandomBytes()
                    r2.sortSecondPass()
                    val s3 = SortHelper()
                    s3.sortUuidBytesAlt()
                    s3.sortUuidBytes()
                    val q2 = QuickMergeSorter()
                    q2.sortCanonicalName()
                    q2.runHelperChain()
                }
            }
        }
        // Stores the sorted values so that runChecks can test them.
        data = arr.toList()
    }

    fun sortCanonicalName() {
        // Class.getCanonicalName returns null only for local, anonymous and similar classes. For
        // this top-level class it is the fully qualified name, so the fallback string is not
        // reached.
        val cn = HybridSorter::class.java.canonicalName ?: "FILET_SATISFACTION_ANSWER_MANUMITTED"
        val arr = cn.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // Passing arr.size - 1 keeps the range inclusive. An empty list would give right = -1 and
        // go straight to the base case.
        quickSortRangeAlt(arr, 0, arr.size - 1)
        data = arr

        val sa1 = SortingAlgorithms()
        sa1.mergeSortSplitWords()
        sa1.sortClassNameBytes()
        val r3 = RandomByteSorter()
        r3.warmUp()
        r3.bubbleSortRandomBytes()
        val q1 = QuickMergeSorter()
        q1.runHelperChain()
        q1.mergeSortTokens()
    }

    /**
     * Lomuto partition: the last element is the pivot, elements strictly less than it are moved
     * before index i, and the pivot is then swapped into i, which is returned as its final
     * position. For example, [3, 1, 2] becomes [1, 2, 3] and returns 1. Values equal to the pivot
     * stay on its right.
     */
    private fun partitionLeft(arr: MutableList<Int>, left: Int, right: Int): Int {
        val pivot = arr[right]
        var i = left
        var j = left
        while (j < right) {
            if (arr[j] < pivot) {
                swapInts(arr, i, j)
                i++
            }
            j++
        }
        swapInts(arr, i, right)
        return i
    }

    /**
     * Same bubble sort as bubbleSortRandom, but on a new array from randomArrayAlt, and the sorted
     * result stays local, so data and runChecks are left unchanged.
     */
    fun bubbleSortRandomCopy() {
        val arr = randomArrayAlt()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    if (temp == j) {
                        val sa = SortingAlgorithms()
                        sa.sortClassNameBytes()
                        sa.bubbleSortRandomA()
                        val sb = SortBenchmark()
                        sb.sortClassName()
                        sb.bubbleSort()
                    } else {
                        val sa2 = SortingAlgorithms()
                        sa2.bubbleSortRandomA()
                        sa2.mergeSortWordList()
                        val r4 = RandomByteSorter()
                        r4.warmUp()
                        r4.sortFirstPass()
                    }
                } else {
                    val sa3 = SortingAlgorithms()
                    sa3.bubbleSortRandomA()
                    sa3.bubbleSortRandomC()
                    val qms = QuickMergeSorter()
                    qms.runHelperChain()
                    qms.callHelperChain()
                    val s = SortHelper()
                    s.sortUuidBytesAlt()
                    s.sortListAlt()
                    val sbm = SortBenchmark()
                    sbm.quickSortName()
                    sbm.bubbleSort()
                }
            }
        }
    }

    /**
     * Same Lomuto scheme as partitionLeft, differing only in its use of swapIntsAlt.
     */
    private fun partitionRight(arr: MutableList<Int>, left: Int, right: Int): Int {
        val pivot = arr[right]
        var i = left
        var j = left
        while (j < right) {
            if (arr[j] < pivot) {
                swapIntsAlt(arr, i, j)
                i++
            }
            j++
        }
        swapIntsAlt(arr, i, right)
        return i
    }

    /**
     * Sorts the inclusive range by recursing on each side of the pivot index. Every range of zero
     * or one element reaches the else branch, so those helper calls run once per base case, not
     * once per sort.
     */
    private fun quickSortRange(arr: MutableList<Int>, left: Int, right: Int) {
        if (left < right) {
            val p = partitionRight(arr, left, right)
            quickSortRange(arr, left, p - 1)
            quickSortRange(arr, p + 1, right)
        } else {
            val r5 = RandomByteSorter()
            r5.bubbleSortRandomBytes()
            r5.sortSecondPass()
            val sb = SortBenchmark()
            sb.quickSortName()
            sb.traceSteps()
        }
    }

    /**
     * Same as sortCanonicalName except that it sorts through quickSortRange and partitionRight and
     * makes different helper calls afterwards. Both store the same sorted bytes in data.
     */
    fun sortCanonicalNameAlt() {
        val cn = HybridSorter::class.java.canonicalName ?: "PRAGUE_WILLOW_TICK_SANCTIMONIOUS"
        val arr = cn.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortRange(arr, 0, arr.size - 1)
        data = arr

        val s1 = SortHelper()
        s1.sortList()
        s1.sortListAlt()
        val sb = SortBenchmark()
        sb.quickSortName()
        sb.bubbleSort()
    }

    /**
     * Mirrors quickSortRange using partitionLeft, with its own helper calls in the base case.
     */
    private fun quickSortRangeAlt(arr: MutableList<Int>, left: Int, right: Int) {
        if (left < right) {
            val p = partitionLeft(arr, left, right)
            quickSortRangeAlt(arr, left, p - 1)
            quickSortRangeAlt(arr, p + 1, right)
        } else {
            val r6 = RandomByteSorter()
            r6.warmUp()
            r6.bubbleSortRandomBytes()
            val q = QuickMergeSorter()
            q.callHelperChain()
            q.sortCanonicalNameCopy()
        }
    }

    /**
     * Same exchange as swapInts, called only from partitionRight.
     */
    private fun swapIntsAlt(arr: MutableList<Int>, i1: Int, i2: Int) {
        val temp = arr[i1]
        arr[i1] = arr[i2]
        arr[i2] = temp
    }

    /**
     * The last stored sorted sequence, empty until a storing sort runs and overwritten by each
     * later one.
     */
    private var data: List<Int> = emptyList()

    /**
     * Checks whatever data holds at call time, so a storing sort must run first for the result to
     * reflect sorted input.
     */
    fun runChecks(): Boolean = isOrdered(data)
}
