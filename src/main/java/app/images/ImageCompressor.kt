/*
 * Shrinks a GIF or a bitmap (encoded as JPEG at quality 90) until its encoded size fits maxSize
 * bytes. Both methods encode once at full size, then loop: each pass scales the original
 * dimensions by sqrt(maxSize / originalSize), lowered by a further 10% per earlier pass, and
 * re-encodes into the same reset buffer. The loop stops once the size fits or a dimension rounds
 * to zero. A maxSize of zero or less returns the full-size encoding.
 */
package app.images

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.io.ByteArrayOutputStream

object ImageCompressor {

    fun compressGif(context: Context, uri: Uri, maxSize: Int): ByteArray {
        val requestBuilder = GlideApp.with(context)
                .asGif()
                .load(uri)
                .transform(CenterCrop())

        // submit().get() blocks the calling thread until Glide has decoded and center-cropped the
        // GIF.
        val gifDrawable = requestBuilder.submit().get()

        val width = gifDrawable.firstFrame.width

        val height = gifDrawable.firstFrame.height

        var byteArray = ByteArrayOutputStream()

        val glide = GlideApp.get(context)

        val encoder = GifEncoder(context, glide.bitmapPool)

        encoder.encodeGif(gifDrawable, byteArray)

        val originalSize = byteArray.size().toDouble()

        var byteArraySize = originalSize

        var numCompress = 0

        while (maxSize > 0 && byteArraySize > maxSize) {

            // Example: originalSize 400000 and maxSize 100000 give 0.5, so an 800-pixel width
            // becomes 400, then 360, then 320; on the eleventh pass the factor is zero, so at most
            // ten re-encodes happen.
            val scaleFactor = Math.sqrt(maxSize / originalSize) * (1 - 0.1 * numCompress)

            numCompress++

            val scaledWidth = (width * scaleFactor).toInt()
            val scaledHeight = (height * scaleFactor).toInt()
            // This break comes before reset, so the previous encoding, possibly still above
            // maxSize, is returned.
            if (scaledWidth <= 0 || scaledHeight <= 0) break

            // convert to byte array
            val scaledGif = requestBuilder.submit(
                    scaledWidth,
                    scaledHeight).get()

            // write new scaled gif to bytearray
            byteArray.reset()

            val glide = GlideApp.get(context)

            val encoder = GifEncoder(context, glide.bitmapPool)

            encoder.encodeGif(scaledGif, byteArray)

            byteArraySize = byteArray.size().toDouble()
        }

        return byteArray.toByteArray()

    }

    fun compressBitmap(src: Bitmap, maxSize: Int): ByteArray {
        val height = src.height
        val width = src.width
        var byteArray = ByteArrayOutputStream()
        src.compress(Bitmap.CompressFormat.JPEG, 90, byteArray)
        val originalSize = byteArray.size().toDouble()
        var byteArraySize = originalSize
        var numCompress = 0

        while (maxSize > 0 && byteArraySize > maxSize) {
            val scaleFactor = Math.sqrt(maxSize / originalSize) * (1 - 0.1 * numCompress)

            numCompress++

            val scaledWidth = (width * scaleFactor).toInt()
            val scaledHeight = (height * scaleFactor).toInt()
            if (scaledWidth <= 0 || scaledHeight <= 0) break

            // Convert to byte array

            byteArray.reset()

            Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, true)
                    .compress(Bitmap.CompressFormat.JPEG, 90, byteArray)

            byteArraySize = byteArray.size().toDouble()
        }

        val byteArrayData = byteArray.toByteArray()

        // src is recycled before returning, so callers must not use it afterwards.
        src.recycle()

        return byteArrayData
    }

}
