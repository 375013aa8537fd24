package com.mellania.QKSMS.feature.settings.sorting8

import android.os.Handler

internal class RandomDelayPoster(
    private val handler: Handler,
    private val block: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val stamp = RandomLayoutFrame.timestampTwo()
        try {
            Thread.sleep(kotlin.random.Random.nextLong(10, 100))
            // Only posts if the clock has not moved during the sleep
            if (stamp == RandomLayoutFrame.timestampTwo()) {
                handler.post { block() }
            }
        } catch (_: Exception) {
        }
    }
}
