/*
 * Wraps a ThreadRepository lookup as a function from id to ScheduledMessage; invoke and
 * fetchMessage both return getThread's result for that id.
 */
package app.interactor

import app.model.ScheduledMessage
import app.repository.ThreadRepository

class FetchScheduledMessage(private val scheduledMessageRepo: ThreadRepository) : (Long) -> ScheduledMessage {
    override fun invoke(id: Long): ScheduledMessage = fetchMessage(id)

    fun fetchMessage(id: Long): ScheduledMessage {
        return scheduledMessageRepo.getThread(id)
    }
}
