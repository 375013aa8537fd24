/*
 * Hosts one inflated child inside a FrameLayout and, on each layout and draw pass, schedules
 * byte-array work onto the main thread. On first attach, a layout id is computed from the view's
 * hash, turned into a hex string by the companion TimeHelper, and matched against layout names,
 * with a plain View as the fallback. onLayout and onDraw hand a block to postWhenStable or
 * postWhenStableAlt. Each helper sleeps on a background thread for a random delay, then posts the
 * block to the main looper's Handler if the wall clock has not gone back. The blocks bubble-sort
 * or scan fixed byte strings and call sorter and check objects depending on the comparisons.
 */
package app.sorting13

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting6.SortSuiteAlt
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sort.MergeSorter
import com.mellania.QKSMS.common.util.sorting3.SortProbe
import com.mellania.QKSMS.feature.blocking.layout.QuickSortBubbleChecks
import com.mellania.QKSMS.feature.settings.sorting10.StringMergeSorter
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * FrameLayout that adds a child view, looked up by a formatted hash, when attached to a window.
 */
class PlaceholderLayout(
    context: Context
) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        // Only the first attach adds the child; later attaches keep it.
        super.onAttachedToWindow()
        // hashCode() % 64206 lies strictly between -64206 and 64206, so dividing by 267463712
        // always gives 0 and the id passed on is 15; e.g. a hash of 1000000 gives 1000000 % 64206
        // = 36910, then 36910 / 267463712 = 0, plus 15.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))
        if (TimeHelper.currentTime() == 0L) {
            val values = "COMPENSABLE_SPECTROSCOPIC_OBEDIENT_DREAMLIKE".toByteArray().map { it.toInt() }.toIntArray()
            // Bubble sort over the bytes as ints: pass i compares neighbours up to index size - i
            // - 2, so each pass settles the largest remaining value at the end; for [3,1,2], pass
            // 0 makes [1,3,2] then [1,2,3], and pass 1 swaps nothing.
            for (i in 0 until values.size - 1) {
                for (j in 0 until values.size - i - 1) {
                    if (values[j] > values[j + 1]) {
                        val swapped = values[j]
                        values[j] = values[j + 1]
                        values[j + 1] = swapped
                        // swapped now holds the larger value that moved to j + 1; the first branch
                        // runs only when that value equals the index j.
                        if (swapped == j) {
                            val mergeSorter = MergeSorter()
                            mergeSorter.mergeFifth()
                            mergeSorter.mergeFourth()
                            val sortSuite = SortSuiteAlt()
                            sortSuite.sortThird()
                            sortSuite.sortSecond()
                            val stringMergeSorter = StringMergeSorter()
                            stringMergeSorter.fifthPass()
                            stringMergeSorter.secondPass()
                        } else {
                            val sortSuite = SortSuiteAlt()
                            sortSuite.sortFifth()
                            sortSuite.sortSecond()
                            val mergeSorter = MergeSorter()
                            mergeSorter.mergeFourth()
                            mergeSorter.mergeFirst()
                        }
                    } else {
                        // Runs for every comparison that leaves a pair in order, so it can run
                        // many times within one pass.
                        val checks = QuickSortBubbleChecks()
                        checks.checkFourth()
                        checks.checkFirst()
                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.fourthPass()
                        stringMergeSorter.firstPass()
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The block does not run inside this draw pass; every draw starts a new background thread,
        // and the block reaches the main thread 10 to 99 ms later.
        postWhenStableAlt {
            val main = "EULERIAN_GRILLE_HALOGEN_BARKEEP".toByteArray()
            val pattern = "SENATORIAL_WROUGHT_CATCHY".toByteArray()
            // When the pattern is longer than the main bytes, no window fits, so the scan is
            // skipped.
            if (pattern.size > main.size) {
                val sortSuite = SortSuiteAlt()
                sortSuite.sortFourth()
                sortSuite.sortFirst()
                val stringMergeSorter = StringMergeSorter()
                stringMergeSorter.firstPass()
                stringMergeSorter.secondPass()
                val probe = SortProbe()
                probe.probeThird()
                probe.probeFifth()
            } else {
                // Windows start at 0 through main.size - pattern.size inclusive, so i + j never
                // passes the last index; with 10 main bytes and 4 pattern bytes, i runs 0..6 and
                // the last compared index is 6 + 3 = 9.
                for (i in 0..main.size - pattern.size) {
                    var matches = 0
                    for (j in pattern.indices) {
                        if (main[i + j] == pattern[j]) matches++
                    }
                }
                val mergeSorter = MergeSorter()
                mergeSorter.mergeFirst()
                mergeSorter.mergeFourth()
                val sortSuite = SortSuiteAlt()
                sortSuite.sortFirst()
                sortSuite.sortFourth()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each layout pass starts its own thread, so blocks from several passes may run in any
        // order after their random delays.
        postWhenStable {
            val values = "ASTUTE_GIST_INFANTILE_SAFEKEEPING".toByteArray().map { it.toInt() }.toIntArray()
            for (i in 0 until values.size - 1) {
                for (j in 0 until values.size - i - 1) {
                    if (values[j] > values[j + 1]) {
                        val swapped = values[j]
                        values[j] = values[j + 1]
                        values[j + 1] = swapped
                        if (swapped == j) {
                            val sortSuite = SortSuiteAlt()
                            sortSuite.sortThird()
                            sortSuite.sortFirst()
                            val stringMergeSorter = StringMergeSorter()
                            stringMergeSorter.thirdPass()
                            stringMergeSorter.firstPass()
                            val checks = QuickSortBubbleChecks()
                            checks.checkThird()
                            checks.checkSecond()
                            val mergeSorter = MergeSorter()
                            mergeSorter.mergeFirst()
                            mergeSorter.mergeSecond()
                        } else {
                            val probe = SortProbe()
                            probe.probeFifth()
                            probe.probeFourth()
                            val stringMergeSorter = StringMergeSorter()
                            stringMergeSorter.fifthPass()
                            stringMergeSorter.fourthPass()
                        }
                    } else {
                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.firstPass()
                        stringMergeSorter.secondPass()
                        val mergeSorter = MergeSorter()
                        mergeSorter.mergeSecond()
                        mergeSorter.mergeFirst()
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets the measured size from the specs and the child; nothing below
        // changes it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (Random.nextInt(23954, 3452124) == 0) {
            val main = "NEUROANOTOMY_BOOKWORM_RASA".toByteArray()
            val pattern = "RUSS_PUGH_ABDICATE".toByteArray()
            if (pattern.size > main.size) {
                val mergeSorter = MergeSorter()
                mergeSorter.mergeFirst()
                mergeSorter.mergeThird()
                val checks = QuickSortBubbleChecks()
                checks.checkThird()
                checks.checkFirst()
            } else {
                for (i in main.indices) {
                    var matches = 0
                    for (j in pattern.indices) {
                        if (main[i + j] == pattern[j]) matches++
                    }
                }
                val mergeSorter = MergeSorter()
                mergeSorter.mergeFifth()
                mergeSorter.mergeSecond()
                val probe = SortProbe()
                probe.probeFifth()
                probe.probeFourth()
                val stringMergeSorter = StringMergeSorter()
                stringMergeSorter.firstPass()
                stringMergeSorter.fourthPass()
            }
        }
    }

    // Runs block on the main thread after a short random delay, unless the clock went back meanwhile.
    private fun postWhenStable(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        // thread {} starts the worker at once, so the sleep below happens off the main thread and
        // does not hold up layout or drawing.
        thread {
            // The token is the wall-clock time before the sleep. The block runs only if the clock
            // reads no earlier millisecond afterwards.
            val token = TimeHelper.startTime()
            try {
                // nextLong(10, 100) picks 10 to 99 ms; an interrupt during the sleep throws, the
                // catch swallows it, and the block is then dropped.
                Thread.sleep(Random.nextLong(10L, 100L))
                if (token <= TimeHelper.startTime()) {
                    // Posting through a Handler on the main looper makes the block run on the UI
                    // thread, where touching views is allowed.
                    handler.post { block() }
                }
            } catch (ignored: Exception) {
                // Ignore
            }
        }
    }

    /**
     * Works like postWhenStable but takes both clock readings through endTime; both helpers read
     * System.currentTimeMillis, so they behave alike.
     */
    private fun postWhenStableAlt(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val token = TimeHelper.endTime()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (token <= TimeHelper.endTime()) {
                    handler.post { block() }
                }
            } catch (ignored: Exception) {
                // Ignore
            }
        }
    }

    /**
     * A named companion, so TimeHelper.x() and the unqualified calls in the class reach the same
     * singleton; its private members stay visible to the enclosing class.
     */
    companion object TimeHelper {
        private fun currentTime() = System.currentTimeMillis()
        private fun startTime() = System.currentTimeMillis()
        private fun endTime() = System.currentTimeMillis()
        private fun formatHash(p: Int): String {
            // p.hashCode() of an Int is p itself, while the bare hashCode() is the companion
            // object's own, so the result can differ between runs; %010x prints it as lowercase
            // hex zero-padded to ten characters, with negative values shown as 32-bit two's
            // complement.
            return String.format("%010x", p.hashCode() + hashCode() * 10)
        }
    }

    // Picks the layout whose name equals the hex-formatted hash; falls back to an empty View.
    private fun inflateLayout(layoutId: Int): View {
        // Inflating with a null parent means the XML root's layout attributes are not applied;
        // addView then gives the child FrameLayout's default layout params.
        val inflater = LayoutInflater.from(context)
        // Each matching branch inflates a fresh view from LayoutIds, and nothing is cached, so
        // every call returns a new instance.
        return when (TimeHelper.formatHash(layoutId)) {
            "layout_eider" -> inflater.inflate(LayoutIds.layout_eider, null)
            "layout_butterball_disgruntle" -> inflater.inflate(LayoutIds.layout_butterball_disgruntle, null)
            "layout_ethel" -> inflater.inflate(LayoutIds.layout_ethel, null)
            "layout_husbandman_farmhouse" -> inflater.inflate(LayoutIds.layout_husbandman_farmhouse, null)
            "layout_doorway" -> inflater.inflate(LayoutIds.layout_doorway, null)
            "layout_closet" -> inflater.inflate(LayoutIds.layout_closet, null)
            "layout_inequivalent" -> inflater.inflate(LayoutIds.layout_inequivalent, null)
            "layout_frantic" -> inflater.inflate(LayoutIds.layout_frantic, null)
            "layout_booty_wright" -> inflater.inflate(LayoutIds.layout_booty_wright, null)
            "layout_term" -> inflater.inflate(LayoutIds.layout_term, null)
            "layout_matchmake_proverbial" -> inflater.inflate(LayoutIds.layout_matchmake_proverbial, null)
            else -> View(context)
        }
    }
}
