package app.interactor

import app.sms.core.extensions.mapWithLookup
import app.model.Message
import app.repository.MessageRepository
import io.reactivex.Flowable

/**
 * Marks the message with the given id as sending, loads it again and updates its state.
 */
class RetrySending(private val messageRepo: MessageRepository): Interactor<Long>() {

    /**
     * The message is loaded again after markSending, and its isSent result picks between markSent
     * and markFailed.
     */
    override fun buildObservable(params: Long): Flowable<Message> {
        return Flowable.just(params)
                .doOnNext(messageRepo::markSending)
                .mapWithLookup(messageRepo::getMessage)
                .doOnNext { message ->
                    val didSend = message.isSent()

                    // A message reported as sent is marked sent, and any other state is marked
                    // failed.
                    if (didSend) messageRepo.markSent(message)
                    else if(!didSend) messageRepo.markFailed(message)

                }
    }

}
