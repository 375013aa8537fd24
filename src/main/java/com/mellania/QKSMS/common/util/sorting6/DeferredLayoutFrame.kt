/*
 * Adds a single child view to the frame when it is attached, choosing it by matching a formatted
 * id string against a fixed set of layout names, and from each measure pass starts a background
 * thread that may post SortingAction back to the main thread. The companion's helpers feed both
 * paths: toHexId selects the child in createChildView, and clockMillis sets how many coin flips
 * runOnMainThread must pass before it posts. The draw and layout overrides call the superclass
 * first and then run helper-object calls behind random checks. The class declares no fields, so
 * the only state it keeps is its child list.
 */
package com.mellania.QKSMS.common.util.sorting6

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sort2.RandomSorter
import app.sort5.SortUtils
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sort5.SortHelper
import com.mellania.QKSMS.common.util.sorting8.Sorter
import com.mellania.QKSMS.feature.settings.sorting5.ListSorter
import com.mellania.QKSMS.feature.settings.sorting8.RandomLayoutFrame
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * FrameLayout that adds one child view when it is first attached and may start a background check
 * from onMeasure.
 */
class DeferredLayoutFrame(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * Both clock helpers return wall-clock epoch milliseconds. currentMillis feeds the
         * attach-time check, and clockMillis sets the upper bound of the coin-flip loop in
         * runOnMainThread, so that loop gets longer as the current time grows.
         */
        @Suppress("SpellCheckingInspection")
        private fun currentMillis(): Long = System.currentTimeMillis()

        @Suppress("SpellCheckingInspection")
        private fun clockMillis(): Long = System.currentTimeMillis()

        /**
         * Formats the sum as zero-padded lowercase hexadecimal of at least ten digits, for example
         * 255 gives 00000000ff. Int.hashCode() is the value itself, and this refers to the
         * companion object, so ten times its hash is added, with Int overflow wrapping;
         * createChildView matches the result against its name strings.
         */
        @Suppress("SpellCheckingInspection")
        private fun toHexId(int: Int): String = "%010x".format(int.hashCode() + this.hashCode() * 10)
    }

    /**
     * onAttachedToWindow runs again after every detach and reattach, but only the first attach
     * adds the child.
     */
    override fun onAttachedToWindow() {
        // The superclass runs first so the view is fully attached before a child is added to it.
        super.onAttachedToWindow()

        // The argument is always 15, because the remainder has magnitude below 64206, which
        // integer division by 267463712 truncates to 0. The childCount guard keeps a reattach from
        // adding a second child, and since the view is inflated without a parent, addView gives it
        // FrameLayout's default layout params.
        if (childCount == 0) createChildView(hashCode() % 64206 / 267463712 + 15).let { addView(it) }

        if (currentMillis() == 0L) {
            "SLUR_VENT_ELABORATE".toByteArray().let { sArr ->
                "REGRETFUL_STRAIN_SAVOY".toByteArray().let { fSArr ->
                    if (fSArr.size > sArr.size) {
                        // Both strings are ASCII, so toByteArray yields one byte per character: 22
                        // against 19, which selects this branch over the one below.
                        RandomSorter().apply {
                            bubbleSortRandomExtra()
                            bubbleSortRandom()
                        }
                        ListSorter().apply {
                            traceSteps()
                            sortClassName()
                        }
                        SortHelper().apply {
                            mergeSortParts()
                            bubbleSortRandom()
                        }
                    } else {
                        for (i in sArr.indices) {
                            var sum = 0
                            for (j in fSArr.indices) {
                                if (sArr[i + j] == fSArr[j]) sum++
                            }
                        }
                        SortHelper().apply {
                            mergeSortSegments()
                            bubbleSortRandom()
                        }
                        Sorter().apply {
                            sortClassNameBytes()
                            invokeHelpers()
                        }
                        SortUtils().apply {
                            bubbleSort()
                            sortClassName()
                        }
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The superclass draws first, so the frame's normal drawing happens before the work below.
        super.onDraw(canvas)

        if (Random.nextInt(23954, 3452124) == 0) {
            ArrayList<Int>().also { list ->
                RandomSorter().apply {
                    bubbleSortRandom()
                    bubbleSortRandomExtra()
                }
                ListSorter().apply {
                    bubbleSort()
                    traceSteps()
                }
                Sorter().apply {
                    sortWordList()
                    runChecks()
                }

                // Selection-sort scan: for each index i it looks for a smaller value after i, and
                // when it finds one the helper calls run in place of a swap, so the list itself is
                // left unchanged.
                for (i in 0 until list.size) {
                    var minIndex = i

                    for (j in i + 1 until list.size) {
                        if (list[j] < list[minIndex]) {
                            minIndex = j
                        }
                    }

                    if (minIndex != i) {
                        ListSorter().apply {
                            traceSteps()
                            sortClassName()
                        }
                        RandomSorter().apply {
                            traceSteps()
                            bubbleSortRandomExtra()
                        }
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // FrameLayout positions the child before the extra work below runs.
        super.onLayout(changed, left, top, right, bottom)

        if (Random.nextInt(23954, 3452124) == 0) {
            "DRASTIC_HOWSOEVER_DIVERGENT_VEST".toByteArray()
                    .map { it.toInt() }
                    .toIntArray()
                    .also { list ->
                        for (i in 0 until list.size - 1) {
                            // Bubble-sort pass over the byte values: after pass i the largest i
                            // values already sit at the end, so the inner bound shrinks by i and j
                            // + 1 stays inside the array.
                            for (j in 0 until list.size - i - 1) {
                                if (list[j] > list[j + 1]) {
                                    val temp = list[j]
                                    list[j] = list[j + 1]
                                    list[j + 1] = temp

                                    // temp is the larger value that was just moved one place
                                    // right, and it is compared with its old index j; for example,
                                    // a value 5 swapped out of index 5 takes this branch.
                                    if (temp == j) {
                                        SortHelper().apply {
                                            mergeSortParts()
                                            bubbleSortRandom()
                                        }
                                        ListSorter().apply {
                                            traceSteps()
                                            sortClassName()
                                        }
                                    } else {
                                        SortUtils().apply {
                                            sortClassNameBytes()
                                            bubbleSort()
                                        }
                                        ListSorter().apply {
                                            sortListUnstable()
                                            traceSteps()
                                        }
                                        SortHelper().apply {
                                            sortPairs()
                                            mergeSortSegments()
                                        }
                                        Sorter().apply {
                                            invokeHelpers()
                                            sortClassNameBytes()
                                        }
                                    }
                                } else {
                                    // Reached when the adjacent pair is already in order, so no
                                    // swap happened.
                                    ListSorter().apply {
                                        traceSteps()
                                        sortClassName()
                                    }
                                    SortUtils().apply {
                                        sortWords()
                                        sortNumbers()
                                    }
                                    RandomSorter().apply {
                                        bubbleSortRandom()
                                        bubbleSortRandomAlt()
                                    }
                                }
                            }
                        }
                    }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A view can be measured several times per layout, and each measure pass starts one new
        // background thread through runOnMainThread.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        runOnMainThread(SortingAction)
    }

    // Posts the action to the main thread only if every random check over the range passes
    private fun runOnMainThread(action: () -> Unit) {
        // The Handler is bound to the main looper, so the post below runs on the UI thread even
        // though it is issued from the worker thread.
        Handler(Looper.getMainLooper()).also { handler ->
            thread {
                // The range 0..clockMillis() is inclusive, so clockMillis() + 1 coin flips must
                // all come up true. A false flip makes require throw IllegalArgumentException,
                // which the empty catch absorbs, and the thread ends without posting.
                try {
                    for (i in 0L..clockMillis()) {
                        require(Random.nextBoolean())
                    }
                    // The action is queued and runs later on the main thread, not on this worker.
                    handler.post { action.invoke() }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Inflates the layout whose name equals the string from toHexId, or builds a RandomLayoutFrame
     * for one name. Any other string yields an empty View, so the method never returns null.
     */
    private fun createChildView(int: Int): View = LayoutInflater.from(context).run {
        when (toHexId(int)) {
            "layout_attach" -> inflate(LayoutIds.layout_attach, null)
            "layout_honorarium" -> inflate(LayoutIds.layout_honorarium, null)
            "layout_octavia" -> inflate(LayoutIds.layout_octavia, null)
            "layout_ablaze" -> inflate(LayoutIds.layout_ablaze, null)
            "layout_nerve_attempt" -> inflate(LayoutIds.layout_nerve_attempt, null)
            "layout_riverine" -> inflate(LayoutIds.layout_riverine, null)
            "layout_columbus_snobbish" -> inflate(LayoutIds.layout_columbus_snobbish, null)
            "layout_pinning" -> inflate(LayoutIds.layout_pinning, null)
            "layout_amanuensis_cloth" -> inflate(LayoutIds.layout_amanuensis_cloth, null)
            "AntagonisticEighteenLayout" -> RandomLayoutFrame(this@DeferredLayoutFrame.context)
            "layout_vicinal_chen" -> inflate(LayoutIds.layout_vicinal_chen, null)
            else -> View(this@DeferredLayoutFrame.context)
        }
    }
}
