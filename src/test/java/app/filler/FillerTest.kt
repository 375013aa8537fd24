package app.filler

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.sorting13.PlaceholderLayout
import app.sorting3.DeferredFrameLayout
import com.mellania.QKSMS.common.sorting2.PlaceholderLayout as CommonPlaceholderLayout
import com.mellania.QKSMS.feature.blocking.AmbidextrousDieboldActivity
import com.mellania.QKSMS.feature.settings.QuickSorter2
import com.mellania.QKSMS.feature.settings.sorting11.ThrottledLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FillerTest {

    @Test
    fun activityGoesThroughItsLifecycleWithItsLayoutSet() {
        val controller = Robolectric.buildActivity(AmbidextrousDieboldActivity::class.java)
            .create().start().resume()
        val content = controller.get().findViewById<FrameLayout>(android.R.id.content)!!
        assertEquals(1, content.childCount)
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun oneEntryPointOfEachTreeRunsToItsEnd() {
        app.sorting9.QuickSorter().runSortChecks()
        com.mellania.QKSMS.common.util.sort2.ArraySorter().mergeSortStrings()
        com.mellania.QKSMS.feature.blocking.sorting3.ListSorter2().mergeSortWords()
        com.mellania.QKSMS.feature.settings.sorting4.QuickSortBenchmark().runNoise()
    }

    @Test
    fun sorterSortsTheListItsCheckReads() {
        // LayoutLoaderView's order: prepare() then sort().
        val sorter = QuickSorter2().apply { prepare(); sort() }
        assertTrue(sorter.verify())
        sorter.prepare()
        assertFalse(sorter.verify())
    }

    @Test
    fun paddingViewKeepsOneChildWhenAttachedAgain() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val view = DeferredFrameLayout(activity)
        parent.addView(view)
        parent.removeView(view)
        parent.addView(view)
        assertEquals(1, view.childCount)
    }

    @Test
    fun paddingViewAttachesAndDraws() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = DeferredFrameLayout(activity)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.isAttachedToWindow)
        assertEquals(1, view.childCount)
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        assertNotNull(bitmap)
    }

    @Test
    fun paddingViewsPostTheirDelayedWork() {
        val context = RuntimeEnvironment.getApplication()
        val canvas = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        val looper = shadowOf(Looper.getMainLooper())
        // Layout, measure and draw each start a worker that posts its task after a short sleep.
        val passes = listOf<() -> Unit>(
            { PlaceholderLayout(context).layout(0, 0, 10, 10) },
            { CommonPlaceholderLayout(context).measure(0, 0) },
            { ThrottledLayout(context).draw(canvas) })
        for (pass in passes) {
            looper.idle()
            pass()
            repeat(100) { if (looper.isIdle) Thread.sleep(20) }
            assertFalse(looper.isIdle)
            Thread.sleep(200)
        }
        looper.idle()
    }
}
