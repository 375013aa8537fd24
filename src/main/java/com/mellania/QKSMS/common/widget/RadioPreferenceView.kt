package com.mellania.QKSMS.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One choice of a preference that takes one of several values; clicks on it are told apart by its id.
 */
class RadioPreferenceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
