// Stands in for Realm's io.realm.RealmObject (io.realm:realm-android-library), which needs Android native code.
package io.realm

/** Base of the stored models. An object is managed once a Realm has stored it. */
abstract class RealmObject : RealmModel {

    fun isManaged(): Boolean = Realm.isStored(this)

    fun isValid(): Boolean = Realm.isStored(this)

    /** Removes this object from the store; must run inside a write transaction. */
    fun deleteFromRealm() {
        Realm.remove(listOf(this))
    }
}
