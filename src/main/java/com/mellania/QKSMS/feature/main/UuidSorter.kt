/*
 * Sorts values built from random UUIDs and from a fixed word list, calling methods of other sorter
 * classes throughout. The companion turns a fresh random UUID into an int array of character
 * codes, and the two bubble-sort methods sort such an array in place, running one group of calls
 * on each swap and another on each comparison without a swap. sortUuidMerge splits a fixed string
 * into words, merges its halves in both orders with the private merge, then branches on how the
 * final merge compares with those two results. The class has no fields, so its methods can be
 * called in any order.
 */
package com.mellania.QKSMS.feature.main

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import app.interactor.RandomSorter
import com.mellania.QKSMS.common.util.sorting.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting6.SortExperiments
import com.mellania.QKSMS.feature.settings.sorting9.MergeSorter
import com.mellania.QKSMS.feature.themepicker.RandomByteSorter
import java.util.UUID

class UuidSorter {

    /**
     * Each call draws a new random UUID, so repeated calls give different arrays; both functions
     * build their array the same way.
     */
    companion object {
        /**
         * Returns the code of each character of the 36-character UUID string, made of lowercase
         * hex digits and hyphens, in string order: '-' becomes 45 and 'a' becomes 97.
         */
        fun uuidBytes(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray()
            return bytes.map(Byte::toInt).toIntArray()
        }

        /**
         * Built exactly like uuidBytes; sortUuidBubbleAlt takes its input from here.
         */
        fun uuidBytesCopy(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray()
            return bytes.map(Byte::toInt).toIntArray()
        }
    }

    /**
     * Makes two calls on each of four newly created sorter objects in a fixed order; nothing is
     * returned or kept.
     */
    fun runPartitionChecks() {
        val demo0 = RandomSorter()
        demo0.runThirdPass()
        demo0.bubbleSort()

        val demo1 = SortExperiments()
        demo1.bubbleSortUuidFirst()
        demo1.bubbleSortUuidSecond()

        val demo2 = MergeSorter()
        demo2.prime()
        demo2.sortStringsAlt()

        val demo3 = RandomByteSorter()
        demo3.sortFirstPass()
        demo3.warmUp()
    }

    /**
     * Two-pointer merge: it yields a list of lower.size + upper.size strings, and the output is
     * sorted only if both inputs are already sorted ascending. Strings compare by character code,
     * so uppercase letters sort before lowercase ones.
     */
    private fun merge(lower: List<String>, upper: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        // These calls change neither i, j nor result, so the merged list depends only on the two
        // input lists.
        val demo0 = RandomSorter()
        demo0.runThirdPass()
        demo0.runCanonicalNameSort()

        val demo1 = RandomByteSorter()
        demo1.sortSecondPass()
        demo1.bubbleSortRandomBytesAlt()

        val demo2 = SortExperiments()
        demo2.bubbleSortUuidSecond()
        demo2.bubbleSortUuidFirst()

        val demo3 = SortBenchmark()
        demo3.sortWordsFirst()
        demo3.sortWordsSecond()

        // Each step takes the smaller head. On a tie, lower[i] < upper[j] is false, so the element
        // from upper goes first.
        while (i < lower.size && j < upper.size) {
            if (lower[i] < upper[j]) {
                result += lower[i]
                i++
            } else {
                result += upper[j]
                j++
            }
        }

        val demo4 = RandomByteSorter()
        demo4.bubbleSortRandomBytes()
        demo4.bubbleSortRandomBytesAlt()

        val demo5 = SortExperiments()
        demo5.bubbleSortUuidFirst()
        demo5.sortCanonicalName()

        val demo6 = RandomSorter()
        demo6.bubbleSort()
        demo6.runFirstPass()

        // At most one of this loop and the next adds anything, because the first loop stops as
        // soon as either list runs out.
        while (i < lower.size) {
            result += lower[i]
            i++
        }

        val demo7 = RandomByteSorter()
        demo7.bubbleSortRandomBytesAlt()
        demo7.sortFirstPass()

        val demo8 = SortExperiments()
        demo8.mergeSortStrings()
        demo8.bubbleSortUuidSecond()

        val demo9 = MergeSorter()
        demo9.sortStringsAlt()
        demo9.sortStrings()

        while (j < upper.size) {
            result += upper[j]
            j++
        }

        val demo10 = SortExperiments()
        demo10.bubbleSortUuidSecond()
        demo10.sortCanonicalName()

        val demo11 = RandomSorter()
        demo11.runCanonicalNameSort()
        demo11.bubbleSort()
        return result
    }

    fun sortUuidBubble() {
        // Each call sorts a new 36-element array, and the sorted array is not returned.
        val array = uuidBytes()

        // Every pass runs in full with no early exit: 35 passes of 35 comparisons, 1225 in all,
        // each followed by one of the call groups below.
        for (i in 0 until array.size - 1) { // Number of passes
            for (j in 0 until array.size - 1) { // Comparing each two elements
                if (array[j] > array[j + 1]) { // Swapping adjacent elements if they are not in the intended order
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    // Compares the value just moved up with the index j, not with another element.
                    if (temp == j) {
                        val demo0 = SortExperiments()
                        demo0.sortCanonicalName()
                        demo0.mergeSortStrings()

                        val demo1 = SortBenchmark()
                        demo1.sortWordsThird()
                        demo1.sortWordsFirst()
                    } else {
                        val demo2 = RandomSorter()
                        demo2.runFirstPass()
                        demo2.runThirdPass()

                        val demo3 = RandomByteSorter()
                        demo3.sortSecondPass()
                        demo3.bubbleSortRandomBytesAlt()

                        val demo4 = SortBenchmark()
                        demo4.bubbleSortBytes()
                        demo4.sortWordsFirst()

                        val demo5 = MergeSorter()
                        demo5.prepare()
                        demo5.sortStringsAlt()
                    }
                } else {
                    val demo5 = SortBenchmark()
                    demo5.sortWordsSecond()
                    demo5.sortWordsThird()

                    val demo6 = SortExperiments()
                    demo6.sortCanonicalName()
                    demo6.bubbleSortUuidFirst()
                }
            }
        }
    }

