package com.mellania.QKSMS.common.util.sorting5

import android.view.View

/**
 * Shows the view when [visible], otherwise hides it with [invisible] (GONE or INVISIBLE).
 */
fun View.setVisible(visible: Boolean, invisible: Int = View.GONE) {
    visibility = if (visible) View.VISIBLE else invisible
}
