package app.repository

import app.model.ScheduledMessage
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

/** The scheduled messages in the store. */
class PreferencesStore : ThreadRepository {

    override fun queryThreads(): RealmResults<ScheduledMessage> = Realm.getDefaultInstance().where(ScheduledMessage::class.java).findAll()

    override fun delete(id: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm.where(ScheduledMessage::class.java).equalTo("id", id).findAll().deleteAllFromRealm() }
        }
    }

    /** Saves the scheduled message [id]: subscription, recipients, sent as a group or not, body and attachment uris. */
    override fun update(id: Long, subscriptionId: Int, recipients: List<String>, sendAsGroup: Boolean, body: String, attachments: List<String>) {
        val message = ScheduledMessage(id, subscriptionId, RealmList<String>().apply { addAll(recipients) }, sendAsGroup, body,
                RealmList<String>().apply { addAll(attachments) })
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.insertOrUpdate(message) } }
    }

    /** An unmanaged copy, so it may be used on any thread. */
    override fun getThread(id: Long): ScheduledMessage? = Realm.getDefaultInstance().use { realm ->
        realm.where(ScheduledMessage::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
    }
}
