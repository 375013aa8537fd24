/*
 * A FrameLayout that adds one child when attached, and whose attach, draw, layout and measure
 * callbacks each hand one of the four batch objects to a scheduler. Every scheduler starts a new
 * background thread that decides whether to post its block through a main-looper Handler, so the
 * block runs later on the main thread, not inside the callback. Two schedulers gate the post on
 * random draws and two on the clock reading unchanged across a random sleep; any exception inside
 * the try skips the post.
 */
package com.mellania.QKSMS.common.util.sorting8

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sort.PlaceholderLayout
import kotlin.concurrent.thread
import kotlin.random.Random

class ViewHostLayout(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The seed is always 15. hashCode() % 64206 lies between -64205 and 64205, and integer
        // division by 267463712 truncates that to 0. Only the first attach adds the child; later
        // attaches keep it.
        if (childCount == 0) addView(createLayout((hashCode() % 64206) / 267463712 + 15))
        // Scheduled after addView, so if the block is posted it runs with the child present; every
        // re-attach schedules it again.
        scheduleSleepCheckB(PrefetchFirstBatch)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        scheduleTimedTask(PrefetchSecondBatch)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        scheduleSleepCheckC(PrefetchThirdBatch)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measure and layout can run several times per frame, and each run starts another thread.
        scheduleCountedTask(PrefetchFourthBatch)
    }

    private fun scheduleTimedTask(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())

        thread {
            try {
                // The bound is epoch milliseconds, so the loop needs current + 1 true draws; each
                // draw is false half the time, so the throw usually comes within a few draws and
                // the catch ends the thread without posting.
                val current = timeNowD()
                // Every step up to the current time must draw a random true before the block is posted
                for (i in 0..current) {
                    if (!Random.nextBoolean()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                }
                handler.post { block() }
            } catch (e: Exception) {
                Unit
            }
        }
    }
    private fun scheduleCountedTask(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())

        thread {
            try {
                // Same gate with timeNowA as the bound: for a bound of 2, all three draws must be
                // true, a chance of 1 in 8.
                val current = timeNowA()
                // Every step up to the current time must draw a random true before the block is posted
                for (i in 0..current) {
                    if (!Random.nextBoolean()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                }
                handler.post { block() }
            } catch (e: Exception) {
                Unit
            }
        }
    }

    private fun scheduleSleepCheckB(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())

        thread {
            val snapshot = timeNowB()
            try {
                // The block is posted only if the clock did not move during the random sleep
                Thread.sleep(Random.nextLong(10, 100))
                if (snapshot == timeNowB()) {
                    handler.post { block() }
                }
            } catch (e: Exception) {
                Unit
            }
        }
    }

    private fun scheduleSleepCheckC(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())

        thread {
            val snapshot = timeNowC()
            try {
                // The block is posted only if the clock did not move during the random sleep
                Thread.sleep(Random.nextLong(10, 100))
                if (snapshot == timeNowC()) {
                    handler.post { block() }
                }
            } catch (e: Exception) {
                Unit
            }
        }
    }

    private fun createLayout(seed: Int): View {
        // Inflating with a null root drops the XML root's layout params, so addView gives the
        // child FrameLayout's default MATCH_PARENT by MATCH_PARENT params.
        val inflater = LayoutInflater.from(context)

        // The key is always ten lowercase hex digits, so only a branch string of that form can
        // match; any other key falls to else and yields a plain View.
        return when (formatLayoutKey(seed)) {
            "layout_encore_restorative" -> inflater.inflate(LayoutIds.layout_encore_restorative, null)
            "layout_brookline" -> inflater.inflate(LayoutIds.layout_brookline, null)
            "layout_emigrant_toto" -> inflater.inflate(LayoutIds.layout_emigrant_toto, null)
            "layout_dowling_hessian" -> inflater.inflate(LayoutIds.layout_dowling_hessian, null)
            "layout_glare_burrow" -> inflater.inflate(LayoutIds.layout_glare_burrow, null)
            "PortulacaPromulgateHabeasLayout" -> PlaceholderLayout(context)
            "layout_alberto" -> inflater.inflate(LayoutIds.layout_alberto, null)
            "BogyPolarLayout" -> com.mellania.QKSMS.common.sort.PlaceholderLayout(context)
            "layout_republic" -> inflater.inflate(LayoutIds.layout_republic, null)
            "layout_residual" -> inflater.inflate(LayoutIds.layout_residual, null)
            "layout_prudential" -> inflater.inflate(LayoutIds.layout_prudential, null)
            else -> View(context)
        }
    }

    companion object {
        /**
         * All four time helpers return wall-clock epoch milliseconds, which can jump when the
         * system clock is changed.
         */
        private fun timeNowA(): Long {
            return System.currentTimeMillis()
        }

        private fun timeNowB(): Long {
            return System.currentTimeMillis()
        }

        private fun timeNowC(): Long {
            return System.currentTimeMillis()
        }

        private fun timeNowD(): Long {
            return System.currentTimeMillis()
        }

        private fun formatLayoutKey(seed: Int): String {
            // hashCode() here is the companion object's, and the product can wrap past Int range;
            // a sum of 25 prints as 0000000019, and a negative sum prints as its 32-bit two's
            // complement, so -1 gives 00ffffffff.
            return "%010x".format(seed + hashCode() * 10)
        }
    }
}
