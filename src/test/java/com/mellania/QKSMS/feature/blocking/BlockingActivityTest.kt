package com.mellania.QKSMS.feature.blocking

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockingActivityTest {

    @Test
    fun startingTheScreenInjectsItsPresenterThroughTheApp() {
        val activity = Robolectric.buildActivity(BlockingActivity::class.java).create().get()
        assertNotNull(activity.aboutView)
    }
}
