/*
 * Adapts SendMessage into a plain function so RxJava operators such as flatMap can call
 * buildObservable with Params.
 */
package app.interactor

import io.reactivex.Flowable

class BuildSendObservable(private val sendMessage: SendMessage) : (SendMessage.Params) -> Flowable<*> {

    override fun invoke(params: SendMessage.Params): Flowable<*> {
        return sendMessage.buildObservable(params)
    }

}
