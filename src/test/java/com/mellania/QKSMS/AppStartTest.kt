package com.mellania.QKSMS

import android.content.Intent
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import com.mellania.QKSMS.common.QKApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AppCompatActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsThroughTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is QKApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<AppCompatActivity>
        val controller = Robolectric.buildActivity(cls, Intent(launch)).setup()
        assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
        assertEquals(app.getString(sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R.string.app_name),
            controller.get().title.toString())
    }
}
