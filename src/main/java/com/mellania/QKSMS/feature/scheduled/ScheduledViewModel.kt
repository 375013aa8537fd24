package com.mellania.QKSMS.feature.scheduled

import android.content.Context
import androidx.lifecycle.ViewModel
import app.interactor.SendScheduledMessage
import app.repository.MessageRepository2
import app.repository.ThreadRepository
import com.mellania.QKSMS.common.Navigator
import com.mellania.QKSMS.common.util.Utilities

/**
 * The scheduled messages screen's view model, handed out as its ViewModel through
 * ViewModelPassthrough.
 */
class ScheduledViewModel(
    private val utilities: Utilities,
    private val context: Context,
    private val messageRepo: MessageRepository2,
    private val navigator: Navigator,
    private val scheduledMessageRepo: ThreadRepository,
    private val sendScheduledMessage: SendScheduledMessage
) : ViewModel()
