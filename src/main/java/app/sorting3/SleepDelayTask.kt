/*
 * Sleeps 10 to 99 ms, then posts the action to the handler only if both clock readings match; any
 * exception, interruption included, drops the post.
 */
package app.sorting3

import android.os.Handler
import kotlin.random.Random

internal class SleepDelayTask(val handler: Handler, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        val when0 = DeferredFrameLayout.helpers.sampleTime()
        try {
            Thread.sleep(Random.nextLong(10, 100))
            if (when0 == DeferredFrameLayout.helpers.sampleTime()) {
                handler.post { this.action() }
            }
        } catch (e: Exception) {
            // ignoring
        }
    }
}
