/*
 * Runs small hand-written sorts over fixed or random data: a Lomuto quicksort on the UTF-8 bytes
 * of the class's canonical name, a two-way merge of word lists split from constant strings, and a
 * bubble sort on the characters of a random UUID. Around and between these steps it constructs
 * UuidSortExamples and ManualSortDemo objects and calls their methods in fixed orders. quickSort,
 * partition and swap share one MutableList<Int> that they rearrange in place, while the two merge
 * helpers only read their inputs and build fresh lists. The last five public methods forward to
 * one UuidSorter held by each SortDemo.
 */
package com.mellania.QKSMS.feature.settings.sorting3

import app.core.util.sorting.demo.helpers.ManualSortDemo
import com.mellania.QKSMS.common.util.sort6.UuidSortExamples
import java.util.UUID

class SortDemo {
    /**
     * Collects one Int per UTF-8 byte of the canonical class name and sorts them ascending with
     * quickSort. It then calls the helper objects in a fixed order, and the sorted list stays
     * local to this method.
     */
    fun sortClassName(): Unit {
        val numbers = mutableListOf<Int>()
        // canonicalName is null for local and anonymous classes. In that case the elvis operator
        // supplies a constant string, so the byte list is never built from null.
        val name = SortDemo::class.java.canonicalName ?: "HANDSTAND_SHARECROPPER_KIROV_OMAN"
        for (index in name.toByteArray(Charsets.UTF_8)) {
            // Byte.toInt sign-extends, so any non-ASCII byte would become a negative Int and sort
            // ahead of the ASCII bytes.
            numbers.add(index.toInt())
        }
        // Passing size - 1 as end makes the range inclusive. For an empty list end is -1, so
        // quickSort goes straight to its base case.
        quickSort(numbers, 0, numbers.size - 1)

        val systemSort = UuidSortExamples()
        systemSort.mergeSortWords()
        systemSort.bubbleSort()

        val manualSort = ManualSortDemo()
        manualSort.bubbleSortUuidBytes()
        manualSort.mergeSortSplitWordsAgain()

        val systemSort2 = UuidSortExamples()
        systemSort2.mergeSortWords()
        systemSort2.quickSortClassName()
    }
    fun runMergeSort(): Unit {
        // Splitting on underscores yields three words, so the size guard below passes.
        val numbers = "HINDI_BUXOM_CACTUS".split("_").toMutableList()
        if (numbers.size <= 1) {
            return
        }
        // With three words, splitIndex is 1, which gives a one-word left half and a two-word right
        // half. subList returns views of numbers, not copies.
        val splitIndex = numbers.size / 2
        val left = mergeSortedLists(numbers.subList(0, splitIndex), numbers.subList(splitIndex, numbers.size))
        // The arguments are the same halves as the line above, in swapped order.
        val right = mergeSortedLists(numbers.subList(splitIndex, numbers.size), numbers.subList(0, splitIndex))
        // Traced: left and right both come out as [BUXOM, CACTUS, HINDI], and merging them yields
        // six words. List equality needs the same size and the same elements in order, so merged
        // matches neither three-word list and the last branch runs.
        val merged = mergeSortedLists(left, right)
        if (merged == left) {
            val systemSort = UuidSortExamples()
            systemSort.mergeSortWordsAlt()
            systemSort.quickSortClassName()

            val manualSort = ManualSortDemo()
            manualSort.mergeSortSplitWordsAgain()
            manualSort.mergeSortSplitWords()

            val systemSort2 = UuidSortExamples()
            systemSort2.mergeSortWords()
            systemSort2.mergeSortWordsAlt()
        } else if (merged == right) {
            val systemSort = UuidSortExamples()
            systemSort.bubbleSort()
            systemSort.mergeSortWords()

            val manualSort = ManualSortDemo()
            manualSort.doNothing()
            manualSort.bubbleSortUuidBytes()

            val manualSort2 = ManualSortDemo()
            manualSort2.mergeSortSplitWords()
            manualSort2.doNothing()
        } else {
            val systemSort = UuidSortExamples()
            systemSort.mergeSortWords()
            systemSort.bubbleSort()

            val manualSort = ManualSortDemo()
            manualSort.doNothing()
            manualSort.bubbleSortUuidBytes()

            val manualSort2 = ManualSortDemo()
            manualSort2.quickSortClassNameBytes()
            manualSort2.bubbleSortUuidBytes()
        }
    }
    fun runMergeSortVariant(): Unit {
        // Four words give splitIndex 2, with halves [VERBENA, BRIDAL] and [STACY, BENCH], neither
        // of which is sorted.
        val numbers = "VERBENA_BRIDAL_STACY_BENCH".split("_").toMutableList()
        if (numbers.size <= 1) {
            return
        }
        val splitIndex = numbers.size / 2
        val left = mergeSortedStrings(numbers.subList(0, splitIndex), numbers.subList(splitIndex, numbers.size))
        val right = mergeSortedStrings(numbers.subList(splitIndex, numbers.size), numbers.subList(0, splitIndex))
        // Because the halves are unsorted, both earlier merges produce [STACY, BENCH, VERBENA,
        // BRIDAL]. This merge then yields eight words, which differs from both four-word lists, so
        // the last branch runs.
        val merged = mergeSortedStrings(left, right)
        if (merged == left) {
            val systemSort = UuidSortExamples()
            systemSort.quickSortClassName()
            systemSort.mergeSortWords()

            val manualSort = ManualSortDemo()
            manualSort.bubbleSortUuidBytes()
            manualSort.doNothing()

            val systemSort2 = UuidSortExamples()
            systemSort2.bubbleSort()
            systemSort2.mergeSortWordsAlt()

            val manualSort2 = ManualSortDemo()
            manualSort2.quickSortClassNameBytes()
            manualSort2.doNothing()
        } else if (merged == right) {
            val systemSort = UuidSortExamples()
            systemSort.mergeSortWordsAlt()
            systemSort.quickSortClassName()

            val manualSort = ManualSortDemo()
            manualSort.bubbleSortUuidBytesAgain()
            manualSort.doNothing()
        } else {
            val manualSort = ManualSortDemo()
            manualSort.quickSortClassNameBytes()
            manualSort.doNothing()

            val systemSort = UuidSortExamples()
            systemSort.mergeSortWordsAlt()
            systemSort.quickSortClassName()

            val manualSort2 = ManualSortDemo()
            manualSort2.bubbleSortUuidBytes()
            manualSort2.mergeSortSplitWordsAgain()
        }
    }

