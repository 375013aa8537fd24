/*
 * A FrameLayout subclass that adds one child view the first time it is attached, then reacts to
 * every layout and draw pass by starting a worker thread that may post a fixed routine back to the
 * main thread. The child is chosen by matching the hex string from the companion's hashToHex
 * against a table of layout keys. The two routines, and the random branches in onAttachedToWindow
 * and onMeasure, create sorter objects from other packages, call their methods, and run inline
 * selection-sort and bubble-sort loops. The view's child list is the only state kept across calls.
 */
package app.sorting

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting2.MergeSorter
import app.sorting7.MergeSorter as HalvesSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.QuickSortDemo
import com.mellania.QKSMS.common.util.SortDemo
import com.mellania.QKSMS.common.util.SortingRoutines
import com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting4.QuickSortTracer
import com.mellania.QKSMS.feature.conversationinfo.RandomByteSorter
import com.mellania.QKSMS.feature.plus.sort2.SortAlgorithms as SortAlgorithms2
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Only a Context constructor is declared, with no AttributeSet one, so the view has to be built in
 * code rather than inflated from XML.
 */
class DeferredFrameLayout(context: Context) : FrameLayout(context) {

    companion object {

        /**
         * This and currentMillisTwo are identical wall-clock readers. scheduleDebouncedAlt uses
         * this one and scheduleDebounced uses the other.
         */
        private fun currentMillisOne(): Long = System.currentTimeMillis()

        private fun currentMillisTwo(): Long = System.currentTimeMillis()

        // Ten-digit hex of the value mixed with this object's hash.
        private fun hashToHex(height: Int): String = String.format("%010x", height.hashCode().plus(this.hashCode().times(10)))
    }

    /**
     * This is the routine scheduled after each draw pass. It calls a fixed sequence of sorter
     * methods, then runs a selection-sort scan over a local list.
     */
    private object StartWhoopAnr : () -> Unit {
        override fun invoke() {
            val list2 = MergeSorter()
            list2.mergeHalvesReversed()
            list2.MergeSorter()
            val randomByteSorter = RandomByteSorter()
            randomByteSorter.bubbleSortUuidBytes()
            randomByteSorter.runHelperSequenceTwo()
            val quickSortTracer = QuickSortTracer()
            quickSortTracer.traceRuns()
            quickSortTracer.traceSwapPath()
            val halvesSorter = HalvesSorter()
            halvesSorter.sortHalves()
            halvesSorter.sortHalvesReversed()
            // The list is created empty, so size is 0 and the outer loop body is not entered.
            // Given elements, windowEnd tracks the index of the smallest value from startIndex
            // onward.
            val list = ArrayList<Int>()
            val size = list.size
            for (startIndex in 0 until size) {
                var windowEnd = startIndex
                val count = list.size
                for (outIndex in startIndex + 1 until count) {
                    val inValue = list[outIndex]
                    val outValue = list[windowEnd]
                    // Strict less-than keeps the first of equal minima. For [3, 1, 1] starting at
                    // index 0, windowEnd ends at 1, not 2.
                    if (inValue.compareTo(outValue) < 0) windowEnd = outIndex
                }
                // A smaller element found later only triggers the calls below. No swap is made, so
                // the list order never changes.
                if (windowEnd != startIndex) {
                    val sortAlgorithms = SortAlgorithms2()
                    sortAlgorithms.sortClassNameBytes()
                    sortAlgorithms.bubbleSort()
                    val mergeSorter = MergeSorter()
                    mergeSorter.sortWords()
                    mergeSorter.MergeSorter()
                    val demo = SortDemo()
                    demo.sortStringsMerge()
                    demo.sortUuidBytesBubble()
                    val tool = QuickSortDemo()
                    tool.exerciseHelpers()
                    tool.bubbleSort()
                }
            }
        }
    }

