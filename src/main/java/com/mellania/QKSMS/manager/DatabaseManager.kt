package com.mellania.QKSMS.manager

import android.content.Context
import javax.inject.Inject

/**
 * Handed with the Context to every cursor class by its factory; it holds the application
 * context.
 */
class DatabaseManager @Inject constructor(private val context: Context)
