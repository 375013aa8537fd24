/*
 * Spaces items of a three-column grid evenly: each item's horizontal insets depend on its column,
 * and every row after the first gets a top gap of spacing.
 */
package com.mellania.QKSMS.feature.conversationinfo

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mellania.QKSMS.common.util.sorting5.dpToPx

class GridSpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spanCount = 3
    private val spacing = dpToPx(2, context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) // get the view position
        val column = position % spanCount // get the column position
        // With spacing 6, columns 0, 1 and 2 get left/right insets of 0/4, 2/2 and 4/0. Each gap
        // between neighbours then totals 6, and every item gives up 4.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
