package com.mellania.QKSMS.common.sort

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over a plain list. Setting [data] compares the old and new lists, so only the rows
 * that changed are rebound.
 */
abstract class QkAdapter<T> : RecyclerView.Adapter<QkViewHolder>() {

    var data: List<T> = ArrayList()
        set(value) {
            if (field === value) return

            val diff = DiffUtil.calculateDiff(DiffCallback(field, value))
            field = value
            diff.dispatchUpdatesTo(this)
        }

    fun getItem(position: Int): T = data[position]

    override fun getItemCount(): Int = data.size

    /**
     * Whether two items stand for the same row; by default, equal items do.
     */
    open fun areItemsTheSame(old: T, new: T): Boolean = old == new

    private inner class DiffCallback(private val old: List<T>, private val new: List<T>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            this@QkAdapter.areItemsTheSame(old[oldItemPosition], new[newItemPosition])
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            old[oldItemPosition] == new[newItemPosition]
    }
}
