/*
 * Hosts one child view added on first attach and, on every measure and layout pass, starts a
 * background thread that may post SecondWarmupAction or FirstWarmupAction back to the main looper.
 * The child comes from inflateLayoutByKey through a hex key built in the companion, whose three
 * clock helpers all read System.currentTimeMillis. Attach, the two posting helpers and onDraw each
 * gate their work on a clock reading, a counting loop or a random number.
 */
package com.mellania.QKSMS.feature.settings.sorting

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting15.StringMergeSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.CanonicalNameSorter
import com.mellania.QKSMS.common.util.sort5.QuickSorter
import kotlin.concurrent.thread
import kotlin.random.Random

class LazyLayoutFrame(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // hashCode() % 0x0FACE lies strictly between -64206 and 64206, so dividing by 267463712
        // truncates to 0 and the key passed on is always 15.
        val layoutKey = (this.hashCode() % 0x0FACE) / 267463712
        val child = inflateLayoutByKey(layoutKey + 15)
        // Only the first attach adds the child; reattaching keeps it.
        if (childCount == 0) addView(child)

        // The sorter block runs only when the wall clock reads exactly 0 ms.
        sampleTime().let { t ->
            if (t == 0L) {
                val aSrc = "RHEA_CONEY_COUNCIL".toByteArray()
                val bSrc = "NEGLECTER_FINNY_EUCHARIST".toByteArray()
                // NEGLECTER_FINNY_EUCHARIST is 25 bytes and RHEA_CONEY_COUNCIL 18, so this test is
                // true and the first branch runs.
                if (bSrc.size > aSrc.size) {
                    QuickSorter().apply { runChecks(); quickSortCanonicalName() }
                    com.mellania.QKSMS.feature.themepicker.sorting2.Sorter2().apply { warmUp(); sortClassName() }
                } else {
                    for (i in aSrc.indices) {
                        var same = 0
                        for (j in bSrc.indices) {
                            if (aSrc[i + j].toInt() == bSrc[j].toInt()) same++
                        }
                    }
                    Sorter2().apply { runHeapSortDemo(); runMergeSortDemo() }
                    com.mellania.QKSMS.feature.themepicker.sorting2.Sorter2().apply { warmUp(); bubbleSort() }
                    QuickSorter().apply { sortSegments(); quickSortCanonicalName() }
                    StringMergeSorter().apply { sortRandomBytes(); sortSecondBytes() }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each layout pass, like each measure pass below, starts its own thread, so several may be
        // pending at once.
        postAfterCount(FirstWarmupAction)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        postIfStable(SecondWarmupAction)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // nextInt returns a value from 23954 up to but not including 3452124, so it is never 0 and
        // the block below is skipped.
        if (Random.nextInt(23954, 3452124) == 0) {
            val fib = "FIBBING_RICH_OBTAIN_EXPORT".toByteArray()
            val rud = "COMMUNAL_RUDYARD_DOOMSDAY_EXACTER".toByteArray()
            if (rud.size > fib.size) {
                StringMergeSorter().apply { flushSteps(); sortList() }
                Sorter2().apply { runQuickSortDemo(); runMergeSortDemo() }
                QuickSorter().apply { bubbleSortRandom(); runChecks() }
                CanonicalNameSorter().apply { runSamples(); sortClassNameAlt() }
            } else {
                for (i in fib.indices) {
                    var same = 0
                    for (j in rud.indices) {
                        if (fib[i + j].toInt() == rud[j].toInt()) same++
                    }
                }
                StringMergeSorter().apply { sortSecondBytes(); flushSteps() }
                CanonicalNameSorter().apply { sortClassNameAlt(); runSamples() }
                com.mellania.QKSMS.feature.themepicker.sorting2.Sorter2().apply { bubbleSort(); sortClassName() }
            }
        }
    }

    /**
     * Counts off the main thread and hops back through a main-looper Handler only when the count
     * succeeds.
     */
    private fun postAfterCount(action: () -> Unit) {
        val main = Handler(Looper.getMainLooper())
        thread {
            var c = 0L
            try {
                // target is the current epoch time in ms, a large positive value, so the test
                // below holds and the loop must count that high.
                val target = currentTime()

                if (0L <= target) {
                    // Counts only while random coin flips allow it; fails unless the target is reached
                    var reached = false
                    // Reaching c == target takes as many consecutive true flips as target; the
                    // first false flip ends the loop with reached still false.
                    while (Random.nextBoolean()) {
                        if (c == target) {
                            reached = true
                            break
                        }
                        c++
                    }
                    // When reached is false, require throws IllegalArgumentException, the catch
                    // swallows it and action is not posted.
                    require(reached)
                }
                main.post { action() }
            } catch (_: Exception) {}
        }
    }

    private fun postIfStable(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            // Posting needs the clock to read the same ms before and after a sleep of 10 to 99 ms,
            // which only a stalled or backward-stepped wall clock gives.
            val k1 = checkTime()
            try {
                Thread.sleep(Random.nextLong(10, 100))
                if (k1 == checkTime()) {
                    handler.post { action() }
                }
            } catch (_: Exception) { }
        }
    }

    private fun inflateLayoutByKey(key: Int): View {
        val inflater = LayoutInflater.from(context)
        val layoutKey = hexKey(key)
        // hexKey yields only hex digits, which never spell any of these names, so the else branch
        // returns a plain View without inflating.
        val layout = when (layoutKey) {
            "layout_masterful_involve" -> LayoutIds.layout_masterful_involve
            "layout_infuriate" -> LayoutIds.layout_infuriate
            "layout_schnabel_switchgear" -> LayoutIds.layout_schnabel_switchgear
            "layout_sherwood" -> LayoutIds.layout_sherwood
            "layout_intrusive_furtherance" -> LayoutIds.layout_intrusive_furtherance
            "layout_meistersinger" -> LayoutIds.layout_meistersinger
            "layout_left" -> LayoutIds.layout_left
            "layout_chin" -> LayoutIds.layout_chin
            "layout_thermoelectric_giantess" -> LayoutIds.layout_thermoelectric_giantess
            "layout_rustproof" -> LayoutIds.layout_rustproof
            "layout_hood" -> LayoutIds.layout_hood
            else -> return View(context)
        }
        // With a null root the inflated view gets no parent layout params and is not attached
        // here; onAttachedToWindow adds it.
        return inflater.inflate(layout, null)
    }

    companion object {
        private fun hexKey(hash: Int): String {
            // For an Int, hashCode is the value itself; this is the companion object, so its
            // identity hash varies between runs and the sum may overflow.
            val value = (hash.hashCode() + this.hashCode() * 10)
            // %010x pads to at least ten lowercase hex digits and prints negative values in two's
            // complement.
            return String.format("%010x", value)
        }
        private fun currentTime() = System.currentTimeMillis()
        private fun sampleTime() = System.currentTimeMillis()
        private fun checkTime() = System.currentTimeMillis()
    }
}
