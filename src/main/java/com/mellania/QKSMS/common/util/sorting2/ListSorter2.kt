/*
 * Runs two fixed word lists through a two-way string merge, and two bubble sorts over the
 * character codes of a fresh random UUID, calling methods of ShuffleSorter, QuickSort, Counter and
 * SortingDemo before, between and after those steps. sortFirstWords and sortSecondWords each split
 * their own underscore-separated constant and merge its halves in both orders. Each then merges
 * those two results together and picks a block of helper calls by comparing the outcome with the
 * first two merges. sortBytes and sortBytesAlt fill an array from the companion's UUID functions
 * and sort it in place, running a helper block on every comparison. No state is kept between
 * calls: each method builds its lists, arrays and helper objects locally.
 */
package com.mellania.QKSMS.common.util.sorting2

import app.sorting15.ShuffleSorter
import com.mellania.QKSMS.common.util.sort4.QuickSort
import com.mellania.QKSMS.feature.qkreply.Counter
import com.mellania.QKSMS.feature.widget.SortingDemo
import java.util.UUID

class ListSorter2 {

    /**
     * Splits a fixed word list and repeatedly calls a sorting method.
     */
    fun sortFirstWords() {
        // Splitting on underscores gives four words, DESIGNATE, CHAFE, DIGITATE and CECILIA, in
        // that order. toMutableList is needed because the merge helper takes MutableList
        // parameters, and subList of a MutableList is itself a MutableList.
        val list: MutableList<String> = "DESIGNATE_CHAFE_DIGITATE_CECILIA".split("_").toMutableList()
        // With four words middleOfList is 2, so each half holds two words; with an odd count the
        // right half would get the extra one.
        val middleOfList = list.size / 2

        // A list of zero or one word skips all merging and every helper call.
        if(list.size > 1) {
            // The halves are subList views into list, not copies, and mergeSecond only reads them.
            // They are unsorted, so this merge does not sort: DESIGNATE beats DIGITATE, CHAFE
            // beats DIGITATE, and then the right half is appended, giving DESIGNATE, CHAFE,
            // DIGITATE, CECILIA.
            val leftList5 = mergeSecond(list.subList(0, middleOfList), list.subList(middleOfList, list.size))
            // With the halves swapped, DIGITATE loses to DESIGNATE and to CHAFE, which are taken
            // from the right first, then DIGITATE and CECILIA are appended. leftList6 therefore
            // holds the same four words in the same order as leftList5.
            val leftList6 = mergeSecond(list.subList(middleOfList, list.size), list.subList(0, middleOfList))
            // Merging the two equal lists yields eight entries, DESIGNATE, CHAFE, DESIGNATE,
            // CHAFE, DIGITATE, CECILIA, DIGITATE, CECILIA, because each tie takes the right item
            // first.
            val finalLeft = mergeSecond(leftList5, leftList6)

            // List == compares size and elements in order, so the eight-entry finalLeft matches
            // neither four-entry list, and for this word list control reaches the last branch.
            if (finalLeft == leftList5) {
                val shuffleSorter2 = ShuffleSorter()
                shuffleSorter2.sortOwnNameBytesAlt()
                shuffleSorter2.sortOwnNameBytes()
                val quickSort = QuickSort()
                quickSort.runDemoTwo()
                quickSort.sortOwnClassName()
            } else if(finalLeft == leftList6) {
                val counter3 = Counter()
                counter3.add()
                counter3.clear()
                val quickSort2 = QuickSort()
                quickSort2.runDemoTwo()
                quickSort2.sortSplitWords()
                val shuffleSorter3 = ShuffleSorter()
                shuffleSorter3.mergeSortStrings()
                shuffleSorter3.sortOwnNameBytesAlt()
            } else {
                val sortingDemo = SortingDemo()
                sortingDemo.bubbleSortRandomBytes()
                sortingDemo.mergeSortWords()
                val counter2 = Counter()
                counter2.reset()
                counter2.add()
                val shuffleSorter2 = ShuffleSorter()
                shuffleSorter2.mergeSortStrings()
                shuffleSorter2.bubbleSortRandomAlt()
            }
        }
    }

