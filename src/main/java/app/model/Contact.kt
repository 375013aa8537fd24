package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A contact of the phone's address book, keyed by its lookup key. */
open class Contact(
        @PrimaryKey var lookupKey: String = "",
        var numbers: RealmList<PhoneNumber> = RealmList(),
        var name: String = ""
) : RealmObject()
