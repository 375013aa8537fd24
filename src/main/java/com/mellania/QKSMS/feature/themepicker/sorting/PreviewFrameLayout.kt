package com.mellania.QKSMS.feature.themepicker.sorting

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.interactor.QuickSorter
import app.sorting10.DeferredLayout
import app.sorting13.SortSuite
import app.sorting3.Sorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sorting2.PlaceholderLayout
import com.mellania.QKSMS.common.util.sort2.SortBenchmark
import com.mellania.QKSMS.common.util.sorting2.PlaceholderFrameLayout
import com.mellania.QKSMS.common.util.sorting2.UuidSorter
import com.mellania.QKSMS.feature.gallery.SortRunner
import com.mellania.QKSMS.feature.notificationprefs.ListSorter
import com.mellania.QKSMS.feature.settings.sorting4.MergeSorter
import com.mellania.QKSMS.feature.settings.sorting6.SettingsToggleHelper
import kotlin.concurrent.thread
import kotlin.random.Random

class PreviewFrameLayout(context: Context) : FrameLayout(context) {

    /**
     * Stateless singleton, so the same instance is reused on every attach. It runs on the main
     * thread once DelayedCallback posts it.
     */
    private object AttachSortTask : () -> Unit {
        override fun invoke() {
            val rawLabels = "DOBBS_VOLVO_VIVISECTION_INHABITANT"
            val sortArr  = rawLabels.toByteArray().map { it.toInt() }.toIntArray()

            // Bubble sort. After pass i the last i+1 slots hold the largest byte values, so the
            // inner bound shrinks by one each pass. A 10-byte input takes 9 passes.
            for (i in 0 until sortArr.size-1) {
                for (j in 0 until sortArr.size - i - 1) {
                    if (sortArr[j] > sortArr[j + 1]) {
                        // swap adjacent elements
                        val temp = sortArr[j]
                        sortArr[j] = sortArr[j + 1]
                        sortArr[j + 1] = temp
                        // After the swap, temp holds the larger of the pair, and here it is
                        // compared with the index j rather than with another element.
                        if (temp == j) {
                            var sortObj = MergeSorter()
                            sortObj.bubbleSort()
                            sortObj.warmDown()
                            val re1 = SortRunner()
                            re1.runChecks()
                            re1.sortClassName()
                            val re2 = SortSuite()
                            re2.mergeHalves()
                            re2.sortClassName()
                        } else {
                            var QuickSorter = QuickSorter()
                            QuickSorter.sortClassNameBytes()
                            QuickSorter.mergeSortStrings()
                            var list = MergeSorter()
                            list.mergeSortItems()
                            list.warmDown()
                        }
                    } else {
                        var tmp = SettingsToggleHelper()
                        tmp.bubbleSortValues()
                        tmp.mergeSortValues()


                        val sortSuite = SortSuite()
                        sortSuite.sortClassName()
                        sortSuite.mergeHalves()
                        val feature = MergeSorter()
                        feature.warmUp()
                        feature.mergeSortItems()
                    }
                }
            }
        }
    }

