package app.interactor

import app.repository.SyncRepository

class SyncAction(
        private val syncRepo: SyncRepository,
        private val updateBadge: UpdateBadge
)
