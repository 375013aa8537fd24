package com.mellania.QKSMS.common.util.sorting5

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/*
 * Scrolls the RecyclerView to a newly added item when the data set changes, if the list is
 * already showing its start (or, when stacking from the end, its last item).
 */
fun RecyclerView.Adapter<*>.autoScrollToStart(recyclerView: RecyclerView) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // Only a change at the start, on a LinearLayoutManager not stacking from end, continues;
            // this also keeps notifyItemChanged below from re-entering the insert path.
            if ((recyclerView.layoutManager as? LinearLayoutManager)?.stackFromEnd != false) return
            if (positionStart > 0) return
            onItemRangeInserted(positionStart, itemCount) // Trigger same behavior as insert
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            if (layoutManager.stackFromEnd) {
                if (positionStart > 0) {
                    // Update the previous item
                    notifyItemChanged(positionStart - 1)
                }

                // If we're already close to the end of the data set and the last item was visible,
                // scroll to the newly-added item
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // itemCount already includes the new items, so only a single append at the end
                // qualifies: one item at 9 of 10 passes, two at 9 of 11 fail.
                if (positionStart >= this@autoScrollToStart.itemCount - 1 && lastVisible == positionStart - 1) {
                    recyclerView.scrollToPosition(positionStart)
                }
            } else {
                // If we're at the start of the data set, scroll to the newly-added item
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                // An empty list reports no visible position rather than 0, so nothing scrolls.
                if (firstVisible == 0) {
                    recyclerView.scrollToPosition(positionStart)
                }
            }
        }

    })
}
