package app.interactor

import app.repository.ConversationRepository

/** Known only by its factory: it holds what the factory hands it. */
class ConversationReadAction(
        private val conversationRepo: ConversationRepository,
        private val markRead: MarkRead
)
