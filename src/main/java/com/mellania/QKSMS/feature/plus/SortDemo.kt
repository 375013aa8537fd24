/*
 * Runs bubble sort, merge and quicksort routines over data built inside each method: the character
 * codes of a random UUID string, words split from fixed underscore-joined literals, and the byte
 * values of this class's canonical name. The class keeps no fields, so no state carries from one
 * call to the next. Each public method builds its input, sorts it in place or merges it into new
 * lists, and returns nothing. Around these steps the methods create RandomSorter, QuickSorter3,
 * BubbleSortDemo and RandomSortHelper instances and call their no-argument methods, and the set of
 * calls depends on which branch a comparison takes. The three quicksort variants share one
 * partition scheme and differ only in the calls made at their base case.
 */
package com.mellania.QKSMS.feature.plus

import java.util.UUID

class SortDemo {

    /**
     * Sorts the 36 character codes of a fresh UUID string into ascending order by bubble sort. It
     * makes 35 passes of 35 adjacent comparisons each, with no early exit and no shrinking inner
     * bound, so 1225 comparisons run whatever the input. Every comparison leads into one of three
     * helper-call blocks, so the number of helper calls follows the comparison count, not the swap
     * count.
     */
    fun bubbleSort() {
        val customIntArray = randomIntArray()

        for (i in 0 until customIntArray.size - 1) {
            for (j in 0 until customIntArray.size - 1) {
                // Strict greater-than leaves equal neighbours in place, so repeated hex digits are
                // never swapped. After pass i, the largest i+1 values sit at the end of the array.
                if (customIntArray[j] > customIntArray[j + 1]) {
                    val tmp = customIntArray[j]
                    customIntArray[j] = customIntArray[j + 1]
                    customIntArray[j + 1] = tmp

                    // After the swap, tmp holds the larger code of the pair, and j is a position
                    // from 0 to 34. UUID text gives code 45 for '-', 48 to 57 for digits and 97 to
                    // 102 for a to f, so this branch runs only when such a code equals the index.
                    if (tmp == j) {
                        val rsa = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
                        rsa.sortClassNameAlt()
                        rsa.bubbleSortAlt()
                        val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
                        qs3.bubbleSortRandom()
                        qs3.sortCanonicalName()
                        val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
                        bsd.sortUuidBytesC()
                        bsd.runSequence()
                        val rsh = com.mellania.QKSMS.common.RandomSortHelper()
                        rsh.runBubbleSortBytes()
                        rsh.runMergeSort()
                    } else {
                        val rsh = com.mellania.QKSMS.common.RandomSortHelper()
                        rsh.refreshHelpers()
                        rsh.runBubbleSortBytes()
                        val rsa = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
                        rsa.sortClassNameAlt()
                        rsa.mergeSortStrings()
                        val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
                        bsd.sortUuidBytesB()
                        bsd.sortUuidBytesC()
                    }
                }
                else {
                    // Reached when the pair is already in order, which includes equal neighbours.
                    val rsa = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
                    rsa.bubbleSortAlt()
                    rsa.bubbleSort()
                    val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
                    bsd.sortUuidBytesB()
                    bsd.sortUuidBytesA()
                    val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
                    qs3.sortStringListAlt()
                    qs3.runSortDemo()
                }
            }
        }
    }

