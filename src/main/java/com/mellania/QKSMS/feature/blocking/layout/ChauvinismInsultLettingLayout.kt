package com.mellania.QKSMS.feature.blocking.layout

import android.content.Context
import android.widget.FrameLayout

/**
 * Padding view: a plain frame that holds nothing of its own.
 */
class ChauvinismInsultLettingLayout(context: Context) : FrameLayout(context)
