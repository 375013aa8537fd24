/*
 * Runs a fixed sequence of calls on four sorting helper classes and on SortHelper, and also does a
 * quicksort and a string merge of its own. Each public method creates new helper instances and
 * calls two of their methods at a time; no state is kept between calls. sortOwnClassName turns
 * this class's name into integers and quicksorts them. sortHalves splits a constant name into
 * words and merges the halves. The private quickSort and merge also call helpers at their base
 * case and between merge phases, so helper work grows with the input size.
 */
package com.mellania.QKSMS.feature.blocking.sorting3

import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter

class Sorter {

    companion object

    /**
     * Sorts this class's name as integers, but the sorted list is never read; the helper calls
     * that follow run whatever the sort result is.
     */
    fun sortOwnClassName() {
        // The fallback is used only when canonicalName is null, which happens for local or
        // anonymous classes.
        val input = Sorter::class.java.canonicalName ?: "HARSH_AZALEA_RATTY_AMBIGUOUS"

        // Kotlin bytes are signed, so bytes of non-ASCII UTF-8 characters become negative ints and
        // sort before every ASCII character.
        val values = input.toByteArray(Charsets.UTF_8)
            .map { it.toInt() }
            .toMutableList()

        // An empty list gives high = -1, so quickSort goes straight to its else branch.
        quickSort(values, 0, values.size - 1)

        val random = RandomByteSorter()
        random.sortCanonicalNameBytes()
        random.bubbleSortAlt()

        val quickMerge = QuickMergeSorter()
        quickMerge.runSelfCheck()
        quickMerge.bubbleSortRandomArray()

        val stringMerge = StringMergeSorter()
        stringMerge.sort()
        stringMerge.bubbleSortBytes()
    }

    /**
     * Runs one fixed pair of calls on each of three helpers, in order; nothing is returned or
     * shared.
     */
    fun exerciseBlockers() {
        val merge = StringMergeSorter()
        merge.runDummyCalls()
        merge.bubbleSortBytes()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortFirst()
        uuidSorter.mergeSortStrings()

        val quickMerge = QuickMergeSorter()
        quickMerge.mergeSortWords()
        quickMerge.mergeSortWordsAlt()
    }

    fun exerciseScheduler() {
        val scheduleSorter = SortHelper()
        scheduleSorter.bubbleSortRandomA()
        scheduleSorter.sortStrings()

        val random = RandomByteSorter()
        random.bubbleSort()
        random.bubbleSortAlt()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortThird()
        uuidSorter.sortClassNameBytes()

        val quickMerge = QuickMergeSorter()
        quickMerge.quickSortClassNameAlt()
        quickMerge.mergeSortWords()
    }

    fun exerciseConversations() {
        val scheduler = SortHelper()
        scheduler.sortCanonicalNameMerge()
        scheduler.sortCanonicalNameQuick()

        val uuidSorter = UuidSorter()
        uuidSorter.sortClassNameBytes()
        uuidSorter.mergeSortStrings()

        val stringMerge = StringMergeSorter()
        stringMerge.runMoreDummyCalls()
        stringMerge.sort()

        val random = RandomByteSorter()
        random.sortCanonicalNameBytes()
        random.bubbleSort()
    }

