/*
 * Sorts integer lists built from the ASCII codes of a random UUID string or of this class's
 * canonical name, with calls into fresh ShuffleSorter, CanonicalNameSorter and SortDemo instances
 * made inside each with block. Every public method is its own entry point. Those that keep a
 * result store it in the private data field, which runSelfTest passes to isOrdered, so a sorting
 * method must run before runSelfTest or it checks an empty list. The three quicksort variants use
 * the same Lomuto partition and differ only in the helper calls made when a range has fewer than
 * two elements.
 */
package com.mellania.QKSMS.feature.settings

import app.sorting15.ShuffleSorter
import com.mellania.QKSMS.feature.backup.CanonicalNameSorter
import com.mellania.QKSMS.feature.compose.SortDemo
import java.util.UUID
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.quickSortItems

@Suppress("unused")
class SortChecks {

    /**
     * Bubble-sorts the 36 codes from randomIntArray in place. Each outer pass scans the whole
     * array instead of a shrinking range, so it always makes (n-1)^2 comparisons, 1225 for 36
     * elements, and the sorted array is then dropped.
     */
    fun bubbleSort() {
        val a = randomIntArray()
        for (i in 0 until a.size - 1) {
            for (j in 0 until a.size - 1) {
                // Each swap moves the larger value right, so after pass i the i+1 largest values
                // are settled at the end.
                if (a[j] > a[j + 1]) {
                    val temp = a[j]
                    a[j] = a[j + 1]
                    a[j + 1] = temp

                    // Never true in practice.
                    if (temp == j) {
                        with(ShuffleSorter()) {
                            bubbleSortRandomAlt()
                            sortOwnNameBytesAlt()
                        }
                        with(ShuffleSorter()) {
                            bubbleSortRandom()
                            sortOwnNameBytesAlt()
                        }
                    } else {
                        with(CanonicalNameSorter()) {
                            runFifthPass()
                            sortSplitLines()
                        }
                        with(SortDemo()) {
                            bubbleSort()
                            sortWords()
                        }
                    }
                } else {
                    with(CanonicalNameSorter()) {
                        runFifthPass()
                        runFirstPass()
                    }
                    with(ShuffleSorter()) {
                        bubbleSortRandom()
                        bubbleSortRandomAlt()
                    }
                }
            }
        }
    }

    fun runSortChecks() {
        with(ShuffleSorter()) {
            sortOwnNameBytesAlt()
            bubbleSortRandom()
        }
        with(ShuffleSorter()) {
            bubbleSortRandom()
            sortOwnNameBytes()
        }
        with(CanonicalNameSorter()) {
            runFourthPass()
            sortSplitLines()
        }
        with(SortDemo()) {
            sortLetters()
            sortWords()
        }
    }

    fun runTraceChecks() {
        with(ShuffleSorter()) {
            bubbleSortRandomAlt()
            mergeSortStrings()
        }
        with(CanonicalNameSorter()) {
            sortSplitLines()
            runSecondPass()
        }
        with(ShuffleSorter()) {
            bubbleSortRandomAlt()
            bubbleSortRandom()
        }
    }

    fun sortClassNameBytesByD() {
        // When canonicalName is null, the fixed fallback string is used. Each byte becomes an Int
        // so the list can be sorted in place.
        val classBytes = (SortChecks::class.java.canonicalName ?: "WINEMASTER_MUCOSA_BULLRUSH_DIPLOMACY")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
        // The sorted list is local and is dropped when the method returns. Unlike
        // sortClassNameBytesByC, this method writes nothing to data.
        quickSort(classBytes)

        with(ShuffleSorter()) {
            sortOwnNameBytes()
            sortOwnNameBytesAlt()
        }
        with(SortDemo()) {
            sortClassName()
            bubbleSort()
        }
        with(CanonicalNameSorter()) {
            runThirdPass()
            sortSplitLines()
        }
        with(ShuffleSorter()) {
            bubbleSortRandom()
            sortOwnNameBytesAlt()
        }
    }

    fun sortClassNameBytesByC() {
        val classBytes = (SortChecks::class.java.canonicalName ?: "DOHERTY_FLAGSTAFF_SIBYL")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
        quickSortWithB(classBytes)
        // Stores the sorted list so that a later runSelfTest checks it.
        data = classBytes

        with(ShuffleSorter()) {
            sortOwnNameBytes()
            bubbleSortRandomAlt()
        }
        with(ShuffleSorter()) {
            bubbleSortRandomAlt()
            sortOwnNameBytes()
        }
    }

