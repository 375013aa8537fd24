package app.cursor

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Phone
import app.model.Contact
import app.model.PhoneNumber
import com.mellania.QKSMS.manager.DatabaseManager
import io.realm.RealmList

/**
 * The phone numbers of the device's contacts, one row per number; each row converts into a
 * Contact holding that number.
 */
class CursorConverterImpl(
        private val context: Context,
        private val databaseManager: DatabaseManager
) : CursorConverter {

    override fun getCursor(): Cursor? = context.contentResolver.query(Phone.CONTENT_URI, PROJECTION, null, null, null)

    override fun convert(input: Cursor): Contact {
        val type = Phone.getTypeLabel(context.resources, input.getInt(COLUMN_TYPE), input.getString(COLUMN_LABEL)).toString()
        return Contact(input.getString(COLUMN_LOOKUP_KEY) ?: "",
                RealmList(PhoneNumber(input.getString(COLUMN_NUMBER) ?: "", type)),
                input.getString(COLUMN_DISPLAY_NAME) ?: "")
    }

    companion object {
        private val PROJECTION = arrayOf(Phone.LOOKUP_KEY, Phone.NUMBER, Phone.TYPE, Phone.LABEL, Phone.DISPLAY_NAME)
        private const val COLUMN_LOOKUP_KEY = 0
        private const val COLUMN_NUMBER = 1
        private const val COLUMN_TYPE = 2
        private const val COLUMN_LABEL = 3
        private const val COLUMN_DISPLAY_NAME = 4
    }
}
