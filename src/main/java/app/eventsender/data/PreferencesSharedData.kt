package app.eventsender.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the sender's flags in the app's private preferences.
 */
class PreferencesSharedData(context: Context) : SharedData {
    val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES_NAME = "event_sender"
    }
}
