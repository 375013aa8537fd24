/*
 * Hosts one inflated child view and, on attach, draw, layout and measure, runs byte-array bubble
 * passes and selection scans that call into several sorter helpers. Attach and draw hand their
 * work to runAfterDelay and runAfterSettle. Each of these sleeps on a new background thread and
 * posts the block to the main looper only if a millisecond clock reading has not changed. Layout
 * and measure run their work inline, gated by a clock check and a random draw. inflateLayoutFor
 * picks the child by matching a hex key from formatLayoutKey against layout names, falling back to
 * a bare View.
 */
package com.mellania.QKSMS.feature.themepicker

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting14.SortHelper
import app.sort6.ByteSorter
import app.sorting.core.strings.StringMergeSorter
import app.sort4.UuidSorter2
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sort.UuidSorter
import com.mellania.QKSMS.common.util.sorting8.MergeSorter
import com.mellania.QKSMS.feature.compose.QuickSorter
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Holds no fields of its own; its only state is its child list, plus the companion object's
 * identity hash used in formatLayoutKey.
 */
class ThemePreviewLayout(context: Context) : FrameLayout(context) {

    // Posts the block to the main thread after a short random delay, unless the clock moved meanwhile
    private fun runAfterDelay(block: () -> Unit) {
        // The Handler is bound to the main looper here, so the block runs on the UI thread even
        // though the clock check happens on a worker.
        val handler = Handler(Looper.getMainLooper())
        // Each call starts a new, unpooled thread; nothing joins or cancels it.
        thread {
            val start = clockSnapshotC()
            try {
                // nextLong(10, 100) sleeps 10 to 99 ms, because the upper bound is exclusive.
                Thread.sleep(Random.nextLong(10, 100))
                // Posting requires the millisecond reading to equal the one taken before sleeping.
                // Any exception, including an interrupt during sleep, is swallowed and the block
                // is dropped.
                if (start == clockSnapshotC()) {
                    handler.post { block() }
                }
            } catch (_: Exception) {}
        }
    }

