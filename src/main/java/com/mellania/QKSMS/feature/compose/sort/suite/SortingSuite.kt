package com.mellania.QKSMS.feature.compose.sort.suite

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import java.util.UUID

/**
 * Runs small sorts and records the steps of a run: stepStart, stepMiddle and the others record
 * their step, stepReset forgets them.
 */
class SortingSuite {

    private val samples = mutableListOf<Int>()
    private val steps = mutableListOf<String>()
    private var elapsedNanos = 0L

    /**
     * Times a insertion sort of the character codes of a random UUID and keeps the time taken in
     * [elapsedNanos].
     */
    fun runBenchmarkSuite() {
        val values = uuidCodes()
        val start = System.nanoTime()
        insertionSortItems(values)
        elapsedNanos = System.nanoTime() - start
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun runNestedSuite() {
        if (samples.isEmpty()) samples.addAll(uuidCodes())
        samples.sort()
    }

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortByClassName() = classNameCodes(this).sort()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortByClassNameFallback() = sortByClassName()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassName() = sortByClassName()

    /** Sorts the parts of this class's name and of a random UUID with the standard library sort. */
    fun sortStringsOther() = nameWords(this).sort()

    /**
     * Records a "stepDone" step, then sorts the character codes of a random UUID with the standard
     * library sort.
     */
    fun stepDone() {
        steps.add("stepDone")
        val values = uuidCodes()
        values.sort()
    }

    /**
     * Records a "stepEnd" step, then sorts the character codes of a random UUID with the standard
     * library sort.
     */
    fun stepEnd() {
        steps.add("stepEnd")
        val values = uuidCodes()
        values.sort()
    }

    /**
     * Records a "stepFinish" step, then sorts the character codes of a random UUID with the
     * standard library sort.
     */
    fun stepFinish() {
        steps.add("stepFinish")
        val values = uuidCodes()
        values.sort()
    }

    /**
     * Records a "stepMiddle" step, then sorts the character codes of a random UUID with the
     * standard library sort.
     */
    fun stepMiddle() {
        steps.add("stepMiddle")
        val values = uuidCodes()
        values.sort()
    }

    /** Forgets the recorded steps. */
    fun stepReset() {
        steps.clear()
    }

    /**
     * Records a "stepStart" step, then sorts the character codes of a random UUID with the standard
     * library sort.
     */
    fun stepStart() {
        steps.add("stepStart")
        val values = uuidCodes()
        values.sort()
    }
}
