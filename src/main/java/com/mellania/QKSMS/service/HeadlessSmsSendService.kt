package com.mellania.QKSMS.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.android.AndroidInjection

/**
 * The service the system starts to answer an incoming call with a message (RESPOND_VIA_MESSAGE);
 * it is started, never bound.
 */
class HeadlessSmsSendService : Service() {

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? = null

}
