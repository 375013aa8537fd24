/*
 * First state of the sender. On each start it checks whether the preferred provider is installed,
 * then sends START, shows the info dialog, shows the download dialog or falls back to another
 * provider. Two preference entries carry its memory across starts: the info flag, and a countdown
 * that limits how often the download dialog appears. A successful reply moves the interactor to
 * ActiveState, while failures keep it here.
 */
package app.eventsender.state

import androidx.appcompat.app.AppCompatActivity
import app.eventsender.data.PreferencesSharedData
import app.eventsender.logging.Logger
import app.events.lib.EventMessage

class InstallCheckState(interactor: Interactor) : SenderState(interactor) {

    override fun onStart(activity: AppCompatActivity) {
        val eventSenderInteractor = interactor as EventSenderInteractor
        val isHighestInstalled = eventSenderInteractor.isProviderAppInstalled(
            activity,
            eventSenderInteractor.highestPriorityPackage
        )
        if (isHighestInstalled) {
            Logger.logDebug(eventSenderInteractor.highestPriorityPackage + " installed OK.")
            eventSenderInteractor.currentPackage = eventSenderInteractor.highestPriorityPackage
            val sp = (eventSenderInteractor.sharedData as PreferencesSharedData).preferences
            // START goes to the preferred provider only after the info dialog has been accepted
            // once. The dialog's OK button sets this flag and calls onStart again.
            if (sp.getBoolean("com.fulldive.shared.showInfo", false)) {
                eventSenderInteractor.sendMessageToProvider(
                    activity,
                    eventSenderInteractor.highestPriorityPackage,
                    EventMessage.ACTION_START
                )

            } else {
                Logger.logDebug("Show dialog info.")
                eventSenderInteractor.showInfoDialog(activity)
            }

        } else {
            Logger.logDebug(eventSenderInteractor.highestPriorityPackage + " NOT installed.")

            val sp = (eventSenderInteractor.sharedData as PreferencesSharedData).preferences
            // Clearing the flag makes the info dialog show again once the preferred provider is
            // installed.
            sp.edit().putBoolean("com.fulldive.shared.showInfo", false).apply()

            val showDialog: Boolean
            // A missing or zero countdown shows the dialog and resets the countdown to 2;
            // otherwise it decrements and falls back. Starting from nothing, the starts run:
            // dialog, 2→1 fallback, 1→0 fallback, then the dialog again, so the dialog appears on
            // every third start.
            if (sp.getInt("com.fulldive.shared.countdownCounter", 0) <= 0) {
                sp.edit().putInt("com.fulldive.shared.countdownCounter", 2).apply()
                showDialog = true
            } else {
                val counter = sp.getInt("com.fulldive.shared.countdownCounter", 0) - 1
                sp.edit().putInt("com.fulldive.shared.countdownCounter", counter).apply()
                showDialog = false
            }

            if (showDialog) {
                eventSenderInteractor.showDownloadDialog(
                    activity,
                    eventSenderInteractor.highestPriorityPackage
                )

            } else {
                eventSenderInteractor.sendMessage(activity, EventMessage.ACTION_START)
            }
        }
    }

    override fun onSuccess() {
        (interactor as EventSenderInteractor).state = ActiveState(interactor)
    }

    /**
     * A failed reply keeps this state, so the next onStart runs the whole check again.
     */
    override fun onFailure() {}
    override fun onStop(activity: AppCompatActivity) {}
}
