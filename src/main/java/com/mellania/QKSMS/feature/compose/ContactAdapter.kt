/*
 * Shows contacts as list rows and emits the user's choice of phone number through contactSelected.
 * Each row shows the first number in its own views and passes the other numbers to a nested list.
 * That nested adapter is created once per row view and given the new contact on each bind. A click
 * on either part emits a copy of the contact that holds only the chosen number.
 */
package com.mellania.QKSMS.feature.compose

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Contact
import com.mellania.QKSMS.common.sort.QkAdapter
import com.mellania.QKSMS.common.sort.QkViewHolder
import com.mellania.QKSMS.common.util.sorting5.setVisible
import com.mellania.QKSMS.common.widget.AvatarView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

class ContactAdapter : QkAdapter<Contact>() {

    /**
     * Emits only to subscribers present at click time, and each emitted contact carries exactly
     * one number.
     */
    val contactSelected: Subject<Contact> = PublishSubject.create()

    /**
     * Every row's nested list shares this pool, so number row views can be reused across contact
     * rows.
     */
    private val numbersViewPool = RecyclerView.RecycledViewPool()

    /**
     * Contacts with the same lookupKey count as the same item, even when their name or numbers
     * differ.
     */
    override fun areItemsTheSame(old: Contact, new: Contact): Boolean {
        return old.lookupKey == new.lookupKey
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_list_item, parent, false)
        view.addresses.setRecycledViewPool(numbersViewPool)

        val holder = QkViewHolder(view)
        view.primary.setOnClickListener {
            // The position is read at click time, so it follows the row after the list shifts.
            // Index 0 picks the first number.
            contactSelected.onNext(getItem(holder.adapterPosition).copyContactWithNumber(0))
        }
        // The nested list skips the first number, so its positions are shifted by one
        view.addresses.adapter = PhoneNumberAdapter { contact, i -> contactSelected.onNext(contact.copyContactWithNumber(i + 1)) }

        return holder
    }

    override fun onBindViewHolder(holder: QkViewHolder, position: Int) {
        val contact = getItem(position)
        val view = holder.containerView
        view.avatar.setContact(contact)

        view.name.text = contact.name
        view.name.setVisible(view.name.text.isNotEmpty())

        // A contact with no numbers gets a blank address and type.
        view.address.text = contact.numbers.firstOrNull()?.address.orEmpty()
        view.type.text = contact.numbers.firstOrNull()?.type.orEmpty()

        // The cast holds because onCreateViewHolder gave every row view a PhoneNumberAdapter.
        val adapter = view.addresses.adapter as PhoneNumberAdapter
        adapter.contact = contact
        // With numbers [a, b, c] the nested list gets [b, c]. With no numbers it gets an empty
        // list.
        adapter.data = contact.numbers.drop(Math.min(contact.numbers.size, 1))
    }

    private fun Contact.copyContactWithNumber(index: Int): Contact {
        val contact = Contact()
        contact.lookupKey = lookupKey
        contact.name = name
        // Index must be inside numbers or this throws. Only lookupKey, name and this one number
        // are copied.
        contact.numbers.add(numbers[index])
        return contact
    }

}

// The views of a contact_list_item row, looked up in the row's root view
private val View.addresses: RecyclerView get() = findViewById(R.id.addresses)!!
private val View.primary: View get() = findViewById(R.id.primary)!!
private val View.avatar: AvatarView get() = findViewById(R.id.avatar)!!
private val View.name: TextView get() = findViewById(R.id.name)!!
private val View.address: TextView get() = findViewById(R.id.address)!!
private val View.type: TextView get() = findViewById(R.id.type)!!
