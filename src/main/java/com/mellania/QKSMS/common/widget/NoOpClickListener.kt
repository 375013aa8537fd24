/*
 * A single shared dialog button handler whose click does nothing.
 */
package com.mellania.QKSMS.common.widget

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
