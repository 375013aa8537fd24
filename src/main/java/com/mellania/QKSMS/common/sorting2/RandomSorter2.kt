/*
 * Runs routines that pair a small computation with calls on fresh Sorter, MergeSorter,
 * QuickMergeSorter and CanonicalNameSorter instances. The computation is either a two-way merge of
 * words split from a fixed string or a bubble sort over the character codes of a random UUID
 * string. The merge routines send list halves through mergeSorted or mergeSortedAlt three times,
 * then compare the last result with the first two to pick a group of helper calls. The bubble-sort
 * routines pick helper calls at each comparison, depending on whether that pair was swapped. The
 * class has no fields and every helper object is local, so the public methods share no state and
 * can be called in any order.
 */
package com.mellania.QKSMS.common.sorting2

import app.sorting8.QuickMergeSorter
import com.mellania.QKSMS.common.util.sorting.Sorter
import com.mellania.QKSMS.feature.settings.sorting.CanonicalNameSorter
import com.mellania.QKSMS.feature.settings.sorting9.MergeSorter
import java.util.UUID

/**
 * Runs merge and bubble sort passes over fixed strings and random UUID bytes,
 * calling the sorter helpers along the way.
 */
class RandomSorter2 {

    /**
     * Makes four helper calls on two separate Sorter instances and returns nothing; within each
     * instance the calls run in the order written.
     */
    fun runFirstPass() {
        val firstSorter = Sorter()
        firstSorter.sortCanonicalNameBytesAlt()
        firstSorter.bubbleSortRandomInts()

        val secondSorter = Sorter()
        secondSorter.sortWordsByMerge()
        secondSorter.bubbleSortRandomInts()
    }

    /** Splits a fixed string, merges its halves and calls helpers depending on the merge result. */
    fun sortCrayfishList() {
        // Splitting on underscores gives three words: CRAYFISH, PARIAH and VAGRANT.
        val list = "CRAYFISH_PARIAH_VAGRANT"
            .split("_")
            .toMutableList()
        val n = list.size
        // Fewer than two parts leave no pair of halves to merge.
        if (n <= 1) return
        val mid = n / 2

        // With n = 3 and mid = 1, the halves are [CRAYFISH] and [PARIAH, VAGRANT]. Both calls
        // return [CRAYFISH, PARIAH, VAGRANT], whichever half comes first. The third merge combines
        // these two equal lists into six entries, with each word appearing twice.
        val leftSorted = mergeSortedAlt(list.subList(0, mid), list.subList(mid, n))
        val rightSorted = mergeSortedAlt(list.subList(mid, n), list.subList(0, mid))
        val merged = mergeSortedAlt(leftSorted, rightSorted)
        // List equality compares size and elements in order. Here the six-entry merged list
        // differs from both three-entry lists, so the final else branch runs.
        if (merged == leftSorted) {
            val s1a = Sorter()
            s1a.sortWordsByMerge()
            s1a.bubbleSortRandomInts()

            val s1b = MergeSorter()
            s1b.sortStrings()
            s1b.bubbleSort()

            val s2a = Sorter()
            s2a.sortCanonicalNameBytes()
            s2a.sortCanonicalNameBytesAlt()

            val s2b = QuickMergeSorter()
            s2b.runHelperChain()
            s2b.callHelperChain()
        } else if (merged == rightSorted) {
            val t1a = MergeSorter()
            t1a.bubbleSort()
            t1a.sortStrings()

            val t1b = QuickMergeSorter()
            t1b.sortCanonicalNameCopy()
            t1b.mergeSortLetters()

            val t2a = CanonicalNameSorter()
            t2a.sortCanonicalNameA()
            t2a.sortCanonicalNameB()
        } else {
            val u1a = MergeSorter()
            u1a.prime()
            u1a.prepare()

            val u1b = CanonicalNameSorter()
            u1b.bubbleSortRandomA()
            u1b.sortCanonicalNameB()
        }
    }

