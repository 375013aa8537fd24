package com.mellania.QKSMS.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.android.AndroidInjection

/** The headless service that answers an incoming call with a message; it is started, never bound. */
class HeadlessSmsSendService : Service() {

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? = null

}
