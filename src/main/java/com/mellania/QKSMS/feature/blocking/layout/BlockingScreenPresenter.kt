package com.mellania.QKSMS.feature.blocking.layout

import javax.inject.Inject

/**
 * The blocking screen's presenter, handed to BlockingActivity.
 */
class BlockingScreenPresenter @Inject constructor()
