package com.mellania.QKSMS.feature.themepicker

/**
 * What ThemePickerView renders as its list.
 */
class ThemePickerViewModel
