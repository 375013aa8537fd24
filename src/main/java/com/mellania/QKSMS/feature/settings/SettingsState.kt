package com.mellania.QKSMS.feature.settings

import javax.inject.Inject

/**
 * The settings screen's state as SettingsActivityMembersInjector hands it over; no caller reads
 * a member yet.
 */
class SettingsState @Inject constructor()
