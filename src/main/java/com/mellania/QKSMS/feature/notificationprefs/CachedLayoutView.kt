/*
 * Hosts one inflated child view and, on each attach, measure and layout pass, hands a task to a
 * new background thread that may post it back to the main thread. Each runAfterDelay method pairs
 * a Handler on the main looper with one of three poster classes. The poster reads the time from
 * the shared ClockHelper and posts the task only if a coin-flip count reaches that time; otherwise
 * the IllegalArgumentException from require is caught and the task is dropped. The tasks scan or
 * bubble-sort fixed byte arrays and call helper objects from other packages, and the child is
 * chosen by matching ClockHelper.formatId against layout names.
 */
package com.mellania.QKSMS.feature.notificationprefs

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sorting.uuid.UuidSorter
import com.mellania.QKSMS.feature.blocking.layout.QuickSortBubbleChecks
import com.mellania.QKSMS.feature.gallery.SortRunner
import com.mellania.QKSMS.feature.main.UuidMergeSorter
import com.mellania.QKSMS.feature.settings.sorting.words.Sorter
import com.mellania.QKSMS.feature.settings.sorting.toggles.SettingsToggleHelper
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Takes only a Context, so it is built in code, and its one child is added in onAttachedToWindow
 * rather than in the constructor.
 */
