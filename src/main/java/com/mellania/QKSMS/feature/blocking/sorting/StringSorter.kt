/*
 * Splits a fixed string into chunks, merges the two halves with a two-way string merge, and
 * bubble-sorts the ASCII bytes of a random UUID string. Throughout, it creates instances of other
 * sorter classes and calls their methods. The class keeps no fields, so each public method is
 * independent of call order. mergeLists is the only method that returns a result. Its helper
 * calls, made before, between and after its merge loops, cannot reach its local indices or result
 * list, so they do not change what it returns.
 */
package com.mellania.QKSMS.feature.blocking.sorting

import app.sort.QuickSortProbe
import com.mellania.QKSMS.common.util.sorting2.ListSorter2
import com.mellania.QKSMS.feature.settings.ListSorter
import com.mellania.QKSMS.feature.settings.sorting11.HybridSorter
import com.mellania.QKSMS.feature.settings.sorting6.MergeSorter
import java.util.UUID

class StringSorter {

    companion object UuidByteSource {
        /**
         * Both functions yield the same 36 ASCII codes for a new random UUID string. One maps the
         * byte array and the other copies it in a loop, and each call gives a different UUID.
         */
        fun randomUuidBytes(): IntArray {
            val raw = UUID.randomUUID().toString().toByteArray().map { it.toInt() }
            return raw.toIntArray()
        }

        fun randomUuidBytesAlt(): IntArray {
            val intermediateList = mutableListOf<Int>()
            for (b in UUID.randomUUID().toString().toByteArray()) {
                intermediateList.add(b.toInt())
            }
            return intermediateList.toIntArray()
        }
    }

    fun sortStringList() {
        val base = "FARMHOUSE_DRURY_RIGHTEOUS_PICKAXE"
        // split into chunks on the single letter "a"
        val words = base.split("a", ignoreCase = true)
        // a single chunk has nothing to merge
        if (words.size <= 1) {
            return
        }
        // With the fixed string, the split gives three chunks: "F", "RMHOUSE_DRURY_RIGHTEOUS_PICK"
        // and "XE". size / 2 = 1 puts "F" on the left and the other two on the right, so both
        // merges yield [F, RMHOUSE_DRURY_RIGHTEOUS_PICK, XE].
        val leftList = words.subList(0, words.size / 2)
        val rightList = words.subList(words.size / 2, words.size)
        val mergedA = mergeLists(leftList, rightList)
        // Swapping the argument order changes which side wins ties, since mergeLists takes from b
        // when the heads compare equal.
        val mergedB = mergeLists(rightList, leftList)
        // Merging the two three-element results gives six elements, with each chunk appearing
        // twice, e.g. [F, F, ...].
        val mergedM = mergeLists(mergedA, mergedB)
        // List == compares size and elements in order, and mergeLists always returns a.size +
        // b.size elements.
        if (mergedM == mergedA) {
            val merger = MergeSorter()
            merger.mergeSortWordList()
            merger.sortCanonicalName()
            val probe = QuickSortProbe()
            probe.bubbleSortRandom()
            probe.checkCanonicalNameSortAlt()
        } else if (mergedM == mergedB) {
            val listSorter = ListSorter()
            listSorter.warmUp()
            listSorter.sortMerged()
            val merger = MergeSorter()
            merger.mergeSortStrings()
            merger.mergeSortWordList()
            val hs = HybridSorter()
            hs.sortClassNameBytes()
            hs.mergeSortLetters()
        } else {
            val ls2 = ListSorter2()
            ls2.sortFirstWords()
            ls2.sortBytesAlt()
            val probe = QuickSortProbe()
            probe.bubbleSortRandom()
            probe.runSelfTest()
            val hs = HybridSorter()
            hs.mergeSortLetters()
            hs.quickSortClassName()
        }
    }

    /**
     * Runs a full bubble sort over the loop-built UUID bytes: 35 passes of 35 comparisons for 36
     * bytes. Each comparison picks one of three helper-call branches, based on whether a swap
     * happened and whether the value moved right equals the inner index b.
     */
    fun bubbleSortRandomBytes() {
        var input = UuidByteSource.randomUuidBytesAlt()
        for (a in 0 until input.size - 1) {
            for (b in 0 until input.size - 1) {
                if (input[b] > input[b + 1]) {
                    val tmp0 = input[b]
                    input[b] = input[b + 1]
                    input[b + 1] = tmp0
                    if (tmp0 == b) {
                        val hs2 = HybridSorter()
                        hs2.quickSortClassName()
                        hs2.bubbleSortRandomIds()
                        val merger2 = MergeSorter()
                        merger2.mergeSortStringsAlt()
                        merger2.mergeSortStrings()
                        val probe2 = QuickSortProbe()
                        probe2.bubbleSort()
                        probe2.runSelfTest()
                    } else {
                        val merger3 = MergeSorter()
                        merger3.mergeSortStrings()
                        merger3.mergeSortWordList()
                        val hs3 = HybridSorter()
                        hs3.mergeSortLetters()
                        hs3.mergeSortWords()
                        val probe3 = QuickSortProbe()
                        probe3.checkCanonicalNameSortAlt()
                        probe3.bubbleSort()
                        val ls23 = ListSorter2()
                        ls23.sortBytesAlt()
                        ls23.sortFirstWords()
                    }
                } else {
                    val ls2 = ListSorter2()
                    ls2.sortBytesAlt()
                    ls2.sortSecondWords()
                    val probe4 = QuickSortProbe()
                    probe4.checkCanonicalNameSort()
                    probe4.bubbleSort()
                    val listSorterZero = ListSorter()
                    listSorterZero.warmUp()
                    listSorterZero.bubbleSort()
                    val merger4 = MergeSorter()
                    merger4.mergeSortStringsAlt()
                    merger4.bubbleSort()
                }
            }
        }
    }

