package com.mellania.QKSMS.feature.blocking.sorting6

import android.os.Bundle
import app.images.PhoneNumberFormatter
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.common.util.Colors
import dagger.android.AndroidInjection

/**
 * The blocking settings screen; BlockingSettingsInjector fills its members.
 */
class BlockingSettingsActivity : QkThemedActivity() {

    lateinit var presenter: BlockingSettingsPresenter
    lateinit var colors: Colors
    lateinit var phoneNumberFormatter: PhoneNumberFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
