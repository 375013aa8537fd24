/*
 * Sorter2 carries a two-way string merge and an in-place quick sort over ints, and calls helper
 * sorters before, between and after their steps. sortWords and sortWordsAlt split a fixed phrase
 * on underscores, merge the two halves in both orders, merge those two results, and then pick a
 * helper sequence by comparing the final list with the two intermediate ones. sortByClassName
 * turns the bytes of the class's canonical name into ints and quick sorts them through quickSort
 * and partition. The class keeps no fields, so calls share no state and may run in any order; each
 * method builds fresh helper instances.
 */
package com.mellania.QKSMS.common.util.sorting6

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting10.SortUtils
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper

/**
 * Sorting routines over text and numeric data that also call into several helper sorters.
 */
class Sorter2 {

    /**
     * Merge two lists of strings, calling into a fixed sequence of sorting helpers around the merge.
     */
    private fun merge(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        // Collects the merged output. The inputs are only read, so callers may pass subList views.
        val result = mutableListOf<String>()

        val helperAlpha = ListMergeSorter()
        helperAlpha.sortWordListFour()
        helperAlpha.sortWordListFive()

        val helperBeta = SortHelper()
        helperBeta.runDemoSortAll()
        helperBeta.bubbleSortRandomB()

        val helperGamma = SortUtils()
        helperGamma.touchHelpers()
        helperGamma.bubbleSortRandomUuid()

        // The cursors i and j outlive the main loop, so the two tail loops resume where it
        // stopped.
        var i = 0
        var j = 0

        // Each step takes the smaller head. Because the test is a strict `<`, equal strings take
        // the right element first: left ["B"] and right ["B"] yield right's "B" first. Strings
        // compare by UTF-16 code units, and the output is fully ordered only if both inputs
        // already were.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
                continue
            }

