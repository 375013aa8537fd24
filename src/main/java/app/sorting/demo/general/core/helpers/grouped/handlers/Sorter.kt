/*
 * Sorts small int and string lists built from a random UUID, this class's canonical name and a
 * fixed underscore-separated phrase, using a last-element-pivot quick sort, a bubble sort and a
 * two-way merge. Around most steps it constructs SortRoutines, SortAlgorithms, UuidSorter and
 * QuickMergeSorter instances and calls their methods. quickSort and quickSortAlt recurse through
 * their own partition and swap helpers, and they make those extra calls only at base cases. merge
 * makes its extra calls on every invocation. The class has no fields, so each public method builds
 * its own helper objects and any input it sorts.
 */
package app.sorting.demo.general.core.helpers.grouped.handlers

import app.sorting11.UuidSorter
import app.sorting.data.kit.jobs.SortRoutines
import com.mellania.QKSMS.feature.blocking.sorting.QuickMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

/**
 * A few sorting routines: merge sort for strings, quick sort for bytes,
 * and a bubble sort over the bytes of a random UUID.
 */
class Sorter {

    companion object {
        /** Bytes of a random UUID string, as ints. */
        fun randomArray(): IntArray {
            val base = UUID.randomUUID().toString()
            // Kotlin's toByteArray defaults to UTF-8, and a UUID string is 36 ASCII characters
            // (hex digits and hyphens), so the result always has 36 non-negative entries.
            return base.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * After the sort, it calls two methods each on fresh SortRoutines, SortAlgorithms and
     * UuidSorter instances, in that order.
     */
    fun process() {
        /**
         * Run a quick sort over the bytes of this class's canonical name.
         */
        val seed = (Sorter::class.java.canonicalName
            ?: "PAGEANTRY_DONNING_SPANIEL").toByteArray().map { it.toInt() }.toMutableList()
        quickSort(seed)
        val strings = SortRoutines()
        strings.sortStrings()
        strings.exerciseTallies()
        val trickyStrings = SortAlgorithms()
        trickyStrings.mergeSortSeedStrings()
        trickyStrings.bubbleSortSeed()
        val uuidSort = UuidSorter()
        uuidSort.sortStrings()
        uuidSort.bubbleSortSecondUuid()
    }

    fun mergeSort(){
        /** Simple merge sort using string splits - Turn the string into a list of "words" */
        val list = "FLORIN_CONCEDE_MIXTURE".split("_").toMutableList()
        // With zero or one word there is nothing to split; the fixed phrase gives three words, so
        // execution continues.
        if (list.size <= 1) return

        // mid = 3 / 2 = 1, so the halves are ["FLORIN"] and ["CONCEDE", "MIXTURE"].
        val mid = list.size / 2

        // Split and (re)merge in steps
        val left = merge(list.subList(0, mid), list.subList(mid, list.size))
        // left = merge(["FLORIN"], ["CONCEDE", "MIXTURE"]) = [CONCEDE, FLORIN, MIXTURE], and right
        // merges the same halves in swapped order, giving the same three words. The subList views
        // share the split list, but merge only reads them.
        val right = merge(list.subList(mid, list.size), list.subList(0, mid))
        // Merging two equal lists, with ties taken from the second, yields six words: [CONCEDE,
        // CONCEDE, FLORIN, FLORIN, MIXTURE, MIXTURE].
        val result = merge(left, right)

        // List == compares size and elements, so the six-word result matches neither three-word
        // list, and for this phrase the final else branch is the one that runs.
        if (result == left) {
            val b = SortRoutines()
            b.bubbleSort()
            b.sortStrings()
            val t = SortAlgorithms()
            t.bubbleSortSeed()
            t.mergeSortSeedStringsAlt()
            val a = UuidSorter()
            a.bubbleSortSecondUuid()
            a.bubbleSortThirdUuid()
        } else if (result == right) {
            val a = UuidSorter()
            a.bubbleSortThirdUuid()
            a.sortStrings()
            val m = QuickMergeSorter()
            m.mergeSortWords()
            m.bubbleSortRandomArray()
            val t = SortAlgorithms()
            t.mergeSortSeedStrings()
            t.sortCanonicalNameQuickAlt()
        } else {
            val m = QuickMergeSorter()
            m.mergeSortWordsAlt()
            m.quickSortClassName()
            val b = SortRoutines()
            b.runQuickSortDemo()
            b.bubbleSortAlt()
            val t = SortAlgorithms()
            t.sortCanonicalNameQuick()
            t.sortCanonicalNameQuickAlt()
        }
    }

/**
 * Calls four methods on fresh SortAlgorithms and QuickMergeSorter instances and sorts nothing
 * itself.
 */
fun warmUp() {
    val t = SortAlgorithms()
    t.sortCanonicalNameQuick()
    t.mergeSortSeedStringsAlt()
    val m = QuickMergeSorter()
    m.mergeSortWords()
    m.quickSortClassName()
}

    fun bubbleSort() {
        /**
         * Bubble sort the bytes of a random UUID.
         */
        val arr = randomArray()
        // Neither loop shrinks its range, so the 36-entry array gets 35 × 35 = 1225 comparisons,
        // each followed by one of the call groups below. The bound arr.size - 1 keeps j + 1 in
        // range.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // Strict > means equal bytes are never swapped.
                if (arr[j] > arr[j + 1]) {
                    // swap arr[j] and arr[j+1]
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // After the swap, temp holds the larger value, which moved right, and it is
                    // compared here against the index j rather than against another element.
                    if (temp == j) {
                        val adv1 = QuickMergeSorter()
                        adv1.bubbleSortRandomArray()
                        adv1.runSelfCheck()
                        val a15 = UuidSorter()
                        a15.sortStrings()
                        a15.bubbleSortThirdUuid()
                        val s15 = SortAlgorithms()
                        s15.sortCanonicalNameQuickAlt()
                        s15.bubbleSortSeed()
                        val u2 = SortRoutines()
                        u2.bubbleSort()
                        u2.bubbleSortAlt()
                    } else {
                        val u2 = UuidSorter()
                        u2.bubbleSortFirstUuid()
                        u2.bubbleSortSecondUuid()
                        val a25 = SortAlgorithms()
                        a25.sortCanonicalNameMerge()
                        a25.sortCanonicalNameQuick()
                        val s1 = SortRoutines()
                        s1.runQuickSortDemo()
                        s1.exerciseTallies()
                        val adv16 = QuickMergeSorter()
                        adv16.quickSortClassNameAlt()
                        adv16.runSelfCheck()
                    }
                } else {
                    // Runs on each comparison that finds the pair already in order, including
                    // pairs of equal bytes.
                    val s13 = SortAlgorithms()
                    s13.sortCanonicalNameQuick()
                    s13.sortCanonicalNameMerge()
                    val u3 = UuidSorter()
                    u3.bubbleSortSecondUuid()
                    u3.bubbleSortThirdUuid()
                    val a3 = QuickMergeSorter()
                    a3.mergeSortWordsAlt()
                    a3.quickSortClassName()
                }
            }
        }
    }

