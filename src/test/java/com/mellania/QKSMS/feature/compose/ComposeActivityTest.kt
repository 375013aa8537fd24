package com.mellania.QKSMS.feature.compose

import android.content.Intent
import com.mellania.QKSMS.feature.qkreply.QkReplyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComposeActivityTest {

    @Test
    fun startingComposeInjectsItThroughTheApplication() {
        // AndroidInjection.inject in onCreate goes through QKApplication's injectors.
        val intent = Intent(RuntimeEnvironment.getApplication(), ComposeActivity::class.java)
            .putExtra("threadId", 7L).putExtra("title", "Ann").putExtra("recipients", "555")
        val activity = Robolectric.buildActivity(ComposeActivity::class.java, intent).setup().get()
        assertNotNull(activity.composeState)
        assertNotNull(activity.contactAdapter)
        assertNotNull(activity.navigator)
        assertNotNull(activity.viewModelFactory)
        // The injected presenter carries what the intent opened the screen with.
        val presenter = activity.viewModel as ComposePresenter
        assertEquals(listOf("Ann", 7L, "", "555", 7L),
            listOf(presenter.title, presenter.threadId, presenter.subject, presenter.recipients, presenter.conversation.id))
    }

    @Test
    fun quickReplyGetsTheComposeViewModelOfItsConversation() {
        val intent = Intent(RuntimeEnvironment.getApplication(), QkReplyActivity::class.java)
            .putExtra("threadId", 9L).putExtra("title", "Bo")
        val activity = Robolectric.buildActivity(QkReplyActivity::class.java, intent).setup().get()
        assertEquals(9L, activity.viewModel.threadId)
        val compose = activity.composeViewModel as ComposePresenter
        assertEquals(listOf("Bo", 9L, 9L), listOf(compose.title, compose.threadId, compose.conversation.id))
    }
}
