/*
 * Deletes the given messages, then, only when a thread id is supplied, refreshes that conversation
 * and its notification, and finally hands off to the badge-update flow. None of these steps run
 * until the returned Flowable is subscribed.
 */
package app.interactor

import app.repository.ConversationRepository
import app.repository.MessageRepository
import com.mellania.QKSMS.manager.NotificationManager
import io.reactivex.Flowable
import javax.inject.Inject

class DeleteMessages @Inject constructor(
        private val conversationRepo: ConversationRepository,
        private val messageRepo: MessageRepository,
        private val notificationManager: NotificationManager,
        private val updateBadge: UpdateBadge
) : Interactor<DeleteMessages.Params>() {

    data class Params(val messageIds: List<Long>, val threadId: Long?)

    override fun buildObservable(params: Params): Flowable<*> = Flowable.just(params.messageIds.toLongArray())
            .doOnNext { messageIds -> messageRepo.deleteMessages(*messageIds) }
            .doOnNext { params.threadId?.let(conversationRepo::updateConversations) }
            .doOnNext { params.threadId?.let(notificationManager::update) }
            .flatMap { updateBadge.buildObservable(Unit) }

}
