package com.mellania.QKSMS.feature.settings

import android.os.Handler
import kotlin.random.Random

// Posts the action only if the clock reads the same after a short random delay
internal class DelayedInvokeWithClockB(private val handler: Handler, private val action: () -> Unit) : () -> Unit {
    /**
     * Sleeps 10–99 ms, since the upper bound is exclusive, then posts to the main thread only if
     * both clock readings are equal.
     */
    override fun invoke() {
        val t = PlaceholderFrameLayout.currentTimeB()
        try {
            Thread.sleep(Random.nextLong(10, 100))
            if (t == PlaceholderFrameLayout.currentTimeB()) handler.post { action() }
        } catch (e: Exception) {
        }
    }
}
