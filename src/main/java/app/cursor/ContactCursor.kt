package app.cursor

import android.content.Context
import com.mellania.QKSMS.manager.DatabaseManager

/** Known only by its factory: it holds what the factory hands it. */
class ContactCursor(
        private val context: Context,
        private val databaseManager: DatabaseManager
)
