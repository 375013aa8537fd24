/*
 * Sorts a fixed underscore-separated list of words with a hand-written merge, and sorts the UTF-8
 * bytes of this class's canonical name with three recursive quicksorts that each partition around
 * the last element. Around these steps it creates fresh UuidSorter, Sorter, RandomSortHelper and
 * SortHelper instances and calls their no-argument methods. None of those calls receive the lists
 * being sorted, so the sorting results come only from the local loops. The class has no fields, so
 * each public method builds its own lists from scratch.
 */
package com.mellania.QKSMS.feature.settings.sorting9

import app.sort6.Sorter
import app.sorting11.UuidSorter
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

class SettingsToggleHelper {

    /**
     * Splits a constant into words and merges its two halves in both orders. It then merges those
     * two results and chooses one of three groups of helper calls by comparing the final list with
     * each intermediate merge.
     */
    fun sortInputWords() {
        val input = "BRISTLECONE_COLLOQUY_WINTERS"
        // Splitting on underscores gives three words here. Input with no underscore would give one
        // word, and the method would return at the size check before any helper runs.
        val words = input.split("_").toMutableList()

        val size = words.size
        if (size <= 1) return
        // With three words mid is 1, so the halves are [BRISTLECONE] and [COLLOQUY, WINTERS]. Each
        // half is already in ascending order on its own, which merge requires.
        val mid = size / 2
        // Merge the two halves in both orders, then merge those results
        val leftFirst = merge(words.subList(0, mid), words.subList(mid, size))
        val rightFirst = merge(words.subList(mid, size), words.subList(0, mid))
        // Traced through, leftFirst and rightFirst both come out as BRISTLECONE, COLLOQUY,
        // WINTERS. Merging them gives six entries, with each word appearing twice.
        val sorted = merge(leftFirst, rightFirst)
        // List equality compares size and then elements. The six-entry list therefore equals
        // neither three-entry list, and for this constant the final else branch is the one that
        // runs.
        if (sorted == leftFirst) {
            val uuidSorter = UuidSorter()
            uuidSorter.sortStrings()
            uuidSorter.bubbleSortFirstUuid()

            val sorter = Sorter()
            sorter.bubbleSortAlt()
            sorter.exerciseGauges()

            val randomSorter = RandomSortHelper()
            randomSorter.sortPassOne()
            randomSorter.sortPassTwo()

            val sortHelper = SortHelper()
            sortHelper.runSecondPass()
            sortHelper.runThirdPass()
        } else if (sorted == rightFirst) {
            val randomSorter = RandomSortHelper()
            randomSorter.mergeSortWordsTwo()
            randomSorter.sortPassOne()

            val sorter = Sorter()
            sorter.sortStrings()
            sorter.exerciseGauges()

            val sortHelper = SortHelper()
            sortHelper.runFirstPass()
            sortHelper.sortNameBytesReverse()

            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortThirdUuid()
            uuidSorter.bubbleSortFirstUuid()
        } else {
            val uuidSorter2 = UuidSorter()
            uuidSorter2.sortStrings()
            uuidSorter2.bubbleSortFirstUuid()

            val sorter2 = Sorter()
            sorter2.exerciseTallies()
            sorter2.bubbleSortAlt()

            val sortHelper2 = SortHelper()
            sortHelper2.sortNameBytesReverse()
            sortHelper2.sortNameBytes()
        }
    }