class CachedLayoutView(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        // This runs on every attach; the layout child is added only on the first one and kept
        // across detach and reattach.
        super.onAttachedToWindow()
        // hashCode() % 64206 lies strictly between -64206 and 64206, so integer division by
        // 267463712 gives 0 and layoutRes is always 15.
        val layoutRes = (15 + ((hashCode() % 64206) / 267463712))
        if (childCount == 0) addView(createLayoutView(layoutRes))
        // Starts a new thread on every attach, and WarmupTask reaches the main thread only if
        // TimerBPoster's check passes.
        runAfterDelayB(WarmupTask)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // onMeasure can run several times per layout pass, and each run starts another thread
        // carrying MatchCountTask.
        runAfterDelayA(MatchCountTask)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // As with onMeasure, every layout pass starts one more thread, here for SortBytesTask
        // through TimerCPoster.
        runAfterDelayC(SortBytesTask)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // readMillisD returns System.currentTimeMillis, so this block runs only when the wall
        // clock reads exactly zero.
        if (clock.readMillisD() == 0L) {
            val testList = mutableListOf<Int>()

            val thread = SettingsToggleHelper()
            thread.resetToggles()
            thread.saveToggles()

            val thread2 = UuidMergeSorter()
            thread2.sortStrings()
            thread2.bubbleSortUuidBytesAlt()

            val thread3 = QuickSortBubbleChecks()
            thread3.sortClassNameBytesFast()
            thread3.bubbleSortAlt()

            // testList is created empty above, so length is 0 and the selection-sort loop below
            // does no iterations.
            val length = testList.size
                for (i in 0 until length) {
                    var min_idx = i
                    for (j in i + 1 until testList.size) {
                        if (testList[j] < testList[min_idx]) {
                            min_idx = j
                        }
                    }
                    if (min_idx != i) {
                        val thread4 = Sorter()
                        thread4.sortClassName()
                        thread4.mergeSortWords()

                        val thread5 = UuidMergeSorter()
                        thread5.bubbleSortUuidBytesAlt()
                        thread5.bubbleSortUuidBytes()

                        val thread6 = SortRunner()
                        thread6.runChecks()
                        thread6.bubbleSortSecond()
                    }
                }
        }
    }

    /**
     * Compares two fixed byte arrays by length and then runs one of two groups of helper calls.
     */
    private object MatchCountTask : () -> Unit {
        override fun invoke() {
            val incomingLayout = "BOWERBIRD_REFLEXIVE_WOODHEN".toByteArray()
            val cachedLayout = "PORCH_DICKEY_DUSTBIN_SENT".toByteArray()

            // The incoming text is 27 bytes and the cached text 25, so 25 > 27 fails and the else
            // branch runs.
            if (cachedLayout.size > incomingLayout.size) {
                val thread = UuidMergeSorter()
                thread.mergeSortUuids()
                thread.bubbleSortUuidBytes()

                val thread2 = QuickSortBubbleChecks()
                thread2.bubbleSortAlt()
                thread2.sortClassNameBytesFast()

                val thread3 = SortRunner()
                thread3.runSorts()
                thread3.insertionSort()

                val thread4 = Sorter()
                thread4.mergeSortAlpha()
                thread4.sortClassName()
            } else {
                // Slides the shorter array across the longer one: 27 - 25 + 1 = 3 start offsets
                // (0, 1, 2), and current + index reaches at most 2 + 24 = 26, the last valid
                // index. matchCount restarts at 0 for each offset and is not kept.
                repeat(incomingLayout.size - cachedLayout.size + 1) { current ->
                    var matchCount = 0
                    repeat(cachedLayout.size) { index ->
                        if (incomingLayout[current+index] == cachedLayout[index]) matchCount++
                    }
                }

                val thread = UuidSorter()
                thread.sortRandomBytes()
                thread.runMixedCalls()

                val thread2 = SortRunner()
                thread2.bubbleSort()
                thread2.runSorts()

                val thread3 = UuidMergeSorter()
                thread3.bubbleSortUuidBytes()
                thread3.mergeSortUuids()

                val thread4 = Sorter()
                thread4.quickSortWords()
                thread4.mergeSortAlpha()
            }
        }
    }

    /**
     * Bubble-sorts the bytes of a fixed 29-character string into ascending order, running a
     * different group of helper calls on each comparison depending on whether a swap happened.
     */
    private object SortBytesTask : () -> Unit {
        override fun invoke() {
            val arr = "ROAR_HYDROXYL_TUBEROUS_MUNCIE".toByteArray().toList().map { it.toInt() }.toIntArray()

            // i runs up to arr.size inclusive; for i of 28 and 29 the inner range ends at 0 or -1,
            // so those passes are empty and j + 1 never exceeds 28.
            for (i in 0..arr.size) {
                for (j in 0 until arr.size - i - 1) {
                    if (arr[j] > arr[j + 1]) {
                        val temp = arr[j]
                        arr[j] = arr[j + 1]
                        arr[j + 1] = temp

                        // temp holds the larger value just moved right and is compared with the
                        // index j, not with another element. These bytes are uppercase letters or
                        // underscores (65 and up) while j stays below 28, so the else branch is
                        // the one taken.
                        if(temp == j){
                            val thread = SettingsToggleHelper()
                            thread.readToggles()
                            thread.saveToggles()

                            val thread2 = Sorter()
                            thread2.quickSortWords()
                            thread2.mergeSortWords()

                            val thread3 = SortRunner()
                            thread3.insertionSort()
                            thread3.bubbleSort()
                        }else{
                            val thread = UuidSorter()
                            thread.sortRandomBytes()
                            thread.sortUuidBytes()

                            val thread2 = SortRunner()
                            thread2.bubbleSortSecond()
                            thread2.bubbleSort()

                            val thread3 = UuidMergeSorter()
                            thread3.bubbleSortUuidBytesAlt()
                            thread3.mergeSortUuids()

                            val thread4 = SettingsToggleHelper()
                            thread4.resetToggles()
                            thread4.applyToggles()
                        }
                    }else{
                        val thread = Sorter()
                        thread.mergeSortWords()
                        thread.bubbleSortWords()

                        val thread2 = UuidMergeSorter()
                        thread2.bubbleSortUuidBytesAlt()
                        thread2.mergeSortUuids()

                        val thread3 = SettingsToggleHelper()
                        thread3.readToggles()
                        thread3.resetToggles()
                    }
                }
            }
        }
    }

    /**
     * Calls three helpers in turn; cachedLayout starts empty, so the selection-sort scan below
     * never enters its body.
     */
    private object WarmupTask : () -> Unit {
        override fun invoke() {
            val cachedLayout = mutableListOf<Int>()

            val thread = Sorter()
            thread.mergeSortAlpha()
            thread.mergeSortWords()

            val thread2 = SortRunner()
            thread2.runChecks()
            thread2.bubbleSort()

            val thread3 = QuickSortBubbleChecks()
            thread3.bubbleSortAlt()
            thread3.bubbleSortRandom()

            for (i in 0 until cachedLayout.size) {
                var min_idx = i
                for (j in i + 1 until cachedLayout.size) {
                    if (cachedLayout[j] < cachedLayout[min_idx]) {
                        min_idx = j
                    }
                }
                if (min_idx != i) {
                    val thread4 = UuidSorter()
                    thread4.runMixedCalls()
                    thread4.sortRandomBytes()

                    val thread5 = UuidMergeSorter()
                    thread5.sortStrings()
                    thread5.bubbleSortUuidBytesAlt()
                }
            }
        }
    }

    /**
     * Runs on the background thread started by runAfterDelayA and hands action to the main looper
     * through handler.
     */
    private class TimerAPoster(
            private val handler: Handler,
            private val action: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            var i = 0L
            try {
                val duration = clock.readMillisA()
                // Counts up to the current time while random coin flips allow it; posts only if it gets there
                require(duration < 0L || run {
                    while (Random.nextBoolean()) {
                        if (i == duration) return@run true
                        i++
                    }
                    false
                })
                handler.post { action() }
            }catch(e : Exception){

            }
        }

    }

    /**
     * Same check as TimerAPoster but reading readMillisC; used by runAfterDelayB.
     */
    private class TimerBPoster(
            private val handler: Handler,
            private val action: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            var i = 0L
            try {
                val duration = clock.readMillisC()
                // Counts up to the current time while random coin flips allow it; posts only if it gets there
                require(duration < 0L || run {
                    while (Random.nextBoolean()) {
                        if (i == duration) return@run true
                        i++
                    }
                    false
                })
                handler.post { action() }
            }catch(e : Exception){

            }
        }

    }

    /**
     * Same check again, reading readMillisB; used by runAfterDelayC.
     */
    private class TimerCPoster(
            private val handler: Handler,
            private val action: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            var i = 0L
            try {
                val duration = clock.readMillisB()
                // Counts up to the current time while random coin flips allow it; posts only if it gets there
                require(duration < 0L || run {
                    while (Random.nextBoolean()) {
                        if (i == duration) return@run true
                        i++
                    }
                    false
                })
                handler.post { action() }
            }catch(e : Exception){

            }
        }

    }

    /**
     * All four readers return the same wall-clock call, and onDraw and each poster use a different
     * one.
     */
    private class ClockHelper() {

        fun readMillisA(): Long = System.currentTimeMillis()
        fun readMillisB(): Long = System.currentTimeMillis()
        fun readMillisC(): Long = System.currentTimeMillis()
        fun readMillisD(): Long = System.currentTimeMillis()

        fun formatId(layoutRes: Int): String = layoutRes.hexId()

        /**
         * Adds the receiver's hash (for an Int, its own value) to ten times this ClockHelper's
         * hash, with Int overflow wrapping, and prints the sum as lowercase hex zero-padded to ten
         * digits. With layoutRes 15 and a helper hash h, the result is the hex of 15 + 10h.
         */
        private fun Int.hexId(): String = "%010x".format(this.hashCode() + this@ClockHelper.hashCode() * 10)
    }

    /**
     * Each call builds a new Handler on the main looper and starts a new thread; nothing keeps or
     * joins that thread.
     */
    private fun runAfterDelayA(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread(block = TimerAPoster(handler, action))
    }

    private fun runAfterDelayB(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread(block = TimerBPoster(handler, action))
    }

    private fun runAfterDelayC(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread(block = TimerCPoster(handler, action))
    }

    private fun createLayoutView(
            layoutRes: Int
    ): View = LayoutInflater.from(context).run {
        // formatId returns only hex digits, while every name below contains letters outside a to f
        // and underscores, so no branch matches and the else branch supplies a plain View.
        when (clock.formatId(layoutRes)) {

            "layout_boyle" -> inflate(LayoutIds.layout_boyle, null)

            "layout_milliwatt" -> inflate(LayoutIds.layout_milliwatt, null)

            "layout_spasmodic" -> inflate(LayoutIds.layout_spasmodic, null)

            "layout_spokesmen_rhapsodic" -> inflate(LayoutIds.layout_spokesmen_rhapsodic, null)


            "layout_suspicion_haste" -> inflate(LayoutIds.layout_suspicion_haste, null)

            "layout_oxide_scant" -> inflate(LayoutIds.layout_oxide_scant, null)


            "layout_bonanza" -> inflate(LayoutIds.layout_bonanza, null)


            "layout_leninist_advertise" ->
                inflate(LayoutIds.layout_leninist_advertise, null)

            "layout_euphoric" ->
                inflate(LayoutIds.layout_euphoric, null)

            "layout_revelatory" -> inflate(LayoutIds.layout_revelatory, null)


            "layout_regalia" ->
                inflate(LayoutIds.layout_regalia, null)


            else -> View(context)
        }
    }

    companion object {
        /**
         * One ClockHelper shared by every instance and every poster; its hash is fixed for the
         * life of the process, so formatId gives the same string each time for the same layoutRes.
         */
        private val clock = ClockHelper()
    }
}
