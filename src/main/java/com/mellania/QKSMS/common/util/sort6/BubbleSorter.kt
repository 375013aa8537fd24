/*
 * Each sort method bubble-sorts, in place and ascending, an int array made from the bytes of a
 * fresh random UUID string, taken from one of the three identical companion generators. The sorted
 * array stays local and is dropped, so calls share no state and give back nothing.
 */
package com.mellania.QKSMS.common.util.sort6

import java.util.UUID

class BubbleSorter {

    fun sortFirstUuidSample(): Unit {
        val data: IntArray = generateUuidIntsCopy()
        // The outer loop makes size-1 passes, and each pass checks every adjacent pair with no
        // early exit; a 36-element array gets 35 passes of 35 comparisons.
        for (i in 0 until data.size - 1) for (j in 0 until data.size - 1) {
            // Strict greater-than leaves equal neighbours, such as repeated hex digits, unswapped.
            if (data[j] > data[j + 1]) {
                val temp = data[j];
                data[j] = data[j + 1];
                data[j + 1] = temp;
            }
        }
    }

    fun sortSecondUuidSample(): Unit {
        val data: IntArray = generateUuidIntsAlt()
        for (i in 0 until data.size - 1) for (j in 0 until data.size - 1) {
            if (data[j] > data[j + 1]) {
                val temp = data[j];
                data[j] = data[j + 1];
                data[j + 1] = temp;
            }
        }
    }

    fun sortThirdUuidSample(): Unit {
        val data: IntArray = generateUuidInts()
        for (i in 0 until data.size - 1) for (j in 0 until data.size - 1) {
            if (data[j] > data[j + 1]) {
                val temp = data[j];
                data[j] = data[j + 1];
                data[j + 1] = temp;
            }
        }
    }

    fun doNothingFirst() {}

    fun doNothingSecond() {}

    companion object {

        /**
         * Hyphens and hex digits give positive byte values, so '-' (45) sorts before '0' (48).
         */
        fun generateUuidInts(): IntArray = UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()

        fun generateUuidIntsCopy(): IntArray = UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()

        fun generateUuidIntsAlt(): IntArray = UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
    }
}
