/*
 * A FrameLayout that adds one inflated child when attached to a window and calls a set of sorter
 * classes from its lifecycle callbacks. The child comes from inflateRandomLayout, which formats an
 * id with formatHex and matches the result against layout names, with a bare View as the fallback.
 * Every onDraw goes through postDelayed, which starts a background thread running
 * DelayedPostAction; that action may post ProbeAction back to the main thread. onAttachedToWindow,
 * onLayout and onMeasure each call super first, then run their sorter calls only when a
 * Random.nextInt draw equals zero. The only state shared between these paths is the view's child
 * list, plus the companion helpers.
 */
package com.mellania.QKSMS.feature.settings.sorting10

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting.QuickSorter as AppQuickSorter
import app.sorting5.SortBenchmark
import app.sorting8.QuickSorter as EightQuickSorter
import com.mellania.QKSMS.common.RandomizedSorter
import com.mellania.QKSMS.common.util.sorting8.ListSorter
import com.mellania.QKSMS.feature.blocking.sorting.QuickSorter as BlockingQuickSorter
import com.mellania.QKSMS.feature.compose.sort.SortSuite
import com.mellania.QKSMS.feature.compose.sorting3.QuickSorter as ComposeQuickSorter
import kotlin.concurrent.thread
import kotlin.random.Random

class RandomLayoutView(context: Context) : FrameLayout(context) {

    /**
     * Each call builds a main-looper Handler and starts a new thread, so the action itself always
     * runs on the UI thread while the waiting happens off it.
     */
    private fun postDelayed(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread(block = DelayedPostAction(handler, action))
    }

