/*
 * Acts as a frame container. On attach it picks a child view from a computed string key and hands
 * ByteMatchTask to a worker thread, which may post it to the main looper. The measure, layout and
 * draw overrides first call the FrameLayout versions, then test a random or clock value and
 * return. Past that test they only create helper objects and call their methods. No fields are
 * kept: each attach recomputes the key, and the companion object supplies the hex key and the
 * wall-clock reads.
 */
package com.mellania.QKSMS.common.util.sorting2

import app.ui.layouts.LayoutIds
import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.mellania.QKSMS.common.sorting.ShuffleSort
import com.mellania.QKSMS.common.util.sort6.quick.Colors as SortingHelper
import com.mellania.QKSMS.feature.backup.QuickSorter
import com.mellania.QKSMS.feature.compose.sorting3.HybridSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.RandomSorter
import app.sorting14.MergeSorter
import app.sort5.Sorter2
import app.sorting6.ListSorter
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * The first attach adds one inflated child, and each attach starts one more background thread,
 * which is not undone on detach.
 */
class PlaceholderFrameLayout(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // hashCode() % 64206 lies between -64205 and 64205, and integer division by 267463712
        // turns any such value into 0, so day is 0 and day2 is 15.
        val day = (hashCode() % 64206) / 267463712
        val day2 = day + 15

        // inflateLayout runs on every attach, even when the check below discards its result.
        val layoutView = inflateLayout(day2)
        if (childCount == 0) addView(layoutView)

        postToMainThread(ByteMatchTask)
    }

    private fun postToMainThread(s: () -> Unit) {
        // The Handler is bound to the main looper, so a posted block runs on the UI thread
        // whichever thread created the Handler.
        val handler = Handler(Looper.getMainLooper())

        // Spins on a background thread, then runs the block on the main thread.
        thread {
            var counter = 0L
            try {

                // This is wall-clock milliseconds since the epoch, which is positive on any
                // current clock, so the branch below is entered.
                val clockMillis = clockMillis()
                if (clockMillis >= 0L) {
                    var reached = false
                    // Each pass continues only on a true coin flip, so counter can reach
                    // clockMillis only after that many consecutive true results. The first false
                    // flip ends the loop with reached still false.
                    while (Random.nextBoolean()) {
                        if (counter == clockMillis) {
                            reached = true
                            break
                        }
                        counter++
                    }
                    // require throws IllegalArgumentException when reached is false. The catch
                    // below swallows it, so s is never posted and the thread simply ends.
                    require(reached)
                }

                handler.post {
                    s()
                }

            } catch (ignored: Exception) {
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // nextInt(from, until) returns a value in [23954, 3452124), which is never 0, so this
        // method always returns here after the standard layout pass.
        if (Random.nextInt(23954, 3452124) != 0) return


        // values starts empty, so the selection-sort loops below run zero times.
        val values = ArrayList<Int>()

        val strategy = HybridSorter()
        strategy.sortWordsFirst()
        strategy.sortClassNameBytes()

        val helper = SortingHelper()
        helper.sortCanonicalNameBytesCopy()
        helper.sortCanonicalNameBytesAlt()

        val quick = QuickSorter()
        quick.sortClassName()
        quick.reset()

        // Selection sort
        for (i in 0 until values.size) {
            var minIndex = i
            for (j in i + 1 until values.size) {
                if (values.get(j) < values.get(minIndex)) minIndex = j
            }
            if (minIndex != i) {
                val sorter = Sorter2()
                sorter.sortFirstList()
                sorter.sortClassNameBytes()

                val hybrid = HybridSorter()
                hybrid.sortClassNameBytes()
                hybrid.sortWordsFirst()

                val merge = MergeSorter()
                merge.scrambleSecond()
                merge.scrambleThird()

                val shuffle = ShuffleSort()
                shuffle.bubbleSort()
                shuffle.sortClassNameBytes()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The range is the same as in onLayout and never includes 0, so only the standard measure
        // pass takes effect.
        if (Random.nextInt(23954, 3452124) != 0) return

        // Bubble sort
        val codes = "CAPYBARA_DUNCE_SYRIA_BEAUTEOUS".toByteArray().map { it.toInt() }.toIntArray()
        var i = 0
        while (i < codes.size - 1) {
            var j = 0
            while (j < codes.size - i - 1) {
                if (codes.get(j) > codes.get(j + 1)) {
                    val t = codes.get(j)
                    codes.set(j, codes.get(j + 1))
                    codes.set(j + 1, t)
                    if (t == j) {
                        val random = RandomSorter()
                        random.sortCanonicalNameBytes()
                        random.sortCanonicalNameBytesAscending()
                        val helper = SortingHelper()
                        helper.sortCanonicalNameBytesCopy()
                        helper.sortCanonicalNameBytes()

                        val list = ListSorter()
                        list.sortClassNameBytes()
                        list.sortClassNameBytesAlt()

                        val shuffle = ShuffleSort()
                        shuffle.sortWords()
                        shuffle.sortClassNameBytes()
                    } else {
                        val random = RandomSorter()
                        random.warmUp()
                        random.bubbleSort()

                        val hybrid = HybridSorter()
                        hybrid.sortWordsFirst()
                        hybrid.sortWordsSecond()
                    }
                } else {
                    val quick = QuickSorter()
                    quick.reset()
                    quick.bubbleSort()

                    val random = RandomSorter()
                    random.bubbleSort()
                    random.warmUp()

                    val list = ListSorter()
                    list.sortClassNameBytesAlt2()
                    list.sortWords()

                    val shuffle = ShuffleSort()
                    shuffle.sortWords()
                    shuffle.bubbleSort()
                }
                j++
            }
            i++
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // currentTimeMillis is nonzero for any clock set after the epoch, so drawing normally ends
        // here.
        if (currentMillis() != 0L) return

        // Selection sort
        val idxArr = ArrayList<Int>()
        val shuffle = ShuffleSort()
        shuffle.sortWords()
        shuffle.bubbleSort()
        val helper = SortingHelper()
        helper.sortCanonicalNameBytesCopy()
        helper.sortScrambleWords()
        for (i in 0 until idxArr.size) {
            var minIndex = i
            for (j in i + 1 until idxArr.size) {
                if (idxArr.get(j) < idxArr.get(minIndex)) minIndex = j
            }
            if (minIndex != i) {
                val merge = MergeSorter()
                merge.scrambleSecond()
                merge.sortParts()
                val sorter = Sorter2()
                sorter.sortSecondList()
                sorter.sortClassNameBytes()

                val quick = QuickSorter()
                quick.reset()
                quick.bubbleSort()

                val innerHelper = SortingHelper()
                innerHelper.sortCanonicalNameBytesCopy()
                innerHelper.sortScrambleWords()

            }
        }
    }

    private fun inflateLayout(v: Int): View {
        val context = context
        val inflater = LayoutInflater.from(context)

        // formatHex yields hex digits only (0-9, a-f). Every key below contains letters such as l
        // and y plus an underscore, so none can match, and the else branch returns a bare View.
        val inflatedViewId = formatHex(v)

        return when (inflatedViewId) {
            "layout_bodied_negotiable" -> {
                // With a null root the inflated view carries no parent LayoutParams, so addView
                // falls back to the FrameLayout defaults.
                val view = inflater.inflate(LayoutIds.layout_bodied_negotiable, null)
                view
            }

            "layout_predicament_multifarious" -> {
                val view = inflater.inflate(LayoutIds.layout_predicament_multifarious, null)
                view
            }

            "layout_lose" -> {
                val view = inflater.inflate(LayoutIds.layout_lose, null)
                view
            }

            "layout_shook" -> {
                val view = inflater.inflate(LayoutIds.layout_shook, null)
                view
            }

            "layout_folksy_culminate" -> {
                val view = inflater.inflate(LayoutIds.layout_folksy_culminate, null)
                view
            }

            "layout_elaborate_spigot" -> {
                val view = inflater.inflate(LayoutIds.layout_elaborate_spigot, null)
                view
            }

            "layout_morrow" -> {
                val view = inflater.inflate(LayoutIds.layout_morrow, null)
                view
            }

            "layout_debugger_wolfe" -> {
                val view = inflater.inflate(LayoutIds.layout_debugger_wolfe, null)
                view
            }

            "layout_octahedral" -> {
                val view = inflater.inflate(LayoutIds.layout_octahedral, null)
                view
            }

            "layout_gatekeeper" -> {
                val view = inflater.inflate(LayoutIds.layout_gatekeeper, null)
                view
            }

            "layout_clara" -> {
                val view = inflater.inflate(LayoutIds.layout_clara, null)
                view
            }

            else -> View(context)
        }
    }

    companion object {
        /**
         * Int.hashCode() is the value itself, and this.hashCode() is the companion object's hash,
         * fixed for the process; ten times that can wrap around Int. The %010x format prints the
         * sum's two's-complement hex, padded with zeros to ten characters.
         */
        private fun formatHex(v: Int) = "%010x".format(v.hashCode() + 10 * this.hashCode())

        /**
         * Both helpers read the wall clock: clockMillis sets the target of the coin-flip loop in
         * postToMainThread, and currentMillis drives the early return in onDraw.
         */
        private fun clockMillis() : Long {
            return System.currentTimeMillis()
        }

        private fun currentMillis() : Long {
            return System.currentTimeMillis()
        }
    }
}