    /**
     * Splits a fixed four-word list into halves, merges the halves in both argument orders, then
     * merges those two results. It picks a helper-call block by comparing the final list with each
     * partial list. Trace: left [CONSIST, PATHOGENESIS] and right [DOVEKIE, SKYROCKET] both merge
     * to [CONSIST, DOVEKIE, PATHOGENESIS, SKYROCKET]. Merging that list with itself gives eight
     * elements, with every word twice.
     */
    fun mergeSortSplitAlt() {
        val customIntArray = "CONSIST_PATHOGENESIS_DOVEKIE_SKYROCKET".split("_").toMutableList()

        val size = customIntArray.size
        // A list of zero or one element has nothing to split. The literal above splits into four
        // words, so this guard does not return here.
        if (size <= 1) {
            return
        }

        val mid = size / 2
        // subList returns views backed by the source list. These views stay valid because nothing
        // changes the source afterwards.
        val leftHalf = customIntArray.subList(0, mid)
        val rightHalf = customIntArray.subList(mid, size)

        val mrL1 = mergeSorted(leftHalf, rightHalf)
        val mrL1B = mergeSorted(rightHalf, leftHalf)
        val mr1 = mergeSorted(mrL1, mrL1B)
        // List == compares size, then elements in order. With the eight-element result against
        // four-element lists, neither this test nor the next one matches, so the final else block
        // runs.
        if (mr1 == mrL1) {
            val rsa = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
            rsa.bubbleSortAlt()
            rsa.mergeSortStrings()
            val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
            bsd.runSequence()
            bsd.sortUuidBytesA()
            val rsh = com.mellania.QKSMS.common.RandomSortHelper()
            rsh.refreshHelpers()
            rsh.runMergeSort()
            val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
            qs3.sortStringListAlt()
            qs3.runSortDemo()
        }
        else if (mr1 == mrL1B) {
            val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
            bsd.sortUuidBytesB()
            bsd.runSequence()
            val rsh = com.mellania.QKSMS.common.RandomSortHelper()
            rsh.refreshHelpers()
            rsh.runBubbleSortBytesAlt()
            val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
            qs3.sortStringList()
            qs3.bubbleSortRandom()
        }
        else {
            val rsh = com.mellania.QKSMS.common.RandomSortHelper()
            rsh.runBubbleSortBytes()
            rsh.refreshHelpers()
            val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
            bsd.sortUuidBytesA()
            bsd.runSequence()
        }
    }

    /**
     * Uses the same split-and-merge pattern over three words, through mergeSortedLists. Size 3
     * gives mid 1, so left is [SPARKLE] and right is [WIVE, PROTOPHYTA]. The right half is not
     * ascending, so WIVE stays ahead of PROTOPHYTA, and both merge orders give [SPARKLE, WIVE,
     * PROTOPHYTA].
     */
    fun mergeSortSplit() {
        val customIntArray = "SPARKLE_WIVE_PROTOPHYTA".split("_").toMutableList()

        val size = customIntArray.size
        if (size <= 1) {
            return
        }

        val mid = size / 2
        val leftHalf = customIntArray.subList(0, mid)
        val rightHalf = customIntArray.subList(mid, size)

        val mrL1 = mergeSortedLists(leftHalf, rightHalf)
        val mrL2 = mergeSortedLists(rightHalf, leftHalf)
        val mrL3 = mergeSortedLists(mrL1, mrL2)

        // Merging the two three-element results yields six elements. So for this literal, this
        // comparison and the next one are false, and the else block runs.
        if (mrL3 == mrL1) {
            val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
            bsd.sortUuidBytesB()
            bsd.sortUuidBytesA()
            val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
            qs3.sortStringList()
            qs3.sortCanonicalName()
        }
        else if (mrL3 == mrL2) {
            val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
            qs3.sortStringList()
            qs3.sortStringListAlt()
            val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
            bsd.sortUuidBytesB()
            bsd.sortUuidBytesC()
            val rsh = com.mellania.QKSMS.common.RandomSortHelper()
            rsh.refreshHelpers()
            rsh.runBubbleSortBytesAlt()
        }
        else {
            val rsa = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
            rsa.sortClassNameBytes()
            rsa.bubbleSortAlt()
            val rsh = com.mellania.QKSMS.common.RandomSortHelper()
            rsh.runBubbleSortBytes()
            rsh.runBubbleSortBytesAlt()
            val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
            qs3.sortStringListAlt()
            qs3.bubbleSortRandom()
        }
    }

