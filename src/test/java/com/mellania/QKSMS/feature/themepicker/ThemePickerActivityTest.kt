package com.mellania.QKSMS.feature.themepicker

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemePickerActivityTest {

    @Test
    fun startingTheScreenFillsItThroughTheAppInjectorsComponent() {
        val activity = Robolectric.buildActivity(ThemePickerActivity::class.java).create().get()
        assertNotNull(activity.presenter)
        assertNotNull(activity.repository)
    }
}
