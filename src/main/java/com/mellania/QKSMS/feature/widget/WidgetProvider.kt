package com.mellania.QKSMS.feature.widget

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.images.Notifier
import com.mellania.QKSMS.common.util.Colors
import dagger.android.AndroidInjection

/**
 * The app's home-screen widget. Injected on each broadcast it receives.
 */
class WidgetProvider : AppWidgetProvider() {

    lateinit var colors: Colors
    lateinit var notifier: Notifier

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }
}
