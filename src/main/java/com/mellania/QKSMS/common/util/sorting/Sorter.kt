/*
 * Sorts small data sets that each method builds for itself: the UTF-8 bytes of this class's
 * canonical name, words split from underscore-joined constants, and the bytes of a random UUID
 * string. It uses hand-written quicksort, merge and bubble-sort routines. No state is kept between
 * calls. Alongside the sorting, the routines create fresh ComposeDraftHelper, ByteSorter, SortUtil
 * and QuickSorter instances and call their methods in fixed pairs. Which pairs run depends on
 * recursion leaves, comparison outcomes or list equality. The quicksort and the merge each come in
 * two variants that share the algorithm but call different helper pairs.
 */
package com.mellania.QKSMS.common.util.sorting

import com.mellania.QKSMS.common.util.SortUtil
import com.mellania.QKSMS.feature.compose.sorting.ComposeDraftHelper
import com.mellania.QKSMS.feature.notificationprefs.ByteSorter
import com.mellania.QKSMS.feature.settings.sorting4.QuickSorter
import java.util.UUID

/**
 * Declares no fields, so each call works only on lists created inside that call.
 */
class Sorter {

    fun sortCanonicalNameBytes() {
        // Sorter is a top-level class, so canonicalName is its dotted package-qualified name; the
        // elvis fallback is used only when the JVM reports no canonical name.
        val name = (Sorter::class.java.canonicalName ?: "LOUVER_EELGRASS_FALLACY")
        // toInt widens each signed byte, so ASCII characters keep their codes 0..127; high = size
        // - 1 makes the sort cover the whole list in place.
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSort(bytes, 0, bytes.size - 1)
        // Each apply block constructs a new instance, runs its two calls in the order written,
        // then discards the instance.
        ByteSorter().apply {
            sortClassNameBytesAlt()
            bubbleSortRandomBytes()
        }
        SortUtil().apply {
            sortCanonicalNameSegmented()
            sortWordsMergeAlt()
        }
        QuickSorter().apply {
            touchClassName()
            sortEvents()
        }
        ComposeDraftHelper().apply {
            discardDraft()
            saveDraft()
        }
    }

    /**
     * Sorts the inclusive range low..high ascending in place. Every range with fewer than two
     * elements reaches the else branch, including the empty range high = low - 1 left when a pivot
     * lands at an edge. So the helper pairs run once per leaf, not once per sort. When pivots keep
     * landing at an end, as with already sorted input, recursion depth grows to the range length.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(arr, low, high)
            // The pivot index pi is already final, so both recursive calls exclude it.
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            SortUtil().apply {
                sortCanonicalNameSegmented()
                sortWordsMerge()
            }
            ByteSorter().apply {
                bubbleSortRandomBytes()
                sortClassNameBytesAltTwo()
            }
        }
    }

    /**
     * Lomuto partition using the last element as pivot. For example, with [3,1,2] the pivot is 2.
     * At j=0, 3 is not less than 2. At j=1, 1 is less, so it is swapped to index 0, giving [1,3,2]
     * and i=1. The final swap gives [1,2,3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Strict comparison leaves elements equal to the pivot in the right part.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Moves the pivot just after every element smaller than it, so everything before i is
        // smaller.
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Follows the same path as sortCanonicalNameBytes but goes through quickSortAlt, so different
     * helper pairs run at the leaves.
     */
    fun sortCanonicalNameBytesAlt() {
        val name = (Sorter::class.java.canonicalName ?: "CHARITABLE_RANDY_RESPIRATION_DIETICIAN")
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortAlt(bytes, 0, bytes.size - 1)
        SortUtil().apply {
            bubbleSortRandomAlt()
            sortCanonicalNameSegmented()
        }
        QuickSorter().apply {
            touchClassName()
            bubbleSortUuidBytes()
        }
    }

