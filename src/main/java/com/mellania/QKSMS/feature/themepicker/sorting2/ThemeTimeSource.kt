/*
 * Wraps a ThemePickerActivity so callers can read its current time as a Long.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import com.mellania.QKSMS.feature.themepicker.ThemePickerActivity

class ThemeTimeSource(private val activity: ThemePickerActivity) {

    fun currentTime(): Long = activity.currentTime()
}
