package app.messaging.core.cursor

import android.content.Context
import android.database.Cursor
import android.provider.Telephony
import app.cursor.MessageCursorQuery
import app.model.Message

/** The telephony provider's SMS rows, all or one thread's, each read as a [Message] (id = provider id). */
class MessageCursorQueryImpl(private val context: Context) : MessageCursorQuery {

    override fun getCursor(): Cursor? = context.contentResolver.query(Telephony.Sms.CONTENT_URI, PROJECTION, null, null, null)

    override fun getCursorByThread(threadId: Long): Cursor? = context.contentResolver.query(Telephony.Sms.CONTENT_URI, PROJECTION,
            "${Telephony.Sms.THREAD_ID} = ?", arrayOf(threadId.toString()), "${Telephony.Sms.DATE} ASC")

    override fun convert(input: Cursor) = Message().apply {
        id = input.getLong(0)
        contentId = input.getLong(0)
        threadId = input.getLong(1)
        address = input.getString(2).orEmpty()
        boxId = input.getInt(3)
        date = input.getLong(4)
        read = input.getInt(5) != 0
        body = input.getString(6).orEmpty()
    }

    companion object {
        private val PROJECTION = arrayOf(Telephony.Sms._ID, Telephony.Sms.THREAD_ID, Telephony.Sms.ADDRESS, Telephony.Sms.TYPE,
                Telephony.Sms.DATE, Telephony.Sms.READ, Telephony.Sms.BODY)
    }
}
