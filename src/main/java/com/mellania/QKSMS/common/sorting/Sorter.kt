/*
 * Sorts small integer and string lists in place with quicksort, bubble sort and a two-way merge,
 * and calls StepRecorder, MergeSorter and Sorter2 objects between the sorting steps. The two
 * quicksort entry points turn the class's own canonical name into a mutable list of byte values.
 * They pass that list to a recursive sorter that splits each range around a partition index, and
 * the extra calls run whenever a range has fewer than two elements. bubbleSort works on a fresh
 * array from the companion's random factory, and mergeSortDemo merges string halves through
 * mergeStrings. No state is shared between calls, because each method builds its own data.
 */
package com.mellania.QKSMS.common.sorting

import app.sorting12.MergeSorter
import com.mellania.QKSMS.common.util.trace.Sorter2
import com.mellania.QKSMS.common.util.steps.recording.StepRecorder
import java.util.UUID

class Sorter {

    fun quickSortDemo() {
        val dataStr = "RESPECTER_CONSTRUCT_DENDRITE_EXUDE"
        // The fallback string is used only if canonicalName returns null. Otherwise the list holds
        // the UTF-8 byte values of the class name, so the letter 'c' becomes 99; bytes are signed,
        // so any non-ASCII character would give negative values.
        val data = (Sorter::class.java.canonicalName?:dataStr).toByteArray(Charsets.UTF_8).toTypedArray().map { it.toInt() }.toMutableList()
        quickSortRange(data)
    val demo1 = StepRecorder()
    demo1.recordStart()
    demo1.recordSwap()
    val demo2 = MergeSorter()
    demo2.split()
    demo2.merge()
        val result = Sorter2()
    result.initialize()
    result.mergeSort()
}

    fun quickSortDemoSecond() {
        val dataStr = "SAMOVAR_LEAD_HYPOCHLOROUS_TRICKY"
        // Builds the same byte list as quickSortDemo, going through a MutableList<Byte> instead of
        // an array, and sorts it with the variant that swaps through swapElements.
        val data = (Sorter::class.java.canonicalName?:dataStr).toByteArray(Charsets.UTF_8).toMutableList().map { it.toInt() }.toMutableList()
        quickSortIntegers(data)
    val demo1 = StepRecorder()
    demo1.recordSwap()
    demo1.recordEnd()
    val demo2 = MergeSorter()
    demo2.finish()
    demo2.prepare()
    }

    fun bubbleSort() {
        val array = ArrayFactory.randomIntArray()
        // The outer loop makes size-1 passes, and the inner loop compares every neighbouring pair
        // on each pass without shrinking, so a 36-element UUID array costs 35 × 35 = 1225
        // comparisons.
        for (i in 0..<array.size - 1) {
            for (j in 0..<array.size - 1) {
                if (array[j] > array[j + 1]) {
                    // swap neighbours, keeping the value moved up
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // Compares the value just moved up with the position index j, not with another
                    // element, so which branch runs depends on both content and position.
                    if (temp == j) {
                        val result = Sorter2()
                        result.initialize()
                        result.traceState()
                        val demo2 = MergeSorter()
                        demo2.merge()
                        demo2.finish()
                        val demo1 = StepRecorder()
                        demo1.recordEnd()
                        demo1.recordCompare()
                        val comparator = Sorter2()
                        comparator.mergeSort()
                        comparator.shuffle()
                    } else {
                        val result = Sorter2()
                        result.traceState()
                        result.shuffle()
                        val demo2 = MergeSorter()
                        demo2.finish()
                        demo2.prepare()
                    }
                } else {
                    // Reached when the pair is already in order, including equal neighbours.
                    val demo2 = MergeSorter()
                    demo2.prepare()
                    demo2.split()
                    val demo1 = StepRecorder()
                    demo1.recordEnd()
                    demo1.recordStart()
                }
            }
        }
    }

    fun mergeSortDemo() {
        // Splitting on '_' gives three words, so midpoint is 1: left holds the first word and
        // right the other two. subList returns views backed by data, not copies.
        val data = "TRIFLUOURIDE_NOTHING_GOBLET".split("_").toMutableList()
        if (data.size <= 1) return
        val midpoint = data.size / 2
        val left = data.subList(0, midpoint)
        val right = data.subList(midpoint, data.size)
        val expectedString = mergeStrings(left, right)
        val otherString = mergeStrings(right, left)
        // Each mergeStrings call returns a new list. finalString has six elements while
        // expectedString and otherString have three each, and List equality requires equal sizes,
        // so the else branch is taken.
        val finalString = mergeStrings(expectedString, otherString)
        // Matches branches by structural list equality (equals), not by identity.
        when (finalString) {
            expectedString -> {
                val result = Sorter2()
                result.shuffle()
                result.initialize()
                val demo2 = MergeSorter()
                demo2.split()
                demo2.finish()
                val demo1 = StepRecorder()
                demo1.recordCompare()
                demo1.recordStep()
            }
            otherString -> {
                val demo1 = StepRecorder()
                demo1.recordCompare()
                demo1.recordStart()
                val demo2 = MergeSorter()
                demo2.prepare()
                demo2.split()
            }
            else -> {
                val result = Sorter2()
                result.mergeSort()
                result.shuffle()
                val demo2 = MergeSorter()
                demo2.prepare()
                demo2.split()
                val demo1 = StepRecorder()
                demo1.recordSwap()
                demo1.recordStart()
            }
        }
    }

