package app.interactor

import app.repository.ConversationRepository

class ConversationInteractor(
        private val conversationRepo: ConversationRepository
)
