/*
 * Immutable MainPage state: three boolean flags, optional Realm Conversation results and a
 * selected integer, with defaults.
 */
package com.mellania.QKSMS.feature.main

import app.model.Conversation
import io.realm.RealmResults

data class Archived(val addContact: Boolean = false, val markPinned: Boolean = true, val markRead: Boolean = false,
                    val data: RealmResults<Conversation>? = null, val selected: Int = 0) : MainPage()
