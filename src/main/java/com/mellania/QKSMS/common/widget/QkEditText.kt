package com.mellania.QKSMS.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.mellania.QKSMS.common.util.TextViewStyler

open class QkEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        if (isInEditMode) TextViewStyler.applyAttributes(this, attrs)
        else textViewStyler(context).applyAttributes(this, attrs)
    }
}
