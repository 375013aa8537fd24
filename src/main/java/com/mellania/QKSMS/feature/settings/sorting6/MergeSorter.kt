/*
 * Runs hand-written sorts over fixed or generated data. A Lomuto-partition quicksort sorts the
 * UTF-8 bytes of the class's canonical name. Three recursive merge sorts sort words split from
 * fixed underscore-joined strings. A bubble sort sorts the character codes of a random UUID
 * string. Each public entry point builds its data in local variables, sorts it and returns
 * nothing, and the class has no fields, so calls may come in any order. Around the sort steps and
 * inside the merge helpers, fresh instances of RandomSorter2, QuickSorter, SortDemo, Counter and
 * SortNetwork are created and two of their methods are called per block; the branch taken decides
 * which block runs.
 */
package com.mellania.QKSMS.feature.settings.sorting6

import java.util.UUID

/**
 * Holds no fields, so every instance behaves the same and a new one can be created freely for each
 * call.
 */
class MergeSorter {

    /**
     * Sorts list in place, ascending, between the inclusive indices low and high. The defaults
     * cover the whole list; for an empty list high is -1, so the call goes straight to the else
     * branch. Each partition fixes one element at its final index and recurses on both sides, so
     * an already sorted list of n elements nests about n calls deep.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // low < high means the range holds at least two elements; a single element (low == high)
        // or an empty range left beside a pivot at an edge (low > high) falls through to else.
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // Runs once for every empty or one-element range the recursion reaches, including both
            // sides of each pivot, so sorting one list triggers these four blocks many times, not
            // once.
            app.sort2.RandomSorter2().run {
                sortRandomIntsB()
                sortRandomIntsC()
            }

            com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
                runChecks()
                sortWords()
            }

            com.mellania.QKSMS.feature.qkreply.Counter().run {
                step1()
                step4()
            }

            com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
                sortSecondList()
                sortFirstList()
            }
        }
    }

    /**
     * Turns the class's canonical name into a list of byte values and quick-sorts that list, then
     * calls methods on four other classes; the sorted list is neither returned nor stored.
     */
    fun sortCanonicalName() {
        // canonicalName is null for local and anonymous classes; the fallback keeps the byte list
        // non-empty in that case.
        val className = this.javaClass.canonicalName ?: "HORSEWOMEN_GERUND_PREDISPOSITION"
        val classBytes = className.toByteArray(Charsets.UTF_8)
        // Each UTF-8 byte becomes an Int; for an ASCII-only name every value lies in 0..127, so
        // the sign extension of Byte.toInt does not change the order.
        val byteIntList = classBytes.map { it.toInt() }.toMutableList()

        // One partition step as an example: for [3, 1, 2] the pivot is 2 and only 1 is smaller.
        // The 1 moves to index 0 and the pivot is swapped to index 1, giving [1, 2, 3].
        quickSort(byteIntList)

        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
            sortWords()
            runDrills()
        }

        app.sort2.RandomSorter2().run {
            sortRandomIntsD()
            sortRandomIntsB()
        }

