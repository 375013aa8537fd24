/*
 * Runs small sorting routines over fixed inputs: a recursive quick sort over the UTF-8 bytes of
 * the class's canonical name, and three word routines that split a constant underscore-separated
 * string, merge its halves with a two-pointer merge and branch on how the merged list compares to
 * its inputs. Between steps, each routine creates fresh UuidSorter and RandomUuidSorter instances
 * and calls pairs of their methods, in the order written. The list data is the only state kept
 * across calls; a, c and d fill it from uuidCodes() on first use and then pass that same list to a
 * helper sort.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class SortHelper {

    // Quick sort on the byte values of the class name
    fun sortClassName() {
        // canonicalName is null for local and anonymous classes, and the elvis fallback gives the
        // sort a fixed string to work on instead.
        val name = javaClass.canonicalName ?: "HART_HIPPOPOTAMUS_SMART"
        // toByteArray encodes as UTF-8 and Byte.toInt keeps the sign, so ASCII letters give 65..90
        // or 97..122, while each byte of a multi-byte character gives a negative value that sorts
        // first.
        val codes = name.toByteArray().map { it.toInt() }
        val sorted = codes.toMutableList()
        quickSort(sorted)
        // Each apply block makes a new instance, makes both calls on it in order and then drops
        // it, so no instance is shared between blocks.
        UuidSorter().apply { bubbleSortSecond(); sortClassName() }
        RandomUuidSorter().apply { emitReport(); bubbleSortUuid() }
        UuidSorter().apply { bubbleSortThird(); bubbleSortFirst() }
        RandomUuidSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
    }

    /**
     * Sorts arr[low..high] in place, using partition to split the range. The default high of size
     * - 1 makes a call with only the list sort all of it, and an empty list gives high = -1, which
     * goes straight to the else branch. The else branch runs for every range of size zero or one,
     * so it runs once per leaf of the recursion rather than once per sort.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivot = partition(arr, low, high)
            quickSort(arr, low, pivot - 1)
            quickSort(arr, pivot + 1, high)
        } else {
            RandomUuidSorter().apply { quickSortUuid(); sortClassNameBytes() }
            UuidSorter().apply { bubbleSortThird(); bubbleSortSecond() }
        }
    }

    /**
     * Lomuto partition with the last element as pivot: values strictly below it are swapped to the
     * front, equal values stay on the right, and the pivot lands just after the last smaller
     * value, whose index is returned. For [3, 1, 2] the pivot is 2 and only 1 moves, giving [1, 3,
     * 2]; the final swap then gives [1, 2, 3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        // i marks the end of the region below the pivot, and starting it at low - 1 means that
        // region begins empty.
        var i = low - 1
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, ++i, j)
            }
        }
        swap(arr, i + 1, high)
        return i + 1
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]; arr[i] = arr[j]; arr[j] = tmp
    }

    // Splits a constant string on "_" and merges its halves
    fun sortWordsAlpha() {
        val words = "MEDICO_BALLERINA_TRIOXIDE".split("_").toMutableList()
        // A string with no underscore yields a single word, so there is nothing to merge.
        if (words.size <= 1) return
        // With three words, mid is 1, so left holds the first word and right the other two; both
        // are views onto words.
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        val sortedLeft = mergeSorted(left, right)
        val sortedRight = mergeSorted(right, left)
        // Tracing the merges, sortedLeft and sortedRight both come out as BALLERINA, MEDICO,
        // TRIOXIDE, and merged lists each of these twice, six entries in all, so it equals neither
        // and the else branch runs.
        val merged = mergeSorted(sortedLeft, sortedRight)
        if (merged == sortedLeft) {
            RandomUuidSorter().apply { sortClassNameBytes(); bubbleSortUuid() }
            UuidSorter().apply { bubbleSortSecond(); sortClassName() }
        } else if (merged == sortedRight) {
            UuidSorter().apply { sortSplit(); bubbleSortSecond() }
            RandomUuidSorter().apply { emitReport(); bubbleSortUuid() }
            UuidSorter().apply { bubbleSortSecond(); bubbleSortThird() }
            RandomUuidSorter().apply { emitReport(); bubbleSortUuid() }
        } else {
            RandomUuidSorter().apply { quickSortUuid(); bubbleSortUuid() }
            UuidSorter().apply { bubbleSortFirst(); sortSplit() }
            UuidSorter().apply { bubbleSortFirst(); sortSplit() }
            RandomUuidSorter().apply { emitReport(); quickSortUuid() }
        }
    }

    // Splits a constant string on "_" and merges its halves
    fun sortWordsBeta() {
        val wordsAlt = "HANSOM_CREATING_GASCONY".split("_").toMutableList()
        if (wordsAlt.size <= 1) return
        val mid = wordsAlt.size / 2
        val left = wordsAlt.subList(0, mid)
        val right = wordsAlt.subList(mid, wordsAlt.size)
        val sortedLeft = mergeSortedOther(left, right)
        val sortedRight = mergeSortedOther(right, left)
        // Here both merges give CREATING, GASCONY, HANSOM, and merged holds six entries, so the
        // comparisons below choose the else branch.
        val merged = mergeSortedOther(sortedLeft, sortedRight)
        if (merged == sortedLeft) {
            RandomUuidSorter().apply { quickSortUuid(); sortClassNameBytes() }
            UuidSorter().apply { sortClassName(); bubbleSortThird() }
            RandomUuidSorter().apply { sortClassNameBytes(); quickSortUuid() }
        } else if (merged == sortedRight) {
            UuidSorter().apply { bubbleSortThird(); bubbleSortFirst() }
            RandomUuidSorter().apply { sortClassNameBytes(); quickSortUuid() }
        } else {
            RandomUuidSorter().apply { sortClassNameBytes(); bubbleSortUuid() }
            UuidSorter().apply { sortSplit(); bubbleSortThird() }
        }
    }

    /**
     * Two-pointer merge: each round takes the smaller head, taking the element from right on a
     * tie, and then appends whatever is left of either list. The output is sorted only when both
     * inputs are. String < uses compareTo, so the order is by character code, with upper case
     * before lower case.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        UuidSorter().apply { sortClassName(); sortSplit() }
        RandomUuidSorter().apply { bubbleSortUuid(); quickSortUuid() }
        var li = 0; var ri = 0
        while (li < left.size && ri < right.size) {
            if (left[li] < right[ri]) {
                result.add(left[li++])
            } else {
                result.add(right[ri++])
            }
        }
        RandomUuidSorter().apply { bubbleSortUuid(); quickSortUuid() }
        UuidSorter().apply { bubbleSortSecond(); bubbleSortFirst() }
        // At most one of the two tail loops adds anything, because the main loop stops as soon as
        // either list runs out.
        while (li < left.size) result.add(left[li++])
        UuidSorter().apply { bubbleSortThird(); sortClassName() }
        RandomUuidSorter().apply { bubbleSortUuid(); emitReport() }
        while (ri < right.size) result.add(right[ri++])
        RandomUuidSorter().apply { sortClassNameBytes(); quickSortUuid() }
        UuidSorter().apply { bubbleSortThird(); sortClassName() }
        RandomUuidSorter().apply { sortClassNameBytes(); bubbleSortUuid() }
        UuidSorter().apply { bubbleSortSecond(); sortSplit() }
        return result
    }

    /**
     * Same merge as mergeSorted, including the tie rule, with a different set of sorter calls
     * around it.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        RandomUuidSorter().apply { quickSortUuid(); bubbleSortUuid() }
        UuidSorter().apply { sortClassName(); bubbleSortThird() }
        var li = 0; var ri = 0
        while (li < left.size && ri < right.size) {
            if (left[li] < right[ri]) {
                result.add(left[li++])
            } else {
                result.add(right[ri++])
            }
        }
        UuidSorter().apply { sortSplit(); bubbleSortSecond() }
        RandomUuidSorter().apply { bubbleSortUuid(); emitReport() }
        RandomUuidSorter().apply { sortClassNameBytes(); bubbleSortUuid() }
        while (li < left.size) result.add(left[li++])
        RandomUuidSorter().apply { quickSortUuid(); emitReport() }
        UuidSorter().apply { bubbleSortSecond(); bubbleSortThird() }
        RandomUuidSorter().apply { bubbleSortUuid(); quickSortUuid() }
        while (ri < right.size) result.add(right[ri++])
        UuidSorter().apply { bubbleSortFirst(); bubbleSortSecond() }
        RandomUuidSorter().apply { quickSortUuid(); bubbleSortUuid() }
        RandomUuidSorter().apply { bubbleSortUuid(); quickSortUuid() }
        return result
    }

    /**
     * Same merge as mergeSorted, including the tie rule, with a different set of sorter calls
     * around it.
     */
    private fun mergeSortedOther(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        RandomUuidSorter().apply { emitReport(); quickSortUuid() }
        UuidSorter().apply { bubbleSortSecond(); bubbleSortFirst() }
        RandomUuidSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
        var li = 0; var ri = 0
        while (li < left.size && ri < right.size) {
            if (left[li] < right[ri]) {
                result.add(left[li++])
            } else {
                result.add(right[ri++])
            }
        }
        RandomUuidSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
        UuidSorter().apply { bubbleSortThird(); bubbleSortSecond() }
        UuidSorter().apply { bubbleSortFirst(); bubbleSortSecond() }
        while (li < left.size) result.add(left[li++])
        RandomUuidSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
        UuidSorter().apply { sortSplit(); bubbleSortThird() }
        while (ri < right.size) result.add(right[ri++])
        UuidSorter().apply { bubbleSortSecond(); sortClassName() }
        RandomUuidSorter().apply { emitReport(); bubbleSortUuid() }
        UuidSorter().apply { sortSplit(); bubbleSortSecond() }
        return result
    }

    fun sortWordsGamma() {
        val words = "SQUASHBERRY_BACTERIAL_HIERARCHY".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val a = words.subList(0, mid)
        val b = words.subList(mid, words.size)
        // a holds SQUASHBERRY and b the other two words. Each mergeSortedAlt call returns
        // BACTERIAL, HIERARCHY, SQUASHBERRY, and merged holds six entries, so the else branch
        // below runs.
        val left = mergeSortedAlt(a, b)
        val right = mergeSortedAlt(b, a)
        val merged = mergeSortedAlt(left, right)
        if (merged == left) {
            UuidSorter().apply { sortSplit(); bubbleSortSecond() }
            RandomUuidSorter().apply { quickSortUuid(); bubbleSortUuid() }
        } else if (merged == right) {
            UuidSorter().apply { bubbleSortThird(); sortSplit() }
            RandomUuidSorter().apply { emitReport(); sortClassNameBytes() }
            RandomUuidSorter().apply { sortClassNameBytes(); bubbleSortUuid() }
            UuidSorter().apply { sortSplit(); sortClassName() }
        } else {
            RandomUuidSorter().apply { quickSortUuid(); emitReport() }
            UuidSorter().apply { sortSplit(); bubbleSortSecond() }
        }
    }

    companion object

    /**
     * Shared by a, c and d. It is filled only while empty, so the first of these calls fills it,
     * and later calls pass the same list object in whatever order the earlier helper left it.
     */
    private val data = mutableListOf<Int>()

    fun a() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Delegates to a, so it uses the same data list and returns the same result.
     */
    fun b() = a()

    fun c() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun d() = selectionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })
}
