package com.mellania.QKSMS.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.interactor.SyncMessage
import dagger.android.AndroidInjection
import javax.inject.Inject

/** A message changed in the telephony provider by another app: the intent's uri names it, and it is synced. */
class SmsProviderChangedReceiver : BroadcastReceiver() {

    @Inject lateinit var syncMessage: SyncMessage

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val uri = intent.data ?: return
        val result = goAsync()
        syncMessage.execute(uri) { result.finish() }
    }
}
