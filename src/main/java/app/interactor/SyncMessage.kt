/*
 * Syncs one message by its Uri, then updates the message's conversation and refreshes the badge,
 * all as one Flowable chain.
 */
package app.interactor

import android.net.Uri
import app.ids.rx.applyIo
import app.repository.ConversationRepository
import app.repository.SyncRepository
import io.reactivex.Flowable

class SyncMessage(
    private val conversationRepo: ConversationRepository,
    private val syncManager: SyncRepository,
    private val updateBadge: UpdateBadge
) : Interactor<Uri>() {

    /**
     * The sync result's threadId picks the conversation to update, and the chain's final emissions
     * come from updateBadge.
     */
    override fun buildObservable(params: Uri): Flowable<*> = Flowable.just(params)
        .applyIo { syncManager.sync(it) }
        .doOnNext { conversationRepo.updateConversation(it.threadId) }
        .flatMap { updateBadge.buildObservable(Unit) }

}
