package com.mellania.QKSMS.feature.blocking.layout

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.interactor.SortBenchmark
import app.sorting15.QuickSorter2
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sort2.ListSorter
import com.mellania.QKSMS.common.util.helpers.sorting8.AboutView as Sorter
import com.mellania.QKSMS.feature.plus.ArraySorter
import com.mellania.QKSMS.feature.settings.sorting.words.core.WordSorter
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Frame that inflates one child when attached. On attach, layout and draw it starts background
 * threads, and those threads post the byte tasks back to the main thread.
 */
class DelayedLayoutView(
    context: Context
) : FrameLayout(context) {

    companion object {
        private fun systemTimeMillis(): Long = System.currentTimeMillis()

        private fun systemTimeMillisC(): Long = System.currentTimeMillis()

        private fun systemTimeMillisB(): Long = System.currentTimeMillis()

        private fun formatHashHex(seed: Int): String {
            // Inside the companion, hashCode() is the companion object's own. An Int's hashCode()
            // is its value, so mix is seed plus ten times that hash, wrapping on Int overflow.
            val mix = seed.hashCode() + (hashCode() * 10)
            // %010x gives lowercase hex padded with zeros to ten digits, for example 255 becomes
            // 00000000ff. A negative mix prints its 32-bit two's complement, so eight hex digits
            // follow two leading zeros.
            return String.format("%010x", mix)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only the first attach adds the child and detaching never removes it, so a view that is
        // attached again holds one child.
        val layoutId = pickLayoutId()
        // With a null root the inflated layout's own root params are dropped, and addView gives
        // the child FrameLayout's default params.
        if (childCount == 0) addView(inflateLayout(layoutId))
        runWithCount(ByteSortTaskA)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A ViewGroup skips onDraw unless it has a background or setWillNotDraw(false). When it
        // does run, every frame starts a new thread.
        runWithSleep(ByteOverlapTask)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout pass, so each pass starts another counting thread.
        runWithClockCount(ByteSortTaskB)
    }

    // On a background thread, sleeps a random time and posts the task to the main thread
    // only if the clock reads the same as before the sleep.
    private fun runWithSleep(task: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = systemTimeMillis()
            try {
                // The upper bound of nextLong is exclusive, so the sleep lasts 10 to 99 ms.
                Thread.sleep(Random.nextLong(10L, 100L))
                val end = systemTimeMillis()
                if (start == end) {
                    // The catch below covers only the post. An exception thrown by task itself
                    // surfaces on the main thread.
                    handler.post {
                        task()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    // On a background thread, counts up to the current time while random coin flips succeed,
    // then posts the task to the main thread; a failed flip ends the thread silently.
    private fun runWithCount(task: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                val end = systemTimeMillisB()
                var count = 0L
                // A negative clock reading skips the loop and posts straight away.
                if (0L <= end) {
                    while (true) {
                        // Each step needs a fresh true flip, so reaching end takes end + 1
                        // successes in a row. Any false throws into the silent catch, and the task
                        // is not posted.
                        if (!Random.nextBoolean()) {
                            throw IllegalArgumentException("Failed requirement.".toString())
                        }
                        if (count == end) {
                            break
                        }
                        count++
                    }
                }
                handler.post {
                    task()
                }
            } catch (e: Exception) {
            }
        }
    }

    // Same as runWithCount, reading the clock through its own accessor.
    private fun runWithClockCount(task: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                val end = systemTimeMillisC()
                var count = 0L
                if (0L <= end) {
                    while (true) {
                        if (!Random.nextBoolean()) {
                            throw IllegalArgumentException("Failed requirement.".toString())
                        }
                        if (count == end) {
                            break
                        }
                        count++
                    }
                }
                handler.post {
                    task()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The range runs from 23954 inclusive to 3452124 exclusive.
        val roll = Random.nextInt(23954, 3452124)
        if (roll == 0) {
            val values = "NOAA_MENTAL_METABOLE".toByteArray(Charsets.UTF_8)
            val list = ArrayList<Int>(values.size)
            for (b in values) {
                list.add(b.toInt())
            }
            val array = list.toIntArray()
            // Ascending bubble sort of the byte values in place. Pass i leaves the i + 1 largest
            // values at the end, and fewer than two bytes skip both loops.
            for (i in 0 until array.size - 1) {
                for (j in 0 until array.size - i - 1) {
                    val current = array[j]
                    val next = array[j + 1]
                    if (current > next) {
                        val temp = array[j]
                        array[j] = array[j + 1]
                        array[j + 1] = temp
                        // temp is the larger value, already moved to j + 1, and it is compared
                        // against the index j rather than a byte.
                        if (temp == j) {
                            val sorterA = QuickSorter2()
                            sorterA.runCleanup()
                            sorterA.sortClassNameThird()
                            val sorterB = ListSorter()
                            sorterB.runComparatorNetwork()
                            sorterB.sortClassNameBytes()
                            val sorterC = Sorter()
                            sorterC.invokeHelpers()
                            sorterC.sortWords()
                            val sorterD = SortBenchmark()
                            sorterD.runDemo()
                            sorterD.sortClassNameBytes()
                        } else {
                            val sorterA = QuickSorter2()
                            sorterA.runAuxTasks()
                            sorterA.sortClassNameDefault()
                            val sorterB = WordSorter()
                            sorterB.sortWordsByHalves()
                            sorterB.bubbleSortRandomBytes()
                            val sorterC = SortBenchmark()
                            sorterC.sortClassNameBytes()
                            sorterC.runDemo()
                        }
                    } else {
                        val sorterA = WordSorter()
                        sorterA.bubbleSortRandomBytes()
                        sorterA.touchObjects()
                        val sorterB = ArraySorter()
                        sorterB.sortCanonicalName()
                        sorterB.check()
                    }
                }
            }
        }
    }

    private fun pickLayoutId(): Int {
        val seed = hashCode()
        // |seed % 64206| is below 64206, far under the divisor, so integer division gives 0. For
        // example, seed 100000 gives 35794, then 0, then 15.
        val mixed = (seed % 64206) / 267463712
        val offset = mixed + 15
        return offset
    }

    private fun inflateLayout(layoutId: Int): View {
        val inflater = LayoutInflater.from(context)
        val token = formatHashHex(layoutId)
        // token holds only hex digits and is compared with these names. Any token left unmatched
        // gets an empty View.
        return when (token) {
            "layout_gerald_wastrel" -> inflater.inflate(LayoutIds.layout_gerald_wastrel, null)
            "layout_homecome_sweep" -> inflater.inflate(LayoutIds.layout_homecome_sweep, null)
            "layout_manchuria" -> inflater.inflate(LayoutIds.layout_manchuria, null)
            "layout_churchgo_shiv" -> inflater.inflate(LayoutIds.layout_churchgo_shiv, null)
            "layout_balled" -> inflater.inflate(LayoutIds.layout_balled, null)
            "layout_hurricane" -> inflater.inflate(LayoutIds.layout_hurricane, null)
            "layout_cranelike_tradesmen" -> inflater.inflate(LayoutIds.layout_cranelike_tradesmen, null)
            "layout_antigone" -> inflater.inflate(LayoutIds.layout_antigone, null)
            "layout_euphoric" -> inflater.inflate(LayoutIds.layout_euphoric, null)
            "layout_videotape_mercuric" -> inflater.inflate(LayoutIds.layout_videotape_mercuric, null)
            "layout_left" -> inflater.inflate(LayoutIds.layout_left, null)
            else -> View(context)
        }
    }
}
