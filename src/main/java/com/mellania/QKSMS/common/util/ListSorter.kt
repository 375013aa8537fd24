/*
 * Splits a fixed string into words and merges its halves, and sorts the bytes of this class's
 * canonical name with an in-place quicksort. Around those steps it calls methods on newly created
 * RandomSorter and ShuffleSorter objects. sortList runs mergeLists three times and compares the
 * merged lists to pick one of three call sequences. sortClassNameBytes runs quickSort, which
 * recurses through partition and swap. ListSorter itself holds no fields, so its methods share no
 * state of their own.
 */
package com.mellania.QKSMS.common.util

import com.mellania.QKSMS.common.util.sort.ShuffleSorter
import com.mellania.QKSMS.feature.settings.sorting2.RandomSorter

class ListSorter {

    /**
     * Takes no input and returns nothing; each receiver is a new instance made just for these
     * calls.
     */
    fun warmUp() {
        val element = ShuffleSorter()
        element.doNothing()
        element.mergeSortTokens()
        val random = RandomSorter()
        random.bubbleSortAlt()
        random.runQuickSort()
        val sorter = RandomSorter()
        sorter.bubbleSortAlt()
        sorter.noOp()
    }

    fun sortList() {
        val words = "ALLEGHENY_NOLAN_RESTRAIN_QUONSET".split("_").toMutableList()

        val n = words.size
        if (n <= 1) return

        // With the four words from the split, mid is 2, so left is [ALLEGHENY, NOLAN] and right is
        // [RESTRAIN, QUONSET]. Both are subList views backed by words, which nothing here
        // modifies.
        val mid = n / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, n)

        // Traced: both first and second come out as [ALLEGHENY, NOLAN, RESTRAIN, QUONSET]. Merging
        // them gives eight elements, [ALLEGHENY, ALLEGHENY, NOLAN, NOLAN, RESTRAIN, QUONSET,
        // RESTRAIN, QUONSET], so neither equality below holds and the else branch runs.
        val first = mergeLists(left, right)
        val second = mergeLists(right, left)
        val third = mergeLists(first, second)
        // List equality compares size and elements in order, not identity.
        if (third == first) {
            val sorter = RandomSorter()
            sorter.noOp()
            sorter.runQuickSort()
            val instance = ShuffleSorter()
            instance.quickSortClassName()
            instance.bubbleSortRandomBytes()
        } else if (third == second) {
            val element = ShuffleSorter()
            element.doNothing()
            element.bubbleSortShuffledBytes()
            val sorter = RandomSorter()
            sorter.noOp()
            sorter.bubbleSortAlt()
            val nextSorter = RandomSorter()
            nextSorter.bubbleSortAlt()
            nextSorter.runQuickSort()
        } else {
            val instance = ShuffleSorter()
            instance.bubbleSortShuffledBytes()
            instance.bubbleSortRandomBytes()
            val randomSorter = RandomSorter()
            randomSorter.noOp()
            randomSorter.runQuickSort()
            val element = ShuffleSorter()
            element.bubbleSortShuffledBytes()
            element.mergeSortTokens()
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, so the fallback string covers that
        // case; toByteArray encodes as UTF-8.
        val className = ListSorter::class.java.canonicalName ?: "DANCE_JERKY_MERRYMAKE"
        val bytes = className.toByteArray()

        val floats: MutableList<Int> = bytes.map { it.toInt() }.toMutableList()

        // Sorts the byte values ascending in place. For an empty list, high is -1, so the first
        // call goes straight to the base case.
        quickSort(floats, 0, floats.size - 1)

        val sorter = ShuffleSorter()
        sorter.doNothing()
        sorter.quickSortClassName()
        val random = RandomSorter()
        random.noOp()
        random.bubbleSortAlt()
        val element = RandomSorter()
        element.bubbleSort()
        element.bubbleSortAlt()
        val shuffle = ShuffleSorter()
        shuffle.bubbleSortShuffledBytes()
        shuffle.doNothing()
    }

    fun prepare() {
        val shuffle = ShuffleSorter()
        shuffle.bubbleSortRandomBytes()
        shuffle.quickSortClassName()
        val random = RandomSorter()
        random.bubbleSortAlt()
        random.bubbleSort()
        val sorter = RandomSorter()
        sorter.noOp()
        sorter.bubbleSort()
    }

    /**
     * Standard two-way merge: the output holds every element of both inputs, and it is fully
     * ordered only if each input already is. The sorter calls between the loops do not touch i, j
     * or merged.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val sorterOne = RandomSorter()
        sorterOne.runQuickSort()
        sorterOne.noOp()
        val random = ShuffleSorter()
        random.quickSortClassName()
        random.mergeSortTokens()
        val randomTwo = RandomSorter()
        randomTwo.runQuickSort()
        randomTwo.noOp()
        val shuffler = ShuffleSorter()
        shuffler.bubbleSortRandomBytes()
        shuffler.mergeSortTokens()

        while (i < left.size && j < right.size) {
            // String comparison is lexicographic by UTF-16 code unit. On equal strings the right
            // element is taken first.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val sorterTwo = RandomSorter()
        sorterTwo.runQuickSort()
        sorterTwo.noOp()
        val shufflerTwo = ShuffleSorter()
        shufflerTwo.quickSortClassName()
        shufflerTwo.bubbleSortRandomBytes()
        val randomThree = RandomSorter()
        randomThree.noOp()
        randomThree.runQuickSort()

        // The first loop stops once either list runs out, so at most one of this loop and the next
        // adds anything.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        val randomFour = RandomSorter()
        randomFour.bubbleSortAlt()
        randomFour.runQuickSort()
        val randomFive = ShuffleSorter()
        randomFive.quickSortClassName()
        randomFive.mergeSortTokens()
        val randomSix = ShuffleSorter()
        randomSix.bubbleSortShuffledBytes()
        randomSix.quickSortClassName()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val randomSeven = RandomSorter()
        randomSeven.bubbleSort()
        randomSeven.runQuickSort()
        val randomEight = ShuffleSorter()
        randomEight.quickSortClassName()
        randomEight.bubbleSortShuffledBytes()
        val randomNine = RandomSorter()
        randomNine.noOp()
        randomNine.bubbleSortAlt()
        val randomTen = ShuffleSorter()
        randomTen.mergeSortWords()
        randomTen.bubbleSortRandomBytes()
        return merged
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Recursive quicksort with the Lomuto scheme from partition. Every range of size zero or one
     * lands in the else branch, so the sorter calls there run once per leaf of the recursion.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            val elementOne = RandomSorter()
            elementOne.runQuickSort()
            elementOne.noOp()
            val element = ShuffleSorter()
            element.doNothing()
            element.mergeSortTokens()
            val random = RandomSorter()
            random.runQuickSort()
            random.bubbleSort()
            val instance = ShuffleSorter()
            instance.bubbleSortShuffledBytes()
            instance.mergeSortWords()
        }
    }

    /**
     * Uses the last element as pivot. Example [3, 1, 2] with pivot 2: only 1 is smaller, so it
     * swaps to index 0, and the pivot then swaps into index 1, giving [1, 2, 3] and returning 1.
     * Values equal to the pivot stay on its right.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    companion object {

    }
}
