package app.events.lib

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import app.BuildConfig
import app.events.R
import app.events.lib.base.SingletonHolder
import app.events.provider.EventProviderStub
import app.eventsender.ResultCode
import app.eventsender.data.PreferencesSharedData
import app.eventsender.state.ActiveState
import app.eventsender.state.EventSenderInteractor
import app.eventsender.state.InstallCheckState
import app.ui.dialog.PopupDialogFragment
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.feature.backup.BackupActivity
import com.mellania.QKSMS.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class EventSenderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pkg = BuildConfig.PROVIDER_PACKAGE_NAME_ARRAY

    @Before
    fun freshSender() {
        // The sender is a process-wide singleton; each test starts with a new one.
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(EventSender, null)
        // Screens that other tests left started would hold back the first start.
        QkThemedActivity::class.java.getDeclaredField("started").apply { isAccessible = true }.setInt(null, 0)
    }

    private fun provider(p: String) = Robolectric.setupContentProvider(EventProviderStub::class.java, "$p.provider")

    private fun install(p: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = p })
    }

    private fun interactor() = EventSender::class.java.getDeclaredField("eventInteractor")
        .apply { isAccessible = true }.get(EventSender.getInstance(app)) as EventSenderInteractor

    /** Runs [block], then waits (bounded) for the provider-call threads it started and drains the UI thread. */
    private fun <T> settled(block: () -> T): T {
        val before = Thread.getAllStackTraces().keys
        val result = block()
        (Thread.getAllStackTraces().keys - before).filter { it.name.startsWith("Thread-") }.forEach { it.join(5000) }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    private fun start(): ActivityController<MainActivity> = settled { Robolectric.buildActivity(MainActivity::class.java).setup() }

    private fun dialog(c: ActivityController<MainActivity>) =
        c.get().supportFragmentManager.fragments.filterIsInstance<PopupDialogFragment>().last().requireView()

    private fun click(c: ActivityController<MainActivity>, id: Int) =
        settled { dialog(c).findViewById<Button>(id)!!.performClick() }

    private fun text(c: ActivityController<MainActivity>) = dialog(c).findViewById<TextView>(R.id.dialogText)!!.text.toString()

    private fun showInfoAccepted() =
        PreferencesSharedData(app).preferences.edit().putBoolean("com.fulldive.shared.showInfo", true).commit()

    @Test
    fun installedProviderGetsStartThenStopOnceThroughTwoScreens() {
        val stub = provider(pkg[0])
        install(pkg[0])
        val c = start()
        assertEquals(app.getString(R.string.dialog_text_info), text(c))
        click(c, R.id.buttonPositive)
        assertEquals(listOf(pkg[0] + EventMessage.ACTION_START.action), stub.received)
        assertTrue(interactor().state is ActiveState)
        // The backup screen opens over the launcher (it starts before the launcher stops), then back.
        val backup = settled { c.pause(); Robolectric.buildActivity(BackupActivity::class.java).setup().also { c.stop() } }
        settled { backup.pause(); c.restart().resume(); backup.stop().destroy() }
        settled { c.pause().stop() }
        assertEquals(listOf(EventMessage.ACTION_START, EventMessage.ACTION_STOP).map { pkg[0] + it.action }, stub.received)
        assertTrue(interactor().state is InstallCheckState)
    }

    @Test
    fun missingProviderAsksForDownloadEveryThirdStartElseFallsBack() {
        val second = provider(pkg[1]).apply { result = ResultCode.FAILED.value }
        val c = start()
        assertEquals(app.getString(R.string.dialog_text_download, app.getString(EventSenderConfig.textPopupCustom)), text(c))
        click(c, R.id.buttonNegative)
        assertEquals(1, second.received.size)
        val sender = EventSender.getInstance(app)
        settled { sender.onStart(c.get()); sender.onStart(c.get()) }
        assertEquals(List(3) { pkg[1] + EventMessage.ACTION_START.action }, second.received)
        settled { sender.onStart(c.get()) }
        assertEquals(3, second.received.size)
        click(c, R.id.buttonPositive)
        assertEquals(Uri.parse("market://details?id=${pkg[0]}"), shadowOf(app).nextStartedActivity.data)
        // Without a store app the store link opens on the web.
        val web = Uri.parse("http://play.google.com/store/apps/details?id=${pkg[0]}")
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, web),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        shadowOf(app).checkActivities(true)
        interactor().openStore(c.get(), pkg[0])
        assertEquals(web, shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun providerAnswersOtherThanSuccess() {
        val stub = provider(pkg[0])
        install(pkg[0])
        showInfoAccepted()
        // Authorization required: a dialog whose OK opens the provider app.
        val launcher = ComponentName(pkg[0], "${pkg[0]}.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        stub.result = ResultCode.REQUIRED_AUTHORIZATION.value
        val c = start()
        assertEquals(app.getString(R.string.dialog_text_auth_required), text(c))
        click(c, R.id.buttonPositive)
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
        // Permission required: the overlay-permission settings of the provider.
        stub.result = ResultCode.REQUIRED_PERMISSION.value
        val sender = EventSender.getInstance(app)
        settled { sender.onStart(c.get()) }
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals(Uri.parse("package:${pkg[0]}"), settings.data)
        // FAILED, or no result at all, keeps the install check.
        for (answer in listOf(ResultCode.FAILED.value, null)) {
            stub.result = answer
            settled { sender.onStart(c.get()) }
            assertTrue(interactor().state is InstallCheckState)
        }
        assertEquals(4, stub.received.size)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun emptyPopupTextThrows() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertThrows(IllegalStateException::class.java) {
            PopupDialogFragment.create(R.layout.dialog_fragment_2, "", "OK").showNow(activity.supportFragmentManager, "empty")
        }
    }
}
