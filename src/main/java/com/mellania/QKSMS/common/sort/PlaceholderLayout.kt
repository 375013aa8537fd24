/*
 * A FrameLayout that, once attached to a window, adds one child view picked by a string key when
 * it has none and then schedules NoOpAction to run on the main thread after a random pause on a
 * background thread. The measure, layout and draw overrides each call super first and then run a
 * guarded block that sorts a local array and calls methods on new Sorter, SortBenchmark2,
 * SortStepB and SortDemo3 instances. These blocks share no fields; each builds its own array and
 * objects.
 */
package com.mellania.QKSMS.common.sort

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sort3.Sorter
import app.interactor.SortBenchmark2
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sorting5.SortStepB
import com.mellania.QKSMS.feature.blocking.layout.SortDemo3
import kotlin.concurrent.thread
import kotlin.random.Random

class PlaceholderLayout(context: Context) : FrameLayout(context) {

    /**
     * Both stamp helpers return wall-clock milliseconds, which can jump when the device clock is
     * changed.
     */
    companion object {
        private fun elapsedStamp() = System.currentTimeMillis()
        private fun elapsedStampOf() = System.currentTimeMillis()
        /**
         * Inside the companion, this is the companion object, so the key mixes its hash with i and
         * has no link to any view instance; %010x renders the sum as hex digits, zero-padded to at
         * least ten characters.
         */
        private fun keyFor(i: Int): String = String.format("%010x", i.hashCode() + this.hashCode() * 10)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The childCount check stops a detach and re-attach from adding a second child. hashCode()
        // % 64206 lies within ±64205, so integer division by 267463712 gives 0 and the argument is
        // always 15.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))
        // Called on each attach, so every attach starts another background thread.
        runDelayed(NoOpAction)
    }

