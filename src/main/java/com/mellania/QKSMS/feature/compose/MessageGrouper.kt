/*
 * Decides whether neighbouring messages form one visual group and picks a bubble drawable from
 * that choice. Callers compute the previous and next flags with isGroupedWith and pass them to
 * getBubbleDrawableRes.
 */
package com.mellania.QKSMS.feature.compose

import app.model.Message
import java.util.concurrent.TimeUnit
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

object MessageGrouper {

    // Messages from the same sender less than 10 minutes apart are grouped
    fun isGroupedWith(message: Message, previous: Message?): Boolean {
        previous ?: return false
        // Taking the absolute value makes the order of the two messages irrelevant. toMinutes
        // truncates, so a gap of 9 min 59 s counts as 9 and still groups.
        val diff = Math.abs(message.date - previous.date)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        return message.isFromSameSender(previous) && minutes < 10
    }

    fun getBubbleDrawableRes(
        isEmoji: Boolean,
        groupedWithPrevious: Boolean,
        groupedWithNext: Boolean,
        isOutgoing: Boolean
    ): Int {
        // Branch order matters: emoji wins over grouping. A message that is grouped on neither
        // side gets message_only in either direction.
        return when {
            isEmoji -> R.drawable.message_emoji

            !groupedWithPrevious && groupedWithNext ->
                if (isOutgoing) R.drawable.message_out_first else R.drawable.message_in_first

            groupedWithPrevious && groupedWithNext ->
                if (isOutgoing) R.drawable.message_out_middle else R.drawable.message_in_middle

            groupedWithPrevious ->
                if (isOutgoing) R.drawable.message_out_last else R.drawable.message_in_last

            else -> R.drawable.message_only
        }
    }
}
