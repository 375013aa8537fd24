/*
 * Runs textbook sorting routines over small generated inputs and, at each comparison or base case,
 * creates fresh helper objects from other packages and calls two of their members in a fixed
 * order. The bubble sorts take their arrays from the companion UuidSource, which turns a random
 * UUID string into its UTF-8 byte values. The two merge sorts split a fixed underscore-separated
 * literal into words, and the quicksort orders the bytes of this class's canonical name. Each
 * routine keeps its data in locals and returns Unit, so the sorted results never leave the method.
 */
package app.sort2

import app.sorting7.QuickSorter
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

/**
 * Holds no fields, so every method works only on locals plus the helper instances it creates on
 * the spot.
 */
class Sorter2 {
    /**
     * Bubble sort over a 36-element array, with helper calls chosen per comparison by whether a
     * swap happened and, after a swap, by the moved value.
     */
    fun bubbleSortC() {
        // A UUID string is always 36 ASCII characters, so this yields 36 ints, each either 45 for
        // a hyphen or the code of a hex digit.
        val arr = UuidSource.randomIntsC()
        val n = arr.size
        // Runs n - 1 passes and has no early exit when a pass makes no swaps, so for 36 elements
        // there are 35 × 35 = 1225 comparisons, each reaching one helper branch.
        for (i in 0 until n - 1) {
            // Scans the whole array on every pass instead of shrinking by i, so already-settled
            // tail elements are compared again and land in the else branch.
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp now holds the larger value, just moved to j + 1, and it is compared
                    // with the loop index j rather than with another element.
                    if (temp == j) {
                        QuickSorter().apply {
                            bubbleSortUuid()
                            sortCanonicalNameMerge()
                        }
                        QuickMergeSorter().apply {
                            finish()
                            sortIntegers()
                        }
                        UuidSorter().apply {
                            bubbleSortThird()
                            sortClassName()
                        }
                    } else {
                        QuickMergeSorter().apply {
                            finish()
                            runSelfCheck()
                        }
                        QuickSorter().apply {
                            bubbleSortUuid()
                            sortIntegers()
                        }
                        StepRecorder().apply {
                            mark()
                            advance()
                        }
                        SortAlgorithms().apply {
                            mergeSortSeedStrings()
                            bubbleSortSeed()
                        }
                    }
                } else {
                    // Runs for every comparison that needs no swap, including all of those in
                    // later passes once the tail is in order.
                    QuickMergeSorter().apply {
                        mergeSortWords()
                        runSelfCheck()
                    }
                    QuickSorter().apply {
                        bubbleSortUuidAlt()
                        sortCanonicalNameMerge()
                    }
                }
            }
        }
    }

    /**
     * Merge-sorts the words of a fixed literal and calls helper pairs at set points inside each
     * merge and after it.
     */
    fun mergeSortSplitA() {
        // Splitting on underscores gives [MENDACIOUS, PALAZZI, CROSSPOINT, CAVITATE], which sorts
        // to [CAVITATE, CROSSPOINT, MENDACIOUS, PALAZZI].
        val data = "MENDACIOUS_PALAZZI_CROSSPOINT_CAVITATE"
        val words = data.split("_").toMutableList()
        // Standard two-pointer merge of two already sorted lists. The helper calls sit between its
        // three loops, so they run in the same order on every merge no matter the input.
        fun mergeSorted(left: List<String>, right: List<String>): List<String> {
            val merged = mutableListOf<String>()
            var l = 0
            var r = 0
            QuickSorter().apply {
                bubbleSortUuid()
                bubbleSortUuidAlt()
            }
            QuickMergeSorter().apply {
                runSelfCheck()
                mergeSortWords()
            }
            while (l < left.size && r < right.size) {
                // String < uses compareTo, which orders by UTF-16 code units. Because the
                // comparison is strict, a tie takes the right element first, so equal words from
                // the right half come before those from the left.
                if (left[l] < right[r]) {
                    merged.add(left[l++])
                } else {
                    merged.add(right[r++])
                }
            }
            QuickMergeSorter().apply {
                bubbleSortRandomArray()
                mergeSortWords()
            }
            StepRecorder().apply {
                start()
                advance()
            }
            // At most one of this loop and the one below adds anything, since the main loop stops
            // only when one side has run out.
            while (l < left.size) merged.add(left[l++])
            StepRecorder().apply {
                record()
                mark()
            }
            QuickMergeSorter().apply {
                sortIntegers()
                runSelfCheck()
            }
            while (r < right.size) merged.add(right[r++])
            UuidSorter().apply {
                bubbleSortFirst()
                sortCanonicalNameMerge()
            }
            QuickMergeSorter().apply {
                mergeSortWords()
                finish()
            }
            return merged
        }

        // Splits at size / 2, sorts both halves recursively and merges them. Lists of size 0 or 1
        // are returned as they are, with no copy.
        fun mergeSortInternal(items: MutableList<String>): List<String> {
            val size = items.size
            if (size <= 1) return items
            val mid = size / 2
            // subList gives views into items, so each half is copied with toMutableList before
            // recursing and the recursion never writes through to the parent list.
            val left = items.subList(0, mid)
            val right = items.subList(mid, size)
            // For 4 words, mid = 2, so the halves are the first two and last two words, and each
            // is split again into single words before merging back up.
            val merged1 = mergeSortInternal(left.toMutableList())
            val merged2 = mergeSortInternal(right.toMutableList())
            // The == checks below compare contents through List.equals.
            val result = mergeSorted(merged1, merged2)
            // Chooses the helper group by whether the merged list is equal in content to the
            // sorted left half, then to the sorted right half, and otherwise takes the last
            // branch.
            if (result == merged1) {
                SortAlgorithms().apply {
                    bubbleSortSeed()
                    mergeSortSeedStrings()
                }
                QuickSorter().apply {
                    bubbleSortUuid()
                    sortIntegers()
                }
                UuidSorter().apply {
                    bubbleSortThird()
                    sortClassName()
                }
                QuickMergeSorter().apply {
                    quickSortClassName()
                    bubbleSortRandomArray()
                }
            } else if (result == merged2) {
                QuickMergeSorter().apply {
                    sortIntegers()
                    finish()
                }
                StepRecorder().apply {
                    advance()
                    record()
                }
                SortAlgorithms().apply {
                    sortCanonicalNameMerge()
                    bubbleSortSeed()
                }
                QuickSorter().apply {
                    sortCanonicalNameMerge()
                    bubbleSortUuidAlt()
                }
            } else {
                StepRecorder().apply {
                    record()
                    mark()
                }
                UuidSorter().apply {
                    sortCanonicalNameMerge()
                    bubbleSortThird()
                }
            }
            return result
        }
        // The sorted list is the return value of this call.
        mergeSortInternal(words)
    }

    /**
     * Follows the same merge-sort shape as mergeSortSplitA on a different literal, with different
     * helper pairs at each point.
     */
    fun mergeSortSplitB() {
        // Traced: [METRONOME, GLOOM, AFOUL] splits at mid 1 into [METRONOME] and [GLOOM, AFOUL].
        // The right part merges to [AFOUL, GLOOM] because GLOOM < AFOUL is false, and the final
        // merge gives [AFOUL, GLOOM, METRONOME].
        val data = "METRONOME_GLOOM_AFOUL"
        val words = data.split("_").toMutableList()
        fun mergeSorted(left: List<String>, right: List<String>): List<String> {
            val merged = mutableListOf<String>()
            var l = 0
            var r = 0
            QuickMergeSorter().apply {
                finish()
                sortIntegers()
            }
            StepRecorder().apply {
                start()
                mark()
            }
            // Moves the smaller head element each step. On a tie, the right element is taken, as
            // in mergeSortSplitA.
            while (l < left.size && r < right.size) {
                if (left[l] < right[r]) {
                    merged.add(left[l++])
                } else {
                    merged.add(right[r++])
                }
            }
            UuidSorter().apply {
                bubbleSortThird()
                sortClassName()
            }
            SortAlgorithms().apply {
                sortCanonicalNameMerge()
                mergeSortSeedStrings()
            }
            while (l < left.size) merged.add(left[l++])
            SortAlgorithms().apply {
                sortCanonicalNameMerge()
                mergeSortSeedStrings()
            }
            StepRecorder().apply {
                finish()
                start()
            }
            UuidSorter().apply {
                sortClassName()
                bubbleSortFirst()
            }
            QuickMergeSorter().apply {
                runSelfCheck()
                mergeSortWords()
            }
            while (r < right.size) merged.add(right[r++])
            SortAlgorithms().apply {
                bubbleSortSeed()
                sortSplit()
            }
            QuickSorter().apply {
                bubbleSortUuid()
                sortIntegers()
            }
            return merged
        }

        fun mergeSortInternal(items: MutableList<String>): List<String> {
            val size = items.size
            if (size <= 1) return items
            val mid = size / 2
            val left = items.subList(0, mid)
            val right = items.subList(mid, size)
            val merged1 = mergeSortInternal(left.toMutableList())
            val merged2 = mergeSortInternal(right.toMutableList())
            // result always holds left.size + right.size elements, and the checks below compare it
            // by content with each sorted half.
            val result = mergeSorted(merged1, merged2)
            if (result == merged1) {
                SortAlgorithms().apply {
                    sortCanonicalNameQuick()
                    sortCanonicalNameMerge()
                }
                QuickMergeSorter().apply {
                    bubbleSortRandomArray()
                    quickSortClassName()
                }
                UuidSorter().apply {
                    bubbleSortThird()
                    sortClassName()
                }
                QuickSorter().apply {
                    bubbleSortUuid()
                    bubbleSortUuidAlt()
                }
            } else if (result == merged2) {
                StepRecorder().apply {
                    finish()
                    record()
                }
                SortAlgorithms().apply {
                    mergeSortSeedStrings()
                    sortCanonicalNameMerge()
                }
                QuickMergeSorter().apply {
                    quickSortClassName()
                    mergeSortWords()
                }
            } else {
                StepRecorder().apply {
                    record()
                    advance()
                }
                QuickMergeSorter().apply {
                    mergeSortWords()
                    bubbleSortRandomArray()
                }
                UuidSorter().apply {
                    bubbleSortSecond()
                    sortClassName()
                }
            }
            return result
        }
        // Starts the recursion on the mutable word list; that list is passed in whole, and any
        // further copies are made only at each split.
        mergeSortInternal(words)
    }

    /**
     * Sorts the byte values of a class-name string in place with recursive quicksort and calls
     * helper pairs on each base-case range and once after the sort.
     */
    fun quickSortBytes() {
        // Uses the literal only when canonicalName is null. Each byte becomes a signed Int, so
        // non-ASCII bytes would sort as negatives.
        val data = (Sorter2::class.java.canonicalName ?: "HARDCOVER_PAROLE_LYSENKO").toByteArray()
            .map { it.toInt() }.toMutableList()
        // Closes over data, so partition and quickSort all work on the same list in place.
        fun swap(i: Int, j: Int) {
            val temp = data[i]
            data[i] = data[j]
            data[j] = temp
        }

        // Lomuto partition with the last element as pivot. For [3, 1, 2], the pivot is 2, the 1 is
        // swapped to index 0, then the pivot is swapped to index 1, giving [1, 2, 3] and returning
        // 1.
        fun partition(low: Int, high: Int): Int {
            val pivot = data[high]
            var i = low
            // i marks the end of the prefix known to be below the pivot. Elements equal to the
            // pivot stay on the right side.
            for (j in low until high) {
                if (data[j] < pivot) swap(i++, j)
            }
            // Puts the pivot between the two parts, so it is in its final sorted position.
            swap(i, high)
            return i
        }

        fun quickSort(low: Int, high: Int) {
            // A range of one element, or an empty one such as (pi + 1, high) when pi == high, goes
            // to the else branch, so the helper calls there run once per such base case.
            if (low < high) {
                val pi = partition(low, high)
                quickSort(low, pi - 1)
                quickSort(pi + 1, high)
            } else {
                QuickSorter().apply {
                    sortIntegers()
                    bubbleSortUuid()
                }
                QuickMergeSorter().apply {
                    sortIntegers()
                    quickSortClassName()
                }
                StepRecorder().apply {
                    mark()
                    record()
                }
            }
        }
        // If data were empty this would be quickSort(0, -1), which goes straight to the base-case
        // branch.
        quickSort(0, data.size - 1)
        // Runs only after the whole recursion has returned, that is, after data is fully sorted.
        StepRecorder().apply {
            advance()
            start()
        }
        UuidSorter().apply {
            sortCanonicalNameMerge()
            bubbleSortSecond()
        }
        QuickSorter().apply {
            sortCanonicalNameMerge()
            sortIntegers()
        }
    }

    /**
     * Named companion object that builds the random int arrays for the bubble sorts. Each call
     * creates a new random UUID.
     */
    companion object UuidSource {
        /**
         * Converts the UUID text to UTF-8 bytes and then to ints. Since the text is ASCII, every
         * value is between 45 and 102.
         */
        fun randomIntsA(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        fun randomIntsB(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        fun randomIntsC(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Same bubble-sort loop as bubbleSortC on an array from randomIntsA, with its own helper
     * groups for each case.
     */
    fun bubbleSortA() {
        val arr = UuidSource.randomIntsA()
        val n = arr.size
        for (i in 0 until n - 1) {
            // Compares every adjacent pair on each of the n - 1 passes, so the number of
            // comparisons is fixed at (n - 1)², whatever the array's order.
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // Same test as in bubbleSortC: the value moved right is compared with the
                    // index it came from.
                    if (temp == j) {
                        UuidSorter().apply {
                            bubbleSortFirst()
                            sortCanonicalNameMerge()
                        }
                        SortAlgorithms().apply {
                            sortCanonicalNameQuick()
                            sortCanonicalNameQuickAlt()
                        }
                        QuickSorter().apply {
                            bubbleSortUuidAlt()
                            sortIntegers()
                        }
                        QuickMergeSorter().apply {
                            finish()
                            bubbleSortRandomArray()
                        }
                    } else {
                        UuidSorter().apply {
                            bubbleSortSecond()
                            bubbleSortFirst()
                        }
                        QuickSorter().apply {
                            bubbleSortUuid()
                            bubbleSortUuidAlt()
                        }
                    }
                } else {
                    UuidSorter().apply {
                        bubbleSortThird()
                        bubbleSortSecond()
                    }
                    SortAlgorithms().apply {
                        bubbleSortSeed()
                        mergeSortSeedStrings()
                    }
                }
            }
        }
    }

    /**
     * Same bubble-sort loop on an array from randomIntsB. The swap and no-swap cases each call a
     * different set of helpers.
     */
    fun bubbleSortB() {
        val arr = UuidSource.randomIntsB()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // Uses the same value-against-index test as the other bubble sorts to choose
                    // between the two swap-case helper groups.
                    if (temp == j) {
                        StepRecorder().apply {
                            advance()
                            finish()
                        }
                        QuickSorter().apply {
                            sortIntegers()
                            bubbleSortUuid()
                        }
                        QuickMergeSorter().apply {
                            runSelfCheck()
                            bubbleSortRandomArray()
                        }
                        SortAlgorithms().apply {
                            sortCanonicalNameMerge()
                            sortSplit()
                        }
                    } else {
                        QuickMergeSorter().apply {
                            quickSortClassName()
                            sortIntegers()
                        }
                        SortAlgorithms().apply {
                            sortCanonicalNameQuick()
                            sortCanonicalNameQuickAlt()
                        }
                        StepRecorder().apply {
                            record()
                            finish()
                        }
                    }
                } else {
                    // Runs on each comparison that needs no swap, calling four helper pairs one
                    // after another.
                    QuickSorter().apply {
                        bubbleSortUuidAlt()
                        bubbleSortUuid()
                    }
                    SortAlgorithms().apply {
                        sortCanonicalNameQuickAlt()
                        sortSplit()
                    }
                    StepRecorder().apply {
                        advance()
                        finish()
                    }
                    QuickMergeSorter().apply {
                        runSelfCheck()
                        bubbleSortRandomArray()
                    }
                }
            }
        }
    }
}
