package app.sorting3

import android.os.Handler
import kotlin.random.Random

/**
 * Posts action only if the requirement below holds. Any exception drops it.
 */
internal class SpinDelayTask(val handler: Handler, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        try {
            val target = DeferredFrameLayout.helpers.sampleTimeAgain()
            var spin = 0L
            // counts up to the target while coin flips succeed; a failed flip fails the requirement
            if (0L <= target) {
                var reached = false
                while (Random.nextBoolean()) {
                    if (spin == target) {
                        reached = true
                        break
                    }
                    spin++
                }
                // A failed flip throws here, and the catch skips posting.
                require(reached)
            }
            handler.post { action() }
        } catch (e: Exception) {
            // ignored
        }
    }
}
