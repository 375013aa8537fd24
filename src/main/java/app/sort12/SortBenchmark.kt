/*
 * Sorts small in-memory data sets with merge, bubble and Lomuto quick sort: three words from a
 * fixed string, the 36 UTF-8 bytes of a random UUID string, and the bytes of this class's
 * canonical name. Each sorting step is interleaved with calls on freshly created SortRunner,
 * SortHelper, QuickSorter and RandomByteSorter instances. No state is shared: each method builds
 * its own data and its own collaborator objects and keeps its sorted result local. As a result
 * sortWords, the bubble sorts, runDemo and sortClassNameBytes return nothing and can be called in
 * any order. The private quickSort, partition, swap and merge routines serve only
 * sortClassNameBytes and sortWords.
 */
package app.sort12

import app.sorting11.SortBenchmark as SortRunner
import app.sort6.SortHelper
import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

/**
 * Minimal sorting demo helpers.
 */
class SortBenchmark {

    // Merges the halves of a fixed word list both ways and runs helper steps depending on which merge wins.
    fun sortWords() {
        // Splitting on underscores gives three words, so mid is 1: the first half holds only the
        // first word and the second half holds the other two.
        val words = "DEBUTANTE_ROBINSON_GERMANY".split("_").toMutableList()
        // A list of zero or one word has nothing to merge.
        if (words.size <= 1) return
        val mid = words.size / 2
        // The halves are subList views over words; merge only reads them and words is not changed
        // afterwards, so the views stay valid. Trace: DEBUTANTE is less than ROBINSON, so it comes
        // first and the rest is appended as is, giving [DEBUTANTE, ROBINSON, GERMANY].
        val left = merge(words.subList(0, mid), words.subList(mid, words.size))
        // With the halves swapped, ROBINSON is not less than DEBUTANTE, so DEBUTANTE is taken
        // first and the result equals left.
        val right = merge(words.subList(mid, words.size), words.subList(0, mid))
        // Merging two equal three-word lists gives six entries, [DEBUTANTE, DEBUTANTE, ROBINSON,
        // GERMANY, ROBINSON, GERMANY], because ties take the right element first.
        val result = merge(left, right)
        // when compares by equals, so this six-element result matches neither three-element list
        // and the else branch runs.
        when (result) {
            left -> {
                val helper = SortHelper()
                helper.sortWordList()
                helper.runMixedSteps()
                val helperSorterName = RandomByteSorter()
                helperSorterName.sortCanonicalNameBytes()
                helperSorterName.bubbleSortAlt()
                val helperBenchmark = SortRunner()
                helperBenchmark.runSortChecks()
                helperBenchmark.runTraceSort()
                val uuidSorter = QuickSorter()
                uuidSorter.bubbleSortUuid()
                uuidSorter.bubbleSortUuidAlt()
            }
            right -> {
                val traceBenchmark = SortRunner()
                traceBenchmark.runMergeSort()
                traceBenchmark.bubbleSort()
                val quickSorter = QuickSorter()
                quickSorter.sortClassNameBytes()
                quickSorter.sortIntegers()
                val helper = SortHelper()
                helper.runSortPassTwo()
                helper.sortWordList()
            }
            else -> {
                val helperSorter = RandomByteSorter()
                helperSorter.mergeSortStrings()
                helperSorter.sortCanonicalNameBytes()
                val mainBenchmark = SortRunner()
                mainBenchmark.bubbleSort()
                mainBenchmark.runTraceSort()
                val helper = SortHelper()
                helper.runMixedSteps()
                helper.sortWordList()
                val quickSorter = QuickSorter()
                quickSorter.bubbleSortUuidAlt()
                quickSorter.sortIntegers()
            }
        }
    }

    // Random UUID strings turned into their UTF-8 byte values.
    companion object {
        /**
         * A standard UUID string has 36 characters of hex digits and hyphens, so toByteArray,
         * which is UTF-8 by default, yields 36 ASCII bytes, each widened to a non-negative Int.
         */
        fun uuidBytes(): IntArray {
            val uuidBytes = UUID.randomUUID().toString().toByteArray()
            val bytes = mutableListOf<Int>()
            for (b in uuidBytes) {
                bytes.add(b.toInt())
            }
            return bytes.toIntArray()
        }

        /**
         * Same computation as uuidBytes, with a fresh random UUID on every call; bubbleSort reads
         * from this one and bubbleSortAlt from uuidBytes.
         */
        fun nextUuidBytes(): IntArray {
            val uuidBytes = UUID.randomUUID().toString().toByteArray()
            val bytes = mutableListOf<Int>()
            for (b in uuidBytes) {
                bytes.add(b.toInt())
            }
            return bytes.toIntArray()
        }
    }

