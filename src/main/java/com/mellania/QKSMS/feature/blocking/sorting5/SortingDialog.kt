package com.mellania.QKSMS.feature.blocking.sorting5

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog of the blocking screen; the app's injector fills it.
 */
class SortingDialog(context: Context) : AppCompatDialog(context)
