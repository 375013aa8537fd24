/*
 * Gives Dagger the screen's thread id, read from the launching intent's extras or 0 when absent,
 * and binds the presenter as its ViewModel.
 */
package com.mellania.QKSMS.feature.notificationprefs

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides

@Module
class NotificationPrefsModule {

    @Provides
    fun threadId(activity: NotificationPrefsActivity): Long {
        return activity.intent.extras?.getLong("threadId") ?: 0L
    }

    @Provides
    fun viewModel(viewModel: NotificationPrefsPresenter): ViewModel = viewModel
}
