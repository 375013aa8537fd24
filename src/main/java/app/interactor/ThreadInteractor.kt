package app.interactor

import app.repository.ThreadRepository

/** Known only by its factory: it holds what the factory hands it. */
class ThreadInteractor(
        private val threadRepo: ThreadRepository,
        private val deleteOldMessages: DeleteOldMessages
)
