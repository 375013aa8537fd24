package com.mellania.QKSMS.feature.scheduled

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.images.Preferences
import app.repository.ThreadRepository
import com.mellania.QKSMS.common.Navigator2
import com.mellania.QKSMS.common.base.QkThemedActivity
import dagger.android.AndroidInjection

/**
 * The scheduled messages screen. Its members come from ScheduledActivityMembersInjector; its view
 * model from the injected factory.
 */
class ScheduledActivity : QkThemedActivity() {

    lateinit var navigator: Navigator2
    lateinit var preferences: Preferences
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var repository: ThreadRepository

    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ScheduledViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel
    }

}
