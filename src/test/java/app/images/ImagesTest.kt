package app.images

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import app.messaging.core.repository.ThumbnailLoaderImpl
import com.bumptech.glide.Glide
import com.bumptech.glide.gifencoder.AnimatedGifEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun noise(size: Int) = Bitmap.createBitmap(IntArray(size * size) { Random(it).nextInt() or (0xFF shl 24) }, size, size, Bitmap.Config.ARGB_8888)

    @Test
    fun compressBitmap_returnsJpegUnderTheLimitAndRecyclesTheSource() {
        val src = noise(800)
        val bytes = ImageCompressor.compressBitmap(src, 100_000)
        assertTrue(bytes.size <= 100_000)
        assertEquals("image/jpeg", BitmapFactory.Options().apply { inJustDecodeBounds = true }
                .also { BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it) }.outMimeType)
        assertTrue(src.isRecycled)
    }

    @Test
    fun compressGif_returnsGifUnderTheLimit() {
        val file = File(context.cacheDir, "big.gif")
        file.outputStream().use { out ->
            AnimatedGifEncoder().apply { start(out); setRepeat(0); repeat(3) { addFrame(noise(300)) }; finish() }
        }
        assertTrue(file.length() > 150_000)
        val result = Executors.newSingleThreadExecutor().submit(Callable { ImageCompressor.compressGif(context, Uri.fromFile(file), 150_000) })
        while (!result.isDone) shadowOf(Looper.getMainLooper()).idle()

        val bytes = result.get()
        assertTrue(bytes.size <= 150_000)
        assertEquals("GIF89a", String(bytes, 0, 6))
    }

    @Test
    fun compressBitmap_withATinyLimitReturnsTheJpegInsteadOfThrowing() {
        assertTrue(ImageCompressor.compressBitmap(noise(50), 1).isNotEmpty())
    }

    @Test
    fun compressGif_withATinyLimitReturnsTheGifInsteadOfThrowing() {
        val file = File(context.cacheDir, "small.gif")
        file.outputStream().use { out -> AnimatedGifEncoder().apply { start(out); addFrame(noise(50)); finish() } }
        val result = Executors.newSingleThreadExecutor().submit(Callable { ImageCompressor.compressGif(context, Uri.fromFile(file), 1) })
        while (!result.isDone) shadowOf(Looper.getMainLooper()).idle()

        assertEquals("GIF89a", String(result.get(), 0, 6))
    }

    @Test
    fun thumbnailLoader_givesABitmapOfTheAskedSize() {
        val file = File(context.cacheDir, "photo.png")
        file.outputStream().use { noise(64).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val thumbnail = ThumbnailLoaderImpl(context).loadThumbnail(Uri.fromFile(file), 16, 16)!!
        assertEquals(16, thumbnail.width)
        assertEquals(16, thumbnail.height)
    }

    @Test
    fun glide_hasTheAvatarLoaderForAddresses() {
        val loaders = Glide.get(context).registry.getModelLoaders("5551234")
        assertTrue(loaders.any { it is AvatarModelLoader })
    }
}
