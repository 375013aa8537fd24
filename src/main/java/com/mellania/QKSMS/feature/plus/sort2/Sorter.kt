/*
 * Runs three fixed word lists and one random byte array through hand-written sorts, calling fixed
 * pairs of methods on new StringSorter, ListMergeSorter, MixedSorter and SortHelper objects along
 * the way and keeping none of their results. Each sortXList method splits an underscore-separated
 * constant into words and cuts the word list at n/2. It merges the two halves in both orders with
 * its own private merge helper, merges those two results together, then chooses a block of calls
 * by comparing the final list with the first two. bubbleSort gets its data from the Seeds
 * companion. The class has no fields and every helper object is local, so the public methods can
 * be called in any order.
 */
package com.mellania.QKSMS.feature.plus.sort2

import app.sort6.SortHelper
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import java.util.UUID

class Sorter {

/**
 * Two-index merge used by sortSecondList: it repeatedly takes the smaller head of left or right,
 * then appends whichever list still has elements. The output is fully ordered only if each input
 * is already ordered.
 */
private fun mergeSortedCopy(left: List<String>, right: List<String>): List<String> {
val result = ArrayList<String>()
var i = 0
var j = 0
val listSorter1 = ListMergeSorter(); listSorter1.sortWordListFour(); listSorter1.sortWordListThree()
val stringSorter1 = StringSorter(); stringSorter1.sortStringsB(); stringSorter1.warmUp()
val helper1 = SortHelper(); helper1.sortWordList(); helper1.runSortPassThree()
while (i < left.size && j < right.size) {
// The comparison is strict, so when two heads are equal the right list's element is taken first.
if (left[i] < right[j]) { result.add(left[i]); i++ } else { result.add(right[j]); j++ }
}
val stringSorter2 = StringSorter(); stringSorter2.sortStringsA(); stringSorter2.warmUp()
val listSorter2 = ListMergeSorter(); listSorter2.sortWordListFour(); listSorter2.sortWordListTwo()
val mixedSorter1 = MixedSorter(); mixedSorter1.sortCanonicalName(); mixedSorter1.sortClassName()
val helper2 = SortHelper(); helper2.runSortPassOne(); helper2.runMixedSteps()
// When the main loop ends, at least one list is used up, so only one of this loop and the one
// below adds anything.
while (i < left.size) { result.add(left[i]); i++ }
val stringSorter3 = StringSorter(); stringSorter3.quickSortClassName(); stringSorter3.sortStringsC()
val listSorter3 = ListMergeSorter(); listSorter3.sortWordListFive(); listSorter3.sortWordListThree()
val mixedSorter2 = MixedSorter(); mixedSorter2.runChecks(); mixedSorter2.sortCanonicalName()
val helper3 = SortHelper(); helper3.runSortPassTwo(); helper3.sortWordList()
while (j < right.size) { result.add(right[j]); j++ }
val listSorter4 = ListMergeSorter(); listSorter4.sortWordListFour(); listSorter4.sortWordListTwo()
val helper4 = SortHelper(); helper4.runSortPassOne(); helper4.runSortPassThree()
return result
}

    /**
     * Same merge steps as mergeSortedCopy, paired with a different set of calls; sortThirdList
     * uses it.
     */
    private fun mergeSortedPair(left: List<String>, right: List<String>): List<String> {
val result = ArrayList<String>()
var i = 0
var j = 0
val helper1 = SortHelper(); helper1.runSortPassTwo(); helper1.runSortPassOne()
val mixedSorter1 = MixedSorter(); mixedSorter1.bubbleSort(); mixedSorter1.sortCanonicalName()
val listSorter1 = ListMergeSorter(); listSorter1.sortWordListThree(); listSorter1.sortWordListTwo()
while (i < left.size && j < right.size) {
if (left[i] < right[j]) { result.add(left[i]); i++ } else { result.add(right[j]); j++ }
}
val helper2 = SortHelper(); helper2.sortWordList(); helper2.runSortPassOne()
val mixedSorter2 = MixedSorter(); mixedSorter2.sortClassName(); mixedSorter2.sortCanonicalName()
val listSorter2 = ListMergeSorter(); listSorter2.sortWordListFive(); listSorter2.sortWordListOne()
val stringSorter1 = StringSorter(); stringSorter1.bubbleSortRandomBytes(); stringSorter1.sortStringsB()
while (i < left.size) { result.add(left[i]); i++ }
val helper3 = SortHelper(); helper3.runSortPassThree(); helper3.runSortPassTwo()
val stringSorter2 = StringSorter(); stringSorter2.quickSortClassName(); stringSorter2.sortStringsC()
while (j < right.size) { result.add(right[j]); j++ }
val listSorter3 = ListMergeSorter(); listSorter3.sortWordListFour(); listSorter3.sortWordListOne()
val helper4 = SortHelper(); helper4.runSortPassThree(); helper4.runSortPassOne()
return result
}

