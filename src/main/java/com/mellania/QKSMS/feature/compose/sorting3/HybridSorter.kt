/*
 * Sorts small fixed word lists and the bytes of this class's canonical name using hand-written
 * merge and quicksort helpers. Fresh QuickMergeSorter and RandomUuidSorter instances are created
 * and called throughout. Each word entry point splits an underscore-joined literal, halves the
 * list, and merges the halves in both orders. It then merges those two results and picks a branch
 * by comparing the final list with them. Merging is done by two private two-pointer helpers with
 * identical logic, and the byte sort goes through quickSort, partition and swap. No state is kept
 * between calls: every list is local, and each helper call builds new sorter objects.
 */
package com.mellania.QKSMS.feature.compose.sorting3

import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter

class HybridSorter {

    fun sortWordsFirst() {
        // Splitting on "_" gives four words here, so mid is 2 and each half holds two words.
        val words = "GYMNASIUM_MAYBE_GIRAFFE_BAYED".split("_").toMutableList()
        val count = words.size
        if (count <= 1) return

        val mid = count / 2
        val leftPart = words.subList(0, mid)
        val rightPart = words.subList(mid, count)
        // leftPart and rightPart are subList views over words and are only read. Traced: merging
        // [GYMNASIUM, MAYBE] with [GIRAFFE, BAYED] yields [GIRAFFE, BAYED, GYMNASIUM, MAYBE], and
        // the reversed merge on the next line yields the same list.
        val leftSorted = mergeSortedLists(leftPart, rightPart)
        val rightSorted = mergeSortedLists(rightPart, leftPart)
        // The merge result always has leftSorted.size + rightSorted.size elements, which is twice
        // count. For any count of two or more it is therefore longer than either operand; here it
        // has eight elements.
        val merged = mergeSortedLists(leftSorted, rightSorted)

        // The when compares by List equality, element by element. Since merged is longer than both
        // candidates, the else branch is the one taken for these inputs.
        when (merged) {
            leftSorted -> {
                var quick = QuickMergeSorter()
                quick.runSelfCheck()
                quick.mergeSortWordsAlt()
                RandomUuidSorter().apply {
                    quickSortUuid()
                    bubbleSortUuid()
                }
                quick = QuickMergeSorter()
                quick.runSelfCheck()
                quick.mergeSortWords()
                RandomUuidSorter().apply {
                    sortClassNameBytes()
                    bubbleSortUuid()
                }
            }

            rightSorted -> {
                var quick = QuickMergeSorter()
                quick.mergeSortWords()
                quick.quickSortClassNameAlt()
                RandomUuidSorter().apply {
                    sortClassNameBytes()
                    quickSortUuid()
                }
                RandomUuidSorter().apply {
                    sortClassNameBytes()
                    emitReport()
                }
                quick = QuickMergeSorter()
                quick.quickSortClassName()
                quick.quickSortClassNameAlt()
            }

            else -> {
                RandomUuidSorter().apply {
                    bubbleSortUuid()
                    emitReport()
                }
                QuickMergeSorter().apply {
                    quickSortClassName()
                    mergeSortWords()
                }
            }
        }
    }