        com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
            sortRandomOrder()
            sortFirstList()
        }

        com.mellania.QKSMS.feature.qkreply.Counter().run {
            step6()
            step1()
        }
    }

    /**
     * Sorts nothing itself; it only calls two methods on each of three freshly created helper
     * objects, in the order shown.
     */
    fun sortDemo() {
        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
            sortClassName()
            runDrills()
        }

        app.sort2.RandomSorter2().run {
            sortCanonicalNameBytes()
            sortRandomIntsC()
        }

        com.mellania.QKSMS.feature.qkreply.Counter().run {
            step4()
            step5()
        }
    }

    /**
     * Merge-sorts the words of a fixed string through a local recursive function and
     * mergeSortedLists; the sorted list is computed but not returned.
     */
    fun mergeSortStrings() {
        val input = "THEREBY_SUPPING_WILSON"
        // Splitting on underscores gives [THEREBY, SUPPING, WILSON], which is divided into
        // [THEREBY] and [SUPPING, WILSON]. The right pair merges unchanged, and the final merge
        // gives [SUPPING, THEREBY, WILSON] because S < T < W.
        val list = input.split("_").toMutableList()

        // Returns a new list when given two or more elements; for zero or one element it returns
        // the same list object it was given.
        fun mergeSort(sublist: MutableList<String>): List<String> {
            val n = sublist.size
            if (n <= 1) return sublist

            // With n >= 2, mid is at least 1 and below n, so both halves are non-empty; for n = 3
            // the left half gets one element and the right half two.
            val mid = n / 2
            // toMutableList copies each half out of the subList view, so the halves stay valid
            // whatever happens to sublist afterwards.
            val left = sublist.subList(0, mid).toMutableList()
            val right = sublist.subList(mid, n).toMutableList()

            val step1 = mergeSort(left)
            val step2 = mergeSort(right)
            // step3 holds every element of step1 and step2 in ascending order, and the when below
            // picks its helper calls by comparing step3 with each half.
            val step3 = mergeSortedLists(step1, step2)

            // when compares with List equals, element by element and in order, not by identity.
            when (step3) {
                step1 -> {
                    com.mellania.QKSMS.feature.compose.SortDemo().run {
                        bubbleSort()
                        sortClassName()
                    }

                    com.mellania.QKSMS.feature.qkreply.Counter().run {
                        step6()
                        step5()
                    }

                    com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
                        runChecks()
                        sortClassName()
                    }

                    app.sort2.RandomSorter2().run {
                        sortRandomIntsB()
                        sortCanonicalNameBytes()
                    }
                }

                step2 -> {
                    com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
                        sortRandomOrder()
                        sortSecondList()
                    }

                    com.mellania.QKSMS.feature.compose.SortDemo().run {
                        sortClassName()
                        bubbleSort()
                    }

                    com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
                        runChecks()
                        sortWords()
                    }

                    app.sort2.RandomSorter2().run {
                        sortRandomIntsD()
                        sortRandomIntsC()
                    }
                }

                else -> {
                    app.sort2.RandomSorter2().run {
                        sortCanonicalNameBytes()
                        sortRandomIntsD()
                    }

                    com.mellania.QKSMS.feature.qkreply.Counter().run {
                        step5()
                        step6()
                    }

                    com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
                        sortWords()
                        sortClassName()
                    }

                    com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
                        sortSecondList()
                        sortThirdList()
                    }
                }
            }

            return step3
        }

        mergeSort(list)
    }

    /**
     * Same merge sort as mergeSortStrings, but it merges through mergeSortedListsAlt and runs
     * different helper calls in each branch.
     */
    fun mergeSortStringsAlt() {
        val input = "BEAT_CRUDE_HURWITZ_INTERFERE"
        // The string splits into four words, so mid is 2 at the top; the recursion merges two
        // pairs before one final four-element merge.
        val list = input.split("_").toMutableList()

        fun mergeSortAlt(sublist: MutableList<String>): List<String> {
            val n = sublist.size
            if (n <= 1) return sublist

            val mid = n / 2
            val left = sublist.subList(0, mid).toMutableList()
            val right = sublist.subList(mid, n).toMutableList()

            val step1 = mergeSortAlt(left)
            val step2 = mergeSortAlt(right)
            val step3 = mergeSortedListsAlt(step1, step2)

            when (step3) {
                step1 -> {
                    com.mellania.QKSMS.feature.qkreply.Counter().run {
                        step6()
                        step1()
                    }

                    com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
                        sortSecondList()
                        sortFirstList()
                    }

                    app.sort2.RandomSorter2().run {
                        mergeSortStrings()
                        sortRandomIntsC()
                    }

                    com.mellania.QKSMS.feature.compose.SortDemo().run {
                        sortClassName()
                        sortLetters()
                    }
                }

                step2 -> {
                    com.mellania.QKSMS.feature.qkreply.Counter().run {
                        step3()
                        step4()
                    }

                    com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
                        sortSecondList()
                        sortThirdList()
                    }
                }

                else -> {
                    com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
                        sortThirdList()
                        sortRandomOrder()
                    }

                    com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
                        runDrills()
                        sortClassName()
                    }
                }
            }

            return step3
        }

        mergeSortAlt(list)
    }

    /**
     * Bubble-sorts the character codes of a new random UUID string; every comparison, swap or not,
     * is followed by one of three groups of helper calls.
     */
    fun bubbleSort() {
        // Each call gets a fresh 36-element array, so the values differ per run while the number
        // of comparisons stays fixed.
        val arr = uuidBytes()
        val n = arr.size

        // Basic bubble sort logic
        for (i in 0 until n - 1) {
            // Both loops always run the full n - 1 steps, with no early exit and no shrinking
            // bound. A 36-element array therefore gets 35 × 35 = 1225 comparisons, each followed
            // by helper calls.
            for (j in 0 until n - 1) {
                // The strict > leaves equal neighbours in place, so repeated characters are never
                // swapped with each other.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // After the swap, temp holds the larger value, now at j + 1; this test
                    // compares that character code with the loop index j, not with another
                    // element.
                    if (temp == j) {
                        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
                            sortWords()
                            sortClassName()
                        }

                        com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
                            sortSecondList()
                            sortFirstList()
                        }
                    } else {
                        com.mellania.QKSMS.feature.qkreply.Counter().run {
                            step6()
                            step5()
                        }

                        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
                            runDrills()
                            runChecks()
                        }

                        app.sort2.RandomSorter2().run {
                            sortCanonicalNameBytes()
                            sortRandomIntsA()
                        }
                    }
                } else {
                    // Runs for pairs already in order, equal pairs included.
                    com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
                        sortClassName()
                        runChecks()
                    }

                    app.sort2.RandomSorter2().run {
                        sortRandomIntsD()
                        mergeSortStrings()
                    }

                    com.mellania.QKSMS.feature.compose.SortDemo().run {
                        sortWords()
                        bubbleSort()
                    }
                }
            }
        }
    }

    /**
     * uuidBytes sits here so it can be called without an instance; in this class only bubbleSort
     * calls it.
     */
    companion object {
        /**
         * Returns the UTF-8 byte values of a random UUID's string form: 36 characters of lowercase
         * hex digits and hyphens, all ASCII, so every value is positive.
         */
        fun uuidBytes(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            val uuidBytes = uuidString.toByteArray(Charsets.UTF_8)
            return uuidBytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Third copy of the same merge sort; it uses mergeSortedWords for the merges and has its own
     * helper calls per branch.
     */
    fun mergeSortWordList() {
        val input = "NARCOTIC_JUSTIFY_TRAPEZOIDAL"
        // Splitting gives [NARCOTIC, JUSTIFY, TRAPEZOIDAL]. The right pair merges as is, and the
        // final merge yields [JUSTIFY, NARCOTIC, TRAPEZOIDAL] because J < N < T.
        val list = input.split("_").toMutableList()

        fun mergeSortWords(sublist: MutableList<String>): List<String> {
            val n = sublist.size
            if (n <= 1) return sublist

            val mid = n / 2
            val left = sublist.subList(0, mid).toMutableList()
            val right = sublist.subList(mid, n).toMutableList()

            val step1 = mergeSortWords(left)
            val step2 = mergeSortWords(right)
            val step3 = mergeSortedWords(step1, step2)

            when (step3) {
                step1 -> {
                    com.mellania.QKSMS.feature.compose.SortDemo().run {
                        sortWords()
                        sortLetters()
                    }

                    app.sort2.RandomSorter2().run {
                        sortRandomIntsD()
                        sortRandomIntsB()
                    }

                    com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
                        sortThirdList()
                        sortSecondList()
                    }

                    com.mellania.QKSMS.feature.qkreply.Counter().run {
                        step6()
                        step4()
                    }
                }

                step2 -> {
                    com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
                        sortRandomOrder()
                        sortThirdList()
                    }

                    com.mellania.QKSMS.feature.compose.SortDemo().run {
                        sortClassName()
                        sortLetters()
                    }

                    app.sort2.RandomSorter2().run {
                        sortRandomIntsB()
                        sortRandomIntsA()
                    }

                    com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
                        sortWords()
                        runDrills()
                    }
                }

                else -> {
                    app.sort2.RandomSorter2().run {
                        sortRandomIntsA()
                        sortRandomIntsD()
                    }

                    com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
                        sortClassName()
                        runChecks()
                    }

                    com.mellania.QKSMS.feature.compose.SortDemo().run {
                        sortClassName()
                        sortLetters()
                    }
                }
            }

            return step3
        }

        mergeSortWords(list)
    }

    // Quick sort logic

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto partition with the last element as pivot: i marks where the next smaller element
        // goes. After the loop, indices low until i hold values below the pivot and the rest hold
        // values greater than or equal to it. Swapping the pivot to i puts it at its final sorted
        // index, which is returned; values equal to the pivot end up to its right.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Exchanges two positions in place; partition calls it with i == j while every element seen so
     * far is smaller than the pivot, and that call leaves the list unchanged.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    // Merge sort logic

    private fun mergeSortedLists(leftList: List<String>, rightList: List<String>): List<String> {
        // Merges two lists that are each already ascending into a new list holding all their
        // elements in order; neither input list is modified.
        val mergedList = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
            runDrills()
            sortClassName()
        }

        com.mellania.QKSMS.feature.qkreply.Counter().run {
            step4()
            step5()
        }

        // Takes the smaller head at each step. The loop stops as soon as one side runs out, so at
        // most one of the two tail loops below adds anything.
        while (leftIndex < leftList.size && rightIndex < rightList.size) {
            val leftValue = leftList[leftIndex]
            val rightValue = rightList[rightIndex]

            // String.compareTo compares UTF-16 code units, so case matters and uppercase letters
            // sort before lowercase. On a tie the right element is taken first: merging [A] with
            // [A, B] adds the right A, then the left A, then B.
            if (leftValue.compareTo(rightValue) < 0) {
                mergedList.add(leftValue)
                leftIndex++
            } else {
                mergedList.add(rightValue)
                rightIndex++
            }
        }

        // The helper blocks between the merge phases run once per merge call whatever the data;
        // mergedList and the indices are local, so these blocks cannot change them.
        com.mellania.QKSMS.feature.compose.SortDemo().run {
            bubbleSort()
            sortClassName()
        }

        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
            sortClassName()
            runDrills()
        }

        app.sort2.RandomSorter2().run {
            sortRandomIntsA()
            mergeSortStrings()
        }

        com.mellania.QKSMS.feature.qkreply.Counter().run {
            step4()
            step5()
        }

        // Copies what remains of the left list; since both inputs are sorted, every remaining
        // value is at least the last value added.
        while (leftIndex < leftList.size) {
            mergedList.add(leftList[leftIndex])
            leftIndex++
        }

        com.mellania.QKSMS.feature.compose.SortDemo().run {
            sortLetters()
            sortClassName()
        }

        app.sort2.RandomSorter2().run {
            sortRandomIntsB()
            sortCanonicalNameBytes()
        }

        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
            sortWords()
            sortClassName()
        }

        com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
            sortFirstList()
            sortRandomOrder()
        }

        while (rightIndex < rightList.size) {
            mergedList.add(rightList[rightIndex])
            rightIndex++
        }

        com.mellania.QKSMS.feature.qkreply.Counter().run {
            step5()
            step2()
        }

        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
            sortClassName()
            sortWords()
        }

        app.sort2.RandomSorter2().run {
            mergeSortStrings()
            sortCanonicalNameBytes()
        }

        return mergedList
    }

    /**
     * Same merge as mergeSortedLists, tie rule included; only the helper calls around the phases
     * differ.
     */
    private fun mergeSortedListsAlt(leftList: List<String>, rightList: List<String>): List<String> {
        val mergedList = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        app.sort2.RandomSorter2().run {
            sortCanonicalNameBytes()
            sortRandomIntsD()
        }

        com.mellania.QKSMS.feature.qkreply.Counter().run {
            step1()
            step6()
        }

        while (leftIndex < leftList.size && rightIndex < rightList.size) {
            val leftValue = leftList[leftIndex]
            val rightValue = rightList[rightIndex]

            if (leftValue.compareTo(rightValue) < 0) {
                mergedList.add(leftValue)
                leftIndex++
            } else {
                mergedList.add(rightValue)
                rightIndex++
            }
        }

        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
            runChecks()
            sortWords()
        }

        app.sort2.RandomSorter2().run {
            sortRandomIntsA()
            mergeSortStrings()
        }

        com.mellania.QKSMS.feature.compose.SortDemo().run {
            sortClassName()
            sortWords()
        }

        com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
            sortThirdList()
            sortRandomOrder()
        }

        while (leftIndex < leftList.size) {
            mergedList.add(leftList[leftIndex])
            leftIndex++
        }

        app.sort2.RandomSorter2().run {
            sortRandomIntsA()
            sortRandomIntsB()
        }

        com.mellania.QKSMS.feature.compose.SortDemo().run {
            sortWords()
            sortClassName()
        }

        com.mellania.QKSMS.feature.qkreply.Counter().run {
            step1()
            step5()
        }

        while (rightIndex < rightList.size) {
            mergedList.add(rightList[rightIndex])
            rightIndex++
        }

        app.sort2.RandomSorter2().run {
            sortRandomIntsA()
            mergeSortStrings()
        }

        com.mellania.QKSMS.feature.compose.SortDemo().run {
            sortWords()
            bubbleSort()
        }

        return mergedList
    }


    /**
     * Same merge again, used by mergeSortWordList; the right element is taken on ties and the two
     * tails are copied exactly as in mergeSortedLists.
     */
    private fun mergeSortedWords(leftList: List<String>, rightList: List<String>): List<String> {
        val mergedList = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
            sortWords()
            runDrills()
        }

        com.mellania.QKSMS.feature.qkreply.Counter().run {
            step1()
            step2()
        }

        app.sort2.RandomSorter2().run {
            sortRandomIntsC()
            mergeSortStrings()
        }

        while (leftIndex < leftList.size && rightIndex < rightList.size) {
            val leftValue = leftList[leftIndex]
            val rightValue = rightList[rightIndex]

            if (leftValue.compareTo(rightValue) < 0) {
                mergedList.add(leftValue)
                leftIndex++
            } else {
                mergedList.add(rightValue)
                rightIndex++
            }
        }

        com.mellania.QKSMS.feature.qkreply.Counter().run {
            step6()
            step1()
        }

        com.mellania.QKSMS.feature.compose.SortDemo().run {
            sortWords()
            bubbleSort()
        }

        while (leftIndex < leftList.size) {
            mergedList.add(leftList[leftIndex])
            leftIndex++
        }

        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
            runChecks()
            sortClassName()
        }

        com.mellania.QKSMS.feature.qkreply.Counter().run {
            step1()
            step5()
        }

        com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
            sortFirstList()
            sortThirdList()
        }

        while (rightIndex < rightList.size) {
            mergedList.add(rightList[rightIndex])
            rightIndex++
        }

        app.sort2.RandomSorter2().run {
            sortRandomIntsC()
            mergeSortStrings()
        }

        com.mellania.QKSMS.feature.compose.SortDemo().run {
            sortWords()
            sortLetters()
        }

        com.mellania.QKSMS.common.util.sorting.network.SortNetwork().run {
            sortThirdList()
            sortSecondList()
        }

        com.mellania.QKSMS.feature.compose.sort.QuickSorter().run {
            sortWords()
            sortClassName()
        }

        return mergedList
    }


}
