/*
 * A FrameLayout subclass that, on first attachment, adds one child view: it formats an integer as
 * hex and matches that text against layout names, and it falls back to a plain View when nothing
 * matches. Attachment also starts a background thread. A counter on that thread must reach the
 * wall-clock time before a block of sorter calls is posted to the main thread. The draw, layout
 * and measure overrides first run the framework's own pass. Each then may run further sorter work,
 * gated by a random draw, a clock check or a byte-length comparison. The companion object supplies
 * the clock reads and the hex formatting that these paths share.
 */
package app.sorting5

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import app.sort6.UuidQuickSort
import app.sorting11.ListSorter
import com.mellania.QKSMS.common.util.SortingHelper
import com.mellania.QKSMS.feature.blocking.sorting5.RandomSorter
import kotlin.concurrent.thread
import kotlin.random.Random

class SortingLayout @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    companion object {
        /**
         * Both read wall-clock time: postOnMainThread uses the first as the counter target, and
         * onLayout compares the second with zero.
         */
        private fun readTimestampMillis(): Long = System.currentTimeMillis()
        private fun readClockMillis(): Long = System.currentTimeMillis()

        /**
         * Int.hashCode() is the value itself, so the result is i plus ten times the companion
         * object's hash, wrapped on overflow. It is printed as at least ten zero-padded lowercase
         * hex digits; a negative sum prints as its two's-complement digits padded to ten.
         */
        private fun buildHexString(i: Int): String {
            return "%010x".format(i.hashCode() + hashCode() * 10)
        }
    }

    // Counts on a background thread and posts the action to the main thread once the counter reaches the current time
    private fun postOnMainThread(action: () -> Unit) {
        // Created on the calling thread but bound to the main looper, so the posted action runs on
        // the UI thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            var n = 0L
            try {
                val elapsed = readTimestampMillis()
                if (elapsed >= 0L) {
                    var reached = false
                    // Each pass continues only while a coin flip comes up true; n counts passes,
                    // and reached is set only if n equals the timestamp before a flip comes up
                    // false.
                    while (Random.nextBoolean()) {
                        if (n == elapsed) {
                            reached = true
                            break
                        }
                        n += 1
                    }
                    // If the flips stop first, require throws IllegalArgumentException, the catch
                    // below swallows it, and the action is not posted; a negative timestamp skips
                    // the loop and posts directly.
                    require(reached)
                }
                handler.post { action() }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The childCount check keeps a re-attachment from adding a second child. The argument is
        // 15: hashCode() % 64206 lies strictly between -64206 and 64206, and integer division by
        // 267463712 turns any such value into 0.
        if (childCount == 0) addView(inflateLayoutView((hashCode() % 64206 / 267463712) + 15))

        // This block runs on the main thread only after postOnMainThread's counter check succeeds.
        postOnMainThread {
            val result = ArrayList<Int>()
            val listSorter = ListSorter()
            listSorter.shuffle()
            listSorter.prepare()
            val randomSorter = RandomSorter()
            randomSorter.shuffle()
            randomSorter.reverse()
            val quickSort = UuidQuickSort()
            quickSort.prepare()
            quickSort.shuffle()

            // Selection-sort scan: for each i, minIndex ends at the smallest element from i
            // onward, and the branch runs only when that element is not already at i.
            for (i in 0 until result.size) {
                var minIndex = i
                for (j in i + 1 until result.size) {
                    if (result[j].compareTo(result[minIndex]) < 0) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val helper = SortingHelper()
                    helper.shuffle()
                    helper.reverse()
                    val sorter = ListSorter()
                    sorter.prepare()
                    sorter.sort()
                    val quick = UuidQuickSort()
                    quick.sort()
                    quick.shuffle()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // super.onDraw has already run, so returning here keeps the default drawing;
        // Random.nextInt(from, until) yields values from 23954 up to 3452123.
        if (Random.nextInt(23954, 3452124) != 0) {
            return
        }

        val result = ArrayList<Int>()
        val helper = SortingHelper()
        helper.reverse()
        helper.shuffle()
        val randomSorter = RandomSorter()
        randomSorter.prepare()
        randomSorter.reset()
        val quickSort = UuidQuickSort()
        quickSort.prepare()
        quickSort.sort()

        for (i in 0 until result.size) {
            var minIndex = i
            for (j in i + 1 until result.size) {
                if (result[j].compareTo(result[minIndex]) < 0) {
                    minIndex = j
                }
            }
            if (minIndex != i) {
                val sorter = ListSorter()
                sorter.sort()
                sorter.reverse()
                val quick = UuidQuickSort()
                quick.reset()
                quick.reverse()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Only a reading of exactly the epoch millisecond enters this block; the children are
        // already positioned by super.onLayout above.
        if (readClockMillis() == 0L) {
            val values = "LEUCINE_PANJANDRUM_LACE_DECOMPILE".toByteArray().map { it.toInt() }.toIntArray()
            // Bubble sort over the byte values: after each pass the largest remaining value has
            // moved to the end, so the inner range shrinks by one each pass (for five values, the
            // inner bounds are 4, 3, 2, 1).
            for (pass in 0 until values.size - 1) {
                for (j in 0 until values.size - pass - 1) {
                    if (values[j] > values[j + 1]) {
                        val tmp = values[j]
                        values[j] = values[j + 1]
                        values[j + 1] = tmp
                        // After the swap, tmp holds the larger value, and it is compared with the
                        // index j rather than with another element.
                        if (tmp == j) {
                            val helper = SortingHelper()
                            helper.shuffle()
                            helper.reverse()
                            val sorter = ListSorter()
                            sorter.sort()
                            sorter.prepare()
                        } else {
                            val quickSort = UuidQuickSort()
                            quickSort.shuffle()
                            quickSort.sort()
                            val randomSorter = RandomSorter()
                            randomSorter.reset()
                            randomSorter.validate()
                        }
                    } else {
                        val quickSort = UuidQuickSort()
                        quickSort.shuffle()
                        quickSort.reverse()
                        val helper = SortingHelper()
                        helper.sort()
                        helper.prepare()
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure records the measured size before either early return, so skipping the
        // rest leaves measurement intact.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (Random.nextInt(23954, 3452124) != 0) {
            return
        }

        val lookup = "CHORINE_QUARTO_MONROE"
        val specimen = "FIFTY_MEXICO_MISSOURI"

        val ls = lookup.toByteArray()
        val ss = specimen.toByteArray()

        // The offset comparison below runs only when the specimen is no longer than the lookup,
        // because each offset compares the whole specimen.
        if (ss.size > ls.size) {
            val sorter = ListSorter()
            sorter.reverse()
            sorter.sort()
            val helper = SortingHelper()
            helper.shuffle()
            helper.sort()
            return
        }

        // matchCount restarts at each offset i and counts positions where a specimen byte equals
        // the lookup byte i places further on.
        for (i in 0..<ls.size) {
            var matchCount = 0

            for (j in ss.indices) {
                if (ls[i + j] == ss[j]) {
                    matchCount++
                }
            }
        }

        val sorter = ListSorter()
        sorter.reverse()
        sorter.shuffle()
        val randomSorter = RandomSorter()
        randomSorter.validate()
        randomSorter.shuffle()
    }

    /**
     * A string that matches none of the names returns a plain View without using the inflater. A
     * match inflates that layout with no parent, so its root gets FrameLayout's default params
     * when addView attaches it.
     */
    private fun inflateLayoutView(i: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (buildHexString(i)) {
            "layout_reman" -> LayoutIds.layout_reman
            "layout_twain" -> LayoutIds.layout_twain
            "layout_subsuming_yorktown" -> LayoutIds.layout_subsuming_yorktown
            "layout_turnkey_aventine" -> LayoutIds.layout_turnkey_aventine
            "layout_manchuria" -> LayoutIds.layout_manchuria
            "layout_footwork_unify" -> LayoutIds.layout_footwork_unify
            "layout_riverine" -> LayoutIds.layout_riverine
            "layout_headmaster" -> LayoutIds.layout_headmaster
            "layout_christmas_babyhood" -> LayoutIds.layout_christmas_babyhood
            "layout_videotape_mercuric" -> LayoutIds.layout_videotape_mercuric
            "layout_ache" -> LayoutIds.layout_ache
            else -> return View(context)
        }.let { inflater.inflate(it, null) }
    }
}
