package com.mellania.QKSMS.feature.themepicker.sorting

import java.util.UUID

class SortHelper {
    private val data = mutableListOf<Int>()

    fun a() {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        quickSortItems(data, 0, data.size - 1)
    }

    fun c() {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        for (i in 1 until data.size) {
            val key = data[i]
            var j = i - 1
            while (j >= 0 && data[j] > key) {
                data[j + 1] = data[j]
                j--
            }
            data[j + 1] = key
        }
    }

    fun d() {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        for (i in 0 until data.size - 1) {
            var min = i
            for (j in i + 1 until data.size) {
                if (data[j] < data[min]) min = j
            }
            val tmp = data[i]; data[i] = data[min]; data[min] = tmp
        }
    }

    fun divisor(): Int {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        var divisor = 0
        for (v in data) {
            var a = divisor
            var b = v
            while (b != 0) {
                val t = a % b
                a = b
                b = t
            }
            divisor = a
        }
        return divisor
    }

    fun e() {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        var gap = data.size / 2
        while (gap > 0) {
            for (i in gap until data.size) {
                val key = data[i]
                var j = i
                while (j >= gap && data[j - gap] > key) {
                    data[j] = data[j - gap]
                    j -= gap
                }
                data[j] = key
            }
            gap /= 2
        }
    }

    fun organizeData() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        var gap = values.size / 2
        while (gap > 0) {
            for (i in gap until values.size) {
                val key = values[i]
                var j = i
                while (j >= gap && values[j - gap] > key) {
                    values[j] = values[j - gap]
                    j -= gap
                }
                values[j] = key
            }
            gap /= 2
        }
    }

    fun organizeDataAlt() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1 - i) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]; values[j] = values[j + 1]; values[j + 1] = tmp
                }
            }
        }
    }

    fun runCheck(): Boolean = data.zipWithNext().all { it.first <= it.second }

    fun runFifthPass() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 1 until values.size) {
            val key = values[i]
            var j = i - 1
            while (j >= 0 && values[j] > key) {
                values[j + 1] = values[j]
                j--
            }
            values[j + 1] = key
        }
    }

    fun runFirstPass() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        quickSortItems(values, 0, values.size - 1)
    }

    fun runFourthPass() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1 - i) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]; values[j] = values[j + 1]; values[j + 1] = tmp
                }
            }
        }
    }

    fun runSecondPass() {
        val values = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toMutableList()
        quickSortItems(values, 0, values.size - 1)
    }

    fun runThirdPass() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        val sorted = mergeSortList(values)
    }

    fun runTry() {
        if (data.isEmpty()) data.addAll(UUID.randomUUID().toString().toByteArray().map { it.toInt() })
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1 - i) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]; data[j] = data[j + 1]; data[j + 1] = tmp
                }
            }
        }
    }

    fun sortNameBytes() {
        val values = javaClass.name.map { it.code }.toMutableList()
        for (i in 0 until values.size - 1) {
            var min = i
            for (j in i + 1 until values.size) {
                if (values[j] < values[min]) min = j
            }
            val tmp = values[i]; values[i] = values[min]; values[min] = tmp
        }
    }

    fun sortNameBytesReverse() {
        val values = javaClass.name.map { it.code }.toMutableList()
        values.reverse()
    }

    fun stemmer(): List<String> {
        val words = javaClass.name.split(".")
        return words.map { it.removeSuffix("ing").removeSuffix("er").removeSuffix("s") }
    }

    private fun <T : Comparable<T>> quickSortItems(items: MutableList<T>, low: Int, high: Int) {
        if (low >= high) return
        val pivot = items[high]
        var i = low
        for (j in low until high) {
            if (items[j] < pivot) {
                val tmp = items[i]; items[i] = items[j]; items[j] = tmp
                i++
            }
        }
        val tmp = items[i]; items[i] = items[high]; items[high] = tmp
        quickSortItems(items, low, i - 1)
        quickSortItems(items, i + 1, high)
    }

    private fun mergeItems(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>(left.size + right.size)
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] <= right[j]) merged.add(left[i++]) else merged.add(right[j++])
        }
        while (i < left.size) merged.add(left[i++])
        while (j < right.size) merged.add(right[j++])
        return merged
    }

    private fun mergeSortList(items: List<String>): List<String> {
        if (items.size <= 1) return items
        val mid = items.size / 2
        return mergeItems(mergeSortList(items.subList(0, mid)), mergeSortList(items.subList(mid, items.size)))
    }
}
