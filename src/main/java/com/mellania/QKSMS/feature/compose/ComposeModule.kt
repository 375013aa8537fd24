package com.mellania.QKSMS.feature.compose

import androidx.lifecycle.ViewModel
import app.model.Conversation

/**
 * The compose screen's module: what it is opened with comes from the launching intent.
 */
class ComposeModule {

    // A missing extra yields an empty text.
    fun provideTitle(activity: ComposeActivity): String = activity.intent.getStringExtra("title") ?: ""

    fun provideSubject(activity: ComposeActivity): String = activity.intent.getStringExtra("subject") ?: ""

    fun provideRecipients(activity: ComposeActivity): String = activity.intent.getStringExtra("recipients") ?: ""

    // Missing extras and a missing "threadId" key both yield 0L, as in QkReplyModule.
    fun provideThreadId(activity: ComposeActivity): Long = activity.intent.extras?.getLong("threadId") ?: 0L

    // The conversation of the thread the intent names.
    fun provideConversation(activity: ComposeActivity): Conversation = Conversation(id = provideThreadId(activity))

    // ComposeViewModelFactory hands it the ComposePresenter, the compose view model.
    fun providePresenter(presenter: ComposeViewModel): ViewModel = presenter

}
