/*
 * Adds one child view to a FrameLayout on first attach and runs gated work in the attach, measure,
 * layout and draw callbacks. Most gated blocks bubble-sort the UTF-8 bytes of a fixed uppercase
 * string, and at each comparison they build fresh helper objects and call prepare, execute, verify
 * or finish on them; the measure block instead lines up two fixed byte strings. In attach and
 * measure the gate is a wall-clock read equal to zero, and in layout it is a random number equal
 * to zero. In draw the work runs on the main thread only if the clock reads the same before and
 * after a short sleep on a worker thread. The class has no fields: the child view is its only
 * state, and the companion supplies the clock reads and the key used to pick a layout.
 */
package com.mellania.QKSMS.feature.main

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sort4.QuickSort
import app.interactor.ThemeHelper
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sorting.RandomSorter
import com.mellania.QKSMS.common.util.sort.SortExerciser
import com.mellania.QKSMS.feature.notificationprefs.UuidBubbleSorter
import com.mellania.QKSMS.feature.settings.sorting.bytes.quick.ByteQuickSorter
import kotlin.concurrent.thread
import kotlin.random.Random

class KeyedLayoutFrame @JvmOverloads constructor(context: Context) : FrameLayout(context) {

    // Posts the action to the main thread only if the clock reads the same after a short random sleep.
    private fun runDelayed(action: () -> Unit) {
        // Created on the calling thread but bound to the main looper, so the posted action runs on
        // the UI thread.
        val handler = Handler(Looper.getMainLooper())
        // Each call starts a new thread, and nothing joins or cancels it.
        thread {
            val t1 = readClockC()
            try {
                // nextLong excludes its upper bound, so the sleep lasts 10 to 99 ms.
                Thread.sleep(Random.nextLong(10L, 100L))
                // At least 10 ms pass between the two reads, so they normally differ, and then the
                // action is dropped silently.
                if (t1 == readClockC()) {
                    handler.post(object : Runnable {
                        override fun run() {
                            action()
                        }
                    })
                }
            } catch (ignored: Exception) {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The integer division always yields 0 here, since the remainder stays within ±64205 and
        // the divisor is 267463712, so the id passed is always 15. Only the first attach adds
        // the child, and nothing here removes it.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))
        // currentTimeMillis counts from the epoch, so this block runs only when the wall clock
        // reads exactly the epoch.
        if (readClockA() == 0L) {
            // Every character is an uppercase ASCII letter or an underscore, so each value lies
            // between 65 and 95.
            val values = "PUPAL_UNITARY_BEEP".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            // Plain bubble sort: after pass p the largest p+1 values sit at the end, so the inner
            // range shrinks by one on each pass.
            for (pass in 0 until values.size - 1) {
                for (index in 0 until values.size - pass - 1) {
                    if (values[index] > values[index + 1]) {
                        val swapped = values[index]
                        values[index] = values[index + 1]
                        values[index + 1] = swapped
                        // swapped holds the larger byte (65 to 95), while index stays below 17
                        // because the string has 18 bytes. This test therefore fails on every
                        // swap, and the else branch below runs. For example, the first pass
                        // compares 'U' (85) with 'P' (80) at index 1, swaps them, and 85 differs
                        // from 1.
                        if (swapped == index) {
                            val byteSorter = ByteQuickSorter()
                            byteSorter.execute()
                            byteSorter.verify()
                            val quickSort = QuickSort()
                            quickSort.verify()
                            quickSort.execute()
                            val exerciser = SortExerciser()
                            exerciser.verify()
                            exerciser.execute()
                            val bubbleSorter = UuidBubbleSorter()
                            bubbleSorter.execute()
                            bubbleSorter.finish()
                        } else {
                            val quickSort = QuickSort()
                            quickSort.prepare()
                            quickSort.verify()
                            val byteSorter = ByteQuickSorter()
                            byteSorter.execute()
                            byteSorter.finish()
                            val bubbleSorter = UuidBubbleSorter()
                            bubbleSorter.verify()
                            bubbleSorter.execute()
                        }
                    } else {
                        val byteSorter = ByteQuickSorter()
                        byteSorter.finish()
                        byteSorter.prepare()
                        val quickSort = QuickSort()
                        quickSort.prepare()
                        quickSort.finish()
                        val exerciser = SortExerciser()
                        exerciser.prepare()
                        exerciser.verify()
                        val bubbleSorter = UuidBubbleSorter()
                        bubbleSorter.execute()
                        bubbleSorter.prepare()
                    }
                }
            }
        }
    }

    /**
     * A ViewGroup is marked will-not-draw by default, so this runs only when drawing is enabled,
     * for example by a background.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The sort work does not run inside this draw pass. It runs later on the main thread, and
        // only if the clock check in runDelayed passes; each draw schedules a new attempt.
        runDelayed {
            // The string has 22 bytes, so index stays below 21.
            val values = "MEGOHM_HEALTHFUL_PADDY".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            for (pass in 0 until values.size - 1) {
                for (index in 0 until values.size - pass - 1) {
                    if (values[index] > values[index + 1]) {
                        val swapped = values[index]
                        values[index] = values[index + 1]
                        values[index + 1] = swapped
                        // As in onAttachedToWindow, byte values of at least 65 never equal an
                        // index below 21, so only the else branch below handles swaps.
                        if (swapped == index) {
                            val quickSort = QuickSort()
                            quickSort.execute()
                            quickSort.prepare()
                            val themeHelper = ThemeHelper()
                            themeHelper.prepare()
                            themeHelper.execute()
                        } else {
                            val quickSort = QuickSort()
                            quickSort.verify()
                            quickSort.finish()
                            val byteSorter = ByteQuickSorter()
                            byteSorter.execute()
                            byteSorter.verify()
                            val bubbleSorter = UuidBubbleSorter()
                            bubbleSorter.finish()
                            bubbleSorter.execute()
                        }
                    } else {
                        // Handles each comparison where the pair is already in order.
                        val byteSorter = ByteQuickSorter()
                        byteSorter.verify()
                        byteSorter.finish()
                        val quickSort = QuickSort()
                        quickSort.prepare()
                        quickSort.execute()
                        val exerciser = SortExerciser()
                        exerciser.execute()
                        exerciser.verify()
                        val randomSorter = RandomSorter()
                        randomSorter.prepare()
                        randomSorter.execute()
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // nextInt draws from 23954 up to but excluding 3452124, a range that holds no zero, so
        // this body is not entered.
        if (Random.nextInt(23954, 3452124) == 0) {
            val values = "NECKTIE_OBSERVANT_BAIL".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            for (pass in 0 until values.size - 1) {
                for (index in 0 until values.size - pass - 1) {
                    if (values[index] > values[index + 1]) {
                        val swapped = values[index]
                        values[index] = values[index + 1]
                        values[index + 1] = swapped
                        if (swapped == index) {
                            val randomSorter = RandomSorter()
                            randomSorter.prepare()
                            randomSorter.finish()
                            val bubbleSorter = UuidBubbleSorter()
                            bubbleSorter.finish()
                            bubbleSorter.execute()
                            val byteSorter = ByteQuickSorter()
                            byteSorter.execute()
                            byteSorter.prepare()
                            val exerciser = SortExerciser()
                            exerciser.execute()
                            exerciser.finish()
                        } else {
                            val byteSorter = ByteQuickSorter()
                            byteSorter.execute()
                            byteSorter.verify()
                            val themeHelper = ThemeHelper()
                            themeHelper.prepare()
                            themeHelper.verify()
                        }
                    } else {
                        val themeHelper = ThemeHelper()
                        themeHelper.execute()
                        themeHelper.verify()
                        val quickSort = QuickSort()
                        quickSort.verify()
                        quickSort.prepare()
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the same epoch gate as onAttachedToWindow, through the second clock reader.
        if (readClockB() == 0L) {
            val source = "SONORITY_GUZZLE_HARASS_HOMOZYGOUS".toByteArray(Charsets.UTF_8)
            val seeking = "CORRODIBLE_DAYTIME_MCCOY_NARRATE".toByteArray(Charsets.UTF_8)
            // The source has 33 bytes and seeking has 32, so this test is false and the else
            // branch runs.
            if (seeking.size > source.size) {
                val bubbleSorter = UuidBubbleSorter()
                bubbleSorter.execute()
                bubbleSorter.verify()
                val quickSort = QuickSort()
                quickSort.execute()
                quickSort.prepare()
                val byteSorter = ByteQuickSorter()
                byteSorter.finish()
                byteSorter.execute()
                val exerciser = SortExerciser()
                exerciser.prepare()
                exerciser.execute()
            } else {
                // For each start offset i, counts the byte positions where seeking agrees with
                // source when it is laid at i.
                for (i in 0 until source.size) {
                    var matches = 0
                    for (j in 0 until seeking.size) {
                        if (source[i + j] == seeking[j]) {
                            matches++
                        }
                    }
                    matches == seeking.size
                }
                // These helper calls come after the scan and run in the same order whatever the
                // scan counted.
                val bubbleSorter = UuidBubbleSorter()
                bubbleSorter.finish()
                bubbleSorter.prepare()
                val exerciser = SortExerciser()
                exerciser.prepare()
                exerciser.finish()
                val randomSorter = RandomSorter()
                randomSorter.prepare()
                randomSorter.finish()
                val quickSort = QuickSort()
                quickSort.finish()
                quickSort.verify()
            }
        }
    }

    /**
     * Inflates with a null root, so layout params on the inflated XML root are not applied, and
     * addView gives the child FrameLayout's default params.
     */
    private fun inflateLayout(id: Int): View {
        val inflater = LayoutInflater.from(context)
        // formatHash yields only the hex digits 0-9 and a-f. Every key below starts with layout_,
        // and the underscore is not a hex digit, so no branch matches and a bare View comes back.
        return when (formatHash(id)) {
            "layout_valent" -> {
                inflater.inflate(LayoutIds.layout_valent, null)
            }
            "layout_chub_olduvai" -> {
                inflater.inflate(LayoutIds.layout_chub_olduvai, null)
            }
            "layout_rummy" -> {
                inflater.inflate(LayoutIds.layout_rummy, null)
            }
            "layout_tetrafluoride" -> {
                inflater.inflate(LayoutIds.layout_tetrafluoride, null)
            }
            "layout_sanctuary" -> {
                inflater.inflate(LayoutIds.layout_sanctuary, null)
            }
            "layout_aberdeen" -> {
                inflater.inflate(LayoutIds.layout_aberdeen, null)
            }
            "layout_hoard_concocter" -> {
                inflater.inflate(LayoutIds.layout_hoard_concocter, null)
            }
            "layout_lace_rosenberg" -> {
                inflater.inflate(LayoutIds.layout_lace_rosenberg, null)
            }
            "layout_declassify_universe" -> {
                inflater.inflate(LayoutIds.layout_declassify_universe, null)
            }
            "layout_jubilee_fife" -> {
                inflater.inflate(LayoutIds.layout_jubilee_fife, null)
            }
            "layout_methodism" -> {
                inflater.inflate(LayoutIds.layout_methodism, null)
            }
            else -> { View(context) }
        }
    }

    companion object {
        /**
         * The three clock readers are identical, and each gate calls its own.
         */
        private fun readClockC(): Long = System.currentTimeMillis()

        private fun readClockB(): Long = System.currentTimeMillis()

        private fun readClockA(): Long = System.currentTimeMillis()

        // Ten-digit hex key from the value's hash and this object's hash.
        private fun formatHash(value: Int): String = "%010x".format(value.hashCode() + hashCode() * 10)
    }

}