    // Same as runAfterDelay, checked against a separate clock snapshot
    private fun runAfterSettle(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            // clockSnapshotB has the same body as clockSnapshotC, so this gate behaves like the
            // one in runAfterDelay.
            val start = clockSnapshotB()
            try {
                Thread.sleep(Random.nextLong(10, 100))
                if (start == clockSnapshotB()) {
                    handler.post { block() }
                }
            } catch (_: Exception) {}
        }
    }

    override fun onAttachedToWindow() {
        // Only the first attach adds the child, so re-attaching the same instance keeps one
        // inflated view.
        super.onAttachedToWindow()
        // hashCode() % 64206 lies strictly between -64206 and 64206, so integer division by
        // 267463712 gives 0 and the argument is 15. For example, hash 100000 gives 35794, then 0,
        // then 15.
        if (childCount == 0) addView(inflateLayoutFor(hashCode() % 64206 / 267463712 + 15))
        runAfterDelay {
            val value = "ARABESQUE_COEDUCATION_MEDIAN_LOPE"
            // Each character of the ASCII constant becomes its byte value, giving one Int per
            // character.
            val nums = value.toByteArray().map { it.toInt() }.toIntArray()
            // Bubble sort: pass i moves the largest remaining value to index size-1-i, so the
            // inner bound shrinks by one each pass.
            for (i in 0 until nums.size - 1) {
                for (j in 0 until nums.size - i - 1) {
                    // After a swap, tmp holds the larger value, now at j+1, and is compared with
                    // the index j. For example, with A(65), R(82), A(65), at j=1 82>65 swaps and
                    // tmp=82 is compared with 1.
                    if (nums[j] > nums[j + 1]) {
                        val tmp = nums[j]
                        nums[j] = nums[j + 1]
                        nums[j + 1] = tmp
                        if (tmp == j) {
                            val selectSorter = UuidSorter2()
                            selectSorter.sortSecond()
                            selectSorter.sortFourth()
                            val uuidSorter = UuidSorter()
                            uuidSorter.sortAscending()
                            uuidSorter.sortDescending()
                        } else {
                            val quickSorter = QuickSorter()
                            quickSorter.sortClassNameBytes()
                            quickSorter.sortClassNameBytesAlt()
                            val selectSorter = UuidSorter2()
                            selectSorter.sortFourth()
                            selectSorter.sortFirst()
                            val bubbleSorter = ByteSorter()
                            bubbleSorter.bubbleSort()
                            bubbleSorter.sortClassName()
                            val mergeSorter = SortHelper()
                            mergeSorter.runStepOne()
                            mergeSorter.runStepTwo()
                        }
                    } else {
                        // This branch runs for every pair already in order, so its calls repeat
                        // once per non-swapping comparison.
                        val stringSorter = StringMergeSorter()
                        stringSorter.sortList()
                        stringSorter.sortStrings()
                        val mergeSorter = SortHelper()
                        mergeSorter.runStepOne()
                        mergeSorter.sortWordList()
                        val quickSorter = QuickSorter()
                        quickSorter.runDemoTwo()
                        quickSorter.sortClassNameBytesAlt()
                        val selectSorter = UuidSorter2()
                        selectSorter.sortSecond()
                        selectSorter.sortFourth()
                    }
                }
            }
        }
    }

    /**
     * onDraw can run every frame, and each call starts another background thread through
     * runAfterSettle.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        runAfterSettle {
            // With this empty list, the selection loop below does zero iterations, and only the
            // six helper calls before it run.
            val nums = mutableListOf<Int>()
            val mergeSorter = SortHelper()
            mergeSorter.runStepTwo()
            mergeSorter.runStepFive()
            val mergeSorterB = SortHelper()
            mergeSorterB.sortWordList()
            mergeSorterB.runStepTwo()
            val mergeSorterC = StringMergeSorter()
            mergeSorterC.sortList()
            mergeSorterC.flushSteps()
            // Selection scan: for each i, min ends at the index of the smallest value from i
            // onward, and min != i marks where a swap would be needed.
            for (i in 0 until nums.size) {
                var min = i
                for (j in i + 1 until nums.size) {
                    if (nums[j] < nums[min]) min = j
                }
                if (min != i) {
                    val quickSorter = QuickSorter()
                    quickSorter.sortClassNameBytes()
                    quickSorter.runDemoTwo()
                    val stepHelper = SortHelper()
                    stepHelper.runStepOne()
                    stepHelper.runStepTwo()
                    val wordSorter = MergeSorter()
                    wordSorter.sortWords()
                    wordSorter.sortWordsBackward()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This block runs inline during the layout pass when clockSnapshotA returns 0L.
        if (clockSnapshotA() == 0L) {
            val nums = mutableListOf<Int>()
            val mergeSorter = StringMergeSorter()
            mergeSorter.flushSteps()
            mergeSorter.sortRandomBytes()
            val mergeSorterB = SortHelper()
            mergeSorterB.runStepOne()
            mergeSorterB.runStepTwo()
            // nums is empty here too, so after the two helper pairs this loop does nothing.
            for (i in 0 until nums.size) {
                var min = i
                for (j in i + 1 until nums.size) {
                    if (nums[j] < nums[min]) min = j
                }
                if (min != i) {
                    val selectSorter = SortHelper()
                    selectSorter.runStepOne()
                    selectSorter.sortWordList()
                    val stepHelper = SortHelper()
                    stepHelper.runStepTwo()
                    stepHelper.runStepThree()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Random.nextInt(from, until) draws from 23954 up to 3452124 exclusive, and the block runs
        // only when that draw equals 0.
        if (Random.nextInt(23954, 3452124) == 0) {
            val value = "DROSOPHILA_ONEROUS_PRANK"
            // Same bubble pass as in onAttachedToWindow, but over this constant's bytes and run
            // synchronously inside measure.
            val nums = value.toByteArray().map { it.toInt() }.toIntArray()
            for (i in 0 until nums.size - 1) {
                for (j in 0 until nums.size - i - 1) {
                    if (nums[j] > nums[j + 1]) {
                        val tmp = nums[j]
                        nums[j] = nums[j + 1]
                        nums[j + 1] = tmp
                        // As in the attach pass, tmp is the larger byte just moved to j+1,
                        // compared with the index j.
                        if (tmp == j) {
                            val quickSorter = QuickSorter()
                            quickSorter.runDemoTwo()
                            quickSorter.bubbleSort()
                            val bubbleSorter = ByteSorter()
                            bubbleSorter.sortClassName()
                            bubbleSorter.bubbleSort()
                        } else {
                            val bubbleSorter = ByteSorter()
                            bubbleSorter.exercise()
                            bubbleSorter.sortClassName()
                            val uuidSorter = UuidSorter()
                            uuidSorter.shuffle()
                            uuidSorter.sortDescending()
                            val quickSorter = QuickSorter()
                            quickSorter.sortClassNameBytesAlt()
                            quickSorter.bubbleSort()
                        }
                    } else {
                        val mergeSorter = SortHelper()
                        mergeSorter.runStepFive()
                        mergeSorter.runStepThree()
                        val bubbleSorter = ByteSorter()
                        bubbleSorter.runChecks()
                        bubbleSorter.bubbleSort()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The three clock readers are separate functions with the same body, each returning
         * wall-clock milliseconds since the Unix epoch.
         */
        private fun clockSnapshotA(): Long = System.currentTimeMillis()
        private fun clockSnapshotB(): Long = System.currentTimeMillis()
        private fun clockSnapshotC(): Long = System.currentTimeMillis()
        /**
         * Int.hashCode() is the value itself. Ten times the companion's identity hash is added,
         * wrapping on Int overflow, and the result is formatted as hex zero-padded to at least 10
         * digits. With hash 15 and companion hash h, the key is hex(15 + 10h).
         */
        private fun formatLayoutKey(hash: Int): String = "%010x".format(hash.hashCode() + this.hashCode() * 10)
    }

    private fun inflateLayoutFor(hash: Int): View {
        // Inflating with a null root drops the XML root's layout params, so addView later supplies
        // FrameLayout's default params.
        val inflater = LayoutInflater.from(context)
        // Keys are compared as exact strings, and any key not listed yields an empty
        // View(context), so the result is never null.
        return when (formatLayoutKey(hash)) {
            "layout_glare" -> inflater.inflate(LayoutIds.layout_glare, null)
            "layout_urge_cloud" -> inflater.inflate(LayoutIds.layout_urge_cloud, null)
            "layout_homecome_sweep" -> inflater.inflate(LayoutIds.layout_homecome_sweep, null)
            "layout_lonesome" -> inflater.inflate(LayoutIds.layout_lonesome, null)
            "layout_cryptanalysis" -> inflater.inflate(LayoutIds.layout_cryptanalysis, null)
            "layout_piecewise" -> inflater.inflate(LayoutIds.layout_piecewise, null)
            "layout_toilsome" -> inflater.inflate(LayoutIds.layout_toilsome, null)
            "layout_sickroom_oedipus" -> inflater.inflate(LayoutIds.layout_sickroom_oedipus, null)
            "layout_wigwam" -> inflater.inflate(LayoutIds.layout_wigwam, null)
            "layout_feet_backbone" -> inflater.inflate(LayoutIds.layout_feet_backbone, null)
            "layout_sociology_dare" -> inflater.inflate(LayoutIds.layout_sociology_dare, null)
            else -> View(context)
        }
    }

}
