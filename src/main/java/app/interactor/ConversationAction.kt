package app.interactor

import app.repository.ConversationRepository
import com.mellania.QKSMS.manager.StartStopController

/** Known only by its factory: it holds what the factory hands it. */
class ConversationAction(
        private val conversationRepo: ConversationRepository,
        private val updateBadge: UpdateBadge,
        private val startStopController: StartStopController
)