    /**
     * Uses the same range rules and leaf behaviour as quickSort; only the helper calls in the else
     * branch differ.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionAlt(arr, low, high)
        quickSortAlt(arr, low, pi - 1)
        quickSortAlt(arr, pi + 1, high)
        } else {
            ByteSorter().apply {
                runMergeSort()
                sortClassNameBytes()
            }
            ComposeDraftHelper().apply {
                saveDraft()
                restoreDraft()
            }
            SortUtil().apply {
                sortCanonicalNameSegmented()
                bubbleSortRandom()
            }
        }
    }

    /**
     * Identical logic to partition; editing one does not change the other.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapAlt(arr, i, j)
                i++
            }
        }
        swapAlt(arr, i, high)
        return i
    }

    private fun swapAlt(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    fun sortWordsByMerge() {
        // Splitting on underscores yields four words, so mid is 2.
        val list = "KALMUK_PROFLIGATE_NEON_COLBY".split("_").toMutableList()
        val n = list.size
        // This guard only matters if the constant is changed to contain no underscore.
        if (n <= 1) {
            return
        }
        val mid = n / 2
        // Tracing mergeWordsAlt on [KALMUK, PROFLIGATE] and [NEON, COLBY] gives [KALMUK, NEON,
        // COLBY, PROFLIGATE]. The inputs are not pre-sorted, so the result is interleaved rather
        // than fully ordered.
        val left = mergeWordsAlt(list.subList(0, mid), list.subList(mid, n))
        // Merging the same halves in swapped order again gives [KALMUK, NEON, COLBY, PROFLIGATE],
        // because the strict less-than sends ties and smaller words to the output by value.
        val right = mergeWordsAlt(list.subList(mid, n), list.subList(0, mid))
        // A merge returns left.size + right.size elements, so merged holds eight words here.
        val merged = mergeWordsAlt(left, right)
        // List equality compares size and then elements in order, so merged equals left or right
        // only when the other merged input was empty.
        if (merged == left) {
            QuickSorter().apply {
                bubbleSortUuidBytes()
                sortEvents()
            }
            ByteSorter().apply {
                sortClassNameBytesAltTwo()
                sortClassNameBytesAlt()
            }
            SortUtil().apply {
                bubbleSortRandom()
                sortCanonicalNameSegmented()
            }
            ComposeDraftHelper().apply {
                saveDraft()
                restoreDraft()
            }
        } else if (merged == right) {
            ByteSorter().apply {
                sortClassNameBytesAlt()
                sortClassNameBytesAltTwo()
            }
            QuickSorter().apply {
                touchClassName()
                sortEvents()
            }
            ComposeDraftHelper().apply {
                restoreDraft()
                attachDraft()
            }
            SortUtil().apply {
                sortCanonicalName()
                sortWordsMerge()
            }
        } else {
            SortUtil().apply {
                bubbleSortRandom()
                sortWordsMergeAlt()
            }
            QuickSorter().apply {
                sortEvents()
                sortMixed()
            }
            ComposeDraftHelper().apply {
                restoreDraft()
                discardDraft()
            }
        }
    }

    /**
     * Two-pointer merge whose output is ascending only when both inputs are ascending. Because of
     * the strict less-than, equal words are taken from right before left.
     */
    private fun mergeWords(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        ComposeDraftHelper().apply {
            restoreDraft()
            loadDraft()
        }
        ByteSorter().apply {
            sortClassNameBytesAltTwo()
            bubbleSortRandomBytes()
        }
        SortUtil().apply {
            sortCanonicalName()
            bubbleSortRandomAlt()
        }
        QuickSorter().apply {
            touchClassName()
            sortEvents()
        }
        // Stops as soon as either side is exhausted; at most one of the two tail loops below then
        // adds anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        SortUtil().apply {
            bubbleSortRandom()
            bubbleSortRandomAlt()
        }
        ByteSorter().apply {
            sortClassNameBytesAlt()
            sortClassNameBytesAltTwo()
        }
        // Copies whatever remains of left unchanged.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        SortUtil().apply {
            sortCanonicalNameSegmented()
            bubbleSortRandomAlt()
        }
        ComposeDraftHelper().apply {
            attachDraft()
            clearDraft()
        }
        QuickSorter().apply {
            sortEvents()
            sortMixed()
        }
        ByteSorter().apply {
            sortClassNameBytes()
            sortClassNameBytesAlt()
        }
        // Copies whatever remains of right unchanged.
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        SortUtil().apply {
            sortWordsMergeAlt()
            sortCanonicalNameSegmented()
        }
        ComposeDraftHelper().apply {
            clearDraft()
            restoreDraft()
        }
        ByteSorter().apply {
            bubbleSortRandomBytes()
            runMergeSort()
        }
        QuickSorter().apply {
            sortMixed()
            bubbleSortUuidBytes()
        }
        return result
    }

    /**
     * With [TURING, ANASTOMOSIS] and [AGRICULTURE, GARBAGE], mergeWords takes AGRICULTURE and
     * GARBAGE first, because T compares greater than both. It then appends TURING and ANASTOMOSIS,
     * giving [AGRICULTURE, GARBAGE, TURING, ANASTOMOSIS].
     */
    fun sortWordsByMergeAlt() {
        val list = "TURING_ANASTOMOSIS_AGRICULTURE_GARBAGE".split("_").toMutableList()
        val n = list.size
        if (n <= 1) {
            return
        }
        val mid = n / 2
        val left = mergeWords(list.subList(0, mid), list.subList(mid, n))
        val right = mergeWords(list.subList(mid, n), list.subList(0, mid))
        // As in sortWordsByMerge, merged has eight words while left and right have four each.
        val merged = mergeWords(left, right)
        if (merged == left) {
            QuickSorter().apply {
                bubbleSortUuidBytes()
                sortEvents()
            }
            SortUtil().apply {
                bubbleSortRandomAlt()
                sortWordsMergeAlt()
            }
            ByteSorter().apply {
                runMergeSort()
                sortClassNameBytesAltTwo()
            }
            ComposeDraftHelper().apply {
                clearDraft()
                attachDraft()
            }
        } else if (merged == right) {
            ComposeDraftHelper().apply {
                clearDraft()
                restoreDraft()
            }
            SortUtil().apply {
                sortWordsMergeAlt()
                sortCanonicalName()
            }
            ByteSorter().apply {
                sortClassNameBytesAltTwo()
                sortClassNameBytes()
            }
        } else {
            QuickSorter().apply {
                sortMixed()
                bubbleSortUuidBytes()
            }
            SortUtil().apply {
                sortWordsMergeAlt()
                bubbleSortRandomAlt()
            }
        }
    }

    /**
     * Same merge rules as mergeWords, including ties going to right first; only the helper pairs
     * around the loops differ.
     */
    private fun mergeWordsAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        ByteSorter().apply {
            sortClassNameBytes()
            sortClassNameBytesAlt()
        }
        ComposeDraftHelper().apply {
            attachDraft()
            saveDraft()
        }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        ByteSorter().apply {
            sortClassNameBytesAltTwo()
            sortClassNameBytesAlt()
        }
        SortUtil().apply {
            bubbleSortRandomAlt()
            sortWordsMergeAlt()
        }
        ComposeDraftHelper().apply {
            saveDraft()
            restoreDraft()
        }
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        ByteSorter().apply {
            bubbleSortRandomBytes()
            sortClassNameBytesAlt()
        }
        SortUtil().apply {
            bubbleSortRandomAlt()
            sortWordsMerge()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        ComposeDraftHelper().apply {
            restoreDraft()
            saveDraft()
        }
        SortUtil().apply {
            sortWordsMerge()
            sortWordsMergeAlt()
        }
        QuickSorter().apply {
            bubbleSortUuidBytes()
            sortEvents()
        }
        ByteSorter().apply {
            sortClassNameBytes()
            sortClassNameBytesAlt()
        }
        return result
    }

    /**
     * The UUID string gives 36 values, so both loops run 35 times with no early exit. That makes
     * 1225 comparisons, and each one runs exactly one of the three helper branches.
     */
    fun bubbleSortRandomInts() {
        val arr = Sorter.Companion.uuidBytesAsInts()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // Strict greater-than leaves equal neighbours in place, keeping the sort stable.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp holds the larger value just moved right, and it is compared with the
                    // inner index j, a position rather than a byte.
                    if (temp == j) {
                        QuickSorter().apply {
                            sortMixed()
                            touchClassName()
                        }
                        SortUtil().apply {
                            bubbleSortRandomAlt()
                            sortWordsMerge()
                        }
                        ByteSorter().apply {
                            sortClassNameBytesAlt()
                            sortClassNameBytesAltTwo()
                        }
                        ComposeDraftHelper().apply {
                            loadDraft()
                            restoreDraft()
                        }
                    } else {
                        ComposeDraftHelper().apply {
                            clearDraft()
                            saveDraft()
                        }
                        QuickSorter().apply {
                            sortMixed()
                            bubbleSortUuidBytes()
                        }
                        SortUtil().apply {
                            sortWordsMerge()
                            bubbleSortRandomAlt()
                        }
                        ByteSorter().apply {
                            runMergeSort()
                            sortClassNameBytesAltTwo()
                        }
                    }
                } else {
                    ComposeDraftHelper().apply {
                        restoreDraft()
                        loadDraft()
                    }
                    SortUtil().apply {
                        bubbleSortRandom()
                        sortCanonicalNameSegmented()
                    }
                    QuickSorter().apply {
                        touchClassName()
                        sortEvents()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * UUID.toString yields 36 ASCII characters (hex digits and four hyphens), so the array
         * always has 36 entries. A new random UUID is drawn on every call.
         */
        fun uuidBytesAsInts(): IntArray {
            return UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }
}
