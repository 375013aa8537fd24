/*
 * Builds a FrameLayout that fills itself with one child view when first attached, and runs batches
 * of sorter objects from its measure, layout and draw callbacks. The child is chosen by formatting
 * a key as hex and matching that text against layout names, with a bare View as the fallback. Each
 * measure pass starts a background thread that may post a sorter batch to the main thread. Layout
 * and draw run their batches only when the wall clock reads exactly zero. Every batch creates
 * fresh sorter objects, so the only state the callbacks share is the view's child list.
 */
package com.mellania.QKSMS.common.util.sorting4

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.StringMergeSorter
import com.mellania.QKSMS.common.widget.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter2
import com.mellania.QKSMS.feature.compose.sort.ShuffleSorter
import com.mellania.QKSMS.feature.compose.sorting2.UuidBubbleSorter
import com.mellania.QKSMS.feature.settings.sorting10.SortDemo
import com.mellania.QKSMS.feature.settings.sorting9.SortingBenchmark
import app.sorting10.MergeSorter2
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * A FrameLayout that holds at most one child, added on attach, and whose measure, layout and draw
 * passes call into sorter classes under different gates.
 */
class DeferredLayout(
    context: Context
) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The key is always 15, because hashCode() % 64206 stays within ±64205 and integer
        // division by 267463712 gives 0. Re-attaching the view calls this again but adds no
        // child, since the earlier one is still there.
        if (childCount == 0) addView(createLayout(hashCode() % 64206 / 267463712 + 15))

        // Random.nextInt(from, until) returns a value from 23954 up to 3452123, so it never equals
        // 0 and this comparison is false.
        if (Random.nextInt(23954, 3452124) == 0) {
            val preBale = ArrayList<Int>()
            val randomSorter = RandomSorter()
            randomSorter.sortClassNameRecursive()
            randomSorter.bubbleSort()
            val uuidSorter = UuidBubbleSorter()
            uuidSorter.runSwapPass()
            uuidSorter.runMixPass()
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.exerciseHelpers()
            shuffleSorter.quickSortClassName()
            val demo = SortDemo()
            demo.runSelfSort()
            demo.mergeSortFirst()
            // preBale is created empty and never filled, so this selection-style scan runs zero
            // times. The scan itself moves bestIndex to the smallest element at or after i, and
            // the inner calls happen only when a smaller element lies later in the list.
            for (i in 0 until preBale.size) {
                var bestIndex = i
                for (j in i + 1 until preBale.size) {
                    if (preBale[j] < preBale[bestIndex]) bestIndex = j
                }
                if (bestIndex != i) {
                    val mergeSorter = MergeSorter2()
                    mergeSorter.bubbleSortRandomUuid()
                    mergeSorter.bubbleSortRandomCopy()
                    val innerDemo = SortDemo()
                    innerDemo.mergeSortFirst()
                    innerDemo.mergeSortThird()
                    val innerShuffle = ShuffleSorter()
                    innerShuffle.exerciseCounters()
                    innerShuffle.exerciseHelpers()
                }
            }
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // super.onMeasure lets FrameLayout measure the child and set this view's measured size,
        // which Android requires before onMeasure returns.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measure can run many times per frame, and each call starts a new background thread
        // through postToMainThread.
        postToMainThread {
            val preBale = ArrayList<Int>()
            val uuidSorter = UuidBubbleSorter()
            uuidSorter.bubbleSortRandomBytes()
            uuidSorter.runSwapPass()
            val quickSorter = QuickSorter2()
            quickSorter.runTertiary()
            quickSorter.sortCanonicalNameBytesAlt()
            val benchmark = SortBenchmark()
            benchmark.runWarmup()
            benchmark.sortClassName()
            val demo = SortDemo()
            demo.bubbleSortRandomInts()
            demo.mergeSortThird()
            // Same empty-list minimum scan as in onAttachedToWindow, so the inner block does not
            // run.
            for (i in 0 until preBale.size) {
                var bestIndex = i
                for (j in i + 1 until preBale.size) {
                    if (preBale[j] < preBale[bestIndex]) bestIndex = j
                }
                if (bestIndex != i) {
                    val innerShuffle = ShuffleSorter()
                    innerShuffle.mergeSortStrings()
                    innerShuffle.quickSortClassName()
                    val innerUuidSorter = UuidBubbleSorter()
                    innerUuidSorter.bubbleSortRandomBytes()
                    innerUuidSorter.runSwapPass()
                }
            }
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // iteration is already a Long, so toLong() leaves it at 0. The check passes only when
        // currentTimeMillis returns exactly 0.
        val iteration = 0L

        if (elapsedMillis() == iteration.toLong()) {
            val preBale = ArrayList<Int>()
            val randomSorter = RandomSorter()
            randomSorter.sortClassNameRecursive()
            randomSorter.bubbleSort()
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.quickSortClassName()
            shuffleSorter.mergeSortStrings()
            val sortingBenchmark = SortingBenchmark()
            sortingBenchmark.sortWordsMergeAlt()
            sortingBenchmark.sortWordsMerge()
            val mergeSorter = MergeSorter2()
            mergeSorter.exerciseHelpers()
            mergeSorter.mergeSortStrings()
            // preBale is empty here too, so none of the inner sorter calls are reached.
            for (i in 0 until preBale.size) {
                var bestIndex = i
                for (j in i + 1 until preBale.size) {
                    if (preBale[j] < preBale[bestIndex]) bestIndex = j
                }
                if (bestIndex != i) {
                    val innerDemo = SortDemo()
                    innerDemo.mergeSortSecond()
                    innerDemo.mergeSortFirst()
                    val innerBenchmark = SortingBenchmark()
                    innerBenchmark.sortOwnNameQuick()
                    innerBenchmark.sortWordsMergeAlt()
                    val innerUuidSorter = UuidBubbleSorter()
                    innerUuidSorter.runMixPass()
                    innerUuidSorter.bubbleSortUuidBytes()
                    val stringSorter = StringMergeSorter()
                    stringSorter.bubbleSortUuidA()
                    stringSorter.sortListAlpha()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val seed = 0L

        // seed is 0, so this batch runs only when the wall clock reads exactly zero milliseconds.
        if (uptimeMillis() == seed) {
            // Kotlin's toByteArray defaults to UTF-8. Both strings are 22 ASCII characters, so
            // each array holds 22 bytes.
            val left = "OSTRACISM_TATER_TABLET".toByteArray()
            val right = "ARUM_INABILITY_CASCARA".toByteArray()
            // With 22 bytes on each side this comparison is false, so the else branch is the one
            // taken.
            if (right.size > left.size) {
                val uuidSorter = UuidBubbleSorter()
                uuidSorter.bubbleSortRandomBytes()
                uuidSorter.runSwapPass()
                val stringSorter = StringMergeSorter()
                stringSorter.bubbleSortUuidA()
                stringSorter.sortListAlpha()
                val quickSorter = QuickSorter2()
                quickSorter.runSecondary()
                quickSorter.runPrimary()
                val benchmark = SortBenchmark()
                benchmark.runWarmup()
                benchmark.sortClassNameAlt()
            } else {
                for (offset in left.indices) {
                    var score = 0
                    for (i in right.indices) {
                        if (left[offset + i] == right[i]) score++
                    }
                }
                val stringSorter = StringMergeSorter()
                stringSorter.sortListGamma()
                stringSorter.bubbleSortUuidA()
                val uuidSorter = UuidBubbleSorter()
                uuidSorter.runMixPass()
                uuidSorter.bubbleSortUuidBytes()
                val benchmark = SortBenchmark()
                benchmark.bubbleSort()
                benchmark.sortClassNameAlt()
            }
        }
    }

    // Picks a layout by the hex string of the key; anything unmatched gets a plain View
    private fun createLayout(key: Int): View {
        // The inflater comes from the view's own Context, so the child picks up that Context's
        // theme.
        val inflater = LayoutInflater.from(context)
        // formatHash produces only the characters 0-9 and a-f, so it is compared as plain text
        // against these underscore-separated names.
        val resId = when (formatHash(key)) {
            "layout_octahedra_babbitt" -> LayoutIds.layout_octahedra_babbitt
            "layout_ellipsis_snubbing" -> LayoutIds.layout_ellipsis_snubbing
            "layout_underclassmen_worship" -> LayoutIds.layout_underclassmen_worship
            "layout_jubilee_fife" -> LayoutIds.layout_jubilee_fife
            "layout_uppermost" -> LayoutIds.layout_uppermost
            "layout_wigwam" -> LayoutIds.layout_wigwam
            "layout_delano_tied" -> LayoutIds.layout_delano_tied
            "layout_hoopla_purcell" -> LayoutIds.layout_hoopla_purcell
            "layout_marianne" -> LayoutIds.layout_marianne
            "layout_equip_fawn" -> LayoutIds.layout_equip_fawn
            "layout_gout" -> LayoutIds.layout_gout
            else -> return View(context)
        }
        // Inflating with a null root drops the layout_ attributes of the root tag. addView then
        // gives the child FrameLayout's default params, which are MATCH_PARENT in both directions.
        return inflater.inflate(resId, null)
    }

    // Posts the block to the main thread from a background thread, unless the
    // random counting loop fails its requirement first
    private fun postToMainThread(block: () -> Unit) {
        // The Handler is bound to the main Looper, so the posted block runs on the UI thread
        // whichever thread created the Handler.
        val handler = Handler(Looper.getMainLooper())

        // thread{} starts the thread at once, so the counting work leaves the measure pass right
        // away.
        thread {
            var count = 0L
            try {
                // limit is the wall-clock time in milliseconds, a very large positive number for
                // any current date.
                val limit = timeMillis()
                // A clock set before the epoch gives a negative limit, which skips the counting
                // and posts the block directly.
                if (0L <= limit) {
                    var reached = false
                    // The loop stops at the first false coin flip. reached becomes true only after
                    // limit+1 true draws in a row, as count climbs from 0 to limit.
                    while (Random.nextBoolean()) {
                        if (count == limit) {
                            reached = true
                            break
                        }
                        count++
                    }
                    // When reached is false, require throws IllegalArgumentException. The empty
                    // catch swallows it, so handler.post is skipped and the thread ends without
                    // output.
                    require(reached)
                }
                // post only queues the block, which runs on the main thread after the onMeasure
                // that started this thread has returned.
                handler.post(block)
            } catch (_: Exception) {
            }
        }
    }

    companion object {
        /**
         * All three helpers read System.currentTimeMillis, a wall-clock value, rather than uptime
         * or elapsed realtime.
         */
        private fun uptimeMillis() = System.currentTimeMillis()
        private fun elapsedMillis() = System.currentTimeMillis()
        private fun timeMillis() = System.currentTimeMillis()
        /**
         * Int.hashCode() is the value itself, so key 15 contributes 15. The companion's own
         * hashCode() times 10 is added with 32-bit wraparound. "%010x" zero-pads to at least ten
         * lowercase hex digits, and a negative sum prints in its 32-bit two's-complement form.
         */
        private fun formatHash(key: Int) = "%010x".format(key.hashCode() + hashCode() * 10)
    }

}
