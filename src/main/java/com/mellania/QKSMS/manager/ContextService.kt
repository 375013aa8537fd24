package com.mellania.QKSMS.manager

import android.content.Context

/**
 * The Receiver of the app: it holds the application context.
 */
class ContextService(val context: Context) : Receiver