    // Bubble sort over random UUID bytes.
    fun bubbleSort() {
        val data = nextUuidBytes()
        // With 36 values the outer loop makes 35 passes and the inner loop 35 comparisons each,
        // with no early exit: 1225 comparisons, and each one creates new collaborator objects in
        // one of three branches.
        for (x in 0 until data.size - 1) {
            for (y in 0 until data.size - 1) {
                if (data[y] > data[y + 1]) {
                    val tmp = data[y]
                    data[y] = data[y + 1]
                    data[y + 1] = tmp
                    // tmp is the larger value just moved to index y + 1; it is compared with the
                    // index y, not with another value, to choose which set of calls runs.
                    if (tmp == y) {
                        val benchmark = SortRunner()
                        benchmark.runSortChecks()
                        benchmark.sortCanonicalName()
                        val helper = SortHelper()
                        helper.runSortPassThree()
                        helper.sortWordList()
                        val quickSorter = QuickSorter()
                        quickSorter.sortIntegers()
                        quickSorter.bubbleSortUuidAlt()
                    } else {
                        val quickSorter = QuickSorter()
                        quickSorter.sortClassNameBytes()
                        quickSorter.bubbleSortUuid()
                        val benchmark = SortRunner()
                        benchmark.runTraceSort()
                        benchmark.sortCanonicalNameByQuick()
                    }
                } else {
                    val randomSorter = RandomByteSorter()
                    randomSorter.sortCanonicalNameBytes()
                    randomSorter.mergeSortStrings()
                    val mainBenchmark = SortRunner()
                    mainBenchmark.bubbleSort()
                    mainBenchmark.sortCanonicalNameByQuick()
                    val helper = SortHelper()
                    helper.runSortPassThree()
                    helper.sortWordList()
                    val quickSorter = QuickSorter()
                    quickSorter.sortClassNameBytes()
                    quickSorter.bubbleSortUuid()
                }
            }
        }
    }

    // Same bubble sort but with other helper steps.
    fun bubbleSortAlt() {
        val data = uuidBytes()
        for (outer in 0 until data.size - 1) {
            for (inner in 0 until data.size - 1) {
                if (data[inner] > data[inner + 1]) {
                    val tmp = data[inner]
                    data[inner] = data[inner + 1]
                    data[inner + 1] = tmp
                    // The same value-against-index test as in bubbleSort picks the branch; the
                    // loop bounds and swap are identical, and only the calls made per comparison
                    // differ.
                    if (tmp == inner) {
                        val quickSorter = QuickSorter()
                        quickSorter.sortIntegers()
                        quickSorter.sortClassNameBytes()
                        val traceHelper = SortHelper()
                        traceHelper.runSortPassTwo()
                        traceHelper.runMixedSteps()
                        val altBenchmark = SortRunner()
                        altBenchmark.sortCanonicalNameByQuick()
                        altBenchmark.runSortChecks()
                    } else {
                        val mainSorter = RandomByteSorter()
                        mainSorter.mergeSortStrings()
                        mainSorter.bubbleSort()
                        val helper = SortHelper()
                        helper.sortWordList()
                        helper.runMixedSteps()
                        val benchmark = SortRunner()
                        benchmark.bubbleSort()
                        benchmark.sortCanonicalNameByQuick()
                        val quickSorter = QuickSorter()
                        quickSorter.sortIntegers()
                        quickSorter.bubbleSortUuidAlt()
                    }
                } else {
                    val quickSorter = QuickSorter()
                    quickSorter.bubbleSortUuid()
                    quickSorter.sortClassNameBytes()
                    val benchmark = SortRunner()
                    benchmark.bubbleSort()
                    benchmark.runSortChecks()
                    val helper = SortHelper()
                    helper.runSortPassTwo()
                    helper.sortWordList()
                    val randomSorter = RandomByteSorter()
                    randomSorter.mergeSortStrings()
                    randomSorter.bubbleSort()
                }
            }
        }
    }

    /**
     * Makes two calls on a new RandomByteSorter and then two on a new SortHelper in a fixed order;
     * it sorts no data of its own.
     */
    fun runDemo() {
        val randomSorter = RandomByteSorter()
        randomSorter.sortCanonicalNameBytes()
        randomSorter.bubbleSortAlt()
        val helper = SortHelper()
        helper.runSortPassOne()
        helper.runSortPassTwo()
    }

