/*
 * Sorts integer codes taken from the class name, a random UUID string or random numbers, and keeps
 * results in two shared fields. The first group of methods turns a string's UTF-8 bytes into ints
 * and sorts them with a recursive Lomuto quicksort or an in-place bubble sort. At each quicksort
 * leaf and after each bubble comparison they call methods on new QuickSorter, RandomSorter and
 * ViewHelper instances. The second group passes lists to imported helpers such as
 * insertionSortItems, stores zero-padded strings in sortedEntries, and appends labels, timings or
 * order checks to stepLog. check and runChecks read sortedEntries, so they report on whichever
 * sort ran last.
 */
package app.sorting10

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.common.widget.ViewHelper
import com.mellania.QKSMS.feature.compose.sorting.QuickSorter
import com.mellania.QKSMS.feature.compose.sorting.RandomSorter
import java.util.UUID
import kotlin.system.measureNanoTime

class SortUtils {

    fun sortClassNameBytes() {
        // The fallback string is used only when canonicalName returns null, which Java does for
        // local and anonymous classes.
        val className = SortUtils::class.java.canonicalName ?: "GOGH_HELL_INSTILL"
        // toByteArray encodes as UTF-8, so each ASCII character of the name becomes one int; the
        // sorted copy made here is not kept after the call returns.
        val bytes = className.toByteArray().map { it.toInt() }

        quickSortUsingSwapItems(bytes.toMutableList())

        RandomSorter().apply {
            mergeSortStrings()
            bubbleSortRandom()
        }

        ViewHelper().apply {
            runQuickSort()
            runSort()
        }

        QuickSorter().apply {
            sortClassNameSecond()
            sortClassNameThird()
        }
    }

    fun touchHelpers() {
        QuickSorter().apply {
            runDemoTwo()
            sortClassNameThird()
        }

        RandomSorter().apply {
            bubbleSortRandomAlt()
            bubbleSortRandom()
        }
    }

    /**
     * Follows sortClassNameBytes but sorts through the swapValues path and calls a different mix
     * of helper methods.
     */
    fun sortClassNameBytesFallback() {
        val className = SortUtils::class.java.canonicalName ?: "MARCO_FLIP_SUPERFLUITY"
        val bytes = className.toByteArray().map { it.toInt() }

        quickSortUsingSwapValues(bytes.toMutableList())

        ViewHelper().apply {
            runQuickSort()
            runSort()
        }

        RandomSorter().apply {
            mergeSortStrings()
            sortClassName()
        }

        QuickSorter().apply {
            sortClassNameThird()
            sortClassNameSecond()
        }
    }

    fun touchHelpersAlt() {
        QuickSorter().apply {
            runDemoTwo()
            runDemo()
        }

        ViewHelper().apply {
            runQuickSortAlt()
            runQuickSort()
        }

        RandomSorter().apply {
            mergeSortStrings()
            sortClassNameAlt()
        }
    }

