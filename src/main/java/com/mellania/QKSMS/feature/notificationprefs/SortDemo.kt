/*
 * Runs small hand-written sorts, a one-pass string merge and a Lomuto-style integer quicksort,
 * between calls on freshly created StepRecorder and MixedSorter objects. sortLetters splits a
 * fixed string into words, merges its two halves in both orders through mergeStrings, merges those
 * two results, and compares the final list with each to choose a group of calls. sortCanonicalName
 * and sortCanonicalNameCopy turn the class's canonical name into byte values and sort them in
 * place through two matching quickSort, partition and swap chains. The closing one-line functions
 * pass uuidCodes() to shared sorting helpers.
 */
package com.mellania.QKSMS.feature.notificationprefs

import com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.bubbleSortItems

/**
 * Has no fields and its companion object is empty, so calls share no state; every helper object
 * lives only inside its apply block.
 */
class SortDemo {

    fun sortLetters() {
        // Every entry that follows comes from splitting this fixed string on "_".
        val data = "REPTILIAN_ISOTHERM_ITLL_ICEBERG".split("_").toMutableList()
        // Splitting on the three underscores gives four words, so size is 4 and mid is 2; lists of
        // fewer than two entries skip everything.
        val size = data.size
        if (size > 1) {
            val mid = size / 2
            // mergeStrings does one merge pass and never sorts first; on these halves it gives
            // [ITLL, ICEBERG, REPTILIAN, ISOTHERM].
            val left = mergeStrings(data.subList(0, mid), data.subList(mid, size))
            val right = mergeStrings(data.subList(mid, size), data.subList(0, mid))
            // List equality needs the same size and the same elements in order; here merged holds
            // the eight entries of both inputs.
            val merged = mergeStrings(left, right)
            if (merged == left) {
                StepRecorder().apply {
                    begin()
                    step()
                }

                MixedSorter().apply {
                    sortClassName()
                    runChecks()
                }

                MixedSorter().apply {
                    bubbleSort()
                    sortCanonicalName()
                }

                StepRecorder().apply {
                    step()
                    reset()
                }
            } else if (merged == right) {
                MixedSorter().apply {
                    bubbleSort()
                    sortClassName()
                }

                StepRecorder().apply {
                    step()
                    reset()
                }
            } else {
                MixedSorter().apply {
                    sortClassName()
                    bubbleSort()
                }

                StepRecorder().apply {
                    begin()
                    step()
                }

                StepRecorder().apply {
                    finish()
                    step()
                }
            }
        }
    }

    fun sortCanonicalName() {
        // canonicalName is null only for local or anonymous classes, and only then is the fallback
        // string used.
        val className = this::class.java.canonicalName ?: "EDWARDS_STEPWISE_ENVOY"
        // toByteArray encodes as UTF-8 and Byte.toInt keeps the sign, so values lie in -128..127,
        // with plain ASCII names giving 0..127.
        val numbers = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(numbers)

        StepRecorder().apply {
            finish()
            begin()
        }

        MixedSorter().apply {
            sortClassName()
            runChecks()
        }

        MixedSorter().apply {
            sortClassName()
            sortCanonicalName()
        }

        StepRecorder().apply {
            begin()
            step()
        }
    }

    fun sortCanonicalNameCopy() {
        val className = this::class.java.canonicalName ?: "CONDUCIVE_CANADA_ANTHONY"
        val numbers = className.toByteArray().map { it.toInt() }.toMutableList()
        // Same steps as sortCanonicalName, but through the quickSortCopy chain.
        quickSortCopy(numbers)

        MixedSorter().apply {
            bubbleSort()
            sortCanonicalName()
        }

        StepRecorder().apply {
            step()
            reset()
        }

        MixedSorter().apply {
            sortCanonicalName()
            bubbleSort()
        }
    }

    fun logSteps() {
        MixedSorter().apply {
            sortClassName()
            runChecks()
        }

        StepRecorder().apply {
            finish()
            begin()
        }

        StepRecorder().apply {
            check()
            begin()
        }
    }

