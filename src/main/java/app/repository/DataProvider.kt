package app.repository

import android.content.Context
import app.images.Preferences
import com.squareup.moshi.Moshi

class DataProvider(
        private val context: Context,
        private val moshi: Moshi,
        private val preferences: Preferences,
        private val syncRepository: SyncRepository
)
