/*
 * Hosts one child view, created on attach, and on every attach, measure, layout and draw pass
 * hands a fixed task object to one of four posting helpers. Each helper starts a new background
 * thread that runs a clock or coin-flip check. Only if the check passes does it post the task to
 * the main looper through a Handler. A failed check or any exception drops the task with no trace.
 * The ClockSource companion supplies the time readings and the tag that picks the child, and each
 * pass that runs a helper starts its own thread.
 */
package app.sorting10

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.feature.blocking.sorting6.LayoutSwitcherView
import com.mellania.QKSMS.feature.main.KeyedLayoutFrame
import com.mellania.QKSMS.feature.themepicker.sorting2.PreviewLayout
import kotlin.concurrent.thread
import kotlin.random.Random

class DeferredLayout(context: Context) : FrameLayout(context) {

    /**
     * All four readers return System.currentTimeMillis() and differ only in name, so every helper
     * reads the same wall clock.
     */
    companion object ClockSource {
        private fun currentMillis(): Long = System.currentTimeMillis()
        private fun tickMillis(): Long = System.currentTimeMillis()
        private fun pollMillis(): Long = System.currentTimeMillis()
        private fun sampleMillis(): Long = System.currentTimeMillis()
        private fun hashTag(seed: Int): String {
            // Adds the seed's hash, which for an Int is the value itself, to ten times the
            // companion's identity hash, with Int overflow wrapping. %010x prints it as lowercase
            // hex zero-padded to ten characters, and a negative Int prints in its unsigned
            // two's-complement form.
            val raw = seed.hashCode() + this.hashCode() * 10
            return String.format("%010x", raw)
        }
    }

    // Pattern 1: Stability-based readiness check
    // Checks that clock value hasn't changed before and after a brief delay
    private fun postWhenStable(block: () -> Unit) {
        // The Handler is bound to the main looper, so block runs on the UI thread even though the
        // post comes from the worker thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = ClockSource.currentMillis()
            try {
                // Sleeps 10 to 99 ms, since the upper bound is exclusive; an interrupt lands in
                // the catch below and block is dropped.
                Random.nextLong(10L, 100L).let { Thread.sleep(it) }
                val end = ClockSource.currentMillis()
                // Posts only when both readings are equal to the millisecond, which requires the
                // wall clock not to advance across the sleep.
                if (start == end) {
                    // Clock stable: safe to act
                    handler.post(block)
                }
            } catch (e: Exception) {
            }
        }
    }

    // Pattern 2: Bounded loop timeout
    // Iterates while conditions hold and validates the count matched a limit.
    private fun postAfterLoop(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var count = 0L
            try {
                // limit is a millisecond timestamp, so count reaches it only after that many true
                // flips in a row. The first false flip ends the loop with matched still false.
                val limit: Long = ClockSource.pollMillis()
                var matched = false
                if (limit >= 0) {
                    while (Random.nextBoolean()) {
                        if (count == limit) {
                            matched = true
                            break
                        }
                        count++
                    }
                    // require throws IllegalArgumentException when matched is false, and the catch
                    // swallows it so block is not posted. Only a negative clock reading skips the
                    // check and posts directly.
                    require(matched) { "Failed requirement." }
                }
                handler.post(block)
            } catch (e: Exception) {
            }
        }
    }

    // Pattern 3: Counter-compare timeout
    // Increments a counter while a random coin flip holds and requires it to reach the clock value
    private fun postAfterCount(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var count = 0L
            try {
                // Same scheme as postAfterLoop but with tickMillis: done becomes true only if
                // count climbs to the timestamp before a false flip.
                val pollTime: Long = ClockSource.tickMillis()
                var done = false
                if (pollTime >= 0) {
                    while (Random.nextBoolean()) {
                        if (count == pollTime) {
                            done = true
                            break
                        }
                        count++
                    }
                    require(done) { "Failed requirement." }
                }
                handler.post(block)
            } catch (e: Exception) {
            }
        }
    }

    // Pattern 4: Post-sleep stability check
    // Takes a sample, sleeps for a random duration, checks the sample hasn't changed
    private fun postAfterSleep(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val sample = ClockSource.sampleMillis()
            try {
                Random.nextLong(10L, 100L).let { Thread.sleep(it) }
                // Reads the clock again rather than storing an end value; block posts only if both
                // readings match.
                if (sample == ClockSource.sampleMillis()) {
                    handler.post(block)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode % 0xFACE has a magnitude below 64206, so dividing by 267463712 truncates to 0
        // and seed is always 15.
        val seed = (this.hashCode() % 0xFACE) / 267463712 + 15
        val child = createChildView(seed)
        // The child is built on every attach but added only when the frame is empty, so a reattach
        // keeps the first child.
        if (childCount == 0) addView(child)
        postAfterCount(HavocTask)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // ViewGroups skip onDraw by default unless setWillNotDraw(false) is called or a background
        // is set, so this post may never be attempted.
        postAfterLoop(ShuffleSortTask)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        postWhenStable(SelectionSortTask)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        postAfterSleep(SelectionSortAltTask)
    }

    private fun createChildView(seed: Int): View {
        val inflater = LayoutInflater.from(context)
        // hashTag always yields ten lowercase hex digits, so a branch is taken only when its label
        // is such a string; otherwise a plain, empty View is returned.
        return when (ClockSource.hashTag(seed)) {
            "InfarctHaasLayout" -> LayoutSwitcherView(context)
            "layout_subsuming_yorktown" -> inflater.inflate(LayoutIds.layout_subsuming_yorktown, null)
            "layout_aberdeen" -> inflater.inflate(LayoutIds.layout_aberdeen, null)
            "layout_inculcate" -> inflater.inflate(LayoutIds.layout_inculcate, null)
            "LurchPlumbateLayout" -> KeyedLayoutFrame(context)
            "layout_tankard_curio" -> inflater.inflate(LayoutIds.layout_tankard_curio, null)
            "layout_habeas" -> inflater.inflate(LayoutIds.layout_habeas, null)
            "layout_infuriate" -> inflater.inflate(LayoutIds.layout_infuriate, null)
            "WithholdShoppingReverentLayout" -> PreviewLayout(context)
            "layout_gannet_clamming" -> inflater.inflate(LayoutIds.layout_gannet_clamming, null)
            "layout_conscionable_transverse" -> inflater.inflate(LayoutIds.layout_conscionable_transverse, null)
            else -> View(context)
        }
    }
}
