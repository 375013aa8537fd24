package app.interactor

import app.repository.SyncRepository

/** Known only by its factory: it holds what the factory hands it. */
class SyncAction(
        private val syncRepo: SyncRepository,
        private val updateBadge: UpdateBadge
)