    /**
     * Merges two lists into a new list using two indices that only move forward. The output is
     * ascending by String.compareTo only when both inputs are. The result size is always the sum
     * of the input sizes, and an empty input is handled by the tail loops alone. The helper calls
     * between phases take no arguments, so they cannot reach the lists or the indices.
     */
    private fun mergeSortedLists(leftList: List<String>, rightList: List<String>): List<String> {
        val mergedList = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
        qs3.bubbleSortRandom()
        qs3.sortCanonicalName()
        val rs = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
        rs.sortClassNameQuick()
        rs.sortClassNameBytes()
        val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
        bsd.runSequence()
        bsd.sortUuidBytesC()
        val rsh = com.mellania.QKSMS.common.RandomSortHelper()
        rsh.runBubbleSortBytes()
        rsh.runBubbleSortBytesAlt()

        // Runs until one input is used up. After that, at most one of the two tail loops adds
        // anything.
        while (leftIndex < leftList.size && rightIndex < rightList.size) {
            val leftElement = leftList[leftIndex]
            val rightElement = rightList[rightIndex]

            // compareTo orders strings lexicographically by UTF-16 code unit, so uppercase letters
            // sort before lowercase ones. On a tie the strict less-than sends the right element
            // out first.
            if (leftElement.compareTo(rightElement) < 0) {
                mergedList.add(leftElement)
                leftIndex++
            }
            else {
                mergedList.add(rightElement)
                rightIndex++
            }
        }

        val rsh2 = com.mellania.QKSMS.common.RandomSortHelper()
        rsh2.runBubbleSortBytesAlt()
        rsh2.refreshBackupHelpers()
        val rs2 = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
        rs2.bubbleSortAlt()
        rs2.mergeSortStrings()
        val bsd2 = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
        bsd2.runSequence()
        bsd2.sortUuidBytesC()

        // Copies the rest of the left list without comparing it again. The result stays ordered
        // only if that list was ascending.
        while (leftIndex < leftList.size) {
            mergedList.add(leftList[leftIndex])
            leftIndex++
        }

        val qs3_2 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
        qs3_2.sortCanonicalName()
        qs3_2.sortStringListAlt()
        val rsh3 = com.mellania.QKSMS.common.RandomSortHelper()
        rsh3.runMergeSort()
        rsh3.refreshBackupHelpers()
        val bsd3 = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
        bsd3.sortUuidBytesB()
        bsd3.sortUuidBytesC()
        val rs3 = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
        rs3.mergeSortStrings()
        rs3.sortClassNameBytes()

        // Copies whatever remains of the right list. This adds nothing if the main loop already
        // used it up.
        while (rightIndex < rightList.size) {
            mergedList.add(rightList[rightIndex])
            rightIndex++
        }

        val qs3_3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
        qs3_3.bubbleSortRandom()
        qs3_3.sortStringListAlt()
        val rs4 = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
        rs4.mergeSortStrings()
        rs4.sortClassNameAlt()

        return mergedList
    }

