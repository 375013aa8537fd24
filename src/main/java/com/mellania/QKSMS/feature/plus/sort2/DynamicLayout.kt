/*
 * Hosts one inflated child view inside a FrameLayout and picks that child by a string key built
 * from an index. When the view is attached to a window, onAttachedToWindow fills an empty frame
 * through createLayoutView, which asks formatKey for the key and maps it to a layout id, falling
 * back to a plain View for any other key. The draw, layout and measure overrides each run the
 * framework behaviour first. Each then runs a block, gated on a random draw, that works over local
 * data and calls helpers on newly created objects. No state is shared between these calls apart
 * from the child views.
 */
package com.mellania.QKSMS.feature.plus.sort2

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting9.SortDemo
import app.sort2.Sorter2
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.feature.blocking.sorting4.rules.helper.BlockingRuleHelper
import com.mellania.QKSMS.feature.plus.sort.MergeSortBytes
import com.mellania.QKSMS.feature.settings.sorting11.UuidSorter
import com.mellania.QKSMS.feature.settings.sorting3.RandomSortBenchmark

@Suppress("UNUSED_VARIABLE")
class DynamicLayout(context: Context) : FrameLayout(context) {

    /**
     * The inflate calls pass a null parent, so no parent params are applied here; addView later
     * gives the child FrameLayout's default params, which fill the frame in both directions.
     */
    private fun createLayoutView(index: Int): View {
        val inflater = LayoutInflater.from(context)
        // The key is a hex string and only names a layout when it matches one exactly
        return when (formatKey(index)) {
            "layout_attach" -> inflater.inflate(LayoutIds.layout_attach, null)
            "layout_concede" -> inflater.inflate(LayoutIds.layout_concede, null)
            "layout_folksy_culminate" -> inflater.inflate(LayoutIds.layout_folksy_culminate, null)
            "layout_merle_colombia" -> inflater.inflate(LayoutIds.layout_merle_colombia, null)
            "layout_minimax" -> inflater.inflate(LayoutIds.layout_minimax, null)
            "layout_paula_csnet" -> inflater.inflate(LayoutIds.layout_paula_csnet, null)
            "layout_piloerection" -> inflater.inflate(LayoutIds.layout_piloerection, null)
            "layout_radiochemical_buzzy" -> inflater.inflate(LayoutIds.layout_radiochemical_buzzy, null)
            "layout_sinning" -> inflater.inflate(LayoutIds.layout_sinning, null)
            "layout_true" -> inflater.inflate(LayoutIds.layout_true, null)
            "layout_arcade" -> inflater.inflate(LayoutIds.layout_arcade, null)
            else -> View(context)
        }
    }

