package com.mellania.QKSMS.manager

import android.content.Context
import app.images.Notifier
import com.squareup.moshi.Moshi

/**
 * The ChangelogManager of the app, built by ChangelogManagerImpl_Factory with the context, the
 * JSON reader and the notifier it holds.
 */
class ChangelogManagerImpl(
    private val context: Context,
    private val moshi: Moshi,
    private val notifier: Notifier
) : ChangelogManager
