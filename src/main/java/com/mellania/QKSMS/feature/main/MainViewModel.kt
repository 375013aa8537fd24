package com.mellania.QKSMS.feature.main

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The main screen's view model, bound as its ViewModel by MainModule. The subscriptions it holds
 * end when it is cleared.
 */
class MainViewModel(private val disposables: CompositeDisposable) : ViewModel() {

    override fun onCleared() {
        disposables.dispose()
    }

}
