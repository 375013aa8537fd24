/*
 * Hosts at most one child view, built on the first attach to a window from a string key that
 * formatSeed derives from an integer seed, with a plain View as the fallback. Each layout callback
 * also carries extra sorting work. onAttachedToWindow and onLayout run theirs only on a particular
 * random draw, and onDraw runs its work only when the wall clock reads zero. onMeasure hands its
 * work to startWatchdog, which later posts it to the main thread from a background thread.
 */
package app.sorting12

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting8.BubbleMergeDemo
import app.sorting14.MergeSorter2
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.RandomizedSorter
import com.mellania.QKSMS.common.util.sorting8.SortBenchmark
import com.mellania.QKSMS.feature.blocking.layout.ChauvinismInsultLettingLayout
import com.mellania.QKSMS.feature.blocking.sorting2.DelayedLayoutView
import com.mellania.QKSMS.feature.blocking.sorting4.HummingLayout
import com.mellania.QKSMS.feature.gallery.SortRunner
import com.mellania.QKSMS.feature.settings.sorting5.SwipeFrameLayout
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * FrameLayout that adds one child chosen by formatSeed() when it is first attached to a window.
 */
class LazyInflatingFrameLayout(context: Context) : FrameLayout(context) {

    /**
     * Clock and formatting helpers shared by all instances; inside this object, this refers to the
     * companion, not to a layout instance.
     */
    companion object {
        private fun currentTime(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Reads the same clock as currentTime; startWatchdog uses it for its before-and-after
         * comparison.
         */
        private fun snapshotTime(): Long = System.currentTimeMillis()

        // Ten-digit, zero-padded hex of the seed mixed with this object's hash
        private fun formatSeed(seed: Int): String {
            // Int.hashCode returns the value itself, and this is the companion, so the number is
            // the seed plus ten times the companion's hash, with Int overflow wrapping. A negative
            // sum is printed in 32-bit two's-complement form, so -1 gives 00ffffffff.
            return "%010x".format(seed.hashCode() + this.hashCode() * 10)
        }
    }

    // On a background thread, waits a short random time and then posts [check] to the main thread
    // if the clock still reads the value taken before the wait
    private fun startWatchdog(check: () -> Unit) {
        // The Handler is bound to the main looper, so the posted check runs on the UI thread
        // whichever thread calls startWatchdog.
        val handler = Handler(Looper.getMainLooper())
        // A new thread starts on every call, and nothing joins or stops it.
        thread(start = true) {
            val snapshot = snapshotTime()
            try {
                // Random.nextLong excludes its upper bound, so the wait is 10 to 99 ms; an
                // interrupt here lands in the catch below and ends the thread without posting.
                Thread.sleep(Random.nextLong(10L, 100L))
                // The check is posted only when the two clock readings match exactly.
                if (snapshot == snapshotTime()) {
                    handler.post { check.invoke() }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds the candidate child for a seed. A match on one of the layout keys inflates that
     * resource, a match on a class key constructs that view, and any other string yields an empty
     * View.
     */
    private fun constructViews(seed: Int): View {
        // Inflating with a null root drops the root element's layout_ attributes from the XML;
        // addView later gives the child FrameLayout's default parameters instead.
        val inflater = LayoutInflater.from(context)

        return when (formatSeed(seed)) {
            "layout_methodism" -> inflater.inflate(LayoutIds.layout_methodism, null)
            "layout_cloud_intensive" -> inflater.inflate(LayoutIds.layout_cloud_intensive, null)
            "layout_miguel_faustus" -> inflater.inflate(LayoutIds.layout_miguel_faustus, null)
            "layout_wolve_apart" -> inflater.inflate(LayoutIds.layout_wolve_apart, null)
            "layout_swatch" -> inflater.inflate(LayoutIds.layout_swatch, null)
            "layout_onlooking_guesswork" -> inflater.inflate(LayoutIds.layout_onlooking_guesswork, null)
            "AlaskaPenhFerruleLayout" -> DelayedLayoutView(context)
            "ContraltoHummingLayout" -> HummingLayout(context)
            "ChauvinismInsultLettingLayout" -> ChauvinismInsultLettingLayout(context)
            "GlideVenousTheseusLayout" -> SwipeFrameLayout(context)
            "ResidualEllisDisciplinaryLayout" -> LazyInflatingFrameLayout(context)
            else -> View(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 0xFACE is 64206, so the remainder lies strictly between -64206 and 64206. Dividing that
        // by 267463712 truncates to 0, so the seed is always 0x0F, which is 15.
        val swatch = constructViews(hashCode() % 0xFACE / 267463712 + 0x0F)
        // Only the first attach adds the child, so an attach/detach/attach cycle leaves one
        // child.
        if (childCount == 0) addView(swatch)
        // A fresh draw is made on each attach, so whether this block runs does not depend on
        // earlier attaches.
        if (Random.nextInt(23954, 3452124) == 0) {
            val numbers = mutableListOf<Int>()

            kotlin.run {
                val bDemo = BubbleMergeDemo()
                bDemo.runSequenceA()
                bDemo.bubbleSortRandomInts()

                val cBench = SortBenchmark()
                cBench.bubbleSortShuffled()
                cBench.bubbleSort()

                val dRand = RandomizedSorter()
                dRand.sortStrings()
                dRand.sortBytes()

                val eRunner = SortRunner()
                eRunner.runChecks()
                eRunner.mergeSort()

                // A selection-sort scan: for each index i it finds the smallest element from i
                // onward, and the calls inside run for each i whose minimum lies later in the
                // list. Nothing is swapped, so the list order never changes.
                numbers.forEachIndexed { i, _ ->
                    var minIdx = i
                    for (j in i + 1 until numbers.size) {
                        if (numbers[j] < numbers[minIdx]) minIdx = j
                    }
                    if (minIdx != i) {
                        val aBubble = BubbleMergeDemo()
                        aBubble.mergeSortWords()
                        aBubble.runSequenceD()

                        val bBenchmark = SortBenchmark()
                        bBenchmark.runQuickSort()
                        bBenchmark.bubbleSortShuffled()
                    }
                }
            }
        }
    }
    override fun onDraw(canvas: Canvas) {
        // super.onDraw runs first, so the view's own drawing happens before the clock check.
        super.onDraw(canvas)
        if (currentTime() == 0L) {
            kotlin.run {
                // The string's bytes become the ints to sort, and the loops below are a plain
                // bubble sort that moves the largest remaining value to the end on each pass.
                val values = "SIXGUN_EXPRESS_DECREEING".toByteArray().map { it.toInt() }.toIntArray()
                for (i in 0 until values.size - 1) {
                    // The inner bound shrinks by one per pass because the last i positions already
                    // hold the largest values.
                    for (j in 0 until values.size - i - 1) {
                        if (values[j] > values[j + 1]) {
                            val temp = values[j]
                            values[j] = values[j + 1]
                            values[j + 1] = temp
                            // After the swap, temp holds the larger value, now at j + 1, and it is
                            // compared with the index j rather than with a neighbour.
                            if (temp == j) {
                                val fDemo = MergeSorter2()
                                fDemo.sortWordList()
                                fDemo.runPipeline()

                                val gRunner = SortRunner()
                                gRunner.bubbleSort()
                                gRunner.bubbleSortSecond()

                                val hBenchmark = SortBenchmark()
                                hBenchmark.runQuickSortRandom()
                                hBenchmark.bubbleSortShuffled()
                            } else {
                                val gRunner = SortRunner()
                                gRunner.bubbleSort()
                                gRunner.sortClassName()

                                val hRand = RandomizedSorter()
                                hRand.sortStringsAlt()
                                hRand.sortStrings()

                                val iDemo = MergeSorter2()
                                iDemo.sortWordList()
                                iDemo.sortClassNameBytes()

                                val jBubble = BubbleMergeDemo()
                                jBubble.bubbleSortRandomInts()
                                jBubble.runSequenceA()
                            }
                        } else {
                            // Pairs already in order run this group instead of being swapped.
                            val iDemo = MergeSorter2()
                            iDemo.sortWordList()
                            iDemo.runPipeline()

                            val jBench = SortBenchmark()
                            jBench.runQuickSort()
                            jBench.bubbleSort()

                            val kDemo = BubbleMergeDemo()
                            kDemo.runSequenceE()
                            kDemo.bubbleSortRandomInts()

                            val lRand = RandomizedSorter()
                            lRand.sortClassNameBytes()
                            lRand.sortWordList()
                        }
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // As in onAttachedToWindow, a fresh random number is drawn on every layout pass.
        if (Random.nextInt(23954, 3452124) == 0) {
            kotlin.run {
                val pattern = "PLATO_BIREFRINGENT_ALTERATION".toByteArray()
                val data = "BASEPLATE_HENDERSON_CLEF_BRYOZOA".toByteArray()
                // The branch depends only on the byte lengths of two fixed strings, so every call
                // takes the same one.
                if (data.size > pattern.size) {
                    val fRandom = RandomizedSorter()
                    fRandom.sortStrings()
                    fRandom.sortWordList()

                    val gRunner = SortRunner()
                    gRunner.bubbleSort()
                    gRunner.sortClassName()
                } else {
                    for (start in pattern.indices) {
                        var matches = 0
                        for (i in data.indices) {
                            if (pattern[start + i] == data[i]) matches++
                        }
                    }

                    val hMerge = MergeSorter2()
                    hMerge.bubbleSortRandomBytes()
                    hMerge.sortWordList()

                    val iRunner = SortRunner()
                    iRunner.sortClassName()
                    iRunner.mergeSort()

                    val jBench = SortBenchmark()
                    jBench.runQuickSortRandom()
                    jBench.bubbleSortShuffled()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets the measured size first; the watchdog only schedules later work and
        // does not change the measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each measure pass starts its own watchdog thread, so several posted checks can be
        // pending at once.
        startWatchdog {
            kotlin.run {
                val array = "ADRENALIN_CALM_CONANT_HOLLINGSWORTH".toByteArray().map { it.toInt() }.toIntArray()
                // Same bubble sort as in onDraw, over a different string's bytes, with the same
                // temp == j comparison after each swap.
                for (i in 0 until array.size - 1) {
                    for (j in 0 until array.size - i - 1) {
                        if (array[j] > array[j + 1]) {
                            val temp = array[j]
                            array[j] = array[j + 1]
                            array[j + 1] = temp
                            if (temp == j) {
                                val gRunner = SortRunner()
                                gRunner.runChecks()
                                gRunner.mergeSort()

                                val hBubble = BubbleMergeDemo()
                                hBubble.runSequenceA()
                                hBubble.bubbleSortRandomInts()
                            } else {
                                val hBubble = BubbleMergeDemo()
                                hBubble.bubbleSortRandomInts()
                                hBubble.runSequenceD()

                                val iMerge = MergeSorter2()
                                iMerge.sortClassNameBytes()
                                iMerge.sortWordList()
                            }
                        } else {
                            // Pairs already in order run this group.
                            val gRunner = SortRunner()
                            gRunner.mergeSort()
                            gRunner.bubbleSort()

                            val hRand = RandomizedSorter()
                            hRand.sortClassNameBytes()
                            hRand.sortStrings()

                            val iBench = SortBenchmark()
                            iBench.bubbleSort()
                            iBench.runQuickSortRandom()
                        }
                    }
                }
            }
        }
    }
}
