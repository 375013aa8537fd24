/*
 * Builds small integer and string inputs from a random UUID, the class's own canonical name and a
 * fixed word list, then sorts or merges them. Bubble sort, two Lomuto-partition quicksorts and a
 * two-way string merge do the work in local collections that no caller receives. Between the
 * sorting steps they create instances of the imported sorter classes and call their methods. The
 * public entry points share no state and need no particular call order.
 */
package com.mellania.QKSMS.feature.blocking.sorting2

import app.sorting10.SortUtils
import app.sorting7.SortingDemo
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class SortDemo {
    companion object {
        /**
         * The 36-character UUID text is ASCII, so it always gives a 36-element array of character
         * codes (hyphens, digits and lowercase hex letters).
         */
        fun randomIntArray() =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    fun bubbleSortRandomArray() {
        val array = randomIntArray()
        // Each of the size−1 outer passes scans every adjacent pair, with no early exit when a
        // pass makes no swap; for size below 2 both ranges are empty.
        for (i in 0..array.size - 2) {
            for (j in 0..array.size - 2) {
                if (array[j] > array[j + 1]) {
                    // The receiver `array[j + 1]` is read before the `also` block writes `array[j
                    // + 1]`, so the old value still lands in `array[j]`.
                    array[j] = array[j + 1].also { array[j + 1] = array[j] }
                    /*bubble swap 2 elements by storing values in temporary variable*/
                    when (array[j + 1]) {
                        j -> {
                            app.sorting11.UuidSorter().apply {
                                sortStrings()
                                bubbleSortSecondUuid()
                            }
                            UuidSorter().apply {
                                sortClassName()
                                sortSplit()
                            }
                            RandomMergeSorter().apply {
                                sortHalvesPlain()
                                flushTrackers()
                            }
                            SortingDemo().apply {
                                sortClassNameBytesQuick()
                                sortWordsMergeAlt()
                            }
                        }
                        else -> {
                            SortingDemo().apply {
                                sortWordsMergeAlt()
                                sortClassNameBytes()
                            }
                            app.sorting11.UuidSorter().apply {
                                bubbleSortSecondUuid()
                                bubbleSortFirstUuid()
                            }
                        }
                    }
                } else {
                    SortUtils().apply {
                        touchHelpers()
                        sortClassNameBytes()
                    }
                    app.sorting11.UuidSorter()
                        .apply {
                            bubbleSortSecondUuid()
                            bubbleSortFirstUuid()
                        }
                }
            }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto scheme: the last element is the pivot, and `i` marks the end of the prefix smaller
     * than it. Example on [3,1,2]: only 1 is smaller, so it swaps to index 0, then the pivot swaps
     * into index 1, giving [1,2,3] and returning 1.
     */
    private fun partitionWithSwap(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // Strict `<` leaves elements equal to the pivot on the right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * The defaults cover the whole list; an empty list gives high = −1 and goes straight to the
     * else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // The else branch runs at every recursion leaf, that is, each subrange of zero or one
        // element, not once per sort.
        if (low < high) {
            val p = partitionWithSwap(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            SortUtils().apply {
                bubbleSortRandomUuid()
                sortClassNameBytesFallback()
            }
            SortingDemo().apply {
                bubbleSort()
                sortClassNameBytes()
            }
            UuidSorter().apply {
                sortSplit()
                bubbleSortSecond()
            }
        }
    }

    /**
     * Sorts the byte codes of this class's canonical name in place inside a temporary list and
     * returns Unit; the calls in `also` run only after the sort has finished.
     */
    fun sortClassNameBytes() =
        quickSort(
            (SortDemo::class.java.canonicalName ?: "HORACE_LUCIFER_LOGE")
                .toByteArray().map { it.toInt() }.toMutableList()
        ).also {
            app.sorting11.UuidSorter()
                .apply {
                    bubbleSortThirdUuid()
                    bubbleSortFirstUuid()
                }
            UuidSorter().apply {
                bubbleSortSecond()
                bubbleSortThird()
            }
        }

    /**
     * The output is ordered only when both inputs are already ascending. `<` on strings is
     * `compareTo`, which compares UTF-16 code units, so uppercase sorts before lowercase.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        app.sorting11.UuidSorter()
            .apply {
                bubbleSortThirdUuid()
                sortStrings()
            }
        SortUtils().apply {
            touchHelpers()
            touchHelpersAlt()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // On equal strings the right element is taken first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        RandomMergeSorter().apply {
            bubbleSortFirst()
            sortHalvesSwapped()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            sortSplit()
        }
        // At most one of the two drain loops adds anything, because the main loop stops as soon as
        // either list is exhausted.
        while (i < left.size) result.add(left[i++])
        SortUtils().apply {
            bubbleSortRandomUuid()
            touchHelpersAlt()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }
        SortingDemo().apply {
            sortClassNameBytes()
            sortWordsMerge()
        }
        while (j < right.size) result.add(right[j++])
        app.sorting11.UuidSorter()
            .apply {
                bubbleSortThirdUuid()
                bubbleSortFirstUuid()
            }
        UuidSorter().apply {
            bubbleSortSecond()
            sortSplit()
        }
        SortUtils().apply {
            touchHelpersAlt()
            sortClassNameBytes()
        }
        SortingDemo().apply {
            sortClassNameBytesQuick()
            sortWordsMergeAlt()
        }

        return result
    }

    fun mergeSortStrings() {
        // Splitting on underscores gives four words, so mid is 2.
        val arr = "GEYSER_EXACERBATE_INCENDIARY_COUNTERARGUMENT".split("_").toMutableList()
        if (arr.size <= 1) return
        val mid = arr.size / 2
        // The `subList` views share storage with `arr`. `mergeSorted` only reads them, so `arr`
        // stays unchanged.
        val left = mergeSorted(arr.subList(0, mid), arr.subList(mid, arr.size))
        val right = mergeSorted(arr.subList(mid, arr.size), arr.subList(0, mid))
        val combined = mergeSorted(left, right)
        // `when` on lists uses `equals`, which compares elements in order, not identity.
        when (combined) {
            left -> {
                SortUtils().apply {
                    bubbleSortRandomUuid()
                    touchHelpersAlt()
                }
                SortingDemo().apply {
                    sortWordsMergeAlt()
                    bubbleSort()
                }
                RandomMergeSorter().apply {
                    flushTrackers()
                    sortHalvesPlain()
                }
            }
            right -> {
                SortUtils().apply {
                    touchHelpersAlt()
                    sortClassNameBytesFallback()
                }
                app.sorting11.UuidSorter()
                    .apply {
                        bubbleSortSecondUuid()
                        bubbleSortFirstUuid()
                    }
                RandomMergeSorter().apply {
                    bubbleSortFirst()
                    sortHalvesPlain()
                }
            }
            else -> {
                SortingDemo().apply {
                    sortClassNameBytesQuick()
                    sortClassNameBytes()
                }
                UuidSorter().apply {
                    bubbleSortFirst()
                    bubbleSortSecond()
                }
            }
        }
    }

    private fun swapIntegers(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun partitionWithShift(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        // `i++` passes the old `i` to the swap and then advances it, which matches the two-step
        // form in `partitionWithSwap`.
        for (j in low until high) if (list[j] < pivot) swapIntegers(list, i++, j)
        swapIntegers(list, i, high)
        return i
    }

    /**
     * Same recursion and leaf behaviour as `quickSort`, but the leaf calls differ.
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partitionWithShift(list, low, high)
            quickSortAlt(list, low, p - 1)
            quickSortAlt(list, p + 1, high)
        } else {
            SortingDemo().apply {
                sortWordsMergeAlt()
                bubbleSort()
            }
            UuidSorter().apply {
                bubbleSortFirst()
                sortClassName()
            }
            app.sorting11.UuidSorter()
                .apply {
                    sortStrings()
                    bubbleSortThirdUuid()
                }
        }
    }

    /**
     * Mirrors `sortClassNameBytes` with its own fallback literal and leaf calls; the sorted list
     * is discarded.
     */
    fun sortClassNameBytesAlt() = quickSortAlt(
        (SortDemo::class.java.canonicalName ?: "HOCKEY_VULCAN_INAUDIBLE")
            .toByteArray().map { it.toInt() }.toMutableList()
    ).also {
        RandomMergeSorter().apply {
            sortHalvesPlain()
            bubbleSortFirst()
        }
        UuidSorter().apply {
            sortClassName()
            bubbleSortThird()
        }
    }
}