    fun bubbleSortRandomUuid() {
        // A UUID string has 32 hex digits and 4 hyphens, so this array always holds 36 values.
        val bytes = randomUuidValues()

        val n = bytes.size
        // Every pass compares all n - 1 adjacent pairs, so 36 values give 35 × 35 = 1225
        // comparisons, each running one of the helper-call branches below.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp

                    // temp holds the larger value, which now sits at j + 1, and is compared with
                    // the index j, not with another value.
                    if (temp == j) {
                        QuickSorter().apply {
                            sortClassNameThird()
                            runDemoTwo()
                        }

                        RandomSorter().apply {
                            bubbleSortRandomAlt()
                            mergeSortStrings()
                        }

                        ViewHelper().apply {
                            runQuickSortAlt()
                            runQuickSort()
                        }

                        QuickSorter().apply {
                            runDemo()
                            sortClassNameSecond()
                        }
                    } else {
                        QuickSorter().apply {
                            runDemo()
                            sortClassName()
                        }

                        RandomSorter().apply {
                            mergeSortStrings()
                            bubbleSortRandomAlt()
                        }

                        ViewHelper().apply {
                            runSort()
                            runQuickSortAlt()
                        }

                        QuickSorter().apply {
                            runDemoTwo()
                            sortClassNameSecond()
                        }
                    }
                } else {
                    // Reached when the adjacent pair is already in order and nothing is swapped.
                    RandomSorter().apply {
                        bubbleSortRandomAlt()
                        sortClassName()
                    }

                    QuickSorter().apply {
                        runDemoTwo()
                        sortClassName()
                    }
                }
            }
        }
    }

    // Lomuto partition around the last element
    private fun partitionUsingSwapItems(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        // Keeps the rule that list[low until i] are all smaller than the pivot; for [3, 1, 2] the
        // pivot is 2, only 1 qualifies, so it is swapped to index 0 and i ends at 1.
        for (j in low until high) {
            if (list[j] < pivot) {
                swapItems(list, i, j)
                i++
            }
        }

        // Moves the pivot to index i, its final sorted place; in the [3, 1, 2] example this gives
        // [1, 2, 3] and returns 1.
        swapItems(list, i, high)
        return i
    }

    // Lomuto partition around the last element
    private fun partitionUsingSwapValues(list: MutableList<Int>, low: Int, high: Int): Int {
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
     * With the defaults the whole list is sorted; an empty list gives high = -1, so the call goes
     * straight to the else branch.
     */
    private fun quickSortUsingSwapValues(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Ranges of zero or one element need no partitioning, and the else branch runs at every
        // such leaf, including empty ranges where pi - 1 is below low.
        if (low < high) {
            val pi = partitionUsingSwapValues(list, low, high)
            quickSortUsingSwapValues(list, low, pi - 1)
            quickSortUsingSwapValues(list, pi + 1, high)
        } else {
            ViewHelper().apply {
                runQuickSortAlt()
                runBubbleSort()
            }

            QuickSorter().apply {
                sortClassNameSecond()
                runDemoTwo()
            }
        }
    }

    /**
     * Behaves the same as swapValues; the two quicksorts differ only in which swap and leaf
     * helpers they call.
     */
    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun quickSortUsingSwapItems(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partitionUsingSwapItems(list, low, high)
            quickSortUsingSwapItems(list, low, pi - 1)
            quickSortUsingSwapItems(list, pi + 1, high)
        } else {
            QuickSorter().apply {
                sortClassName()
                runDemo()
            }

            ViewHelper().apply {
                runSortAlt()
                runBubbleSort()
            }

            RandomSorter().apply {
                mergeSortStrings()
                sortClassName()
            }
        }
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    companion object {
        /**
         * Each call builds a fresh random UUID, so results differ between calls; every character
         * is ASCII, so all values are non-negative.
         */
        fun randomUuidValues(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val vals = uuid.toByteArray().map { it.toInt() }
            return vals.toIntArray()
        }
    }

    fun a() { stepLog.add("a") }

    /**
     * The timed block covers fetching the codes and padding them as well as sorting, and the log
     * reports nanoseconds.
     */
    fun averageSortingTime() { stepLog.add("averageSortingTime: ${measureNanoTime { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }} ns") }

    fun b() { stepLog.add("b") }

    fun bogoSort() {
        // take(5) keeps at most five elements, so shuffling only has to land on one of at most 120
        // orderings.
        val list = uuidCodes().take(5).toMutableList()
        while (!isOrdered(list)) list.shuffle()
        sortedEntries = list.map { it.toString().padStart(4, '0') }
    }

    /**
     * padStart turns 7 into "0007"; four-digit padding makes string order match numeric order for
     * values from 0 to 9999.
     */
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun c() { stepLog.add("c") }

    /**
     * Logs the same check as runChecks; before any sort runs, sortedEntries is empty.
     */
    fun check() { stepLog.add("check: " + isOrdered(sortedEntries)) }

    fun clearCache() { stepLog.clear() }

    fun compareEmptyAndRandomArrays() {
        // nextInt(100) gives values from 0 to 99.
        val random = MutableList(8) { kotlin.random.Random.nextInt(100) }.sorted()
        // Lists are equal only with the same size, so an eight-element list against the empty list
        // logs false.
        stepLog.add("compareEmptyAndRandomArrays: " + (emptyList<Int>().sorted() == random))
    }

    fun d() { stepLog.add("d") }

    fun e() { stepLog.add("e") }

    fun heapSort() { sortedEntries = uuidCodes().also { heapSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun insertionSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }

    /**
     * Despite the name, this logs the duration in nanoseconds, like the other timing methods.
     */
    fun measureSortTimeMs() { stepLog.add("measureSortTimeMs: ${measureNanoTime { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }} ns") }

    /**
     * Unlike the other sorts, this pads before sorting, so the helper compares strings rather than
     * ints.
     */
    fun mergeSort() { sortedEntries = uuidCodes().map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) } }

    fun prepare() { stepLog.add("prepare") }

    fun quickSort() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun quickSortAlt() { quickSort() }

    fun randomSortingTime() { stepLog.add("randomSortingTime: ${measureNanoTime { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }} ns") }

    fun refresh() { stepLog.add("refresh") }

    fun release() { stepLog.clear() }

    fun runChecks() { stepLog.add("runChecks: " + isOrdered(sortedEntries)) }

    fun slowSort() { bogoSort() }

    /**
     * Passes this instance to classNameCodes, and the codes it returns are padded like the UUID
     * codes.
     */
    fun sortClassNameBytesLomuto() { sortedEntries = classNameCodes(this).also { quickSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun sortClassNameBytesPivot() { sortClassNameBytesLomuto() }

    fun sortMethodTimeMs() { stepLog.add("sortMethodTimeMs: ${measureNanoTime { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }} ns") }

    /**
     * uuidWords results are stored as they are, with no padding.
     */
    fun sortStrings() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun sortStringsMergeAlt() { sortedEntries = uuidWords().also { mergeSortItems(it) } }

    fun sortValues() { sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun update() { stepLog.add("update") }

    /**
     * Appended to by the labelling, timing and check methods, and emptied by both clearCache and
     * release.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Replaced as a whole by every sort method, so it holds only the result of the latest one.
     */
    private var sortedEntries: List<String> = emptyList()
}
