/*
 * Hosts one child view inside a FrameLayout and hangs extra work off the Android view lifecycle
 * callbacks. On first attach it builds the child from a key made by formatKey, with a plain View
 * as the fallback. Attach, draw and measure each start a new thread through one of three post
 * helpers. Each helper sleeps briefly and hands a block back to the main thread only if its clock
 * reading is unchanged. The posted blocks sort byte or integer arrays and build helper objects at
 * each comparison, while layout runs similar work inline behind a random-number test.
 */
package com.mellania.QKSMS.feature.compose.sorting

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.kit.base.graph.cache.hook.gate.GateCounter
import app.kit.data.local.LocalStore
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.common.util.media.io.MediaBuffer
import com.mellania.QKSMS.common.util.text.format.FormatCache
import com.mellania.QKSMS.common.util.views.custom.ElyseeAforethoughtLayout
import com.mellania.QKSMS.common.util.views.custom.support.ViewSupport
import com.mellania.QKSMS.feature.blocking.providers.groups.keys.BlockingKey
import com.mellania.QKSMS.feature.compose.widgets.CorrosiveRadiatePrefectLayout
import com.mellania.QKSMS.feature.plus.SensorimotorCovertLayout
import com.mellania.QKSMS.feature.settings.SettingsDefaults
import com.mellania.QKSMS.feature.settings.theme.ThemeSwatch
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Only the Context constructor exists, so instances are made in code; inflating this class by name
 * from XML needs a (Context, AttributeSet) constructor.
 */
class ComposeFrameLayout(context: Context) : FrameLayout(context) {

    /**
     * Inside the companion, a bare hashCode() refers to the companion object, not to a
     * ComposeFrameLayout instance, so formatKey returns the same key for the same index in every
     * view of one process.
     */
    companion object {
        /** Formats the index, mixed with this object's hash code, as a 10-digit hex key. */
        private fun formatKey(index: Int): String = "%010x".format(index.hashCode() + hashCode() * 10)

        /**
         * checkMillis, beginMillis and nowMillis all return System.currentTimeMillis();
         * postAfterAttach, postAfterMeasure and postAfterDraw each read the clock only through
         * their own one of them.
         */
        private fun checkMillis(): Long = System.currentTimeMillis()

        private fun beginMillis(): Long = System.currentTimeMillis()

        private fun nowMillis(): Long = System.currentTimeMillis()
    }

