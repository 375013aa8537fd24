/*
 * Runs small sorting and merging routines over fixed word lists, the bytes of this class's name
 * and the bytes of random UUID strings. Most steps also create fresh instances of this class
 * (under the ProbeCounter alias) and of SortHelper, ListSorter and UuidByteSorter, and call their
 * sort methods. The three sortStrings methods split a fixed underscore-separated string, merge the
 * halves with their matching mergeStrings helper and branch on how the merged list compares with
 * the two partial results. Three companion flags, shared by every instance, are set before nested
 * calls and cleared afterwards, so that a nested call on any instance skips the guarded part while
 * the outer call runs. The lower block keeps a per-instance sortCount and the last integer list it
 * sorted, and verify checks that list with isOrdered.
 */
package com.mellania.QKSMS.common.util.sorting5

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.shuffleItems
import com.mellania.QKSMS.common.sort.SortHelper
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.common.util.sorting5.StringSorter as ProbeCounter
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.compose.sorting.ListSorter
import com.mellania.QKSMS.feature.plus.UuidByteSorter
import java.util.UUID

/**
 * Each instance holds only sortCount and data, so the many fresh instances created below share
 * state only through the companion flags.
 */
class StringSorter {

    /**
     * Splits the fixed string, merges its halves both ways with mergeStringsA, merges those two
     * results, then picks a branch by comparing the final list with each partial result.
     */
    fun sortStringsA() {
        // The merge below runs only when split gives at least two pieces and no sortStrings merge
        // is already running, as the merges call sortStringsA, B and C again.
        val enemies = "BRIDGEHEAD_BRETT_BUSINESSMEN_TROUTMAN".split("_").toMutableList()
        if (enemies.size > 1 && !mergingStrings) {
            mergingStrings = true
            // The split gives 4 pieces, so mid is 2: the left half is BRIDGEHEAD, BRETT and the
            // right half is BUSINESSMEN, TROUTMAN.
            val mid = enemies.size / 2
            // Trace: BRIDGEHEAD < BUSINESSMEN and BRETT < BUSINESSMEN, so the left pieces go first
            // and arr1 is BRIDGEHEAD, BRETT, BUSINESSMEN, TROUTMAN. With the halves swapped, arr2
            // comes out in the same order, because BUSINESSMEN sorts after both B-R words.
            val arr1 = mergeStringsA(enemies.subList(0, mid), enemies.subList(mid, enemies.size))
            val arr2 = mergeStringsA(enemies.subList(mid, enemies.size), enemies.subList(0, mid))
            val merged = mergeStringsA(arr1, arr2)
            // merged holds every element of both inputs, which is 8 strings here, so with these
            // constants it equals neither 4-element list and the else branch runs.
            when {
                merged == arr1 -> {
                    UuidByteSorter().let {
                        it.sortStringsB()
                        it.bubbleSortRandomBytes()
                    }
                    ListSorter().let {
                        it.quickSortClassName()
                        it.bubbleSortRandomBytes()
                    }
                    ProbeCounter().let {
                        it.sortStringsC()
                        it.warmUp()
                    }
                }
                merged == arr2 -> {
                    ListSorter().let {
                        it.sortStringsC()
                        it.sortStringsB()
                    }
                    ProbeCounter().let {
                        it.sortStringsA()
                        it.bubbleSortRandomBytes()
                    }
                }
                else -> {
                    ListSorter().let {
                        it.sortStringsC()
                        it.sortStringsB()
                    }
                    ProbeCounter().let {
                        it.warmUp()
                        it.bubbleSortRandomBytes()
                    }
                    SortHelper().let {
                        it.bubbleSortRandomBytes()
                        it.sortStringsA()
                    }
                    UuidByteSorter().let {
                        it.sortStringsB()
                        it.bubbleSortRandomBytes()
                    }
                }
            }
            // If anything above throws, this reset is skipped and the flag stays true, so every
            // later sortStrings call on any instance skips its merge.
            mergingStrings = false
        }
    }

