/*
 * Hosts a screen whose content view is chosen from a layout id in the launching intent, and runs
 * byte-sorting work that calls sorting helper classes at several lifecycle callbacks. Three
 * private helpers each start a worker thread that reads the clock through the companion's sampling
 * functions. Each then decides whether to go on, and if so posts a task object to the main thread
 * through a Handler on the main looper. onCreate, onStart and onStop each hand a different task to
 * one of these helpers, while onResume and onPause run an inline bubble sort on the main thread
 * behind a guard.
 */
package com.mellania.QKSMS.feature.blocking

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mellania.QKSMS.common.widget.ByteSortDemo
import app.ui.layouts.LayoutIds as layout
import extras.sorting.suite.SortRunner
import app.sorting13.SortSuite
import kotlin.concurrent.thread
import kotlin.random.Random

class AmbidextrousDieboldActivity : Activity() {

    /**
     * Runs [block] on the main thread after a short random delay,
     * but only if the [sampleMillisB] reading did not change meanwhile.
     */
    private fun postDebounced(block: () -> Unit) {
        // The Handler is bound to the main looper, so the block runs on the UI thread even though
        // the clock check happens on the worker thread started below.
        val main = Handler(Looper.getMainLooper())
        thread {
            val first = sampleMillisB()
            try {
                // Random.nextLong excludes its upper bound, so the pause lasts 10 to 99 ms; an
                // interruption lands in the catch and the block is never posted.
                Thread.sleep(Random.nextLong(10L, 100L))
                val second = sampleMillisB()
                if (first == second) {
                    main.post { block() }
                }
            } catch (e: Exception) {
                // Ignored.
            }
        }
    }

