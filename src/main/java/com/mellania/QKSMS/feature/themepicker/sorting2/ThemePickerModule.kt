package com.mellania.QKSMS.feature.themepicker.sorting2

/**
 * The theme picker's module: it gives the time the picker was opened.
 */
class ThemePickerModule {

    fun provideTimestamp(): Long = System.currentTimeMillis()
}
