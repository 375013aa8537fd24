package app.repository

import android.content.Context

/** The message drafts of the app's context. */
class DraftRepository(private val context: Context)
