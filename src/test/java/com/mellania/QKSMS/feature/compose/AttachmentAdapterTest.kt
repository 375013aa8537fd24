package com.mellania.QKSMS.feature.compose

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import app.model.attachments.Attachment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

@RunWith(RobolectricTestRunner::class)
class AttachmentAdapterTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun bindsImageAndContactAndEmitsTheTappedOne() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        val image = Attachment.Image(Uri.parse("content://media/external/images/media/1"))
        val card = Attachment.Contact("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann Lee\r\nTEL:5550001\r\nEND:VCARD\r\n")
        val adapter = AttachmentAdapter(context)
        adapter.data = listOf(image, card)
        val deleted = adapter.attachmentDeleted.test()

        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 400)
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(list.getChildAt(0).findViewById<View>(ResourceIds.thumbnail))
        assertEquals("Ann Lee", list.getChildAt(1).findViewById<TextView>(ResourceIds.name)!!.text.toString())
        list.getChildAt(1).performClick()
        list.getChildAt(0).performClick()
        deleted.assertValues(card, image)
    }
}
