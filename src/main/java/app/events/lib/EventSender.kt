/*
 * Forwards activity start and stop callbacks to the current state of an EventSenderInteractor,
 * which is built over preferences-backed shared data when the object is constructed. The
 * constructor is private, so instances are obtained through the companion's getInstance.
 */
package app.events.lib

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.eventsender.data.PreferencesSharedData
import app.eventsender.logging.Logger
import app.eventsender.state.EventSenderInteractor
import app.events.lib.base.SingletonHolder

class EventSender private constructor(context: Context) :
        IEventSender {

    private val eventInteractor: EventSenderInteractor

    init {
        // The log level is set before any logging so that the debug and info messages below are
        // filtered by the configured level.
        Logger.setLevel(EventSenderConfig.level)

        // Kolla om alla inits som måste ske kommer ske i rätt ordning?

        Logger.logDebug("EventSender initialization started.")

        eventInteractor = EventSenderInteractor(PreferencesSharedData(context))

        Logger.logInfo("EventSender ready.")
    }

    override fun onStart(activity: AppCompatActivity) {
        // The state is read on every call, so whichever state the interactor holds at that moment
        // handles the activity.
        eventInteractor.state.onStart(activity)
    }

    override fun onStop(activity: AppCompatActivity) {
        eventInteractor.state.onStop(activity)
    }

    /**
     * The constructor reference is passed to SingletonHolder as its factory. getInstance delegates
     * to super and exposes the concrete type.
     */
    companion object :
            SingletonHolder<EventSender, Context>(::EventSender) {
        override fun getInstance(arg: Context): EventSender = super.getInstance(arg)
    }
}
