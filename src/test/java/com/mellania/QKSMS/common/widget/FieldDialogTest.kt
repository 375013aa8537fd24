package com.mellania.QKSMS.common.widget

import android.content.DialogInterface
import android.os.Looper
import com.mellania.QKSMS.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FieldDialogTest {

    @Test
    fun saveDeleteAndCancelReachTheListener() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val results = mutableListOf<String>()
        val dialog = FieldDialog(activity, "Signature") { results += it }.setText("Best, Ann")
        for (button in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)) {
            dialog.show()
            dialog.getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Best, Ann", ""), results)
    }
}
