package com.mellania.QKSMS.common

import android.content.Context
import javax.inject.Inject

/**
 * The screens' navigator as their members injectors hand it over; it holds the application
 * context it starts screens from. No caller uses a member yet.
 */
class Navigator2 @Inject constructor(private val context: Context)
