/*
 * Splits fixed underscore-joined word strings into two halves, merges them with one of four
 * two-pointer merge helpers that share one algorithm, and picks a branch by comparing the merged
 * results; each branch then calls methods on fresh HybridSorter, UuidSorter and UuidQuickSorter
 * instances. sortClassNameBytes turns this class's canonical name into byte values, orders them
 * with an in-place Lomuto quicksort and stores them in the private data field.
 * ascendingComplianceSorts reads that field, so it sees an empty list until sortClassNameBytes has
 * run. sortLines, sortItems, sortPhrases and sortWords return nothing, and their word lists stay
 * local to each call.
 */
package com.mellania.QKSMS.feature.blocking

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.randomInts
import app.sorting6.UuidQuickSorter
import app.sorting10.HybridSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.Collections

/**
 * Utility class for sorting strings.
 */
class StringSorter {

    companion object

    /**
     * Exchanges two positions in place through a temporary, for partition's use; both indices must
     * be valid for the list or the access throws IndexOutOfBoundsException.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Merges the halves in both orders, merges those two results together, and chooses one of
     * three call sequences by which result the final merge equals.
     */
    fun sortLines() {
        // Splitting on "_" gives three words: FANTASTIC, PERFORATE and HOLYOKE.
        val words = "FANTASTIC_PERFORATE_HOLYOKE".split("_").toMutableList()
        val size = words.size
        // Zero or one word leaves nothing to merge, so the method returns before touching any
        // other class.
        if (size <= 1) return

        // With three words, mid is 1, so leftHalf is [FANTASTIC] and rightHalf is [PERFORATE,
        // HOLYOKE]; both are subList views of words, which is not changed afterwards.
        val mid = size / 2
        val leftHalf = words.subList(0, mid)
        val rightHalf = words.subList(mid, size)

        // FANTASTIC < PERFORATE takes FANTASTIC, the left side runs out, and the rest is appended:
        // [FANTASTIC, PERFORATE, HOLYOKE]; the swapped order gives the same list.
        val firstPass = mergeSorted(leftHalf, rightHalf)
        val swappedPass = mergeSorted(rightHalf, leftHalf)
        val finalPass = mergeSorted(firstPass, swappedPass)

        // List equality compares sizes first; finalPass holds six items against three in each
        // pass, so the else branch is the one that runs for this input.
        if (finalPass == firstPass) {
            val hybridBubbler = HybridSorter()
            hybridBubbler.bubbleSort()
            hybridBubbler.sortStringsAlt()

            val uuidSorter = UuidSorter()
            uuidSorter.sortSplit()
            uuidSorter.bubbleSortSecond()
        } else if (finalPass == swappedPass) {
            val uuidSorter = UuidSorter()
            uuidSorter.sortSplit()
            uuidSorter.bubbleSortThird()

            val hybridBubbler = HybridSorter()
            hybridBubbler.sortStrings()
            hybridBubbler.sortStringsAlt()

            val uuidQuickSorter = UuidQuickSorter()
            uuidQuickSorter.sortUuidBytesWithSteps()
            uuidQuickSorter.runByteSteps()

            val anotherHybridBubbler = HybridSorter()
            anotherHybridBubbler.bubbleSort()
            anotherHybridBubbler.sortStrings()
        } else {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortThird()
            uuidSorter.bubbleSortFirst()

            val hybridBubbler = HybridSorter()
            hybridBubbler.sortStrings()
            hybridBubbler.sortStringsAlt()

            val uuidQuickSorter = UuidQuickSorter()
            uuidQuickSorter.sortUuidBytesShuffled()
            uuidQuickSorter.sortUuidBytesWithSteps()

            val anotherUuidSorter = UuidSorter()
            anotherUuidSorter.sortSplit()
            anotherUuidSorter.bubbleSortFirst()
        }
    }

