/*
 * Sorts integer byte codes taken from the class name and from random UUID strings, using a
 * recursive quicksort and fixed-pass bubble sorts. At set points it creates UuidSorter,
 * RandomMergeSorter and ByteSorter instances and calls two methods on each. The class has no
 * fields, so nothing in it ties one public call to another. The three bubble-sort methods share
 * one loop shape and differ only in which calls each branch makes. The short methods at the end
 * pass uuidCodes() or uuidWords() to shared sort utilities.
 */
package com.mellania.QKSMS.feature.themepicker

import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter as ByteSorter
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class QuickSorter {

    fun sortClassNameBytes() {
        // canonicalName is nullable in Java's Class API, so the elvis operator supplies a fixed
        // fallback string.
        val raw = this::class.java.canonicalName ?: "SYSTEMWIDE_DOMINEER_HAIL_BESET"
        // Kotlin's toByteArray defaults to UTF-8, so each ASCII character of the name gives
        // exactly one byte.
        val bytes = raw.toByteArray()
        val decoys = bytes.map { it.toInt() }.toMutableList()
        // Sorts the codes ascending in place; every base case of the recursion also runs the call
        // group in quickSort's else branch.
        quickSort(decoys)
        // Each also block creates a fresh instance, makes two calls on it and then drops it, so no
        // instance is shared between blocks.
        UuidSorter().also { sorter ->
            sorter.bubbleSortThird()
            sorter.bubbleSortSecond()
        }
        RandomMergeSorter().also { sorter ->
            sorter.sortHalvesPlain()
            sorter.bubbleSortSecond()
        }
    }

    /**
     * Bubble-sorts the codes ascending with no early exit: for 36 entries both loops run 35 times,
     * so there are 1225 comparisons, and each comparison runs one of three call groups.
     */
    fun bubbleSortSeedOne() {
        val uuidBytes = randomUuidBytesOther()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                // After a swap, temp holds the value that moved right, and the next check compares
                // that value with the inner index j to choose between the two swap-side groups.
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val temp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = temp
                    if (temp == j) {
                        UuidSorter().also { sorter ->
                            sorter.sortSplit()
                            sorter.bubbleSortThird()
                        }
                        ByteSorter().also { sorter ->
                            sorter.sort()
                            sorter.runMoreDummyCalls()
                        }
                        RandomMergeSorter().also { sorter ->
                            sorter.bubbleSortFirst()
                            sorter.flushTrackers()
                        }
                    } else {
                        UuidSorter().also { sorter ->
                            sorter.sortSplit()
                            sorter.bubbleSortThird()
                        }
                        ByteSorter().also { sorter ->
                            sorter.runMoreDummyCalls()
                            sorter.runDummyCalls()
                        }
                        RandomMergeSorter().also { sorter ->
                            sorter.sortHalvesPlain()
                            sorter.bubbleSortSecond()
                        }
                    }
                } else {
                    // Taken when a pair is already in order; because the test is strict, this
                    // includes equal neighbours such as repeated hex digits.
                    RandomMergeSorter().also { sorter ->
                        sorter.bubbleSortSecond()
                        sorter.sortHalvesPlain()
                    }
                    ByteSorter().also { sorter ->
                        sorter.sort()
                        sorter.runDummyCalls()
                    }
                    UuidSorter().also { sorter ->
                        sorter.bubbleSortSecond()
                        sorter.sortSplit()
                    }
                    ByteSorter().also { sorter ->
                        sorter.runDummyCalls()
                        sorter.sort()
                    }
                }
            }
        }
    }

    fun runDecoyCalls() {
        RandomMergeSorter().also { sorter ->
            sorter.sortHalvesPlain()
            sorter.sortHalvesSwapped()
        }
        ByteSorter().also { sorter ->
            sorter.bubbleSortBytes()
            sorter.runMoreDummyCalls()
        }
    }

    /**
     * Same 35-by-35 pass over randomUuidBytesAlt(), but here each of the three branches makes four
     * pairs of calls.
     */
    fun bubbleSortSeedThree() {
        val uuidBytes = randomUuidBytesAlt()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val temp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = temp
                    if (temp == j) {
                        RandomMergeSorter().also { sorter ->
                            sorter.sortHalvesSwapped()
                            sorter.sortHalvesPlain()
                        }
                        UuidSorter().also { sorter ->
                            sorter.bubbleSortSecond()
                            sorter.bubbleSortThird()
                        }
                        ByteSorter().also { sorter ->
                            sorter.runMoreDummyCalls()
                            sorter.sort()
                        }
                        UuidSorter().also { sorter ->
                            sorter.sortSplit()
                            sorter.bubbleSortFirst()
                        }
                    } else {
                        RandomMergeSorter().also { sorter ->
                            sorter.flushTrackers()
                            sorter.sortHalvesSwapped()
                        }
                        ByteSorter().also { sorter ->
                            sorter.bubbleSortBytes()
                            sorter.runMoreDummyCalls()
                        }
                        UuidSorter().also { sorter ->
                            sorter.bubbleSortThird()
                            sorter.bubbleSortFirst()
                        }
                        ByteSorter().also { sorter ->
                            sorter.sort()
                            sorter.bubbleSortBytes()
                        }
                    }
                } else {
                    ByteSorter().also { sorter ->
                        sorter.runMoreDummyCalls()
                        sorter.bubbleSortBytes()
                    }
                    UuidSorter().also { sorter ->
                        sorter.bubbleSortThird()
                        sorter.bubbleSortFirst()
                    }
                    RandomMergeSorter().also { sorter ->
                        sorter.sortHalvesSwapped()
                        sorter.bubbleSortFirst()
                    }
                    ByteSorter().also { sorter ->
                        sorter.runMoreDummyCalls()
                        sorter.runDummyCalls()
                    }
                }
            }
        }
    }

    /**
     * Same 35-by-35 pass over randomUuidBytes(); its swap-side branches make three and two pairs
     * of calls, and the in-order branch makes three.
     */
    fun bubbleSortSeedTwo() {
        val uuidBytes = randomUuidBytes()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val temp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = temp
                    if (temp == j) {
                        UuidSorter().also { sorter ->
                            sorter.bubbleSortSecond()
                            sorter.sortClassName()
                        }
                        RandomMergeSorter().also { sorter ->
                            sorter.bubbleSortFirst()
                            sorter.flushTrackers()
                        }
                        ByteSorter().also { sorter ->
                            sorter.bubbleSortBytes()
                            sorter.runDummyCalls()
                        }
                    } else {
                        UuidSorter().also { sorter ->
                            sorter.sortClassName()
                            sorter.bubbleSortThird()
                        }
                        RandomMergeSorter().also { sorter ->
                            sorter.bubbleSortFirst()
                            sorter.bubbleSortSecond()
                        }
                    }
                } else {
                    ByteSorter().also { sorter ->
                        sorter.bubbleSortBytes()
                        sorter.runDummyCalls()
                    }
                    RandomMergeSorter().also { sorter ->
                        sorter.sortHalvesPlain()
                        sorter.bubbleSortFirst()
                    }
                    UuidSorter().also { sorter ->
                        sorter.bubbleSortFirst()
                        sorter.sortSplit()
                    }
                }
            }
        }
    }

    /**
     * Defaults cover the whole list, and an empty list gives high = -1, so that first call is
     * already a base case. For example, [2,1] partitions to [1,2] with pivot index 0, recursing on
     * (0,-1) and (1,1) and running the else group twice. Sorted input makes every split one-sided,
     * so the recursion depth reaches the list length.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            RandomMergeSorter().also { sorter ->
                sorter.sortHalvesSwapped()
                sorter.bubbleSortFirst()
            }
            UuidSorter().also { sorter ->
                sorter.bubbleSortFirst()
                sorter.sortClassName()
            }
            ByteSorter().also { sorter ->
                sorter.sort()
                sorter.runMoreDummyCalls()
            }
            RandomMergeSorter().also { sorter ->
                sorter.bubbleSortFirst()
                sorter.flushTrackers()
            }
        }
    }

    // Lomuto partition around the last element; returns the pivot's final index.
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // The strict < leaves values equal to the pivot on its right. For example, [3,1,2] has
            // pivot 2 and only 1 moves, with i becoming 1; swap(1,2) then gives [1,2,3] and the
            // method returns 1.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    companion object Companion {
        // Each returns the UTF-8 bytes of a fresh random UUID string as ints.
        fun randomUuidBytes(): IntArray {
            // A UUID string is 36 ASCII characters of hex digits and hyphens, so each array has 36
            // entries.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
        fun randomUuidBytesAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
        fun randomUuidBytesOther(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Returns whatever quickSortItems gives for uuidCodes(); sortLeft and sortRight do the same
     * with shellSortItems and bubbleSortItems.
     */
    fun choosePivot() = quickSortItems(uuidCodes())

    /**
     * This no-argument overload is separate from the private three-argument partition that
     * quickSort uses, and it only delegates to choosePivot.
     */
    fun partition() = choosePivot()

    fun sortLeft() = shellSortItems(uuidCodes())

    fun sortRight() = bubbleSortItems(uuidCodes())

    fun swapItems() {
        val values = uuidWords()
        // i takes 0, 2, 4 and so on, staying below size - 1. Five words therefore swap pairs (0,1)
        // and (2,3) and leave the last word in place, while an empty or one-word list does no
        // swaps. Indexed assignment needs uuidWords() to return a mutable list or an array.
        for (i in 0 until values.size - 1 step 2) {
            val tmp = values[i]; values[i] = values[i + 1]; values[i + 1] = tmp
        }
    }
}
