package app.interactor

import app.repository.ThreadRepository
import com.mellania.QKSMS.manager.PendingIntentStore

class DeleteOldMessages(
        private val pendingIntentStore: PendingIntentStore,
        private val threadRepo: ThreadRepository,
        private val sendScheduledMessage: SendScheduledMessage
)
