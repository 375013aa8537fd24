package com.mellania.QKSMS.common.widget

import android.preference.PreferenceManager
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

@RunWith(RobolectricTestRunner::class)
class QkTextViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.textColor, "secondary")
        .addAttribute(R.attr.textSize, "toolbar")
        .build()

    @Test
    fun attributesChooseColorAndSize() {
        val view = QkTextView(context, attrs)
        assertEquals(context.getColor(R.color.textSecondaryDark), view.currentTextColor)
        assertEquals(20f, view.textSize / view.resources.displayMetrics.scaledDensity, 0.01f)
    }

    @Test
    fun textSizePreferenceScalesTheSize() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("textSize", 3).commit()
        val view = QkEditText(context, attrs)
        assertEquals(26f, view.textSize / view.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(context.getColor(R.color.textSecondaryDark), view.currentTextColor)
    }
}
