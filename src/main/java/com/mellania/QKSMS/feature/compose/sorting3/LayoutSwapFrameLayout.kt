/*
 * A FrameLayout that, on first attach, adds one child inflated from a layout chosen by a string
 * key built from hash codes, or a plain View when no key matches. Every layout pass and measure
 * pass starts a worker thread that flips a chain of random coins and, only if all come up true,
 * posts a stateless sorting task object back to the main thread. The attach and draw callbacks
 * also hold randomly gated blocks that build throwaway sorter instances and call their methods in
 * a fixed order. The tasks and the helper threads share no state with the view.
 */
package com.mellania.QKSMS.feature.compose.sorting3

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.sort.CanonicalSorter
import com.mellania.QKSMS.common.util.sorting.bytes.words.Sorter
import com.mellania.QKSMS.feature.blocking.sorting.uuid.quick.QuickSortRunner
import com.mellania.QKSMS.feature.compose.sorting2.RandomSorter
import com.mellania.QKSMS.feature.settings.sorting2.ShuffleSorter
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * A FrameLayout container that adds a child view inflated from a key derived from its hash code.
 *
 * It also performs unrelated side computations (byte sorting, timing checks).
 */
class LayoutSwapFrameLayout(context: Context) : FrameLayout(context) {
    /**
     * Runs each time the view is attached, so the child check below keeps repeated attaches from
     * stacking extra children.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Arbitrary runtime-derived code → layout mapping
        val code = (hashCode() % 0xFACE) / 0x0FF12C20 + 15
        // hashCode() % 0xFACE lies strictly between -64206 and 64206, and integer division by
        // 0x0FF12C20 (267463712) truncates that to 0, so code is 15 for every instance. The child
        // is added with FrameLayout's default MATCH_PARENT params because it was inflated without
        // a root.
        if (childCount == 0) addView(inflateLayout(code))

        // Unrelated computation; the random value is never 0
        if (Random.nextInt(23954, 3452124) == 0) {
            val a = "SNAKEBIRD_MACROSTRUCTURE_PROTOPLASM".toByteArray()
            val b = "HORRIBLE_QUALITATIVE_MIXTURE_ROBUST".toByteArray()

            // Which block runs depends only on the two array lengths: the sorter calls when b is
            // longer, otherwise the sliding byte comparison.
            if (b.size > a.size) {
                QuickSortRunner().apply {
                    deepSortFallback()
                    runSetupSequence()
                }
                CanonicalSorter().apply {
                    sortClassName()
                    bubbleSortUuidAlt()
                }
                ShuffleSorter().apply {
                    sortStrings()
                    shuffleStrings()
                }
                Sorter().apply {
                    sortClassNameBytesDesc()
                    sortClassNameBytesAsc()
                }
            } else {
                // Slides b across a one offset at a time. The inclusive upper bound a.size -
                // b.size is the last offset where b still fits, so a[i + j] stays in bounds. sum
                // counts equal bytes at the current offset and is reset for each offset.
                for (i in 0..a.size - b.size) {
                    var sum = 0
                    for (j in b.indices) {
                        if (a[i + j] == b[j]) sum++
                    }
                }
                RandomSorter().apply {
                    quickSortClassName()
                    sortClassNameAlt()
                }
                ShuffleSorter().apply {
                    sortWithTraceAlt()
                    shuffleStrings()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Another unrelated sorting side-task
        if (Random.nextInt(23954, 3452124) == 0) {
            // Bytes are widened to Int so that the comparisons and swaps below work on signed int
            // values in a mutable IntArray.
            val bytes = "DEHYDRATE_WATERTOWN_HOMONYM_ALLAY".toByteArray().map { it.toInt() }.toIntArray()

            // Ascending bubble sort: after pass i the i + 1 largest values sit at the end, so the
            // inner bound shrinks by one each pass. For 33 bytes that is 32 passes at most.
            for (i in 0 until bytes.size - 1)
                for (j in 0 until bytes.size - i - 1) {
                    if (bytes[j] > bytes[j + 1]) {
                        val t = bytes[j]
                        bytes[j] = bytes[j + 1]
                        bytes[j + 1] = t
                        // After the swap, t is the larger value, now at j + 1. It is compared with
                        // the index j, not with a neighbour value, to choose the group of sorter
                        // calls.
                        if (t == j) {
                            ShuffleSorter().apply {
                                shuffleStrings()
                                sortWithTrace()
                            }
                            Sorter().apply {
                                sortClassNameBytesDesc()
                                sortClassNameBytesAsc()
                            }
                            QuickSortRunner().apply {
                                sortFirstUuidArray()
                                deepSortFallback()
                            }
                            RandomSorter().apply {
                                sortClassNameAlt()
                                sortClassNameDesc()
                            }
                        } else {
                            Sorter().apply {
                                sortWordsSecond()
                                sortWordsFirst()
                            }
                            ShuffleSorter().apply {
                                shuffleStrings()
                                sortStrings()
                            }
                            RandomSorter().apply {
                                sortClassNameAlt()
                                sortClassNameDesc()
                            }
                            CanonicalSorter().apply {
                                bubbleSortUuidAlt()
                                sortClassName()
                            }
                        }
                    } else {
                        // Runs for every adjacent pair that is already in order, so this group can
                        // run many times in a single sort.
                        CanonicalSorter().apply {
                            sortStub()
                            sortClassName()
                        }

                        RandomSorter().apply {
                            quickSortClassNameAlt()
                            sortClassNameAlt()
                        }

                        Sorter().apply {
                            sortClassNameBytesDesc()
                            sortWordsFirst()
                        }

                        ShuffleSorter().apply {
                            sortStrings()
                            sortWithTraceAlt()
                        }
                    }
                }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Each layout pass starts a new thread through tryPostByUptime, so frequent relayouts
        // create as many short-lived threads.
        tryPostByUptime(ByteSortTask)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Measure can run several times per frame. Each call starts its own thread through
        // tryPostByClock.
        tryPostByClock(IndexSortTask)
    }

    // Posts the action to the main thread only if a coin flip succeeds for every value up to the current time
    private fun tryPostByUptime(action: () -> Unit) {
        // The Handler is bound to the main looper, so the posted action runs on the UI thread even
        // though the check runs on the worker.
        val main = Handler(Looper.getMainLooper())

        thread {
            try {
                // all stops at the first false flip, so the expected number of flips is about two.
                // require throws IllegalArgumentException on a false result, and the empty catch
                // drops it, so nothing is posted.
                require((0L..elapsedUptime()).all { Random.nextBoolean() })
                main.post { action() }
            } catch (e: Exception) {
            }
        }
    }

    // Same as tryPostByUptime, with the time taken from elapsedClock
    private fun tryPostByClock(action: () -> Unit) {
        val main = Handler(Looper.getMainLooper())

        thread {
            try {
                // The range end comes from elapsedClock, which returns the same wall-clock value
                // as elapsedUptime.
                require((0L..elapsedClock()).all { Random.nextBoolean() })
                main.post { action() }
            } catch (e: Exception) {
            }
        }
    }

    // ------------------------ Resource mapping ------------------------

    private fun inflateLayout(code: Int): View {
        // The inflater comes from this view's context, so the inflated views use its theme and
        // resources.
        val inflater = LayoutInflater.from(context)

        // Inflating with a null root returns the layout's own root view, with its XML layout
        // params not applied. Any key outside the listed names yields an empty View, so a child is
        // always returned.
        return when (formatKey(code)) {
            "layout_eider" ->
                inflater.inflate(LayoutIds.layout_eider, null)
            "layout_turpitude_subpoena" ->
                inflater.inflate(LayoutIds.layout_turpitude_subpoena, null)
            "layout_excerpt" ->
                inflater.inflate(LayoutIds.layout_excerpt, null)
            "layout_confer" ->
                inflater.inflate(LayoutIds.layout_confer, null)
            "layout_oneill_imagine" ->
                inflater.inflate(LayoutIds.layout_oneill_imagine, null)
            "layout_pinning" ->
                inflater.inflate(LayoutIds.layout_pinning, null)
            "layout_antigone" ->
                inflater.inflate(LayoutIds.layout_antigone, null)
            "layout_monrovia" ->
                inflater.inflate(LayoutIds.layout_monrovia, null)
            "layout_docket_chaperone" ->
                inflater.inflate(LayoutIds.layout_docket_chaperone, null)
            "layout_inchoate" ->
                inflater.inflate(LayoutIds.layout_inchoate, null)
            "layout_experience_renault" ->
                inflater.inflate(LayoutIds.layout_experience_renault, null)
            else -> {
                // Fallback: no associated layout
                View(context)
            }
        }

    }

    /**
     * A singleton with no fields, so each posted invocation starts fresh from the constant text
     * and runs fully on the main thread.
     */
    private object ByteSortTask : () -> Unit {
        override fun invoke() {
            val sampleText = "MILLIPEDE_GARIBALDI_GRATIS"
            val byteArray = sampleText.toByteArray().map { it.toInt() }.toIntArray()

            // Same ascending bubble sort as in onDraw, applied to this text's bytes.
            for (i in 0 until byteArray.size - 1) {
                for (j in 0 until byteArray.size - i - 1) {
                    if (byteArray[j] > byteArray[j + 1]) {
                        val temp = byteArray[j]
                        byteArray[j] = byteArray[j + 1]
                        byteArray[j + 1] = temp

                        // temp holds the larger value just moved to j + 1. Matching it against the
                        // index j picks the first group of sorter calls, and any other value picks
                        // the second group.
                        when (temp) {
                            j -> {
                                ShuffleSorter().apply {
                                    sortWithTraceAlt()
                                    sortWithTrace()
                                }
                                Sorter().apply {
                                    sortWordsFirst()
                                    sortClassNameBytesDesc()
                                }
                                CanonicalSorter().apply {
                                    sortPasserList()
                                    sortClassName()
                                }
                            }
                            else -> {
                                CanonicalSorter().apply {
                                    sortPasserList()
                                    sortClassName()
                                }
                                RandomSorter().apply {
                                    quickSortClassName()
                                    sortClassName()
                                }
                                QuickSortRunner().apply {
                                    sortSecondUuidArray()
                                    sortThirdUuidArray()
                                }
                            }
                        }
                    } else {
                        // Taken whenever the pair is already ordered, once per comparison without
                        // a swap.
                        RandomSorter().apply {
                            sortClassName()
                            quickSortClassName()
                        }
                        Sorter().apply {
                            sortClassNameBytesDesc()
                            sortClassNameBytesAsc()
                        }
                    }
                }
            }
        }
    }

