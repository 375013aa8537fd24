package com.mellania.QKSMS.feature.compose.sorting2

import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import app.core.ids.model.MmsPart
import app.ids.ResourceIds
import app.model.Message
import com.mellania.QKSMS.common.util.Colors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

@RunWith(RobolectricTestRunner::class)
class MediaBinderTest {

    @Test
    fun bindsMediaInItsBubbleAndEmitsTheClickedPart() {
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        val binder = MediaBinder(Colors(context), context)
        val view = LayoutInflater.from(context).inflate(binder.partLayout, null)
        val clicks = binder.subject.test()
        val thumbnail = view.findViewById<View>(ResourceIds.thumbnail)!!
        val video = view.findViewById<View>(ResourceIds.video)!!

        assertEquals(listOf(true, true, false), listOf("image/png", "video/mp4", "text/plain").map { binder.canBindPart(MmsPart(1, it)) })

        binder.bindPart(view, MmsPart(5, "video/mp4"), Message().apply { boxId = Telephony.Sms.MESSAGE_TYPE_SENT }, false, true)
        assertEquals(View.VISIBLE, video.visibility)
        assertEquals(R.drawable.message_out_first, shadowOf(thumbnail.background).createdFromResId)
        view.performClick()

        binder.bindPart(view, MmsPart(6, "image/jpeg"), Message(), true, false)
        assertEquals(View.GONE, video.visibility)
        assertEquals(R.drawable.message_in_last, shadowOf(thumbnail.background).createdFromResId)
        view.performClick()
        clicks.assertValues(5L, 6L)
    }
}
