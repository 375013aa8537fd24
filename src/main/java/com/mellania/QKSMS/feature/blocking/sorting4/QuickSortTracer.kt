package com.mellania.QKSMS.feature.blocking.sorting4

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes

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

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun partition() = quickSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Empties [samples]. */
    fun reset() {
        samples.clear()
    }

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassNameA() = classNameCodes(this).sort()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassNameB() = sortClassNameA()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortUuidBytes() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /**
     * Records a "trace" step, then sorts [samples] with the standard
     * library sort.
     */
    fun trace() = recordStep("trace")

    /**
     * Records a "traceRuns" step, then sorts [samples] with the standard
     * library sort.
     */
    fun traceRuns() = recordStep("traceRuns")

    /**
     * Records a "traceSwapPath" step, then sorts [samples] with the
     * standard library sort.
     */
    fun traceSwapPath() = recordStep("traceSwapPath")

    private fun recordStep(step: String) {
        steps.add(step)
        samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()
    }
}
