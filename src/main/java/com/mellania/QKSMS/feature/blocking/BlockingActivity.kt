package com.mellania.QKSMS.feature.blocking

import android.os.Bundle
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.feature.blocking.layout.BlockingScreenPresenter
import dagger.android.AndroidInjection

/**
 * The blocking settings. Injected before it is created.
 */
class BlockingActivity : QkThemedActivity() {

    lateinit var presenter: BlockingScreenPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

}
