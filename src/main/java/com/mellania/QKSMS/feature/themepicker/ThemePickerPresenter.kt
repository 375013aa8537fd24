package com.mellania.QKSMS.feature.themepicker

import javax.inject.Inject

/**
 * The theme picker's presenter, handed to ThemePickerActivity.
 */
class ThemePickerPresenter @Inject constructor()
