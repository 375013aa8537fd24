package com.mellania.QKSMS.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * An image clipped to the shape of a message bubble, so media sits in the conversation like text.
 */
class BubbleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    enum class Style(val drawableRes: Int) {
        ONLY(R.drawable.message_only),
        IN_FIRST(R.drawable.message_in_first),
        IN_MIDDLE(R.drawable.message_in_middle),
        IN_LAST(R.drawable.message_in_last),
        OUT_FIRST(R.drawable.message_out_first),
        OUT_MIDDLE(R.drawable.message_out_middle),
        OUT_LAST(R.drawable.message_out_last)
    }

    init {
        clipToOutline = true
        setBubbleStyle(Style.ONLY)
    }

    fun setBubbleStyle(style: Style) {
        background = ContextCompat.getDrawable(context, style.drawableRes)
    }
}
