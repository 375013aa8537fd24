package com.mellania.QKSMS.feature.blocking.sorting6

/**
 * The state that BlockingSettingsView renders.
 */
class BlockingSettingsState
