/*
 * Merges two ascending string lists the way merge sort's combine step does, and sortLetters runs
 * that merge on three words from a fixed string, then picks one of three call sequences by
 * comparing the results. Blocks that build a fresh Sorter or SortDemo and call two of its methods
 * are placed between the merge loops, but none of the lists is passed to them. runSteps runs such
 * blocks on their own and shares no state with the other methods.
 */
package com.mellania.QKSMS.feature.plus.sort2

import app.sort6.Sorter
import app.sorting10.SortDemo

class MergeSorter {

    /**
     * Both inputs must already be sorted ascending by String.compareTo, which is case-sensitive.
     * The result always holds left.size + right.size elements.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        SortDemo().apply {
            quickSortClassNameBytes()
            quickSortClassNameBytesCopy()
        }
        Sorter().apply {
            bubbleSortAlt()
            exerciseGauges()
        }
        Sorter().apply {
            sortStrings()
            runQuickSortDemo()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            quickSortClassNameBytesCopy()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val current = left[i]
            val next = right[j]
            // Equal strings fail this strict test, so on a tie the element from right is added
            // first.
            if (current.compareTo(next) < 0) {
            result.add(current)
            i++
            } else {
                result += next
                j++
            }
        }
        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytesCopy()
        }
        Sorter().apply {
            bubbleSortAlt()
            sortStrings()
        }
        SortDemo().apply {
            exerciseClasses()
            mergeSortWords()
        }
        Sorter().apply {
            runQuickSortDemo()
            bubbleSortAlt()
        }
        // At most one of the two tail loops adds anything, because the main loop stopped only
        // after one side ran out.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        SortDemo().apply {
            exerciseClasses()
            mergeSortWords()
        }
        Sorter().apply {
            bubbleSortAlt()
            bubbleSort()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytes()
        }
        Sorter().apply {
            bubbleSortAlt()
            runQuickSortDemo()
        }
        return result
    }

    fun runSteps() {
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            exerciseClasses()
        }
        Sorter().apply {
            sortStrings()
            exerciseGauges()
        }
        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytes()
        }
        Sorter().apply {
            exerciseTallies()
            exerciseGauges()
        }
    }

    fun sortLetters() {
        // Splitting gives HONEYWELL, CHAUTAUQUA and FAILURE, so size is 3 and mid is 1.
        val letters = "HONEYWELL_CHAUTAUQUA_FAILURE".split("_").toMutableList()
        val size = letters.size
        if (size <= 1) return

        val mid = size / 2
        // Merging [HONEYWELL] with [CHAUTAUQUA, FAILURE] yields [CHAUTAUQUA, FAILURE, HONEYWELL].
        // The swapped call below gives the same list.
        val left = merge(letters.subList(0, mid), letters.subList(mid, size))
        val right = merge(letters.subList(mid, size), letters.subList(0, mid))
        val merged = merge(left, right)
        // merged has six elements while left and right have three each, and List equality needs
        // equal sizes, so with this input the final else branch runs.
        if (merged == left) {
            SortDemo().apply {
                quickSortClassNameBytesCopy()
                quickSortClassNameBytes()
            }
            Sorter().apply {
                exerciseTallies()
                bubbleSortAlt()
            }
            Sorter().apply {
                sortStrings()
                exerciseTallies()
            }
        } else if (merged == right) {
            Sorter().apply {
                bubbleSortAlt()
                sortStrings()
            }
            SortDemo().apply {
                exerciseClasses()
                mergeSortWords()
            }
            Sorter().apply {
                runQuickSortDemo()
                exerciseTallies()
            }
        } else {
            SortDemo().apply {
                quickSortClassNameBytes()
                mergeSortWords()
            }
            Sorter().apply {
                bubbleSort()
                exerciseGauges()
            }
            Sorter().apply {
                exerciseGauges()
                runQuickSortDemo()
            }
        }
    }

    companion object
}
