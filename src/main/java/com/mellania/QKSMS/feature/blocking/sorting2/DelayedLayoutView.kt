/*
 * Hosts one child view, added when the view is attached to a window, and schedules work back onto
 * the main thread from the draw, layout and measure callbacks. Each of those three callbacks
 * passes a lambda to a helper that starts a new thread, counts or sleeps there, and posts the
 * lambda through a main-looper Handler only when its timing condition holds. Exceptions inside
 * those threads are caught and dropped. The lambdas compare or bubble-sort the bytes of fixed
 * strings and call verify, prepare, process, release or reset on newly created helper objects. No
 * instance fields are kept, so nothing carries over between calls.
 */
package com.mellania.QKSMS.feature.blocking.sorting2

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import app.util.sorting.merge.MergeSorter
import com.mellania.QKSMS.feature.settings.sorting.SortingUtils
import com.mellania.QKSMS.feature.themepicker.sorting.ThemeHelperP
import com.mellania.QKSMS.feature.themepicker.sorting2.UuidQuickSort
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Every override calls its super method first, so the normal FrameLayout attach, draw, layout and
 * measure behaviour runs before any extra work.
 */
class DelayedLayoutView(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The childCount check stops a second child being added when the view is detached and
        // attached again. The seed works out to 15 for every hash: hashCode() % 64206 lies between
        // -64205 and 64205, and integer division by 267463712 truncates that to 0.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))

        if (Random.nextInt(23954, 3452124) == 0) {
            // These ASCII strings give 24 bytes for first and 29 for second, so the size test
            // below takes its first branch.
            val first = "PSEUDONYMOUS_KHAKI_HENRY".toByteArray()
            val second = "DEMITTING_CANDELABRA_ROTARIAN".toByteArray()
            if (second.size > first.size) {
                val quickSort = UuidQuickSort()
                quickSort.verify()
                quickSort.release()
                val sortingUtils = SortingUtils()
                sortingUtils.verify()
                sortingUtils.release()
                val mergeSorter = MergeSorter()
                mergeSorter.reset()
                mergeSorter.prepare()
            } else {
                // Slides second across first at each offset where it fits and counts equal bytes.
                // The count is local to each offset and is not used afterwards.
                for (i in 0..first.size - second.size) {
                    var matches = 0
                    for (j in second.indices) {
                        if (first[i + j] == second[j]) {
                            matches++
                        }
                    }
                }
                val quickSort = UuidQuickSort()
                quickSort.prepare()
                quickSort.release()
                val sortingUtils = SortingUtils()
                sortingUtils.process()
                sortingUtils.release()
            }
        }
    }

    // Resolves a layout by the hex string derived from the seed; falls back to an empty view
    private fun inflateLayout(seed: Int): View {
        val inflater = LayoutInflater.from(context)
        // The key comes from formatHex: the seed (15 from onAttachedToWindow) plus ten times the
        // companion's hash, printed as lowercase hex padded to at least ten digits. Inflating with
        // a null root makes addView give the child default FrameLayout layout params.
        return when (formatHex(seed)) {
            "layout_lace_rosenberg" -> inflater.inflate(LayoutIds.layout_lace_rosenberg, null)

            "layout_riparian" -> inflater.inflate(LayoutIds.layout_riparian, null)

            "layout_morgue_rubbery" -> inflater.inflate(LayoutIds.layout_morgue_rubbery, null)

            "layout_stench" -> inflater.inflate(LayoutIds.layout_stench, null)

            "layout_pace" -> inflater.inflate(LayoutIds.layout_pace, null)

            "layout_inchoate" -> inflater.inflate(LayoutIds.layout_inchoate, null)

            "layout_oxide_scant" -> inflater.inflate(LayoutIds.layout_oxide_scant, null)

            "layout_piloerection" -> inflater.inflate(LayoutIds.layout_piloerection, null)

            "layout_lonesome" -> inflater.inflate(LayoutIds.layout_lonesome, null)

            "layout_caraway_psychotherapist" -> inflater.inflate(LayoutIds.layout_caraway_psychotherapist, null)

            "layout_panicked_deprivation" -> inflater.inflate(LayoutIds.layout_panicked_deprivation, null)

            else -> View(context)
        }
    }

    /**
     * A FrameLayout skips onDraw by default unless it has a background or setWillNotDraw(false)
     * has been called. Each call that does run here starts a new thread through postSpinWait.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        postSpinWait {
            // first is 26 bytes and second is 25, so the else branch runs, and its sliding loop
            // covers offsets 0 and 1.
            val first = "EXTENSION_BITWISE_EMBOLDEN".toByteArray()
            val second = "SHELTON_DEBUSSY_DISSIDENT".toByteArray()
            if (second.size > first.size) {
                val sortingUtils = SortingUtils()
                sortingUtils.verify()
                sortingUtils.process()
                val themeHelper = ThemeHelperP()
                themeHelper.prepare()
                themeHelper.process()
                val mergeSorter = MergeSorter()
                mergeSorter.verify()
                mergeSorter.process()
            } else {
                for (i in 0..first.size - second.size) {
                    var matches = 0
                    for (j in second.indices) {
                        if (first[i + j] == second[j]) {
                            matches++
                        }
                    }
                }
                val themeHelper = ThemeHelperP()
                themeHelper.release()
                themeHelper.verify()
                val quickSort = UuidQuickSort()
                quickSort.prepare()
                quickSort.process()
                val mergeSorter = MergeSorter()
                mergeSorter.reset()
                mergeSorter.release()
            }
        }
    }

    /**
     * Runs on every layout pass, whether or not changed is true, so each pass starts a separate
     * sleeping thread.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        postAfterSleep {
            // Both strings are 31 bytes, so the else branch runs, and its loop has the single
            // offset 0, comparing byte j with byte j.
            val first = "SEMESTER_DAVIS_CAMOUFLAGE_SWORE".toByteArray()
            val second = "KNELL_INDECENT_ENOCH_SALUBRIOUS".toByteArray()
            if (second.size > first.size) {
                val mergeSorter = MergeSorter()
                mergeSorter.reset()
                mergeSorter.release()
                val sortingUtils = SortingUtils()
                sortingUtils.prepare()
                sortingUtils.verify()
                val quickSort = UuidQuickSort()
                quickSort.process()
                quickSort.release()
            } else {
                for (i in 0..first.size - second.size) {
                    var matches = 0
                    for (j in second.indices) {
                        if (first[i + j] == second[j]) {
                            matches++
                        }
                    }
                }
                val quickSort = UuidQuickSort()
                quickSort.process()
                quickSort.prepare()
                val themeHelper = ThemeHelperP()
                themeHelper.verify()
                themeHelper.release()
                val mergeSorter = MergeSorter()
                mergeSorter.verify()
                mergeSorter.release()
                val sortingUtils = SortingUtils()
                sortingUtils.verify()
                sortingUtils.prepare()
            }
        }
    }

    /**
     * Each measure pass, and a parent may run several per frame, starts its own thread through
     * postAfterSleepChecked.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        postAfterSleepChecked {
            // Turns the 31 bytes into Ints so they can be sorted in place, which takes 30 outer
            // passes.
            val arr = "CONNER_BLAZON_LODOWICK_RIVERINE".toByteArray().map { it.toInt() }.toIntArray()

            // Bubble sort
            for (i in 0 until arr.size - 1) {
                // The upper bound shrinks by one each pass because the largest remaining value has
                // already bubbled to the end.
                for (j in 0 until arr.size - i - 1) {
                    if (arr[j] > arr[j + 1]) {
                        // Swap
                        val temp = arr[j]
                        arr[j] = arr[j + 1]
                        arr[j + 1] = temp

                        if (temp == j) {
                            val quickSort = UuidQuickSort()
                            quickSort.verify()
                            quickSort.process()
                            val sortingUtils = SortingUtils()
                            sortingUtils.verify()
                            sortingUtils.process()
                        } else {
                            val quickSort = UuidQuickSort()
                            quickSort.process()
                            quickSort.verify()
                            val sortingUtils = SortingUtils()
                            sortingUtils.process()
                            sortingUtils.release()
                        }
                    } else {
                        // Runs for every comparison that needs no swap, including equal neighbours
                        // such as repeated letters or underscores.
                        val themeHelper = ThemeHelperP()
                        themeHelper.process()
                        themeHelper.prepare()
                        val mergeSorter = MergeSorter()
                        mergeSorter.prepare()
                        mergeSorter.process()
                    }
                }
            }
        }
    }

    // Counts up on a background thread while random coin flips allow; posts the action
    // to the main thread only if the count reaches the current time
    private fun postSpinWait(action: () -> Unit) {
        // The handler is bound to the main looper, so the posted action runs on the UI thread
        // rather than on the worker thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            var counter = 0L
            try {
                val target = currentMillisB()
                // The wall clock reads a non-negative value for any date after 1970. Only a
                // negative reading would skip the loop and post directly.
                if (0L <= target) {
                    var reached = false
                    // Each flip continues the loop with probability one half, so the loop stops
                    // after one pass on average. That keeps counter far below an epoch-millisecond
                    // target.
                    while (Random.nextBoolean()) {
                        if (counter == target) {
                            reached = true
                            break
                        }
                        counter++
                    }
                    // require throws IllegalArgumentException when the target was not reached. The
                    // catch below swallows it, so the action is not posted.
                    require(reached)
                }
                handler.post { action() }
            } catch (e: Exception) {
            }
        }
    }

    // Sleeps briefly on a background thread; posts the action only if the clock did not move
    private fun postAfterSleep(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = currentMillis()
            try {
                // Sleeps 10 to 99 milliseconds, because the upper bound of nextLong is exclusive.
                // An interrupt throws InterruptedException, which the catch swallows.
                Thread.sleep(Random.nextLong(10L, 100L))
                // Posts only when the millisecond readings before and after the sleep are equal.
                if (start == currentMillis()) {
                    handler.post { action() }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Behaves the same as postAfterSleep, but reads the clock through currentMillisC.
     */
    private fun postAfterSleepChecked(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = currentMillisC()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (start == currentMillisC()) {
                    handler.post { action() }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The three clock readers each return System.currentTimeMillis().
     */
    companion object {
        private fun currentMillis() = System.currentTimeMillis()
        private fun currentMillisB() = System.currentTimeMillis()
        private fun currentMillisC() = System.currentTimeMillis()

        // Ten-digit hex string mixing the value with the companion's hash
        private fun formatHex(i: Int) = String.format("%010x", i.hashCode() + this.hashCode() * 10)
    }
}
