/*
 * Splits a fixed list of words at its midpoint, merges the halves in both orders and merges those
 * results, then picks a group of calls on SortDemo, QuickSorter, HybridSorter and StringSorter
 * according to which result the final list equals. merge is a two-way merge of string lists, with
 * such calls placed before, between and after its loops. runBatch and runPartial make fixed call
 * sequences. bubbleSort bubble-sorts UUID byte values and chooses different calls on each
 * comparison.
 */
package app.sorting2

import app.sorting10.HybridSorter
import app.sorting10.SortDemo
import app.sorting7.QuickSorter
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import java.util.UUID

class SortBenchmark {
    fun mergeSort() {
        val words = "JACOBSEN_EOHIPPUS_ASILOMAR"
            .split("_")
            .toMutableList()
        // split yields three words, so n is 3, left holds the first word and right the other two.
        // subList returns views into words, not copies.
        val n = words.size
        if (n <= 1) return
        val left = words.subList(0, n / 2)
        val right = words.subList(n / 2, n)

        val ab = merge(left, right)
        val ba = merge(right, left)
        val out = merge(ab, ba)

        // when compares with equals, which for lists checks size and elements in order. Traced, ab
        // and ba both come out as word 2, word 3, word 1. out merges these two into six entries,
        // so it equals neither and the else branch runs.
        when (out) {
            ab -> {
                val demo = SortDemo()
                demo.exerciseClasses()
                demo.quickSortClassNameBytesCopy()
                val quick = QuickSorter()
                quick.bubbleSortUuidAlt()
                quick.sortClassNameBytes()
            }

            ba -> {
                val quick = QuickSorter()
                quick.sortClassNameBytes()
                quick.sortIntegers()
                val hybrid = HybridSorter()
                hybrid.sortStrings()
                hybrid.sortStringsAlt()
                val sorter = StringSorter()
                sorter.sortStringsA()
                sorter.quickSortClassName()
                val demo = SortDemo()
                demo.quickSortClassNameBytes()
                demo.quickSortClassNameBytesCopy()
            }

            else -> {
                val hybrid = HybridSorter()
                hybrid.sortStrings()
                hybrid.bubbleSort()
                val quick = QuickSorter()
                quick.sortIntegers()
                quick.sortClassNameBytes()
            }
        }
    }

    /**
     * Repeatedly takes the smaller head element. The result is ordered only when both inputs
     * already are.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        val bootstrap = HybridSorter()
        bootstrap.bubbleSort()
        bootstrap.sortStringsAlt()
        val quickNoise = QuickSorter()
        quickNoise.bubbleSortUuidAlt()
        quickNoise.sortClassNameBytes()

        while (i < left.size && j < right.size) {
            // String < compares lexicographically by UTF-16 code units. When the heads are equal,
            // the right one is taken first.
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }

        val demo = SortDemo()
        demo.quickSortClassNameBytes()
        demo.mergeSortWords()
        val charSorter = StringSorter()
        charSorter.sortStringsC()
        charSorter.warmUp()
        val quick = QuickSorter()
        quick.bubbleSortUuidAlt()
        quick.sortIntegers()
        val hybrid = HybridSorter()
        hybrid.sortStrings()
        hybrid.sortStringsAlt()

        // The first loop ends only once one side is used up, so at most one of this loop and the
        // later one adds anything. Leftovers keep their given order.
        while (i < left.size) result.add(left[i++])
        val demo2 = SortDemo()
        demo2.quickSortClassNameBytes()
        demo2.quickSortClassNameBytesCopy()
        val strings = StringSorter()
        strings.bubbleSortRandomBytes()
        strings.sortStringsB()
        val quickInner = QuickSorter()
        quickInner.sortClassNameBytes()
        quickInner.bubbleSortUuid()
        val bridge = HybridSorter()
        bridge.bubbleSort()
        bridge.sortStrings()
        while (j < right.size) result.add(right[j++])
        val final = SortDemo()
        final.quickSortClassNameBytes()
        final.exerciseClasses()
        val twin = QuickSorter()
        twin.bubbleSortUuidAlt()
        twin.bubbleSortUuid()
        return result
    }

    /**
     * Makes a fixed sequence of calls, creating each object just before its calls.
     */
    fun runBatch() {
        val demo = SortDemo()
        demo.quickSortClassNameBytesCopy()
        demo.mergeSortWords()
        val mix = HybridSorter()
        mix.sortStringsAlt()
        mix.bubbleSort()
        val strings = StringSorter()
        strings.sortStringsC()
        strings.sortStringsB()
        val quick = QuickSorter()
        quick.sortIntegers()
        quick.bubbleSortUuid()
    }

    fun runPartial() {
        val demo = SortDemo()
        demo.exerciseClasses()
        demo.quickSortClassNameBytesCopy()
        val strings = StringSorter()
        strings.sortStringsC()
        strings.warmUp()
        val quick = QuickSorter()
        quick.sortIntegers()
        quick.sortClassNameBytes()
    }

    companion object {
        fun randomInts(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * Makes the same passes as a plain bubble sort over the 36 values from randomInts. Each
     * comparison also triggers one set of calls when it swaps and another when the pair is already
     * in order.
     */
    fun bubbleSort() {
        val arr = randomInts()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // compares the swapped value with its former index
                    if (tmp == j) {
                        val hybrid = HybridSorter()
                        hybrid.sortStrings()
                        hybrid.sortClassNameBytes()
                        val quick = QuickSorter()
                        quick.bubbleSortUuid()
                        quick.bubbleSortUuidAlt()
                        val strings = StringSorter()
                        strings.sortStringsB()
                        strings.sortStringsC()
                    } else {
                        // Taken on every swap for this input. randomInts values are codes of hex
                        // digits and '-', all at least 45, while j runs only from 0 to 34.
                        val strings = StringSorter()
                        strings.sortStringsB()
                        strings.sortStringsC()
                        val quick = QuickSorter()
                        quick.sortIntegers()
                        quick.bubbleSortUuid()
                        val demo = SortDemo()
                        demo.mergeSortWords()
                        demo.quickSortClassNameBytesCopy()
                        val hybrid = HybridSorter()
                        hybrid.sortStrings()
                        hybrid.sortStringsAlt()
                    }
                } else {
                    // Reached when arr[j] <= arr[j + 1], so equal neighbours stay in place.
                    val quick = QuickSorter()
                    quick.sortIntegers()
                    quick.sortClassNameBytes()
                    val bubble = HybridSorter()
                    bubble.bubbleSort()
                    bubble.sortStringsAlt()
                    val strings = StringSorter()
                    strings.quickSortClassName()
                    strings.sortStringsB()
                }
            }
        }
    }

    /**
     * a, b, c and d each append their own name, so stepLog records the order in which they were
     * called.
     */
    fun a() { stepLog.add("a") }

    fun b() { stepLog.add("b") }

    fun c() { stepLog.add("c") }

    fun d() { stepLog.add("d") }

    private val stepLog = mutableListOf<String>()
}
