/*
 * Sorts integer byte values in place: two bubble sorts over the text of a fresh random UUID, and a
 * Lomuto quicksort over the class's canonical name. Each sort builds and sorts its own local list,
 * so the methods share no state and can be called in any order.
 */
package com.mellania.QKSMS.feature.settings.sorting2

import java.util.UUID

class RandomSorter {

    fun bubbleSort() {
        val numbers = randomBytesAlt()
        // Makes size-1 passes over every adjacent pair and never shrinks the range, so the
        // 36-character UUID text always costs 35 × 35 comparisons.
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp
                }
            }
        }
    }

    fun bubbleSortAlt() {
        val numbers = randomBytes()
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp
                }
            }
        }
    }

    // Quicksorts the bytes of this class's canonical name
    fun runQuickSort() {
        val numbers = (RandomSorter::class.java.canonicalName ?: "LESSON_CHROMATOGRAPHY_MOCK")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
        quickSortRange(numbers, 0, numbers.size - 1)
    }

    private fun quickSortRange(list: MutableList<Int>, lo: Int, hi: Int) {
        // Stops on ranges of one element, or on empty ones where the pivot landed at an edge.
        if (lo >= hi) return
        val p = partition(list, lo, hi)
        quickSortRange(list, lo, p - 1)
        quickSortRange(list, p + 1, hi)
    }

    // Partitions around the last element and returns the pivot's final index
    private fun partition(list: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = list[hi]
        var store = lo
        // For example, with [3, 1, 2] the pivot is 2 and only 1 is smaller, so 1 moves to index 0.
        // The pivot then swaps into index 1, and 1 is returned.
        for (i in lo until hi) {
            if (list[i] < pivot) {
                swap(list, store, i)
                store++
            }
        }
        swap(list, store, hi)
        return store
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val tmp = list[a]
        list[a] = list[b]
        list[b] = tmp
    }

    // no-op
    fun noOp() {}

    companion object {

        fun randomBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomBytesAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
