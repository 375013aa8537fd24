package app.interactor

import app.repository.ConversationRepository

class ConversationReadAction(
        private val conversationRepo: ConversationRepository,
        private val markRead: MarkRead
)
