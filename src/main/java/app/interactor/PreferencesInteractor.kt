package app.interactor

import app.images.Preferences
import app.images.Reporter
import com.f2prateek.rx.preferences2.RxSharedPreferences

/** Known only by its factory: it holds what the factory hands it. */
class PreferencesInteractor(
        private val reporter: Reporter,
        private val preferences: Preferences,
        private val rxPrefs: RxSharedPreferences
)
