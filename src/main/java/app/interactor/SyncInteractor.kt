package app.interactor

import app.repository.SyncRepository

class SyncInteractor(
        private val syncRepo: SyncRepository
)
