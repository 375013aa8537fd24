package app.interactor

import app.repository.MessageRepository

class MessageInteractor(
        private val messageRepo: MessageRepository
)
