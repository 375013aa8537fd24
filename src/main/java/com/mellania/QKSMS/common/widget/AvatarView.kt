package com.mellania.QKSMS.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.model.Contact
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * A round avatar that shows the first letter of the contact's name.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.avatar_background)
    }

    fun setContact(contact: Contact?) {
        text = contact?.name?.firstOrNull { it.isLetterOrDigit() }?.uppercase().orEmpty()
    }
}