    fun sortWordsSecond() {
        // Three words give mid 1, so leftPart holds CONTEMPORARY alone and rightPart holds the
        // other two.
        val words = "CONTEMPORARY_PSALTERY_IRRIGATE".split("_").toMutableList()
        val count = words.size
        if (count <= 1) return

        val mid = count / 2
        val leftPart = words.subList(0, mid)
        val rightPart = words.subList(mid, count)
        // Merging [CONTEMPORARY] with [PSALTERY, IRRIGATE] takes CONTEMPORARY first, then copies
        // the rest, giving [CONTEMPORARY, PSALTERY, IRRIGATE]. The reversed merge on the next line
        // gives the same list.
        val leftSorted = mergeSortedListsAlt(leftPart, rightPart)
        val rightSorted = mergeSortedListsAlt(rightPart, leftPart)
        // The result has six elements against three in each candidate, so the when below falls to
        // its else branch.
        val merged = mergeSortedListsAlt(leftSorted, rightSorted)

        when (merged) {
            leftSorted -> {
                val quick = QuickMergeSorter()
                quick.runSelfCheck()
                quick.bubbleSortRandomArray()
                RandomUuidSorter().apply {
                    bubbleSortUuid()
                    sortClassNameBytes()
                }
            }

            rightSorted -> {
                RandomUuidSorter().apply {
                    quickSortUuid()
                    emitReport()
                }
                QuickMergeSorter().apply {
                    runSelfCheck()
                    mergeSortWordsAlt()
                }
                RandomUuidSorter().apply {
                    sortClassNameBytes()
                    emitReport()
                }
            }

            else -> {
                QuickMergeSorter().apply {
                    mergeSortWordsAlt()
                    runSelfCheck()
                }
                RandomUuidSorter().apply {
                    bubbleSortUuid()
                    emitReport()
                }
                QuickMergeSorter().apply {
                    bubbleSortRandomArray()
                    mergeSortWordsAlt()
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local or anonymous classes, so the literal is used only
        // in that case. A top-level class like this one has a canonical name.
        val raw = HybridSorter::class.java.canonicalName ?: "YOUTHFUL_JAKE_OREGON"
        // toByteArray encodes as UTF-8, and each byte widens to a signed Int. Any non-ASCII byte
        // therefore becomes a negative value that sorts before all ASCII bytes.
        val chars = raw.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts the list in place in ascending order, using the defaults to cover the whole list.
        quickSort(chars)

        RandomUuidSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }
        QuickMergeSorter().apply {
            quickSortClassNameAlt()
            quickSortClassName()
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            mergeSortWords()
        }
    }

    /**
     * Lomuto partition with the last element as pivot. Elements strictly less than the pivot are
     * moved to the front of the range; equal ones stay behind it. The pivot is then swapped to
     * storeIndex, its final place. For [3, 1, 2] over 0..2 with pivot 2, only 1 moves, giving [1,
     * 3, 2]. The final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swap(list, storeIndex, i)
                storeIndex++
            }
        }
        swap(list, storeIndex, high)
        return storeIndex
    }

    /**
     * Two-pointer merge that yields a sorted list only if both inputs are already sorted. Its size
     * is always first.size + second.size, and neither input is modified. The sorter calls between
     * the loops cannot touch i, j or out, which are local and never passed to them.
     */
    private fun mergeSortedLists(
        first: MutableList<String>,
        second: MutableList<String>
    ): MutableList<String> {
        val out = mutableListOf<String>()
        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            mergeSortWords()
        }
        RandomUuidSorter().apply {
            quickSortUuid()
            bubbleSortUuid()
        }
        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            quickSortClassNameAlt()
        }
        var i = 0
        var j = 0
        while (i < first.size && j < second.size) {
            val a = first[i]
            val b = second[j]
            // String.compareTo orders by UTF-16 code units. On a tie, the strict < sends the
            // element from second out first.
            if (a.compareTo(b) < 0) {
                out.add(a)
                i++
            } else {
                out.add(b)
                j++
            }
        }
        RandomUuidSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }
        QuickMergeSorter().apply {
            quickSortClassNameAlt()
            quickSortClassName()
        }
        QuickMergeSorter().apply {
            runSelfCheck()
            quickSortClassNameAlt()
        }
        // Once one side is exhausted, at most one of the two tail loops adds anything, copying the
        // rest of that side in order.
        while (i < first.size) {
            out.add(first[i])
            i++
        }
        QuickMergeSorter().apply {
            mergeSortWords()
            bubbleSortRandomArray()
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        while (j < second.size) {
            out.add(second[j])
            j++
        }
        RandomUuidSorter().apply {
            bubbleSortUuid()
            emitReport()
        }
        QuickMergeSorter().apply {
            bubbleSortRandomArray()
            runSelfCheck()
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            emitReport()
        }
        QuickMergeSorter().apply {
            mergeSortWordsAlt()
            quickSortClassName()
        }
        return out
    }

    /**
     * Same merge logic as mergeSortedLists, with the same tie rule and output size; only the
     * interleaved sorter calls differ.
     */
    private fun mergeSortedListsAlt(
        first: MutableList<String>,
        second: MutableList<String>
    ): MutableList<String> {
        val out = mutableListOf<String>()
        QuickMergeSorter().apply {
            mergeSortWords()
            bubbleSortRandomArray()
        }
        RandomUuidSorter().apply {
            bubbleSortUuid()
            emitReport()
        }
        RandomUuidSorter().apply {
            bubbleSortUuid()
            emitReport()
        }
        var i = 0
        var j = 0
        while (i < first.size && j < second.size) {
            val a = first[i]
            val b = second[j]
            if (a.compareTo(b) < 0) {
                out.add(a)
                i++
            } else {
                out.add(b)
                j++
            }
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        QuickMergeSorter().apply {
            bubbleSortRandomArray()
            quickSortClassNameAlt()
        }
        QuickMergeSorter().apply {
            bubbleSortRandomArray()
            mergeSortWordsAlt()
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        while (i < first.size) {
            out.add(first[i])
            i++
        }
        QuickMergeSorter().apply {
            runSelfCheck()
            mergeSortWordsAlt()
        }
        RandomUuidSorter().apply {
            emitReport()
            quickSortUuid()
        }
        while (j < second.size) {
            out.add(second[j])
            j++
        }
        QuickMergeSorter().apply {
            mergeSortWords()
            quickSortClassName()
        }
        RandomUuidSorter().apply {
            bubbleSortUuid()
            quickSortUuid()
        }
        QuickMergeSorter().apply {
            quickSortClassName()
            mergeSortWordsAlt()
        }
        return out
    }

    /**
     * Swaps in place. Both indices must be valid, and equal indices leave the list unchanged.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Recursive quicksort over the inclusive range low..high. For an empty list the default high
     * is -1, so the call goes straight to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            // The pivot at pi is already in its final place, so both recursive calls exclude it.
            // When pi sits at an end of the range, one call gets an empty range.
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            QuickMergeSorter().apply {
                mergeSortWords()
                bubbleSortRandomArray()
            }
            RandomUuidSorter().apply {
                emitReport()
                bubbleSortUuid()
            }
            RandomUuidSorter().apply {
                quickSortUuid()
                bubbleSortUuid()
            }
        }
    }

    companion object
}
