package app.images

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.FileNotFoundException
import java.io.InputStream

/** Loads the contact photo of an address (a phone number or e-mail the contacts know) as an avatar. */
class AvatarModelLoader(
        private val context: Context,
        private val preferences: Preferences
) : ModelLoader<String, InputStream> {

    class Factory(private val context: Context, private val preferences: Preferences) : ModelLoaderFactory<String, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> = AvatarModelLoader(context, preferences)

        // The loaders hold nothing to release
        override fun teardown() = Unit
    }

    override fun handles(model: String): Boolean = PhoneNumberUtils.isWellFormedSmsAddress(model)

    override fun buildLoadData(model: String, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(ObjectKey(model), AvatarFetcher(context, model))

    private class AvatarFetcher(private val context: Context, private val address: String) : DataFetcher<InputStream> {

        private var stream: InputStream? = null
        @Volatile private var cancelled = false

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address))
            val contactUri = context.contentResolver.query(lookupUri,
                    arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY), null, null, null)
                    ?.use { cursor -> if (cursor.moveToFirst()) ContactsContract.Contacts.getLookupUri(cursor.getLong(0), cursor.getString(1)) else null }

            stream = contactUri?.let { ContactsContract.Contacts.openContactPhotoInputStream(context.contentResolver, it, true) }
            when {
                cancelled -> callback.onLoadFailed(FileNotFoundException("Cancelled"))
                stream == null -> callback.onLoadFailed(FileNotFoundException("No avatar for $address"))
                else -> callback.onDataReady(stream)
            }
        }

        override fun cleanup() {
            stream?.close()
        }

        override fun cancel() {
            cancelled = true
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }
}
