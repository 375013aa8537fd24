/*
 * Turns preference clicks from the view into navigator calls, choosing one destination per clicked
 * item id; the presenter keeps no state of its own, since its state type is Unit.
 */
package com.mellania.QKSMS.feature.settings.sorting

import com.mellania.QKSMS.common.Navigator
import com.mellania.QKSMS.common.sort.QkPresenter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * AboutPresenter routes preference clicks from the view to the navigator
 */
class AboutPresenter(
        private val navigator: Navigator
) : QkPresenter<PreferenceSubscreenView, Unit>(Unit) {

    override fun bindIntents(view: PreferenceSubscreenView) {
        super.bindIntents(view)

        // The subscription is bound to the view's lifecycle through AutoDispose, so it ends with
        // the view. Ids missing from the when below are ignored.
        view.preferenceClicks()
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)))
                .subscribe { pref ->
                    when (pref.id) {
                        R.id.contact -> navigator.showContact()
                        R.id.developer -> navigator.showDeveloper()
                        R.id.source -> navigator.showSource()
                        R.id.changelog -> navigator.showChangelog()
                        R.id.license -> navigator.showLicense()
                    }
                }
    }

}
