/*
 * Shows an alert dialog with one text field and Cancel, Delete and Save buttons that report either
 * the field's text or an empty string to a single callback.
 */
package com.mellania.QKSMS.common.widget

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.ids.ResourceIds
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

class FieldDialog(context: Activity, hint: String, listener: (String) -> Unit) : AlertDialog(context) {

    private val layout = LayoutInflater.from(context).inflate(R.layout.field_dialog, null)

    init {
        layout.findViewById<QkEditText>(ResourceIds.field)!!.hint = hint

        setView(layout)
        setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.button_cancel), NoOpClickListener)
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.button_delete), DeleteClickListener(listener))
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.button_save),
                DialogInterface.OnClickListener { _, _ -> listener(layout.findViewById<QkEditText>(ResourceIds.field)!!.text.toString()) })
    }

    /**
     * Returns the dialog itself so calls can chain, as in setText(value).show().
     */
    fun setText(text: String) = apply {
        layout.findViewById<QkEditText>(ResourceIds.field)!!.setText(text)
    }

}
