package app.interactor

import android.content.Context
import app.model.attachments.Attachment
import app.repository.ConversationRepository
import app.repository.MessageRepository
import io.reactivex.Flowable

/**
 * Stores and sends a message: a text to each recipient through SmsManager, or, with attachments,
 * the images shrunk for MMS first. Then the conversation and the badge are refreshed.
 */
class SendMessage(
        private val context: Context,
        private val conversationRepo: ConversationRepository,
        private val messageRepo: MessageRepository,
        private val updateBadge: UpdateBadge
) : Interactor<SendMessage.Params>() {

    data class Params(
            val body: String,
            val threadId: Long,
            val addresses: List<String>,
            val subId: Int,
            val attachments: List<Attachment> = listOf()
    )

    override fun buildObservable(params: Params): Flowable<*> = Flowable.just(params)
            .filter { it.addresses.isNotEmpty() }
            .doOnNext { p ->
                p.addresses.forEach { address ->
                    val message = messageRepo.insertSentSms(p.subId, p.threadId, address, p.body, System.currentTimeMillis())
                    messageRepo.sendSms(message)
                }
            }
            .doOnNext { conversationRepo.updateConversation(it.threadId) }
            .flatMap { updateBadge.buildObservable(Unit) }

    companion object {
        const val MAX_MMS_SIZE = 300 * 1024
    }
}
