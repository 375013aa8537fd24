package com.mellania.QKSMS.common.widget

import android.content.Context
import android.preference.PreferenceManager
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.images.Preferences
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.mellania.QKSMS.common.util.Colors
import com.mellania.QKSMS.common.util.FontProvider
import com.mellania.QKSMS.common.util.TextViewStyler

open class QkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        // Layout previews have no preferences, so they take the fixed colors and sizes
        if (isInEditMode) TextViewStyler.applyAttributes(this, attrs)
        else textViewStyler(context).applyAttributes(this, attrs)
    }
}

/**
 * The styler for a text view created in [context], reading the user's preferences.
 */
internal fun textViewStyler(context: Context): TextViewStyler {
    val rxPrefs = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context))
    return TextViewStyler(Preferences(context, rxPrefs), Colors(context), FontProvider())
}
