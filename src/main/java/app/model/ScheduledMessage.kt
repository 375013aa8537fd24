package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A message stored to be sent later; attachments are kept as uri strings. */
open class ScheduledMessage(
        @PrimaryKey var id: Long = 0,
        var subscriptionId: Int = -1,
        var recipients: RealmList<String> = RealmList(),
        var sendAsGroup: Boolean = true,
        var body: String = "",
        var attachments: RealmList<String> = RealmList()
) : RealmObject() {

    /** A Realm model cannot be a data class, so the copy is written out. */
    fun copy(
            id: Long = this.id,
            subscriptionId: Int = this.subscriptionId,
            recipients: RealmList<String> = this.recipients,
            sendAsGroup: Boolean = this.sendAsGroup,
            body: String = this.body,
            attachments: RealmList<String> = this.attachments
    ) = ScheduledMessage(id, subscriptionId, recipients, sendAsGroup, body, attachments)
}
