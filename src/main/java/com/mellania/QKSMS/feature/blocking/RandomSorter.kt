/*
 * Runs several textbook sorts on inputs each public method builds for itself: random UUID text as
 * character codes, a fixed list of four words, and this class's own name as bytes. Bubble sort
 * works on the UUID arrays, a two-pointer merge on the word list, and three copies of a Lomuto
 * quicksort on the name bytes. Between and around those steps it makes fresh Sorter, ArraySorter,
 * SortBenchmark and n_2 instances and calls their no-argument methods. The class has no fields, so
 * calls share no state and may come in any order; every public method returns Unit and keeps its
 * sorted data local.
 */
package com.mellania.QKSMS.feature.blocking

import com.mellania.QKSMS.common.util.sorting.benchmark.SortBenchmark
import com.mellania.QKSMS.feature.compose.sorting.Sorter
import com.mellania.QKSMS.feature.settings.sorting.ArraySorter
import app.interactor.n_2
import java.util.UUID

class RandomSorter {

    companion object {
        /**
         * The UUID string is the standard 36-character form of lowercase hex digits and hyphens,
         * so the result always has 36 entries in the ASCII range, each 45, 48–57 or 97–102, and
         * differs on every call.
         */
        fun uuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Builds its array the same way as uuidBytes, giving a new random 36-entry array of
         * character codes on each call.
         */
        fun uuidBytesAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Merges two lists with a two-pointer walk using String's lexicographic compareTo, so the
     * output is sorted only if both inputs are already ascending. It reads the inputs and never
     * changes them, which is why mergeSortLetters can pass subList views of one backing list.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        ArraySorter().apply {
            this.bubbleSort()
            this.mergeSort()
        }
        n_2().apply {
            this.a()
            this.b()
        }
        SortBenchmark().apply {
            this.bubbleSortBytes()
            this.sortClassNameBytes()
        }
        Sorter().apply {
            this.quickSortClassName()
            this.mergeHalves()
        }

        // i indexes left and j indexes right. Both only grow, so each element is copied exactly
        // once and the result size is left.size + right.size.
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // On equal strings the test fails and the right element goes first. Merging [A, B]
            // with [B] gives A, then the right B, then the left B.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        // None of these instance calls get result, i or j, so the merge output depends only on the
        // three loops.
        Sorter().apply {
            this.mergeHalves()
            this.bubbleSortInts()
        }
        ArraySorter().apply {
            this.sortClassNameBytesFromIndex()
            this.sortClassNameBytes()
        }
        SortBenchmark().apply {
            this.sortWordArray()
            this.sortWordList()
        }
        n_2().apply {
            this.b()
            this.a()
        }

        // At most one of this loop and the one for j runs, because the first loop ends only once
        // one side is used up; the rest of the other side is already sorted and is appended as it
        // is.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        n_2().apply {
            this.d()
            this.b()
        }
        ArraySorter().apply {
            this.sortClassNameBytes()
            this.mergeSort()
        }
        Sorter().apply {
            this.quickSortClassName()
            this.mergeHalves()
        }
        SortBenchmark().apply {
            this.sortWordList()
            this.touchHelpers()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        SortBenchmark().apply {
            this.touchHelpers()
            this.sortClassNameBytes()
        }
        n_2().apply {
            this.b()
            this.c()
        }
        Sorter().apply {
            this.sortClassNameBytes()
            this.heapSortClassName()
        }
        ArraySorter().apply {
            this.sortClassNameBytes()
            this.sortClassNameBytesFromIndex()
        }

        return result
    }

    /**
     * Swaps two positions in place. An index outside the list throws IndexOutOfBoundsException,
     * and equal indices leave the list as it was.
     */
    private fun swapIntegers(arr: MutableList<Int>, left: Int, right: Int) {
        val tmp = arr[left]
        arr[left] = arr[right]
        arr[right] = tmp
    }

    private fun swapItems(arr: MutableList<Int>, left: Int, right: Int) {
        val tmp = arr[left]
        arr[left] = arr[right]
        arr[right] = tmp
    }

