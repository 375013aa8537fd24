/*
 * Base for the interactor's states. Activity start and stop, and the results of provider calls, go
 * to whichever state is current.
 */
package app.eventsender.state

import androidx.appcompat.app.AppCompatActivity

abstract class SenderState(val interactor: Interactor) {

    abstract fun onStart(activity: AppCompatActivity)
    abstract fun onSuccess()
    abstract fun onFailure()
    abstract fun onStop(activity: AppCompatActivity)
}