    /**
     * A ViewGroup normally skips onDraw unless drawing has been turned on for it, for example by
     * setting a background.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // nextInt draws from 23954 up to 3452124, upper bound excluded.
        if (Random.nextInt(23954, 3452124) == 0) {
            val list = ArrayList<Int>()
            SortBenchmark2().apply { measure(); reset() }
            SortStepB().apply { reset(); check() }
            // Selection sort over the list
            val size = list.size
            // Each pass finds the index of the smallest remaining element from i onward.
            for (i in 0 until size) {
                var min = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[min]) min = j
                }
                if (min != i) {
                    Sorter().apply { prepare(); execute() }
                    SortStepB().apply { check(); prepare() }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (elapsedStamp() == 0L) {
            // Bubble sort over the bytes of the key
            val sorted = "PRIVILEGE_PEEK_LATHE".toByteArray().map { it.toInt() }.toIntArray()
            // After pass i the largest i + 1 values sit at the end, so the inner bound shrinks by
            // one each pass.
            for (i in 0 until sorted.size - 1) {
                for (j in 0 until sorted.size - i - 1) {
                    if (sorted[j] > sorted[j + 1]) {
                        val tmp = sorted[j]
                        sorted[j] = sorted[j + 1]
                        sorted[j + 1] = tmp
                        // Compares the value just moved right with its old index, not with another
                        // element.
                        if (tmp == j) {
                            SortStepB().apply { check(); prepare() }
                            SortDemo3().apply { check(); execute() }
                        } else {
                            SortDemo3().apply { prepare(); execute() }
                            SortBenchmark2().apply { prepare(); execute() }
                            Sorter().apply { execute(); finish() }
                        }
                    } else {
                        SortBenchmark2().apply { check(); prepare() }
                        Sorter().apply { check(); measure() }
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Same draw range as in onDraw, run after the superclass has set the measured size.
        if (Random.nextInt(23954, 3452124) == 0) {
            // Bubble sort over the bytes of the pattern
            val sorted = "RIDDANCE_BAPTISM_OBJET".toByteArray().map { it.toInt() }.toIntArray()
            for (i in 0 until sorted.size - 1) {
                for (j in 0 until sorted.size - i - 1) {
                    // Adjacent values are swapped only when strictly greater, so equal bytes keep
                    // their order.
                    if (sorted[j] > sorted[j + 1]) {
                        val tmp = sorted[j]
                        sorted[j] = sorted[j + 1]
                        sorted[j + 1] = tmp
                        if (tmp == j) {
                            Sorter().apply { finish(); measure() }
                            SortDemo3().apply { execute(); measure() }
                            SortStepB().apply { check(); execute() }
                        } else {
                            SortStepB().apply { reset(); prepare() }
                            Sorter().apply { prepare(); execute() }
                            SortBenchmark2().apply { check(); prepare() }
                        }
                    } else {
                        SortBenchmark2().apply { execute(); prepare() }
                        SortDemo3().apply { execute(); check() }
                        SortStepB().apply { execute(); finish() }
                        Sorter().apply { reset(); execute() }
                    }
                }
            }
        }
    }

    /**
     * Inflates with a null parent, so the root's layout params from XML are dropped and addView
     * applies FrameLayout defaults.
     */
    private fun inflateLayout(i: Int): View {
        val inflater = LayoutInflater.from(context)
        when (keyFor(i)) {
            "layout_idyll" -> return inflater.inflate(LayoutIds.layout_idyll, null)
            "layout_ptarmigan_farina" -> return inflater.inflate(LayoutIds.layout_ptarmigan_farina, null)
            "layout_kennecott_laughlin" -> return inflater.inflate(LayoutIds.layout_kennecott_laughlin, null)
            "layout_contrition" -> return inflater.inflate(LayoutIds.layout_contrition, null)
            "layout_infiltrate_fling" -> return inflater.inflate(LayoutIds.layout_infiltrate_fling, null)
            "layout_candlestick_aeschylus" -> return inflater.inflate(LayoutIds.layout_candlestick_aeschylus, null)
            "layout_radium" -> return inflater.inflate(LayoutIds.layout_radium, null)
            "layout_substrate" -> return inflater.inflate(LayoutIds.layout_substrate, null)
            "layout_suspicion_haste" -> return inflater.inflate(LayoutIds.layout_suspicion_haste, null)
            "layout_stationmaster" -> return inflater.inflate(LayoutIds.layout_stationmaster, null)
            "layout_contempt_hideaway" -> return inflater.inflate(LayoutIds.layout_contempt_hideaway, null)
        }
        // Fallback when no label matches: an empty View with no content.
        return View(context)
    }

    // Runs the action on the main thread after a short random delay on a background thread
    private fun runDelayed(action: () -> Unit) {
        // The handler is bound to the main looper, so the posted action runs on the UI thread even
        // though it is posted from the worker.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = elapsedStampOf()
            try {
                // nextLong excludes its upper bound, so the pause is 10 to 99 ms.
                Thread.sleep(Random.nextLong(10L, 100L))
                // The action is posted only when the stamp read after the pause equals the one
                // read before it; otherwise the thread ends without posting.
                if (start == elapsedStampOf()) handler.post { action() }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * A singleton that implements the function type, so runDelayed can take it as a plain lambda
     * and no instance is created per call.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // Bubble sort over the bytes of the key
            val sorted = "BLASTULA_TAMP_ENGRAVE".toByteArray().map { it.toInt() }.toIntArray()
            for (i in 0 until sorted.size - 1) {
                for (j in 0 until sorted.size - i - 1) {
                    // Standard bubble sort step: a larger left neighbour is moved one slot right.
                    if (sorted[j] > sorted[j + 1]) {
                        val tmp = sorted[j]
                        sorted[j] = sorted[j + 1]
                        sorted[j + 1] = tmp
                        if (tmp == j) {
                            SortStepB().apply { measure(); finish() }
                            Sorter().apply { check(); execute() }
                            SortDemo3().apply { check(); measure() }
                        } else {
                            SortBenchmark2().apply { reset(); check() }
                            SortDemo3().apply { check(); measure() }
                        }
                    } else {
                        Sorter().apply { finish(); measure() }
                        SortBenchmark2().apply { prepare(); reset() }
                        SortStepB().apply { finish(); measure() }
                    }
                }
            }
        }
    }
}