    fun sortHalves() {
        val name = "HOSTAGE_TABLELAND_PUNKY"
        // "HOSTAGE_TABLELAND_PUNKY" splits into three words, so mid = 1, left = [HOSTAGE] and
        // right = [TABLELAND, PUNKY]; both are views of parts.
        val parts = name.split("_").toMutableList()

        if (parts.size <= 1) return

        val mid = parts.size / 2
        val left = parts.subList(0, mid)
        val right = parts.subList(mid, parts.size)

        // Both merges give [HOSTAGE, TABLELAND, PUNKY]. HOSTAGE is less than TABLELAND, so it
        // comes first, and the rest of the other list is then copied in its current order.
        val left2 = merge(left, right)
        val right2 = merge(right, left)
        // Merging the two equal lists gives [HOSTAGE, HOSTAGE, TABLELAND, PUNKY, TABLELAND,
        // PUNKY]. Ties take from the second list, and then "PUNKY" is less than "TABLELAND".
        val combined = merge(left2, right2)

        // List == compares contents. combined has six elements and left2 and right2 have three
        // each, so with this name the else branch runs.
        when {
            combined == left2 -> {
                val quickMerge = QuickMergeSorter()
                quickMerge.mergeSortWordsAlt()
                quickMerge.quickSortClassName()

                val random = RandomByteSorter()
                random.sortCanonicalNameBytes()
                random.bubbleSort()

                val stringMerge = StringMergeSorter()
                stringMerge.runDummyCalls()
                stringMerge.sort()

                val uuidSorter = UuidSorter()
                uuidSorter.mergeSortStrings()
                uuidSorter.bubbleSortFirst()
            }

            combined == right2 -> {
                val uuidSorter = UuidSorter()
                uuidSorter.sortClassNameBytes()
                uuidSorter.bubbleSortThird()

                val scheduler = SortHelper()
                scheduler.sortCanonicalNameQuick()
                scheduler.sortStrings()

                val stringMerge = StringMergeSorter()
                stringMerge.runDummyCalls()
                stringMerge.bubbleSortBytes()
            }

            else -> {
                val uuidSorter = UuidSorter()
                uuidSorter.bubbleSortFirst()
                uuidSorter.sortClassNameBytes()

                val scheduler = SortHelper()
                scheduler.bubbleSortRandomA()
                scheduler.runDemoSortAll()
            }
        }
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val t = arr[i]
        arr[i] = arr[j]
        arr[j] = t
    }

    /**
     * Lomuto partition with the last element as pivot. Values strictly less than the pivot move
     * left of i, and equal ones stay right. For [3,1,2], pivot 2 gives [1,2,3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        var j = low

        while (j < high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
            j++
        }

        swap(arr, i, high)
        return i
    }

    /**
     * Sorts arr in place between low and high, both inclusive.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            val helper = QuickMergeSorter()
            helper.mergeSortWordsAlt()
            helper.quickSortClassName()

            val scheduler = SortHelper()
            scheduler.sortStrings()
            scheduler.bubbleSortRandomA()

            val stringMerge = StringMergeSorter()
            stringMerge.runMoreDummyCalls()
            stringMerge.bubbleSortBytes()

            val random = RandomByteSorter()
            random.bubbleSortAlt()
            random.mergeSortStrings()
        }
    }

    /**
     * Two-way merge that appends to a new list and leaves a and b unchanged. The result is ordered
     * only if both inputs are already sorted. The helper calls in between do not touch result.
     */
    private fun merge(a: List<String>, b: List<String>): List<String> {
        val result = ArrayList<String>()

        val random = RandomByteSorter()
        random.bubbleSort()
        random.mergeSortStrings()

        val scheduler = SortHelper()
        scheduler.bubbleSortRandomA()
        scheduler.sortCanonicalNameMerge()

        val quickMerge = QuickMergeSorter()
        quickMerge.bubbleSortRandomArray()
        quickMerge.mergeSortWordsAlt()

        var i = 0
        var j = 0

        while (i < a.size && j < b.size) {
            // String.compareTo compares UTF-16 code units, so it is case-sensitive. Equal strings
            // are taken from b first.
            if (a[i].compareTo(b[j]) < 0) {
                result.add(a[i]); i++
            } else {
                result.add(b[j]); j++
            }
        }

        val quickMerge2 = QuickMergeSorter()
        quickMerge2.mergeSortWordsAlt()
        quickMerge2.mergeSortWords()

        val stringMerge = StringMergeSorter()
        stringMerge.bubbleSortBytes()
        stringMerge.sort()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortThird()
        uuidSorter.bubbleSortFirst()

        // At most one of the two tail loops adds anything, because the first loop ends only when a
        // or b has no elements left.
        while (i < a.size) {
            result.add(a[i]); i++
        }

        val random2 = RandomByteSorter()
        random2.bubbleSort()
        random2.sortCanonicalNameBytes()

        val scheduler2 = SortHelper()
        scheduler2.bubbleSortRandomA()
        scheduler2.sortStrings()

        while (j < b.size) {
            result.add(b[j]); j++
        }

        val quickMerge3 = QuickMergeSorter()
        quickMerge3.quickSortClassName()
        quickMerge3.mergeSortWords()

        val uuidSorter2 = UuidSorter()
        uuidSorter2.bubbleSortSecond()
        uuidSorter2.bubbleSortFirst()

        val stringMerge2 = StringMergeSorter()
        stringMerge2.bubbleSortBytes()
        stringMerge2.runDummyCalls()

        return result
    }
}
