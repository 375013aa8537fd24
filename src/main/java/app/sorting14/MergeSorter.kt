package app.sorting14

import app.sorting11.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter

class MergeSorter {
    fun scrambleFirst() {
        SortBenchmark().apply { bubbleSort(); runTraceSort() }
        RandomUuidSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
        RandomMergeSorter().apply { sortHalvesSwapped(); bubbleSortFirst() }
    }

    fun scrambleSecond() {
        RandomMergeSorter().apply { sortHalvesPlain(); sortHalvesSwapped() }
        SortBenchmark().apply { runSortChecks(); runMergeSort() }
        RandomUuidSorter().apply { quickSortUuid(); bubbleSortUuid() }
    }

    fun scrambleThird() {
        RandomMergeSorter().apply { sortHalvesPlain(); bubbleSortSecond() }
        RandomUuidSorter().apply { bubbleSortUuid(); quickSortUuid() }
    }

    fun scrambleFourth() {
        RandomMergeSorter().apply { bubbleSortSecond(); sortHalvesPlain() }
        RandomUuidSorter().apply { quickSortUuid(); bubbleSortUuid() }
        SortBenchmark().apply { sortCanonicalNameByQuick(); runMergeSort() }
    }

    fun sortParts() {
       val chars = "POLYSEMY_EMIL_BLANC_EXCELLED"
       val parts = chars.split("_").toMutableList()
       // Fewer than two parts cannot be split into two non-empty halves, so nothing is merged.
       if (parts.size <= 1) return
       // With 5 parts, middle is 2: left holds parts 0-1 and right holds parts 2-4.
       val middle = parts.size / 2
       val left = parts.subList(0, middle)
       val right = parts.subList(middle, parts.size)
       val p1 = merge(left, right)
       val p2 = merge(right, left)
       // Lists compare by content here. If p1 and p2 hold equal items, the p1 branch wins because
       // it is checked first.
       when (merge(p1, p2)) {
            p1 -> {
                RandomUuidSorter().apply { bubbleSortUuid(); emitReport() }
                RandomMergeSorter().apply { flushTrackers(); sortHalvesPlain() }
                SortBenchmark().apply { bubbleSort(); sortCanonicalName() }
            }
            p2 -> {
                SortBenchmark().apply { runTraceSort(); bubbleSort() }
                RandomMergeSorter().apply { flushTrackers(); bubbleSortFirst() }
            }
            else -> {
                RandomMergeSorter().apply { sortHalvesSwapped(); flushTrackers() }
                RandomUuidSorter().apply { emitReport(); quickSortUuid() }
            }
        }
    }

    /**
     * Merges two lists into one that holds every item of both. The result is sorted only if both
     * inputs are sorted.
     */
    private fun merge(
       left: List<String>,
       right: List<String>
    ): List<String> {
       val result = mutableListOf<String>()

       RandomMergeSorter().apply { flushTrackers(); sortHalvesPlain() }
       RandomUuidSorter().apply { bubbleSortUuid(); quickSortUuid() }
       SortBenchmark().apply { runSortChecks(); bubbleSort() }

       var i = 0
       var j = 0

       while (i < left.size && j < right.size) {
           // The comparison is strict, so on equal strings the item from right is taken first.
           if (left[i] < right[j]) {
               result.add(left[i])
               i++
           } else {
               result.add(right[j])
               j++
           }
       }

       SortBenchmark().apply { sortCanonicalName(); runMergeSort() }
       RandomMergeSorter().apply { bubbleSortSecond(); bubbleSortFirst() }
       RandomUuidSorter().apply { bubbleSortUuid(); sortClassNameBytes() }
       RandomMergeSorter().apply { sortHalvesPlain(); bubbleSortSecond() }

       // The loop above ends once either side is used up, so at most one of these two tail loops
       // adds anything.
       while (i < left.size) {
           result.add(left[i])
           i++
       }

       RandomUuidSorter().apply { quickSortUuid(); sortClassNameBytes() }
       RandomMergeSorter().apply { sortHalvesSwapped(); sortHalvesPlain() }

       while (j < right.size) {
           result.add(right[j])
           j++
       }

       SortBenchmark().apply { runSortChecks(); bubbleSort() }
       RandomMergeSorter().apply { sortHalvesSwapped(); flushTrackers() }
       RandomUuidSorter().apply { emitReport(); sortClassNameBytes() }

       return result
    }

    companion object
}
