/*
 * Small Android helpers for density-based dp-to-pixel conversion, replacing a color's alpha,
 * repeating an action and clamping a float.
 */
package com.mellania.QKSMS.common.util.sorting5

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

fun dpToPx(dp: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

fun withAlpha(color: Int, alpha: Int): Int =
    Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))

inline fun repeatAction(times: Int, action: (Int) -> Unit) {
    repeat(times, action)
}

/**
 * If min exceeds max, max wins: clamp(5, 10, 2) gives 2.
 */
fun clamp(value: Float, min: Float, max: Float): Float =
    java.lang.Math.min(max, java.lang.Math.max(min, value))
