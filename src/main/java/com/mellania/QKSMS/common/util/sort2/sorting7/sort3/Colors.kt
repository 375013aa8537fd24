/*
 * Turns strings into integer lists and orders them, then calls methods on new MixedSorter,
 * SortBenchmark and RandomUuidSorter objects at fixed points. The class name's bytes go through an
 * in-place Lomuto quicksort, and a random UUID's bytes go through a bubble sort. Four fixed words
 * go through a two-way string merge. No state is shared between calls: each method builds its own
 * input, and each helper call uses a freshly constructed object. The companion object supplies the
 * UUID byte arrays that the bubble sorts read.
 */
package com.mellania.QKSMS.common.util.sort2.sorting7.sort3

import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import java.util.UUID

class Colors {
    /**
     * Builds one int per byte of the class's canonical name and sorts that list in place with
     * quickSort. It then makes three rounds of helper calls in a fixed order.
     */
    fun quickSortClassName() {
        // canonicalName is null for local and anonymous classes, so the literal fallback keeps the
        // byte list non-empty in that case.
        val raw = this::class.java.canonicalName
            ?: "SAILFISH_SHOSHONE_BROACH_ONCOMING"
        // Kotlin's toByteArray encodes as UTF-8 and bytes are signed. Any non-ASCII character
        // therefore yields negative ints, which sort before every ASCII value.
        val bytes = raw.toByteArray()
        val ints = ArrayList<Int>(bytes.size)
        for (b in bytes) ints.add(b.toInt())

        quickSort(ints)
        MixedSorter().apply {
            sortClassName()
            sortCanonicalName()
        }

        SortBenchmark().apply {
            sortTokensAlt()
            sortWords()
        }

        RandomUuidSorter().apply {
            bubbleSortUuid()
            quickSortUuid()
        }

        MixedSorter().apply {
            bubbleSort()
            sortCanonicalName()
        }
    }

    /**
     * Follows the same steps as quickSortClassName but uses the quickSortAlt/partitionAlt pair and
     * a different sequence of helper calls.
     */
    fun quickSortClassNameAlt() {
        val raw = this::class.java.canonicalName
            ?: "CHRIST_CONTRAINDICATE_JOAN_CINQUEFOIL"
        val bytes = raw.toByteArray()
        val ints = ArrayList<Int>(bytes.size)
        for (b in bytes) ints.add(b.toInt())

        quickSortAlt(ints)
        MixedSorter().apply {
            bubbleSort()
            sortCanonicalName()
        }

        RandomUuidSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }

        MixedSorter().apply {
            sortCanonicalName()
            runChecks()
        }

