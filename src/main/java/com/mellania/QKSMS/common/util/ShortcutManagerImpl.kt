package com.mellania.QKSMS.common.util

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.mellania.QKSMS.manager.StartStopController

/**
 * Starts and stops the app's dynamic shortcuts: stop takes them down, start puts back the ones
 * that stop took down.
 */
class ShortcutManagerImpl(private val context: Context) : StartStopController {

    private var stopped: List<ShortcutInfoCompat> = emptyList()

    override fun start() {
        if (stopped.isNotEmpty()) {
            ShortcutManagerCompat.setDynamicShortcuts(context, stopped)
            stopped = emptyList()
        }
    }

    override fun stop() {
        stopped = ShortcutManagerCompat.getDynamicShortcuts(context)
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    }

}