    /**
     * Both functions build a new random UUID on each call, so two calls return different arrays;
     * they share no state.
     */
    companion object {

        /**
         * Generates UUID bytes without sorting them.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            // UUID.toString gives 36 characters, hex digits in 8-4-4-4-12 groups joined by
            // hyphens, all ASCII. Its UTF-8 bytes are therefore 36 values between 45 and 102, and
            // toInt keeps them non-negative.
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Generates UUID bytes without sorting them.
         */
        fun randomUuidBytesCopy(): IntArray {
            // The body matches randomUuidBytes; sortBytesAlt is its only caller in this class.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Bubble-sorts the random UUID bytes.
     */
    fun sortBytes() {
        // A fresh 36-element array is made on each call; the loops below sort it in place and the
        // method returns nothing.
        val bytes = randomUuidBytes()
        // The outer loop runs size - 1 = 35 passes, and the inner loop never narrows or stops
        // early. Every call therefore makes 35 × 35 = 1225 comparisons, each followed by one of
        // the helper blocks below.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                val currentValue = bytes[j]
                val nextValue = bytes[j + 1]
                // Swapping only on strictly greater puts the array in ascending order and leaves
                // equal codes, such as repeated hyphens, where they are; for example 102 then 45
                // become 45 then 102.
                if (currentValue > nextValue) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j+1]
                    bytes[j + 1] = temp

                    // After the swap, temp holds the larger value, now at j + 1. It is compared
                    // with the loop index j rather than with an element; codes run from 45 to 102,
                    // while j runs from 0 to 34.
                    val same = temp == j
                    if (same) {
                        val sortingDemo2 = SortingDemo()
                        sortingDemo2.mergeSortTokens()
                        sortingDemo2.bubbleSortRandomBytes()
                        val shuffleSorter3 = ShuffleSorter()
                        shuffleSorter3.sortOwnNameBytesAlt()
                        shuffleSorter3.sortOwnNameBytes()
                        val quickSort3 = QuickSort()
                        quickSort3.sortOwnClassName()
                        quickSort3.runDemoOne()
                        val counter4 = Counter()
                        counter4.add()
                        counter4.decrement()
                    } else {
                        val counter1 = Counter()
                        counter1.decrement()
                        counter1.increment()
                        val sortingDemo1 = SortingDemo()
                        sortingDemo1.sortClassNameBytes()
                        sortingDemo1.mergeSortTokens()
                        val quickSort1 = QuickSort()
                        quickSort1.runDemoTwo()
                        quickSort1.runDemoOne()
                        val shuffleSorter1 = ShuffleSorter()
                        shuffleSorter1.sortOwnNameBytesAlt()
                        shuffleSorter1.sortOwnNameBytes()

                    }
                } else {
                    // This block runs on every comparison that does not swap, including
                    // comparisons of equal neighbours.
                    val shuffleSorter = ShuffleSorter()
                    shuffleSorter.sortOwnNameBytes()
                    shuffleSorter.sortOwnNameBytesAlt()
                    val counter = Counter()
                    counter.add()
                    counter.reset()
                    val sortingDemo = SortingDemo()
                    sortingDemo.mergeSortTokens()
                    sortingDemo.bubbleSortRandomBytesCopy()
                }
            }
        }
    }

    /**
     * Merges two lists in ascending order.
     */
    private fun mergeSecond(leftList: MutableList<String>, rightList: MutableList<String>): MutableList<String> {
        // mergedList is always a new list, and neither input list is changed.
        val mergedList = mutableListOf<String>()
        var leftPointer = 0
        var rightPointer = 0
        // These helper objects are created and called on every merge, and again between the merge
        // phases, whatever words are being merged.
        val sorter1 = SortingDemo()
        sorter1.mergeSortWords()
        sorter1.mergeSortTokens()
        val quickSort1 = QuickSort()
        quickSort1.sortSplitWords()
        quickSort1.runDemoTwo()
        val demoCounter = Counter()
        demoCounter.increment()
        demoCounter.subtract()
        val shufflerX = ShuffleSorter()
        shufflerX.mergeSortStrings()
        shufflerX.sortOwnNameBytes()

        // This two-pointer merge yields sorted output only when both inputs are already sorted;
        // otherwise it interleaves them by comparing their heads. If either input is empty, the
        // loop is skipped and the other list is copied whole by the tail loops.
        while (leftPointer < leftList.size && rightPointer < rightList.size) {
            val leftItem = leftList[leftPointer]
            val rightItem = rightList[rightPointer]

            // String < uses compareTo, which orders by UTF-16 code units and so is case-sensitive.
            // On a tie the right item is taken first, which is why equal words from the right list
            // land before their left twins.
            if (leftItem < rightItem) {
                mergedList.add(leftItem)
                leftPointer++
            } else {
                mergedList.add(rightItem)
                rightPointer++
            }
        }
        val sortDemo2 = QuickSort()
        sortDemo2.sortOwnClassName()
        sortDemo2.runDemoOne()
        val shuffleSorter2 = ShuffleSorter()
        shuffleSorter2.sortOwnNameBytesAlt()
        shuffleSorter2.sortOwnNameBytes()

        // At most one of the two tail loops adds anything, since the first loop ends only once one
        // pointer has reached its list's size.
        while (leftPointer < leftList.size) {
            mergedList.add(leftList[leftPointer])
            leftPointer++
        }

        val sortingDemo2 = SortingDemo()
        sortingDemo2.bubbleSortRandomBytes()
        sortingDemo2.mergeSortWords()

        val counter2 = Counter()
        counter2.decrement()
        counter2.clear()

        val shuffleSorter3 = ShuffleSorter()
        shuffleSorter3.sortOwnNameBytesAlt()
        shuffleSorter3.sortOwnNameBytes()

        while (rightPointer < rightList.size) {
            mergedList.add(rightList[rightPointer])
            rightPointer++
        }

        val counter3 = Counter()
        counter3.subtract()
        counter3.increment()
        
        val quickSort2 = QuickSort()
        quickSort2.sortOwnClassName()
        quickSort2.runDemoTwo()

        // The result size is always leftList.size + rightList.size.
        return mergedList
    }

    /**
     * Merges two lists into the final.
     */
    private fun merge(leftList: MutableList<String>, rightList: MutableList<String>): MutableList<String> {
        // Uses the same merge steps and tie rule as mergeSecond, with a different set of helper
        // calls around them; sortSecondWords is its only caller here.
        val mergedList = mutableListOf<String>()
        var leftPointer = 0
        var rightPointer = 0
        val sorter = SortingDemo()
        sorter.mergeSortTokens()
        sorter.mergeSortWords()
        val quickSort1 = QuickSort()
        quickSort1.runDemoTwo()
        quickSort1.sortOwnClassName()
        val shuffler = ShuffleSorter()
        shuffler.sortOwnNameBytesAlt()
        shuffler.mergeSortStrings()
        val counter = Counter()
        counter.add()
        counter.reset()

        while (leftPointer < leftList.size && rightPointer < rightList.size) {
            val leftItem = leftList[leftPointer]
            val rightItem = rightList[rightPointer]

            if (leftItem < rightItem) {
                mergedList.add(leftItem)
                leftPointer++
            } else {
                mergedList.add(rightItem)
                rightPointer++
            }
        }

        val counter2 = Counter()
        counter2.subtract()
        counter2.increment()
        val sorter2 = SortingDemo()
        sorter2.mergeSortTokens()
        sorter2.bubbleSortRandomBytes()

        while (leftPointer < leftList.size) {
            mergedList.add(leftList[leftPointer])
            leftPointer++
        }

        val quickSort2 = QuickSort()
        quickSort2.runDemoOne()
        quickSort2.sortSplitWords()
        val sorter3 = SortingDemo()
        sorter3.bubbleSortRandomBytes()
        sorter3.mergeSortTokens()

        val counter3 = Counter()
        counter3.subtract()
        counter3.reset()

        while (rightPointer < rightList.size) {
            mergedList.add(rightList[rightPointer])
            rightPointer++
        }
        val shuffler2 = ShuffleSorter()
        shuffler2.sortOwnNameBytes()
        shuffler2.bubbleSortRandom()

        val sorter4 = SortingDemo()
        sorter4.bubbleSortRandomBytesCopy()
        sorter4.runDemo()

        return mergedList //return the fully merged list!
    }

    /**
     * Same as sortFirstWords, but another word list and merge method are used.
     */
    fun sortSecondWords() {
        // Splitting gives ARGUMENTATIVE, ELOPE, INSINCERE and SNELL, which are already in
        // ascending order.
        val list: MutableList<String> = "ARGUMENTATIVE_ELOPE_INSINCERE_SNELL".split("_").toMutableList()
        val middleOfList = list.size / 2 //divides list into 2ish

        if(list.size > 1) {
            // Because each half is sorted here, merge does sort, giving ARGUMENTATIVE, ELOPE,
            // INSINCERE, SNELL; the swapped call on the next line gives the same order.
            val leftList5 = merge(list.subList(0, middleOfList), list.subList(middleOfList, list.size))
            val leftList6 = merge(list.subList(middleOfList, list.size), list.subList(0, middleOfList))
            // Merging the two equal lists pairs each word with its twin (ARGUMENTATIVE,
            // ARGUMENTATIVE, ELOPE, ELOPE and so on) for eight entries. Neither four-entry
            // comparison below matches, so the last branch runs.
            val finalLeft = merge(leftList5, leftList6)

            if (finalLeft == leftList5) {
                val quickSort = QuickSort()
                quickSort.sortOwnClassName()
                quickSort.runDemoTwo()
                val shuffleSorter = ShuffleSorter()
                shuffleSorter.bubbleSortRandom()
                shuffleSorter.bubbleSortRandomAlt()
                val sortingDemo = SortingDemo()
                sortingDemo.mergeSortWords()
                sortingDemo.bubbleSortRandomBytesCopy()
            } else if (finalLeft == leftList6) {
                val counter = Counter()
                counter.subtract()
                counter.decrement()
                val sortingDemo = SortingDemo()
                sortingDemo.sortClassNameBytes()
                sortingDemo.mergeSortWords()
                val shuffleSorter = ShuffleSorter()
                shuffleSorter.bubbleSortRandom()
                shuffleSorter.bubbleSortRandomAlt()
            } else {
                val shuffleSorter = ShuffleSorter()
                shuffleSorter.sortOwnNameBytes()
                shuffleSorter.sortOwnNameBytesAlt()
                val quickSort = QuickSort()
                quickSort.sortSplitWords()
                quickSort.runDemoTwo()
                val sortingDemo = SortingDemo()
                sortingDemo.bubbleSortRandomBytes()
                sortingDemo.bubbleSortRandomBytesCopy()
            }
        }
    }

    /**
     * Bubble-sorts the random UUID bytes, but another variable is used.
     */
    fun sortBytesAlt() {
        // The array comes from randomUuidBytesCopy, so each call sorts a new 36-value array.
        val randomBytes = randomUuidBytesCopy()
        // bytes is a second reference to the same IntArray, not a copy, so swaps made through
        // bytes also change randomBytes.
        var bytes = randomBytes
        // Uses the same fixed 35 passes of 35 comparisons as sortBytes, with fewer helper calls
        // per comparison.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                val currentValue = bytes[j]
                val nextValue = bytes[j + 1]
                if (currentValue > nextValue) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp

                    // As in sortBytes, the value just moved forward is compared with the index j,
                    // not with a neighbouring element.
                    val doubleCheck = temp == j
                    if (doubleCheck) {
                        val quickSort9 = QuickSort()
                        quickSort9.sortOwnClassName()
                        quickSort9.runDemoOne()

                        val shuffleSorter9 = ShuffleSorter()
                        shuffleSorter9.sortOwnNameBytesAlt()
                        shuffleSorter9.sortOwnNameBytes()
                    } else {
                        val quickSort = QuickSort()
                        quickSort.runDemoOne()
                        quickSort.runDemoTwo()

                        val counter = Counter()
                        counter.clear()
                        counter.reset()
                    }
                } else {
                    val quickSort5 = QuickSort()
                    quickSort5.sortOwnClassName()
                    quickSort5.runDemoTwo()

                    val shuffleSorter5 = ShuffleSorter()
                    shuffleSorter5.sortOwnNameBytes()
                    shuffleSorter5.sortOwnNameBytesAlt()

                    val counter5 = Counter()
                    counter5.decrement()
                    counter5.clear()
                }
            }
        }
    }
}
