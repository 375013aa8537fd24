package com.mellania.QKSMS.common.base

import app.events.lib.EventSender
import com.mellania.QKSMS.common.sort.ToolbarActivity

/**
 * Base of the app's screens.
 */
abstract class QkThemedActivity : ToolbarActivity() {

    override fun onStart() {
        super.onStart()
        EventSender.getInstance(this).onStart(this)
    }

    override fun onStop() {
        super.onStop()
        EventSender.getInstance(this).onStop(this)
    }
}
