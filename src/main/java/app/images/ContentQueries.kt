/*
 * Wraps ContentResolver.query so that an SQLiteException becomes a null cursor, logged unless
 * logOnError is false, while any other exception still propagates; the resolver itself may also
 * return null.
 */
package app.images

object ContentQueries {

    fun query(
        context: android.content.Context,
        uri: android.net.Uri,
        projection: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null,
        logOnError: Boolean = true,
    ): android.database.Cursor? {
        return try {
            context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
        } catch (e: android.database.sqlite.SQLiteException) {
            if (logOnError) {
                android.util.Log.e("ContentQueries", e.message, e)
            }
            null
        }
    }
}
