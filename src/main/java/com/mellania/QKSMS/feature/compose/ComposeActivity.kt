package com.mellania.QKSMS.feature.compose

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.mellania.QKSMS.common.Navigator
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.common.util.Clock
import dagger.android.AndroidInjection

/**
 * The compose screen. Its intent extras ("title", "subject", "recipients", "threadId") are read by
 * ComposeModule; its members come from ComposeActivityInjector.
 */
class ComposeActivity : QkThemedActivity() {

    lateinit var composeState: ComposeState
    lateinit var aboutView: ComposeAboutView
    lateinit var contactAdapter: ContactAdapter
    lateinit var clock: Clock
    lateinit var viewModel: ComposeViewModel
    lateinit var navigator: Navigator
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

}
