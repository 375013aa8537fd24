package app.repository.backup

/**
 * The stage a backup or a restore is in. Only Running counts: current messages of total.
 */
sealed class BackupProgress {
    class Idle : BackupProgress()
    class Parsing : BackupProgress()
    class Running(val current: Int, val total: Int) : BackupProgress()
    class Saving : BackupProgress()
    class Syncing : BackupProgress()
    class Finished : BackupProgress()
}
