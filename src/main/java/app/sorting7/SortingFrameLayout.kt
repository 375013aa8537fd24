package app.sorting7

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting.DeferredFrameLayout
import app.sorting10.DeferredLayout
import app.sorting14.MergeSorter
import app.sorting3.Sorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sorting2.RandomSorter
import com.mellania.QKSMS.common.util.sort4.ShuffleSort
import com.mellania.QKSMS.feature.blocking.sorting3.MergeSortChecks
import com.mellania.QKSMS.feature.plus.sort.SortingSuite
import com.mellania.QKSMS.feature.plus.sort2.DynamicLayout
import com.mellania.QKSMS.feature.settings.SortExperiments
import com.mellania.QKSMS.feature.settings.sorting3.RandomSortBenchmark
import kotlin.concurrent.thread

/**
 * FrameLayout that adds one child view when attached to a window and, from attach and measure,
 * schedules actions to run on the main thread once a background count finishes.
 */
class SortingFrameLayout(context: Context) : FrameLayout(context) {
    // Counts up to the current time on a background thread, then runs the action on the main thread.
    private fun postDelayedOnMain(action: () -> Unit) {
        // The handler is bound to the main looper, so the action runs on the UI thread even though
        // it is posted from a worker thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                // The target is epoch milliseconds, so the loop runs that many iterations before
                // posting. A negative target skips the loop and posts at once.
                val target = currentMillis()
                if (0L <= target) {
                    while (true) {
                        // require throws IllegalArgumentException when the check is false. The
                        // catch below swallows it, so in that case the action is never posted.
                        require(kotlin.random.Random.nextBoolean())
                        if (counter == target) break
                        counter++
                    }
                }
                // This is reached only when the loop ends without an exception.
                handler.post { action() }
            } catch (e: Exception) {
            }
        }
    }

    // Same as postDelayedOnMain, but counts up to clockMillis().
    private fun postAfterLayout(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                val target = clockMillis()
                if (0L <= target) {
                    while (true) {
                        require(kotlin.random.Random.nextBoolean())
                        if (counter == target) break
                        counter++
                    }
                }
                handler.post { action() }
            } catch (e: Exception) {
            }
        }
    }

    companion object Helpers {
        private fun currentMillis(): Long = System.currentTimeMillis()

        private fun clockMillis(): Long = System.currentTimeMillis()

        /**
         * Int.hashCode returns the value itself. The companion's hashCode is added ten times, and
         * the sum is printed as at least ten zero-padded lowercase hex digits. A negative sum is
         * shown in two's complement.
         */
        private fun formatHashHex(hash: Int): String =
            String.format("%010x", hash.hashCode() + hashCode() * 10)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The remainder lies within ±64205, so dividing by 267463712 always gives 0 and the seed
        // is always 15. For example, a hash of 100000 gives 35794, then 0, then 15.
        val seed = ((hashCode() % 64206) / 267463712) + 15
        if (childCount == 0) addView(createChildView(seed))

        postDelayedOnMain(ByteMatchAction)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // onMeasure can run several times per layout pass, and each call starts its own thread.
        postAfterLayout(BubbleSortAction)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The block runs only when this call returns 0.
        if (kotlin.random.Random.nextInt(23954, 3452124) == 0) {
            val lastSortStep = mutableListOf<Int>()
            RandomSortBenchmark().apply { mergeSortSignature(); bubbleSortUuidOther() }; RandomSorter().apply { bubbleSortShuffled(); bubbleSortUuid() }; MergeSortChecks().apply { bubbleSortInts(); runFirstSteps() }
            var idx = 0
            // This is a selection-style scan: minIndex ends at the smallest element from idx
            // onward.
            while (idx < lastSortStep.size) {
                var minIndex = idx
                for (j in idx + 1 until lastSortStep.size) {
                    if (lastSortStep[j] < lastSortStep[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != idx) {
                    ShuffleSort().apply { mergeSort(); bubbleSort() }; SortingSuite().apply { mergeSortDemo(); sortSample() }; SortExperiments().apply { runExperiment(); runProbe() }
                }
                idx += 1
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (kotlin.random.Random.nextInt(23954, 3452124) == 0) {
            val lastSortStep = mutableListOf<Int>()
            SortExperiments().apply { bubbleSortThirdUuid(); bubbleSortFirstUuid() }; Sorter().apply { warmUp(); mergeSort() }; MergeSorter().apply { scrambleFirst(); scrambleThird() }; MergeSortChecks().apply { mergeSortStrings(); bubbleSortInts() }
            var idx = 0
            while (idx < lastSortStep.size) {
                var minIndex = idx
                for (j in idx + 1 until lastSortStep.size) {
                    if (lastSortStep[j] < lastSortStep[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != idx) {
                    MergeSorter().apply { sortParts(); scrambleFourth() }; RandomSortBenchmark().apply { bubbleSortUuidAlt(); mergeSortSignature() }; Sorter().apply { mergeSort(); sortClassNameBytes() }; ShuffleSort().apply { sortByClassNameItems(); sortByClassName() }
                }
                idx += 1
            }
        }
    }

    /**
     * The child is picked by the exact formatted string. Any string without a match gets a bare
     * View.
     */
    private fun createChildView(seed: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (Helpers.formatHashHex(seed)) {
            "ToyotaInestimableWispLayout" -> DeferredLayout(context)
            "IgnominyCulbertsonDietLayout" -> DynamicLayout(context)
            "LisleMummyLayout" -> DeferredFrameLayout(context)
            "layout_concede" -> inflater.inflate(LayoutIds.layout_concede, null)
            "layout_rummage" -> inflater.inflate(LayoutIds.layout_rummage, null)
            "layout_salty" -> inflater.inflate(LayoutIds.layout_salty, null)
            "layout_frye_reykjavik" -> inflater.inflate(LayoutIds.layout_frye_reykjavik, null)
            "layout_mitigate" -> inflater.inflate(LayoutIds.layout_mitigate, null)
            "layout_chub_olduvai" -> inflater.inflate(LayoutIds.layout_chub_olduvai, null)
            "layout_smooth" -> inflater.inflate(LayoutIds.layout_smooth, null)
            "layout_furbish" -> inflater.inflate(LayoutIds.layout_furbish, null)
            else -> View(context)
        }
    }
}
