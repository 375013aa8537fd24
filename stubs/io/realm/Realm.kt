// Stands in for Realm's io.realm.Realm (io.realm:realm-android-library), whose native library cannot
// run on a JVM. One in-memory store per process: objects are kept as given (they are the managed
// objects), looked up by class, and written only inside a write transaction.
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import java.io.Closeable
import java.lang.reflect.Field
import java.util.concurrent.locks.ReentrantLock

class Realm private constructor() : Closeable {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    private var closed = false

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        check(!closed) { "This Realm instance has already been closed" }
        return RealmQuery(clazz)
    }

    fun isInTransaction(): Boolean = lock.isHeldByCurrentThread

    fun beginTransaction() {
        check(!closed) { "This Realm instance has already been closed" }
        lock.lock()
    }

    fun commitTransaction() {
        check(isInTransaction()) { "Not in a write transaction" }
        val changed = watched.toList()
        lock.unlock()
        changed.forEach { it.refresh() }
    }

    fun cancelTransaction() {
        check(isInTransaction()) { "Not in a write transaction" }
        lock.unlock()
    }

    /** Runs [transaction] in a write transaction, cancelling it when it throws. */
    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            cancelTransaction()
            throw e
        }
        commitTransaction()
    }

    /** Stores [obj], replacing the stored object with the same primary key. */
    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E {
        requireTransaction()
        val list = rows(obj.javaClass)
        val key = primaryKey(obj.javaClass)
        val index = if (key == null) -1 else list.indexOfFirst { key.get(it) == key.get(obj) }
        if (index >= 0) list[index] = obj else list.add(obj)
        return obj
    }

    fun insertOrUpdate(obj: RealmModel) {
        copyToRealmOrUpdate(obj)
    }

    fun insertOrUpdate(objects: Collection<RealmModel>) {
        objects.forEach { copyToRealmOrUpdate(it) }
    }

    fun delete(clazz: Class<out RealmModel>) {
        requireTransaction()
        synchronized(store) { store.remove(clazz) }
    }

    /** An unmanaged copy of [obj], safe to hand to other threads and to change outside a transaction. */
    fun <E : RealmModel> copyFromRealm(obj: E): E {
        @Suppress("UNCHECKED_CAST")
        val copy = allocate(obj.javaClass) as E
        fields(obj.javaClass).forEach { field ->
            val value = field.get(obj)
            field.set(copy, if (value is RealmList<*>) RealmList<Any?>().apply { addAll(value) } else value)
        }
        return copy
    }

    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>): List<E> = objects.map { copyFromRealm(it) }

    override fun close() {
        closed = true
    }

    private fun requireTransaction() {
        check(!closed) { "This Realm instance has already been closed" }
        check(isInTransaction()) { "Cannot modify managed objects outside of a write transaction" }
    }

    companion object {
        private val store = HashMap<Class<*>, MutableList<Any>>()
        private val lock = ReentrantLock()
        private val watched = mutableSetOf<RealmResults<*>>()
        private var appContext: Context? = null

        @JvmStatic
        fun init(context: Context) {
            appContext = context.applicationContext
        }

        /** The application context of [init], or null before it. */
        @JvmStatic
        fun getApplicationContext(): Context? = appContext

        @JvmStatic
        fun getDefaultInstance(): Realm {
            check(appContext != null) { "Call `Realm.init(Context)` before calling this method." }
            return Realm()
        }

        internal fun remove(objects: List<Any>): Boolean {
            check(lock.isHeldByCurrentThread) { "Cannot modify managed objects outside of a write transaction" }
            return synchronized(store) { objects.toList().count { obj -> store[obj.javaClass]?.removeAll { it === obj } == true } > 0 }
        }

        @Suppress("UNCHECKED_CAST")
        internal fun <E> rowsOf(clazz: Class<E>): List<E> = synchronized(store) { (store[clazz] ?: emptyList<Any>()).toList() as List<E> }

        private fun rows(clazz: Class<*>): MutableList<Any> = synchronized(store) { store.getOrPut(clazz) { mutableListOf() } }

        internal fun watch(results: RealmResults<*>) = synchronized(watched) { watched.add(results) }

        internal fun unwatch(results: RealmResults<*>) = synchronized(watched) { watched.remove(results) }

        internal fun read(obj: Any, fieldName: String): Any? {
            val field = fields(obj.javaClass).firstOrNull { it.name == fieldName }
                    ?: throw IllegalArgumentException("Invalid field name: '$fieldName'")
            return field.get(obj)
        }

        private fun fields(clazz: Class<*>): List<Field> = generateSequence(clazz) { it.superclass }
                .takeWhile { it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                .onEach { it.isAccessible = true }
                .toList()

        private fun primaryKey(clazz: Class<*>): Field? = fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        private fun allocate(clazz: Class<*>): Any = clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    }
}
