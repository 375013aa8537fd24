package app.interactor

import app.repository.MessageRepository
import com.mellania.QKSMS.manager.ReminderNotifier

class MarkRead(
        private val messageRepo: MessageRepository,
        private val reminderNotifier: ReminderNotifier,
        private val updateBadge: UpdateBadge
)
