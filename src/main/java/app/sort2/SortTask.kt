/*
 * Bubble-sorts the byte values of a fixed string in place, in ascending order, and runs a fixed
 * pair of calls on other sorting objects at each comparison. Which objects run depends on whether
 * the two neighbours are swapped and, after a swap, on whether the moved value equals the inner
 * index.
 */
package app.sort2

import com.mellania.QKSMS.common.util.SortingRoutines
import com.mellania.QKSMS.feature.backup.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting3.Sorter
import com.mellania.QKSMS.feature.themepicker.sorting.ThemeHelperP
import com.mellania.QKSMS.feature.themepicker.sorting2.ShuffleSorter

/**
 * Bubble-sorts the bytes of a fixed string, running sorting routines on each comparison.
 */
internal object SortTask : () -> Unit {

    override fun invoke() {
        val quine = "CREAMERY_BEDIMMED_ORPHAN"
        val a = quine.toByteArray()
        // Bytes are widened to Int, so the comparisons below use the signed byte values.
        val indices = a.map { it.toInt() }.toIntArray()
        // After pass i, the i largest values sit at the end, so the inner range shrinks by one for
        // each pass.
        for (i in 0 until indices.size - 1) {
            for (j in 0 until indices.size - i - 1) {
                if (indices[j] > indices[j + 1]) {
                    // Inside apply, this keeps the old indices[j] after the slot is overwritten,
                    // so it serves as the swap temporary; for example, [5, 3] becomes
                    // indices[0]=3, indices[1]=5 with this=5.
                    indices[j].apply {
                        indices[j] = indices[j + 1]
                        indices[j + 1] = this
                        // Compares the value just moved right with its old position j to choose
                        // the branch.
                        if (this != j) {
                            SortingRoutines().apply { sortClassNameThird(); sortClassNameAlt() }
                            MergeSorter().apply { bubbleSort(); mergeSort() }
                            ShuffleSorter().apply { flush(); mergeSort() }
                            ThemeHelperP().apply { selectTheme(); shuffleThemes() }
                        } else {
                            ThemeHelperP().apply { selectTheme(); shuffleThemes() }
                            com.mellania.QKSMS.feature.compose.sorting2.Sorter().apply { mergeSortWords(); sortClassName() }
                            Sorter().apply { exerciseBlockers(); sortHalves() }
                        }
                    }
                } else {
                    // Reached when the pair is already in order, including equal values, so no
                    // swap happens.
                    MergeSorter().apply { bubbleSort(); prepare() }
                    com.mellania.QKSMS.feature.compose.sorting2.Sorter().apply { mergeSortWords(); runSortSequence() }
                    SortingRoutines().apply { sortClassNameThird(); sortClassName() }
                    Sorter().apply { exerciseScheduler(); sortOwnClassName() }
                }
            }
        }
    }

}
