/*
 * Runs small sorting routines on fixed data, namely a merge step over word lists and an in-place
 * quicksort over the bytes of this class's name, with calls on new QuickSorter, Sorter2,
 * StepRecorder and SortHelper instances placed between the steps. Every helper call goes through
 * apply on a freshly built object that is then dropped, and AboutView declares no fields of its
 * own. The two public word methods split a fixed string on underscores, merge its halves in both
 * orders, merge those two results again, and pick a block of helper calls by comparing the final
 * list with the intermediate ones. The private quickSort, partition and swap methods all work on
 * one MutableList in place.
 */
package com.mellania.QKSMS.common.util.helpers.sorting8

import app.sorting12.QuickSorter
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

class AboutView {

    fun invokeHelpers() {
        // Inside each apply block, both calls run on the same new instance, which is not kept
        // after the block ends.
        StepRecorder().apply { collect(); record() }
        QuickSorter().apply { shuffle(); orderRandomly() }
        SortHelper().apply { runThirdPass(); organizeDataAlt() }
        Sorter2().apply { shuffle(); setup() }
    }

    fun invokeHelpersAlt() {
        Sorter2().apply { reorderCopy(); reorder() }
        StepRecorder().apply { restart(); record() }
        QuickSorter().apply { orderRandomlyCopy(); orderRandomly() }
    }

    // Sorts the bytes of this class's name (or of a fallback string) as integers
    fun sortClassNameBytes() {
        // canonicalName is null only for classes that have no canonical name, such as local or
        // anonymous classes, so the fallback string covers that case.
        val value = AboutView::class.java.canonicalName ?: "DIAGRAMMATIC_SPEEDOMETER_FUMAROLE"
        val s = value
        val temp = s.toByteArray(Charsets.UTF_8)
        // Bytes are widened to signed Ints, so any byte at 0x80 or above would sort as a negative
        // number and come before ASCII characters.
        var intList = temp.map { b -> b.toInt() }.toMutableList()
        // With the default bounds, an empty list gives right = -1, which falls straight into
        // quickSort's else branch.
        quickSort(intList)
        StepRecorder().apply { sequence(); restart() }
        SortHelper().apply { runTry(); runCheck() }
        Sorter2().apply { reorder(); setup() }
    }

    fun sortWords() {
        // split always returns at least one piece.
        val theWordsTemp = "BURGESS_GOURMET_BOUILLON".split("_")
        var theWords = theWordsTemp.toMutableList()
        if (theWords.size <= 1) {
            return
        }
        // Example: three words give mid = 1, so the first slice holds one word and the second
        // holds two.
        val mid = theWords.size / 2
        val left = mergeStrings(theWords.subList(0, mid), theWords.subList(mid, theWords.size))
        val right = mergeStrings(theWords.subList(mid, theWords.size), theWords.subList(0, mid))
        // Each merge returns every element of both inputs, so the final list here has six entries
        // while left and right have three each. For this input, neither equality holds and the
        // last branch runs.
        theWords = mergeStrings(left, right).toMutableList()
        // Comparing lists with == checks their size and their elements in order, not whether they
        // are the same object.
        if (theWords == left) {
            SortHelper().apply { runTry(); runCheck() }
            QuickSorter().apply { orderRandomly(); orderRandomlyCopy() }
            Sorter2().apply { setup(); reorderCopy() }
            StepRecorder().apply { prepareSteps(); collect() }
        } else if (theWords == right) {
            SortHelper().apply { runCheck(); organizeDataAlt() }
            Sorter2().apply { reorderCopy(); reorder() }
            StepRecorder().apply { restart(); sequence() }
            QuickSorter().apply { arrangeData(); shuffle() }
        } else {
            Sorter2().apply { reorderCopy(); shuffle() }
            StepRecorder().apply { collect(); prepareSteps() }
            QuickSorter().apply { arrangeData(); sortClassNameBytes() }
            SortHelper().apply { organizeData(); organizeDataAlt() }
        }
    }

