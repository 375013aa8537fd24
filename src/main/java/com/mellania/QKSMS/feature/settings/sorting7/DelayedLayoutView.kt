/*
 * Builds a FrameLayout that, on each attach, adds one inflated child if it has none. It then
 * starts a background thread that sleeps 10 to 99 ms and may post a block of helper calls to the
 * main thread. The child's layout is picked by comparing a hex string from the companion's hexHash
 * with a fixed set of names, falling back to a plain View. The measure, layout and draw overrides
 * call their FrameLayout versions first, so sizing and child placement follow FrameLayout rules.
 * The extra work in each override sits behind a random or clock check, and both clock helpers read
 * System.currentTimeMillis.
 */
package com.mellania.QKSMS.feature.settings.sorting7

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting13.BubbleSort
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sorting.Sorter
import com.mellania.QKSMS.common.util.sort2.ListSorter
import com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft
import com.mellania.QKSMS.feature.settings.sorting.SortingUtils
import com.mellania.QKSMS.feature.settings.sorting3.SortingHelper
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * FrameLayout that, once attached, adds a child view chosen by a hashed key
 * and schedules a task on the main thread after a short random delay.
 */
class DelayedLayoutView(context: Context) : FrameLayout(context) {

    /** Runs [block] on the main thread after a random delay, unless the clock reading changed meanwhile. */
    private fun postWhenStable(block: () -> Unit) {
        // The Handler is bound to the main Looper, so a block passed to post runs on the UI thread
        // even though it is queued from the worker thread below.
        val handler = Handler(Looper.getMainLooper())
        // thread creates and starts a new non-daemon thread at once, so the sleep never blocks the
        // UI thread; each call to this method starts its own thread.
        thread {
            val t0 = currentTime()
            try {
                // nextLong(10, 100) excludes the upper bound, giving a pause of 10 to 99 ms. An
                // interrupt throws InterruptedException, which the empty catch swallows, so block
                // is then never posted.
                Thread.sleep(Random.nextLong(10, 100))
                val t1 = currentTime()
                // Posting needs the two millisecond readings to be equal; otherwise the thread
                // ends without running block.
                if (t0 == t1) handler.post { block() }
            } catch (e: Exception) {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 always lies between -64205 and 64205, so integer division by
        // 267463712 truncates to 0 and layoutId is 15 for any hash code.
        val layoutId = 15 + (hashCode() % 64206) / 267463712
        // The layout is inflated without a parent, so its root layout attributes are dropped and
        // addView applies the FrameLayout's default params. The child is added only on the first
        // attach, so attaching again keeps the existing child.
        if (childCount == 0) addView(inflateLayout(layoutId))

        // Nothing cancels the worker or the posted block, so it can run after the view has been
        // detached, and every attach schedules another one.
        postWhenStable {
            val data = arrayListOf<Int>()
            // Each helper here is created, called and dropped inside the block; no return value is
            // kept and no field of the view changes.
            val helper = SortingHelper()
            helper.runFirstPass()
            helper.sortCanonicalNameAlt()
            val listSorter = ListSorter()
            listSorter.sortClassNameBytes()
            listSorter.runComparatorNetworkAlt()
            val sorter = Sorter()
            sorter.bubbleSort()
            sorter.quickSortDemo()
            val utils = SortingUtils()
            utils.sortCanonicalName()
            utils.bubbleSortRandomBytes()
            for (i in data.indices) {
                var min = i
                for (j in i + 1 until data.size) {
                    if (data[j] < data[min]) min = j
                }
                if (min != i) {
                    val draft = ComposeDraft()
                    draft.loadDraft()
                    draft.updateDraft()
                    val pairHelper = SortingHelper()
                    pairHelper.sortCanonicalNameAlt()
                    pairHelper.sortStringsAlt()
                    val pairSorter = Sorter()
                    pairSorter.bubbleSort()
                    pairSorter.quickSortDemoSecond()
                    val pairUtils = SortingUtils()
                    pairUtils.sortCanonicalName()
                    pairUtils.mergeSortStrings()
                }
            }
        }
    }

    /**
     * ViewGroup sets willNotDraw by default, so this is only called once that flag is cleared or a
     * background is set on the view.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (Random.nextInt(23954, 3452124) == 0) {
            // toByteArray encodes with UTF-8 by default; the branch below depends only on the byte
            // counts of the two constants.
            val first = "BITE_BOWEN_BATTLEGROUND_CARROLL".toByteArray()
            val second = "GRANDEUR_ANTOINETTE_MCCABE_SEPTEMBER".toByteArray()
            if (second.size > first.size) {
                val utils = SortingUtils()
                utils.sortCanonicalNameCopy()
                utils.bubbleSortRandomBytes()
                val sorter = Sorter()
                sorter.bubbleSort()
                sorter.mergeSortDemo()
            } else {
                for (j in first.indices) {
                    var count = 0
                    for (k in second.indices) {
                        if (first[j + k] == second[k]) count++
                    }
                }
                val draft = ComposeDraft()
                draft.attachDraft()
                draft.loadDraft()
                val sorter = Sorter()
                sorter.bubbleSort()
                sorter.quickSortDemo()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // FrameLayout's onLayout places the children by their gravity and margins; the check below
        // runs on every layout pass after that.
        super.onLayout(changed, left, top, right, bottom)
        // currentClock returns wall-clock milliseconds since the epoch, so t is the time of this
        // layout pass.
        val t = currentClock()
        if (t == 0L) {  // always false
            val values = "FOLKSONG_REVERSE_JULIO".toByteArray().map { it.toInt() }.toIntArray()
            for (i in values.indices) {
                for (j in 0 until values.size - i - 1) {
                    val tmp = values[j]
                    if (values[j] > values[j + 1]) {
                        values[j] = values[j + 1]
                        values[j + 1] = tmp
                        if (tmp == j) {
                            val utils = SortingUtils()
                            utils.bubbleSortRandomBytes()
                            utils.sortCanonicalName()
                            val draft = ComposeDraft()
                            draft.attachDraft()
                            draft.discardDraft()
                            val bubbleSort = BubbleSort()
                            bubbleSort.runSorterPair()
                            bubbleSort.bubbleSortUuid()
                        } else {
                            val listSorter = ListSorter()
                            listSorter.sortClassNameBytesAlt()
                            listSorter.mergeSortStrings()
                            val helper = SortingHelper()
                            helper.runSecondPass()
                            helper.sortCanonicalName()
                            val draft = ComposeDraft()
                            draft.discardDraft()
                            draft.updateDraft()
                        }
                    } else {
                        val draft = ComposeDraft()
                        draft.discardDraft()
                        draft.attachDraft()
                        val listSorter = ListSorter()
                        listSorter.sortClassNameBytes()
                        listSorter.runComparatorNetwork()
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call sets the measured size; if onMeasure never sets it, measure throws
        // IllegalStateException, so this call must stay.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (Random.nextInt(23954, 3452124) == 0) {
            val data = arrayListOf<Int>()
            val bubbleSort = BubbleSort()
            bubbleSort.runSorters()
            bubbleSort.runSorterPair()
            val draft = ComposeDraft()
            draft.loadDraft()
            draft.discardDraft()
            val listSorter = ListSorter()
            listSorter.mergeSortStrings()
            listSorter.sortClassNameBytes()
            val utils = SortingUtils()
            utils.mergeSortStrings()
            utils.sortCanonicalName()
            for (i in data.indices) {
                var min = i
                for (j in i + 1 until data.size) {
                    if (data[j] < data[min]) min = j
                }
                if (min != i) {
                    val pairDraft = ComposeDraft()
                    pairDraft.updateDraft()
                    pairDraft.clearDraft()
                    val pairUtils = SortingUtils()
                    pairUtils.bubbleSortRandomBytes()
                    pairUtils.sortCanonicalNameCopy()
                    val helper = SortingHelper()
                    helper.sortStrings()
                    helper.runSecondPass()
                    val pairListSorter = ListSorter()
                    pairListSorter.runComparatorNetwork()
                    pairListSorter.sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Turns the given number into a hex string with hexHash and compares it with the known layout
     * names. A match is inflated without a parent.
     */
    private fun inflateLayout(int: Int): View {
        val inflater = LayoutInflater.from(context)
        val name = hexHash(int)
        // Any name not in the list gives an empty View built on the same context, so the method
        // never returns null.
        return when (name) {
            "layout_buggy" -> inflater.inflate(LayoutIds.layout_buggy, null)
            "layout_hogan" -> inflater.inflate(LayoutIds.layout_hogan, null)
            "layout_cottonmouth" -> inflater.inflate(LayoutIds.layout_cottonmouth, null)
            "layout_repelling" -> inflater.inflate(LayoutIds.layout_repelling, null)
            "layout_winnow_atwood" -> inflater.inflate(LayoutIds.layout_winnow_atwood, null)
            "layout_josephson_moran" -> inflater.inflate(LayoutIds.layout_josephson_moran, null)
            "layout_riparian" -> inflater.inflate(LayoutIds.layout_riparian, null)
            "layout_nugatory_davis" -> inflater.inflate(LayoutIds.layout_nugatory_davis, null)
            "layout_vicinal_chen" -> inflater.inflate(LayoutIds.layout_vicinal_chen, null)
            "layout_todd" -> inflater.inflate(LayoutIds.layout_todd, null)
            "layout_lectionary_wormy" -> inflater.inflate(LayoutIds.layout_lectionary_wormy, null)
            else -> View(context)
        }
    }

    /**
     * Companion members are shared by all instances, and the hashCode used in hexHash is the
     * companion object's own, not a view's.
     */
    companion object {

        /**
         * Both clock helpers read the same wall clock, which can jump when the device time is
         * changed.
         */
        private fun currentTime() = System.currentTimeMillis()
        private fun currentClock() = System.currentTimeMillis()

        /**
         * Int.hashCode() returns the value itself, and the companion's hash times 10 wraps on Int
         * overflow. %010x pads to ten lowercase hex digits and prints negative Ints as their
         * unsigned 32-bit form. For example, value 15 with a companion hash of 1 gives 25,
         * formatted as 0000000019.
         */
        private fun hexHash(value: Int) = "%010x".format(value.hashCode() + hashCode() * 10)
    }

}
