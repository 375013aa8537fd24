package app.images

/**
 * Runs [body] and returns its result, or null if it throws an [Exception],
 * which is logged when [logOnError] is set.
 */
fun <T> runOrNull(logOnError: Boolean = true, body: () -> T): T? {
    return try {
        body()
    } catch (e: Exception) {
        if (logOnError) android.util.Log.w("SafeCall", e)
        null
    }
}
