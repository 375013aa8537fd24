package app.repository

import app.model.Conversation
import app.model.ConversationEntry
import app.model.Message
import io.realm.Realm
import io.realm.RealmResults

/** The conversation entries by id and name, and each thread's summary from its messages. */
class ConversationRepositoryImpl : ConversationRepository {

    override fun queryAll(): RealmResults<ConversationEntry> = Realm.getDefaultInstance().where(ConversationEntry::class.java).findAll()

    override fun remove(threadId: Long) = delete { it.equalTo("id", threadId) }

    override fun removeByNames(vararg names: String) = delete { it.`in`("name", names) }

    override fun exists(name: String): Boolean = Realm.getDefaultInstance().use { realm ->
        realm.where(ConversationEntry::class.java).equalTo("name", name).count() > 0
    }

    override fun getById(id: Long): ConversationEntry? = Realm.getDefaultInstance().use { realm ->
        realm.where(ConversationEntry::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
    }

    override fun removeAll(vararg ids: String) = delete { it.`in`("id", ids.map(String::toLong).toTypedArray()) }

    /** Sums the thread up from its latest message; a thread without messages is removed. */
    override fun updateConversations(threadId: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val messages = realm.where(Message::class.java).equalTo("threadId", threadId).findAll()
                val last = messages.maxByOrNull { it.date }
                if (last == null) {
                    realm.where(Conversation::class.java).equalTo("id", threadId).findAll().deleteAllFromRealm()
                } else {
                    realm.insertOrUpdate(Conversation(threadId, last.date, last.body, messages.all { it.read }))
                }
            }
        }
    }

    override fun updateConversation(threadId: Long) = updateConversations(threadId)

    private fun delete(condition: (io.realm.RealmQuery<ConversationEntry>) -> io.realm.RealmQuery<ConversationEntry>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { condition(realm.where(ConversationEntry::class.java)).findAll().deleteAllFromRealm() }
        }
    }
}