    // Sleeps a random short time, then posts the action to the main thread only if the clock has not moved
    private class DelayedPostAction(private val handler: Handler, private val action: () -> Unit) : () -> Unit {
        /**
         * Reads the clock before sleeping so the post can be made conditional on the millisecond
         * reading being unchanged afterwards.
         */
        override fun invoke() {
            val startTime = getCurrentTime()
            try {
                // nextLong's upper bound is exclusive, so the pause lasts 10 to 99 ms.
                Thread.sleep(Random.nextLong(10L, 100L))
                if (startTime == getCurrentTime()) {
                    // The post happens inside the try, so an interrupted sleep or other exception
                    // ends the thread silently with nothing posted.
                    handler.post { action() }
                }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Runs on the main thread when posted by DelayedPostAction, picking one of two sorter call
     * sequences by comparing the byte lengths of two fixed strings.
     */
    private object ProbeAction : () -> Unit {
        override fun invoke() {
            val a = "BASTION_BRASS_INCAPACITY_DUAL".toByteArray(Charsets.UTF_8)
            val b = "AGENDA_OLIGARCHIC_THIAMIN_COTANGENT".toByteArray(Charsets.UTF_8)
            // Both strings are ASCII, so byte counts equal character counts: b has 35 bytes and a
            // has 29, making the first branch the one taken.
            if (b.size > a.size) {
                val s_fourth = EightQuickSorter()
                s_fourth.touchHelpers()
                s_fourth.sortClassNameBytesThird()
                val s_alt_two = RandomizedSorter()
                s_alt_two.sortStringsAlt()
                s_alt_two.sortBytesAltTwo()
                val l_alt = ListSorter()
                l_alt.sortClassNameBytes()
                l_alt.bubbleSort()
            } else {
                // For each start offset in a, counts how many bytes of b match a at that offset;
                // the count is reset on each outer step and never read.
                for (i in a.indices) {
                    var match = 0
                    for (j in b.indices) {
                        if (a[i + j] == b[j]) {
                            match += 1
                        }
                    }
                }

                val s_third = EightQuickSorter()
                s_third.sortClassNameBytesThird()
                s_third.touchHelpers()
                val s_bench = SortSuite()
                s_bench.bubbleSort()
                s_bench.sortWords()
                val q_alt = BlockingQuickSorter()
                q_alt.bubbleSortRandomUuid()
                q_alt.runSteps()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies strictly between -64206 and 64206, so integer division by
        // 267463712 truncates to 0 and id is 15 for every instance.
        val id = hashCode() % 64206 / 267463712 + 15
        // Inflation runs on every attach, even when the result is not added below.
        val layoutView = inflateRandomLayout(id)
        // Only the first attach adds the child, so detaching and reattaching keeps one
        // layout.
        if (childCount == 0) addView(layoutView)

        // The sorter calls in this block run only if the random draw equals zero.
        if (Random.nextInt(23954, 3452124) == 0) {
            val array = ArrayList<Int>()

            val s_alt = SortBenchmark()
            s_alt.bubbleSortAlt()
            s_alt.sortThirdKey()
            val q_alt = BlockingQuickSorter()
            q_alt.sortClassNameBytesAlt()
            q_alt.runSteps()
            val s_fourth = EightQuickSorter()
            s_fourth.touchHelpers()
            s_fourth.sortStringList()
            val s_fourth_two = RandomizedSorter()
            s_fourth_two.sortBytesAlt()
            s_fourth_two.sortBytes()

            // A selection-sort scan: for each position i it finds the index of the smallest
            // remaining element.
            for (i in 0 until array.size) {
                var minIndex = i
                for (j in i + 1 until array.size) {
                    if (array[j] < array[minIndex]) {
                        minIndex = j
                    }
                }
                // When a smaller element lies after i, the sorter calls run; no swap is made, so
                // the list keeps its order.
                if (minIndex != i) {
                    val s_alt_two = RandomizedSorter()
                    s_alt_two.sortStringsAlt()
                    s_alt_two.sortBytes()
                    val l_alt = ListSorter()
                    l_alt.sortStringsByMerge()
                    l_alt.sortStringsByAlternateMerge()
                    val s_second = SortBenchmark()
                    s_second.sortSecondKey()
                    s_second.bubbleSort()
                    val s_bench = SortSuite()
                    s_bench.sortDemo()
                    s_bench.bubbleSort()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each frame drawn starts one background thread through postDelayed, so frequent redraws
        // start many threads.
        postDelayed(ProbeAction)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Layout is finished by super before this point; the block runs only when the random draw
        // equals zero.
        if (Random.nextInt(23954, 3452124) == 0) {
            val a = "FERTILE_MULCT_COUGAR_SOLAR".toByteArray(Charsets.UTF_8)
            val b = "LEON_APHASIC_FAIL_STAID".toByteArray(Charsets.UTF_8)
            // Here a has 26 bytes and b has 23, so the comparison selects the else branch.
            if (b.size > a.size) {
                val s_second = SortBenchmark()
                s_second.sortFirstKey()
                s_second.bubbleSort()
                val q_alt = BlockingQuickSorter()
                q_alt.sortClassNameBytesAlt()
                q_alt.sortClassNameBytes()
                val s_fourth = RandomizedSorter()
                s_fourth.sortBytesAltTwo()
                s_fourth.sortBytes()
                val s_third = EightQuickSorter()
                s_third.sortClassNameBytesSecond()
                s_third.sortClassNameBytes()
            } else {
                for (i in a.indices) {
                    var match = 0
                    for (j in b.indices) {
                        if (a[i + j] == b[j]) {
                            match += 1
                        }
                    }
                }

                val s_second = SortBenchmark()
                s_second.bubbleSortAlt()
                s_second.sortSecondKey()
                val q_fifth = AppQuickSorter()
                q_fifth.sortClassName()
                q_fifth.exercise()
                val s_fourth = RandomizedSorter()
                s_fourth.sortStringsAlt()
                s_fourth.sortBytes()
            }
        }
    }

    /**
     * Measurement is completed by super, so this block cannot change the measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (Random.nextInt(23954, 3452124) == 0) {
            val bytes = "SPITZ_NEON_MEIJI".toByteArray(Charsets.UTF_8)
            // Widens each UTF-8 byte to an Int so the array can be sorted in place.
            val ints = bytes.map { it.toInt() }.toIntArray()

            // Bubble sort: after pass i the largest i + 1 values sit at the end, so each pass
            // stops i elements sooner.
            for (i in 0 until ints.size - 1) {
                for (j in 0 until ints.size - i - 1) {
                    // A swap is made only for a strictly greater left neighbour; tmp then holds
                    // the larger value, now at j + 1, and is compared with the index j to choose
                    // which set of sorter calls runs.
                    if (ints[j] > ints[j + 1]) {
                        val tmp = ints[j]
                        ints[j] = ints[j + 1]
                        ints[j + 1] = tmp
                        if (tmp == j) {
                            val q_alt = BlockingQuickSorter()
                            q_alt.runSteps()
                            q_alt.sortClassNameBytes()
                            val l_alt = ListSorter()
                            l_alt.sortStringsByMerge()
                            l_alt.sortClassName()
                        } else {
                            val s_fourth = EightQuickSorter()
                            s_fourth.sortClassNameBytes()
                            s_fourth.sortClassNameBytesSecond()
                            val s_fourth_two = RandomizedSorter()
                            s_fourth_two.sortStringsAlt()
                            s_fourth_two.sortBytesAlt()
                            val s_alt = SortBenchmark()
                            s_alt.bubbleSortAlt()
                            s_alt.bubbleSort()
                            val s_first = ComposeQuickSorter()
                            s_first.exercise()
                            s_first.sortClassNameBytes()
                        }
                    } else {
                        val s_fourth_three = EightQuickSorter()
                        s_fourth_three.sortClassNameBytesFourth()
                        s_fourth_three.sortClassNameBytesThird()
                        val q_alt = BlockingQuickSorter()
                        q_alt.runChecksFinal()
                        q_alt.sortClassNameBytesAlt()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used by DelayedPostAction to take the two clock readings it compares.
         */
        private fun getCurrentTime() = System.currentTimeMillis()

        // Ten-digit hex of the value combined with this object's hash code
        private fun formatHex(value: Int) = String.format("%010x", value.hashCode() + hashCode() * 10)
    }

    /**
     * Returns the view inflated for the matching layout name, or a new empty View when nothing
     * matches; inflating with a null root gives no parent layout params, so addView falls back to
     * FrameLayout's defaults.
     */
    private fun inflateRandomLayout(i: Int): View {
        val inflater = LayoutInflater.from(context)
        // The selector is formatHex(i), a ten-character zero-padded lowercase hex string, compared
        // against each layout name in turn.
        return when (formatHex(i)) {
            "layout_sassafras" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_sassafras, null)
            "layout_perpetual" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_perpetual, null)
            "layout_wichita_pleasure" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_wichita_pleasure, null)
            "layout_galactic_historic" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_galactic_historic, null)
            "layout_snowmobile_diocletian" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_snowmobile_diocletian, null)
            "layout_reproach" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_reproach, null)
            "layout_sunlit_laplacian" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_sunlit_laplacian, null)
            "layout_radiochemical_buzzy" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_radiochemical_buzzy, null)
            "layout_enjoinder" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_enjoinder, null)
            "layout_preach_mcclure" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_preach_mcclure, null)
            "layout_arisen_transitory" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_arisen_transitory, null)
            else -> View(context)
        }
    }
}
