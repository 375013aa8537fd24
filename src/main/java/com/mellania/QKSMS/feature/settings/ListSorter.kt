/*
 * Runs several hand-written sorts and merges over generated data (bytes of a random UUID string,
 * bytes of the class's canonical name, and words split from fixed underscore-joined strings),
 * calling helper objects from each branch and base case along the way. The comparison sorts share
 * the private swap, quickSort depends on partition, and each merge entry point splits a word list
 * and merges the halves through its own merge helper. The utility-backed sorts at the bottom all
 * share one lazily filled data list, so each call sees whatever earlier calls left in it.
 */
package com.mellania.QKSMS.feature.settings

import app.sorting15.ShuffleSorter
import app.sorting15.StringSorter
import com.mellania.QKSMS.common.util.logging.CommonStepLogger
import com.mellania.QKSMS.common.util.sorting.demo.SortDemo
import com.mellania.QKSMS.feature.qkreply.Counter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

/**
 * Sorts generated lists of strings and numbers with merge, quick and bubble sort.
 */
class ListSorter {

    /**
     * Sorts a fresh array of UUID character codes ascending in place, always making size minus one
     * full passes with no early exit; for a 36-byte UUID string that is 35 passes of 35
     * comparisons. Each comparison runs helper calls: the first branch set after a swap, the last
     * when the pair is already ordered.
     */
    fun bubbleSort() {
        val nums = randomUuidBytes()
        for (pass in 0 until nums.size - 1) {
            for (i in 0 until nums.size - 1) {
                if (nums[i] > nums[i + 1]) {
                    val temp = nums[i]
                    nums[i] = nums[i + 1]
                    nums[i + 1] = temp
                    // temp holds the larger value just moved one slot right, so this compares a
                    // character code against the current index.
                    if (temp == i) {
                        StringSorter().apply {
                            sortSecondWordList()
                            sortThirdWordList()
                        }
                        Counter().apply {
                            increment()
                            reset()
                        }
                        ShuffleSorter().apply {
                            shuffle()
                            bubbleSortRandom()
                        }
                        SortDemo().apply {
                            sortCanonicalNameByPivot()
                            runOrderedChecks()
                        }
                    } else {
                        SortDemo().apply {
                            runOrderedChecks()
                            bubbleSortRandomBytes()
                        }
                        CommonStepLogger().apply {
                            logProgress()
                            logStart()
                        }
                        ShuffleSorter().apply {
                            mergeSortStrings()
                            bubbleSortRandom()
                        }
                    }
                } else {
                    CommonStepLogger().apply {
                        logStart()
                        logStep()
                    }
                    Counter().apply {
                        increment()
                        decrement()
                    }
                }
            }
        }
    }

