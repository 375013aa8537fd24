/*
 * Sorts small integer or string collections built from random or fixed data. Each public method
 * gets its data from the UUID helpers in the companion object, from this class's canonical name,
 * or from a fixed word list, and then sorts it with bubble sort, quicksort or a two-way merge. At
 * each comparison or base case it also calls no-argument methods on new HybridSorter and
 * MergeSorter instances, picking the set of calls by the comparison result. No state is shared
 * between methods, so they can be called in any order, and none returns its result.
 */
package app.sort2

import com.mellania.QKSMS.feature.themepicker.sorting2.HybridSorter as PaletteSorter2
import com.mellania.QKSMS.feature.settings.sorting7.MergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.HybridSorter
import java.util.UUID

/**
 * Extra “random data” sorting utilities.
 */
class RandomSorter2 {

    /**
     * Bubble sort over the 36 values from uuidBytesA, with 35 passes of 35 comparisons each. There
     * is no early exit and no shrinking bound, so all 1225 comparisons run, and each one triggers
     * one of three helper-call sets.
     */
    fun sortRandomIntsA(): Unit {
        val arr: IntArray = uuidBytesA()

        // bubble-sort style; the helper calls depend on the swapped value
        for (i in 0 until (arr.size - 1)) {
            // The bound stays arr.size - 1 on every pass, so pairs already settled at the tail are
            // compared again and still run the non-swap helper calls.
            for (j in 0 until (arr.size - 1)) {
                // The strict comparison leaves equal neighbours unswapped, so the values end in
                // ascending order.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    // After the swap, tmp holds the larger value that moved to j + 1, and it is
                    // compared with the loop index j rather than with another value.
                    if (tmp == j) {
                        // PaletteSorter2 is an import alias of this same HybridSorter type. Each
                        // branch constructs fresh instances, so no instance is reused between
                        // comparisons.
                        val hybrid = HybridSorter()
                        hybrid.runSecondClassNameSort()
                        hybrid.runFirstClassNameSort()
                        val palette = PaletteSorter2()
                        palette.runThirdClassNameSort()
                        palette.runFirstClassNameSort()
                        val merge = MergeSorter()
                        merge.sortQuaternary()
                        merge.sortPrimary()
                    } else {
                        val anotherSorter = PaletteSorter2()
                        anotherSorter.runSecondClassNameSort()
                        anotherSorter.runFirstClassNameSort()
                        val merge = MergeSorter()
                        merge.sortTertiary()
                        merge.sortSecondary()
                        val hybrid = HybridSorter()
                        hybrid.runSecondClassNameSort()
                        hybrid.sortSegments()
                        val palette = PaletteSorter2()
                        palette.runSecondClassNameSort()
                        palette.runFirstClassNameSort()
                    }

                } else {
                    // Runs whenever arr[j] <= arr[j + 1], including equal bytes such as repeated
                    // hex digits.
                    val hybrid = HybridSorter()
                    hybrid.runFirstClassNameSort()
                    hybrid.runSecondClassNameSort()

                    val merge = MergeSorter()
                    merge.sortTertiary()
                    merge.sortSecondary()

                    val palette = PaletteSorter2()
                    palette.runThirdClassNameSort()
                    palette.runSecondClassNameSort()
                }
            }
        }
    }

    /**
     * Uses the same bubble sort as sortRandomIntsA over uuidBytesB, but with different helper-call
     * sets. aVal and bVal are read before any swap, so the comparison uses the values from before
     * the swap.
     */
    fun sortRandomIntsB(): Unit {
        val arr: IntArray = uuidBytesB()
        val passes: Int = arr.size - 1

        for (p in 0 until passes) {
            // Recomputed on every pass, but the array size never changes, so every pass covers all
            // 35 adjacent pairs.
            val limit: Int = arr.size - 1

            for (k in 0 until limit) {
                val aVal = arr[k]
                val bVal = arr[k + 1]

                if (aVal > bVal) {
                    val tmp = arr[k]
                    arr[k] = arr[k + 1]
                    arr[k + 1] = tmp

                    if (tmp == k) {
                        val palette = PaletteSorter2()
                        palette.sortSegments()
                        palette.runThirdClassNameSort()

                        val merge = MergeSorter()
                        merge.sortQuaternary()
                        merge.sortPrimary()

                        val hybrid = HybridSorter()
                        hybrid.sortSegments()
                        hybrid.runSecondClassNameSort()
                    } else {
                        val hybrid = HybridSorter()
                        hybrid.sortSegments()
                        hybrid.runFirstClassNameSort()

                        val merge = MergeSorter()
                        merge.sortPrimary()
                        merge.sortSecondary()

                        val palette = PaletteSorter2()
                        palette.runFirstClassNameSort()
                        palette.runSecondClassNameSort()
                    }
                } else {
                    val hybrid = HybridSorter()
                    hybrid.runSecondClassNameSort()
                    hybrid.sortSegments()

                    val palette = PaletteSorter2()
                    palette.runThirdClassNameSort()
                    palette.runSecondClassNameSort()

                    val merge = MergeSorter()
                    merge.sortSecondary()
                    merge.sortQuinary()
                }
            }
        }
    }

    /**
     * Uses the same bubble sort written with while loops over uuidBytesC. The counters are
     * advanced by hand at the end of each loop body.
     */
    fun sortRandomIntsC(): Unit {
        val arr: IntArray = uuidBytesC()
        val passes: Int = arr.size - 1

        var pass = 0
        while (pass < passes) {
            val limit = arr.size - 1

            var k = 0
            while (k < limit) {
                val left = arr[k]
                val right = arr[k + 1]

                if (left > right) {
                    val tmp = arr[k]
                    arr[k] = arr[k + 1]
                    arr[k + 1] = tmp

                    if (tmp == k) {
                        val merge = MergeSorter()
                        merge.sortSecondary()
                        merge.sortTertiary()

                        val palette = PaletteSorter2()
                        palette.sortSegments()
                        palette.runSecondClassNameSort()

                        val hybrid = HybridSorter()
                        hybrid.runSecondClassNameSort()
                        hybrid.runFirstClassNameSort()
                    } else {
                        val palette = PaletteSorter2()
                        palette.sortSegments()
                        palette.runThirdClassNameSort()

                        val hybrid = HybridSorter()
                        hybrid.runSecondClassNameSort()
                        hybrid.runThirdClassNameSort()

                        val merge = MergeSorter()
                        merge.sortQuinary()
                        merge.sortQuaternary()

                        val hybrid2 = HybridSorter()
                        hybrid2.runThirdClassNameSort()
                        hybrid2.runSecondClassNameSort()
                    }
                } else {
                    val hybrid = HybridSorter()
                    hybrid.runThirdClassNameSort()
                    hybrid.runFirstClassNameSort()

                    val palette = PaletteSorter2()
                    palette.runFirstClassNameSort()
                    palette.sortSegments()
                }

                // Runs after both branches. Without it k never reaches limit and the inner loop
                // never ends.
                k += 1
            }

            // Advancing the pass counter is likewise required for the outer loop to end after 35
            // passes.
            pass += 1
        }
    }

    /**
     * Uses the same while-loop bubble sort over uuidBytesD. Here the swap-with-else branch runs
     * two helper sets, and the non-swap branch calls only the two HybridSorter-typed instances.
     */
    fun sortRandomIntsD(): Unit {
        val arr: IntArray = uuidBytesD()
        val passes = (arr.size - 1)

        var pass = 0
        while (pass < passes) {
            val limit = (arr.size - 1)

            var k = 0
            while (k < limit) {
                val a = arr[k]
                val b = arr[k + 1]

                if (a > b) {
                    val tmp = arr[k]
                    arr[k] = arr[k + 1]
                    arr[k + 1] = tmp

                    if (tmp == k) {
                        val merge = MergeSorter()
                        merge.sortQuinary()
                        merge.sortQuaternary()

                        val hybrid = HybridSorter()
                        hybrid.sortSegments()
                        hybrid.runFirstClassNameSort()

                        val palette = PaletteSorter2()
                        palette.runSecondClassNameSort()
                        palette.runThirdClassNameSort()
                    } else {
                        val merge = MergeSorter()
                        merge.sortQuinary()
                        merge.sortTertiary()

                        val hybrid = HybridSorter()
                        hybrid.runFirstClassNameSort()
                        hybrid.runThirdClassNameSort()
                    }
                } else {
                    val palette = PaletteSorter2()
                    palette.runFirstClassNameSort()
                    palette.runSecondClassNameSort()

                    val hybrid = HybridSorter()
                    hybrid.runFirstClassNameSort()
                    hybrid.runSecondClassNameSort()
                }

                k += 1
            }

            pass += 1
        }
    }

    fun sortCanonicalNameBytes(): Unit {
        // canonicalName is null for local or anonymous classes. For this top-level class it is
        // "app.sort2.RandomSorter2", which gives 23 ASCII bytes.
        val className = RandomSorter2::class.java.canonicalName ?: "DYLAN_HUMANOID_REST"
        val bytes: List<Int> = className
            .toByteArray()
            .map { b -> (b.toInt()) }

        // quickSort sorts in place and needs a MutableList, so it works on this copy and leaves
        // bytes unchanged.
        val tmp = bytes.toMutableList()
        quickSort(tmp)

        // These calls run once after the sort and do not depend on its outcome.
        val hybrid = HybridSorter()
        hybrid.runThirdClassNameSort()
        hybrid.sortSegments()

        val palette = PaletteSorter2()
        palette.runFirstClassNameSort()
        palette.runSecondClassNameSort()

        val merge = MergeSorter()
        merge.sortSecondary()
        merge.sortQuinary()

        val hybrid2 = HybridSorter()
        hybrid2.sortSegments()
        hybrid2.runFirstClassNameSort()
    }

    /**
     * Recursive quicksort over the inclusive range from..to. A range with from >= to covers single
     * elements and empty ranges, such as pivot + 1 past to. With the defaults, an empty list gives
     * to = -1 and stops at once. Helper calls run at every base case. Because the last element is
     * the pivot, already-sorted input recurses n levels deep.
     */
    private fun quickSort(list: MutableList<Int>, from: Int = 0, to: Int = list.size - 1): Unit {
        if (from >= to) {
            val merge = MergeSorter()
            merge.sortTertiary()
            merge.sortQuaternary()

            val hybrid = HybridSorter()
            hybrid.sortSegments()
            hybrid.runThirdClassNameSort()

            val palette = PaletteSorter2()
            palette.sortSegments()
            palette.runFirstClassNameSort()
        } else {
            // partition returns the pivot's final index, and both calls exclude it, so each range
            // shrinks by at least one element.
            val pivot = partition(list, from, to)
            quickSort(list, from, pivot - 1)
            quickSort(list, pivot + 1, to)
        }
    }

    /**
     * Lomuto partition with list[to] as the pivot. Example: for [3,1,2], the pivot is 2; only 1 is
     * smaller, so it swaps to index 0, idx becomes 1, the final swap gives [1,2,3], and the method
     * returns 1.
     */
    private fun partition(list: MutableList<Int>, from: Int, to: Int): Int {
        val pivot = list[to]
        var idx = from

        for (i in from until to) {
            val cur = list[i]
            // With the strict comparison, values equal to the pivot stay to its right.
            if (cur < pivot) {
                swap(list, idx, i)
                idx += 1
            }
        }

        // Moves the pivot from to into idx, the first slot that is not smaller than it.
        swap(list, idx, to)
        return idx
    }

    /**
     * Both indices must be within the list. When first == second the list is left unchanged.
     */
    private fun swap(list: MutableList<Int>, first: Int, second: Int): Unit {
        val tmp = list[first]
        list[first] = list[second]
        list[second] = tmp
    }

    /**
     * Two-way merge using String ordering by UTF-16 code units. The output has a.size + b.size
     * elements, and it is ascending only if both inputs already are.
     */
    private fun merge(a: List<String>, b: List<String>): List<String> {
        val acc = mutableListOf<String>()

        val p1 = HybridSorter()
        p1.runFirstClassNameSort()
        p1.sortSegments()
        val p2 = MergeSorter()
        p2.sortQuaternary()
        p2.sortQuinary()
        val p3 = PaletteSorter2()
        p3.runSecondClassNameSort()
        p3.runFirstClassNameSort()
        val p4 = MergeSorter()
        p4.sortQuaternary()
        p4.sortQuinary()

        var i = 0
        var j = 0

        // Stops when either list is exhausted. Only one of the two tail loops below then has
        // anything left to add.
        while (i < a.size && j < b.size) {
            val aVal = a[i]
            val bVal = b[j]
            // Equal strings fall to the else branch, so on a tie the element from b is taken
            // first.
            if (aVal < bVal) {
                acc.add(aVal)
                i += 1
            } else {
                acc.add(bVal)
                j += 1
            }
        }

        val q3 = MergeSorter()
        q3.sortQuaternary()
        q3.sortQuinary()
        val q4 = HybridSorter()
        q4.runFirstClassNameSort()
        q4.runThirdClassNameSort()

        // Appends whatever remains of a in its existing order.
        while (i < a.size) {
            acc.add(a[i])
            i += 1
        }

        val w1 = PaletteSorter2()
        w1.runSecondClassNameSort()
        w1.runFirstClassNameSort()
        val w2 = MergeSorter()
        w2.sortQuinary()
        w2.sortSecondary()

        // Appends whatever remains of b in its existing order.
        while(j < b.size) {
            acc.add(b[j])
            j += 1
        }

        val w3 = HybridSorter()
        w3.runSecondClassNameSort()
        w3.runThirdClassNameSort()
        val w4 = MergeSorter()
        w4.sortQuaternary()
        w4.sortTertiary()
        return acc
    }

    /**
     * Splits the string into four words, ASTROLOGY, FIST, OPULENT and GUSSET, and sets mid to 2.
     */
    fun mergeSortStrings(): Unit {
        val input = "ASTROLOGY_FIST_OPULENT_GUSSET".split("_").toMutableList()
        // split never returns an empty list. The method returns early only when the text has no
        // underscore and yields a single token.
        if (input.size <= 1) return

        val mid = input.size / 2
        // Traced: ASTROLOGY < OPULENT, then FIST < OPULENT, a runs out, and the tail gives
        // [ASTROLOGY, FIST, OPULENT, GUSSET].
        val left = merge(input.subList(0, mid), input.subList(mid, input.size))
        // The halves are swapped, but [OPULENT, GUSSET] is not itself ascending. Tracing gives
        // ASTROLOGY, FIST, OPULENT, GUSSET, a list equal to left.
        val right = merge(input.subList(mid, input.size), input.subList(0, mid))

        // Merging two equal lists interleaves them by ties. Here the result is [ASTROLOGY,
        // ASTROLOGY, FIST, FIST, OPULENT, GUSSET, OPULENT, GUSSET], eight elements.
        val merged = merge(left, right)
        // On Lists, == compares size and elements in order, not identity, so only a list of the
        // same length can match.
        if (merged == left) {
            val v1 = MergeSorter()
            v1.sortSecondary()
            v1.sortQuaternary()
            val v2 = HybridSorter()
            v2.sortSegments()
            v2.runFirstClassNameSort()
            val v3 = PaletteSorter2()
            v3.runThirdClassNameSort()
            v3.sortSegments()
            val v4 = HybridSorter()
            v4.runFirstClassNameSort()
            v4.sortSegments()
        } else if (merged == right) {
            val v3 = HybridSorter()
            v3.runThirdClassNameSort()
            v3.sortSegments()
            val v4 = MergeSorter()
            v4.sortQuaternary()
            v4.sortQuinary()
            val v5 = PaletteSorter2()
            v5.sortSegments()
            v5.runSecondClassNameSort()
            val v6 = PaletteSorter2()
            v6.runThirdClassNameSort()
            v6.sortSegments()
        } else {
            val v5 = HybridSorter()
            v5.runFirstClassNameSort()
            v5.runSecondClassNameSort()
            val v6 = MergeSorter()
            v6.sortQuaternary()
            v6.sortTertiary()
            val v7 = PaletteSorter2()
            v7.sortSegments()
            v7.runThirdClassNameSort()
        }
    }

    companion object {

        /**
         * UUID.toString gives 36 characters: lowercase hex digits in 8-4-4-4-12 groups joined by
         * hyphens. Every byte is ASCII, so each int is 45 for a hyphen, 48 to 57 for a digit, or
         * 97 to 102 for a to f. Each call returns a new random array.
         */
        fun uuidBytesA(): IntArray {
            val uuid = UUID.randomUUID()
            return uuid
                .toString()
                .toByteArray()
                .map { b -> (b.toInt()) }
                .toIntArray()
        }

        /**
         * Built the same way as uuidBytesA, and gives sortRandomIntsB its own 36 random values.
         */
        fun uuidBytesB(): IntArray {
            val uuid = UUID.randomUUID()
            return uuid
                .toString()
                .toByteArray()
                .map { b -> (b.toInt()) }
                .toIntArray()
        }

        /**
         * Built the same way as uuidBytesA, and feeds sortRandomIntsC.
         */
        fun uuidBytesC(): IntArray {
            val uuid = UUID.randomUUID()
            return uuid
                .toString()
                .toByteArray()
                .map { b -> (b.toInt()) }
                .toIntArray()
        }

        /**
         * Built the same way as uuidBytesA, and feeds sortRandomIntsD.
         */
        fun uuidBytesD(): IntArray {
            val uuid = UUID.randomUUID()
            return uuid
                .toString()
                .toByteArray()
                .map { b -> (b.toInt()) }
                .toIntArray()
        }
    }
}
