package app.eventsender.state

import app.eventsender.logging.Logger

/**
 * Run on the UI thread with the provider's answer: logs its result and message.
 */
class ResultRunnable(private val type: String?, private val message: String?) : Runnable {
    override fun run() {
        Logger.logInfo("Provider result = $type, message = $message.")
    }
}
