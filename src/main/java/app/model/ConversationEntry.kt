package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** An entry of the conversation list kept by ConversationRepository: a thread id and its name. */
open class ConversationEntry(
        @PrimaryKey var id: Long = 0,
        var name: String = ""
) : RealmObject()
