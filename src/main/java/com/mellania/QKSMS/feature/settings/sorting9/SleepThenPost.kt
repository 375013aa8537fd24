/*
 * Runs on a background thread. It reads the clock, sleeps a random 10 to 99 ms, and posts the
 * action only if the clock reads the same afterwards.
 */
package com.mellania.QKSMS.feature.settings.sorting9

import android.os.Handler
import kotlin.random.Random

class SleepThenPost(
    private val handler: Handler,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val before = LayoutLoaderView.nowMillis()
        try {
            // If the sleep is interrupted, the catch below ends the job without posting.
            Thread.sleep(Random.nextLong(10L, 100L))
            val after = LayoutLoaderView.nowMillis()
            if (before == after) {
                handler.post(action)
            }
        } catch (ignored: Exception) {
        }
    }
}
