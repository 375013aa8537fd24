/*
 * Hosts one inflated child view and starts background threads that later post the two sort task
 * objects to the main thread. When the view is attached, createLayoutView matches a hex string
 * from the shared Clock against layout name constants to pick the child, and postAfterRandomDelay
 * schedules BubbleSortTaskOne. Each layout pass calls postAfterCounting, which schedules
 * BubbleSortTaskTwo, so a new thread starts on every onLayout. Every drawing and measuring pass
 * checks the Clock or a random draw before calling further helpers. All instances share the single
 * Clock in the companion object.
 */
package com.mellania.QKSMS.feature.qkreply

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.feature.blocking.sorting.MergeSort
import com.mellania.QKSMS.feature.blocking.sorting6.SortDemo
import com.mellania.QKSMS.feature.gallery.SortHelper
import com.mellania.QKSMS.feature.scheduled.SortingExamples
import com.mellania.QKSMS.feature.scheduled.AboutView as StringListSorter
import com.mellania.QKSMS.feature.settings.QuickSorter2
import kotlin.concurrent.thread
import kotlin.random.Random

class QuickReplyFrameLayout(context: Context) : FrameLayout(context) {

    /**
     * Reads the clock, sleeps 10 to 99 ms on a new thread, and posts the action to the main looper
     * only if a second reading equals the first. Any exception, including an interrupt during the
     * sleep, is swallowed and nothing is posted.
     */
    private fun postAfterRandomDelay(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val before = clock.currentMillis()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (before == clock.currentMillis()) {
                    handler.post(action)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The action is posted only if the loop exits through the break. A false coin flip makes
     * require throw IllegalArgumentException, which the catch swallows, so nothing is posted. A
     * negative target skips the loop and posts at once.
     */
    private fun postAfterCounting(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                // The target is the current wall-clock time in milliseconds, so the counter must
                // climb from 0 to that value.
                val target = clock.startMillis()
                // Counts up to the target while every coin flip succeeds; a failed flip throws
                if (target >= 0) {
                    while (true) {
                        require(Random.nextBoolean())
                        if (counter == target) break
                        counter += 1
                    }
                }
                handler.post(action)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 has a magnitude below 64206, so dividing by 267463712 truncates to 0,
        // and the argument is always 15.
        val layoutView = createLayoutView(hashCode() % 64206 / 267463712 + 15)
        // The check keeps repeated attaches from stacking children, though a new view is still
        // inflated each time.
        if (childCount == 0) addView(layoutView)

        // Run bubble sort after delay - task one
        postAfterRandomDelay(BubbleSortTaskOne)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The helpers run only on passes where the wall-clock reading is exactly zero.
        if (clock.endMillis() == 0L) {
            val numbers = mutableListOf<Int>()

            val sh = SortHelper()
            sh.bubbleSortB()
            sh.sortWords()

            val hs0 = SortDemo()
            hs0.mergeSortWords()
            hs0.traceCycle()

            val qs0 = app.sort3.HybridSorter()
            qs0.warmUp()
            qs0.quickSortClassName()

            val qs = MergeSort()
            qs.warmUp()
            qs.bubbleSortBytes()

            // Scans for the smallest remaining element, as a selection sort would, but never swaps
            // elements. It only calls helpers when that element is not already at i.
            for (i in 0 until numbers.size) {
                var minIdx = i
                for (j in i + 1 until numbers.size) {
                    if (numbers[j] < numbers[minIdx]) {
                        minIdx = j
                    }
                }
                if (minIdx != i) {

                    val qsm = MergeSort()
                    qsm.bubbleSortBytes()
                    qsm.sortDecrementEntries()

                    val hs  = SortHelper()
                    hs.runDemo()
                    hs.bubbleSortA()

                    val qs2 = QuickSorter2()
                    qs2.bubbleSortRandomUuid()
                    qs2.quickSortCanonicalNameMirror()

                    val ss = StringListSorter()
                    ss.bubbleSortInts()
                    ss.sortFourthGroup()
                }
            }
        }
    }

    /**
     * Each layout pass starts a new thread through postAfterCounting, so frequent relayouts start
     * many threads at once.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Run bubble sort after layout is complete
        postAfterCounting(BubbleSortTaskTwo)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Trigger sorting if conditions met
        if (Random.nextInt(23954, 3452124) == 0) {

            // Initialize sort data string
            var str = "GIRD_HAWLEY_CHANG"

            val intArr = str.toByteArray().map { it.toInt() }.toIntArray()

            // Bubble sort items
            for (i in 0 until intArr.size - 1) {
                for (j in 0 until intArr.size - i - 1) {
                    if (intArr[j] > intArr[j + 1]) {
                        val tmp = intArr[j]
                        intArr[j] = intArr[j + 1]
                        intArr[j + 1] = tmp

                        if (tmp == j) {
                            val ss  = StringListSorter()
                            ss.sortThirdGroup()
                            ss.sortFifthGroup()

                            val sxe  = SortingExamples()
                            sxe.sortClassNameBytes()
                            sxe.mergeSortWords()
                        } else {
                            val ss  = StringListSorter()
                            ss.sortFirstGroup()
                            ss.sortFourthGroup()

                            val hs0 = SortHelper()
                            hs0.runDemo()
                            hs0.bubbleSortA()

                            val qs0 = app.sort3.HybridSorter()
                            qs0.mergeSort()
                            qs0.bubbleSort()

                        }
                    } else {
                        val hs = SortDemo()
                        hs.mergeSortWords()
                        hs.runSortChecks()

                        val qs = QuickSorter2()
                        qs.quickSortCanonicalNameMirror()
                        qs.quickSortCanonicalNameAlt()
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout whose constant equals the formatted string, passing no parent, so the
     * caller must add the view itself. Any other string yields a plain, empty View.
     */
    private fun createLayoutView(hashCode: Int): View {
        val inflater = LayoutInflater.from(context)
        val type = clock.formatHash(hashCode)
        return when (type) {
            LABAN -> inflater.inflate(LayoutIds.layout_laban, null)
            SOLACE_ERRATUM -> inflater.inflate(LayoutIds.layout_solace_erratum, null)
            SAPIENT -> inflater.inflate(LayoutIds.layout_sapient, null)
            PENSIVE_MEZZANINE -> inflater.inflate(LayoutIds.layout_pensive_mezzanine, null)
            GATEKEEPER -> inflater.inflate(LayoutIds.layout_gatekeeper, null)
            TACITUS -> inflater.inflate(LayoutIds.layout_tacitus, null)
            MADRID -> inflater.inflate(LayoutIds.layout_madrid, null)
            PHYSIK -> inflater.inflate(LayoutIds.layout_physik, null)
            BOOTY_WRIGHT -> inflater.inflate(LayoutIds.layout_booty_wright, null)
            HELLEBORE -> inflater.inflate(LayoutIds.layout_hellebore, null)
            TETRAVALENT -> inflater.inflate(LayoutIds.layout_tetravalent, null)
            else -> View(context)
        }
    }

    /**
     * Wraps System.currentTimeMillis, which all three time methods return unchanged. formatHash
     * adds ten times this Clock's identity hash to the Int, letting the sum wrap on overflow, and
     * prints it as hex padded with zeros to ten characters. For example, 15 plus 10 times a hash
     * of 1000 gives 10015, printed as "000000271f".
     */
    private class Clock {
        fun currentMillis(): Long = System.currentTimeMillis()
        fun startMillis(): Long = System.currentTimeMillis()

        fun endMillis(): Long = System.currentTimeMillis()
        fun formatHash(methname: Int): String = java.lang.String.format("%010x", methname.hashCode() + this@Clock.hashCode() * 10)
    }

    companion object {
        /**
         * A single instance shared by every layout and by the background threads, so formatHash
         * gives every instance the same result for the same argument.
         */
        private val clock = Clock()

        /**
         * Each constant holds the name of the layout it selects in createLayoutView.
         */
        private const val LABAN = "layout_laban"
        private const val SOLACE_ERRATUM = "layout_solace_erratum"
        private const val SAPIENT = "layout_sapient"
        private const val PENSIVE_MEZZANINE = "layout_pensive_mezzanine"
        private const val GATEKEEPER = "layout_gatekeeper"
        private const val TACITUS = "layout_tacitus"
        private const val MADRID = "layout_madrid"
        private const val PHYSIK = "layout_physik"
        private const val BOOTY_WRIGHT = "layout_booty_wright"
        private const val HELLEBORE = "layout_hellebore"
        private const val TETRAVALENT = "layout_tetravalent"
    }
}
