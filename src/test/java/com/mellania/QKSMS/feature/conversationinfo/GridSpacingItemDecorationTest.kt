package com.mellania.QKSMS.feature.conversationinfo

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GridSpacingItemDecorationTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    fun threeColumnsAreSpacedEvenly() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 30 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 6
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 300)

        val decoration = GridSpacingItemDecoration(context)
        val offsets = (0 until 6).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
        // 2dp is 6px at xxhdpi: each row's cells share the gaps, and the second row gets a top gap
        assertEquals(listOf(Rect(0, 0, 4, 0), Rect(2, 0, 2, 0), Rect(4, 0, 0, 0)), offsets.take(3))
        assertEquals(listOf(Rect(0, 6, 4, 0), Rect(2, 6, 2, 0), Rect(4, 6, 0, 0)), offsets.drop(3))
    }
}