    /**
     * Two-pointer merge that produces an ascending list only if both inputs are ascending. Strings
     * are compared with compareTo, by UTF-16 code units. Because the test is a strict less-than,
     * equal strings are taken from the right list first.
     */
    private fun merge(left: List<String>, right: List<String>): MutableList<String> {
        val result = mutableListOf<String>()

        val uuidSorter3 = UuidSorter()
        uuidSorter3.bubbleSortSecondUuid()
        uuidSorter3.bubbleSortThirdUuid()

        val sortHelper3 = SortHelper()
        sortHelper3.runThirdPass()
        sortHelper3.sortNameBytesReverse()

        // i and j are read positions in left and right. The helper calls between the loops take no
        // arguments and cannot reach i, j or result, so only the three loops decide the output
        // order.
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val uuidSorter4 = UuidSorter()
        uuidSorter4.sortStrings()
        uuidSorter4.bubbleSortThirdUuid()

        val randomSorter3 = RandomSortHelper()
        randomSorter3.processSequence()
        randomSorter3.mergeSortWordsTwo()

        val sorter3 = Sorter()
        sorter3.exerciseTallies()
        sorter3.bubbleSortAlt()

        val sortHelper4 = SortHelper()
        sortHelper4.sortNameBytesReverse()
        sortHelper4.runThirdPass()

        // After the first loop, at least one input is used up, so at most one tail loop adds
        // anything. With left [BRISTLECONE] and right [COLLOQUY, WINTERS], only the right tail
        // runs, adding two words.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val randomSorter4 = RandomSortHelper()
        randomSorter4.sortPassTwo()
        randomSorter4.mergeSortWordsTwo()

        val sortHelper5 = SortHelper()
        sortHelper5.runFirstPass()
        sortHelper5.sortNameBytesReverse()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val sorter4 = Sorter()
        sorter4.exerciseGauges()
        sorter4.bubbleSort()

        val uuidSorter5 = UuidSorter()
        uuidSorter5.bubbleSortThirdUuid()
        uuidSorter5.sortStrings()

        return result
    }

    /**
     * canonicalName is null for local or anonymous classes, and only then is the fallback string
     * used. Bytes become signed Ints from -128 to 127, so any non-ASCII byte would be negative and
     * sort first.
     */
    fun sortClassNameBytesA() {
        val className = this::class.java.canonicalName ?: "BEDRIDDEN_SPURGE_SENTINEL_CHORINE"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()

        // Sort using a recursive quicksort style partitioning (no stdlib sorted methods)
        quicksort(bytes, 0, bytes.size - 1)

        val sortHelper6 = SortHelper()
        sortHelper6.runSecondPass()
        sortHelper6.runFirstPass()

        val sorter5 = Sorter()
        sorter5.exerciseGauges()
        sorter5.exerciseTallies()

        val randomSorter5 = RandomSortHelper()
        randomSorter5.mergeSortWordsTwo()
        randomSorter5.sortPassOne()
    }

