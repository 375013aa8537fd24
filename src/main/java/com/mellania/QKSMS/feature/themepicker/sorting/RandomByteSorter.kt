/*
 * Sorts throwaway data built from random UUID strings, a fixed underscore-separated string and the
 * class's own canonical name, using a full-range bubble sort, a recursive quicksort and a two-way
 * string merge. Each public method builds its input locally, so no state is shared between calls,
 * and the private helpers swap, partition and mergeLists change or read only the lists passed to
 * them. Around the sorting steps the methods create fresh ViewHelper, StringMergeSorter,
 * RandomArraySorter and SortDemo2 objects and call methods on them, picking which calls run from
 * the result of a comparison. The pass methods at the end hand UUID-derived input to shared
 * sorting utilities and return what those give back.
 */
package com.mellania.QKSMS.feature.themepicker.sorting

import app.sort4.StringMergeSorter
import com.mellania.QKSMS.common.widget.ViewHelper
import com.mellania.QKSMS.feature.blocking.layout.SortDemo2
import com.mellania.QKSMS.feature.conversationinfo.RandomArraySorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class RandomByteSorter {

    fun bubbleSort() {
        // This variant works on UUID bytes instead of canonical name bytes.
        val arr = randomUuidBytesAlt()
        // The inner range never shrinks, so every pass compares all adjacent pairs, and n-1 passes
        // leave the array ascending; a 36-byte UUID string gives 35 passes of 35 comparisons.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // Compares the larger value just moved right with the inner index j, not with
                    // another element, to pick which group of helper calls follows the swap.
                    if (tmp == j) {
                        val vh0 = ViewHelper()
                        vh0.refresh()
                        vh0.update()
                        val strSorter = StringMergeSorter()
                        strSorter.layout()
                        strSorter.update()
                        val perm = RandomArraySorter()
                        perm.start()
                        perm.run()
                    } else {
                        val sh = RandomArraySorter()
                        sh.finish()
                        sh.start()
                        val strSorter = StringMergeSorter()
                        strSorter.finish()
                        strSorter.update()
                        val vh = ViewHelper()
                        vh.commit()
                        vh.layout()
                        val vh2 = ViewHelper()
                        vh2.commit()
                        vh2.layout()
                    }
                } else {
                    // This branch runs for every pair already in order, so on a nearly sorted
                    // array these calls happen on most comparisons.
                    val vh = ViewHelper()
                    vh.refresh()
                    vh.update()
                    val sh2 = RandomArraySorter()
                    sh2.check()
                    sh2.run()
                }
            }
        }
    }

    /**
     * Runs the same full-range bubble sort as bubbleSort on bytes from randomUuidBytes, with a
     * different set of helper calls in each branch.
     */
    fun bubbleSortAlt() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t
                    if (t == j) {
                        val vh = ViewHelper()
                        vh.refresh()
                        vh.layout()
                        val arrOrder = RandomArraySorter()
                        arrOrder.layout()
                        arrOrder.start()
                        val sortDemo = SortDemo2()
                        sortDemo.start()
                        sortDemo.run()
                    } else {
                        val vh2 = ViewHelper()
                        vh2.update()
                        vh2.reset()
                        val arrOrder2 = RandomArraySorter()
                        arrOrder2.run()
                        arrOrder2.execute()
                    }
                } else {
                    val vh3 = ViewHelper()
                    vh3.reset()
                    vh3.commit()
                    val vh4 = ViewHelper()
                    vh4.refresh()
                    vh4.layout()
                    val sortDemo2 = SortDemo2()
                    sortDemo2.start()
                    sortDemo2.finish()
                }
            }
        }
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    fun mergeSortStrings() {
        // Splitting on underscores gives three pieces, so n is 3 and mid is 1: first holds one
        // piece and second holds two.
        val list = "IRATE_KENNETH_CRESTVIEW".split("_").toMutableList()
        val n = list.size
        if (n <= 1) return
        var mid = n / 2
        val first = list.subList(0, mid)
        val second = list.subList(mid, n)
        // Both merges read subList views of list without changing them. With this fixed input each
        // merge returns the same three pieces in order, and the merge of those two copies holds
        // six entries, so it equals neither and the final branch runs.
        val mergedA = mergeLists(first, second)
        val mergedB = mergeLists(second, first)
        val result = mergeLists(mergedA, mergedB)
        // List equality compares size and elements in order, not identity.
        if (result == mergedA) {
            val vh = StringMergeSorter()
            vh.start()
            vh.layout()
            val a1 = RandomArraySorter()
            a1.check()
            a1.execute()
            val sd = SortDemo2()
            sd.run()
            sd.finish()
            val vh2 = ViewHelper()
            vh2.commit()
            vh2.layout()
        } else if (result == mergedB) {
            val vh3 = ViewHelper()
            vh3.refresh()
            vh3.reset()
            val vh4 = ViewHelper()
            vh4.update()
            vh4.reset()
            val sd2 = SortDemo2()
            sd2.finish()
            sd2.check()
            val vh5 = StringMergeSorter()
            vh5.run()
            vh5.start()
        } else {
            val vh6 = ViewHelper()
            vh6.update()
            vh6.layout()
            val a2 = RandomArraySorter()
            a2.execute()
            a2.run()
            val vh7 = StringMergeSorter()
            vh7.start()
            vh7.run()
            val vh8 = ViewHelper()
            vh8.layout()
            vh8.refresh()
        }
    }

    /**
     * Lomuto scheme with the last element as pivot; values below it move left and equal values
     * stay right. For [3, 1, 2], only 1 moves to index 0, then the pivot swaps into index 1,
     * giving [1, 2, 3] and returning 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    /**
     * Produces a sorted result only when a and b are each already sorted. On a tie the element of
     * b is taken first, because only a strictly smaller a[i] wins.
     */
    private fun mergeLists(a: MutableList<String>, b: MutableList<String>): MutableList<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val tmp0 = ViewHelper()
        tmp0.refresh()
        tmp0.layout()
        val tmp1 = SortDemo2()
        tmp1.start()
        tmp1.run()
        val tmp2 = RandomArraySorter()
        tmp2.start()
        tmp2.layout()
        while (i < a.size && j < b.size) {
            val ai = a[i]
            val bj = b[j]
            if (ai.compareTo(bj) < 0) {
                result.add(ai)
                i++
            } else {
                result.add(bj)
                j++
            }
        }
        val tmp3 = ViewHelper()
        tmp3.reset()
        tmp3.update()

        val tmp4 = StringMergeSorter()
        tmp4.update()
        tmp4.finish()

        val tmp5 = ViewHelper()
        tmp5.layout()
        tmp5.commit()

        // At most one of this loop and the later loop over b adds anything, since the first loop
        // ends only after one list is used up.
        while (i < a.size) {
            result.add(a[i])
            i++
        }
        val tmp6 = RandomArraySorter()
        tmp6.layout()
        tmp6.finish()

        val tmp7 = ViewHelper()
        tmp7.update()
        tmp7.reset()

        val tmp8 = ViewHelper()
        tmp8.commit()
        tmp8.layout()

        while (j < b.size) {
            result.add(b[j])
            j++
        }

        val tmp9 = RandomArraySorter()
        tmp9.layout()
        tmp9.check()

        val tmp10 = ViewHelper()
        tmp10.update()
        tmp10.refresh()

        val tmp11 = StringMergeSorter()
        tmp11.update()
        tmp11.run()

        val tmp12 = ViewHelper()
        tmp12.layout()
        tmp12.refresh()
        return result
    }

    /**
     * The defaults cover the whole list. An empty list gives right = -1, so it goes straight to
     * the else branch.
     */
    private fun quickSort(arr: MutableList<Int>, left: Int = 0, right: Int = arr.size - 1) {
        // Ranges of zero or one element end the recursion here. Ranges that are already sorted
        // recurse once per element, because the pivot then stays at the high end.
        if (left < right) {
            val p = partition(arr, left, right)
            quickSort(arr, left, p - 1)
            quickSort(arr, p + 1, right)
        } else {
            val vh = ViewHelper()
            vh.layout()
            vh.commit()
            val sh = RandomArraySorter()
            sh.execute()
            sh.finish()

            val strSorter = StringMergeSorter()
            strSorter.finish()
            strSorter.run()

            val vh2 = ViewHelper()
            vh2.refresh()
            vh2.update()

        }
    }

    companion object {
        /**
         * String.toByteArray uses UTF-8, and the 36-character UUID text is all ASCII, so this
         * gives 36 non-negative ints.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Has the same body as randomUuidBytes, so each call returns a different random 36-value
         * array in the same format.
         */
        fun randomUuidBytesAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun sortCanonicalNameBytes() {
        // The fixed string is used only when the runtime class has no canonical name.
        val name = this::class.java.canonicalName ?: "REGIS_CICADA_TUNA_PUSHBUTTON"
        val ints = name.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts ints in place over its full range, using quickSort's default bounds.
        quickSort(ints)

        val vh = ViewHelper()
        vh.commit()
        vh.update()

        val sd = SortDemo2()
        sd.finish()
        sd.start()

        val vh2 = ViewHelper()
        vh2.update()
        vh2.layout()

        val strSorter = StringMergeSorter()
        strSorter.run()
        strSorter.finish()
    }

    fun runFirstPass() = quickSortItems(uuidCodes())

    fun runFourthPass() = bubbleSortItems(uuidCodes())

    /**
     * Turns each of the 36 characters of a new UUID string into its own one-character string
     * before merging.
     */
    fun runMergeSorts() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    /**
     * Delegates to runFirstPass, so each call works on a new uuidCodes() result.
     */
    fun runSecondPass() = runFirstPass()

    fun runSequentialSorts() = shellSortItems(uuidCodes())

    /**
     * Delegates to runMergeSorts, which builds a new random UUID on each call.
     */
    fun runThirdPass() = runMergeSorts()
}
