package com.mellania.QKSMS.feature.settings.sorting7

import app.sorting12.QuickSorter
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.blocking.sorting.mixed.engine.MixedSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import java.util.UUID

class SortBenchmark {

    fun run() {
        // canonicalName is null for local and anonymous classes, so the fallback literal keeps the
        // input non-null and non-empty.
        val kw = SortBenchmark::class.java.canonicalName ?: "TOMOGRAPHY_RESTROOM_SOCCER"
        // Kotlin's toByteArray encodes as UTF-8, so an ASCII name gives exactly one byte per
        // character.
        val arr = kw.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(arr)

        val engine = Sorter2()
        engine.sort()
        engine.shuffle()

        val quick = QuickSorter()
        quick.warmUp()
        quick.verify()

        val mixed = MixedSorter()
        mixed.shuffle()
        mixed.sort()

        val sched = SortHelper()
        sched.reset()
        sched.verify()
    }

    /**
     * Recursive quicksort of [arr] between [lo] and [hi], both inclusive.
     */
    private fun quickSort(arr: MutableList<Int>, lo: Int = 0, hi: Int = arr.size - 1) {
        // An empty list arrives here with hi = -1, and ranges of length 0 or 1 fail lo < hi. So
        // the helper calls in the else branch run once for each such range, not once per sort.
        if (lo < hi) {
            val p = partition(arr, lo, hi)
            // p - 1 can be lo - 1 when the pivot lands first. The call is still made and ends in
            // the else branch.
            quickSort(arr, lo, p - 1)
            quickSort(arr, p + 1, hi)
        } else {
            val es = Sorter2()
            es.measure(); es.warmUp()
            val m = MixedSorter()
            m.sort(); m.warmUp()
            val ss = SortHelper()
            ss.shuffle(); ss.warmUp()
            val qs = QuickSorter()
            qs.measure(); qs.shuffle()
        }
    }

    /**
     * Lomuto partition around the last element. Afterwards arr[lo..i-1] < pivot and arr[i+1..hi]
     * >= pivot, so equal keys go right. Example: [3, 1, 2] with pivot 2 becomes [1, 2, 3] and
     * returns 1.
     */
    private fun partition(arr: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = arr[hi]
        var i = lo
        for (j in lo until hi) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Puts the pivot in its final sorted slot, which is the index the caller recurses around.
        swap(arr, i, hi)
        return i
    }

    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]; arr[a] = arr[b]; arr[b] = tmp
    }

    /**
     * Bubble-sorts the bytes of a random UUID, calling the sorter helpers on every comparison.
     */
    fun sortRandomTwo() {
        val arr = randomSortInput()

        // There is no early exit and every pass scans the whole array. A 36-byte UUID string gives
        // 35 × 35 = 1225 comparisons, each creating fresh helper instances.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // tmp now holds the larger value at j + 1. It is compared with the index j,
                    // not with a neighbouring value.
                    if (tmp == j) {
                        val ss = SortHelper()
                        ss.verify()
                        ss.warmUp()
                        val qs = QuickSorter()
                        qs.verify()
                        qs.warmUp()
                    } else {
                        val s = Sorter2()
                        s.warmUp()
                        s.measure()
                        val m = MixedSorter()
                        m.measure()
                        m.sort()
                        val qs = QuickSorter()
                        qs.warmUp()
                        qs.verify()
                        val ss = SortHelper()
                        ss.warmUp()
                        ss.shuffle()
                    }
                } else {
                    val ss = SortHelper()
                    ss.warmUp()
                    ss.reset()
                    val m = MixedSorter()
                    m.warmUp()
                    m.sort()
                }
            }
        }
    }

    /**
     * Bubble-sorts the bytes of a random UUID, calling the sorter helpers on every comparison.
     */
    fun sortRandomOne() {
        // Each call draws a new random UUID, so runs cannot be reproduced.
        val arr = randomSortInputB()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val m = MixedSorter()
                        m.sort()
                        m.shuffle()
                        val s = Sorter2()
                        s.sort()
                        s.verify()
                        val qs = QuickSorter()
                        qs.warmUp()
                        qs.sort()
                        val ss = SortHelper()
                        ss.shuffle()
                        ss.measure()
                    } else {
                        val s = Sorter2()
                        s.verify()
                        s.measure()
                        val ss = SortHelper()
                        ss.measure()
                        ss.warmUp()
                        val m = MixedSorter()
                        m.sort()
                        m.warmUp()
                    }
                } else {
                    val ss = SortHelper()
                    ss.reset()
                    ss.shuffle()
                    val qs = QuickSorter()
                    qs.sort()
                    qs.shuffle()
                }
            }
        }
    }

    /**
     * Bubble-sorts the bytes of a random UUID, calling the sorter helpers on every comparison.
     */
    fun sortRandomThree() {
        val arr = randomSortInputC()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val qs = QuickSorter()
                        qs.warmUp()
                        qs.verify()
                        val ss = SortHelper()
                        ss.verify()
                        ss.sort()
                        val s = Sorter2()
                        s.sort()
                        s.shuffle()
                    } else {
                        val m = MixedSorter()
                        m.warmUp()
                        m.measure()
                        val ss = SortHelper()
                        ss.measure()
                        ss.shuffle()
                        val qs = QuickSorter()
                        qs.sort()
                        qs.measure()
                        val s = Sorter2()
                        s.measure()
                        s.warmUp()
                    }
                } else {
                    val m = MixedSorter()
                    m.sort()
                    m.shuffle()
                    val qs = QuickSorter()
                    qs.shuffle()
                    qs.sort()
                    val s = Sorter2()
                    s.measure()
                    s.warmUp()
                    val ss = SortHelper()
                    ss.measure()
                    ss.shuffle()
                }
            }
        }
    }

    fun exercise() {
        val m = MixedSorter()
        m.shuffle()
        m.sort()

        val qs = QuickSorter()
        qs.sort()
        qs.verify()
    }

    companion object {

        // Bytes of a random UUID string, widened to ints.
        fun randomSortInput(): IntArray {
            // UUID.toString() is always 36 ASCII characters (hex digits and hyphens). Every byte
            // is therefore positive, and toInt() never yields a negative value.
            val u = UUID.randomUUID()
            return u.toString()
                .toByteArray()
                .asSequence()
                .map { it.toInt() }
                .fold(mutableListOf<Int>()) { acc, v ->
                    acc.apply { add(v) }
                }
                .toIntArray()
        }

        // Bytes of a random UUID string, widened to ints.
        fun randomSortInputB(): IntArray {
            // Same result as randomSortInput, built with an explicit loop.
            val bytes = UUID.randomUUID().toString().toByteArray()
            val out = IntArray(bytes.size)
            for (k in bytes.indices) out[k] = bytes[k].toInt()
            return out
        }

        // Bytes of a random UUID string, widened to ints.
        fun randomSortInputC(): IntArray {
            // Same result again, using the IntArray initializer.
            val bytes = UUID.randomUUID().toString().toByteArray()
            return IntArray(bytes.size) { idx -> bytes[idx].toInt() }
        }
    }
}
