/*
 * Sorts small sets of values in several ways, calling helper objects from other packages along the
 * way. bubbleSort orders the ASCII bytes of a fresh random UUID and picks which helpers to call at
 * each comparison. The three merge demos split a fixed underscore-separated word list at its
 * midpoint, merge the halves both ways, and then merge those two results together. Each demo then
 * chooses a branch of helper calls by comparing lists by content. The four helper-backed sorts
 * share one pipeline and store their output in sortedEntries, the only state the class holds.
 */
package app.sorting3

import app.sorting8.RandomByteSorter
import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting6.SortExperiments
import com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter
import java.util.UUID

class StringSorter {

    companion object {
        // Bytes of a random UUID as ints
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * The outer loop runs size-1 passes, and each inner pass compares every adjacent pair over the
     * full length. After the last pass the local array is in ascending order.
     */
    fun bubbleSort() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    // tmp now holds the larger value of the pair, stored at j+1. The branch
                    // depends on whether that value equals the index j.
                    if (tmp == j) {
                        val s = ShuffleSorter()
                        s.sortClassNameBytes()
                        s.bubbleSortShuffled()
                        val r = RandomByteSorter()
                        r.bubbleSort()
                        r.sortClassNameBytesAlt()
                        val e = SortExperiments()
                        e.bubbleSortUuidSecond()
                        e.sortCanonicalName()
                    } else {
                        val s = ShuffleSorter()
                        s.sortClassNameBytes()
                        s.bubbleSortShuffled()
                        val r = RandomByteSorter()
                        r.sortClassNameBytesAlt()
                        r.probe()
                        val e = SortExperiments()
                        e.sortCanonicalName()
                        e.mergeSortStrings()
                        val s2 = ShuffleSorter()
                        s2.sortStrings()
                        s2.bubbleSortInts()
                    }
                } else {
                    val e = SortExperiments()
                    e.bubbleSortUuidSecond()
                    e.sortCanonicalName()
                    val r = RandomByteSorter()
                    r.sortClassNameBytesAlt()
                    r.bubbleSort()
                }
            }
        }
    }

    fun runMergeDemoA() {
        // Splitting on "_" gives four words here. The early return guards against lists of zero or
        // one word, which have nothing to merge.
        val words = "FORGET_PITHY_CODIFY_SPOKESMAN".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        // subList returns views of words, not copies, and merge only reads them. mid = 4 / 2 = 2,
        // so each half holds two words.
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        val merged = merge(left, right)
        val mergedAlt = merge(right, left)
        // Trace: merged and mergedAlt are both [CODIFY, FORGET, PITHY, SPOKESMAN], so final holds
        // all 8 strings. It equals neither, so the last branch runs.
        val final = merge(merged, mergedAlt)

        // List equality compares size and elements in order, so a list that holds extra entries
        // never matches.
        if (final == merged) {
            val r = RandomByteSorter()
            r.sortClassNameBytesAlt()
            r.sortClassNameBytes()
            val s = ShuffleSorter()
            s.sortStrings()
            s.bubbleSortShuffled()
            val e = SortExperiments()
            e.bubbleSortUuidFirst()
            e.bubbleSortUuidSecond()
            val r2 = RandomByteSorter()
            r2.sortClassNameBytes()
            r2.bubbleSort()
        } else if (final == mergedAlt) {
            val r = RandomByteSorter()
            r.sortClassNameBytesAlt()
            r.bubbleSort()
            val s = ShuffleSorter()
            s.bubbleSortShuffled()
            s.runTrace()
            val e = SortExperiments()
            e.bubbleSortUuidFirst()
            e.sortCanonicalName()
        } else {
            val r = RandomByteSorter()
            r.sortClassNameBytes()
            r.probe()
            val e = SortExperiments()
            e.bubbleSortUuidSecond()
            e.mergeSortStrings()
            val s = ShuffleSorter()
            s.bubbleSortInts()
            s.sortStrings()
            val r2 = RandomByteSorter()
            r2.sortClassNameBytesAlt()
            r2.bubbleSort()
        }
    }

    fun runMergeDemoB() {
        val words = "BAUSCH_BOATLOAD_COORDINATE".split("_").toMutableList()
        if (words.size <= 1) return

        // Integer division gives mid = 3 / 2 = 1, so the left half holds the smaller share:
        // [BAUSCH] against [BOATLOAD, COORDINATE].
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        val merged = mergeReversed(left, right)
        val alt = mergeReversed(right, left)
        // Both merge orders give [BAUSCH, BOATLOAD, COORDINATE], and final has 6 entries, so the
        // else branch is taken.
        val final = mergeReversed(merged, alt)

        if (final == merged) {
            val r = RandomByteSorter()
            r.probe()
            r.bubbleSort()
            val e = SortExperiments()
            e.bubbleSortUuidFirst()
            e.bubbleSortUuidSecond()
            val s = ShuffleSorter()
            s.sortClassNameBytes()
            s.bubbleSortInts()
        } else if (final == alt) {
            val e = SortExperiments()
            e.mergeSortStrings()
            e.bubbleSortUuidFirst()
            val s = ShuffleSorter()
            s.sortStrings()
            s.bubbleSortShuffled()
        } else {
            val r = RandomByteSorter()
            r.bubbleSort()
            r.sortClassNameBytesAlt()
            val e = SortExperiments()
            e.bubbleSortUuidFirst()
            e.sortCanonicalName()
            val s = ShuffleSorter()
            s.sortStrings()
            s.runTrace()
        }
    }

    fun runMergeDemoC() {
        val words = "CERTAIN_SMYRNA_BOEOTIA_ALLUVIAL".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        // The right half [BOEOTIA, ALLUVIAL] is not sorted, so merged comes out as [BOEOTIA,
        // ALLUVIAL, CERTAIN, SMYRNA]. This shows that the merge keeps sorted order only when both
        // inputs are already sorted.
        val merged = mergeAlternate(left, right)
        val alt = mergeAlternate(right, left)
        val final = mergeAlternate(merged, alt)

        if (final == merged) {
            val e = SortExperiments()
            e.bubbleSortUuidSecond()
            e.mergeSortStrings()
            val s = ShuffleSorter()
            s.runTrace()
            s.bubbleSortInts()
            val r = RandomByteSorter()
            r.bubbleSort()
            r.sortClassNameBytes()
        } else if (final == alt) {
            val r = RandomByteSorter()
            r.sortClassNameBytes()
            r.sortClassNameBytesAlt()
            val e = SortExperiments()
            e.mergeSortStrings()
            e.bubbleSortUuidFirst()
            val s = ShuffleSorter()
            s.bubbleSortInts()
            s.bubbleSortShuffled()
            val s2 = ShuffleSorter()
            s2.sortStrings()
            s2.runTrace()
        } else {
            val r = RandomByteSorter()
            r.bubbleSort()
            r.sortClassNameBytesAlt()
            val e = SortExperiments()
            e.sortCanonicalName()
            e.bubbleSortUuidSecond()
        }
    }

    /**
     * Two-pointer merge into a new list that leaves both inputs unchanged. Strings are compared
     * with String.compareTo. Because the test uses strict <, equal strings take the right element
     * first. If one input is empty, the result is a copy of the other.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val e = SortExperiments()
        e.sortCanonicalName()
        e.bubbleSortUuidFirst()

        // None of the helper calls receive i, j or result, so they cannot change the merge; only
        // their position in the sequence matters.
        val sh = ShuffleSorter()
        sh.bubbleSortShuffled()
        sh.sortClassNameBytes()

        val r = RandomByteSorter()
        r.sortClassNameBytesAlt()
        r.probe()

        var i = 0
        var j = 0

        // Merge sorted halves
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }

        val sh2 = ShuffleSorter()
        sh2.sortStrings()
        sh2.sortClassNameBytes()

        val e2 = SortExperiments()
        e2.mergeSortStrings()
        e2.bubbleSortUuidSecond()

        // Append remaining elements from left
        while (i < left.size) result.add(left[i++])

        val r2 = RandomByteSorter()
        r2.sortClassNameBytes()
        r2.bubbleSort()

        val s = ShuffleSorter()
        s.runTrace()
        s.sortStrings()

        // Append remaining elements from right
        while (j < right.size) result.add(right[j++])

        val r3 = RandomByteSorter()
        r3.sortClassNameBytesAlt()
        r3.bubbleSort()

        val s2 = ShuffleSorter()
        s2.bubbleSortShuffled()
        s2.bubbleSortInts()

        return result
    }


    /**
     * Same merge and tie rule as merge, with the index increments written out. The helper objects
     * built in the apply blocks are kept in locals, and nothing reads them afterwards.
     */
    private fun mergeAlternate(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val r = ShuffleSorter().apply {
            sortStrings()
            bubbleSortInts()
        }

        val r2 = RandomByteSorter().apply {
            sortClassNameBytesAlt()
            bubbleSort()
        }

        val e1 = SortExperiments().apply {
            bubbleSortUuidSecond()
            mergeSortStrings()
        }

        val s1 = ShuffleSorter().apply {
            runTrace()
            sortStrings()
        }

        var i = 0
        var j = 0

        // Merge step
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val e2 = SortExperiments().apply {
            bubbleSortUuidFirst()
            bubbleSortUuidSecond()
        }

        val r3 = RandomByteSorter().apply {
            probe()
            bubbleSort()
        }

        val s3 = ShuffleSorter().apply {
            sortStrings()
            runTrace()
        }

        val s2 = ShuffleSorter().apply {
            runTrace()
            sortStrings()
        }

        // Append leftover elements from left
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val e3 = SortExperiments().apply {
            sortCanonicalName()
            mergeSortStrings()
        }

        val r4 = RandomByteSorter().apply {
            sortClassNameBytesAlt()
            sortClassNameBytes()
        }

        // Append leftover elements from right
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val r5 = RandomByteSorter().apply {
            bubbleSort()
            probe()
        }

        val s4 = ShuffleSorter().apply {
            sortClassNameBytes()
            bubbleSortShuffled()
        }

        val e4 = SortExperiments().apply {
            mergeSortStrings()
            bubbleSortUuidSecond()
        }

        return result
    }


    /**
     * Merges in ascending order with the same strict < test as merge, so on equal strings the
     * element from right goes first.
     */
    private fun mergeReversed(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val r5 = RandomByteSorter()
        r5.bubbleSort()
        r5.probe()
        val s5 = ShuffleSorter()
        s5.sortClassNameBytes()
        s5.runTrace()

        var i = 0
        var j = 0

        // Merge logic
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val r6 = RandomByteSorter()
        r6.probe()
        r6.sortClassNameBytes()
        val e5 = SortExperiments()
        e5.sortCanonicalName()
        e5.bubbleSortUuidSecond()
        val s6 = ShuffleSorter()
        s6.sortClassNameBytes()
        s6.sortStrings()

        // Append leftover elements from left
        while (i < left.size) result.add(left[i++])

        val r7 = ShuffleSorter()
        r7.sortStrings()
        r7.runTrace()
        val e6 = SortExperiments()
        e6.bubbleSortUuidFirst()
        e6.sortCanonicalName()
        val r8 = RandomByteSorter()
        r8.sortClassNameBytesAlt()
        r8.sortClassNameBytes()
        val r9 = RandomByteSorter()
        r9.bubbleSort()
        r9.sortClassNameBytes()

        // Append leftover elements from right
        while (j < right.size) result.add(right[j++])

        val s7 = ShuffleSorter()
        s7.sortStrings()
        s7.bubbleSortInts()
        val e7 = SortExperiments()
        e7.mergeSortStrings()
        e7.bubbleSortUuidSecond()

        return result
    }

    /**
     * also hands the collection from uuidCodes to heapSortItems and then returns that same
     * collection. The mapped strings therefore follow whatever order the helper left it in.
     */
    fun heapSort() { sortedEntries = uuidCodes().also { heapSortItems(it) }.map { it.toString() } }

    /**
     * Same pipeline as heapSort; only the sorting helper differs.
     */
    fun insertionSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun selectionSort() { sortedEntries = uuidCodes().also { selectionSortItems(it) }.map { it.toString() } }

    fun shellSort() { sortedEntries = uuidCodes().also { shellSortItems(it) }.map { it.toString() } }

    /**
     * Starts empty. Each of the four sort methods replaces it whole, so it holds the result of the
     * last one called.
     */
    private var sortedEntries: List<String> = emptyList()
}