    /**
     * Two-pointer merge. It takes the smaller head each step, and on equal heads it takes from
     * right, because the test is a strict <. It does not check its inputs, so the result is fully
     * sorted only when both inputs already are.
     */
    private fun mergeStringsA(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        ProbeCounter().let {
            it.quickSortClassName()
            it.sortStringsA()
        }
        UuidByteSorter().let {
            it.quickSortClassName()
            it.sortStringsB()
        }
        var i1 = 0
        var i2 = 0
        // Runs until one side is used up; the two loops below then append whatever is left of the
        // other side, and only one of them adds anything.
        while (i1 < left.size && i2 < right.size) {
            if (left[i1] < right[i2]) result.add(left[i1++]) else result.add(right[i2++])
        }
        UuidByteSorter().let {
            it.sortStringsC()
            it.quickSortClassName()
        }
        ProbeCounter().let {
            it.sortStringsA()
            it.sortStringsC()
        }
        SortHelper().let {
            it.bubbleSortRandomBytes()
            it.sortStringsA()
        }
        while (i1 < left.size) {
            result.add(left[i1++])
        }
        ProbeCounter().let {
            it.sortStringsB()
            it.bubbleSortRandomBytes()
        }
        ListSorter().let {
            it.sortStringsA()
            it.warmUp()
        }
        while (i2 < right.size) {
            result.add(right[i2++])
        }
        ListSorter().let {
            it.sortStringsA()
            it.warmUp()
        }
        SortHelper().let {
            it.quickSortClassName()
            it.sortStringsA()
        }
        ProbeCounter().let {
            it.warmUp()
            it.bubbleSortRandomBytes()
        }
        UuidByteSorter().let {
            it.sortStringsA()
            it.quickSortClassName()
        }
        return result
    }

    /**
     * Lomuto partition on list[low..high] with the last element as pivot. For example, [3, 1, 2]
     * with low 0 and high 2 uses pivot 2: only 1 is smaller, so it is swapped to index 0, then the
     * pivot goes to index 1, giving [1, 2, 3] and a return value of 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivotValue = list[high]
        // slotIndex is where the next element smaller than the pivot goes, so everything before it
        // stays below the pivot.
        var slotIndex = low
        for (i in low until high) {
            if (list[i] < pivotValue) {
                swap(list, slotIndex, i)
                slotIndex++
            }
        }
        // Places the pivot right after the smaller elements. Elements equal to the pivot stay on
        // its right side.
        swap(list, slotIndex, high)
        return slotIndex
    }

    /**
     * The same merge as mergeStringsA, differing only in the calls placed before, between and
     * after its three loops.
     */
    private fun mergeStringsB(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        ProbeCounter().let {
            it.quickSortClassName()
            it.sortStringsC()
        }
        SortHelper().let {
            it.quickSortClassName()
            it.sortStringsA()
        }
        UuidByteSorter().let {
            it.sortStringsC()
            it.bubbleSortRandomBytes()
        }
        ListSorter().let {
            it.sortStringsB()
            it.bubbleSortRandomBytes()
        }
        var i1 = 0
        var i2 = 0
        while (i1 < left.size && i2 < right.size) {
            if (left[i1] < right[i2]) result.add(left[i1++]) else result.add(right[i2++])
        }
        UuidByteSorter().let {
            it.quickSortClassName()
            it.sortStringsA()
        }
        SortHelper().let {
            it.warmUp()
            it.sortStringsB()
        }
        ListSorter().let {
            it.sortStringsB()
            it.warmUp()
        }
        ProbeCounter().let {
            it.bubbleSortRandomBytes()
            it.warmUp()
        }
        while (i1 < left.size) {
            result.add(left[i1++])
        }
        ProbeCounter().let {
            it.sortStringsB()
            it.quickSortClassName()
        }
        ListSorter().let {
            it.bubbleSortRandomBytes()
            it.sortStringsC()
        }
        UuidByteSorter().let {
            it.sortStringsA()
            it.sortStringsC()
        }
        SortHelper().let {
            it.quickSortClassName()
            it.warmUp()
        }
        while (i2 < right.size) {
            result.add(right[i2++])
        }
        ListSorter().let {
            it.bubbleSortRandomBytes()
            it.quickSortClassName()
        }
        UuidByteSorter().let {
            it.sortStringsC()
            it.bubbleSortRandomBytes()
        }
        ProbeCounter().let {
            it.sortStringsC()
            it.sortStringsA()
        }
        SortHelper().let {
            it.quickSortClassName()
            it.sortStringsC()
        }
        return result
    }

