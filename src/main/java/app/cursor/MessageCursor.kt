package app.cursor

import android.content.Context
import app.images.Preferences
import com.mellania.QKSMS.manager.DatabaseManager
import com.mellania.QKSMS.manager.IdGenerator

class MessageCursor(
        private val context: Context,
        private val cursorByIdQuery: CursorByIdQuery,
        private val idGenerator: IdGenerator,
        private val databaseManager: DatabaseManager,
        private val preferences: Preferences
)