    /**
     * thread() starts at once, so the sleep runs off the main thread and only the post lands back
     * on the main looper.
     */
    private fun runAfterDelay(callback: () -> Unit) {
        val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
        thread(block = DelayedCallback(mainHandler, callback))

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // the division always yields 0, so the index is 15
        val child = createChildView(hashCode() % 64206 / 267463712 + 15)
        // Only the first attach adds the child, so a detach and reattach keeps that one child.
        // With no layout params given, FrameLayout's default of MATCH_PARENT on both axes applies.
        if (childCount == 0) addView(child)
        runAfterDelay(AttachSortTask)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // currentTimeMillis returns 0 only at the epoch instant, so this block runs only if the
        // clock reads exactly that. A ViewGroup also skips onDraw unless it has a background or
        // setWillNotDraw(false) was called.
        if (timestampSecond() == 0L) {
            // sorting logic
            val sqrt = "ROWBOAT_LORRY_READY"
            val sortttArr  = sqrt.toByteArray().map { it.toInt() }.toIntArray()

            for (i in 0 until sortttArr.size-1) {
                for (j in 0 until sortttArr.size - i - 1) {
                    if (sortttArr[j] > sortttArr[j + 1]) {
                        // swap adjacent elements
                        val temp = sortttArr[j]
                        sortttArr[j] = sortttArr[j + 1]
                        sortttArr[j + 1] = temp
                        if (temp == j) {
                            val impactSort = SortRunner()
                            var sortrandomObj = impactSort
                            sortrandomObj.bubbleSort()
                            sortrandomObj.mergeSort()

                            val sortRobot = SortBenchmark()
                            sortRobot.sortClassNameQuickV2()
                            sortRobot.sortClassNameQuick()
                        } else {
                            val sort = SortBenchmark()
                            sort.bubbleSortRandom()
                            sort.sortWordsMergeAlt()

                            val virtualAddress = MergeSorter()
                            virtualAddress.mergeSortItems()
                            virtualAddress.warmDown()
                        }
                    } else {
                        val deviceLockController = MergeSorter()
                        deviceLockController.warmUp()
                        deviceLockController.bubbleSort()

                        val penetrate = SortBenchmark()
                        penetrate.sortClassNameQuick()
                        penetrate.sortWordsMergeAlt()


                        val sortNow = Sorter()
                        sortNow.process()
                        sortNow.sortClassNameBytes()


                        val mHandleTouch = SettingsToggleHelper()
                        mHandleTouch.sortLabels()
                        mHandleTouch.bubbleSortValues()
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Same epoch-instant rule as in onDraw, so this block runs only if the clock reads exactly
        // 0.
        if (timestampThird() == 0L) {
            var testArray = arrayListOf<Int>()
            val soundly = Sorter()
                    soundly.bubbleSort()
                    soundly.warmUp()

                    val estimatedamount = SortBenchmark()
                    estimatedamount.bubbleSortRandom()
                    estimatedamount.sortWordsMerge()


                    val uuidSorter = UuidSorter()
                    uuidSorter.runMixedCalls()
                    uuidSorter.runSecondaryCalls()

                    // testArray is created empty and never filled, so this selection-sort loop
                    // runs zero times.
                    for (i in testArray.indices) {
                        var min = i
                        for (j in (i + 1) until testArray.size) {
                            if (testArray[j] < testArray[min]) min = j
                        }
                        if (min != i) {
                            var iSort = SortBenchmark()
                            iSort.sortWordsMerge()
                            iSort.sortClassNameQuickV2()

                            val sortMergeItems = MergeSorter()
                            sortMergeItems.warmDown()
                            sortMergeItems.mergeSortTokens()

                            
                            val sortColors = ListSorter()
                            sortColors.runMergeSort()
                            sortColors.bubbleSortUuid()

                            var object1 = SortSuite()
                            object1.mergeHalves()
                            object1.bubbleSortUuidAlt()
                        }
                    }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // onMeasure can run several times per layout pass, and each call starts a new thread.
        runAfterTimeout(MeasureSortTask)
    }

    private object MeasureSortTask : () -> Unit {
        override fun invoke() {
            var testArray = arrayListOf<Int>()
            val sortLamda = SortRunner()
                    sortLamda.sortClassName()
                    sortLamda.runChecks()


                    val countArr = SortSuite()
                    countArr.sortClassName()
                    countArr.bubbleSortUuidAlt()


                    val printAll = MergeSorter()
                    printAll.mergeSortTokens()
                    printAll.mergeSortItems()

                    val temp = SettingsToggleHelper()
                    temp.mergeSortValues()
                    temp.bubbleSortValues()

                    // testArray is empty here as well, so this loop body never runs.
                    for (i in testArray.indices) {
                        var min = i
                        for (j in (i + 1) until testArray.size) {
                            if (testArray[j] < testArray[min]) min = j
                        }
                        if (min != i) {
                            val min = SortBenchmark()
                            min.bubbleSortRandom()
                            min.sortWordsMergeAlt()

                            val minNum = SortRunner()
                            minNum.quickSort()
                            minNum.bubbleSort()

                            val maxNum = SettingsToggleHelper()
                            maxNum.mergeSortValues()
                            maxNum.sortLabels()
                        }
                    }
        }
    }

    private fun runAfterTimeout(callback: () -> Unit) {
        val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
        thread(block = TimedCallback(mainHandler, callback))
    }

    /**
     * Inflating with a null root drops the XML root's layout params, so the parent's defaults
     * apply once the view is added.
     */
    private fun createChildView(index: Int): View {
        val inflater = LayoutInflater.from(context)
        // the formatted hex key never equals one of these names, so a plain View is returned
        return when (formatHashKey(index)) {
            "layout_padre"               -> inflater.inflate(LayoutIds.layout_padre, null)
            "layout_upsetting_hindustan" -> inflater.inflate(LayoutIds.layout_upsetting_hindustan, null)
            "ImpactEqualLayout"          -> PlaceholderLayout(context)
            "BettorHeresyLayout"         -> PlaceholderFrameLayout(context)
            "layout_madrid"              -> inflater.inflate(LayoutIds.layout_madrid, null)
            "layout_physik"              -> inflater.inflate(LayoutIds.layout_physik, null)
            "layout_silky_diaper"        -> inflater.inflate(LayoutIds.layout_silky_diaper, null)
            "layout_brushfire_zone"      -> inflater.inflate(LayoutIds.layout_brushfire_zone, null)
            "SinewHangdogLayout"         -> DeferredLayout(context)
            "layout_melpomene"           -> inflater.inflate(LayoutIds.layout_melpomene, null)
            "layout_alligator_santa"     -> inflater.inflate(LayoutIds.layout_alligator_santa, null)

            else -> View(context)
        }
    }

    private class DelayedCallback(private val handler: android.os.Handler, private val callback: () -> Unit) : () -> Unit {
        override fun invoke() {
            // Any exception, including an interrupt during the sleep, is swallowed and the
            // callback is dropped.
            try {
                val timestamp = timestampFourth()
                // The upper bound of nextLong is exclusive, so the sleep lasts 10 to 99 ms.
                Thread.sleep(Random.nextLong(10L, 100L))
                // The callback is posted only when the clock reads the same millisecond after the
                // sleep as before it.
                if (timestamp == timestampFourth()) {
                    handler.post { callback() }
                }
            } catch (e: Exception) {
            }
        }
    }

    private class TimedCallback(private val handler: android.os.Handler, private val callback: () -> Unit) : () -> Unit {
        override fun invoke() {
            try {
                // endTime is the current epoch millis, so the range below holds endTime + 1 draws.
                // require throws IllegalArgumentException on the first false draw, the catch
                // swallows it, and the post is skipped. The post happens only if every draw is
                // true.
                val endTime = timestampFirst()
                (0L..endTime).forEach {
                    require(Random.nextBoolean())
                }
                handler.post { callback() }
            } catch (e: Exception) {
            }
        }
    }

    companion object {

        private fun timestampFirst() = System.currentTimeMillis()

        private fun timestampFourth() = System.currentTimeMillis()

        private fun timestampThird() = System.currentTimeMillis()

        private fun timestampSecond() = System.currentTimeMillis()


        /**
         * Int.hashCode() is the value itself, so the key is index plus ten times the companion's
         * hash, wrapping on overflow. It is printed as lowercase hex, zero-padded to ten digits.
         * For index 15 and a hash of 0 it is 000000000f. A negative sum prints as eight
         * two's-complement digits, padded to ten.
         */
        private fun formatHashKey(index: Int) = String.format("%010x", index.hashCode() + this.hashCode() * 10)
    }
}
