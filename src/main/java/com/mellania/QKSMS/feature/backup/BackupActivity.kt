package com.mellania.QKSMS.feature.backup

import android.os.Bundle
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.i_2
import com.mellania.QKSMS.common.base.QkThemedActivity
import kotlinx.android.synthetic.main.container_activity.*
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

class BackupActivity : QkThemedActivity() {

    private lateinit var router: Router

    override fun onBackPressed() {
        if (!router.i()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        g.c.a.a(this)
        super.onCreate(savedInstanceState)
        // The layout must be set first, since attachRouter hosts controllers in its container
        // view.
        setContentView(R.layout.container_activity)

        // Passing savedInstanceState lets Conductor restore the controller stack after the
        // activity is recreated.
        router = Conductor.attachRouter(this, container, savedInstanceState)
        if (!router.j()) {
            router.c(i_2.a(BackupController()))
        }
    }

}
