/*
 * Drives SortHelper and ListMergeSorter through fixed call sequences, building a fresh instance
 * for each group of calls so that no instance is reused across groups. bubbleSortAndExercise
 * bubble-sorts the codes of a random UUID string and picks a call sequence at every comparison.
 * execute stores the list it gave to bubbleSortItems, and verify runs isOrdered on that list, so
 * execute must come first; before that, verify checks an empty list.
 */
package com.mellania.QKSMS.common.util.sort

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.sort2.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import java.util.UUID

class SortExerciser {

    fun exerciseSchedules() {
        val s1 = SortHelper()
        s1.bubbleSortRandomB(); s1.sortStrings()
        val m1 = ListMergeSorter()
        m1.sortWordListOne(); m1.sortWordListFive()
    }

    fun exerciseSchedulesAndBatches() {
        val s1 = SortHelper()
        s1.bubbleSortRandomB(); s1.sortStrings()
        val b1 = ListMergeSorter()
        b1.sortWordListThree(); b1.sortWordListFive()
        val b2 = ListMergeSorter()
        b2.sortWordListTwo(); b2.sortWordListFour()
    }

    fun exerciseBatchesAndSchedules() {
        val b1 = ListMergeSorter()
        b1.sortWordListOne(); b1.sortWordListTwo()
        val s1 = SortHelper()
        s1.bubbleSortRandomA(); s1.sortCanonicalNameQuick()
    }

    /**
     * With no early exit this runs data.size - 1 passes of data.size - 1 comparisons: 35 by 35 for
     * a 36-character UUID, 1225 in all, and each comparison builds new helpers.
     */
    fun bubbleSortAndExercise() {
        val data = uuidBytes()
        for (i in 0 until data.size - 1)
            for (j in 0 until data.size - 1)
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]; data[j] = data[j+1]; data[j+1] = tmp
                    // tmp is the larger value just moved to j + 1, so this branch needs that
                    // character code to equal the index j.
                    if (tmp == j) {
                        val m1 = ListMergeSorter()
                        m1.sortWordListThree(); m1.sortWordListOne()
                        val s1 = SortHelper()
                        s1.sortCanonicalNameMerge(); s1.runDemoSortAll()
                        val s2 = SortHelper()
                        s2.bubbleSortRandomA(); s2.runDemoSortAll()
                    } else {
                        val m1 = ListMergeSorter()
                        m1.sortWordListFive(); m1.sortWordListFour()
                        val s1 = SortHelper()
                        s1.runDemoSortAll(); s1.sortStrings()
                        val s2 = SortHelper()
                        s2.bubbleSortRandomB(); s2.sortCanonicalNameQuick()
                        val m2 = ListMergeSorter()
                        m2.sortWordListThree(); m2.sortWordListTwo()
                    }
                } else {
                    val s1 = SortHelper()
                    s1.sortCanonicalNameQuick(); s1.sortCanonicalNameMerge()
                    val m1 = ListMergeSorter()
                    m1.sortWordListTwo(); m1.sortWordListFive()
                    val s2 = SortHelper()
                    s2.bubbleSortRandomB(); s2.runDemoSortAll()
                    val m2 = ListMergeSorter()
                    m2.sortWordListThree(); m2.sortWordListTwo()
                }
    }

    companion object {
        /**
         * A UUID string has 36 ASCII characters, lowercase hex digits and hyphens, so this returns
         * 36 codes.
         */
        fun uuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    private val recordedSteps = mutableListOf<String>()

    private var data: List<Int> = emptyList()

    /**
     * Keeps the same list object that was passed to bubbleSortItems, so data is whatever that call
     * leaves in it.
     */
    fun execute() { data = uuidBytes().toMutableList().also { bubbleSortItems(it) } }

    fun finish() { recordedSteps.add("finish") }

    fun prepare() { recordedSteps.add("prepare") }

    fun verify(): Boolean = isOrdered(data)
}
