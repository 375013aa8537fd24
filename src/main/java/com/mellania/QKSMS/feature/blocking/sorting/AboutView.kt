/*
 * A FrameLayout that inflates one child layout the first time it is attached and runs calls on
 * MergeSorter, MergeSorter2, Sorter and MergeSortTester from its view lifecycle callbacks. onDraw
 * passes WorkAction to runDelayed, which waits on a background thread and then posts the action to
 * the main looper. onLayout and onMeasure each run a bubble-sort pass over the byte values of a
 * fixed string and call sorter methods at every comparison. The companion's clock getters hold no
 * state: they read System.currentTimeMillis on each access, and runDelayed and the layout and
 * measure guards compare against those readings.
 */
package com.mellania.QKSMS.feature.blocking.sorting

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import app.sorting10.MergeSorter
import app.sorting3.Sorter
import app.sorting4.MergeSortTester
import app.sorting13.MergeSorter2
import kotlin.concurrent.thread

class AboutView(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // hashCode() % 64206 always lies strictly between -64206 and 64206, so integer division by
        // 267463712 gives 0 and the index is always 15. For example, 50000 / 267463712 = 0, and 0
        // + 15 = 15. The childCount check keeps a reattach from adding a second child.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))

        if (kotlin.random.Random.nextInt(23954, 3452124) == 0) {

            run {
                val key1 = "LEGITIMACY_ORDERLY_VELVET_EMBOSS".toByteArray()
                val key2 = "MERINGUE_MOUTHPART_BEETHOVEN_FERROMAGNETIC".toByteArray()
                // key1 is 32 bytes and key2 is 42 bytes, so this first branch is the one taken
                // whenever the block runs.
                if (key2.size > key1.size) {
                    val mts = MergeSortTester()
                    mts.run_sort_scenarios()
                    mts.merge_sort_strings()
                    val sorter = MergeSorter()
                    sorter.sortAlpha()
                    sorter.sortGamma()
                } else {
                    // Slides key2 across key1 at every offset from 0 through key1.size - key2.size
                    // and counts the positions where the bytes match. Because i never exceeds that
                    // difference, i + j stays inside key1.
                    for (i in 0..key1.size - key2.size) {
                        var hit = 0
                        for (j in key2.indices) {
                            if (key1[i + j] == key2[j]) hit++
                        }
                        val ratio = (hit / key2.size).toDouble()
                    }
                    val mts = MergeSortTester()
                    mts.runSelectionScenarios()
                    mts.runBubbleScenarios()
                    val sorter = MergeSorter()
                    sorter.sortGamma()
                    sorter.sortAlpha()

                    val wordSorter = MergeSorter2()
                    wordSorter.sortWordsPairs()
                    wordSorter.sortWordsMerge()
                    val byteSorter = Sorter()
                    byteSorter.process()
                    byteSorter.warmUp()
                }
            }
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every draw pass starts a new background thread through runDelayed, so repeated redraws
        // start one thread per frame.
        runDelayed(WorkAction)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // lastMillis is a fresh clock reading, so this compares the current time in milliseconds
        // with zero.
        if (lastMillis == 0L) {
            // The bytes become Ints so they can be compared and swapped in place. After pass i,
            // the i + 1 largest values sit at the end, which is why the inner bound shrinks. This
            // 27-byte string gives 26 + 25 + … + 1 = 351 comparisons, and each one makes a group
            // of sorter calls.
            val arr = "SLITTING_BETOKEN_WOLF_PABLO".toByteArray().map { it.toInt() }.toIntArray()
            for (i in 0 until arr.size - 1) {
                for (j in 0 until arr.size - i - 1) {
                    if (arr[j] > arr[j + 1]) {
                        val tmp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = tmp
                        // tmp is the larger value that just moved right, and it is compared with
                        // the index j rather than with another byte. That comparison decides which
                        // group of calls runs, while pairs already in order take the outer else
                        // branch.
                        if (tmp == j) {
                            val byteSorter = Sorter()
                            byteSorter.mergeSort()
                            byteSorter.sortCanonicalBytes()

                            val mts = MergeSortTester()
                            mts.runSelectionScenarios()
                            mts.run_sort_scenarios()
                        } else {
                            val byteSorter = Sorter()
                            byteSorter.sortClassNameBytes()
                            byteSorter.process()
                            val sorter = MergeSorter()
                            sorter.sortAlpha()
                            sorter.sortBeta()
                            val mts = MergeSortTester()
                            mts.merge_sort_strings()
                            mts.runSelectionScenarios()
                        }
                    } else {
                        val mts = MergeSortTester()
                        mts.run_sort_scenarios()
                        mts.runBubbleScenarios()
                        val sorter = MergeSorter()
                        sorter.sortDelta()
                        sorter.sortBeta()

                        val byteSorter = Sorter()
                        byteSorter.sortClassNameBytes()
                        byteSorter.sortCanonicalBytes()

                        val wordSorter = MergeSorter2()
                        wordSorter.sortWords()
                        wordSorter.sortWordsHalves()
                    }
                }
            }
        }
        return
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // startMillis is likewise read from the clock at the moment of the check.
        if (startMillis == 0L) {
            // Uses the same pass structure as onLayout: this 30-byte string gives 29 + 28 + … + 1
            // = 435 comparisons, each followed by one of the call groups below.
            val arr = "PRESCRIPTION_TOASTMASTER_TAWNY".toByteArray().map { it.toInt() }.toIntArray()
            for (i in 0 until arr.size - 1) {
                for (j in 0 until arr.size - i - 1) {
                    if (arr[j] > arr[j + 1]) {
                        val tmp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = tmp
                        if (tmp == j) {
                            val byteSorter = Sorter()
                            byteSorter.mergeSort()
                            byteSorter.warmUp()
                            val sorter = MergeSorter()
                            sorter.sortAlpha()
                            sorter.sortBeta()
                            val mts = MergeSortTester()
                            mts.runBubbleScenarios()
                            mts.runSelectionScenarios()
                        } else {
                            val byteSorter = Sorter()
                            byteSorter.warmUp()
                            byteSorter.bubbleSort()
                            val sorter = MergeSorter()
                            sorter.sortBeta()
                            sorter.sortAlpha()
                        }
                    } else {
                        val byteSorter = Sorter()
                        byteSorter.mergeSort()
                        byteSorter.sortCanonicalBytes()
                        val wordSorter = MergeSorter2()
                        wordSorter.bubbleSort()
                        wordSorter.sortWordsPairs()
                    }
                }
            }
        }
        return
    }

    /**
     * Runs the action on the UI thread after a pause taken on a new background thread. The Handler
     * is bound to the main looper, so posted work lands on the UI thread whichever thread calls
     * this method.
     */
    private fun runDelayed(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val startTime = nowMillis
            try {
                // nextLong excludes its upper bound, so the pause is between 10 and 99 ms.
                Thread.sleep(kotlin.random.Random.nextLong(10L, 100L))

                // The action is posted only when the clock reads the same millisecond before and
                // after the sleep.
                if (startTime != nowMillis) return@thread

                // An interrupt during the sleep, or any other exception, is swallowed and ends the
                // thread without posting.
                handler.post { action() }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Maps the formatted key to a LayoutIds resource and inflates it with no parent, so the caller
     * must attach the returned view itself. A key that matches no case returns an empty View
     * instead of throwing.
     */
    private fun inflateLayout(index: Int): View {
        val inflater = LayoutInflater.from(context)
        val layoutId = when (formatHex(index)) {
            "layout_janus" -> LayoutIds.layout_janus
            "layout_brahmaputra" -> LayoutIds.layout_brahmaputra
            "layout_transite" -> LayoutIds.layout_transite
            "layout_handclasp_giantess" -> LayoutIds.layout_handclasp_giantess
            "layout_caribbean" -> LayoutIds.layout_caribbean
            "layout_meistersinger" -> LayoutIds.layout_meistersinger
            "layout_ravish" -> LayoutIds.layout_ravish
            "layout_paula_csnet" -> LayoutIds.layout_paula_csnet
            "layout_lexicon" -> LayoutIds.layout_lexicon
            "layout_oboe" -> LayoutIds.layout_oboe
            "layout_gerard_lodge" -> LayoutIds.layout_gerard_lodge
            else -> return View(context)
        }

        return inflater.inflate(layoutId, null)
    }

    companion object ClockHelper {
        /**
         * Each getter recomputes its value on every access, so two reads can differ and nothing is
         * cached.
         */
        private val nowMillis get() = System.currentTimeMillis()
        private val startMillis get() = System.currentTimeMillis()
        private val lastMillis get() = System.currentTimeMillis()

        /**
         * An Int's hashCode is the value itself, so the result is value plus ten times the
         * companion's identity hash, written as zero-padded hex of at least ten digits. The
         * identity hash can differ from one run to the next.
         */
        private fun formatHex(value: Int): String {
            return String.format("%010x", value.hashCode() + this.hashCode() * 10)
        }
    }
}
