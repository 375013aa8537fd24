package app.interactor

import app.repository.ConversationRepository
import com.mellania.QKSMS.manager.ReminderNotifier

class ConversationReminderAction(
        private val conversationRepo: ConversationRepository,
        private val reminderNotifier: ReminderNotifier,
        private val updateBadge: UpdateBadge
)