    /**
     * Uses the same merge algorithm, tie rule and size rule as mergeSortedLists, with a different
     * set of helper calls around each phase. mergeSortSplitAlt merges through this method.
     */
    private fun mergeSorted(leftList: List<String>, rightList: List<String>): List<String> {
        val mergedList = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        val s1 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
        s1.sortStringList()
        s1.runSortDemo()
        val s2 = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
        s2.sortUuidBytesA()
        s2.sortUuidBytesC()
        val s3 = com.mellania.QKSMS.common.RandomSortHelper()
        s3.runMergeSort()
        s3.refreshHelpers()
        val s4 = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
        s4.sortClassNameQuick()
        s4.mergeSortStrings()

        while (leftIndex < leftList.size && rightIndex < rightList.size) {
            val leftElement = leftList[leftIndex]
            val rightElement = rightList[rightIndex]

            if (leftElement.compareTo(rightElement) < 0) {
                mergedList.add(leftElement)
                leftIndex++
            } else {
                mergedList.add(rightElement)
                rightIndex++
            }
        }

        val s5 = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
        s5.sortUuidBytesC()
        s5.runSequence()
        val s6 = com.mellania.QKSMS.common.RandomSortHelper()
        s6.runBubbleSortBytes()
        s6.refreshBackupHelpers()
        val s7 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
        s7.sortCanonicalName()
        s7.sortStringList()
        val s8 = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
        s8.mergeSortStrings()
        s8.sortClassNameBytes()

        while (leftIndex < leftList.size) {
            mergedList.add(leftList[leftIndex])
            leftIndex++
        }

        val s9 = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
        s9.runSequence()
        s9.sortUuidBytesC()
        val s10 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
        s10.runSortDemo()
        s10.sortStringList()
        val s11 = com.mellania.QKSMS.common.RandomSortHelper()
        s11.refreshHelpers()
        s11.runBubbleSortBytesAlt()
        val s12 = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
        s12.sortClassNameBytes()
        s12.sortClassNameAlt()

        while (rightIndex < rightList.size) {
            mergedList.add(rightList[rightIndex])
            rightIndex++
        }

        val s13 = com.mellania.QKSMS.common.RandomSortHelper()
        s13.runBubbleSortBytes()
        s13.runBubbleSortBytesAlt()
        val s14 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
        s14.sortStringListAlt()
        s14.sortStringList()

        return mergedList
    }

    /**
     * Sorts list[low..high] in place, with both bounds inclusive. A range with low >= high needs
     * no work; this means a single element or an empty range, such as (pi+1, pi) when the pivot
     * lands last. The helper block runs there, once more often than partition is called. Recursion
     * depth reaches the range length when every pivot lands at an end, for example on already
     * sorted input.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            // pi is the pivot's final index. Both recursive ranges leave it out because it is
            // already in place.
            val pi = partition(list, low, high)

            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
            bsd.sortUuidBytesC()
            bsd.sortUuidBytesA()
            val rsh = com.mellania.QKSMS.common.RandomSortHelper()
            rsh.refreshHelpers()
            rsh.runBubbleSortBytesAlt()
            val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
            qs3.runSortDemo()
            qs3.sortStringListAlt()
        }
    }

    /**
     * Lomuto partition with the last element as pivot; i marks the end of the strictly smaller
     * prefix. Example on [3, 1, 2] with low 0 and high 2: the pivot is 2 and 3 is skipped. Then 1
     * is swapped to index 0, giving [1, 3, 2], and i becomes 1. The final swap gives [1, 2, 3] and
     * returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }

        // Puts the pivot between the two parts. Everything left of i is smaller than it, and
        // everything from i+1 to high is equal or larger.
        swap(list, i, high)

        return i
    }

    /**
     * When no larger element has been seen yet, i equals j, and swapping an index with itself
     * leaves the list unchanged.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Quicksorts the byte values of this class's canonical name with quickSortThird, then runs a
     * fixed sequence of helper calls.
     */
    fun sortClassNameQuickOne() {
        // canonicalName is null for local and anonymous classes. For this top-level class it is
        // "com.mellania.QKSMS.feature.plus.SortDemo", which is 36 characters.
        val originClassName = SortDemo::class.java.canonicalName ?: "SHIRLEY_CORSET_OWLET"
        // The canonical name is the package plus the class name, 40 ASCII characters. toByteArray
        // encodes it in UTF-8, giving 40 values. toMutableList gives the in-place sort a list it
        // can change.
        val randomClassNameIntArray = originClassName.toByteArray().map(Byte::toInt).toIntArray().toMutableList()

        // high is size - 1 because the bounds are inclusive. An empty list would pass -1 and go
        // straight to the base case.
        quickSortThird(randomClassNameIntArray, 0, randomClassNameIntArray.size - 1)

        val rsa = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
        rsa.bubbleSort()
        rsa.sortClassNameAlt()
        val rsh = com.mellania.QKSMS.common.RandomSortHelper()
        rsh.runMergeSort()
        rsh.runBubbleSortBytesAlt()
        val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
        qs3.sortStringListAlt()
        qs3.bubbleSortRandom()
        val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
        bsd.runSequence()
        bsd.sortUuidBytesB()
    }

