package com.mellania.QKSMS.common.util

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.mellania.QKSMS.manager.ReminderNotifier
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * Shows, updates and cancels the reminder notification of a message, one notification per id.
 */
class UtilHelper(private val context: Context) : ReminderNotifier {

    private val notificationManager = NotificationManagerCompat.from(context)

    override fun showNotification(id: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(
                CHANNEL_ID, context.getString(R.string.reminder_channel), android.app.NotificationManager.IMPORTANCE_DEFAULT))
        }
        notificationManager.notify(id.toInt(), createBuilder().setContentText(getNotificationText(id)).build())
    }

    override fun cancelNotification(id: Long) {
        notificationManager.cancel(id.toInt())
    }

    // Posting again under the same id replaces the shown notification.
    override fun updateNotification(id: Long) = showNotification(id)

    override fun createBuilder(): NotificationCompat.Builder = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_reminder)
        .setContentTitle(context.getString(R.string.reminder_title))
        .setAutoCancel(true)

    override fun getNotificationText(id: Long): String = context.getString(R.string.reminder_text, id)

    private companion object {
        const val CHANNEL_ID = "reminders"
    }

}
