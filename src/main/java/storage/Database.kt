package storage

import android.content.Context

/**
 * The app's database handle, as AppComponent.provideDatabase(Context) returns it; it holds the
 * application context it was opened with.
 */
class Database(context: Context) {
    val context: Context = context.applicationContext ?: context
}
