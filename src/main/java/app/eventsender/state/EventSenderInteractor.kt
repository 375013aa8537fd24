/*
 * Drives the exchange with provider apps. States call it to check installation, show dialogs and
 * send events, and it feeds each provider reply back into the current state, which may replace
 * itself. Events go out as a ContentResolver.call on a worker thread to the authority
 * "<package>.provider", and the reply Bundle's result string picks the state callback. The first
 * entry of ProviderPackageNames is the preferred provider; sendMessage instead probes the
 * remaining entries in order and sends to the first one found. Dialog buttons re-enter this flow
 * by rerunning onStart, opening the store or sending to a fallback provider.
 */
package app.eventsender.state

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.events.R
import app.events.lib.EventMessage
import app.events.lib.EventSenderConfig
import app.eventsender.ExtraKey
import app.eventsender.ProviderPackageNames
import app.eventsender.ResultCode
import app.eventsender.data.PreferencesSharedData
import app.eventsender.data.SharedData
import app.eventsender.logging.Logger
import app.ui.dialog.DialogCallback
import app.ui.dialog.PopupDialogFragment
import kotlin.concurrent.thread

class EventSenderInteractor(val sharedData: SharedData) : Interactor {

    /**
     * Starts in InstallCheckState; states swap themselves in through this setter, which logs the
     * new state's class name.
     */
    override var state: SenderState = InstallCheckState(this)
        set(newState) {
            Logger.logDebug("newState = ${newState.javaClass.name}.")
            field = newState
        }
    /**
     * This is the provider that ActiveState.onStop sends STOP to. sendMessage overwrites it with
     * the result of findSecondProvider, which can be null.
     */
    var currentPackage: String? = ProviderPackageNames.packageNames[0]
    /**
     * Fixed to the first configured package, the one InstallCheckState checks for and offers to
     * download.
     */
    val highestPriorityPackage = ProviderPackageNames.packageNames[0]

    @SuppressLint("InflateParams")
    override fun showInfoDialog(activity: AppCompatActivity) {
        PopupDialogFragment.create(
            R.layout.dialog_fragment_2,
            activity.getString(R.string.dialog_text_info),
            activity.getString(R.string.dialog_button_awesome)
        ).apply {
            // Dismissing the dialog sends nothing and leaves the state as it is.
            listener = object : DialogCallback {
                override fun onNegative() {}
                // Stores the flag that InstallCheckState reads, then reruns the current state's
                // onStart, which now sends START instead of showing this dialog again.
                override fun onPositive() {
                    (sharedData as PreferencesSharedData).preferences.edit().putBoolean(
                        "com.fulldive.shared.showInfo", true).apply()
                    state.onStart(activity)
                }
            }
        }.show(activity.supportFragmentManager, "TAG_FRAGMENT_INFO")
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun openSettings(activity: AppCompatActivity, providerPackage: String) {
        Logger.logDebug("Open settings $providerPackage")
        activity.startActivityForResult(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$providerPackage")
            ), 0
        )
    }

    /**
     * Starts the provider's launcher activity; the auth-required dialog's OK button uses it.
     */
    fun launchProviderApp(activity: AppCompatActivity, providerPackage: String) {
        activity.startActivity(activity.packageManager?.getLaunchIntentForPackage(providerPackage))
    }

    @SuppressLint("InflateParams")
    fun showAuthRequiredDialog(activity: AppCompatActivity, providerPackage: String) {
        PopupDialogFragment.create(
            R.layout.dialog_fragment_1,
            activity.getString(R.string.dialog_text_auth_required),
            activity.getString(R.string.dialog_button_ok)
        ).apply {
            listener = object : DialogCallback {
                override fun onNegative() {}
                override fun onPositive() {
                    launchProviderApp(activity, providerPackage)
                }
            }
        }.show(activity.supportFragmentManager, "TAG_FRAGMENT_AUTH_REQUIRED")
    }

    @SuppressLint("InflateParams")
    override fun showDownloadDialog(activity: AppCompatActivity, providerPackage: String) {
        Logger.logDebug("Show Dialog Download $providerPackage")

        // textPopupCustom is a string resource from EventSenderConfig, formatted into the download
        // prompt.
        val name = activity.getString(EventSenderConfig.textPopupCustom)
        PopupDialogFragment.create(
            R.layout.dialog_fragment_1,
            activity.getString(R.string.dialog_text_download, name),
            activity.getString(R.string.dialog_button_download),
            activity.getString(R.string.dialog_button_later)
        ).apply {
            listener = object : DialogCallback {
                // "Later" falls back to whichever other configured provider is present instead of
                // the preferred one.
                override fun onNegative() {
                    sendMessage(activity, EventMessage.ACTION_START)
                }

                override fun onPositive() {
                    // "Download" opens the store page for the package passed in, which
                    // InstallCheckState gives as the preferred package.
                    openStore(activity, providerPackage)
                }
            }
        }.show(activity.supportFragmentManager, "TAG_FRAGMENT_DOWNLOAD")
    }

