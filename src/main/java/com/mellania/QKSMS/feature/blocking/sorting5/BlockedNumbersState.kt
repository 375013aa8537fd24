package com.mellania.QKSMS.feature.blocking.sorting5

import javax.inject.Inject

/**
 * The state of the blocked numbers, handed to BlockingPresenter.
 */
class BlockedNumbersState @Inject constructor()
