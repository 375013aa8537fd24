package com.mellania.QKSMS.manager

/** Keeps the notification of each conversation in step with its unread messages. */
interface NotificationManager {

    fun update(threadId: Long)
}