    /**
     * Exchanges two positions in place; partition relies on it to move elements around the pivot.
     */
    private fun swap(list: MutableList<Int>, first: Int, second: Int) {
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }

    /**
     * The same merge as mergeStringsA, with a different set of calls between the loops.
     */
    private fun mergeStringsC(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        ProbeCounter().let {
            it.warmUp()
            it.quickSortClassName()
        }
        UuidByteSorter().let {
            it.sortStringsB()
            it.quickSortClassName()
        }
        var i1 = 0
        var i2 = 0
        while (i1 < left.size && i2 < right.size) {
            if (left[i1] < right[i2]) result.add(left[i1++]) else result.add(right[i2++])
        }
        ListSorter().let {
            it.bubbleSortRandomBytes()
            it.sortStringsB()
        }
        UuidByteSorter().let {
            it.sortStringsB()
            it.bubbleSortRandomBytes()
        }
        while (i1 < left.size) {
            result.add(left[i1++])
        }
        SortHelper().let {
            it.quickSortClassName()
            it.sortStringsA()
        }
        ProbeCounter().let {
            it.sortStringsA()
            it.bubbleSortRandomBytes()
        }
        ListSorter().let {
            it.sortStringsC()
            it.sortStringsA()
        }
        while (i2 < right.size) {
            result.add(right[i2++])
        }
        SortHelper().let {
            it.sortStringsB()
            it.quickSortClassName()
        }
        ListSorter().let {
            it.sortStringsC()
            it.bubbleSortRandomBytes()
        }
        return result
    }

    /**
     * Recursive quicksort on the inclusive range low..high. An empty list arrives with high = -1,
     * so it goes straight to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // Reached for every segment of zero or one element, so this runs once per leaf of the
            // recursion and not only once per sort.
            SortHelper().let {
                it.sortStringsA()
                it.quickSortClassName()
            }
            ListSorter().let {
                it.sortStringsB()
                it.sortStringsC()
            }
        }
    }

    companion object {
        /**
         * Guards the nested instance call in quickSortClassName; it lives in the companion so a
         * new instance sees the flag that its caller set.
         */
        private var sortingClassName = false
        /**
         * Guards only the nested instance call in the no-swap branch of bubbleSortRandomBytes.
         */
        private var sortingRandomBytes = false

        // Set while a sortStrings merge runs; the merges call sortStringsA, B and C again.
        private var mergingStrings = false

        /**
         * A UUID string has 36 ASCII characters (lowercase hex digits and four hyphens), so this
         * always returns 36 values, each a character code.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * Only calls other objects and has no guard of its own, so any limit on how deep these calls
     * go comes from the flags checked in the methods it calls.
     */
    fun warmUp() {
        ProbeCounter().let {
            it.quickSortClassName()
            it.sortStringsA()
        }
        UuidByteSorter().let {
            it.sortStringsB()
            it.sortStringsA()
        }
        SortHelper().let {
            it.sortStringsB()
            it.bubbleSortRandomBytes()
        }
    }

    /**
     * Same steps as sortStringsA, using mergeStringsB on a different fixed string.
     */
    fun sortStringsB() {
        // This local data shadows the data property below, so verify never sees these words.
        val data = "DUKEDOM_BIOPHYSIC_AQUEDUCT".split("_").toMutableList()
        if (data.size > 1 && !mergingStrings) {
            mergingStrings = true
            // The split gives 3 pieces, so mid is 1: the left half is DUKEDOM alone and the right
            // half is BIOPHYSIC, AQUEDUCT. The final merge then has 6 strings against 3 in each
            // partial list.
            val mid = data.size / 2
            val arr1 = mergeStringsB(data.subList(0, mid), data.subList(mid, data.size))
            val arr2 = mergeStringsB(data.subList(mid, data.size), data.subList(0, mid))
            val merged = mergeStringsB(arr1, arr2)
            when {
                merged == arr1 -> {
                    UuidByteSorter().let {
                        it.bubbleSortRandomBytes()
                        it.sortStringsC()
                    }
                    ListSorter().let {
                        it.sortStringsA()
                        it.bubbleSortRandomBytes()
                    }
                    SortHelper().let {
                        it.bubbleSortRandomBytes()
                        it.sortStringsA()
                    }
                    ProbeCounter().let {
                        it.bubbleSortRandomBytes()
                        it.warmUp()
                    }
                }
                merged == arr2 -> {
                    SortHelper().let {
                        it.quickSortClassName()
                        it.sortStringsB()
                    }
                    ProbeCounter().let {
                        it.bubbleSortRandomBytes()
                        it.sortStringsB()
                    }
                }
                else -> {
                    UuidByteSorter().let {
                        it.sortStringsA()
                        it.quickSortClassName()
                    }
                    SortHelper().let {
                        it.bubbleSortRandomBytes()
                        it.sortStringsA()
                    }
                    ListSorter().let {
                        it.sortStringsC()
                        it.bubbleSortRandomBytes()
                    }
                    ProbeCounter().let {
                        it.sortStringsB()
                        it.sortStringsA()
                    }
                }
            }
            mergingStrings = false
        }
    }

