package app.repository

import android.content.Context
import app.images.Preferences

/** Known only by its factory: it holds what the factory hands it. */
class AttachmentRepository(
        private val context: Context,
        private val preferences: Preferences
)
