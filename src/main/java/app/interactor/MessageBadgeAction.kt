package app.interactor

import app.repository.MessageRepository

class MessageBadgeAction(
        private val messageRepo: MessageRepository,
        private val updateBadge: UpdateBadge
)
