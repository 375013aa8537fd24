package com.mellania.QKSMS.feature.backup

import com.mellania.QKSMS.common.sort.QkPresenter

/**
 * Holds the backup screen's state, which starts with no backup or restore running.
 */
class BackupPresenter : QkPresenter<BackupView, BackupState>(BackupState())
