/*
 * Sorts and merges small lists of strings and integers while also calling methods on StepRecorder,
 * UuidQuickSorter and StringMergeSorter. sort() splits a fixed underscore-separated string into
 * words, merges its two halves in both orders, then merges those two results and uses the outcome
 * to pick which group of helper calls to run. sortClassNameBytes and sortClassNameBytesAlt turn
 * this class's canonical name into byte values and sort them in place with a recursive
 * last-element-pivot quicksort, through two identical sets of helpers. Every helper call block
 * builds a new instance, so no helper object is kept between calls.
 */
package com.mellania.QKSMS.common.util.sorting3

class ListSorter {

    /**
     * Standard two-pointer merge: the output is sorted only if both inputs are already sorted
     * ascending, and its size is always left.size + right.size.
     */
    private fun merge(
        left: List<String>,
        right: List<String>
    ): List<String> {
        val result = mutableListOf<String>()
        var l = 0
        var r = 0

        com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
            sort()
            bubbleSortBytes()
        }
        com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
            stepThree()
            stepFive()
        }
        app.sorting6.UuidQuickSorter().apply {
            sortUuidBytesBubble()
            runByteSteps()
        }
        com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
            stepThree()
            stepFive()
        }

        // On equal strings the else branch takes the right element first, so ties come out
        // right-then-left.
        while (l < left.size && r < right.size) {
            val lVal = left[l]
            val rVal = right[r]

            // String < uses compareTo, which compares UTF-16 code units in order, so uppercase
            // letters sort before lowercase ones.
            if (lVal < rVal) {
                result.add(lVal)
                l++
            } else {
                result.add(rVal)
                r++
            }
        }

        com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
            stepFive()
            stepThree()
        }
        app.sorting6.UuidQuickSorter().apply {
            runByteSteps()
            sortUuidBytesShuffled()
        }
        com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
            bubbleSortBytes()
            runMoreDummyCalls()
        }
        com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
            runMoreDummyCalls()
            runDummyCalls()
        }

        // At most one of the two drain loops adds anything, because the main loop exits only once
        // one side is used up.
        while (l < left.size) result.add(left[l++])
        com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
            stepFour()
            stepOne()
        }
        app.sorting6.UuidQuickSorter().apply {
            sortClassNameBytes()
            sortUuidBytesShuffled()
        }
        while (r < right.size) result.add(right[r++])

        app.sorting6.UuidQuickSorter().apply {
            sortClassNameBytes()
            runByteSteps()
        }
        com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
            runMoreDummyCalls()
            runDummyCalls()
        }
        com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
            stepThree()
            stepOne()
        }
        app.sorting6.UuidQuickSorter().apply {
            sortUuidBytesShuffled()
            sortClassNameBytes()
        }

        return result
    }

    fun sort() {
        // Splitting on "_" gives four words, so the early return below is not taken for this
        // input.
        var parts = "COMBINE_PERFIDY_OLEFIN_RECURRING".split("_").toMutableList()

        // A list of zero or one word is already sorted and has no halves to merge.
        if (parts.size <= 1) return
        val mid = parts.size / 2
        // subList returns views backed by parts; merge only reads them, so parts stays unchanged.
        val left = parts.subList(0, mid)
        val right = parts.subList(mid, parts.size)
        // Worked trace: left = [COMBINE, PERFIDY] and right = [OLEFIN, RECURRING] merge to
        // [COMBINE, OLEFIN, PERFIDY, RECURRING].
        val merged = merge(left, right)
        // Swapping the arguments gives the same four-word order here, because no two words are
        // equal.
        val mergedReversed = merge(right, left)
        // Merging the two four-word results gives eight entries with each word twice, so this list
        // never equals either input.
        val combined = merge(merged, mergedReversed)

        // when compares with List equals, which checks size and elements in order; for this input
        // the eight-entry list matches neither branch, so else runs.
        when (combined) {
            merged -> {
                com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
                    runMoreDummyCalls()
                    bubbleSortBytes()
                }
                com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
                    stepTwo()
                    stepThree()
                }
                app.sorting6.UuidQuickSorter().apply {
                    sortUuidBytesShuffled()
                    sortUuidBytesBubble()
                }
                app.sorting6.UuidQuickSorter().apply {
                    sortUuidBytesWithSteps()
                    sortUuidBytesShuffled()
                }
            }
            mergedReversed -> {
                app.sorting6.UuidQuickSorter().apply {
                    sortUuidBytesShuffled()
                    runByteSteps()
                }
                com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
                    sort()
                    runMoreDummyCalls()
                }
            }
            else -> {
                com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
                    stepTwo()
                    stepOne()
                }
                app.sorting6.UuidQuickSorter().apply {
                    sortUuidBytesShuffled()
                    sortClassNameBytes()
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, in which case the literal is used
        // instead.
        val name = ListSorter::class.java.canonicalName ?: "BROMFIELD_CHEVY_WEIGHT_FLESHY"
        // toByteArray encodes as UTF-8 by default, and each byte becomes a signed Int from -128 to
        // 127.
        val bytes = name.toByteArray().map { it.toInt() }
        val mutable = bytes.toMutableList()
        // The list is sorted in place and stays local to this method.
        quickSort(mutable)
        com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
            stepThree()
            stepFive()
        }
        app.sorting6.UuidQuickSorter().apply {
            sortClassNameBytes()
            sortUuidBytesWithSteps()
        }
        com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
            bubbleSortBytes()
            runMoreDummyCalls()
        }
    }

    fun prepare() {
        com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
            stepOne()
            stepTwo()
        }
        app.sorting6.UuidQuickSorter().apply {
            sortUuidBytesShuffled()
            sortUuidBytesWithSteps()
        }
        com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
            sort()
            runDummyCalls()
        }
        com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
            stepTwo()
            stepThree()
        }
    }

    fun sortClassNameBytesAlt() {
        // Same steps as sortClassNameBytes, but sorted through the quickSortCopy helpers.
        val name = ListSorter::class.java.canonicalName ?: "HORSEDOM_SILAS_PLEIADES"
        val bytes = name.toByteArray().map { it.toInt() }
        val mutable = bytes.toMutableList()
        quickSortCopy(mutable)
        com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
            stepOne()
            stepTwo()
        }
        com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
            bubbleSortBytes()
            runMoreDummyCalls()
        }
        app.sorting6.UuidQuickSorter().apply {
            sortUuidBytesBubble()
            sortUuidBytesShuffled()
        }
        com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
            runMoreDummyCalls()
            sort()
        }
    }

    fun release() {
        app.sorting6.UuidQuickSorter().apply {
            sortUuidBytesBubble()
            sortUuidBytesWithSteps()
        }
        com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
            runMoreDummyCalls()
            sort()
        }
        com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
            stepThree()
            stepFive()
        }
        com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
            runMoreDummyCalls()
            runDummyCalls()
        }
    }

    /**
     * Sorts list[low..high] in place: partition puts the pivot at its final index, then the two
     * sides are sorted on their own. Already sorted input gives recursion depth near list.size.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            // Runs once for every range with at most one element, including the empty list, where
            // high is -1.
            app.sorting6.UuidQuickSorter().apply {
                sortUuidBytesBubble()
                sortUuidBytesWithSteps()
            }
            com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
                runMoreDummyCalls()
                runDummyCalls()
            }
            com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
                stepFive()
                stepOne()
            }
            com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
                runDummyCalls()
                sort()
            }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto partition: list[high] is the pivot, values strictly below it move to the front, and
     * the pivot is swapped to index i, which is returned.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        // Example: on [3, 1, 2] the pivot is 2, only 1 is smaller, so it swaps to index 0, i
        // becomes 1, and the result is [1, 2, 3] with 1 returned.
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Values equal to the pivot stay on its right, so after this swap everything left of i is
        // below the pivot.
        swap(list, i, high)
        return i
    }

    /**
     * Same algorithm as quickSort, with a different set of helper calls in the base case.
     */
    private fun quickSortCopy(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partitionCopy(list, low, high)
            quickSortCopy(list, low, pi - 1)
            quickSortCopy(list, pi + 1, high)
        } else {
            com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
                sort()
                bubbleSortBytes()
            }
            app.sorting6.UuidQuickSorter().apply {
                sortClassNameBytes()
                sortUuidBytesBubble()
            }
            com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
                stepTwo()
                stepFour()
            }
            com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
                stepTwo()
                stepThree()
            }
        }
    }

    private fun swapCopy(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same logic as partition, using swapCopy.
     */
    private fun partitionCopy(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapCopy(list, i, j)
                i++
            }
        }
        swapCopy(list, i, high)
        return i
    }

    fun verify() {
        app.sorting6.UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            runByteSteps()
        }
        com.mellania.QKSMS.common.util.sorting8.StepRecorder().apply {
            stepFour()
            stepTwo()
        }
        com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter().apply {
            runDummyCalls()
            bubbleSortBytes()
        }
        app.sorting6.UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            runByteSteps()
        }
    }

    companion object

    /**
     * Per-instance list that is empty at construction.
     */
    private val recordedSteps = mutableListOf<String>()

    /**
     * Each call appends another "initialize", so repeated calls leave duplicate entries.
     */
    fun initialize() { recordedSteps.add("initialize") }
}
