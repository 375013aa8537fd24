package app.eventsender

import app.BuildConfig

/**
 * Index 0 is the preferred provider; later entries are fallbacks, tried in order.
 */
object ProviderPackageNames { //in logic the order is important
    val packageNames = BuildConfig.PROVIDER_PACKAGE_NAME_ARRAY
}