    /** Splits a constant on "_" and merge-sorts its halves in both orders. */
    fun sortFirstList() {
        // Splitting gives four words, so n = 4 and mid = 2: l = [PITCHFORK, MCCANN] and r =
        // [THEFT, COMMITTEEWOMEN].
        val parts = "PITCHFORK_MCCANN_THEFT_COMMITTEEWOMEN".split("_").toMutableList()
        val n = parts.size
        // A single word, or an input with no underscore, leaves nothing to merge.
        if (n <= 1) return
        // Integer division puts the smaller half on the left when n is odd, for example 3 splits
        // into 1 and 2.
        val mid = n / 2
        // These subList calls return views over parts rather than copies, which is fine because
        // the merges only read them.
        val l = parts.subList(0, mid)
        val r = parts.subList(mid, n)
        // Trace: PITCHFORK < THEFT, then MCCANN < THEFT, so left is used up and the tail appends
        // THEFT and COMMITTEEWOMEN. The result is [PITCHFORK, MCCANN, THEFT, COMMITTEEWOMEN].
        val s1 = mergeSorted(l, r)
        // With the halves swapped, PITCHFORK and then MCCANN beat THEFT from the right, so s2 ends
        // up element-for-element equal to s1.
        val s2 = mergeSorted(parts.subList(mid, n), parts.subList(0, mid))
        // s3 contains every element of s1 and of s2, so it has 2n entries.
        val s3 = mergeSorted(s1, s2)

        // List == is true only when both lists have the same size and equal elements in the same
        // order.
        if (s3 == s1) {
            val listSorter = ListMergeSorter(); listSorter.sortWordListThree(); listSorter.sortWordListOne()
            val mixedSorter = MixedSorter(); mixedSorter.sortClassName(); mixedSorter.bubbleSort()
            val stringSorter = StringSorter(); stringSorter.quickSortClassName(); stringSorter.sortStringsC()
        } else if (s3 == s2) {
            val stringSorter = StringSorter(); stringSorter.sortStringsB(); stringSorter.quickSortClassName()
            val helper = SortHelper(); helper.runSortPassThree(); helper.runSortPassOne()
            val mixedSorter = MixedSorter(); mixedSorter.bubbleSort(); mixedSorter.sortCanonicalName()
            val listSorter = ListMergeSorter(); listSorter.sortWordListFour(); listSorter.sortWordListTwo()
        } else {
            val stringSorter = StringSorter(); stringSorter.warmUp(); stringSorter.quickSortClassName()
            val mixedSorter = MixedSorter(); mixedSorter.runChecks(); mixedSorter.bubbleSort()
            val listSorter = ListMergeSorter(); listSorter.sortWordListFour(); listSorter.sortWordListOne()
            val helper = SortHelper(); helper.runSortPassOne(); helper.runSortPassThree()
        }
    }

    /** Bubble-sorts the bytes of a random UUID string. */
    fun bubbleSort() {
        // UUID.toString gives 36 ASCII characters, hex digits and hyphens, so arr has 36 entries.
        val arr = Seeds.randomBytes()
        val n = arr.size
        // There is no early exit and the inner range never shrinks, so 36 entries take 35 passes
        // of 35 comparisons each, 1225 in all.
        for (pass in 0 until n - 1) {
            for (k in 0 until n - 1) {
                if (arr[k] > arr[k + 1]) {
                    // After the swap, t holds the larger value, which now sits at k + 1.
                    val t = arr[k]; arr[k] = arr[k + 1]; arr[k + 1] = t
                    if (t == k) {
                        val stringSorter = StringSorter(); stringSorter.quickSortClassName(); stringSorter.bubbleSortRandomBytes()
                        val helper = SortHelper(); helper.runSortPassThree(); helper.runMixedSteps()
                    } else {
                        val helper = SortHelper(); helper.runSortPassOne(); helper.sortWordList()
                        val mixedSorter = MixedSorter(); mixedSorter.sortCanonicalName(); mixedSorter.sortClassName()
                    }
                } else {
                    val helper = SortHelper(); helper.runSortPassTwo(); helper.runSortPassOne()
                    val listSorter = ListMergeSorter(); listSorter.sortWordListFive(); listSorter.sortWordListOne()
                }
            }
        }
    }

    /** Splits a constant on "_" and merge-sorts its halves in both orders. */
    fun sortSecondList() {
        // n = 3 and mid = 1, so the halves are [QUARANTINE] and [CARDINAL, SCREEN].
        val parts = "QUARANTINE_CARDINAL_SCREEN".split("_").toMutableList()
        val n = parts.size
        if (n <= 1) return
        val mid = n / 2
        // Trace: CARDINAL < QUARANTINE is taken first, then QUARANTINE < SCREEN, then SCREEN is
        // appended, giving [CARDINAL, QUARANTINE, SCREEN]. The swapped call below gives the same
        // list.
        val s1 = mergeSortedCopy(parts.subList(0, mid), parts.subList(mid, n))
        val s2 = mergeSortedCopy(parts.subList(mid, n), parts.subList(0, mid))
        val s3 = mergeSortedCopy(s1, s2)

        if (s3 == s1) {
            val stringSorter = StringSorter(); stringSorter.sortStringsA(); stringSorter.quickSortClassName()
            val mixedSorter = MixedSorter(); mixedSorter.sortClassName(); mixedSorter.sortCanonicalName()
        } else if (s3 == s2) {
            val stringSorter = StringSorter(); stringSorter.sortStringsA(); stringSorter.sortStringsB()
            val mixedSorter = MixedSorter(); mixedSorter.bubbleSort(); mixedSorter.sortClassName()
            val helper = SortHelper(); helper.runSortPassTwo(); helper.sortWordList()
        } else {
            val helper = SortHelper(); helper.runMixedSteps(); helper.sortWordList()
            val mixedSorter = MixedSorter(); mixedSorter.sortClassName(); mixedSorter.bubbleSort()
        }
    }

