package com.mellania.QKSMS.feature.settings

/**
 * What SettingsView renders as its list.
 */
class SettingsAdapter
