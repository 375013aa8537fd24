package app.messaging.core.cursor

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.Telephony
import app.cursor.CursorByIdQuery
import app.model.MessageEntry

/** One SMS row of the telephony provider, by its id. */
class CursorByIdQueryImpl(private val context: Context) : CursorByIdQuery {

    override fun getCursorById(id: Long): Cursor? = context.contentResolver.query(
            ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id), arrayOf(Telephony.Sms._ID), null, null, null)

    override fun convert(input: Cursor) = MessageEntry(input.getLong(0))
}
