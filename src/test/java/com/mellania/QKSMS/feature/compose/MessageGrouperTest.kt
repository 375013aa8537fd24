package com.mellania.QKSMS.feature.compose

import android.provider.Telephony
import app.model.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

@RunWith(RobolectricTestRunner::class)
class MessageGrouperTest {

    private fun message(address: String, minutes: Double, box: Int = Telephony.Sms.MESSAGE_TYPE_INBOX) = Message().apply {
        this.address = address
        boxId = box
        date = (minutes * 60_000).toLong()
    }

    @Test
    fun groupsSameSenderWithinTenMinutes() {
        val first = message("5550001", 0.0)
        assertEquals(true, MessageGrouper.isGroupedWith(message("5550001", 9.99), first))
        assertEquals(false, MessageGrouper.isGroupedWith(message("5550001", 10.0), first))
        assertEquals(false, MessageGrouper.isGroupedWith(message("5550002", 1.0), first))
        assertEquals(false, MessageGrouper.isGroupedWith(message("5550001", 1.0, Telephony.Sms.MESSAGE_TYPE_SENT), first))
        assertEquals(false, MessageGrouper.isGroupedWith(first, null))
    }

    @Test
    fun picksTheBubbleOfEachPlaceInAGroup() {
        val picks = listOf(
            MessageGrouper.getBubbleDrawableRes(true, true, true, true),
            MessageGrouper.getBubbleDrawableRes(false, false, true, true),
            MessageGrouper.getBubbleDrawableRes(false, true, true, false),
            MessageGrouper.getBubbleDrawableRes(false, true, false, true),
            MessageGrouper.getBubbleDrawableRes(false, false, false, false))
        assertEquals(listOf(R.drawable.message_emoji, R.drawable.message_out_first, R.drawable.message_in_middle,
            R.drawable.message_out_last, R.drawable.message_only), picks)
    }
}
