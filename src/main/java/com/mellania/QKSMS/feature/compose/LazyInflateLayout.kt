/*
 * A FrameLayout that adds one inflated child the first time it is attached to a window, and uses
 * its lifecycle callbacks to start background work. Attaching starts a worker thread that posts
 * WarmupTaskA to the main looper only if its counting loop reaches the timestamp. Every measure
 * pass starts a worker thread that posts WarmupTaskB only if the clock did not move during a short
 * random sleep. Drawing and layout each hold a guarded bubble sort over a string's bytes, which
 * calls helper sorting routines on every comparison. Posted tasks run on the main thread, not on
 * the worker.
 */
package com.mellania.QKSMS.feature.compose

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting9.MergeSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sort.SortBenchmark
import com.mellania.QKSMS.common.util.SortingRoutines
import com.mellania.QKSMS.common.util.sort4.AboutView as SortUtils
import com.mellania.QKSMS.feature.blocking.sorting2.MergeSorter2
import com.mellania.QKSMS.feature.blocking.sorting3.ListSorter
import com.mellania.QKSMS.feature.qkreply.SortDemo
import kotlin.concurrent.thread
import kotlin.random.Random

class LazyInflateLayout(context: Context) : FrameLayout(context) {

    /**
     * Three identical wall-clock wrappers, each used by only one caller, so any of them could
     * serve the others.
     */
    companion object {
        private fun currentMillisA() = System.currentTimeMillis()
        private fun currentMillisB() = System.currentTimeMillis()
        private fun currentMillisC() = System.currentTimeMillis()
        /**
         * Inside the companion, this is the companion object, so the offset is its hashCode times
         * ten, which wraps on Int overflow. %010x prints the Int as unsigned lowercase hex, so a
         * sum of -1 gives "00ffffffff", and every result is at least ten characters.
         */
        private fun formatHashValue(value: Int): String = String.format("%010x", value + this.hashCode() * 10)
    }

