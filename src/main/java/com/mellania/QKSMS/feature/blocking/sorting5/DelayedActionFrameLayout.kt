/*
 * Hosts one child view picked through a formatted key, and on each attach, layout and measure pass
 * hands a block of sorter calls to a new worker thread that may post it back to the main thread.
 * The three schedule helpers differ only in the gate they check before posting. Two compare
 * millisecond clock readings taken across a random sleep. The third needs a run of random coin
 * flips as long as the current epoch time. onDraw runs its own bubble sort only when a random draw
 * equals zero, and no fields are shared between the callbacks.
 */
package com.mellania.QKSMS.feature.blocking.sorting5

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting6.MergeSorter
import app.sorting13.PlaceholderLayout
import com.mellania.QKSMS.feature.compose.sorting2.DelayedInflateLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sort5.QuickSorter
import com.mellania.QKSMS.feature.notificationprefs.CachedLayoutView
import com.mellania.QKSMS.feature.settings.sorting6.StringSorter
import com.mellania.QKSMS.feature.settings.sorting11.AboutView as SortBenchmark
import com.mellania.QKSMS.feature.themepicker.ThemePicker
import kotlin.concurrent.thread
import kotlin.random.Random

class DelayedActionFrameLayout(context: Context) : FrameLayout(context) {

