package com.mellania.QKSMS.common.util

import android.graphics.Typeface

/**
 * Gives the app's own text font, used when the user has turned the system font off. The font is
 * created once and shared by every caller.
 */
class FontProvider {

    fun load(callback: (Typeface) -> Unit) {
        callback(font)
    }

    companion object {
        private val font: Typeface by lazy { Typeface.create("sans-serif-light", Typeface.NORMAL) }
    }
}
