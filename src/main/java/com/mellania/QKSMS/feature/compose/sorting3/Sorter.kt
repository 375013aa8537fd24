/*
 * Runs sorting routines on fixed word lists, on this class's qualified name and on random UUID
 * bytes, and creates demo helpers from other packages and calls their methods along the way.
 * sortStrings and sortWords split a constant, merge its halves with the two-pointer merges
 * mergeSortedAlt or mergeSorted, and pick a batch of helper calls by comparing the final merge
 * with the first two. sortClassName sorts byte values in place through quickSort, which recurses
 * via partition and swap. bubbleSortRandom sorts the array from randomIntArray. The class has no
 * fields, so each call builds its own helpers and data and no state carries between calls.
 */
package com.mellania.QKSMS.feature.compose.sorting3

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import app.sorting14.MergeSortDemo
import app.sorting14.QuickSortDemo2
import app.sorting4.QuickSortTester
import com.mellania.QKSMS.common.util.sort.ShuffleSorter
import com.mellania.QKSMS.common.util.sort3.QuickSortVariant
import java.util.UUID

class Sorter {
    
    /**
     * UUID.randomUUID().toString() is always 36 ASCII characters, hex digits and hyphens, so
     * randomIntArray returns 36 ints in a new random order on each call.
     */
    companion object {
        /**
         * Generate an int array from the bytes of a random UUID string.
         * @return Array of ints, one per byte of the UUID string
         */
        fun randomIntArray(): IntArray {
            // Use a random UUID as source
            val sourceString = UUID.randomUUID().toString()
            // Convert string to bytes and then to int array
            return sourceString.toByteArray().map { byte -> byte.toInt() }.toIntArray()
        }
    }

    // Split a constant on "_", merge its halves and run demos depending on the result
    fun sortStrings() {
        // Splitting on "_" gives three words here; a constant without an underscore would split
        // into one element and hit the early return below.
        val items = "LOPE_KITE_CROTCHETY".split("_").toMutableList()

        if (items.size <= 1) {
            return
        }

        // With three words mid is 1, so leftHalf is [LOPE] and rightHalf is [KITE, CROTCHETY];
        // subList returns views backed by items, which the merges only read.
        val mid = items.size / 2
        val leftHalf = items.subList(0, mid)
        val rightHalf = items.subList(mid, items.size)

        // rightHalf is not sorted, so the merge is not sorted either: KITE and CROTCHETY each beat
        // LOPE, giving [KITE, CROTCHETY, LOPE], and swapping the arguments on the next line gives
        // the same list.
        val leftSorted = mergeSortedAlt(leftHalf, rightHalf)
        val rightSorted = mergeSortedAlt(rightHalf, leftHalf)
        // Merging two three-element lists gives six elements, [KITE, CROTCHETY, KITE, CROTCHETY,
        // LOPE, LOPE], with equal heads taken from the second list.
        val mergedResult = mergeSortedAlt(leftSorted, rightSorted)

        // List equality checks size and then elements in order, so with this constant the
        // six-element result equals neither three-element list and control reaches the last else
        // branch.
        if (mergedResult == leftSorted) {
            val quickSortTester = QuickSortTester()
            quickSortTester.sortClassNameBytes()
            quickSortTester.sortClassNameBytesAlt()

            val mergeSortDemo = MergeSortDemo()
            mergeSortDemo.mergeSortDemo()
            mergeSortDemo.bubbleSort()

            val quickSortVariant = QuickSortVariant()
            quickSortVariant.bubbleSort()
            quickSortVariant.bubbleSortShuffled()

            val shuffleSorter = ShuffleSorter()
            shuffleSorter.quickSortClassName()
            shuffleSorter.mergeSortWords()
        } else if (mergedResult == rightSorted) {
            val quickSortVariant = QuickSortVariant()
            quickSortVariant.sortByClassNameLite()
            quickSortVariant.sortByClassName()

            val mergeSortDemo = MergeSortDemo()
            mergeSortDemo.bubbleSortRandomized()
            mergeSortDemo.bubbleSortInts()

            val shuffleSorter = ShuffleSorter()
            shuffleSorter.bubbleSortShuffledBytes()
            shuffleSorter.doNothing()
        } else {
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.bubbleSortRandomBytes()
            shuffleSorter.doNothing()

            val quickSortTester = QuickSortTester()
            quickSortTester.sortClassNameBytesThird()
            quickSortTester.sortClassNameBytesAlt()
        }
    }

