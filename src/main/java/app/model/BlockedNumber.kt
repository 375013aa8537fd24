package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** An address whose messages are blocked. */
open class BlockedNumber(
        @PrimaryKey var id: Long = 0,
        var address: String = ""
) : RealmObject()
