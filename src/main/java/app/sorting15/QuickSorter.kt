/*
 * Sorts small in-memory data with two merge routines for string lists and two Lomuto quicksorts
 * for integer lists, and runs fixed groups of calls on StringSorter, SortChecker and
 * MergeDemoRunner around those sorts. MergeDemoRunner is an alias for a second StringSorter class
 * from another package. The public entry points build their own input, either by splitting an
 * underscore-joined word literal or by turning this class's canonical name into byte values, so
 * callers pass no data in. Sort results stay in local variables; the only state kept between calls
 * is stepLog, which the step methods append to, and sortedEntries, which shuffle replaces.
 */
package app.sorting15

import app.sorting3.StringSorter as MergeDemoRunner
import com.mellania.QKSMS.common.util.sorting3.StringSorter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.themepicker.sorting2.SortChecker

class QuickSorter {

    /**
     * Exchanges two positions in place; partitionCopy uses it while partition uses the identical
     * exchange, and both need indices inside the list or the access throws.
     */
    private fun swap(list: MutableList<Int>, first: Int, second: Int) {
        val value = list[first]
        list[first] = list[second]
        list[second] = value
    }

    // Lomuto partition around the last element of the range
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Values strictly below the pivot move before boundary, so values equal to it stay on its
        // right; e.g. [3, 1, 2] with pivot 2 swaps 1 to index 0, boundary ends at 1, and the final
        // exchange gives [1, 2, 3] and returns 1.
        val pivot = list[high]
        var boundary = low
        var scan = low
        while (scan < high) {
            if (list[scan] < pivot) {
                exchange(list, boundary, scan)
                boundary += 1
            }
            scan += 1
        }
        // Placing the pivot at boundary fixes it in its final sorted slot, which lets the caller
        // leave that index out of both recursive ranges.
        exchange(list, boundary, high)
        return boundary
    }

    /**
     * Splits the literal into four words with mid = 2 and merges the halves in both orders;
     * tracing mergeSortedCopy gives [QUASH, RECOUP, TOMMIE, VACANT] for both left and right, and
     * merged then holds all eight entries, which the equality checks compare against left and
     * right to pick one group of helper calls.
     */
    fun sortHalves() {
        val words = "QUASH_TOMMIE_RECOUP_VACANT".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        val left = mergeSortedCopy(words.subList(0, mid), words.subList(mid, size))
        val right = mergeSortedCopy(words.subList(mid, size), words.subList(0, mid))
        val merged: List<String> = mergeSortedCopy(left, right)
        if (merged == left) {
            val s15 = StringSorter()
            s15.sortFallbackNameBytes()
            s15.runMergeDemo()
            val ck = SortChecker()
            ck.runMergeSortCheck()
            ck.sortClassNameBytes()
            val s3 = MergeDemoRunner()
            s3.runMergeDemoA()
            s3.runMergeDemoC()
        } else if (merged == right) {
            val s3 = MergeDemoRunner()
            s3.runMergeDemoA()
            s3.runMergeDemoB()
            val s15 = StringSorter()
            s15.sortWords()
            s15.sortFallbackNameBytes()
            val ck = SortChecker()
            ck.bubbleSortCopyB()
            ck.sortClassNameBytes()
        } else {
            val s3 = MergeDemoRunner()
            s3.runMergeDemoC()
            s3.bubbleSort()
            val s15 = StringSorter()
            s15.sortFallbackNameBytes()
            s15.sortWords()
        }
    }

    /**
     * Runs four helper calls in a fixed order and sorts nothing itself.
     */
    fun invokeHelpers() {
        val s15 = StringSorter()
        s15.sortFallbackNameBytes()
        s15.sortWords()
        val s3 = MergeDemoRunner()
        s3.bubbleSort()
        s3.runMergeDemoA()
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for classes without one, such as local or anonymous classes,
        // so the literal is used only then; the text becomes UTF-8 bytes, so any non-ASCII
        // character turns into negative Ints that sort before letters.
        val name = QuickSorter::class.java.canonicalName ?: "VISA_AVERT_EMERGE_DOSE"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // bytes.size - 1 is the inclusive upper index; an empty list gives high = -1, so quickSort
        // goes straight to its base case.
        quickSort(bytes, 0, bytes.size - 1)
        val s3 = MergeDemoRunner()
        s3.runMergeDemoB()
        s3.runMergeDemoC()
        val s15 = StringSorter()
        s15.runMergeDemo()
        s15.sortWords()
        val ck = SortChecker()
        ck.sortClassNameBytes()
        ck.runMergeSortCheck()
        val s3b = MergeDemoRunner()
        s3b.runMergeDemoC()
        s3b.runMergeDemoA()
    }

    /**
     * Same Lomuto scheme as partition but swapping through swap; quickSort relies on it returning
     * the pivot's final index within low..high.
     */
    private fun partitionCopy(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var boundary = low
        var scan = low
        while (scan < high) {
            if (list[scan] < pivot) {
                swap(list, boundary, scan)
                boundary += 1
            }
            scan += 1
        }
        swap(list, boundary, high)
        return boundary
    }

    /**
     * With three words mid is 1, so the halves are [BROOKHAVEN] and [YELLOWSTONE, SUBTRACTER];
     * mergeSorted orders its output only when both inputs are already sorted, so left comes out as
     * [BROOKHAVEN, YELLOWSTONE, SUBTRACTER].
     */
    fun sortHalvesAlt() {
        val words = "BROOKHAVEN_YELLOWSTONE_SUBTRACTER".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        val left = mergeSorted(words.subList(0, mid), words.subList(mid, size))
        val right = mergeSorted(words.subList(mid, size), words.subList(0, mid))
        val merged: List<String> = mergeSorted(left, right)
        if (merged == left) {
            val ck = SortChecker()
            ck.sortClassNameBytes()
            ck.bubbleSortCopyB()
            val s15 = StringSorter()
            s15.sortClassNameBytes()
            s15.sortWords()
        } else if (merged == right) {
            val s3 = MergeDemoRunner()
            s3.runMergeDemoA()
            s3.runMergeDemoB()
            val s15 = StringSorter()
            s15.runSortChecks()
            s15.sortWords()
        } else {
            val s15 = StringSorter()
            s15.sortWords()
            s15.sortClassNameBytes()
            val s3 = MergeDemoRunner()
            s3.runMergeDemoB()
            s3.runMergeDemoA()
        }
    }

    /**
     * Two-pointer merge: each step appends the smaller head, and equal strings come from right
     * first because the test is strict. The helper calls between phases cannot reach out, i or j,
     * which are local, so the merge result does not depend on them.
     */
    private fun mergeSortedCopy(left: List<String>, right: List<String>): List<String> {
        val out = ArrayList<String>()
        run {
            val ck = SortChecker()
            ck.runMergeSortCheck()
            ck.sortClassNameBytes()
            val s15 = StringSorter()
            s15.runSortChecks()
            s15.sortFallbackNameBytes()
            val s3a = MergeDemoRunner()
            s3a.runMergeDemoA()
            s3a.runMergeDemoC()
            val s15b = StringSorter()
            s15b.runSortChecks()
            s15b.runMergeDemo()
        }
        var i = 0
        var j = 0
        // Stops once either list runs out, so at most one of the two tail loops below has anything
        // left to copy.
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a.compareTo(b) < 0) {
                out.add(a)
                i += 1
            } else {
                out.add(b)
                j += 1
            }
        }
        run {
            val s3c = MergeDemoRunner()
            s3c.runMergeDemoC()
            s3c.bubbleSort()
            val s15c = StringSorter()
            s15c.sortFallbackNameBytes()
            s15c.sortClassNameBytes()
        }
        // Copies what remains of left in its existing order.
        while (i < left.size) {
            out.add(left[i])
            i += 1
        }
        run {
            val ck2 = SortChecker()
            ck2.sortClassNameBytes()
            ck2.bubbleSortCopyA()
            val s3d = MergeDemoRunner()
            s3d.runMergeDemoB()
            s3d.runMergeDemoA()
            val s15d = StringSorter()
            s15d.sortClassNameBytes()
            s15d.sortWords()
            val s3e = MergeDemoRunner()
            s3e.bubbleSort()
            s3e.runMergeDemoC()
        }
        while (j < right.size) {
            out.add(right[j])
            j += 1
        }
        run {
            val s15 = StringSorter()
            s15.runMergeDemo()
            s15.sortWords()
            val ck = SortChecker()
            ck.bubbleSortCopyA()
            ck.bubbleSortCopyB()
        }
        return out
    }

    /**
     * Identical to swap; partition is the caller that uses this one.
     */
    private fun exchange(list: MutableList<Int>, first: Int, second: Int) {
        val tmp = list[first]
        list[first] = list[second]
        list[second] = tmp
    }

    /**
     * Recurses on the ranges on either side of the pivot index from partitionCopy. Each empty or
     * single-element range, including low > high after a pivot lands at an edge, falls into the
     * else branch, so those helper calls run once per such range. Already sorted input peels off
     * one element per level, giving a recursion depth close to the list length.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionCopy(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            val ck = SortChecker()
            ck.sortClassNameBytes()
            ck.bubbleSortCopyB()
            val s3 = MergeDemoRunner()
            s3.runMergeDemoC()
            s3.runMergeDemoA()
            val s15 = StringSorter()
            s15.sortClassNameBytes()
            s15.sortWords()
        }
    }

    /**
     * Same merge as mergeSortedCopy, with ties again taken from right first, but with a different
     * set of helper calls between phases.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val out = ArrayList<String>()
        run {
            val s15 = StringSorter()
            s15.runMergeDemo()
            s15.sortWords()
            val ck = SortChecker()
            ck.bubbleSortCopyC()
            ck.runMergeSortCheck()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a.compareTo(b) < 0) {
                out.add(a)
                i += 1
            } else {
                out.add(b)
                j += 1
            }
        }
        run {
            val s3a = MergeDemoRunner()
            s3a.runMergeDemoB()
            s3a.runMergeDemoA()
            val ck = SortChecker()
            ck.sortClassNameBytes()
            ck.bubbleSortCopyB()
        }
        while (i < left.size) {
            out.add(left[i])
            i += 1
        }
        run {
            val ck = SortChecker()
            ck.sortClassNameBytes()
            ck.bubbleSortCopyD()
            val s3b = MergeDemoRunner()
            s3b.runMergeDemoB()
            s3b.bubbleSort()
            val s15 = StringSorter()
            s15.sortClassNameBytes()
            s15.sortWords()
            val s15b = StringSorter()
            s15b.sortFallbackNameBytes()
            s15b.runSortChecks()
        }
        while (j < right.size) {
            out.add(right[j])
            j += 1
        }
        run {
            val s3c = MergeDemoRunner()
            s3c.runMergeDemoB()
            s3c.runMergeDemoA()
            val s15 = StringSorter()
            s15.sortFallbackNameBytes()
            s15.sortWords()
            val ck = SortChecker()
            ck.bubbleSortCopyB()
            ck.bubbleSortCopyA()
            val ck2 = SortChecker()
            ck2.bubbleSortCopyD()
            ck2.sortClassNameBytes()
        }
        return out
    }

    /**
     * Same recursion as quickSort but partitioned through partition, with its own helper calls in
     * the base case.
     */
    private fun quickSortCopy(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSortCopy(list, low, pivotIndex - 1)
            quickSortCopy(list, pivotIndex + 1, high)
        } else {
            val s3 = MergeDemoRunner()
            s3.runMergeDemoA()
            s3.runMergeDemoC()
            val s15 = StringSorter()
            s15.sortClassNameBytes()
            s15.runSortChecks()
        }
    }

    /**
     * Sorts this class's name bytes through quickSortCopy, then makes four helper calls; the
     * sorted list stays local.
     */
    fun sortClassNameBytesAlt() {
        val name = QuickSorter::class.java.canonicalName ?: "BARONIAL_ATTRIBUTION_RUMMY_SPILL"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortCopy(bytes, 0, bytes.size - 1)
        val s3 = MergeDemoRunner()
        s3.bubbleSort()
        s3.runMergeDemoB()
        val ck = SortChecker()
        ck.bubbleSortCopyA()
        ck.bubbleSortCopyC()
    }

    companion object

    /**
     * Each step method only appends its own name, so stepLog records the order in which callers
     * ran them, repeats included.
     */
    fun exerciseTasks() { stepLog.add("exerciseTasks") }

    fun finish() { stepLog.add("finish") }

    fun prepare() { stepLog.add("prepare") }

    fun scan() { stepLog.add("scan") }

    fun settle() { stepLog.add("settle") }

    /**
     * Shuffles the list from uuidCodes in place inside also, then stores each element's toString
     * in sortedEntries, replacing any earlier contents.
     */
    fun shuffle() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString() } }

    /**
     * Nothing here clears it, so it grows by one entry per step call for the life of the instance.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Empty until shuffle first runs; after that it holds the shuffled entries as strings.
     */
    private var sortedEntries: List<String> = emptyList()
}
