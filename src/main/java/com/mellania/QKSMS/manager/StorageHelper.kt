package com.mellania.QKSMS.manager

import android.app.PendingIntent
import android.content.Context

/**
 * Keeps the PendingIntents the app has handed out, by id, so they can be found again (to cancel
 * them, for example).
 */
class StorageHelper(context: Context) : PendingIntentStore {

    private val pendingIntents = HashMap<Long, PendingIntent>()

    override fun setPendingIntent(id: Long, pendingIntent: PendingIntent) {
        pendingIntents[id] = pendingIntent
    }

    override fun getPendingIntent(id: Long): PendingIntent? = pendingIntents[id]

}
