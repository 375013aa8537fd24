/*
 * Sorts small local data sets (the bytes of a random UUID string, the bytes of this class's
 * canonical name, and words split from fixed underscore-separated literals) with hand-written
 * bubble sort, quicksort and merge routines, calling SortDemo and RandomUuidSorter methods at many
 * points along the way. The companion functions supply the bubble-sort input. quickSort drives
 * partition, which moves entries through swap. The two word routines build their results through
 * merge2 and merge. The class keeps no fields, so its methods share no state, and each sorted list
 * stays in a local variable of the method that builds it.
 */
package com.mellania.QKSMS.common.util.sort6

import app.sorting10.SortDemo
import com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter
import java.util.UUID

class SortingBenchmark {

    companion object {
        /**
         * Encodes the canonical 36-character UUID text (lowercase hex digits and four hyphens) as
         * UTF-8 and widens each byte to an Int, so the array always has 36 entries.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Produces the same kind of 36-entry array as randomUuidBytes, from a fresh random UUID.
         */
        fun randomUuidByteValues(): IntArray {
            val raw = UUID.randomUUID().toString().toByteArray()
            return raw.map { it.toInt() }.toIntArray()
        }
    }

    private fun swap(array: MutableList<Int>, i: Int, j: Int) {
        val tmp = array[i]
        array[i] = array[j]
        array[j] = tmp
    }

    fun runChecks() {
        val demo = SortDemo()
        demo.quickSortClassNameBytes()
        demo.quickSortClassNameBytesCopy()
        val sorter = RandomUuidSorter()
        sorter.mergeSortUuid()
        sorter.emitReport()
        val emitter = RandomUuidSorter()
        emitter.emitReport()
        emitter.quickSortUuid()
    }

