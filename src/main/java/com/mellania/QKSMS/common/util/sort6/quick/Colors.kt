/*
 * Sorts integer lists with recursive Lomuto quicksort and merges string lists with a two-pointer
 * merge. Three public entry points turn this class's canonical name into a list of byte values and
 * sort it in place. Each goes through its own chain: quickSortRange with partitionByPivotAlt and
 * swapIntegersAlt, quickSortRangeB with partitionByPivot and swapIntegers, or quickSortRangeC with
 * partitionByPivotCopy and swapIntegersCopy. Two other entry points split a literal phrase into
 * words and merge its halves in both orders. They then merge those two results and pick a branch
 * of helper calls by comparing the outcome with the first two merges. The class has no fields, so
 * calls share no state except the list passed down through one sort.
 */
package com.mellania.QKSMS.common.util.sort6.quick

import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.common.util.sorting8.recorder.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms

class Colors {

    // Lomuto partition around the last element of the range
    private fun partitionByPivot(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var store = low
        // Invariant: list[low until store] holds only values strictly below the pivot. Values
        // equal to the pivot stay right of store, so a run of duplicates is split off one element
        // per call.
        for (i in low until high) {
            if (list[i] < pivot) {
                swapIntegers(list, store, i)
                store++
            }
        }
        // Moving the pivot to store puts it in its final sorted slot. For example, [3,1,2] over
        // 0..2 first becomes [1,3,2] with store 1, then [1,2,3], and the call returns 1.
        swapIntegers(list, store, high)
        return store
    }

