package app.interactor

import app.repository.ThreadRepository

class ThreadInteractor(
        private val threadRepo: ThreadRepository,
        private val deleteOldMessages: DeleteOldMessages
)
