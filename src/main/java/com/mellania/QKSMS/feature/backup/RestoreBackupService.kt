package com.mellania.QKSMS.feature.backup

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.android.AndroidInjection

/**
 * The service a restore from backup runs in; it is started, never bound.
 */
class RestoreBackupService : Service() {

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? = null

}
