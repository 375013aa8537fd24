package app.interactor

import android.util.Log
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/** A job run as a Flowable built from its params; execute subscribes to it until dispose and calls onComplete once it ends, failed or not. */
abstract class Interactor<in Params> {

    private val disposables = CompositeDisposable()

    abstract fun buildObservable(params: Params): Flowable<*>

    fun execute(params: Params, onComplete: () -> Unit = {}) {
        buildObservable(params)
                .subscribeBy(onComplete = onComplete, onError = { Log.w("Interactor", it); onComplete() })
                .addTo(disposables)
    }

    fun dispose() {
        disposables.dispose()
    }
}
