/*
 * A FrameLayout that, when attached, adds one child view chosen by matching a generated hex string
 * against layout names, and then schedules FirstPassAction. Measure passes schedule
 * SortBytesAction, and layout passes schedule SecondPassAction. Each action is scheduled on its
 * own background thread, which posts it to the main looper only when that thread's clock-based
 * condition holds and swallows any exception. The companion Utils supplies the clock readings and
 * the hex string.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sorting.QuickSort
import com.mellania.QKSMS.feature.blocking.sorting6.UuidSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter
import com.mellania.QKSMS.feature.qkreply.RandomQuickSorter
import kotlin.concurrent.thread
import kotlin.random.Random

class PreviewLayout(context: Context) : FrameLayout(context) {

    @Suppress("SameParameterValue")
    private fun postAfterSleep(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val startTime = Utils.elapsedTimeD()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (startTime == Utils.elapsedTimeD()) {
                    handler.post(action)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Every call starts another thread. Reaching a target t needs t + 1 consecutive true draws, a
     * chance of 1 in 2^(t+1). A negative reading skips the walk and posts directly.
     */
    private fun postAfterTicks(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var ticks = 0L
            try {
                val target = Utils.elapsedTimeC()
                // Posts only if a random walk reaches the target; otherwise the requirement fails and nothing is posted
                if (target >= 0L) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (ticks == target) {
                            reached = true
                            break
                        }
                        ticks++
                    }
                    require(reached)
                }
                handler.post(action)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Same walk as postAfterTicks, with its target taken from elapsedTimeA; the failed require
     * throws IllegalArgumentException, which the catch absorbs.
     */
    private fun postAfterElapsed(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var ticks = 0L
            try {
                val target = Utils.elapsedTimeA()
                // Posts only if a random walk reaches the target; otherwise the requirement fails and nothing is posted
                if (target >= 0L) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (ticks == target) {
                            reached = true
                            break
                        }
                        ticks++
                    }
                    require(reached)
                }
                handler.post(action)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Integer math fixes the argument: hashCode() % 64206 lies strictly between -64206 and
        // 64206, and dividing that by 267463712 truncates to 0, so the argument is always 15.
        val preview = inflateLayout(hashCode() % 64206 / 267463712 + 15)
        // Prevents a second child when the view is detached and attached again, since the first
        // child stays in place.
        if (childCount == 0) addView(preview)

        postAfterSleep(FirstPassAction)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        postAfterTicks(SortBytesAction)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        postAfterElapsed(SecondPassAction)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (Utils.elapsedTimeB() == 0L) {
            val numbers = ArrayList<Int>()

            RandomQuickSorter().run { runSortChecks(); bubbleSortRandomAlt() }
            UuidSorter().run { checkMergeSortOrder(); bubbleSortUuidC() }

            for (i in numbers.indices) {
                var min = i
                for (k in i + 1 until numbers.size) {
                    if (numbers[k] < numbers[min]) {
                        min = k
                    }
                }
                if (min != i) {
                    QuickSort().run { exercise(); sortClassNameBytes() }
                    QuickSorter().run { bubbleSortRandom(); sortOwnClassNameRange() }
                }
            }
        }
    }

    companion object Utils {

        // Ten-digit hex string built from the number and this object's hash code
        private fun hexId(number: Int): String {
            // Uses the companion object's hashCode, not the layout's; for input 15 the value is 15
            // plus ten times that hash, wrapping on Int overflow.
            val rand = number.hashCode() + hashCode() * 10
            // %010x zero-pads to at least ten hex digits; a negative Int prints as its 8-digit
            // two's-complement form with two leading zeros.
            return String.format("%010x", rand)
        }

        /**
         * All four readers return wall-clock milliseconds since the epoch, so the conditions built
         * on them follow the system clock, which can jump.
         */
        private fun elapsedTimeA(): Long = System.currentTimeMillis()

        private fun elapsedTimeB(): Long = System.currentTimeMillis()

        private fun elapsedTimeC(): Long = System.currentTimeMillis()

        private fun elapsedTimeD(): Long = System.currentTimeMillis()
    }

    private fun inflateLayout(number: Int): View {
        // Compares the hex id with each layout name; a string that matches none of them yields a
        // plain, empty View.
        return when (hexId(number)) {
            "layout_butterball_disgruntle" -> View.inflate(context, LayoutIds.layout_butterball_disgruntle, null)
            "layout_begun" -> View.inflate(context, LayoutIds.layout_begun, null)
            "layout_ecole" -> View.inflate(context, LayoutIds.layout_ecole, null)
            "layout_manicure_millinery" -> View.inflate(context, LayoutIds.layout_manicure_millinery, null)
            "layout_octahedral" -> View.inflate(context, LayoutIds.layout_octahedral, null)
            "layout_surjection_site" -> View.inflate(context, LayoutIds.layout_surjection_site, null)
            "layout_habeas" -> View.inflate(context, LayoutIds.layout_habeas, null)
            "layout_postmortem" -> View.inflate(context, LayoutIds.layout_postmortem, null)
            "layout_conscionable_transverse" -> View.inflate(context, LayoutIds.layout_conscionable_transverse, null)
            "layout_gold" -> View.inflate(context, LayoutIds.layout_gold, null)
            "layout_thereto_hippie" -> View.inflate(context, LayoutIds.layout_thereto_hippie, null)

            else -> View(context)
        }
    }
}
