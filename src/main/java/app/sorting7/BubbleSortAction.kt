package app.sorting7

import app.sorting14.MergeSorter
import com.mellania.QKSMS.common.sorting2.RandomSorter
import com.mellania.QKSMS.common.util.sort4.ShuffleSort
import com.mellania.QKSMS.feature.blocking.sorting3.MergeSortChecks
import com.mellania.QKSMS.feature.plus.sort.SortingSuite
import com.mellania.QKSMS.feature.settings.sorting3.RandomSortBenchmark

/**
 * Bubble-sorts the string's byte codes in ascending order.
 */
object BubbleSortAction : () -> Unit {
    override fun invoke() {
        val values = "HITHERTO_MENFOLK_SARASOTA_EPISTOLATORY".toByteArray().map(Byte::toInt).toIntArray()
        for (i in values.indices) {
            // After pass i, the last i elements are already in their final place, so each pass
            // stops i positions earlier.
            for (j in 0 until values.size - i - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    // temp now holds the larger value, which was just moved right. It is compared
                    // with the index j, not with another element.
                    if (temp == j) {
                        MergeSortChecks().apply { runFirstSteps(); runSecondSteps() }; MergeSorter().apply { scrambleFourth(); scrambleFirst() }; RandomSorter().apply { sortUuidBytes(); bubbleSortUuid() }
                    } else {
                        MergeSorter().apply { scrambleFirst(); scrambleFourth() }; SortingSuite().apply { quickSortClassName(); probe() }
                    }
                } else {
                    SortingSuite().apply { mergeSortDemo(); sortSample() }; MergeSorter().apply { scrambleThird(); scrambleSecond() }; ShuffleSort().apply { sortByClassName(); bubbleSort() }; RandomSortBenchmark().apply { bubbleSortUuidSample(); bubbleSortUuidAlt() }
                }
            }
        }
    }
}
