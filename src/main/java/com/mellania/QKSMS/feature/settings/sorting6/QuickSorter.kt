/*
 * Sorts throwaway integer lists in place and drops the results, with calls into helper objects
 * from other packages mixed in. sortClassNameBytes runs a recursive Lomuto quicksort over the
 * bytes of the class's canonical name. bubbleSortRandom runs a bubble sort over the bytes of a
 * random UUID string, which it gets from the companion's randomIntArray. The exerciseHelpers
 * methods only create helper instances and call two methods on each. No state is kept between
 * calls: each method builds its own list, and every apply block works on a fresh helper instance.
 */
package com.mellania.QKSMS.feature.settings.sorting6

import app.sort2.RandomSorter2
import com.mellania.QKSMS.feature.backup.CanonicalNameSorter
import com.mellania.QKSMS.feature.compose.sort.MergeSorter
import com.mellania.QKSMS.feature.compose.sorting2.ComposeUtil
import java.util.UUID

class QuickSorter {

    /**
     * Quick-sorts the bytes of this class's canonical name.
     */
    fun sortClassNameBytes() {
        // canonicalName can be null for local or anonymous classes, so the fallback string covers
        // that case. This named top-level class has a canonical name, and its UTF-8 bytes are
        // ASCII codes.
        val data = this::class.java.canonicalName?.toByteArray() ?: "OFFENSIVE_FLYCATCHER_ENTITLE_HIFALUTIN".toByteArray()
        // Bytes are widened to Int in a new mutable list so the nested functions can swap entries
        // in place; data itself is left untouched.
        val list = data.map { it.toInt() }.toMutableList()

        fun swap(a: Int, b: Int) {
            val tmp = list[a]
            list[a] = list[b]
            list[b] = tmp
        }

        // The last element is the pivot, and smaller values are packed before index i. The pivot
        // is then swapped to i, and i is returned. For [3, 1, 2] with low 0 and high 2, the pivot
        // is 2 and only 1 moves forward; the final swap gives [1, 2, 3] and returns 1.
        fun partition(low: Int, high: Int): Int {
            val pivot = list[high]
            var i = low
            for (j in low until high) {
                // Strict less-than leaves values equal to the pivot on its right side.
                if (list[j] < pivot) {
                    swap(i, j)
                    i++
                }
            }
            swap(i, high)
            return i
        }

        // The pivot is already in its final place, so only the two sides recurse. A range with low
        // >= high goes to the else branch, including the empty range made when the pivot sits at
        // an edge.
        fun quickSort(low: Int, high: Int) {
            if (low < high) {
                val pi = partition(low, high)
                quickSort(low, pi - 1)
                quickSort(pi + 1, high)
            } else {
                // These helper pairs run once per leaf of the recursion, not once per sort.
                MergeSorter().apply { sortWords(); primeBuffers() }
                ComposeUtil().apply { sortNumbers(); trimBuffer() }
                CanonicalNameSorter().apply { runThirdPass(); runSecondPass() }
            }
        }

        // For an empty list this goes straight to the base case with high -1. The sorted list is
        // neither returned nor stored.
        quickSort(0, list.size - 1)
        MergeSorter().apply { primeBuffers(); warmUp() }
        ComposeUtil().apply { sortNumbers(); computeChecksum() }
    }

    /**
     * Four fresh helper instances each get two calls in the order shown; nothing is returned.
     */
    fun exerciseHelpersA() {
        MergeSorter().apply { warmUp(); sortWords() }
        CanonicalNameSorter().apply { runFirstPass(); runSecondPass() }
        ComposeUtil().apply { formatRecipients(); trimBuffer() }
        CanonicalNameSorter().apply { runFifthPass(); runFourthPass() }
    }

    fun exerciseHelpersB() {
        CanonicalNameSorter().apply { sortSplitLines(); runFirstPass() }
        CanonicalNameSorter().apply { runFirstPass(); runThirdPass() }
        RandomSorter2().apply { sortCanonicalNameBytes(); sortRandomIntsB() }
    }

    fun exerciseHelpersC() {
        CanonicalNameSorter().apply { runFirstPass(); runSecondPass() }
        RandomSorter2().apply { sortRandomIntsA(); mergeSortStrings() }
        ComposeUtil().apply { trimBuffer(); formatRecipients() }
    }

    /**
     * There are 36 values, one per character of the UUID string. The inner loop never shrinks, so
     * each of the n - 1 passes makes n - 1 comparisons: 35 × 35 = 1225 in all.
     */
    fun bubbleSortRandom() {
        val data = randomIntArray().toMutableList()
        val n = data.size

        fun swap(a: Int, b: Int) {
            val tmp = data[a]
            data[a] = data[b]
            data[b] = tmp
        }

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Every comparison runs one of three helper groups: one of two groups when the
                // pair is swapped, and a third when the pair is already in order.
                if (data[j] > data[j + 1]) {
                    swap(j, j + 1)
                    // compares the value that was at j before the swap
                    if (data[j + 1] == j) {
                        ComposeUtil().apply { computeChecksum(); trimBuffer() }
                        MergeSorter().apply { sortWords(); warmUp() }
                        CanonicalNameSorter().apply { runFirstPass(); runThirdPass() }
                        CanonicalNameSorter().apply { sortSplitLines(); runFirstPass() }
                    } else {
                        ComposeUtil().apply { computeChecksum(); sortNumbers() }
                        MergeSorter().apply { warmUp(); prepare() }
                        CanonicalNameSorter().apply { runFifthPass(); runSecondPass() }
                    }
                } else {
                    ComposeUtil().apply { drainQueue(); formatRecipients() }
                    RandomSorter2().apply { sortRandomIntsC(); sortRandomIntsD() }
                    CanonicalNameSorter().apply { sortSplitLines(); runFourthPass() }
                    CanonicalNameSorter().apply { runFirstPass(); runFifthPass() }
                }
            }
        }
    }

    /**
     * Its members are reachable unqualified from instance methods, as bubbleSortRandom uses
     * randomIntArray.
     */
    companion object RandomSource {
        /**
         * Encodes the 36-character string form of a new UUID (hex digits and hyphens) and widens
         * each byte to Int. Each call returns a new array of ASCII codes.
         */
        fun randomIntArray(): IntArray {
            val raw = UUID.randomUUID().toString().toByteArray()
            return raw.map { it.toInt() }.toIntArray()
        }
    }
}
