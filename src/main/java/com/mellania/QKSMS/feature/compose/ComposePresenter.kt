package com.mellania.QKSMS.feature.compose

import android.content.Context
import app.core.data.dispatch.Dispatcher
import com.mellania.QKSMS.manager.AnalyticsLogger
import app.core.data.interactor.Billing
import app.core.data.interactor.PreferencesUpdate
import app.core.data.interactor.SettingsUpdate
import app.images.PhoneNumberFormatter
import app.images.Preferences
import app.interactor.CancelDelayedMessage
import app.interactor.DeleteMessages
import app.interactor.RetrySending
import app.interactor.SendMessage
import app.model.Conversation
import app.repository.ContactRepository
import app.repository.ConversationRepository
import app.repository.MessageRepository
import com.mellania.QKSMS.common.Navigator
import com.mellania.QKSMS.common.util.Notifications
import com.mellania.QKSMS.common.util.Utilities
import com.mellania.QKSMS.manager.LongHolder
import com.mellania.QKSMS.manager.Manager

/**
 * The compose screen's view model, built by ComposePresenterFactory for what the screen was opened
 * with (title, thread, subject, recipients, conversation); handed out by ComposeModule.
 */
class ComposePresenter(
    val title: String,
    val threadId: Long,
    val subject: String,
    val recipients: String,
    val conversation: Conversation,
    private val context: Context,
    private val manager: Manager,
    private val retrySending: RetrySending,
    private val notifications: Notifications,
    private val cancelDelayedMessage: CancelDelayedMessage,
    private val analytics: AnalyticsLogger,
    private val messageRepo: MessageRepository,
    private val conversationRepo: ConversationRepository,
    private val billing: Billing,
    private val deleteMessages: DeleteMessages,
    private val utilities: Utilities,
    private val contactRepo: ContactRepository,
    private val navigator: Navigator,
    private val longHolder: LongHolder,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val prefs: Preferences,
    private val settingsUpdate: SettingsUpdate,
    private val preferencesUpdate: PreferencesUpdate,
    private val dispatcher: Dispatcher,
    private val sendMessage: SendMessage
) : ComposeViewModel()
