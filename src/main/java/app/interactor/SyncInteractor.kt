package app.interactor

import app.repository.SyncRepository

/** Known only by its factory: it holds what the factory hands it. */
class SyncInteractor(
        private val syncRepo: SyncRepository
)
