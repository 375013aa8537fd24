package com.mellania.QKSMS.feature.notificationprefs

import android.content.Context
import androidx.lifecycle.ViewModel
import app.images.Preferences
import app.repository.ConversationRepository2
import com.mellania.QKSMS.common.Navigator

/**
 * The notification settings of one conversation, the one threadId names (0 for the app's
 * defaults); handed out as the screen's ViewModel by NotificationPrefsModule.
 */
class NotificationPrefsPresenter(
    val threadId: Long,
    private val context: Context,
    private val conversationRepo: ConversationRepository2,
    private val navigator: Navigator,
    private val prefs: Preferences
) : ViewModel()
