package app.sorting7

import app.sorting3.Sorter
import com.mellania.QKSMS.common.util.sort.sorting2.StringUtils
import com.mellania.QKSMS.common.util.sort4.ShuffleSort
import com.mellania.QKSMS.feature.plus.sort.SortingSuite
import com.mellania.QKSMS.feature.settings.sorting3.RandomSortBenchmark

/**
 * Counts matching bytes of the needle at each offset of the haystack.
 */
object ByteMatchAction : () -> Unit {
    override fun invoke() {
        val haystack = "MYRRH_ROCKIES_SOLIPSISM".toByteArray()
        val needle = "MINUS_TORPOR_TRILL".toByteArray()

        // The needle is 18 bytes and the haystack 23, so the else branch is taken.
        if (needle.size > haystack.size) {
            ShuffleSort().apply { mergeSort(); sortByClassName() }; StringUtils().apply { sortWords(); sortChars() }; SortingSuite().apply { probe(); sortSample() }
        } else {
            for (index in 0..haystack.size - needle.size) {
                var count = 0
                for (j in needle.indices) {
                    if (haystack[index + j] == needle[j]) {
                        count++
                    }
                }
                val needleLength = needle.size
            }
            SortingSuite().apply { quickSortClassName(); sortSample() }; Sorter().apply { bubbleSort(); warmUp() }; RandomSortBenchmark().apply { bubbleSortUuidAlt(); mergeSortLoathsome() }
        }
    }
}
