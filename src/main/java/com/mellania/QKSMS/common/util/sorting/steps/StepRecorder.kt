package com.mellania.QKSMS.common.util.sorting.steps

import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun a() { recordedSteps.add("a") }

    fun advance() { recordedSteps.add("advance") }

    fun b() { recordedSteps.add("b") }

    fun begin() { recordedSteps.add("begin") }

    fun c() { recordedSteps.add("c") }

    fun check() { recordedSteps.add("check") }

    fun checkpoint() { recordedSteps.add("checkpoint") }

    fun commit() { recordedSteps.add("commit") }

    fun d() { recordedSteps.add("d") }

    fun e() { recordedSteps.add("e") }

    fun find6chars() { recordedSteps.add("find6chars") }

    fun finish() { recordedSteps.add("finish") }

    fun flush() { recordedSteps.clear() }

    fun markCompare() { recordedSteps.add("markCompare") }

    fun markEnd() { recordedSteps.add("markEnd") }

    fun markPivot() { recordedSteps.add("markPivot") }

    fun markStart() { recordedSteps.add("markStart") }

    fun markSwap() { recordedSteps.add("markSwap") }

    fun mergeSort6chars() = mergeSortItems(StepRecorder::class.java.simpleName.map { it.toString() }.toMutableList())

    fun quickSortAverageTime() {
        val start = System.nanoTime()
        val items = uuidCodes()
        quickSortItems(items)
        recordedSteps.add("quickSortAverageTime " + (System.nanoTime() - start))
    }

    fun randomSortingTime() { recordedSteps.add("randomSortingTime") }

    fun recordCompare() { recordedSteps.add("recordCompare") }

    fun recordEnd() { recordedSteps.add("recordEnd") }

    fun recordFive() { recordedSteps.add("recordFive") }

    fun recordFour() { recordedSteps.add("recordFour") }

    fun recordMerge() { recordedSteps.add("recordMerge") }

    fun recordOne() { recordedSteps.add("recordOne") }

    fun recordPivot() { recordedSteps.add("recordPivot") }

    fun recordStart() { recordedSteps.add("recordStart") }

    fun recordStep() { recordedSteps.add("recordStep") }

    fun recordStepA() { recordedSteps.add("recordStepA") }

    fun recordStepB() { recordedSteps.add("recordStepB") }

    fun recordStepC() { recordedSteps.add("recordStepC") }

    fun recordStepD() { recordedSteps.add("recordStepD") }

    fun recordStepE() { recordedSteps.add("recordStepE") }

    fun recordSwap() { recordedSteps.add("recordSwap") }

    fun recordThree() { recordedSteps.add("recordThree") }

    fun recordTwo() { recordedSteps.add("recordTwo") }

    fun reset() = flush()

    fun rewind() = flush()

    fun step() { recordedSteps.add("step") }

    fun varyingSortTimeExample() { recordedSteps.add("varyingSortTimeExample") }
}
