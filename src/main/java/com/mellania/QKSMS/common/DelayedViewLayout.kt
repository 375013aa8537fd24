package com.mellania.QKSMS.common

import android.content.Context
import android.widget.FrameLayout

/**
 * Padding view that the layout hosts create by name from a Context.
 */
class DelayedViewLayout(context: Context) : FrameLayout(context)