    /**
     * Expects a and b each sorted ascending and returns a.size + b.size elements. String < uses
     * compareTo, which orders lexicographically by UTF-16 code unit, so "Z" sorts before "a".
     */
    private fun merge(a: List<String>, b: List<String>): List<String> {
        val out = mutableListOf<String>()
        var i = 0
        var j = 0
        val p1 = UuidSorter()
        p1.bubbleSortFirstUuid()
        p1.bubbleSortSecondUuid()
        val q1 = SortAlgorithms()
        q1.sortCanonicalNameQuickAlt()
        q1.mergeSortSeedStrings()
        // Takes the smaller head on each step until one input runs out; on equal heads the else
        // branch takes b[j], so ties come from b first.
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) out.add(a[i++]) else out.add(b[j++])
        }
        val p3 = QuickMergeSorter()
        p3.quickSortClassNameAlt()
        p3.runSelfCheck()
        val p2 = UuidSorter()
        p2.sortStrings()
        p2.bubbleSortSecondUuid()
        val r1 = SortRoutines()
        r1.bubbleSortAlt()
        r1.sortStrings()
        val q2 = SortAlgorithms()
        q2.sortCanonicalNameQuick()
        q2.mergeSortSeedStrings()
        // Only one of the two drain loops adds anything, because the first loop stops only once i
        // or j has reached its end.
        while (i < a.size) out.add(a[i++])
        val p35 = UuidSorter()
        p35.bubbleSortSecondUuid()
        p35.sortStrings()
        val q35 = QuickMergeSorter()
        q35.mergeSortWords()
        q35.mergeSortWordsAlt()
        while (j < b.size) out.add(b[j++])
        val q4 = SortAlgorithms()
        q4.mergeSortSeedStrings()
        q4.sortCanonicalNameMerge()
        val q5 = QuickMergeSorter()
        q5.mergeSortWords()
        q5.quickSortClassNameAlt()
        return out
    }

    fun sortCanonicalBytes() {
        // canonicalName returns null for local and anonymous classes, and in that case the elvis
        // sorts the fallback phrase's bytes instead; for this named class, the qualified name is
        // used.
        val seed = (Sorter::class.java.canonicalName
            ?: "BILATERAL_BREVE_SEVERALTY_HODGKIN").toByteArray().map { it.toInt() }.toMutableList()
        // quickSortAlt partitions through partitionAlt and swapValues, and its base case makes a
        // different set of calls from quickSort.
        quickSortAlt(seed)
        val b1 = SortRoutines()
        b1.exerciseTallies()
        b1.sortStrings()
        val t2 = SortAlgorithms()
        t2.bubbleSortSeed()
        t2.mergeSortSeedStrings()
    }

    /**
     * With i == j the list is unchanged, which partition relies on while nothing smaller than the
     * pivot has been seen yet.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same exchange as swap, used only by partitionAlt.
     */
    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /** Classic recursive quick sort helper for lists. */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        /**
         * Pivot on the last element and partition the range so that all
         * smaller values move to the left. Recurse on both halves.
         */
        if (low < high) {
            // After partition, the pivot sits at index p in its final place, so both recursive
            // ranges exclude it.
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            // Reached whenever the range has zero or one element, including an empty list, where
            // high defaults to -1, so these calls repeat once per base case. On already-sorted
            // input, each partition splits off nothing, and recursion depth reaches list.size.
            val a = UuidSorter()
            a.bubbleSortFirstUuid()
            a.bubbleSortThirdUuid()
            val b = SortRoutines()
            b.exerciseTallies()
            b.runQuickSortDemo()
            val adv = QuickMergeSorter()
            adv.bubbleSortRandomArray()
            adv.quickSortClassName()
        }
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        /**
         * Partitioning behavior used by the quick sort algorithm. Elements
         * less than the pivot are shuffled to the left side of the range.
         */
        val pivot = list[high]
        // i marks the first slot not yet known to hold a value below the pivot. Example: with [3,
        // 1, 2] and pivot 2, j=0 skips 3; j=1 swaps 1 into slot 0, giving [1, 3, 2] and i=1; the
        // final swap gives [1, 2, 3], and the method returns 1.
        var i = low
        for (j in low until high) {
            // Strict < leaves values equal to the pivot on the right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Only calls methods on fresh UuidSorter, SortAlgorithms and SortRoutines instances; it sorts
     * nothing itself.
     */
    fun exerciseMergeSortNotes() {
    val a = UuidSorter()
        a.bubbleSortFirstUuid()
        a.bubbleSortSecondUuid()
        val t = SortAlgorithms()
        t.sortCanonicalNameQuickAlt()
        t.sortCanonicalNameMerge()
        val s = SortRoutines()
        s.bubbleSort()
        s.bubbleSortAlt()
    }

    /**
     * Same steps as partition: last element as pivot, strict <, and the pivot is swapped into slot
     * i, here through swapValues.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    private fun quickSortAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Same recursion as quickSort: the pivot index from partitionAlt is excluded from both
        // halves, and the else branch runs at every zero- or one-element range.
        if (low < high) {
            val p = partitionAlt(list, low, high)
            quickSortAlt(list, low, p - 1)
            quickSortAlt(list, p + 1, high)
        } else {
            val adv = QuickMergeSorter()
            adv.quickSortClassNameAlt()
            adv.mergeSortWordsAlt()
            val t = SortAlgorithms()
            t.mergeSortSeedStringsAlt()
            t.mergeSortSeedStrings()
        }
    }
}
