package com.mellania.QKSMS.common.util

import android.content.ClipboardManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClipboardUtilsTest {

    @Test
    fun copyToClipboardPutsTheText() {
        val context = RuntimeEnvironment.getApplication()
        ClipboardUtils.copyToClipboard(context, "See you at 6")
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("See you at 6", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
