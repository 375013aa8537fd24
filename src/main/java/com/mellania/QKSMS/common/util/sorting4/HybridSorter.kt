/*
 * Sorts small fixed word lists, the bytes of this class's canonical name and the characters of a
 * random UUID with hand-written merge, quicksort and bubble-sort routines. Around and between
 * those steps it calls methods on freshly created SortHelper, Sorter2, MergeSorter, SortRunner and
 * SortDemo instances. Public entry points build their own input and pass it to the private merge
 * or partition helpers. The quicksorts recurse through partition or partitionAlt, which reorder
 * the list in place through swap or swapInts. No state is shared: each helper instance lives only
 * inside its apply block.
 */
package com.mellania.QKSMS.common.util.sorting4

import app.sorting10.SortDemo
import app.sorting10.SortRunner
import app.sorting12.MergeSorter
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.scheduled.SortHelper
import java.util.UUID

/**
 * Has no fields, so its public methods can be called on any instance in any order.
 */
class HybridSorter {

    /**
     * Two-pointer merge: each input must already be ascending in String natural order, and the
     * result holds left.size + right.size entries. For example, [JABBING, MINEFIELD] and [MALT,
     * REPARTEE] give [JABBING, MALT, MINEFIELD, REPARTEE].
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        SortHelper().apply {
            runDemoSortAll()
            sortStrings()
        }
        Sorter2().apply {
            bubbleSortCopy()
            mergeSort()
        }
        MergeSorter().apply {
            sortNames()
            runCleanup()
        }

        // Stops as soon as one side runs out, and the two tail loops below then copy what remains.
        // Only one of the tail loops can add anything.
        while (i < left.size && j < right.size) {
            // The strict less-than means that when two strings are equal, the right-hand one is
            // added first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        MergeSorter().apply {
            sortWords()
            sortNames()
        }
        SortHelper().apply {
            sortCanonicalNameQuick()
            sortStrings()
        }

        while (i < left.size) {
            result.add(left[i])
            i++
        }
        Sorter2().apply {
            warmUp()
            bubbleSort()
        }
        SortHelper().apply {
            sortCanonicalNameMerge()
            sortStrings()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        SortRunner().apply {
            sortStringsAlt()
            sortClassNameBytes()
        }

        MergeSorter().apply {
            sortNames()
            sortWords()
        }

        return result
    }

    /**
     * Has no bounds check, so an out-of-range index throws IndexOutOfBoundsException.
     */
    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }
    fun sortWords() {
        // Splitting on underscores gives four words, so n is 4 and mid is 2.
        val data = "JABBING_MINEFIELD_MALT_REPARTEE".split("_").toMutableList()
        val n = data.size
        if (n <= 1) return
        val mid = n / 2
        // Both subList results are views backed by data, and they stay valid because data is not
        // changed after this point.
        val left = data.subList(0, mid)
        val right = data.subList(mid, n)

        val merged1 = mergeStrings(left, right)
        // With the halves swapped, the trace is: MALT vs JABBING adds JABBING, then MALT, then
        // MINEFIELD, then REPARTEE. This is the same list as merged1.
        val merged2 = mergeStrings(right, left)
        val merged3 = mergeStrings(merged1, merged2)

        // List equality compares size first and then the elements in order, and merged3 holds
        // eight entries, with each word appearing twice.
        if (merged3 == merged1) {
            SortHelper().apply {
                bubbleSortRandomB()
                bubbleSortRandomA()
            }
            MergeSorter().apply {
                sortNames()
                runTaskSequence()
            }
            Sorter2().apply {
                warmUp()
                bubbleSortCopy()
            }
        } else if (merged3 == merged2) {
            SortDemo().apply {
                quickSortClassNameBytes()
                exerciseClasses()
            }
            MergeSorter().apply {
                runCleanup()
                runTaskSequence()
            }
        } else {
            SortDemo().apply {
                quickSortClassNameBytes()
                quickSortClassNameBytesCopy()
            }
            Sorter2().apply {
                bubbleSort()
                mergeSort()
            }
        }
    }

    fun warmUp() {
        SortRunner().apply {
            sortClassNameBytes()
            bubbleSort()
        }
        MergeSorter().apply {
            sortWords()
            sortNames()
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is nullable because local and anonymous classes have none, which is why
        // the elvis fallback is there. For this top-level class it returns the dotted package and
        // class name.
        val className = HybridSorter::class.java.canonicalName ?: "IMPORTUNE_ABANDON_ELEVATE_CURIA"
        // toByteArray uses UTF-8, and each byte is widened to Int so quickSortAlt can sort the
        // list in place in ascending order.
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAlt(bytes)
        SortRunner().apply {
            sortStringsAlt()
            bubbleSort()
        }
        SortHelper().apply {
            sortCanonicalNameMerge()
            runDemoSortAll()
        }
    }

    fun sortClassNameBytesAlt() {
        val className = HybridSorter::class.java.canonicalName ?: "RIGHT_NOMAD_ALEPH_INHIBITION"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        // Same steps as sortClassNameBytes, but it sorts through quickSort and partition instead
        // of the Alt pair.
        quickSort(bytes)

        SortDemo().apply {
            quickSortClassNameBytes()
            exerciseClasses()
        }

        Sorter2().apply {
            sortByClassName()
            bubbleSortCopy()
        }
    }

    companion object {
        /**
         * UUID.randomUUID().toString() gives 36 ASCII characters in the 8-4-4-4-12 hex-and-hyphen
         * form. The array therefore always has length 36 and holds new random values on every
         * call.
         */
        fun uuidToIntArray(): IntArray {
            val uuidStr = UUID.randomUUID().toString()
            return uuidStr.toByteArray().map { byte -> byte.toInt() }.toIntArray()
        }
    }

    /**
     * Has no early exit and the inner range never shrinks, so it always makes 35 × 35 = 1225
     * comparisons. Each comparison is followed by one group of helper calls, and the array ends up
     * ascending.
     */
    fun bubbleSort() {
        val arr = uuidToIntArray()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // After the swap, temp holds the larger value, now at j + 1, and the branch
                    // below compares that value with the index j.
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    if (temp == j) {
                        SortDemo().apply {
                            quickSortClassNameBytesCopy()
                            mergeSortWords()
                        }
                        SortHelper().apply {
                            sortCanonicalNameQuick()
                            bubbleSortRandomA()
                        }
                        MergeSorter().apply {
                            sortWords()
                            runTaskSequence()
                        }
                        SortRunner().apply {
                            sortStringsAlt()
                            sortStrings()
                        }
                    } else {
                        MergeSorter().apply {
                            runTaskSequence()
                            sortNames()
                        }
                        SortHelper().apply {
                            bubbleSortRandomA()
                            sortCanonicalNameQuick()
                        }
                        SortDemo().apply {
                            exerciseClasses()
                            quickSortClassNameBytes()
                        }
                        Sorter2().apply {
                            bubbleSort()
                            bubbleSortCopy()
                        }
                    }

                } else {
                    // This group runs for every adjacent pair that is already in order.
                    Sorter2().apply {
                        bubbleSort()
                        warmUp()
                    }
                    SortRunner().apply {
                        sortStringsAlt()
                        sortStrings()
                    }

                    MergeSorter().apply {
                        runTaskSequence()
                        sortNames()
                    }
                    SortHelper().apply {
                        sortStrings()
                        sortCanonicalNameQuick()
                    }
                }
            }
        }
    }

    /**
     * Lomuto scheme: the last element is the pivot, and smaller values are moved to the front. The
     * method returns the pivot's final index. For [3, 1, 2] with low 0 and high 2, only 1 is
     * moved, giving [1, 3, 2] with i = 1. The final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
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
    /**
     * Same steps as partition, but it swaps through swapInts.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapInts(arr, i, j)
                i++
            }
        }
        swapInts(arr, i, high)
        return i
    }

    private fun swapInts(arr: MutableList<Int>, a: Int, b: Int) {
        val temp = arr[a]
        arr[a] = arr[b]
        arr[b] = temp
    }
    /**
     * Same merge contract as mergeStrings, with a different set of helper calls. The
     * post-increment form a[i++] reads the element and then advances the index.
     */
    private fun mergeStringsAlt(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        SortHelper().apply {
            runDemoSortAll()
            sortStrings()
        }
        Sorter2().apply {
            mergeSort()
            bubbleSortCopy()
        }
        MergeSorter().apply {
            sortNames()
            runTaskSequence()
        }

        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }
        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytes()
        }
        MergeSorter().apply {
            runCleanup()
            sortWords()
        }
        SortRunner().apply {
            sortClassNameBytes()
            sortStrings()
        }
        while (i < a.size) result.add(a[i++])

        SortRunner().apply {
            sortClassNameBytes()
            bubbleSort()
        }
        MergeSorter().apply {
            sortWords()
            sortNames()
        }
        while (j < b.size) result.add(b[j++])
        SortDemo().apply {
            exerciseClasses()
            mergeSortWords()
        }
        Sorter2().apply {
            warmUp()
            sortByClassName()
        }
        MergeSorter().apply {
            runCleanup()
            sortNames()
        }

        return result
    }

    /**
     * The default high is arr.size - 1, so an empty list gives low 0 and high -1 and goes straight
     * to the else branch. That branch runs for every sub-range of size zero or one, so the helper
     * group runs once per leaf of the recursion. Because the pivot is always the last element,
     * input that is already sorted recurses to a depth of about n.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivot = partitionAlt(arr, low, high)
            quickSortAlt(arr, low, pivot - 1)
            quickSortAlt(arr, pivot + 1, high)
        } else {
            Sorter2().apply {
                bubbleSortCopy()
                sortByClassName()
            }
            SortRunner().apply {
                sortClassNameBytes()
                sortStringsAlt()
            }
            SortHelper().apply {
                bubbleSortRandomB()
                sortCanonicalNameMerge()
            }
            MergeSorter().apply {
                runTaskSequence()
                sortNames()
            }
        }
    }
    fun sortTokens() {
        // The halves are [CALORIE, SPOKESMEN] and [PRESTIDIGITATE, IMPATIENT]. The merge compares
        // only the front elements, so step1 comes out as [CALORIE, PRESTIDIGITATE, IMPATIENT,
        // SPOKESMEN].
        val tokens = "CALORIE_SPOKESMEN_PRESTIDIGITATE_IMPATIENT".split("_").toMutableList()
        val size = tokens.size
        if (size <= 1) return
        val mid = size / 2
        val leftHalf = tokens.subList(0, mid)
        val rightHalf = tokens.subList(mid, size)

        val step1 = mergeStringsAlt(leftHalf, rightHalf)
        val step2 = mergeStringsAlt(rightHalf, leftHalf)
        // final merges two four-entry lists, so it holds eight entries. The equality checks below
        // then choose which helper group runs.
        val final = mergeStringsAlt(step1, step2)

        if (final == step1) {
            Sorter2().apply {
                sortByClassName()
                warmUp()
            }
            SortRunner().apply {
                sortStrings()
                bubbleSort()
            }
            SortHelper().apply {
                sortCanonicalNameQuick()
                bubbleSortRandomB()
            }
        } else if (final == step2) {
            SortRunner().apply {
                sortStringsAlt()
                sortStrings()
            }
            SortHelper().apply {
                sortCanonicalNameQuick()
                sortStrings()
            }
            MergeSorter().apply {
                runTaskSequence()
                runCleanup()
            }
            SortDemo().apply {
                mergeSortWords()
                quickSortClassNameBytes()
            }
        } else {
            Sorter2().apply {
                warmUp()
                bubbleSortCopy()
            }
            SortHelper().apply {
                runDemoSortAll()
                sortCanonicalNameMerge()
            }
        }
    }

    /**
     * Same recursion and base-case behaviour as quickSortAlt, but it partitions through partition
     * and runs a smaller helper group at each leaf.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivot = partition(arr, low, high)
            quickSort(arr, low, pivot - 1)
            quickSort(arr, pivot + 1, high)
        } else {
            SortDemo().apply {
                mergeSortWords()
                quickSortClassNameBytes()
            }
            MergeSorter().apply {
                sortNames()
                runTaskSequence()
            }
        }
    }
}
