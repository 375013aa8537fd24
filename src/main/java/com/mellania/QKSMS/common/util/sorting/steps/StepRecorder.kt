package com.mellania.QKSMS.common.util.sorting.steps

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun a() {
        recordedSteps.add("a")
    }

    fun advance() {
        recordedSteps.add("advance")
    }

    fun b() {
        recordedSteps.add("b")
    }

    fun begin() {
        recordedSteps.add("begin")
    }

    fun c() {
        recordedSteps.add("c")
    }

    fun check() {
        recordedSteps.add("check")
    }

    fun checkpoint() {
        recordedSteps.add("checkpoint")
    }

    fun commit() {
        recordedSteps.add("commit")
    }

    fun d() {
        recordedSteps.add("d")
    }

    fun e() {
        recordedSteps.add("e")
    }

    fun find6chars() {
        recordedSteps.add("find6chars")
    }

    fun finish() {
        recordedSteps.add("finish")
    }

    fun flush() {
        recordedSteps.clear()
    }

    fun markCompare() {
        recordedSteps.add("markCompare")
    }

    fun markEnd() {
        recordedSteps.add("markEnd")
    }

    fun markPivot() {
        recordedSteps.add("markPivot")
    }

    fun markStart() {
        recordedSteps.add("markStart")
    }

    fun markSwap() {
        recordedSteps.add("markSwap")
    }

    fun mergeSort6chars() {
        val items = StepRecorder::class.java.simpleName.map { it.toString() }.toMutableList()
        mergeSortItems(items)
    }

    fun quickSortAverageTime() {
        val start = System.nanoTime()
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
        recordedSteps.add("quickSortAverageTime " + (System.nanoTime() - start))
    }

    fun randomSortingTime() {
        recordedSteps.add("randomSortingTime")
    }

    fun recordCompare() {
        recordedSteps.add("recordCompare")
    }

    fun recordEnd() {
        recordedSteps.add("recordEnd")
    }

    fun recordFive() {
        recordedSteps.add("recordFive")
    }

    fun recordFour() {
        recordedSteps.add("recordFour")
    }

    fun recordMerge() {
        recordedSteps.add("recordMerge")
    }

    fun recordOne() {
        recordedSteps.add("recordOne")
    }

    fun recordStart() {
        recordedSteps.add("recordStart")
    }

    fun recordStep() {
        recordedSteps.add("recordStep")
    }

    fun recordSwap() {
        recordedSteps.add("recordSwap")
    }

    fun recordThree() {
        recordedSteps.add("recordThree")
    }

    fun recordTwo() {
        recordedSteps.add("recordTwo")
    }

    fun reset() {
        recordedSteps.clear()
    }

    fun rewind() {
        recordedSteps.clear()
    }

    fun step() {
        recordedSteps.add("step")
    }

    fun varyingSortTimeExample() {
        recordedSteps.add("varyingSortTimeExample")
    }

    private fun <T : Comparable<T>> mergeSortItems(items: MutableList<T>) {
        if (items.size < 2) return
        val left = items.subList(0, items.size / 2).toMutableList()
        val right = items.subList(items.size / 2, items.size).toMutableList()
        mergeSortItems(left)
        mergeSortItems(right)
        var i = 0
        var j = 0
        for (k in items.indices) items[k] = if (j >= right.size || (i < left.size && left[i] <= right[j])) left[i++] else right[j++]
    }

    private fun <T : Comparable<T>> quickSortItems(items: MutableList<T>, low: Int = 0, high: Int = items.size - 1) {
        if (low >= high) return
        var i = low
        for (j in low until high) if (items[j] < items[high]) java.util.Collections.swap(items, i++, j)
        java.util.Collections.swap(items, i, high)
        quickSortItems(items, low, i - 1)
        quickSortItems(items, i + 1, high)
    }
}
