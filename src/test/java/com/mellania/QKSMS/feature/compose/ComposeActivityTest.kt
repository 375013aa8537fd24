package com.mellania.QKSMS.feature.compose

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeActivityTest {

    @Test
    fun startingComposeInjectsItThroughTheApplication() {
        // AndroidInjection.inject in onCreate goes through QKApplication's injectors.
        val activity = Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        assertNotNull(activity.composeState)
        assertNotNull(activity.contactAdapter)
        assertNotNull(activity.navigator)
        assertNotNull(activity.viewModelFactory)
    }
}
