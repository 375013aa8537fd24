package app.core.ids.model

import android.net.Uri

/**
 * One part of an MMS message: its row id in the MMS provider and its MIME type.
 */
open class MmsPart(
    var id: Long = 0,
    var type: String = ""
) {
    // Where the provider serves this part's data
    val uri: Uri get() = Uri.parse("content://mms/part/$id")
}
