package com.mellania.QKSMS.feature.backup

import android.content.Context
import android.widget.FrameLayout

/**
 * Padding view: a plain frame that holds nothing of its own.
 */
class HashedLayoutView(context: Context) : FrameLayout(context)
