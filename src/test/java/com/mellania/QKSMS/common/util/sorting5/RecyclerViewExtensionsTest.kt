package com.mellania.QKSMS.common.util.sorting5

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecyclerViewExtensionsTest {

    private val scrolls = mutableListOf<Int>()
    private val context = RuntimeEnvironment.getApplication()
    private val list = object : RecyclerView(context) {
        override fun scrollToPosition(position: Int) {
            scrolls += position
            super.scrollToPosition(position)
        }
    }
    private var count = 20
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 50 }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    private fun layOut(): LinearLayoutManager {
        val layoutManager = LinearLayoutManager(context)
        list.layoutManager = layoutManager
        list.adapter = adapter
        adapter.autoScrollToStart(list)
        measureAndLayout()
        return layoutManager
    }

    private fun measureAndLayout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 200)
    }

    @Test
    fun insertAtStartScrollsOnlyWhenTheStartIsShown() {
        val layoutManager = layOut()
        count++
        adapter.notifyItemInserted(0)
        assertEquals(listOf(0), scrolls)

        layoutManager.scrollToPositionWithOffset(10, 0)
        measureAndLayout()
        scrolls.clear()
        count++
        adapter.notifyItemInserted(0)
        assertEquals(emptyList<Int>(), scrolls)
    }

    @Test
    fun aChangeFarDownWhileAtTheTopDoesNotScroll() {
        layOut()
        adapter.notifyItemChanged(15)
        assertEquals(emptyList<Int>(), scrolls)
    }
}