    /**
     * Any package known to PackageManager counts as installed. NameNotFoundException leaves pInfo
     * null, so the result is false.
     */
    override fun isProviderAppInstalled(activity: AppCompatActivity, packageName: String): Boolean {
        var pInfo: PackageInfo? = null

        try {
            pInfo = activity.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return pInfo != null
    }

    override fun sendMessageToProvider(
        activity: AppCompatActivity,
        providerPackage: String,
        message: EventMessage
    ) {
        // The authority is the provider package plus ".provider", and the call method is the
        // package name followed by the action string. For example, package "p" and action "s" give
        // method "ps".
        val uriStr = "content://${providerPackage}.provider"
        val event = providerPackage + message.action
        val contentResolver = activity.contentResolver
        // The provider call runs off the UI thread, and UI updates are posted back with
        // runOnUiThread. The state callbacks below are invoked on this worker thread.
        thread {
            Logger.logDebug("Send [$event] to provider [$providerPackage]")
            activity.runOnUiThread(SendStartRunnable(activity))
            try {
                val result: Bundle? = contentResolver.call(
                    Uri.parse(uriStr),
                    event, null, null
                )
                // A null Bundle leaves both strings null, which falls to the else branch and
                // counts as failure.
                val resultType = result?.getString(ExtraKey.TYPE_RESULT.value)
                val resultMessage = result?.getString(ExtraKey.TYPE_MESSAGE.value)
                activity.runOnUiThread(ResultRunnable(resultType, resultMessage))

                // Each reply ends in one state callback. Permission and authorization replies
                // first open the matching user-facing step, then report failure. That failure
                // sends ActiveState back to InstallCheckState and leaves InstallCheckState
                // unchanged.
                when (resultType) {
                    ResultCode.SUCCESS.value -> {
                        Logger.logDebug("Result = $resultType")
                        state.onSuccess()
                    }
                    ResultCode.FAILED.value -> {
                        Logger.logDebug("Result = $resultType, $resultMessage")
                        state.onFailure()
                    }
                    ResultCode.REQUIRED_PERMISSION.value -> {
                        Logger.logDebug("Result = $resultType. REQUIRED_PERMISSION")
                        openSettings(activity, providerPackage)
                        state.onFailure()
                    }
                    ResultCode.REQUIRED_AUTHORIZATION.value -> {
                        Logger.logDebug("Result = $resultType. REQUIRED_AUTHORIZATION")
                        showAuthRequiredDialog(activity, providerPackage)
                        state.onFailure()
                    }
                    else -> {
                        Logger.logDebug("Result = $resultType. UNKNOWN")
                        state.onFailure()
                    }
                }
            } catch (e: IllegalArgumentException) {
                activity.runOnUiThread(ErrorRunnable(e))
                Logger.logThrowable(e)
            }
        }
    }

    /**
     * Probes for a fallback provider, stores it (possibly null) as currentPackage and sends
     * ACTION_START to it.
     */
    override fun sendMessage(activity: AppCompatActivity, message: EventMessage) {
        currentPackage = findSecondProvider(activity)
        val provider = currentPackage
        if (provider != null) {
            sendMessageToProvider(
                activity,
                provider,
                EventMessage.ACTION_START
            )
        } else {
            Logger.logDebug("Message not sent. Current provider is null.")
        }
    }

    fun openStore(activity: AppCompatActivity, storePackage: String) {
        // NO_HISTORY keeps the store screen out of the back stack. If no app handles market:
        // links, the web store page is opened instead.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$storePackage"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id=$storePackage"
                    )
                )
            )
        }
    }

    fun findSecondProvider(activity: AppCompatActivity): String? {
        val contentResolver = activity.contentResolver
        // Skips the preferred package at index 0 and tries the rest in list order, so earlier
        // entries win.
        ProviderPackageNames.packageNames.drop(1).forEach {
            val uriStr = "content://${it}.provider"
            // getType returns null when no provider answers for the authority or the provider
            // reports no type, so a non-null type is taken to mean the provider is present.
            if (contentResolver.getType(Uri.parse(uriStr)) != null) {
                Logger.logDebug("Second provider [$uriStr] found.")
                return it
            }
        }
        Logger.logDebug("No known second providers found.")
        return null
    }
}
