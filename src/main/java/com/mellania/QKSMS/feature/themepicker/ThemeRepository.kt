package com.mellania.QKSMS.feature.themepicker

import javax.inject.Inject

/**
 * The store of the themes, handed to ThemePickerActivity.
 */
class ThemeRepository @Inject constructor()