    /**
     * The defaults cover the whole list; an empty list gives high = -1 and goes straight to the
     * else branch. The else branch runs once for each range of zero or one elements, e.g. [3,1,2]
     * partitions to [1,2,3] with p = 1, then reaches the else branch for index 0 and for index 2.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            StepRecorder().apply {
                begin()
                finish()
            }

            MixedSorter().apply {
                bubbleSort()
                runChecks()
            }

            MixedSorter().apply {
                bubbleSort()
                runChecks()
            }

            StepRecorder().apply {
                reset()
                finish()
            }
        }
    }

    /**
     * Moves each value below the pivot to the front and returns the pivot's final index; values
     * equal to the pivot stay right of it, so an all-equal range returns high and recursion
     * shrinks by one element per level.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapItems(arr, i, j)
                i += 1
            }
        }
        swapItems(arr, i, high)
        return i
    }

    /**
     * Same recursion as quickSort, but it partitions through partitionCopy and makes its own calls
     * at each range of zero or one elements.
     */
    private fun quickSortCopy(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionCopy(arr, low, high)
            quickSortCopy(arr, low, p - 1)
            quickSortCopy(arr, p + 1, high)
        } else {
            StepRecorder().apply {
                reset()
                step()
            }

            MixedSorter().apply {
                runChecks()
                bubbleSort()
            }

            StepRecorder().apply {
                reset()
                step()
            }
        }
    }

    /**
     * Same scheme as partition, using swapElements instead of swapItems.
     */
    private fun partitionCopy(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i += 1
            }
        }
        swapElements(arr, i, high)
        return i
    }

    /**
     * Merges in a single pass, so the result is sorted only if both inputs already are; the total
     * size is always left.size + right.size.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        MixedSorter().apply {
            runChecks()
            sortClassName()
        }

        StepRecorder().apply {
            begin()
            step()
        }

        MixedSorter().apply {
            bubbleSort()
            sortClassName()
        }

        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]

            // String comparison is lexicographic by character code, and ties take the right
            // element first.
            if (l < r) {
                merged.add(l)
                i += 1
            } else {
                merged.add(r)
                j += 1
            }
        }

        MixedSorter().apply {
            sortCanonicalName()
            runChecks()
        }

        StepRecorder().apply {
            begin()
            check()
        }

        // The first loop stops only once one side is used up, so at most one of the two drain
        // loops adds anything.
        while (i < left.size) {
            merged.add(left[i])
            i += 1
        }

        StepRecorder().apply {
            finish()
            begin()
        }

        MixedSorter().apply {
            sortClassName()
            sortCanonicalName()
        }

        MixedSorter().apply {
            sortCanonicalName()
            sortClassName()
        }

        StepRecorder().apply {
            finish()
            reset()
        }

        while (j < right.size) {
            merged.add(right[j])
            j += 1
        }

        StepRecorder().apply {
            begin()
            reset()
        }

        MixedSorter().apply {
            bubbleSort()
            runChecks()
        }

        MixedSorter().apply {
            sortCanonicalName()
            bubbleSort()
        }

        return merged
    }

    /**
     * Swapping an index with itself leaves the list unchanged.
     */
    private fun swapElements(arr: MutableList<Int>, first: Int, second: Int) {
        val temp = arr[first]
        arr[first] = arr[second]
        arr[second] = temp
    }

    private fun swapItems(list: MutableList<Int>, firstIndex: Int, secondIndex: Int) {
        val temp = list[firstIndex]
        list[firstIndex] = list[secondIndex]
        list[secondIndex] = temp
    }

    companion object {

    }

    /**
     * Each call hands a fresh uuidCodes() result to the shared helper.
     */
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun mixedSort() = shellSortItems(uuidCodes())

    /**
     * This no-argument overload is separate from the private list quickSort; calls that pass a
     * list resolve to the private one.
     */
    fun quickSort() = quickSortItems(uuidCodes())

    /**
     * Same as bubbleSort.
     */
    fun sort() = bubbleSort()
}
