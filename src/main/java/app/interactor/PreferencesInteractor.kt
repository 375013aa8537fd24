package app.interactor

import app.images.Preferences
import app.images.Reporter
import com.f2prateek.rx.preferences2.RxSharedPreferences

class PreferencesInteractor(
        private val reporter: Reporter,
        private val preferences: Preferences,
        private val rxPrefs: RxSharedPreferences
)
