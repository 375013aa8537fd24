package com.mellania.QKSMS.common

import android.content.Context
import javax.inject.Inject

/**
 * The screens' navigator, which their members injectors inject; it holds the application context.
 */
class Navigator2 @Inject constructor(private val context: Context)
