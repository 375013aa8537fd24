package app.interactor

import app.repository.ThreadRepository
import com.mellania.QKSMS.manager.PendingIntentStore

/** Known only by its factory: it holds what the factory hands it. */
class DeleteOldMessages(
        private val pendingIntentStore: PendingIntentStore,
        private val threadRepo: ThreadRepository,
        private val sendScheduledMessage: SendScheduledMessage
)
