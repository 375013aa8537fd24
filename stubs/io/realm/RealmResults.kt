// Stands in for Realm's io.realm.RealmResults (io.realm:realm-android-library), which needs Android native code.
package io.realm

/**
 * The rows a [RealmQuery] matched. Unlike Realm's live results this list is refreshed when a write
 * transaction commits, before the change listeners run.
 */
class RealmResults<E : RealmModel> internal constructor(private val query: RealmQuery<E>) : AbstractList<E>() {

    private var rows: List<E> = query.matches()
    private val listeners = mutableListOf<RealmChangeListener<RealmResults<E>>>()

    override val size: Int get() = rows.size

    override fun get(index: Int): E = rows[index]

    fun isValid(): Boolean = true

    /** Removes every matched row from the store; must run inside a write transaction. */
    fun deleteAllFromRealm(): Boolean {
        val removed = Realm.remove(rows)
        rows = query.matches()
        return removed
    }

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        if (listeners.isEmpty()) Realm.watch(this)
        listeners.add(listener)
    }

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        listeners.remove(listener)
        if (listeners.isEmpty()) Realm.unwatch(this)
    }

    internal fun refresh() {
        rows = query.matches()
        listeners.toList().forEach { it.onChange(this) }
    }
}
