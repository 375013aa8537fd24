package com.mellania.QKSMS.feature.blocking.sorting6

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import app.model.BlockedNumber
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

@RunWith(RobolectricTestRunner::class)
class BlockedNumbersAdapterTest {

    @Test
    fun bindsNumbersEmitsUnblockAndFollowsTheResults() {
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        Realm.init(context)
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            it.delete(BlockedNumber::class.java)
            it.insertOrUpdate(listOf(BlockedNumber(7, "5550001"), BlockedNumber(9, "5550002")))
        }
        val adapter = BlockedNumbersAdapter()
        adapter.data = realm.where(BlockedNumber::class.java).findAll()
        val unblocked = adapter.unblockSubject.test()

        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)

        assertEquals("5550001", list.getChildAt(0).findViewById<TextView>(ResourceIds.number)!!.text.toString())
        assertEquals("5550002", list.getChildAt(1).findViewById<TextView>(ResourceIds.number)!!.text.toString())
        list.getChildAt(1).findViewById<ImageView>(ResourceIds.unblock)!!.performClick()
        unblocked.assertValues(9L)

        realm.executeTransaction { it.insertOrUpdate(BlockedNumber(11, "5550003")) }
        assertEquals(3, adapter.itemCount)
        realm.executeTransaction { it.delete(BlockedNumber::class.java) }
    }
}
