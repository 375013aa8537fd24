package app.repository

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import android.telephony.SmsManager
import app.cursor.CursorConverter
import app.cursor.CursorQuery
import app.cursor.CursorSource
import app.cursor.MessageCursorQuery
import app.images.PhoneNumberFormatter
import app.model.Contact
import app.model.Message
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.mellania.QKSMS.manager.IdGenerator
import com.mellania.QKSMS.receiver.SmsSentReceiver
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults

/**
 * Messages and contacts in the store, kept in step with the telephony provider's rows; texts
 * leave through SmsManager.
 */
class MessageRepositoryImpl(
        private val contentResolver: ContentResolver,
        private val idGenerator: IdGenerator
) : MessageRepository {

    /** The form MessageRepositoryFactory builds: the cursors and sources are read by other repositories, not here. */
    constructor(
            contentResolver: ContentResolver,
            contactSource: ContactSource,
            cursorQuery: CursorQuery,
            cursorSource: CursorSource,
            messageCursorQuery: MessageCursorQuery,
            cursorConverter: CursorConverter,
            idGenerator: IdGenerator,
            phoneNumberFormatter: PhoneNumberFormatter,
            rxPrefs: RxSharedPreferences
    ) : this(contentResolver, idGenerator)

    override fun queryAll(): RealmResults<Contact> = Realm.getDefaultInstance().where(Contact::class.java).findAll()

    override fun observeAll(): Flowable<List<Contact>> = Flowable.fromCallable {
        Realm.getDefaultInstance().use { realm -> realm.copyFromRealm(realm.where(Contact::class.java).findAll()) }
    }

    /** The provider uri of the message with this text. */
    override fun getUri(body: String): Single<Uri> = Single.fromCallable {
        contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms._ID), "${Telephony.Sms.BODY} = ?", arrayOf(body), null)
                ?.use { cursor -> if (cursor.moveToFirst()) ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, cursor.getLong(0)) else null }
                ?: throw NoSuchElementException("No message with this text")
    }

    override fun deleteMessages(vararg messageIds: Long) {
        Realm.getDefaultInstance().use { realm ->
            val messages = realm.where(Message::class.java).`in`("id", messageIds.toTypedArray()).findAll()
            messages.filter { it.contentId != 0L }.forEach { message ->
                contentResolver.delete(ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, message.contentId), null, null)
            }
            realm.executeTransaction { messages.deleteAllFromRealm() }
        }
    }

    /** A message still waiting to leave is taken out of the outgoing queue: it is marked failed. */
    override fun cancelDelayedMessage(id: Long) {
        val message = getMessage(id) ?: return
        if (message.boxId == Telephony.Sms.MESSAGE_TYPE_QUEUED || message.boxId == Telephony.Sms.MESSAGE_TYPE_OUTBOX) {
            markFailed(message)
        }
    }

    /** Puts the message back in the outbox and sends it again. */
    override fun markSending(id: Long) {
        val message = getMessage(id) ?: return
        update(message, Telephony.Sms.MESSAGE_TYPE_OUTBOX, 0)
        sendSms(message)
    }

    /** Writes an MMS about to be handed to SmsManager to the store, in the outbox; it has no provider row ([Message.contentId] 0). */
    override fun insertSentMms(subId: Int, threadId: Long, address: String, body: String, date: Long): Message = Message().apply {
        this.id = idGenerator.nextId(); this.threadId = threadId; this.address = address; this.body = body; this.date = date; this.subId = subId
        this.read = true; this.seen = true
    }.also { update(it, Telephony.Sms.MESSAGE_TYPE_OUTBOX, 0) }

    override fun getMessage(id: Long): Message? = Realm.getDefaultInstance().use { realm ->
        realm.where(Message::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
    }

    override fun markSent(message: Message) = update(message, Telephony.Sms.MESSAGE_TYPE_SENT, 0)

    override fun markFailed(message: Message) = update(message, Telephony.Sms.MESSAGE_TYPE_FAILED, message.errorCode.takeIf { it != 0 } ?: SmsManager.RESULT_ERROR_GENERIC_FAILURE)

    /** Writes an outgoing text to the provider's outbox and to the store, ready for [sendSms]. */
    override fun insertSentSms(subId: Int, threadId: Long, address: String, body: String, date: Long): Message {
        val values = ContentValues().apply {
            put(Telephony.Sms.ADDRESS, address)
            put(Telephony.Sms.BODY, body)
            put(Telephony.Sms.DATE, date)
            put(Telephony.Sms.THREAD_ID, threadId)
            put(Telephony.Sms.SUBSCRIPTION_ID, subId)
            put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_OUTBOX)
            put(Telephony.Sms.READ, 1)
            put(Telephony.Sms.SEEN, 1)
        }
        val uri = contentResolver.insert(Telephony.Sms.CONTENT_URI, values)

        val message = Message().apply {
            this.id = idGenerator.nextId()
            this.threadId = threadId
            this.contentId = uri?.let { ContentUris.parseId(it) } ?: 0
            this.address = address
            this.body = body
            this.date = date
            this.subId = subId
            this.boxId = Telephony.Sms.MESSAGE_TYPE_OUTBOX
            this.read = true
            this.seen = true
        }
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.insertOrUpdate(message) } }
        return message
    }

    /**
     * Hands the text to SmsManager for its subscription; SmsSentReceiver marks it sent when the radio
     * accepts it (each part of a multipart text), failed if refused. A text that SmsManager turns down
     * at once is failed here.
     */
    override fun sendSms(message: Message) {
        val smsManager = SmsManager.getSmsManagerForSubscriptionId(if (message.subId == -1) SmsManager.getDefaultSmsSubscriptionId() else message.subId)
        val context = Realm.getApplicationContext()!!
        val sentIntent = PendingIntent.getBroadcast(context, message.id.toInt(),
                Intent(context, SmsSentReceiver::class.java).putExtra("id", message.id), PendingIntent.FLAG_IMMUTABLE)
        try {
            // A text longer than one SMS leaves as one multipart text, in the parts its alphabet allows
            val parts = smsManager.divideMessage(message.body)
            if (parts.size > 1) smsManager.sendMultipartTextMessage(message.address, null, parts, ArrayList(parts.map { sentIntent }), null)
            else smsManager.sendTextMessage(message.address, null, message.body, sentIntent, null)
        } catch (e: IllegalArgumentException) {
            markFailed(message)
        }
    }

    private fun update(message: Message, boxId: Int, errorCode: Int) {
        message.boxId = boxId
        message.errorCode = errorCode
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.insertOrUpdate(message) } }
        if (message.contentId != 0L) {
            val values = ContentValues().apply {
                put(Telephony.Sms.TYPE, boxId)
                put(Telephony.Sms.ERROR_CODE, errorCode)
            }
            contentResolver.update(ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, message.contentId), values, null, null)
        }
    }
}
