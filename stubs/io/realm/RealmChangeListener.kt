// Stands in for Realm's io.realm.RealmChangeListener (io.realm:realm-android-library), which needs Android native code.
package io.realm

/** Called after a committed write transaction, with the changed results. */
fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}