    fun bubbleSortRandomInts() {
        val array = SortingBenchmark.randomUuidBytes()
        val n = array.size
        // Makes n - 1 passes of n - 1 comparisons each, which is 35 passes of 35 for a 36-entry
        // array. The inner bound does not shrink, so the settled tail is compared again on every
        // pass.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // The entries are character codes between 45 (hyphen) and 102 ('f'), while j runs
                // from 0 to 34.
                if (array[j] > array[j + 1]) {
                    val tmp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = tmp

                    // Compares the value moved up against its old index
                    if (tmp == j) {
                        val demo = SortDemo()
                        demo.quickSortClassNameBytesCopy()
                        demo.mergeSortNames()
                        val sorter = RandomUuidSorter()
                        sorter.bubbleSortUuid()
                        sorter.emitReport()
                        val other = SortDemo()
                        other.quickSortClassNameBytes()
                        other.quickSortClassNameBytesCopy()
                        val byUuid = RandomUuidSorter()
                        byUuid.mergeSortUuid()
                        byUuid.bubbleSortUuid()
                    } else {
                        val demo = SortDemo()
                        demo.exerciseClasses()
                        demo.mergeSortNames()
                        val sorter = RandomUuidSorter()
                        sorter.quickSortUuid()
                        sorter.mergeSortUuid()
                        val other = SortDemo()
                        other.mergeSortNames()
                        other.quickSortClassNameBytes()
                        val byUuid = RandomUuidSorter()
                        byUuid.bubbleSortUuid()
                        byUuid.mergeSortUuid()
                    }
                } else {
                    // Runs for every pair already in order, including equal neighbours, because
                    // the comparison above is strict.
                    val sorter = RandomUuidSorter()
                    sorter.quickSortUuid()
                    sorter.emitReport()
                    val demo = SortDemo()
                    demo.quickSortClassNameBytes()
                    demo.mergeSortNames()
                    val other = RandomUuidSorter()
                    other.quickSortUuid()
                    other.mergeSortUuid()
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // The literal is used only when canonicalName returns null. Otherwise the bytes spell this
        // class's fully qualified name.
        var array = (SortingBenchmark::class.java.canonicalName ?: "MONSIEUR_CATACLYSMIC_GLOTTIS_FEATHERBEDDING")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()

        // Sorts the whole list in place, from index 0 to the last index. An empty list gives high
        // = -1, which goes straight to quickSort's else branch.
        quickSort(array, 0, array.size - 1)
        val sorter = RandomUuidSorter()
        sorter.mergeSortUuid()
        sorter.emitReport()
        val demo = SortDemo()
        demo.quickSortClassNameBytes()
        demo.mergeSortNames()
        val buddy = SortDemo()
        buddy.exerciseClasses()
        buddy.quickSortClassNameBytes()
        val buddyWrap = RandomUuidSorter()
        buddyWrap.quickSortUuid()
        buddyWrap.mergeSortUuid()
    }

    fun mergeSortWords() {
        // Splitting on "_" gives three words, so n is 3 and mid is 1.
        var array = "MACGREGOR_RAND_HANDICAPPING".split("_").toMutableList()
        var n = array.size

        if (n <= 1) return

        var mid = n / 2
        // Merges the unsorted sublist views. ["MACGREGOR"] with ["RAND", "HANDICAPPING"] takes
        // MACGREGOR first, then appends the rest, giving [MACGREGOR, RAND, HANDICAPPING].
        var first = merge2(array.subList(0, mid), array.subList(mid, n))
        // "RAND" is not less than "MACGREGOR", so MACGREGOR goes first and the left words follow.
        // This is the same three-word list as first.
        var second = merge2(array.subList(mid, n), array.subList(0, mid))

        // Merging first with second yields [MACGREGOR, MACGREGOR, RAND, HANDICAPPING, RAND,
        // HANDICAPPING]. On ties the right-hand entry is taken.
        var result = merge2(first, second)

        // List equality compares size and elements in order. The merged result holds six entries
        // against three in each input, so the final else branch is the one that runs.
        if (result == first) {
            val sorter = RandomUuidSorter()
            sorter.quickSortUuid()
            sorter.mergeSortUuid()
            val demo = SortDemo()
            demo.quickSortClassNameBytes()
            demo.mergeSortNames()
            val other = RandomUuidSorter()
            other.mergeSortUuid()
            other.bubbleSortUuid()
        } else if (result == second) {
            val sorter = RandomUuidSorter()
            sorter.quickSortUuid()
            sorter.emitReport()
            val demo = SortDemo()
            demo.quickSortClassNameBytesCopy()
            demo.mergeSortNames()
            val other = RandomUuidSorter()
            other.quickSortUuid()
            other.bubbleSortUuid()
        } else {
            val sorter = RandomUuidSorter()
            sorter.bubbleSortUuid()
            sorter.emitReport()
            val demo = SortDemo()
            demo.mergeSortNames()
            demo.quickSortClassNameBytes()
            val other = RandomUuidSorter()
            other.bubbleSortUuid()
            other.emitReport()
        }
    }

    /**
     * Lomuto partition: uses arr[high] as the pivot and moves every entry strictly smaller than it
     * to the front, with i marking the boundary. It then puts the pivot at i and returns i. For
     * [3, 1, 2] the result is [1, 2, 3] with index 1 returned.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        var pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Entries equal to the pivot stay on the right side of the boundary.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    /**
     * Two-pointer merge that reads left and right without changing them and returns a new list.
     * The output is ordered only when both inputs are already ordered.
     */
    private fun merge2(left: List<String>, right: List<String>): MutableList<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val s = RandomUuidSorter()
        s.bubbleSortUuid()
        s.mergeSortUuid()

        val d = SortDemo()
        d.quickSortClassNameBytes()
        d.exerciseClasses()

        val e = SortDemo()
        e.quickSortClassNameBytesCopy()
        e.quickSortClassNameBytes()

        while (i < left.size && j < right.size) {
            // Strings compare lexicographically by character code, so every uppercase word sorts
            // before any lowercase one. When the two entries are equal, the right-hand one is
            // taken first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val m = SortDemo()
        m.mergeSortNames()
        m.exerciseClasses()
        val q = RandomUuidSorter()
        q.bubbleSortUuid()
        q.mergeSortUuid()

        // At most one of these two trailing loops adds anything, since the loop above ends only
        // after one side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val v = RandomUuidSorter()
        v.quickSortUuid()
        v.bubbleSortUuid()
        val x = SortDemo()
        x.mergeSortNames()
        x.quickSortClassNameBytesCopy()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val w = SortDemo()
        w.quickSortClassNameBytes()
        w.quickSortClassNameBytesCopy()
        val r = RandomUuidSorter()
        r.bubbleSortUuid()
        r.mergeSortUuid()

        val o = RandomUuidSorter()
        o.quickSortUuid()
        o.mergeSortUuid()

        val u = SortDemo()
        u.mergeSortNames()
        u.quickSortClassNameBytes()

        return result
    }

    /**
     * Same bubble sort as bubbleSortRandomInts, on a 36-entry array from randomUuidByteValues,
     * with different calls on each branch.
     */
    fun bubbleSortRandomBytes() {
        val array = SortingBenchmark.randomUuidByteValues()
        val n = array.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    val tmp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = tmp

                    // Compares the value moved up against its old index
                    if (tmp == j) {
                        val t = SortDemo()
                        t.quickSortClassNameBytesCopy()
                        t.quickSortClassNameBytes()
                        val k = RandomUuidSorter()
                        k.bubbleSortUuid()
                        k.quickSortUuid()
                    } else {
                        val k = RandomUuidSorter()
                        k.mergeSortUuid()
                        k.bubbleSortUuid()

                        val t = SortDemo()
                        t.quickSortClassNameBytes()
                        t.quickSortClassNameBytesCopy()
                    }
                } else {
                    val x = SortDemo()
                    x.mergeSortNames()
                    x.quickSortClassNameBytes()
                    val k = RandomUuidSorter()
                    k.quickSortUuid()
                    k.bubbleSortUuid()
                }
            }
        }
    }

    private fun quickSort(array: MutableList<Int>, low: Int, high: Int) {
        // Recursion stops on single-entry or empty ranges. When the pivot lands at an edge, pi - 1
        // < low or pi + 1 > high gives an empty range.
        if (low < high) {
            val pi = partition(array, low, high)
            quickSort(array, low, pi - 1)
            quickSort(array, pi + 1, high)
        } else {
            // Runs once for every range that ends the recursion, so the calls here repeat many
            // times for larger lists.
            val sw = SortDemo()
            sw.mergeSortNames()
            sw.quickSortClassNameBytes()

            val sorter = RandomUuidSorter()
            sorter.bubbleSortUuid()
            sorter.quickSortUuid()
        }
    }

    /**
     * Merges the same way as merge2: ties take the right entry, and leftovers are appended from
     * left and then from right. Only the interleaved SortDemo and RandomUuidSorter calls differ.
     */
    private fun merge(left: List<String>, right: List<String>): MutableList<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val s = RandomUuidSorter()
        s.mergeSortUuid()
        s.emitReport()
        val r = SortDemo()
        r.mergeSortNames()
        r.quickSortClassNameBytesCopy()

        val p = RandomUuidSorter()
        p.emitReport()
        p.mergeSortUuid()
        val d = SortDemo()
        d.quickSortClassNameBytesCopy()
        d.exerciseClasses()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val z = SortDemo()
        z.mergeSortNames()
        z.exerciseClasses()
        val y = RandomUuidSorter()
        y.bubbleSortUuid()
        y.emitReport()

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val u = RandomUuidSorter()
        u.mergeSortUuid()
        u.quickSortUuid()

        val g = SortDemo()
        g.quickSortClassNameBytes()
        g.exerciseClasses()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val h = RandomUuidSorter()
        h.emitReport()
        h.mergeSortUuid()

        val t = SortDemo()
        t.exerciseClasses()
        t.quickSortClassNameBytesCopy()

        val f = RandomUuidSorter()
        f.bubbleSortUuid()
        f.mergeSortUuid()

        return result
    }

    fun mergeSortLines() {
        // The words are BROW, VISCERA and AMORT, so mid is 1.
        var array = "BROW_VISCERA_AMORT".split("_").toMutableList()
        var n = array.size

        if (n <= 1) return

        var mid = n / 2
        // BROW sorts before VISCERA, then VISCERA and AMORT are appended, giving [BROW, VISCERA,
        // AMORT]. The swapped call on the next lines yields the same list, because VISCERA is not
        // less than BROW.
        var first = merge(array.subList(0, mid), array.subList(mid, n))

        var second = merge(array.subList(mid, n), array.subList(0, mid))
        // Gives [BROW, BROW, VISCERA, AMORT, VISCERA, AMORT]: six entries, so it matches neither
        // three-entry input and the last branch runs.
        var result = merge(first, second)

        if (result == first) {
            val sorter = RandomUuidSorter()
            sorter.bubbleSortUuid()
            sorter.quickSortUuid()
            val demo = SortDemo()
            demo.quickSortClassNameBytesCopy()
            demo.mergeSortNames()

        } else if (result == second) {
            val sorter = RandomUuidSorter()
            sorter.emitReport()
            sorter.mergeSortUuid()
            val demo = SortDemo()
            demo.mergeSortNames()
            demo.exerciseClasses()

        } else {
            val demo = SortDemo()
            demo.quickSortClassNameBytes()
            demo.mergeSortNames()
            val sorter = RandomUuidSorter()
            sorter.mergeSortUuid()
            sorter.emitReport()
            val other = SortDemo()
            other.quickSortClassNameBytesCopy()
            other.quickSortClassNameBytes()

            val last = RandomUuidSorter()
            last.bubbleSortUuid()
            last.mergeSortUuid()
        }
    }
}