    /**
     * Takes the same input as sortClassNameQuickOne and sorts it with quickSort, followed by a
     * shorter helper sequence.
     */
    fun sortClassNameQuickTwo() {
        val originClassName = SortDemo::class.java.canonicalName ?: "POSTULATE_PERCH_CALCULI"
        val randomClassNameIntArray = originClassName.toByteArray().map(Byte::toInt).toIntArray().toMutableList()

        quickSort(randomClassNameIntArray, 0, randomClassNameIntArray.size - 1)

        val rsa = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
        rsa.sortClassNameAlt()
        rsa.bubbleSortAlt()
        val rsh = com.mellania.QKSMS.common.RandomSortHelper()
        rsh.runMergeSort()
        rsh.runBubbleSortBytesAlt()
    }

    /**
     * Takes the same class-name bytes and sorts them with quickSortSecond, then runs its own
     * helper sequence.
     */
    fun sortClassNameQuickThree() {
        val originClassName = SortDemo::class.java.canonicalName ?: "MACAQUE_PARKLIKE_MYSTERY_CONTINUA"
        val randomClassNameIntArray = originClassName.toByteArray().map(Byte::toInt).toIntArray().toMutableList()

        quickSortSecond(randomClassNameIntArray, 0, randomClassNameIntArray.size - 1)
        val rsa = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
        rsa.bubbleSort()
        rsa.mergeSortStrings()
        val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
        qs3.bubbleSortRandom()
        qs3.sortCanonicalName()
        val rsh = com.mellania.QKSMS.common.RandomSortHelper()
        rsh.refreshBackupHelpers()
        rsh.runMergeSort()
    }

    /**
     * Uses the same inclusive-bounds recursion as quickSort, paired with partitionThird. Only the
     * calls at the base case differ.
     */
    private fun quickSortThird(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionThird(list, low, high)

            quickSortThird(list, low, pi - 1)
            quickSortThird(list, pi + 1, high)
        }
        else {
            val rs = com.mellania.QKSMS.feature.plus.sort.RandomSorter()
            rs.mergeSortStrings()
            rs.sortClassNameAlt()
            val rsh = com.mellania.QKSMS.common.RandomSortHelper()
            rsh.runBubbleSortBytes()
            rsh.runBubbleSortBytesAlt()
        }
    }

    /**
     * Uses the same scheme as partition. The last element is the pivot, strictly smaller values
     * move left, and the pivot's final index is returned.
     */
    private fun partitionThird(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swapThird(list, i, j)
                i++
            }
        }

        swapThird(list, i, high)

        return i
    }

    private fun swapThird(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Uses the same recursion as quickSort with partitionSecond. Its base case runs a longer
     * helper sequence.
     */
    private fun quickSortSecond(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionSecond(list, low, high)

            quickSortSecond(list, low, pi - 1)
            quickSortSecond(list, pi + 1, high)
        }
        else {
            val rsh = com.mellania.QKSMS.common.RandomSortHelper()
            rsh.runBubbleSortBytesAlt()
            rsh.runMergeSort()
            val qs3 = com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3()
            qs3.runSortDemo()
            qs3.sortCanonicalName()
            val bsd = com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo()
            bsd.runSequence()
            bsd.sortUuidBytesB()
        }
    }

    /**
     * Uses the same last-element pivot and strict less-than test as partition. Values equal to the
     * pivot end up to its right.
     */
    private fun partitionSecond(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swapSecond(list, i, j)
                i++
            }
        }

        swapSecond(list, i, high)
        return i
    }

    private fun swapSecond(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    companion object {
        /**
         * Each call draws a new random UUID, so the array differs from call to call. UUID text is
         * always 36 characters in 8-4-4-4-12 form, made of hyphens and lowercase hex digits, so
         * the array holds 36 codes.
         */
        fun randomIntArray(): IntArray = UUID.randomUUID().toString().toByteArray().map(Byte::toInt).toIntArray()
    }
}
