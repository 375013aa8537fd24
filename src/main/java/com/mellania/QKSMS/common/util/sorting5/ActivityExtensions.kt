/*
 * Hides the soft keyboard for the view that has focus in the activity's window, then clears that
 * focus; with no focused view nothing happens.
 */
package com.mellania.QKSMS.common.util.sorting5

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.dismissKeyboard() {
    val focusView: View? = window.currentFocus
    if (focusView != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focusView.windowToken, 0)
        focusView.clearFocus()
    }
}
