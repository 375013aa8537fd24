/*
 * Turns a backup progress state into a display string from resources, filling the running state's
 * current and total counts into its format arguments and returning null for any other state.
 */
package com.mellania.QKSMS.common.util.sorting5

import android.content.Context
import app.repository.backup.BackupProgress
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

fun BackupProgress.getLabel(context: Context): String? {
    // Any subtype not matched above falls to else and yields null, so callers must handle a
    // missing label.
    return when (this) {
        is BackupProgress.Parsing -> context.getString(R.string.backup_progress_parsing)

        is BackupProgress.Running ->
            context.getString(R.string.backup_progress_running, current, total)

        is BackupProgress.Saving -> context.getString(R.string.backup_progress_saving)

        is BackupProgress.Syncing -> context.getString(R.string.backup_progress_syncing)

        is BackupProgress.Finished -> context.getString(R.string.backup_progress_finished)

        else -> null
    }
}
