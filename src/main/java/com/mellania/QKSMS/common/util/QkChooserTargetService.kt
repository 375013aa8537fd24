package com.mellania.QKSMS.common.util

import android.content.ComponentName
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Bundle
import android.service.chooser.ChooserTarget
import android.service.chooser.ChooserTargetService
import app.model.Conversation
import app.model.Message
import io.realm.Realm
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * Offers the most recent conversations as direct targets when the user shares something to the app.
 */
class QkChooserTargetService : ChooserTargetService() {

    override fun onGetChooserTargets(targetActivityName: ComponentName, matchedFilter: IntentFilter): List<ChooserTarget> {
        Realm.getDefaultInstance().use { realm ->
            val conversations = realm.where(Conversation::class.java).findAll().sortedByDescending { it.date }.take(MAX_TARGETS)
            return conversations.mapIndexed { index, conversation ->
                // A conversation is named by the address of its latest message
                val address = realm.where(Message::class.java).equalTo("threadId", conversation.id).findAll()
                    .maxByOrNull { it.date }?.address.orEmpty()
                val extras = Bundle().apply { putLong("threadId", conversation.id) }
                ChooserTarget(address, Icon.createWithResource(this, R.drawable.avatar_background),
                    1f - index.toFloat() / MAX_TARGETS, targetActivityName, extras)
            }
        }
    }

    companion object {
        private const val MAX_TARGETS = 8
    }
}
