package com.mellania.QKSMS.common.base

import android.os.Bundle
import app.events.lib.EventSender
import com.mellania.QKSMS.common.sort.ToolbarActivity

/**
 * Base of the app's screens.
 */
abstract class QkThemedActivity : ToolbarActivity() {

    // The title shows in toolbarTitle alone, not also as the action bar's own title.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    // The app's first screen to start and last to stop hand on to the sender, so a screen opened over
    // another (started before the other stops) sends nothing.
    override fun onStart() {
        super.onStart()
        if (started++ == 0) EventSender.getInstance(this).onStart(this)
    }

    override fun onStop() {
        super.onStop()
        if (--started == 0) EventSender.getInstance(this).onStop(this)
    }

    companion object {
        /** The app's screens now started. */
        private var started = 0
    }
}
