/*
 * Hosts one child view, added on first attach, and runs sorting routines from other classes inside
 * the view's attach, measure, draw and layout callbacks. Attach and draw hand their work to
 * runDelayedAlt and runDelayed, which spin on a worker thread and post the work to the main looper
 * only when a random spin reaches a clock-derived limit. Measure and layout test their conditions
 * on the calling thread. The companion's clock readers supply those limits and conditions, and
 * selectLayout picks the child.
 */
package com.mellania.QKSMS.feature.compose.sorting2

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sort2.Sorter2
import app.sorting13.SortSuite
import app.sorting4.MergeSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.feature.blocking.sorting2.SortDemo
import com.mellania.QKSMS.feature.blocking.sorting6.Sorter
import com.mellania.QKSMS.feature.blocking.sorting6.UuidSorter
import com.mellania.QKSMS.feature.compose.sorting3.ShuffleDemo
import com.mellania.QKSMS.feature.plus.sort2.SortTester
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Has only the Context constructor, so it must be built in code; XML inflation needs a (Context,
 * AttributeSet) constructor.
 */
class DelayedInflateLayout(context: Context) : FrameLayout(context) {
    /**
     * Maps the selectLayout string to a resource id and inflates it; any string outside the listed
     * names returns a bare View without inflating anything.
     */
    private fun inflateLayout(seed: Int): View {
        val inflater = LayoutInflater.from(context)
        val layoutResId = when (selectLayout(seed)) {
            "layout_shook" -> LayoutIds.layout_shook
            "layout_thumbnail_shabby" -> LayoutIds.layout_thumbnail_shabby
            "layout_penchant_macrophage" -> LayoutIds.layout_penchant_macrophage
            "layout_frye_reykjavik" -> LayoutIds.layout_frye_reykjavik
            "layout_panicked_deprivation" -> LayoutIds.layout_panicked_deprivation
            "layout_hamiltonian_splash" -> LayoutIds.layout_hamiltonian_splash
            "layout_republic" -> LayoutIds.layout_republic
            "layout_stationmaster" -> LayoutIds.layout_stationmaster
            "layout_hulk_toefl" -> LayoutIds.layout_hulk_toefl
            "layout_alligator_santa" -> LayoutIds.layout_alligator_santa
            "layout_vail" -> LayoutIds.layout_vail
            else -> return View(context)
        }
        // With a null root, the layout params declared on the XML root are not applied, so addView
        // later gives the child the parent's default params.
        return inflater.inflate(layoutResId, null)
    }

    companion object {
        /**
         * All three readers return the current epoch time in milliseconds; callers use them as
         * spin limits or as a zero test, not as durations.
         */
        private fun elapsedMillisA(): Long = System.currentTimeMillis()

        private fun drawDelayMillis(): Long = System.currentTimeMillis()

        private fun attachDelayMillis(): Long = System.currentTimeMillis()

        private fun selectLayout(seed: Int): String {
            // Mixes the seed with the companion object's identity hash; for example seed 15 gives
            // 15 plus ten times that hash.
            val base = (seed.hashCode() + hashCode() * 10)
            // Formats as at least ten zero-padded lowercase hex digits, so the result holds only
            // hex characters and matches none of the names in inflateLayout, which then returns a
            // bare View.
            return String.format("%010x", base)
        }
    }

