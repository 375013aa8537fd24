package com.mellania.QKSMS.feature.blocking.sorting6

import javax.inject.Inject

/**
 * The blocking settings' presenter, handed to BlockingSettingsActivity.
 */
class BlockingSettingsPresenter @Inject constructor()
