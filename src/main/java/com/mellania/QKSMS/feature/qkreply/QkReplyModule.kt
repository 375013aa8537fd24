package com.mellania.QKSMS.feature.qkreply

import androidx.lifecycle.ViewModel

/**
 * The quick reply screen's module: the conversation it answers comes from the launching intent.
 */
class QkReplyModule {

    // Missing extras and a missing "threadId" key both yield 0L, as in NotificationPrefsModule.
    fun provideThreadId(activity: QkReplyActivity): Long = activity.intent.extras?.getLong("threadId") ?: 0L

    fun provideViewModel(presenter: QkReplyPresenter): ViewModel = presenter

}
