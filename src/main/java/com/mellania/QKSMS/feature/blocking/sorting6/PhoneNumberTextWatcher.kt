/*
 * Rewrites an EditText as a phone number while the user types, listening from construction until
 * detach is called.
 */
package com.mellania.QKSMS.feature.blocking.sorting6

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.images.PhoneNumberFormatter

class PhoneNumberTextWatcher(
    private val editText: EditText,
    private val phoneNumberUtils: PhoneNumberFormatter
) : TextWatcher {

    init {
        editText.addTextChangedListener(this)
    }

    fun detach() {
        editText.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val newText = s?.let(phoneNumberUtils::format)
        if (s?.toString() != newText && newText != null) {
            // setText fires onTextChanged again, and the inequality check stops that once format
            // returns the text unchanged; the cursor then goes to the end, since setText resets
            // it.
            editText.setText(newText)
            editText.setSelection(newText.length)
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
