package app.images

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

/**
 * The user's settings, each one a reactive preference backed by the app's shared preferences.
 */
class Preferences(private val context: Context, private val rxPrefs: RxSharedPreferences) {

    companion object {
        const val TEXT_SIZE_SMALL = 0
        const val TEXT_SIZE_NORMAL = 1
        const val TEXT_SIZE_LARGE = 2
        const val TEXT_SIZE_LARGER = 3
    }

    // When off, text views use the app's own font instead of the system one
    val systemFont: Preference<Boolean> = rxPrefs.getBoolean("systemFont", false)

    // One of the TEXT_SIZE_* values, the base size that every text size index is scaled from
    val textSize: Preference<Int> = rxPrefs.getInteger("textSize", TEXT_SIZE_NORMAL)
}
