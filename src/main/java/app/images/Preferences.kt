package app.images

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

/**
 * The user's settings, each one a reactive preference backed by the app's shared preferences.
 */
class Preferences(private val context: Context, private val rxPrefs: RxSharedPreferences) {

    companion object {
        const val TEXT_SIZE_NORMAL = 1
    }

    // When off, text views use the app's own font instead of the system one
    val systemFont: Preference<Boolean> = rxPrefs.getBoolean("systemFont", false)

    // The base size, 0 (small) to 3 (larger), that every text size index is scaled from
    val textSize: Preference<Int> = rxPrefs.getInteger("textSize", TEXT_SIZE_NORMAL)
}
