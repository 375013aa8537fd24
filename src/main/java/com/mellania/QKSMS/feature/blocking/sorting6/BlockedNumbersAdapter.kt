/*
 * Lists blocked numbers from a Realm-backed adapter and turns unblock taps into item ids on
 * unblockSubject. Each holder gets its click wiring once when created, and binding only sets the
 * address text.
 */
package com.mellania.QKSMS.feature.blocking.sorting6

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.ids.ResourceIds
import app.model.BlockedNumber
import com.mellania.QKSMS.common.sort.QkViewHolder
import com.mellania.QKSMS.common.sort.RealmAdapter
import com.mellania.QKSMS.common.widget.QkTextView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

class BlockedNumbersAdapter : RealmAdapter<BlockedNumber>() {

    /**
     * A publish subject, so a subscriber gets only the ids emitted after it subscribes.
     */
    val unblockSubject: Subject<Long> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QkViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.blocked_number_list_item, parent, false)

        val viewHolder = QkViewHolder(view)
        viewHolder.containerView.findViewById<ImageView>(ResourceIds.unblock)!!.setOnClickListener {
            // adapterPosition is read at tap time, so a recycled holder reports the row it shows
            // now; a null item or id emits nothing.
            getItem(viewHolder.adapterPosition)?.id?.let(unblockSubject::onNext)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: QkViewHolder, position: Int) {
        val blockedNumber = getItem(position)!!

        holder.containerView.findViewById<QkTextView>(ResourceIds.number)!!.text = blockedNumber.address
    }
}