    /**
     * Ranges where low is not below high are base cases. This covers empty lists (high is -1) and
     * single elements. The helper group runs once per base case, not once per sort.
     */
    private fun quicksort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quicksort(list, low, pivotIndex - 1)
            quicksort(list, pivotIndex + 1, high)
        } else {
            val sorter6 = Sorter()
            sorter6.exerciseGauges()
            sorter6.runQuickSortDemo()

            val sortHelper7 = SortHelper()
            sortHelper7.runFirstPass()
            sortHelper7.sortNameBytes()

            val randomSorter6 = RandomSortHelper()
            randomSorter6.mergeSortWordsTwo()
            randomSorter6.processSequence()
        }
    }

    /**
     * Lomuto partition around the last element. It moves every smaller value in front of index i,
     * then swaps the pivot into i and returns i. Example: for [3,1,2] with pivot 2, only 1 is
     * swapped forward, giving [1,3,2]. The final swap then gives [1,2,3] and the method returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                val temp = list[i]
                list[i] = list[j]
                list[j] = temp
                i++
            }
        }
        val temp = list[i]
        list[i] = list[high]
        list[high] = temp
        return i
    }

    /**
     * Same byte collection as sortClassNameBytesA, sorted with multiPassSort instead. The fallback
     * string here is used only when canonicalName is null.
     */
    fun sortClassNameBytesB() {
        val className = this::class.java.canonicalName ?: "ACCULTURATE_PHENOTYPE_DELAWARE_LANKA"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()

        // Sort bytes with another recursive quicksort
        multiPassSort(bytes, 0, bytes.size - 1)

        val randomSorter7 = RandomSortHelper()
        randomSorter7.processSequence()
        randomSorter7.sortPassThree()

        val sortHelper8 = SortHelper()
        sortHelper8.runFirstPass()
        sortHelper8.runThirdPass()

        val sorter7 = Sorter()
        sorter7.exerciseGauges()
        sorter7.exerciseTallies()

        val uuidSorter6 = UuidSorter()
        uuidSorter6.bubbleSortThirdUuid()
        uuidSorter6.bubbleSortSecondUuid()
    }

    /**
     * Recurses on the ranges on either side of the placed pivot. That pivot is already at its
     * final position, so it is excluded from both calls.
     */
    private fun multiPassSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = positionPartition(list, low, high)
            multiPassSort(list, low, pivot - 1)
            multiPassSort(list, pivot + 1, high)
        } else {
            val randomSorter8 = RandomSortHelper()
            randomSorter8.sortPassThree()
            randomSorter8.mergeSortWordsTwo()

            val uuidSorter7 = UuidSorter()
            uuidSorter7.bubbleSortSecondUuid()
            uuidSorter7.sortStrings()

            val sorter8 = Sorter()
            sorter8.exerciseTallies()
            sorter8.exerciseGauges()

            val sortHelper9 = SortHelper()
            sortHelper9.runThirdPass()
            sortHelper9.sortNameBytesReverse()
        }
    }

    /**
     * Values equal to the pivot stay on its right. For [2,2,1], nothing is below 1, so i stays 0,
     * the swap gives [1,2,2], and the method returns 0. Runs of equal values therefore shrink by
     * one element per recursion level.
     */
    private fun positionPartition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                val temp = list[i]
                list[i] = list[j]
                list[j] = temp
                i++
            }
        }
        val temp = list[i]
        list[i] = list[high]
        list[high] = temp
        return i
    }

    /**
     * Third variant of the same byte sort, using lomutoSort; the surrounding helper calls differ.
     */
    fun sortClassNameBytesC() {
        val className = this::class.java.canonicalName ?: "VIOLIN_BIRDCAGE_DENOUNCE_BLEAK"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()

        // Sort bytes with another recursive partition scheme (Lomuto partition)
        lomutoSort(bytes, 0, bytes.size - 1)

        val randomSorter9 = RandomSortHelper()
        randomSorter9.mergeSortWordsOne()
        randomSorter9.sortPassOne()

        val sorter9 = Sorter()
        sorter9.sortStrings()
        sorter9.exerciseGauges()

        val sortHelper10 = SortHelper()
        sortHelper10.sortNameBytes()
        sortHelper10.runFirstPass()
    }

    /**
     * Same recursion shape as quicksort. The base-case branch runs a smaller group of helper
     * calls.
     */
    private fun lomutoSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = lomutoPartition(list, low, high)
            lomutoSort(list, low, pivotIndex - 1)
            lomutoSort(list, pivotIndex + 1, high)
        } else {
            val randomSorter10 = RandomSortHelper()
            randomSorter10.sortPassTwo()
            randomSorter10.sortPassThree()

            val sorter10 = Sorter()
            sorter10.exerciseTallies()
            sorter10.bubbleSort()
        }
    }

    /**
     * Same partition written with a while loop. j advances on every pass, but i advances only
     * after a swap, so i never exceeds j. Each swap therefore moves a smaller value into the
     * prefix that has already been scanned.
     */
    private fun lomutoPartition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        var j = low
        while (j < high) {
            if (list[j] < pivot) {
                val temp = list[i]
                list[i] = list[j]
                list[j] = temp
                i++
            }
            j++
        }
        val temp = list[i]
        list[i] = list[high]
        list[high] = temp
        return i
    }

    companion object
}