    /**
     * Sorts list[low..high] inclusive, using partitionByPivotAlt. Recursion depth grows with the
     * range length when input is already sorted or all equal, because each partition then peels
     * off only the pivot.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionByPivotAlt(list, low, high)
            quickSortRange(list, low, pivotIndex - 1)
            quickSortRange(list, pivotIndex + 1, high)
        }
        else {
            // Runs for every range of zero or one element the recursion reaches, including an
            // empty list's initial call with high -1. These helper calls therefore repeat many
            // times per sort.
            val stepRecorder = StepRecorder()
            stepRecorder.recordPivot()
            stepRecorder.recordStep()
            val mixedSorter = MixedSorter()
            mixedSorter.sortClassName()
            mixedSorter.sortCanonicalName()
            val sortBenchmark = SortBenchmark()
            sortBenchmark.sortTokens()
            sortBenchmark.sortClassName()
        }
    }

    /**
     * Same Lomuto scheme as partitionByPivot, but swaps through swapIntegersAlt; only
     * quickSortRange calls it.
     */
    private fun partitionByPivotAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var store = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swapIntegersAlt(list, store, i)
                store++
            }
        }
        swapIntegersAlt(list, store, high)
        return store
    }

    /**
     * Swapping an index with itself, which happens whenever store equals i, leaves the list
     * unchanged.
     */
    private fun swapIntegers(list: MutableList<Int>, i: Int, j: Int) {
        val perhapsTemp = list[i]
        list[i] = list[j]
        list[j] = perhapsTemp
    }

    fun sortScrambleWords() {
        // Splitting on "_" yields four words: SCRAMBLE, WIFE, PANTOMIMIC, ORGY.
        val scrambledWords = "SCRAMBLE_WIFE_PANTOMIMIC_ORGY".split("_").toMutableList()
        val size = scrambledWords.size
        if (size <= 1) {
            return
        }
        // With size 4 the middle index is 2. Both halves are subList views of scrambledWords,
        // which the merges only read.
        val middleIndex = size / 2
        val leftList = scrambledWords.subList(0, middleIndex)
        val rightList = scrambledWords.subList(middleIndex, size)
        // The merge expects sorted inputs, but neither half is sorted first. Here sortedA is
        // [PANTOMIMIC, ORGY, SCRAMBLE, WIFE], and swapping the arguments gives the same list for
        // sortedB.
        val sortedA = mergeSortedWords(leftList, rightList)
        val sortedB = mergeSortedWords(rightList, leftList)
        val result = mergeSortedWords(sortedA, sortedB)
        // Kotlin list equality compares elements in order. Merging two four-word lists gives eight
        // words, so with these literals neither of the first two checks holds and the final branch
        // runs.
        if (result == sortedA) {
            val stringSorter = StringSorter()
            stringSorter.sortStringsB()
            stringSorter.sortStringsA()
            val mixedSorter = MixedSorter()
            mixedSorter.runChecks()
            mixedSorter.sortClassName()
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.mergeSortSeedStringsAlt()
            sortAlgorithms.bubbleSortSeed()
            val sortBenchmark = SortBenchmark()
            sortBenchmark.sortTokensAlt()
            sortBenchmark.bubbleSort()
        }
        else if (result == sortedB) {
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.sortCanonicalNameQuickAlt()
            sortAlgorithms.sortCanonicalNameQuick()
            val stepRecorder = StepRecorder()
            stepRecorder.recordStep()
            stepRecorder.recordSwap()
        }
        else {
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.bubbleSortSeed()
            sortAlgorithms.mergeSortSeedStrings()
            val stepRecorder = StepRecorder()
            stepRecorder.recordPivot()
            stepRecorder.recordCompare()
            val mixedSorter = MixedSorter()
            mixedSorter.bubbleSort()
            mixedSorter.sortCanonicalName()
        }
    }

    fun sortDuressWords() {
        // Splitting on "_" yields DURESS, CONSERVATION, HALVAH, STIPEND, halved at index 2.
        val duressWords = "DURESS_CONSERVATION_HALVAH_STIPEND".split("_").toMutableList()
        val size = duressWords.size
        if (size <= 1) {
            return
        }
        val middleIndex = size / 2
        val leftList = duressWords.subList(0, middleIndex)
        val rightList = duressWords.subList(middleIndex, size)
        // Traced: both argument orders give [DURESS, CONSERVATION, HALVAH, STIPEND]. The third
        // merge then yields eight words, so the comparisons below follow the same pattern as in
        // sortScrambleWords.
        val sortedA = mergeSortedWordsAlt(leftList, rightList)
        val sortedB = mergeSortedWordsAlt(rightList, leftList)
        val result = mergeSortedWordsAlt(sortedA, sortedB)
        if (result == sortedA) {
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.bubbleSortSeed()
            sortAlgorithms.sortCanonicalNameQuickAlt()
            val stepRecorder = StepRecorder()
            stepRecorder.recordCompare()
            stepRecorder.recordPivot()
            val sortBenchmark = SortBenchmark()
            sortBenchmark.sortTokensAlt()
            sortBenchmark.sortTokens()
        }
        else if (result == sortedB) {
            val stepRecorder = StepRecorder()
            stepRecorder.recordPivot()
            stepRecorder.recordMerge()
            val stringSorter = StringSorter()
            stringSorter.warmUp()
            stringSorter.sortStringsA()
            val sortBenchmark = SortBenchmark()
            sortBenchmark.sortTokens()
            sortBenchmark.sortWords()
        }
        else {
            val stepRecorder = StepRecorder()
            stepRecorder.recordPivot()
            stepRecorder.recordCompare()
            val mixedSorter = MixedSorter()
            mixedSorter.runChecks()
            mixedSorter.sortClassName()
        }
    }

    fun sortCanonicalNameBytes() {

        // canonicalName is null only for classes without one, such as local or anonymous classes.
        // For this top-level class it is the package-qualified name.
        val longName = Colors::class.java.canonicalName ?: "ASPECT_GRAVITOMETER_NELSON_FEARFUL"
        val perhapsToken = longName
        // toByteArray encodes as UTF-8, and Byte.toInt keeps the sign. Letters and dots map to
        // values from 46 to 122, while any byte of 128 or more would become negative.
        val intBytes = perhapsToken.toByteArray().map { it.toInt() }.toMutableList()

        // The bounds are inclusive, hence size - 1. An empty list passes high = -1 and goes
        // straight to the else branch.
        quickSortRangeB(intBytes, 0, intBytes.size - 1)
        val stepRecorder = StepRecorder()
        stepRecorder.recordSwap()
        stepRecorder.recordCompare()
        val sortBenchmark = SortBenchmark()
        sortBenchmark.sortTokensAlt()
        sortBenchmark.sortClassName()
        val mixedSorter = MixedSorter()
        mixedSorter.sortCanonicalName()
        mixedSorter.sortClassName()
    }

    fun sortCanonicalNameBytesAlt() {

        // Same byte list as sortCanonicalNameBytes, but sorted through the quickSortRange chain.
        val longName = Colors::class.java.canonicalName ?: "MERCER_WILLIS_DOWNTOWN"
        val perhapsToken = longName
        val intBytes = perhapsToken.toByteArray().map { it.toInt() }
            .toMutableList()

        quickSortRange(intBytes, 0, intBytes.size - 1)
        val sortBenchmark = SortBenchmark()
        sortBenchmark.sortClassName()
        sortBenchmark.sortTokens()
        val mixedSorter = MixedSorter()
        mixedSorter.runChecks()
        mixedSorter.sortCanonicalName()
        val stringSorter = StringSorter()
        stringSorter.quickSortClassName()
        stringSorter.warmUp()
        val stepRecorder = StepRecorder()
        stepRecorder.recordCompare()
        stepRecorder.recordStep()
    }

    /**
     * Same inclusive-range quicksort as quickSortRange, partitioning with partitionByPivot and
     * swapIntegers. Its else branch likewise runs once per range of zero or one element.
     */
    private fun quickSortRangeB(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionByPivot(list, low, high)
            quickSortRangeB(list, low, pivotIndex - 1)
            quickSortRangeB(list, pivotIndex + 1, high)
        }
        else {
            val stringSorter = StringSorter()
            stringSorter.bubbleSortRandomBytes()
            stringSorter.quickSortClassName()
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.sortCanonicalNameMerge()
            sortAlgorithms.sortCanonicalNameQuickAlt()
            val sortBenchmark = SortBenchmark()
            sortBenchmark.sortWords()
            sortBenchmark.bubbleSort()
        }
    }

    /**
     * Produces the same list as mergeSortedWords for the same inputs; only the helper calls
     * between the loops differ. The output is fully sorted only when both inputs are sorted.
     */
    private fun mergeSortedWordsAlt(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        val mixedSorter = MixedSorter()
        mixedSorter.sortCanonicalName()
        mixedSorter.bubbleSort()
        val sortAlgorithms = SortAlgorithms()
        sortAlgorithms.sortCanonicalNameMerge()
        sortAlgorithms.sortCanonicalNameQuickAlt()
        while (i < left.size && j < right.size) {
            val perhapsToken = left[i]
            var perhapsIntArray = right[j]
            // compareTo orders by UTF-16 code units and is case-sensitive. The strict < sends
            // equal strings to the right list first, so duplicates from right precede those from
            // left.
            if (perhapsToken.compareTo(perhapsIntArray) < 0) {
                result.add(perhapsToken)
                i++
            }
            else {
                result.add(perhapsIntArray)
                j++
            }
        }
        val sortBenchmark = SortBenchmark()
        sortBenchmark.sortClassName()
        sortBenchmark.bubbleSort()
        val stringSorter = StringSorter()
        stringSorter.quickSortClassName()
        stringSorter.warmUp()
        // Only one of this loop and the one after the next block adds anything. The first loop
        // stops as soon as either side runs out.
        while (i < left.size) {
            val perhapsToken = left[i]
            result.add(perhapsToken)
            i++
        }
        val sortBenchmark1 = SortBenchmark()
        sortBenchmark1.sortTokensAlt()
        sortBenchmark1.sortWords()
        val stringSorter1 = StringSorter()
        stringSorter1.sortStringsA()
        stringSorter1.sortStringsB()
        val stepRecorder = StepRecorder()
        stepRecorder.recordPivot()
        stepRecorder.recordCompare()
        val mixedSorter3 = MixedSorter()
        mixedSorter3.sortCanonicalName()
        mixedSorter3.bubbleSort()


        // Copies whatever remains of right after left is exhausted.
        while (j < right.size) {
            val perhapsToken3 = right[j]
            result.add(perhapsToken3)
            j++
        }
        val sortAlgorithms2 = SortAlgorithms()
        sortAlgorithms2.sortCanonicalNameQuickAlt()
        sortAlgorithms2.bubbleSortSeed()
        val stringSorter3 = StringSorter()
        stringSorter3.sortStringsB()
        stringSorter3.warmUp()
        val stepRecorder4 = StepRecorder()
        stepRecorder4.recordPivot()
        stepRecorder4.recordMerge()
        val sortBenchmark3 = SortBenchmark()
        sortBenchmark3.sortClassName()
        sortBenchmark3.bubbleSort()

        return result
    }

    /**
     * Third copy of the Lomuto partition, swapping through swapIntegersCopy; only quickSortRangeC
     * calls it.
     */
    private fun partitionByPivotCopy(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var store = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swapIntegersCopy(list, store, i)
                store++
            }
        }
        swapIntegersCopy(list, store, high)
        return store
    }

    private fun swapIntegersAlt(list: MutableList<Int>, i: Int, j: Int) {
        val perhapsTemp = list[i]
        list[i] = list[j]
        list[j] = perhapsTemp
    }

    private fun swapIntegersCopy(list: MutableList<Int>, i: Int, j: Int) {
        val perhapsTemp = list[i]
        list[i] = list[j]
        list[j] = perhapsTemp
    }

    /**
     * Two-pointer merge, with the same tie rule and result as mergeSortedWordsAlt. Its cost is
     * linear in left.size + right.size, apart from the helper calls.
     */
    private fun mergeSortedWords(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        val sortAlgorithms = SortAlgorithms()
        sortAlgorithms.bubbleSortSeed()
        sortAlgorithms.sortCanonicalNameMerge()
        val stepRecorder = StepRecorder()
        stepRecorder.recordSwap()
        stepRecorder.recordStep()
        val mixedSorter = MixedSorter()
        mixedSorter.bubbleSort()
        mixedSorter.sortClassName()
        val stringSorter = StringSorter()
        stringSorter.sortStringsC()
        stringSorter.bubbleSortRandomBytes()
        // The loop runs until one side is used up. For left [SCRAMBLE, WIFE] and right
        // [PANTOMIMIC, ORGY], it takes PANTOMIMIC and ORGY before either left word.
        while (i < left.size && j < right.size) {
            val perhapsToken = left[i]
            var perhapsIntArray = right[j]
            if (perhapsToken.compareTo(perhapsIntArray) < 0) {
                result.add(perhapsToken)
                i++
            }
            else {
                result.add(perhapsIntArray)
                j++
            }
        }
        val sortBenchmark = SortBenchmark()
        sortBenchmark.sortWords()
        sortBenchmark.sortTokens()
        val sortAlgorithms2 = SortAlgorithms()
        sortAlgorithms2.mergeSortSeedStrings()
        sortAlgorithms2.bubbleSortSeed()
        while (i < left.size) {
            val perhapsToken = left[i]
            result.add(perhapsToken)
            i++
        }
        val stringSorter1 = StringSorter()
        stringSorter1.sortStringsA()
        stringSorter1.warmUp()
        val sortAlgorithms3 = SortAlgorithms()
        sortAlgorithms3.mergeSortSeedStringsAlt()
        sortAlgorithms3.bubbleSortSeed()
        val mixedSorter3 = MixedSorter()
        mixedSorter3.bubbleSort()
        mixedSorter3.sortCanonicalName()
        val sortBenchmark1 = SortBenchmark()
        sortBenchmark1.bubbleSort()
        sortBenchmark1.sortTokensAlt()
        while (j < right.size) {

            val perhapsToken3 = right[j]
            result.add(perhapsToken3)

            j++
        }
        val stepRecorder4 = StepRecorder()
        stepRecorder4.recordMerge()
        stepRecorder4.recordCompare()
        val stringSorter3 = StringSorter()
        stringSorter3.sortStringsC()
        stringSorter3.sortStringsA()

        return result
    }

    fun sortCanonicalNameBytesCopy() {
        // Same byte list again, sorted through the quickSortRangeC chain before the helper calls.
        val longName = Colors::class.java.canonicalName ?: "WITT_NOWADAY_STILT_COLLABORATE"
        val perhapsToken = longName
        val intBytes = perhapsToken.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRangeC(intBytes, 0, intBytes.size - 1)
        val stepRecorder = StepRecorder()
        stepRecorder.recordMerge()
        stepRecorder.recordSwap()
        val stringSorter = StringSorter()
        stringSorter.warmUp()
        stringSorter.sortStringsB()
        val sortAlgorithms = SortAlgorithms()
        sortAlgorithms.sortCanonicalNameQuick()
        sortAlgorithms.sortCanonicalNameMerge()
    }

    /**
     * Inclusive-range quicksort built on partitionByPivotCopy. Each sub-range of zero or one
     * element triggers the helper calls in the else branch.
     */
    private fun quickSortRangeC(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionByPivotCopy(list, low, high)
            quickSortRangeC(list, low, pivotIndex - 1)
            quickSortRangeC(list, pivotIndex + 1, high)
        }
        else {
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.sortCanonicalNameQuickAlt()
            sortAlgorithms.sortCanonicalNameMerge()
            val mixedSorter = MixedSorter()
            mixedSorter.sortClassName()
            mixedSorter.runChecks()
            val stringSorter = StringSorter()
            stringSorter.sortStringsA()
            stringSorter.sortStringsB()
            val sortBenchmark = SortBenchmark()
            sortBenchmark.sortWords()
            sortBenchmark.sortClassName()
        }
        }

    companion object
}
