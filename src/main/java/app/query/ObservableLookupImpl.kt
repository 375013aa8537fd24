package app.query

import android.content.ContentUris
import android.content.Context
import android.provider.Telephony
import app.model.Message
import app.repository.SyncRepository
import io.reactivex.Observable

/** Finds the provider's SMS whose text contains the query, syncing each into the store as it is emitted. */
class ObservableLookupImpl(
        private val context: Context,
        private val syncRepository: SyncRepository
) : ObservableLookup {

    override fun lookup(query: String): Observable<Message> = Observable.defer {
        val uris = context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms._ID),
                "${Telephony.Sms.BODY} LIKE ?", arrayOf("%$query%"), null)
                ?.use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getLong(0) else null }.toList() }
                .orEmpty()
                .map { id -> ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id) }
        Observable.fromIterable(uris).map(syncRepository::sync)
    }
}