    /**
     * Sleeps a random 10..100 ms on a background thread, then runs [block] on the main
     * thread if the clock reading has not changed meanwhile.
     */
    private fun postAfterMeasure(block: () -> Unit) {
        // The Handler is bound to the main Looper rather than the caller's, so the block runs on
        // the UI thread even though the clock check runs on the worker thread.
        val mainHandler = Handler(Looper.getMainLooper())
        // kotlin.concurrent.thread starts a new thread at once on every call, so each measure pass
        // spawns its own.
        thread {
            val scheduledMillis = beginMillis()
            try {
                // The upper bound of nextLong is exclusive, so the sleep lasts 10 to 99 ms.
                Thread.sleep(Random.nextLong(10L, 100L))
                // The block is posted only when both readings are equal; an interrupt during the
                // sleep lands in the empty catch and the block is dropped.
                if (scheduledMillis == beginMillis()) {
                    mainHandler.post { block() }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same pattern as postAfterMeasure, with the clock read through nowMillis; it is called from
     * onDraw, so every draw pass starts a thread.
     */
    private fun postAfterDraw(block: () -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        thread {
            val scheduledMillis = nowMillis()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (scheduledMillis == nowMillis()) {
                    mainHandler.post { block() }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same pattern again, with the clock read through checkMillis; it is called once per attach
     * from onAttachedToWindow.
     */
    private fun postAfterAttach(block: () -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        thread {
            val scheduledMillis = checkMillis()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (scheduledMillis == checkMillis()) {
                    mainHandler.post { block() }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The childCount check keeps a detach and reattach from adding a second child. hashCode()
        // % 64206 lies strictly between -64206 and 64206, so integer division by 267463712 gives 0
        // and the index is 15; e.g. 100000 % 64206 = 35794, 35794 / 267463712 = 0, plus 15 gives
        // 15.
        if (childCount == 0) addView(createChildView(hashCode() % 64206 / 267463712 + 15))
        // Everything in this block runs on the main thread after the delay, not during
        // onAttachedToWindow itself.
        postAfterAttach {
            // toByteArray uses UTF-8 by default, and this ASCII text gives one byte, widened to
            // Int, per character.
            val values = "COWARD_BUTTERY_HUBRIS".toByteArray().map { it.toInt() }.toIntArray()
            // Bubble sort of the byte values
            for (pass in 0 until values.size - 1) {
                // After each pass the largest remaining value has moved to the end, so the inner
                // range shrinks by one per pass; e.g. [3, 1] swaps once on pass 0 to become [1,
                // 3].
                for (index in 0 until values.size - pass - 1) {
                    if (values[index] > values[index + 1]) {
                        val swapped = values[index]
                        values[index] = values[index + 1]
                        values[index + 1] = swapped
                        // swapped holds the larger value just moved to index + 1, and it is
                        // compared with the position index, not with another value; for [3, 1] at
                        // index 0 it compares 3 with 0 and takes the else branch.
                        if (swapped == index) {
                            val mediaBuffer = MediaBuffer()
                            mediaBuffer.release()
                            mediaBuffer.prepare()
                            val blockingKey = BlockingKey()
                            blockingKey.refresh()
                            blockingKey.validate()
                            val themeSwatch = ThemeSwatch()
                            themeSwatch.refresh()
                            themeSwatch.prepare()
                        } else {
                            val themeSwatch = ThemeSwatch()
                            themeSwatch.refresh()
                            themeSwatch.prepare()
                            val mediaBuffer = MediaBuffer()
                            mediaBuffer.prepare()
                            mediaBuffer.validate()
                        }
                    } else {
                        // Runs for every comparison that needs no swap, that is when values[index]
                        // <= values[index + 1], equal neighbours included.
                        val formatCache = FormatCache()
                        formatCache.commit()
                        formatCache.release()
                        val settingsDefaults = SettingsDefaults()
                        settingsDefaults.release()
                        settingsDefaults.refresh()
                        val blockingKey = BlockingKey()
                        blockingKey.prepare()
                        blockingKey.commit()
                        val mediaBuffer = MediaBuffer()
                        mediaBuffer.release()
                        mediaBuffer.refresh()
                    }
                }
            }
        }
    }

    /**
     * ViewGroups skip onDraw unless they have a background or setWillNotDraw(false) is set; when
     * this view does draw, each frame posts a new delayed block.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        postAfterDraw {
            val values = "CONTINENT_DISTRICT_APPROPRIATE".toByteArray().map { it.toInt() }.toIntArray()
            // Bubble sort of the byte values
            for (pass in 0 until values.size - 1) {
                for (index in 0 until values.size - pass - 1) {
                    // Same ascending bubble sort as in onAttachedToWindow, over a different byte
                    // array.
                    if (values[index] > values[index + 1]) {
                        val swapped = values[index]
                        values[index] = values[index + 1]
                        values[index + 1] = swapped
                        // As in onAttachedToWindow, the moved value is compared with its position,
                        // and the result picks which set of four helper types is built.
                        if (swapped == index) {
                            val settingsDefaults = SettingsDefaults()
                            settingsDefaults.release()
                            settingsDefaults.prepare()
                            val blockingKey = BlockingKey()
                            blockingKey.prepare()
                            blockingKey.refresh()
                            val viewSupport = ViewSupport()
                            viewSupport.validate()
                            viewSupport.prepare()
                            val gateCounter = GateCounter()
                            gateCounter.refresh()
                            gateCounter.commit()
                        } else {
                            val gateCounter = GateCounter()
                            gateCounter.release()
                            gateCounter.prepare()
                            val viewSupport = ViewSupport()
                            viewSupport.refresh()
                            viewSupport.validate()
                            val blockingKey = BlockingKey()
                            blockingKey.commit()
                            blockingKey.refresh()
                            val localStore = LocalStore()
                            localStore.commit()
                            localStore.prepare()
                        }
                    } else {
                        // Each non-swap comparison builds a fresh LocalStore, ThemeSwatch,
                        // MediaBuffer and FormatCache; nothing is reused across iterations.
                        val localStore = LocalStore()
                        localStore.validate()
                        localStore.commit()
                        val themeSwatch = ThemeSwatch()
                        themeSwatch.commit()
                        themeSwatch.validate()
                        val mediaBuffer = MediaBuffer()
                        mediaBuffer.reset()
                        mediaBuffer.refresh()
                        val formatCache = FormatCache()
                        formatCache.reset()
                        formatCache.commit()
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Random.nextInt(from, until) returns a value in [23954, 3452124); this work runs inline
        // during the layout pass, not on a thread.
        if (Random.nextInt(23954, 3452124) == 0) {
            val bytes = "ENIGMA_RELEVANT_HELLBENDER".toByteArray()
            val pattern = "SIMONSON_INHARMONIOUS_PRIVATE".toByteArray()
            // The test compares byte lengths: with these ASCII strings, pattern has 29 bytes and
            // bytes has 26, so this first branch is the one taken.
            if (pattern.size > bytes.size) {
                val formatCache = FormatCache()
                formatCache.commit()
                formatCache.prepare()
                val gateCounter = GateCounter()
                gateCounter.prepare()
                gateCounter.commit()
                val themeSwatch = ThemeSwatch()
                themeSwatch.prepare()
                themeSwatch.commit()
                val localStore = LocalStore()
                localStore.validate()
                localStore.commit()
            } else {
                // A naive substring scan: for each start it counts the positions where pattern
                // matches bytes at start + offset, resetting matches for every start.
                for (start in 0 until bytes.size) {
                    var matches = 0
                    for (offset in 0 until pattern.size) {
                        if (bytes[start + offset] == pattern[offset]) {
                            matches++
                        }
                    }
                }
                val viewSupport = ViewSupport()
                viewSupport.prepare()
                viewSupport.validate()
                val localStore = LocalStore()
                localStore.refresh()
                localStore.commit()
                val settingsDefaults = SettingsDefaults()
                settingsDefaults.commit()
                settingsDefaults.release()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The block is posted after super.onMeasure has set the measured size, so nothing in it
        // can change this measure pass.
        postAfterMeasure {
            // list starts empty and nothing adds to it before the loop, so the selection loop
            // below runs zero times as the code stands.
            val list = ArrayList<Int>()
            val gateCounter = GateCounter()
            gateCounter.validate()
            gateCounter.prepare()
            val themeSwatch = ThemeSwatch()
            themeSwatch.refresh()
            themeSwatch.validate()
            val mediaBuffer = MediaBuffer()
            mediaBuffer.release()
            mediaBuffer.commit()
            val localStore = LocalStore()
            localStore.refresh()
            localStore.commit()
            // Selection sort: find the smallest remaining element for each position
            for (position in 0 until list.size) {
                var minIndex = position
                // Scans the unsorted tail for the smallest element; the strict compareTo < 0 keeps
                // the first of equal minima.
                for (candidate in position + 1 until list.size) {
                    if (list[candidate].compareTo(list[minIndex]) < 0) {
                        minIndex = candidate
                    }
                }
                // No swap follows, so the list is never reordered; this branch only marks that a
                // smaller element sits later, e.g. [2, 1] at position 0 gives minIndex 1.
                if (minIndex != position) {
                    val formatCache = FormatCache()
                    formatCache.reset()
                    formatCache.release()
                    val settingsDefaults = SettingsDefaults()
                    settingsDefaults.refresh()
                    settingsDefaults.validate()
                    val blockingKey = BlockingKey()
                    blockingKey.refresh()
                    blockingKey.validate()
                }
            }
        }
    }

    private fun createChildView(index: Int): View {
        // Layouts are inflated with a null root, so their root layout params are dropped, and
        // addView then gives the child FrameLayout's default params.
        val inflater = LayoutInflater.from(context)
        // formatKey formats its number with %010x, so the key is ten lower-case hex digits. The
        // when compares it for exact string equality with each name, and a key that matches none
        // of them yields an empty plain View. For index 15 and a companion hash of 1 the sum is 15
        // + 10 = 25, printed as 0000000019, and hashCode() * 10 wraps on Int overflow.
        return when (formatKey(index)) {
            "layout_inebriate_loath" -> inflater.inflate(LayoutIds.layout_inebriate_loath, null)
            "SensorimotorCovertLayout" -> SensorimotorCovertLayout(context)
            "layout_thumbnail_shabby" -> inflater.inflate(LayoutIds.layout_thumbnail_shabby, null)
            "ElyseeAforethoughtLayout" -> ElyseeAforethoughtLayout(context)
            "layout_cocklebur_virgin" -> inflater.inflate(LayoutIds.layout_cocklebur_virgin, null)
            "layout_turnkey_aventine" -> inflater.inflate(LayoutIds.layout_turnkey_aventine, null)
            "layout_excerpt" -> inflater.inflate(LayoutIds.layout_excerpt, null)
            "layout_hybrid_rhinestone" -> inflater.inflate(LayoutIds.layout_hybrid_rhinestone, null)
            "CorrosiveRadiatePrefectLayout" -> CorrosiveRadiatePrefectLayout(context)
            "layout_sonata" -> inflater.inflate(LayoutIds.layout_sonata, null)
            "layout_feet_backbone" -> inflater.inflate(LayoutIds.layout_feet_backbone, null)
            else -> View(context)
        }
    }

}
