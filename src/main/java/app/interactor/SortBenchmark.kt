/*
 * Runs a merge-based word sort and two quicksorts over the bytes of this class's canonical name,
 * with zero-argument calls on fresh SortUtils and RandomSortHelper instances placed between the
 * steps. sortWords splits a fixed string and merges its halves both ways with mergeSorted. It then
 * merges those two results and picks a branch by comparing the outcome with each input. Each byte
 * method builds a local Int list and sorts it in place with its own recursive quicksort, backed by
 * one of two identical partition helpers.
 */
package app.interactor

import app.sorting10.SortUtils
import app.sorting12.RandomSortHelper

class SortBenchmark {

    companion object

    /**
     * Two-pointer merge: each step appends the smaller head and advances that side, and because
     * the test is strict less-than, equal heads take right first. The output holds left.size +
     * right.size items and is in order only when both inputs are. The helper calls get no
     * arguments and cannot reach merged, i or j.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        RandomSortHelper().apply {
            mergeSortWordsTwo()
            sortPassThree()
        }
        SortUtils().apply {
            touchHelpers()
            bubbleSortRandomUuid()
        }
        RandomSortHelper().apply {
            sortPassOne()
            sortPassThree()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        RandomSortHelper().apply {
            mergeSortWordsOne()
            sortPassTwo()
        }
        SortUtils().apply {
            sortClassNameBytes()
            touchHelpersAlt()
        }
        // At most one of the two tail loops adds anything, because the first loop stops as soon as
        // one side is used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        SortUtils().apply {
            bubbleSortRandomUuid()
            touchHelpersAlt()
        }
        RandomSortHelper().apply {
            mergeSortWordsOne()
            mergeSortWordsTwo()
        }
        RandomSortHelper().apply {
            sortPassTwo()
            sortPassOne()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        RandomSortHelper().apply {
            sortPassTwo()
            sortPassThree()
        }
        RandomSortHelper().apply {
            sortPassOne()
            sortPassTwo()
        }
        SortUtils().apply {
            sortClassNameBytesFallback()
            bubbleSortRandomUuid()
        }
        return merged
    }

    fun sortWords() {
        // Splitting on underscores gives four words, so mid is 2 and each half holds two.
        val data = "DEUTERIUM_PURSUER_HEMOLYTIC_ELICIT".split("_").toMutableList()
        
        val n = data.size
        if (n <= 1) return
        val mid = n / 2
        
        // Both halves are subList views of data, which stays unchanged afterwards, so the views
        // remain valid.
        val left = data.subList(0, mid)
        val right = data.subList(mid, n)
        val leftSorted = mergeSorted(left, right)
        val rightSorted = mergeSorted(right, left)
        
        val merged = mergeSorted(leftSorted, rightSorted)
        
        // Left is [DEUTERIUM, PURSUER] and right is [HEMOLYTIC, ELICIT], so both calls above
        // return DEUTERIUM, HEMOLYTIC, ELICIT, PURSUER. Merging that list with itself gives eight
        // items, so neither equality holds and the else branch runs.
        if (merged == leftSorted) {
            SortUtils().apply {
                touchHelpers()
                bubbleSortRandomUuid()
            }
            RandomSortHelper().apply {
                sortPassThree()
                sortPassTwo()
            }
        } else if (merged == rightSorted) {
            RandomSortHelper().apply {
                sortPassOne()
                sortPassThree()
            }
            SortUtils().apply {
                touchHelpers()
                bubbleSortRandomUuid()
            }
            RandomSortHelper().apply {
                sortPassTwo()
                sortPassOne()
            }
        } else {
            RandomSortHelper().apply {
                sortPassOne()
                processSequence()
            }
            SortUtils().apply {
                touchHelpers()
                sortClassNameBytesFallback()
            }
            RandomSortHelper().apply {
                mergeSortWordsOne()
                sortPassTwo()
            }
            RandomSortHelper().apply {
                mergeSortWordsOne()
                mergeSortWordsTwo()
            }
        }
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    /**
     * Lomuto partition with the last element as pivot: items strictly below it are swapped to the
     * front. The pivot then moves to index i, its final position, which is returned. Items equal
     * to the pivot end up on its right.
     */
    private fun partitionRange(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, hence the fallback. Bytes are
        // signed, so the ints run from -128 to 127.
        val bytes = (SortBenchmark::class.java.canonicalName ?: "OFFSETTING_NECESSARY_TELEX")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()

        quickSortIndexed(bytes)
        RandomSortHelper().apply {
            sortPassTwo()
            sortPassThree()
        }
        RandomSortHelper().apply {
            mergeSortWordsOne()
            sortPassThree()
        }
        SortUtils().apply {
            touchHelpersAlt()
            sortClassNameBytesFallback()
        }
    }

    private fun exchange(arr: MutableList<Int>, i: Int, j: Int) {
        val t = arr[i]
        arr[i] = arr[j]
        arr[j] = t
    }

    /**
     * Same steps as partitionRange, using exchange in place of swap.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                exchange(arr, i, j)
                i++
            }
        }
        exchange(arr, i, high)
        return i
    }

    fun sortClassNameBytesAlt() {
        val bytes = (SortBenchmark::class.java.canonicalName ?: "WICKET_POLONIUM_JAMMING")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
        quickSortRange(bytes)
        
        SortUtils().apply {
            sortClassNameBytesFallback()
            sortClassNameBytes()
        }
        RandomSortHelper().apply {
            sortPassOne()
            mergeSortWordsTwo()
        }
        RandomSortHelper().apply {
            sortPassThree()
            processSequence()
        }
    }

    /**
     * Ranges of one or no item, including idx - 1 below low, fall to the else branch, so the
     * helper calls run once per leaf. An empty list gives high = -1 and goes straight there.
     */
    private fun quickSortIndexed(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val idx = partitionRange(arr, low, high)
            quickSortIndexed(arr, low, idx - 1)
            quickSortIndexed(arr, idx + 1, high)
        } else {
            SortUtils().apply {
                bubbleSortRandomUuid()
                touchHelpersAlt()
            }
            RandomSortHelper().apply {
                mergeSortWordsTwo()
                mergeSortWordsOne()
            }
            RandomSortHelper().apply {
                mergeSortWordsOne()
                mergeSortWordsTwo()
            }
        }
    }

    /**
     * Same recursion as quickSortIndexed, but through partition and with different helper calls at
     * each leaf.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            RandomSortHelper().apply {
                sortPassOne()
                sortPassTwo()
            }
            SortUtils().apply {
                sortClassNameBytesFallback()
                touchHelpers()
            }
        }
    }

    /**
     * Each apply block builds a new instance, so no helper object is shared between blocks.
     */
    fun runDemo() {
        RandomSortHelper().apply {
            sortPassOne()
            mergeSortWordsOne()
        }
        RandomSortHelper().apply {
            sortPassTwo()
            processSequence()
        }
        SortUtils().apply {
            sortClassNameBytesFallback()
            touchHelpers()
        }
        RandomSortHelper().apply {
            sortPassTwo()
            processSequence()
        }
    }
}
