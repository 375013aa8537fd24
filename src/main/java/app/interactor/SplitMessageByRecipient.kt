package app.interactor

import app.model.ScheduledMessage
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.toFlowable
import io.realm.RealmList

object SplitMessageByRecipient : Function<ScheduledMessage, Flowable<ScheduledMessage>> {

    override fun apply(message: ScheduledMessage): Flowable<ScheduledMessage> {
        // If the message should be sent as a group, return it as is
        val messages = if (message.sendAsGroup) {
            listOf(message)
        } else {
            // Otherwise, return a separate message for every recipient
            message.recipients.map { recipient ->
                message.copy(recipients = RealmList(recipient))
            }
        }

        return messages.toFlowable()
    }

}
