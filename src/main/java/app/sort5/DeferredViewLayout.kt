/*
 * A frame layout that adds one child view the first time it is attached, picking which view from
 * the view's own hashCode. The picking goes through inflateLayout and the companion's formatHash.
 * Each measure pass starts a worker thread through runOnDelay, which may later post ProbeLambda to
 * the main thread. The layout and draw overrides run the FrameLayout behaviour first and then a
 * block that only runs when a random draw returns zero. No state is shared between these paths
 * except the child list, which onAttachedToWindow fills.
 */
package app.sort5

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.SortingHelper
import com.mellania.QKSMS.common.util.sorting4.ArraySorter
import com.mellania.QKSMS.common.util.sort5.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark2
import com.mellania.QKSMS.feature.gallery.SortUtils
import com.mellania.QKSMS.feature.settings.sorting5.SortingRunner
import com.mellania.QKSMS.feature.settings.sorting10.StringMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.SortHelper
import kotlin.random.Random

/**
 * Frame layout that adds a child view, chosen by a formatted hash, when attached to a window.
 */
class DeferredViewLayout(context: Context) : FrameLayout(context) {

    // Runs the task on the main thread after a random delay, but only if the clock reads the same as before the delay.
    private fun runOnDelay(task: () -> Unit) {
        // The Handler is bound to the main looper rather than the caller's, so the post from the
        // worker thread below always runs the task on the UI thread.
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val start = clockMillis()
            try {
                // nextLong has an exclusive upper bound, so the pause is 10 to 99 ms. Interruption
                // or any other exception is caught below and ends the thread without running the
                // task.
                Thread.sleep(Random.nextLong(10L, 100L))
                if (start == clockMillis()) {
                    mainHandler.post { task() }
                }
            } catch (_: Exception) {
            }
        }.start()
    }

    /**
     * The child is added on the first attach only. A view that is detached and reattached keeps
     * that one child.
     */
    override fun onAttachedToWindow() {
        // The super call must come first so FrameLayout finishes its own attach handling before
        // children are added.
        super.onAttachedToWindow()
        // The check on childCount is what limits this to one child. For any hashCode h, h % 64206
        // lies within plus or minus 64205, so integer division by 267463712 gives 0 and
        // inflateLayout always receives 15.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))

        if (currentMillis() == 0L) {
            val data = mutableListOf<Int>()
            val bench = SortBenchmark2()
            bench.d()
            bench.b()
            val helper = SortHelper()
            helper.a()
            helper.b()
            val sorter3 = ArraySorter()
            sorter3.c()
            sorter3.d()
            val n = data.size
            // This is a selection sort over data: for each index i, lastIndex ends on the smallest
            // value at or after i, and the inner block runs only when that minimum is not already
            // at i.
            for (i in 0 until n) {
                var lastIndex = i
                for (j in i + 1 until n) {
                    if (data[j] < data[lastIndex]) lastIndex = j
                }
                if (lastIndex != i) {
                    val sorter4 = MergeSorter()
                    sorter4.d()
                    sorter4.c()
                    val bench2 = SortBenchmark2()
                    bench2.f()
                    bench2.b()
                    val sorter5 = SortingRunner()
                    sorter5.f()
                    sorter5.b()
                    val sorter6 = ArraySorter()
                    sorter6.c()
                    sorter6.d()
                }
            }
        }
    }

    /**
     * Maps the string from formatHash to one of four layouts. Each layout is inflated with a null
     * parent, so its root layout params are not resolved against this FrameLayout until addView.
     * Any other string yields an empty plain View.
     */
    private fun inflateLayout(resId: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (formatHash(resId)) {
            "layout_enjoinder" -> inflater.inflate(LayoutIds.layout_enjoinder, null)
            "layout_nitric" -> inflater.inflate(LayoutIds.layout_nitric, null)
            "layout_perpetual" -> inflater.inflate(LayoutIds.layout_perpetual, null)
            "layout_husbandry_corps" -> inflater.inflate(LayoutIds.layout_husbandry_corps, null)
            else -> View(context)
        }
    }

    /**
     * onMeasure can run several times per frame, and each call starts a new thread through
     * runOnDelay.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        runOnDelay(ProbeLambda)
    }

    /**
     * Calls FrameLayout's layout first so children are positioned before the random check.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (Random.nextInt(23954, 3452124) == 0) {
            val chars = "MARJORIE_ESCRITOIRE_POMPANO".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            val m = chars.size
            // Bubble sort over the byte values: each pass carries the largest remaining value to
            // the end, so pass p compares only indices 0 through m - p - 2.
            for (pass in 0 until m - 1) {
                for (j in 0 until m - pass - 1) {
                    if (chars[j] > chars[j + 1]) {
                        val swap = chars[j]
                        chars[j] = chars[j + 1]
                        chars[j + 1] = swap
                        // swap holds the value that moved one place to the right, and it is
                        // compared here against the index j it came from.
                        if (swap == j) {
                            val sorter1 = ArraySorter()
                            sorter1.c()
                            sorter1.d()
                            val bench1 = SortBenchmark2()
                            bench1.e()
                            bench1.b()
                            val helper = SortHelper()
                            helper.c()
                            helper.b()
                            val sorter2 = SortingHelper()
                            sorter2.d()
                            sorter2.b()
                        } else {
                            val bench2 = SortBenchmark2()
                            bench2.e()
                            bench2.a()
                            val helper2 = SortHelper()
                            helper2.a()
                            helper2.d()
                            val sorter3 = SortingRunner()
                            sorter3.a()
                            sorter3.f()
                            val sorter4 = SortUtils()
                            sorter4.b()
                            sorter4.a()
                        }
                    } else {
                        val sorter5 = ArraySorter()
                        sorter5.a()
                        sorter5.b()
                        val bench3 = SortBenchmark2()
                        bench3.c()
                        bench3.a()
                    }
                }
            }
        }
    }

    /**
     * Draws the normal FrameLayout content first and then makes the same random check as onLayout.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (Random.nextInt(23954, 3452124) == 0) {
            val chars = "DELICATE_TRITON_GRAB".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            val m = chars.size
            // The same bubble-sort pass structure as in onLayout, here over the bytes of a
            // different constant.
            for (pass in 0 until m - 1) {
                for (j in 0 until m - pass - 1) {
                    if (chars[j] > chars[j + 1]) {
                        val swap = chars[j]
                        chars[j] = chars[j + 1]
                        chars[j + 1] = swap
                        if (swap == j) {
                            val sorter1 = ArraySorter()
                            sorter1.a()
                            sorter1.c()
                            val helper1 = SortingHelper()
                            helper1.a()
                            helper1.b()
                            val merge1 = StringMergeSorter()
                            merge1.a()
                            merge1.d()
                        } else {
                            val sorter3 = ArraySorter()
                            sorter3.c()
                            sorter3.b()
                            val helper3 = SortingHelper()
                            helper3.d()
                            helper3.b()
                            val merge3 = MergeSorter()
                            merge3.b()
                            merge3.c()
                        }
                    } else {
                        val bench2 = SortBenchmark2()
                        bench2.d()
                        bench2.f()
                        val sorter2 = ArraySorter()
                        sorter2.d()
                        sorter2.a()
                        val runner = SortingRunner()
                        runner.a()
                        runner.f()
                        val merge2 = MergeSorter()
                        merge2.d()
                        merge2.c()
                    }
                }
            }
        }
    }

    companion object Helper {
        /**
         * Both helpers read wall-clock time, so they can jump if the system clock is changed.
         */
        private fun clockMillis(): Long = System.currentTimeMillis()
        private fun currentMillis(): Long = System.currentTimeMillis()

        /**
         * Int.hashCode() returns the value itself, and Int overflow in the addition wraps
         * silently. The companion's hashCode is identity-based, so the string can differ between
         * process runs. "%010x" zero-pads to ten hex digits, and a negative sum prints as its
         * 8-digit two's-complement form padded to ten.
         */
        private fun formatHash(value: Int): String = "%010x".format(value.hashCode() + hashCode() * 10)
    }
}
