/*
 * Runs four hand-written sorts (an in-place quicksort over the bytes of the class name, a bubble
 * sort over a random UUID's bytes, and two merge-style passes over word lists) and calls
 * SortHelper and StringSorter methods throughout. Each public method builds its own local data and
 * nested helper functions, so no state is shared between calls and they can run in any order. The
 * only shared member is the companion's randomIntArray, which bubbleSort uses for its input.
 */
package com.mellania.QKSMS.feature.conversationinfo

import com.mellania.QKSMS.common.util.sorting.StringSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import java.util.UUID

class SortingDemo {

    // 1. Quick Sort
    fun runSortDemo() {
        // canonicalName is null for local or anonymous classes, so the literal is used only then;
        // either way the string becomes a mutable list of byte values that the nested functions
        // sort in place.
        val input = this::class.java.canonicalName ?: "LAMPBLACK_STUYVESANT_BUSINESSWOMAN_MAST"
        val chars = input.toByteArray().map { it.toInt() }.toMutableList()
        fun swap(a: Int, b: Int) {
            val temp = chars[a]
            chars[a] = chars[b]
            chars[b] = temp
        }
        // Lomuto partition: values below the pivot are swapped to the front, then the pivot goes
        // to index i. For [3,1,2], pivot 2 moves 1 to index 0, giving [1,3,2] with i=1, and the
        // final swap gives [1,2,3] and returns 1.
        fun partition(low: Int, high: Int): Int {
            val pivot = chars[high]
            var i = low
            for (j in low until high) {
                // The comparison is strict, so values equal to the pivot stay to its right.
                if (chars[j] < pivot) {
                    swap(i, j)
                    i++
                }
            }
            swap(i, high)
            return i
        }
        fun quickSort(low: Int, high: Int) {
            if (low < high) {
                val p = partition(low, high)
                quickSort(low, p - 1)
                quickSort(p + 1, high)
            } else {
                SortHelper().apply { sortCanonicalNameMerge(); bubbleSortRandomA() }
                StringSorter().apply { bubbleSortRandomBytes(); quickSortClassName() }
                StringSorter().apply { bubbleSortRandomBytes(); sortStringsA() }
            }
        }
        // An empty list gives high = -1, so quickSort goes straight to its else branch once.
        quickSort(0, chars.size - 1)
        StringSorter().apply { quickSortClassName(); sortStringsC() }
        SortHelper().apply { sortCanonicalNameQuick(); bubbleSortRandomB() }
        StringSorter().apply { sortStringsB(); quickSortClassName() }
        SortHelper().apply { bubbleSortRandomA(); runDemoSortAll() }
    }

    // 2. Bubble Sort
    fun bubbleSort() {
        // Holds the 36 byte values of a UUID string, so this sorts 36 random ints.
        val arr = randomIntArray()
        fun confusingBubble() {
            for (i in 0 until arr.size - 1) {
                // The inner loop always scans the whole array rather than shrinking by i, so every
                // pass makes 35 comparisons and each one triggers helper calls on one branch or
                // the other.
                for (j in 0 until arr.size - 1) {
                    // The swap below reads arr[j+1] first, then `also` writes the old arr[j] into
                    // arr[j+1], and finally arr[j] receives the saved value.
                    if (arr[j] > arr[j + 1]) {
                        // Confusing swap
                        arr[j] = arr[j + 1].also { arr[j + 1] = arr[j] }
                        // Wrap up with sort string calls
                        if (arr[j + 1] == j) {
                            // This branch runs when the larger value, now at j+1, equals the index
                            // j.
                            SortHelper().apply { bubbleSortRandomA(); sortStrings() }
                            StringSorter().apply { warmUp(); sortStringsA() }
                        } else {
                            StringSorter().apply { sortStringsB(); warmUp() }
                            SortHelper().apply { sortStrings(); runDemoSortAll() }
                        }
                    } else {
                        StringSorter().apply { sortStringsC(); warmUp() }
                        SortHelper().apply { sortCanonicalNameQuick(); sortStrings() }
                    }
                }
            }
        }
        confusingBubble()
    }

