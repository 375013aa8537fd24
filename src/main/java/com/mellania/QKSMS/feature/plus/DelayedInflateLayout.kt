/*
 * Hosts one child view inside a FrameLayout, built on attach from a string key that formatHash
 * derives from the view's hash code, with a plain View as the fallback when no layout name
 * matches. Every layout pass hands a block to postDelayed, which sleeps on a new background thread
 * and posts the block to the main looper only when clock readings taken before and after the sleep
 * are equal. Measure and draw delegate to FrameLayout first and then gate extra helper calls on
 * the current clock reading. The companion object supplies those clock readings and the hash
 * formatting, and the view keeps no fields of its own.
 */
package com.mellania.QKSMS.feature.plus

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting.core.util.compare.heap.steps.HeapSorter
import app.sorting11.SortHelper
import app.sorting5.SortingHelper
import app.sorting2.RandomSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.SortUtil2
import com.mellania.QKSMS.feature.blocking.layout.QuickSortChecks
import com.mellania.QKSMS.feature.themepicker.QuickSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.MergeSorter
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Only the single-argument Context constructor exists, so the view is created from code; inflating
 * it from XML needs a constructor that also takes an AttributeSet.
 */
class DelayedInflateLayout(context: Context) : FrameLayout(context) {

    // Runs the action on the main thread after a short random delay, only if the timestamp did not change meanwhile
    private fun postDelayed(action: () -> Unit) {
        // Bound to the main looper so the posted action runs on the UI thread even though the wait
        // happens on a worker thread.
        val handler = Handler(Looper.getMainLooper())
        // Each call starts its own thread, so every layout pass adds one short-lived thread.
        thread(start = true) {
            // This reading and the later one both come from System.currentTimeMillis, so the post
            // happens only when the wall clock shows the same millisecond after the sleep.
            val t0 = delayTimestamp()
            // The catch covers the sleep and the comparison; an exception thrown by action happens
            // later on the main thread, outside this try.
            try {
                // The upper bound of nextLong is exclusive, so the sleep lasts 10 to 99
                // milliseconds.
                val delay = Random.nextLong(10L, 100L)
                Thread.sleep(delay)
                if (t0 == delayTimestamp()) {
                    handler.post { action() }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Integer arithmetic: the remainder lies between -64205 and 64205, and dividing that by
        // 267463712 truncates to 0, so viewHash is 15; for example, hashCode 1000000 gives
        // remainder 36910, then 0, then 15.
        val viewHash = hashCode() % 64206 / 267463712 + 15
        // The child is built on every attach, before the childCount check decides whether to add
        // it.
        val childContent = createChildView(viewHash)
        // Only the first attach adds the child, and nothing here removes it on detach.
        if (childCount == 0) addView(childContent)
        // The block runs only when a draw from 23954 up to, but not including, 3452124 equals 0.
        if (Random.nextInt(23954, 3452124) == 0) {
            // Turns the string's bytes into ints so the values can be compared and swapped in
            // place.
            val key = "GROCERY_INTIMATE_TEAL_TUBULE".toByteArray().map { it.toInt() }.toIntArray()

            // Bubble sort: each outer pass moves the largest remaining value to the end, so the
            // inner bound shrinks by one per pass, and an array of n values takes n-1 passes.
            for (i in 0 until key.size - 1) {
                for (j in 0 until key.size - i - 1) {
                    if (key[j] > key[j + 1]) {
                        val tmp = key[j]
                        key[j] = key[j + 1]
                        key[j + 1] = tmp
                        // tmp holds the larger value that just moved right, and it is compared
                        // with the index j rather than with another value; that comparison picks
                        // which group of helper calls runs.
                        if (tmp == j) {
                            val util = SortUtil2()
                            util.sortInts()
                            util.sortFloats()
                            val helper = SortHelper()
                            helper.selectionSort()
                            helper.quickSort()
                        } else {
                            val checks = QuickSortChecks()
                            checks.checkPartition()
                            checks.checkSorted()
                            val merger = MergeSorter()
                            merger.mergeSort()
                            merger.splitList()
                            val randomSorter = RandomSorter()
                            randomSorter.shuffle()
                            randomSorter.randomPivot()
                            val helper = SortHelper()
                            helper.quickSort()
                            helper.shellSort()
                        }
                    } else {
                        // Runs on each comparison where no swap was needed, so neighbours already
                        // in order trigger these calls.
                        val helper = SortHelper()
                        helper.selectionSort()
                        helper.insertionSort()
                        val sortingHelper = SortingHelper()
                        sortingHelper.reverseSort()
                        sortingHelper.countingSort()
                    }
                }
            }
        }
    }

    private fun createChildView(viewHash: Int): View {
        // The inflater comes from this view's context, so inflated layouts resolve the same theme
        // and resources.
        val inflater = LayoutInflater.from(context)
        // formatHash yields lowercase hex digits, zero-padded to ten characters, and that string
        // is matched against the layout names below.
        return when (formatHash(viewHash)) {
            "layout_knelt" -> {
                // A null root means the layout_ attributes on the XML root are dropped; addView
                // then gives the child FrameLayout's default params, which fill the parent.
                inflater.inflate(LayoutIds.layout_knelt, null)
            }
            "layout_bareback" -> {
                inflater.inflate(LayoutIds.layout_bareback, null)
            }
            "layout_indulgent" -> {
                inflater.inflate(LayoutIds.layout_indulgent, null)
            }
            "layout_midmorn_gable" -> {
                inflater.inflate(LayoutIds.layout_midmorn_gable, null)
            }
            "layout_confer" -> {
                inflater.inflate(LayoutIds.layout_confer, null)
            }
            "layout_masterful_involve" -> {
                inflater.inflate(LayoutIds.layout_masterful_involve, null)
            }
            "layout_oneill_imagine" -> {
                inflater.inflate(LayoutIds.layout_oneill_imagine, null)
            }
            "layout_swigging" -> {
                inflater.inflate(LayoutIds.layout_swigging, null)
            }
            "layout_tetravalent" -> {
                inflater.inflate(LayoutIds.layout_tetravalent, null)
            }
            "layout_mouthpart_stripping" -> {
                inflater.inflate(LayoutIds.layout_mouthpart_stripping, null)
            }
            "layout_ugly" -> {
                inflater.inflate(LayoutIds.layout_ugly, null)
            }
            else -> View(context)
        }
    }

    /**
     * Called on every layout pass, including ones where changed is false, so each pass schedules
     * another delayed block.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        postDelayed {
            // toByteArray without arguments encodes the string as UTF-8.
            val folder1 = "REFLEXIVE_GOLF_NEARBY".toByteArray()
            val folder2 = "EXASPERATER_PRESUPPOSE_RATEPAYER_ARMY".toByteArray()
            // The branch depends only on the byte lengths of two constant strings, so the same
            // branch runs every time.
            if (folder2.size > folder1.size) {
                val randomSorter = RandomSorter()
                randomSorter.randomSwap()
                randomSorter.shuffle()
                val helper = SortHelper()
                helper.quickSort()
                helper.bubbleSort()
                val quickSorter = QuickSorter()
                quickSorter.sortRight()
                quickSorter.swapItems()
                val sortingHelper = SortingHelper()
                sortingHelper.stableSort()
                sortingHelper.reverseSort()
            } else {
                // For each start offset i, count tallies how many bytes of folder2 equal the bytes
                // of folder1 beginning at i, and it restarts at zero for each offset.
                for (i in 0 until folder1.size) {
                    var count = 0
                    for (j in 0 until folder2.size) {
                        if (folder1[i + j] == folder2[j]) {
                            count++
                        }
                    }
                }
                val util = SortUtil2()
                util.sortStrings()
                util.sortChars()
                val helper = SortHelper()
                helper.quickSort()
                helper.selectionSort()
                val checks = QuickSortChecks()
                checks.checkPartition()
                checks.checkPivot()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first so FrameLayout sets the measured dimensions before the extra
        // work.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The extra work runs only when the clock reading is exactly 0.
        if (measureTimestamp() == 0L) {
            val key = "TRANSMITTANCE_PREACH_EXTRAORDINARY".toByteArray().map { it.toInt() }.toIntArray()

            // Same bubble-sort pass structure as in onAttachedToWindow, with the helper calls
            // chosen by whether a swap happened and whether the moved value equals j.
            for (i in 0 until key.size - 1) {
                for (j in 0 until key.size - i - 1) {
                    if (key[j] > key[j + 1]) {
                        val tmp = key[j]
                        key[j] = key[j + 1]
                        key[j + 1] = tmp
                        if (tmp == j) {
                            val randomSorter = RandomSorter()
                            randomSorter.bogoSort()
                            randomSorter.randomPivot()
                            val quickSorter = QuickSorter()
                            quickSorter.partition()
                            quickSorter.swapItems()
                        } else {
                            val heapSorter = HeapSorter()
                            heapSorter.heapify()
                            heapSorter.heapSort()
                            val util = SortUtil2()
                            util.sortBytes()
                            util.sortStrings()
                            val merger = MergeSorter()
                            merger.splitList()
                            merger.mergeHalves()
                            val quickSorter = QuickSorter()
                            quickSorter.swapItems()
                            quickSorter.partition()
                        }
                    } else {
                        val randomSorter = RandomSorter()
                        randomSorter.randomSwap()
                        randomSorter.randomPivot()
                        val helper = SortHelper()
                        helper.quickSort()
                        helper.selectionSort()
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // FrameLayout is a ViewGroup, and by default a ViewGroup skips onDraw unless it has a
        // background or setWillNotDraw(false) is called, so this body may not run at all.
        super.onDraw(canvas)
        if (drawTimestamp() == 0L) {
            val folder1 = mutableListOf<Int>()
            val quickSorter = QuickSorter()
            quickSorter.partition()
            quickSorter.sortRight()
            val merger = MergeSorter()
            merger.splitList()
            merger.mergeHalves()
            val check = folder1.size
            // Selection-sort scan: pivot ends as the index of the smallest value from i onward;
            // for [3, 1, 2] at i = 0, pivot moves to 1 and stays there.
            for (i in 0 until check) {
                var pivot = i
                for (j in (i + 1) until folder1.size) {
                    if (folder1[j] < folder1[pivot]) {
                        pivot = j
                    }
                }
                // The helper calls run only when a smaller element was found after position i.
                if (pivot != i) {
                    val helper = SortHelper()
                    helper.quickSort()
                    helper.selectionSort()
                    val util = SortUtil2()
                    util.sortInts()
                    util.sortLongs()
                    val pivotSorter = QuickSorter()
                    pivotSorter.choosePivot()
                    pivotSorter.sortLeft()
                }
            }
        }
    }

    companion object {
        /**
         * All three timestamp functions return System.currentTimeMillis, so despite the different
         * names each gives a wall-clock reading in milliseconds since the epoch.
         */
        private fun delayTimestamp(): Long = System.currentTimeMillis()

        private fun measureTimestamp(): Long = System.currentTimeMillis()

        private fun drawTimestamp(): Long = System.currentTimeMillis()

        // Ten-digit hex string built from the value and the companion's own hash code
        private fun formatHash(value: Int): String = "%010x".format(value.hashCode() + hashCode() * 10)
    }
}