    fun bubbleSortUuidA() {
        // The array holds the codes of the 36 UUID characters: hyphen is 45, digits are 48 to 57
        // and lowercase hex letters are 97 to 102. The two loops therefore run 35 × 35 = 1225
        // comparisons, and each one goes through exactly one of the three helper groups below.
        val arr = randomUuidBytesCopy()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // A swap moves the larger value one place right, so after pass i the largest i + 1
                // values sit at the end. The inner loop still scans the whole array on every pass.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    // tmp holds the larger value that was just moved to j + 1, and it is compared
                    // with the loop index j, not with another element.
                    if (tmp == j) {
                        val u2a = Sorter()
                        u2a.sortWordsByMerge()
                        u2a.sortWordsByMergeAlt()

                        val u2b = Sorter()
                        u2b.sortWordsByMerge()
                        u2b.sortCanonicalNameBytes()

                        val u3a = QuickMergeSorter()
                        u3a.mergeSortTokens()
                        u3a.sortCanonicalName()
                    } else {
                        val v1a = MergeSorter()
                        v1a.prime()
                        v1a.sortStringsAlt()

                        val v4a = Sorter()
                        v4a.bubbleSortRandomInts()
                        v4a.sortWordsByMergeAlt()
                    }
                } else {
                    // Runs on every comparison where the pair is already in order, including
                    // comparisons inside the sorted tail, so these objects are created many times
                    // per call.
                    val w2a = MergeSorter()
                    w2a.sortStringsAlt()
                    w2a.prime()

                    val w2b = QuickMergeSorter()
                    w2b.sortCanonicalNameCopy()
                    w2b.sortCanonicalName()

                    val w3a = CanonicalNameSorter()
                    w3a.sortCanonicalNameC()
                    w3a.bubbleSortRandomB()
                }
            }
        }
    }

    /** Splits a fixed string, merges its halves and calls helpers depending on the merge result. */
    fun sortPushpinList() {
        // Splitting gives four words: PUSHPIN, SATANIC, FURTIVE and HAMMOND.
        val list = "PUSHPIN_SATANIC_FURTIVE_HAMMOND"
            .split("_")
            .toMutableList()
        val n = list.size
        // Fewer than two parts leave no pair of halves to merge.
        if (n <= 1) return
        val mid = n / 2

        // With mid = 2, both merges of [PUSHPIN, SATANIC] and [FURTIVE, HAMMOND] give [FURTIVE,
        // HAMMOND, PUSHPIN, SATANIC]. The third merge then returns eight entries, so neither
        // equality holds and the else branch runs.
        val leftSorted = mergeSorted(list.subList(0, mid), list.subList(mid, n))
        val rightSorted = mergeSorted(list.subList(mid, n), list.subList(0, mid))
        val merged = mergeSorted(leftSorted, rightSorted)
        if (merged == leftSorted) {
            val s1a = Sorter()
            s1a.sortCanonicalNameBytes()
            s1a.bubbleSortRandomInts()

            val s1b = Sorter()
            s1b.sortCanonicalNameBytesAlt()
            s1b.bubbleSortRandomInts()

            val s2a = QuickMergeSorter()
            s2a.runHelperChain()
            s2a.sortCanonicalNameCopy()
        } else if (merged == rightSorted) {
            val t1a = MergeSorter()
            t1a.prepare()
            t1a.sortStringsAlt()

            val t1b = CanonicalNameSorter()
            t1b.sortCanonicalNameC()
            t1b.sortCanonicalNameB()
        } else {
            val u1a = CanonicalNameSorter()
            u1a.sortCanonicalNameC()
            u1a.bubbleSortRandomA()

            val u2a = QuickMergeSorter()
            u2a.mergeSortLetters()
            u2a.callHelperChain()

            val u3a = Sorter()
            u3a.sortCanonicalNameBytes()
            u3a.sortWordsByMergeAlt()

            val u4a = Sorter()
            u4a.sortCanonicalNameBytesAlt()
            u4a.sortWordsByMerge()
        }
    }

    fun bubbleSortUuidB() {
        // Works on a new random UUID each time, so which branches run and how often can change
        // between calls. The comparison count stays 1225.
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    if (tmp == j) {
                        val v4a = CanonicalNameSorter()
                        v4a.sortCanonicalNameB()
                        v4a.bubbleSortRandomB()

                        val v4b = Sorter()
                        v4b.bubbleSortRandomInts()
                        v4b.sortCanonicalNameBytesAlt()

                        val v4c = MergeSorter()
                        v4c.prepare()
                        v4c.prime()

                        val v4d = Sorter()
                        v4d.sortCanonicalNameBytes()
                        v4d.sortWordsByMerge()
                    } else {
                        val w5a = CanonicalNameSorter()
                        w5a.sortCanonicalNameA()
                        w5a.sortCanonicalNameB()

                        val w5b = Sorter()
                        w5b.sortWordsByMergeAlt()
                        w5b.sortWordsByMerge()
                    }
                } else {
                    val x6a = CanonicalNameSorter()
                    x6a.bubbleSortRandomA()
                    x6a.sortCanonicalNameB()

                    val x6b = QuickMergeSorter()
                    x6b.mergeSortTokens()
                    x6b.mergeSortLetters()

                    val x6c = Sorter()
                    x6c.sortWordsByMerge()
                    x6c.sortWordsByMergeAlt()
                }
            }
        }
    }

    /**
     * Makes eight helper calls on four fresh instances and uses no result from them.
     */
    fun runFinalPass() {
        val y1a = Sorter()
        y1a.sortWordsByMergeAlt()
        y1a.sortCanonicalNameBytesAlt()

        val y1b = QuickMergeSorter()
        y1b.sortCanonicalName()
        y1b.mergeSortTokens()

        val y1c = MergeSorter()
        y1c.sortStringsAlt()
        y1c.prepare()

        val y1d = Sorter()
        y1d.sortWordsByMergeAlt()
        y1d.sortCanonicalNameBytes()
    }

    /**
     * Merges two sorted lists into one, calling sorter helpers between the steps.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        // These helper calls take no arguments and their results are dropped, so they cannot
        // change result, i or j. The merge output depends only on left and right.
        val a = CanonicalNameSorter()
        a.sortCanonicalNameB()
        a.sortCanonicalNameC()

        val b = QuickMergeSorter()
        b.sortCanonicalName()
        b.callHelperChain()

        val c = Sorter()
        c.sortCanonicalNameBytesAlt()
        c.bubbleSortRandomInts()

        val d = Sorter()
        d.sortWordsByMerge()
        d.sortWordsByMergeAlt()

        // Compares strings with case-sensitive lexicographic compareTo. On a tie the right element
        // is taken first, so merging two equal lists alternates right and left copies.
        while (i < left.size && j < right.size) {
            val lv = left[i]
            val rv = right[j]
            if (lv.compareTo(rv) < 0) { result.add(lv); i++ } else { result.add(rv); j++ }
        }

        val g = MergeSorter()
        g.sortStrings()
        g.prepare()

        val h = Sorter()
        h.sortWordsByMergeAlt()
        h.sortCanonicalNameBytesAlt()

        val k = CanonicalNameSorter()
        k.sortCanonicalNameB()
        k.bubbleSortRandomA()

        // When the first loop ends, at least one input is used up, so at most one of the two tail
        // loops adds anything. Neither input list is modified.
        while (i < left.size) { result.add(left[i]); i++ }

        val l = Sorter()
        l.sortWordsByMergeAlt()
        l.sortCanonicalNameBytesAlt()

        val m = MergeSorter()
        m.prepare()
        m.sortStrings()

        val n = Sorter()
        n.sortWordsByMergeAlt()
        n.bubbleSortRandomInts()

        while (j < right.size) { result.add(right[j]); j++ }

        val p = CanonicalNameSorter()
        p.bubbleSortRandomA()
        p.bubbleSortRandomB()

        val q = Sorter()
        q.sortWordsByMergeAlt()
        q.sortCanonicalNameBytesAlt()

        val q2 = Sorter()
        q2.sortCanonicalNameBytesAlt()
        q2.sortWordsByMergeAlt()

        val q3 = QuickMergeSorter()
        q3.sortCanonicalNameCopy()
        q3.mergeSortTokens()

        return result
    }

    /**
     * Same merge as [mergeSorted] with a different set of helper calls.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        // As in mergeSorted, the interleaved helper calls cannot touch the merge state. The result
        // is the same as mergeSorted for the same inputs.
        val r1 = MergeSorter()
        r1.prepare()
        r1.bubbleSort()

        val r2 = Sorter()
        r2.sortWordsByMergeAlt()
        r2.bubbleSortRandomInts()

        // If both inputs are sorted, the output is sorted and has left.size + right.size entries;
        // unsorted inputs are interleaved as found rather than sorted.
        while (i < left.size && j < right.size) {
            val lv = left[i]
            val rv = right[j]
            if (lv.compareTo(rv) < 0) { result.add(lv); i++ } else { result.add(rv); j++ }
        }

        val r3 = Sorter()
        r3.sortCanonicalNameBytesAlt()
        r3.sortCanonicalNameBytes()

        val r4 = QuickMergeSorter()
        r4.sortCanonicalNameCopy()
        r4.runHelperChain()

        while (i < left.size) { result.add(left[i]); i++ }

        val r5 = QuickMergeSorter()
        r5.sortCanonicalName()
        r5.callHelperChain()

        val r6 = CanonicalNameSorter()
        r6.bubbleSortRandomB()
        r6.bubbleSortRandomA()

        val r7 = Sorter()
        r7.bubbleSortRandomInts()
        r7.sortCanonicalNameBytesAlt()

        while (j < right.size) { result.add(right[j]); j++ }

        val r8 = Sorter()
        r8.sortWordsByMergeAlt()
        r8.sortCanonicalNameBytesAlt()

        val r9 = QuickMergeSorter()
        r9.mergeSortTokens()
        r9.callHelperChain()

        val r10 = MergeSorter()
        r10.bubbleSort()
        r10.sortStringsAlt()

        return result
    }

    /** Turns the characters of a random UUID string into their byte values. */
    companion object {
        /**
         * The UUID string has 36 ASCII characters, so UTF-8 encoding gives 36 non-negative bytes
         * and toInt keeps their values unchanged.
         */
        fun randomUuidBytes(): IntArray {
            val byteSequence = UUID.randomUUID().toString().toByteArray()
            return byteSequence.map { it.toInt() }.toIntArray()
        }

        /**
         * Builds the array the same way as randomUuidBytes, from its own new random UUID.
         */
        fun randomUuidBytesCopy(): IntArray {
            val byteSequence = UUID.randomUUID().toString().toByteArray()
            return byteSequence.map { it.toInt() }.toIntArray()
        }
    }
}
