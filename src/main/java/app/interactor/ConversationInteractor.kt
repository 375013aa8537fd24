package app.interactor

import app.repository.ConversationRepository

/** Known only by its factory: it holds what the factory hands it. */
class ConversationInteractor(
        private val conversationRepo: ConversationRepository
)
