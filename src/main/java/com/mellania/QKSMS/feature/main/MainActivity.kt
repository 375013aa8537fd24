package com.mellania.QKSMS.feature.main

import android.os.Bundle
import com.mellania.QKSMS.common.base.QkThemedActivity
import dagger.android.AndroidInjection
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * The launcher screen: the app's toolbar, titled with the app's name.
 */
class MainActivity : QkThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        setTitle(R.string.app_name)
    }

}