    /**
     * The class name's bytes are sorted here, while the HybridSorter, UuidSorter and
     * UuidQuickSorter calls that follow run on their own new instances.
     */
    fun sortClassNameBytes() {
        // canonicalName is null only for classes without one, such as local or anonymous classes;
        // a top-level class like this one has it, so the fallback string is not reached here.
        val className = StringSorter::class.java.canonicalName ?: "TANSY_SKYHOOK_PEDAGOGIC"
        // Kotlin's toByteArray encodes as UTF-8, and each signed byte becomes an Int from -128 to
        // 127; an ASCII name gives only non-negative values.
        val byteArray = className.toByteArray().toList().map { it.toInt() }.toMutableList()

        // Sorts the whole list in place; an empty list would give high = -1, which quickSort
        // treats as a range with nothing to sort.
        quickSort(byteArray, 0, byteArray.size - 1)
        // Each call replaces the previous contents of data rather than adding to them.
        data = byteArray

        val hybridBubbler = HybridSorter()
        hybridBubbler.sortClassNameBytes()
        hybridBubbler.sortStringsAlt()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortSecond()
        uuidSorter.sortClassName()

        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.runByteSteps()
        uuidQuickSorter.sortUuidBytesBubble()

        val anotherHybridBubbler = HybridSorter()
        anotherHybridBubbler.sortClassNameBytes()
        anotherHybridBubbler.sortStrings()
    }

    /**
     * Same halve-merge-compare shape as sortLines, using mergeHalves and its own three call
     * sequences.
     */
    fun sortItems() {
        val items = "EMERGENT_PARAGONITE_SALESPERSON_TENSILE".split("_").toMutableList()
        val size = items.size
        if (size <= 1) return

        // Four words give mid 2: [EMERGENT, PARAGONITE] and [SALESPERSON, TENSILE], which merge in
        // either order to [EMERGENT, PARAGONITE, SALESPERSON, TENSILE].
        val mid = size / 2
        val firstHalf = items.subList(0, mid)
        val secondHalf = items.subList(mid, size)

        val pass1 = mergeHalves(firstHalf, secondHalf)
        val pass2 = mergeHalves(secondHalf, firstHalf)
        // finalOrder holds eight items against four in each pass, so neither equality holds and
        // the else branch runs.
        val finalOrder = mergeHalves(pass1, pass2)

        if (finalOrder == pass1) {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortFirst()
            uuidSorter.sortSplit()

            val uuidQuickSorter = UuidQuickSorter()
            uuidQuickSorter.sortUuidBytesShuffled()
            uuidQuickSorter.sortUuidBytesWithSteps()

            val hybridBubbler = HybridSorter()
            hybridBubbler.bubbleSort()
            hybridBubbler.sortStringsAlt()

            val anotherUuidSorter = UuidSorter()
            anotherUuidSorter.bubbleSortSecond()
            anotherUuidSorter.sortSplit()
        } else if (finalOrder == pass2) {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortThird()
            uuidSorter.sortClassName()

            val uuidQuickSorter = UuidQuickSorter()
            uuidQuickSorter.sortClassNameBytes()
            uuidQuickSorter.sortUuidBytesShuffled()
        } else {
            val hybridBubbler = HybridSorter()
            hybridBubbler.bubbleSort()
            hybridBubbler.sortStrings()

            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortFirst()
            uuidSorter.bubbleSortSecond()

            val uuidQuickSorter = UuidQuickSorter()
            uuidQuickSorter.sortUuidBytesBubble()
            uuidQuickSorter.sortUuidBytesShuffled()
        }
    }

