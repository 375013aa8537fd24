// Stands in for Realm's io.realm.RealmModel (io.realm:realm-android-library), which needs Android native code.
package io.realm

/** Marker for classes the in-memory Realm stores. */
interface RealmModel
