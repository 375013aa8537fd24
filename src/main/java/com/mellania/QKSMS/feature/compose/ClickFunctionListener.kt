/*
 * Wraps a Kotlin function as a View.OnClickListener and passes it each clicked view.
 */
package com.mellania.QKSMS.feature.compose

import android.view.View

private class ClickFunctionListener(val handler: (v: View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        handler(view)
    }
}
