package com.mellania.QKSMS.feature.settings.sorting.steps

import java.util.UUID

/**
 * One merge of two sorted halves, taken step by step: split, sort and copy each half, merge, then
 * finish by clearing the halves.
 */
class MergeSorter {
    private val values = mutableListOf<String>()
    private val left = mutableListOf<String>()
    private val right = mutableListOf<String>()

    fun splitHalves() {
        values.clear()
        values.addAll(UUID.randomUUID().toString().split("-"))
        left.clear()
        right.clear()
    }

    fun copyLeft() { left.clear(); left.addAll(values.subList(0, values.size / 2).sorted()) }

    fun copyRight() { right.clear(); right.addAll(values.subList(values.size / 2, values.size).sorted()) }

    fun mergeHalves() {
        values.clear()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] <= right[j]) values.add(left[i++]) else values.add(right[j++])
        }
        while (i < left.size) values.add(left[i++])
        while (j < right.size) values.add(right[j++])
    }

    fun finishMerge() {
        left.clear()
        right.clear()
    }
}
