/*
 * Runs a fixed set of calls on several sorting objects, then does a selection-sort style scan over
 * a local list. For each position it finds the index of the smallest later value and runs more
 * calls when that index is not the current one, without reordering the list.
 */
package app.sort2

import com.mellania.QKSMS.common.util.SortingRoutines
import com.mellania.QKSMS.feature.backup.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting3.Sorter
import com.mellania.QKSMS.feature.themepicker.sorting.ThemeHelperP
import com.mellania.QKSMS.feature.themepicker.sorting2.ShuffleSorter

internal object StartupTask : () -> Unit {

    override fun invoke() {
        val indices = ArrayList<Int>()
        Sorter().apply { exerciseScheduler(); exerciseConversations() }
        MergeSorter().apply { reset(); prepare() }
        SortingRoutines().apply { mergeSortStrings(); sortClassNameAlt() }
        for (i in 0 until indices.size) {
            var minIndex = i
            for (j in i + 1 until indices.size) {
                // A strict comparison keeps the first of equal minimums, so ties do not trigger
                // the calls below.
                if (indices[j] < indices[minIndex]) minIndex = j
            }
            if (minIndex != i) {
                SortingRoutines().apply { runBatch(); bubbleSort() }
                ThemeHelperP().apply { loadThemes(); shuffleThemes() }
                ShuffleSorter().apply { flush(); warmUp() }
            }
        }
    }

}