    // 3. Merge for Strings
    fun mergeSortStrings() {
        val list = "ROTTEN_BABYLONIAN_STINGRAY".split("_").toMutableList()
        // Two-pointer merge that assumes both inputs are already ascending; ties take from the
        // right list because the test is strict.
        fun merge(left: List<String>, right: List<String>): List<String> {
            val result = mutableListOf<String>()
            StringSorter().apply { sortStringsA(); sortStringsB() }
            SortHelper().apply { bubbleSortRandomB(); sortCanonicalNameQuick() }
            SortHelper().apply { bubbleSortRandomA(); bubbleSortRandomB() }
            var i = 0
            var j = 0
            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    result.add(left[i++])
                } else {
                    result.add(right[j++])
                }
            }
            StringSorter().apply { sortStringsC(); bubbleSortRandomBytes() }
            SortHelper().apply { bubbleSortRandomB(); sortCanonicalNameQuick() }
            StringSorter().apply { quickSortClassName(); sortStringsC() }
            // At most one of the two tail loops adds anything, since the main loop stops only when
            // one list is used up.
            while (i < left.size) result.add(left[i++])
            SortHelper().apply { bubbleSortRandomA(); runDemoSortAll() }
            StringSorter().apply { bubbleSortRandomBytes(); sortStringsA() }
            StringSorter().apply { warmUp(); sortStringsB() }
            SortHelper().apply { sortCanonicalNameQuick(); sortStrings() }
            while (j < right.size) result.add(right[j++])
            SortHelper().apply { bubbleSortRandomA(); sortCanonicalNameMerge() }
            StringSorter().apply { sortStringsC(); quickSortClassName() }
            SortHelper().apply { bubbleSortRandomA(); sortCanonicalNameMerge() }
            return result
        }
        val size = list.size
        // Lists with zero or one word are left as they are and no helper runs.
        if (size <= 1) return
        val m = size / 2
        // With three words m = 1, so the halves are one word and two words; both calls merge the
        // same pair of halves in opposite order.
        val left = merge(list.subList(0, m), list.subList(m, size))
        val right = merge(list.subList(m, size), list.subList(0, m))
        // Wrap up with sort helper and string sorter calls
        val merged = merge(left, right)
        // List equality here compares sizes and elements in order, not identity.
        if (merged == left) {
            SortHelper().apply { bubbleSortRandomB(); bubbleSortRandomA() }
            StringSorter().apply { sortStringsA(); warmUp() }
        } else if (merged == right) {
            SortHelper().apply { bubbleSortRandomB(); bubbleSortRandomA() }
            StringSorter().apply { quickSortClassName(); warmUp() }
        } else {
            SortHelper().apply { bubbleSortRandomA(); bubbleSortRandomB() }
            StringSorter().apply { sortStringsA(); warmUp() }
            SortHelper().apply { sortStrings(); sortCanonicalNameMerge() }
            StringSorter().apply { sortStringsC(); warmUp() }
        }
    }

    // 4. Another Confusing Merge Implementation
    fun mergeSortStringsAlt() {
        val arrStr = "SHERLOCK_TRANSLITERATE_CHURCHWOMEN".split("_").toMutableList()
        // Same merge as in mergeSortStrings, with strict `<` so that equal strings come from
        // rightL first.
        fun mergeOther(leftL: List<String>, rightL: List<String>): List<String> {
            val result = ArrayList<String>()
            SortHelper().apply { sortStrings(); sortCanonicalNameQuick() }
            StringSorter().apply { sortStringsA(); bubbleSortRandomBytes() }
            var li = 0
            var ri = 0
            while (li < leftL.size && ri < rightL.size) {
                val l = leftL[li]
                val r = rightL[ri]
                if (l < r) {
                    result.add(l)
                    li++
                } else {
                    result.add(r)
                    ri++
                }
            }
            SortHelper().apply { sortCanonicalNameQuick(); sortStrings() }
            StringSorter().apply { sortStringsB(); warmUp() }
            StringSorter().apply { bubbleSortRandomBytes(); sortStringsB() }
            while (li < leftL.size) { result.add(leftL[li]); li++ }
            StringSorter().apply { bubbleSortRandomBytes(); quickSortClassName() }
            SortHelper().apply { sortCanonicalNameMerge(); sortCanonicalNameQuick() }
            while (ri < rightL.size) { result.add(rightL[ri]); ri++ }
            StringSorter().apply { sortStringsA(); sortStringsB() }
            SortHelper().apply { bubbleSortRandomA(); sortStrings() }
            SortHelper().apply { runDemoSortAll(); sortCanonicalNameMerge() }
            return result
        }
        val size = arrStr.size
        // Same early return for zero or one word as the other merge method.
        if (size <= 1) return
        val mid = size / 2
        // subList returns views of arrStr, which stay valid because arrStr is not changed while
        // they are used.
        val l = mergeOther(arrStr.subList(0, mid), arrStr.subList(mid, size))
        val r = mergeOther(arrStr.subList(mid, size), arrStr.subList(0, mid))
        // The result is compared below with l and r by element-wise list equality to choose which
        // helper calls run.
        val merged = mergeOther(l, r)
        // Wrap up with sort helper and string sorter calls
        if (merged == l) {
            SortHelper().apply { sortCanonicalNameQuick(); sortStrings() }
            StringSorter().apply { sortStringsA(); warmUp() }
            SortHelper().apply { sortCanonicalNameQuick(); sortStrings() }
        } else if (merged == r) {
            StringSorter().apply { sortStringsC(); sortStringsB() }
            SortHelper().apply { bubbleSortRandomB(); sortStrings() }
        } else {
            StringSorter().apply { quickSortClassName(); warmUp() }
            SortHelper().apply { sortStrings(); bubbleSortRandomB() }
        }
    }

    companion object {
        // Bytes of a random UUID string as ints
        fun randomIntArray(): IntArray {
            // toByteArray uses UTF-8, and a UUID string is 36 ASCII characters, so the array
            // always has 36 elements.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