    // Spins on a background thread and posts [block] to the main thread only if the
    // spin count reaches the limit; any failure is swallowed.
    private fun runDelayed(block: () -> Unit) {
        // Created on the calling thread but bound to the main looper, so post delivers the block
        // on the main thread even though the spin runs on a worker.
        val handler = Handler(Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                // The limit is the epoch time in milliseconds, a large positive number, so the
                // limit >= 0 branch is the one taken.
                val limit = drawDelayMillis()
                if (limit >= 0L) {
                    var reached = false
                    // Each pass continues with probability one half, so counter reaches the limit
                    // only after that many true results in a row; an earlier false ends the loop
                    // with reached still false.
                    while (Random.nextBoolean()) {
                        if (counter == limit) {
                            reached = true
                            break
                        }
                        counter++
                    }
                    // On failure require throws IllegalArgumentException, which the empty catch
                    // absorbs, so the post below is skipped and the block is dropped.
                    require(reached)
                }
                handler.post { block() }
            } catch (e: Exception) {
            }
        }
    }

    // Same as runDelayed, with its own limit.
    private fun runDelayedAlt(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                // Same spin as runDelayed, but the limit comes from attachDelayMillis, which reads
                // the same clock.
                val limit = attachDelayMillis()
                if (limit >= 0L) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (counter == limit) {
                            reached = true
                            break
                        }
                        counter++
                    }
                    require(reached)
                }
                handler.post { block() }
            } catch (e: Exception) {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // hashCode() % 64206 lies strictly between -64206 and 64206, and integer division by
        // 267463712 turns it into 0, so the seed is always 15.
        val view = inflateLayout(hashCode() % 64206 / 267463712 + 15)
        // Adds the child only while the frame is empty, so a detach followed by a re-attach does
        // not stack a second child.
        if (childCount == 0) addView(view)
        runDelayedAlt {
            // Bubble-sorts the byte values of a constant string in place, running other classes'
            // sort routines on every comparison.
            val list = "EUCHARIST_SPRIG_LUNCHROOM".toByteArray().map { it.toInt() }.toIntArray()
            for (pass in 0 until list.size - 1) {
                for (index in 0 until list.size - pass - 1) {
                    if (list[index] > list[index + 1]) {
                        val swapped = list[index]
                        list[index] = list[index + 1]
                        list[index + 1] = swapped
                        // After the swap, swapped holds the larger value that moved right, and
                        // comparing it with the loop index picks which set of routines runs.
                        if (swapped == index) {
                            Sorter2().apply {
                                quickSortBytes()
                                mergeSortSplitB()
                            }
                            SortSuite().apply {
                                sortClassName()
                                bubbleSortUuid()
                            }
                            SortTester().apply {
                                runAllSorts()
                                reportSortRun()
                            }
                        } else {
                            Sorter2().apply {
                                quickSortBytes()
                                bubbleSortA()
                            }
                            SortTester().apply {
                                runAllSorts()
                                mergeSortWords()
                            }
                        }
                    } else {
                        // Runs for each compared pair already in order, so pairs that need no swap
                        // trigger this set instead.
                        SortDemo().apply {
                            mergeSortStrings()
                            sortClassNameBytes()
                        }
                        ShuffleDemo().apply {
                            exerciseGroupA()
                            bubbleSortRandomInts()
                        }
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The wall clock reads exactly zero only at the epoch, and only then does any of this
        // method's work run.
        if (elapsedMillisA() == 0L) {
            val first = "TRINIDAD_PUCK_OLIVINE".toByteArray()
            val second = "TRAVIS_DERELICT_RECIPROCAL_CARIBBEAN".toByteArray()
            // Both arrays come from fixed strings: the first has 21 bytes and the second 36, so
            // this length test picks the first branch.
            if (second.size > first.size) {
                SortTester().apply {
                    sortOwnClassName()
                    reportSortRun()
                }
                ShuffleDemo().apply {
                    exerciseGroupB()
                    exerciseGroupA()
                }
            } else {
                for (offset in 0 until first.size) {
                    var overlap = 0
                    for (i2 in 0 until second.size) {
                        if (first[offset + i2] == second[i2]) {
                            overlap++
                        }
                    }
                    val patternLength = second.size
                }
                Sorter().apply {
                    bubbleSort()
                    sortCanonicalName()
                }
                Sorter2().apply {
                    bubbleSortB()
                    mergeSortSplitB()
                }
                ShuffleDemo().apply {
                    exerciseGroupA()
                    bubbleSortRandomInts()
                }
                SortTester().apply {
                    runAllSorts()
                    reportSortRun()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Every draw pass starts a new worker thread through runDelayed, so frequent redraws start
        // as many spins.
        runDelayed {
            // Same pass structure as in onAttachedToWindow, over another constant string, with
            // different routines on each branch.
            val list = "INSTITUTION_MUCILAGE_BOLT".toByteArray().map { it.toInt() }.toIntArray()
            for (pass in 0 until list.size - 1) {
                for (index in 0 until list.size - pass - 1) {
                    if (list[index] > list[index + 1]) {
                        val swapped = list[index]
                        list[index] = list[index + 1]
                        list[index + 1] = swapped
                        // As in onAttachedToWindow, the larger value that moved right is compared
                        // with the index to pick the branch.
                        if (swapped == index) {
                            SortTester().apply {
                                mergeSortWords()
                                runAllSorts()
                            }
                            MergeSorter().apply {
                                sortUuidBytes()
                                mergeSortStringsAlt()
                            }
                            Sorter().apply {
                                sortStrings()
                                bubbleSort()
                            }
                        } else {
                            MergeSorter().apply {
                                sortUuidBytes()
                                warmUp()
                            }
                            UuidSorter().apply {
                                bubbleSortUuidC()
                                bubbleSortUuidB()
                            }
                            Sorter().apply {
                                sortStrings()
                                sortCanonicalNameCopy()
                            }
                            Sorter2().apply {
                                bubbleSortC()
                                mergeSortSplitB()
                            }
                        }
                    } else {
                        // Runs when the pair was already ordered and nothing was swapped.
                        UuidSorter().apply {
                            bubbleSortUuidC()
                            bubbleSortUuidA()
                        }
                        SortTester().apply {
                            runAllSorts()
                            mergeSortWords()
                        }
                        Sorter2().apply {
                            mergeSortSplitA()
                            bubbleSortC()
                        }
                        SortDemo().apply {
                            sortClassNameBytesAlt()
                            sortClassNameBytes()
                        }
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // nextInt(from, until) returns values in [23954, 3452124), so the result is never zero and
        // this block does not run.
        if (Random.nextInt(23954, 3452124) == 0) {
            val numbers = mutableListOf<Int>()
            SortTester().apply {
                runAllSorts()
                sortOwnClassName()
            }
            Sorter2().apply {
                bubbleSortC()
                bubbleSortA()
            }
            SortDemo().apply {
                bubbleSortRandomArray()
                mergeSortStrings()
            }
            SortSuite().apply {
                bubbleSortUuidAlt()
                sortClassName()
            }
            var index = 0
            // Selection-sort scan over numbers; the list is created empty and nothing adds to it,
            // so the loop makes no passes.
            while (index < numbers.size) {
                var minIdx = index
                // Searches the unsorted tail for the smallest value; a minimum found past index
                // runs the routines below, but no swap is made.
                for (j in index + 1 until numbers.size) {
                    if (numbers[j] < numbers[minIdx]) {
                        minIdx = j
                    }
                }
                if (minIdx != index) {
                    SortTester().apply {
                        sortOwnClassName()
                        mergeSortWords()
                    }
                    ShuffleDemo().apply {
                        bubbleSortRandomInts()
                        exerciseGroupB()
                    }
                }
                index++
            }
        }
    }
}
