package com.mellania.QKSMS.feature.backup

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

@RunWith(RobolectricTestRunner::class)
class BackupActivityTest {

    @Test
    fun opensBackupControllerInIdleStateAndBackPopsThroughRouter() {
        // AndroidInjection.inject in onCreate goes through QKApplication's injectors.
        val activity = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val router = Conductor.attachRouter(activity, activity.findViewById<android.view.ViewGroup>(R.id.container)!!, null)
        val root = router.backstack.single().controller as BackupController
        val view = root.view!!
        assertEquals(View.GONE, view.findViewById<View>(R.id.backupProgress)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.restoreProgress)!!.visibility)
        assertEquals("Never", view.findViewById<TextView>(R.id.lastBackup)!!.text.toString())
        assertEquals("Backup and restore", activity.findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())
        // The action bar shows no title of its own beside toolbarTitle.
        assertEquals(0, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_SHOW_TITLE)

        router.pushController(RouterTransaction.with(BackupController()))
        activity.onBackPressed()
        assertSame(root, router.backstack.single().controller)
    }
}
