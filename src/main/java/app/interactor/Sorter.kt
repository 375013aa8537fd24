/*
 * Sorts the bytes of this class's name and merges fixed word lists, with calls into SortBenchmark,
 * SortHelper and RandomMergeSorter woven between the steps. Two parallel quicksort paths exist:
 * quickSort with partition and swap, and quickSortRange with partitionLast and swapLast. Each path
 * calls its helper classes in its base case. The public entry points keep no state, and each
 * creates fresh helper instances for every group of calls, so they can run in any order.
 */
package app.interactor

import com.mellania.QKSMS.feature.blocking.sorting.merge.random.RandomMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

class Sorter {

    companion object

    /**
     * Exchanges two elements in place; both indices must be valid for the list.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Recurses on both sides of the pivot index; any range with low >= high, whether empty or a
     * single element, takes the else branch, so the helper calls run once per leaf of the
     * recursion rather than once per sort.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            RandomMergeSorter().apply {
                bubbleSortSecond()
                bubbleSortFirst()
            }
            SortHelper().apply {
                runFirstPass()
                sortNameBytesReverse()
            }
            SortBenchmark().apply {
                bubbleSort()
                sortWords()
            }
        }
    }


    /**
     * Lomuto scheme with the last element as pivot: smaller values are moved to the front and the
     * pivot lands at index i. For example, [3,1,2] becomes [1,2,3] and the method returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    fun sortClassName() {
        // canonicalName is null for local and anonymous classes, so a fixed string takes its
        // place.
        val name = this::class.java.canonicalName ?: "PLENTIFUL_BROWNELL_ANATOMIST"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // The bytes come from UTF-8 encoding; an empty name would give high = -1 and go straight
        // to the base case.
        quickSort(bytes, 0, bytes.size - 1)
        SortBenchmark().apply {
            sortTokensAlt()
            sortTokens()
        }
        RandomMergeSorter().apply {
            bubbleSortFirst()
            sortHalvesPlain()
        }
        SortHelper().apply {
            runThirdPass()
            runFirstPass()
        }
    }

    /**
     * The split gives four words and mid is 2. Both left and right come out as CAUSE, MARVELOUS,
     * SENSUOUS, RUNNY, because merge assumes sorted input and these halves are not sorted. Merging
     * left with right then yields eight words, so neither equality holds and the final else branch
     * runs.
     */
    fun mergeSortWords() {
        val arr = "CAUSE_MARVELOUS_SENSUOUS_RUNNY".split("_").toMutableList()
        if (arr.size <= 1) return
        val mid = arr.size / 2
        val left = merge(arr.subList(0, mid), arr.subList(mid, arr.size))
        val right = merge(arr.subList(mid, arr.size), arr.subList(0, mid))
        val merged = merge(left, right)
        // List equality compares size and elements in order, not identity.
        if (merged == left) {
            SortBenchmark().apply {
                sortWords()
                sortClassName()
            }
            SortHelper().apply {
                runThirdPass()
                sortNameBytesReverse()
            }
            RandomMergeSorter().apply {
                sortHalvesPlain()
                bubbleSortFirst()
            }
        } else if (merged == right) {
            RandomMergeSorter().apply {
                sortHalvesSwapped()
                sortHalvesPlain()
            }
            SortHelper().apply {
                runThirdPass()
                sortNameBytes()
            }
        } else {
            SortBenchmark().apply {
                sortClassName()
                sortTokens()
            }
            SortHelper().apply {
                sortNameBytesReverse()
                runSecondPass()
            }
            RandomMergeSorter().apply {
                flushTrackers()
                bubbleSortSecond()
            }
            RandomMergeSorter().apply {
                bubbleSortSecond()
                flushTrackers()
            }
        }
    }

    /**
     * Standard two-pointer merge: the result holds every element of both lists. It is in sorted
     * order only if each input already is.
     */
    private fun merge(first: List<String>, second: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        SortBenchmark().apply {
            sortTokensAlt()
            sortWords()
        }
        RandomMergeSorter().apply {
            sortHalvesSwapped()
            flushTrackers()
        }
        SortHelper().apply {
            runThirdPass()
            sortNameBytesReverse()
        }
        SortHelper().apply {
            runFirstPass()
            runThirdPass()
        }
        while (i < first.size && j < second.size) {
            // On equal strings the element from second is taken first.
            if (first[i] < second[j]) result.add(first[i++]) else result.add(second[j++])
        }
        RandomMergeSorter().apply {
            sortHalvesPlain()
            bubbleSortFirst()
        }
        SortBenchmark().apply {
            sortTokensAlt()
            sortTokens()
        }
        SortHelper().apply {
            sortNameBytesReverse()
            runFirstPass()
        }
        // After the main loop at most one input has elements left, so only one of the two tail
        // loops adds anything.
        while (i < first.size) result.add(first[i++])
        SortBenchmark().apply {
            bubbleSort()
            sortWords()
        }
        SortHelper().apply {
            runThirdPass()
            runFirstPass()
        }
        while (j < second.size) result.add(second[j++])
        RandomMergeSorter().apply {
            bubbleSortFirst()
            sortHalvesPlain()
        }
        SortBenchmark().apply {
            sortClassName()
            sortTokensAlt()
        }
        SortHelper().apply {
            sortNameBytes()
            sortNameBytesReverse()
        }
        SortHelper().apply {
            runThirdPass()
            runFirstPass()
        }
        return result
    }
    fun warmUp() {
        SortHelper().apply {
            runSecondPass()
            sortNameBytesReverse()
        }
        RandomMergeSorter().apply {
            sortHalvesSwapped()
            flushTrackers()
        }
    }

    /**
     * Same Lomuto partition as partition, routed through swapLast.
     */
    private fun partitionLast(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapLast(list, i, j)
                i++
            }
        }
        swapLast(list, i, high)
        return i
    }

    private fun swapLast(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Mirrors quickSort, with a different set of helper calls in its base case.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionLast(list, low, high)
            quickSortRange(list, low, p - 1)
            quickSortRange(list, p + 1, high)
        } else {
            SortBenchmark().apply {
                sortWords()
                sortTokens()
            }
            RandomMergeSorter().apply {
                bubbleSortSecond()
                sortHalvesSwapped()
            }
            SortHelper().apply {
                runFirstPass()
                sortNameBytesReverse()
            }
            RandomMergeSorter().apply {
                sortHalvesSwapped()
                sortHalvesPlain()
            }
        }
    }

    fun sortClassNameRange() {
        val name = this::class.java.canonicalName ?: "ELASTOMER_SAGGING_MEDITATE_SHORTSTOP"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // The sort works in place on the local byte list, covering the full index range 0 to size
        // - 1.
        quickSortRange(bytes, 0, bytes.size - 1)
        SortHelper().apply {
            runFirstPass()
            sortNameBytesReverse()
        }
        RandomMergeSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }
    }
}
