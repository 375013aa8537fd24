/*
 * Provides a FrameLayout that adds one child view, chosen by a computed key, when it is attached,
 * and that hands filler work to the main thread after every draw, layout and measure pass. Each of
 * those three overrides calls its own post helper. The helper starts a new background thread, may
 * sleep or read the clock, and then posts the work through a Handler bound to the main Looper, so
 * any work that gets posted runs on the UI thread. The companion supplies the clock readings and
 * the hex formatting that inflateByKey switches on.
 */
package com.mellania.QKSMS.feature.settings.sorting11

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sort2.UuidBytesSorter
import app.sorting4.Sorter2
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sorting4.ArraySorter
import com.mellania.QKSMS.feature.compose.sorting.SortUtils
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * FrameLayout that adds a child view picked by a hashed key and, after each draw, layout and
 * measure pass, runs filler work from a background thread that is posted back to the main thread.
 */
class ThrottledLayout(context: Context) : FrameLayout(context) {

    /**
     * Holds stateless helpers. The four clock readers each return System.currentTimeMillis(), so
     * two readings differ only by the time that passes between the calls.
     */
    companion object {

        private fun elapsedMillis(): Long = System.currentTimeMillis()
        private fun startMillis(): Long = System.currentTimeMillis()
        private fun lastMillis(): Long = System.currentTimeMillis()
        private fun checkMillis(): Long = System.currentTimeMillis()

        /**
         * Int.hashCode() is the value itself, and the bare hashCode() here is the companion
         * object's. The sum is therefore i plus ten times that hash, in wrapping Int arithmetic.
         * %010x prints the result as exactly ten lowercase hex digits, and a negative sum prints
         * as its 32-bit unsigned form.
         */
        private fun formatHash(i: Int): String = String.format("%010x", i.hashCode() + hashCode() * 10)
    }

    override fun onAttachedToWindow() {
        // Only the first attach adds the child, so detaching and re-attaching keeps one view.
        super.onAttachedToWindow()

        // The remainder always lies strictly between -64206 and 64206, so dividing it by 267463712
        // gives 0 and the key is always 15. For example, 100000 % 64206 = 35794, 35794 / 267463712
        // = 0, and 0 + 15 = 15.
        if (childCount == 0) addView(inflateByKey(hashCode() % 64206 / 267463712 + 15))

        if (startMillis() == 0L) {
            val phrase1 = "TRANSITION_COMPREHENSIBLE_MUGGING".toByteArray()
            val phrase2 = "ELUATE_MANAGE_HANNIBAL".toByteArray()

            if (phrase2.size > phrase1.size) {
                Sorter2().apply { prepare(); update() }
                SortUtils().apply { finish(); reset() }
                UuidBytesSorter().apply { reset(); update() }
                ArraySorter().apply { prepare(); compute() }
            } else {
                for (i in phrase1.indices) {
                    var matchCount = 0
                    for (j in phrase2.indices) {
                        if (phrase1[i + j] == phrase2[j]) matchCount++
                    }
                }

                Sorter2().apply { update(); reset() }
                UuidBytesSorter().apply { compute(); reset() }
                SortUtils().apply { reset(); finish() }
            }
        }
    }

