/*
 * Provides a recursive quicksort over integer lists and bubble sorts over the bytes of the class
 * name and of random UUID text, with their sorted data kept local. A group of one-line methods
 * builds lists, sorts them with the imported helpers and stores their text form in sortedEntries.
 * quickSortRange drives partition, which uses swapElements to move values. The bubble sorts take a
 * fresh UUID's bytes from the companion factories on each call. sortedEntries is the only state,
 * and every assigning method replaces it, so the last call made determines what it holds.
 */
package app.sorting7

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.sorting6.RandomUuidQuickSort
import com.mellania.QKSMS.common.util.sorting7.SortTasks
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import java.util.UUID

class QuickSorter {

    /**
     * Sorts arr in place between low and high inclusive. partition places the pivot at its final
     * index p, so the two recursive calls cover only the elements on each side. A range of zero or
     * one element, including high = -1 for an empty list, takes the else branch instead.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            SortTasks().also { it.bubbleSortRandomAlt() }.also { it.mergeSortSplit() }
            RandomUuidQuickSort().also { it.sortSecondUuid() }.also { it.sortClassNameBytes() }
        }
    }

    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto scheme: the last element is the pivot, and i marks where the next smaller element
        // goes, so values equal to the pivot end up on its right. For example, [3, 1, 2] with
        // pivot 2 swaps 1 into index 0 and then the pivot into index 1, giving [1, 2, 3] and
        // returning 1.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        swapElements(arr, i, high)
        return i
    }

    private fun swapElements(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]
        arr[a] = arr[b]
        arr[b] = tmp
    }

    fun sortClassNameBytes() {
        // For this top-level class canonicalName is app.sorting7.QuickSorter, so the fallback
        // applies only if it returns null.
        val topic = QuickSorter::class.java.canonicalName ?: "EASTERNMOST_INDEMNIFY_RIGHTFUL_DISNEYLAND"
        // toByteArray encodes as UTF-8, and the sorted nums list stays local and is not stored.
        val nums = topic.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(nums, 0, nums.size - 1)
        SortTasks().also { it.bubbleSortRandom() }.also { it.bubbleSortRandomAlt() }
        RandomUuidQuickSort().also { it.sortSecondUuid() }.also { it.sortFirstUuid() }
        SortTasks().also { it.mergeSortSplit() }.also { it.runChecks() }
    }

    fun runSortTasks() {
        SortTasks().also { it.sortClassNameBytes() }.also { it.bubbleSortRandomAlt() }
        RandomUuidQuickSort().also { it.sortSecondUuid() }.also { it.runDecoys() }
    }

    fun bubbleSortUuid() {
        // UUID.toString yields 36 ASCII characters, so arr has 36 entries. Each of the 35 passes
        // scans every adjacent pair with no early exit, for 35 × 35 comparisons in all.
        val arr = randomUuidDigitsAlt()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // tmp is a character code of at least 45, the hyphen, while j stays below 35,
                    // so this test never holds and the else branch runs on every swap.
                    if (tmp == j) {
                        SortTasks().also { it.runChecks() }.also { it.bubbleSortRandom() }
                        RandomUuidQuickSort().also { it.sortFirstUuid() }.also { it.runDecoys() }
                        SortTasks().also { it.mergeSortSplit() }.also { it.bubbleSortRandomAlt() }
                        RandomUuidQuickSort().also { it.sortClassNameBytes() }.also { it.sortFirstUuid() }
                    } else {
                        RandomUuidQuickSort().also { it.runDecoys() }.also { it.sortClassNameBytes() }
                        SortTasks().also { it.mergeSortSplit() }.also { it.bubbleSortRandomAlt() }
                        RandomUuidQuickSort().also { it.sortClassNameBytes() }.also { it.sortSecondUuid() }
                        SortTasks().also { it.sortClassNameBytes() }.also { it.bubbleSortRandom() }
                    }
                } else {
                    RandomUuidQuickSort().also { it.sortThirdUuid() }.also { it.sortClassNameBytes() }
                    SortTasks().also { it.sortClassNameBytes() }.also { it.mergeSortSplit() }
                }
            }
        }
    }

    fun bubbleSortUuidAlt() {
        val arr = randomUuidDigits()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // The same bound applies here: UUID character codes are at least 45 and j
                    // stays below 35, so only the else branch runs.
                    if (tmp == j) {
                        RandomUuidQuickSort().also { it.sortThirdUuid() }.also { it.sortClassNameBytes() }
                        SortTasks().also { it.mergeSortSplit() }.also { it.bubbleSortRandomAlt() }
                        SortTasks().also { it.bubbleSortRandom() }.also { it.sortClassNameBytes() }
                    } else {
                        RandomUuidQuickSort().also { it.sortThirdUuid() }.also { it.runDecoys() }
                        SortTasks().also { it.bubbleSortRandom() }.also { it.sortClassNameBytes() }
                        SortTasks().also { it.mergeSortSplit() }.also { it.bubbleSortRandom() }
                    }
                } else {
                    SortTasks().also { it.bubbleSortRandomAlt() }.also { it.mergeSortSplit() }
                    RandomUuidQuickSort().also { it.sortFirstUuid() }.also { it.sortSecondUuid() }
                }
            }
        }
    }

    companion object {
        /**
         * Each call creates a new random UUID, so both factories return a fresh 36-entry array of
         * its character codes.
         */
        fun randomUuidDigits(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        fun randomUuidDigitsAlt(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * The result of uuidCodes is passed to quickSortItems and then converted to strings, so
     * sortedEntries reflects whatever order quickSortItems leaves the list in.
     */
    fun quickSortBytes() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    /**
     * Eight random values, each from 0 to 99.
     */
    fun quickSortDigits() { sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { quickSortItems(it) }.map { it.toString() } }

    fun quickSortUuid() { quickSortBytes() }

    fun quickSortWords() { sortedEntries = uuidWords().also { quickSortItems(it) } }

    /**
     * Padding to four digits makes string order match numeric order for non-negative values below
     * 10000. For example, 7 and 42 become 0007 and 0042, whereas unpadded 42 would sort before 7.
     */
    fun runMergeSorts() { sortedEntries = uuidCodes().map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) } }

    /**
     * runRandomSorts and runSequentialSorts both delegate here, so all three give sortedEntries
     * the same insertion-sorted form.
     */
    fun runMixedSorts() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun runRandomSorts() { runMixedSorts() }

    fun runSequentialSorts() { runMixedSorts() }

    /**
     * Each character of the class name becomes a one-character string before it is merge sorted.
     */
    fun sortCanonicalNameMerge() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { mergeSortItems(it) } }

    fun sortIntegers() { sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Starts empty until one of the sort methods above assigns it.
     */
    private var sortedEntries: List<String> = emptyList()
}
