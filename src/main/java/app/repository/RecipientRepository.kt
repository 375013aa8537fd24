package app.repository

import android.content.Context
import app.images.Preferences
import com.mellania.QKSMS.manager.IdGenerator
import com.mellania.QKSMS.manager.LongHolder

class RecipientRepository(
        private val longHolder: LongHolder,
        private val context: Context,
        private val thumbnailLoader: ThumbnailLoader,
        private val idGenerator: IdGenerator,
        private val preferences: Preferences,
        private val syncRepository: SyncRepository
)
