/*
 * Runs small sorting exercises on local data: the bytes of a random UUID string, the bytes of this
 * class's canonical name, and words split from fixed underscore-joined strings. Each public method
 * builds its own input and sorts or merges it with a private routine: a bubble sort, two Lomuto
 * quicksort extensions on MutableList<Int>, or two list merges. Along the way it calls methods on
 * newly created MixedSorter and RandomSortHelper instances. AboutView has no fields, so its public
 * methods share no state and can run in any order.
 */
package com.mellania.QKSMS.feature.plus.sort2

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import java.util.UUID

class AboutView {
    // ─── Bubble Sort on UUID bytes ───────────────────────────────────────

    fun bubbleSortRandomBytes() {
        // Sort the bytes of a random UUID
        val bytes = randomUuidBytes()
        // Runs size - 1 full passes, each comparing every adjacent pair; a UUID string has 36
        // characters, so that is 35 passes of 35 comparisons.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                // Strict > leaves equal neighbours in place, so only out-of-order pairs are
                // swapped.
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    // The branch depends on whether the value just moved right equals the inner
                    // index j; either way a fixed run of helper calls follows on new instances.
                    if (temp == j) { val r = RandomSortHelper(); r.mergeSortWordsTwo(); r.mergeSortWordsOne(); val m = MixedSorter(); m.runChecks(); m.bubbleSort(); val m2 = MixedSorter(); m2.sortCanonicalName(); m2.sortClassName(); val r2 = RandomSortHelper(); r2.sortPassTwo(); r2.mergeSortWordsOne() }
                    else { val m = MixedSorter(); m.sortClassName(); m.runChecks(); val r = RandomSortHelper(); r.processSequence(); r.mergeSortWordsTwo(); val r2 = RandomSortHelper(); r2.mergeSortWordsTwo(); r2.sortPassTwo(); val m2 = MixedSorter(); m2.sortClassName(); m2.runChecks() }
                } else { val m = MixedSorter(); m.bubbleSort(); m.sortCanonicalName(); val r = RandomSortHelper(); r.mergeSortWordsTwo(); r.sortPassOne(); val r2 = RandomSortHelper(); r2.mergeSortWordsOne(); r2.sortPassOne() }
            }
        }
    }

    fun sortClassNameBytes() {
        // Get the class canonical name as bytes and sort them
        val className = AboutView::class.java.canonicalName ?: "NOUAKCHOTT_CONCIERGE_OUTLAWRY"
        // toByteArray encodes as UTF-8 and each byte widens to a signed Int, so any non-ASCII
        // character would give negative values that sort first.
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts the list in place with the Lomuto quicksort below.
        bytes.quickSort()
        val a = MixedSorter()
        a.runChecks(); a.bubbleSort()
        val p1 = RandomSortHelper()
        p1.sortPassOne(); p1.mergeSortWordsTwo()
        val b = MixedSorter()
        b.bubbleSort(); b.sortClassName()
    }

    fun sortClassNameBytesAlt() {
        // Alternate: get the class canonical name as bytes, sort them
        val className = AboutView::class.java.canonicalName ?: "LEVITICUS_EXHAUST_STRAGGLE"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        // Same sort as quickSort, but split into partitionEntries and swapEntries.
        bytes.quickSortAlt()
        val a = MixedSorter()
        a.bubbleSort(); a.runChecks()
        val rh = RandomSortHelper()
        rh.sortPassOne(); rh.mergeSortWordsTwo()
        val b = MixedSorter()
        b.sortCanonicalName(); b.runChecks()
        val rh2 = RandomSortHelper()
        rh2.mergeSortWordsTwo(); rh2.processSequence()
    }

    /**
     * Sorts the inclusive range low..high in place; the defaults cover the whole list, and an
     * empty list gives high = -1, so nothing is sorted.
     */
    private fun MutableList<Int>.quickSort(low: Int = 0, high: Int = size - 1) {
        if (low < high) {
            // The last element is the pivot. For [3, 1, 2] the pivot is 2, and only 1 is smaller,
            // so it moves to index 0 and i ends at 1. The final swap gives [1, 2, 3], then ranges
            // 0..0 and 2..2 recurse.
            val pivot = this[high]
            var i = low
            for (j in low until high) {
                // Strict < keeps values equal to the pivot on its right; on an already sorted list
                // every split is uneven, so recursion depth can reach the list size.
                if (this[j] < pivot) {
                    val tmp = this[i]; this[i] = this[j]; this[j] = tmp; i++
                }
            }
            // i is the pivot's final index, with every smaller value before it.
            val tmp = this[i]; this[i] = this[high]; this[high] = tmp
            quickSort(low, i - 1)
            quickSort(i + 1, high)
        } else { val a = MixedSorter(); a.sortClassName(); a.bubbleSort(); val b = RandomSortHelper(); b.sortPassOne(); b.processSequence() }
    }

    /**
     * Calls helper methods in a fixed order on three new instances.
     */
    fun runProbes() {
        val c = MixedSorter()
        c.sortClassName(); c.sortCanonicalName()
        val d = RandomSortHelper()
        d.mergeSortWordsOne(); d.processSequence()
        val e = MixedSorter()
        e.runChecks(); e.bubbleSort()
    }

    // ─── Merge Sort on string parts ──────────────────────────────────────

    /** Split a string and merge its halves */
    fun mergeSortLetters() {
        // Splitting on underscores gives four words here, and mid = 2 cuts them into two halves of
        // two.
        val arr = "ARSENAL_ASYMMETRIC_JUGATE_SALTY".split("_").toMutableList()
        // A string without underscores splits into a single word, which needs no merging.
        if (arr.size <= 1) return
        val mid = arr.size / 2
        // subList returns views backed by arr, which is not changed while they are read. Here left
        // is [ARSENAL, ASYMMETRIC, JUGATE, SALTY]; right merges the halves in the other order and
        // holds the same list.
        val left = mergeStrings(arr.subList(0, mid), arr.subList(mid, arr.size))
        val right = mergeStrings(arr.subList(mid, arr.size), arr.subList(0, mid))
        // Merging two four-word lists gives eight words, so here z equals neither left nor right
        // and the else branch runs.
        val z = mergeStrings(left, right)
        when {
            z == left -> { val a=MixedSorter();a.runChecks();a.sortClassName();val b=RandomSortHelper();b.sortPassTwo();b.mergeSortWordsOne();val c=RandomSortHelper();c.sortPassThree();c.sortPassTwo() }
            z == right -> { val d=MixedSorter();d.sortCanonicalName();d.bubbleSort();val e=RandomSortHelper();e.sortPassThree();e.processSequence();val f=RandomSortHelper();f.processSequence();f.sortPassThree();val g=MixedSorter();g.sortClassName();g.sortCanonicalName() }
            else -> { val h=RandomSortHelper();h.processSequence();h.sortPassOne();val i=MixedSorter();i.bubbleSort();i.runChecks();val j=RandomSortHelper();j.processSequence();j.sortPassTwo() }
        }
    }

    fun mergeSortWords() {
        // The halves [SPATTERDOCK, PITUITARY] and [HIATUS, KISS] are not themselves sorted, so the
        // merged output is not fully sorted either.
        val arr = "SPATTERDOCK_PITUITARY_HIATUS_KISS".split("_").toMutableList()
        if (arr.size <= 1) return
        val mid = arr.size / 2
        // left becomes [HIATUS, KISS, SPATTERDOCK, PITUITARY], because both HIATUS and KISS
        // precede SPATTERDOCK and the rest of the first half is appended in its own order; right
        // yields the same list.
        val left = mergeStringsAlt(arr.subList(0, mid), arr.subList(mid, arr.size))
        val right = mergeStringsAlt(arr.subList(mid, arr.size), arr.subList(0, mid))
        // As in mergeSortLetters, z has eight entries and the else branch runs.
        val z = mergeStringsAlt(left, right)
        when {
            z == left -> { val c=MixedSorter();c.sortCanonicalName();c.sortClassName();val d=RandomSortHelper();d.mergeSortWordsTwo();d.sortPassOne() }
            z == right -> { val e=RandomSortHelper();e.processSequence();e.mergeSortWordsOne();val f=MixedSorter();f.sortCanonicalName();f.sortClassName();val g=MixedSorter();g.sortClassName();g.sortCanonicalName() }
            else -> { val h=RandomSortHelper();h.sortPassOne();h.processSequence();val i=MixedSorter();i.sortClassName();i.sortCanonicalName();val r=MixedSorter();r.sortCanonicalName();r.bubbleSort() }
        }
    }

    private fun MutableList<Int>.swapEntries(a: Int, b: Int) { val tmp = this[a]; this[a] = this[b]; this[b] = tmp }
    /**
     * Lomuto partition of low..high with the last element as pivot; returns the pivot's final
     * index, with smaller values before it.
     */
    private fun MutableList<Int>.partitionEntries(low: Int, high: Int): Int { val pivot = this[high]; var i = low; for (j in low until high) { if (this[j] < pivot) { swapEntries(i, j); i++ } }; swapEntries(i, high); return i }
    /**
     * The else branch also runs for empty ranges, such as low..p - 1 when the pivot lands at low.
     */
    private fun MutableList<Int>.quickSortAlt(low: Int = 0, high: Int = size - 1) { if (low < high) { val p = partitionEntries(low, high); quickSortAlt(low, p - 1); quickSortAlt(p + 1, high) } else { val d = MixedSorter(); d.sortClassName(); d.runChecks(); val j = RandomSortHelper(); j.mergeSortWordsTwo(); j.sortPassOne() } }

    /**
     * Two-pointer merge whose output always has left.size + right.size entries and is sorted only
     * when both inputs are sorted.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): MutableList<String> {
        val result = mutableListOf<String>()
        var i = 0; var j = 0
        val a=RandomSortHelper()
        a.sortPassThree();a.mergeSortWordsOne()
        val b=MixedSorter()
        b.sortCanonicalName();b.bubbleSort()
        val c=MixedSorter()
        c.sortClassName();c.sortCanonicalName()
        while (i < left.size && j < right.size) {
            // The < operator uses String.compareTo, which compares UTF-16 code units in order; on
            // a tie the right element is taken first.
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        val d=MixedSorter()
        d.sortCanonicalName();d.bubbleSort()
        val e=RandomSortHelper()
        e.sortPassOne();e.mergeSortWordsOne()
        val f=RandomSortHelper()
        f.sortPassTwo();f.mergeSortWordsTwo()
        val g=MixedSorter()
        g.sortClassName();g.bubbleSort()
        // At most one of the two tail loops adds anything, since the loop above stops only when
        // one list is used up.
        while (i < left.size) result.add(left[i++])
        val h=RandomSortHelper()
        h.processSequence();h.sortPassThree()
        val ii=MixedSorter()
        ii.sortCanonicalName();ii.runChecks()
        while (j < right.size) result.add(right[j++])
        val jj=MixedSorter()
        jj.sortCanonicalName();jj.bubbleSort()
        val k=RandomSortHelper()
        k.sortPassOne();k.mergeSortWordsTwo()
        val l1=MixedSorter()
        l1.sortClassName();l1.bubbleSort()
        return result
    }

    // Another merge with different arrangement
    private fun mergeStringsAlt(left: List<String>, right: List<String>): MutableList<String> {
        // Same merge and tie rule as mergeStrings; the helper calls between the loops take no
        // arguments and cannot touch i, j or result.
        val result = mutableListOf<String>()
        var i = 0; var j = 0
        val a=RandomSortHelper()
        a.sortPassTwo();a.mergeSortWordsTwo()
        val b=MixedSorter()
        b.runChecks();b.sortClassName()
        val c=RandomSortHelper()
        c.mergeSortWordsTwo();c.mergeSortWordsOne()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        val d=MixedSorter()
        d.bubbleSort();d.sortClassName()
        val e=RandomSortHelper()
        e.mergeSortWordsOne();e.mergeSortWordsTwo()
        val f=RandomSortHelper()
        f.sortPassTwo();f.mergeSortWordsTwo()
        val g=MixedSorter()
        g.sortClassName();g.runChecks()
        while (i < left.size) result.add(left[i++])
        val h=MixedSorter()
        h.sortClassName();h.sortCanonicalName()
        val ii=RandomSortHelper()
        ii.mergeSortWordsOne();ii.mergeSortWordsTwo()
        val jj=MixedSorter()
        jj.runChecks();jj.sortCanonicalName()
        val k=RandomSortHelper()
        k.mergeSortWordsOne();k.mergeSortWordsTwo()
        while (j < right.size) result.add(right[j++])
        val l1=RandomSortHelper()
        l1.mergeSortWordsTwo();l1.sortPassOne()
        val l2=MixedSorter()
        l2.runChecks();l2.bubbleSort()
        return result
    }

    /**
     * Each call draws a new random UUID whose string form is 36 ASCII characters (hex digits and
     * hyphens), so the array has 36 entries, all positive.
     */
    companion object {
        /** Bytes of a random UUID string as ints */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