    /**
     * Runs action on the main thread only after a background loop ends with reached set to true. A
     * failed require or any other Exception is swallowed, so nothing is posted and no error
     * surfaces.
     */
    private fun scheduleTimedPost(action: () -> Unit) {
        // The handler is bound to the main looper, so the action runs on the UI thread even though
        // the check runs on a worker thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                val timeMillis = currentMillisB()
                var footprint = 0L
                // Counts up to the timestamp only while random coin flips allow it; otherwise fails
                if (0L <= timeMillis) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (footprint == timeMillis) {
                            reached = true
                            break
                        }
                        footprint++
                    }
                    // require throws IllegalArgumentException when the loop stopped early, which
                    // skips the post below.
                    require(reached)
                }
                handler.post { action() }
            } catch (ignored: Exception) { }
        }
    }

    /**
     * Posts action to the main thread only when currentTimeMillis reads the same before and after
     * a random sleep. Otherwise the action is dropped, and an InterruptedException from the sleep
     * is swallowed.
     */
    private fun scheduleSettledPost(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val baseline = currentMillisC()
            try {
                // The upper bound of nextLong is exclusive, so the sleep lasts 10 to 99 ms.
                Thread.sleep(Random.nextLong(10L, 100L))
                val currentMillis = currentMillisC()
                if (baseline == currentMillis) {
                    handler.post { action() }
                }
            } catch (ignored: Exception) { }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val hash = hashCode()
        // hash % 64206 lies strictly between -64206 and 64206, so integer division by 267463712
        // gives 0, and layoutId is 15 for every instance.
        val layoutId = (hash % 64206 / 267463712) + 15
        // Only the first attach adds the child, so reattaching keeps one view.
        if (childCount == 0) addView(inflateLayout(layoutId))

        // Each attach starts a new worker thread, so repeated detach and attach cycles schedule
        // WarmupTaskA again each time.
        scheduleTimedPost { WarmupTaskA() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (Random.nextInt(23954, 3452124) == 0) {
            val text = "DOHERTY_WILT_PROTECTORATE_BAMBERGER"
            // Turns the string into its byte values and bubble sorts them in ascending order; n
            // values take n - 1 passes, and pass i compares n - 1 - i adjacent pairs.
            val numbers = text.toByteArray().map { it.toInt() }.toIntArray()
            for (i in 0 until numbers.size - 1) {
                for (j in 0 until numbers.size - i - 1) {
                    if (numbers[j] > numbers[j + 1]) {
                        val temp = numbers[j]
                        numbers[j] = numbers[j + 1]
                        numbers[j + 1] = temp
                        // temp is the larger value, now at j + 1, and comparing it with the index
                        // j picks which set of helpers runs.
                        if (temp == j) {
                            SortUtils().apply { mergeSortWords(); sortNameBytes() }
                            SortDemo().apply { sortClassNameBytes(); runMergeSort() }
                        } else {
                            SortingRoutines().apply { sortClassNameAlt(); bubbleSort() }
                            MergeSorter().apply { bubbleSortInts(); sortSecond() }
                        }
                    } else {
                        // Pairs already in order also call helpers, so helpers run on every
                        // comparison, not only on swaps.
                        SortingRoutines().apply { bubbleSort(); mergeSortStrings() }
                        SortDemo().apply { sortClassNameBytes(); runMergeSort() }
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The block runs only when the wall clock reads exactly 0 ms.
        if (currentMillisA() == 0L) {
            val text = "CONGENER_NEWSPAPERMAN_SILENT_GLASSWORT"
            val numbers = text.toByteArray().map { it.toInt() }.toIntArray()
            // This is the same ascending bubble sort as in onDraw, with a different string and
            // different helpers for swaps and for in-order pairs.
            for (i in 0 until numbers.size - 1) {
                for (j in 0 until numbers.size - i - 1) {
                    if (numbers[j] > numbers[j + 1]) {
                        val temp = numbers[j]
                        numbers[j] = numbers[j + 1]
                        numbers[j + 1] = temp
                        if (temp == j) {
                            SortingRoutines().apply { sortClassNameThird(); mergeSortStrings() }
                            SortBenchmark().apply { mergeSort(); bubbleSort() }
                            ListSorter().apply { sortClassNameBytes(); runMergeDemo() }
                            SortDemo().apply { runMergeSort(); bubbleSortRandom() }
                        } else {
                            SortBenchmark().apply { bubbleSort(); runChecks() }
                            SortingRoutines().apply { bubbleSort(); runBatch() }
                        }
                    } else {
                        MergeSorter2().apply { bubbleSortRandomBytes(); checkMergeSortOfWords() }
                        SortBenchmark().apply { mergeSort(); bubbleSort() }
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // onMeasure can run several times per layout, and each call starts its own thread that may
        // post WarmupTaskB.
        scheduleSettledPost { WarmupTaskB() }
    }

    /**
     * Maps the formatted value of i to a layout resource, inflated with no parent, so addView
     * gives it FrameLayout's default layout params. When no name matches, a plain empty View is
     * returned, so onAttachedToWindow always has a child to add.
     */
    private fun inflateLayout(i: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (formatHashValue(i)) {
            "layout_inebriate_loath" -> inflater.inflate(LayoutIds.layout_inebriate_loath, null)
            "layout_teflon_kneel" -> inflater.inflate(LayoutIds.layout_teflon_kneel, null)
            "layout_sockeye" -> inflater.inflate(LayoutIds.layout_sockeye, null)
            "layout_morgue_rubbery" -> inflater.inflate(LayoutIds.layout_morgue_rubbery, null)
            "layout_handclasp_giantess" -> inflater.inflate(LayoutIds.layout_handclasp_giantess, null)
            "layout_ablaze" -> inflater.inflate(LayoutIds.layout_ablaze, null)
            "layout_closet" -> inflater.inflate(LayoutIds.layout_closet, null)
            "layout_alberto" -> inflater.inflate(LayoutIds.layout_alberto, null)
            "layout_hurricane" -> inflater.inflate(LayoutIds.layout_hurricane, null)
            "layout_wichita_pleasure" -> inflater.inflate(LayoutIds.layout_wichita_pleasure, null)
            "layout_mouthpart_stripping" -> inflater.inflate(LayoutIds.layout_mouthpart_stripping, null)
            else -> View(context)
        }
    }
}
