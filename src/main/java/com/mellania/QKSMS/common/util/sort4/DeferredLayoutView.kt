/*
 * A FrameLayout that adds one child, chosen by a hex key, the first time it is attached, and
 * starts a background thread on each draw and measure. Each thread applies a gate that reads
 * System.currentTimeMillis through the companion helpers and, if the gate passes, posts a block of
 * sorting-helper calls to the main Looper. One gate counts successful coin flips up to the clock
 * value; the other checks that the clock is unchanged across a short sleep. onAttachedToWindow and
 * onLayout make their own helper calls inline, each behind a clock check or a random check.
 */
package com.mellania.QKSMS.common.util.sort4

import com.mellania.QKSMS.common.util.sort4.AboutView as SortUtils
import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Frame that adds a child view keyed by [hashCode] once attached and runs background work
 * that is posted back to the main thread on draw and on measure.
 */
class DeferredLayoutView(context: Context) : FrameLayout(context) {

    // Counts up while random coin flips succeed; [block] is posted only if the count reaches the clock value.
    private fun postAfterSpin(block: () -> Unit) {
        // The Handler is bound to the main Looper, so the posted block runs on the UI thread. Each
        // call starts a fresh thread through thread {}, with no limit or cancellation.
        val main = Handler(Looper.getMainLooper())
        thread {
            var spin = 0L
            try {
                // target is milliseconds since the epoch, so reached is set only if spin climbs
                // all the way to that value. Each iteration continues with probability one half:
                // for example, five true flips leave spin at 5 and the loop ends on the sixth
                // flip.
                val target = currentMillis()
                if (0L <= target) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (spin == target) {
                            reached = true
                            break
                        }
                        spin++
                    }
                    // require throws IllegalArgumentException when reached is false. The empty
                    // catch swallows it, so the block is skipped without a trace and the thread
                    // simply ends.
                    require(reached)
                }
                main.post(block)
            } catch (ignored: Exception) {
            }
        }
    }

    // Sleeps a random short time; [block] is posted only if the clock value did not change meanwhile.
    private fun postAfterSleep(block: () -> Unit) {
        val main = Handler(Looper.getMainLooper())
        thread {
            // elapsedMillis reads the wall clock, so both reads have one-millisecond resolution
            // and can shift if the system time is changed.
            val before = elapsedMillis()
            try {
                // The upper bound of nextLong is exclusive, so the nap lasts 10 to 99 ms.
                val napMs = Random.nextLong(10L, 100L)
                Thread.sleep(napMs)
                // The block is posted only when both clock reads return the same millisecond. An
                // InterruptedException from sleep lands in the empty catch and also skips it.
                if (before != elapsedMillis()) return@thread
                main.post(block)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies strictly between -64206 and 64206, and integer division by
        // 267463712 truncates any such value to 0, so salt is 15 for every instance. For example,
        // a hash of 123456789 gives 52857, then 0, then 15.
        val salt = (hashCode() % 64206) / 267463712 + 15
        // Inflating with a null root drops the XML root's layout params, so FrameLayout's default
        // MATCH_PARENT params apply. The child is added only on the first attach.
        if (childCount == 0) addView(inflateByKey(salt))

        // The helper calls below run only when the clock read is exactly 0 ms.
        val layoutHint = wallMillis()
        if (layoutHint == 0L) {
            val token = "TUSCALOOSA_TIDAL_SAPONIFY"
            // bytes holds the token's UTF-16 char codes. The nested loops form a bubble sort, and
            // pass i stops i places short of the end because the largest values have already
            // bubbled there.
            val bytes = IntArray(token.length) { i -> token[i].code }
            for (i in 0 until bytes.size - 1) {
                for (j in 0 until bytes.size - i - 1) {
                    if (bytes[j] > bytes[j + 1]) {
                        val swap = bytes[j]
                        bytes[j] = bytes[j + 1]
                        bytes[j + 1] = swap
                        // swap is the larger value that was just moved right. The branch compares
                        // it to the index j, not to another element.
                        when (swap) {
                            j -> {
                                com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark().also { sb -> sb.settle(); sb.mergeSortWords() }
                                com.mellania.QKSMS.common.sort.PartitionSorter().also { ps -> ps.runSteps(); ps.runDemo() }
                            }

                            else -> {
                                com.mellania.QKSMS.feature.blocking.sorting5.UuidSorter().also { us -> us.sortStringList(); us.sortClassName() }
                                com.mellania.QKSMS.feature.qkreply.MergeSorter().also { ms ->
                                    ms.runMergeDemo(); ms.exerciseMergeHelpersAlt()
                                }
                                com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark().also { bm -> bm.bubbleSortBytes(); bm.mergeSortWords() }
                            }
                        }
                    } else {
                        // This else runs for every adjacent pair already in order, so these helper
                        // calls can repeat many times in a single pass.
                        SortUtils().also { u -> u.mergeSortWords(); u.bubbleSortCopy() }
                        com.mellania.QKSMS.feature.qkreply.MergeSorter().also { dm -> dm.mergeSortStrings(); dm.bubbleSortUuidBytes() }
                    }
                }
            }
        }
    }

    /**
     * A ViewGroup skips onDraw unless it draws itself, for example with a background or after
     * setWillNotDraw(false), so this hook may not fire at all.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The block runs later on the main thread, outside this draw pass, and only if
        // postAfterSpin's gate is met. A new thread is started on every draw.
        postAfterSpin {
            val marker = "ZAZEN_TOOTHBRUSH_CONCEIVE_HARMONY"
            val order = IntArray(marker.length) { index -> marker[index].code }
            // This is the same bubble sort, over the marker's char codes. When a swap moves tmp to
            // position j+1, the first branch is taken only if tmp equals j.
            for (i in 0 until order.size - 1) {
                for (j in 0 until order.size - i - 1) {
                    if (order[j] > order[j + 1]) {
                        val tmp = order[j]
                        order[j] = order[j + 1]
                        order[j + 1] = tmp
                        when (tmp) {
                            j -> {
                                com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark().also { b -> b.warmUp(); b.runSortScenario() }
                                com.mellania.QKSMS.feature.blocking.sorting5.UuidSorter().also { u -> u.bubbleSortUuidBytes(); u.sortStringList() }
                                app.sorting.SortBenchmark().also { s3 ->
                                    s3.bubbleSortFirst(); s3.sortClassName()
                                }
                            }

                            else -> {
                                app.sort4.MergeSort().also { ts -> ts.prepare(); ts.finish() }
                                com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark().also { b -> b.warmUp(); b.bubbleSortBytes() }
                                com.mellania.QKSMS.feature.blocking.sorting5.UuidSorter().also { u -> u.bubbleSortUuidInts(); u.sortSymbolList() }
                                app.sorting.SortBenchmark().also { s3 ->
                                    s3.bubbleSort(); s3.sortClassName()
                                }
                            }
                        }
                    } else {
                        app.sorting.SortBenchmark().also { s3 ->
                            s3.bubbleSortFirst(); s3.bubbleSortThird()
                        }
                        com.mellania.QKSMS.common.sort.PartitionSorter().also { ps ->
                            ps.runBatch(); ps.runDemo()
                        }
                        com.mellania.QKSMS.feature.qkreply.MergeSorter().also { ms ->
                            ms.bubbleSortUuidBytes(); ms.exerciseMergeHelpersAlt()
                        }
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The nextInt range runs from 23954 up to, but not including, 3452124, so it excludes 0
        // and this check returns right after super.onLayout on each call.
        if (Random.nextInt(23954, 3452124) != 0) return

        // buffer starts empty and the calls below do not touch it, so buffer.indices is empty and
        // the scan loop runs zero times.
        val buffer = ArrayList<Int>()
        com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark().also {
            it.runSortScenario()
            it.warmUp()
        }
        app.sort4.MergeSort().also {
            it.sort()
            it.finish()
        }
        for (index in buffer.indices) {
            // In this selection scan, pick ends at the smallest value from index onward and keeps
            // the earliest one on ties, because compareTo must be strictly negative. When pick is
            // index itself, the helper calls are skipped.
            var pick = index
            for (i in index + 1 until buffer.size) {
                if (buffer[i].compareTo(buffer[pick]) < 0) {
                    pick = i
                }
            }
            if (pick == index) continue
            com.mellania.QKSMS.feature.qkreply.MergeSorter().also {
                it.exerciseMergeHelpersAlt()
                it.mergeSortStrings()
            }
            com.mellania.QKSMS.feature.blocking.sorting5.UuidSorter().also {
                it.bubbleSortUuidInts()
                it.sortSymbolList()
            }
            SortUtils().also {
                it.mergeSortWords()
                it.sortNameBytes()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measure can run several times per layout pass, and each call starts a thread that
        // sleeps. The block is posted only through postAfterSleep's unchanged-clock gate.
        postAfterSleep {
            // numbers is never filled here, so only the four helper pairs above the loop do any
            // work.
            val numbers = ArrayList<Int>()
            app.sort4.MergeSort().also {
                it.sort()
                it.finish()
            }
            com.mellania.QKSMS.common.sort.PartitionSorter().also {
                it.runDemo()
                it.runBatch()
            }
            com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark().also {
                it.runSortScenario()
                it.settle()
            }
            app.sorting.SortBenchmark().also {
                it.sortClassName()
                it.bubbleSort()
            }
            for (index in numbers.indices) {
                var pick = index
                for (i in index + 1 until numbers.size) {
                    if (numbers[i].compareTo(numbers[pick]) < 0) {
                        pick = i
                    }
                }
                if (pick == index) continue
                app.sorting.SortBenchmark().also {
                    it.bubbleSortFirst()
                    it.bubbleSort()
                }
                SortUtils().also {
                    it.sortNameBytesRecursive()
                    it.mergeSortWords()
                }
                com.mellania.QKSMS.feature.blocking.sorting5.UuidSorter().also {
                    it.bubbleSortUuidInts()
                    it.sortSymbolList()
                }
                com.mellania.QKSMS.feature.qkreply.MergeSorter().also {
                    it.bubbleSortUuidBytes()
                    it.exerciseMergeHelpers()
                }
            }
        }
    }

    /**
     * Inflates the layout whose name matches the key, with no parent. A key that matches none of
     * the names yields an empty View, so the caller always receives a non-null child.
     */
    private fun inflateByKey(i: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (hexKey(i)) {
            "layout_octahedra_babbitt" -> inflater.inflate(LayoutIds.layout_octahedra_babbitt, null)
            "layout_babble" -> inflater.inflate(LayoutIds.layout_babble, null)
            "layout_midmorn_gable" -> inflater.inflate(LayoutIds.layout_midmorn_gable, null)
            "layout_hybrid_rhinestone" -> inflater.inflate(LayoutIds.layout_hybrid_rhinestone, null)
            "layout_sperry" -> inflater.inflate(LayoutIds.layout_sperry, null)
            "layout_thespian_cocaine" -> inflater.inflate(LayoutIds.layout_thespian_cocaine, null)
            "layout_brushfire_zone" -> inflater.inflate(LayoutIds.layout_brushfire_zone, null)
            "layout_lose" -> inflater.inflate(LayoutIds.layout_lose, null)
            "layout_moen" -> inflater.inflate(LayoutIds.layout_moen, null)
            "layout_oboe" -> inflater.inflate(LayoutIds.layout_oboe, null)
            "layout_cashier_canterelle" -> inflater.inflate(LayoutIds.layout_cashier_canterelle, null)
            else -> View(context)
        }
    }

    companion object {
        /**
         * All three clock helpers read System.currentTimeMillis, which is wall-clock time and can
         * jump when the device time changes; none of them reads a monotonic clock.
         */
        private fun wallMillis() = System.currentTimeMillis()
        private fun elapsedMillis() = System.currentTimeMillis()
        private fun currentMillis() = System.currentTimeMillis()
        /**
         * Int.hashCode returns the value itself, so the sum is i plus ten times the companion
         * object's identity hash, wrapping on Int overflow. It is printed as lowercase hex,
         * zero-padded to ten characters, and a negative sum prints as its two's-complement hex.
         * For i = 15 the result depends on that hash, which can differ between runs.
         */
        private fun hexKey(i: Int) = String.format("%010x", i.hashCode() + hashCode() * 10)
    }
}
