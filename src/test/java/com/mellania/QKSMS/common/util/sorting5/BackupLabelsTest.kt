package com.mellania.QKSMS.common.util.sorting5

import app.repository.backup.BackupProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackupLabelsTest {

    @Test
    fun labelsEachProgressState() {
        val context = RuntimeEnvironment.getApplication()
        assertNull(BackupProgress.Idle().getLabel(context))
        assertEquals("Parsing backup…", BackupProgress.Parsing().getLabel(context))
        assertEquals("3 of 10 messages", BackupProgress.Running(3, 10).getLabel(context))
        assertEquals("Saving backup…", BackupProgress.Saving().getLabel(context))
        assertEquals("Syncing messages…", BackupProgress.Syncing().getLabel(context))
        assertEquals("Finished", BackupProgress.Finished().getLabel(context))
    }
}