    fun sortClassNameBytesByF() {
        val classBytes = (SortChecks::class.java.canonicalName ?: "SUMERIAN_SNAKEBIRD_MONSANTO")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
        quickSortWithH(classBytes)

        with(CanonicalNameSorter()) {
            runSecondPass()
            runFifthPass()
        }
        with(SortDemo()) {
            bubbleSort()
            sortLetters()
        }
        with(ShuffleSorter()) {
            sortOwnNameBytesAlt()
            bubbleSortRandom()
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high, with defaults that cover the whole
     * list. An empty list gives high = -1, so only the else branch runs.
     */
    private fun quickSort(a: MutableList<Int>, low: Int = 0, high: Int = a.size - 1) {
        if (low < high) {
            // p is the pivot's final index, so both recursive calls leave it out.
            val p = partition(a, low, high)
            quickSort(a, low, p - 1)
            quickSort(a, p + 1, high)
        } else {
            with(CanonicalNameSorter()) {
                runSecondPass()
                runFirstPass()
            }
            with(SortDemo()) {
                sortClassName()
                sortLetters()
            }
            with(ShuffleSorter()) {
                sortOwnNameBytesAlt()
                mergeSortStrings()
            }
            with(ShuffleSorter()) {
                mergeSortStrings()
                bubbleSortRandomAlt()
            }
        }
    }

    private fun quickSortWithB(a: MutableList<Int>, low: Int = 0, high: Int = a.size - 1) {
        if (low < high) {
            val p = partitionByI(a, low, high)
            quickSortWithB(a, low, p - 1)
            quickSortWithB(a, p + 1, high)
        } else {
            with(ShuffleSorter()) {
                bubbleSortRandom()
                bubbleSortRandomAlt()
            }
            with(CanonicalNameSorter()) {
                runFourthPass()
                runFifthPass()
            }
        }
    }

    private fun quickSortWithH(a: MutableList<Int>, low: Int = 0, high: Int = a.size - 1) {
        if (low < high) {
            val p = partitionByH(a, low, high)
            quickSortWithH(a, low, p - 1)
            quickSortWithH(a, p + 1, high)
        } else {
            with(CanonicalNameSorter()) {
                sortSplitLines()
                runFourthPass()
            }
            with(ShuffleSorter()) {
                sortOwnNameBytes()
                bubbleSortRandomAlt()
            }
            with(ShuffleSorter()) {
                sortOwnNameBytesAlt()
                sortOwnNameBytes()
            }
        }
    }

    /**
     * For example, [3, 1, 2] with low 0 and high 2 has pivot 2. At i=1, 1 < 2 swaps slots 0 and 1
     * to give [1, 3, 2] with p=1. The final swap gives [1, 2, 3], and the method returns 1.
     */
    private fun partition(a: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = a[high]
        var p = low
        for (i in low until high) {
            // Strict less-than keeps values equal to the pivot on its right, so a list full of
            // duplicates shrinks by only one element per call.
            if (a[i] < pivot) {
                val tmp = a[p]
                a[p] = a[i]
                a[i] = tmp
                p++
            }
        }
        // Moves the pivot from high into slot p, between the smaller values on its left and the
        // rest on its right.
        val t = a[p]; a[p] = a[high]; a[high] = t
        return p
    }

    /**
     * Same Lomuto scheme as partition, step for step.
     */
    private fun partitionByI(a: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = a[high]
        var p = low
        for (i in low until high) {
            if (a[i] < pivot) {
                val tmp = a[p]
                a[p] = a[i]
                a[i] = tmp
                p++
            }
        }
        val t = a[p]; a[p] = a[high]; a[high] = t
        return p
    }

    /**
     * Same Lomuto scheme as partition, step for step.
     */
    private fun partitionByH(a: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = a[high]
        var p = low
        for (i in low until high) {
            if (a[i] < pivot) {
                val tmp = a[p]
                a[p] = a[i]
                a[i] = tmp
                p++
            }
        }
        val t = a[p]; a[p] = a[high]; a[high] = t
        return p
    }

    companion object {
        /**
         * A UUID string is 36 ASCII characters of lower-case hex digits and hyphens, so the array
         * holds 36 values, each 45, 48–57 or 97–102.
         */
        fun randomIntArray(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Holds the list most recently stored by a sorting method. It starts empty and only
     * runSelfTest reads it.
     */
    private var data: List<Int> = emptyList()

    /**
     * also returns the same list it was given, so data gets the list from randomInts after
     * bubbleSortItems has worked on it.
     */
    fun bubbleSortIntegersTrace() { data = randomInts().also { bubbleSortItems(it) } }

    /**
     * The result depends only on which method last set data.
     */
    fun runSelfTest(): Boolean = isOrdered(data)

    fun sortClassNameBytesByBinary() { data = classNameCodes(this).also { selectionSortItems(it) } }

    fun sortClassNameBytesByNatofAscii() { data = classNameCodes(this).also { bubbleSortItems(it) } }

    fun sortClassNameBytesByQuick() { data = classNameCodes(this).also { quickSortItems(it) } }
}
