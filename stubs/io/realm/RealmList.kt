// Stands in for Realm's io.realm.RealmList (io.realm:realm-android-library), which needs Android native code.
package io.realm

/** The list type of model fields; in memory it is a plain ArrayList. */
class RealmList<E> : ArrayList<E> {
    constructor() : super()
    constructor(vararg items: E) : super(items.asList())
}
