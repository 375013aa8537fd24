package app.ids.util

import android.content.Context
import android.provider.Telephony

object ThreadIdHelper {

    /** The telephony thread of exactly these recipients, created by the provider when there is none. */
    fun getOrCreateThreadId(context: Context, recipients: List<String>): Long =
            Telephony.Threads.getOrCreateThreadId(context, recipients.toSet())
}
