package com.mellania.QKSMS.manager

import android.content.Context

/**
 * The Manager of the app: it holds the application context.
 */
class ContextHelper(val context: Context) : Manager
