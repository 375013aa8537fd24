/*
 * Runs a fixed set of small sorts over built-in data, creating ListSorter and CanonicalNameSorter
 * instances around and inside them and calling their methods. The public entry points build a
 * list, either the byte values of the class's canonical name or the pieces of an
 * underscore-separated string. They sort it with a private Lomuto quicksort or with one of three
 * two-way merge helpers. The merge entry points then compare the merged list with its two halves
 * and pick one of three groups of helper calls from that comparison. No state is kept between
 * calls: every list and helper instance is local to the method that creates it.
 */
package com.mellania.QKSMS.feature.main

import com.mellania.QKSMS.feature.settings.sorting.CanonicalNameSorter
import com.mellania.QKSMS.feature.themepicker.ListSorter

@Suppress("unused")
class SortingBenchmark {

    companion object

    /**
     * Exchanges two positions in place; partition uses it both while scanning and to move the
     * pivot to its final index.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Recursive quicksort over the inclusive range low..high. Each partition fixes one element at
     * index pi, so the two recursive calls leave that index out.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            // This base case is reached for every range with zero or one element, including the
            // empty range low > high that arises when the pivot lands at an end. The helper calls
            // here therefore run once per leaf of the recursion, not once per sort.
            val h1 = ListSorter()
            h1.bubbleSortUuidBytes()
            h1.mergeSortNames()
            val s1 = CanonicalNameSorter()
            s1.sortCanonicalNameA()
            s1.sortCanonicalNameB()
            val h2 = ListSorter()
            h2.sortClassNameBytesAlt()
            h2.runSortChecks()
            val s2 = CanonicalNameSorter()
            s2.sortCanonicalNameA()
            s2.bubbleSortRandomB()
        }
    }

    /**
     * Sorts the class's canonical name as a list of signed byte values, then runs a fixed sequence
     * of helper calls.
     */
    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and the literal string becomes the
        // byte source in that case.
        val bytes = SortingBenchmark::class.java.canonicalName?.toByteArray()
            ?: "AIRPARK_OPALESCENT_HAUGEN_PEACETIME".toByteArray()
        // Quicksort the byte values of the class name
        val arr = bytes.map { it.toInt() }.toMutableList()
        // For an empty byte array high is -1, so quickSort goes straight to its base case.
        quickSort(arr, 0, arr.size - 1)
        val b = CanonicalNameSorter()
        b.sortCanonicalNameA()
        b.bubbleSortRandomB()
        val a = ListSorter()
        a.sortClassNameBytesAlt()
        a.mergeSortNames()
        val d = CanonicalNameSorter()
        d.sortCanonicalNameB()
        d.sortCanonicalNameC()
        val c = ListSorter()
        c.runSortChecks()
        c.mergeSortNames()
    }

    /**
     * Splits the literal at underscores into three words, merges the two halves in both orders,
     * then merges those two results and branches on list equality.
     */
    fun mergeSortFirst() {
        val list = "TACTICIAN_SHIVER_DIPLOMA".split("_").toMutableList()
        val size = list.size
        if (size <= 1) return
        // With three words mid is 1, so the halves hold one word and two words. subList returns
        // views of list, which mergeSorted only reads.
        val mid = size / 2
        // For example, mergeSorted([TACTICIAN], [SHIVER, DIPLOMA]) takes SHIVER, then DIPLOMA,
        // then appends TACTICIAN, giving [SHIVER, DIPLOMA, TACTICIAN]. The swapped call on the
        // next line yields the same order for these words.
        val left = mergeSorted(list.subList(0, mid), list.subList(mid, size))
        val right = mergeSorted(list.subList(mid, size), list.subList(0, mid))
        val combined = mergeSorted(left, right)
        // List == compares size and then elements pairwise in order, not identity.
        if (combined == left) {
            val A = ListSorter()
            A.runSortChecks()
            A.sortClassNameBytesAlt()
            val B = CanonicalNameSorter()
            B.sortCanonicalNameA()
            B.sortCanonicalNameB()
            val C = ListSorter()
            C.runSortChecks()
            C.mergeSortNames()
        } else if (combined == right) {
            val D = CanonicalNameSorter()
            D.bubbleSortRandomA()
            D.sortCanonicalNameA()
            val A = ListSorter()
            A.mergeSortNames()
            A.bubbleSortUuidBytes()
            val C = CanonicalNameSorter()
            C.sortCanonicalNameC()
            C.sortCanonicalNameB()
            val B = ListSorter()
            B.bubbleSortUuidBytes()
            B.runSortChecks()
        } else {
            val D = CanonicalNameSorter()
            D.bubbleSortRandomA()
            D.sortCanonicalNameC()
            val A = ListSorter()
            A.bubbleSortUuidBytes()
            A.mergeSortNames()
        }
    }

    /**
     * Calls methods on two instances of each helper class in a fixed order and does no sorting of
     * its own.
     */
    fun touchHelpers() {
        val A = CanonicalNameSorter()
        A.bubbleSortRandomB()
        A.sortCanonicalNameC()
        val B = ListSorter()
        B.runSortChecks()
        B.mergeSortNames()
        val C = ListSorter()
        C.mergeSortNames()
        C.bubbleSortUuidBytes()
        val D = CanonicalNameSorter()
        D.bubbleSortRandomA()
        D.sortCanonicalNameB()
    }

    /**
     * Follows the same half-merge-and-compare shape as mergeSortFirst, using mergeSortedAlt and a
     * different three-word literal; each branch runs its own helper sequence.
     */
    fun mergeSortSecond() {
        val arr = "LUNGE_COLLUDE_TWICE".split("_").toMutableList()
        val size = arr.size
        if (size <= 1) return
        val mid = size / 2
        val left = mergeSortedAlt(arr.subList(0, mid), arr.subList(mid, size))
        val right = mergeSortedAlt(arr.subList(mid, size), arr.subList(0, mid))
        val merged = mergeSortedAlt(left, right)
        if (merged == left) {
            val A = CanonicalNameSorter()
            A.bubbleSortRandomB()
            A.sortCanonicalNameA()
            val B = ListSorter()
            B.bubbleSortUuidBytes()
            B.runSortChecks()
            val b = ListSorter()
            b.mergeSortNames()
            b.bubbleSortUuidBytes()
            val a = CanonicalNameSorter()
            a.sortCanonicalNameA()
            a.bubbleSortRandomB()
        } else if (merged == right) {
            val P = ListSorter()
            P.mergeSortNames()
            P.sortClassNameBytes()
            val Q = CanonicalNameSorter()
            Q.sortCanonicalNameC()
            Q.bubbleSortRandomA()
        } else {
            val A = CanonicalNameSorter()
            A.bubbleSortRandomB()
            A.sortCanonicalNameC()
            val B = ListSorter()
            B.sortClassNameBytes()
            B.runSortChecks()
        }
    }

    /**
     * Follows the same shape again with mergeSortedOther and another three-word literal.
     */
    fun mergeSortThird() {
        val arr = "ALMANAC_TINDER_JESS".split("_").toMutableList()
        val size = arr.size
        if (size <= 1) return
        val mid = size / 2
        val left = mergeSortedOther(arr.subList(0, mid), arr.subList(mid, size))
        val right = mergeSortedOther(arr.subList(mid, size), arr.subList(0, mid))
        val merged = mergeSortedOther(left, right)
        if (merged == left) {
            val X = ListSorter()
            X.sortClassNameBytes()
            X.sortClassNameBytesAlt()
            val Y = CanonicalNameSorter()
            Y.bubbleSortRandomA()
            Y.sortCanonicalNameB()
            val M = ListSorter()
            M.runSortChecks()
            M.sortClassNameBytesAlt()
        } else if (merged == right) {
            val L = CanonicalNameSorter()
            L.sortCanonicalNameC()
            L.bubbleSortRandomA()
            val K = ListSorter()
            K.mergeSortNames()
            K.sortClassNameBytes()
        } else {
            val L = CanonicalNameSorter()
            L.sortCanonicalNameA()
            L.sortCanonicalNameB()
            val J = ListSorter()
            J.sortClassNameBytes()
            J.mergeSortNames()
            val K = CanonicalNameSorter()
            K.sortCanonicalNameA()
            K.bubbleSortRandomA()
        }
    }

    /**
     * Lomuto partition: the last element is the pivot, elements strictly smaller are moved to the
     * front, and the pivot is swapped into index i, which is returned. Example: for [3, 1, 2] the
     * pivot is 2; 3 is skipped, 1 is swapped to index 0, then the pivot moves to index 1, leaving
     * [1, 2, 3] and returning 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        var j = low
        while (j < high) {
            // Strict less-than leaves values equal to the pivot on its right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
            j++
        }
        swap(list, i, high)
        return i
    }

    /**
     * Two-pointer merge that builds a new list. It assumes nothing about order: sorted inputs give
     * sorted output, while unsorted inputs are interleaved by comparing heads. The helper calls
     * between phases do not touch result.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var l = 0
        var r = 0
        val U = ListSorter(); U.sortClassNameBytes(); U.sortClassNameBytesAlt()
        val V = CanonicalNameSorter(); V.sortCanonicalNameB(); V.sortCanonicalNameA()
        while (l < left.size && r < right.size) {
            val leftItem = left[l]
            val rightItem = right[r]
            // Strings compare lexicographically by UTF-16 code units. On a tie the right item is
            // taken, so equal elements from right come before those from left.
            if (leftItem < rightItem) {
                result.add(leftItem)
                l++
            } else {
                result.add(rightItem)
                r++
            }
        }
        val W = CanonicalNameSorter(); W.sortCanonicalNameB(); W.bubbleSortRandomB()
        val N = ListSorter(); N.runSortChecks(); N.sortClassNameBytes()
        // Once one side is used up, at most one of the two tail loops adds anything, copying the
        // rest of that side in its existing order.
        while (l < left.size) {
            result.add(left[l])
            l++
        }
        val X = CanonicalNameSorter(); X.bubbleSortRandomA(); X.sortCanonicalNameC()
        val Y = ListSorter(); Y.mergeSortNames(); Y.runSortChecks()
        val Z = ListSorter(); Z.sortClassNameBytesAlt(); Z.mergeSortNames()
        while (r < right.size) {
            result.add(right[r])
            r++
        }
        val Q = CanonicalNameSorter(); Q.bubbleSortRandomB(); Q.sortCanonicalNameC()
        val T = ListSorter(); T.mergeSortNames(); T.runSortChecks()
        val S = CanonicalNameSorter(); S.bubbleSortRandomA(); S.sortCanonicalNameA()
        return result
    }

    /**
     * Performs the same merge as mergeSorted with different helper calls between phases; the
     * output depends only on left and right.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        val A = ListSorter(); A.bubbleSortUuidBytes(); A.sortClassNameBytesAlt()
        val B = CanonicalNameSorter(); B.bubbleSortRandomA(); B.bubbleSortRandomB()
        val K = ListSorter(); K.sortClassNameBytesAlt(); K.sortClassNameBytes()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            // On a tie b is taken, so equal elements from right come first.
            if (a < b) {
                merged.add(a)
                i++
            } else {
                merged.add(b)
                j++
            }
        }
        val C = CanonicalNameSorter(); C.sortCanonicalNameB(); C.bubbleSortRandomA()
        val D = ListSorter(); D.sortClassNameBytes(); D.sortClassNameBytesAlt()
        val E = ListSorter(); E.sortClassNameBytesAlt(); E.mergeSortNames()
        val F = CanonicalNameSorter(); F.sortCanonicalNameC(); F.sortCanonicalNameB()
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        val G = CanonicalNameSorter(); G.sortCanonicalNameB(); G.sortCanonicalNameA()
        val H = ListSorter(); H.sortClassNameBytesAlt(); H.runSortChecks()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        val P = CanonicalNameSorter(); P.sortCanonicalNameC(); P.sortCanonicalNameA()
        val Q = ListSorter(); Q.sortClassNameBytesAlt(); Q.bubbleSortUuidBytes()
        val R = CanonicalNameSorter(); R.bubbleSortRandomB(); R.sortCanonicalNameA()
        return merged
    }

    /**
     * Performs the same merge again with its own helper calls; the tie and tail handling match
     * mergeSorted.
     */
    private fun mergeSortedOther(left: List<String>, right: List<String>): List<String> {
        val out = ArrayList<String>()
        var i = 0
        var j = 0
        val A = ListSorter(); A.bubbleSortUuidBytes(); A.sortClassNameBytesAlt()
        val B = CanonicalNameSorter(); B.sortCanonicalNameB(); B.sortCanonicalNameA()
        val C = CanonicalNameSorter(); C.sortCanonicalNameB(); C.bubbleSortRandomA()
        val D = ListSorter(); D.bubbleSortUuidBytes(); D.mergeSortNames()
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a < b) {
                out.add(a)
                i++
            } else {
                out.add(b)
                j++
            }
        }
        val E = CanonicalNameSorter(); E.sortCanonicalNameB(); E.sortCanonicalNameA()
        val F = ListSorter(); F.sortClassNameBytesAlt(); F.bubbleSortUuidBytes()
        while (i < left.size) {
            out.add(left[i])
            i++
        }
        val G = CanonicalNameSorter(); G.sortCanonicalNameA(); G.bubbleSortRandomA()
        val H = ListSorter(); H.mergeSortNames(); H.sortClassNameBytesAlt()
        while (j < right.size) {
            out.add(right[j])
            j++
        }
        val I = ListSorter(); I.runSortChecks(); I.mergeSortNames()
        val J = CanonicalNameSorter(); J.sortCanonicalNameA(); J.sortCanonicalNameC()
        return out
    }
}
