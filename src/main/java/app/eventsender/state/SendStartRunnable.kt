package app.eventsender.state

import androidx.appcompat.app.AppCompatActivity
import app.eventsender.logging.Logger

/**
 * Run on the UI thread when a provider call starts: logs which screen sends.
 */
class SendStartRunnable(private val activity: AppCompatActivity) : Runnable {
    override fun run() {
        Logger.logInfo("Sending event from ${activity.javaClass.simpleName}.")
    }
}
