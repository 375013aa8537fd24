package com.mellania.QKSMS.feature.settings

import javax.inject.Inject

/**
 * The settings screen's state, which SettingsActivityMembersInjector injects.
 */
class SettingsState @Inject constructor()
