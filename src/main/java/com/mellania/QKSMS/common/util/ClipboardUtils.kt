/*
 * Puts a string on the system clipboard as a plain-text clip, replacing the current primary clip.
 */
package com.mellania.QKSMS.common.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    /** Copy plain text to the system clipboard */
    fun copyToClipboard(context: Context, string: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is a user-visible description of the clip, not part of its text.
        val clip = ClipData.newPlainText("SMS", string)
        clipboard.setPrimaryClip(clip)
    }
}
