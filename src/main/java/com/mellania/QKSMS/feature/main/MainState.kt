/*
 * Immutable snapshot of the main screen; its defaults are the inbox page, a closed drawer, idle
 * sync, no error, and upgraded, default-SMS and permission flags all true.
 */
package com.mellania.QKSMS.feature.main

import app.repository.SyncRepository

data class MainState(
    val hasError: Boolean = false,
    val page: MainPage = InboxState(),
    val drawerOpen: Boolean = false,
    val upgraded: Boolean = true,
    val showRating: Boolean = false,
    val syncing: SyncRepository.SyncState = SyncRepository.SyncState.Idle(),
    val defaultSms: Boolean = true,
    val smsPermission: Boolean = true,
    val contactPermission: Boolean = true
)
