package com.mellania.QKSMS.manager

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import android.provider.Telephony
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.model.Message
import io.realm.Realm

/**
 * Shows one notification per conversation, id = thread id, listing its unread received messages;
 * a conversation with none left has its notification removed.
 */
class NotificationManagerImpl(private val context: Context) : NotificationManager {

    private val notificationManager = NotificationManagerCompat.from(context)

    override fun update(threadId: Long) {
        val unread = Realm.getDefaultInstance().use { realm ->
            realm.where(Message::class.java)
                    .equalTo("threadId", threadId)
                    .equalTo("read", false)
                    .equalTo("boxId", Telephony.Sms.MESSAGE_TYPE_INBOX)
                    .findAll()
                    .sortedBy { it.date }
                    .let { realm.copyFromRealm(it) }
        }

        if (unread.isEmpty()) {
            notificationManager.cancel(threadId.toInt())
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Messages", android.app.NotificationManager.IMPORTANCE_HIGH))
        }

        val last = unread.last()
        val style = NotificationCompat.InboxStyle().also { inbox -> unread.forEach { inbox.addLine(it.body) } }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(last.address)
                .setContentText(last.body)
                .setNumber(unread.size)
                .setWhen(last.date)
                .setStyle(style)
                .build()

        notificationManager.notify(threadId.toInt(), notification)
    }

    companion object {
        private const val CHANNEL_ID = "notifications_default"
    }
}
