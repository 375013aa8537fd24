package com.mellania.QKSMS.common.sort

import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * An adapter over Realm query results. The rows are redrawn whenever the results change.
 */
abstract class RealmAdapter<T : RealmModel> : RecyclerView.Adapter<QkViewHolder>() {

    private val listener = RealmChangeListener<RealmResults<T>> { notifyDataSetChanged() }

    var data: RealmResults<T>? = null
        set(value) {
            if (field === value) return

            field?.removeChangeListener(listener)
            value?.addChangeListener(listener)
            field = value
            notifyDataSetChanged()
        }

    /**
     * The item at [position], or null when there are no valid results or no such row.
     */
    fun getItem(position: Int): T? {
        val results = data?.takeIf { it.isValid() } ?: return null
        return results.getOrNull(position)
    }

    override fun getItemCount(): Int = data?.takeIf { it.isValid() }?.size ?: 0
}
