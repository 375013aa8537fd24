/*
 * Sorts integer lists in place with a Lomuto quicksort, bubble-sorts the character codes of random
 * UUID strings, and merges fixed word lists with a two-pointer merge. Almost every branch and
 * phase also creates fresh instances of the other sorter classes and calls their methods, which
 * receive none of this class's data. The public entry points each build their own input from a
 * random UUID, this class's canonical name or a constant string, and keep no result. The exception
 * is data2, which is filled once from uuidCodes and shared by a through e.
 */
package com.mellania.QKSMS.feature.settings.sorting2

import app.sorting10.HybridSorter
import app.sorting6.UuidQuickSorter
import app.sorting11.UuidSorter
import com.mellania.QKSMS.common.util.sorting.Sorter2
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems

/**
 * Sorting routines over the bytes of random UUIDs, the bytes of the class name and
 * fixed strings, each followed by calls into the other sorter classes.
 */
class SortBenchmark {

    // Quicksorts the list in place; ranges of one element or fewer run the other sorters instead.
    private fun quickSort(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1) {
        // partition returns the pivot's final index p, and the two recursive calls exclude p, so
        // the pivot is never revisited. Recursion reaches low >= high at every leaf, including
        // empty ranges such as p - 1 < low. The else branch therefore runs once per leaf, not once
        // per outside call. A call with low = 0 and high = -1 on an empty list goes straight to
        // the else branch.
        if (low < high) {
            val p = partition(array, low, high)
            quickSort(array, low, p - 1)
            quickSort(array, p + 1, high)
        } else {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortSecondUuid()
            uuidSorter.bubbleSortFirstUuid()
            val hybrid = HybridSorter()
            hybrid.sortStringsAlt()
            hybrid.bubbleSort()
            val random = RandomByteSorter()
            random.mergeSortStrings()
            random.bubbleSortAlt()
        }
    }

