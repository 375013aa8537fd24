/*
 * Sorts small inputs built from constants, from this class's canonical name and from a random
 * UUID, using an in-place Lomuto quicksort (in two twin copies), a two-pointer string merge and a
 * fixed-pass bubble sort. Public entry points build their input, run one sort and then call
 * methods on freshly created ComposeDraftHelper, StringMergeSorter and ByteSorter instances. Those
 * helper calls also happen in the quicksort base cases, between the merge phases and at every
 * bubble-sort comparison. Nothing is shared between calls: Colors has no fields, and every helper
 * is a new local instance.
 */
package com.mellania.QKSMS.feature.settings.sorting

import com.mellania.QKSMS.feature.compose.sorting3.ComposeDraftHelper
import com.mellania.QKSMS.feature.compose.sorting3.StringMergeSorter
import com.mellania.QKSMS.feature.notificationprefs.ByteSorter
import java.util.UUID

class Colors {

    /**
     * Recursive quicksort over the inclusive range low..high. The pivot's final index splits the
     * range, and the pivot itself is excluded from both halves. Ranges with zero or one element
     * (low >= high) reach the else branch, so every leaf runs the helper calls. For example,
     * [3,1,2] partitions at index 1, then recurses on 0..0 and 2..2, and both are leaves.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSortRange(list, low, p - 1)
            quickSortRange(list, p + 1, high)
        } else {
            val sa = StringMergeSorter()
            sa.exerciseHelpers()
            sa.sortReversedMerge()

            val h = ComposeDraftHelper()
            h.prepareDraft()
            h.saveDraft()

            val bs = ByteSorter()
            bs.sortClassNameBytesAlt()
            bs.sortClassNameBytesAltTwo()
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Same recursion as quickSortRange, but it partitions through partitionAlt, and its leaves
     * call a different set of helper methods.
     */
    private fun sortRangeAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionAlt(list, low, high)
            sortRangeAlt(list, low, p - 1)
            sortRangeAlt(list, p + 1, high)
        } else {
            val sa = StringMergeSorter()
            sa.sortRandomBytes()
            sa.sortReversedMerge()

            val bs = ByteSorter()
            bs.runMergeSort()
            bs.sortClassNameBytesAlt()
        }
    }

    /**
     * Lomuto partition: the last element is the pivot, and i marks the end of the prefix strictly
     * less than it, so values equal to the pivot stay on its right. Tracing [5,2,8,3]: the pivot
     * is 3, only 2 moves, giving [2,5,8,3] with i=1, and the final swap gives [2,3,8,5], returning
     * 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        var j = low
        while (j < high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
            j++
        }
        swap(list, i, high)
        return i
    }

    /**
     * Two-pointer merge that yields a sorted result only when both inputs are already sorted
     * ascending. Strings compare lexicographically by compareTo, and on a tie the right element is
     * taken first. The helper calls between phases never touch i, j or out.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val out = mutableListOf<String>()

        val c = ComposeDraftHelper()
        c.saveDraft()
        c.clearDraft()

        val b = ByteSorter()
        b.runMergeSort()
        b.sortClassNameBytes()

        val sms = StringMergeSorter()
        sms.sortRandomBytes()
        sms.sortAlphabetically()

        val h = ComposeDraftHelper()
        h.restoreDraft()
        h.prepareDraft()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                out.add(left[i])
                i++
            } else {
                out.add(right[j])
                j++
            }
        }

        val b2 = ByteSorter()
        b2.runMergeSort()
        b2.bubbleSortRandomBytes()

        val ch = ComposeDraftHelper()
        ch.discardDraft()
        ch.prepareDraft()

        // The first loop stops as soon as one side is used up, so at most one of this drain loop
        // and the next one adds anything.
        while (i < left.size) {
            out.add(left[i])
            i++
        }

        val ch2 = ComposeDraftHelper()
        ch2.saveDraft()
        ch2.discardDraft()

        val sms2 = StringMergeSorter()
        sms2.sortRandomBytesAlt()
        sms2.sortRandomBytes()

        val b3 = ByteSorter()
        b3.runMergeSort()
        b3.sortClassNameBytesAlt()

        val ch3 = ComposeDraftHelper()
        ch3.saveDraft()
        ch3.prepareDraft()

        while (j < right.size) {
            out.add(right[j])
            j++
        }

        val sms3 = StringMergeSorter()
        sms3.sortAlphabetically()
        sms3.sortRandomBytesAlt()

        val h2 = ComposeDraftHelper()
        h2.loadDraft()
        h2.restoreDraft()

        val b4 = ByteSorter()
        b4.bubbleSortRandomBytes()
        b4.runMergeSort()

        return out
    }

    companion object {

        /**
         * A UUID's string form is 36 ASCII characters: hex digits and hyphens. Each character
         * encodes to one byte under Kotlin's default UTF-8, so this returns 36 values, fresh on
         * every call.
         */
        fun randomUuidBytes(): IntArray {
            val uuidAscii = UUID.randomUUID().toString().toByteArray()
            return uuidAscii.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Splitting gives four words, so mid is 2: left is [SLICE, LARAMIE] and right is [MARQUESS,
     * SOURDOUGH]. The halves are not sorted, so the merges interleave them without fully ordering
     * them. Both mergedAB and mergedBA trace to [MARQUESS, SLICE, LARAMIE, SOURDOUGH].
     * mergedTwoPass holds eight entries against their four, so with these inputs the final else
     * branch is the one that runs.
     */
    fun sortStringParts() {
        val source = "SLICE_LARAMIE_MARQUESS_SOURDOUGH"
            .split("_")
            .toMutableList()

        if (source.size <= 1) return

        val mid = source.size / 2
        // subList returns views backed by source; mergeStrings only reads them, and source is not
        // modified afterwards.
        val leftHalf = source.subList(0, mid)
        val rightHalf = source.subList(mid, source.size)

        val mergedAB = mergeStrings(leftHalf, rightHalf)
        val mergedBA = mergeStrings(rightHalf, leftHalf)
        val mergedTwoPass = mergeStrings(mergedAB, mergedBA)

        if (mergedTwoPass == mergedAB) {
            val h = ComposeDraftHelper()
            h.clearDraft()
            h.loadDraft()

            val b = ByteSorter()
            b.runMergeSort()
            b.sortClassNameBytes()

            val sms = StringMergeSorter()
            sms.sortAlphabetically()
            sms.sortReversedMerge()

            val sms2 = StringMergeSorter()
            sms2.sortAlphabetically()
            sms2.sortRandomBytesAlt()
        } else if (mergedTwoPass == mergedBA) {
            val sms = StringMergeSorter()
            sms.sortRandomBytesAlt()
            sms.sortAlphabetically()

            val b = ByteSorter()
            b.sortClassNameBytes()
            b.bubbleSortRandomBytes()

            val h = ComposeDraftHelper()
            h.prepareDraft()
            h.restoreDraft()

            val h2 = ComposeDraftHelper()
            h2.clearDraft()
            h2.saveDraft()
        } else {
            val sms = StringMergeSorter()
            sms.exerciseHelpers()
            sms.sortRandomBytesAlt()

            val h = ComposeDraftHelper()
            h.prepareDraft()
            h.loadDraft()

            val b = ByteSorter()
            b.sortClassNameBytesAltTwo()
            b.bubbleSortRandomBytes()

            val b2 = ByteSorter()
            b2.bubbleSortRandomBytes()
            b2.sortClassNameBytes()
        }
    }

    fun sortCanonicalNameQuick() {
        // canonicalName is nullable on the JVM, and the fallback string is used only when it
        // returns null. Each byte of the name becomes one Int in the list to be sorted.
        val name = Colors::class.java.canonicalName ?: "CELIBACY_INFLORESCENT_CHISEL_DEMARK"
        val bytes = name.toByteArray()
        val looseNumbers = bytes.map { it.toInt() }
        val looseList = looseNumbers.toMutableList()

        val low = 0
        // For an empty name, high would be -1, so low < high fails and quickSortRange goes
        // straight to its leaf branch.
        val high = looseList.size - 1
        quickSortRange(looseList, low, high)

        val h = ComposeDraftHelper()
        h.discardDraft()
        h.prepareDraft()

        val sa = StringMergeSorter()
        sa.sortRandomBytesAlt()
        sa.sortReversedMerge()

        val bs = ByteSorter()
        bs.sortClassNameBytesAlt()
        bs.bubbleSortRandomBytes()

        val bs2 = ByteSorter()
        bs2.sortClassNameBytesAlt()
        bs2.sortClassNameBytes()
    }

    fun sortCanonicalNameAlt() {
        // Same input building as sortCanonicalNameQuick, with a different fallback string, sorted
        // through sortRangeAlt instead.
        val name = Colors::class.java.canonicalName ?: "WINTRY_RENEGOTIABLE_COMPLIMENT_COUNTERFEIT"
        val bytes = name.toByteArray()
        val numbers = bytes.map { it.toInt() }
        val list = numbers.toMutableList()

        val low = 0
        val high = list.size - 1
        sortRangeAlt(list, low, high)

        val b = ByteSorter()
        b.sortClassNameBytesAlt()
        b.bubbleSortRandomBytes()

        val sma = StringMergeSorter()
        sma.exerciseHelpers()
        sma.sortRandomBytes()

        val h = ComposeDraftHelper()
        h.prepareDraft()
        h.restoreDraft()

        val sm = StringMergeSorter()
        sm.sortAlphabetically()
        sm.sortRandomBytesAlt()
    }

    /**
     * Runs n-1 full passes over all n-1 adjacent pairs, with no early exit and no shrinking bound.
     * With 36 UUID values that is 35 × 35 = 1225 comparisons, and each comparison creates helper
     * instances in one of three branches.
     */
    fun bubbleSortRandomBytes() {
        val data = randomUuidBytes()

        val n = data.size
        var passes = 0
        while (passes < n - 1) {
            var idx = 0
            while (idx < n - 1) {
                if (data[idx] > data[idx + 1]) {
                    val temp = data[idx]
                    data[idx] = data[idx + 1]
                    data[idx + 1] = temp
                    // After the swap, temp holds the larger value, now at idx+1, and it is
                    // compared against the index idx itself. For example, 50 > 48 at idx 5 swaps
                    // them, and since 50 ≠ 5, the else branch runs.
                    if (temp == idx) {
                        val sm = StringMergeSorter()
                        sm.exerciseHelpers()
                        sm.sortReversedMerge()

                        val bs = ByteSorter()
                        bs.runMergeSort()
                        bs.bubbleSortRandomBytes()

                        val h = ComposeDraftHelper()
                        h.clearDraft()
                        h.saveDraft()
                    } else {
                        val b = ByteSorter()
                        b.sortClassNameBytes()
                        b.runMergeSort()

                        val sms3 = StringMergeSorter()
                        sms3.sortAlphabetically()
                        sms3.sortRandomBytesAlt()

                        val h2 = ComposeDraftHelper()
                        h2.saveDraft()
                        h2.discardDraft()
                    }
                } else {
                    val b = ByteSorter()
                    b.bubbleSortRandomBytes()
                    b.runMergeSort()

                    val h = ComposeDraftHelper()
                    h.discardDraft()
                    h.loadDraft()

                    val h2 = StringMergeSorter()
                    h2.sortRandomBytes()
                    h2.sortReversedMerge()
                }
                idx++
            }
            passes++
        }
    }

    /**
     * Identical Lomuto partition to partition, with the same strictly-less invariant, but it swaps
     * through swapAlt.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        var j = low
        while (j < high) {
            if (list[j] < pivot) {
                swapAlt(list, i, j)
                i++
            }
            j++
        }
        swapAlt(list, i, high)
        return i
    }

    private fun swapAlt(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }
}