    /**
     * Hands its work to postAfterLoop after the canvas is drawn. onDraw can run on every frame,
     * and each call starts a new thread.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        postAfterLoop {
            // Nothing is ever added to data, so data.indices is empty and the selection-sort loop
            // below makes no passes. Only the three sorter groups just before the loop run.
            val data = ArrayList<Int>()
            SortUtils().apply { update(); prepare() }
            UuidBytesSorter().apply { reset(); update() }
            ArraySorter().apply { compute(); update() }
            for (i in data.indices) {
                // minIdx tracks the smallest value from position i onward. The sorter calls fire
                // only when that smallest value sits past i.
                var minIdx = i
                for (j in i + 1 until data.size) {
                    if (data[j] < data[minIdx]) {
                        minIdx = j
                    }
                }
                if (minIdx != i) {
                    Sorter2().apply { reset(); update() }
                    SortUtils().apply { compute(); update() }
                    ArraySorter().apply { prepare(); reset() }
                    UuidBytesSorter().apply { compute(); update() }
                }
            }
        }
    }

    /**
     * Schedules its work through postWhenIdle after super has positioned the child, so each layout
     * pass starts its own thread.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        postWhenIdle {
            val phrase1 = "FILLED_LEFT_TRIED_CRUTCH".toByteArray()
            val phrase2 = "NEOLITHIC_SEQUESTRATION_BAMBOO_ADOBE".toByteArray()

            // phrase2 has 36 bytes and phrase1 has 24, so this test is true and the first branch
            // runs.
            if (phrase2.size > phrase1.size) {
                Sorter2().apply { compute(); prepare() }
                ArraySorter().apply { compute(); reset() }
            } else {
                for (i in phrase1.indices) {
                    var matchCount = 0
                    for (j in phrase2.indices) {
                        if (phrase1[i + j] == phrase2[j]) matchCount++
                    }
                }
                SortUtils().apply { prepare(); update() }
                ArraySorter().apply { prepare(); update() }
            }
        }
    }

    /**
     * Lets FrameLayout measure first, then schedules a bubble sort over the bytes of a fixed
     * string through postWhenStable.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        postWhenStable {
            val indices = "LINNAEUS_INCOHERENT_TRUDGE".toByteArray().map { it.toInt() }.toIntArray()
            // Each outer pass moves the largest remaining value to the end, so the inner bound
            // shrinks by i. Every comparison runs one sorter group, and every swap picks one of
            // two more groups.
            for (i in 0 until indices.size - 1) {
                for (j in 0 until indices.size - i - 1) {
                    if (indices[j] > indices[j + 1]) {
                        val temp = indices[j]
                        indices[j] = indices[j + 1]
                        indices[j + 1] = temp
                        // This compares the index j with the value that was just moved up to
                        // position j + 1.
                        val swappedFlag = j == temp
                        if (swappedFlag) {
                            Sorter2().apply { compute(); prepare() }
                            ArraySorter().apply { update(); prepare() }
                        } else {
                            ArraySorter().apply { prepare(); reset() }
                            SortUtils().apply { clear(); reset() }
                            Sorter2().apply { prepare(); update() }
                        }
                    } else {
                        SortUtils().apply { update(); reset() }
                        Sorter2().apply { update(); prepare() }
                        UuidBytesSorter().apply { prepare(); reset() }
                    }
                }
            }
        }
    }

    /**
     * Starts a new thread and sleeps for 10 to 99 ms, since nextLong excludes 100. It posts the
     * task only if elapsedMillis() returns the same millisecond as it did before the sleep.
     */
    private fun postWhenIdle(task: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val startTime = elapsedMillis()
            try {
                // If the sleep is interrupted, the InterruptedException is caught below and the
                // task is dropped without notice.
                Thread.sleep(Random.nextLong(10L, 100L))
                if (startTime == elapsedMillis()) {
                    handler.post {
                        task()
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Starts a new thread and posts the task to the main Looper as soon as the clock check below
     * lets it through, with no sleep.
     */
    private fun postAfterLoop(task: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())

        thread {
            var counter = 0L
            try {
                val loopCount = lastMillis()
                // The wall clock never reads below 0, so this coin-flip count, which could not reach it,
                // is skipped and the task is posted.
                if (loopCount < 0L) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (counter == loopCount) {
                            reached = true
                            break
                        }
                        counter++
                    }
                    // If the loop stops before counter reaches loopCount, require throws
                    // IllegalArgumentException. The catch below swallows it, so the task is not
                    // posted.
                    require(reached)
                }
                handler.post {
                    task()
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Follows the same pattern as postWhenIdle: a 10 to 99 ms sleep, then a post only when
     * checkMillis() returns the same millisecond as before. lastHeight holds a clock reading.
     */
    private fun postWhenStable(task: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())

        thread {
            var lastHeight = checkMillis()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (lastHeight == checkMillis()) {
                    handler.post {
                        task()
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Inflates with a null parent, so the layout attributes on the inflated root are ignored and
     * addView gives the child FrameLayout's default MATCH_PARENT parameters. Any formatted key
     * that matches none of the cases yields an empty View.
     */
    private fun inflateByKey(k: Int): View {
        val inflater = LayoutInflater.from(context)

        // The string being matched is the ten-digit lowercase hex text that formatHash produces
        // for k.
        return when (formatHash(k)) {
            "layout_urge_cloud" -> inflater.inflate(LayoutIds.layout_urge_cloud, null)
            "layout_penchant_macrophage" -> inflater.inflate(LayoutIds.layout_penchant_macrophage, null)
            "layout_patriarchal" -> inflater.inflate(LayoutIds.layout_patriarchal, null)
            "layout_froth_anchoritism" -> inflater.inflate(LayoutIds.layout_froth_anchoritism, null)
            "layout_domesday_indigenous" -> inflater.inflate(LayoutIds.layout_domesday_indigenous, null)
            "layout_dissonant" -> inflater.inflate(LayoutIds.layout_dissonant, null)
            "layout_puccini" -> inflater.inflate(LayoutIds.layout_puccini, null)
            "layout_headstrong" -> inflater.inflate(LayoutIds.layout_headstrong, null)
            "layout_artificial_flub" -> inflater.inflate(LayoutIds.layout_artificial_flub, null)
            "layout_schnabel_switchgear" -> inflater.inflate(LayoutIds.layout_schnabel_switchgear, null)
            "layout_clifton" -> inflater.inflate(LayoutIds.layout_clifton, null)

            else -> View(context)
        }
    }
}
