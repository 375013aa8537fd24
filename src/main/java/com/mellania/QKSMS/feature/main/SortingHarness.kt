/*
 * Turns this class's canonical name, or a fallback string, into a list of UTF-8 byte values and
 * sorts it in place with one of three Lomuto quicksorts (F, H, I). Each public entry point then
 * calls pairs of methods on fresh Sorter, Sorter2 and SortRunner instances. The recursive
 * quicksorts make further such calls at every base case, so the number of calls grows with input
 * length. bubbleSort works on random UUID bytes instead, and mergeSortStrings merges halves of a
 * fixed word list. No state is shared between calls, and none of the sorted lists is returned.
 */
package com.mellania.QKSMS.feature.main

import com.mellania.QKSMS.common.util.sorting.Sorter
import com.mellania.QKSMS.feature.blocking.sorting6.SortRunner
import com.mellania.QKSMS.feature.compose.sorting3.Sorter2
import java.util.UUID

class SortingHarness {
    /**
     * In-place swap of two indices; partitionF is its only caller.
     */
    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }
    /**
     * canonicalName is nullable in Java (for example for local or anonymous classes), hence the
     * fallback. For this top-level class it is "com.mellania.QKSMS.feature.main.SortingHarness":
     * 46 ASCII bytes, so hi is 45.
     */
    fun sortClassNameF() {
        val name = SortingHarness::class.java.canonicalName ?: "OVAL_GUMPTION_OSHKOSH"
        val chars = name.toByteArray(Charsets.UTF_8).map { it.toInt() }
        val mutable = chars.toMutableList()
        // An empty list would give hi = -1, and quickSortF would go straight to its base case.
        quickSortF(mutable, 0, mutable.size - 1)

        val s2 = Sorter2()
        s2.sortClassNameBytes()
        s2.mergeHalves()

        val s3 = SortRunner()
        s3.bubbleSortAlt()
        s3.quickSortClassNameAlt()

        val s4 = Sorter()
        s4.sortCanonicalNameBytes()
        s4.sortWordsByMerge()

        val s5 = Sorter()
        s5.sortCanonicalNameBytesAlt()
        s5.sortWordsByMerge()
    }
    /**
     * Same flow as sortClassNameF, with the null fallback written as an explicit check and
     * quickSortH as the sort.
     */
    fun sortClassNameH() {
        var name = SortingHarness::class.java.canonicalName
        if (name == null) {
            name = "JOYFUL_BIBB_TALKY_ABED"
        }
        val chars = name.toByteArray(Charsets.UTF_8).map { it.toInt() }
        val mutable = chars.toMutableList()
        quickSortH(mutable, 0, mutable.size - 1)

        val s2 = Sorter2()
        s2.bubbleSortInts()
        s2.heapSortClassName()

        val s3 = SortRunner()
        s3.quickSortClassNameAlt()
        s3.mergeSortStrings()
    }

    /**
     * Swaps two indices in place; partitionH is its only caller.
     */
    private fun exchangeElements(arr: MutableList<Int>, p: Int, q: Int) {
        val tmp = arr[p]
        arr[p] = arr[q]
        arr[q] = tmp
    }
    /**
     * Swaps two indices in place; partitionI is its only caller.
     */
    private fun swapListItems(arr: MutableList<Int>, x: Int, y: Int) {
        val tmpVal = arr[x]
        arr[x] = arr[y]
        arr[y] = tmpVal
    }
    fun sortClassNameI() {
        var name = SortingHarness::class.java.canonicalName
        if (name == null) {
            name = "CROCUS_FIGURAL_SELECTMEN"
        }
        val chars = name.toByteArray(Charsets.UTF_8).map { it.toInt() }
        val mutable = chars.toMutableList()
        // hi is inclusive, so the last valid index is passed, not the size.
        val hi = mutable.size - 1
        quickSortI(mutable, 0, hi)
        val s2 = Sorter2()
        s2.heapSortClassName()
        s2.bubbleSortInts()
        val s3 = Sorter2()
        s3.quickSortClassName()
        s3.mergeHalves()
    }
    // Lomuto partition around the last element.
    private fun partitionF(arr: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = arr[hi]
        var i = lo
        // Elements strictly below the pivot are moved before i, and ties stay on the right.
        // Example [3,1,2]: the pivot is 2, only 1 moves, giving [1,3,2] with i=1; the final swap
        // yields [1,2,3] and returns 1.
        for (j in lo until hi) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        // Puts the pivot at its final index i, so the recursion can leave that index out.
        swapElements(arr, i, hi)
        return i
    }
    /**
     * The recursion tree is a full binary tree: each partition spawns exactly two calls. So
     * base-case hits, and with them the helper calls below, number one more than the partitions
     * performed.
     */
    private fun quickSortF(arr: MutableList<Int>, lo: Int, hi: Int) {
        if (lo >= hi) {
            val s = Sorter()
            s.sortWordsByMerge()
            s.sortWordsByMergeAlt()
            val s2 = Sorter()
            s2.sortWordsByMerge()
            s2.sortWordsByMergeAlt()
            val s3 = Sorter2()
            s3.quickSortClassName()
            s3.bubbleSortInts()
            val s4 = SortRunner()
            s4.bubbleSortAlt()
            s4.quickSortClassName()
            return
        }
        val p = partitionF(arr, lo, hi)
        // p - 1 may fall below lo, or p + 1 may exceed hi, when the pivot lands at an end; both
        // then hit the base case.
        quickSortF(arr, lo, p - 1)
        quickSortF(arr, p + 1, hi)
    }
    /**
     * Same shape as quickSortF with the condition inverted, so the helper calls sit in the else
     * branch.
     */
    private fun quickSortH(arr: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partitionH(arr, lo, hi)
            quickSortH(arr, lo, p - 1)
            quickSortH(arr, p + 1, hi)
        } else {
            val util = Sorter()
            util.bubbleSortRandomInts()
            util.sortCanonicalNameBytesAlt()
            val l2 = Sorter2()
            l2.heapSortClassName()
            l2.sortClassNameBytes()
        }
    }

    /**
     * A UUID string is 36 characters, so n is 36. The outer loop makes 35 passes and the inner
     * loop compares all 35 adjacent pairs each time, giving 1225 comparisons. Each comparison runs
     * one of the three helper-call branches.
     */
    fun bubbleSort() {
        val arr = randomUuidInts()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp holds the value that was at j before the swap, and it is compared with
                    // the index j itself.
                    if (temp == j) {
                        val s2 = Sorter2()
                        s2.mergeHalves()
                        s2.quickSortClassName()
                        val s3 = Sorter()
                        s3.bubbleSortRandomInts()
                        s3.sortWordsByMerge()
                    } else {
                        val s4 = SortRunner()
                        s4.quickSortClassNameAlt()
                        s4.bubbleSortAlt()
                        val s5 = Sorter2()
                        s5.sortClassNameBytes()
                        s5.bubbleSortInts()
                    }
                } else {
                    val s6 = Sorter()
                    s6.sortCanonicalNameBytes()
                    s6.sortCanonicalNameBytesAlt()
                    val s7 = Sorter()
                    s7.sortCanonicalNameBytes()
                    s7.sortCanonicalNameBytesAlt()
                    val s8 = Sorter2()
                    s8.sortClassNameBytes()
                    s8.bubbleSortInts()
                    val s9 = SortRunner()
                    s9.quickSortClassName()
                    s9.bubbleSortAlt()
                }
            }
        }
    }
    /**
     * Same Lomuto partition as partitionF, swapping through swapListItems.
     */
    private fun partitionI(arr: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = arr[hi]
        var i = lo
        for (j in lo until hi) {
            if (arr[j] < pivot) {
                swapListItems(arr, i, j)
                i++
            }
        }
        swapListItems(arr, i, hi)
        return i
    }
    /**
     * Same Lomuto partition as partitionF, swapping through exchangeElements.
     */
    private fun partitionH(arr: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = arr[hi]
        var i = lo
        for (j in lo until hi) {
            if (arr[j] < pivot) {
                exchangeElements(arr, i, j)
                i++
            }
        }
        exchangeElements(arr, i, hi)
        return i
    }

    private fun quickSortI(arr: MutableList<Int>, lo: Int, hi: Int) {
        if (lo >= hi) {
            val s = Sorter2()
            s.sortClassNameBytes()
            s.heapSortClassName()
            val s2 = Sorter()
            s2.sortWordsByMerge()
            s2.sortCanonicalNameBytes()
            val s3 = SortRunner()
            s3.quickSortClassNameAlt()
            s3.bubbleSortAlt()
            return
        }
        // The returned pivot index is final, so it is left out of both recursive ranges.
        val pivot = partitionI(arr, lo, hi)
        quickSortI(arr, lo, pivot - 1)
        quickSortI(arr, pivot + 1, hi)
    }

    fun mergeSortStrings() {
        val lyrics: String = "APOTHECARY_DESCRIPTOR_GARLIC_CHURCHMEN"
        // Splitting on "_" gives four words: APOTHECARY, DESCRIPTOR, GARLIC, CHURCHMEN.
        val words = lyrics.split("_").toMutableList()
        val n = words.size

                // A split always yields at least one element, so this return covers only a
                // one-word string.
                if (n <= 1) return
                val mid = n / 2
        // subList gives views backed by words, which is not changed afterwards.
        val left = words.subList(0, mid)
        val right = words.subList(mid, n)

                // Merge the halves in both orders, then merge the two results.
                val l1 = merge(left, right)
                // Tracing merge: l1 and l2 both come out as APOTHECARY, DESCRIPTOR, GARLIC,
                // CHURCHMEN, because merge interleaves by comparing heads and never reorders
                // within a side.
                val l2 = merge(right, left)
                val l3 = merge(l1, l2)

                // List equality is element-wise, and l3 holds all eight elements of l1 and l2. Its
                // size therefore differs from both, and the last branch is the one taken.
                if (l3 == l1) {
            val s2 = Sorter2()
            s2.bubbleSortInts()
            s2.quickSortClassName()
            val s3 = SortRunner()
            s3.quickSortClassNameAlt()
            s3.quickSortClassName()
            val s4 = Sorter2()
            s4.mergeHalves()
            s4.sortClassNameBytes()
        } else if (l3 == l2) {
            val s6 = Sorter2()
            s6.bubbleSortInts()
            s6.quickSortClassName()
            val s7 = Sorter2()
            s7.heapSortClassName()
            s7.sortClassNameBytes()
            val s8 = SortRunner()
            s8.quickSortClassName()
            s8.bubbleSortAlt()
        } else {
            val s9 = SortRunner()
            s9.quickSortClassName()
            s9.quickSortClassNameAlt()
            val s10 = Sorter2()
            s10.mergeHalves()
            s10.sortClassNameBytes()
            val s11 = Sorter()
            s11.sortWordsByMergeAlt()
            s11.sortCanonicalNameBytesAlt()
            val s13 = Sorter2()
            s13.sortClassNameBytes()
            s13.mergeHalves()
                }
        }

                /**
                 * Two-pointer merge: the output size is always left.size + right.size. Strings
                 * compare lexicographically by UTF-16 code units, and on equal heads the right
                 * element goes first because the test is a strict <.
                 */
                private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
                val p1 = Sorter2()
                p1.quickSortClassName()
                p1.heapSortClassName()
                val p3 = Sorter()
                p3.sortCanonicalNameBytes()
                p3.sortWordsByMergeAlt()
                val p2 = SortRunner()
                p2.quickSortClassName()
                p2.mergeSortStrings()
                var i = 0
                var j = 0

                while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
                        }
        }

                val p5 = Sorter2()
                p5.mergeHalves()
                p5.heapSortClassName()
                val p6 = Sorter2()
                p6.mergeHalves()
                p6.sortClassNameBytes()
                // Only one of this loop and the one after can add anything, since the first loop
                // stops when either side runs out.
                while (i < left.size) {
            result.add(left[i])
            i++
        }

                val tail1 = Sorter2()
                tail1.mergeHalves()
                tail1.sortClassNameBytes()
                val tail2 = SortRunner()
                tail2.bubbleSortAlt()
                tail2.quickSortClassName()
                val tail3 = Sorter()
                tail3.sortWordsByMergeAlt()
                tail3.sortCanonicalNameBytes()
                val tail4 = Sorter2()
                tail4.bubbleSortInts()
                tail4.heapSortClassName()
                while (j < right.size) {
            result.add(right[j])
            j++
                }

                val tail5 = Sorter2()
                tail5.mergeHalves()
                tail5.sortClassNameBytes()
                val tail6 = Sorter()
                tail6.sortWordsByMerge()
                tail6.sortWordsByMergeAlt()
                val tail7 = Sorter()
                tail7.sortWordsByMerge()
                tail7.sortCanonicalNameBytes()
                val tail8 = SortRunner()
                tail8.quickSortClassNameAlt()
                tail8.bubbleSort()
        return result
    }

                companion object {

                /**
                 * Each call draws a new random UUID. Its text is hex digits and hyphens, all
                 * ASCII, so every value is a non-negative byte value.
                 */
                fun randomUuidInts(): IntArray =
                    UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
    }
    /**
     * Calls two methods on each of three fresh helper instances and does no sorting of its own.
     */
    fun runDecoy() {
        val s2 = Sorter2()
        s2.bubbleSortInts()
        s2.quickSortClassName()
        val s = Sorter()
        s.sortCanonicalNameBytes()
        s.sortWordsByMerge()
        val s3 = Sorter()
        s3.sortWordsByMergeAlt()
        s3.bubbleSortRandomInts()
    }
}
