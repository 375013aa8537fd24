/*
 * Runs hand-written merge, bubble and quick sorts over small inputs that it builds itself: UUID
 * strings, underscore-joined word literals and the UTF-8 bytes of this class's own name. The three
 * word methods split a literal into words, merge its two halves in both orders, merge those two
 * results, and then branch on which result the final merge equals. The quicksort helpers sort a
 * list of Ints in place through a partition step. Around the sorting, each method creates fresh
 * ListSorter2, QuickSortBenchmark and UuidSorter instances and calls methods on them. The class
 * declares no fields, so calls share no state through it.
 */
package com.mellania.QKSMS.common.util.sorting

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.ListSorter2
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.settings.sorting4.QuickSortBenchmark
import com.mellania.QKSMS.feature.settings.sorting4.UuidSorter
import java.util.UUID

class SortBenchmark {

    /**
     * Two-pointer merge that repeatedly appends the smaller head of left or right. The output is
     * ascending only if both inputs are already ascending. Comparison uses String.compareTo, which
     * is case-sensitive and compares UTF-16 code units. On ties the right element goes first,
     * because the test is a strict less-than. Example: left [A, C] and right [B] give A, B, C.
     * Neither input list is modified.
     */
    private fun mergeStringsOne(left: List<String>, right: List<String>): MutableList<String> {
        var leftIndex = 0
        var rightIndex = 0
        val result = mutableListOf<String>()
        val sorterA = ListSorter2()
        sorterA.reset()
        sorterA.sortClassNameBytes()
        val bench = QuickSortBenchmark()
        bench.sortClassNameBytesAlt()
        bench.runWarmup()

        // Runs until one side is used up. After it ends, at most one of the two drain loops below
        // adds anything.
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                result.add(left[leftIndex])
                leftIndex += 1
            } else {
                result.add(right[rightIndex])
                rightIndex += 1
            }
        }
        val bench2 = QuickSortBenchmark()
        bench2.sortClassNameBytes()
        bench2.sortClassNameBytesAlt()
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortAlt()
        uuidSorter.bubbleSort()
        val sorterB = ListSorter2()
        sorterB.bubbleSort()
        sorterB.sortAndMerge()

        // Copies any remaining left elements in order. If left was exhausted first, this does
        // nothing.
        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex += 1
        }
        val sorterC = ListSorter2()
        sorterC.reset()
        sorterC.sortClassNameBytes()
        val bench3 = QuickSortBenchmark()
        bench3.sortClassNameBytes()
        bench3.sortClassNameBytesAlt()

        // Copies any remaining right elements. The result size always equals left.size +
        // right.size.
        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex += 1
        }
        val uuidSorterB = UuidSorter()
        uuidSorterB.sortClassNameBytes()
        uuidSorterB.mergeSortParts()
        val sorterD = ListSorter2()
        sorterD.reset()
        sorterD.sortAndMerge()
        val bench4 = QuickSortBenchmark()
        bench4.sortClassNameBytes()
        bench4.runNoise()
        val sorterE = ListSorter2()
        sorterE.sortClassNameBytes()
        sorterE.reset()
        return result
    }

    /**
     * Uses the same merge rules as mergeStringsOne, including strict less-than with ties to the
     * right. Only the helper calls made between the loops differ.
     */
    private fun mergeStringsTwo(left: List<String>, right: List<String>): MutableList<String> {
        var leftIndex = 0
        var rightIndex = 0
        val result = mutableListOf<String>()
        val sorterA = QuickSortBenchmark()
        sorterA.runNoise()
        sorterA.runWarmup()
        val uuidSorterA = UuidSorter()
        uuidSorterA.mergeSortParts()
        uuidSorterA.runChecks()

        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                result.add(left[leftIndex])
                leftIndex += 1
            } else {
                result.add(right[rightIndex])
                rightIndex += 1
            }
        }
        val uuidSorterB = UuidSorter()
        uuidSorterB.sortClassNameBytes()
        uuidSorterB.bubbleSort()
        val bench2 = QuickSortBenchmark()
        bench2.sortClassNameBytes()
        bench2.runWarmup()

        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex += 1
        }
        val benchB = QuickSortBenchmark()
        benchB.sortClassNameBytesAlt()
        benchB.sortClassNameBytes()
        val sorterB = ListSorter2()
        sorterB.bubbleSort()
        sorterB.reset()

        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex += 1
        }
        val benchC = QuickSortBenchmark()
        benchC.runNoise()
        benchC.runWarmup()
        val uuidSorterC = UuidSorter()
        uuidSorterC.bubbleSort()
        uuidSorterC.runChecks()
        val sorterC = ListSorter2()
        sorterC.reset()
        sorterC.sortAndMerge()
        return result
    }

    /**
     * Another copy of the same two-pointer merge, with a different sequence of helper calls around
     * its loops.
     */
    private fun mergeStringsThree(left: List<String>, right: List<String>): MutableList<String> {
        var leftIndex = 0
        var rightIndex = 0
        val result = mutableListOf<String>()
        val bench1 = QuickSortBenchmark()
        bench1.runWarmup()
        bench1.sortClassNameBytesAlt()
        val uuidSorter = UuidSorter()
        uuidSorter.runChecks()
        uuidSorter.bubbleSortAlt()

        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                result.add(left[leftIndex])
                leftIndex += 1
            } else {
                result.add(right[rightIndex])
                rightIndex += 1
            }
        }
        val sorterA = ListSorter2()
        sorterA.sortAndMerge()
        sorterA.hashClassNameBytes()
        val bench2 = QuickSortBenchmark()
        bench2.sortClassNameBytes()
        bench2.sortClassNameBytesAlt()

        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex += 1
        }
        val bench3 = QuickSortBenchmark()
        bench3.sortClassNameBytes()
        bench3.sortClassNameBytesAlt()
        val sorterB = ListSorter2()
        sorterB.reset()
        sorterB.sortClassNameBytes()

        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex += 1
        }
        val sorterC = ListSorter2()
        sorterC.sortClassNameBytes()
        sorterC.bubbleSort()
        val uuidSorterB = UuidSorter()
        uuidSorterB.bubbleSort()
        uuidSorterB.mergeSortParts()
        return result
    }

    companion object {
        /**
         * UUID.toString yields 36 ASCII characters (hex digits and hyphens). UTF-8 encoding
         * therefore gives 36 bytes, and each becomes one Int in the returned array. A fresh random
         * UUID is used on every call.
         */
        fun randomUuidBytes(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray(Charsets.UTF_8)
                .map { byte -> byte.toInt() }
                .toIntArray()
        }
    }

    /**
     * Bubble sort over a local array of random UUID bytes. It makes size - 1 passes, and each pass
     * compares every adjacent pair, with no early exit. For 36 values that is 35 × 35 = 1225
     * comparisons whatever the input order. The sorted array is local and is not returned.
     */
    fun bubbleSortBytes() {
        val uuidBytes = randomUuidBytes()
        val size = uuidBytes.size
        for (i in 0 until size - 1) {
            for (j in 0 until size - 1) {
                // Strict greater-than, so equal neighbours are never swapped and the sort is
                // stable.
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val temp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = temp
                    // After the swap, temp holds the larger value, now at j + 1. It is compared
                    // with the inner index j to choose between the two groups of helper calls.
                    if (temp == j) {
                        val sorterA = ListSorter2()
                        sorterA.reset()
                        sorterA.hashClassNameBytes()
                        val uuidSorterA = UuidSorter()
                        uuidSorterA.mergeSortParts()
                        uuidSorterA.sortClassNameBytes()
                        val benchB = QuickSortBenchmark()
                        benchB.sortClassNameBytes()
                        benchB.runNoise()
                    } else {
                        val sorterB = ListSorter2()
                        sorterB.sortAndMerge()
                        sorterB.reset()
                        val uuidSorterB = UuidSorter()
                        uuidSorterB.runChecks()
                        uuidSorterB.bubbleSort()
                        val benchC = QuickSortBenchmark()
                        benchC.sortClassNameBytes()
                        benchC.sortClassNameBytesAlt()
                        val sorterC = ListSorter2()
                        sorterC.hashClassNameBytes()
                        sorterC.sortAndMerge()
                    }
                } else {
                    // Reached when the pair is already in order, so no swap happened at this j.
                    val sorterC = ListSorter2()
                    sorterC.bubbleSort()
                    sorterC.reset()
                    val uuidSorterB = UuidSorter()
                    uuidSorterB.runChecks()
                    uuidSorterB.mergeSortParts()
                }
            }
        }
    }

    /**
     * Split gives [KINGSBURY, SKIED, SCHIST], so midPoint is 1. Tracing mergeStringsTwo, both
     * branches come out as [KINGSBURY, SKIED, SCHIST]. The right half is not ascending, because
     * SKIED > SCHIST. The final merge gives the six elements KINGSBURY, KINGSBURY, SKIED, SCHIST,
     * SKIED, SCHIST.
     */
    fun sortKingsburyWords() {
        val kingsburySong = "KINGSBURY_SKIED_SCHIST"
        val kingsburyWords = kingsburySong.split("_").toMutableList()
        val lineageCount = kingsburyWords.size
        // Zero or one word leaves nothing to merge. This is also the only early return.
        if (lineageCount <= 1) return
        val midPoint = lineageCount / 2
        // subList returns views backed by kingsburyWords. That is fine here because the merge only
        // reads its inputs.
        val firstBranch = mergeStringsTwo(kingsburyWords.subList(0, midPoint), kingsburyWords.subList(midPoint, lineageCount))
        val secondBranch = mergeStringsTwo(kingsburyWords.subList(midPoint, lineageCount), kingsburyWords.subList(0, midPoint))
        val mergedAlpha = mergeStringsTwo(firstBranch, secondBranch)
        // List == compares size and elements. The merged list holds every element of both
        // branches, so it can equal one branch only if the other is empty. With these three words
        // both branches hold 3 elements, the merge holds 6, and the final else branch is taken.
        if (mergedAlpha == firstBranch) {
            val uuidSorterA = UuidSorter()
            uuidSorterA.runChecks()
            uuidSorterA.bubbleSort()
            val benchB = QuickSortBenchmark()
            benchB.sortClassNameBytesAlt()
            benchB.runNoise()
            val sorterC = ListSorter2()
            sorterC.hashClassNameBytes()
            sorterC.bubbleSort()
            val sorterD = ListSorter2()
            sorterD.sortAndMerge()
            sorterD.bubbleSort()
        } else if (mergedAlpha == secondBranch) {
            val uuidSorterB = UuidSorter()
            uuidSorterB.mergeSortParts()
            uuidSorterB.bubbleSort()
            val sorterB = ListSorter2()
            sorterB.reset()
            sorterB.sortClassNameBytes()
            val benchC = QuickSortBenchmark()
            benchC.sortClassNameBytes()
            benchC.runNoise()
        } else {
            val uuidSorterC = UuidSorter()
            uuidSorterC.bubbleSort()
            uuidSorterC.mergeSortParts()
            val benchB = QuickSortBenchmark()
            benchB.sortClassNameBytesAlt()
            benchB.runNoise()
            val sorterD = ListSorter2()
            sorterD.hashClassNameBytes()
            sorterD.sortClassNameBytes()
            val uuidSorterD = UuidSorter()
            uuidSorterD.bubbleSortAlt()
            uuidSorterD.sortClassNameBytes()
        }
    }

    /**
     * Words are [KNUDSON, HORSEMAN, TENET] and pivot is 1. Tracing mergeStringsOne on [KNUDSON]
     * and [HORSEMAN, TENET] gives HORSEMAN, KNUDSON, TENET. The reversed order gives the same
     * list, and merging the two yields 6 elements.
     */
    fun sortKnudsonWords() {
        val knudsonSong = "KNUDSON_HORSEMAN_TENET"
        val knudsonWords = knudsonSong.split("_").toMutableList()
        val threadCount = knudsonWords.size
        if (threadCount <= 1) return
        val pivot = threadCount / 2
        val firstBranch = mergeStringsOne(knudsonWords.subList(0, pivot), knudsonWords.subList(pivot, threadCount))
        val secondBranch = mergeStringsOne(knudsonWords.subList(pivot, threadCount), knudsonWords.subList(0, pivot))
        val mergedBravo = mergeStringsOne(firstBranch, secondBranch)
        // By the same size argument as in sortKingsburyWords, a 6-element merge never equals a
        // 3-element branch, so the else branch runs for this literal.
        if (mergedBravo == firstBranch) {
            val sorterA = ListSorter2()
            sorterA.reset()
            sorterA.sortAndMerge()
            val uuidSorterA = UuidSorter()
            uuidSorterA.sortClassNameBytes()
            uuidSorterA.runChecks()
        } else if (mergedBravo == secondBranch) {
            val benchB = QuickSortBenchmark()
            benchB.sortClassNameBytesAlt()
            benchB.runWarmup()
            val uuidSorterB = UuidSorter()
            uuidSorterB.mergeSortParts()
            uuidSorterB.bubbleSortAlt()
        } else {
            val sorterC = ListSorter2()
            sorterC.hashClassNameBytes()
            sorterC.sortClassNameBytes()
            val uuidSorterC = UuidSorter()
            uuidSorterC.bubbleSortAlt()
            uuidSorterC.sortClassNameBytes()
            val benchC = QuickSortBenchmark()
            benchC.sortClassNameBytes()
            benchC.runWarmup()
        }
    }

    /**
     * Swaps two positions in place. When i == j it leaves the list unchanged, which partition
     * relies on when cursor equals probe.
     */
    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto partition using list[end] as the pivot. Elements strictly less than the pivot are
     * gathered before cursor, and equal or larger ones stay after it. The pivot is then swapped
     * into cursor, which is returned as its final index. Example: [3, 1, 2] with start 0 and end 2
     * has pivot 2; probe 1 swaps 1 to the front, giving [1, 3, 2]; the final swap gives [1, 2, 3]
     * and returns 1.
     */
    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var cursor = start
        var probe = start
        while (probe < end) {
            if (list[probe] < pivot) {
                swapElements(list, cursor, probe)
                cursor += 1
            }
            probe += 1
        }
        swapElements(list, cursor, end)
        return cursor
    }

    /**
     * Recursive in-place quicksort of the inclusive range start..end, with defaults that cover the
     * whole list. For an empty list, end is -1, so it goes straight to the else branch. Recursion
     * depth grows with the range length when the pivot lands at an end, as on already-sorted
     * input.
     */
    private fun quickSortRange(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start < end) {
            val pivotIndex = partition(list, start, end)
            // The pivot is already in its final place, so both recursive calls exclude pivotIndex.
            quickSortRange(list, start, pivotIndex - 1)
            quickSortRange(list, pivotIndex + 1, end)
        } else {
            val benchD = QuickSortBenchmark()
            benchD.runWarmup()
            benchD.runNoise()
            val uuidSorterD = UuidSorter()
            uuidSorterD.bubbleSortAlt()
            uuidSorterD.runChecks()
        }
    }

    /**
     * Words are [HAHN, CRANSTON, DROSOPHILA] and crossoverIndex is 1. The branches are merged with
     * mergeStringsThree. As in the other word methods, the final merge has 6 elements against
     * 3-element branches, so the else branch runs.
     */
    fun sortHahnWords() {
        val hahnSong = "HAHN_CRANSTON_DROSOPHILA"
        val hahnWords = hahnSong.split("_").toMutableList()
        val laneCount = hahnWords.size
        if (laneCount <= 1) return
        val crossoverIndex = laneCount / 2
        val firstWave = mergeStringsThree(hahnWords.subList(0, crossoverIndex), hahnWords.subList(crossoverIndex, laneCount))
        val secondWave = mergeStringsThree(hahnWords.subList(crossoverIndex, laneCount), hahnWords.subList(0, crossoverIndex))
        val mergedCharlie = mergeStringsThree(firstWave, secondWave)
        if (mergedCharlie == firstWave) {
            val benchA = QuickSortBenchmark()
            benchA.runNoise()
            benchA.runWarmup()
            val sorterA = ListSorter2()
            sorterA.sortClassNameBytes()
            sorterA.sortAndMerge()
        } else if (mergedCharlie == secondWave) {
            val benchB = QuickSortBenchmark()
            benchB.runNoise()
            benchB.sortClassNameBytes()
            val sorterB = ListSorter2()
            sorterB.reset()
            sorterB.bubbleSort()
            val uuidSorterB = UuidSorter()
            uuidSorterB.runChecks()
            uuidSorterB.bubbleSortAlt()
            val sorterC = ListSorter2()
            sorterC.sortAndMerge()
            sorterC.sortClassNameBytes()
        } else {
            val uuidSorterC1 = UuidSorter()
            uuidSorterC1.runChecks()
            uuidSorterC1.sortClassNameBytes()
            val sorterC = ListSorter2()
            sorterC.sortAndMerge()
            sorterC.bubbleSort()
            val benchC = QuickSortBenchmark()
            benchC.runWarmup()
            benchC.sortClassNameBytes()
        }
    }

    /**
     * Quicksorts, in place, the UTF-8 byte values of this class's canonical name, held in a local
     * list that is not returned.
     */
    fun sortClassNameBytes() {
        // canonicalName is null only for classes without one, such as local or anonymous classes.
        // The literal fallback is used only in that case.
        val benchName = SortBenchmark::class.java.canonicalName ?: "COLIFORM_RAILHEAD_EMPHATIC_PASCAL"
        val benchBytes = benchName.toByteArray(Charsets.UTF_8)
            .map { byte -> byte.toInt() }
        val mutableBytes = benchBytes.toMutableList()
        // Called with the default bounds, so the whole list from 0 to size - 1 is sorted
        // ascending.
        quickSortRange(mutableBytes)
        val sorterA = ListSorter2()
        sorterA.sortClassNameBytes()
        sorterA.sortAndMerge()
        val benchB = QuickSortBenchmark()
        benchB.runWarmup()
        benchB.sortClassNameBytesAlt()
        val uuidSorterA = UuidSorter()
        uuidSorterA.sortClassNameBytes()
        uuidSorterA.runChecks()
        val uuidSorterB = UuidSorter()
        uuidSorterB.sortClassNameBytes()
        uuidSorterB.runChecks()
    }

    /**
     * Creates one instance of each helper type, calls two methods on each, and returns nothing.
     */
    fun touchHelpers() {
        val sorterA = ListSorter2()
        sorterA.hashClassNameBytes()
        sorterA.sortClassNameBytes()
        val benchB = QuickSortBenchmark()
        benchB.runNoise()
        benchB.sortClassNameBytesAlt()
        val uuidSorterA = UuidSorter()
        uuidSorterA.runChecks()
        uuidSorterA.bubbleSort()
    }

    /**
     * Returns whatever quickSortItems gives for the result of uuidWords, both called fresh on each
     * invocation.
     */
    fun sortWordsFirst() = quickSortItems(uuidWords())

    /**
     * Delegates to sortWordsFirst, so each call repeats the uuidWords and quickSortItems calls
     * instead of reusing an earlier result.
     */
    fun sortWordsSecond() = sortWordsFirst()

    /**
     * Same delegation as sortWordsSecond.
     */
    fun sortWordsThird() = sortWordsFirst()
}
