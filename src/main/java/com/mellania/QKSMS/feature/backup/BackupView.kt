package com.mellania.QKSMS.feature.backup

import com.mellania.QKSMS.common.sort.MvpView

/**
 * The backup screen renders a BackupState.
 */
interface BackupView : MvpView<BackupState>
