package app.cursor

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.Telephony
import app.model.MessageEntry

/** The SMS rows of one telephony thread, read by the thread id. */
class ThreadCursor(private val context: Context) : CursorByIdQuery {

    override fun getCursorById(id: Long): Cursor? = context.contentResolver.query(
            ContentUris.withAppendedId(Telephony.Sms.Conversations.CONTENT_URI, id),
            arrayOf(Telephony.Sms._ID), null, null, "${Telephony.Sms.DATE} ASC")

    override fun convert(input: Cursor): MessageEntry = MessageEntry(input.getLong(input.getColumnIndexOrThrow(Telephony.Sms._ID)))
}
