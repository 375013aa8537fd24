package com.mellania.QKSMS.common.util.views.custom

import android.content.Context
import android.widget.FrameLayout

/**
 * Padding view that the layout hosts create by name from a Context.
 */
class ElyseeAforethoughtLayout(context: Context) : FrameLayout(context)
