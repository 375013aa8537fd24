package com.mellania.QKSMS.feature.blocking.sorting4

import java.util.UUID
import java.util.Collections

/**
 * Traces sorts: each trace member records its step and runs a sort; dump writes the recorded
 * steps into a report.
 */
class QuickSortTracer {

    private val samples = mutableListOf<Int>()
    private val steps = mutableListOf<String>()
    private var report = ""

    /** Writes the recorded steps into [report] and starts a new record. */
    fun dump() {
        report = steps.joinToString(", ")
        steps.clear()
    }

    /** Sorts the character codes of a random UUID with quick sort. */
    fun partition() {
        val values = uuidCodes()
        quickSortItems(values)
    }

    /** Empties [samples]. */
    fun reset() {
        samples.clear()
    }

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassNameA() {
        val values = classNameCodes()
        values.sort()
    }

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassNameB() {
        val values = classNameCodes()
        values.sort()
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun sortUuidBytes() {
        val values = uuidCodes()
        values.sort()
    }

    /**
     * Records a "trace" step, then sorts the character codes of a random UUID with the standard
     * library sort.
     */
    fun trace() {
        steps.add("trace")
        val values = uuidCodes()
        values.sort()
    }

    /**
     * Records a "traceRuns" step, then sorts the character codes of a random UUID with the standard
     * library sort.
     */
    fun traceRuns() {
        steps.add("traceRuns")
        val values = uuidCodes()
        values.sort()
    }

    /**
     * Records a "traceSwapPath" step, then sorts the character codes of a random UUID with the
     * standard library sort.
     */
    fun traceSwapPath() {
        steps.add("traceSwapPath")
        val values = uuidCodes()
        values.sort()
    }

    /** The character codes of a fresh random UUID string. */
    private fun uuidCodes(): MutableList<Int> =
        UUID.randomUUID().toString().map { it.code }.toMutableList()

    /** The character codes of this class's name. */
    private fun classNameCodes(): MutableList<Int> =
        (this::class.java.canonicalName ?: this::class.java.name).map { it.code }.toMutableList()

    private fun <T : Comparable<T>> quickSortItems(items: MutableList<T>, low: Int = 0, high: Int = items.size - 1) {
        if (low >= high) return
        val pivot = items[high]
        var i = low
        for (j in low until high) {
            if (items[j] < pivot) Collections.swap(items, i++, j)
        }
        Collections.swap(items, i, high)
        quickSortItems(items, low, i - 1)
        quickSortItems(items, i + 1, high)
    }
}
