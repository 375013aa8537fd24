package com.mellania.QKSMS.feature.blocking.sorting4

import android.content.Context
import android.widget.FrameLayout

/**
 * Padding view: a plain frame that holds nothing of its own.
 */
class HummingLayout(context: Context) : FrameLayout(context)
