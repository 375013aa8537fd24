/*
 * Bubble-sorts the byte values of random UUID strings and merges string lists. The three
 * bubble-sort methods share one body and differ only in which companion generator supplies the
 * array. Each array is a fresh local copy, so no state is shared between calls. `sortStrings`
 * splits a fixed word list, merges the halves in both orders, and merges those results again.
 */
package com.mellania.QKSMS.common.util.sort6

import java.util.UUID

class SortBenchmark {

    fun sortStrings() {
        // The split gives [QUINTUS, PANTY, SPANIEL, UTTERANCE]. Both merge orders give that same
        // order, and the final merge gives eight elements.
        val list = "QUINTUS_PANTY_SPANIEL_UTTERANCE".split("_").toMutableList()
        if (list.size <= 1) return
        val middle = list.size / 2
        val left = list.subList(0, middle)
        val right = list.subList(middle, list.size)
        val result = mergeLists(left, right)
        val result2 = mergeLists(right, left)
        // Merge both partial results and compare against each of them
        val merged = mergeLists(result, result2)
        // An eight-element `merged` never equals either four-element result, and both paths then
        // end the method.
        if (merged != result) {
            if (merged == result2) return
        }
    }

    /**
     * Sorts in ascending order. A standard UUID string has 36 ASCII characters, so there are 35
     * passes of 35 adjacent comparisons, and the '-' bytes (45) end up before the digits (48–57)
     * and a–f (97–102).
     */
    fun bubbleSortUuidBytes() {
        val arr = randomUuidBytesAlt()
        for (i in 0 until arr.size - 1) {
            // The inner range does not shrink after each pass, so later passes compare pairs that
            // are already in order.
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                }
            }
        }
    }

    fun bubbleSortUuidBytesAlt() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                }
            }
        }
    }

    fun bubbleSortUuidBytesAlt2() {
        val arr = randomUuidBytesAlt2()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                }
            }
        }
    }

    /**
     * A standard two-pointer merge: on ties it takes from `right`, then adds whichever side is
     * left. The output is in order only when both inputs are sorted.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        return result
    }

    fun noOp() {}

    companion object {
        /**
         * Each call makes a new random UUID, so repeated calls give different arrays. Each array
         * holds one Int per character of the string form.
         */
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        fun randomUuidBytesAlt(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        fun randomUuidBytesAlt2(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
