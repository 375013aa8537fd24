package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A telephony thread, summed up from its latest message. */
open class Conversation(
        @PrimaryKey var id: Long = 0,
        var date: Long = 0,
        var snippet: String = "",
        var read: Boolean = true
) : RealmObject()
