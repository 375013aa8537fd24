package com.mellania.QKSMS.feature.blocking.sorting6

import app.images.PhoneNumberFormatter
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.common.util.Colors

/**
 * The blocking settings screen; BlockingSettingsInjector fills its members.
 */
class BlockingSettingsActivity : QkThemedActivity() {

    lateinit var presenter: BlockingSettingsPresenter
    lateinit var colors: Colors
    lateinit var phoneNumberFormatter: PhoneNumberFormatter
}
