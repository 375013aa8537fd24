/*
 * Immutable view state for backup: backup and restore progress, last backup text, listed backups
 * and an upgraded flag, each defaulted.
 */
package com.mellania.QKSMS.feature.backup

import app.model.BackupItem
import app.repository.backup.BackupProgress

data class BackupState(
    val backupProgress: BackupProgress = BackupProgress.Idle(),
    val restoreProgress: BackupProgress = BackupProgress.Idle(),
    val lastBackup: String = "",
    val backups: List<BackupItem> = emptyList(),
    val upgraded: Boolean = false
)
