// Stands in for Realm's io.realm.RealmQuery (io.realm:realm-android-library), which needs Android native code.
package io.realm

/** Filters the stored objects of one class by field values, read by name through reflection. */
class RealmQuery<E : RealmModel> internal constructor(private val clazz: Class<E>) {

    private val conditions = mutableListOf<(E) -> Boolean>()

    fun equalTo(fieldName: String, value: Any?): RealmQuery<E> {
        conditions.add { same(Realm.read(it, fieldName), value) }
        return this
    }

    fun `in`(fieldName: String, values: Array<*>): RealmQuery<E> {
        conditions.add { row -> values.any { same(Realm.read(row, fieldName), it) } }
        return this
    }

    fun findAll(): RealmResults<E> = RealmResults(this)

    fun findFirst(): E? = matches().firstOrNull()

    fun count(): Long = matches().size.toLong()

    /** The largest value of a numeric field among the matched rows, or null when none match. */
    fun max(fieldName: String): Number? = matches()
            .mapNotNull { Realm.read(it, fieldName) as Number? }
            .maxByOrNull { it.toDouble() }

    internal fun matches(): List<E> = Realm.rowsOf(clazz).filter { row -> conditions.all { it(row) } }

    private fun same(a: Any?, b: Any?): Boolean = when {
        a is Number && b is Number -> if (a is Double || a is Float || b is Double || b is Float) a.toDouble() == b.toDouble() else a.toLong() == b.toLong()
        else -> a == b
    }
}
