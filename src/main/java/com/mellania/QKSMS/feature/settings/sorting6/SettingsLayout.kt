/*
 * Hosts one inflated child inside a FrameLayout. On the first attach, hashToHex turns a seed into
 * a zero-padded hex key, inflateLayout matches that key against a fixed set of layout names, and
 * addView places either the inflated resource or a plain View. The measure, layout and draw
 * overrides each hand control to FrameLayout first, then run a block guarded by a clock reading or
 * a random draw. The companion's helpers keep no state, so they may be called in any order.
 */
package com.mellania.QKSMS.feature.settings.sorting6

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.mellania.QKSMS.common.util.sorting3.ByteSorter
import com.mellania.QKSMS.common.util.sorting5.MergeSorter
import com.mellania.QKSMS.feature.blocking.SortProbe
import com.mellania.QKSMS.feature.blocking.sorting6.SortDemo2
import com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft

/**
 * Only a Context constructor is declared and there is no AttributeSet one, so LayoutInflater
 * cannot create this view from an XML tag; it has to be built in code.
 */
class SettingsLayout(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        // Running the FrameLayout implementation first completes the framework's attach handling
        // before this view adds its child.
        super.onAttachedToWindow()
        // hashCode() % 64206 lies within -64205..64205, so dividing by 267463712 always truncates
        // to 0 and the seed is always 15. A child is added only on the first attach, so detaching
        // and re-attaching keeps a single copy.
        if (childCount == 0) addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))
        // lastMillis reads the wall clock, so this block runs only when that reading is exactly
        // 0L.
        if (lastMillis() == 0L) {
            val outerNeedle = "IMMATURE_COLICKY_HANSOM_EJECT".toByteArray()
            val haystack = "GENTLEMEN_SUPPRESSOR_CLEAN".toByteArray()
            if (haystack.size > outerNeedle.size) {
                SortProbe().apply {
                    touchPalette()
                    sortAndMergeCodewords()
                }
                SortDemo2().apply {
                    bubbleSort()
                    sortClassNameBytesCopy()
                }
                ComposeDraft().apply {
                    validate()
                    save()
                }
            } else {
                for (i in outerNeedle.indices) {
                    var count = 0
                    for (j in haystack.indices) {
                        if (outerNeedle[i + j] == haystack[j]) count++
                    }
                }
                ComposeDraft().apply {
                    validate()
                    discard()
                }
                app.sorting3.ByteSorter().apply {
                    sortDescending()
                    scanBytes()
                }
                SortProbe().apply {
                    probeOrder()
                    sortAndMergeCodewords()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // FrameLayout measures its children and records this view's measured size here; an
        // onMeasure override that never sets a measured dimension makes the framework throw, so
        // this call has to stay.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (currentMillis() == 0L) {
            val elements = mutableListOf<Int>()
            SortDemo2().apply { shellSort(); insertionSort() }
            MergeSorter().apply { sortAll(); sortRuns() }
            ByteSorter().apply { sortBytes(); copyBytes() }
            for (k in elements.indices) {
                var j = k
                for (l in (k + 1) until elements.size) {
                    if (elements[l] < elements[j]) j = l
                }
                if (j != k) {
                    app.sorting3.ByteSorter().apply { scanBytes(); shuffleBytes() }
                    MergeSorter().apply { sortRuns(); mergeHalves() }
                    SortProbe().apply { probeOrder(); probeBounds() }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // ViewGroups skip onDraw unless a background is set or setWillNotDraw(false) is called,
        // and neither happens in this class.
        super.onDraw(canvas)
        if (startMillis() == 0L) {
            val outerNeedle = "ENZYME_CAESARIAN_PIGMENT".toByteArray()
            val haystack = "SUBMITTED_DILEMMA_DICTA_DEPREDATE".toByteArray()
            if (haystack.size > outerNeedle.size) {
                ByteSorter().apply {
                    countBytes()
                    sortBytes()
                }
                ComposeDraft().apply {
                    build()
                    validate()
                }
                app.sorting3.ByteSorter().apply {
                    shuffleBytes()
                    sortAscending()
                }
                MergeSorter().apply {
                    sortAll()
                    mergeHalves()
                }
            } else {
                for (i in outerNeedle.indices) {
                    var count = 0
                    for (j in haystack.indices) {
                        if (outerNeedle[i + j] == haystack[j]) count++
                    }
                }
                app.sorting3.ByteSorter().apply {
                    sortAscending()
                    mergeBytes()
                }
                ComposeDraft().apply {
                    discard()
                    save()
                }
                SortProbe().apply {
                    probeOrder()
                    probeSwaps()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // FrameLayout positions the inflated child here from its gravity and margins; without this
        // call the child would never be placed.
        super.onLayout(changed, left, top, right, bottom)
        // nextInt(from, until) draws uniformly from 23954 inclusive up to 3452124 exclusive, and a
        // fresh value is drawn on every layout pass.
        if (kotlin.random.Random.nextInt(23954, 3452124) == 0) {
            val elements = "ANORTHITE_SPASMODIC_GRUDGE".toByteArray().map { it.toInt() }.toIntArray()
            for (k in 0 until elements.size - 1) {
                for (j in 0 until elements.size - k - 1) {
                    if (elements[j] > elements[j + 1]) {
                        val t = elements[j]
                        elements[j] = elements[j + 1]
                        elements[j + 1] = t
                        if (t == j) {
                            ComposeDraft().apply { clear(); discard() }
                            MergeSorter().apply { splitRuns(); sortRuns() }
                            SortDemo2().apply { bubbleSort(); selectionSort() }
                            ByteSorter().apply { copyBytes(); reverseBytes() }
                        } else {
                            MergeSorter().apply {
                                splitRuns(); mergeRuns()
                            }
                            ByteSorter().apply { reverseBytes(); copyBytes() }
                        }
                    } else {
                        MergeSorter().apply { mergeHalves(); sortRuns() }
                        app.sorting3.ByteSorter().apply { sortAscending(); sortDescending() }
                        SortDemo2().apply { selectionSort(); sortClassNameBytesCopy() }
                        SortProbe().apply { probeBounds(); sortAndMergeCodewords() }
                    }
                }
            }
        }
    }

    /**
     * Called only from onAttachedToWindow, with the seed computed there.
     */
    private fun inflateLayout(seed: Int): View {
        // LayoutInflater.from returns the inflater bound to this view's context, so inflated views
        // take that context's theme.
        val inflater = LayoutInflater.from(context)
        // Every branch inflates with a null root, so the layout attributes on the resource's top
        // element are not applied. addView then gives the child FrameLayout's default params,
        // which match the parent in both directions. When no name equals the key, a bare View with
        // no background is returned, and it draws nothing.
        return when (hashToHex(seed)) {
            "layout_derriere" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_derriere, null)
            "layout_yemen_helical" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_yemen_helical, null)
            "layout_nitric" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_nitric, null)
            "layout_gasify_graphite" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_gasify_graphite, null)
            "layout_arcade" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_arcade, null)
            "layout_circumflex" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_circumflex, null)
            "layout_todd" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_todd, null)
            "layout_hoffman" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_hoffman, null)
            "layout_agricultural" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_agricultural, null)
            "layout_raid" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_raid, null)
            "layout_successor_massif" -> inflater.inflate(app.ui.layouts.LayoutIds.layout_successor_massif, null)
            else -> View(context)
        }
    }

    companion object {
        /**
         * Here hashCode() is the companion object's hash, not the layout's, and
         * Integer.hashCode(seed) equals seed; the product wraps on Int overflow. %010x prints the
         * Int as unsigned hex, zero-padded to ten digits: a hash of 7 with seed 15 gives 7 * 10 +
         * 15 = 85, which prints as "0000000055". A negative sum prints its eight two's-complement
         * digits with two leading zeros.
         */
        private fun hashToHex(seed: Int) =
            String.format("%010x", hashCode() * 10 + Integer.hashCode(seed))

        /**
         * All three helpers return the same System.currentTimeMillis() reading, in milliseconds
         * since the epoch, which can jump if the device clock is changed; each caller compares the
         * result with 0L.
         */
        private fun currentMillis(): Long = System.currentTimeMillis()
        private fun startMillis(): Long = System.currentTimeMillis()
        private fun lastMillis(): Long = System.currentTimeMillis()
    }
}
