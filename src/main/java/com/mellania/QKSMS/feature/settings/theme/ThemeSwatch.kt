package com.mellania.QKSMS.feature.settings.theme

typealias ThemeSwatch = com.mellania.QKSMS.feature.settings.SettingsDefaults
