package app.cursor

import android.content.Context
import com.mellania.QKSMS.manager.DatabaseManager

class ContactCursor(
        private val context: Context,
        private val databaseManager: DatabaseManager
)
