package com.mellania.QKSMS.feature.notificationprefs

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.mellania.QKSMS.common.Navigator2
import com.mellania.QKSMS.common.base.QkThemedActivity
import dagger.android.AndroidInjection

/**
 * The notification settings screen of the conversation its "threadId" extra names. Its members
 * come from NotificationPrefsActivity_MembersInjector; its view model from the injected factory.
 */
class NotificationPrefsActivity : QkThemedActivity() {

    lateinit var androidInjector: Navigator2
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var dispatcher: Navigator2

    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[NotificationPrefsPresenter::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel
    }

}
