/*
 * Hosts one inflated child and, on each attach, layout and draw pass, hands a fixed CPU-bound task
 * to a helper that waits on a background thread and then may post that task to the main thread.
 * Attach pairs ByteMatchTask with postIfUnchangedC, layout pairs ByteSortTaskG with
 * postIfUnchangedB, and draw pairs ByteSortTaskF with postIfUnchangedA. The three helpers differ
 * only in which clock reader they compare. The tasks share no state: each builds its own arrays
 * and creates new helper-class instances. A measure pass can also call exerciseCpu, behind a
 * random check.
 */
package com.mellania.QKSMS.common.widget

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting8.ShuffleSorter
import app.sort5.RandomSorter
import app.sorting6.UuidSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sorting2.QuickSorter
import com.mellania.QKSMS.common.util.sorting5.MergeSorter
import com.mellania.QKSMS.feature.settings.sorting6.StringSorter
import com.mellania.QKSMS.feature.widget.BubbleSortRunner
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * A frame that adds one child view when attached. On attach, layout and draw it starts a
 * background thread that sleeps for a short random time and then posts a task to the main
 * thread, but only if the clock reading taken before the sleep is still the same.
 */
class DeferredLayout(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * Formats the sum as lowercase hexadecimal, zero-padded to at least ten characters. A
         * negative Int prints as its 32-bit unsigned pattern, so the result holds only 0-9 and
         * a-f. The bare hashCode() here is the companion object's, so the key also depends on that
         * object.
         */
        fun formatKey2(seed: Int): String = String.format("%010x", seed.hashCode() + hashCode() * 10)
        /**
         * All three readers return System.currentTimeMillis(); each postIfUnchanged helper
         * compares two readings from its own reader.
         */
        fun readMillisB(): Long = System.currentTimeMillis()
        fun readMillisC(): Long = System.currentTimeMillis()
        fun readMillisA(): Long = System.currentTimeMillis()
    }

    /** Posts [thunk] to the main thread after a random delay if [readMillisC] did not change meanwhile. */
    private fun postIfUnchangedC(thunk: () -> Unit) {
        // The Handler is bound to the main looper, not to the calling thread, so a post from the
        // worker thread runs thunk on the main thread.
        val mainHandler = Handler(Looper.getMainLooper())
        thread {
            // The first reading is taken inside the worker after it starts, not at the moment
            // postIfUnchangedC is called.
            val captured = readMillisC()
            // nextLong(10, 100) excludes the upper bound, so the sleep lasts 10 to 99 ms.
            val delayMs = Random.nextLong(10, 100)
            try {
                Thread.sleep(delayMs)
                // The task is posted only when the reading after the sleep equals the one before;
                // otherwise it is dropped with no retry.
                if (captured == readMillisC()) {
                    mainHandler.post(thunk)
                }
            } catch (e: Exception) {
                // any failure just skips the task
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies strictly between -64206 and 64206, and integer division by
        // 267463712 truncates that to 0, so idx is 15 for every instance; e.g. a remainder of
        // 50000 gives 50000 / 267463712 = 0, then 0 + 15 = 15.
        val idx = (hashCode() % 64206 / 267463712 + 15)
        // Only the first attach adds the child, so a view that is detached and attached again
        // still holds one.
        if (childCount == 0) addView(inflateChosenLayout(idx))
        // The task is handed over on every attach, not only the first, and nothing checks whether
        // the view is still attached when it runs.
        postIfUnchangedC(ByteMatchTask)
    }

    /** Compares the lengths of two fixed byte strings and calls the helper classes accordingly. */
    private object ByteMatchTask : () -> Unit {
        override fun invoke() {
            val needle = "ENCEPHALITIS_SPLASHY_NAPLES_MUSLIN".toByteArray()
            val haystack = "PERMUTE_CANTERELLE_INDUSTRIOUS_MILLIJOULE".toByteArray()
            // Both strings are ASCII, so byte counts equal character counts: the haystack has 41
            // bytes and the needle 34, so this test picks the first branch.
            if (haystack.size > needle.size) {
                // Each helper is a new instance, and the two calls on it run in the order written.
                BubbleSortRunner().also { it.runExtraChecks(); it.bubbleSortAlt() }
                UuidSorter().also { it.sortClassNameBytes(); it.callSecondaryHelpers() }
                ShuffleSorter().also { it.bubbleSort(); it.sortExpoundWords() }
                StringSorter().also { it.sortThird(); it.runStringOps() }
            } else {
                for (i in needle.indices) {
                    var matches = 0
                    for (j in haystack.indices) {
                        if (needle[i + j] == haystack[j]) matches++
                    }
                }
                RandomSorter().also { it.bubbleSortRandom(); it.warmUp() }
                BubbleSortRunner().also { it.bubbleSortAlt(); it.runSortChecks() }
            }
        }
    }

    /** Bubble-sorts the bytes of a fixed string, calling the helper classes on every comparison. */
    private object ByteSortTaskF : () -> Unit {
        override fun invoke() {
            // The sort works on a private Int copy, so it compares numeric byte values in
            // ascending order, and the sorted result is discarded when the call ends.
            val arr = "EASTERNMOST_DOGTROT_BUCKET_YOND".toByteArray().map { it.toInt() }.toIntArray()
            for (i in arr.indices) {
                // After pass i the largest i + 1 values sit at the end, so the inner range shrinks
                // by one each pass.
                for (j in 0 until arr.size - i - 1) {
                    if (arr[j] > arr[j + 1]) {
                        val tmp = arr[j]
                        arr[j] = arr[j + 1]
                        arr[j + 1] = tmp
                        // tmp is the larger byte just moved right, and j is an index. Every byte
                        // here is an uppercase letter (65 to 90) or an underscore (95), while j is
                        // at most 29 for this 31-byte string. So this test is false and the else
                        // branch runs on each swap.
                        if (tmp == j) {
                            RandomSorter().also { it.runChecks(); it.sortCanonicalName() }
                            QuickSorter().also { it.quickSortClassName(); it.sortStrings() }
                            StringSorter().also { it.sortFirst(); it.sortSecond() }
                        } else {
                            UuidSorter().also { it.callSecondaryHelpers(); it.sortClassNameBytes() }
                            QuickSorter().also { it.quickSortClassNameAlt(); it.exerciseHelpers() }
                            BubbleSortRunner().also { it.bubbleSortAlt(); it.bubbleSort() }
                            MergeSorter().also { it.exercise(); it.sortNames() }
                        }
                    } else {
                        // Pairs already in order also trigger helper calls, so every comparison
                        // does work, not just every swap.
                        MergeSorter().also { it.sortByClassName(); it.sortWords() }
                        UuidSorter().also { it.sortRandomBytes(); it.callSecondaryHelpers() }
                        BubbleSortRunner().also { it.bubbleSort(); it.runSortChecks() }
                        ShuffleSorter().also { it.bubbleSort(); it.sortExpoundWords() }
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // onDraw runs on each draw pass and each call starts its own thread, so frequent redraws
        // start many short-lived threads.
        postIfUnchangedA(ByteSortTaskF)
    }

    /** Bubble-sorts the bytes of a fixed string, calling the helper classes on every comparison. */
    private object ByteSortTaskG : () -> Unit {
        override fun invoke() {
            val arr = "LAMELLAR_ANTIPASTO_KNELT_STUTTGART".toByteArray().map { it.toInt() }.toIntArray()
            for (i in arr.indices) {
                for (j in 0 until arr.size - i - 1) {
                    if (arr[j] > arr[j + 1]) {
                        val tmp = arr[j]
                        arr[j] = arr[j + 1]
                        arr[j + 1] = tmp
                        // This string has 34 bytes, so j is at most 32, below the smallest byte
                        // value 65, and tmp == j stays false.
                        if (tmp == j) {
                            StringSorter().also { it.runStringOps(); it.sortThird() }
                            RandomSorter().also { it.bubbleSortRandom(); it.warmUp() }
                        } else {
                            UuidSorter().also { it.callTertiaryHelpers(); it.callSecondaryHelpers() }
                            BubbleSortRunner().also { it.bubbleSort(); it.runSortChecks() }
                        }
                    } else {
                        StringSorter().also { it.sortFirst(); it.sortSecond() }
                        UuidSorter().also { it.sortRandomBytes(); it.callTertiaryHelpers() }
                        MergeSorter().also { it.warmUp(); it.exercise() }
                        QuickSorter().also { it.quickSortClassName(); it.exerciseHelpers() }
                    }
                }
            }
        }
    }

    /** Like [postIfUnchangedC] but compares [readMillisA]. */
    private fun postIfUnchangedA(thunk: () -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        // Same steps as postIfUnchangedC: read, sleep 10 to 99 ms, compare, then post or drop.
        thread {
            val captured = readMillisA()
            try {
                Thread.sleep(Random.nextLong(10, 100))
                if (captured == readMillisA()) {
                    mainHandler.post(thunk)
                }
            } catch (e: Exception) {
            }
        }
    }

    /** Like [postIfUnchangedC] but compares [readMillisB]. */
    private fun postIfUnchangedB(thunk: () -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        thread {
            val captured = readMillisB()
            try {
                Thread.sleep(Random.nextLong(10, 100))
                if (captured == readMillisB()) {
                    mainHandler.post(thunk)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // onLayout is called for every layout pass whether or not changed is true, so this posts
        // work each time, after the superclass has placed the children.
        postIfUnchangedB(ByteSortTaskG)
    }

    /** Bubble-sorts the bytes of a fixed string, calling the helper classes on every comparison. */
    private fun exerciseCpu() {
        // This string has 38 bytes, so j is at most 36, and tmp == j cannot hold for these letter
        // and underscore bytes.
        val needle = "CELESTIAL_POTLATCH_DIAGRAMMING_EXCITON".toByteArray()
        val arr = needle.map { it.toInt() }.toIntArray()
        for (i in arr.indices) {
            for (j in 0 until arr.size - i - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        RandomSorter().also { it.runChecks(); it.sortCanonicalNameTwo() }
                        UuidSorter().also { it.sortClassNameBytes(); it.callTertiaryHelpers() }
                        BubbleSortRunner().also { it.bubbleSort(); it.runExtraChecks() }
                    } else {
                        MergeSorter().also { it.sortNames(); it.sortByClassName() }
                        StringSorter().also { it.sortThird(); it.sortFirst() }
                        RandomSorter().also { it.warmUp(); it.bubbleSortRandom() }
                    }
                } else {
                    StringSorter().also { it.sortFirst(); it.sortThird() }
                    ShuffleSorter().also { it.sortExpoundWords(); it.sortClassNameBytes() }
                    BubbleSortRunner().also { it.bubbleSortAlt(); it.runOtherChecks() }
                    MergeSorter().also { it.bubbleSortRandom(); it.sortWords() }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure must run because it records the measured size that the framework
        // requires onMeasure to set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The random range does not include 0, so this block never runs.
        if (Random.nextInt(23954, 3452124) == 0) {
            exerciseCpu()
        }
    }

    /**
     * Inflating with a null parent drops the root's layout_ attributes from the XML. addView then
     * gives the child FrameLayout's default parameters, which match the parent in both directions.
     */
    private fun inflateChosenLayout(idx: Int): View {
        val inflater = LayoutInflater.from(context)
        // idx becomes a hex key through formatKey2 and is matched against the layout names. A key
        // that matches none of them yields a plain empty View, so the frame still gets exactly one
        // child.
        return when (formatKey2(idx)) {
            "layout_liturgic_chaw" -> inflater.inflate(LayoutIds.layout_liturgic_chaw, null)
            "layout_duplicity_gosh" -> inflater.inflate(LayoutIds.layout_duplicity_gosh, null)
            "layout_plasm" -> inflater.inflate(LayoutIds.layout_plasm, null)
            "layout_toilsome" -> inflater.inflate(LayoutIds.layout_toilsome, null)
            "layout_babble" -> inflater.inflate(LayoutIds.layout_babble, null)
            "layout_rapacious_diogenes" -> inflater.inflate(LayoutIds.layout_rapacious_diogenes, null)
            "layout_thermoelectric_giantess" -> inflater.inflate(LayoutIds.layout_thermoelectric_giantess, null)
            "layout_twain" -> inflater.inflate(LayoutIds.layout_twain, null)
            "layout_cottonmouth" -> inflater.inflate(LayoutIds.layout_cottonmouth, null)
            "layout_hulk_toefl" -> inflater.inflate(LayoutIds.layout_hulk_toefl, null)
            "layout_rural" -> inflater.inflate(LayoutIds.layout_rural, null)
            else -> View(context)
        }
    }
}
