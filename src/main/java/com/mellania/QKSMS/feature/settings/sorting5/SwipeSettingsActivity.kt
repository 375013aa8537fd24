package com.mellania.QKSMS.feature.settings.sorting5

import android.os.Bundle
import app.sorting8.AppInjector
import com.mellania.QKSMS.common.Navigator2
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.common.util.Colors

/**
 * The swipe-action settings screen; the app's injector fills its members before it is created.
 */
class SwipeSettingsActivity : QkThemedActivity() {

    lateinit var presenter: SwipeSettingsPresenter
    lateinit var colors: Colors
    lateinit var navigator: Navigator2

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AppInjector).inject(this)
        super.onCreate(savedInstanceState)
    }
}
