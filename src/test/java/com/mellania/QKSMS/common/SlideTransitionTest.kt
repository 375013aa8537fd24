package com.mellania.QKSMS.common

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.mellania.QKSMS.common.util.sorting5.dpToPx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SlideTransitionTest {

    class Screen : Controller() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?) = View(container.context)
    }

    private fun runFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun slidesTheNewScreenInOnPushAndTheOldOneOutOnPop() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val router = Conductor.attachRouter(activity, container, null)
        val first = Screen()
        router.setRoot(RouterTransaction.with(first))
        runFor(10)
        val second = Screen()
        router.pushController(RouterTransaction.with(second).pushChangeHandler(SlideTransition()).popChangeHandler(SlideTransition()))
        runFor(500)
        // Pushed: the new screen is raised and at rest, the old one removed.
        val incoming = second.view!!
        assertEquals(dpToPx(8, activity).toFloat(), incoming.translationZ)
        assertEquals(0f, incoming.translationX)
        assertSame(incoming, container.getChildAt(0))
        assertEquals(1, container.childCount)

        // Popped: the old screen slid off to the right, the first one is back.
        router.handleBack()
        runFor(500)
        assertEquals(incoming.width.toFloat(), incoming.translationX)
        assertSame(first.view, container.getChildAt(0))
        assertEquals(1, container.childCount)
    }
}
