package app.events.lib.base

/**
 * Creates the instance on the first getInstance, from that call's argument, and returns the same
 * instance afterwards.
 */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    open fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator(arg).also { instance = it }
        }
    }
}
