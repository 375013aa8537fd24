package app.interactor

import app.repository.MessageRepository
import com.mellania.QKSMS.manager.ReminderNotifier

/** Known only by its factory: it holds what the factory hands it. */
class MarkRead(
        private val messageRepo: MessageRepository,
        private val reminderNotifier: ReminderNotifier,
        private val updateBadge: UpdateBadge
)
