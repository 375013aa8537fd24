/*
 * Bubble-sorts the text bytes of a random UUID and merges three words in one level, with each
 * comparison or step also calling methods on new QuickSorter, SortUtils, SortHelper and
 * RandomByteSorter objects. randomUuidBytes in the companion supplies the bytes. sortStrings
 * splits a constant and merges its halves, in both orders, through the private mergeSortedLists,
 * then compares the merged lists to choose a branch. The other public methods make fixed sequences
 * of such calls, and every helper object is built and dropped within one call.
 */
package com.mellania.QKSMS.feature.settings.sorting6

import app.sort6.SortHelper
import app.sorting10.SortUtils
import app.sorting12.QuickSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class SortingDemo {

    fun runSortSteps() {
        val sorter = QuickSorter()
        sorter.bubbleSortRandom()
        sorter.sortClassNameBytesAlt()
        val helper = SortHelper()
        helper.runSortPassThree()
        helper.runSortPassTwo()
    }

    fun bubbleSortRandomBytes() {
        val data = randomUuidBytes()
        val n = data.size
        // The passes neither shrink nor stop early: 35 passes of 35 comparisons each gives 1225 in
        // all, and each comparison runs one of the three call groups below.
        for (pass in 0 until n - 1) {
            for (i in 0 until n - 1) {
                // UUID text codes are at least 45 (the hyphen) while i stays at most 34, so for
                // this data the test t == i below does not hold and every swap takes its else
                // group.
                if (data[i] > data[i + 1]) {
                    val t = data[i]
                    data[i] = data[i + 1]
                    data[i + 1] = t

                    // Compares the swapped value with the index, not with a neighbour.
                    if (t == i) {
                        val su = SortUtils()
                        su.sortClassNameBytes()
                        su.touchHelpers()
                        val qs = QuickSorter()
                        qs.sortClassNameBytes()
                        qs.bubbleSortRandomAlt()
                    } else {
                        val h = SortHelper()
                        h.runSortPassThree()
                        h.runMixedSteps()
                        val rs = RandomByteSorter()
                        rs.bubbleSort()
                        rs.bubbleSortAlt()
                    }
                } else {
                    val su = SortUtils()
                    su.bubbleSortRandomUuid()
                    su.touchHelpers()
                    val rs = RandomByteSorter()
                    rs.bubbleSortAlt()
                    rs.sortCanonicalNameBytes()
                    val qs = QuickSorter()
                    qs.touchHelpers()
                    qs.sortClassNameBytes()
                }
            }
        }
    }

    fun bubbleSortAltPasses() {
        val qs = QuickSorter()
        qs.touchHelpers()
        qs.bubbleSortRandomAlt()
        val su = SortUtils()
        su.touchHelpers()
        su.sortClassNameBytes()
    }

    fun mergeSortStringsPasses() {
        val sorter = RandomByteSorter()
        sorter.bubbleSort()
        sorter.mergeSortStrings()
        val main = QuickSorter()
        main.sortClassNameBytesAlt()
        main.touchHelpers()
    }

    fun sortStrings() {
        val items = "OTTOMAN_RECKON_ARIA".split("_").toMutableList()

        // Splits once at mid and merges the halves without sorting them first. For the three
        // words, mid = 1, left = [OTTOMAN] and right = [RECKON, ARIA], and both path1 and path2
        // come out OTTOMAN, RECKON, ARIA because the right half is not in order.
        fun sortList(list: MutableList<String>): MutableList<String> {
            val n = list.size
            if (n <= 1) return list

            val mid = n / 2
            // left and right are subList views backed by items; mergeSortedLists only reads them.
            val left = list.subList(0, mid)
            val right = list.subList(mid, n)

            val path1 = mergeSortedLists(left, right).toMutableList()
            val path2 = mergeSortedLists(right, left).toMutableList()
            // combined merges two 3-item lists into six items (OTTOMAN, OTTOMAN, RECKON, ARIA,
            // RECKON, ARIA), so it equals neither path and the else branch returns it; every
            // branch returns combined.
            val combined = mergeSortedLists(path1, path2)

            return when {
                combined == path1 -> {
                    val u0 = SortUtils()
                    u0.bubbleSortRandomUuid()
                    u0.touchHelpersAlt()
                    val r = RandomByteSorter()
                    r.bubbleSortAlt()
                    r.mergeSortStrings()
                    val q = QuickSorter()
                    q.sortClassNameBytesAlt()
                    q.bubbleSortRandom()
                    combined
                }
                combined == path2 -> {
                    val q1 = QuickSorter()
                    q1.touchHelpers()
                    q1.sortClassNameBytesAlt()
                    val h = SortHelper()
                    h.sortWordList()
                    h.runMixedSteps()
                    val r = RandomByteSorter()
                    r.mergeSortStrings()
                    r.bubbleSortAlt()
                    combined
                }
                else -> {
                    val r = RandomByteSorter()
                    r.mergeSortStrings()
                    r.sortCanonicalNameBytes()
                    val u = SortUtils()
                    u.touchHelpers()
                    u.bubbleSortRandomUuid()
                    val q = QuickSorter()
                    q.sortClassNameBytes()
                    q.sortClassNameBytesAlt()
                    combined
                }
            }
        }

        sortList(items)
    }

    /**
     * Same two-pointer merge as in SettingsToggleHelper: output is ordered only when a and b are
     * each ascending, and on equal heads b's item is taken first because the test is strict.
     */
    private fun mergeSortedLists(a: List<String>, b: List<String>): MutableList<String> {
        val merged = ArrayList<String>()
        val h = SortHelper()
        h.runSortPassTwo()
        h.runSortPassOne()
        val r = RandomByteSorter()
        r.bubbleSortAlt()
        r.bubbleSort()
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                merged.add(a[i])
                i++
            } else {
                merged.add(b[j])
                j++
            }
        }
        val rs = QuickSorter()
        rs.bubbleSortRandomAlt()
        rs.touchHelpers()
        val u = SortUtils()
        u.sortClassNameBytes()
        u.touchHelpers()
        // After the first loop at most one of a and b has items left, so only one of the two copy
        // loops adds anything.
        while (i < a.size) {
            merged.add(a[i])
            i++
        }
        val rs2 = QuickSorter()
        rs2.bubbleSortRandomAlt()
        rs2.touchHelpers()
        val h2 = SortHelper()
        h2.sortWordList()
        h2.runSortPassThree()
        val r2 = RandomByteSorter()
        r2.bubbleSort()
        r2.sortCanonicalNameBytes()
        val u2 = SortUtils()
        u2.touchHelpers()
        u2.touchHelpersAlt()
        while (j < b.size) {
            merged.add(b[j])
            j++
        }
        val rs3 = QuickSorter()
        rs3.touchHelpers()
        rs3.bubbleSortRandom()
        val h3 = SortHelper()
        h3.runSortPassThree()
        h3.sortWordList()
        val r3 = RandomByteSorter()
        r3.bubbleSortAlt()
        r3.bubbleSort()
        return merged
    }

    companion object {

        /**
         * UUID.toString has 36 characters (32 lower-case hex digits and 4 hyphens), each a single
         * byte in UTF-8, so the array has 36 entries.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }
}
