package app.interactor

import app.repository.ConversationRepository
import com.mellania.QKSMS.manager.StartStopController

class ConversationTask(
        private val conversationRepo: ConversationRepository,
        private val updateBadge: UpdateBadge,
        private val startStopController: StartStopController
)