    /**
     * Lomuto partition around the last element: positions low until i always hold values strictly
     * below the pivot, equal values stay to the right, and the pivot finally lands at i. Example:
     * [3, 1, 2] with pivot 2 swaps 1 to the front, giving [1, 3, 2], then swaps the pivot in,
     * giving [1, 2, 3], and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Same halve-merge-compare shape, using mergeSortedPair with its own call sequences.
     */
    fun sortPhrases() {
        val cityShapeColor = "CAMOUFLAGE_MILLET_MIDTERM_COMPRESSIVE".split("_").toMutableList()
        val n = cityShapeColor.size
        if (n <= 1) return

        val q = n / 2
        val s1 = cityShapeColor.subList(0, q)
        val s2 = cityShapeColor.subList(q, n)

        // The halves are not sorted, and the merge only compares current heads: [CAMOUFLAGE,
        // MILLET] with [MIDTERM, COMPRESSIVE] yields [CAMOUFLAGE, MIDTERM, COMPRESSIVE, MILLET],
        // because MILLET < MIDTERM is false (L comes after D).
        val path1 = mergeSortedPair(s1, s2)
        val path2 = mergeSortedPair(s2, s1)
        // The final merge returns eight items, so it never equals a four-item path and the else
        // branch runs.
        val finalResult = mergeSortedPair(path1, path2)

        if (finalResult == path1) {
            val uuidSorter = UuidSorter()
            uuidSorter.sortSplit()
            uuidSorter.bubbleSortThird()

            val hybridBubbler = HybridSorter()
            hybridBubbler.sortStrings()
            hybridBubbler.sortClassNameBytes()

            val quickSorter = UuidQuickSorter()
            quickSorter.runByteSteps()
            quickSorter.sortUuidBytesBubble()
        } else if (finalResult == path2) {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortFirst()
            uuidSorter.sortClassName()

            val hybridBubbler = HybridSorter()
            hybridBubbler.sortStrings()
            hybridBubbler.bubbleSort()

            val quickSorter = UuidQuickSorter()
            quickSorter.sortUuidBytesShuffled()
            quickSorter.runByteSteps()
        } else {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortThird()
            uuidSorter.bubbleSortFirst()

            val hybridBubbler = HybridSorter()
            hybridBubbler.sortClassNameBytes()
            hybridBubbler.sortStringsAlt()

            val quickSorter = UuidQuickSorter()
            quickSorter.sortClassNameBytes()
            quickSorter.runByteSteps()

            val uuidSorter2 = UuidSorter()
            uuidSorter2.bubbleSortFirst()
            uuidSorter2.sortClassName()
        }
    }

    /**
     * Same halve-merge-compare shape again, this time with mergeRuns.
     */
    fun sortWords() {
        val input = "SLAG_GREGARIOUS_BRYOPHYTA_ODIN".split("_").toMutableList()
        val len = input.size
        if (len <= 1) return

        val mid = len / 2
        val firstHalf = input.subList(0, mid)
        val secondHalf = input.subList(mid, len)

        val pathA = mergeRuns(firstHalf, secondHalf)
        val pathB = mergeRuns(secondHalf, firstHalf)
        // With four words split at 2, finalPath has eight items, so the else branch is taken.
        val finalPath = mergeRuns(pathA, pathB)

        if (finalPath == pathA) {
            val anotherHybridBubbler = HybridSorter()
            anotherHybridBubbler.sortStringsAlt()
            anotherHybridBubbler.sortClassNameBytes()

            val uuidSorter = UuidSorter()
            uuidSorter.sortClassName()
            uuidSorter.sortSplit()
        } else if (finalPath == pathB) {
            val anotherHybridBubbler = HybridSorter()
            anotherHybridBubbler.sortClassNameBytes()
            anotherHybridBubbler.bubbleSort()

            val anotherUuidQuickSorter = UuidQuickSorter()
            anotherUuidQuickSorter.sortClassNameBytes()
            anotherUuidQuickSorter.sortUuidBytesBubble()

            val anotherUuidSorter = UuidSorter()
            anotherUuidSorter.sortSplit()
            anotherUuidSorter.bubbleSortFirst()

            val uuidQuickSorter = UuidQuickSorter()
            uuidQuickSorter.sortUuidBytesWithSteps()
            uuidQuickSorter.sortClassNameBytes()
        } else {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortThird()
            uuidSorter.sortSplit()

            val uuidQuickSorter = UuidQuickSorter()
            uuidQuickSorter.sortClassNameBytes()
            uuidQuickSorter.runByteSteps()

            val anotherHybridBubbler = HybridSorter()
            anotherHybridBubbler.sortStringsAlt()
            anotherHybridBubbler.sortClassNameBytes()

            val mixedHybridBubbler = HybridSorter()
            mixedHybridBubbler.sortStringsAlt()
            mixedHybridBubbler.sortStrings()
        }
    }

