/*
 * Sends a stored scheduled message by id. The record is fetched and split into one message per
 * recipient unless it is a group send. Each message becomes Params with a resolved thread id and
 * attachment Uris, and is sent through SendMessage. doOnNext deletes the original id after every
 * emitted send result, not once at completion.
 */
package app.interactor

import android.content.Context
import android.net.Uri
import app.ids.rx.applyIo
import app.ids.util.ThreadIdHelper
import app.model.attachments.Attachment
import app.repository.ThreadRepository
import io.reactivex.Flowable

class SendScheduledMessage(
    private val context: Context,
    private val scheduledMessageRepo: ThreadRepository,
    private val sendMessage: SendMessage
) : Interactor<Long>() {
    override fun buildObservable(params: Long): Flowable<*> {
        return Flowable.just(params)
            // Fetch the scheduled message
            .applyIo(FetchScheduledMessage(scheduledMessageRepo))
            .flatMap(SplitMessageByRecipient)
            .map { message ->
                val threadId = ThreadIdHelper.getOrCreateThreadId(context, message.recipients)
                val attachments = message.attachments
                    .mapNotNull { Uri.parse(it) }
                    .map { uri -> Attachment(uri) }
                // Argument order follows Params: body, thread id, recipients, subscription id,
                // attachments.
                SendMessage.Params(message.body, threadId, message.recipients, message.subscriptionId, attachments)
            }
            // Send the message
            .flatMap(BuildSendObservable(sendMessage)::invoke)
            // After the message is sent, remove it from the repository
            .doOnNext { scheduledMessageRepo.delete(params) }
    }
}
