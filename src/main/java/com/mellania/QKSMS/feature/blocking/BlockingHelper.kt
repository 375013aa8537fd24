package com.mellania.QKSMS.feature.blocking

import javax.inject.Inject

/**
 * The blocking helper handed to BlockingPresenter.
 */
class BlockingHelper @Inject constructor()