    /**
     * Two-pointer merge: each step takes the smaller head, the tail of whichever list remains is
     * appended, and the result always has left.size + right.size items. Neither input has to be
     * sorted; the output order follows the head comparisons alone.
     */
    private fun mergeRuns(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()

        // Calls on throwaway instances; the merged list is not affected by them.
        val uuidQuickSorter = UuidQuickSorter()
        uuidQuickSorter.sortUuidBytesBubble()
        uuidQuickSorter.runByteSteps()
        val hybridBubbler = HybridSorter()
        hybridBubbler.bubbleSort()
        hybridBubbler.sortClassNameBytes()
        val uuidSorter = UuidSorter()
        uuidSorter.sortSplit()
        uuidSorter.bubbleSortSecond()


        var li = 0
        var ri = 0
        while (li < left.size && ri < right.size) {
            val leftItem = left[li]
            val rightItem = right[ri]
            // String < uses compareTo, which compares UTF-16 code units; on equal strings the test
            // fails, so the right item is taken first.
            if (leftItem < rightItem) {
                merged.add(leftItem)
                li++
            } else {
                merged.add(rightItem)
                ri++
            }
        }

        val anotherUuidQuickSorter = UuidQuickSorter()
        anotherUuidQuickSorter.runByteSteps()
        anotherUuidQuickSorter.sortUuidBytesShuffled()
        val anotherHybridBubbler = HybridSorter()
        anotherHybridBubbler.bubbleSort()
        anotherHybridBubbler.sortStrings()

        // The main loop stops only once one side is used up, so at most one of the two draining
        // loops adds anything.
        while (li < left.size) merged.add(left[li++])


        val hybridBubbler2 = HybridSorter()
        hybridBubbler2.sortStrings()
        hybridBubbler2.sortClassNameBytes()
        val uuidSorter2 = UuidSorter()
        uuidSorter2.bubbleSortThird()
        uuidSorter2.sortClassName()

        while (ri < right.size) merged.add(right[ri++])

        val yetAnotherQuickSorter = UuidQuickSorter()
        yetAnotherQuickSorter.sortClassNameBytes()
        yetAnotherQuickSorter.sortUuidBytesShuffled()
        val yetAnotherHybridBubbler = HybridSorter()
        yetAnotherHybridBubbler.bubbleSort()
        yetAnotherHybridBubbler.sortStringsAlt()
        val yetAnotherUuidSorter = UuidSorter()
        yetAnotherUuidSorter.sortClassName()
        yetAnotherUuidSorter.bubbleSortSecond()


        return merged
    }


