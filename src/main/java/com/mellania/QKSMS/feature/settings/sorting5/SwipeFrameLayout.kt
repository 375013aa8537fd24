package com.mellania.QKSMS.feature.settings.sorting5

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting14.SortRunner2
import app.sorting4.MergeSorter
import app.sorting9.MergeSorter2
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.sorting2.CommonViewHelper
import com.mellania.QKSMS.feature.blocking.sorting3.ListSorter
import com.mellania.QKSMS.feature.plus.sort.ArraySorter
import com.mellania.QKSMS.feature.qkreply.SortRunner
import com.mellania.QKSMS.feature.settings.sorting11.AboutView as SortBenchmark2
import kotlin.concurrent.thread
import kotlin.random.Random

class SwipeFrameLayout(context: Context) : FrameLayout(context) {

    // Posts block to the main thread only if the clock reads the same before and after a short random sleep.
    private fun runAfterDelay(block: () -> Unit) {
        // The handler is bound to the main looper, so block runs on the UI thread rather than on
        // the worker started below.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = nowMillisD()
            try {
                // The sleep lasts 10 to 99 ms. An interrupt throws out of sleep, and the catch
                // ends the thread without posting.
                Thread.sleep(Random.nextLong(10, 100))
                // After at least 10 ms of sleep, the two wall-clock readings match only if the
                // clock was set back in between.
                if (start == nowMillisD()) {
                    handler.post { block() }
                }
            } catch (ignored: Exception) {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 stays within ±64205, and integer division by 267_463_712 turns that
        // into 0, so id is always 0 + 0x0f = 15 whatever the hash.
        val id = (hashCode() % 64206 / 267_463_712 + 0x0000000f)
        // Only the first attach adds the child, and nothing in this class removes it on detach.
        if (childCount == 0) this.addView(inflateKeyedLayout(id))
        // currentTimeMillis is zero only when the wall clock reads the epoch exactly.
        if (nowMillisA() == 0L) {
            val a = "CHALICE_WATERMAN_SURTAX".toByteArray()
            val b = "TROPHY_SLOVENIA_TACITUS".toByteArray()
            // Both byte arrays are 23 bytes long, so this test is false and the else branch is the
            // one taken.
            if (b.size > a.size) {
                SortBenchmark2().apply {
                    bubbleSortUuidBytes()
                    sortClassNameItems()
                }
                ArraySorter().apply {
                    sortStrings()
                    bubbleSort()
                }
            } else {
                // count() is the terminal call that drives the lazy sequence; without it neither
                // loop runs.
                sequence { for (i in 0 until a.size) { var count = 0; for (j in 0 until b.size) { if (a[i + j] == b[j]) count++ }; yield(Pair(i, count)) } }.count()
                MergeSorter().apply {
                    sortUuidBytesAlt()
                    warmUp()
                }
                SortRunner().apply {
                    sortClassNameBytes()
                    runSortChecks()
                }
                ArraySorter().apply {
                    quickSortClassNameAlt()
                    bubbleSort()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every onDraw call starts a fresh thread, so frequent redraws leave one sleeping thread
        // per frame.
        runAfterDelay(ShuffleSortTask)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (nowMillisB() == 0L) {
            // ids is empty here, so the scan below yields nothing and the forEach body does not
            // run.
            val ids = ArrayList<Int>()
            CommonViewHelper().apply {
                resetState()
                refreshLayout()
            }
            ArraySorter().apply {
                bubbleSort()
                quickSortClassNameAlt()
            }
            // This is a selection-sort scan without swaps. For each position it yields the index
            // of the smallest later value, unless that index is the position itself; e.g. [3, 1,
            // 2] yields only 1.
            sequence {
                for (outer in ids.indices) {
                    var minIdx = outer
                    for (inner in outer + 1 until ids.size) {
                        if (ids[inner] < ids[minIdx]) minIdx = inner
                    }
                    if (minIdx != outer) {
                        yield(minIdx)
                    }
                }
            }.forEach {
                ListSorter().apply {
                    runMergeDemo()
                    sortClassNameBytes()
                }
                SortRunner().apply {
                    runSortChecksAlt()
                    runSortChecks()
                }
                CommonViewHelper().apply {
                    refreshLayout()
                    applyPadding()
                }
                MergeSorter2().apply {
                    mergeSortParts()
                    bubbleSortUuid()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (nowMillisC() == 0L) {
            val data = "PREPARATOR_WHEREAS_RECITAL_APPANAGE".toByteArray()
            // Bytes are widened to Int before comparing. These are ASCII, so none is negative.
            val intData = data.map { it.toInt() }.toIntArray()
            // After pass i the largest i + 1 values sit at the end, so limit shrinks each pass.
            // The 35 bytes need at most 34 passes.
            for (i in 0 until intData.size - 1) {
                val limit = intData.size - i - 1
                for (j in 0 until limit) {
                    val a = intData[j]
                    val b = intData[j + 1]
                    if (a > b) {
                        val tmp = intData[j]
                        intData[j] = intData[j + 1]
                        intData[j + 1] = tmp
                        // tmp is the larger byte just moved right. Every byte here is at least 65
                        // ('A'), while j is at most 33, so tmp == j does not hold.
                        if (tmp == j) {
                            MergeSorter().apply {
                                sortUuidBytes()
                                mergeSortStrings()
                            }
                            CommonViewHelper().apply {
                                refreshLayout()
                                resetState()
                            }
                            ArraySorter().apply {
                                quickSortClassName()
                                quickSortClassNameAlt()
                            }
                            SortBenchmark2().apply {
                                bubbleSortUuidBytes()
                                sortClassNameBytes()
                            }
                        } else {
                            SortBenchmark2().apply {
                                sortClassNameBytes()
                                exerciseHelpers()
                            }
                            MergeSorter2().apply {
                                bubbleSortUuid()
                                bubbleSortUuidBytes()
                            }
                            ListSorter().apply {
                                sortClassNameBytes()
                                mergeSortWords()
                            }
                        }
                    } else {
                        SortRunner2().apply {
                            bubbleSort()
                            mergeSort()
                        }
                        SortRunner().apply {
                            sortClassNameBytes()
                            runSortChecksAlt()
                        }
                        ArraySorter().apply {
                            bubbleSort()
                            quickSortClassNameAlt()
                        }
                    }
                }
            }
        }
    }

    // Picks a layout by the hex key derived from code; falls back to an empty view.
    private fun inflateKeyedLayout(code: Int): View {
        // Inflating with a null root drops the root element's layout_* attributes. addView then
        // gives the child FrameLayout's default MATCH_PARENT params.
        val inflater = LayoutInflater.from(context)
        // formatHash returns only hex digits, zero-padded to ten, e.g. -1 prints as "00ffffffff".
        // No key below can match, since each contains underscores, so the plain View is returned.
        return when (formatHash(code)) {
            "layout_snowmobile_diocletian"       -> inflater.inflate(LayoutIds.layout_snowmobile_diocletian, null)
            "layout_ptarmigan_farina"            -> inflater.inflate(LayoutIds.layout_ptarmigan_farina, null)
            "layout_bareback"                    -> inflater.inflate(LayoutIds.layout_bareback, null)
            "layout_cometh"                      -> inflater.inflate(LayoutIds.layout_cometh, null)
            "layout_flatus"                      -> inflater.inflate(LayoutIds.layout_flatus, null)
            "layout_ithaca"                      -> inflater.inflate(LayoutIds.layout_ithaca, null)
            "layout_source_putt"                 -> inflater.inflate(LayoutIds.layout_source_putt, null)
            "layout_hoopla_purcell"              -> inflater.inflate(LayoutIds.layout_hoopla_purcell, null)
            "layout_artificial_flub"             -> inflater.inflate(LayoutIds.layout_artificial_flub, null)
            "layout_prudential"                  -> inflater.inflate(LayoutIds.layout_prudential, null)
            "layout_programmatic_plagioclase"    -> inflater.inflate(LayoutIds.layout_programmatic_plagioclase, null)
            else                                 -> View(context)
        }
    }

    companion object {
        private fun nowMillisD(): Long = System.currentTimeMillis()

        // Ten-digit hex of the value mixed with the companion's own hash code.
        private fun formatHash(value: Int): String = String.format("%010x", hashCode() * 10 + value.hashCode())
    }

    private fun nowMillisC(): Long = System.currentTimeMillis()

    private fun nowMillisB(): Long = System.currentTimeMillis()

    private fun nowMillisA(): Long = System.currentTimeMillis()
}
