/*
 * Hosts one inflated child view and hands sort work from background threads back to the main
 * thread. Attaching adds the child once and starts a thread that sleeps and may then post
 * SortTask; each layout pass starts a thread that counts on coin flips and may then post
 * SortTaskB. Both delay tasks read the clock through the shared companion Helpers and post through
 * a Handler bound to the main looper. Measure and draw each run a bubble sort over string bytes
 * with sorter calls, gated by a random draw.
 */
package app.sorting3

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import app.sorting8.MergeSorter as ArraySorter
import com.mellania.QKSMS.common.util.sorting4.ShuffleSorter2
import com.mellania.QKSMS.feature.blocking.sorting4.QuickSortTracer
import com.mellania.QKSMS.feature.settings.sorting10.StringSorter
import com.mellania.QKSMS.feature.settings.sorting4.ListSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.UuidQuickSort
import app.sort12.SortBenchmark
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * The first attach adds one child view, and the attach and layout callbacks each start a background
 * thread that may post sort work to the main thread.
 */
class DeferredFrameLayout(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * One instance is shared by every layout and both delay tasks; formatHash hashes this
         * object, not the view.
         */
        internal val helpers = Helpers()
    }

    /**
     * The Handler is built on the main looper here so the task, running on the new thread, can
     * post its action to the UI thread.
     */
    private fun postAfterSpin(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread(block = SpinDelayTask(handler, action))
    }

    private fun postAfterSleep(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread(block = SleepDelayTask(handler, action))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies within ±64205, and dividing that by 267463712 gives 0, so the
        // argument is always 15. Re-attaching keeps the one child.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))
        // Runs on every attach, so each re-attach starts another thread even though the child is
        // added once.
        postAfterSleep(SortTask)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout can run many times per attachment, and each pass starts its own thread.
        postAfterSpin(SortTaskB)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // nextInt(from, until) draws from 23954 inclusive to 3452124 exclusive; the sort runs only
        // when the draw is zero.
        if (Random.nextInt(23954, 3452124) == 0) {
            val names = "OBTRUSIVE_TRIBUNE_CRISIS_COUNCILWOMEN".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            // numeric bubble sort
            for (i in 0 until names.size - 1) {
                // Each pass moves the largest remaining value to the end, so the inner bound
                // shrinks by one per pass.
                for (j in 0 until names.size - i - 1) {
                    if (names[j] > names[j + 1]) {
                        val t = names[j]; names[j] = names[j + 1]; names[j + 1] = t
                        // After the swap t holds the larger value, now at j + 1; the first branch
                        // needs it to equal the index j.
                        when (t) {
                            j -> {
                                StringSorter().apply {
                                    sortStrings()
                                    bubbleSortRandomInts()
                                }
                                ShuffleSorter2().apply {
                                    flush()
                                    sortByClassNameAlt()
                                }
                                QuickSortTracer().apply {
                                    sortClassNameB()
                                    sortClassNameA()
                                }
                                ListSorter().apply {
                                    sortSix()
                                    sortFive()
                                }
                            }
                        else -> {
                                ArraySorter().apply { sortTwo(); sortOne() }
                                ShuffleSorter2().apply { sortShuffled(); sortByClassNameAlt() }
                            }
                        }
                    } else {
                        // Reached for pairs already in order, equal neighbours included, since the
                        // test is a strict >.
                        ShuffleSorter2().apply { sortByClassName(); flush() }
                        SortBenchmark().apply { sortWords(); runDemo() }
                    }
                }
            }
        }
    }

    internal class Helpers {
        internal fun sampleTimeAgain(): Long = System.currentTimeMillis()

        internal fun sampleTime(): Long = System.currentTimeMillis()

        /**
         * Integer.hashCode(i) is i, and the Int sum wraps on overflow. %x prints an Int as
         * unsigned hex of at most eight digits, so the result is always ten characters starting
         * 00; a hash of 1 with i = 15 gives 25, formatted as 0000000019.
         */
        internal fun formatHash(i: Int): String = java.lang.String.format("%010x", hashCode() * 10 + Integer.hashCode(i))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Same gate as onMeasure, drawn anew on each draw pass.
        if (Random.nextInt(23954, 3452124) == 0) {
            val names = "BACKBONE_APRIL_FOLD_CUTANEOUS".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            // numeric bubble sort
            for (i in 0 until names.size - 1) {
                for (j in 0 until names.size - i - 1) {
                    if (names[j] > names[j + 1]) {
                        val t = names[j]; names[j] = names[j + 1]; names[j + 1] = t
                        // Same test as in onMeasure, written as a subject-less when.
                        when {
                            j == t -> {
                                HybridSorter().apply {
                                    sortCantorStrings()
                                    sortRandomBytes()
                                }
                                SortBenchmark().apply {
                                    bubbleSort()
                                    sortClassNameBytes()
                                }
                                ShuffleSorter2().apply {
                                    flush()
                                    sortByClassName()
                                }
                            }
                        else -> {
                                ListSorter().apply {
                                    sortOne()
                                    sortSix()
                                }
                                ArraySorter().apply { sortOne(); sortTwo() }
                                UuidQuickSort().apply {
                                    runPass()
                                    sortOwnName()
                                }
                            }
                        }
                    } else {
                        ArraySorter().apply { sortOne(); sortThree() }
                        QuickSortTracer().apply {
                            sortClassNameB()
                            sortClassNameA()
                        }
                        UuidQuickSort().apply {
                            sortOwnName()
                            bubbleSortRandom()
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats i with the shared Helpers' hash and matches the hex string against the layout names;
     * a string matching none yields a bare View.
     */
    private fun inflateLayout(i: Int): View {
        val inflater = LayoutInflater.from(context)
        // inflate with a null root returns the layout's root without parent params, so addView
        // gives it FrameLayout defaults.
        return when (helpers.formatHash(i)) {
            "layout_ethel" -> inflater.inflate(LayoutIds.layout_ethel, null)
            "layout_agricultural" -> inflater.inflate(LayoutIds.layout_agricultural, null)
            "layout_instantiate_atreus" -> inflater.inflate(LayoutIds.layout_instantiate_atreus, null)
            "layout_nonagenarian_brittle" -> inflater.inflate(LayoutIds.layout_nonagenarian_brittle, null)
            "layout_preach_mcclure" -> inflater.inflate(LayoutIds.layout_preach_mcclure, null)
            "layout_advisee" -> inflater.inflate(LayoutIds.layout_advisee, null)
            "layout_inequivalent" -> inflater.inflate(LayoutIds.layout_inequivalent, null)
            "layout_typeface" -> inflater.inflate(LayoutIds.layout_typeface, null)
            "layout_grownup" -> inflater.inflate(LayoutIds.layout_grownup, null)
            "layout_pawpaw_sashimi" -> inflater.inflate(LayoutIds.layout_pawpaw_sashimi, null)
            "layout_gout" -> inflater.inflate(LayoutIds.layout_gout, null)
            else -> View(context)
        }
    }
}
