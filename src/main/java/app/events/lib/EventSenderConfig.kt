package app.events.lib

import androidx.annotation.StringRes
import app.events.R

/**
 * Settings of the sender, set by the host before the first EventSender.getInstance.
 */
object EventSenderConfig {
    /**
     * Read once, when the sender is created.
     */
    var level: LogLevel = LogLevel.INFO

    /**
     * The host app's name, put into the download dialog text.
     */
    @StringRes
    var textPopupCustom: Int = R.string.app_name
}
