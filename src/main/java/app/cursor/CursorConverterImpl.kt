package app.cursor

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Phone
import app.model.Contact
import app.model.PhoneNumber
import com.mellania.QKSMS.manager.DatabaseManager
import io.realm.RealmList

/** The phone numbers of the address book, one row per number, each read as a [Contact] with that number. */
class CursorConverterImpl(
        private val context: Context,
        private val databaseManager: DatabaseManager
) : CursorConverter {

    override fun getCursor(): Cursor? = context.contentResolver.query(Phone.CONTENT_URI,
            arrayOf(Phone.LOOKUP_KEY, Phone.NUMBER, Phone.TYPE, Phone.LABEL, Phone.DISPLAY_NAME), null, null, null)

    override fun convert(input: Cursor): Contact {
        val type = Phone.getTypeLabel(context.resources, input.getInt(2), input.getString(3)).toString()
        return Contact(input.getString(0).orEmpty(), RealmList(PhoneNumber(input.getString(1).orEmpty(), type)), input.getString(4).orEmpty())
    }
}
