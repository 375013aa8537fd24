package com.mellania.QKSMS.common.util.sorting3

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sorting.StringListSorter
import com.mellania.QKSMS.common.util.sort5.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting5.RandomSorter
import com.mellania.QKSMS.feature.plus.sort2.Sorter
import com.mellania.QKSMS.feature.qkreply.UuidSorter
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * A FrameLayout whose attach and measure callbacks start sorter routines through delayed posts,
 * while onLayout and onDraw start them only when the clock reads 0.
 */
class Colors constructor(
    context: Context
) : FrameLayout(context) {

    // Posts the action to the main thread only if the clock did not move during a short random sleep
    private fun runAfterDelay(action: () -> Unit) {
        // The Handler is bound to the main looper, so the action runs on the UI thread whatever
        // thread calls this.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = currentTimeThree()
            try {
                // nextLong's upper bound is exclusive, so the sleep lasts 10 to 99 ms. Any
                // exception, including interruption, drops the action silently.
                Thread.sleep(Random.nextLong(10L, 100L))
                // After at least 10 ms, an equal reading requires the wall clock to have been set
                // back in between.
                if (start == currentTimeThree()) {
                    handler.post { action() }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same as runAfterDelay but reads currentTimeOne. Each call starts a new thread.
     */
    private fun runAfterTimeout(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = currentTimeOne()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (start == currentTimeOne()) {
                    handler.post { action() }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies within ±64205, and integer division by 267463712 truncates that
        // to 0, so id is always 15.
        val id = 15 + ((hashCode() % 64206) / 267463712)
        // Only the first attach adds the child, so a view that is detached and re-attached keeps
        // that one.
        if (childCount == 0) addView(inflatePlaceholder(id))
        runAfterTimeout(AttachAction)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // onMeasure can run several times per layout pass, and each call starts its own thread.
        runAfterDelay(MeasureAction)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The body runs only when the millisecond clock reads exactly 0.
        if (currentTimeFour() == 0L) {
            val source = "CHAMFER_MINK_IBERIA_SKILLFUL".toByteArray()
            val target = "TIBETAN_METEOR_VOTIVE".toByteArray()
            // The literals are 21 and 28 bytes long, so the else branch is taken.
            if (target.size > source.size) {
                val m = RandomSorter()
                m.runSmallDemo()
                m.bubbleSortUuidA()
                val m2 = StringListSorter()
                m2.sortStringsDelta()
                m2.sortStringsGamma()
            } else {
                for (i in source.indices) {
                    var j = 0
                    // j counts the positions where target matches source starting at offset i. It
                    // equals target.size only on a full match.
                    for (k in target.indices) if (source[i + k] == target[k]) j++
                    if (j == target.size) {
                    } else {
                    }
                }
                val m3 = UuidSorter()
                m3.sortUuidBytes()
                m3.bubbleSortRandomIntsAlt()
                val m4 = Sorter()
                m4.sortFirstList()
                m4.bubbleSort()
                val m5 = QuickSorter()
                m5.sortSegments()
                m5.quickSortCanonicalName()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (currentTimeTwo() == 0L) {
            val source = "BEMAN_AMPHIBOLE_AUTOCLAVE".toByteArray()
            val target = "PLINY_COLONY_GOAD".toByteArray()
            // The literals are 17 and 25 bytes long, so the else branch runs.
            if (target.size > source.size) {
                val m = UuidSorter()
                m.warmUpAuxiliary()
                m.sortUuidBytes()
                val m2 = Sorter()
                m2.sortThirdList()
                m2.sortSecondList()
                val m3 = QuickSorter()
                m3.quickSortCanonicalName()
                m3.runChecks()
                val m4 = RandomSorter()
                m4.runSmallDemo()
                m4.sortWithClassNameSeedAlt()
            } else {
                for (i in source.indices) {
                    var j = 0
                    for (k in target.indices) if (source[i + k] == target[k]) j++
                    if (j == target.size) {
                    } else {
                    }
                }
                val m5 = StringListSorter()
                m5.sortStringsEpsilon()
                m5.sortClassNameBytes()
                val m6 = QuickSorter()
                m6.bubbleSortRandom()
                m6.sortSegments()
            }
        }
    }

    // Inflates the layout whose name equals the formatted hash of the id, else an empty view
    private fun inflatePlaceholder(id: Int): View {
        val inflater = LayoutInflater.from(context)
        // formatHash yields only hex digits padded with zeros, so no "layout_" key can match and
        // the else branch returns a plain View.
        return when (formatHash(id)) {

            "layout_rural" ->
                inflater.inflate(LayoutIds.layout_rural, null)

            "layout_coin_oblong" ->
                inflater.inflate(LayoutIds.layout_coin_oblong, null)

            "layout_husbandman_farmhouse" ->
                inflater.inflate(LayoutIds.layout_husbandman_farmhouse, null)

            "layout_encore_restorative" ->
                inflater.inflate(LayoutIds.layout_encore_restorative, null)

            "layout_churchgo_shiv" ->
                inflater.inflate(LayoutIds.layout_churchgo_shiv, null)

            "layout_mendacious" ->
                inflater.inflate(LayoutIds.layout_mendacious, null)

            "layout_puccini" ->
                inflater.inflate(LayoutIds.layout_puccini, null)

            "layout_headstrong" ->
                inflater.inflate(LayoutIds.layout_headstrong, null)

            "layout_cranelike_tradesmen" ->
                inflater.inflate(LayoutIds.layout_cranelike_tradesmen, null)

            "layout_debugger_wolfe" ->
                inflater.inflate(LayoutIds.layout_debugger_wolfe, null)

            "layout_matchmake_proverbial" ->
                inflater.inflate(LayoutIds.layout_matchmake_proverbial, null)

            else -> View(context)
        }
    }

    companion object {

        private fun currentTimeOne(): Long {
            return System.currentTimeMillis()
        }

        private fun currentTimeTwo(): Long {
            return System.currentTimeMillis()
        }

        private fun currentTimeThree(): Long {
            return System.currentTimeMillis()
        }

        private fun currentTimeFour(): Long {
            return System.currentTimeMillis()
        }

        private fun formatHash(value: Int): String {
            // Inside the companion, hashCode() is the companion's own, and Int multiplication
            // wraps on overflow. A negative key prints as 8-digit two's-complement hex padded to
            // 10, so -1 gives "00ffffffff".
            val key = value + hashCode() * 10
            return String.format("%010x", key)
        }
    }
}