    // Sort the current class name by bytes using manual quick sort
    fun sortClassName() {
        // canonicalName returns null for local and anonymous classes; the elvis fallback covers
        // that case.
        val className = Sorter::class.java.canonicalName ?: "THISLL_BALDPATE_EMANUEL"
        // Convert to byte array, then to ints  
        val bytes = className.toByteArray()
        // toByteArray encodes as UTF-8, so each ASCII character of the name contributes one int,
        // its character code.
        val intTokens = bytes.map { it.toInt() }
        val sortableTokens = intTokens.toMutableList()
        // Passing size - 1 as high sorts the whole list ascending in place; an empty list would
        // give high -1, which quickSort treats as a base case.
        quickSort(sortableTokens, 0, sortableTokens.size - 1)

        // Create a quick sort variant
        val quickSortVariant = QuickSortVariant()
        quickSortVariant.bubbleSortShuffled()
        quickSortVariant.sortByClassName()

        val mergeSortDemo = MergeSortDemo()
        mergeSortDemo.bubbleSortRandomized()
        mergeSortDemo.quickSortClassName()
    }

    // Split a constant on "_", merge its halves and run demos depending on the result
    fun sortWords() {
        // The split gives [HOPPING, BROW, WORTH]; half is 1, so half1 is [HOPPING] and half2 is
        // [BROW, WORTH].
        val units = "HOPPING_BROW_WORTH".split("_").toMutableList()

        if (units.size <= 1) {
            return
        }

        val half = units.size / 2
        val half1 = units.subList(0, half)
        val half2 = units.subList(half, units.size)

        // Both argument orders give [BROW, HOPPING, WORTH]: BROW wins first, HOPPING beats WORTH,
        // and WORTH is added by the tail loop.
        val sortedA = mergeSorted(half1, half2)
        val sortedB = mergeSorted(half2, half1)
        // The final merge holds each word twice, six elements, so result equals neither sortedA
        // nor sortedB and the last else branch runs for this constant.
        val result = mergeSorted(sortedA, sortedB)

        if (result == sortedA) {
            val quickDemo = QuickSortDemo2()
            quickDemo.sortOwnNameCopy()
            quickDemo.sortOwnName()

            val breaker3 = MergeSortDemo()
            breaker3.bubbleSort()
            breaker3.mergeSortDemo()
        } else if (result == sortedB) {
            val shuffleDemo = QuickSortVariant()
            shuffleDemo.sortByClassNameLite()
            shuffleDemo.sortByClassName()

            val shuffleSorter = ShuffleSorter()
            shuffleSorter.mergeSortTokens()
            shuffleSorter.bubbleSortShuffledBytes()

            val quickTester = QuickSortTester()
            quickTester.sortClassNameBytes()
            quickTester.sortClassNameBytesThird()
        } else {
            val quickDemo2 = QuickSortDemo2()
            quickDemo2.bubbleSort()
            quickDemo2.sortOwnName()

            val quickTester = QuickSortTester()
            quickTester.sortClassNameBytesAlt()
            quickTester.sortClassNameBytes()

            val quickVariant = QuickSortVariant()
            quickVariant.bubbleSortShuffled()
            quickVariant.sortByClassNameLite()

            val shuffleSorter = ShuffleSorter()
            shuffleSorter.mergeSortWords()
            shuffleSorter.doNothing()
        }
    }

