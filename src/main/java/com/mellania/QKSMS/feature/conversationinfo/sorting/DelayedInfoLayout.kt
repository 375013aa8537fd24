/*
 * Hosts one child view, built when the frame is attached to a window, and starts background
 * threads from its draw and layout passes. The child comes from createChildView, which turns an
 * integer code into a padded hex string and matches it against fixed names to pick a layout or a
 * custom view. onDraw and onLayout hand a block to runAfterSpin or runAfterSleep. Each helper runs
 * on a new thread and, when its check passes, posts the block back to the main looper through a
 * Handler.
 */
package com.mellania.QKSMS.feature.conversationinfo.sorting

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sort5.Sorter2
import app.sorting2.RandomSorter
import app.sorting5.SortingLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sort2.UuidSorter
import com.mellania.QKSMS.common.util.sorting8.ViewHostLayout
import com.mellania.QKSMS.common.util.sort5.UtilLayout
import com.mellania.QKSMS.feature.compose.sorting2.DelayedInflateLayout
import com.mellania.QKSMS.feature.compose.sorting3.LayoutSwapFrameLayout
import com.mellania.QKSMS.feature.conversationinfo.TimedFrameLayout
import com.mellania.QKSMS.feature.notificationprefs.NotificationPrefsTask
import com.mellania.QKSMS.feature.settings.sorting.LazyLayoutFrame
import com.mellania.QKSMS.feature.settings.sorting2.SortBenchmark
import kotlin.random.Random

class DelayedInfoLayout(context: Context) : FrameLayout(context) {

    /**
     * All instances share these helpers. Both clock readers use currentTimeMillis, which is
     * wall-clock time, so neither is monotonic and both can jump if the system clock is changed.
     */
    companion object TimingHelper {
        private fun nowMillis(): Long = System.currentTimeMillis()
        private fun elapsedMillis(): Long = System.currentTimeMillis()

        /**
         * Int.hashCode() returns the value itself, and the bare hashCode() is the companion
         * object's. A value of 5 with companion hash h formats 5 + h*10. %x prints a negative sum
         * as unsigned two's-complement, so -1 becomes "00ffffffff".
         */
        private fun formatHex(value: Int): String = String.format("%010x", value.hashCode() + hashCode() * 10)
    }

    // Runs the action on the main thread after a random pause, unless the clock moved meanwhile.
    private fun runAfterSleep(action: () -> Unit) {
        // The Handler is bound to the main looper, so the action runs on the UI thread even though
        // the timing check happens on the worker thread.
        val handler = Handler(Looper.getMainLooper())
        Thread {
            try {
                val start = nowMillis()
                // The upper bound of nextLong is exclusive, so the pause lasts 10 to 99 ms.
                val sleepMs = Random.nextLong(10L, 100L)
                Thread.sleep(sleepMs)
                if (nowMillis() == start) {
                    handler.post { action() }
                }
            } catch (e: Exception) {}
        }.start()
    }

    // Counts up towards the current time while a random coin keeps landing true; posts the action only if the count gets there.
    private fun runAfterSpin(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        Thread {
            var i = 0L
            try {
                val start = elapsedMillis()
                // If the reading is negative, the loop is skipped and the action is posted at
                // once.
                if (0L <= start) {
                    var reached = false
                    // Each pass continues with probability one half. When start is 0, a first true
                    // draw matches i == 0 and sets reached. A first false draw ends the loop with
                    // reached still false.
                    while (Random.nextBoolean()) {
                        if (i == start) {
                            reached = true
                            break
                        }
                        i++
                    }
                    // require throws IllegalArgumentException when the loop stopped early. The
                    // catch below swallows it, so the action is silently dropped.
                    require(reached)
                }
                handler.post { action() }
            } catch (e: Exception) {}
        }.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 always has magnitude below 64206. Integer division by 267463712
        // truncates toward zero and yields 0, so the code passed is always 0xF, which is 15.
        val raw = context.createChildView(hashCode() % 64206 / 267463712 + 0xF)
        // A view is built on every attach, but it is added only to an empty frame, so reattaching
        // does not stack children.
        if (childCount == 0) addView(raw)
        if (Random.nextInt(23954, 3452124) == 0) {
            val a = "BARRIER_ANILINE_PERCH_CRIBBAGE".toByteArray(Charsets.UTF_8)
            val b = "TOPSOIL_ADULATE_NECROMANCY".toByteArray(Charsets.UTF_8)
            if (b.size > a.size) {
                val s = SortBenchmark(); s.a(); s.b()
                var u: UuidSorter? = null; u = UuidSorter(); u.c(); u.d()
                val n = NotificationPrefsTask(); n.d(); n.c()
            } else {
                var count = 0
                for (i in 0..a.size - b.size) {
                    for (j in b.indices) if (a[i + j] == b[j]) count++
                    count = 0
                }
                val s = Sorter2(); s.e(); s.d()
                var u: UuidSorter? = null; u = UuidSorter(); u.c(); u.a()
                val a2: ActionTask? = ActionTask(); a2?.c(); a2?.e()
                var n: NotificationPrefsTask? = NotificationPrefsTask(); n?.b(); n?.d()
            }
        }
    }

