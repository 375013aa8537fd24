/*
 * Turns this class's canonical name into a list of byte values and sorts it in place with one of
 * three last-element-pivot quicksorts. It also merges halves of fixed underscore-separated word
 * lists with a two-pointer merge and branches on how the result compares with its inputs, and it
 * bubble-sorts the bytes of a random UUID string. Around these steps it creates fresh helper
 * instances and calls their methods in pairs, keeping no reference to any of them. The class's own
 * state is a step log written by prepare, measure and finish and cleared by reset, plus a data
 * list that execute replaces and check reads.
 */
package com.mellania.QKSMS.common.util.sorting5

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import app.sorting10.SortDemo
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

class SortStepB {
    /**
     * canonicalName is null for anonymous or local classes, and the elvis then supplies the
     * fallback string. Kotlin's toByteArray encodes as UTF-8, and each Byte widens to a signed
     * Int, so any non-ASCII byte becomes negative. An empty name gives high = -1, which goes
     * straight to the base case.
     */
    fun sortClassNameBytesPivot() {
        val name = this::class.java.canonicalName ?: "OFFPRINT_BRONCHIOLAR_TELETYPE"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts the whole list in place through partitionExchange. Each base case also runs that
        // method's helper calls, so they repeat once per leaf of the recursion.
        quickSortIndexed(bytes, 0, bytes.size - 1)

        SortAlgorithms().apply {
            bubbleSortSeed()
            sortCanonicalNameQuickAlt()
        }

        SortAlgorithms().apply {
            sortCanonicalNameQuick()
            sortCanonicalNameQuickAlt()
        }

        SortDemo().apply {
            quickSortClassNameBytesCopy()
            quickSortClassNameBytes()
        }
    }

    /**
     * Same conversion as sortClassNameBytesPivot, but the list is sorted by quickSort, which
     * partitions with partitionSwap.
     */
    fun sortClassNameBytesQuick() {
        val name = this::class.java.canonicalName ?: "KABUKI_CERTIORARI_ELEMENT_LIZARD"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes, 0, bytes.size - 1)

        SortAlgorithms().apply {
            sortCanonicalNameMerge()
            sortCanonicalNameQuick()
        }

