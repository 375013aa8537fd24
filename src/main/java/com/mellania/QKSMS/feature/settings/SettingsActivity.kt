package com.mellania.QKSMS.feature.settings

import android.content.Context
import android.os.Bundle
import com.mellania.QKSMS.common.Navigator2
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.common.util.Colors
import dagger.android.AndroidInjection

/**
 * The settings screen. Its members come from SettingsActivityMembersInjector.
 */
class SettingsActivity : QkThemedActivity() {

    lateinit var router: Navigator2
    lateinit var analytics: Navigator2
    lateinit var context: Context
    lateinit var colors: Colors
    lateinit var state: SettingsState
    lateinit var tracker: Navigator2
    lateinit var navigator: Navigator2

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

}
