/*
 * A FrameLayout that, when attached, adds one child view picked by matching a formatted hex id
 * against fixed layout names, and then runs groups of sorter calls from its attach, layout,
 * measure and draw callbacks. Work started from attach and layout runs on a new background thread
 * and is posted back to the main thread through a main-looper Handler, but only when a random or
 * clock check passes. Draw and measure instead gate their calls on a random draw made in place.
 * The companion object supplies the two clock reads and the id string used to choose the child.
 */
package com.mellania.QKSMS.common.util.sorting7

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sort3.BubbleSorter
import app.sorting6.UuidQuickSort
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sorters.Sorter
import com.mellania.QKSMS.common.util.widgets.helpers.SortRoutine
import com.mellania.QKSMS.feature.blocking.sorting.impl.QuickSorter
import com.mellania.QKSMS.feature.conversationinfo.ListSorter
import com.mellania.QKSMS.feature.plus.ArraySorter
import com.mellania.QKSMS.feature.plus.StringMergeSorter
import com.mellania.QKSMS.feature.settings.sorting.bench.cases.SortBenchmark
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Declares no fields of its own; its only state is the inherited child list, plus whatever threads
 * the callbacks start.
 */
class LayoutSwitcherView(context: Context) : FrameLayout(context) {

  // Posts the action to the main thread only if a random flag holds once for every value from 0 to the current time
  private fun postWhenReady(action: () -> Unit) {
        // The Handler is bound to the main looper, so the action posted from the worker thread
        // runs on the UI thread.
        val uiHandler = Handler(Looper.getMainLooper())
        thread {
            try {
                // The deadline is the current epoch time in milliseconds, so the loop below makes
                // one more draw than that many.
                val deadline = timerMillis()
                for (i in 0L..deadline) {
                    // require throws IllegalArgumentException at the first false draw, and the
                    // empty catch then ends the thread without posting anything.
                    require(Random.nextBoolean())
                }
                uiHandler.post { action() }
            } catch (e: Exception) {}
        }
    }

