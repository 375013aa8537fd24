package com.mellania.QKSMS.common.sort

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Holds the State of a screen, starting from initialState, and renders each new State on the
 * bound view while the view lives.
 */
abstract class QkPresenter<View : MvpView<State>, State>(initialState: State) {

    protected val disposables = CompositeDisposable()
    protected val state: Subject<State> = BehaviorSubject.createDefault<State>(initialState!!)

    /**
     * Replaces the State by the result of reducer applied to the current one.
     */
    protected fun newState(reducer: State.() -> State) {
        state.take(1).subscribe { current -> state.onNext(reducer(current)!!) }
    }

    open fun bindIntents(view: View) {
        state.observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)))
                .subscribe { view.render(it) }
    }

    /**
     * Called once the screen is gone for good.
     */
    open fun onCleared() {
        disposables.dispose()
    }

}