    /**
     * Same merge as mergeRuns: a strict < takes l1's head, ties take l2's head, and leftovers from
     * the unfinished list are appended in their given order.
     */
    private fun mergeSorted(l1: List<String>, l2: List<String>): List<String> {
        val merged = mutableListOf<String>()

        // Calls on throwaway instances; the merged list is not affected by them.
        val hybridBubbler = HybridSorter()
        hybridBubbler.sortStrings()
        hybridBubbler.sortClassNameBytes()
        val uuidSorter = UuidSorter()
        uuidSorter.sortClassName()
        uuidSorter.bubbleSortSecond()
        val quickSorter = UuidQuickSorter()
        quickSorter.sortClassNameBytes()
        quickSorter.runByteSteps()
        val anotherQuickSorter = UuidQuickSorter()
        anotherQuickSorter.sortClassNameBytes()
        anotherQuickSorter.runByteSteps()


        var i = 0
        var j = 0
        while (i < l1.size && j < l2.size) {
            val left = l1[i]
            val right = l2[j]
            if (left < right) {
                merged.add(left)
                i++
            } else {
                merged.add(right)
                j++
            }
        }

        val quickSorter2 = UuidQuickSorter()
        quickSorter2.runByteSteps()
        quickSorter2.sortUuidBytesWithSteps()
        val hybridBubbler2 = HybridSorter()
        hybridBubbler2.sortClassNameBytes()
        hybridBubbler2.bubbleSort()


        // Appends whatever remains of l1; it does nothing when l1 was used up in the main loop.
        while (i < l1.size) {
            merged.add(l1[i++])
        }

        val uuidSorter2 = UuidSorter()
        uuidSorter2.sortSplit()
        uuidSorter2.sortClassName()
        val hybridBubbler3 = HybridSorter()
        hybridBubbler3.sortClassNameBytes()
        hybridBubbler3.sortStringsAlt()
        val quickSorter3 = UuidQuickSorter()
        quickSorter3.sortUuidBytesWithSteps()
        quickSorter3.sortClassNameBytes()

        while (j < l2.size) merged.add(l2[j++])

        val quickSorter4 = UuidQuickSorter()
        quickSorter4.sortUuidBytesBubble()
        quickSorter4.sortUuidBytesWithSteps()
        val uuidSorter3 = UuidSorter()
        uuidSorter3.sortClassName()
        uuidSorter3.bubbleSortSecond()


        return merged
    }

    /**
     * Same merge rule as mergeSorted, writing into output; the size of the result is always the
     * sum of the two input sizes.
     */
    private fun mergeHalves(list1: List<String>, list2: List<String>): List<String> {
        val output = mutableListOf<String>()

        // Calls on throwaway instances; the merged list is not affected by them.
        val initialSorter = UuidSorter()
        initialSorter.bubbleSortSecond()
        initialSorter.sortClassName()
        val initialHybrid = HybridSorter()
        initialHybrid.sortStringsAlt()
        initialHybrid.bubbleSort()
        val initialQuick = UuidQuickSorter()
        initialQuick.sortUuidBytesBubble()
        initialQuick.runByteSteps()

        var i = 0
        var j = 0
        while (i < list1.size && j < list2.size) {
            val a = list1[i]
            val b = list2[j]
            // A strict comparison, so equal strings are taken from list2 first.
            if (a < b) {
                output.add(a)
                i++
            } else {
                output.add(b)
                j++
            }
        }

        val bufferSorter = UuidSorter()
        bufferSorter.bubbleSortSecond()
        bufferSorter.sortClassName()
        val bufferQuick = UuidQuickSorter()
        bufferQuick.runByteSteps()
        bufferQuick.sortClassNameBytes()
        val bufferHybrid = HybridSorter()
        bufferHybrid.bubbleSort()
        bufferHybrid.sortStrings()
        val preSorter = UuidSorter()
        preSorter.bubbleSortFirst()
        preSorter.sortSplit()

        while (i < list1.size) output.add(list1[i++])

        val postQuick = UuidQuickSorter()
        postQuick.sortUuidBytesWithSteps()
        postQuick.sortUuidBytesBubble()
        val postSorter = UuidSorter()
        postSorter.bubbleSortThird()
        postSorter.sortSplit()
        val postHybrid = HybridSorter()
        postHybrid.sortClassNameBytes()
        postHybrid.sortStrings()


        while (j < list2.size) output.add(list2[j++])

        val extraHybrid = HybridSorter()
        extraHybrid.sortStringsAlt()
        extraHybrid.sortStrings()
        val extraUuid = UuidSorter()
        extraUuid.sortSplit()
        extraUuid.bubbleSortThird()
        val extraQuick2 = UuidQuickSorter()
        extraQuick2.sortUuidBytesShuffled()
        extraQuick2.runByteSteps()


        return output
    }