            result.add(right[j])
            j++
        }

        val helperDelta = ListMergeSorter()
        helperDelta.sortWordListTwo()
        helperDelta.sortWordListFive()

        val helperEpsilon = SortUtils()
        helperEpsilon.bubbleSortRandomUuid()
        helperEpsilon.sortClassNameBytes()

        val helperZeta = MixedSorter()
        helperZeta.bubbleSort()
        helperZeta.sortCanonicalName()

        // The main loop ends only when one list runs out, so at most one of the two tail loops
        // adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val helperEta = SortUtils()
        helperEta.touchHelpers()
        helperEta.sortClassNameBytesFallback()

        val helperTheta = ListMergeSorter()
        helperTheta.sortWordListOne()
        helperTheta.sortWordListFive()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val helperIota = ListMergeSorter()
        helperIota.sortWordListThree()
        helperIota.sortWordListOne()

        val helperKappa = SortHelper()
        helperKappa.sortCanonicalNameQuick()
        helperKappa.sortCanonicalNameMerge()

        val helperLambda = MixedSorter()
        helperLambda.sortCanonicalName()
        helperLambda.sortClassName()

        val helperMu = SortUtils()
        helperMu.sortClassNameBytesFallback()
        helperMu.touchHelpersAlt()

        // The result always has left.size + right.size elements.
        return result
    }

    /**
     * Swap two elements in a list.
     */
    private fun swap(list: MutableList<Int>, first: Int, second: Int) {
        // The indices must lie inside the list, or the access throws IndexOutOfBoundsException.
        // Equal indices leave the list unchanged.
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }

    /**
     * Call a fixed sequence of sorting helpers without touching any data of this class.
     */
    fun warmUp() {
        // Each helper is created fresh and dropped at the end; nothing is returned or kept.
        val helperNu = ListMergeSorter()
        helperNu.sortWordListFour()
        helperNu.sortWordListThree()

        val helperXi = SortHelper()
        helperXi.sortStrings()
        helperXi.sortCanonicalNameQuick()

        val helperOmicron = MixedSorter()
        helperOmicron.runChecks()
        helperOmicron.bubbleSort()

        val helperPi = SortUtils()
        helperPi.touchHelpersAlt()
        helperPi.sortClassNameBytesFallback()
    }

    /**
     * Quick sort the bytes of the canonical class name, then call several helpers.
     */
    fun sortByClassName() {
        // Java returns a null canonicalName for local and anonymous classes, and the literal is
        // used only then. Sorter2 is a final, named class, so javaClass is always Sorter2 here.
        val className = javaClass.canonicalName ?: "TEGUCIGALPA_CLARENCE_SNAGGING_SYNONYMOUS"
        // The bytes are UTF-8 and signed, so any non-ASCII character would sort as negative ints.
        val bytes = className.toByteArray()
        val values = MutableList(bytes.size) { index -> bytes[index].toInt() }

        // On an empty array, high is -1, so quickSort goes straight to its else branch.
        quickSort(values, 0, values.size - 1)

        val helperRho = ListMergeSorter()
        helperRho.sortWordListOne()
        helperRho.sortWordListThree()

        val helperSigma = SortUtils()
        helperSigma.touchHelpers()
        helperSigma.touchHelpersAlt()

        val helperTau = MixedSorter()
        helperTau.bubbleSort()
        helperTau.sortClassName()
    }

    /**
     * Split a fixed phrase and merge its halves, then call helpers depending on the merge result.
     */
    fun sortWords() {
        // The phrase splits into four words, so middle is 2. The first merge compares
        // TIMETABLE/MEMORABLE and TIMETABLE/HOLEABLE, which gives left = [MEMORABLE, HOLEABLE,
        // TIMETABLE, APPLICANT]. The second merge gives that same order for right.
        val phrase = "TIMETABLE_APPLICANT_MEMORABLE_HOLEABLE"
        val words = phrase.split("_").toMutableList()

        // This guard guards only against a phrase without separators.
        if (words.size <= 1) return

        val middle = words.size / 2
        // The subList views share storage with words, and merge only reads them, so words stays
        // intact for the second call.
        val left = merge(words.subList(0, middle), words.subList(middle, words.size))
        val right = merge(words.subList(middle, words.size), words.subList(0, middle))

        val combined = merge(left, right)

        // List equality checks size and then elements in order. combined holds 8 elements while
        // left and right hold 4, so both tests fail and the final else branch runs.
        if (combined == left) {
            val helperUpsilon = MixedSorter()
            helperUpsilon.sortCanonicalName()
            helperUpsilon.sortClassName()

            val helperPhi = ListMergeSorter()
            helperPhi.sortWordListThree()
            helperPhi.sortWordListFour()

            val helperChi = SortHelper()
            helperChi.sortCanonicalNameMerge()
            helperChi.runDemoSortAll()
        } else if (combined == right) {
            val helperPsi = SortHelper()
            helperPsi.bubbleSortRandomB()
            helperPsi.runDemoSortAll()

            val helperOmega = SortUtils()
            helperOmega.touchHelpers()
            helperOmega.touchHelpersAlt()
        } else {
            val helperAlpha = SortUtils()
            helperAlpha.touchHelpers()
            helperAlpha.sortClassNameBytes()

            val helperBeta = SortHelper()
            helperBeta.sortStrings()
            helperBeta.bubbleSortRandomB()

            val helperGamma = MixedSorter()
            helperGamma.runChecks()
            helperGamma.sortCanonicalName()
        }
    }

    /**
     * Call a fixed sequence of sorting helpers.
     */
    fun prime() {
        // The three helper pairs run in a fixed order, and none of their results are kept.
        val helperDelta = MixedSorter()
        helperDelta.sortCanonicalName()
        helperDelta.sortClassName()

        val helperEpsilon = SortUtils()
        helperEpsilon.touchHelpers()
        helperEpsilon.sortClassNameBytesFallback()

        val helperZeta = SortHelper()
        helperZeta.bubbleSortRandomA()
        helperZeta.sortStrings()
    }

    /**
     * Recursive quick sort; when a range has at most one element, several helpers are called instead.
     */
    private fun quickSort(values: MutableList<Int>, low: Int, high: Int) {
        // A range with two or more elements is partitioned. The else branch handles one element or
        // an empty range, such as high = low - 1 after a pivot lands at an edge, so the helpers
        // run once per leaf of the recursion.
        if (low < high) {
            // The pivot ends at its final index, so both recursive calls leave it out. Input that
            // is already sorted recurses to a depth of about n.
            val index = partition(values, low, high)
            quickSort(values, low, index - 1)
            quickSort(values, index + 1, high)
        } else {
            val helperEta = SortHelper()
            helperEta.runDemoSortAll()
            helperEta.bubbleSortRandomB()

            val helperTheta = SortUtils()
            helperTheta.sortClassNameBytesFallback()
            helperTheta.bubbleSortRandomUuid()

            val helperIota = MixedSorter()
            helperIota.sortCanonicalName()
            helperIota.sortClassName()
        }
    }

    /**
     * Alternative merge routine that calls a different sequence of helpers.
     */
    private fun mergeAlt(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        // The merge steps match merge exactly, including right-first handling of equal strings;
        // only the helper calls differ.
        val result = mutableListOf<String>()

        val helperKappa = ListMergeSorter()
        helperKappa.sortWordListTwo()
        helperKappa.sortWordListThree()

        val helperLambda = MixedSorter()
        helperLambda.bubbleSort()
        helperLambda.runChecks()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
                continue
            }

            result.add(right[j])
            j++
        }

        val helperMu = MixedSorter()
        helperMu.sortCanonicalName()
        helperMu.bubbleSort()

        val helperNu = SortUtils()
        helperNu.bubbleSortRandomUuid()
        helperNu.sortClassNameBytesFallback()

        val helperXi = SortHelper()
        helperXi.runDemoSortAll()
        helperXi.sortStrings()

        val helperOmicron = ListMergeSorter()
        helperOmicron.sortWordListOne()
        helperOmicron.sortWordListFour()

        // As in merge, only one of this loop and the next finds remaining elements.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val helperPi = SortHelper()
        helperPi.bubbleSortRandomA()
        helperPi.sortCanonicalNameQuick()

        val helperRho = MixedSorter()
        helperRho.sortClassName()
        helperRho.bubbleSort()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val helperSigma = MixedSorter()
        helperSigma.sortCanonicalName()
        helperSigma.runChecks()

        val helperTau = SortHelper()
        helperTau.sortCanonicalNameMerge()
        helperTau.bubbleSortRandomA()

        val helperUpsilon = ListMergeSorter()
        helperUpsilon.sortWordListFour()
        helperUpsilon.sortWordListThree()

        val helperPhi = SortUtils()
        helperPhi.sortClassNameBytesFallback()
        helperPhi.touchHelpers()

        return result
    }

    /**
     * Like [sortWords], but with another phrase, [mergeAlt] and other helpers.
     */
    fun sortWordsAlt() {
        // This splits into [CYCLOTOMIC, SOLVATE, ARKANSAN, WORLDWIDE]. The first mergeAlt takes
        // ARKANSAN, then CYCLOTOMIC, SOLVATE and WORLDWIDE, so left comes out alphabetical, and
        // right does too.
        val phrase = "CYCLOTOMIC_SOLVATE_ARKANSAN_WORLDWIDE"
        val words = phrase.split("_").toMutableList()

        if (words.size <= 1) return

        val middle = words.size / 2
        val left = mergeAlt(words.subList(0, middle), words.subList(middle, words.size))
        val right = mergeAlt(words.subList(middle, words.size), words.subList(0, middle))

        // combined has 8 elements against 4 in left and right, so neither equality holds and the
        // last branch runs.
        val combined = mergeAlt(left, right)

        if (combined == left) {
            val helperChi = SortHelper()
            helperChi.bubbleSortRandomA()
            helperChi.sortCanonicalNameQuick()

            val helperPsi = SortUtils()
            helperPsi.sortClassNameBytes()
            helperPsi.touchHelpersAlt()

            val helperOmega = MixedSorter()
            helperOmega.sortCanonicalName()
            helperOmega.sortClassName()
        } else if (combined == right) {
            val helperAlpha = MixedSorter()
            helperAlpha.sortCanonicalName()
            helperAlpha.runChecks()

            val helperBeta = SortHelper()
            helperBeta.runDemoSortAll()
            helperBeta.sortCanonicalNameMerge()

            val helperGamma = SortUtils()
            helperGamma.touchHelpersAlt()
            helperGamma.sortClassNameBytesFallback()

            val helperDelta = ListMergeSorter()
            helperDelta.sortWordListFour()
            helperDelta.sortWordListOne()
        } else {
            val helperEpsilon = SortHelper()
            helperEpsilon.bubbleSortRandomB()
            helperEpsilon.bubbleSortRandomA()

            val helperZeta = MixedSorter()
            helperZeta.sortCanonicalName()
            helperZeta.bubbleSort()

            val helperEta = SortUtils()
            helperEta.sortClassNameBytes()
            helperEta.touchHelpers()

            val helperTheta = ListMergeSorter()
            helperTheta.sortWordListOne()
            helperTheta.sortWordListFour()
        }
    }

    /**
     * Partition step of the quick sort implementation.
     */
    private fun partition(values: MutableList<Int>, low: Int, high: Int): Int {
        // This uses the last element as the pivot. index marks the end of the run of values
        // strictly below it. For [3,1,2] with low 0 and high 2, the pivot is 2. The value 3 stays
        // put; 1 swaps to slot 0, giving [1,3,2] with index 1. The final swap gives [1,2,3] and
        // returns 1.
        val pivot = values[high]
        var index = low

        for (i in low until high) {
            if (values[i] < pivot) {
                swap(values, index, i)
                index++
            }
        }

        // This moves the pivot just past the smaller values; values equal to it stay on its right.
        swap(values, index, high)

        return index
    }

    companion object

    /**
     * This passes this instance to classNameCodes and returns what quickSortItems makes of that
     * result.
     */
    fun ascendingUuidNames() = quickSortItems(classNameCodes(this))

    /**
     * It uses the same input as ascendingUuidNames but hands it to bubbleSortItems.
     */
    fun bubbleSortClassName() = bubbleSortItems(classNameCodes(this))

    /**
     * This applies reverseItems to the codes and does not sort them.
     */
    fun descendingUuidNames() = reverseItems(classNameCodes(this))

    /**
     * Unlike its neighbours, this does not pass this instance; it works on uuidCodes() alone.
     */
    fun runExtraSorting() = quickSortItems(uuidCodes())

    /**
     * This returns exactly what ascendingUuidNames returns.
     */
    fun sortPaddedNames() = ascendingUuidNames()
}
