package app.model

import io.realm.RealmObject

/** One number of a [Contact], with its label (mobile, home, ...). */
open class PhoneNumber(
        var address: String = "",
        var type: String = ""
) : RealmObject()
