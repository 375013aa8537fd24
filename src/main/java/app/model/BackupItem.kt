package app.model

/** A backup file found on the device. */
data class BackupItem(
        val path: String,
        val date: Long
)
