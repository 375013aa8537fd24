package app.interactor

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.Telephony

/** The telephony provider for tests: thread ids by recipients, and SMS rows kept in a map. */
class TelephonyProvider : ContentProvider() {

    val rows = mutableMapOf<Long, ContentValues>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? {
        if (uri.authority == "mms-sms") {
            return MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(uri.getQueryParameters("recipient").sorted().hashCode().toLong())) }
        }
        val values = rows[ContentUris.parseId(uri)] ?: return MatrixCursor(projection)
        return MatrixCursor(projection).apply {
            addRow(projection!!.map { if (it == Telephony.Sms._ID) ContentUris.parseId(uri) else values.get(it) })
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = rows.size + 100L
        rows[id] = values!!
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        rows[ContentUris.parseId(uri)]?.putAll(values)
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (rows.remove(ContentUris.parseId(uri)) != null) 1 else 0

    override fun getType(uri: Uri): String? = null
}
