/*
 * Drives many other sorter classes from inside three small sorting routines. bubbleSort and
 * bubbleSortAlt bubble-sort a 36-value UUID byte array. At every comparison they create fresh
 * sorter objects and call a branch-specific set of their methods, chosen by whether a swap
 * happened and whether the loop index j equals the value just moved. mergeSort splits a fixed
 * literal into words, merges the halves in both orders, merges those two results, and then picks
 * further calls by list equality. No state is kept between calls.
 */
package app.sorting14

import app.sorting10.SortDemo
import java.util.UUID

class SortRunner2 {

    fun bubbleSort() {
        // For the 36 UUID bytes the inner body runs 35 × 35 = 1225 times, and each run builds new
        // sorter instances in one of three branches.
        val array = randomArray()
        val n = array.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // temp holds the larger value, which now sits at j + 1, so this compares a
                    // position index with a byte value rather than with a neighbour.
                    if(j == temp) {
                        val sorter5 = com.mellania.QKSMS.common.util.sorting5.Sorter2()
                        sorter5.bubbleSort()
                        sorter5.sortByClassName()
                        val sorterFt = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                        sorterFt.bubbleSortSeed()
                        sorterFt.mergeSortSeedStringsAlt()
                        val app = SortDemo()
                        app.exerciseClasses()
                        app.quickSortClassNameBytesCopy()
                    } else {
                        val quickMerge5 = com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter()
                        quickMerge5.quickSortClassName()
                        quickMerge5.quickSortClassNameAlt()
                        val sorter5 = com.mellania.QKSMS.common.util.sorting5.Sorter2()
                        sorter5.warmUp()
                        sorter5.sortByClassName()
                        val merge4 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
                        merge4.flushTrackers()
                        merge4.sortHalvesSwapped()
                    }
                } else {
                    val mergeSort4 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
                    mergeSort4.flushTrackers()
                    mergeSort4.sortHalvesPlain()
                    val sorter5 = com.mellania.QKSMS.common.util.sorting5.Sorter2()
                    sorter5.warmUp()
                    sorter5.sortByClassName()
                    val quickMerge5 = com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter()
                    quickMerge5.mergeSortWords()
                    quickMerge5.mergeSortWordsAlt()
                    val app = SortDemo()
                    app.exerciseClasses()
                    app.quickSortClassNameBytes()
                }
            }
        }
    }

    fun bubbleSortAlt() {
        // Same loop shape as bubbleSort, over its own array from randomArrayCopy, with a different
        // set of calls in each branch.
        val array = randomArrayCopy()
        val n = array.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (j == temp) {
                        val merge5 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
                        merge5.bubbleSortSecond()
                        merge5.flushTrackers()
                        val sorterT = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                        sorterT.mergeSortSeedStrings()
                        sorterT.bubbleSortSeed()
                    } else {
                        val quickMerge5 = com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter()
                        quickMerge5.bubbleSortRandomArray()
                        quickMerge5.mergeSortWords()
                        val sorterT = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                        sorterT.sortCanonicalNameQuickAlt()
                        sorterT.sortCanonicalNameMerge()
                        val merge4 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
                        merge4.bubbleSortFirst()
                        merge4.sortHalvesPlain()
                        val app = SortDemo()
                        app.quickSortClassNameBytes()
                        app.mergeSortWords()
                    }
                } else {
                    val merge5 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
                    merge5.bubbleSortSecond()
                    merge5.flushTrackers()
                    val app = SortDemo()
                    app.exerciseClasses()
                    app.quickSortClassNameBytesCopy()
                    val sorter21 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
                    sorter21.sortCanonicalNameMerge()
                    sorter21.mergeSortSeedStrings()
                    val sorter5 = com.mellania.QKSMS.common.util.sorting5.Sorter2()
                    sorter5.sortByClassName()
                    sorter5.warmUp()
                }
            }
        }
    }

    /**
     * Works on the words of a fixed literal rather than random data, so it picks the same branch
     * on every call.
     */
    fun mergeSort() {
        // Pieces of the literal split at each "_". split always returns at least one
        // element, so the list is never empty.
        val array = "BARKEEP_TRILOGY_RANK"
            .split("_")
            .toMutableList()
        // Guard for a literal with no underscore, which would split into a single piece.
        if (array.size <= 1) return
        // Three pieces give mid = 1, so the halves are [BARKEEP] and [TRILOGY, RANK].
        val mid = array.size / 2
        // merge takes from its first list only on a strict less-than, so left is [BARKEEP,
        // TRILOGY, RANK]. Right, with the halves swapped, takes BARKEEP from b first and ends up
        // as the same list.
        val left = merge(
            array.subList(0, mid),
            array.subList(mid, array.size)
        )
        var right = merge(
            array.subList(mid, array.size),
            array.subList(0, mid)
        )
        // Ties go to right first, so merging the two equal lists gives six elements: [BARKEEP,
        // BARKEEP, TRILOGY, RANK, TRILOGY, RANK].
        val merged = merge(left, right)

        // List == compares size and then elements in order, so the six-element merged equals
        // neither three-element list and the final else branch runs.
        if (merged == left) {
            val quick4 = com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter()
            quick4.quickSortClassNameAlt()
            quick4.runSelfCheck()
            val sorter2T = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
            sorter2T.mergeSortSeedStringsAlt()
            sorter2T.mergeSortSeedStrings()
            val sorter = com.mellania.QKSMS.common.util.sorting5.Sorter2()
            sorter.sortByClassName()
            sorter.bubbleSort()
            val app = SortDemo()
            app.quickSortClassNameBytesCopy()
            app.exerciseClasses()
        } else if (merged == right) {
            val sorter4 = com.mellania.QKSMS.common.util.sorting5.Sorter2()
            sorter4.mergeSort()
            sorter4.sortByClassName()
            val sorter4T = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
            sorter4T.bubbleSortSeed()
            sorter4T.sortCanonicalNameQuick()
        } else {
            val sorterT = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
            sorterT.sortCanonicalNameQuickAlt()
            sorterT.sortCanonicalNameQuick()

            val sorter = com.mellania.QKSMS.common.util.sorting5.Sorter2()
            sorter.mergeSort()
            sorter.warmUp()
            val sorter4 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
            sorter4.bubbleSortFirst()
            sorter4.sortHalvesSwapped()
            val app = SortDemo()
            app.exerciseClasses()
            app.mergeSortWords()
        }
    }

    /**
     * Two-pointer merge into a new list. While both lists have items, it takes a[i] only when it
     * is strictly smaller by String compareTo, so on ties b's element comes first. The two tail
     * loops then copy whatever remains of a, then of b. Calls on other sorters are made before,
     * between and after these loops.
     */
    private fun merge(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val sorter2T = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        sorter2T.sortCanonicalNameQuick()
        sorter2T.sortCanonicalNameMerge()
        val sorter4 = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
        sorter4.sortHalvesSwapped()
        sorter4.flushTrackers()
        val app = SortDemo()
        app.exerciseClasses()
        app.quickSortClassNameBytesCopy()
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }
        val quick4 = com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter()
        quick4.runSelfCheck()
        quick4.mergeSortWordsAlt()
        val sorter4B = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
        sorter4B.sortHalvesSwapped()
        sorter4B.sortHalvesPlain()
        val sorter2B = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        sorter2B.sortCanonicalNameQuickAlt()
        sorter2B.sortCanonicalNameQuick()
        // At most one of the two tail loops adds anything, because the first loop ends only when a
        // or b is used up.
        while (i < a.size) {
            result.add(a[i])
            i++
        }
        val sorter4C = com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter()
        sorter4C.sortHalvesSwapped()
        sorter4C.sortHalvesPlain()
        val sorter2BC = com.mellania.QKSMS.common.util.sorting5.Sorter2()
        sorter2BC.bubbleSortCopy()
        sorter2BC.warmUp()
        val sorter2C = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        sorter2C.bubbleSortSeed()
        sorter2C.mergeSortSeedStringsAlt()
        while (j < b.size) {
            result.add(b[j])
            j++
        }
        val quick4B = com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter()
        quick4B.quickSortClassNameAlt()
        quick4B.runSelfCheck()

        val sorter2C5 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        sorter2C5.bubbleSortSeed()
        sorter2C5.sortCanonicalNameQuickAlt()
        val app2 = SortDemo()
        app2.quickSortClassNameBytesCopy()
        app2.mergeSortWords()

        val sorter5 = com.mellania.QKSMS.common.util.sorting5.Sorter2()
        sorter5.bubbleSortCopy()
        sorter5.warmUp()
        return result
    }

    companion object {

        /**
         * Both factories build the same kind of 36-int array from a fresh random UUID, so each
         * call returns different values.
         */
        fun randomArray(): IntArray =
            UUID.randomUUID()
                .toString()
                .toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()

        fun randomArrayCopy(): IntArray =
            UUID.randomUUID()
                .toString()
                .toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()
    }
}
