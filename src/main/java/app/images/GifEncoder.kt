package app.images

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.gifencoder.AnimatedGifEncoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.OutputStream

/**
 * Writes a GIF again from its decoded frames, each passed through the drawable's transformation,
 * so the stream holds the GIF at the size the drawable was loaded at.
 */
class GifEncoder(private val context: Context, private val bitmapPool: BitmapPool) {

    fun encodeGif(drawable: GifDrawable, outputStream: OutputStream): Boolean {
        val data = drawable.buffer
        val header = GifHeaderParser().setData(data).parseHeader()
        val decoder: GifDecoder = StandardGifDecoder(GifBitmapProvider(bitmapPool), header, data)
        val encoder = AnimatedGifEncoder()
        if (!encoder.start(outputStream)) return false
        encoder.setRepeat(decoder.netscapeLoopCount)

        for (i in 0 until decoder.frameCount) {
            decoder.advance()
            val frame: Bitmap = decoder.nextFrame ?: return false
            val resource = BitmapResource.obtain(frame, bitmapPool)!!
            val transformed = drawable.frameTransformation.transform(context, resource, drawable.intrinsicWidth, drawable.intrinsicHeight)
            if (transformed != resource) resource.recycle()
            try {
                encoder.setDelay(decoder.getDelay(decoder.currentFrameIndex))
                if (!encoder.addFrame(transformed.get())) return false
            } finally {
                transformed.recycle()
            }
        }
        return encoder.finish()
    }
}
