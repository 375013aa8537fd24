package com.mellania.QKSMS.feature.blocking

import com.mellania.QKSMS.common.util.sorting.core.UuidByteSorter
import com.mellania.QKSMS.common.util.sorting.core.helpers.IntegerSorter
import com.mellania.QKSMS.common.util.sorting.core.helpers.TextUtilHelper
import com.mellania.QKSMS.feature.blocking.sorting3.Sorter
import com.mellania.QKSMS.feature.compose.sort.ListSorter
import com.mellania.QKSMS.feature.notificationprefs.QuickSortRunner
import com.mellania.QKSMS.feature.qkreply.UuidSorter

/**
 * As a function object it can be passed straight to runInBackground and invoked on the main
 * thread.
 */
object WarmupTask : () -> Unit {
    override fun invoke() {

        // Only the UTF-8 byte lengths of these strings affect the result; the contents are never
        // compared on the taken path.
        val targetDescription = "MICHELE_SWAHILI_EMBROIL_STEWART"
        val targetSpec = targetDescription.toByteArray(Charsets.UTF_8)

        val uncrossDescription = "DUTY_GLADYS_FACETIOUS"
        val uncrossSpec = uncrossDescription.toByteArray(Charsets.UTF_8)

        // Sizes are 31 and 21 bytes, so the first branch always runs and the else branch is never
        // reached.
        if (targetSpec.size > uncrossSpec.size) {
            val sorter = Sorter()
            sorter.exerciseScheduler()
            sorter.exerciseConversations()

            val uuidByteSorter = UuidByteSorter()
            uuidByteSorter.sortUuidBytes()
            uuidByteSorter.warmBytes()

            val quickSortRunner = QuickSortRunner()
            quickSortRunner.runSortOnCanonicalName()
            quickSortRunner.runSortOnCanonicalNameAlt()

            val integerSorter = IntegerSorter()
            integerSorter.sortClassNameAlt()
            integerSorter.bubbleSort()
        } else {
            // Counts matching bytes at each offset; the count is not used
            for (i in 0..uncrossSpec.size - targetSpec.size) {
                var matches = 0
                for (j in targetSpec.indices) {
                    if (uncrossSpec[i + j] == targetSpec[j]) {
                        matches++
                    }
                }
            }
            val uuidSorter = UuidSorter()
            uuidSorter.warmUpHelpers()
            uuidSorter.warmUpAuxiliary()

            val textUtilHelper = TextUtilHelper()
            textUtilHelper.insertionPass()
            textUtilHelper.bubbleBytes()

            val uuidByteSorter = UuidByteSorter()
            uuidByteSorter.sortUuidBytes()
            uuidByteSorter.warmBytes()

            val listSorter = ListSorter()
            listSorter.sortOdiousWords()
            listSorter.warmUpSorter()
        }
    }
}
