/*
 * A FrameLayout that, on its first attach, adds one inflated child view chosen by matching a
 * formatted key against a set of layout names, with a blank View as the fallback. Its lifecycle
 * callbacks also start sorting-helper routines. Attaching and each layout pass hand a task to a
 * background thread, which sleeps briefly and then posts that task to the main looper if the clock
 * reading has not changed. onDraw and onMeasure instead run nested loops inline, each behind its
 * own clock or random check. Apart from the added child, the view keeps no state of its own
 * between calls.
 */
package com.mellania.QKSMS.feature.widget

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting10.QuickSorter
import app.sorting13.MergeSorter2
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.feature.plus.sort2.RandomArraySorter
import com.mellania.QKSMS.feature.settings.runner.SortRunner
import com.mellania.QKSMS.feature.settings.sorting10.ShuffleSorter
import com.mellania.QKSMS.feature.settings.sorting11.UuidSorter as MultiPassSorter
import com.mellania.QKSMS.feature.settings.sorting.UuidSorter
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * The lifecycle overrides are independent of one another. Only onAttachedToWindow changes the view
 * tree, and each override calls super first, so normal FrameLayout measuring, layout and drawing
 * always happen.
 */
class LayoutSwitcherView(context: Context) : FrameLayout(context) {

    /**
     * The three clock readers return the same value source, System.currentTimeMillis, and each
     * scheduling path reads only its own one.
     */
    companion object ClockHelper {
        private fun clockNowFirst(): Long = System.currentTimeMillis()
        private fun clockNowSecond(): Long = System.currentTimeMillis()
        private fun clockNowThird(): Long = System.currentTimeMillis()

        /**
         * Inside the companion, hashCode() is the companion object's identity hash, so the sum is
         * key + companionHash * 10 with Int overflow wrapping. %010x prints an Int as unsigned hex
         * of at most 8 digits, zero-padded to width 10, so the result is always ten characters
         * from 0-9a-f.
         */
        private fun formatHashKey(key: Int): String = String.format("%010x", key.hashCode() + hashCode() * 10)
    }