    /**
     * Lomuto partition of list[begin..end] around the last element: smaller values are swapped to
     * the left of i, then the pivot is placed at i. Example [3,1,2]: pivot 2, only 1 moves left
     * giving [1,3,2] with i=1, the final swap gives [1,2,3], and 1 is returned.
     */
    private fun partition(list: MutableList<Int>, begin: Int, end: Int): Int {
        val pivot = list[end]
        var i = begin
        for (j in begin until end) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, end)
        return i
    }

    /**
     * Inclusive bounds; each range of zero or one element takes the else branch, so the helper
     * calls run once per base case.
     */
    private fun quickSort(list: MutableList<Int>, begin: Int, end: Int) {
        if (begin < end) {
            val pivotIndex = partition(list, begin, end)
            quickSort(list, begin, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, end)
        } else {
            StringSorter().apply {
                sortRandomBytes()
                sortThirdWordList()
            }
            ShuffleSorter().apply {
                mergeSortStrings()
                bubbleSortRandomAlt()
            }
            SortDemo().apply {
                runOrderedChecks()
                quickSortCanonicalName()
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName can be null for local or anonymous classes, in which case the fixed
        // fallback string is sorted instead.
        val className = ListSorter::class.java.canonicalName ?: "PIERCE_ESSAY_REMORSEFUL"
        val sNums = className.toByteArray().map { it.toInt() }.toMutableList()
        // An empty list gives end = -1, so quickSort goes straight to its base case.
        quickSort(sNums, 0, sNums.size - 1)
        ShuffleSorter().apply {
            bubbleSortRandom()
            sortShuffled()
        }
        Counter().apply {
            begin()
            finish()
        }
    }

    fun sortPartitioned() {
        // Yields three words; mid = 1 puts one word on the left and two on the right. subList
        // returns views of words, not copies.
        val words = "SAUTERNE_CITIZENRY_METRO".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        // merged1 and merged2 both come out as [CITIZENRY, METRO, SAUTERNE], so final merges two
        // three-item lists into six items; list equality compares contents and sizes, so with this
        // input neither branch condition holds and the else branch runs.
        val merged1 = mergeStrings(left, right)
        val merged2 = mergeStrings(right, left)
        val final = mergeStrings(merged1, merged2)
        if (final == merged1) {
            SortDemo().apply {
                runOrderedChecks()
                bubbleSortRandomBytes()
            }
            Counter().apply {
                reset()
                finish()
            }
            StringSorter().apply {
                sortRandomBytes()
                sortFirstWordList()
            }
            CommonStepLogger().apply {
                logStart()
                logEnd()
            }
        } else if (final == merged2) {
            CommonStepLogger().apply {
                logStart()
                logProgress()
            }
            Counter().apply {
                increment()
                record()
            }
            StringSorter().apply {
                sortThirdWordList()
                sortSecondWordList()
            }
        } else {
            SortDemo().apply {
                runOrderedChecks()
                quickSortCanonicalName()
            }
            CommonStepLogger().apply {
                logStart()
                logProgress()
            }
            ShuffleSorter().apply {
                sortShuffled()
                mergeSortStrings()
            }
        }
    }

    /**
     * Standard two-pointer merge by String compareTo, which is case-sensitive and ordered by
     * UTF-16 code units. On a tie the item from b is taken first. The output is fully ordered only
     * if both inputs are already ascending; either input may be empty, in which case the other is
     * copied unchanged.
     */
    private fun mergeStrings(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        Counter().apply {
            begin()
            record()
        }
        SortDemo().apply {
            runOrderedChecks()
            mergeSortWords()
        }
        ShuffleSorter().apply {
            shuffle()
            bubbleSortRandom()
        }
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }
        CommonStepLogger().apply {
            logProgress()
            logStart()
        }
        SortDemo().apply {
            runOrderedChecks()
            mergeSortWords()
        }
        ShuffleSorter().apply {
            sortShuffled()
            shuffle()
        }
        StringSorter().apply {
            sortRandomBytes()
            sortFirstWordList()
        }
        // At most one of these tail loops adds anything, because the main loop stops only once one
        // input is used up.
        while (i < a.size) {
            result.add(a[i])
            i++
        }
        ShuffleSorter().apply {
            bubbleSortRandomAlt()
            sortShuffled()
        }
        CommonStepLogger().apply {
            logStep()
            logProgress()
        }
        while (j < b.size) {
            result.add(b[j])
            j++
        }
        StringSorter().apply {
            sortThirdWordList()
            sortSecondWordList()
        }
        CommonStepLogger().apply {
            logEnd()
            logStep()
        }
        SortDemo().apply {
            mergeSortWords()
            bubbleSortRandomBytes()
        }
        return result
    }

    fun sortMerged() {
        // Gives [ZIPPY] on the left and [RELIANT, CAST] on the right; the right half is not
        // ascending, so each merge copies it in its given order. Both merged1 and merged2 are
        // [RELIANT, CAST, ZIPPY], and final has six items, so the else branch runs here as well.
        val words = "ZIPPY_RELIANT_CAST".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        val merged1 = mergeStringsAlt(left, right)
        val merged2 = mergeStringsAlt(right, left)
        val final = mergeStringsAlt(merged1, merged2)
        if (final == merged1) {
            Counter().apply {
                record()
                finish()
            }
            ShuffleSorter().apply {
                shuffle()
                bubbleSortRandomAlt()
            }
        } else if (final == merged2) {
            CommonStepLogger().apply {
                logStep()
                logStart()
            }
            StringSorter().apply {
                sortSecondWordList()
                sortRandomBytes()
            }
            ShuffleSorter().apply {
                shuffle()
                bubbleSortRandomAlt()
            }
            SortDemo().apply {
                bubbleSortRandomBytes()
                runOrderedChecks()
            }
        } else {
            SortDemo().apply {
                mergeSortWords()
                runOrderedChecks()
            }
            StringSorter().apply {
                sortFirstWordList()
                sortRandomBytes()
            }
            ShuffleSorter().apply {
                shuffle()
                mergeSortStrings()
            }
            CommonStepLogger().apply {
                logStart()
                logEnd()
            }
        }
    }

    /**
     * Same merge rule as mergeStrings, including taking from b on ties, but it runs a different
     * set of helper calls between its phases.
     */
    private fun mergeStringsAlt(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        ShuffleSorter().apply {
            mergeSortStrings()
            shuffle()
        }
        Counter().apply {
            reset()
            decrement()
        }
        StringSorter().apply {
            sortRandomBytes()
            sortThirdWordList()
        }
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }
        SortDemo().apply {
            sortCanonicalNameByPivot()
            bubbleSortRandomBytes()
        }
        CommonStepLogger().apply {
            logStart()
            logEnd()
        }
        StringSorter().apply {
            sortSecondWordList()
            sortRandomBytes()
        }
        while (i < a.size) {
            result.add(a[i])
            i++
        }
        SortDemo().apply {
            quickSortCanonicalName()
            sortCanonicalNameByPivot()
        }
        Counter().apply {
            reset()
            begin()
        }
        while (j < b.size) {
            result.add(b[j])
            j++
        }
        Counter().apply {
            decrement()
            reset()
        }
        SortDemo().apply {
            quickSortCanonicalName()
            bubbleSortRandomBytes()
        }
        ShuffleSorter().apply {
            mergeSortStrings()
            bubbleSortRandomAlt()
        }
        return result
    }

    /**
     * Exchanges two positions in place; both indices must be valid or the list access throws.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun warmUp() {
        Counter().apply {
            begin()
            finish()
        }
        SortDemo().apply {
            bubbleSortRandomBytes()
            mergeSortWords()
        }
    }

    companion object {
        /**
         * A UUID's string form is 36 ASCII characters (hex digits and hyphens), so this returns 36
         * small positive codes, with new random content on every call.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * Shared by every sort below; it is filled from uuidCodes() only while empty, so after the
     * first fill the same list object is reused.
     */
    private val data = mutableListOf<Int>()

    fun insertionSort() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Builds its own list of one-character strings from a fresh UUID and does not touch data.
     */
    fun mergeSort() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun quickSort() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun runInitTasksDummy() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun selectionSort() = selectionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun sortAscending() = insertionSort()

    /**
     * values is the same object as data, so reverse() changes the shared list that later calls
     * read; the result is descending only if insertionSortItems has already put that list in
     * ascending order in place.
     */
    fun sortDescending() {
        val values = data.apply { if (isEmpty()) addAll(uuidCodes()) }
        insertionSortItems(values)
        values.reverse()
    }
}