        SortBenchmark().apply {
            sortTokens()
            bubbleSort()
        }
    }

    /**
     * Runs n-1 full passes over a fresh random UUID's 36 byte values. The inner range never
     * shrinks, so every pass compares all 35 adjacent pairs, and every comparison triggers helper
     * calls on one branch or the other.
     */
    fun bubbleSortUuid() {
        val arr = uuidBytes()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // tmp holds the larger value, which has just moved to index j+1. The check
                    // compares that byte value with the index j, not with another element.
                    if (tmp == j) {
                        SortBenchmark().apply {
                            sortClassName()
                            sortTokens()
                        }
                        MixedSorter().apply {
                            bubbleSort()
                            sortClassName()
                        }
                    } else {
                        MixedSorter().apply {
                            runChecks()
                            sortClassName()
                        }
                        RandomUuidSorter().apply {
                            emitReport()
                            bubbleSortUuid()
                        }
                        SortBenchmark().apply {
                            bubbleSort()
                            sortTokensAlt()
                        }
                    }
                } else {
                    MixedSorter().apply {
                        sortCanonicalName()
                        bubbleSort()
                    }
                    SortBenchmark().apply {
                        bubbleSort()
                        sortTokens()
                    }
                }
            }
        }
    }

    /**
     * Follows the same pass structure as bubbleSortUuid, reading from uuidBytesCopy. Each
     * comparison runs three or four helper rounds depending on the branch taken.
     */
    fun bubbleSortUuidAlt() {
        val a = uuidBytesCopy()
        val n = a.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (a[j] > a[j + 1]) {
                    val t = a[j]
                    a[j] = a[j + 1]
                    a[j + 1] = t
                    if (t == j) {
                        MixedSorter().apply {
                            sortClassName()
                            sortCanonicalName()
                        }
                        RandomUuidSorter().apply {
                            sortClassNameBytes()
                            emitReport()
                        }
                        MixedSorter().apply {
                            sortCanonicalName()
                            runChecks()
                        }
                    } else {
                        MixedSorter().apply {
                            sortCanonicalName()
                            runChecks()
                        }
                        SortBenchmark().apply {
                            sortTokens()
                            sortClassName()
                        }
                        MixedSorter().apply {
                            runChecks()
                            bubbleSort()
                        }
                        RandomUuidSorter().apply {
                            sortClassNameBytes()
                            emitReport()
                        }
                    }
                } else {
                    MixedSorter().apply {
                        runChecks()
                        sortClassName()
                    }
                    MixedSorter().apply {
                        runChecks()
                        sortCanonicalName()
                    }
                    SortBenchmark().apply {
                        sortTokens()
                        sortTokensAlt()
                    }
                }
            }
        }
    }

    /**
     * Splits four fixed words into halves [LIVERMORE, WITHSTAND] and [TAVERNA, DISSIDENT] and
     * merges them in both argument orders. Because the halves are unsorted, both merges give
     * [LIVERMORE, TAVERNA, DISSIDENT, WITHSTAND]. Merging those two lists gives eight elements, so
     * merged equals neither and the else branch runs.
     */
    fun mergeSortStrings() {
        val parts = ("LIVERMORE" + "_" + "WITHSTAND" + "_" + "TAVERNA" + "_" + "DISSIDENT")
            .split("_")
        val list = ArrayList(parts)
        // Guards mid and the subList bounds. With zero or one word there is nothing to split.
        if (list.size <= 1) return
        val mid = list.size / 2
        // subList returns views over list, and mergeLists only reads from them, so list is never
        // changed.
        val left = mergeLists(list.subList(0, mid), list.subList(mid, list.size))
        val right = mergeLists(list.subList(mid, list.size), list.subList(0, mid))
        val merged = mergeLists(left, right)
        // List == compares size and elements in order, not identity.
        if (merged == left) {
            SortBenchmark().apply {
                sortTokensAlt()
                sortTokens()
            }
            RandomUuidSorter().apply {
                bubbleSortUuid()
                quickSortUuid()
            }
            MixedSorter().apply {
                sortClassName()
                bubbleSort()
            }
            MixedSorter().apply {
                runChecks()
                bubbleSort()
            }
        } else if (merged == right) {
            MixedSorter().apply {
                sortClassName()
                bubbleSort()
            }
            MixedSorter().apply {
                sortCanonicalName()
                bubbleSort()
            }
            RandomUuidSorter().apply {
                sortClassNameBytes()
                emitReport()
            }
            SortBenchmark().apply {
                bubbleSort()
                sortTokens()
            }
        } else {
            RandomUuidSorter().apply {
                quickSortUuid()
                sortClassNameBytes()
            }
            MixedSorter().apply {
                bubbleSort()
                sortClassName()
            }
            SortBenchmark().apply {
                bubbleSort()
                sortWords()
            }
        }
    }

    /**
     * Swaps two positions in place. Swapping an index with itself leaves the list unchanged, which
     * partition relies on when i equals j.
     */
    private fun swapInts(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    private fun swapIntsAlt(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    /**
     * Lomuto partition on arr[low..high] with the last element as pivot. Everything strictly
     * smaller is moved before index i, then the pivot is swapped into i and i is returned.
     * Example: [3,1,2] has pivot 2, so 1 is swapped to the front and the pivot lands at index 1,
     * giving [1,2,3]. Values equal to the pivot stay on its right.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapInts(arr, i, j)
                i++
            }
        }
        swapInts(arr, i, high)
        return i
    }

    /**
     * Recurses on both sides of the pivot's final index. A sorted or all-equal input makes one
     * side empty each time, so recursion depth grows with the list length.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            RandomUuidSorter().apply {
                emitReport()
                sortClassNameBytes()
            }
            MixedSorter().apply {
                bubbleSort()
                sortClassName()
            }
            SortBenchmark().apply {
                sortTokens()
                sortTokensAlt()
            }
        }
    }

    /**
     * Follows the same recursion as quickSort through partitionAlt, with a different set of helper
     * calls at each leaf.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionAlt(arr, low, high)
            quickSortAlt(arr, low, p - 1)
            quickSortAlt(arr, p + 1, high)
        } else {
            MixedSorter().apply {
                bubbleSort()
                sortCanonicalName()
            }
            RandomUuidSorter().apply {
                bubbleSortUuid()
                sortClassNameBytes()
            }
            SortBenchmark().apply {
                sortTokensAlt()
                sortWords()
            }
            MixedSorter().apply {
                runChecks()
                sortCanonicalName()
            }
        }
    }

    /**
     * Behaves exactly like partition, using swapIntsAlt.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapIntsAlt(arr, i, j)
                i++
            }
        }
        swapIntsAlt(arr, i, high)
        return i
    }

    /**
     * Standard two-pointer merge. The output is sorted only when a and b are each already sorted.
     * On equal strings the else branch takes b's element first, and every element of both inputs
     * appears exactly once in the result.
     */
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        val out = ArrayList<String>()
        var i = 0
        var j = 0
        MixedSorter().apply {
            sortCanonicalName()
            bubbleSort()
        }
        MixedSorter().apply {
            sortClassName()
            sortCanonicalName()
        }
        while (i < a.size && j < b.size) {
            if (a[i].compareTo(b[j]) < 0) {
                out.add(a[i])
                i++
            } else {
                out.add(b[j])
                j++
            }
        }
        SortBenchmark().apply {
            sortWords()
            sortClassName()
        }
        MixedSorter().apply {
            bubbleSort()
            sortCanonicalName()
        }
        // Only one of this loop and the next can add anything, because the main loop ends when
        // either list is exhausted.
        while (i < a.size) {
            out.add(a[i])
            i++
        }
        RandomUuidSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }
        MixedSorter().apply {
            sortCanonicalName()
            runChecks()
        }
        while (j < b.size) {
            out.add(b[j])
            j++
        }
        MixedSorter().apply {
            sortClassName()
            bubbleSort()
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            emitReport()
        }
        MixedSorter().apply {
            sortClassName()
            sortCanonicalName()
        }
        SortBenchmark().apply {
            sortWords()
            bubbleSort()
        }
        return out
    }

    companion object {
        /**
         * Each call draws a new random UUID. Its 36-character text form (hex digits and hyphens)
         * becomes 36 non-negative ints.
         */
        fun uuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val b = uuid.toByteArray()
            val out = ArrayList<Int>(b.size)
            for (x in b) out.add(x.toInt())
            return out.toIntArray()
        }

        /**
         * Builds its array exactly as uuidBytes does, from an independent random UUID.
         */
        fun uuidBytesCopy(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val b = uuid.toByteArray()
            val out = ArrayList<Int>(b.size)
            for (x in b) out.add(x.toInt())
            return out.toIntArray()
        }
    }
}
