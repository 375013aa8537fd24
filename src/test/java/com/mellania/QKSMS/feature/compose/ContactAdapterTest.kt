package com.mellania.QKSMS.feature.compose

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Contact
import app.model.PhoneNumber
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

@RunWith(RobolectricTestRunner::class)
class ContactAdapterTest {

    @Test
    fun bindsContactsAndEmitsTheChosenNumber() {
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        val ann = Contact("ann", RealmList(PhoneNumber("5550001", "Mobile"), PhoneNumber("5550002", "Home"), PhoneNumber("5550003", "Work")), "Ann")
        val bob = Contact("bob", RealmList(PhoneNumber("5550009", "Mobile")), "Bob")
        val adapter = ContactAdapter()
        adapter.data = listOf(ann, bob)
        val selected = adapter.contactSelected.test()

        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 2000)

        val annRow = list.getChildAt(0)
        assertEquals("Ann", annRow.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals("5550001", annRow.findViewById<TextView>(R.id.address)!!.text.toString())
        assertEquals("A", annRow.findViewById<TextView>(R.id.avatar)!!.text.toString())
        val numbers = annRow.findViewById<RecyclerView>(R.id.addresses)!!
        assertEquals(2, numbers.adapter!!.itemCount)

        list.getChildAt(1).findViewById<View>(R.id.primary)!!.performClick()
        numbers.getChildAt(1).performClick()
        selected.assertValueCount(2)
        assertEquals(listOf("bob" to "5550009", "ann" to "5550003"),
            selected.values().map { it.lookupKey to it.numbers.single().address })
    }
}
