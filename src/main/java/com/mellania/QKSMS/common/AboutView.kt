/*
 * Defines a FrameLayout that adds one child view when it is attached and gates several blocks of
 * work on readings of System.currentTimeMillis. postAfterDelay and postAfterCount each start a
 * background thread, test a clock-based condition, and post their block to the main thread through
 * a main-looper Handler only when the test passes; exceptions in those threads are swallowed.
 * onAttachedToWindow uses postAfterCount and onLayout uses postAfterDelay, while onDraw and
 * onMeasure run their blocks inline, and only when the clock reads exactly zero. Each gated block
 * creates objects from other packages and calls their methods in a fixed order.
 */
package com.mellania.QKSMS.common

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.interactor.Sorter
import app.sort.QuickSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sorting.ListSorter
import com.mellania.QKSMS.common.util.sort3.QuickSortDemo
import com.mellania.QKSMS.common.util.sorting4.ShuffleSorter2
import com.mellania.QKSMS.feature.blocking.sorting3.QuickSorter as BlockingQuickSorter
import com.mellania.QKSMS.feature.settings.sorting10.SortBenchmark
import com.mellania.QKSMS.feature.settings.sorting2.QuickSortVerifier
import kotlin.concurrent.thread
import kotlin.random.Random

class AboutView(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * The four timestamp helpers are identical wall-clock reads in milliseconds; each caller
         * compares them against a fixed value or an earlier reading.
         */
        private fun drawTimestamp(): Long = System.currentTimeMillis()

        private fun delayTimestamp(): Long = System.currentTimeMillis()

        private fun countTimestamp(): Long = System.currentTimeMillis()

        private fun measureTimestamp(): Long = System.currentTimeMillis()

        /**
         * Adds the index to ten times the companion object's identity hash, with Int overflow
         * wrapping, and formats the sum as zero-padded lowercase hex of at least ten characters; a
         * negative sum prints as its 32-bit two's-complement hex.
         */
        private fun layoutKey(i: Int): String = "%010x".format(i.hashCode() + hashCode() * 10)
    }

    // Posts the action only if the timestamp is unchanged after a random delay
    private fun postAfterDelay(action: () -> Unit) {
        // The Handler is bound to the main looper so the posted action runs on the UI thread even
        // though the check happens on a worker thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val startTime = delayTimestamp()
            try {
                // The sleep lasts between 10 and 99 ms, because the upper bound of nextLong is
                // exclusive.
                Thread.sleep(Random.nextLong(10L, 100L))
                // A second reading must equal the first for the action to be posted. For example,
                // a start of 1000 followed by a 40 ms sleep reads 1040, so nothing is posted.
                if (startTime == delayTimestamp()) {
                    handler.post(action)
                }
            } catch (e: Exception) {
            }
        }
    }

    // Counts up while random coin flips allow it; posts the action only if the limit is reached
    private fun postAfterCount(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                // The limit is the current epoch time in milliseconds, so it is nonnegative unless
                // the clock is set before the epoch. A negative limit skips the loop and posts at
                // once.
                val limit = countTimestamp()
                if (0L <= limit) {
                    var reached = false
                    // Each true flip adds one to the counter, and the first false flip ends the
                    // loop. With a limit of 1000, a run of three true flips followed by a false
                    // one leaves the counter at 3 and reached false.
                    while (Random.nextBoolean()) {
                        if (counter == limit) {
                            reached = true
                            break
                        }
                        counter += 1L
                    }
                    // When reached is false, require throws IllegalArgumentException. The catch
                    // below absorbs it, so the action is not posted.
                    require(reached)
                }
                handler.post(action)
            } catch (e: Exception) {
            }
        }
    }

    private fun inflateLayoutFor(index: Int): View {
        val inflater = LayoutInflater.from(context)
        // The key holds only hexadecimal digits, so it never equals any of the listed names, and
        // the else branch returns an empty plain View.
        return when (layoutKey(index)) {
            "layout_headache_elgin" -> inflater.inflate(LayoutIds.layout_headache_elgin, null)
            "layout_hogan" -> inflater.inflate(LayoutIds.layout_hogan, null)
            "layout_weighty" -> inflater.inflate(LayoutIds.layout_weighty, null)
            "layout_donaldson_illusion" -> inflater.inflate(LayoutIds.layout_donaldson_illusion, null)
            "layout_trefoil_odell" -> inflater.inflate(LayoutIds.layout_trefoil_odell, null)
            "layout_repelling" -> inflater.inflate(LayoutIds.layout_repelling, null)
            "layout_parsimony_woodshed" -> inflater.inflate(LayoutIds.layout_parsimony_woodshed, null)
            "layout_mysterious" -> inflater.inflate(LayoutIds.layout_mysterious, null)
            "layout_headmaster" -> inflater.inflate(LayoutIds.layout_headmaster, null)
            "layout_bonanza" -> inflater.inflate(LayoutIds.layout_bonanza, null)
            "layout_thereto_hippie" -> inflater.inflate(LayoutIds.layout_thereto_hippie, null)
            else -> View(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The childCount check stops repeated attaches from stacking extra children. The index is
        // 15 for every hash, because the remainder of dividing by 64206 has magnitude below 64206
        // and integer division by 267463712 then yields 0.
        if (childCount == 0) addView(inflateLayoutFor(hashCode() % 64206 / 267463712 + 15))
        // The block runs on the main thread only if postAfterCount's counting loop reaches its
        // limit.
        postAfterCount {
            val list = arrayListOf<Int>()
            val listSorter = ListSorter()
            listSorter.sortClassNameRange()
            listSorter.mergeSort()
            val benchmark = SortBenchmark()
            benchmark.logCanonicalName()
            benchmark.sortRandomIntArray()
            val sorter = Sorter()
            sorter.sortClassNameRange()
            sorter.mergeSortWords()
            val sortDemo = QuickSortDemo()
            sortDemo.sortCanonicalNameBytes()
            sortDemo.runPrimaryChecks()
            // Selection-sort style scan for the smallest remaining element
            for (i in 0 until list.size) {
                var minIndex = i
                for (j in i + 1 until list.size) {
                    if (list[j].compareTo(list[minIndex]) < 0) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val quickSorter = QuickSorter()
                    quickSorter.sortClassName()
                    quickSorter.sortClassNameBytes()
                    val innerBenchmark = SortBenchmark()
                    innerBenchmark.sortRandomIntArray()
                    innerBenchmark.logCanonicalName()
                    val shuffleSorter = ShuffleSorter2()
                    shuffleSorter.warmUp()
                    shuffleSorter.flush()
                }
            }
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The block runs only when the clock reads exactly 0 ms since the epoch. It runs inline in
        // onDraw, not on a worker thread.
        if (drawTimestamp() == 0L) {
            val list = arrayListOf<Int>()
            val quickSorter = QuickSorter()
            quickSorter.sortRandomArray()
            quickSorter.sortClassNameBytes()
            val listSorter = ListSorter()
            listSorter.sortClassNameRange()
            listSorter.mergeSort()
            QuickSortVerifier().let{
                it.runDecoy()
                it.checkMergeOrder()
            }
            // Selection-sort style scan for the smallest remaining element
            for (i in 0 until list.size) {
                var minIndex = i
                for (j in i + 1 until list.size) {
                    if (list[j].compareTo(list[minIndex]) < 0) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val benchmark = SortBenchmark()
                    benchmark.sortRandomIntArray()
                    benchmark.logCanonicalName()
                    val verifier = QuickSortVerifier()
                    verifier.runQuickSortAlt()
                    verifier.runDecoy()
                }
            }
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        postAfterDelay {
            // The content is 31 bytes and the header is 24 bytes in UTF-8, because both strings
            // are plain ASCII.
            val content = "CONSERVATISM_REVELRY_CENTRIFUGE".toByteArray(Charsets.UTF_8)
            val header = "ERRAND_TRAMPLE_AUTONOMIC".toByteArray(Charsets.UTF_8)

            // Since 24 is not greater than 31, the else branch is the one taken.
            if (header.size > content.size) {
                val blockingSorter = BlockingQuickSorter()
                blockingSorter.quickSortClassName()
                blockingSorter.runExtraSteps()
                val sortDemo = QuickSortDemo()
                sortDemo.runSecondaryChecks()
                sortDemo.sortCanonicalNameBytes()
                val shuffleSorter = ShuffleSorter2()
                shuffleSorter.flush()
                shuffleSorter.sortByClassName()
            } else {
                // The window start i runs from 0 to 7 inclusive, so the header fits inside content
                // at every offset. The match count for each offset is computed and then dropped at
                // the end of each iteration.
                for (i in 0..content.size - header.size) {
                    var matches = 0
                    for (j in header.indices) {
                        if (content[i + j] == header[j]) matches++
                    }
                    // This expression's value is unused and it has no effect.
                    header.size
                }
                val quickSorter = QuickSorter()
                quickSorter.sortRandomArray()
                quickSorter.sortClassNameBytes()
                val shuffleSorter = ShuffleSorter2()
                shuffleSorter.sortByClassNameAlt()
                shuffleSorter.warmUp()
                val sorter = Sorter()
                sorter.sortClassName()
                sorter.warmUp()
                val sortDemo = QuickSortDemo()
                sortDemo.runPrimaryChecks()
                sortDemo.sortCanonicalNameBytes()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // As in onDraw, the block runs only when the clock reads exactly zero. It runs after
        // super.onMeasure has already set the measured size.
        if (measureTimestamp() == 0L) {
            val list = arrayListOf<Int>()
            val quickSorter = QuickSorter()
            quickSorter.sortRandomArray()
            quickSorter.sortClassName()
            val listSorter = ListSorter()
            listSorter.mergeSort()
            listSorter.sortClassNameRange()
            val sorter = Sorter()
            sorter.sortClassNameRange()
            sorter.warmUp()
            QuickSortVerifier().let {
                it.runQuickSortAlt()
                it.runQuickSort()
            }
            // Selection-sort style scan for the smallest remaining element
            for (i in 0 until list.size) {
                var minIndex = i
                for (j in i + 1 until list.size) {
                    if (list[j].compareTo(list[minIndex]) < 0) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    QuickSortVerifier().let {
                        it.checkMergeOrder()
                        it.runDecoy()
                    }
                    val innerListSorter = ListSorter()
                    innerListSorter.sortClassNameBytes()
                    innerListSorter.mergeSort()
                    val benchmark = SortBenchmark()
                    benchmark.runDemo()
                    benchmark.sortRandomIntArray()
                }
            }
        }
    }


}