        StepRecorder().apply {
            recordStart()
            recordSwap()
        }

        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }

        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortClassNameBytesPivot()
        }
    }

    fun sortFirstWords() {
        // split yields four words, so the size guard passes and mid = 2. left traces to [CARDIOD,
        // HUSBANDRY, AVENGE, MIRA], and right gives the same list because the merge draws from
        // whichever side holds the smaller head.
        val words = "CARDIOD_MIRA_HUSBANDRY_AVENGE".split("_")
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = mergeStrings(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeStrings(words.subList(mid, words.size), words.subList(0, mid))
        // Merging two 4-element lists yields 8 elements. Ties go to the right list, so the equal
        // pairs interleave as CARDIOD, CARDIOD, HUSBANDRY, HUSBANDRY and so on.
        val merged = mergeStrings(left, right)

        // == on lists compares size and then each element in order, not identity.
        when {
            merged == left -> {
                QuickSorter2().apply {
                    sortClassNameBytesPivot()
                    sortStringsMergeAlt()
                }

                SortDemo().apply {
                    exerciseClasses()
                    quickSortClassNameBytesCopy()
                }
            }

            merged == right -> {
                QuickSorter2().apply {
                    sortClassNameBytesPivot()
                    sortStringsMerge()
                }

                StepRecorder().apply {
                    recordStart()
                    recordFinish()
                }

                SortAlgorithms().apply {
                    mergeSortSeedStrings()
                    sortCanonicalNameMerge()
                }
            }

            else -> {
                StepRecorder().apply {
                    recordSwap()
                    recordStart()
                }

                QuickSorter2().apply {
                    sortClassNameBytes()
                    sortStringsMergeAlt()
                }

                SortAlgorithms().apply {
                    sortCanonicalNameQuickAlt()
                    mergeSortSeedStringsAlt()
                }

                SortDemo().apply {
                    exerciseClasses()
                    mergeSortWords()
                }
            }
        }
    }

    /**
     * Same byte-list setup, sorted with quickSortRange and its partitionRange step.
     */
    fun sortClassNameBytesRange() {
        val name = this::class.java.canonicalName ?: "AUTOMORPHIC_EASTERN_MONOMER"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(bytes, 0, bytes.size - 1)

        StepRecorder().apply {
            recordStart()
            recordMerge()
        }

        SortAlgorithms().apply {
            sortCanonicalNameQuickAlt()
            mergeSortSeedStrings()
        }
    }

    fun sortSecondWords() {
        // Same split-and-merge shape as sortFirstWords, using mergeStringsAlt. Both left and right
        // trace to [CILIATE, DAYBED, PASSIONATE, ELSEWHERE], and merged has 8 entries.
        val words = "PASSIONATE_ELSEWHERE_CILIATE_DAYBED".split("_")
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = mergeStringsAlt(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeStringsAlt(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeStringsAlt(left, right)

        when {
            merged == left -> {
                SortAlgorithms().apply {
                    bubbleSortSeed()
                    mergeSortSeedStringsAlt()
                }

                SortDemo().apply {
                    quickSortClassNameBytes()
                    exerciseClasses()
                }
            }

            merged == right -> {
                SortAlgorithms().apply {
                    mergeSortSeedStringsAlt()
                    bubbleSortSeed()
                }

                SortAlgorithms().apply {
                    mergeSortSeedStrings()
                    bubbleSortSeed()
                }
            }

            else -> {
                SortAlgorithms().apply {
                    sortCanonicalNameQuickAlt()
                    mergeSortSeedStringsAlt()
                }

                StepRecorder().apply {
                    recordStart()
                    recordFinish()
                }
            }
        }
    }

    /**
     * Two-pointer merge whose output holds left.size + right.size elements. It yields a sorted
     * list only when both inputs are already sorted; otherwise it keeps each input's relative
     * order and interleaves them by head comparison. The helper calls between the loops never
     * touch i, j or result.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            exerciseClasses()
        }

        SortAlgorithms().apply {
            bubbleSortSeed()
            sortCanonicalNameQuick()
        }

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // The strict < compares strings lexicographically by UTF-16 code units. On equal heads
            // the right element is taken first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        StepRecorder().apply {
            recordCompare()
            recordSwap()
        }

        SortAlgorithms().apply {
            sortCanonicalNameMerge()
            bubbleSortSeed()
        }

        SortDemo().apply {
            exerciseClasses()
            mergeSortWords()
        }

        SortAlgorithms().apply {
            mergeSortSeedStrings()
            mergeSortSeedStringsAlt()
        }

        // The first loop stops once either side is exhausted, so at most one of the two tail loops
        // adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        StepRecorder().apply {
            recordStart()
            recordFinish()
        }

        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytesCopy()
        }

        QuickSorter2().apply {
            sortStringsMerge()
            sortClassNameBytes()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        SortAlgorithms().apply {
            mergeSortSeedStringsAlt()
            mergeSortSeedStrings()
        }

        SortAlgorithms().apply {
            sortCanonicalNameQuick()
            bubbleSortSeed()
        }

        return result
    }

    /**
     * Same merge algorithm as mergeStrings, including ties going to the right list. Only the
     * interleaved helper calls differ.
     */
    private fun mergeStringsAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            quickSortClassNameBytes()
        }

        SortAlgorithms().apply {
            sortCanonicalNameQuickAlt()
            bubbleSortSeed()
        }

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

        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortStringsMergeAlt()
        }

        StepRecorder().apply {
            recordStart()
            recordFinish()
        }

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortStringsMerge()
        }

        SortAlgorithms().apply {
            mergeSortSeedStringsAlt()
            sortCanonicalNameQuick()
        }

        StepRecorder().apply {
            recordSwap()
            recordCompare()
        }

        SortDemo().apply {
            exerciseClasses()
            mergeSortWords()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        QuickSorter2().apply {
            sortStringsMergeAlt()
            sortClassNameBytes()
        }

        SortDemo().apply {
            exerciseClasses()
            quickSortClassNameBytesCopy()
        }

        return result
    }

    /**
     * Recursive quicksort over the inclusive range low..high. Ranges of zero or one element,
     * including the empty low > high ranges produced around a pivot at either edge, reach the else
     * branch.
     */
    private fun quickSortIndexed(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionExchange(list, low, high)
            // The pivot already sits at its final index, so it is left out of both subranges.
            quickSortIndexed(list, low, pivotIndex - 1)
            quickSortIndexed(list, pivotIndex + 1, high)
        } else {
            StepRecorder().apply {
                recordStart()
                recordMerge()
            }

            SortAlgorithms().apply {
                bubbleSortSeed()
                sortCanonicalNameQuick()
            }

            QuickSorter2().apply {
                sortStringsMergeAlt()
                sortStringsMerge()
            }

            SortAlgorithms().apply {
                mergeSortSeedStrings()
                sortCanonicalNameQuickAlt()
            }
        }
    }

    /**
     * Same recursion as quickSortIndexed, but it partitions with partitionRange and runs different
     * base-case helper calls.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionRange(list, low, high)
            quickSortRange(list, low, pivotIndex - 1)
            quickSortRange(list, pivotIndex + 1, high)
        } else {
            StepRecorder().apply {
                recordSwap()
                recordCompare()
            }

            SortDemo().apply {
                quickSortClassNameBytes()
                exerciseClasses()
            }

            QuickSorter2().apply {
                sortClassNameBytes()
                sortClassNameBytesLomuto()
            }
        }
    }

    /**
     * Both indices must be in bounds. i == j leaves the list unchanged.
     */
    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Same recursion shape, using partitionSwap.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionSwap(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortClassNameBytesLomuto()
            }

            SortDemo().apply {
                mergeSortWords()
                exerciseClasses()
            }

            StepRecorder().apply {
                recordMerge()
                recordStart()
            }

            SortAlgorithms().apply {
                mergeSortSeedStrings()
                mergeSortSeedStringsAlt()
            }
        }
    }

    /**
     * Lomuto partition: it moves every element strictly less than the last one to the front and
     * returns the pivot's final index. Example [3,1,2] with pivot 2: at j=1 it swaps indices 0 and
     * 1 to get [1,3,2] with i=1, then the final swap gives [1,2,3] and it returns 1. Elements
     * equal to the pivot stay to its right.
     */
    private fun partitionRange(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, high)
        return i
    }

    /**
     * Same Lomuto partition as partitionRange, swapping through swapValues.
     */
    private fun partitionSwap(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    /**
     * Same Lomuto partition, swapping through exchange.
     */
    private fun partitionExchange(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                exchange(list, i, j)
                i++
            }
        }
        exchange(list, i, high)
        return i
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    private fun exchange(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Sorts a fresh 36-value array in ascending order. Every pass compares all adjacent pairs,
     * with no shortened range and no early exit, for 35 × 35 comparisons.
     */
    fun bubbleSortUuidBytes() {
        val bytes = sortedUuidBytes()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp

                    // temp holds the larger value that just moved to index j + 1, and this
                    // compares that byte value with the index j.
                    if (temp == j) {
                        QuickSorter2().apply {
                            sortStringsMerge()
                            sortClassNameBytesPivot()
                        }

                        SortAlgorithms().apply {
                            sortCanonicalNameQuickAlt()
                            bubbleSortSeed()
                        }
                    } else {
                        SortDemo().apply {
                            quickSortClassNameBytesCopy()
                            quickSortClassNameBytes()
                        }

                        QuickSorter2().apply {
                            sortStringsMergeAlt()
                            sortClassNameBytes()
                        }

                        SortAlgorithms().apply {
                            mergeSortSeedStrings()
                            sortCanonicalNameMerge()
                        }
                    }
                } else {
                    SortAlgorithms().apply {
                        sortCanonicalNameQuickAlt()
                        mergeSortSeedStringsAlt()
                    }

                    SortAlgorithms().apply {
                        mergeSortSeedStrings()
                        sortCanonicalNameMerge()
                    }

                    StepRecorder().apply {
                        recordSwap()
                        recordMerge()
                    }

                    QuickSorter2().apply {
                        sortStringsMergeAlt()
                        sortStringsMerge()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns the bytes of UUID.randomUUID().toString() in string order, without sorting.
         * Every call draws a new UUID, and its 36 ASCII characters are hex digits and hyphens
         * (45), with 48–57 for 0–9 and 97–102 for a–f.
         */
        fun sortedUuidBytes(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Holds labels in call order, keeps duplicates, and is emptied only by reset.
     */
    private val recordedSteps = mutableListOf<String>()

    /**
     * Starts empty, and only execute replaces it.
     */
    private var data: List<Int> = emptyList()

    /**
     * Reads the list execute last stored, or the empty list if execute has not run.
     */
    fun check(): Boolean = isOrdered(data)

    /**
     * Copies the UUID bytes into a mutable list. quickSortItems receives that list, and also then
     * stores the same list in data.
     */
    fun execute() { data = sortedUuidBytes().toMutableList().also { quickSortItems(it) } }

    fun finish() { recordedSteps.add("finish") }

    fun measure() { recordedSteps.add("measure") }

    fun prepare() { recordedSteps.add("prepare") }

    fun reset() { recordedSteps.clear() }
}
