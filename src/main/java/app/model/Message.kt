package app.model

import android.provider.Telephony
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One SMS, copied from the telephony provider row [contentId] or written by the app when sending.
 * [boxId] is the provider's message box (Telephony.Sms.MESSAGE_TYPE_*).
 */
open class Message : RealmObject() {

    @PrimaryKey
    var id: Long = 0
    var threadId: Long = 0
    var contentId: Long = 0
    var address: String = ""
    var boxId: Int = 0
    var date: Long = 0
    var dateSent: Long = 0
    var read: Boolean = false
    var seen: Boolean = false
    var body: String = ""
    var subId: Int = -1
    var errorCode: Int = 0

    /** Written by this phone, whatever its send state. */
    fun isMe(): Boolean = boxId != Telephony.Sms.MESSAGE_TYPE_INBOX && boxId != Telephony.Sms.MESSAGE_TYPE_ALL

    fun isSent(): Boolean = boxId == Telephony.Sms.MESSAGE_TYPE_SENT

    /** Both were written by this phone, or both came from the same address. */
    fun isFromSameSender(other: Message): Boolean = isMe() == other.isMe() && (isMe() || address == other.address)
}
