package app.interactor

import app.repository.MessageRepository

/** Known only by its factory: it holds what the factory hands it. */
class MessageBadgeAction(
        private val messageRepo: MessageRepository,
        private val updateBadge: UpdateBadge
)
