// Stands in for Realm's io.realm.RealmObject (io.realm:realm-android-library), which needs Android native code.
package io.realm

/** Base of the stored models. */
abstract class RealmObject : RealmModel
