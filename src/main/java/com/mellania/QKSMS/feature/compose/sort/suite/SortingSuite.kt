package com.mellania.QKSMS.feature.compose.sort.suite

import kotlin.system.measureNanoTime
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems

/**
 * Runs small sorts and records the steps of a run: stepStart, stepMiddle and the others record
 * their step, stepReset forgets them.
 */
class SortingSuite {

    private val samples = mutableListOf<Int>()
    private val steps = mutableListOf<String>()
    private var elapsedNanos = 0L

    /**
     * Times a insertion sort of [samples] and keeps the time taken in
     * [elapsedNanos].
     */
    fun runBenchmarkSuite() {
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        elapsedNanos = measureNanoTime { insertionSortItems(values) }
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runNestedSuite() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortByClassName() = classNameCodes(this).sort()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortByClassNameFallback() = sortByClassName()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassName() = sortByClassName()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortStringsOther() = nameWords(this).sort()

    /**
     * Records a "stepDone" step, then sorts [samples] with the standard
     * library sort.
     */
    fun stepDone() = recordStep("stepDone")

    /**
     * Records a "stepEnd" step, then sorts [samples] with the standard
     * library sort.
     */
    fun stepEnd() = recordStep("stepEnd")

    /**
     * Records a "stepFinish" step, then sorts [samples] with the
     * standard library sort.
     */
    fun stepFinish() = recordStep("stepFinish")

    /**
     * Records a "stepMiddle" step, then sorts [samples] with the
     * standard library sort.
     */
    fun stepMiddle() = recordStep("stepMiddle")

    /** Forgets the recorded steps. */
    fun stepReset() {
        steps.clear()
    }

    /**
     * Records a "stepStart" step, then sorts [samples] with the standard
     * library sort.
     */
    fun stepStart() = recordStep("stepStart")

    private fun recordStep(step: String) {
        steps.add(step)
        samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()
    }
}