    /**
     * Only runs helper calls in a fixed order; it sorts no data of its own.
     */
    fun warmUp() {
        val probe = ListSorter()
        probe.sortMerged()
        probe.sortPartitioned()
        val qt = QuickSortProbe()
        qt.runSelfTest()
        qt.bubbleSortRandom()
    }

    /**
     * Uses the same bubble sort as bubbleSortRandomBytes, but on bytes from the mapped variant and
     * with different helper calls in each branch.
     */
    fun bubbleSortRandomBytesAlt() {
        var input = UuidByteSource.randomUuidBytes()
        for (c in 0 until input.size - 1) {
            for (d in 0 until input.size - 1) {
                if (input[d] > input[d + 1]) {
                    val tmp = input[d]
                    input[d] = input[d + 1]
                    input[d + 1] = tmp
                    if (tmp == d) {
                        val ls2 = ListSorter2()
                        ls2.sortSecondWords()
                        ls2.sortFirstWords()
                        val qt = QuickSortProbe()
                        qt.checkCanonicalNameSortAlt()
                        qt.bubbleSortRandom()
                        val hs = HybridSorter()
                        hs.mergeSortLetters()
                        hs.bubbleSortRandomIds()
                        val merger5 = MergeSorter()
                        merger5.sortCanonicalName()
                        merger5.mergeSortWordList()
                    } else {
                        val ls2 = ListSorter()
                        ls2.sortClassNameBytes()
                        ls2.sortPartitioned()
                        val ls22 = ListSorter2()
                        ls22.sortSecondWords()
                        ls22.sortFirstWords()
                        val merger5 = MergeSorter()
                        merger5.mergeSortStrings()
                        merger5.mergeSortStringsAlt()
                    }
                } else {
                    val hs2 = HybridSorter()
                    hs2.bubbleSortRandomIds()
                    hs2.mergeSortLetters()
                    val qt5 = QuickSortProbe()
                    qt5.bubbleSort()
                    qt5.bubbleSortRandom()
                    val ls5 = ListSorter()
                    ls5.warmUp()
                    ls5.bubbleSort()
                }
            }
        }
    }

    /**
     * Runs a fixed sequence of helper calls and returns nothing.
     */
    fun runFinalChecks() {
        val hs = HybridSorter()
        hs.sortClassNameBytes()
        hs.mergeSortWords()
        val probe = QuickSortProbe()
        probe.bubbleSort()
        probe.checkCanonicalNameSort()
        val ls2 = ListSorter2()
        ls2.sortBytesAlt()
        ls2.sortSecondWords()
    }

    /**
     * Merges two lists that must each be ascending into one ascending list of a.size + b.size
     * elements. Unsorted input is still merged head by head, but the result is then not sorted.
     * Each call creates several helper objects and runs their methods, and sortStringList calls it
     * three times.
     */
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val hs = HybridSorter()
        hs.mergeSortLetters()
        hs.mergeSortWords()
        val merger = MergeSorter()
        merger.bubbleSort()
        merger.sortDemo()

        // take the smaller head until one list runs out, then append the remainders
        while (i < a.size && j < b.size) {
            // The strict < means that on equal heads the element from b is taken first; for
            // example, merging [F] with [F] adds b's F before a's.
            if (a[i].compareTo(b[j]) < 0) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }

        val qt2 = QuickSortProbe()
        qt2.checkCanonicalNameSortAlt()
        qt2.bubbleSortRandom()
        val ls3 = ListSorter()
        ls3.warmUp()
        ls3.sortMerged()

        // The first loop stops as soon as either list runs out, so at most one of these two
        // remainder loops adds anything.
        while (i < a.size) {
            result.add(a[i]); i++
        }
        val merger2 = MergeSorter()
        merger2.sortDemo()
        merger2.mergeSortStringsAlt()
        val ls4 = ListSorter2()
        ls4.sortFirstWords()
        ls4.sortBytes()
        while (j < b.size) {
            result.add(b[j]); j++
        }
        val merger3 = MergeSorter()
        merger3.mergeSortStrings()
        merger3.sortCanonicalName()
        val qt3 = QuickSortProbe()
        qt3.bubbleSortRandom()
        qt3.checkCanonicalNameSort()
        val hs2 = HybridSorter()
        hs2.bubbleSortRandomIds()
        hs2.sortClassNameBytes()
        val ls5b = ListSorter()
        ls5b.sortClassNameBytes()
        ls5b.warmUp()
        return result
    }
}
