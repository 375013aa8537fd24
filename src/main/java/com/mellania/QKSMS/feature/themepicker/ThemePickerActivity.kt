package com.mellania.QKSMS.feature.themepicker

import android.os.Bundle
import app.sorting8.AppInjector
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.common.util.Colors
import com.mellania.QKSMS.feature.themepicker.sorting2.ThemePickerModule

/**
 * The theme picker screen; the app's ThemePickerComponent fills its members before it is created.
 */
class ThemePickerActivity : QkThemedActivity() {

    lateinit var presenter: ThemePickerPresenter
    lateinit var colors: Colors
    lateinit var navigator: ThemeNavigator
    lateinit var repository: ThemeRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AppInjector).themePickerComponent.setModule(ThemePickerModule()).build().inject(this)
        super.onCreate(savedInstanceState)
    }

    /** The time now, read afresh on each call. */
    fun currentTime(): Long = System.currentTimeMillis()
}