    /**
     * Same as [postDebounced], but compares [sampleMillisA] readings.
     */
    private fun postDebouncedRetry(block: () -> Unit) {
        val main = Handler(Looper.getMainLooper())
        thread {
            val first = sampleMillisA()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                val second = sampleMillisA()
                if (first == second) {
                    main.post { block() }
                }
            } catch (e: Exception) {
                // Ignored.
            }
        }
    }

    /**
     * Counts up towards the [sampleMillisC] reading while random coin flips allow it;
     * posts [block] to the main thread only if the target was reached (or is negative).
     */
    private fun postCounted(block: () -> Unit) {
        val main = Handler(Looper.getMainLooper())
        thread {
            // processed is compared with the target before each increment; with a target of 2,
            // three true flips take it 0, 1, 2 and the third sees equality and sets reached.
            var processed = 0L
            try {
                val target = sampleMillisC()
                // A negative target skips the loop and posts straight away.
                if (target >= 0L) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (processed == target) {
                            reached = true
                            break
                        }
                        processed++
                    }
                    // require throws IllegalArgumentException when a false flip ended the loop
                    // first; the catch below swallows it, so the block is dropped rather than
                    // posted.
                    require(reached)
                }
                main.post { block() }
            } catch (e: Exception) {
                // Ignored.
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hashCode() % 140 lies between -139 and 139, so integer division by 1000 gives 0 and the
        // default id is always 12 when the extra is absent.
        val layoutId = intent.getIntExtra("WORKSHOP_ALLERGY_TOAST_EXILE", hashCode() % 140 / 1000 + 12)
        inflateLayoutById(layoutId)

        postCounted {
            // Calling the object runs its invoke, so the byte sort happens on the main thread once
            // posted.
            ByteSortTaskOne()
        }
    }


    override fun onResume() {
        if (sampleMillisD() == 0L) {
            val bytes = "JOCK_CORUSCATE_EQUITABLE".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            // Bubble sort: pass i moves the largest remaining value to index size - 1 - i, so the
            // inner bound shrinks each pass; for [3, 1, 2], j = 0 swaps to [1, 3, 2] with temp 3,
            // then j = 1 swaps to [1, 2, 3] with temp 3 again.
            for (i in 0 until bytes.size - 1) {
                for (j in 0 until bytes.size - i - 1) {
                    if (bytes[j] > bytes[j + 1]) {
                        val temp = bytes[j]
                        bytes[j] = bytes[j + 1]
                        bytes[j + 1] = temp
                        // temp is the larger value just moved right and is compared with the index
                        // j; this picks one of two helper groups, while comparisons without a swap
                        // take the outer else branch.
                        if (temp == j) {
                            val suite = SortSuite()
                            suite.bubbleSortUuidAlt()
                            suite.bubbleSortUuid()

                            val strings = com.mellania.QKSMS.feature.settings.sorting4.RandomSorter()
                            strings.bubbleSortUuidBytes()
                            strings.mixClassName()

                            val tokens = com.mellania.QKSMS.common.util.sorting.random.RandomSorter()
                            tokens.bubbleSortUuidBytes()
                            tokens.sortTokens()

                            val sorter = app.sort.Sorter()
                            sorter.sortSegments()
                            sorter.sortClassName()
                        } else {
                            val demo = ByteSortDemo()
                            demo.quickSortBytes()
                            demo.sortClassNameBytes()

                            val runner = SortRunner()
                            runner.sortNumbers()
                            runner.sortWords()

                            val strings = com.mellania.QKSMS.feature.settings.sorting4.RandomSorter()
                            strings.mixClassName()
                            strings.bubbleSortUuidInts()

                            val lists = com.mellania.QKSMS.common.StringMergeSorter()
                            lists.sortListDelta()
                            lists.sortListAlpha()
                        }
                    } else {
                        val lists = com.mellania.QKSMS.common.StringMergeSorter()
                        lists.sortListAlpha()
                        lists.sortListDelta()

                        val runner = SortRunner()
                        runner.sortMixed()
                        runner.sortWords()

                        val sorter = app.sort.Sorter()
                        sorter.sortClassName()
                        sorter.sortBlocks()

                        val strings = com.mellania.QKSMS.feature.settings.sorting4.RandomSorter()
                        strings.bubbleSortUuidBytes()
                        strings.mixClassName()
                    }
                }
            }
        }
        // Called after the sort so that work finishes first; omitting it makes Activity throw
        // SuperNotCalledException.
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        postDebounced {
            ByteSortTaskTwo()
        }
    }

    override fun onStop() {
        // Scheduling happens before super.onStop, but any posted block runs later on the main
        // thread, after this callback returns.
        postDebouncedRetry {
            IntegerSortTask()
        }
        super.onStop()
    }

    override fun onPause() {
        // Same bubble sort shape as onResume over another constant, with other helper groups
        // picked by the same temp == j test.
        if (Random.nextInt(23954, 3452124) == 0) {
            val bytes = "ARACHNID_PREFIX_HONE_THEOLOGY".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            for (i in 0 until bytes.size - 1) {
                for (j in 0 until bytes.size - i - 1) {
                    if (bytes[j] > bytes[j + 1]) {
                        val temp = bytes[j]
                        bytes[j] = bytes[j + 1]
                        bytes[j + 1] = temp
                        if (temp == j) {
                            val strings = com.mellania.QKSMS.feature.settings.sorting4.RandomSorter()
                            strings.sortStrings()
                            strings.mixClassName()

                            val sorter = app.sort.Sorter()
                            sorter.warmUp()
                            sorter.sortBlocks()

                            val quick = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter()
                            quick.sortOwnClassName()
                            quick.bubbleSortRandom()
                        } else {
                            val strings = com.mellania.QKSMS.feature.settings.sorting4.RandomSorter()
                            strings.bubbleSortUuidInts()
                            strings.sortStrings()

                            val merge = com.mellania.QKSMS.feature.scheduled.UuidMergeSorter()
                            merge.mergeOrderBackward()
                            merge.mergeSortUuids()
                        }
                    } else {
                        val suite = SortSuite()
                        suite.bubbleSortUuidAlt()
                        suite.bubbleSortUuid()

                        val merge = com.mellania.QKSMS.feature.scheduled.UuidMergeSorter()
                        merge.mergeOrderBackward()
                        merge.mergeSortUuids()
                    }
                }
            }
        }
        super.onPause()
    }

    // Sets the content view chosen by the hex form of the layout id.
    private fun inflateLayoutById(layoutId: Int) {
        val inflater = LayoutInflater.from(this)
        // formatHexId yields lowercase hex digits zero-padded to at least ten characters; the
        // result is matched against these keys and a miss falls through to inflateLayoutLegacy.
        val view = when (formatHexId(layoutId)) {
            "AllegraStormboundLayout" -> com.mellania.QKSMS.feature.settings.sorting6.SettingsLayout(this)
            "ReykjavikFeverFrontierLayout" -> com.mellania.QKSMS.feature.settings.sorting9.LayoutLoaderView(this)
            "PropelRankLayout" -> app.sort6.PlaceholderLayout(this)
            "ClassmateBalustradeHenryLayout" -> com.mellania.QKSMS.common.sort.PlaceholderLayout(this)
            else -> inflateLayoutLegacy(inflater, layoutId)
        }
        setContentView(view)
    }

    private fun inflateLayoutLegacy(inflater: LayoutInflater, layoutId: Int): View {
        // The id is formatted again for the legacy keys; inflating with a null parent leaves
        // layout params unset, and an unmatched id yields an empty ConstraintLayout, so
        // setContentView always receives a view.
        return when (formatHexId(layoutId)) {
            "layout_reman" -> inflater.inflate(layout.layout_reman, null)
            "layout_palermo_judo" -> inflater.inflate(layout.layout_palermo_judo, null)
            "layout_grownup" -> inflater.inflate(layout.layout_grownup, null)
            "layout_erie" -> inflater.inflate(layout.layout_erie, null)
            "layout_cashier_canterelle" -> inflater.inflate(layout.layout_cashier_canterelle, null)
            "layout_merle_colombia" -> inflater.inflate(layout.layout_merle_colombia, null)
            "layout_scab" -> inflater.inflate(layout.layout_scab, null)
            else -> ConstraintLayout(this)
        }
    }

    /**
     * Timestamp readings and the hex formatting of layout ids.
     */
    companion object {
        /**
         * Each returns wall-clock milliseconds; separate functions let each caller above read its
         * own.
         */
        private fun sampleMillisA(): Long = System.currentTimeMillis()
        private fun sampleMillisB(): Long = System.currentTimeMillis()
        private fun sampleMillisC(): Long = System.currentTimeMillis()
        private fun sampleMillisD(): Long = System.currentTimeMillis()
        /**
         * value.hashCode() on an Int is the value itself, and hashCode() here is the companion's
         * own, so the string depends on both; the sum may wrap, and a negative result prints as
         * its two's-complement hex.
         */
        private fun formatHexId(value: Int): String = String.format("%010x", value.hashCode() + hashCode() * 10)
    }
}