    /**
     * A singleton with no fields. The sorter groups run in this order before the selection scan.
     */
    private object IndexSortTask : () -> Unit {
        override fun invoke() {
            val list = mutableListOf<Int>()

            QuickSortRunner().apply {
                sortSecondUuidArray()
                runSetupSequence()
            }

            CanonicalSorter().apply {
                bubbleSortUuidAlt()
                bubbleSortUuid()
            }

            RandomSorter().apply {
                quickSortClassNameAlt()
                quickSortClassName()
            }

            Sorter().apply {
                sortClassNameBytesDesc()
                sortWordsSecond()
            }

            // Selection sort scan: for each i it finds the index of the smallest element from i
            // onward. list starts empty and this method never adds to it, so with size 0 the outer
            // loop body does not run.
            for (i in 0 until list.size) {
                var index = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[index]) index = j
                }
                // A smaller element was found later in the list. The sorter calls here run in
                // place of a swap, so list order is unchanged.
                if (index != i) {
                    ShuffleSorter().apply {
                        sortWithTrace()
                        sortStrings()
                    }

                    CanonicalSorter().apply {
                        bubbleSortUuidAlt()
                        sortPasserList()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns wall-clock milliseconds since the epoch, not device uptime, so the coin-flip
         * range covers that whole span.
         */
        private fun elapsedUptime() = System.currentTimeMillis()

        private fun elapsedClock() = System.currentTimeMillis()

        /**
         * Inside the companion, hashCode() is the companion object's hash, and an Int's hashCode()
         * is its own value. The sum, which may overflow, is printed as zero-padded lowercase hex
         * of at least ten digits. A negative int appears as its eight-digit two's-complement form
         * padded to ten digits.
         */
        private fun formatKey(code: Int): String = "%010x".format(code.hashCode() + 10 * hashCode())
    }
}
