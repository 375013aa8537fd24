/*
 * Wraps a callback as a dialog button handler that always passes it an empty string.
 */
package com.mellania.QKSMS.common.widget

import android.content.DialogInterface

internal class DeleteClickListener(private val listener: (String) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = listener("")
}
