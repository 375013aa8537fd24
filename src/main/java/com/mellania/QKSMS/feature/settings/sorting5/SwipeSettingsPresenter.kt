package com.mellania.QKSMS.feature.settings.sorting5

import javax.inject.Inject

/**
 * The swipe settings' presenter, handed to SwipeSettingsActivity.
 */
class SwipeSettingsPresenter @Inject constructor()
