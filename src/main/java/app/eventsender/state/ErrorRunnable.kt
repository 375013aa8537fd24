package app.eventsender.state

import app.eventsender.logging.Logger

/**
 * Run on the UI thread when the provider could not be called: logs why.
 */
class ErrorRunnable(private val e: IllegalArgumentException) : Runnable {
    override fun run() {
        Logger.logInfo("Provider call failed: ${e.message}.")
    }
}
