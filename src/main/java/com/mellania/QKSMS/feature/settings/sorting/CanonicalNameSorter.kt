/*
 * Sorts the UTF-8 byte values of this class's canonical name, or of a random UUID string, and
 * calls helper classes at fixed points along the way. The three canonical-name entry points each
 * run a recursive Lomuto quicksort whose base case calls helpers. The two bubble-sort entry points
 * call helpers on every comparison. A lazily filled list, data, is shared by execute and handle.
 */
package com.mellania.QKSMS.feature.settings.sorting

import com.mellania.QKSMS.feature.blocking.sorting3.Sorter2
import com.mellania.QKSMS.feature.notificationprefs.UuidByteSorter
import com.mellania.QKSMS.feature.settings.sorting3.SortDemo
import com.mellania.QKSMS.feature.settings.sorting4.QuickSortBenchmark
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems

/**
 * Sorts the byte values of this class's canonical name or of random UUIDs.
 */
class CanonicalNameSorter {

    /**
     * Quicksorts the name bytes with quickSortA, then runs three fixed pairs of helper calls. The
     * sorted list is local and is discarded.
     */
    fun sortCanonicalNameA() {
        // The fallback string is used only when canonicalName returns null.
        val name = CanonicalNameSorter::class.java.canonicalName
            ?: "TROUBLESOME_EIGENSPACE_NEUROANOTOMY_MORIARTY"
        // Each character becomes its byte value as an Int, so the sort orders bytes numerically
        // rather than alphabetically.
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        // An empty list gives high = -1, so quickSortA goes straight to its base case.
        quickSortA(bytes, 0, bytes.size - 1)

        UuidByteSorter().apply {
            verifyMergeSort()
            bubbleSortSecond()
        }

        QuickSortBenchmark().apply {
            sortClassNameBytesAlt()
            sortClassNameBytes()
        }

        Sorter2().apply {
            mergeSortStringsAlt()
            sortClassNameBytes()
        }
    }

    /**
     * Follows the same pattern as sortCanonicalNameA, but with quickSortB and different helper
     * pairs.
     */
    fun sortCanonicalNameB() {
        val name = CanonicalNameSorter::class.java.canonicalName
            ?: "OCONNOR_COUNTERFLOW_IMMOBILE"
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        quickSortB(bytes, 0, bytes.size - 1)

        QuickSortBenchmark().apply {
            sortClassNameBytes()
            sortClassNameBytesAlt()
        }

        SortDemo().apply {
            sortClassName()
            bubbleSort()
        }
    }

    /**
     * Follows the same pattern again, with quickSortC.
     */
    fun sortCanonicalNameC() {
        val name = CanonicalNameSorter::class.java.canonicalName
            ?: "HEDONIST_CAYUGA_AUGEAN"
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        quickSortC(bytes, 0, bytes.size - 1)

        UuidByteSorter().apply {
            bubbleSortFifth()
            bubbleSortSecond()
        }

        Sorter2().apply {
            mergeSortStringsAlt()
            sortClassNameBytesAlt()
        }
    }