    /**
     * Lomuto partition with the last element as pivot: it returns the pivot's final index p, with
     * everything in low..p-1 smaller than the pivot and everything in p+1..high greater or equal.
     * For [3, 1, 2], pivot 2: only the 1 is moved, giving [1, 3, 2] and i = 1, then the final swap
     * gives [1, 2, 3] and returns 1.
     */
    private fun partitionLomuto(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapValues(arr, i, j)
                i++
            }
        }
        // Places the pivot just after the last smaller element; without this swap the returned
        // index would not hold the pivot.
        swapValues(arr, i, high)
        return i
    }

    private fun swapValues(arr: MutableList<Int>, left: Int, right: Int) {
        val tmp = arr[left]
        arr[left] = arr[right]
        arr[right] = tmp
    }

    /**
     * Full bubble sort with no early exit: 35 outer passes of 35 comparisons each over the 36
     * codes. After pass k the k largest values sit at the end in order.
     */
    fun bubbleSortRandom() {
        val a = uuidBytesAlt()
        for (i in 0 until a.size - 1) {
            for (j in 0 until a.size - 1) {
                if (a[j] > a[j + 1]) {
                    // also runs its block after a[j + 1] has been read, so the old a[j + 1] goes
                    // into a[j] and the old a[j] goes into a[j + 1], which swaps the two.
                    a[j] = a[j + 1].also { a[j + 1] = a[j] }
                    // Compares the value that was moved up against its previous index
                    if (a[j + 1] == j) {
                        Sorter().apply {
                            this.quickSortClassName()
                            this.mergeHalves()
                        }
                        n_2().apply {
                            this.a()
                            this.b()
                        }
                    } else {
                        SortBenchmark().apply {
                            this.bubbleSortBytes()
                            this.touchHelpers()
                        }
                        Sorter().apply {
                            this.sortClassNameBytes()
                            this.heapSortClassName()
                        }
                        ArraySorter().apply {
                            this.mergeSort()
                            this.bubbleSort()
                        }
                    }
                } else {
                    // Taken when the pair is already in order, including equal codes, so equal
                    // values never swap.
                    SortBenchmark().apply {
                        this.bubbleSortBytes()
                        this.sortWordTokens()
                    }
                    ArraySorter().apply {
                        this.mergeSort()
                        this.sortClassNameBytesFromIndex()
                    }
                }
            }
        }
    }

    /**
     * Splitting on underscores gives four words, so the size check never returns early here, and
     * mid is 2.
     */
    fun mergeSortLetters() {
        val arr = "GAWK_MARS_JUAN_TAKEN".split("_").toMutableList()
        if (arr.size <= 1) return

        val mid = arr.size / 2

        // Trace: left merges [GAWK, MARS] with [JUAN, TAKEN] into [GAWK, JUAN, MARS, TAKEN]. right
        // merges the same halves in swapped order and gives the same four words.
        val left = merge(arr.subList(0, mid), arr.subList(mid, arr.size))
        val right = merge(arr.subList(mid, arr.size), arr.subList(0, mid))
        // Merging the two equal lists keeps both copies: [GAWK, GAWK, JUAN, JUAN, MARS, MARS,
        // TAKEN, TAKEN]. Its size is 8 and the others have 4, so neither equality holds and the
        // final else branch runs.
        val merged = merge(left, right)

        if (merged == left) {
            n_2().apply {
                this.c()
                this.d()
            }
            Sorter().apply {
                this.heapSortClassName()
                this.sortClassNameBytes()
            }
        } else if (merged == right) {
            ArraySorter().apply {
                this.bubbleSort()
                this.mergeSort()
            }
            SortBenchmark().apply {
                this.sortWordList()
                this.sortWordTokens()
            }
            n_2().apply {
                this.d()
                this.e()
            }
        } else {
            n_2().apply {
                this.b()
                this.d()
            }
            ArraySorter().apply {
                this.bubbleSort()
                this.sortClassNameBytes()
            }
        }
    }

    fun sortClassNameByPivot() {
        // canonicalName is null only for local or anonymous classes, and this is a top-level
        // class, so the name's bytes are what gets sorted.
        val name = RandomSorter::class.java.canonicalName ?: "NESS_BUXOM_RICKSHAW_SHINTO"
        val values = name.toByteArray().map { it.toInt() }.toMutableList()

        // Sorts the byte values ascending in place. Repeated characters are allowed, because the
        // partition sends values equal to the pivot to its right side.
        quickSortRangeAlt(values)

        n_2().apply {
            this.d()
            this.b()
        }
        Sorter().apply {
            this.quickSortClassName()
            this.mergeHalves()
        }
        ArraySorter().apply {
            this.mergeSort()
            this.sortClassNameBytes()
        }
    }

    fun sortClassNameByGap() {
        val name = RandomSorter::class.java.canonicalName ?: "EXEGETE_SCRUPULOSITY_SEQUENTIAL"
        val values = name.toByteArray().map { it.toInt() }.toMutableList()

        // Same sort by a different copy of the quicksort; values is sorted in place and then goes
        // out of scope.
        quickSortRange(values)

        ArraySorter().apply {
            this.bubbleSort()
            this.mergeSort()
        }
        n_2().apply {
            this.c()
            this.e()
        }
    }

    /**
     * Bubble sort like bubbleSortRandom, over a fresh UUID array, with different instance calls in
     * each branch.
     */
    fun bubbleSortRandomAlt() {
        val a = uuidBytes()
        for (i in 0 until a.size - 1) {
            for (j in 0 until a.size - 1) {
                if (a[j] > a[j + 1]) {
                    a[j] = a[j + 1].also { a[j + 1] = a[j] }
                    // Compares the value that was moved up against its previous index
                    if (a[j + 1] == j) {
                        SortBenchmark().apply {
                            this.sortWordTokens()
                            this.sortClassNameBytes()
                        }
                        Sorter().apply {
                            this.quickSortClassName()
                            this.bubbleSortInts()
                        }
                        n_2().apply {
                            this.a()
                            this.e()
                        }
                        ArraySorter().apply {
                            this.sortClassNameBytesFromIndex()
                            this.mergeSort()
                        }
                    } else {
                        n_2().apply {
                            this.b()
                            this.e()
                        }
                        ArraySorter().apply {
                            this.mergeSort()
                            this.bubbleSort()
                        }
                    }
                } else {
                    ArraySorter().apply {
                        this.sortClassNameBytesFromIndex()
                        this.sortClassNameBytes()
                    }
                    SortBenchmark().apply {
                        this.sortWordList()
                        this.sortWordTokens()
                    }
                }
            }
        }
    }

    /**
     * Same Lomuto partition as partitionLomuto, swapping through swapItems.
     */
    private fun partitionByGap(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapItems(arr, i, j)
                i++
            }
        }

        swapItems(arr, i, high)
        return i
    }

    /**
     * Same Lomuto partition, swapping through swapIntegers; partitionByGap gives the same result
     * for the same input.
     */
    private fun partitionByPivot(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapIntegers(arr, i, j)
                i++
            }
        }

        swapIntegers(arr, i, high)
        return i
    }

    /**
     * Recursive quicksort over the closed range low..high. The default arguments cover the whole
     * list, and an empty list gives high = -1, so it goes straight to the base case without
     * reading any element.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        // Ranges with zero or one element, including high = low - 1 just beside a pivot, reach the
        // else branch, so its calls run once for every such leaf.
        if (low < high) {
            val p = partitionByGap(arr, low, high)

            // Recursion depth grows with the size of the uneven side. Already sorted input makes
            // every pivot the maximum, so depth reaches n, one frame per element.
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            n_2().apply {
                this.c()
                this.b()
            }
            Sorter().apply {
                this.mergeHalves()
                this.heapSortClassName()
            }
            SortBenchmark().apply {
                this.sortWordTokens()
                this.sortWordArray()
            }
        }
    }

    /**
     * Same quicksort, partitioned by partitionByPivot, with different instance calls at each leaf.
     */
    private fun quickSortRangeAlt(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionByPivot(arr, low, high)

            quickSortRangeAlt(arr, low, p - 1)
            quickSortRangeAlt(arr, p + 1, high)
        } else {
            Sorter().apply {
                this.heapSortClassName()
                this.mergeHalves()
            }
            SortBenchmark().apply {
                this.sortWordList()
                this.bubbleSortBytes()
            }
            n_2().apply {
                this.e()
                this.d()
            }
        }
    }

    /**
     * Same recursion over partitionLomuto, with four instance groups called at every leaf range.
     */
    private fun quickSortLomuto(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionLomuto(arr, low, high)

            quickSortLomuto(arr, low, p - 1)
            quickSortLomuto(arr, p + 1, high)
        } else {
            Sorter().apply {
                this.bubbleSortInts()
                this.sortClassNameBytes()
            }
            SortBenchmark().apply {
                this.bubbleSortBytes()
                this.sortWordArray()
            }
            ArraySorter().apply {
                this.bubbleSort()
                this.mergeSort()
            }
            n_2().apply {
                this.a()
                this.e()
            }
        }
    }

    fun sortClassNameLomuto() {
        val name = RandomSorter::class.java.canonicalName ?: "EARSPLITTING_VANGUARD_JETTISON"
        val values = name.toByteArray().map { it.toInt() }.toMutableList()

        // Sorts the class-name bytes in place. The instance calls below do not get values, so it
        // is dropped when the method returns.
        quickSortLomuto(values)
        Sorter().apply {
            this.mergeHalves()
            this.heapSortClassName()
        }
        n_2().apply {
            this.e()
            this.a()
        }
        ArraySorter().apply {
            this.sortClassNameBytes()
            this.sortClassNameBytesFromIndex()
        }
        SortBenchmark().apply {
            this.touchHelpers()
            this.bubbleSortBytes()
        }
    }
}
