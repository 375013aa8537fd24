package app.repository

import android.content.ContentResolver
import android.net.Uri
import android.provider.Telephony
import app.model.Message
import com.mellania.QKSMS.manager.IdGenerator
import io.realm.Realm

/** Copies telephony provider SMS rows into the store. */
class SyncRepositoryImpl(
        private val contentResolver: ContentResolver,
        private val idGenerator: IdGenerator
) : SyncRepository {

    override fun sync(uri: Uri): Message {
        val message = contentResolver.query(uri, PROJECTION, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            Message().apply {
                contentId = cursor.getLong(0)
                threadId = cursor.getLong(1)
                address = cursor.getString(2).orEmpty()
                boxId = cursor.getInt(3)
                date = cursor.getLong(4)
                dateSent = cursor.getLong(5)
                read = cursor.getInt(6) != 0
                seen = cursor.getInt(7) != 0
                body = cursor.getString(8).orEmpty()
                subId = cursor.getInt(9)
                errorCode = cursor.getInt(10)
            }
        } ?: throw IllegalArgumentException("No message at $uri")

        Realm.getDefaultInstance().use { realm ->
            // A row synced before keeps its id
            message.id = realm.where(Message::class.java).equalTo("contentId", message.contentId).findFirst()?.id
                    ?: idGenerator.nextId()
            realm.executeTransaction { it.insertOrUpdate(message) }
        }
        return message
    }

    companion object {
        private val PROJECTION = arrayOf(
                Telephony.Sms._ID, Telephony.Sms.THREAD_ID, Telephony.Sms.ADDRESS, Telephony.Sms.TYPE,
                Telephony.Sms.DATE, Telephony.Sms.DATE_SENT, Telephony.Sms.READ, Telephony.Sms.SEEN,
                Telephony.Sms.BODY, Telephony.Sms.SUBSCRIPTION_ID, Telephony.Sms.ERROR_CODE)
    }
}
