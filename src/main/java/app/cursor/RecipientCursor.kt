package app.cursor

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.mellania.QKSMS.manager.AnalyticsLogger

/** Known only by its factory: it holds what the factory hands it. */
class RecipientCursor(
        private val rxPrefs: RxSharedPreferences,
        private val analyticsLogger: AnalyticsLogger
)
