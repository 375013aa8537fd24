package com.mellania.QKSMS.feature.conversationinfo

import android.os.Bundle
import com.mellania.QKSMS.common.base.QkThemedActivity
import dagger.android.AndroidInjection

/**
 * The details of a conversation. Injected before it is created.
 */
class ConversationInfoActivity : QkThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

}
