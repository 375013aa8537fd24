package com.mellania.QKSMS.feature.plus

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.images.Preferences
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.feature.plus.sort2.Tracker
import dagger.android.AndroidInjection

/**
 * The plus screen. Its members come from PlusActivity_MembersInjector; its view model from the
 * injected factory.
 */
class PlusActivity : QkThemedActivity() {

    lateinit var preferences: Preferences
    lateinit var tracker: Tracker
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[PlusPresenter::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel
    }

}
