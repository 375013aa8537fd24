/*
 * Hosts the backup screen as a Conductor controller in a single container layout, giving back
 * presses to the controller stack first.
 */
package com.mellania.QKSMS.feature.backup

import android.os.Bundle
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.mellania.QKSMS.common.base.QkThemedActivity
import dagger.android.AndroidInjection
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

class BackupActivity : QkThemedActivity() {

    private lateinit var router: Router

    override fun onBackPressed() {
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container_activity)

        // Passing savedInstanceState restores the controller stack after recreation, and the root
        // is set only when none was restored, so BackupController is not added twice.
        router = Conductor.attachRouter(this, findViewById<android.view.ViewGroup>(R.id.container)!!, savedInstanceState)
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(BackupController()))
        }
    }

}
