package com.mellania.QKSMS.feature.blocking.sorting6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * An item view of the blocking settings; the app's injector fills it.
 */
class SortingItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