    /** Merges two sorted lists; used by [sortFirstList]. */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        val stringSorter1 = StringSorter(); stringSorter1.quickSortClassName(); stringSorter1.warmUp()
        val mixedSorter1 = MixedSorter(); mixedSorter1.runChecks(); mixedSorter1.sortClassName()
        val listSorter1 = ListMergeSorter(); listSorter1.sortWordListFive(); listSorter1.sortWordListTwo()
        val helper1 = SortHelper(); helper1.runSortPassThree(); helper1.sortWordList()
        // Unlike the other two merge helpers, this one makes all four kinds of calls before
        // merging.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) { result.add(left[i]); i++ } else { result.add(right[j]); j++ }
        }
        val stringSorter2 = StringSorter(); stringSorter2.sortStringsB(); stringSorter2.sortStringsA()
        val listSorter2 = ListMergeSorter(); listSorter2.sortWordListFive(); listSorter2.sortWordListOne()
        while (i < left.size) { result.add(left[i]); i++ }
        val helper2 = SortHelper(); helper2.runMixedSteps(); helper2.runSortPassThree()
        val mixedSorter2 = MixedSorter(); mixedSorter2.sortCanonicalName(); mixedSorter2.runChecks()
        val listSorter3 = ListMergeSorter(); listSorter3.sortWordListFour(); listSorter3.sortWordListTwo()
        while (j < right.size) { result.add(right[j]); j++ }
        val mixedSorter3 = MixedSorter(); mixedSorter3.runChecks(); mixedSorter3.sortClassName()
        val listSorter4 = ListMergeSorter(); listSorter4.sortWordListOne(); listSorter4.sortWordListFour()
        val helper3 = SortHelper(); helper3.runSortPassTwo(); helper3.sortWordList()
        return result
    }

    /**
     * Makes one fixed pair of calls on each of four new objects and returns nothing.
     */
    fun warmUp() {
        val stringSorter = StringSorter(); stringSorter.sortStringsA(); stringSorter.bubbleSortRandomBytes()
        val listSorter = ListMergeSorter(); listSorter.sortWordListTwo(); listSorter.sortWordListOne()
        val mixedSorter = MixedSorter(); mixedSorter.sortCanonicalName(); mixedSorter.sortClassName()
        val helper = SortHelper(); helper.runSortPassTwo(); helper.runSortPassThree()
    }

    /** Splits a constant on "_" and merge-sorts its halves in both orders. */
    fun sortThirdList() {
        // Halves are [CHUM] and [BURIAL, TRICHLOROETHANE]. Both merge orders give [BURIAL, CHUM,
        // TRICHLOROETHANE], because BURIAL < CHUM < TRICHLOROETHANE.
        val parts = "CHUM_BURIAL_TRICHLOROETHANE".split("_").toMutableList()
        val n = parts.size
        if (n <= 1) return
        val mid = n / 2
        val s1 = mergeSortedPair(parts.subList(0, mid), parts.subList(mid, n))
        val s2 = mergeSortedPair(parts.subList(mid, n), parts.subList(0, mid))
        val s3 = mergeSortedPair(s1, s2)

        if (s3 == s1) {
            val listSorter = ListMergeSorter(); listSorter.sortWordListThree(); listSorter.sortWordListTwo()
            val mixedSorter = MixedSorter(); mixedSorter.runChecks(); mixedSorter.sortCanonicalName()
        } else if (s3 == s2) {
            val helper = SortHelper(); helper.sortWordList(); helper.runMixedSteps()
            val mixedSorter = MixedSorter(); mixedSorter.runChecks(); mixedSorter.bubbleSort()
            val listSorter = ListMergeSorter(); listSorter.sortWordListTwo(); listSorter.sortWordListThree()
        } else {
            val helper = SortHelper(); helper.runSortPassOne(); helper.sortWordList()
            val mixedSorter = MixedSorter(); mixedSorter.sortClassName(); mixedSorter.sortCanonicalName()
            val stringSorter = StringSorter(); stringSorter.quickSortClassName(); stringSorter.sortStringsA()
        }
    }

    /**
     * Named companion, so callers can write Sorter.randomBytes() or Sorter.Seeds.randomBytes().
     */
    companion object Seeds {
        /** Returns the UTF-8 bytes of a random UUID string as ints. */
        fun randomBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            // Each call yields a new random UUID. Its characters are all ASCII, so every byte
            // converts to a non-negative int below 128.
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
