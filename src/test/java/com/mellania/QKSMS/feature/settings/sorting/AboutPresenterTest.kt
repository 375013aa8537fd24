package com.mellania.QKSMS.feature.settings.sorting

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

@RunWith(RobolectricTestRunner::class)
class AboutPresenterTest {

    @Test
    fun routesEachPreferenceClickToItsNavigatorCall() {
        val app = RuntimeEnvironment.getApplication()
        val fragment = PreferenceFragment()
        // The fragment injects itself through QKApplication when the screen adds it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val expected = mapOf(
            R.id.contact to Intent.ACTION_SENDTO, R.id.developer to Intent.ACTION_VIEW, R.id.source to Intent.ACTION_VIEW,
            R.id.changelog to Intent.ACTION_VIEW, R.id.license to Intent.ACTION_VIEW
        )
        // With no activity to take them (the addresses are blank), clicks start nothing and are still answered.
        expected.keys.forEach { fragment.requireView().findViewById<View>(it)!!.performClick() }
        assertNull(shadowOf(app).nextStartedActivity)
        val viewer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "viewer"; name = "Viewer" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), viewer)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("")), viewer)
        expected.forEach { (id, action) ->
            fragment.requireView().findViewById<View>(id)!!.performClick()
            assertEquals(action, shadowOf(app).nextStartedActivity.action)
        }
    }
}
