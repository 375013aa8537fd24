package com.mellania.QKSMS.common.util

import android.content.Context
import com.mellania.QKSMS.common.util.sorting5.getColorCompat
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * The app's colors. theme() gives the accent and the three text colors that styled views use.
 */
class Colors(private val context: Context) {

    inner class Theme {
        fun accent(): Int = context.getColorCompat(R.color.tools_theme)
        fun primary(): Int = context.getColorCompat(R.color.textPrimaryDark)
        fun secondary(): Int = context.getColorCompat(R.color.textSecondaryDark)
        fun tertiary(): Int = context.getColorCompat(R.color.textTertiaryDark)
    }

    fun theme(): Theme = Theme()
}
