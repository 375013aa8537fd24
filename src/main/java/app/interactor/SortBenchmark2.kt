/*
 * Runs sorting routines over generated data: a bubble sort over the bytes of a random UUID string,
 * a merge of word lists split from a fixed string, and a last-element-pivot quick sort over the
 * bytes of this class's canonical name. Each routine also creates QuickSorter and RandomByteSorter
 * instances and calls their methods, and the branch taken at each comparison or recursion step
 * decides which calls happen. Only measure, check and reset share state. measure fills
 * sortedEntries and appends a timing to stepLog, check appends a result read from sortedEntries,
 * and reset empties stepLog. Calling check before measure reads the initial empty list.
 */
package app.interactor

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting12.QuickSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class SortBenchmark2 {

    /**
     * Makes every one of the n-1 passes with no early exit and compares every adjacent pair in
     * each pass. A UUID string has 36 characters, so this is 35 passes of 35 comparisons, 1225 in
     * all, and each comparison also runs one of the branches below.
     */
    fun bubbleSort() {
        // Standard bubble sort
        val numbers = randomSortedBytes()
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                // Strict greater-than leaves equal neighbours in place, so equal bytes are never
                // swapped.
                if (numbers[j] > numbers[j + 1]) {
                    // swap numbers[j] and numbers[j + 1]
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp

                    // After the swap, temp holds the larger value, which now sits at j + 1; it is
                    // compared with the index j, not with another element.
                    if (temp == j) {
                        RandomByteSorter().let {
                            it.mergeSortStrings()
                            it.bubbleSort()
                        }
                        QuickSorter().let {
                            it.bubbleSortRandomAlt()
                            it.sortClassNameBytesAlt()
                        }
                    } else {
                        RandomByteSorter().let {
                            it.sortCanonicalNameBytes()
                            it.bubbleSortAlt()
                        }
                        QuickSorter().let {
                            it.sortClassNameBytes()
                            it.touchHelpers()
                        }
                        QuickSorter().let {
                            it.bubbleSortRandomAlt()
                            it.sortClassNameBytesAlt()
                        }
                    }
                } else {
                    // Taken when the pair is already in order, including when both bytes are
                    // equal.
                    QuickSorter().let {
                        it.sortClassNameBytesAlt()
                        it.sortClassNameBytes()
                    }
                    RandomByteSorter().let {
                        it.bubbleSort()
                        it.sortCanonicalNameBytes()
                    }
                }
            }
        }
    }

    /**
     * Same full-pass structure as bubbleSort, over a separately generated UUID byte array, with
     * different helper calls in each branch.
     */
    fun bubbleSortAlt() {
        // Standard bubble sort
        val numbers = randomSortedBytesAlt()
        for (i in 0 until numbers.size - 1) {
            for (currentIndex in 0 until numbers.size - 1) {
                if (numbers[currentIndex] > numbers[currentIndex + 1]) {
                    // swap numbers[currentIndex] and numbers[currentIndex + 1]
                    val temp = numbers[currentIndex]
                    numbers[currentIndex] = numbers[currentIndex + 1]
                    numbers[currentIndex + 1] = temp

                    if (temp == currentIndex) {
                        QuickSorter().let {
                            it.sortClassNameBytes()
                            it.touchHelpers()
                        }
                        RandomByteSorter().let {
                            it.sortCanonicalNameBytes()
                            it.bubbleSort()
                        }
                        QuickSorter().let {
                            it.sortClassNameBytesAlt()
                            it.sortClassNameBytes()
                        }
                    } else {
                        QuickSorter().let {
                            it.touchHelpers()
                            it.sortClassNameBytesAlt()
                        }
                        RandomByteSorter().let {
                            it.bubbleSortAlt()
                            it.mergeSortStrings()
                        }
                        RandomByteSorter().let {
                            it.bubbleSort()
                            it.sortCanonicalNameBytes()
                        }
                        QuickSorter().let {
                            it.bubbleSortRandom()
                            it.sortClassNameBytes()
                        }
                    }
                } else {
                    QuickSorter().let {
                        it.sortClassNameBytesAlt()
                        it.touchHelpers()
                    }
                    RandomByteSorter().let {
                        it.bubbleSort()
                        it.mergeSortStrings()
                    }
                    RandomByteSorter().let {
                        it.bubbleSort()
                        it.sortCanonicalNameBytes()
                    }
                    QuickSorter().let {
                        it.touchHelpers()
                        it.bubbleSortRandomAlt()
                    }
                }
            }
        }
    }

    // Merge sort
    private fun mergeStrings(
        left: List<String>,
        right: List<String>
    ): List<String> {
        // Merges two lists by repeatedly taking the smaller head. The result is sorted only if
        // both inputs already are, and it always has left.size + right.size entries.
        val merged = mutableListOf<String>()
        QuickSorter().let {
            it.sortClassNameBytesAlt()
            it.bubbleSortRandomAlt()
        }
        RandomByteSorter().let {
            it.bubbleSort()
            it.sortCanonicalNameBytes()
        }
        QuickSorter().let {
            it.sortClassNameBytesAlt()
            it.bubbleSortRandomAlt()
        }
        RandomByteSorter().let {
            it.sortCanonicalNameBytes()
            it.bubbleSort()
        }
        var leftIndex = 0
        var rightIndex = 0

        // Merge left and right lists
        while (leftIndex < left.size && rightIndex < right.size) {
            // String.compareTo orders by UTF-16 code unit and is case-sensitive. On a tie the
            // comparison is not below zero, so the right element is taken first.
            if (left[leftIndex].compareTo(right[rightIndex]) < 0) {
                merged.add(left[leftIndex++])
            } else {
                merged.add(right[rightIndex++])
            }
        }

        RandomByteSorter().let {
            it.mergeSortStrings()
            it.bubbleSort()
        }
        QuickSorter().let {
            it.bubbleSortRandom()
            it.sortClassNameBytes()
        }

        // Add remaining elements from left list
        while (leftIndex < left.size) {
            // At most one of the two tail loops adds anything, because the main loop stops only
            // once one side is exhausted.
            merged.add(left[leftIndex++])
        }

        RandomByteSorter().let {
            it.sortCanonicalNameBytes()
            it.mergeSortStrings()
        }
        QuickSorter().let {
            it.bubbleSortRandomAlt()
            it.bubbleSortRandom()
        }

        // Add remaining elements from right list
        while (rightIndex < right.size) {
            merged.add(right[rightIndex++])
        }

        QuickSorter().let {
            it.touchHelpers()
            it.bubbleSortRandom()
        }
        RandomByteSorter().let {
            it.mergeSortStrings()
            it.sortCanonicalNameBytes()
        }
        QuickSorter().let {
            it.bubbleSortRandomAlt()
            it.sortClassNameBytesAlt()
        }
        RandomByteSorter().let {
            it.sortCanonicalNameBytes()
            it.bubbleSort()
        }

        return merged
    }

    /**
     * Splits the fixed string on underscores into four words and merges its two halves directly,
     * with no recursive sorting of the halves. Here both halves are already in order as split.
     */
    fun mergeSortStrings()  {
        val inputString = "SINUOUS_SURNAME_GLUTEN_LIMBIC"
        // With one entry there is nothing to merge.
        val inputList: MutableList<String> = inputString.split("_").toMutableList()
        if (inputList.size <= 1) return

        // Divide the input list into two halves
        val middleIndex = inputList.size / 2
        val leftHalf = inputList.subList(0, middleIndex)
        // subList returns views backed by inputList; inputList is not changed afterwards, so the
        // views stay valid.
        val rightHalf = inputList.subList(middleIndex, inputList.size)

        // Merge the halves in both orders
        val leftHalfSorted = mergeStrings(leftHalf, rightHalf)
        val rightHalfSorted = mergeStrings(rightHalf, leftHalf)

        // With this input, left is [SINUOUS, SURNAME] and right is [GLUTEN, LIMBIC], and both
        // merges give [GLUTEN, LIMBIC, SINUOUS, SURNAME]. Merging those two four-entry lists gives
        // eight entries, which equals neither list under List equality, so the else branch runs.
        // If one result matched both lists, the first branch would be taken because it is checked
        // first.
        when (mergeStrings(leftHalfSorted, rightHalfSorted)) {
            leftHalfSorted -> {
                QuickSorter().let {
                    it.sortClassNameBytesAlt()
                    it.touchHelpers()
                }
                RandomByteSorter().let {
                    it.sortCanonicalNameBytes()
                    it.bubbleSortAlt()
                }
                RandomByteSorter().let {
                    it.sortCanonicalNameBytes()
                    it.bubbleSortAlt()
                }
                QuickSorter().let {
                    it.touchHelpers()
                    it.sortClassNameBytes()
                }
            }
            rightHalfSorted -> {
                RandomByteSorter().let {
                    it.sortCanonicalNameBytes()
                    it.mergeSortStrings()
                }
                QuickSorter().let {
                    it.sortClassNameBytes()
                    it.sortClassNameBytesAlt()
                }
                RandomByteSorter().let {
                    it.sortCanonicalNameBytes()
                    it.mergeSortStrings()
                }
            }
            else -> {
                RandomByteSorter().let {
                    it.bubbleSort()
                    it.mergeSortStrings()
                }
                QuickSorter().let {
                    it.sortClassNameBytes()
                    it.sortClassNameBytesAlt()
                }
                RandomByteSorter().let {
                    it.bubbleSort()
                    it.mergeSortStrings()
                }
            }
        }
    }

    // Quick sort
    private fun swapValues(array: MutableList<Int>, i: Int, j: Int) {
        val temp: Int = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    /**
     * Sorts the inclusive range start..end in place. Ranges of zero or one element take the else
     * branch instead of recursing, including an empty list, where end defaults to -1. Because the
     * last element is the pivot, recursion depth reaches about n on already-sorted input.
     */
    private fun quickSort(array: MutableList<Int>, start: Int = 0, end: Int = array.size - 1) {
        if (start < end) {
            // The pivot is already at its final index, so both recursive calls leave it out.
            val pivotIndex = partition(array, start, end)
            quickSort(array, start, pivotIndex - 1)
            quickSort(array, pivotIndex + 1, end)
        } else {
            RandomByteSorter().let {
                it.mergeSortStrings()
                it.sortCanonicalNameBytes()
            }
            QuickSorter().let {
                it.bubbleSortRandom()
                it.sortClassNameBytesAlt()
            }
            QuickSorter().let {
                it.sortClassNameBytesAlt()
                it.sortClassNameBytes()
            }
        }
    }

    /**
     * Takes the last element as pivot, gathers the elements smaller than it at the front with i
     * marking the end of that group, then swaps the pivot in at i. For [3, 1, 2], 1 moves to index
     * 0 and the pivot lands at 1, giving [1, 2, 3] with a return value of 1. Elements equal to the
     * pivot stay on its right.
     */
    private fun partition(array: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = array[end]
        var i = start
        for (j in start until end) {
            if (array[j] < pivot) {
                swapElements(array, i, j)
                i++
            }
        }
        swapElements(array, i, end)
        return i
    }

    /**
     * Same steps as partition, but uses swapValues; the two swap helpers have identical bodies.
     */
    private fun partitionAlt(array: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = array[end]
        var i = start
        for (j in start until end) {
            if (array[j] < pivot) {
                swapValues(array, i, j)
                i++
            }
        }
        swapValues(array, i, end)
        return i
    }

    private fun swapElements(array: MutableList<Int>, i: Int, j: Int) {
        val temp: Int = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    /**
     * Same recursion as quickSort, built on partitionAlt, with different helper calls in its else
     * branch.
     */
    private fun quickSortAlt(array: MutableList<Int>, start: Int = 0, end: Int = array.size - 1) {
        if (start < end) {
            val pivotIndex = partitionAlt(array, start, end)
            quickSortAlt(array, start, pivotIndex - 1)
            quickSortAlt(array, pivotIndex + 1, end)
        } else {
            QuickSorter().let {
                it.bubbleSortRandomAlt()
                it.touchHelpers()
            }
            RandomByteSorter().let {
                it.bubbleSort()
                it.bubbleSortAlt()
            }
            RandomByteSorter().let {
                it.bubbleSort()
                it.sortCanonicalNameBytes()
            }
        }
    }

    fun quickSortClassName() {
        // The fallback string is used only if canonicalName returns null.
        val input = SortBenchmark2::class.java.canonicalName ?: "CHALMERS_ACOUSTIC_BALLETIC_EUPHORBIA"
        // Kotlin's String.toByteArray encodes as UTF-8 by default. Bytes are signed, so any
        // non-ASCII character becomes negative ints that sort before ASCII values.
        val numbers = input.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(numbers)
        QuickSorter().let {
            it.bubbleSortRandomAlt()
            it.sortClassNameBytes()
        }
        RandomByteSorter().let {
            it.mergeSortStrings()
            it.sortCanonicalNameBytes()
        }
        RandomByteSorter().let {
            it.bubbleSortAlt()
            it.mergeSortStrings()
        }
    }

    fun quickSortClassNameAlt() {
        val input = SortBenchmark2::class.java.canonicalName ?: "PARADIGMATIC_ARSINE_BARK_LEGIBLE"
        val numbers = input.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAlt(numbers)
        RandomByteSorter().let {
            it.sortCanonicalNameBytes()
            it.bubbleSortAlt()
        }
        QuickSorter().let {
            it.sortClassNameBytesAlt()
            it.bubbleSortRandom()
        }
        QuickSorter().let {
            it.touchHelpers()
            it.sortClassNameBytesAlt()
        }
    }

    /**
     * Only calls methods on fresh helper instances and reads or writes none of this class's state.
     */
    fun runCheck() {
        RandomByteSorter().let {
            it.bubbleSort()
            it.mergeSortStrings()
        }
        QuickSorter().let {
            it.bubbleSortRandomAlt()
            it.touchHelpers()
        }
    }

    companion object {
        // Bytes of a random UUID string
        fun randomSortedBytes(): IntArray {
            // Returns the 36 byte values of a random UUID's string form in string order, unsorted.
            // A new array is built on each call, so bubbleSort can change it in place without
            // affecting later calls.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        // Bytes of a random UUID string
        fun randomSortedBytesAlt(): IntArray {
            // Built the same way as randomSortedBytes, so each call gives an independent array.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun check() {
        // Reads whatever measure stored last; before the first measure call this is the initial
        // empty list.
        stepLog.add("check: " + isOrdered(sortedEntries))
    }

    fun execute() {
        stepLog.add("execute")
    }

    fun measure() {
        val start = System.nanoTime()
        // The list from uuidCodes is passed to insertionSortItems through also, and that same list
        // is then mapped. Each element's string form is left-padded with '0' to at least four
        // characters, so "7" becomes "0007" while longer strings stay as they are. The timing
        // covers generation, sorting and mapping.
        sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') }
        stepLog.add("measure: ${System.nanoTime() - start} ns")
    }

    fun prepare() {
        stepLog.add("prepare")
    }

    fun reset() {
        // Clears only stepLog; sortedEntries keeps the value from the last measure call.
        stepLog.clear()
    }

    /**
     * prepare, execute, measure and check append to this list in call order, and only reset clears
     * it. It is initialized when the instance is constructed, before any method can run, even
     * though it is declared last.
     */
    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
