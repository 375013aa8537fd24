package app.images

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Formats phone numbers the way they are written in the user's country.
 */
class PhoneNumberFormatter(private val context: Context) {

    /**
     * The number written in its country's format, or null when it can't be formatted.
     */
    fun format(number: CharSequence): String? {
        return countryIso()?.let { PhoneNumberUtils.formatNumber(number.toString(), it) }
    }

    // The network's country, else the SIM's, else the one of the user's locale; null when none gives one
    private fun countryIso(): String? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return listOfNotNull(telephonyManager?.networkCountryIso, telephonyManager?.simCountryIso, Locale.getDefault().country)
            .firstOrNull { it.isNotEmpty() }
            ?.uppercase(Locale.ROOT)
    }
}