    // Bubble-sorts the bytes of a random UUID
    fun bubbleSortUuidBytes() {
        // UUID.toString has 36 characters, so data holds 36 codes and both loops run j from 0 to
        // 34. The inner range does not shrink with i, so each of the 35 passes compares all 35
        // adjacent pairs, and the array is ascending when the loops end.
        val data = randomUuidBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                // Each inner iteration takes exactly one of the three branches, so one group of
                // sorter calls runs 35 × 35 = 1225 times per invocation, whatever the data.
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // temp is the larger byte value, which has just moved to j + 1. It is compared
                    // with the index j, not with another byte.
                    if (temp == j) {
                        val random = RandomByteSorter()
                        random.bubbleSortAlt()
                        random.mergeSortStrings()
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortSecondUuid()
                        uuidSorter.bubbleSortThirdUuid()
                        val quick = UuidQuickSorter()
                        quick.runByteSteps()
                        quick.sortClassNameBytes()
                    } else {
                        val sorter2 = Sorter2()
                        sorter2.mergeSort()
                        sorter2.sortByClassName()
                        val quick = UuidQuickSorter()
                        quick.sortUuidBytesWithSteps()
                        quick.sortClassNameBytes()
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortSecondUuid()
                        uuidSorter.bubbleSortFirstUuid()
                    }
                } else {
                    val sorter2 = Sorter2()
                    sorter2.sortByClassName()
                    sorter2.mergeSort()
                    val random = RandomByteSorter()
                    random.mergeSortStrings()
                    random.bubbleSort()
                    val hybrid = HybridSorter()
                    hybrid.bubbleSort()
                    hybrid.sortStrings()
                }
            }
        }
    }

    // Bubble-sorts the bytes of another random UUID
    fun bubbleSortUuidBytesAlt() {
        // Same loop shape and iteration count as bubbleSortUuidBytes, over a separately drawn
        // UUID, with different sorter calls in each branch.
        val data = randomUuidBytesAlt()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // As in bubbleSortUuidBytes, this compares the moved byte value with the index
                    // j.
                    if (temp == j) {
                        val random = RandomByteSorter()
                        random.bubbleSortAlt()
                        random.mergeSortStrings()
                        val hybrid = HybridSorter()
                        hybrid.sortClassNameBytes()
                        hybrid.bubbleSort()
                        val quick = UuidQuickSorter()
                        quick.sortUuidBytesBubble()
                        quick.sortClassNameBytes()
                    } else {
                        val random = RandomByteSorter()
                        random.bubbleSortAlt()
                        random.mergeSortStrings()
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortFirstUuid()
                        uuidSorter.sortStrings()
                        val hybrid = HybridSorter()
                        hybrid.bubbleSort()
                        hybrid.sortClassNameBytes()
                    }
                } else {
                    val hybrid = HybridSorter()
                    hybrid.bubbleSort()
                    hybrid.sortStrings()
                    val uuidSorter = UuidSorter()
                    uuidSorter.bubbleSortThirdUuid()
                    uuidSorter.sortStrings()
                    val quick = UuidQuickSorter()
                    quick.sortUuidBytesShuffled()
                    quick.sortUuidBytesWithSteps()
                }
            }
        }
    }

    // Quicksorts the bytes of this class's canonical name
    fun runQuickSortOnClassName() {
        // canonicalName is null for local or anonymous classes. The Elvis fallback makes className
        // non-null in every case.
        val className = SortBenchmark::class.java.canonicalName ?: "CONSULATE_CANDELA_RAISE_ARTY"
        // toByteArray encodes as UTF-8 by default and each Byte becomes a signed Int, so any
        // non-ASCII character would give negative values that sort first. The sorted list is never
        // read after quickSort returns.
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)

        val quick = UuidQuickSorter()
        quick.sortUuidBytesShuffled()
        quick.runByteSteps()

        val random = RandomByteSorter()
        random.bubbleSort()
        random.mergeSortStrings()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortFirstUuid()
        uuidSorter.bubbleSortSecondUuid()
    }

    /**
     * The last element is the pivot, and values strictly smaller are swapped to the front, so
     * equal values end up right of the pivot. Example: [3, 1, 2] with pivot 2. At j = 1 the 1
     * swaps to index 0, then the pivot swaps into index 1, giving [1, 2, 3] and returning 1.
     */
    private fun partition(array: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = array[high]
        var i = low
        for (j in low until high) {
            if (array[j] < pivot) {
                swap(array, i, j)
                i++
            }
        }
        swap(array, i, high)
        return i
    }

    // Merges two lists of strings, taking the smaller head each step
    private fun mergeSortedStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        // These sorter objects are created fresh and get neither the lists nor i and j, so the
        // merge result does not depend on them.
        val uuidSorter = UuidSorter()
        uuidSorter.sortStrings()
        uuidSorter.bubbleSortFirstUuid()
        val hybrid = HybridSorter()
        hybrid.bubbleSort()
        hybrid.sortClassNameBytes()

        // left is taken only when strictly smaller, so equal heads come from right first. The loop
        // stops when either list is exhausted, so at most one of the two tail loops below adds
        // anything. The output is sorted only if both inputs are sorted.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val quick = UuidQuickSorter()
        quick.sortUuidBytesWithSteps()
        quick.sortUuidBytesShuffled()
        val random = RandomByteSorter()
        random.mergeSortStrings()
        random.bubbleSort()
        val uuidSorter2 = UuidSorter()
        uuidSorter2.bubbleSortFirstUuid()
        uuidSorter2.sortStrings()

        // Copies the rest of left in its existing order. It is empty unless right ran out first.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        val hybrid2 = HybridSorter()
        hybrid2.sortClassNameBytes()
        hybrid2.sortStringsAlt()
        val sorter2 = Sorter2()
        sorter2.bubbleSort()
        sorter2.warmUp()
        val quick2 = UuidQuickSorter()
        quick2.sortClassNameBytes()
        quick2.sortUuidBytesWithSteps()

        // Copies the rest of right in its existing order. It is empty unless left ran out first.
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        val random2 = RandomByteSorter()
        random2.mergeSortStrings()
        random2.bubbleSort()
        val hybrid3 = HybridSorter()
        hybrid3.sortStrings()
        hybrid3.sortClassNameBytes()
        val sorter3 = Sorter2()
        sorter3.bubbleSort()
        sorter3.bubbleSortCopy()
        return merged
    }

    fun mergeSortBarricade() {
        // Splitting gives three words, so mid = 1, left is [BARRICADE] and right is [FAIENCE,
        // PLAQUE]. Both are subList views on words.
        val words = "BARRICADE_FAIENCE_PLAQUE".split("_").toMutableList()
        // Guard for an input that yields fewer than two words. The constant above yields three.
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        // Both inputs are already in order, so sorted1 is [BARRICADE, FAIENCE, PLAQUE]. sorted2
        // matches it: FAIENCE is not less than BARRICADE, so BARRICADE is taken first.
        val sorted1 = mergeSortedStrings(left, right)
        val sorted2 = mergeSortedStrings(right, left)
        // Merging two three-element lists gives six elements, each word twice.
        val finalSorted = mergeSortedStrings(sorted1, sorted2)

        // when compares with ==, which is List.equals by content. finalSorted has six elements and
        // each candidate has three, so the else branch runs.
        when (finalSorted) {
            sorted1 -> {
                val uuidSorter = UuidSorter()
                uuidSorter.bubbleSortSecondUuid()
                uuidSorter.bubbleSortFirstUuid()
                val quick = UuidQuickSorter()
                quick.runByteSteps()
                quick.sortUuidBytesBubble()
                val random = RandomByteSorter()
                random.bubbleSort()
                random.bubbleSortAlt()
                val sorter2 = Sorter2()
                sorter2.warmUp()
                sorter2.bubbleSort()
            }
            sorted2 -> {
                val sorter2 = Sorter2()
                sorter2.bubbleSort()
                sorter2.warmUp()
                val hybrid = HybridSorter()
                hybrid.sortStrings()
                hybrid.sortStringsAlt()
            }
            else -> {
                val random = RandomByteSorter()
                random.bubbleSortAlt()
                random.bubbleSort()
                val sorter2 = Sorter2()
                sorter2.bubbleSortCopy()
                sorter2.bubbleSort()
                val hybrid = HybridSorter()
                hybrid.bubbleSort()
                hybrid.sortStrings()
            }
        }
    }

    private fun swap(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    // Merges two lists of strings like mergeSortedStrings, with other sorter calls around it
    private fun mergeSortedStringsAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        // Like the calls in mergeSortedStrings, these get neither the lists nor the indices, so
        // they cannot change the merged result.
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortThirdUuid()
        uuidSorter.bubbleSortSecondUuid()
        val random = RandomByteSorter()
        random.mergeSortStrings()
        random.bubbleSort()
        val sorter2 = Sorter2()
        sorter2.sortByClassName()
        sorter2.bubbleSort()
        val quick = UuidQuickSorter()
        quick.sortUuidBytesShuffled()
        quick.runByteSteps()

        var i = 0
        var j = 0

        // Same rule as mergeSortedStrings: ties take right's head, and at most one tail loop below
        // adds elements.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val hybrid = HybridSorter()
        hybrid.sortStrings()
        hybrid.bubbleSort()
        val random2 = RandomByteSorter()
        random2.sortCanonicalNameBytes()
        random2.mergeSortStrings()

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val hybrid2 = HybridSorter()
        hybrid2.bubbleSort()
        hybrid2.sortStrings()
        val sorter3 = Sorter2()
        sorter3.mergeSort()
        sorter3.bubbleSortCopy()
        val random3 = RandomByteSorter()
        random3.mergeSortStrings()
        random3.bubbleSort()
        val quick2 = UuidQuickSorter()
        quick2.sortUuidBytesShuffled()
        quick2.sortUuidBytesWithSteps()

        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val random4 = RandomByteSorter()
        random4.bubbleSort()
        random4.sortCanonicalNameBytes()
        val quick3 = UuidQuickSorter()
        quick3.sortUuidBytesWithSteps()
        quick3.sortUuidBytesShuffled()
        return result
    }

    fun mergeSortPalomar() {
        // mid = 1, so left is [PALOMAR] and right is [TIGRESS, SUPPING]. Right is not in ascending
        // order, and the merge copies tails as they stand.
        val words = "PALOMAR_TIGRESS_SUPPING".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        // sorted1 is [PALOMAR, TIGRESS, SUPPING]: PALOMAR < TIGRESS, then right's tail is appended
        // unchanged. sorted2 is the same list, because TIGRESS is not less than PALOMAR, so
        // PALOMAR goes first.
        val sorted1 = mergeSortedStringsAlt(left, right)
        val sorted2 = mergeSortedStringsAlt(right, left)
        // Tracing the tie rule gives [PALOMAR, PALOMAR, TIGRESS, SUPPING, TIGRESS, SUPPING].
        // Right's PALOMAR and TIGRESS win the ties, and SUPPING beats left's TIGRESS.
        val finalSorted = mergeSortedStringsAlt(sorted1, sorted2)

        // finalSorted has six elements and the candidates have three, so the content comparison
        // sends this to the else branch.
        when (finalSorted) {
            sorted1 -> {
                val random = RandomByteSorter()
                random.bubbleSort()
                random.mergeSortStrings()
                val hybrid = HybridSorter()
                hybrid.bubbleSort()
                hybrid.sortStrings()
                val quick = UuidQuickSorter()
                quick.sortUuidBytesWithSteps()
                quick.runByteSteps()
                val uuidSorter = UuidSorter()
                uuidSorter.sortStrings()
                uuidSorter.bubbleSortFirstUuid()
            }
            sorted2 -> {
                val uuidSorter = UuidSorter()
                uuidSorter.sortStrings()
                uuidSorter.bubbleSortThirdUuid()
                val hybrid = HybridSorter()
                hybrid.sortStrings()
                hybrid.bubbleSort()
            }
            else -> {
                val quick = UuidQuickSorter()
                quick.sortUuidBytesBubble()
                quick.runByteSteps()
                val sorter2 = Sorter2()
                sorter2.bubbleSort()
                sorter2.warmUp()
                val uuidSorter = UuidSorter()
                uuidSorter.sortStrings()
                uuidSorter.bubbleSortSecondUuid()
            }
        }
    }

    companion object {
        /**
         * The standard UUID string is the 8-4-4-4-12 form of lowercase hex digits and hyphens. The
         * array therefore holds 36 ASCII codes between 45 and 102.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Produces the same kind of array as randomUuidBytes from its own freshly drawn UUID.
         */
        fun randomUuidBytesAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Shared by a through e. It is filled from uuidCodes on first use and kept across calls, so
     * after a runs, the other methods receive the list already sorted by quickSort.
     */
    private val data2 = mutableListOf<Int>()

    fun a() {
        // If uuidCodes returns nothing, data2 stays empty and quickSort gets high = -1. That goes
        // directly to quickSort's else branch.
        if (data2.isEmpty()) data2.addAll(uuidCodes())
        quickSort(data2, 0, data2.size - 1)
    }

    /**
     * Has the same effect as a.
     */
    fun b() = a()

    /**
     * apply fills data2 only when empty and returns data2 itself, so the helper gets the shared
     * list rather than a copy. The same holds for d and e.
     */
    fun c() = insertionSortItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun d() = selectionSortItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun e() = shellSortItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })
}
