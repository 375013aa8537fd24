/*
 * Cancels the delayed message with the given id and then deletes messages by that same id, as side
 * effects of a one-item Flowable.
 */
package app.interactor

import app.repository.MessageRepository
import io.reactivex.Flowable
import io.reactivex.functions.Consumer

class CancelDelayedMessage(private val messageRepo: MessageRepository) : Interactor<Long>() {

    override fun buildObservable(params: Long): Flowable<*> {
        return Flowable
            .just(params)
            .doOnNext(Consumer { p -> messageRepo.cancelDelayedMessage(p) })
            .doOnNext(Consumer { p -> messageRepo.deleteMessages(p) })
    }
}
