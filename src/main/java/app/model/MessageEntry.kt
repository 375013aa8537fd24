package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A message row read by id from the telephony provider. */
open class MessageEntry(
        @PrimaryKey var id: Long = 0
) : RealmObject()
