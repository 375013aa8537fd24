package com.mellania.QKSMS.feature.blocking.sorting5

import javax.inject.Inject

/**
 * What sends the blocking list's messages, handed to BlockingPresenter.
 */
class BlockingMessageSender @Inject constructor()
