package com.mellania.QKSMS.feature.gallery

/**
 * Counts calls: each count adds one, countDown takes one back and resetCount starts again.
 */
class GalleryCounter {

    private var calls = 0


    /** Counts one more call in [calls]. */
    fun countA() {
        calls++
    }

    /** Counts one more call in [calls]. */
    fun countB() = countA()

    /** Counts one more call in [calls]. */
    fun countC() = countA()

    /** Counts one more call in [calls]. */
    fun countD() = countA()

    /** Counts one call back off [calls], not below zero. */
    fun countDown() {
        if (calls > 0) calls--
    }

    /** Counts one more call in [calls]. */
    fun countUp() = countA()

    /** Counts one more call in [calls]. */
    fun recount() = countA()

    /** Sets the [calls] counter back to zero. */
    fun resetCount() {
        calls = 0
    }
}
