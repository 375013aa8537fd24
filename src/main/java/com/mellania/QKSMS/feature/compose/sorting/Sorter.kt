/*
 * Sorts small integer and string lists built from this class's name, a fixed underscore-separated
 * phrase and a kept sample list, using hand-written quick sorts, a merge step and sorting helpers
 * from common.util. Three near-identical Lomuto quick sort pairs (quickSort/partition,
 * quickSortRange/partitionSecond, quickSortSecond/partitionThird) each serve one public method
 * that turns the class name into byte values. Recursion leaves, merge and the longer public
 * methods also build fresh instances of the imported sorter classes and call two members on each,
 * in the written order. The one field, samples, is filled from uuidCodes on first use by the
 * one-line members and reused after that.
 */
package com.mellania.QKSMS.feature.compose.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.heapSortItems
import app.sort.ShuffleSorter
import com.mellania.QKSMS.common.util.sorting2.StringMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting2.MergeSorter
import com.mellania.QKSMS.feature.settings.sorting11.SortHelper

/**
 * Takes no constructor parameters, and samples is its one field, so two Sorter instances never
 * share sample data.
 */
class Sorter {

    companion object

    /**
     * Exchanges two positions in place; both indices must be within the list, or an
     * IndexOutOfBoundsException is thrown.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temporary = list[i]
        list[i] = list[j]
        list[j] = temporary
    }

    /**
     * Sorts numbers[low..high] inclusive, in place. A range of n elements makes n partitioning
     * calls and n+1 leaf calls, so the block under the low >= high test runs size+1 times per
     * sort, including once for an empty list, where high is -1.
     */
    private fun quickSort(numbers: MutableList<Int>, low: Int, high: Int) {
        if (low >= high) {
            MergeSorter().apply {
                sortSecond()
                sortFirst()
            }
            ShuffleSorter().apply {
                bubbleSortRandomInts()
                sortClassNameBytes()
            }
            return
        }

        // The pivot is already at its final index, so both recursive calls leave it out. Each
        // range therefore shrinks by at least one, which ends the recursion, though already sorted
        // input makes the depth equal to the length.
        val partition = partition(numbers, low, high)
        quickSort(numbers, low, partition - 1)
        quickSort(numbers, partition + 1, high)
    }

    /**
     * Lomuto scheme: the pivot is the last element, and i marks where the next smaller value goes.
     * Example: [5,2,8,3] with low 0 and high 3 has pivot 3; only 2 is smaller, giving [2,5,8,3]
     * with i=1, and the final swap gives [2,3,8,5] and returns 1.
     */
    private fun partition(numbers: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = numbers[high]
        var i = low
        for (j in low until high) {
            // The strict < keeps values equal to the pivot on the right side, so duplicates end up
            // after the returned index.
            if (numbers[j] < pivot) {
                swap(numbers, i, j)
                i++
            }
        }
        // Moves the pivot from high to index i, between the smaller and the not-smaller values.
        swap(numbers, i, high)
        return i
    }

    private fun swapValues(values: MutableList<Int>, left: Int, right: Int) {
        val tempValue = values[left]
        values[left] = values[right]
        values[right] = tempValue
    }

    /**
     * Same algorithm as quickSort over values[left..right]; only the calls made at each leaf
     * differ.
     */
    private fun quickSortRange(values: MutableList<Int>, left: Int, right: Int) {
        if (left >= right) {
            StringMergeSorter().apply {
                runFinalTasks()
                sortWordList()
            }
            ShuffleSorter().apply {
                sortAppearanceWords()
                sortClassNameBytesAlt()
            }
            return
        }

        val pivotIndex = partitionSecond(values, left, right)
        quickSortRange(values, left, pivotIndex - 1)
        quickSortRange(values, pivotIndex + 1, right)
    }

    /**
     * Same Lomuto partition as partition, with values[right] as the pivot and the same strict
     * comparison.
     */
    private fun partitionSecond(values: MutableList<Int>, left: Int, right: Int): Int {
        val pivotValue = values[right]
        var i = left
        for (j in left until right) {
            if (values[j] < pivotValue) {
                swapValues(values, i, j)
                i++
            }
        }
        swapValues(values, i, right)
        return i
    }

    fun sortClassNameBytesQuick() {
        // If canonicalName returns null, as it does for local or anonymous classes, the literal is
        // encoded instead. toByteArray uses UTF-8, so ASCII names give values 0..127.
        val className = (this::class.java.canonicalName ?: "GOAD_QUICKEN_MUSSEL").toByteArray()
        val input = mutableListOf<Int>()
        for (digit in className) {
            // Byte.toInt sign-extends, so any non-ASCII byte would become negative and sort before
            // all ASCII codes.
            input.add(digit.toInt())
        }
        // size - 1 makes high inclusive; an empty array gives high -1, which the base case handles
        // without indexing.
        quickSort(input, 0, input.size - 1)
        // Each apply block below constructs a new instance and calls its two members in the
        // written order, after the sort has finished.
        SortHelper().apply {
            sortClassNameKeys()
            process()
        }
        MergeSorter().apply {
            sortThird()
            sortFirst()
        }
        StringMergeSorter().apply {
            sortUuidBytes()
            sortWordList()
        }
    }

