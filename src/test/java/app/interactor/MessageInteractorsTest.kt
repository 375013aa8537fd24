package app.interactor

import android.app.Activity
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.net.Uri
import android.provider.Telephony
import android.telephony.SmsManager
import app.model.Conversation
import app.model.Message
import app.model.ScheduledMessage
import app.model.attachments.Attachment
import app.repository.ConversationRepositoryImpl
import app.repository.MessageRepositoryImpl
import app.repository.PreferencesStore
import com.mellania.QKSMS.manager.BadgeScheduler
import com.mellania.QKSMS.manager.IdGeneratorImpl_Factory
import com.mellania.QKSMS.manager.NotificationManagerImpl
import com.mellania.QKSMS.manager.StartStopController
import com.mellania.QKSMS.receiver.SmsProviderChangedReceiver
import com.mellania.QKSMS.receiver.SmsSentReceiver
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager
import java.util.concurrent.TimeUnit
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class MessageInteractorsTest {

    private val context = RuntimeEnvironment.getApplication()
    private var badgeUpdates = 0
    private val updateBadge = UpdateBadgeFactory(
            Provider { object : StartStopController { override fun start() = Unit; override fun stop() = Unit } },
            Provider { BadgeScheduler { badgeUpdates++ } }).get()
    private val messageRepo = MessageRepositoryImpl(context.contentResolver, IdGeneratorImpl_Factory.newInstance())
    private val conversationRepo = ConversationRepositoryImpl()
    // Texts to subscription -1 go out on the device's default SIM, set to 1 below.
    private val smsManager get() = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1))

    @Before
    fun setUp() {
        Realm.init(context)
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        Robolectric.setupContentProvider(TelephonyProvider::class.java, "sms")
        Robolectric.setupContentProvider(TelephonyProvider::class.java, "mms-sms")
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { listOf(Message::class.java, Conversation::class.java, ScheduledMessage::class.java).forEach(it::delete) }
        }
    }

    private fun store(id: Long, threadId: Long, boxId: Int, address: String = "123") = Message().apply {
        this.id = id; this.threadId = threadId; this.boxId = boxId; this.address = address; body = "text $id"; date = id; subId = -1
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.insertOrUpdate(this) } }
    }

    @Test
    fun sendScheduledMessage_sendsOneTextPerRecipientAndDeletesTheEntry() {
        val store = PreferencesStore()
        store.update(1, -1, listOf("123", "456"), false, "hello", listOf())
        val sendMessage = SendMessageFactory(Provider { context }, Provider { conversationRepo }, Provider { messageRepo }, Provider { updateBadge })
        SendScheduledMessageFactory(Provider { context }, Provider { store }, sendMessage).get()
                .buildObservable(1L).test().await().assertComplete()
        // The radio accepts each text: the sent intent of each message, by its id, reaches SmsSentReceiver.
        Realm.getDefaultInstance().where(Message::class.java).findAll().forEach {
            PendingIntent.getBroadcast(context, it.id.toInt(), Intent(context, SmsSentReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
                    .send(context, Activity.RESULT_OK, null)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val sent = Realm.getDefaultInstance().where(Message::class.java).equalTo("boxId", Telephony.Sms.MESSAGE_TYPE_SENT).findAll()
        assertEquals(listOf("123", "456"), sent.map { it.address }.sorted())
        assertEquals("hello", smsManager.lastSentTextMessageParams.text)
        assertNull(store.getThread(1))
    }

    @Test
    fun sendMessage_withAnAttachment_storesTheMmsInItsConversationAndMarksItSent() {
        SendMessageFactory(Provider { context }, Provider { conversationRepo }, Provider { messageRepo }, Provider { updateBadge }).get()
                .buildObservable(SendMessage.Params("card", 9, listOf("123"), 1, listOf(Attachment.Contact("BEGIN:VCARD\nEND:VCARD")))).test().await().assertComplete()
        assertEquals("card", Realm.getDefaultInstance().where(Conversation::class.java).equalTo("id", 9L).findFirst()!!.snippet)
        smsManager.lastSentMultimediaMessageParams.sentIntent!!.send(context, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, Realm.getDefaultInstance().where(Message::class.java).equalTo("threadId", 9L).findFirst()!!.boxId)
    }

    @Test
    fun deleteMessages_updatesConversationNotificationAndBadge() {
        store(1, 7, Telephony.Sms.MESSAGE_TYPE_INBOX)
        store(2, 7, Telephony.Sms.MESSAGE_TYPE_INBOX)
        val deleteMessages = DeleteMessages(conversationRepo, messageRepo, NotificationManagerImpl(context), updateBadge)

        deleteMessages.buildObservable(DeleteMessages.Params(listOf(2), 7)).test().assertComplete()
        assertEquals(listOf(1L), Realm.getDefaultInstance().where(Message::class.java).findAll().map { it.id })
        assertEquals("text 1", Realm.getDefaultInstance().where(Conversation::class.java).equalTo("id", 7L).findFirst()!!.snippet)
        assertEquals("text 1", shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).getNotification(7).extras.getString("android.text"))
        assertEquals(1, badgeUpdates)

        deleteMessages.buildObservable(DeleteMessages.Params(listOf(1), null)).test().assertComplete()
        assertEquals(0L, Realm.getDefaultInstance().where(Message::class.java).count())
        assertEquals(1L, Realm.getDefaultInstance().where(Conversation::class.java).count())
        assertEquals("text 1", shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).getNotification(7).extras.getString("android.text"))
        assertEquals(2, badgeUpdates)
    }

    @Test
    fun cancelDelayedMessage_removesTheMessage() {
        store(5, 3, Telephony.Sms.MESSAGE_TYPE_OUTBOX)
        CancelDelayedMessageFactory(Provider { messageRepo }).get().buildObservable(5L).test().assertComplete()
        assertNull(messageRepo.getMessage(5))
    }

    @Test
    fun retrySending_marksSentOrFailed() {
        store(1, 3, Telephony.Sms.MESSAGE_TYPE_FAILED)
        store(2, 3, Telephony.Sms.MESSAGE_TYPE_FAILED, address = "")
        val retrySending = RetrySendingFactory(Provider { messageRepo }).get()

        retrySending.buildObservable(1L).test().assertValueCount(1)
        retrySending.buildObservable(2L).test().assertValueCount(1)
        assertEquals("123", smsManager.lastSentTextMessageParams.destinationAddress)
        smsManager.lastSentTextMessageParams.sentIntent.send(context, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, messageRepo.getMessage(1)!!.boxId)
        assertEquals(Telephony.Sms.MESSAGE_TYPE_FAILED, messageRepo.getMessage(2)!!.boxId)

        // 167 letters fill two parts (153 each with the multipart header), sent as one multipart text.
        messageRepo.sendSms(Message().apply { address = "123"; body = "a".repeat(167); subId = -1 })
        assertEquals(listOf(153, 14), smsManager.lastSentMultipartTextMessageParams.parts.map { it.length })
    }

    @Test
    fun sendSms_marksATextTheRadioRefusesFailed() {
        messageRepo.sendSms(store(1, 3, Telephony.Sms.MESSAGE_TYPE_OUTBOX))
        smsManager.lastSentTextMessageParams.sentIntent.send(context, SmsManager.RESULT_ERROR_NO_SERVICE, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Telephony.Sms.MESSAGE_TYPE_FAILED, messageRepo.getMessage(1)!!.boxId)
    }

    @Test
    fun providerChange_syncsTheMessageAndUpdatesItsConversation() {
        val uri = context.contentResolver.insert(Telephony.Sms.CONTENT_URI, ContentValues().apply {
            put(Telephony.Sms.THREAD_ID, 4L); put(Telephony.Sms.ADDRESS, "789"); put(Telephony.Sms.BODY, "hi")
            put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX); put(Telephony.Sms.DATE, 10L)
        })!!
        context.sendBroadcast(Intent("android.provider.action.EXTERNAL_PROVIDER_CHANGE", uri).setClass(context, SmsProviderChangedReceiver::class.java))
        val realm = Realm.getDefaultInstance()
        repeat(100) { if (realm.where(Conversation::class.java).count() == 0L) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        val message = realm.where(Message::class.java).findFirst()!!
        assertEquals(listOf(4L, "789", "hi"), listOf(message.threadId, message.address, message.body))
        assertEquals("hi", realm.where(Conversation::class.java).equalTo("id", 4L).findFirst()!!.snippet)

        // A row that is gone fails the sync; the broadcast still finishes.
        context.sendBroadcast(Intent("android.provider.action.EXTERNAL_PROVIDER_CHANGE", Uri.withAppendedPath(Telephony.Sms.CONTENT_URI, "99"))
                .setClass(context, SmsProviderChangedReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val receiver = shadowOf(context).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<SmsProviderChangedReceiver>().single()
        shadowOf(shadowOf(receiver).originalPendingResult).future.get(5, TimeUnit.SECONDS)
    }
}
