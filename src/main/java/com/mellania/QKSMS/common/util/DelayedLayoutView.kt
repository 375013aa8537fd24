/*
 * Adds one child view, created by inflateLayout, when the view is first attached, and lays it out
 * as a plain FrameLayout would. inflateLayout turns the id into a hex string with toHexId and
 * falls back to an empty View. The attach, draw, layout and measure callbacks each call
 * FrameLayout first and then run extra blocks. onMeasure passes its block to postAfterDelay, which
 * waits on a new thread and posts to the main looper. The other callbacks guard their blocks with
 * random or clock checks, and no state is shared between callbacks apart from the child list.
 */
package com.mellania.QKSMS.common.util

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting6.ListSorter
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sorting2.SortHelper
import com.mellania.QKSMS.common.util.sorting5.Sorter
import com.mellania.QKSMS.common.widget.QuickSortDemo2
import com.mellania.QKSMS.feature.conversationinfo.RandomByteSorter
import kotlin.random.Random

class DelayedLayoutView(context: Context) : FrameLayout(context) {

    companion object {

        /**
         * Both clock helpers read the same wall clock. postAfterDelay compares two readings of
         * systemTime, and onAttachedToWindow compares nowMillis with zero.
         */
        private fun systemTime(): Long = System.currentTimeMillis()

        private fun nowMillis(): Long = System.currentTimeMillis()

        /**
         * Inside the companion, hashCode() is the companion object's own hash, and the Int
         * arithmetic wraps on overflow. Int.hashCode returns the value itself, so the format
         * prints the key as lowercase hex padded to ten digits. For example, 255 gives 00000000ff,
         * and -1 prints in two's complement as 00ffffffff.
         */
        private fun toHexId(value: Int): String {
            val key = value + hashCode() * 10
            return "%010x".format(key.hashCode())
        }
    }

    /**
     * Inflating with a null root drops the layout root's params, so addView then applies
     * FrameLayout's default match_parent params. The hex string from toHexId holds only 0-9 and
     * a-f, so it cannot equal any underscored label, and the else branch supplies the empty View.
     */
    private fun inflateLayout(resId: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (toHexId(resId)) {
            "layout_plasm" -> inflater.inflate(LayoutIds.layout_plasm, null)
            "layout_eccles" -> inflater.inflate(LayoutIds.layout_eccles, null)
            "layout_hell_prescriptive" -> inflater.inflate(LayoutIds.layout_hell_prescriptive, null)
            "layout_smooth" -> inflater.inflate(LayoutIds.layout_smooth, null)
            "layout_predicament_multifarious" -> inflater.inflate(LayoutIds.layout_predicament_multifarious, null)
            "layout_reproach" -> inflater.inflate(LayoutIds.layout_reproach, null)
            "layout_residual" -> inflater.inflate(LayoutIds.layout_residual, null)
            "layout_duplicity_gosh" -> inflater.inflate(LayoutIds.layout_duplicity_gosh, null)
            "layout_gasp" -> inflater.inflate(LayoutIds.layout_gasp, null)
            "layout_ruin" -> inflater.inflate(LayoutIds.layout_ruin, null)
            "layout_hoffman" -> inflater.inflate(LayoutIds.layout_hoffman, null)
            else -> View(context)
        }
    }

    // Runs the block on the main thread after a random delay, unless the clock moved on meanwhile.
    private fun postAfterDelay(block: () -> Unit) {
        // The handler is bound to the main looper, so the block runs on the UI thread even though
        // the wait happens on a background thread started anew for each call.
        val handler = Handler(Looper.getMainLooper())
        Thread {
            // The marker is read before sleeping. Because nextLong's upper bound is exclusive, the
            // sleep lasts 10 to 99 ms, and the post happens only if systemTime afterwards returns
            // that same millisecond.
            val marker = systemTime()
            // Any exception, including an interrupt during the sleep, is caught and dropped; the
            // block is then not posted and the thread ends.
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (marker == systemTime()) {
                    handler.post(block)
                }
            } catch (e: Exception) {

            }
        }.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 stays within -64205..64205, and dividing that by 267463712 truncates
        // to 0, so the id passed here is always 15. A child is added only when none is present,
        // because FrameLayout keeps its children when detached.
        if (childCount == 0) addView(inflateLayout(15 + (hashCode() % 64206 / 267463712)))

