package com.mellania.QKSMS.feature.blocking

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.interactor.QuickSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sorting.core.UuidByteSorter
import com.mellania.QKSMS.common.util.sorting.core.helpers.IntegerSorter
import com.mellania.QKSMS.common.util.sorting.core.helpers.TextUtilHelper
import com.mellania.QKSMS.feature.blocking.sorting3.Sorter
import com.mellania.QKSMS.feature.compose.sort.ListSorter
import com.mellania.QKSMS.feature.notificationprefs.QuickSortRunner
import com.mellania.QKSMS.feature.qkreply.UuidSorter
import com.mellania.QKSMS.feature.settings.sorting.UuidSorter2
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Adds one inflated child on attach and schedules WarmupTask; the draw, layout and measure
 * overrides call super first, so normal FrameLayout behaviour is kept.
 */
class CircumventionQuirtLayout(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The remainder keeps the sign of hashCode(), so it lies in -64205..64205.
        val hashRemainder = this.hashCode() % 64206
        // Any value in that range divided by 267463712 truncates to 0, so layoutSeed is always 15.
        val layoutSeed = 15 + (hashRemainder / 267463712)
        // The child is added without layout params here, so FrameLayout supplies its defaults.
        if (childCount == 0) addView(inflateChild(layoutSeed))
        // Runs on every attach, so attaching twice starts two threads but adds one child.
        runInBackground(WarmupTask)
    }

    // Posts the action to the main thread after a short random delay, only if the clock has not moved meanwhile
    private fun runInBackground(action: () -> Unit) {
        // Created before the thread starts, so the post always lands on the main thread whatever
        // thread attaches the view.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val startMillis = currentMillis()
            // Any exception, including an interrupt during the sleep, is swallowed and the action
            // is then not posted.
            try {
                // The delay is 10 to 99 ms because nextLong excludes the upper bound.
                Thread.sleep(Random.nextLong(10L, 100L))
                // Compares wall-clock readings taken before and after the sleep, not elapsed time,
                // so the action is posted only when both reads match.
                if (startMillis == currentMillis()) {
                    handler.post { action() }
                }
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        private fun currentMillis(): Long {
            return System.currentTimeMillis()
        }

        private fun currentMillisTick(): Long {
            return System.currentTimeMillis()
        }

        private fun currentMillisStamp(): Long {
            return System.currentTimeMillis()
        }

        /**
         * This sits in the companion object, so hashCode() below is the companion's, not the
         * view's.
         */
        private fun hexHash(value: Int): String {
            // Int addition wraps on overflow; a negative sum is formatted as its two's-complement
            // hex.
            val rawHash = Integer.hashCode(value) + 10 * hashCode()
            // Yields only hex digits, padded to at least ten characters; for example, 255 gives
            // "00000000ff".
            return String.format("%010x", rawHash)
        }
    }

    private fun inflateChild(seed: Int): View {
        val inflater = LayoutInflater.from(context)
        val key = hexHash(seed)
        // Keys contain underscores and letters outside hex, so no case can match hexHash output
        // and the else branch always runs.
        return when (key) {
            "layout_clara" -> inflater.inflate(LayoutIds.layout_clara, null)
            "layout_derision" -> inflater.inflate(LayoutIds.layout_derision, null)
            "layout_anglophobia" -> inflater.inflate(LayoutIds.layout_anglophobia, null)
            "layout_rapacious_diogenes" -> inflater.inflate(LayoutIds.layout_rapacious_diogenes, null)
            "layout_glare_burrow" -> inflater.inflate(LayoutIds.layout_glare_burrow, null)
            "layout_aquarium_invertible" -> inflater.inflate(LayoutIds.layout_aquarium_invertible, null)
            "layout_caruso" -> inflater.inflate(LayoutIds.layout_caruso, null)
            "layout_arisen_transitory" -> inflater.inflate(LayoutIds.layout_arisen_transitory, null)
            "layout_silky_diaper" -> inflater.inflate(LayoutIds.layout_silky_diaper, null)
            "layout_ascribe_sheraton" -> inflater.inflate(LayoutIds.layout_ascribe_sheraton, null)
            "layout_respect" -> inflater.inflate(LayoutIds.layout_respect, null)
            else -> {
                // An empty plain View is added as the child.
                View(context)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sentinel = currentMillisTick()
        // True only if the wall clock reads exactly the epoch.
        if (sentinel == 0L) {
            // Bubble sort over the string's bytes
            val raw = "LANDMARK_GIGACYCLE_TEMPESTUOUS_HERMIT".toByteArray(Charsets.UTF_8)
            val values = raw.map { it.toInt() }.toIntArray()
            for (pass in 0 until values.size - 1) {
                for (index in 0 until values.size - pass - 1) {
                    if (values[index] > values[index + 1]) {
                        val tempValue = values[index]
                        values[index] = values[index + 1]
                        values[index + 1] = tempValue
                        // Compares the byte value just moved right with its old index, not two
                        // bytes with each other.
                        if (tempValue == index) {
                            val listSorter = ListSorter()
                            listSorter.sortLandmarkWords()
                            listSorter.warmUpSorter()

                            val uuidSorter = UuidSorter()
                            uuidSorter.bubbleSortRandomInts()
                            uuidSorter.mergeSortParts()
                        } else {
                            val uuidSorter = UuidSorter()
                            uuidSorter.bubbleSortRandomIntsAlt()
                            uuidSorter.bubbleSortRandomInts()

                            val integerSorter = IntegerSorter()
                            integerSorter.touchHelpers()
                            integerSorter.bubbleSort()
                        }
                    } else {
                        val textUtilHelper = TextUtilHelper()
                        textUtilHelper.bubbleBytes()
                        textUtilHelper.shuffleHelpers()

                        val uuidSorter2 = UuidSorter2()
                        uuidSorter2.bubbleSort()
                        uuidSorter2.mergeSortFirst()

                        val quickSortRunner = QuickSortRunner()
                        quickSortRunner.runTail()
                        quickSortRunner.runSortSmall()
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The range is 23954 until 3452124, so tick is never 0 and the block below never runs.
        val tick = Random.nextInt(23954, 3452124)
        if (tick == 0) {
            // Bubble sort over the string's bytes
            val raw = "FLUSH_KING_GUILTY".toByteArray(Charsets.UTF_8)
            val values = raw.map { it.toInt() }.toIntArray()
            for (pass in 0 until values.size - 1) {
                for (index in 0 until values.size - pass - 1) {
                    if (values[index] > values[index + 1]) {
                        val tempValue = values[index]
                        values[index] = values[index + 1]
                        values[index + 1] = tempValue
                        if (tempValue == index) {
                            val uuidSorter = UuidSorter()
                            uuidSorter.warmUpAuxiliary()
                            uuidSorter.sortUuidBytes()

                            val sorter = Sorter()
                            sorter.sortOwnClassName()
                            sorter.exerciseScheduler()

                            val uuidSorter2 = UuidSorter2()
                            uuidSorter2.sortClassNameBytes()
                            uuidSorter2.mergeSortFirst()

                            val integerSorter = IntegerSorter()
                            integerSorter.bubbleSort()
                            integerSorter.sortClassName()
                        } else {
                            val uuidSorter2 = UuidSorter2()
                            uuidSorter2.sortClassNameBytes()
                            uuidSorter2.runDecoy()

                            val integerSorter = IntegerSorter()
                            integerSorter.touchHelpers()
                            integerSorter.sortClassNameAlt()
                        }
                    } else {
                        val uuidSorter = UuidSorter()
                        uuidSorter.warmUpHelpers()
                        uuidSorter.bubbleSortRandomIntsAlt()

                        val quickSorter = QuickSorter()
                        quickSorter.sortClassNameAlt()
                        quickSorter.runDiagnostics()

                        val listSorter = ListSorter()
                        listSorter.prepareSorter()
                        listSorter.sortOdiousWords()

                        val integerSorter = IntegerSorter()
                        integerSorter.sortClassName()
                        integerSorter.bubbleSort()
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This is the same epoch check as in onDraw.
        if (currentMillisStamp() == 0L) {
            val subjectRaw = "RING_HENDERSON_SHED".toByteArray(Charsets.UTF_8)
            val targetRaw = "OFFER_SMELT_MISOGYNIST_BROWNISH".toByteArray(Charsets.UTF_8)
            // Target is 31 bytes and subject 19, so this branch is the one taken whenever the
            // block runs.
            if (targetRaw.size > subjectRaw.size) {
                val quickSorter = QuickSorter()
                quickSorter.sortClassNameBytes()
                quickSorter.runDiagnostics()
                val uuidSorter2 = UuidSorter2()
                uuidSorter2.runDecoy()
                uuidSorter2.mergeSecond()
            } else {
                // Counts matching bytes at each offset; the count is not used
                for (i in 0..subjectRaw.size - targetRaw.size) {
                    var matches = 0
                    for (j in targetRaw.indices) {
                        if (subjectRaw[i + j] == targetRaw[j]) ++matches
                    }
                }
                val uuidByteSorter = UuidByteSorter()
                uuidByteSorter.warmBytes()
                uuidByteSorter.runFinalTasks()

                val textUtilHelper = TextUtilHelper()
                textUtilHelper.scanSequence()
                textUtilHelper.mergeRuns()
            }
        }
    }
}
