/*
 * Handles the phase after a provider has accepted START. onStart does nothing, onStop sends STOP
 * to the interactor's current provider, and any later success or failure reply returns the
 * interactor to InstallCheckState.
 */
package app.eventsender.state

import androidx.appcompat.app.AppCompatActivity
import app.events.lib.EventMessage

class ActiveState(interactor: Interactor) : SenderState(interactor) {

    override fun onStart(activity: AppCompatActivity) {}

    override fun onStop(activity: AppCompatActivity) {
        val eventSenderInteractor = interactor as EventSenderInteractor
        val currentProvider = eventSenderInteractor.currentPackage
        // currentPackage is null after sendMessage found no fallback provider, and then no STOP is
        // sent.
        if (currentProvider != null) {
            eventSenderInteractor
                .sendMessageToProvider(activity, currentProvider, EventMessage.ACTION_STOP)
        }
    }

    override fun onSuccess() {
        (interactor as EventSenderInteractor).state = InstallCheckState(interactor)
    }

    override fun onFailure() {
        (interactor as EventSenderInteractor).state = InstallCheckState(interactor)
    }
}