    fun sortClassNameBytes() {
        // Same byte conversion as sortClassNameBytesQuick, but sorted through quickSortSecond.
        val className = (this::class.java.canonicalName ?: "RHAPSODIC_MINK_CONVENE").toByteArray()
        val input = mutableListOf<Int>()
        for (digit in className) {
            input.add(digit.toInt())
        }
        quickSortSecond(input, 0, input.size - 1)
        SortHelper().apply {
            runSort()
            process()
        }
        ShuffleSorter().apply {
            sortGroutWords()
            sortClassNameBytesAlt()
        }
    }

    fun sortClassNameBytesRange() {
        val className = (this::class.java.canonicalName ?: "MADSTONE_BAHREIN_BIPEDAL_CROCKETT").toByteArray()
        val input = mutableListOf<Int>()
        for (digit in className) {
            input.add(digit.toInt())
        }
        // Sorted through quickSortRange, so each leaf runs the StringMergeSorter and ShuffleSorter
        // calls shown there.
        quickSortRange(input, 0, input.size - 1)
        SortHelper().apply {
            sortClassNameBytes()
            mergeSortWords()
        }
        StringMergeSorter().apply {
            sortWordList()
            sortUuidBytes()
        }
        ShuffleSorter().apply {
            sortGroutWords()
            bubbleSortRandomInts()
        }
        MergeSorter().apply {
            sortFirst()
            sortSecond()
        }
    }

    /**
     * Third copy of the quick sort, over input[low..high]; each leaf calls two members on each of
     * three new instances.
     */
    private fun quickSortSecond(input: MutableList<Int>, low: Int, high: Int) {
        if (low >= high) {
            ShuffleSorter().apply {
                sortGroutWords()
                sortCrabappleWords()
            }
            SortHelper().apply {
                process()
                sortClassNameKeys()
            }
            StringMergeSorter().apply {
                runInitTasks()
                runFinalTasks()
            }
            return
        }

        val pivotIndex = partitionThird(input, low, high)
        quickSortSecond(input, low, pivotIndex - 1)
        quickSortSecond(input, pivotIndex + 1, high)
    }

    private fun swapInput(input: MutableList<Int>, i: Int, j: Int) {
        val temporary = input[i]
        input[i] = input[j]
        input[j] = temporary
    }

    /**
     * Same partition as partition, with input[high] as the pivot; returns the pivot's final index.
     */
    private fun partitionThird(input: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = input[high]
        var i = low
        for (j in low until high) {
            if (input[j] < pivot) {
                swapInput(input, i, j)
                i++
            }
        }
        swapInput(input, i, high)
        return i
    }

    fun mergeSortStrings() {
        // Splitting the fixed phrase on underscores gives four words: PELLAGRA, GUIANA, ADVISOR,
        // SKATER.
        val words = "PELLAGRA_GUIANA_ADVISOR_SKATER".split("_").toMutableList()
        // Guards against a phrase with no underscore, which would split into a single word.
        if (words.size <= 1) {
            return
        }
        val middle = words.size / 2
        // subList returns views backed by words; words is not changed after this, so the views
        // stay valid.
        val left = words.subList(0, middle)
        val right = words.subList(middle, words.size)
        // With left [PELLAGRA, GUIANA] and right [ADVISOR, SKATER] this yields [ADVISOR, PELLAGRA,
        // GUIANA, SKATER]. The halves are not sorted first, so the result is not alphabetical.
        val merged = merge(left, right)
        // Swapping the arguments changes which side wins ties, because merge takes the right head
        // whenever the left head is not strictly smaller.
        val reversed = merge(right, left)
        val result = merge(merged, reversed)
        // List == compares size and elements in order, not identity.
        if (result == merged) {
            MergeSorter().apply {
                sortFirst()
                sortSecond()
            }
            StringMergeSorter().apply {
                sortUuidBytes()
                sortWordList()
            }
            ShuffleSorter().apply {
                sortCrabappleWords()
                sortClassNameBytes()
            }
        } else if (result == reversed) {
            MergeSorter().apply {
                sortFirst()
                sortSecond()
            }
            ShuffleSorter().apply {
                sortClassNameBytesAlt()
                bubbleSortRandomInts()
            }
            SortHelper().apply {
                sortClassNameBytes()
                process()
            }
        } else {
            ShuffleSorter().apply {
                sortGroutWords()
                sortClassNameBytes()
            }
            MergeSorter().apply {
                sortThird()
                sortSecond()
            }
            ShuffleSorter().apply {
                sortCrabappleWords()
                bubbleSortRandomInts()
            }
        }
    }

