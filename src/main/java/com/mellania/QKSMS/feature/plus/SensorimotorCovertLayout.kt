package com.mellania.QKSMS.feature.plus

import android.content.Context
import android.widget.FrameLayout

/**
 * Padding view: a plain frame that holds nothing of its own.
 */
class SensorimotorCovertLayout(context: Context) : FrameLayout(context)