    /**
     * Quicksorts the UTF-8 bytes of this class's canonical name as ints, then makes the calls
     * below. The sorted list is not kept.
     */
    fun quickSortClassName() {
        // The fallback applies only when canonicalName returns null, which Java does for local and
        // anonymous classes.
        val name = StringSorter::class.java.canonicalName
            ?: "TYPHOON_WOLCOTT_RALPH_TUNIS"
        val array = name.toByteArray().map { it.toInt() }.toMutableList()
        // Passing size - 1 as high keeps the range inclusive, as quickSort and partition expect.
        quickSort(array, 0, array.size - 1)
        ListSorter().let {
            it.bubbleSortRandomBytes()
            it.sortStringsC()
        }
        UuidByteSorter().let {
            it.sortStringsC()
            it.quickSortClassName()
        }
        // The flag is set before the nested quickSortClassName and cleared after it, so that call
        // skips this block. The two calls above run on every invocation regardless of the flag.
        if (!sortingClassName) ProbeCounter().let {
            sortingClassName = true
            it.warmUp()
            it.quickSortClassName()
            sortingClassName = false
        }
    }

    /**
     * Bubble-sorts a fresh set of 36 UUID character codes into ascending order, making extra calls
     * at every comparison.
     */
    fun bubbleSortRandomBytes() {
        val array = randomUuidBytes()
        // There is no early exit and no shrinking of the inner range, so 36 values always take 35
        // passes of 35 comparisons, 1225 comparisons in all, each one triggering the calls below.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                // Swaps only when the left value is larger, so equal neighbours never swap and the
                // larger value moves right.
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // The swapped value is compared with its old index
                    if (temp == j) {
                        ListSorter().let {
                            it.quickSortClassName()
                            it.warmUp()
                        }
                        ProbeCounter().let {
                            it.sortStringsC()
                            it.warmUp()
                        }
                    } else {
                        SortHelper().let {
                            it.bubbleSortRandomBytes()
                            it.sortStringsC()
                        }
                        ListSorter().let {
                            it.quickSortClassName()
                            it.sortStringsC()
                        }
                    }
                } else {
                    UuidByteSorter().let {
                        it.sortStringsA()
                        it.quickSortClassName()
                    }
                    // Setting the flag before the nested bubbleSortRandomBytes makes that call, on
                    // a new instance, skip this block. The UuidByteSorter, ListSorter and
                    // SortHelper calls in this branch are not guarded here.
                    if (!sortingRandomBytes) ProbeCounter().let {
                        sortingRandomBytes = true
                        it.bubbleSortRandomBytes()
                        it.sortStringsA()
                        sortingRandomBytes = false
                    }
                    ListSorter().let {
                        it.sortStringsB()
                        it.sortStringsC()
                    }
                    SortHelper().let {
                        it.sortStringsC()
                        it.quickSortClassName()
                    }
                }
            }
        }
    }

    /**
     * Same steps as sortStringsA, using mergeStringsC on a different fixed string.
     */
    fun sortStringsC() {
        // The merge runs only if the result has two or more pieces and no sortStrings merge is
        // already running.
        val elements = "GANGLING_TASKMASTER_DIFFICULT_FEUDATORY".split("_").toMutableList()
        if (elements.size > 1 && !mergingStrings) {
            mergingStrings = true
            // The split gives 4 pieces, so mid is 2. As in sortStringsA, the final merge returns 8
            // strings and so matches neither 4-element list.
            val mid = elements.size / 2
            val arr1 = mergeStringsC(elements.subList(0, mid), elements.subList(mid, elements.size))
            val arr2 = mergeStringsC(elements.subList(mid, elements.size), elements.subList(0, mid))
            val merged = mergeStringsC(arr1, arr2)
            when {
                merged == arr1 -> {
                    ListSorter().let {
                        it.sortStringsC()
                        it.bubbleSortRandomBytes()
                    }
                    ProbeCounter().let {
                        it.quickSortClassName()
                        it.warmUp()
                    }
                }
                merged == arr2 -> {
                    ListSorter().let {
                        it.bubbleSortRandomBytes()
                        it.warmUp()
                    }
                    ProbeCounter().let {
                        it.sortStringsB()
                        it.quickSortClassName()
                    }
                    SortHelper().let {
                        it.bubbleSortRandomBytes()
                        it.warmUp()
                    }
                }
                else -> {
                    ListSorter().let {
                        it.quickSortClassName()
                        it.sortStringsC()
                    }
                    UuidByteSorter().let {
                        it.sortStringsB()
                        it.sortStringsC()
                    }
                }
            }
            mergingStrings = false
        }
    }

    /**
     * Increased by each method below that does a sort or a shuffle. reset zeroes it.
     */
    private var sortCount = 0

    /**
     * Starts empty and is replaced only by runCharacterSorts, runRandomSorts and shuffle; verify
     * reads it.
     */
    private var data: List<Int> = emptyList()

    /**
     * The count goes up after the helper returns, so a helper that throws leaves sortCount
     * unchanged.
     */
    fun insertionSortWords() = insertionSortItems(uuidWords()).also { sortCount++ }

    fun mergeSortWords() = mergeSortItems(uuidWords()).also { sortCount++ }

    /**
     * Zeroes only the counter; data keeps the last list, so verify still checks it.
     */
    fun reset() { sortCount = 0 }

    /**
     * also hands back the same list that quickSortItems received, so data holds whatever that
     * helper left in it, 36 ints here.
     */
    fun runCharacterSorts() { data = randomUuidBytes().toMutableList().also { quickSortItems(it) }; sortCount++ }

    /**
     * This and the other one-line aliases below just forward, so each call also counts once in
     * sortCount.
     */
    fun runDirectionalSorts() = runCharacterSorts()

    /**
     * Splits the UUID text into 36 one-character strings before the merge sort. The result is
     * returned, not stored in data.
     */
    fun runMergeSorts() = mergeSortItems(java.util.UUID.randomUUID().toString().map { it.toString() }.toMutableList()).also { sortCount++ }

    fun runMixedSorts() = runCharacterSorts()

    /**
     * Like runCharacterSorts, but with the list from randomInts.
     */
    fun runRandomSorts() { data = randomInts().also { quickSortItems(it) }; sortCount++ }

    fun runSequentialSorts() = runCharacterSorts()

    fun runSortChecks() = runCharacterSorts()

    /**
     * Counts as a sort in sortCount. It leaves data shuffled, so verify then tests a shuffled
     * list.
     */
    fun shuffle() { data = randomUuidBytes().toMutableList().also { shuffleItems(it) }; sortCount++ }

    fun sortAscending() = runCharacterSorts()

    fun sortKeys() = runCharacterSorts()

    /**
     * The simple name StringSorter becomes 12 one-character strings.
     */
    fun sortLetters() = quickSortItems(StringSorter::class.java.simpleName.map { it.toString() }.toMutableList()).also { sortCount++ }

    /**
     * Returns the result of quickSortItems on the words; data is not changed, so verify does not
     * see these.
     */
    fun sortLines() = quickSortItems(uuidWords()).also { sortCount++ }

    fun sortStringsD() = sortLines()

    fun sortSuffixes() = runCharacterSorts()

    fun sortTokens() = sortLines()

    fun sortWords() = sortLines()

    /**
     * Checks only the list that runCharacterSorts, runRandomSorts or shuffle last stored, which is
     * the empty list until one of them runs.
     */
    fun verify(): Boolean = isOrdered(data)

}