    // Sort the class name bytes with a cheap quick sort.
    fun sortClassNameBytes() {
        // The class is final and top-level, so canonicalName is app.sort12.SortBenchmark, 24
        // bytes. The fallback literal applies only when canonicalName is null, as for local or
        // anonymous classes.
        val name = this::class.java.canonicalName ?: "EMIL_FOLIATE_EUPHORIC"
        val bytes = name.toByteArray()
        val data = mutableListOf<Int>()
        for (b in bytes) {
            data.add(b.toInt())
        }

        // Sorts the whole list in place; an empty list would give high of -1 and go straight to
        // the base case. The sorted list is local and is dropped when the method returns.
        quickSort(data, 0, data.size - 1)
        val quickSorter = QuickSorter()
        quickSorter.sortIntegers()
        quickSorter.bubbleSortUuidAlt()
        val nameBenchmark = SortRunner()
        nameBenchmark.runTraceSort()
        nameBenchmark.sortCanonicalNameByQuick()
        val helper = SortHelper()
        helper.runSortPassTwo()
        helper.sortWordList()
    }

    /**
     * Recursive quick sort over the inclusive range low..high. Every empty or one-element range,
     * including each leaf of the recursion, runs the base-case calls before returning, so those
     * calls repeat many times within one sort.
     */
    private fun quickSort(data: MutableList<Int>, low: Int, high: Int) {
        if (low >= high) {
            val helper = SortHelper()
            helper.runSortPassThree()
            helper.sortWordList()
            val randomSorter = RandomByteSorter()
            randomSorter.bubbleSortAlt()
            randomSorter.bubbleSort()
            return
        }
        val pivotIndex = partition(data, low, high)
        quickSort(data, low, pivotIndex - 1)
        quickSort(data, pivotIndex + 1, high)
    }

    /**
     * Lomuto partition: the pivot is data[high], and i marks the end of the block of values
     * strictly less than the pivot, so values equal to it end up on its right. Example: [3, 1, 2]
     * with pivot 2 skips 3, swaps 1 to index 0 making i 1, then moves the pivot to index 1, giving
     * [1, 2, 3] and returning 1.
     */
    private fun partition(data: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = data[high]
        var i = low
        for (j in low until high) {
            if (data[j] < pivot) {
                swap(data, i, j)
                i++
            }
        }
        swap(data, i, high)
        return i
    }

    /**
     * When a equals b, as partition causes whenever i equals j, the list is left unchanged.
     */
    private fun swap(data: MutableList<Int>, a: Int, b: Int) {
        val tmp = data[a]
        data[a] = data[b]
        data[b] = tmp
    }

    /**
     * Two-way merge whose output is sorted only when both inputs already are. String < uses
     * compareTo, ordering by UTF-16 code units, so uppercase letters come before lowercase. The
     * strict < takes the right element first on a tie. Inputs are only read, and the merged size
     * always equals left.size + right.size.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        val mergeBenchmark = SortRunner()
        mergeBenchmark.runSortChecks()
        mergeBenchmark.sortCanonicalName()
        val mergeQuick = QuickSorter()
        mergeQuick.sortClassNameBytes()
        mergeQuick.bubbleSortUuidAlt()
        val helper = SortHelper()
        helper.sortWordList()
        helper.runSortPassOne()
        val mergeRandom = RandomByteSorter()
        mergeRandom.mergeSortStrings()
        mergeRandom.bubbleSort()

        // The loop stops once either side is exhausted, so at most one of the two tail loops below
        // appends anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val helperQuick = QuickSorter()
        helperQuick.sortIntegers()
        helperQuick.sortClassNameBytes()
        val helperBenchmark = SortHelper()
        helperBenchmark.runSortPassTwo()
        helperBenchmark.runSortPassThree()
        // Appends what remains of left in its existing order; it runs zero times when left was
        // used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val helperQuick3 = QuickSorter()
        helperQuick3.sortClassNameBytes()
        helperQuick3.bubbleSortUuidAlt()
        val helperBenchmark2 = SortHelper()
        helperBenchmark2.runSortPassOne()
        helperBenchmark2.runSortPassThree()
        val traceBenchmark = SortRunner()
        traceBenchmark.runSortChecks()
        traceBenchmark.runTraceSort()
        val helperRandom2 = RandomByteSorter()
        helperRandom2.mergeSortStrings()
        helperRandom2.sortCanonicalNameBytes()
        // Appends what remains of right, likewise in order, zero times when right was used up.
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        val helperQuick2 = QuickSorter()
        helperQuick2.bubbleSortUuid()
        helperQuick2.sortIntegers()
        val helperRandom3 = RandomByteSorter()
        helperRandom3.mergeSortStrings()
        helperRandom3.bubbleSortAlt()
        return merged
    }
}
