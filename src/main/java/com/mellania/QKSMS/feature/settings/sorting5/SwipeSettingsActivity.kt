package com.mellania.QKSMS.feature.settings.sorting5

import com.mellania.QKSMS.common.Navigator2
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.common.util.Colors

/**
 * The swipe-action settings screen; the app's injector fills its members.
 */
class SwipeSettingsActivity : QkThemedActivity() {

    lateinit var presenter: SwipeSettingsPresenter
    lateinit var schedulers: Colors
    lateinit var navigator: Navigator2
}
