package com.mellania.QKSMS.feature.themepicker

import javax.inject.Inject

/**
 * Where the theme picker goes next, handed to ThemePickerActivity.
 */
class ThemeNavigator @Inject constructor()
