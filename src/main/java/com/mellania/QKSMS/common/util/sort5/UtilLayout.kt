package com.mellania.QKSMS.common.util.sort5

import android.content.Context
import android.widget.FrameLayout

/**
 * Padding view that the layout hosts create by name from a Context.
 */
class UtilLayout(context: Context) : FrameLayout(context)
