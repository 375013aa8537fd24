package app.repository

import android.net.Uri
import app.model.Message

interface SyncRepository {

    sealed class SyncState {
        class Idle : SyncState()
    }

    /** Copies the telephony provider's message at [uri] into the store and returns it. */
    fun sync(uri: Uri): Message
}