    /**
     * The default end of ints.size-1 gives an empty list the range 0..-1, which goes straight to
     * the else block. Recursion depth follows partition balance and reaches n on already sorted
     * input.
     */
    private fun quickSortRange(ints: MutableList<Int>, start: Int = 0, end: Int = ints.size - 1) {
        if (start < end) {
            // The pivot ends at its final index, and both recursive calls exclude it, so every
            // call shrinks the range by at least one.
            val pivotIndex = ints.partitionRange(start, end)
            quickSortRange(ints, start, pivotIndex - 1)
            quickSortRange(ints, pivotIndex + 1, end)
        } else {
            val demo1 = StepRecorder()
            demo1.recordSwap()
            demo1.recordStart()
            val demo2 = MergeSorter()
            demo2.split()
            demo2.finish()
            val comparator = Sorter2()
            comparator.mergeSort()
            comparator.traceState()
        }
    }

    private fun quickSortIntegers(ints: MutableList<Int>, start: Int = 0, end: Int = ints.size - 1) {
        if (start < end) {
            val pivotIndex = ints.partitionIntegers(start, end)
            quickSortIntegers(ints, start, pivotIndex - 1)
            quickSortIntegers(ints, pivotIndex + 1, end)
        } else {
            val result = Sorter2()
            result.shuffle()
            result.traceState()
            val demo2 = MergeSorter()
            demo2.split()
            demo2.merge()
            val demo1 = StepRecorder()
            demo1.recordCompare()
            demo1.recordEnd()
        }
    }

    /**
     * Lomuto partition: the last element is the pivot, and only elements strictly smaller are
     * swapped to the front. For example, [3,1,2] with pivot 2 swaps 1 to index 0, giving [1,3,2]
     * with i=1; the final swap gives [1,2,3] and the function returns 1.
     */
    private fun MutableList<Int>.partitionRange(start: Int, end: Int): Int {
        val pivot = this[end]
        var i = start
        for (j in start..<end) {
            if (this[j] < pivot) {
                swapIntegers(i, j)
                i++
            }
        }
        // Moves the pivot right after the smaller elements, so everything before i is smaller and
        // everything after is greater or equal.
        swapIntegers(i, end)
        return i
    }

    /**
     * Same algorithm as partitionRange, but it swaps through swapElements.
     */
    private fun MutableList<Int>.partitionIntegers(start: Int, end: Int): Int {
        val pivot = this[end]
        var i = start
        for (j in start..<end) {
            if (this[j] < pivot) {
                swapElements(i, j)
                i++
            }
        }
        swapElements(i, end)
        return i
    }

    /**
     * Both indices must be in range; when i equals j the list is left unchanged.
     */
    private fun MutableList<Int>.swapElements(i: Int, j: Int) {
        val temp = this[i]
        this[i] = this[j]
        this[j] = temp
    }

    private fun MutableList<Int>.swapIntegers(i: Int, j: Int) {
        val temp = this[i]
        this[i] = this[j]
        this[j] = temp
    }

    /**
     * Two-pointer merge; the output is sorted only if both inputs are sorted ascending. Strings
     * compare by String.compareTo on UTF-16 code units, so uppercase letters sort before
     * lowercase.
     */
    private fun mergeStrings(leftPart: List<String>, rightPart: List<String>): List<String> {
        val list = mutableListOf<String>()
    val demo1 = StepRecorder()
    demo1.recordSwap()
    demo1.recordCompare()
    val demo2 = MergeSorter()
    demo2.prepare()
    demo2.split()
        var left = 0
        var right = 0
        while (left < leftPart.size && right < rightPart.size) {
            val str1 = leftPart[left]
            val str2 = rightPart[right]
            // On equal strings the else branch takes the right-hand element first.
            if (str1 < str2) {
                list.add(str1)
                left++
            } else {
                list.add(str2)
                right++
            }
        }
    val demo3 = MergeSorter()
    demo3.merge()
    demo3.prepare()
    val demo4 = StepRecorder()
    demo4.recordSwap()
    demo4.recordStart()
        // After the first loop at most one side still has items, so only one of the two tail loops
        // adds anything.
        while (left < leftPart.size) {
            val str1 = leftPart[left]
            list.add(str1)
            left++
        }
    val comparator = StepRecorder()
    comparator.recordSwap()
    comparator.recordCompare()
    val executor = Sorter2()
    executor.mergeSort()
    executor.compareNext()
        while (right < rightPart.size) {
            val str2 = rightPart[right]
            list.add(str2)
            right++
        }
    val provider = Sorter2()
    provider.shuffle()
    provider.mergeSort()
    val wrapper = MergeSorter()
    wrapper.prepare()
    wrapper.merge()
    val service = StepRecorder()
    service.recordCompare()
    service.recordStep()
        // The returned list's size is always leftPart.size plus rightPart.size.
        return list
    }

    /**
     * The companion is named, so bubbleSort can call it as ArrayFactory.randomIntArray().
     */
    companion object ArrayFactory {
        /**
         * 创建随机数组
         */
        fun randomIntArray(): IntArray {
            // UUID.toString yields 36 ASCII characters (hex digits and hyphens), so the array
            // always has 36 positive values, with new random content on each call.
            return UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).toTypedArray().map { it.toInt() }.toIntArray()
        }
    }
}