    fun sortWordList() {
        val theWordsTemp = "DRAWN_VASQUEZ_ARTIFICIAL".split("_")
        var theWords = theWordsTemp.toMutableList()
        if (theWords.size <= 1) {
            return
        }
        // This follows the same plan as sortWords, but with mergeStringsAlt, so it also ends with
        // six entries against three and takes the last branch.
        val mid = theWords.size / 2
        val left = mergeStringsAlt(theWords.subList(0, mid), theWords.subList(mid, theWords.size))
        val right = mergeStringsAlt(theWords.subList(mid, theWords.size), theWords.subList(0, mid))
        theWords = mergeStringsAlt(left, right).toMutableList()
        if (theWords == left) {
            SortHelper().apply { organizeDataAlt(); organizeData() }
            Sorter2().apply { rearrangeData(); reorder() }
            StepRecorder().apply { sequence(); collect() }
        } else if (theWords == right) {
            QuickSorter().apply { shuffle(); orderRandomly() }
            Sorter2().apply { shuffle(); reorderCopy() }
            SortHelper().apply { organizeDataAlt(); runThirdPass() }
        } else {
            SortHelper().apply { organizeData(); organizeDataAlt() }
            QuickSorter().apply { sortClassNameBytes(); orderRandomlyCopy() }
            Sorter2().apply { setup(); rearrangeData() }
            StepRecorder().apply { prepareSteps(); restart() }
        }
    }

    fun runChecks() {
        StepRecorder().apply { prepareSteps(); restart() }
        SortHelper().apply { organizeDataAlt(); runCheck() }
        
    }

    // Merge step: repeatedly takes the smaller head of the two lists, then appends the rest
    private fun mergeStringsAlt(
        left: List<String>,
        right: List<String>
    ): List<String> {
        val result = mutableListOf<String>()


        Sorter2().apply { reorder(); shuffle() }
        QuickSorter().apply { arrangeData(); orderRandomlyCopy() }

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            // String comparison with < is case-sensitive and works by character code, and a tie
            // takes the right element first.
            if (l < r) {
                result.add(l)
                i++
            } else {
                result.add(r)
                j++
            }
        }

        StepRecorder().apply { restart(); sequence() }
        QuickSorter().apply { orderRandomly(); arrangeData() }

        // At most one of the two tail loops adds anything, because the loop above stops only once
        // one of the lists is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }


        QuickSorter().apply { orderRandomly(); shuffle() }
        StepRecorder().apply { prepareSteps(); sequence() }
        Sorter2().apply { setup(); rearrangeData() }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        SortHelper().apply { organizeData(); runCheck() }
        StepRecorder().apply { prepareSteps(); record() }

        return result
    }

    // Merge step: repeatedly takes the smaller head of the two lists, then appends the rest
    private fun mergeStrings(
        left: List<String>,
        right: List<String>
    ): List<String> {
        val result = mutableListOf<String>()

        Sorter2().apply { setup(); shuffle() }
        QuickSorter().apply { arrangeData(); orderRandomly() }
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            // When l equals r, the right-hand element is added first, so equal words from the
            // second list come before those from the first.
            if (l < r) {
                result.add(l)
                i++
            } else {
                result.add(r)
                j++
            }
        }

        Sorter2().apply { reorder(); shuffle() }
        SortHelper().apply { organizeData(); runTry() }
        StepRecorder().apply { record(); prepareSteps() }
        QuickSorter().apply { arrangeData(); shuffle() }

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        Sorter2().apply { reorder(); shuffle() }
        SortHelper().apply { runThirdPass(); organizeData() }
        QuickSorter().apply { arrangeData(); orderRandomlyCopy() }
        StepRecorder().apply { collect(); prepareSteps() }


        while (j < right.size) {
            result.add(right[j])
            j++
        }

        SortHelper().apply { runThirdPass(); runTry() }
        Sorter2().apply { shuffle(); setup() }
        QuickSorter().apply { sortClassNameBytes(); shuffle() }
        return result

    }
    /**
     * Bounds are inclusive. The else branch runs for every range of zero or one element, including
     * empty ranges where left is greater than right, so the helper calls there run once per leaf
     * of the recursion.
     */
    private fun quickSort(list: MutableList<Int>, left: Int = 0, right: Int = list.size - 1) {
        if (left < right) {
            // p is the pivot's final index, so both recursive calls leave it out.
            val p = partition(list, left, right)
            quickSort(list, left, p - 1)
            quickSort(list, p + 1, right)
        } else {
            QuickSorter().apply { arrangeData(); orderRandomly() }
            Sorter2().apply { setup(); reorder() }
            StepRecorder().apply { sequence(); record() }
            SortHelper().apply { runTry(); organizeData() }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Traced on [3, 1, 2]: the pivot is 2, only 1 is smaller and gets swapped to index 0, then the
     * pivot moves to index 1, which gives [1, 2, 3] and a return value of 1.
     */
    private fun partition(list: MutableList<Int>, left: Int, right: Int): Int {
        val pivot = list[right] // last element
        var i = left
        for (j in left until right) {
            // The strict < keeps values equal to the pivot on its right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, right)
        return i
    }

    companion object

}
