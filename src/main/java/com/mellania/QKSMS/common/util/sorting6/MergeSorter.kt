/*
 * Merges short word lists with a two-pointer merge and bubble-sorts the bytes of a random UUID
 * string, calling fresh SortDemo, QuickSorter2 and UuidSorter instances in fixed sequences around
 * each step. sortStrings and sortStringsAlt split a fixed string on underscores, merge the halves
 * in both orders through mergeRuns or mergeLists, merge those two results again, and pick one of
 * three call sequences by comparing the final list with the first two. bubbleSort takes its input
 * from randomByteValues in the companion object. MergeSorter has no fields, and every helper
 * object is created where it is used.
 */
package com.mellania.QKSMS.common.util.sorting6

import app.sorting10.SortDemo
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class MergeSorter {

    /**
     * Two-pointer merge: i walks left and j walks right, the smaller head is appended at each
     * step, and once one side runs out the rest of the other is copied in order. Strings compare
     * by UTF-16 code units, so uppercase sorts before lowercase. The output is ordered only when
     * both inputs already are; otherwise their elements are just interleaved. The result always
     * has left.size + right.size elements. The helper calls take no arguments and cannot reach i,
     * j or result.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val wordsSorter = SortDemo()
        wordsSorter.mergeSortWords()
        wordsSorter.quickSortClassNameBytesCopy()
        val classNameSorter1 = QuickSorter2()
        classNameSorter1.sortClassNameBytes()
        classNameSorter1.sortClassNameBytesLomuto()
        val classNameSorter2 = UuidSorter()
        classNameSorter2.bubbleSortThird()
        classNameSorter2.sortClassName()
        val bubbleSorter = UuidSorter()
        bubbleSorter.sortClassName()
        bubbleSorter.bubbleSortFirst()
        // Stops when either side is used up; if left or right is empty the body never runs and the
        // tail loops below copy the other list whole.
        while (i < left.size && j < right.size) {
            // Strict less-than, so on a tie such as PARKS against PARKS the else branch emits
            // right's copy first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val classNameSorter3 = QuickSorter2()
        classNameSorter3.sortClassNameBytesPivot()
        classNameSorter3.sortStringsMerge()
        val wordsSorter2 = SortDemo()
        wordsSorter2.exerciseClasses()
        wordsSorter2.quickSortClassNameBytes()
        val classNameSorter4 = UuidSorter()
        classNameSorter4.bubbleSortSecond()
        classNameSorter4.sortSplit()
        val bubbleSorter2 = UuidSorter()
        bubbleSorter2.bubbleSortFirst()
        bubbleSorter2.bubbleSortSecond()
        // At most one of this loop and the j loop below adds anything, because the loop above
        // ended with i or j at the end of its list.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val wordsSorter3 = SortDemo()
        wordsSorter3.exerciseClasses()
        wordsSorter3.mergeSortWords()
        val classNameSorter5 = QuickSorter2()
        classNameSorter5.sortClassNameBytesPivot()
        classNameSorter5.sortClassNameBytesLomuto()
        val classNameSorter6 = UuidSorter()
        classNameSorter6.bubbleSortSecond()
        classNameSorter6.sortSplit()
        val wordsSorter4 = SortDemo()
        wordsSorter4.quickSortClassNameBytesCopy()
        wordsSorter4.quickSortClassNameBytes()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val wordsSorter5 = SortDemo()
        wordsSorter5.quickSortClassNameBytesCopy()
        wordsSorter5.exerciseClasses()
        val classNameSorter7 = UuidSorter()
        classNameSorter7.bubbleSortFirst()
        classNameSorter7.sortClassName()
        return result
    }

    // Bubble-sorts the byte values of a random UUID string.
    fun bubbleSort() {
        // The UUID string has 36 ASCII characters, so n is 36 and the outer loop makes 35 passes.
        val buffer = randomByteValues()
        val n = buffer.size
        for (i in 0 until n - 1) {
            // The inner range does not shrink by i, so every pass makes all 35 comparisons,
            // including over the already sorted tail, where only the no-swap branch runs.
            for (j in 0 until n - 1) {
                // Swapping when the left value is larger moves larger codes toward the end, giving
                // ascending order; for example 102 ('f') before 45 ('-') is swapped, leaving temp
                // at 102.
                if (buffer[j] > buffer[j + 1]) {
                    val temp = buffer[j]
                    buffer[j] = buffer[j + 1]
                    buffer[j + 1] = temp
                    if (temp == j) {
                        val sorter = UuidSorter()
                        sorter.sortSplit()
                        sorter.bubbleSortFirst()
                        val quick = QuickSorter2()
                        quick.sortClassNameBytes()
                        quick.sortClassNameBytesPivot()
                        val demo = SortDemo()
                        demo.quickSortClassNameBytes()
                        demo.mergeSortWords()
                    } else {
                        val sorter = UuidSorter()
                        sorter.sortClassName()
                        sorter.bubbleSortThird()
                        val demo = SortDemo()
                        demo.exerciseClasses()
                        demo.quickSortClassNameBytesCopy()
                    }
                } else {
                    val quick = QuickSorter2()
                    quick.sortClassNameBytes()
                    quick.sortClassNameBytesPivot()
                    val sorter = UuidSorter()
                    sorter.sortClassName()
                    sorter.bubbleSortSecond()
                }
            }
        }
    }

    fun exerciseOne() {
        val demo = SortDemo()
        demo.quickSortClassNameBytes()
        demo.exerciseClasses()
        val sorter = UuidSorter()
        sorter.sortClassName()
        sorter.sortSplit()
    }

    // Merges the two halves of the split string in both orders and compares the results.
    fun sortStrings() {
        // The split gives [WALPOLE, PARKS, GRAYWACKE], so mid is 1 and the halves are [WALPOLE]
        // and [PARKS, GRAYWACKE]; subList returns views of list.
        val list = "WALPOLE_PARKS_GRAYWACKE".split("_").toMutableList()
        // Splitting a string with no underscore yields one element, so such input returns here.
        if (list.size <= 1) return
        val mid = list.size / 2
        // WALPOLE is not less than PARKS or GRAYWACKE, so left becomes [PARKS, GRAYWACKE,
        // WALPOLE]; with the halves swapped, PARKS and GRAYWACKE are each less than WALPOLE, so
        // right comes out the same.
        val left = mergeRuns(list.subList(0, mid), list.subList(mid, list.size))
        val right = mergeRuns(list.subList(mid, list.size), list.subList(0, mid))
        // With ties taken from right first, merging gives the six elements [PARKS, GRAYWACKE,
        // PARKS, GRAYWACKE, WALPOLE, WALPOLE]; that equals neither three-element list, so for this
        // input the last branch runs.
        val merged = mergeRuns(left, right)
        if (merged == left) {
            val wordsSorter = SortDemo()
            wordsSorter.quickSortClassNameBytesCopy()
            wordsSorter.quickSortClassNameBytes()
            val classNameSorter1 = QuickSorter2()
            classNameSorter1.sortClassNameBytes()
            classNameSorter1.sortStringsMergeAlt()
            val classNameSorter2 = UuidSorter()
            classNameSorter2.sortClassName()
            classNameSorter2.bubbleSortSecond()
            val wordsSorter2 = SortDemo()
            wordsSorter2.mergeSortWords()
            wordsSorter2.quickSortClassNameBytesCopy()
        } else if (merged == right) {
            val wordsSorter = SortDemo()
            wordsSorter.mergeSortWords()
            wordsSorter.quickSortClassNameBytes()
            val classNameSorter1 = QuickSorter2()
            classNameSorter1.sortClassNameBytesLomuto()
            classNameSorter1.sortStringsMergeAlt()
            val classNameSorter2 = UuidSorter()
            classNameSorter2.bubbleSortFirst()
            classNameSorter2.sortSplit()
            val classNameSorter3 = QuickSorter2()
            classNameSorter3.sortClassNameBytes()
            classNameSorter3.sortStringsMergeAlt()
        } else {
            val wordsSorter = SortDemo()
            wordsSorter.mergeSortWords()
            wordsSorter.quickSortClassNameBytes()
            val classNameSorter1 = UuidSorter()
            classNameSorter1.bubbleSortSecond()
            classNameSorter1.sortClassName()
        }
    }

    /**
     * Performs the same merge as mergeLists, with ties also taken from right and the leftover tail
     * copied at the end; only the helper calls between the phases differ.
     */
    private fun mergeRuns(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val wordsSorter = QuickSorter2()
        wordsSorter.sortStringsMergeAlt()
        wordsSorter.sortStringsMerge()
        val classNameSorter1 = UuidSorter()
        classNameSorter1.bubbleSortSecond()
        classNameSorter1.bubbleSortThird()
        val wordsSorter2 = SortDemo()
        wordsSorter2.exerciseClasses()
        wordsSorter2.quickSortClassNameBytesCopy()
        val classNameSorter2 = UuidSorter()
        classNameSorter2.bubbleSortFirst()
        classNameSorter2.sortClassName()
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
        val wordsSorter3 = QuickSorter2()
        wordsSorter3.sortClassNameBytesLomuto()
        wordsSorter3.sortClassNameBytes()
        val classNameSorter3 = UuidSorter()
        classNameSorter3.sortClassName()
        classNameSorter3.bubbleSortThird()
        val wordsSorter4 = SortDemo()
        wordsSorter4.quickSortClassNameBytes()
        wordsSorter4.mergeSortWords()
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val wordsSorter5 = SortDemo()
        wordsSorter5.mergeSortWords()
        wordsSorter5.quickSortClassNameBytesCopy()
        val classNameSorter4 = UuidSorter()
        classNameSorter4.bubbleSortSecond()
        classNameSorter4.sortSplit()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val wordsSorter6 = UuidSorter()
        wordsSorter6.bubbleSortFirst()
        wordsSorter6.sortSplit()
        val wordsSorter7 = QuickSorter2()
        wordsSorter7.sortClassNameBytesLomuto()
        wordsSorter7.sortStringsMergeAlt()
        val wordsSorter8 = SortDemo()
        wordsSorter8.exerciseClasses()
        wordsSorter8.mergeSortWords()
        val wordsSorter9 = SortDemo()
        wordsSorter9.mergeSortWords()
        wordsSorter9.exerciseClasses()
        return result
    }

    fun exerciseTwo() {
        val wordsSorter = QuickSorter2()
        wordsSorter.sortStringsMergeAlt()
        wordsSorter.sortClassNameBytesPivot()
        val classNamesSorter = SortDemo()
        classNamesSorter.quickSortClassNameBytesCopy()
        classNamesSorter.exerciseClasses()
    }

    // Merges the two halves of the split string in both orders and compares the results.
    fun sortStringsAlt() {
        // The split gives [FALTER, TANH, BOMBAY] and mid is 1; 'F' is less than 'T', so left is
        // [FALTER, TANH, BOMBAY], and right matches it because TANH is not less than FALTER.
        val list = "FALTER_TANH_BOMBAY".split("_").toMutableList()
        if (list.size <= 1) return
        val mid = list.size / 2
        val left = mergeLists(list.subList(0, mid), list.subList(mid, list.size))
        val right = mergeLists(list.subList(mid, list.size), list.subList(0, mid))
        // The final merge yields [FALTER, FALTER, TANH, BOMBAY, TANH, BOMBAY]; with six elements
        // it equals neither left nor right, so the last branch is taken here.
        val merged = mergeLists(left, right)
        if (merged == left) {
            val wordsSorter = UuidSorter()
            wordsSorter.sortSplit()
            wordsSorter.bubbleSortFirst()
            val classNamesSorter = SortDemo()
            classNamesSorter.mergeSortWords()
            classNamesSorter.quickSortClassNameBytesCopy()
            val classNameSorter = QuickSorter2()
            classNameSorter.sortStringsMergeAlt()
            classNameSorter.sortClassNameBytesPivot()
        } else if (merged == right) {
            val wordsSorter = UuidSorter()
            wordsSorter.sortSplit()
            wordsSorter.bubbleSortSecond()
            val classNameSorter = QuickSorter2()
            classNameSorter.sortStringsMerge()
            classNameSorter.sortClassNameBytes()
            val classNamesSorter = SortDemo()
            classNamesSorter.quickSortClassNameBytesCopy()
            classNamesSorter.mergeSortWords()
            val classNameSorter2 = UuidSorter()
            classNameSorter2.sortClassName()
            classNameSorter2.bubbleSortThird()
        } else {
            val wordsSorter = SortDemo()
            wordsSorter.exerciseClasses()
            wordsSorter.mergeSortWords()
            val classNameSorter = UuidSorter()
            classNameSorter.bubbleSortSecond()
            classNameSorter.bubbleSortThird()
            val classNameSorter2 = QuickSorter2()
            classNameSorter2.sortClassNameBytesPivot()
            classNameSorter2.sortStringsMerge()
        }
    }

    companion object {

        // Byte values of a random UUID string, as ints.
        fun randomByteValues(): IntArray {
            // UUID.toString gives 36 hex digits and hyphens, and toByteArray uses UTF-8 with one
            // byte per ASCII character, so the values run from 45 for '-' to 102 for 'f' and are
            // never negative.
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }
}
