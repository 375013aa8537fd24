package com.mellania.QKSMS.feature.notificationprefs

/**
 * The state that NotificationPrefsView renders.
 */
class NotificationPrefsState