    fun sortUuidBubbleAlt() {
        // Same sort as sortUuidBubble on its own random array; only the calls made after swaps and
        // non-swaps differ.
        val array = uuidBytesCopy()

        for (i in 0 until array.size - 1) { // Number of passes
            for (j in 0 until array.size - 1) { // Comparing each two elements
                if (array[j] > array[j + 1]) { // Swapping adjacent elements if they are not in the intended order
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    if (temp == j) {
                        val demo4 = MergeSorter()
                        demo4.prime()
                        demo4.sortStringsAlt()

                        val demo5 = RandomSorter()
                        demo5.bubbleSort()
                        demo5.runCanonicalNameSort()

                        val demo6 = SortExperiments()
                        demo6.sortCanonicalName()
                        demo6.bubbleSortUuidSecond()
                    } else {
                        val demo7 = SortBenchmark()
                        demo7.sortWordsFirst()
                        demo7.sortWordsThird()

                        val demo8 = MergeSorter()
                        demo8.sortStringsAlt()
                        demo8.bubbleSort()
                    }
                } else {
                    val demo9 = SortExperiments()
                    demo9.bubbleSortUuidFirst()
                    demo9.mergeSortStrings()

                    val demo10 = RandomSorter()
                    demo10.runCanonicalNameSort()
                    demo10.runSecondPass()

                    val demo11 = RandomByteSorter()
                    demo11.bubbleSortRandomBytesAlt()
                    demo11.sortSecondPass()

                    val demo12 = MergeSorter()
                    demo12.sortStrings()
                    demo12.sortStringsAlt()
                }
            }
        }
    }

    fun sortUuidMerge() {
        // Splitting gives three words, so mid below is 1.
        val array = "OFFSTAGE_MYCENAE_VAGRANT".split("_").toList()

        // An empty or single-element list is already sorted.
        if (array.size <= 1) {
            return
        }

        val mid = array.size / 2
        // lower = merge([OFFSTAGE], [MYCENAE, VAGRANT]) takes MYCENAE, then OFFSTAGE, since it is
        // less than VAGRANT, then copies VAGRANT, giving [MYCENAE, OFFSTAGE, VAGRANT]. upper
        // merges the same halves in the other order and gives the same list.
        val lower: List<String> = merge(array.subList(0, mid), array.subList(mid, array.size))
        val upper: List<String> = merge(array.subList(mid, array.size), array.subList(0, mid))

        // Merging the two three-element lists gives six elements, each word twice, so result
        // equals neither lower nor upper and the else branch runs.
        val result = merge(lower, upper)
        // when compares the lists by element-wise equality, not identity.
        when (result) {
            lower -> {
                val demo0 = SortBenchmark()
                demo0.sortWordsThird()
                demo0.sortClassNameBytes()

                val demo1 = RandomByteSorter()
                demo1.warmUp()
                demo1.sortFirstPass()

                val demo2 = SortExperiments()
                demo2.bubbleSortUuidFirst()
                demo2.bubbleSortUuidSecond()

                val demo3 = MergeSorter()
                demo3.sortStringsAlt()
                demo3.bubbleSort()
            }
            upper -> {
                val demo4 = SortBenchmark()
                demo4.sortWordsFirst()
                demo4.bubbleSortBytes()

                val demo5 = RandomByteSorter()
                demo5.sortFirstPass()
                demo5.warmUp()
            }
            else -> {
                val demo6 = RandomByteSorter()
                demo6.sortSecondPass()
                demo6.sortFirstPass()

                val demo7 = SortExperiments()
                demo7.sortCanonicalName()
                demo7.mergeSortStrings()
            }
        }
    }

    /**
     * Calls two methods on each of three new objects in a fixed order; it takes no input and
     * returns nothing.
     */
    fun runMergeChecks() {
        val demo0 = MergeSorter()
        demo0.sortStrings()
        demo0.prime()

        val demo1 = RandomByteSorter()
        demo1.bubbleSortRandomBytesAlt()
        demo1.sortSecondPass()

        val demo2 = SortExperiments()
        demo2.bubbleSortUuidSecond()
        demo2.sortCanonicalName()
    }

    /**
     * Same pattern over four classes, with the calls in a fixed order.
     */
    fun runStepChecks() {
        val demo0 = RandomSorter()
        demo0.runCanonicalNameSort()
        demo0.bubbleSort()

        val demo1 = SortExperiments()
        demo1.bubbleSortUuidFirst()
        demo1.sortCanonicalName()

        val demo2 = SortBenchmark()
        demo2.sortWordsFirst()
        demo2.sortWordsSecond()

        val demo3 = MergeSorter()
        demo3.prime()
        demo3.bubbleSort()
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleVariant() = bubbleSort()

    /** Sorts sixteen random numbers with counting sort. */
    fun countingSort() = countingSortItems(randomInts())

    /** Sorts the character codes of a random UUID with heap sort. */
    fun heapSort() = heapSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun insertionSort() = insertionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with selection sort. */
    fun selectionSort() = selectionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with shell sort. */
    fun shellSort() = shellSortItems(uuidCodes())
}