    override fun onAttachedToWindow() {
        // This runs on every attach, but a child is added only when none is present, so a view
        // that is detached and attached again keeps one child.
        super.onAttachedToWindow()
        // The remainder of hashCode() by 0xFACE lies strictly between -0xFACE and 0xFACE, far
        // below the divisor 0x0FF12C20. Integer division therefore yields 0, and the index passed
        // is 15.
        if (childCount == 0) addView(createLayoutView(15 + (hashCode() % 0xFACE) / (0x0FF12C20)))
        // Random.nextInt(from, until) includes 23954 and excludes 3452124, and the block below is
        // entered only when the draw equals 0; the same gate appears in each override.
        if (kotlin.random.Random.nextInt(23954, 3452124) == 0) {
            // Kotlin's toByteArray defaults to UTF-8, so each character becomes its ASCII code and
            // the array holds 34 entries.
            val values = "UNITARIAN_MACHINE_SKYHOOK_IRISHMAN".toByteArray().map { it.toInt() }.toIntArray()
            // This is a bubble sort: after pass p the largest p+1 values sit in order at the end,
            // so the inner bound shrinks by one each pass, giving 33 passes for 34 entries.
            for (pass in 0 until values.size - 1) {
                for (j in 0 until values.size - pass - 1) {
                    if (values[j] > values[j + 1]) {
                        val swapped = values[j]
                        values[j] = values[j + 1]
                        values[j + 1] = swapped
                        // This compares the byte value just moved right with the position index j,
                        // so the branch taken depends both on the data and on how far the pass has
                        // got.
                        if (swapped == j) {
                            Sorter2().apply { mergeSortSplitB(); bubbleSortA() }
                            SortDemo().apply { sortClassNameBytesAlt(); bubbleSortUuidBytes() }
                            BlockingRuleHelper().apply { loadRules(); sortRules() }
                            RandomSortBenchmark().apply { bubbleSortUuidSample(); mergeSortSignature() }
                        } else {
                            RandomSortBenchmark().apply { bubbleSortUuidSample(); bubbleSortUuidOther() }
                            Sorter2().apply { bubbleSortB(); bubbleSortC() }
                        }
                    } else {
                        SortDemo().apply { sortWords(); sortClassNameBytesAlt() }
                        RandomSortBenchmark().apply { mergeSortSignature(); mergeSortLoathsome() }
                        UuidSorter().apply { runSecondPass(); mergeSortStrings() }
                        SortDemo().apply { bubbleSortUuidBytes(); sortWords() }
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (kotlin.random.Random.nextInt(23954, 3452124) == 0) {
            val values = ArrayList<Int>()
            BlockingRuleHelper().apply { validateRules(); collectRules() }
            RandomSortBenchmark().apply { quickSortClassName(); bubbleSortUuidSample() }
            // This is a selection-style scan: for each i it finds the index of the smallest value
            // from i onward, and the helpers run only when that minimum lies after i. With values
            // empty as created, the range is 0 until 0 and the body is skipped.
            for (i in 0 until values.size) {
                var minIndex = i
                for (j in i + 1 until values.size) {
                    if (values[j] < values[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    BlockingRuleHelper().apply { sortRules(); applyRules() }
                    SortDemo().apply { sortWords(); exerciseHelpers() }
                    SortDemo().apply { sortClassNameBytes(); sortWordsAlt() }
                    Sorter2().apply { quickSortBytes(); bubbleSortB() }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (kotlin.random.Random.nextInt(23954, 3452124) == 0) {
            val tokens = "PROSECUTOR_COMPILE_VARNISH".toByteArray()
            val query = "EPIC_MIDDLE_JIGGING_DEPRECATORY".toByteArray()
            // query holds 31 bytes and tokens holds 26, so this comparison selects the first
            // branch.
            if (query.size > tokens.size) {
                MergeSortBytes().apply { sortSplitInput(); bubbleSort() }
                RandomSortBenchmark().apply { bubbleSortUuidAlt(); mergeSortLoathsome() }
                BlockingRuleHelper().apply { loadRules(); applyRules() }
                Sorter2().apply { mergeSortSplitB(); mergeSortSplitA() }
            } else {
                // For each start offset i in tokens, this counts how many query bytes equal the
                // tokens bytes at i+j; matches restarts at zero for every offset.
                for (i in tokens.indices) {
                    var matches = 0
                    for (j in query.indices) {
                        if (tokens[i + j] == query[j]) {
                            matches++
                        }
                    }
                    val queryLength = query.size
                }
                BlockingRuleHelper().apply { resetRules(); validateRules() }
                UuidSorter().apply { bubbleSortBytes(); mergeSortStrings() }
                RandomSortBenchmark().apply { bubbleSortUuidSample(); bubbleSortUuidOther() }
            }
        }
    }

    /**
     * super.onMeasure records the measured size before the gated block, and nothing in the block
     * changes it.
     */
    override fun onMeasure(wSpec: Int, hSpec: Int) {
        super.onMeasure(wSpec, hSpec)
        if (kotlin.random.Random.nextInt(23954, 3452124) == 0) {
            val values = ArrayList<Int>()
            BlockingRuleHelper().apply { validateRules(); loadRules() }
            MergeSortBytes().apply { sortSplitInput(); bubbleSort() }
            SortDemo().apply { bubbleSortUuidBytes(); sortClassNameBytesAlt() }
            SortDemo().apply { sortWords(); sortWordsAlt() }
            // This uses the same minimum search as onDraw and only decides whether the helpers
            // run; values itself is never reordered.
            for (i in 0 until values.size) {
                var minIndex = i
                for (j in i + 1 until values.size) {
                    if (values[j] < values[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    SortDemo().apply { bubbleSortUuidBytes(); sortClassNameBytesAlt() }
                    BlockingRuleHelper().apply { applyRules(); sortRules() }
                }
            }
        }
    }

    companion object {
        /**
         * Inside the companion, hashCode() is the companion object's own hash, and an Int's
         * hashCode is its value. With index 15 and a companion hash of 2, the sum is 35, which
         * formats as 0000000023. A negative sum prints as eight two's-complement hex digits padded
         * to ten, and overflow wraps silently.
         */
        private fun formatKey(index: Int): String = "%010x".format(index.hashCode() + hashCode() * 10)
    }
}
