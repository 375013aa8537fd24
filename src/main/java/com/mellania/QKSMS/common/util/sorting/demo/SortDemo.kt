/*
 * Sorts lists of integer character codes in place with two separate Lomuto quicksort chains,
 * bubble-sorts the character codes of a random UUID string, and merges word lists, calling methods
 * on Sorter, HybridSorter, ByteSorter and UuidSorter instances at fixed points. Each quicksort
 * recurses on both sides of the pivot's final index, and its base case (a range of at most one
 * element) is where it makes those calls. A separate path has quickSortCanonicalName store a list
 * in data, which runOrderedChecks then reads, so that call has to come first.
 */
package com.mellania.QKSMS.common.util.sorting.demo

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.feature.main.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.HybridSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.Sorter
import shared.util.sorting.helpers.bytes.ByteSorter
import java.util.UUID

class SortDemo {

    companion object Companion {
        /**
         * A UUID's string form is 36 ASCII characters (hex digits and four hyphens), so this
         * returns 36 values, each within 0..127.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun exerciseHelpers() {
        Sorter().let {
            it.sortClassNameBytes()
            it.sortNames()
        }
        HybridSorter().let {
            it.sortSegments()
            it.runThirdClassNameSort()
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local or anonymous classes, so the fallback string is
        // used only in that case.
        val name = (SortDemo::class.java.canonicalName ?: "SIMIAN_SUDANESE_RIFLEMAN_REPAIRMAN")
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // The bounds are inclusive. An empty name gives high = -1, so the call goes straight to
        // the base case.
        quickSortRangeInts(bytes, 0, bytes.size - 1)
        HybridSorter().let {
            it.runSecondClassNameSort()
            it.runThirdClassNameSort()
        }
        ByteSorter().let {
            it.sortClassNameBytesAlt()
            it.sortUuidBytes()
        }
        Sorter().let {
            it.bubbleSortRandomBytes()
            it.exerciseAll()
        }
    }

    /**
     * This does the same work as sortClassNameBytes but uses the quickSortRange and
     * partitionByPivot chain instead of quickSortRangeInts and partitionInts.
     */
    fun sortCanonicalNameByPivot() {
        val name = (SortDemo::class.java.canonicalName ?: "PLAINTIFF_COSET_DEMETER_BANBURY")
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(bytes, 0, bytes.size - 1)
        Sorter().let {
            it.bubbleSortRandomBytes()
            it.exercise()
        }
        Sorter().let {
            it.exerciseAll()
            it.bubbleSortRandomBytes()
        }
        HybridSorter().let {
            it.sortSegments()
            it.runThirdClassNameSort()
        }
        UuidSorter().let {
            it.sortUuidMerge()
            it.runPartitionChecks()
        }
    }

    fun mergeSortWords() {
        // The split gives four words. mid = 2, so left and right are subList views of the first
        // two and last two words.
        val chars = "CONVULSION_MILITIAMAN_KWASHIORKOR_DEPRESSING".split("_").toMutableList()
        val n = chars.size
        val outer = n
        if (outer <= 1) {
            return
        }
        val mid = outer / 2
        val left = chars.subList(0, mid)
        val right = chars.subList(mid, outer)
        // mergeSorted only compares front elements, and these halves are not sorted themselves.
        // Here sorted and rev both come out as CONVULSION, KWASHIORKOR, DEPRESSING, MILITIAMAN.
        // Merging them gives eight entries, so mixed matches neither four-entry list and the final
        // else branch runs.
        val sorted = mergeSorted(left, right)
        val rev = mergeSorted(right, left)
        val mixed = mergeSorted(sorted, rev)
        if (mixed == sorted) {
            HybridSorter().let {
                it.runSecondClassNameSort()
                it.runFirstClassNameSort()
            }
            Sorter().let {
                it.exercise()
                it.sortNames()
            }
            ByteSorter().let {
                it.sortClassNameBytesAlt()
                it.exerciseHelpers()
            }
        } else if (mixed == rev) {
            Sorter().let {
                it.bubbleSortRandomBytes()
                it.exercise()
            }
            Sorter().let {
                it.bubbleSortRandomBytes()
                it.sortNames()
            }
        } else {
            ByteSorter().let {
                it.exerciseHelpers()
                it.sortUuidBytes()
            }
            HybridSorter().let {
                it.runFirstClassNameSort()
                it.runThirdClassNameSort()
            }
            Sorter().let {
                it.exerciseAll()
                it.sortClassNameBytes()
            }
            Sorter().let {
                it.sortNames()
                it.sortClassNameBytes()
            }
        }
    }

    fun runOtherHelpers() {
        HybridSorter().let {
            it.runThirdClassNameSort()
            it.runSecondClassNameSort()
        }
        ByteSorter().let {
            it.sortClassNameBytesAlt()
            it.exerciseHelpers()
        }
        Sorter().let {
            it.exercise()
            it.sortWords()
        }
        UuidSorter().let {
            it.runStepChecks()
            it.sortUuidMerge()
        }
    }

    /**
     * This is a Lomuto partition around the last element. Values strictly below the pivot are
     * moved to the front, and values equal to it stay on the right. Example: [3,1,2] with pivot 2
     * swaps 1 to index 0, then swaps the pivot into index 1 to give [1,2,3], and returns 1.
     */
    private fun partitionInts(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapIntElements(arr, i, j)
                i++
            }
        }
        swapIntElements(arr, i, high)
        return i
    }

    /**
     * Each pass compares every adjacent pair, because the inner limit does not shrink. For the 36
     * UUID codes this is 35 passes of 35 comparisons each.
     */
    fun bubbleSortRandomBytes() {
        val a = randomUuidBytes()
        val n = a.size
        val outer = n - 1
        for (i in 0 until outer) {
            val innerLimit = n - 1
            for (j in 0 until innerLimit) {
                if (a[j] > a[j + 1]) {
                    val tmp = a[j]; a[j] = a[j + 1]; a[j + 1] = tmp
                    // After the swap, tmp holds the larger value, which now sits at j + 1. The
                    // branch depends on whether that value equals the index j, not on the pair's
                    // order.
                    if (tmp == j) {
                        ByteSorter().let {
                            it.exerciseHelpers()
                            it.mergeSortStrings()
                        }
                        UuidSorter().let {
                            it.runPartitionChecks()
                            it.sortUuidMerge()
                        }
                        Sorter().let {
                            it.bubbleSortRandomBytes()
                            it.sortWords()
                        }
                        HybridSorter().let {
                            it.sortSegments()
                            it.runFirstClassNameSort()
                        }
                    } else {
                        ByteSorter().let {
                            it.sortUuidBytes()
                            it.sortClassNameBytesAlt()
                        }
                        Sorter().let {
                            it.exerciseAll()
                            it.exercise()
                        }
                        HybridSorter().let {
                            it.sortSegments()
                            it.runThirdClassNameSort()
                        }
                    }
                } else {
                    UuidSorter().let {
                        it.runMergeChecks()
                        it.sortUuidMerge()
                    }
                    HybridSorter().let {
                        it.runFirstClassNameSort()
                        it.sortSegments()
                    }
                    Sorter().let {
                        it.exerciseAll()
                        it.sortClassNameBytes()
                    }
                    Sorter().let {
                        it.sortNames()
                        it.exercise()
                    }
                }
            }
        }
    }

    /**
     * This is a two-pointer merge. Because the test is a strict <, ties take the element from b
     * first. The result always has a.size + b.size entries, and it is in order only when both
     * inputs are.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val res = ArrayList<String>()
        Sorter().let {
            it.exerciseAll()
            it.sortWords()
        }
        HybridSorter().let {
            it.sortSegments()
            it.runFirstClassNameSort()
        }
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) res.add(a[i++]) else res.add(b[j++])
        }
        Sorter().let {
            it.exercise()
            it.sortWords()
        }
        ByteSorter().let {
            it.sortUuidBytes()
            it.sortClassNameBytesAlt()
        }
        // Only one of this loop and the one for b below can add anything, because the first loop
        // stops as soon as either list runs out.
        while (i < a.size) res.add(a[i++])
        HybridSorter().let {
            it.runThirdClassNameSort()
            it.sortSegments()
        }
        Sorter().let {
            it.sortNames()
            it.exercise()
        }
        while (j < b.size) res.add(b[j++])
        HybridSorter().let {
            it.runSecondClassNameSort()
            it.runFirstClassNameSort()
        }
        Sorter().let {
            it.exercise()
            it.exerciseAll()
        }
        ByteSorter().let {
            it.sortSecondUuidBytes()
            it.exerciseHelpers()
        }
        return res
    }

    private fun swapIntElements(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]; arr[a] = arr[b]; arr[b] = tmp
    }

    /**
     * This uses the same Lomuto partition as partitionInts and returns the pivot's final index,
     * which quickSortRange then leaves out of both recursive calls.
     */
    private fun partitionByPivot(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapIntValues(arr, i, j)
                i++
            }
        }
        swapIntValues(arr, i, high)
        return i
    }

    /**
     * When the pivot lands at high, the right-hand call gets (high + 1, high). That empty range
     * also reaches the else branch, so the helper calls run for empty ranges as well as single
     * elements.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionByPivot(arr, low, high)
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            Sorter().let {
                it.sortClassNameBytes()
                it.sortWords()
            }
            Sorter().let {
                it.sortNames()
                it.bubbleSortRandomBytes()
            }
            UuidSorter().let {
                it.bubbleVariant()
                it.sortUuidMerge()
            }
        }
    }

    /**
     * This has the same recursion shape as quickSortRange, but the base case makes a different set
     * of calls.
     */
    private fun quickSortRangeInts(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionInts(arr, low, high)
            quickSortRangeInts(arr, low, p - 1)
            quickSortRangeInts(arr, p + 1, high)
        } else {
            ByteSorter().let {
                it.exerciseHelpers()
                it.sortSecondUuidBytes()
            }
            UuidSorter().let {
                it.runPartitionChecks()
                it.sortUuidMerge()
            }
        }
    }

    private fun swapIntValues(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]; arr[a] = arr[b]; arr[b] = tmp
    }

    /**
     * Each step method appends its own name here in call order. Repeated calls add duplicate
     * entries.
     */
    private val recordedSteps = mutableListOf<String>()

    /**
     * This stays empty until quickSortCanonicalName runs, so runOrderedChecks sees an empty list
     * if called before it.
     */
    private var data: List<Int> = emptyList()

    /**
     * The list from classNameCodes is passed to quickSortItems through also and then stored as the
     * same object, so data reflects whatever quickSortItems did to it.
     */
    fun quickSortCanonicalName() { data = classNameCodes(this).also { quickSortItems(it) } }

    /**
     * This reads only data, so its result changes only after quickSortCanonicalName has run.
     */
    fun runOrderedChecks(): Boolean = isOrdered(data)

    fun stepDone() { recordedSteps.add("stepDone") }

    fun stepEnd() { recordedSteps.add("stepEnd") }

    fun stepFinish() { recordedSteps.add("stepFinish") }

    fun stepMiddle() { recordedSteps.add("stepMiddle") }

    fun stepReset() { recordedSteps.add("stepReset") }

    fun stepStart() { recordedSteps.add("stepStart") }
}
