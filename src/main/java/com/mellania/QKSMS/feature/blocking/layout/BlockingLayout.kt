package com.mellania.QKSMS.feature.blocking.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A view of the blocking screen; the app's injector fills it.
 */
class BlockingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
