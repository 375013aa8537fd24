package com.mellania.QKSMS.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One row of a preference screen; clicks on it are told apart by its id.
 */
class PreferenceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
