package com.mellania.QKSMS.common.sort

import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

@RunWith(RobolectricTestRunner::class)
class ToolbarActivityTest {

    class TitledActivity : ToolbarActivity() {
        val menus = TestObserver<Menu>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            menuSubject.subscribe(menus)
            setContentView(R.layout.main_activity)
            setTitle(R.string.backup_title)
        }
    }

    @Test
    fun putsTitleIntoToolbarTitleAndEmitsMenu() {
        val activity = Robolectric.buildActivity(TitledActivity::class.java).setup().get()
        assertEquals("Backup and restore", activity.findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())
        activity.invalidateOptionsMenu()
        activity.menus.assertValueCount(1)
    }
}
