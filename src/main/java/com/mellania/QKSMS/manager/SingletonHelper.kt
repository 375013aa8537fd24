package com.mellania.QKSMS.manager

import android.util.Log

/**
 * Logs analytics events to the device log: the event name, then its parameters.
 */
class SingletonHelper : AnalyticsLogger {

    override fun logEvent(eventName: String, params: Any?) {
        Log.d(TAG, "$eventName $params")
    }

    override fun logEventWithParams(eventName: String, vararg params: Pair<String, *>) {
        Log.d(TAG, params.joinToString(prefix = "$eventName ") { (key, value) -> "$key=$value" })
    }

    private companion object {
        const val TAG = "Analytics"
    }

}
