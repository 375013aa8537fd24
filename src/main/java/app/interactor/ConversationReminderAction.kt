package app.interactor

import app.repository.ConversationRepository
import com.mellania.QKSMS.manager.ReminderNotifier

/** Known only by its factory: it holds what the factory hands it. */
class ConversationReminderAction(
        private val conversationRepo: ConversationRepository,
        private val reminderNotifier: ReminderNotifier,
        private val updateBadge: UpdateBadge
)
