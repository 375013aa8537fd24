package com.mellania.QKSMS.feature.blocking.sorting5

import android.content.Context
import com.mellania.QKSMS.common.util.Colors
import com.mellania.QKSMS.feature.blocking.BlockingHelper

/**
 * The blocking list's presenter; BlockingPresenterInjector fills its members.
 */
class BlockingPresenter {

    lateinit var sendMessage: BlockingMessageSender
    lateinit var blocking: BlockingHelper
    lateinit var colors: Colors
    lateinit var context: Context
    lateinit var blockingManagerState: BlockedNumbersState
}
