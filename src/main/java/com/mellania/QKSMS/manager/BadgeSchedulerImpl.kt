package com.mellania.QKSMS.manager

import android.content.Context
import android.content.Intent
import app.model.Message
import io.realm.Realm

/**
 * Puts the count of unread messages on the launcher icon, through the badge broadcast that
 * launchers with icon badges listen to.
 */
class BadgeSchedulerImpl(private val context: Context) : BadgeScheduler {

    override fun updateBadge() {
        val unread = Realm.getDefaultInstance().use { realm ->
            realm.where(Message::class.java).equalTo("read", false).findAll().size
        }
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
        context.sendBroadcast(Intent(ACTION_BADGE_COUNT_UPDATE)
            .putExtra("badge_count", unread)
            .putExtra("badge_count_package_name", context.packageName)
            .putExtra("badge_count_class_name", launcher?.className))
    }

    private companion object {
        const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"
    }

}
