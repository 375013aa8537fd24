package com.mellania.QKSMS.feature.blocking.sorting6

import android.widget.EditText
import app.images.PhoneNumberFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhoneNumberTextWatcherTest {

    @Test
    fun typedDigitsAreFormattedUntilDetached() {
        val context = RuntimeEnvironment.getApplication()
        val editText = EditText(context)
        val watcher = PhoneNumberTextWatcher(editText, PhoneNumberFormatter(context))
        "2025550123".forEach { editText.text.append(it) }
        assertEquals("(202) 555-0123", editText.text.toString())
        assertEquals(editText.text.length, editText.selectionEnd)

        watcher.detach()
        editText.setText("2025550123")
        assertEquals("2025550123", editText.text.toString())

        // With no country from the network, the SIM or the locale, the text stays as typed.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.ROOT)
        try {
            editText.setText("")
            PhoneNumberTextWatcher(editText, PhoneNumberFormatter(context))
            "2025550123".forEach { editText.text.append(it) }
            assertEquals("2025550123", editText.text.toString())
        } finally {
            Locale.setDefault(locale)
        }
    }
}
