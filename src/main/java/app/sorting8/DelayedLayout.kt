/*
 * Hosts a FrameLayout whose lifecycle callbacks start background threads that sleep briefly and
 * then may post a fixed routine to the main looper. onAttachedToWindow adds one child, chosen by
 * matching a formatted hex string against layout names, then hands QuietPoster to postWhenSettled.
 * onLayout hands SettledPoster to postWhenQuiet, and onDraw hands IdlePoster to postWhenIdle. Each
 * posted routine creates ShuffleSort, SortBatch, SortBenchmark and SortExperiments instances and
 * calls their methods. onMeasure runs a similar routine inline, but only when the wall clock reads
 * exactly zero.
 */
package app.sorting8

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting5.SortBatch
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sort4.ShuffleSort
import com.mellania.QKSMS.feature.compose.sorting2.SortBenchmark
import com.mellania.QKSMS.feature.settings.SortExperiments
import kotlin.concurrent.thread
import kotlin.random.Random

class DelayedLayout(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * The four clock readers each return a fresh System.currentTimeMillis() with no caching,
         * so each post helper compares two separate wall-clock readings in milliseconds.
         */
        private fun readClockA(): Long {
            return System.currentTimeMillis()
        }
        private fun readClockB(): Long {
            return System.currentTimeMillis()
        }
        private fun readClockC(): Long {
            return System.currentTimeMillis()
        }
        private fun readClockD(): Long {
            return System.currentTimeMillis()
        }
        /**
         * Computes seed = value + companion identity hash × 10 in Int arithmetic, so it wraps on
         * overflow. "%010x" renders it in lowercase hex, with a negative seed shown as eight
         * two's-complement digits, zero-padded to ten characters; for example, seed 255 gives
         * "00000000ff".
         */
        private fun formatHexId(value: Int): String {
            val seed = value.hashCode() + this.hashCode() * 10
            return "%010x".format(seed)
        }
    }

    // Runs block on the main thread after a short random delay, only if the clock reading did not change meanwhile.
    private fun postWhenQuiet(block: () -> Unit) {
        // The Handler is bound to the main looper, so block runs on the UI thread whichever thread
        // called this.
        val uiHandler = android.os.Handler(android.os.Looper.getMainLooper())
        thread {
            val snapshot = readClockB()
            try {
                // Random.nextLong(10, 100) picks a delay of 10 to 99 ms, because the upper bound
                // is exclusive.
                Thread.sleep(Random.nextLong(10L, 100L))
                val current = readClockB()
                // Because the sleep lasts at least 10 ms, equal readings normally mean the wall
                // clock was set back in between; otherwise the block is dropped.
                if (snapshot == current) {
                    uiHandler.post { block() }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Follows the same sequence as postWhenQuiet but reads readClockC: a new thread per call, a 10
     * to 99 ms sleep, then a main-thread post only when both readings match.
     */
    private fun postWhenIdle(block: () -> Unit) {
        val uiHandler = android.os.Handler(android.os.Looper.getMainLooper())
        thread {
            val snapshot = readClockC()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                val current = readClockC()
                if (snapshot == current) {
                    uiHandler.post { block() }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Follows the same sequence again with readClockD; each call starts its own thread, so
     * overlapping calls run independently.
     */
    private fun postWhenSettled(block: () -> Unit) {
        val uiHandler = android.os.Handler(android.os.Looper.getMainLooper())
        thread {
            val snapshot = readClockD()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                val current = readClockD()
                if (snapshot == current) {
                    uiHandler.post { block() }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies strictly between -64206 and 64206, so dividing by 267463712
        // gives 0 and the token is always 15. For example, a hash of 1000000 gives 1000000 % 64206
        // = 36910, then 36910 / 267463712 = 0, then 15. The childCount check keeps a detach and
        // reattach from adding a second child.
        if (childCount == 0) addView(inflateLayout((hashCode() % 64206) / 267463712 + 15))
        // Runs on every attach, so each reattach starts another thread carrying QuietPoster.
        postWhenSettled(QuietPoster)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A new background thread starts on every draw pass. onDraw is only reached when this
        // ViewGroup draws itself, which by default needs a background or setWillNotDraw(false).
        postWhenIdle(IdlePoster)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Every layout pass, whether or not bounds changed, starts a thread that may post
        // SettledPoster.
        postWhenQuiet(SettledPoster)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val alpha = readClockA()
        // The body runs only if the wall clock reads exactly the epoch millisecond, so ordinary
        // measurement passes do nothing beyond super.onMeasure.
        if (alpha == 0L) {
            val list = ArrayList<Int>()
            val shuffle = ShuffleSort()
            shuffle.pileShuffle()
            shuffle.overhandShuffle()
            val demo = SortExperiments()
            demo.insertionSortTrial()
            demo.bubbleSortTrial()
            val benchmark = SortBenchmark()
            benchmark.timeBubbleSort()
            benchmark.timeQuickSort()
            val batch = SortBatch()
            batch.sortInPlace()
            batch.sortAscending()
            // This selection-sort scan looks for the smallest remaining element; because list is
            // created empty, the range 0 until 0 gives zero iterations.
            for (i in list.indices) {
                var min = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[min]) min = j
                }
                if (min != i) {
                    val batch1 = SortBatch()
                    batch1.sortDescending()
                    batch1.sortAscending()
                    val shuffle1 = ShuffleSort()
                    shuffle1.pileShuffle()
                    shuffle1.fisherYates()
                    val benchmark1 = SortBenchmark()
                    benchmark1.timeBubbleSort()
                    benchmark1.timeMergeSort()
                }
            }
        }
    }

    private fun inflateLayout(token: Int): View {
        val inflater = LayoutInflater.from(context)
        // The key is formatHexId's output, made only of 0-9 and a-f, while each label contains
        // letters such as 'l', 'y' and 'o'. No label can equal the key, so the else branch returns
        // a plain View built from context.
        return when (formatHexId(token)) {
            "layout_troll" -> inflater.inflate(LayoutIds.layout_troll, null)
            "layout_woody_hook" -> inflater.inflate(LayoutIds.layout_woody_hook, null)
            "layout_contrition" -> inflater.inflate(LayoutIds.layout_contrition, null)
            "layout_erie" -> inflater.inflate(LayoutIds.layout_erie, null)
            "layout_chipboard_granny" -> inflater.inflate(LayoutIds.layout_chipboard_granny, null)
            "layout_contempt_hideaway" -> inflater.inflate(LayoutIds.layout_contempt_hideaway, null)
            "layout_kennecott_laughlin" -> inflater.inflate(LayoutIds.layout_kennecott_laughlin, null)
            "layout_radiogram_rescue" -> inflater.inflate(LayoutIds.layout_radiogram_rescue, null)
            "layout_executrix" -> inflater.inflate(LayoutIds.layout_executrix, null)
            "layout_sunlit_laplacian" -> inflater.inflate(LayoutIds.layout_sunlit_laplacian, null)
            "layout_checkpoint_depressed" -> inflater.inflate(LayoutIds.layout_checkpoint_depressed, null)
            else -> View(context)
        }
    }

    /**
     * needle holds 38 bytes and haystack holds 27, so the size test fails and every invocation
     * takes the else branch.
     */
    private object QuietPoster : () -> Unit {
        override fun invoke() {
            val needle = "HATTIESBURG_INFERRED_PROROGUE_SEAQUAKE".toByteArray()
            val haystack = "CONQUEROR_BASSETT_GLUTAMINE".toByteArray()
            if (haystack.size > needle.size) {
                val demo = ShuffleSort()
                demo.riffleShuffle()
                demo.overhandShuffle()
                val demo1 = SortBatch()
                demo1.sortStable()
                demo1.sortDescending()
            } else {
                var matches = 0
                // i runs from 0 to 11 and j from 0 to 26, so needle[i + j] reaches index 37 at
                // most, the last byte of the 38-byte needle; the count is reset after each window.
                for (i in 0..needle.size - haystack.size) {
                    for (j in haystack.indices) {
                        if (needle[i + j] == haystack[j]) matches++
                    }
                    matches = 0
                }
                val demo = SortExperiments()
                demo.countingSortTrial()
                demo.mergeSortTrial()
                val demo2 = SortBenchmark()
                demo2.timeInsertionSort()
                demo2.timeQuickSort()
            }
        }
    }

    /**
     * Every invocation creates SortBatch, ShuffleSort and SortBenchmark once each and calls two
     * methods on each before the scan.
     */
    private object IdlePoster : () -> Unit {
        override fun invoke() {
            val list = ArrayList<Int>()
            val demo = SortBatch()
            demo.sortStable()
            demo.sortInPlace()
            val demo1 = ShuffleSort()
            demo1.pileShuffle()
            demo1.overhandShuffle()
            val demo2 = SortBenchmark()
            demo2.timeInsertionSort()
            demo2.timeQuickSort()
            // list starts empty, so neither the scan nor its SortExperiments branch executes.
            for (i in list.indices) {
                var min = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[min]) min = j
                }
                if (min != i) {
                    val shell = SortExperiments()
                    shell.insertionSortTrial()
                    shell.countingSortTrial()
                    val shuffle = ShuffleSort()
                    shuffle.pileShuffle()
                    shuffle.riffleShuffle()
                    val fit = SortBatch()
                    fit.sortByMagnitude()
                    fit.sortStable()
                }
            }
        }
    }

    /**
     * Bubble-sorts the 39 byte values of a fixed uppercase string into ascending order. Every
     * comparison, swap or not, also creates four helper objects and calls two methods on each.
     */
    private object SettledPoster : () -> Unit {
        override fun invoke() {
            val bytes = "TRANSFEREE_GAUNTLET_BRIDESMAID_COPYBOOK".toByteArray()
            val values = bytes.map { it.toInt() }.toIntArray()
            // Pass i stops at size - i - 1 because the largest i values already sit at the end;
            // with 39 values that gives 38 passes and 741 comparisons.
            for (i in 0 until values.size - 1) {
                for (j in 0 until values.size - i - 1) {
                    if (values[j] > values[j + 1]) {
                        val temp = values[j]
                        values[j] = values[j + 1]
                        values[j + 1] = temp
                        // temp is the byte code of an uppercase letter or underscore, from 65 to
                        // 95, while j never exceeds 37. This test therefore fails, and the else
                        // branch follows every swap.
                        if (temp == j) {
                            val batch = SortBatch()
                            batch.sortByParity()
                            batch.sortAscending()
                            val shuffle = ShuffleSort()
                            shuffle.fisherYates()
                            shuffle.riffleShuffle()
                            val benchmark = SortBenchmark()
                            benchmark.timeSelectionSort()
                            benchmark.timeQuickSort()
                            val demo = SortExperiments()
                            demo.bubbleSortTrial()
                            demo.heapSortTrial()
                        } else {
                            val demo = SortExperiments()
                            demo.bubbleSortTrial()
                            demo.heapSortTrial()
                            val benchmark = SortBenchmark()
                            benchmark.timeSelectionSort()
                            benchmark.timeMergeSort()
                            val shuffle = ShuffleSort()
                            shuffle.pileShuffle()
                            shuffle.overhandShuffle()
                        }
                    } else {
                        val benchmark = SortBenchmark()
                        benchmark.timeBubbleSort()
                        benchmark.timeSelectionSort()
                        val shuffle = ShuffleSort()
                        shuffle.fisherYates()
                        shuffle.pileShuffle()
                        val batch = SortBatch()
                        batch.sortByMagnitude()
                        batch.sortStable()
                        val demo = SortExperiments()
                        demo.shellSortTrial()
                        demo.insertionSortTrial()
                    }
                }
            }
        }
    }
}
