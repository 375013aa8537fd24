package com.mellania.QKSMS.feature.compose

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.model.Conversation

/**
 * The compose screen's module: what it is opened with comes from the launching intent, that of
 * ComposeActivity or of the quick reply popup.
 */
class ComposeModule {

    // A missing extra yields an empty text.
    fun provideTitle(activity: Activity): String = activity.intent.getStringExtra("title") ?: ""

    fun provideSubject(activity: Activity): String = activity.intent.getStringExtra("subject") ?: ""

    fun provideRecipients(activity: Activity): String = activity.intent.getStringExtra("recipients") ?: ""

    // Missing extras and a missing "threadId" key both yield 0L, as in QkReplyModule.
    fun provideThreadId(activity: Activity): Long = activity.intent.extras?.getLong("threadId") ?: 0L

    // The conversation of the thread the intent names.
    fun provideConversation(activity: Activity): Conversation = Conversation(id = provideThreadId(activity))

    // ComposeViewModelFactory hands it the ComposePresenter, the compose view model.
    fun providePresenter(presenter: ComposeViewModel): ViewModel = presenter

}