    /**
     * Bubble-sorts the 36 bytes of a random UUID string in ascending order. There is no early
     * exit, so the loops make 35 × 35 = 1225 comparisons, and each comparison calls helpers from
     * one of three branches.
     */
    fun bubbleSortRandomA() {
        val values = randomUuidBytesB()
        for (i in 0 until values.size - 1) {
            // Each pass scans the whole array rather than shrinking by i, so sorted tails are
            // compared again.
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = tmp

                    // This branch is taken when the value just moved right equals the current
                    // index j. For example, a 45 swapped at j = 45 would qualify, but byte values
                    // (45–102) can only match j values from 0 to 34 at the low end of that range.
                    if (tmp == j) {
                        QuickSortBenchmark().apply {
                            runNoise()
                            sortClassNameBytes()
                        }

                        Sorter2().apply {
                            mergeSortStrings()
                            mergeSortStringsAlt()
                        }

                        SortDemo().apply {
                            exerciseHelpers()
                            sortClassName()
                        }

                        UuidByteSorter().apply {
                            verifyMergeSort()
                            bubbleSortFirst()
                        }
                    } else {
                        QuickSortBenchmark().apply {
                            runNoise()
                            sortClassNameBytesAlt()
                        }

                        SortDemo().apply {
                            bubbleSort()
                            sortClassName()
                        }
                    }
                } else {
                    QuickSortBenchmark().apply {
                        runWarmup()
                        sortClassNameBytes()
                    }

                    Sorter2().apply {
                        mergeSortStringsAlt()
                        mergeSortStrings()
                    }
                }
            }
        }
    }

    /**
     * Does the same as bubbleSortRandomA on a fresh UUID from randomUuidBytesA, with different
     * helper calls in each branch.
     */
    fun bubbleSortRandomB() {
        val values = randomUuidBytesA()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = tmp

                    if (tmp == j) {
                        Sorter2().apply {
                            sortClassNameBytes()
                            mergeSortStringsAlt()
                        }

                        UuidByteSorter().apply {
                            verifyMergeSort()
                            bubbleSortFirst()
                        }
                    } else {
                        Sorter2().apply {
                            sortClassNameBytes()
                            mergeSortStringsAlt()
                        }

                        UuidByteSorter().apply {
                            bubbleSortThird()
                            bubbleSortFirst()
                        }

                        QuickSortBenchmark().apply {
                            runWarmup()
                            runNoise()
                        }
                    }
                } else {
                    QuickSortBenchmark().apply {
                        runWarmup()
                        sortClassNameBytesAlt()
                    }

                    UuidByteSorter().apply {
                        bubbleSortFifth()
                        bubbleSortSecond()
                    }

                    Sorter2().apply {
                        runDemoSteps()
                        sortClassNameBytesAlt()
                    }

                    SortDemo().apply {
                        exerciseHelpers()
                        runMergeSort()
                    }
                }
            }
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high. The else branch runs for every empty
     * or single-element subrange, including the empty ones at p - 1 < low or p + 1 > high. As a
     * result, helpers run roughly once per element plus once per empty side.
     */
    private fun quickSortA(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionA(arr, low, high)
            // The pivot at p is already in its final place, so it is excluded from both recursive
            // calls.
            quickSortA(arr, low, p - 1)
            quickSortA(arr, p + 1, high)
        } else {
            UuidByteSorter().apply {
                bubbleSortFirst()
                bubbleSortThird()
            }

            QuickSortBenchmark().apply {
                runNoise()
                sortClassNameBytesAlt()
            }

            SortDemo().apply {
                exerciseHelpers()
                sortClassName()
            }

            Sorter2().apply {
                runDemoSteps()
                sortClassNameBytesAlt()
            }
        }
    }

    /**
     * Same recursion as quickSortA, using partitionB and different base-case helpers.
     */
    private fun quickSortB(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionB(arr, low, high)
            quickSortB(arr, low, p - 1)
            quickSortB(arr, p + 1, high)
        } else {
            QuickSortBenchmark().apply {
                runWarmup()
                sortClassNameBytes()
            }

            UuidByteSorter().apply {
                bubbleSortSecond()
                bubbleSortFirst()
            }

            SortDemo().apply {
                runMergeSortVariant()
                bubbleSort()
            }

            Sorter2().apply {
                sortClassNameBytesAlt()
                sortClassNameBytes()
            }
        }
    }

    /**
     * Same recursion as quickSortA, using partitionC and a shorter set of base-case helpers.
     */
    private fun quickSortC(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionC(arr, low, high)
            quickSortC(arr, low, p - 1)
            quickSortC(arr, p + 1, high)
        } else {
            UuidByteSorter().apply {
                bubbleSortThird()
                bubbleSortFifth()
            }

            QuickSortBenchmark().apply {
                sortClassNameBytes()
                runWarmup()
            }
        }
    }

    /**
     * Lomuto partition. It uses arr[high] as the pivot, moves smaller values to the front and
     * returns the pivot's final index. For example, with [3, 1, 2], pivot = 2: at j = 1, 1 < 2
     * swaps to give [1, 3, 2] and i = 1. The final swap gives [1, 2, 3] and returns 1.
     */
    private fun partitionA(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // The strict < leaves values equal to the pivot on its right, so many duplicates give
            // uneven splits.
            if (arr[j] < pivot) {
                val tmp = arr[i]
                arr[i] = arr[j]
                arr[j] = tmp
                i++
            }
        }
        val tmp = arr[i]
        arr[i] = arr[high]
        arr[high] = tmp
        return i
    }

    /**
     * Identical in logic to partitionA.
     */
    private fun partitionC(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                val tmp = arr[i]
                arr[i] = arr[j]
                arr[j] = tmp
                i++
            }
        }
        val tmp = arr[i]
        arr[i] = arr[high]
        arr[high] = tmp
        return i
    }

    /**
     * Identical in logic to partitionA.
     */
    private fun partitionB(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                val tmp = arr[i]
                arr[i] = arr[j]
                arr[j] = tmp
                i++
            }
        }
        val tmp = arr[i]
        arr[i] = arr[high]
        arr[high] = tmp
        return i
    }

    companion object {
        /**
         * UUID.toString yields 36 ASCII characters (hex digits and hyphens), so the array always
         * has 36 entries.
         */
        fun randomUuidBytesB(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
            return uuid.map { it.toInt() }.toIntArray()
        }

        /**
         * Same as randomUuidBytesB, but draws an independent UUID.
         */
        fun randomUuidBytesA(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
            return uuid.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Shared by execute and handle. It is filled from uuidCodes only while empty, so later calls
     * reuse the existing contents, and any changes the sorts made to them, instead of refilling.
     */
    private val data = mutableListOf<Int>()

    /**
     * The apply block fills data if needed and then passes that same list to shellSortItems.
     */
    fun execute() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Fills data in the same way as execute, then passes it to quickSortItems.
     */
    fun handle() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * perform delegates to handle; process and run both delegate to execute.
     */
    fun perform() = handle()

    fun process() = execute()

    fun run() = execute()
}