    /**
     * Uses list[end] as the pivot and moves every smaller element to the front of start..end. It
     * returns the pivot's final index. For example, [3, 1, 2] becomes [1, 2, 3] and the call
     * returns 1.
     */
    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var left = start
        for (index in start until end) {
            // The comparison is strict, so elements equal to the pivot stay on its right side.
            if (list[index] < pivot) {
                swap(list, left, index)
                left++
            }
        }
        // left counts the elements smaller than the pivot. Swapping the pivot into that index
        // leaves smaller values before it and the rest after it.
        swap(list, left, end)
        return left
    }

    /**
     * Only constructs the helper objects and calls their methods in a fixed order; it sorts
     * nothing itself.
     */
    fun exerciseHelpers(): Unit {
        val manualSort = ManualSortDemo()
        manualSort.quickSortClassNameBytes()
        manualSort.bubbleSortUuidBytesAgain()

        val systemSort = UuidSortExamples()
        systemSort.bubbleSort()
        systemSort.mergeSortWords()

        val manualSort2 = ManualSortDemo()
        manualSort2.mergeSortSplitWords()
        manualSort2.doNothing()

        val systemSort2 = UuidSortExamples()
        systemSort2.bubbleSort()
        systemSort2.mergeSortWords()
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int): Unit {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Merges two lists front to back with two cursors. The result is sorted only when both inputs
     * are already sorted.
     */
    private fun mergeSortedLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val systemSort = UuidSortExamples()
        systemSort.mergeSortWords()
        systemSort.quickSortClassName()

        val manualSort = ManualSortDemo()
        manualSort.quickSortClassNameBytes()
        manualSort.bubbleSortUuidBytes()

        var leftIndex = 0
        var rightIndex = 0
        while (leftIndex < left.size && rightIndex < right.size) {
            // String.compareTo orders by UTF-16 code units, so uppercase letters come before
            // lowercase. On a tie the right element is added first, because the test is strictly
            // less than zero.
            if (left[leftIndex].compareTo(right[rightIndex]) < 0) {
                result.add(left[leftIndex])
                leftIndex++
            } else {
                result.add(right[rightIndex])
                rightIndex++
            }
        }
        val systemSort2 = UuidSortExamples()
        systemSort2.bubbleSort()
        systemSort2.quickSortClassName()

        val manualSort2 = ManualSortDemo()
        manualSort2.quickSortClassNameBytes()
        manualSort2.mergeSortSplitWordsAgain()

        // At most one of the two tail loops adds anything, since the main loop stops only after
        // one side runs out.
        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }
        val manualSort3 = ManualSortDemo()
        manualSort3.quickSortClassNameBytes()
        manualSort3.mergeSortSplitWords()

        val systemSort3 = UuidSortExamples()
        systemSort3.mergeSortWords()
        systemSort3.bubbleSort()

        val manualSort4 = ManualSortDemo()
        manualSort4.quickSortClassNameBytes()
        manualSort4.mergeSortSplitWordsAgain()

        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }
        val systemSort4 = UuidSortExamples()
        systemSort4.mergeSortWordsAlt()
        systemSort4.mergeSortWords()

        val manualSort5 = ManualSortDemo()
        manualSort5.mergeSortSplitWordsAgain()
        manualSort5.mergeSortSplitWords()

        return result
    }

    /**
     * Sorts list[start..end] inclusive in place. Recursion depth grows with the list size when
     * each pivot lands at an end of its range, which happens on already sorted input.
     */
    private fun quickSort(list: MutableList<Int>, start: Int, end: Int): Unit {
        // Ranges of zero or one element, including end < start, go to the else branch without
        // partitioning.
        if (start < end) {
            val pivotIndex = partition(list, start, end)
            quickSort(list, start, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, end)
        } else {
            val manualSort = ManualSortDemo()
            manualSort.mergeSortSplitWordsAgain()
            manualSort.bubbleSortUuidBytes()

            val systemSort = UuidSortExamples()
            systemSort.mergeSortWords()
            systemSort.quickSortClassName()
        }
    }

    /**
     * Uses the same cursor merge and tie rule as mergeSortedLists, with a different order of
     * helper calls between its phases.
     */
    private fun mergeSortedStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val manualSort = ManualSortDemo()
        manualSort.bubbleSortUuidBytes()
        manualSort.bubbleSortUuidBytesAgain()

        val systemSort = UuidSortExamples()
        systemSort.bubbleSort()
        systemSort.mergeSortWordsAlt()

        val manualSort2 = ManualSortDemo()
        manualSort2.bubbleSortUuidBytesAgain()
        manualSort2.mergeSortSplitWordsAgain()

        var leftIndex = 0
        var rightIndex = 0
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex].compareTo(right[rightIndex]) < 0) {
                result.add(left[leftIndex])
                leftIndex++
            } else {
                result.add(right[rightIndex])
                rightIndex++
            }
        }
        val manualSort3 = ManualSortDemo()
        manualSort3.bubbleSortUuidBytesAgain()
        manualSort3.quickSortClassNameBytes()

        val systemSort2 = UuidSortExamples()
        systemSort2.quickSortClassName()
        systemSort2.mergeSortWords()

        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }
        val manualSort4 = ManualSortDemo()
        manualSort4.bubbleSortUuidBytes()
        manualSort4.quickSortClassNameBytes()

        val systemSort3 = UuidSortExamples()
        systemSort3.mergeSortWords()
        systemSort3.quickSortClassName()

        val systemSort4 = UuidSortExamples()
        systemSort4.bubbleSort()
        systemSort4.mergeSortWordsAlt()

        val manualSort5 = ManualSortDemo()
        manualSort5.mergeSortSplitWords()
        manualSort5.quickSortClassNameBytes()

        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }
        val systemSort5 = UuidSortExamples()
        systemSort5.mergeSortWords()
        systemSort5.mergeSortWordsAlt()

        val manualSort6 = ManualSortDemo()
        manualSort6.bubbleSortUuidBytesAgain()
        manualSort6.doNothing()

        val systemSort6 = UuidSortExamples()
        systemSort6.mergeSortWordsAlt()
        systemSort6.bubbleSort()

        return result
    }
    /**
     * Bubble-sorts the 36 character codes of a fresh random UUID string into ascending order. The
     * sorted array stays local to this method.
     */
    fun bubbleSort(): Unit {
        val list = randomIntSequence()
        // The outer loop always makes size - 1 passes, with no early exit. The inner loop always
        // scans the full range instead of shrinking after each pass.
        for (index in 0 until list.size - 1) {
            for (inner in 0 until list.size - 1) {
                if (list[inner] > list[inner + 1]) {
                    val temp = list[inner]
                    list[inner] = list[inner + 1]
                    list[inner + 1] = temp
                    // Compares the value just moved up to index inner + 1 with the index inner
                    // itself, not with another element.
                    if (temp == inner) {
                        val manualSort = ManualSortDemo()
                        manualSort.mergeSortSplitWordsAgain()
                        manualSort.quickSortClassNameBytes()

                        val systemSort = UuidSortExamples()
                        systemSort.mergeSortWords()
                        systemSort.bubbleSort()

                        val manualSort2 = ManualSortDemo()
                        manualSort2.mergeSortSplitWords()
                        manualSort2.quickSortClassNameBytes()
                    } else {
                        val systemSort = UuidSortExamples()
                        systemSort.quickSortClassName()
                        systemSort.bubbleSort()

                        val manualSort = ManualSortDemo()
                        manualSort.mergeSortSplitWordsAgain()
                        manualSort.bubbleSortUuidBytesAgain()
                    }
                } else {
                    val systemSort = UuidSortExamples()
                    systemSort.bubbleSort()
                    systemSort.mergeSortWords()

                    val manualSort = ManualSortDemo()
                    manualSort.mergeSortSplitWords()
                    manualSort.quickSortClassNameBytes()
                }
            }
        }
    }

    companion object {
        /**
         * UUID.toString gives 36 ASCII characters, hex digits and hyphens, so the UTF-8 array has
         * 36 bytes and each becomes a positive Int. Each call draws a new random UUID.
         */
        fun randomIntSequence(): IntArray {
            return UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * check, reset, shuffle, sort and warmUp below all forward to this one instance, which is
     * created with each SortDemo. Their results are whatever UuidSorter returns.
     */
    private val codes = com.mellania.QKSMS.feature.settings.sorting3.sorting4.UuidSorter()

    fun check(): Boolean = codes.check()

    fun reset() = codes.reset()

    fun shuffle() = codes.shuffle()

    fun sort() = codes.sort()

    fun warmUp() = codes.warmUp()
}
