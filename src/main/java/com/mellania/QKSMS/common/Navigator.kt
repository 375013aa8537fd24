package com.mellania.QKSMS.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R
import javax.inject.Inject

/**
 * Opens the places the about screen links to. The addresses are settings (strings about_*).
 */
class Navigator @Inject constructor(private val context: Context) {

    fun showContact() {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.about_contact_address))))
    }

    fun showDeveloper() = viewAddress(R.string.about_developer_url)

    fun showSource() = viewAddress(R.string.about_source_url)

    fun showChangelog() = viewAddress(R.string.about_changelog_url)

    fun showLicense() = viewAddress(R.string.about_license_url)

    private fun viewAddress(@StringRes address: Int) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(address))))
    }

    // The context may be the Application, which starts activities only in a new task. An intent that
    // no activity takes (a blank address) starts nothing.
    private fun startActivity(intent: Intent) {
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
