package app.events.lib

import androidx.appcompat.app.AppCompatActivity

/**
 * What a host activity calls from its own onStart/onStop.
 */
interface IEventSender {
    fun onStart(activity: AppCompatActivity)
    fun onStop(activity: AppCompatActivity)
}
