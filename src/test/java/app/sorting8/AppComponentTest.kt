package app.sorting8

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import android.telephony.SmsManager
import app.interactor.TelephonyProvider
import app.model.Message
import app.repository.PreferencesStore
import com.mellania.QKSMS.common.QKApplication
import com.mellania.QKSMS.feature.blocking.sorting6.BlockingSettingsActivity
import com.mellania.QKSMS.feature.notificationprefs.NotificationPrefsActivity
import com.mellania.QKSMS.feature.scheduled.ScheduledActivity
import com.mellania.QKSMS.feature.scheduled.ScheduledViewModel
import com.mellania.QKSMS.receiver.SendScheduledMessageReceiver
import com.mellania.QKSMS.receiver.SmsSentReceiver
import com.mellania.QKSMS.manager.StorageHelper
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    private val app = RuntimeEnvironment.getApplication() as QKApplication

    @Test
    fun providersGiveWhatTheAppModuleHolds() {
        val context = ContextProviderFactory.create(app.appComponent).get()
        assertSame(app, context)
        assertSame(app.contentResolver, ResolverProviderFactory.create(app.appComponent, Provider { context }).get())
        val storage = StorageHelper(app)
        assertSame(storage, NotificationProviderFactory.create(app.appComponent, Provider { storage }).get())
    }

    @Test
    fun aBinderGivenNullThrowsThePreconditionsMessage() {
        val error = runCatching { NotificationProviderFactory.create(app.appComponent, Provider<StorageHelper> { null }).get() }
        assertEquals("Cannot return null from a non-@Nullable @Provides method", error.exceptionOrNull()!!.message)
    }

    @Test
    fun aReceiverIsInjectedThroughTheAppAndRunsItsInteractor() {
        // The telephony provider's stand-in from the interactors' tests.
        Robolectric.setupContentProvider(TelephonyProvider::class.java, "sms")
        Robolectric.setupContentProvider(TelephonyProvider::class.java, "mms-sms")
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(Message::class.java) } }
        PreferencesStore().update(1, -1, listOf("123", "456"), false, "hello", listOf())
        app.sendBroadcast(Intent(app, SendScheduledMessageReceiver::class.java).putExtra("id", 1L))
        // The interactor runs on the io scheduler: wait for the scheduled entry to go and the last text to leave.
        val deadline = System.currentTimeMillis() + 5000
        while ((PreferencesStore().getThread(1) != null || shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).lastSentTextMessageParams?.destinationAddress != "456")
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(PreferencesStore().getThread(1))
        assertEquals("hello", shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).lastSentTextMessageParams.text)
        // The radio accepts each text: the sent intent of each message, by its id, reaches SmsSentReceiver.
        Realm.getDefaultInstance().where(Message::class.java).findAll().forEach {
            PendingIntent.getBroadcast(app, it.id.toInt(), Intent(app, SmsSentReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
                    .send(app, Activity.RESULT_OK, null)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val sent = Realm.getDefaultInstance().where(Message::class.java).equalTo("boxId", Telephony.Sms.MESSAGE_TYPE_SENT).findAll()
        assertEquals(listOf("123", "456"), sent.map { it.address }.sorted())
    }

    @Test
    fun aScreenIsFilledByItsMembersInjectorAndGetsItsViewModel() {
        val activity = Robolectric.buildActivity(ScheduledActivity::class.java).setup().get()
        assertTrue(activity.repository is PreferencesStore)
        // The factory map has the screen's view model; an unmapped class would throw.
        assertTrue(activity.viewModel.javaClass == ScheduledViewModel::class.java)
        // A screen filled by a members-injector of its own, started from its intent.
        val settings = Robolectric.buildActivity(BlockingSettingsActivity::class.java, Intent(app, BlockingSettingsActivity::class.java)).setup().get()
        listOf(settings.presenter, settings.colors, settings.phoneNumberFormatter).forEach(::assertNotNull)
    }

    @Test
    fun aScreenModuleReadsTheSeededActivity() {
        val intent = Intent(app, NotificationPrefsActivity::class.java).putExtra("threadId", 7L)
        assertEquals(7L, Robolectric.buildActivity(NotificationPrefsActivity::class.java, intent).setup().get().viewModel.threadId)
        assertEquals(0L, Robolectric.buildActivity(NotificationPrefsActivity::class.java).setup().get().viewModel.threadId)
    }
}