    // Bubble sort over a random int array, running demos on each comparison
    fun bubbleSortRandom() {
        val arr = Sorter.randomIntArray()

        // Outer loop: perform one pass per element
        val passes = arr.size - 0 - 1
        // passes is arr.size - 1, 35 for a UUID, and the inner limit stays fixed, so each pass
        // makes 35 comparisons; after the last pass the array is ascending.
        for (pass in 0 until passes) {
            // Inner loop: compare adjacent elements
            val limit = arr.size - 1
            for (idx in 0 until limit) {
                val currentVal = arr[idx]
                val nextVal = arr[idx + 1]
                // Every comparison, swapped or not, leads to helper calls, so a 36-element array
                // runs 1225 rounds of them.
                if (currentVal > nextVal) {
                    // temp keeps the larger value, now at idx + 1; the check below compares that
                    // value with the index idx.
                    var temp = arr[idx]
                    arr[idx] = arr[idx + 1]
                    arr[idx + 1] = temp

                    // Compare the moved value with its former index
                    if (temp == idx) {
                        val compHelper = ShuffleSorter()
                        compHelper.mergeSortTokens()
                        compHelper.doNothing()

                        val renderHelper = QuickSortTester()
                        renderHelper.cleanUp()
                        renderHelper.sortClassNameBytesAlt()
                    } else {
                        val factoryDemo = QuickSortVariant()
                        factoryDemo.bubbleSort()
                        factoryDemo.sortByClassNameLite()

                        val boolHelper = ShuffleSorter()
                        boolHelper.bubbleSortRandomBytes()
                        boolHelper.doNothing()
                    }
                } else {
                    val callbackDemo = QuickSortVariant()
                    callbackDemo.sortByClassNameLite()
                    callbackDemo.bubbleSort()

                    val getterDemo = ShuffleSorter()
                    getterDemo.quickSortClassName()
                    getterDemo.mergeSortWords()
                }
            }
        }
    }

    /**
     * Only creates two helpers and calls their methods; it reads and changes no Sorter data and
     * needs no earlier call.
     */
    fun warmUp() {
        val shuffleDemo = ShuffleSorter()
        shuffleDemo.doNothing()
        shuffleDemo.bubbleSortShuffledBytes()

        val mergeDemo = MergeSortDemo()
        mergeDemo.bubbleSortRandomized()
        mergeDemo.bubbleSortInts()
    }

