package app.messaging.core.cursor

import android.content.Context
import android.database.Cursor
import android.provider.Telephony
import app.cursor.CursorQuery
import app.model.Conversation

/** The telephony provider's conversations, newest first, each read as a [Conversation]. */
class CursorQueryImpl(private val context: Context) : CursorQuery {

    override fun getCursor(): Cursor? = context.contentResolver.query(Telephony.Sms.Conversations.CONTENT_URI,
            arrayOf(Telephony.Sms.Conversations.THREAD_ID, Telephony.Sms.Conversations.SNIPPET, Telephony.Sms.DATE),
            null, null, "${Telephony.Sms.DATE} DESC")

    override fun convert(input: Cursor) = Conversation(
            id = input.getLong(input.getColumnIndexOrThrow(Telephony.Sms.Conversations.THREAD_ID)),
            date = input.getLong(input.getColumnIndexOrThrow(Telephony.Sms.DATE)),
            snippet = input.getString(input.getColumnIndexOrThrow(Telephony.Sms.Conversations.SNIPPET)).orEmpty())
}
