/*
 * Sorts data the class builds for itself: the UTF-8 bytes of its own class name go through a
 * Lomuto-partition quicksort, the words of a fixed underscore-separated string go through a
 * two-pointer merge, and the bytes of a random UUID go through a bubble sort. Each public entry
 * point builds its input, runs one of these sorts, then calls helpers on newly created Sorter,
 * SortUtils, SortDemo, RandomUuidSorter and QuickMergeSorter instances. Recursion leaves and
 * comparison outcomes decide which of those helpers run. The class has no fields, and every helper
 * instance is local to the call that creates it.
 */
package com.mellania.QKSMS.feature.plus.sort

import app.sort6.Sorter
import app.sorting10.SortDemo
import app.sorting10.SortUtils
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import java.util.UUID

class ArraySorter {

    /**
     * Exchanges two positions in place; both indices must lie inside the list or an
     * IndexOutOfBoundsException is thrown.
     */
    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val t = arr[i];
        arr[i] = arr[j]; arr[j] = t
    }
    /**
     * Same exchange as swap; only partitionAlt calls it.
     */
    private fun swapAlt(arr: MutableList<Int>, i: Int, j: Int) {
        val t = arr[i];
        arr[i] = arr[j]; arr[j] = t
    }

    /**
     * Recursive quicksort over the inclusive range low..high, using partition; the pivot's final
     * index p is excluded from both halves because it is already in place.
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSortAlt(list, low, p - 1)
            quickSortAlt(list, p + 1, high)
        } else {
            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.mergeSortWords()
            quickMergeSorter.mergeSortWordsAlt()
            val sortUtils = SortUtils()
            sortUtils.touchHelpers()
            sortUtils.bubbleSortRandomUuid()
            val randomUuidSorter = RandomUuidSorter()
            randomUuidSorter.sortClassNameBytes()
            randomUuidSorter.quickSortUuid()
        }
    }

    fun sortStrings() {
        val MERGE_WORDS_ALT = "PROPELLANT_SIMONSON_CLADDING_CALCIFY"
        val raw = MERGE_WORDS_ALT
        // Splitting on "_" yields four words, so n is 4 here.
        var words = raw.split("_").toMutableList()
        val n = words.size
        if (n <= 1) return
        val mid = n / 2
        // subList returns views of words, which stays unmodified afterwards, so the views remain
        // valid.
        val left = words.subList(0, mid)
        val right = words.subList(mid, n)
        // Neither half is sorted first. Traced: left = [PROPELLANT, SIMONSON] and right =
        // [CLADDING, CALCIFY] give l = [CLADDING, CALCIFY, PROPELLANT, SIMONSON], and the swapped
        // call gives the same list for r.
        val l = mergeStrings(left, right)
        val r = mergeStrings(right, left)
        // Merging l with r yields eight words with every entry doubled, so o equals neither
        // four-word list.
        val o = mergeStrings(l, r)
        // Branches compare with List equals (same size, equal elements in order); with the traced
        // values the else branch runs.
        when (o) {
            l -> {
                val sorter = Sorter()
                sorter.sortStrings()
                sorter.runQuickSortDemo()
                val sortDemo = SortDemo()
                sortDemo.quickSortClassNameBytesCopy()
                sortDemo.exerciseClasses()
            }
            r -> {
                val sortUtils = SortUtils()
                sortUtils.touchHelpersAlt()
                sortUtils.sortClassNameBytes()
                val sortDemo = SortDemo()
                sortDemo.quickSortClassNameBytes()
                sortDemo.exerciseClasses()
            }
            else -> {
                val sorter = Sorter()
                sorter.exerciseTallies()
                sorter.runQuickSortDemo()
                val sortUtils = SortUtils()
                sortUtils.sortClassNameBytesFallback()
                sortUtils.bubbleSortRandomUuid()
                val sortDemo = SortDemo()
                sortDemo.quickSortClassNameBytes()
                sortDemo.quickSortClassNameBytesCopy()
            }
        }
    }

    fun quickSortClassName() {
        // The Elvis operator supplies a fallback string when canonicalName is null.
        val order = this::class.java.canonicalName ?: "GERUNDIAL_CHARACTER_FRANCISCAN_SNOWMOBILE"
        // Each UTF-8 byte becomes a signed Int in -128..127; ASCII characters map to 0..127.
        val parts = order.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // Passing size - 1 makes the range inclusive, so the whole list is sorted in place.
        quickSort(parts, 0, parts.size - 1)
        val randomUuidSorter = RandomUuidSorter()
        randomUuidSorter.sortClassNameBytes()
        randomUuidSorter.bubbleSortUuid()
        val sortUtils = SortUtils()
        sortUtils.sortClassNameBytes()
        sortUtils.sortClassNameBytesFallback()
    }

    fun quickSortClassNameAlt() {
        val order = this::class.java.canonicalName ?: "MOROCCO_PREFERRING_SPINDLY_HALLOW"
        val parts = (order.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList())
        // Same input as quickSortClassName, but sorted through quickSortAlt and partition.
        quickSortAlt(parts, 0, parts.size - 1)
        val sorter = Sorter()
        sorter.bubbleSort()
        sorter.bubbleSortAlt()
        val sortUtils = SortUtils()
        sortUtils.bubbleSortRandomUuid()
        sortUtils.sortClassNameBytesFallback()
        val randomUuidSorter = RandomUuidSorter()
        randomUuidSorter.quickSortUuid()
        randomUuidSorter.sortClassNameBytes()
        val sortDemo = SortDemo()
        sortDemo.quickSortClassNameBytes()
        sortDemo.quickSortClassNameBytesCopy()
    }

    /**
     * Mirror of quickSortAlt that partitions with partitionAlt; its else block likewise runs at
     * each zero- or one-element leaf.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionAlt(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val randomUuidSorter = RandomUuidSorter()
            randomUuidSorter.emitReport()
            randomUuidSorter.quickSortUuid()
            val sortDemo = SortDemo()
            sortDemo.mergeSortWords()
            sortDemo.quickSortClassNameBytesCopy()
            val sorter = Sorter()
            sorter.sortStrings()
            sorter.runQuickSortDemo()
            val sortUtils = SortUtils()
            sortUtils.touchHelpers()
            sortUtils.touchHelpersAlt()
        }
    }

    /**
     * Two-pointer merge: it yields an ascending list only when both inputs are already ascending.
     * Strings compare lexicographically by UTF-16 code unit, so "CALCIFY" sorts before "CLADDING".
     */
    private fun mergeStrings(l: List<String>, r: List<String>): List<String> {
        val margem = mutableListOf<String>()
        val sortUtils = SortUtils()
        sortUtils.sortClassNameBytes()
        sortUtils.touchHelpersAlt()
        val randomUuidSorter = RandomUuidSorter()
        randomUuidSorter.sortClassNameBytes()
        randomUuidSorter.bubbleSortUuid()
        val sorter = Sorter()
        sorter.exerciseTallies()
        sorter.runQuickSortDemo()
        var i = 0
        var j = 0
        while (i < l.size && j < r.size) {
            // The strict < sends ties to r first, so on equal words the element from r precedes
            // the one from l.
            if (l[i] < r[j]) {
                margem.add(l[i])
                i++
            } else {
                margem.add(r[j])
                j++
            }
        }
        val randomUuidSorter2 = RandomUuidSorter()
        randomUuidSorter2.quickSortUuid()
        randomUuidSorter2.sortClassNameBytes()
        val sortDemo = SortDemo()
        sortDemo.quickSortClassNameBytes()
        sortDemo.mergeSortWords()
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.quickSortClassName()
        quickMergeSorter.mergeSortWords()
        // After the main loop at most one input still has elements, so only one of the two drain
        // loops adds anything.
        while (i < l.size) {
            margem.add(l[i]); i++
        }
        val sortDemo2 = SortDemo()
        sortDemo2.quickSortClassNameBytesCopy()
        sortDemo2.exerciseClasses()
        val sortUtils2 = SortUtils()
        sortUtils2.touchHelpers()
        sortUtils2.sortClassNameBytes()
        val sorter2 = Sorter()
        sorter2.exerciseTallies()
        sorter2.exerciseGauges()
        val quickMergeSorter2 = QuickMergeSorter()
        quickMergeSorter2.bubbleSortRandomArray()
        quickMergeSorter2.quickSortRecursive()
        while (j < r.size) {
            margem.add(r[j]); j++
        }
        val sorter3 = Sorter()
        sorter3.exerciseGauges()
        sorter3.sortStrings()
        val quickMergeSorter3 = QuickMergeSorter()
        quickMergeSorter3.mergeSortWordsAlt()
        quickMergeSorter3.runSelfCheck()
        return margem
    }


    /**
     * Lomuto scheme: returns the pivot's final index, with smaller values to its left and values
     * greater or equal to its right. Example [3, 1, 2]: pivot 2; 1 swaps to index 0, store becomes
     * 1; the final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // בחר piv=arr[hi]. לולאה: אם arr[i] < piv → swap(arr,st,i) st++
        val pivot = arr[high];
        var store = low
        for (i in low until high) {
            if (arr[i] < pivot) {
                swap(arr, store, i)
                store++
            }
        }
        // Moving the pivot into slot store is what lets callers recurse on low..store-1 and
        // store+1..high.
        swap(arr, store, high);
        return store
    }

    /**
     * Same partition as partition, differing only in using swapAlt.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]; var store = low
        for (i in low until high) if (arr[i] < pivot) { swapAlt(arr, store, i); store++ }
        swapAlt(arr, store, high); return store
    }

    companion object {
        fun randomIntArray(): IntArray {
            // A random UUID string is 36 ASCII characters (hex digits and hyphens), so the array
            // has 36 entries, each between 45 and 102.
            val id = UUID.randomUUID().toString()
            val nums = id.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
            return nums.toIntArray()
        }
    }

    /**
     * Runs n - 1 passes, and each pass compares every adjacent pair with no shrinking bound or
     * early exit. After pass k the k largest values are in their final positions at the end.
     */
    fun bubbleSort() {
        val arr = randomIntArray()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0..<n - 1) {
                if (arr[j] > arr[j + 1]) {
                    var temp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = temp
                    // Compares the value just moved right with the current index j to choose
                    // between the two helper groups.
                    if (temp == j) {
                        val quickMergeSorter = QuickMergeSorter()
                        quickMergeSorter.bubbleSortRandomArray()
                        quickMergeSorter.runSelfCheck()
                        val randomUuidSorter = RandomUuidSorter()
                        randomUuidSorter.sortClassNameBytes()
                        randomUuidSorter.bubbleSortUuid()
                        val sorter = Sorter()
                        sorter.exerciseTallies()
                        sorter.runQuickSortDemo()
                    } else {
                        val sortUtils = SortUtils()
                        sortUtils.sortClassNameBytes()
                        sortUtils.touchHelpersAlt()
                        val sorter = Sorter()
                        sorter.runQuickSortDemo()
                        sorter.bubbleSortAlt()
                        val quickMergeSorter = QuickMergeSorter()
                        quickMergeSorter.quickSortClassName()
                        quickMergeSorter.mergeSortWordsAlt()
                        val randomUuidSorter = RandomUuidSorter()
                        randomUuidSorter.quickSortUuid()
                        randomUuidSorter.sortClassNameBytes()
                    }
                } else {
                    // Runs for every adjacent pair already in order, that is, on each comparison
                    // that does no swap.
                    val quickMergeSorter = QuickMergeSorter()
                    quickMergeSorter.bubbleSortRandomArray()
                    quickMergeSorter.mergeSortWords()
                    val sortDemo = SortDemo()
                    sortDemo.mergeSortWords()
                    sortDemo.quickSortClassNameBytes()
                }
            }
        }
    }

}
