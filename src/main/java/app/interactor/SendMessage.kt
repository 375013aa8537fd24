package app.interactor

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.telephony.SmsManager
import androidx.core.content.FileProvider
import app.images.ImageCompressor
import app.model.attachments.Attachment
import app.repository.ConversationRepository
import app.repository.MessageRepository
import com.mellania.QKSMS.receiver.MmsSentReceiver
import io.reactivex.Flowable
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Stores and sends a message: a text to each recipient through SmsManager, or, with attachments,
 * the images shrunk for MMS first. Then the conversation and the badge are refreshed.
 */
class SendMessage(
        private val context: Context,
        private val conversationRepo: ConversationRepository,
        private val messageRepo: MessageRepository,
        private val updateBadge: UpdateBadge
) : Interactor<SendMessage.Params>() {

    data class Params(
            val body: String,
            val threadId: Long,
            val addresses: List<String>,
            val subId: Int,
            val attachments: List<Attachment> = listOf()
    )

    override fun buildObservable(params: Params): Flowable<*> = Flowable.just(params)
            .filter { it.addresses.isNotEmpty() }
            .doOnNext { p ->
                if (p.attachments.isNotEmpty()) sendMms(p)
                else p.addresses.forEach { address ->
                    val message = messageRepo.insertSentSms(p.subId, p.threadId, address, p.body, System.currentTimeMillis())
                    messageRepo.sendSms(message)
                }
            }
            .doOnNext { conversationRepo.updateConversation(it.threadId) }
            .flatMap { updateBadge.buildObservable(Unit) }

    /** Writes an MMS send request (text, images, contact cards) to a file the system's MMS service reads, and stores the message; MmsSentReceiver marks it sent or failed. */
    private fun sendMms(params: Params) {
        val parts = mutableListOf<Pair<ByteArray, ByteArray>>()
        if (params.body.isNotEmpty()) parts += TEXT_PLAIN_UTF8 to params.body.toByteArray()
        params.attachments.forEach { attachment ->
            parts += when (attachment) {
                is Attachment.Image -> imagePart(attachment.uri)
                is Attachment.Contact -> byteArrayOf(TEXT_X_VCARD) to attachment.vCard.toByteArray()
            }
        }
        val file = File(context.cacheDir, "mms/${System.currentTimeMillis()}.pdu")
        file.parentFile!!.mkdirs()
        file.writeBytes(sendRequest(params.addresses, parts))
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.mms", file)
        val smsManager = if (params.subId == -1) SmsManager.getDefault() else SmsManager.getSmsManagerForSubscriptionId(params.subId)
        val message = messageRepo.insertSentMms(params.subId, params.threadId, params.addresses.joinToString(), params.body, System.currentTimeMillis())
        smsManager.sendMultimediaMessage(context, uri, null, null, PendingIntent.getBroadcast(context, message.id.toInt(),
                Intent(context, MmsSentReceiver::class.java).putExtra("id", message.id), PendingIntent.FLAG_IMMUTABLE))
    }

    /** The image brought under the MMS size limit: a GIF keeps its frames, any other becomes a JPEG. */
    private fun imagePart(uri: Uri): Pair<ByteArray, ByteArray> = when (context.contentResolver.getType(uri)) {
        "image/gif" -> byteArrayOf(IMAGE_GIF) to ImageCompressor.compressGif(context, uri, MAX_MMS_SIZE)
        else -> byteArrayOf(IMAGE_JPEG) to context.contentResolver.openInputStream(uri)!!.use { stream ->
            ImageCompressor.compressBitmap(BitmapFactory.decodeStream(stream), MAX_MMS_SIZE)
        }
    }

    /** An M-Send.req PDU (WAP-209 MMS encapsulation) with a multipart/mixed body of [parts] (content type, data). */
    private fun sendRequest(addresses: List<String>, parts: List<Pair<ByteArray, ByteArray>>): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x8C.toByte(), 0x80.toByte())) // message type: m-send-req
        out.write(0x98); out.write("T${System.currentTimeMillis()}".toByteArray()); out.write(0) // transaction id
        out.write(byteArrayOf(0x8D.toByte(), 0x92.toByte())) // version 1.2
        out.write(byteArrayOf(0x89.toByte(), 0x01, 0x81.toByte())) // from: inserted by the network
        addresses.forEach { address -> out.write(0x97); out.write("$address/TYPE=PLMN".toByteArray()); out.write(0) }
        out.write(byteArrayOf(0x84.toByte(), 0xA3.toByte())) // content type: multipart/mixed
        out.writeUintvar(parts.size)
        parts.forEach { (type, data) ->
            out.writeUintvar(type.size)
            out.writeUintvar(data.size)
            out.write(type)
            out.write(data)
        }
        return out.toByteArray()
    }

    private fun ByteArrayOutputStream.writeUintvar(value: Int) {
        val groups = generateSequence(value) { (it ushr 7).takeIf { rest -> rest > 0 } }.map { it and 0x7F }.toList().reversed()
        groups.forEachIndexed { i, group -> write(if (i < groups.size - 1) group or 0x80 else group) }
    }

    companion object {
        const val MAX_MMS_SIZE = 300 * 1024

        // Content types by their well-known WSP numbers; text/plain with its charset utf-8
        private val TEXT_PLAIN_UTF8 = byteArrayOf(0x03, 0x83.toByte(), 0x81.toByte(), 0xEA.toByte())
        private const val TEXT_X_VCARD = 0x87.toByte()
        private const val IMAGE_GIF = 0x9D.toByte()
        private const val IMAGE_JPEG = 0x9E.toByte()
    }
}
