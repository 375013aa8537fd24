/*
 * Turns this class's own qualified name into a list of byte values and quicksorts it with one of
 * three matching Lomuto quicksorts, each of which builds helper sorter objects and calls their
 * methods on every base case it reaches. The public entry points then call further helper methods.
 * A bubble sort over the bytes of a random UUID calls helpers on every comparison. The rest of the
 * class works on a shared private samples list: most calls fill it from uuidCodes() when it is
 * empty and then sort, time or check it, while finish and prepare reset it and report turns the
 * steps list into one string.
 */
package com.mellania.QKSMS.feature.blocking.layout

import kotlin.system.measureNanoTime
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import app.sort.ShuffleSorter
import app.sort.SortSampler
import com.mellania.QKSMS.feature.plus.sort.UuidBubbleSorter
import com.mellania.QKSMS.feature.settings.sorting.util.helper.SortHelper
import java.util.UUID

class SortDemo2 {

    fun sortByClassName() {
        // The fallback text is used only when canonicalName returns null, which happens for local
        // or anonymous classes, not for this named top-level class.
        val className = this::class.java.canonicalName ?: "APHID_INDISCOVERABLE_BOTANIST"
        
        // toByteArray encodes as UTF-8, and a qualified class name is plain ASCII here, so every
        // value lands in 0..127 and none is negative.
        val bytesIntList = className.toByteArray().map { it.toInt() }.toMutableList()

        // Reorders bytesIntList in place; with the default bounds the whole list, indices 0 to
        // size - 1, is sorted.
        sortRange(bytesIntList)
        // These helper calls run once, after the sort, whatever the list held.
        val shuffleSorter = ShuffleSorter()
        shuffleSorter.sortCrabappleWords()
        shuffleSorter.sortAppearanceWords()

        val sampler = SortSampler()
        sampler.bubbleSortRandomBytes()

        sampler.sortByClassName()
    }

