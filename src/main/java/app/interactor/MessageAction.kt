package app.interactor

import app.repository.MessageRepository

class MessageAction(
        private val messageRepo: MessageRepository
)