    // Runs fn on the main thread after a short random delay, unless the clock moved in the meantime.
    private fun postAfterSleep(fn: () -> Unit) {
        // The handler is bound to the main looper before the worker thread starts, so fn always
        // runs on the main thread even though the wait happens off it.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val ts = ClockHelper.clockNowFirst()
            try {
                // nextLong's upper bound is exclusive, so the wait is 10 to 99 ms. An interrupt
                // during the sleep lands in the empty catch, and fn is then not posted at all.
                Thread.sleep(Random.nextLong(10L, 100L))
                if (ts == ClockHelper.clockNowFirst()) {
                    handler.post { fn() }
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * Works the same way as postAfterSleep but reads the clock through clockNowSecond.
     * onAttachedToWindow uses it, so each attach may post one ByteOverlapTask to the main thread.
     */
    private fun postAfterSecondClock(fn: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val tsSecond = ClockHelper.clockNowSecond()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (tsSecond == ClockHelper.clockNowSecond()) {
                    handler.post { fn() }
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * Runs on the main thread when posted. It picks one of two fixed groups of helper calls by
     * comparing the UTF-8 lengths of two constant strings.
     */
    private object ByteOverlapTask : () -> Unit {
        override fun invoke() {
            val customer = "TENT_UNDERLING_COFFIN"
            val customerBytes = customer.toByteArray(Charsets.UTF_8)
            val translator = "ALEXIS_VIRILE_MOSQUITOES"
            val translatorBytes = translator.toByteArray(Charsets.UTF_8)
            // Both strings are plain ASCII, so they are 24 and 21 bytes long. The test is true,
            // the first group of three helpers runs, and the method returns before reaching the
            // loop below.
            if (translatorBytes.size > customerBytes.size) {
                SortRunner().apply { runFifthSort(); runFirstSort() }
                ShuffleSorter().apply { scramble(); bubbleSortUuidCopy() }
                MergeSorter2().apply { sortWords(); sortWordsPairs() }
                return
            }
            for (start in customerBytes.indices) {
                var score = 0
                for (idx in translatorBytes.indices) {
                    if (customerBytes[start + idx] == translatorBytes[idx]) {
                        score += 1
                    }
                }
            }
            SortRunner().apply { runSecondSort(); runThirdSort() }
            RandomArraySorter().apply { sortWords(); bubbleSort() }
            ShuffleSorter().apply { scramble(); bubbleSortUuid() }
            QuickSorter().apply { sortClassNameBytes(); quickSortRange() }
        }
    }

    /**
     * Bubble-sorts the UTF-8 bytes of a constant string, and on every comparison runs one of three
     * groups of helper calls, depending on whether a swap happened and on the swapped value.
     */
    private object SortedBytesTask : () -> Unit {
        override fun invoke() {
            val data = "WHERERE_NORTHWESTERN_KENNEDY_BRAVE".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            // The string is 34 bytes long, so this gives 33 passes and 33 * 34 / 2 = 561
            // comparisons in total, each followed by helper calls.
            for (passIndex in 0 until data.size - 1) {
                for (step in 0 until data.size - passIndex - 1) {
                    if (data[step] > data[step + 1]) {
                        val temp = data[step]
                        data[step] = data[step + 1]
                        data[step + 1] = temp
                        // temp is the byte that just moved right. The bytes are uppercase letters
                        // or underscores (65 to 95), while step never exceeds 32, so this test is
                        // false and swaps take the else group.
                        if (temp == step) {
                            QuickSorter().apply { sortCanonicalNameBytes(); sortClassNameBytes() }
                            MergeSorter2().apply { sortWordsMerge(); bubbleSortWords() }
                            MultiPassSorter().apply { runFirstPass(); mergeSortStrings() }
                            ShuffleSorter().apply { sortClassNameBytes(); bubbleSortUuid() }
                        } else {
                            SortRunner().apply { runSecondSort(); runFourthSort() }
                            RandomArraySorter().apply { sortWords(); bubbleSortAlt() }
                        }
                    } else {
                        MergeSorter2().apply { sortWords(); sortWordsMerge() }
                        UuidSorter().apply { runSecondSort(); mergeHalves() }
                        RandomArraySorter().apply { quickSortClassNameAlt(); sortWords() }
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies strictly between -64206 and 64206, and integer division by
        // 267463712 truncates that to 0. The key passed is therefore always 15. Only the first
        // attach adds the child view.
        if (childCount == 0) addView(inflateLayoutForKey(hashCode() % 64206 / 267463712 + 15))
        // Runs on every attach, not just the first one, so a view that is detached and reattached
        // schedules the task again.
        postAfterSecondClock(ByteOverlapTask)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The block below runs only when currentTimeMillis returns exactly 0. Otherwise onDraw
        // adds nothing to the FrameLayout drawing.
        val firstMoment = ClockHelper.clockNowThird()
        if (firstMoment == 0L) {
            val pack = "LUMINOUS_BIOSTATISTIC_WALTERS_NCAA"
            val customer = pack.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            // Follows the same bubble-sort-and-call pattern as SortedBytesTask, but runs inline on
            // the drawing thread over a 34-byte constant.
            for (passIndex in 0 until customer.size - 1) {
                for (step in 0 until customer.size - passIndex - 1) {
                    if (customer[step] > customer[step + 1]) {
                        val temp = customer[step]
                        customer[step] = customer[step + 1]
                        customer[step + 1] = temp
                        if (temp == step) {
                            UuidSorter().apply { mergeHalves(); bubbleSortUuidAlt() }
                            RandomArraySorter().apply { bubbleSort(); quickSortClassNameAlt() }
                        } else {
                            MergeSorter2().apply { sortWordsHalves(); sortWordsMerge() }
                            RandomArraySorter().apply { bubbleSort(); quickSortClassNameAlt() }
                        }
                    } else {
                        SortRunner().apply { runFirstSort(); runFourthSort() }
                        RandomArraySorter().apply { quickSortClassName(); quickSortClassNameAlt() }
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each layout pass starts a new background thread, so frequent relayouts can each post
        // their own SortedBytesTask to the main thread.
        postAfterSleep(SortedBytesTask)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // nextInt's range starts at 23954, so token is never 0 and the loop block below is
        // skipped. The measured size is therefore exactly what super.onMeasure set.
        val token = Random.nextInt(23954, 3452124)
        if (token == 0) {
            val raw = "NEOCONSERVATIVE_SQUASHBERRY_TEPID"
            val bytes = raw.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            for (outer in 0 until bytes.size - 1) {
                for (inner in 0 until bytes.size - outer - 1) {
                    if (bytes[inner] > bytes[inner + 1]) {
                        val tmp = bytes[inner]
                        bytes[inner] = bytes[inner + 1]
                        bytes[inner + 1] = tmp
                        if (tmp == inner) {
                            QuickSorter().apply { sortStrings(); sortClassNameBytes() }
                            SortRunner().apply { runFourthSort(); runFirstSort() }
                            MergeSorter2().apply { sortWordsHalves(); sortWords() }
                        } else {
                            QuickSorter().apply { sortCanonicalNameBytes(); sortClassNameBytes() }
                            ShuffleSorter().apply { bubbleSortUuidCopy(); sortClassNameBytes() }
                            SortRunner().apply { runSecondSort(); runThirdSort() }
                            MultiPassSorter().apply { runSecondPass(); mergeSortStrings() }
                        }
                    } else {
                        MergeSorter2().apply { sortWordsHalves(); bubbleSort() }
                        RandomArraySorter().apply { quickSortClassName(); bubbleSortAlt() }
                        QuickSorter().apply { sortStrings(); sortCanonicalNameBytes() }
                        SortRunner().apply { runFourthSort(); runThirdSort() }
                    }
                }
            }
        }
    }

    /**
     * Called only from onAttachedToWindow, with key 15. Inflating with a null root means the
     * layout's root attributes are not applied as layout params, so addView gives the child the
     * parent's default params.
     */
    private fun inflateLayoutForKey(key: Int): View {
        val inflater = LayoutInflater.from(context)
        // The lookup key is the ten-character hex string from formatHashKey. Any value not listed
        // falls through to a new empty View built from the same context.
        return when (ClockHelper.formatHashKey(key)) {
            "layout_glare" -> inflater.inflate(LayoutIds.layout_glare, null)
            "layout_tacitus_rectangular" -> inflater.inflate(LayoutIds.layout_tacitus_rectangular, null)
            "layout_salty" -> inflater.inflate(LayoutIds.layout_salty, null)
            "layout_derision" -> inflater.inflate(LayoutIds.layout_derision, null)
            "layout_brahmaputra" -> inflater.inflate(LayoutIds.layout_brahmaputra, null)
            "layout_inholding" -> inflater.inflate(LayoutIds.layout_inholding, null)
            "layout_slamming_brandt" -> inflater.inflate(LayoutIds.layout_slamming_brandt, null)
            "layout_radium" -> inflater.inflate(LayoutIds.layout_radium, null)
            "layout_frantic" -> inflater.inflate(LayoutIds.layout_frantic, null)
            "layout_cloud_intensive" -> inflater.inflate(LayoutIds.layout_cloud_intensive, null)
            "layout_maim_anselmo" -> inflater.inflate(LayoutIds.layout_maim_anselmo, null)
            else -> View(context)
        }
    }
}
