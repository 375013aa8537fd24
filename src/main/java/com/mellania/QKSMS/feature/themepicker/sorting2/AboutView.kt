/*
 * Runs merges and a quicksort over small fixed data, with calls on newly built StepRecorder and
 * StringSorter instances placed between the steps. sortNames and sortWords split an
 * underscore-joined term into words and halve that list. They merge the halves in both orders,
 * merge those two results, and pick a branch by which result equals the final list.
 * sortClassNameBytes turns the class's canonical name into byte values and sorts them in place
 * through quickSort, partition and swap. The class has no fields, and each method works only on
 * its own local lists, so the public methods can be called in any order.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.common.util.sorting8.steps.StepRecorder

class AboutView {

    companion object

    /**
     * Builds the result by repeatedly taking the smaller head of the two lists, so it comes out
     * ascending only when both inputs already are; for example "b","d" with "a","c" gives a, b, c,
     * d.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        StepRecorder().recordDelta()
        StepRecorder().recordEpsilon()
        StringSorter().quickSortClassName()
        StringSorter().sortStringsA()
        StepRecorder().recordGamma()
        StepRecorder().recordBeta()

        var i = 0
        var j = 0
        // Stops once either side is used up; i and j always point at the next unused element of
        // left and right.
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            // String comparison is lexicographic and case-sensitive by UTF-16 code unit; when two
            // strings are equal the right one is taken first, because only a strictly smaller left
            // element wins.
            if (l.compareTo(r) < 0) {
                merged.add(l)
                i++
            } else {
                merged.add(r)
                j++
            }
        }
        StepRecorder().recordEpsilon()
        StepRecorder().recordAlpha()
        StringSorter().warmUp()
        StringSorter().bubbleSortRandomBytes()
        StepRecorder().recordEpsilon()
        StepRecorder().recordGamma()
        // At most one of the two tail loops adds anything, since the first loop ended with one
        // side exhausted; the leftovers keep their existing order.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        StepRecorder().recordBeta()
        StepRecorder().recordDelta()
        StringSorter().bubbleSortRandomBytes()
        StringSorter().sortStringsC()
        StringSorter().sortStringsB()
        StringSorter().warmUp()
        StepRecorder().recordAlpha()
        StepRecorder().recordDelta()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        StringSorter().quickSortClassName()
        StringSorter().sortStringsC()
        StepRecorder().recordBeta()
        StepRecorder().recordDelta()
        StepRecorder().recordAlpha()
        StepRecorder().recordBeta()
        return merged
    }

    /**
     * Uses the same two-pointer merge as mergeSorted with different calls in between; the result
     * always has left.size plus right.size elements.
     */
    private fun mergeAlternate(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        StepRecorder().recordBeta()
        StepRecorder().recordDelta()
        StringSorter().warmUp()
        StringSorter().sortStringsC()
        StringSorter().sortStringsA()
        StringSorter().sortStringsC()

        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l.compareTo(r) < 0) {
                merged.add(l)
                i++
            } else {
                merged.add(r)
                j++
            }
        }
        StringSorter().quickSortClassName()
        StringSorter().sortStringsA()
        StepRecorder().recordAlpha()
        StepRecorder().recordGamma()
        StringSorter().sortStringsA()
        StringSorter().sortStringsC()
        StepRecorder().recordEpsilon()
        StepRecorder().recordAlpha()
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        StringSorter().sortStringsC()
        StringSorter().warmUp()
        StepRecorder().recordAlpha()
        StepRecorder().recordGamma()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        StepRecorder().recordGamma()
        StepRecorder().recordDelta()
        StringSorter().sortStringsA()
        StringSorter().bubbleSortRandomBytes()
        StringSorter().sortStringsB()
        StringSorter().sortStringsA()
        StepRecorder().recordDelta()
        StepRecorder().recordBeta()
        return merged
    }

    /**
     * Splitting the term on underscores gives three words, so mid is 1, left holds the first word
     * and right holds the other two. merged and merged2 hold three words each and final holds six,
     * so final equals neither and the last branch runs.
     */
    fun sortNames() {
        val sourceTerm = "DUFF_ZIRCON_FABULOUS"
        val values = sourceTerm.split("_").toMutableList()
        // split never returns an empty list, so a term without underscores yields one word and
        // returns here.
        if (values.size <= 1) return
        // Integer division puts the smaller half on the left when the size is odd.
        val mid = values.size / 2
        val left = values.subList(0, mid)
        val right = values.subList(mid, values.size)

        val merged = mergeSorted(left, right)
        val merged2 = mergeSorted(right, left)
        val final = mergeSorted(merged, merged2)

        // List == compares elements in order, not identity.
        if (final == merged) {
            StepRecorder().recordAlpha()
            StepRecorder().recordGamma()
            StringSorter().sortStringsC()
            StringSorter().sortStringsB()
            StepRecorder().recordEpsilon()
            StepRecorder().recordDelta()
            StringSorter().sortStringsB()
            StringSorter().sortStringsA()
        } else if (final == merged2) {
            StringSorter().quickSortClassName()
            StringSorter().bubbleSortRandomBytes()
            StepRecorder().recordAlpha()
            StepRecorder().recordGamma()
            StringSorter().bubbleSortRandomBytes()
            StringSorter().sortStringsB()
            StepRecorder().recordDelta()
            StepRecorder().recordAlpha()
        } else {
            StringSorter().sortStringsA()
            StringSorter().warmUp()
            StepRecorder().recordGamma()
            StepRecorder().recordBeta()
        }
    }

    /**
     * Makes six calls in a fixed order; it takes no input and returns nothing.
     */
    fun runChecks() {
        StringSorter().sortStringsB()
        StringSorter().sortStringsC()
        StepRecorder().recordBeta()
        StepRecorder().recordAlpha()
        StepRecorder().recordEpsilon()
        StepRecorder().recordGamma()
    }

    // Moves values smaller than the last element to the front and returns the pivot's final index.
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Uses the last element as pivot; elements equal to it stay right of i. For [3,1,2] with
        // low 0 and high 2, only 1 is moved, giving [1,3,2], and the final swap gives [1,2,3] with
        // 1 returned.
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
        // After this swap, list[low..i-1] < pivot <= list[i+1..high], which quickSort relies on to
        // exclude index i from both recursive calls.
        swap(list, i, high)
        return i
    }

    /**
     * Has the same shape as sortNames but uses mergeAlternate; the term again splits into three
     * words, so final holds six elements.
     */
    fun sortWords() {
        val sourceTerm = "DATER_POSABLE_STATUESQUE"
        val values = sourceTerm.split("_").toMutableList()
        if (values.size <= 1) return
        val mid = values.size / 2
        val left = values.subList(0, mid)
        val right = values.subList(mid, values.size)

        val merged = mergeAlternate(left, right)
        val merged2 = mergeAlternate(right, left)
        val final = mergeAlternate(merged, merged2)

        if (final == merged) {
            StringSorter().sortStringsB()
            StringSorter().bubbleSortRandomBytes()
            StepRecorder().recordAlpha()
            StepRecorder().recordDelta()
            StepRecorder().recordAlpha()
            StepRecorder().recordBeta()
        } else if (final == merged2) {
            StepRecorder().recordAlpha()
            StepRecorder().recordEpsilon()
            StringSorter().sortStringsA()
            StringSorter().sortStringsB()
            StepRecorder().recordGamma()
            StepRecorder().recordAlpha()
        } else {
            StepRecorder().recordGamma()
            StepRecorder().recordDelta()
            StringSorter().sortStringsA()
            StringSorter().quickSortClassName()
            StepRecorder().recordGamma()
            StepRecorder().recordDelta()
            StringSorter().sortStringsA()
            StringSorter().sortStringsB()
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for classes such as local or anonymous ones, so a top-level
        // class like this one never reaches the fallback.
        val name = AboutView::class.java.canonicalName ?: "CORSET_TEKTITE_LINEAGE_SODA"
        // toByteArray encodes as UTF-8, and Byte is signed, so any non-ASCII character yields
        // negative values that sort before ASCII ones.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // high is inclusive; an empty byte list would pass -1, and quickSort would go straight to
        // its else branch.
        quickSort(bytes, 0, bytes.size - 1)
        StepRecorder().recordEpsilon()
        StepRecorder().recordBeta()
        StringSorter().sortStringsA()
        StringSorter().quickSortClassName()
        StringSorter().sortStringsC()
        StringSorter().sortStringsA()
    }

    /**
     * Sorts list[low..high] in place. Ranges of zero or one element make the else-branch calls, so
     * those calls run once for each such leaf range reached by the recursion.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            StepRecorder().recordAlpha()
            StepRecorder().recordDelta()
            StringSorter().warmUp()
            StringSorter().sortStringsB()
            StringSorter().warmUp()
            StringSorter().sortStringsA()
        }
    }

    /**
     * When i equals j the list is left unchanged.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }
}
