package com.mellania.QKSMS.feature.widget

import android.content.Context
import app.images.Notifier
import app.repository.ConversationRepository2
import com.mellania.QKSMS.common.util.Clock
import com.mellania.QKSMS.common.util.Colors

/**
 * What the widget works with; its members are filled by the app's injector.
 */
class WidgetHelper {

    lateinit var context: Context
    lateinit var colors: Colors
    lateinit var conversationRepo: ConversationRepository2
    lateinit var clock: Clock
    lateinit var notifier: Notifier
}
