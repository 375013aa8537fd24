/*
 * Immutable inbox page state extending MainPage; by default data is null, selected is 0 and only
 * markPinned is true.
 */
package com.mellania.QKSMS.feature.main

import app.model.Conversation
import io.realm.RealmResults

data class InboxState(
    val addContact: Boolean = false,
    val markPinned: Boolean = true,
    val markRead: Boolean = false,
    val data: RealmResults<Conversation>? = null,
    val selected: Int = 0
) : MainPage() {

    /**
     * Prints the label Inbox rather than the class name InboxState.
     */
    override fun toString(): String =
        "Inbox(addContact=$addContact, markPinned=$markPinned, markRead=$markRead, data=$data, selected=$selected)"
}
