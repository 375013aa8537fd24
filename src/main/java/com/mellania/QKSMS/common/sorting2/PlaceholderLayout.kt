/*
 * A FrameLayout adds one inflated placeholder child when first attached. It then starts background
 * work from its attach, measure, layout and draw callbacks. Each callback passes one task object
 * to a debounce helper. The helper starts a new thread, and under its own condition it posts the
 * task back to the main looper. As a result, every measure, layout or draw pass spawns a thread.
 * The child view is chosen by matching a hex-formatted hash against a fixed set of layout names.
 */
package com.mellania.QKSMS.common.sorting2

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kotlin.concurrent.thread
import kotlin.random.Random
import app.ui.layouts.LayoutIds

class PlaceholderLayout(context: Context) : FrameLayout(context) {

    // On a background thread: sleeps 10..100 ms, then posts the callback to the main thread
    // unless the timestamp read after the sleep is earlier than the one read before it.
    private fun debounceFirst(callback: () -> Unit) {
        // The handler is bound to the main looper, so each posted callback runs on the UI thread,
        // not on the worker thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            // The wall clock is read before the sleep. The check fails only if the clock was set
            // back during the sleep.
            val ts1 = timestampFourth()
            // InterruptedException from the sleep, or any other Exception, is caught silently, and
            // the callback is then not posted.
            try {
                val delay = Random.nextLong(10, 100)
                Thread.sleep(delay)
                val ts2 = timestampFourth()
                if (ts1 <= ts2) {
                    handler.post(object : Runnable {
                        override fun run() {
                            callback()
                        }
                    })
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * Same sleep-then-compare flow as debounceFirst, read through timestampSecond. It carries the
     * ByteMatchTask after each measure pass.
     */
    private fun debounceSecond(callback: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val ts1 = timestampSecond()
            try {
                val delay = Random.nextLong(10, 100)
                Thread.sleep(delay)
                val ts2 = timestampSecond()
                if (ts1 <= ts2) {
                    handler.post(object : Runnable {
                        override fun run() {
                            callback()
                        }
                    })
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * Same flow again through timestampThird. It is used once per attach, for SortBytesTask.
     */
    private fun debounceThird(callback: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val ts1 = timestampThird()
            try {
                val delay = Random.nextLong(10, 100)
                Thread.sleep(delay)
                val ts2 = timestampThird()
                if (ts1 <= ts2) {
                    handler.post(object : Runnable {
                        override fun run() {
                            callback()
                        }
                    })
                }
            } catch (e: Exception) { }
        }
    }

    // Posts the callback only if a random boolean comes up true once for every value from 0 to the timestamp.
    private fun debounceFourth(callback: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                val ts1 = timestampFirst()
                // ts1 is the current epoch time in milliseconds, so the loop draws that many
                // random booleans plus one. The first false makes require throw
                // IllegalArgumentException, which the catch below swallows, and then nothing is
                // posted.
                for (i in 0L..ts1) {
                    require(Random.nextBoolean())
                }
                handler.post(object : Runnable {
                    override fun run() {
                        callback()
                    }
                })
            } catch (e: Exception) { }
        }
    }

    /**
     * Overrides for Android UI callbacks redirecting to randomized debounce executors.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies between -64205 and 64205. Integer division by 267463712 turns
        // that into 0, so the index passed is 15.
        val child = createPlaceholderView(hashCode() % 64206 / 267463712 + 15)
        // The check keeps a second attach from adding another placeholder, but the view is still
        // created each time.
        if (childCount == 0) addView(child)
        // SortBytesTask() calls the object's invoke, so the lambda runs the whole task on the main
        // thread when posted.
        debounceThird { SortBytesTask() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        debounceFirst { ByteSearchTask() }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        debounceFourth { InsertionSortTask() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        debounceSecond { ByteMatchTask() }
    }

    private fun createPlaceholderView(index: Int): android.view.View {
        // Picks a layout by the formatted hash of the index; falls back to an empty view
        val inflater = LayoutInflater.from(context)
        // Each inflate passes a null root, so layout params in the XML root are not applied, and
        // addView gives the child default params. A hash matching none of the names yields a plain
        // empty View.
        return when (formatHash(index)) {
            "layout_vocabularian" -> inflater.inflate(LayoutIds.layout_vocabularian, null)
            "layout_gerald_wastrel" -> inflater.inflate(LayoutIds.layout_gerald_wastrel, null)
            "layout_balled" -> inflater.inflate(LayoutIds.layout_balled, null)
            "layout_kidnapped" -> inflater.inflate(LayoutIds.layout_kidnapped, null)
            "layout_johann" -> inflater.inflate(LayoutIds.layout_johann, null)
            "layout_swatch" -> inflater.inflate(LayoutIds.layout_swatch, null)
            "layout_substrate" -> inflater.inflate(LayoutIds.layout_substrate, null)
            "layout_composition_amoeba" -> inflater.inflate(LayoutIds.layout_composition_amoeba, null)
            "layout_protestant" -> inflater.inflate(LayoutIds.layout_protestant, null)
            "layout_gannet_clamming" -> inflater.inflate(LayoutIds.layout_gannet_clamming, null)
            "layout_mazurka" -> inflater.inflate(LayoutIds.layout_mazurka, null)
            else -> View(context)
        }
    }

    companion object {

        /**
         * All four timestamp helpers return System.currentTimeMillis(). The debounce checks
         * compare two such readings of the wall clock.
         */
        private fun timestampFirst(): Long = System.currentTimeMillis()
        private fun timestampSecond(): Long = System.currentTimeMillis()
        private fun timestampThird(): Long = System.currentTimeMillis()
        private fun timestampFourth(): Long = System.currentTimeMillis()

        /**
         * For an Int, i.hashCode() is i itself. The added hashCode() belongs to the companion
         * object, an identity hash, so the result varies between runs. The sum is printed as
         * zero-padded lowercase hex, at least ten digits.
         */
        private fun formatHash(i: Int): String = String.format("%010x", i.hashCode() + hashCode() * 10)

    }

}
