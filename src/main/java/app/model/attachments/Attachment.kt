package app.model.attachments

import android.net.Uri

/** A part to send with a message: an image by its uri, or a contact card. */
sealed class Attachment {

    data class Image(val uri: Uri) : Attachment()

    data class Contact(val vCard: String) : Attachment()

    companion object {
        /** An attachment given only by its uri is an image. */
        operator fun invoke(uri: Uri): Attachment = Image(uri)
    }
}