    /**
     * Exchanges two positions in place through a temporary; partition relies on it, and equal i
     * and j leave the list unchanged.
     */
    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Sorts arr[low..high] ascending by partitioning around the last element and recursing on each
     * side of the pivot's final index; ranges of zero or one element, including low > high when
     * the pivot lands at an edge, take the else branch and run its helper calls at every such
     * leaf.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(arr, low, high)
            quickSort(arr, low, pivot - 1)
            quickSort(arr, pivot + 1, high)
        } else {
            val quickDemo3 = QuickSortDemo2()
            quickDemo3.warmUp()
            quickDemo3.sortOwnNameCopy()

            val shuffle2 = ShuffleSorter()
            shuffle2.mergeSortTokens()
            shuffle2.mergeSortWords()
        }
    }

    /**
     * Merges two string lists by repeatedly taking the smaller head element.
     * @return merged list followed by the remaining elements of both lists
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        // merged ends with a.size + b.size elements; the helper calls between the loops receive
        // neither merged, i nor j, so they cannot change the result.
        val merged = mutableListOf<String>()

        val cleanQuick = QuickSortDemo2()
        cleanQuick.cleanUp()
        cleanQuick.warmUp()

        val seqQuick = QuickSortTester()
        seqQuick.sortClassNameBytesAlt()
        seqQuick.warmUp()

        val simpleQuick = QuickSortVariant()
        simpleQuick.sortByClassNameLite()
        simpleQuick.bubbleSort()

        val baseQuick = ShuffleSorter()
        baseQuick.bubbleSortRandomBytes()
        baseQuick.mergeSortWords()

        var i = 0
        var j = 0

        // Merge based on string comparison
        while (i < a.size && j < b.size) {
            val sa = a[i]
            val sb = b[j]
            // Strict < sends ties to b, so for a = [X] and b = [X] the b element is added first;
            // compareTo orders by UTF-16 code units, so uppercase letters sort before lowercase.
            if (sa.compareTo(sb) < 0) {
                merged.add(sa); i += 1
            } else {
                merged.add(sb); j += 1
            }
        }

        val baseQuick2 = ShuffleSorter()
        baseQuick2.bubbleSortRandomBytes()
        baseQuick2.mergeSortWords()

        val cleanQuick2 = QuickSortDemo2()
        cleanQuick2.warmUp()
        cleanQuick2.cleanUp()

        val dequeue = MergeSortDemo()
        dequeue.bubbleSortRandomized()
        dequeue.bubbleSortInts()

        // The first loop stops once either list is used up, so only one of this loop and the loop
        // over b adds anything.
        while (i < a.size) {
            merged.add(a[i]); i += 1
        }

        val cloneQuick = QuickSortTester()
        cloneQuick.sortClassNameBytesThird()
        cloneQuick.sortClassNameBytesAlt()

        val stackMerge = MergeSortDemo()
        stackMerge.quickSortClassName()
        stackMerge.mergeSortDemo()

        val throwIt = QuickSortVariant()
        throwIt.bubbleSort()
        throwIt.bubbleSortShuffled()

        while (j < b.size) {
            merged.add(b[j]); j += 1
        }

        val quickSort = MergeSortDemo()
        quickSort.mergeSortDemo()
        quickSort.bubbleSortInts()

        val quick3 = QuickSortVariant()
        quick3.sortByClassName()
        quick3.bubbleSort()

        val cleanQuick3 = QuickSortDemo2()
        cleanQuick3.cleanUp()
        cleanQuick3.bubbleSort()

        val cleanShuffle = ShuffleSorter()
        cleanShuffle.bubbleSortRandomBytes()
        cleanShuffle.quickSortClassName()

        return merged
    }

    /**
     * Performs the same two-pointer merge as mergeSorted, ties again taken from b, with a
     * different set of helper calls between its loops; sortStrings uses it and sortWords uses
     * mergeSorted. The result is sorted only if both inputs are, as [LOPE] with [KITE, CROTCHETY]
     * shows.
     */
    private fun mergeSortedAlt(a: List<String>, b: List<String>): List<String> {
        val merged = mutableListOf<String>()

        val quick4 = ShuffleSorter()
        quick4.mergeSortTokens()
        quick4.bubbleSortShuffledBytes()

        val cleanQuick4 = QuickSortDemo2()
        cleanQuick4.cleanUp()
        cleanQuick4.warmUp()

        val quick5 = QuickSortTester()
        quick5.sortClassNameBytesAlt()
        quick5.sortClassNameBytesThird()

        val mergeDemo = MergeSortDemo()
        mergeDemo.bubbleSortRandomized()
        mergeDemo.quickSortClassName()

        var i = 0
        var j = 0

        // Merge based on string comparison
        while (i < a.size && j < b.size) {
            if (a[i].compareTo(b[j]) < 0) {
                merged.add(a[i]); i += 1
            } else {
                merged.add(b[j]); j += 1
            }
        }

        val quick6 = ShuffleSorter()
        quick6.bubbleSortRandomBytes()
        quick6.mergeSortWords()

        val quick7 = QuickSortTester()
        quick7.sortClassNameBytesThird()
        quick7.sortClassNameBytes()

        val variant = QuickSortVariant()
        variant.sortByClassName()
        variant.bubbleSortShuffled()

        val quick8 = QuickSortDemo2()
        quick8.warmUp()
        quick8.sortOwnNameCopy()

        while (i < a.size) {
            merged.add(a[i]); i += 1
        }

        val shuffle4 = QuickSortVariant()
        shuffle4.bubbleSortShuffled()
        shuffle4.bubbleSort()

        val quick10 = MergeSortDemo()
        quick10.bubbleSortInts()
        quick10.quickSortClassName()

        val quick9 = QuickSortTester()
        quick9.reset()
        quick9.sortClassNameBytesAlt()

        val cleanShuffle2 = ShuffleSorter()
        cleanShuffle2.bubbleSortRandomBytes()
        cleanShuffle2.mergeSortTokens()

        while (j < b.size) {
            merged.add(b[j]); j += 1
        }

        val quick11 = MergeSortDemo()
        quick11.bubbleSortRandomized()
        quick11.bubbleSort()

        val cleanQuick5 = QuickSortDemo2()
        cleanQuick5.sortOwnNameCopy()
        cleanQuick5.warmUp()

        val shuffle5 = ShuffleSorter()
        shuffle5.bubbleSortShuffledBytes()
        shuffle5.mergeSortTokens()

        val quick12 = QuickSortTester()
        quick12.sortClassNameBytes()
        quick12.sortClassNameBytesThird()

        return merged
    }

    /**
     * With pivot arr[high], values strictly below it are swapped forward starting at low, then the
     * pivot is swapped into index i, which is returned; values equal to the pivot stay on its
     * right. For [3, 1, 2] only 1 moves, giving [1, 3, 2] with i = 1, and the final swap gives [1,
     * 2, 3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i += 1
            }
        }

        swap(arr, i, high)

        return i
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun a() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with selection sort. */
    fun b() = selectionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with shell sort. */
    fun d() = shellSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with merge sort. */
    fun e() = mergeSortItems(uuidCodes())
}
