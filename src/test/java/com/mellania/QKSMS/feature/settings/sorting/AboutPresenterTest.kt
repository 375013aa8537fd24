package com.mellania.QKSMS.feature.settings.sorting

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.mellania.QKSMS.common.Navigator
import com.mellania.QKSMS.common.widget.PreferenceView
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

@RunWith(RobolectricTestRunner::class)
class AboutPresenterTest {

    private class AboutScreen : PreferenceSubscreenView {
        val clicks = PublishSubject.create<PreferenceView>()
        private val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = lifecycle
        override fun preferenceClicks() = clicks
        override fun render(state: Unit) = Unit
    }

    @Test
    fun routesEachPreferenceClickToItsNavigatorCall() {
        val app = RuntimeEnvironment.getApplication()
        val screen = AboutScreen()
        AboutPresenter(Navigator(app)).bindIntents(screen)
        val expected = mapOf(
            R.id.contact to Intent.ACTION_SENDTO, R.id.developer to Intent.ACTION_VIEW, R.id.source to Intent.ACTION_VIEW,
            R.id.changelog to Intent.ACTION_VIEW, R.id.license to Intent.ACTION_VIEW
        )
        expected.forEach { (id, action) ->
            screen.clicks.onNext(PreferenceView(app).apply { this.id = id })
            assertEquals(action, shadowOf(app).nextStartedActivity.action)
        }
        screen.clicks.onNext(PreferenceView(app).apply { this.id = R.id.toolbar })
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
