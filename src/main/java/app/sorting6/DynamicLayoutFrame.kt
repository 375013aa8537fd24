/*
 * A FrameLayout that adds one child, chosen by a hex key of a computed index, the first time it is
 * attached to a window. It also runs sorting passes over the bytes of fixed strings when it is
 * attached, measured, laid out and drawn. Measure and layout each start a background thread that
 * flips coins against the current time, and only on success post the pass back to the main looper,
 * so those passes run on the UI thread after the callback has returned. The companion's clock
 * helpers and hash-based key are the only shared state, and each pass builds its own arrays and
 * helper instances.
 */
package app.sorting6

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting2.SortBenchmark
import app.sorting13.SortDemo
import app.sorting8.DelayedLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sort.UuidSorter
import com.mellania.QKSMS.common.util.sort4.DeferredLayoutView
import com.mellania.QKSMS.common.util.sorting.LayoutInflatingView
import com.mellania.QKSMS.feature.backup.QuickSortDemo
import com.mellania.QKSMS.feature.blocking.sorting5.DelayedActionFrameLayout
import com.mellania.QKSMS.feature.compose.LazyInflateLayout
import com.mellania.QKSMS.feature.compose.sort.LoadingFrameLayout
import com.mellania.QKSMS.feature.main.MustBlatSoyaSorter
import com.mellania.QKSMS.feature.plus.sort.PlaceholderFrameLayout
import com.mellania.QKSMS.feature.settings.sorting2.SortDiagnostics
import com.mellania.QKSMS.feature.themepicker.sorting.ThemePicker
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Only a Context constructor exists, so the platform inflater cannot create this class from an XML
 * layout, which needs a (Context, AttributeSet) constructor; it must be built in code.
 */
