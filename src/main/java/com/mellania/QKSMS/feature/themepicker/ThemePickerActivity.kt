package com.mellania.QKSMS.feature.themepicker

import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.common.util.Colors

/**
 * The theme picker screen; ThemePickerComponent fills its members.
 */
class ThemePickerActivity : QkThemedActivity() {

    lateinit var presenter: ThemePickerPresenter
    lateinit var schedulers: Colors
    lateinit var navigator: ThemeNavigator
    lateinit var repository: ThemeRepository

    /** The wall-clock time in milliseconds, read afresh on each call (ThemeTimeSource asks for it). */
    fun currentTime(): Long = System.currentTimeMillis()
}
