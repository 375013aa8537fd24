package com.mellania.QKSMS.feature.settings.sorting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.sorting8.AppInjector
import com.mellania.QKSMS.common.widget.PreferenceView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * The about preferences: a click on one of them goes through the presenter that
 * PreferenceMembersInjector sets when the fragment attaches.
 */
class PreferenceFragment : Fragment(), PreferenceSubscreenView {

    lateinit var presenter: AboutPresenter

    private val clicks: PublishSubject<PreferenceView> = PublishSubject.create()

    override fun onAttach(context: Context) {
        (context.applicationContext as AppInjector).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.about_preferences, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listOf(R.id.contact, R.id.developer, R.id.source, R.id.changelog, R.id.license).forEach { id ->
            view.findViewById<PreferenceView>(id)?.setOnClickListener { clicks.onNext(it as PreferenceView) }
        }
        presenter.bindIntents(this)
    }

    override fun preferenceClicks(): Observable<PreferenceView> = clicks

    // The about screen has no state of its own to show.
    override fun render(state: Unit) = Unit

}