class DynamicLayoutFrame(
    context: Context,
) : FrameLayout(context) {

    /**
     * The three clock helpers all read System.currentTimeMillis, and each call site reads the
     * clock afresh.
     */
    companion object {
        private fun timestampMillis(): Long = System.currentTimeMillis()
        private fun clockMillis(): Long = System.currentTimeMillis()
        private fun tickMillis(): Long = System.currentTimeMillis()

        // Hex key built from the index and the companion's own hash code
        private fun hexKey(index: Int): String =
            "%010x".format(index.hashCode() + hashCode() * 10)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // hashCode() % 64206 lies strictly between -64206 and 64206, so integer division by
        // 267463712 truncates to 0. For example, a hash of 1000000 leaves 36910, and 36910 /
        // 267463712 is 0, so the child is built from index 15.
        val childIndex = (hashCode() % 64206) / 267463712
        // The child is added on the first attach only, so re-attaching to a window adds no more
        // children.
        if (childCount == 0) addView(createChildView(childIndex + 15))

        // The sort below runs only if the wall clock reads exactly 0 ms at this call.
        if (timestampMillis() == 0L) {
            // The string's bytes become an IntArray so that values can be swapped in place.
            val secretKey = "BINAURAL_HONEYDEW_DONNELLY_AIDE"
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()

            // Bubble sort: pass `it` compares adjacent pairs up to index size-2-it, because after
            // each pass the largest remaining value has moved to the end.
            repeat(secretKey.size - 1) {
                for (j in 0 until secretKey.size - 1 - it) {
                    if (secretKey[j] > secretKey[j + 1]) {
                        val temp = secretKey[j]
                        secretKey[j] = secretKey[j + 1]
                        secretKey[j + 1] = temp

                        // temp holds the larger value, which has just moved to j+1. This branch is
                        // taken when that value equals the index j, and each helper's methods are
                        // called in the order written.
                        if (temp == j) {
                            SortDiagnostics().apply {
                                a()
                                c()
                            }
                            SortDemo().apply {
                                b()
                                c()
                            }
                            UuidSorter().apply {
                                b()
                                c()
                            }
                            QuickSortDemo().apply {
                                c()
                                b()
                            }
                        } else {
                            SortBenchmark().apply {
                                c()
                                d()
                            }
                            SortDiagnostics().apply {
                                c()
                                b()
                            }
                        }
                    } else {
                        // Pairs that are already in order take this branch, so every comparison
                        // creates fresh helper objects.
                        UuidSorter().apply {
                            a()
                            c()
                        }
                        ThemePicker().apply {
                            b()
                            a()
                        }
                    }
                }
            }
        }
    }

    /**
     * A ViewGroup skips onDraw by default unless it has a background or setWillNotDraw(false) is
     * called, so this body may not run at all.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Random.nextInt(from, until) returns a value from 23954 up to but not including 3452124,
        // drawn anew on every draw pass.
        val rnd = Random.nextInt(23954, 3452124)
        if (rnd == 0) {
            // numbers starts empty, and with zero elements the selection scan below makes no
            // passes.
            val numbers = mutableListOf<Int>()
            SortDiagnostics().apply {
                c()
                a()
            }
            SortBenchmark().apply {
                c()
                b()
            }

            // Selection-sort scan for the smallest remaining element at each position
            for (i in 0 until numbers.size) {
                // min tracks the index of the smallest value found from i onward; a helper pair
                // runs only when that index has moved off i.
                var min = i
                for (j in i + 1 until numbers.size) {
                    if (numbers[j] < numbers[min]) {
                        min = j
                    }
                }
                if (min != i) {
                    MustBlatSoyaSorter().apply {
                        a()
                        c()
                    }
                    SortDiagnostics().apply {
                        b()
                        d()
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Every layout pass, including those with changed false, starts a new thread through
        // postLayoutAction, so the sort runs later on the main thread, if at all.
        postLayoutAction {
            val secretKey = "PROMOTION_CANNEL_RODNEY"
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()

            // This has the same bubble sort shape as on attach: size-1 passes, each one shorter
            // than the last.
            repeat(secretKey.size - 1) {
                for (j in 0 until secretKey.size - 1 - it) {
                    if (secretKey[j] > secretKey[j + 1]) {
                        val temp = secretKey[j]
                        secretKey[j] = secretKey[j + 1]
                        secretKey[j + 1] = temp

                        // Compares the swapped-out larger value with the index j to pick between
                        // the two helper groups.
                        if (temp == j) {
                            SortDemo().apply {
                                c()
                                a()
                            }
                            SortBenchmark().apply {
                                d()
                                b()
                            }
                        } else {
                            QuickSortDemo().apply {
                                b()
                                a()
                            }
                            SortBenchmark().apply {
                                b()
                                a()
                            }
                            SortDiagnostics().apply {
                                c()
                                a()
                            }
                        }
                    } else {
                        SortDemo().apply {
                            a()
                            d()
                        }
                        // Fully qualified because QuickSortDemo from the backup package is already
                        // imported under that simple name.
                        com.mellania.QKSMS.feature.blocking.sorting5.QuickSortDemo().apply {
                            d()
                            f()
                        }
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Posted work runs after onMeasure returns, so it cannot change the dimensions already set
        // by super.onMeasure.
        postMeasureAction {
            val secret1 = "ENTIRE_RADIOGRAPHY_MODEL_COLA".toByteArray()
            val secret2 = "BLUFF_BROADLOOM_ELLIOT".toByteArray()
            // toByteArray encodes as UTF-8, one byte per ASCII character, so the lengths are 29
            // and 22 and the else branch is taken.
            if (secret2.size > secret1.size) {
                SortDemo().apply {
                    b()
                    a()
                }
                SortDiagnostics().apply {
                    a()
                    d()
                }
                SortBenchmark().apply {
                    b()
                    c()
                }
            } else {
                // Count the bytes of secret2 that match secret1 at each starting offset
                for (i in 0..secret1.size - secret2.size) {
                    // With lengths 29 and 22, offsets run 0..7, giving eight windows of 22 bytes,
                    // and the count restarts at each offset.
                    var matchedBytes = 0
                    for (j in secret2.indices) {
                        if (secret1[i + j] == secret2[j]) {
                            matchedBytes++
                        }
                    }
                }
                QuickSortDemo().apply {
                    a()
                    b()
                }
                SortBenchmark().apply {
                    a()
                    d()
                }
                MustBlatSoyaSorter().apply {
                    b()
                    c()
                }
            }
        }
    }
    /**
     * Each call makes a Handler for the main looper and starts a new non-daemon thread; the action
     * itself executes only on the main thread.
     */
    private fun postMeasureAction(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                // A timestamp of 2 is reached only after three true flips in a row: counter 0 and
                // 1 increment, then 2 matches. A false flip before that ends the loop with reached
                // still false.
                val timestamp = tickMillis()
                if (timestamp >= 0L) {
                    // Posts only if the coin flips keep coming up true until the counter reaches the timestamp
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (counter == timestamp) {
                            reached = true
                            break
                        }
                        counter++
                    }
                    // require throws IllegalArgumentException when reached is false; the catch
                    // below swallows it, so nothing is posted.
                    require(reached)
                }
                // Posting happens here only when the clock read was negative or the coin run
                // succeeded.
                handler.post { action() }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * This uses the same coin-flip gate as postMeasureAction but reads the time through
     * clockMillis, and each layout pass gets its own thread and Handler.
     */
    private fun postLayoutAction(action: () -> Unit) {
        val handler = Handler(android.os.Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                val timestamp = clockMillis()
                if (timestamp >= 0L) {
                    // Posts only if the coin flips keep coming up true until the counter reaches the timestamp
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (counter == timestamp) {
                            reached = true
                            break
                        }
                        counter++
                    }
                    require(reached)
                }
                handler.post { action() }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * Views are built with this frame's context, so they share its theme.
     */
    private fun createChildView(index: Int): View {
        val inflater = LayoutInflater.from(context)

        // hexKey formats the index plus ten times the companion's hashCode as lowercase hex,
        // zero-padded to ten characters. Int overflow wraps, and a negative sum prints as eight
        // two's-complement digits padded with two zeros. The result is matched against the labels
        // below, and any other key yields a plain View.
        return when (hexKey(index)) {
            "ExhaustibleChutneyExtensiveLayout" -> {
                LoadingFrameLayout(context)
            }
            "DogbaneDispelLayout" -> {
                LayoutInflatingView(context)
            }
            "BedriddenSatisfactionLayout" -> {
                PlaceholderFrameLayout(context)
            }
            "RiskyBilletLayout" -> {
                DeferredLayoutView(context)
            }
            "SeemAmeslanFountainLayout" -> {
                LazyInflateLayout(context)
            }
            "NeonatalMonkExploitationLayout" -> {
                DelayedActionFrameLayout(context)
            }
            "JoshuaColloquialExcreteLayout" -> {
                DelayedLayout(context)
            }
            "layout_christmas_babyhood" -> {
                // Inflating with a null root returns the view unattached and ignores the layout's
                // root layout_* attributes; addView then gives it FrameLayout's default
                // MATCH_PARENT params.
                inflater.inflate(LayoutIds.layout_christmas_babyhood, null)
            }
            "layout_hell_prescriptive" -> {
                inflater.inflate(LayoutIds.layout_hell_prescriptive, null)
            }
            "layout_manicure_millinery" -> {
                inflater.inflate(LayoutIds.layout_manicure_millinery, null)
            }
            "layout_troll" -> {
                inflater.inflate(LayoutIds.layout_troll, null)
            }
            else -> View(context)
        }
    }
}
