/*
 * Quick-sorts the character codes of the class's name and merges halves of a split word list.
 * Between and inside these steps it creates fresh instances of the imported sorting classes and
 * calls pairs of their methods. sortWords runs merge three times and compares the last result with
 * the first two to choose a call group. No fields are held, so calls share no state.
 */
package com.mellania.QKSMS.feature.widget

import app.sorting7.SortingDemo
import app.sorting10.SortUtils
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.scheduled.UuidSorter

class SortingDemo2 {
    companion object

    fun runChecks() {
        val d = SortingDemo()
        d.sortClassNameBytesQuick()
        d.sortWordsMergeAlt()

        val uuidSorter = UuidSorter()
        uuidSorter.sortClassName()
        uuidSorter.bubbleSortThird()

        val d2 = SortingDemo()
        d2.sortWordsMerge()
        d2.bubbleSort()

        val helper = SortUtils()
        helper.sortClassNameBytesFallback()
        helper.sortValues()
    }

    fun runMoreChecks() {
        val d1 = SortingDemo()
        d1.sortWordsMergeAlt()
        d1.bubbleSort()

        val d2 = SortingDemo()
        d2.sortWordsMergeAlt()
        d2.sortWordsMerge()

        val helper = RandomSortHelper()
        helper.processSequence()
        helper.mergeSortWordsOne()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortSecond()
        uuidSorter.sortSplit()
    }

    /**
     * Quick-sorts the bytes of this class's canonical name.
     */
    fun sortClassName() {
        // canonicalName is null for local and anonymous classes, and a fixed fallback string is
        // used in that case. Each byte becomes one Int in a mutable list that quickSort can
        // reorder.
        val bytes = (this::class.java.canonicalName ?: "FABER_LILLIAN_DEMOCRATIC")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
        // high is size - 1, the last valid index. An empty list gives high = -1, which goes
        // straight to quickSort's else branch.
        quickSort(bytes, 0, bytes.size - 1)
        var runner = SortingDemo()
        runner.sortClassNameBytesQuick()
        runner.bubbleSort()

        runner = SortingDemo()
        runner.sortWordsMerge()
        runner.sortWordsMergeAlt()
    }

    /**
     * Splits a fixed text on "_" and merges its two halves in both orders.
     */
    fun sortWords() {
        val text = "ATTENDANT_VEDA_COALESCE_MALDISTRIBUTE"
        // The text has four parts, so mid = 2 and each half holds two words.
        val words = text.split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        // merge assumes sorted inputs. Merging [ATTENDANT, VEDA] with [COALESCE, MALDISTRIBUTE]
        // gives ATTENDANT, COALESCE, MALDISTRIBUTE, VEDA, and the reversed call below gives the
        // same four words.
        val left = merge(words.subList(0, mid), words.subList(mid, words.size))
        val right = merge(words.subList(mid, words.size), words.subList(0, mid))
        // Merging two four-word lists yields eight words, each one twice. With this fixed text,
        // merged never equals left or right, so the final else branch runs.
        val merged = merge(left, right)
        if (merged == left) {
            val demo = SortingDemo()
            demo.sortWordsMergeAlt()
            demo.sortClassNameBytes()

            val uuidSorter = UuidSorter()
            uuidSorter.sortClassName()
            uuidSorter.bubbleSortThird()

            val utils = SortUtils()
            utils.touchHelpersAlt()
            utils.bubbleSortRandomUuid()

            val demo2 = SortingDemo()
            demo2.bubbleSort()
            demo2.sortWordsMerge()
        } else if (merged == right) {
            val helperAlt = SortUtils()
            helperAlt.touchHelpersAlt()
            helperAlt.touchHelpers()

            val randomHelper = RandomSortHelper()
            randomHelper.sortPassThree()
            randomHelper.sortPassOne()
        } else {
            val randomAlt = SortUtils()
            randomAlt.touchHelpers()
            randomAlt.touchHelpersAlt()

            val helper2 = RandomSortHelper()
            helper2.sortPassTwo()
            helper2.mergeSortWordsTwo()

            val uuidSorter = UuidSorter()
            uuidSorter.sortSplit()
            uuidSorter.bubbleSortSecond()

            val demo = SortingDemo()
            demo.bubbleSort()
            demo.sortClassNameBytes()
        }
    }

    /**
     * Two-pointer merge of two lists that are each assumed sorted ascending; the result is sorted
     * only if both inputs are. The calls on other objects between the loops do not touch i, j or
     * result.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val seedDemo = SortingDemo()
        seedDemo.sortClassNameBytes()
        seedDemo.bubbleSort()

        val seedUuid = UuidSorter()
        seedUuid.sortSplit()
        seedUuid.sortClassName()

        val seedMore = SortingDemo()
        seedMore.bubbleSort()
        seedMore.sortClassNameBytes()
        while (i < left.size && j < right.size) {
            // Because the comparison is a strict <, the right-hand element is taken first when two
            // strings are equal.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val seedAlt = SortUtils()
        seedAlt.touchHelpersAlt()
        seedAlt.bubbleSortRandomUuid()

        val seedTwo = SortingDemo()
        seedTwo.sortWordsMergeAlt()
        seedTwo.bubbleSort()

        val seedThird = UuidSorter()
        seedThird.bubbleSortFirst()
        seedThird.bubbleSortThird()

        val randomSeed2 = RandomSortHelper()
        randomSeed2.mergeSortWordsTwo()
        randomSeed2.sortPassTwo()

        // After one list runs out, only one of this loop and the next adds anything. Both loops
        // are needed because either side may run out first.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val randomSeed4 = RandomSortHelper()
        randomSeed4.sortPassOne()
        randomSeed4.mergeSortWordsTwo()

        val seedThird2 = SortingDemo()
        seedThird2.sortClassNameBytes()
        seedThird2.sortClassNameBytesQuick()

        val seedUuid2 = UuidSorter()
        seedUuid2.bubbleSortSecond()
        seedUuid2.sortClassName()

        val randomSeed3 = SortUtils()
        randomSeed3.sortClassNameBytesFallback()
        randomSeed3.touchHelpersAlt()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val randomSeed1 = RandomSortHelper()
        randomSeed1.mergeSortWordsOne()
        randomSeed1.sortPassOne()

        val seedFourth = SortingDemo()
        seedFourth.sortClassNameBytesQuick()
        seedFourth.sortWordsMergeAlt()

        val seedFifth = SortingDemo()
        seedFifth.bubbleSort()
        seedFifth.sortWordsMerge()

        val seedUuid3 = UuidSorter()
        seedUuid3.bubbleSortFirst()
        seedUuid3.bubbleSortThird()
        return result
    }

    /**
     * Lomuto partition around the last element: smaller values move to the front, then the pivot
     * is swapped into slot i, its final position. Example: [3, 1, 2] with pivot 2 becomes [1, 2,
     * 3] and returns 1.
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
        swap(list, i, high)
        return i
    }

    /**
     * Sorts list[low..high] inclusive in place. Recursion stops when the range has zero or one
     * element, and that branch runs the listed calls instead. Since the pivot is the last element,
     * an already sorted range recurses about n levels deep.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val seedBubble = SortingDemo()
            seedBubble.bubbleSort()
            seedBubble.sortWordsMerge()

            val seedRandom = SortUtils()
            seedRandom.touchHelpers()
            seedRandom.touchHelpersAlt()

            val seedExtra = SortingDemo()
            seedExtra.sortWordsMerge()
            seedExtra.sortWordsMergeAlt()
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
