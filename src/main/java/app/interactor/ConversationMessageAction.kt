package app.interactor

import app.repository.ConversationRepository
import app.repository.MessageRepository
import com.mellania.QKSMS.manager.ReminderNotifier

class ConversationMessageAction(
        private val conversationRepo: ConversationRepository,
        private val messageRepo: MessageRepository,
        private val reminderNotifier: ReminderNotifier,
        private val updateBadge: UpdateBadge
)
