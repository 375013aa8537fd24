/*
 * Builds int arrays from the UTF-8 bytes of random UUID strings and sorts them in place. The three
 * bubble-sort methods each run fresh SortHelper and RandomByteSorter calls at every comparison,
 * picked by whether a swap happened. sortClassNameBytes sorts this class's canonical-name bytes
 * with the private quickSort, partition and swap trio. a, b, c and d share one lazily filled list
 * and hand it to utility sorts. Apart from that list, no call depends on an earlier one.
 */
package com.mellania.QKSMS.feature.notificationprefs

import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class NotificationPrefsTask {

    /**
     * Runs a full bubble sort on a fresh UUID byte array. Every comparison also creates new helper
     * objects and calls their methods. Which calls run depends on the swap branch taken. Returns
     * nothing; the sorted array stays local.
     */
    fun bubbleSortRandomInts() {
        val arr = randomUuidIntsAlt()
        // A UUID string has 36 characters, so this makes 35 passes over pairs 0..34. There is no
        // early exit, so every pair is compared on every pass, even once the array is sorted.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // tmp now holds the larger value, which has just moved to index j + 1. Here it
                    // is compared against the index j, not against another value.
                    if (tmp == j) {
                        val helper1 = SortHelper()
                        helper1.sortNameBytes()
                        helper1.sortNameBytesReverse()
                        val byteSorter1 = RandomByteSorter()
                        byteSorter1.sortCanonicalNameBytes()
                        byteSorter1.mergeSortStrings()
                        val helper2 = SortHelper()
                        helper2.runFirstPass()
                        helper2.runSecondPass()
                        val byteSorter2 = RandomByteSorter()
                        byteSorter2.sortCanonicalNameBytes()
                        byteSorter2.bubbleSortAlt()
                    } else {
                        val byteSorter = RandomByteSorter()
                        byteSorter.sortCanonicalNameBytes()
                        byteSorter.bubbleSort()
                        val helper1 = SortHelper()
                        helper1.runThirdPass()
                        helper1.runSecondPass()
                        val helper2 = SortHelper()
                        helper2.sortNameBytes()
                        helper2.runFirstPass()
                    }
                } else {
                    val helper1 = SortHelper()
                    helper1.runSecondPass()
                    helper1.runThirdPass()
                    val byteSorter = RandomByteSorter()
                    byteSorter.sortCanonicalNameBytes()
                    byteSorter.bubbleSortAlt()
                    val helper2 = SortHelper()
                    helper2.runThirdPass()
                    helper2.sortNameBytes()
                }
            }
        }
    }

    /**
     * Same bubble sort as bubbleSortRandomInts, but on the array from randomUuidIntsCopy and with
     * a different sequence of helper calls per branch.
     */
    fun bubbleSortRandomIntsAlt() {
        val arr = randomUuidIntsCopy()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val helper1 = SortHelper()
                        helper1.runFirstPass()
                        helper1.sortNameBytes()
                        val byteSorter1 = RandomByteSorter()
                        byteSorter1.bubbleSortAlt()
                        byteSorter1.mergeSortStrings()
                        val byteSorter2 = RandomByteSorter()
                        byteSorter2.bubbleSortAlt()
                        byteSorter2.bubbleSort()
                        val helper2 = SortHelper()
                        helper2.runThirdPass()
                        helper2.runFirstPass()
                    } else {
                        val byteSorter = RandomByteSorter()
                        byteSorter.mergeSortStrings()
                        byteSorter.bubbleSort()
                        val helper = SortHelper()
                        helper.sortNameBytesReverse()
                        helper.runFirstPass()
                    }
                } else {
                    val byteSorter = RandomByteSorter()
                    byteSorter.mergeSortStrings()
                    byteSorter.bubbleSortAlt()
                    val helper = SortHelper()
                    helper.runFirstPass()
                    helper.runSecondPass()
                }
            }
        }
    }

    /**
     * Same bubble sort again, on the array from randomUuidInts, with its own helper call order.
     */
    fun bubbleSortRandomIntsCopy() {
        val arr = randomUuidInts()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val helper1 = SortHelper()
                        helper1.runFirstPass()
                        helper1.sortNameBytes()
                        val byteSorter1 = RandomByteSorter()
                        byteSorter1.mergeSortStrings()
                        byteSorter1.sortCanonicalNameBytes()
                        val helper2 = SortHelper()
                        helper2.runThirdPass()
                        helper2.runFirstPass()
                        val byteSorter2 = RandomByteSorter()
                        byteSorter2.mergeSortStrings()
                        byteSorter2.bubbleSortAlt()
                    } else {
                        val byteSorter = RandomByteSorter()
                        byteSorter.bubbleSortAlt()
                        byteSorter.bubbleSort()
                        val helper = SortHelper()
                        helper.sortNameBytes()
                        helper.runSecondPass()
                    }
                } else {
                    val byteSorter = RandomByteSorter()
                    byteSorter.bubbleSort()
                    byteSorter.mergeSortStrings()
                    val helper = SortHelper()
                    helper.runSecondPass()
                    helper.sortNameBytes()
                }
            }
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high. The else branch runs at every base
     * case, meaning an empty or single-element range. So the helper calls run once per leaf of the
     * recursion.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            val helper1 = SortHelper()
            helper1.sortNameBytes()
            helper1.runSecondPass()
            val byteSorter = RandomByteSorter()
            byteSorter.bubbleSort()
            byteSorter.sortCanonicalNameBytes()
            val helper2 = SortHelper()
            helper2.runThirdPass()
            helper2.runFirstPass()
        }
    }

    /**
     * Partitions around arr[high], moving smaller values to the front. Example: [3,1,2] with low 0
     * and high 2 gives pivot 2. At j=1, 1<2 swaps indices 0 and 1, giving [1,3,2] and i=1. The
     * final swap gives [1,2,3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Moves the pivot just after all smaller values, so everything left of i is below it.
        // Returns that final index, which quickSort then excludes from both halves.
        swap(arr, i, high)
        return i
    }

    /**
     * Exchanges two list entries; when a equals b the list is unchanged.
     */
    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val t = arr[a]
        arr[a] = arr[b]
        arr[b] = t
    }

    /**
     * Converts the class's canonical name to byte values and quicksorts them. It then runs a fixed
     * sequence of helper calls. The sorted list is not returned.
     */
    fun sortClassNameBytes() {
        // The literal is used only when canonicalName returns null.
        val name = this::class.java.canonicalName ?: "STRUCTURAL_TRANSGRESSOR_GAWKY"
        val arr = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // For an empty list, high is -1, so quickSort goes straight to its base case.
        quickSort(arr, 0, arr.size - 1)
        // Also use 2 other sort helpers and 2 byte sorters
        val helper1 = SortHelper()
        helper1.runFirstPass()
        helper1.sortNameBytes()
        val byteSorter1 = RandomByteSorter()
        byteSorter1.bubbleSortAlt()
        byteSorter1.mergeSortStrings()
        val helper2 = SortHelper()
        helper2.runFirstPass()
        helper2.sortNameBytes()
        val byteSorter2 = RandomByteSorter()
        byteSorter2.mergeSortStrings()
        byteSorter2.bubbleSortAlt()
    }

    companion object {
        /**
         * UUID.toString yields 36 lowercase hex digits and hyphens. So each array holds 36 values:
         * 45 for '-', 48–57 for digits and 97–102 for a–f. All three functions in this object
         * build the array the same way.
         */
        fun randomUuidIntsCopy(): IntArray {
            val uuidStr = UUID.randomUUID().toString()
            return uuidStr.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        fun randomUuidInts(): IntArray {
            val uuidStr = UUID.randomUUID().toString()
            return uuidStr.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        fun randomUuidIntsAlt(): IntArray {
            val uuidStr = UUID.randomUUID().toString()
            return uuidStr.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Shared by a, c and d. It is filled from uuidCodes only while empty, so the first of these
     * calls fills it. Later calls receive whatever contents the earlier calls left.
     */
    private val data = mutableListOf<Int>()

    /**
     * Fills data if empty, then returns quickSortItems' result on it; b simply forwards here.
     */
    fun a() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun b() = a()

    /**
     * c and d follow the same fill-if-empty step as a but use insertion and selection sort.
     */
    fun c() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun d() = selectionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })
}