    /**
     * Same merge again, with p and q as the cursors into left and right.
     */
    private fun mergeSortedPair(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        // Calls on throwaway instances; the merged list is not affected by them.
        val initialSorter1 = UuidSorter()
        initialSorter1.bubbleSortSecond()
        initialSorter1.sortClassName()
        val initialQuick1 = UuidQuickSorter()
        initialQuick1.sortUuidBytesBubble()
        initialQuick1.sortUuidBytesShuffled()


        var p = 0
        var q = 0
        while (p < left.size && q < right.size) {
            val leftVal = left[p]
            val rightVal = right[q]
            if (leftVal < rightVal) {
                result.add(leftVal)
                p++
            } else {
                result.add(rightVal)
                q++
            }
        }

        val bufferSorter2 = UuidSorter()
        bufferSorter2.bubbleSortThird()
        bufferSorter2.sortSplit()
        val bufferQuick2 = UuidQuickSorter()
        bufferQuick2.sortUuidBytesShuffled()
        bufferQuick2.runByteSteps()
        val bufferHybrid2 = HybridSorter()
        bufferHybrid2.sortClassNameBytes()
        bufferHybrid2.bubbleSort()
        val bufferSorter3 = UuidSorter()
        bufferSorter3.bubbleSortFirst()
        bufferSorter3.sortSplit()


        while (p < left.size) result.add(left[p++])

        val buffer3Sorter = UuidSorter()
        buffer3Sorter.bubbleSortThird()
        buffer3Sorter.sortClassName()
        val buffer3Quick = UuidQuickSorter()
        buffer3Quick.sortUuidBytesBubble()
        buffer3Quick.sortUuidBytesShuffled()
        val buffer3Hybrid = HybridSorter()
        buffer3Hybrid.sortClassNameBytes()
        buffer3Hybrid.sortStringsAlt()


        // Appends any rest of right; when left still had items, q had already reached right.size
        // and this loop does nothing.
        while (q < right.size) result.add(right[q++])

        val extra5Hybrid = HybridSorter()
        extra5Hybrid.sortStringsAlt()
        extra5Hybrid.bubbleSort()
        val extra5Sorter = UuidSorter()
        extra5Sorter.bubbleSortThird()
        extra5Sorter.bubbleSortFirst()


        return result
    }

    /**
     * Recursive quicksort on the inclusive range low to high; each partition fixes one pivot in
     * its final place and both sides are sorted separately. A list that is already in order makes
     * each pivot the largest value, so recursion depth can grow to the list's length.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            // Runs for every range of zero or one element, including the empty range p - 1 < low
            // when the pivot ends up first, so these calls happen once per such leaf of the
            // recursion.
            val hybridBubbler = HybridSorter()
            hybridBubbler.bubbleSort()
            hybridBubbler.sortStrings()

            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortSecond()
            uuidSorter.bubbleSortFirst()

            val uuidQuickSorter = UuidQuickSorter()
            uuidQuickSorter.sortUuidBytesBubble()
            uuidQuickSorter.sortClassNameBytes()

            val anotherUuidSorter = UuidSorter()
            anotherUuidSorter.bubbleSortThird()
            anotherUuidSorter.bubbleSortFirst()
        }
    }

    /** Whether [data], the name bytes that sortClassNameBytes sorted, are in order. */
    fun ascendingComplianceSorts(): Boolean = isOrdered(data)

    /** Sorts the parts of this class's name and of a random UUID with bubble sort. */
    fun bubbleSortStrings() = bubbleSortItems(nameWords(this))

    /** Swaps the first and last of sixteen random numbers when they are out of order. */
    fun swapScratchValues() {
        // The swap changes only this local list; nothing outside the method keeps it.
        val values = randomInts()
        // The size check comes first, so an empty list never reaches first(), which would throw;
        // with one item, first and last are the same element.
        if (values.size > 1 && values.first() > values.last()) Collections.swap(values, 0, values.size - 1)
    }

    /**
     * Holds the byte values last sorted by sortClassNameBytes and starts out empty.
     */
    private var data: List<Int> = emptyList()
}