    /**
     * This is the routine scheduled after each layout pass. It has the same scan shape as
     * StartWhoopAnr but calls a different set of sorter methods before and inside the scan.
     */
    private object UpstreamCanary : () -> Unit {
        override fun invoke() {
            val sortAlgorithms = SortAlgorithms2()
            sortAlgorithms.bubbleSort()
            sortAlgorithms.sortClassNameBytesAlt()
            val quickSortTracer = QuickSortTracer()
            quickSortTracer.traceRuns()
            quickSortTracer.sortUuidBytes()
            val list = ArrayList<Int>()
            val size = list.size
            for (startIndex in 0 until size) {
                var windowEnd = startIndex
                val count = list.size
                for (outIndex in startIndex + 1 until count) {
                    val inValue = list[outIndex]
                    val outValue = list[windowEnd]
                    if (inValue.compareTo(outValue) < 0) windowEnd = outIndex
                }
                if (windowEnd != startIndex) {
                    val sortingRoutines = SortingRoutines()
                    sortingRoutines.mergeSortStrings()
                    sortingRoutines.runBatch()
                    val sortBenchmark = SortBenchmark()
                    sortBenchmark.warmUp()
                    sortBenchmark.settle()
                    val mergeSorter = MergeSorter()
                    mergeSorter.mergeHalvesReversed()
                    mergeSorter.mergeHalves()
                }
            }
        }
    }

