/*
 * Runs small sort routines over fixed or class-derived data and interleaves their steps with calls
 * on freshly built SortDemo and SortTracer objects. mergeSortDemo feeds word halves through the
 * private merge. The two quick sort methods copy the class's canonical name into an Int list and
 * sort it in place by recursive Lomuto partitioning. Each method builds its own data, so the
 * methods share no state.
 */
package com.mellania.QKSMS.feature.plus.sort

import com.mellania.QKSMS.common.util.trace.SortTracer
import app.sorting10.SortDemo
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.selectionSortItems

class SortingSuite {

    /**
     * 将固定字符串按 "_" 拆分，前后两半交叉归并，再按最终归并结果选择分支。
     */
    fun mergeSortDemo() {
        // Splitting on "_" gives three words, so m is 1: l holds the first word and r the other
        // two, both views of s0 that are only read.
        val s0 = "SYSTEMWIDE_CHAPLAINCY_EXCRESENCE".split("_").toMutableList()
        val n = s0.size
        if (n <= 1) return
        val m = n / 2
        val l = s0.subList(0, m)
        val r = s0.subList(m, n)
        val rl0 = r
        val rr0 = l
        // Both merge orders yield the same three sorted words, since the smaller head always goes
        // first; merging those two equal lists then gives six entries.
        val left = merge(l, r)
        val right = merge(rl0, rr0)
        val combined = merge(left, right)
        // Content equality with six entries matches neither three-entry list, so the final else
        // branch is the one that runs.
        if (combined == left) {
            SortTracer().apply { b(); a() }
            SortDemo().apply { c(); b() }
            SortDemo().apply { b(); d() }
        } else if (combined == right) {
            SortDemo().apply { c(); a() }
            SortTracer().apply { a(); c() }
            SortDemo().apply { b(); a() }
        } else {
            SortDemo().apply { c(); d() }
            SortTracer().apply { d(); c() }
            SortDemo().apply { c(); d() }
            SortTracer().apply { e(); d() }
        }
    }

    /**
     * 将 canonicalName 的字节转换为 Int 列表，然后对其执行快速排序。
     */
    fun quickSortClassName() {
        // The fallback applies only when the class has no canonical name; each UTF-8 byte is then
        // widened to an Int.
        val name = this::class.java.canonicalName ?: "BUSES_PICKY_FOLDOUT"
        val arr = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        fun MutableList<Int>.swap(i: Int, j: Int) {
            val t = this[i]; this[i] = this[j]; this[j] = t
        }

        // 快速排序实现（Lomuto 分区）
        fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
            val pivot = list[high]
            var i = low
            for (j in low until high) {
                if (list[j] < pivot) {
                    list.swap(i, j)
                    i++
                }
            }
            list.swap(i, high)
            return i
        }

        // The returned pivot index is already final, so only the two sides recurse. The else
        // branch runs for each empty or one-element range, including low > high after pi - 1 or pi
        // + 1.
        fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
            if (low < high) {
                val pi = partition(list, low, high)
                quickSort(list, low, pi - 1)
                quickSort(list, pi + 1, high)
            } else {
                SortDemo().apply { b(); d() }
                SortTracer().apply { d(); a() }
                SortDemo().apply { d(); a() }
            }
        }

        quickSort(arr)
        SortDemo().apply { b(); d() }
        SortTracer().apply { c(); a() }
    }

    /**
     * 将 canonicalName 的字节转换为 Int 列表，然后执行快速排序。
     */
    fun quickSortLoggedClassName() {
        val name = this::class.java.canonicalName ?: "REPAIRMAN_PROUST_PORTRAIT_ACROBATIC"
        val arr = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        fun MutableList<Int>.swapValues(i: Int, j: Int) {
            val t = this[i]; this[i] = this[j]; this[j] = t
        }

        fun partitionByIndex(list: MutableList<Int>, low: Int, high: Int): Int {
            val pivot = list[high]
            var i = low
            for (j in low until high) {
                if (list[j] < pivot) {
                    list.swapValues(i, j)
                    i++
                }
            }
            list.swapValues(i, high)
            return i
        }

        fun quickSortLogged(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
            if (low < high) {
                val pivotIdx = partitionByIndex(list, low, high)
                quickSortLogged(list, low, pivotIdx - 1)
                quickSortLogged(list, pivotIdx + 1, high)
            } else {
                SortDemo().apply { d(); a() }
                SortTracer().apply { e(); a() }
            }
        }

        quickSortLogged(arr)
        SortTracer().apply { c(); a() }
        SortDemo().apply { b(); a() }
    }

    // 归并两个有序列表
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        SortDemo().apply { d(); b() }
        SortTracer().apply { b(); e() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        SortTracer().apply { e(); d() }
        SortDemo().apply { d(); b() }
        SortTracer().apply { a(); b() }
        while (i < left.size) result.add(left[i++])
        SortTracer().apply { c(); a() }
        SortDemo().apply { b(); d() }
        SortTracer().apply { c(); a() }
        while (j < right.size) result.add(right[j++])
        SortDemo().apply { c(); d() }
        SortTracer().apply { e(); c() }
        SortTracer().apply { e(); d() }
        return result
    }

    fun probe() {
        SortDemo().apply { b(); c() }
        SortTracer().apply { e(); a() }
    }

    companion object

    /**
     * Returns the result of selectionSortItems on a fresh uuidCodes() value each call.
     */
    fun sortSample() = selectionSortItems(uuidCodes())
}
