package app.eventsender.state

import androidx.appcompat.app.AppCompatActivity
import app.events.lib.EventMessage

/**
 * What a SenderState asks of the sender: its dialogs, the install check and the provider calls.
 */
interface Interactor {
    var state: SenderState
    fun showInfoDialog(activity: AppCompatActivity)
    fun showDownloadDialog(activity: AppCompatActivity, providerPackage: String)
    fun isProviderAppInstalled(activity: AppCompatActivity, packageName: String): Boolean
    fun sendMessageToProvider(activity: AppCompatActivity, providerPackage: String, message: EventMessage)
    fun sendMessage(activity: AppCompatActivity, message: EventMessage)
}