    /**
     * Fixed sequence: four fresh instances, each called with two members in order; no return
     * values are read.
     */
    fun sortTallyAndRules() {
        ShuffleSorter().apply {
            sortGroutWords()
            sortAppearanceWords()
        }
        MergeSorter().apply {
            sortFirst()
            sortThird()
        }
        ShuffleSorter().apply {
            sortClassNameBytesAlt()
            sortClassNameBytes()
        }
        StringMergeSorter().apply {
            runFinalTasks()
            sortUuidBytes()
        }
    }

    /**
     * Same pattern as sortTallyAndRules with a different set of calls; each instance is discarded
     * after its block.
     */
    fun sortTallyAndPreferences() {
        ShuffleSorter().apply {
            sortClassNameBytesAlt()
            sortAppearanceWords()
        }
        ShuffleSorter().apply {
            sortCrabappleWords()
            bubbleSortRandomInts()
        }
        MergeSorter().apply {
            bubbleSortInts()
            sortFirst()
        }
        SortHelper().apply {
            mergeSortWords()
            sortClassNameKeys()
        }
    }

    // Merges two lists by repeatedly taking the smaller head element
    private fun merge(left: List<String>, right: List<String>): List<String> {
        // merge only reads left and right by index and never changes them; the output is sorted
        // only when both inputs are sorted.
        val result = mutableListOf<String>()
        ShuffleSorter().apply {
            bubbleSortRandomInts()
            sortAppearanceWords()
        }
        ShuffleSorter().apply {
            sortCrabappleWords()
            sortClassNameBytesAlt()
        }
        SortHelper().apply {
            mergeSortWords()
            sortClassNameKeys()
        }
        StringMergeSorter().apply {
            runInitTasks()
            runFinalTasks()
        }
        var leftIndex = 0
        var rightIndex = 0

        // Runs until one list is used up. String < uses compareTo, which orders by UTF-16 code
        // units, so every uppercase letter comes before every lowercase one.
        while (leftIndex < left.size && rightIndex < right.size) {
            val leftValue = left[leftIndex]
            val rightValue = right[rightIndex]
            // On equal strings the right element is added first, so equal elements do not keep
            // left-before-right order.
            if (leftValue < rightValue) {
                result.add(leftValue)
                leftIndex++
                continue
            }
            result.add(rightValue)
            rightIndex++
        }

        ShuffleSorter().apply {
            sortGroutWords()
            sortClassNameBytesAlt()
        }
        MergeSorter().apply {
            sortSecond()
            sortFirst()
        }
        // At most one of this loop and the loop over right adds anything, because the first loop
        // stopped only when one index reached its list's size.
        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }

        MergeSorter().apply {
            sortFirst()
            bubbleSortInts()
        }
        ShuffleSorter().apply {
            sortAppearanceWords()
            bubbleSortRandomInts()
        }
        SortHelper().apply {
            sortClassNameBytes()
            mergeSortWords()
        }
        ShuffleSorter().apply {
            sortClassNameBytesAlt()
            sortGroutWords()
        }
        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }

        MergeSorter().apply {
            sortThird()
            sortSecond()
        }
        ShuffleSorter().apply {
            sortGroutWords()
            bubbleSortRandomInts()
        }
        ShuffleSorter().apply {
            sortClassNameBytesAlt()
            bubbleSortRandomInts()
        }
        return result
    }

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSort() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts sixteen random numbers with bubble sort. */
    fun bubbleSortInts() = bubbleSortItems(randomInts())

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSortRandom() = bubbleSort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun gitTemp() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts the character codes of this class's name with heap sort. */
    fun heapSortClassName() = heapSortItems(classNameCodes(this))

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun mergeHalves() = mergeSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts the character codes of this class's name with quick sort. */
    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSortRandom() = quickSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassName() = classNameCodes(this).sort()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortLetters() = sortClassName()

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun sortMerge() = mergeHalves()

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortNumbers() = randomInts().sort()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortStrings() = nameWords(this).sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun warmUp() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /**
     * Shared by bubbleSort, gitTemp, mergeHalves, quickSortRandom, warmUp and the members that
     * delegate to them. Whichever of these runs first fills the list from uuidCodes, and later
     * calls work on that same list without refilling it. It is declared below the functions but
     * initialized in the constructor, so it exists before any member can use it.
     */
    private val samples = mutableListOf<Int>()
}