        // This block runs only when the wall clock reads exactly zero. The branch inside is chosen
        // by comparing byte lengths: the haystack has 24 bytes and the needle has 28, so the else
        // branch is the one taken.
        if (nowMillis() == 0L) {
            "HIGHBALL_GLANS_HINDU_QUALITY".toByteArray().let { needle ->
                "AHMADABAD_FRONTAL_BORDER".toByteArray().let { haystack ->
                    if (haystack.size > needle.size) {
                        com.mellania.QKSMS.feature.blocking.sorting.MergeSorter().apply {
                            sortUuidBytes()
                            mergeSort()
                        }
                        ListSorter().apply {
                            reverseItems()
                            sortDescending()
                        }
                        com.mellania.QKSMS.feature.compose.QuickSortProbe().apply {
                            sortStrings()
                            runSelfTest()
                        }
                        com.mellania.QKSMS.feature.settings.MergeSorter().apply {
                            sortStrings()
                            sortClassNameBytes()
                        }
                    } else {
                        // For each needle offset i, this counts the positions j where the needle
                        // byte at i + j equals the haystack byte at j. Both outcomes of the
                        // comparison are empty, so only the count is computed.
                        repeat(needle.size) { i ->
                            val matches = (haystack.indices).count { j ->
                                needle[i + j] == haystack[j]
                            }
                            if (matches == haystack.size) {
                            } else {
                            }
                        }
                        ListSorter().apply {
                            sortDescending()
                            shuffleItems()
                        }
                        QuickSortDemo2().apply {
                            runDemo()
                            partition()
                        }
                        com.mellania.QKSMS.feature.compose.QuickSortProbe().apply {
                            quickSort()
                            bubbleSort()
                        }
                        SortHelper().apply {
                            sortStrings()
                            sortInts()
                        }
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With these bounds, Random.nextInt returns a value from 23954 to 3452123, so it never
        // equals zero and this block is skipped on every draw. Inside it, the haystack has 39
        // bytes and the needle 28, which would select the first branch.
        if (Random.nextInt(23954, 3452124) == 0) {
            "PUBERTY_CICERONIAN_HOURGLASS".toByteArray().let { needle ->
                "DISAMBIGUATE_BEWITCH_FEBRUARY_EXTENUATE".toByteArray().let { haystack ->
                    if (haystack.size > needle.size) {
                        com.mellania.QKSMS.feature.blocking.sorting.MergeSorter().apply {
                            sortUuidBytes()
                            sortUuidBytesAlt()
                        }
                        com.mellania.QKSMS.feature.settings.MergeSorter().apply {
                            mergeSort()
                            bubbleSort()
                        }
                        com.mellania.QKSMS.feature.compose.QuickSortProbe().apply {
                            bubbleSort()
                            sortBytes()
                        }
                        RandomByteSorter().apply {
                            sortBytes()
                            fillRandomBytes()
                        }
                    } else {
                        repeat(needle.size) { i ->
                            val matches = (haystack.indices).count { j ->
                                needle[i + j] == haystack[j]
                            }
                            if (matches == haystack.size) {
                            } else {
                            }
                        }
                        Sorter().apply {
                            verifySorted()
                            sort()
                        }
                        QuickSortDemo2().apply {
                            sortArray()
                            partition()
                        }
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The same random bound as in onDraw applies here. The block converts the string's bytes
        // to ints and bubble-sorts them in place. Pass i compares neighbours up to index size - i
        // - 2, so after each pass the largest remaining value sits at the end.
        if (Random.nextInt(23954, 3452124) == 0) {
            "NEBULAE_PROFANE_UPPER_CELESTA".toByteArray().map { it.toInt() }.toIntArray().let { arr ->
                repeat(arr.size - 1) { i ->
                    repeat(arr.size - i - 1) { j ->
                        if (arr[j] > arr[j + 1]) {
                            // After a swap, tmp holds the larger value, which has just moved to
                            // index j + 1. It is then compared with the index j to choose between
                            // two sets of sorter calls.
                            val tmp = arr[j]
                            arr[j] = arr[j + 1]
                            arr[j + 1] = tmp
                            if (tmp == j) {
                                SortHelper().apply {
                                    sortLongs()
                                    sortStrings()
                                }
                                ListSorter().apply {
                                    reverseItems()
                                    shuffleItems()
                                }
                            } else {
                                com.mellania.QKSMS.feature.settings.MergeSorter().apply {
                                    selectionSort()
                                    sortClassNameBytes()
                                }
                                Sorter().apply {
                                    sort()
                                    verifySorted()
                                }
                                SortHelper().apply {
                                    sortInts()
                                    sortStrings()
                                }
                                ListSorter().apply {
                                    reverseItems()
                                    sortAscending()
                                }
                            }
                        } else {
                            // This branch runs once for each neighbouring pair that is already in
                            // order.
                            SortHelper().apply {
                                sortBytes()
                                sortLongs()
                            }
                            com.mellania.QKSMS.feature.compose.QuickSortProbe().apply {
                                quickSort()
                                bubbleSort()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Each measure pass starts a new delayed task, and a view can be measured several times
        // per layout, so several threads may be sleeping at once.
        postAfterDelay {
            val values = mutableListOf<Int>()
            SortHelper().apply {
                sortInts()
                sortChars()
            }
            com.mellania.QKSMS.feature.settings.MergeSorter().apply {
                mergeSort()
                sortStrings()
            }
            com.mellania.QKSMS.feature.blocking.sorting.MergeSorter().apply {
                sortUuidBytes()
                insertionSort()
            }
            Sorter().apply {
                sort()
                verifySorted()
            }
            // This is a selection-sort scan: minIdx ends at the smallest value from i onward, and
            // the calls below run only when that minimum is not already at i. values is created
            // empty above and nothing adds to it, so the loop makes no passes.
            for (i in values.indices) {
                var minIdx = i
                for (j in i + 1 until values.size) {
                    if (values[j] < values[minIdx]) minIdx = j
                }
                if (minIdx != i) {
                    com.mellania.QKSMS.feature.blocking.sorting.MergeSorter().apply {
                        sortUuidBytes()
                        insertionSort()
                    }
                    QuickSortDemo2().apply {
                        runDemo()
                        sortArray()
                    }
                    SortHelper().apply {
                        sortStrings()
                        sortBytes()
                    }
                    ListSorter().apply {
                        shuffleItems()
                        sortDescending()
                    }
                }
            }
        }
    }
}
