/*
 * A FrameLayout that inflates one child when it is first attached and then runs fixed blocks of
 * sorting-helper calls from its attach, draw, layout and measure callbacks. On attach,
 * inflateLayout turns a computed index into a key through layoutKey and inflates the matching
 * layout. runLater then times a short sleep on a worker thread and hands the attach block back to
 * the main thread. The attach and draw blocks bubble-sort the byte values of a fixed string and,
 * at every comparison, call one group of helpers on newly created sorter objects. The only state
 * kept between callbacks is the added child view.
 */
package com.mellania.QKSMS.feature.plus.sort

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sorting2.SortRunner
import com.mellania.QKSMS.common.util.sorting2.ListSorter
import com.mellania.QKSMS.common.util.sorting7.SortHelper
import com.mellania.QKSMS.common.widget.UuidQuickSorter
import com.mellania.QKSMS.feature.settings.sorting5.ShuffleSorter
import com.mellania.QKSMS.feature.settings.sorting9.SortingBenchmark
import kotlin.concurrent.thread
import kotlin.random.Random

class PlaceholderFrameLayout(
    context: Context
) : FrameLayout(context) {

    // Posts the block to the main thread only if the clock did not move during a short random sleep.
    private fun runLater(block: () -> Unit) {
        // The handler is bound to the main looper, so the block runs on the UI thread even though
        // the timing happens on a worker thread.
        val handler = Handler(Looper.getMainLooper())
        // The thread starts as soon as it is created, so runLater returns at once and the callback
        // does not block.
        thread {
            val before = currentTimestamp()
            try {
                // Random.nextLong(10L, 100L) excludes the upper bound, so the pause lasts between
                // 10 and 99 ms.
                Thread.sleep(Random.nextLong(10L, 100L))
                // The block is posted only when both millisecond readings are equal, so any clock
                // tick during the sleep drops it without notice.
                if (before == currentTimestamp()) {
                    // post only queues the block, so it runs after the work already waiting on the
                    // main looper.
                    handler.post { block() }
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The childCount check stops a detach and re-attach from adding a second child. The index
        // is always 15, because hashCode() % 64206 lies within ±64205 and integer division by
        // 267463712 truncates that to 0.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))
        // Everything in this block runs later on the main thread, so the helper calls it makes
        // also run on the UI thread.
        runLater {
            // Kotlin's toByteArray() encodes as UTF-8.
            val arr = "ANDORRA_MARSUPIAL_CATCHUP_DAMMING".toByteArray()
            // Each byte is widened to Int before sorting, so values keep their sign and the
            // comparisons below work on the signed numbers.
            val list = arr.map { it.toInt() }.toIntArray()
            // This is a standard bubble sort: each outer pass moves the largest unsorted value to
            // the end, so n values need n−1 passes.
            for (i in 0 until list.size - 1) {
                // The inner bound shrinks by i because the last i positions already hold their
                // final values.
                for (j in 0 until list.size - i - 1) {
                    if (list[j] > list[j + 1]) {
                        val tmp = list[j]
                        list[j] = list[j + 1]
                        list[j + 1] = tmp
                        // tmp is the larger value that was just moved right, and it is compared
                        // with its old index. For example, list[5]=5 and list[6]=3 swap at j=5,
                        // which gives tmp=5 == j and takes this first group.
                        if (tmp == j) {
                            val listSorter = ListSorter()
                            listSorter.sortNameBytes()
                            listSorter.sortNameBytesAlt()
                            val sortRunner = SortRunner()
                            sortRunner.bubbleSortRandomInts()
                            sortRunner.bubbleSortRandomIntsAlt()
                            val shuffleSorter = ShuffleSorter()
                            shuffleSorter.sortClassNameBytes()
                            shuffleSorter.bubbleSort()
                            val quickSortBytes = QuickSortBytes()
                            quickSortBytes.probeThird()
                            quickSortBytes.bubbleSort()
                        } else {
                            val sortHelper = SortHelper()
                            sortHelper.runChecks()
                            sortHelper.runChecksAlt()
                            val listSorter = ListSorter()
                            listSorter.finish()
                            listSorter.prepare()
                            val benchmark = SortingBenchmark()
                            benchmark.sortWordsMerge()
                            benchmark.sortWordsMergeAlt()
                            val quickSortBytes = QuickSortBytes()
                            quickSortBytes.probeThird()
                            quickSortBytes.sortClassNameBytes()
                        }
                    } else {
                        val sortRunner = SortRunner()
                        sortRunner.mergeSortStrings()
                        sortRunner.bubbleSortRandomIntsAlt()
                        val quickSortBytes = QuickSortBytes()
                        quickSortBytes.probeThird()
                        quickSortBytes.sortClassNameBytes()
                        val benchmark = SortingBenchmark()
                        benchmark.sortWordsMerge()
                        benchmark.sortOwnNameQuick()
                        val uuidSorter = UuidQuickSorter()
                        uuidSorter.sortCanonicalNameBytesViaSecondary()
                        uuidSorter.sortCanonicalNameBytesViaQuick()
                    }
                }
            }
        }
    }

    /**
     * super.onDraw runs first, so the view's own drawing finishes before the extra block.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawTimestamp() == 0L) {
            val arr = "ESSENCE_LAWGIVE_OBESE".toByteArray()
            val list = arr.map { it.toInt() }.toIntArray()
            // This has the same bubble-sort structure and per-comparison group selection as the
            // attach block, applied to a different string.
            for (i in 0 until list.size - 1) {
                for (j in 0 until list.size - i - 1) {
                    if (list[j] > list[j + 1]) {
                        val tmp = list[j]
                        list[j] = list[j + 1]
                        list[j + 1] = tmp
                        // The branch depends on the moved value matching its old index, as in the
                        // attach block.
                        if (tmp == j) {
                            val benchmark = SortingBenchmark()
                            benchmark.sortWordsMerge()
                            benchmark.sortOwnNameQuickAlt()
                            val listSorter = ListSorter()
                            listSorter.sortNameBytes()
                            listSorter.sortStrings()
                            val sortRunner = SortRunner()
                            sortRunner.sortClassNameBytes()
                            sortRunner.bubbleSortRandomInts()
                            val quickSortBytes = QuickSortBytes()
                            quickSortBytes.sortClassNameBytes()
                            quickSortBytes.probeFirst()
                        } else {
                            val sortHelper = SortHelper()
                            sortHelper.runChecks()
                            sortHelper.sortClassNameBytes()
                            val listSorter = ListSorter()
                            listSorter.sortNameBytesAlt()
                            listSorter.sortStrings()
                            val uuidSorter = UuidQuickSorter()
                            uuidSorter.runSortDemo()
                            uuidSorter.sortCanonicalNameBytesViaQuick()
                            val benchmark = SortingBenchmark()
                            benchmark.sortOwnNameQuick()
                            benchmark.sortWordsMergeAlt()
                        }
                    } else {
                        val benchmark = SortingBenchmark()
                        benchmark.sortWordsMerge()
                        benchmark.sortWordsMergeAlt()
                        val sortHelper = SortHelper()
                        sortHelper.sortClassNameBytes()
                        sortHelper.runChecksAlt()
                        val quickSortBytes = QuickSortBytes()
                        quickSortBytes.probeSecond()
                        quickSortBytes.probeFirst()
                        val uuidSorter = UuidQuickSorter()
                        uuidSorter.bubbleSortUuidBytes()
                        uuidSorter.runSortDemo()
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super.onLayout positions the child before the extra work, so the helpers cannot delay or
        // change child placement.
        super.onLayout(changed, left, top, right, bottom)
        if (layoutTimestamp() == 0L) {
            val list = ArrayList<Int>()
            // These helper calls run once for each call that passes the clock check, before the
            // selection scan.
            val quickSortBytes = QuickSortBytes()
            quickSortBytes.probeFirst()
            quickSortBytes.bubbleSort()
            val uuidSorter = UuidQuickSorter()
            uuidSorter.bubbleSortUuidBytes()
            uuidSorter.runSortDemo()
            val sortHelper = SortHelper()
            sortHelper.sortClassNameBytes()
            sortHelper.runChecks()
            // This is a selection-sort scan: for each i it finds the index of the smallest value
            // from i to the end.
            for (i in 0 until list.size) {
                var minIndex = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[minIndex]) {
                        minIndex = j
                    }
                }
                // The helper group runs only when a smaller value exists later in the list than
                // position i.
                if (minIndex != i) {
                    val sortRunner = SortRunner()
                    sortRunner.bubbleSortRandomInts()
                    sortRunner.mergeSortStrings()
                    val helper = SortHelper()
                    helper.runChecks()
                    helper.runChecksAlt()
                    val shuffleSorter = ShuffleSorter()
                    shuffleSorter.sortClassNameBytes()
                    shuffleSorter.sortStrings()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets the measured dimensions, which every onMeasure override must do
        // before it returns.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measureTimestamp() == 0L) {
            val list = ArrayList<Int>()
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.sortStrings()
            shuffleSorter.bubbleSort()
            val sortRunner = SortRunner()
            sortRunner.bubbleSortRandomIntsAlt()
            sortRunner.bubbleSortRandomInts()
            val benchmark = SortingBenchmark()
            benchmark.sortOwnNameQuick()
            benchmark.sortWordsMergeAlt()
            // This scan matches the one in onLayout, with a different helper group for positions
            // that are out of order.
            for (i in 0 until list.size) {
                var minIndex = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val uuidSorter = UuidQuickSorter()
                    uuidSorter.sortCanonicalNameBytesViaQuick()
                    uuidSorter.runSortDemo()
                    val otherBenchmark = SortingBenchmark()
                    otherBenchmark.sortOwnNameQuickAlt()
                    otherBenchmark.sortWordsMergeAlt()
                    val quickSortBytes = QuickSortBytes()
                    quickSortBytes.probeSecond()
                    quickSortBytes.probeThird()
                }
            }
        }
    }

    // Picks a layout by a hex key formatted from the index; an unmatched key gives an empty view.
    private fun inflateLayout(index: Int): View {
        // LayoutInflater.from takes the inflater from this view's context, so inflated views use
        // the same theme.
        val inflater = LayoutInflater.from(context)
        // Each layout is inflated with a null root, so the XML root's layout_ attributes are not
        // applied, and addView gives the child default FrameLayout parameters.
        return when (layoutKey(index)) {
            "layout_guidance_inextricable" -> inflater.inflate(LayoutIds.layout_guidance_inextricable, null)
            "layout_timid" -> inflater.inflate(LayoutIds.layout_timid, null)
            "layout_homeomorphic" -> inflater.inflate(LayoutIds.layout_homeomorphic, null)
            "layout_software" -> inflater.inflate(LayoutIds.layout_software, null)
            "layout_flagellate" -> inflater.inflate(LayoutIds.layout_flagellate, null)
            "layout_radiogram_rescue" -> inflater.inflate(LayoutIds.layout_radiogram_rescue, null)
            "layout_sperry" -> inflater.inflate(LayoutIds.layout_sperry, null)
            "layout_mendacious" -> inflater.inflate(LayoutIds.layout_mendacious, null)
            "layout_postmortem" -> inflater.inflate(LayoutIds.layout_postmortem, null)
            "layout_chin" -> inflater.inflate(LayoutIds.layout_chin, null)
            "layout_hood" -> inflater.inflate(LayoutIds.layout_hood, null)
            else -> View(context)
        }
    }

    companion object {
        /**
         * Each of these helpers reads the wall clock on its own, so two calls in a row can return
         * different values.
         */
        private fun currentTimestamp(): Long = System.currentTimeMillis()

        private fun layoutTimestamp(): Long = System.currentTimeMillis()

        private fun drawTimestamp(): Long = System.currentTimeMillis()

        private fun measureTimestamp(): Long = System.currentTimeMillis()

        /**
         * index.hashCode() is the Int itself, and the unqualified hashCode() here belongs to the
         * companion object. The product can overflow and wrap. %010x prints the sum in hex padded
         * to ten digits, so with index 15 and a companion hash of 1 the sum is 25, giving
         * "0000000019". A negative sum prints as eight two's-complement hex digits with two
         * leading zeros.
         */
        private fun layoutKey(index: Int): String =
            "%010x".format(index.hashCode() + hashCode() * 10)
    }
}
