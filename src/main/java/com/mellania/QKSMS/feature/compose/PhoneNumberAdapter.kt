package com.mellania.QKSMS.feature.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.model.Contact
import app.model.PhoneNumber
import com.mellania.QKSMS.common.sort.QkAdapter
import com.mellania.QKSMS.common.sort.QkViewHolder
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * Lists a contact's numbers. A tap passes the contact and the tapped row's position to [listener].
 */
class PhoneNumberAdapter(private val listener: (Contact, Int) -> Unit) : QkAdapter<PhoneNumber>() {

    var contact: Contact? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_number_list_item, parent, false)
        val holder = QkViewHolder(view)
        view.setOnClickListener { contact?.let { contact -> listener(contact, holder.adapterPosition) } }
        return holder
    }

    override fun onBindViewHolder(holder: QkViewHolder, position: Int) {
        val number = getItem(position)
        holder.containerView.findViewById<TextView>(R.id.address)!!.text = number.address
        holder.containerView.findViewById<TextView>(R.id.type)!!.text = number.type
    }
}