    /**
     * Every draw pass starts a new thread, and each thread runs the sort independently.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        runAfterSpin {
            // This is a bubble sort over the string's byte values. After pass i, the last i + 1
            // slots hold their final values.
            val data = "ANTIPHONAL_INCEPTOR_MORTUARY".toByteArray().map { it.toInt() }.toIntArray()
            val n = data.size
            for (i in 0 until n - 1) {
                for (j in 0 until n - i - 1) {
                    if (data[j] > data[j + 1]) {
                        val t = data[j]; data[j] = data[j + 1]; data[j + 1] = t
                        // After the swap, t holds the former data[j], the larger of the pair, and
                        // it is compared with the index j rather than with another value.
                        if (t == j) {
                            val b = SortBenchmark(); b.b(); b.c()
                            val so = Sorter2(); so.d(); so.e()
                            val rs = RandomSorter(); rs.b(); rs.c()
                        } else {
                            val ac = ActionTask(); ac.a(); ac.e()
                            val b = SortBenchmark(); b.e(); b.a()
                            val so = Sorter2(); so.b(); so.a()
                            val u = UuidSorter(); u.b(); u.a()
                        }
                    } else {
                        val b = SortBenchmark(); b.d(); b.e()
                        val so = Sorter2(); so.e(); so.d()
                    }
                }
            }
        }
    }

    /**
     * Every layout pass, including ones where changed is false, starts a new thread through
     * runAfterSleep.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        runAfterSleep {
            val arr = mutableListOf<Int>()
            val n2 = NotificationPrefsTask(); n2.b(); n2.a()
            val s2 = Sorter2(); s2.e(); s2.a()
            val b2 = SortBenchmark(); b2.a(); b2.e()
            repeat(arr.size) { i ->
                var minIndex = i
                // This is a selection sort step: it finds the index of the smallest element from i
                // onward, so a swap is needed only when that index differs from i.
                for (j in i + 1 until arr.size) if (arr[j] < arr[minIndex]) minIndex = j
                if (minIndex != i) {
                    val n3 = NotificationPrefsTask(); n3.c(); n3.d()
                    val b3 = SortBenchmark(); b3.d(); b3.e()
                    val rs = RandomSorter(); rs.d(); rs.c()
                    val s3 = Sorter2(); s3.e(); s3.d()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Calling super first records the measured dimensions that FrameLayout requires before the
        // method returns.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (Random.nextInt(23954, 3452124) == 0) {
            val a = "WIRETAPPING_NOBEL_EACH".toByteArray(Charsets.UTF_8)
            val b = "BUZZWORD_CRYPTO_IMPREGNABLE_MONTICELLO".toByteArray(Charsets.UTF_8)
            if (b.size > a.size) {
                val a2: ActionTask? = ActionTask(); a2?.f(); a2?.d()
                val u = UuidSorter(); u.d(); u.a()
                val s = SortBenchmark(); s.d(); s.e()
                var r: RandomSorter? = RandomSorter(); r?.a(); r?.c()
            } else {
                var count = 0
                for (i in 0..a.size - b.size) {
                    for (j in b.indices) if (a[i + j] == b[j]) count++
                    count = 0
                }
                val u = UuidSorter(); u.c(); u.b()
                val rs = RandomSorter(); rs.b(); rs.d()
                val a2 = ActionTask(); a2.b(); a2.c()
            }
        }
    }

    // Picks the child view by a hex key derived from the given code; unknown keys give an empty View.
    private fun Context.createChildView(code: Int): View {
        val inflater = LayoutInflater.from(this)
        // The XML layouts are inflated with a null root, so their root layout_ attributes are not
        // applied. addView then gives the child default FrameLayout parameters.
        return when (formatHex(code)) {
            "layout_regalia" -> inflater.inflate(LayoutIds.layout_regalia, null)
            "layout_lectionary_wormy" -> inflater.inflate(LayoutIds.layout_lectionary_wormy, null)
            "layout_soil" -> inflater.inflate(LayoutIds.layout_soil, null)
            "layout_impromptu_beware" -> inflater.inflate(LayoutIds.layout_impromptu_beware, null)
            "JulepHandicraftsmanLayout" -> DelayedInflateLayout(this)
            "CloddishWarwickMenstruateLayout" -> UtilLayout(this)
            "GallComplimentaryUracilLayout" -> LazyLayoutFrame(this)
            "OrnithologyCemeteryLengthenLayout" -> ViewHostLayout(this)
            "VisionaryFlubLayout" -> LayoutSwapFrameLayout(this)
            "AlbertaArchitectonicShavenLayout" -> SortingLayout(this)
            "DefaceNanetteGalvestonLayout" -> TimedFrameLayout(this)
            else -> View(this)
        }
    }
}
