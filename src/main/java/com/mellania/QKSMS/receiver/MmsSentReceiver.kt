package com.mellania.QKSMS.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.repository.MessageRepository
import dagger.android.AndroidInjection
import javax.inject.Inject

/** The answer to an MMS that SendMessage handed over: the message with the intent's "id" is sent, or failed if refused. */
class MmsSentReceiver : BroadcastReceiver() {

    @Inject lateinit var messageRepo: MessageRepository

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val message = messageRepo.getMessage(intent.getLongExtra("id", -1L)) ?: return
        if (resultCode == Activity.RESULT_OK) messageRepo.markSent(message) else messageRepo.markFailed(message)
    }
}