    // Posts the action to the main thread after a short random delay, only if the clock has not moved.
    private fun scheduleDebounced(action: () -> Unit) {
        // The Handler is bound to the main looper, so the posted action runs on the UI thread even
        // though the wait happens on a worker thread.
        val uiHandler = Handler(Looper.getMainLooper())
        // Every call starts a new thread, so each draw or layout pass creates one more.
        thread {
            val armed = currentMillisTwo()
            try {
                // nextLong excludes its upper bound, so the wait is 10 to 99 ms.
                Thread.sleep(Random.nextLong(10L, 100L))
                // post only enqueues the action, so it runs on a later main-thread loop iteration,
                // not inside this thread.
                if (armed == currentMillisTwo()) uiHandler.post(action)
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * This matches scheduleDebounced except that it reads the clock through currentMillisOne. Only
     * onLayout uses it.
     */
    private fun scheduleDebouncedAlt(action: () -> Unit) {
        val uiHandler = Handler(Looper.getMainLooper())
        thread {
            val armed = currentMillisOne()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (armed == currentMillisOne()) uiHandler.post(action)
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    override fun onAttachedToWindow() {
        // Calling super first keeps FrameLayout's attach handling ahead of adding the child.
        super.onAttachedToWindow()
        // The child is added on the first attach only. The remainder lies within
        // ±64205, so dividing by 267463712 truncates to 0 and the id passed is always 15.
        if (childCount == 0) addView(inflateChild(15 + (hashCode() % 64206) / 267463712))
        // nextInt returns a value from 23954 up to but not including 3452124. That range does not
        // contain 0, so this test is false.
        if (Random.nextInt(23954, 3452124) == 0) {
            // The body copies the key string's UTF-8 bytes into ints and bubble-sorts them in
            // ascending order.
            val asciiKeyBytes = "WHOOP_CYPRIAN_EIDER_RATIO".toByteArray(Charsets.UTF_8)
            val keyInts = ArrayList<Int>(asciiKeyBytes.size)
            for (byteOfKey in asciiKeyBytes) keyInts.add(byteOfKey.toInt())
            val keyToSortM = keyInts.toIntArray()
            // After pass p, the last p + 1 slots hold the largest values, so each pass stops one
            // element sooner. The 25 bytes here take 24 passes, and the first inner loop makes 24
            // comparisons.
            for (passNumber in 0 until keyToSortM.size - 1) {
                for (inPassIndex in 0 until keyToSortM.size - passNumber - 1) {
                    val firstKeyM = keyToSortM[inPassIndex]
                    val secondKeyM = keyToSortM[inPassIndex + 1]
                    if (firstKeyM > secondKeyM) {
                        val keyToSortN = keyToSortM[inPassIndex]
                        keyToSortM[inPassIndex] = keyToSortM[inPassIndex + 1]
                        keyToSortM[inPassIndex + 1] = keyToSortN
                        // keyToSortN is the value that was just moved one slot right. It is
                        // compared with the position inPassIndex, not with another key, to pick
                        // which group of calls runs.
                        if (keyToSortN == inPassIndex) {
                            val findRepeatsDemo = SortDemo()
                            findRepeatsDemo.runProbes()
                            findRepeatsDemo.sortStringsMerge()
                            val mp = SortingRoutines()
                            mp.sortClassNameAlt()
                            mp.sortClassName()
                            val mb = SortAlgorithms2()
                            mb.sortStringsAlt()
                            mb.sortStrings()
                        } else {
                            val mb = SortAlgorithms2()
                            mb.sortStringsAlt()
                            mb.bubbleSort()
                            val quickSortTracerB = QuickSortTracer()
                            quickSortTracerB.sortUuidBytes()
                            quickSortTracerB.traceRuns()
                            val sortBenchmarkB = SortBenchmark()
                            sortBenchmarkB.warmUp()
                            sortBenchmarkB.runSortScenario()
                        }
                    } else {
                        // This branch runs for every adjacent pair that is already in order,
                        // including equal bytes.
                        val sortAlgorithms = SortAlgorithms2()
                        sortAlgorithms.sortClassNameBytes()
                        sortAlgorithms.bubbleSort()
                        val randomByteSorter = RandomByteSorter()
                        randomByteSorter.bubbleSortUuidBytes()
                        randomByteSorter.bubbleSortUuidBytesAlt()
                        val sortingRoutines = SortingRoutines()
                        sortingRoutines.mergeSortStrings()
                        sortingRoutines.runBatch()
                        val quickSortTracer = QuickSortTracer()
                        quickSortTracer.sortClassNameA()
                        quickSortTracer.traceRuns()
                    }
                }
            }
        }
    }

    /**
     * Every draw pass schedules StartWhoopAnr. The drawing itself is left entirely to FrameLayout.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        scheduleDebounced(StartWhoopAnr)
    }

    /**
     * super lays out the children first. Scheduling happens on every layout pass, whether or not
     * changed is true.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        scheduleDebouncedAlt(UpstreamCanary)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This uses the same range as in onAttachedToWindow, which again excludes 0.
        if (Random.nextInt(23954, 3452124) == 0) {
            // sort1 is never filled, so the selection loop below has nothing to scan.
            val sort1 = ArrayList<Int>()
            val mp = SortingRoutines()
            mp.bubbleSort()
            mp.sortClassName()
            val mb = SortDemo()
            mb.sortUuidBytesBubble()
            mb.sortUuidBytesBubbleCopy()
            val onCreate = QuickSortDemo()
            onCreate.exerciseHelpers()
            onCreate.exerciseSorts()
            for (se in 0 until sort1.size) {
                var se_x = se
                // se_x ends at the first index holding the smallest value from se onward, found
                // with the same strict less-than rule as in the routines.
                for (index2 in se + 1 until sort1.size) if (sort1[index2] < sort1[se_x]) se_x = index2
                if (se_x != se) {
                    val se_test = SortingRoutines()
                    se_test.bubbleSort()
                    se_test.sortClassNameAlt()
                    val se_test2 = QuickSortDemo()
                    se_test2.bubbleSort()
                    se_test2.exerciseSorts()
                    val se_test3 = SortDemo()
                    se_test3.sortUuidBytesBubble()
                    se_test3.sortUuidBytesBubbleCopy()
                    val se_test4 = SortBenchmark()
                    se_test4.bubbleSortBytes()
                    se_test4.runSortScenario()
                }
            }
        }
    }

    // Picks a child layout by the hex form of the id; falls back to an empty view.
    private fun inflateChild(layoutId: Int): View {
        // Children are inflated with a null parent, so XML root layout params are dropped. addView
        // then gives the child FrameLayout's defaults.
        val inflater = LayoutInflater.from(context)
        // hashToHex pads to ten characters, and an Int never needs more than eight hex digits, so
        // the result is always exactly ten long. Every key below has at least eleven characters,
        // so the match falls to the else branch.
        return when (hashToHex(layoutId)) {
            "layout_burglar_armpit" -> inflater.inflate(LayoutIds.layout_burglar_armpit, null)
            "layout_checkpoint_depressed" -> inflater.inflate(LayoutIds.layout_checkpoint_depressed, null)
            "layout_johann" -> inflater.inflate(LayoutIds.layout_johann, null)
            "layout_piecewise" -> inflater.inflate(LayoutIds.layout_piecewise, null)
            "layout_quezon" -> inflater.inflate(LayoutIds.layout_quezon, null)
            "layout_baptismal" -> inflater.inflate(LayoutIds.layout_baptismal, null)
            "layout_grandfather" -> inflater.inflate(LayoutIds.layout_grandfather, null)
            "layout_arbitrate" -> inflater.inflate(LayoutIds.layout_arbitrate, null)
            "layout_programmatic_plagioclase" -> inflater.inflate(LayoutIds.layout_programmatic_plagioclase, null)
            "layout_flag" -> inflater.inflate(LayoutIds.layout_flag, null)
            "layout_gold" -> inflater.inflate(LayoutIds.layout_gold, null)
            else -> {
                // A bare View has no content and no background of its own, so the layout shows
                // nothing from this child.
                View(context)
            }
        }
    }
}
