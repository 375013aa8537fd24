package app.cursor

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.mellania.QKSMS.manager.AnalyticsLogger

class RecipientCursor(
        private val rxPrefs: RxSharedPreferences,
        private val analyticsLogger: AnalyticsLogger
)