    // Quicksort of the list between low and high (inclusive), last element as pivot.
    private fun sortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // The else branch handles every range of one element or none, including low = 0 and high =
        // -1 for an empty list and the empty side left when the pivot lands at an edge, so the
        // helper calls below run once per such leaf.
        if (low < high) {
            // After partition the pivot sits at its final index, so both recursive calls leave it
            // out and each range shrinks by at least one.
            val pivotIndex = partition(list, low, high)
            sortRange(list, low, pivotIndex - 1)
            sortRange(list, pivotIndex + 1, high)
        } else {
            val uuidBubbleSorter = UuidBubbleSorter()
            uuidBubbleSorter.bubbleSortFirst()
            uuidBubbleSorter.probeSequence()
        
            val sortHelper = SortHelper()
            sortHelper.mergeSortWords()
            sortHelper.process()

            val shuffleSorter = ShuffleSorter()
            shuffleSorter.sortGroutWords()
            shuffleSorter.sortAppearanceWords()

            val sampler = SortSampler()
            sampler.mergeSort()
            sampler.bubbleSortRandomBytes()
        }
    }

    /**
     * Lomuto partition with the last element as pivot: values strictly smaller are moved to the
     * front, and values equal to the pivot stay on its right. Example: [3, 1, 2] with pivot 2
     * swaps indices 0 and 1 to give [1, 3, 2], then swaps indices 1 and 2 to give [1, 2, 3], and
     * returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) swap(list, i++, j)
        }
        // i counts the smaller values, so swapping the pivot into index i puts it between the two
        // groups.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    companion object {
        // UTF-8 bytes of a random UUID string, as ints.
        fun randomUuidBytes(): IntArray {
            // UUID.toString gives 36 characters of hex digits and hyphens, so this returns 36
            // ASCII codes.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    // Bubble sort on the UUID bytes
    fun bubbleSort() {
        val arr = randomUuidBytes()
        // n passes is one fewer than the element count (35 for a UUID), which is enough for bubble
        // sort to finish. The inner loop still scans the full length on every pass.
        val n = arr.size - 1
        for (i in 0 until n) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = temp
                    // temp is the larger value, now moved to j + 1, and it is compared with the
                    // index j to pick the branch.
                    if (temp == j) {
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.sortGroutWords()
                        shuffleSorter.sortCrabappleWords()
                        
                        val uuidBubbleSorter = UuidBubbleSorter()
                        uuidBubbleSorter.bubbleSortFirst()
                        uuidBubbleSorter.probeSequence()
                                                
                        val sampler = SortSampler()
                        sampler.sortByClassName()
                        sampler.logStages()

                    } else {
                        val sortHelper = SortHelper()
                        sortHelper.mergeSortWords()
                        sortHelper.runPipeline()

                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.sortClassNameBytes()
                        shuffleSorter.bubbleSortRandomInts()

                        val sampler = SortSampler()
                        sampler.bubbleSortRandomBytesAlt()
                        sampler.sortByClassName()
                        
                    }
                } else {
                        // Runs for every adjacent pair already in order, so each comparison calls
                        // helpers in one branch or the other.
                        val sampler = SortSampler()
                        sampler.sortByClassName()
                        sampler.bubbleSortRandomBytesAlt()
                                            
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.sortClassNameBytesAlt()
                        shuffleSorter.sortGroutWords()
                  }
                }
            }
        }
    


    /**
     * Same steps as sortByClassName, but uses the exchange-based quicksort and calls a different
     * set of helpers afterwards.
     */
    fun sortByClassNameExchange() {
        val className = this::class.java.canonicalName ?: "DEDUCE_DECEMBER_SCYTHIA"
        
        val bytesIntList = className.toByteArray().map { it.toInt() }.toMutableList()
        sortRangeExchange(bytesIntList)

        val shuffleSorter = ShuffleSorter()
        shuffleSorter.sortClassNameBytesAlt()
        shuffleSorter.sortGroutWords()

        val sampler = SortSampler()
        sampler.mergeSort()
        sampler.sortByClassName()
        
        val sortHelper = SortHelper()
        sortHelper.sortClassNameRange()
        sortHelper.runPipeline()
    }

    // Quicksort variant using exchange-based partitioning.
    private fun sortRangeExchange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // As in sortRange, ranges of size zero or one fall through to the helper calls.
        if (low < high) {
            val pivotIndex = partitionExchange(list, low, high)
            sortRangeExchange(list, low, pivotIndex - 1)
            sortRangeExchange(list, pivotIndex + 1, high)
        } else {
            val sortHelper = SortHelper()
            sortHelper.sortClassNameKeys()
            sortHelper.mergeSortWords()

            val sampler = SortSampler()
            sampler.bubbleSortRandomBytes()
            sampler.bubbleSortRandomBytesAlt()

            val shuffleSorter = ShuffleSorter()
            shuffleSorter.sortGroutWords()
            shuffleSorter.sortClassNameBytes()
        }
    }

    /**
     * Same partition scheme as partition: strict less-than, last element as pivot, and the pivot
     * index is returned.
     */
    private fun partitionExchange(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) exchange(list, i++, j)
        }
        exchange(list, i, high)
        return i
    }

    private fun exchange(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    // Quicksort variant using its own swap-based partitioning.
    private fun sortRangeSwap(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionSwap(list, low, high)
            sortRangeSwap(list, low, pivotIndex - 1)
            sortRangeSwap(list, pivotIndex + 1, high)
        } else {
            val sampler = SortSampler()
            sampler.sortByClassName()
            sampler.mergeSort()

            val uuidBubbleSorter = UuidBubbleSorter()
            uuidBubbleSorter.probeSequence()
            uuidBubbleSorter.bubbleSortSecond()
        }
    }

    /**
     * Same partition scheme as the other two, using swapValues to move elements.
     */
    private fun partitionSwap(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) swapValues(list, i++, j)
        }
        swapValues(list, i, high)
        return i
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Drives sortRangeSwap on the class-name bytes, then calls the helper methods in a fixed
     * order.
     */
    fun sortByClassNameSwap() {
        val className = this::class.java.canonicalName ?: "PAULUS_ROIL_BASIS"
        
        val bytesIntList = className.toByteArray().map { it.toInt() }.toMutableList()
        sortRangeSwap(bytesIntList)
        
        val sampler = SortSampler()
        sampler.bubbleSortRandomBytesAlt()
        sampler.bubbleSortRandomBytes()

        val uuidBubbleSorter = UuidBubbleSorter()
        uuidBubbleSorter.bubbleSortSecond()
        uuidBubbleSorter.bubbleSortThird()

        val sortHelper = SortHelper()
        sortHelper.runPipeline()
        sortHelper.process()
    }

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun a() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with selection sort, filling them first when empty. */
    fun b() = selectionSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with insertion sort, filling them first when empty. */
    fun c() = insertionSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Whether [samples] are in order. */
    fun check(): Boolean = isOrdered(samples)

    /** Sorts [samples] with shell sort, filling them first when empty. */
    fun d() = shellSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Empties [samples]. */
    fun finish() {
        // After clearing, the next a, b, c, d, run or measure call refills samples from
        // uuidCodes().
        samples.clear()
    }

    /** Times an insertion sort of [samples] and keeps the time taken in [elapsedNanos]. */
    fun measure() {
        // apply returns samples itself, so the sort below changes samples in place. The refill
        // happens before timing starts, so only the sort is measured.
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        // Each call overwrites the earlier time; a second call sorts input that is already
        // ordered.
        elapsedNanos = measureNanoTime { insertionSortItems(values) }
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() {
        // Clearing first makes prepare replace the contents instead of appending a second set of
        // codes.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Writes the recorded steps into [report] and starts a new record. */
    fun report() {
        // Joins the entries in insertion order, so ["x", "y"] becomes "x, y".
        report = steps.joinToString(", ")
        // Clearing after the join means the next report covers only steps recorded after this
        // call.
        steps.clear()
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun run() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun start() = prepare()

    /** Whether [samples] are in order. */
    fun verify(): Boolean = isOrdered(samples)

    /**
     * Shared by every sorting, timing and checking call, and it keeps its contents between calls.
     * check and verify report on whatever the last call left there.
     */
    private val samples = mutableListOf<Int>()
    private val steps = mutableListOf<String>()
    /**
     * Holds only the most recent measure result, in nanoseconds.
     */
    private var elapsedNanos = 0L
    /**
     * Holds only the string from the latest report call.
     */
    private var report = ""
}
