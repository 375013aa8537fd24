package com.mellania.QKSMS.common.util.sorting5

import android.graphics.Color
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

@RunWith(RobolectricTestRunner::class)
class ContextExtensionsTest {

    @Test
    fun lookupsFallBackWhenTheyFail() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getColor(R.color.tools_theme), context.getColorCompat(R.color.tools_theme))
        assertEquals(Color.BLACK, context.getColorCompat(0))
        assertEquals(context.getColor(R.color.tools_theme), ContextThemeWrapper(context, R.style.AppTheme).resolveThemeColor(R.attr.colorAccent))
        assertEquals(true, context.isInstalled(context.packageName))
        assertEquals(false, context.isInstalled("no.such.app"))
    }
}
