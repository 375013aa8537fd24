package app.repository

import android.content.Context
import app.images.Preferences

class AttachmentRepository(
        private val context: Context,
        private val preferences: Preferences
)
