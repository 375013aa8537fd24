package com.mellania.QKSMS.feature.compose.widgets

import android.content.Context
import android.widget.FrameLayout

/**
 * Padding view: a plain frame that holds nothing of its own.
 */
class CorrosiveRadiatePrefectLayout(context: Context) : FrameLayout(context)
