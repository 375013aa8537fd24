package com.mellania.QKSMS.feature.qkreply

import androidx.lifecycle.ViewModel
import app.interactor.DeleteMessages
import app.interactor.MessageInteractor
import app.interactor.SendMessage
import app.repository.ConversationRepository2
import app.repository.MessageRepository2
import com.mellania.QKSMS.common.Navigator
import com.mellania.QKSMS.manager.AnalyticsLogger

/**
 * The quick reply popup's view model for the conversation threadId names; handed out as the
 * screen's ViewModel by QkReplyModule.
 */
class QkReplyPresenter(
    val threadId: Long,
    private val conversationRepo: ConversationRepository2,
    private val deleteMessages: DeleteMessages,
    private val messageInteractor: MessageInteractor,
    private val messageRepo: MessageRepository2,
    private val navigator: Navigator,
    private val sendMessage: SendMessage,
    private val analytics: AnalyticsLogger
) : ViewModel()
