// Stands in for Realm's io.realm.internal.RealmObjectProxy (io.realm:realm-android-library), which needs Android native code.
package io.realm.internal

/**
 * Implemented by the proxies Realm generates for managed objects. The in-memory stand-in manages
 * the model objects themselves, so no class of its own implements this.
 */
interface RealmObjectProxy {
    fun `realm$injectObjectContext`()
}
