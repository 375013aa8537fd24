package com.mellania.QKSMS.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.interactor.SendScheduledMessage
import dagger.android.AndroidInjection
import javax.inject.Inject

/** The alarm of a scheduled message went off: the message with the intent's "id" is sent. */
class SendScheduledMessageReceiver : BroadcastReceiver() {

    @Inject lateinit var sendScheduledMessage: SendScheduledMessage

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val id = intent.getLongExtra("id", -1L).takeIf { it != -1L } ?: return
        val result = goAsync()
        sendScheduledMessage.execute(id) { result.finish() }
    }
}