    /**
     * Starts a new thread on each call and posts the action only when currentTimeMillis reads the
     * same before and after the sleep, so a 40 ms sleep that moves the clock from t to t+40 drops
     * the action.
     */
    private fun scheduleDelayedAction(action: () -> Unit) {
        // The handler is bound to the main looper, so a posted action runs on the UI thread rather
        // than on the worker.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val creationTime = millisNow()
            try {
                // nextLong excludes its upper bound, so the pause is 10 to 99 ms; an interrupt
                // lands in the empty catch and nothing is posted.
                Thread.sleep(Random.nextLong(10, 100))
                val now = millisNow()
                if (creationTime == now) {
                    handler.post { action() }
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * Applies the same clock gate as scheduleDelayedAction but reads the clock through
     * millisNowAlt.
     */
    private fun scheduleTimedAction(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val creationTime = millisNowAlt()
            try {
                Thread.sleep(Random.nextLong(10, 100))
                val now = millisNowAlt()
                if (creationTime == now) {
                    handler.post { action.invoke() }
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * require throws IllegalArgumentException on the first false draw, the empty catch swallows
     * it, and the post below is then skipped.
     */
    private fun scheduleCountedAction(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                // target is the epoch time in milliseconds, so the range below holds target + 1
                // steps.
                val target = millisNowCopy()
                // Every step of the range has to draw true before the action is posted
                for (count in 0L..target) {
                    require(Random.nextBoolean())
                }
                handler.post { action() }
            } catch (e: Exception) {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check keeps a single child across repeated attaches. The key is 15 for any hash: the
        // remainder's size stays under 64206, and integer division by 267463712 truncates that to
        // 0 (for example 50000 / 267463712 = 0, and 0 + 15 = 15).
        if (childCount == 0) addView(createViewForHash(hashCode() % 64206 / 267463712 + 15))
        scheduleTimedAction {
            // Nothing ever adds to results, so n is 0 and the selection-sort loop body does not
            // run.
            val results = mutableListOf<Int>()
            val quickSorter = QuickSorter()
            quickSorter.quickSortCanonicalNameAlt()
            quickSorter.runRandomSortChecks()
            val benchmark = SortBenchmark()
            benchmark.sortClassNameBytes()
            benchmark.sortClassNameItems()
            val stringSorter = StringSorter()
            stringSorter.sortFirst()
            stringSorter.sortSecond()
            val merge = MergeSorter()
            merge.flush()
            merge.reset()
            val n = results.size
            for (i in 0 until n) {
                var min = i
                for (j in i + 1 until results.size) {
                    if (results[j] < results[min]) {
                        min = j
                    }
                }
                // When a smaller element sits later in the list, calls on fresh picker, sorter and
                // benchmark objects take the place of a swap, and the list itself stays unchanged.
                if (min != i) {
                    val picker = ThemePicker()
                    picker.runThirdPass()
                    picker.runSecondPass()
                    val sorter2 = MergeSorter()
                    sorter2.sort()
                    sorter2.reset()
                    val bench2 = SortBenchmark()
                    bench2.exerciseHelpers()
                    bench2.bubbleSortUuidBytes()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // nextInt returns values from 23,954 up to but not including 3,452,124, a range that
        // leaves out 0.
        if (Random.nextInt(23_954, 3_452_124) == 0) {
            // Bubble-sorts the 26 bytes of the string as ints; after pass i, the i + 1 largest
            // values sit at the end of the array.
            val bytes = "SALTWATER_WELLWISHER_SWUNG".toByteArray().map { it.toInt() }.toIntArray()
            val n = bytes.size
            for (i in 0 until n - 1) {
                for (j in 0 until n - i - 1) {
                    if (bytes[j] > bytes[j+1]) {
                        val tmp = bytes[j]
                        bytes[j] = bytes[j+1]
                        bytes[j+1] = tmp
                        // tmp is the larger byte value just moved right, and it is compared with
                        // the index j, not with another byte.
                        if (tmp == j) {
                            val m = MergeSorter()
                            m.warmUp()
                            m.reset()
                            val ss = StringSorter()
                            ss.sortFirst()
                            ss.sortThird()
                            val bb = SortBenchmark()
                            bb.sortClassNameItems()
                            bb.sortClassNameBytes()
                        } else {
                            val m2 = MergeSorter()
                            m2.reset()
                            m2.warmUp()
                            val tp = ThemePicker()
                            tp.runSecondPass()
                            tp.sortClassName()
                            val q = QuickSorter()
                            q.quickSortCanonicalNameAlt()
                            q.quickSortRandomBytes()
                        }
                    } else {
                        // This branch runs whenever the adjacent pair is already in order.
                        val m3 = MergeSorter()
                        m3.flush()
                        m3.reset()
                        val q2 = QuickSorter()
                        q2.runRandomSortChecksAlt()
                        q2.quickSortRandomBytes()
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each layout pass starts another worker thread through the clock-gated helper.
        scheduleDelayedAction {
            val s = "MACHISMO_HOGGING_PROXIMITY".toByteArray()
            val p = "MILLIVOLT_GROVE_RECHERCHE".toByteArray()
            // s has 26 bytes and p has 25, so m > n is false, the else branch runs, and i takes
            // the values 0 and 1.
            val n = s.size
            val m = p.size
            if (m > n) {
                val bbb = SortBenchmark()
                bbb.exerciseHelpers()
                bbb.bubbleSortUuidBytes()
                val qqq = QuickSorter()
                qqq.runRandomSortChecks()
                qqq.bubbleSortRandomBytes()
                val sss = StringSorter()
                sss.sortSecond()
                sss.sortFirst()
            } else {
                // This is a naive substring scan: j counts the matching bytes of p at offset i,
                // restarts for each offset, and is not kept.
                for (i in 0..n - m) {
                    var j = 0
                    for (k in 0 until m) {
                        if (s[i+k] == p[k]) ++j
                    }
                }
                val pickerXYZ = ThemePicker()
                pickerXYZ.sortClassName()
                pickerXYZ.runThirdPass()
                val sort2 = StringSorter()
                sort2.sortSecond()
                sort2.runStringOps()
                val bbb = SortBenchmark()
                bbb.sortClassNameItems()
                bbb.sortClassNameBytes()
                val q = QuickSorter()
                q.quickSortCanonicalName()
                q.quickSortRandomBytes()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure records the measured dimensions that the View contract needs before
        // onMeasure returns.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scheduleCountedAction {
            // arr stays empty, so n is 0 and the loop below does nothing.
            val arr = mutableListOf<Int>()
            val sss = StringSorter()
            sss.sortFirst()
            sss.sortSecond()
            val m1 = MergeSorter()
            m1.sort()
            m1.flush()
            val n = arr.size
            for (i in 0 until n) {
                var min = i
                for (j in i+1 until arr.size) {
                    if (arr[j] < arr[min]) min = j
                }
                if (min != i) {
                    val tp = ThemePicker()
                    tp.sortClassName()
                    tp.runSecondPass()
                    val m = MergeSorter()
                    m.reset()
                    m.warmUp()
                }
            }
        }
    }

    /**
     * Maps the key through formatHash and picks a view for the resulting string, falling back to a
     * plain View.
     */
    private fun createViewForHash(key: Int): View {
        val inflater = LayoutInflater.from(context)
        // formatHash yields only hex digits, which none of the named cases contain, so the else
        // branch supplies the view.
        return when (formatHash(key)) {
            "DragonflyNiacinLayout" -> CachedLayoutView(context)
            "VoltmeterReproachSuperbLayout" -> DelayedInflateLayout(context)
            "ContentionImpracticableLayout" -> PlaceholderLayout(context)
            "layout_boyle" -> inflater.inflate(LayoutIds.layout_boyle, null)
            "layout_coin_oblong" -> inflater.inflate(LayoutIds.layout_coin_oblong, null)
            "layout_pantaloon" -> inflater.inflate(LayoutIds.layout_pantaloon, null)
            "layout_carlton_republican" -> inflater.inflate(LayoutIds.layout_carlton_republican, null)
            "layout_scoop_amongst" -> inflater.inflate(LayoutIds.layout_scoop_amongst, null)
            "layout_cryptanalysis" -> inflater.inflate(LayoutIds.layout_cryptanalysis, null)
            "layout_composition_amoeba" -> inflater.inflate(LayoutIds.layout_composition_amoeba, null)
            "layout_hecatomb_perfecter" -> inflater.inflate(LayoutIds.layout_hecatomb_perfecter, null)
            else -> View(context)
        }
    }

    companion object {

        /**
         * These are three identical wrappers over System.currentTimeMillis, and each schedule
         * helper reads the clock through its own one.
         */
        private fun millisNow(): Long {
            return System.currentTimeMillis()
        }

        private fun millisNowAlt(): Long {
            return System.currentTimeMillis()
        }

        private fun millisNowCopy(): Long {
            return System.currentTimeMillis()
        }

        private fun formatHash(hash: Int): String {
            // %010x pads to at least ten lowercase hex digits and prints a negative int as
            // unsigned two's complement, so no minus sign appears. hashCode() here is the
            // companion object's, and multiplying it by 10 can wrap around Int. For example, a key
            // of 15 with a companion hash of 1 gives 25, which is formatted as 0000000019.
            val formatted = String.format("%010x", Integer.hashCode(hash) + hashCode() * 10)
            return formatted
        }
    }

}
