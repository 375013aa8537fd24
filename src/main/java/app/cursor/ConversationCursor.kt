package app.cursor

import android.content.Context
import com.mellania.QKSMS.manager.DatabaseManager

class ConversationCursor(
        private val context: Context,
        private val databaseManager: DatabaseManager
)