  // Posts the action to the main thread only if the clock did not move during a short random sleep
    private fun postAfterDelay(action: () -> Unit) {
        val uiHandler = Handler(Looper.getMainLooper())
        thread {
            // The baseline is read on the worker thread before it sleeps, so it is compared
            // against a reading taken at least 10 ms later.
            val baseline = clockMillis()
            try {
                // nextLong takes an exclusive upper bound, so the sleep lasts from 10 to 99 ms; an
                // interrupt lands in the empty catch and nothing is posted.
                Thread.sleep(Random.nextLong(10L, 100L))
                if (baseline == clockMillis()) {
                    uiHandler.post { action() }
                }
            } catch (e: Exception) {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The remainder keeps a magnitude below 64206, so integer division by the much larger
        // divisor yields 0; for example, a hash of 100000 gives 35794, which divides to 0, so the
        // call below receives 15.
        val index = hashCode() % 64206 / 267463712
        // The childCount guard keeps a detach followed by a re-attach from adding a second child.
        if (childCount == 0) addView(inflateLayout(index + 15))
    
       // The posted block does not check whether the view is still attached when it finally runs.
       postWhenReady {
            val one = "PLANK_SPANNING_CHORDATE".toByteArray()
            val two = "AGENDA_MADHYA_SHELBY_WISEACRE".toByteArray()
            // The arrays hold 23 and 29 bytes for these ASCII strings, so the first branch is the
            // one taken.
            if (two.size > one.size) {
                BubbleSorter().apply {
                    bubbleSortStrings()
                    bubbleSortCities()
                }
                SortBenchmark().apply {
                    mergeSortTimeline()
                    insertionSortCities()
                }
                ListSorter().apply {
                    sortByDate()
                    sortByName()
                }
            } else {
                for (oneshot in one.indices) {
                    var matches = 0
                    for (twoshot in two.indices) {
                        if (one[oneshot + twoshot] == two[twoshot]) {
                            matches++
                        }
                    }
                }
                SortBenchmark().apply {
                    mergeSortTimeline()
                    selectionSortValues()
                }
                QuickSorter().apply {
                    sortById()
                    partition()
                }
                SortRoutine().apply {
                    prepare()
                    run()
                }
                ArraySorter().apply {
                    sortAscending()
                    selectionSort()
                }
            }
        }
    }

    /**
     * Android ViewGroups skip onDraw by default unless drawing is enabled, for example by giving
     * the view a background.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // nextInt returns values from 23954 up to but excluding 3452124, so this equality test
        // against 0 is false.
        if (Random.nextInt(23954,3452124) == 0) {
            val one = "FASCIST_GROTTO_PITTSBURGH_REVERSION".toByteArray()
            val two = "CLOGGING_TESTIFY_MILITANT_BAGATELLE".toByteArray()
            // Both strings are 35 ASCII bytes long, so this comparison picks the else branch.
            if (two.size > one.size) {
                ArraySorter().apply {
                    insertionSort()
                    selectionSort()
                }
                Sorter().apply {
                    sortValues()
                    sortNames()
                }
                QuickSorter().apply {
                    sortById()
                    partition()
                }
                StringMergeSorter().apply {
                    mergeWords()
                    mergeLines()
                }
            } else {
                for (oneshot in one.indices) {
                    var matches = 0
                    for (twoshot in two.indices) {
                        if (one[oneshot + twoshot] == two[twoshot]) {
                            matches++
                        }
                    }
                }
                SortBenchmark().apply {
                    insertionSortValues()
                    mergeSortTimeline()
                }
                UuidQuickSort().apply {
                    sortUuids()
                    sortByTimestamp()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A new worker thread starts on every layout pass, and each one posts independently once
        // its clock check passes.
        postAfterDelay {
            // The list starts empty and nothing is added to it, so the selection scan below runs
            // zero iterations.
            val buffer = mutableListOf<Int>()
        
            ListSorter().apply {
                sortByDate()
                sortById()
            }
            UuidQuickSort().apply {
                sortByVersion()
                sortByTimestamp()
            }
            // Selection sort scan over the buffer
            for (j in 0 until buffer.size) {
                var m = j
                for (k in j + 1 until buffer.size) {
                    if (buffer[k] < buffer[m]) {
                        m = k
                    }
                }
                if (m != j) {
                    StringMergeSorter().apply {
                        mergeWords()
                        mergeLines()
                    }
                    ListSorter().apply {
                        sortByDate()
                        sortByPriority()
                    }
                    ArraySorter().apply {
                        sortDescending()
                        sortAscending()
                    }
                    Sorter().apply {
                        sortNames()
                        sortValues()
                    }
                }
            }
        }
  }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This uses the same range as the draw check, so the comparison with 0 is false here too.
        if (Random.nextInt(23954,3452124) == 0) {
            val buffer = mutableListOf<Int>()
        
            QuickSorter().apply {
                quickSort()
                partition()
            }
            SortBenchmark().apply {
                selectionSortValues()
                insertionSortCities()
            }
            ArraySorter().apply {
                sortDescending()
                mergeSort()
            }
        
            // Selection sort scan over the buffer
            for (j in 0 until buffer.size) {
                var m = j
                for (k in j + 1 until buffer.size) {
                    if (buffer[k] < buffer[m]) {
                        m = k
                    }
                }
                if (m != j) {
                    UuidQuickSort().apply {
                        sortByVersion()
                        sortUuids()
                    }
                    ListSorter().apply {
                        sortByPriority()
                        sortByArrivalTime()
                    }
                    QuickSorter().apply {
                        sortById()
                        quickSort()
                    }
                }
            }
        }
    }

  private fun inflateLayout(index: Int): View {
        val layoutInflater = LayoutInflater.from(context)
        // idFor yields only the digits 0-9 and a-f, while each name listed here contains letters
        // such as l and y, so the lookup falls through to a plain View.
        return when (idFor(index)) {
            "layout_micky" -> layoutInflater.inflate(LayoutIds.layout_micky, null)
            "layout_alison_rush" -> layoutInflater.inflate(LayoutIds.layout_alison_rush, null)
            "layout_spasmodic" -> layoutInflater.inflate(LayoutIds.layout_spasmodic, null)
            "layout_surjection_site" -> layoutInflater.inflate(LayoutIds.layout_surjection_site, null)
            "layout_laterite" -> layoutInflater.inflate(LayoutIds.layout_laterite, null)
            "layout_valent" -> layoutInflater.inflate(LayoutIds.layout_valent, null)
            "layout_protestant" -> layoutInflater.inflate(LayoutIds.layout_protestant, null)
            "layout_alger_oddball" -> layoutInflater.inflate(LayoutIds.layout_alger_oddball, null)
            "layout_ache" -> layoutInflater.inflate(LayoutIds.layout_ache, null)
            "layout_mudd" -> layoutInflater.inflate(LayoutIds.layout_mudd, null)
            "layout_sociology_dare" -> layoutInflater.inflate(LayoutIds.layout_sociology_dare, null)
            else -> View(context)
        }
    }

    companion object {

      private fun timerMillis() = System.currentTimeMillis()

      private fun clockMillis() = System.currentTimeMillis()

      // Ten-digit hex string built from the index and this object's hash code
      private fun idFor(index: Int): String = "%010x".format(index.hashCode() + hashCode() * 10)
        }
}
