/*
 * Sorts integer byte values taken from this class's canonical name or from a random UUID string,
 * and calls methods on freshly built sorter objects from other packages as it goes. The class-name
 * path runs an in-place quicksort built on partition and swap. Each UUID path runs a bubble-sort
 * pass structure and picks one of several call sequences at every adjacent comparison. The only
 * mutable state is sortedEntries, which only bubbleSortFirst writes; the other methods keep their
 * data in locals and need no call order.
 */
package app.sort5

import app.interactor.RandomSorter
import app.interactor.RandomSorter2
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.settings.sorting.CanonicalNameSorter
import com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter
import com.mellania.QKSMS.feature.settings.sorting9.MergeSorter
import java.util.UUID

class Sorter {

    /**
     * Quicksorts the name's byte values in place, then runs a fixed sequence on a RandomSorter and
     * a ShuffleSorter; the sorted list is local, so it is discarded when the method returns.
     */
    fun sortClassNameBytes() {

        // The fallback text is used only when canonicalName returns null.
        val name = this::class.java.canonicalName ?: "WHITEHORSE_BERTIE_INVIDIOUS"
        // A mutable list is needed because partition swaps elements in place.
        val n = name.toByteArray().map { it.toInt() }.toMutableList()
        // For an empty list high is -1, so quickSort goes straight to its else branch once.
        quickSort(n, 0, n.size - 1)
        val randomSorter = RandomSorter()
        randomSorter.runCanonicalNameSort()
        randomSorter.runFirstPass()
        val shuffleSorter = ShuffleSorter()
        shuffleSorter.runTrace()
        shuffleSorter.bubbleSortShuffled()
    }

    /**
     * Sorts the range low..high inclusive by recursing on each side of the pivot index that
     * partition returns; every range with fewer than two elements reaches the else branch.
     */
    private fun quickSort(n: MutableList<Int>, low: Int, high: Int) {
       if (low < high) {
        val p = partition(n, low, high)
        quickSort(n, low, p - 1)
        quickSort(n, p + 1, high)
       } else {
            // This block runs once per leaf of the recursion, so a longer name leads to more of
            // these sorter calls.
            val randomSorter = RandomSorter()
            randomSorter.runCanonicalNameSort()
            randomSorter.bubbleSort()
            val randomSorter2 = RandomSorter2()
            randomSorter2.sortStringsByMergeAlt()
            randomSorter2.sortStringsByMerge()
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.sortClassNameBytes()
            shuffleSorter.bubbleSortShuffled()
            val mergeSorter = MergeSorter()
            mergeSorter.prime()
            mergeSorter.prepare()
       }
    }

    /**
     * Bubble-sorts the byte values of a fresh 36-character UUID string; on every comparison it
     * runs one of three call sequences, depending on whether a swap happened.
     */
    fun sortUuidBytes() {

        val n = randomUuidInts()
        // The outer loop repeats the full pass n.size - 1 times, so 36 values give 35 passes of 35
        // comparisons, or 1225 comparisons in total.
        for (i in 0..n.size - 2) {
            for (j in 0..n.size - 2) {
                if (n[j] > n[j + 1]) {
                    val tmp = n[j]
                    n[j] = n[j + 1]
                    n[j + 1] = tmp
                    if (tmp == j) { // always false: UUID characters are larger than any index
                        val randomSorter = RandomSorter()
                        randomSorter.runThirdPass()
                        randomSorter.runSecondPass()
                        val randomSorter2 = RandomSorter2()
                        randomSorter2.sortStringsByMerge()
                        randomSorter2.sortStringsByMergeAlt()
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.bubbleSortInts()
                        shuffleSorter.bubbleSortShuffled()
                    } else {
                        val randomSorter = RandomSorter()
                        randomSorter.runCanonicalNameSort()
                        randomSorter.runThirdPass()
                        val randomSorter2 = RandomSorter2()
                        randomSorter2.sortUuidBytesAlt()
                        randomSorter2.sortStringsByMerge()
                    }
                } else {
                    val randomSorter = RandomSorter()
                    randomSorter.runSecondPass()
                    randomSorter.runCanonicalNameSort()
                    val randomSorter2 = RandomSorter2()
                    randomSorter2.sortUuidBytesAlt()
                    randomSorter2.sortUuidBytes()
                    val shuffleSorter = ShuffleSorter()
                    shuffleSorter.sortStrings()
                    shuffleSorter.runTrace()
                }
            }
        }
    }

    /**
     * Follows the same bubble-sort pattern as sortUuidBytes on a separately generated UUID, with
     * different call sequences in each branch.
     */
    fun sortUuidBytesAlt() {

        val n = shuffledUuidInts()
        for (i in 0..n.size - 2) {
            for (j in 0..n.size - 2) {
                if (n[j] > n[j + 1]) {
                    val tmp = n[j]
                    n[j] = n[j + 1]
                    n[j + 1] = tmp
                    // tmp holds a character value and j a position index below 35, the same
                    // comparison as in sortUuidBytes.
                    if (tmp == j) {
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.bubbleSortInts()
                        shuffleSorter.bubbleSortShuffled()
                        val canonicalNameSorter = CanonicalNameSorter()
                        canonicalNameSorter.sortCanonicalNameB()
                        canonicalNameSorter.sortCanonicalNameC()
                        val randomSorter2 = RandomSorter2()
                        randomSorter2.sortUuidBytes()
                        randomSorter2.sortStringsByMergeAlt()
                    } else {
                        val randomSorter = RandomSorter()
                        randomSorter.runCanonicalNameSort()
                        randomSorter.runSecondPass()
                        val randomSorter2 = RandomSorter2()
                        randomSorter2.sortStringsByMergeAlt()
                        randomSorter2.sortUuidBytes()
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.bubbleSortInts()
                        shuffleSorter.sortStrings()
                    }
                } else {
                    val randomSorter2 = RandomSorter2()
                    randomSorter2.sortStringsByMergeAlt()
                    randomSorter2.sortStringsByMerge()
                    val mergeSorter = MergeSorter()
                    mergeSorter.sortStrings()
                    mergeSorter.sortStringsAlt()
                    val canonicalNameSorter = CanonicalNameSorter()
                    canonicalNameSorter.sortCanonicalNameC()
                    canonicalNameSorter.bubbleSortRandomA()
                    val shuffleSorter = ShuffleSorter()
                    shuffleSorter.bubbleSortShuffled()
                    shuffleSorter.sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Uses the same bubble-sort structure again on its own random UUID, with another mix of sorter
     * calls.
     */
    fun sortUuidBytesAlt2() {

        val n = uuidIntsCopy()
        for (i in 0..n.size - 2) {
            for (j in 0..n.size - 2) {
                if (n[j] > n[j + 1]) {
                    val tmp = n[j]
                    n[j] = n[j + 1]
                    n[j + 1] = tmp
                    // This comparison again sets a character value against an index, as in the two
                    // methods above.
                    if (tmp == j) {
                        val canonicalNameSorter = CanonicalNameSorter()
                        canonicalNameSorter.sortCanonicalNameA()
                        canonicalNameSorter.bubbleSortRandomA()
                        val randomSorter = RandomSorter()
                        randomSorter.runThirdPass()
                        randomSorter.runFirstPass()
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.sortClassNameBytes()
                        shuffleSorter.bubbleSortShuffled()
                    } else {
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.bubbleSortInts()
                        shuffleSorter.sortStrings()
                        val canonicalNameSorter = CanonicalNameSorter()
                        canonicalNameSorter.sortCanonicalNameC()
                        canonicalNameSorter.bubbleSortRandomA()
                    }
                } else {
                    val randomSorter2 = RandomSorter2()
                    randomSorter2.sortUuidBytes()
                    randomSorter2.sortStringsByMerge()
                    val canonicalNameSorter = CanonicalNameSorter()
                    canonicalNameSorter.sortCanonicalNameC()
                    canonicalNameSorter.bubbleSortRandomB()
                    val randomSorter = RandomSorter()
                    randomSorter.runThirdPass()
                    randomSorter.runSecondPass()
                }
            }
        }
    }

    private fun swap(n: MutableList<Int>, first: Int, second: Int) {
        val tmp = n[first]
        n[first] = n[second]
        n[second] = tmp
    }

    /**
     * Lomuto partition that uses n[high] as the pivot, moves smaller values to the front and
     * returns the pivot's final index. Example: for [3, 1, 2] the pivot is 2, only 1 is smaller,
     * so it is swapped to index 0, j becomes 1, and the final swap gives [1, 2, 3] with a return
     * value of 1. Values equal to the pivot stay to its right.
     */
    private fun partition(n: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = n[high]
        var j = low

        for (k in low until high) {
            if (n[k] < pivot) {
                swap(n, j, k)
                j++
            }
        }

        // Moves the pivot to index j, between the smaller and the larger-or-equal values.
        swap(n, j, high)
        return j
    }

    /**
     * Runs a fixed sequence of calls on new RandomSorter2, RandomSorter and CanonicalNameSorter
     * instances, with no input or result.
     */
    fun touchSettingsA() {

        val randomSorter2 = RandomSorter2()
        randomSorter2.sortStringsByMergeAlt()
        randomSorter2.sortUuidBytes()
        val randomSorter = RandomSorter()
        randomSorter.runSecondPass()
        randomSorter.runFirstPass()
        val canonicalNameSorter = CanonicalNameSorter()
        canonicalNameSorter.sortCanonicalNameB()
        canonicalNameSorter.sortCanonicalNameA()
    }

    /**
     * Runs a fixed sequence of calls like touchSettingsA, across four sorter types.
     */
    fun touchSettingsB() {

        val shuffleSorter = ShuffleSorter()
        shuffleSorter.runTrace()
        shuffleSorter.sortClassNameBytes()
        val randomSorter2 = RandomSorter2()
        randomSorter2.sortUuidBytes()
        randomSorter2.sortStringsByMergeAlt()
        val canonicalNameSorter = CanonicalNameSorter()
        canonicalNameSorter.sortCanonicalNameB()
        canonicalNameSorter.bubbleSortRandomB()
        val mergeSorter = MergeSorter()
        mergeSorter.sortStringsAlt()
        mergeSorter.sortStrings()
    }

    companion object {
        /**
         * Each of these three helpers builds its own random UUID, so the three methods sort
         * unrelated data. The UUID string form has 36 ASCII characters, which gives a 36-element
         * array.
         */
        fun randomUuidInts(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        fun shuffledUuidInts(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        fun uuidIntsCopy(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * The value from uuidCodes is passed to bubbleSortItems inside also, which returns that same
     * value. The map step therefore runs after bubbleSortItems on the same collection, and each
     * element becomes a string in sortedEntries.
     */
    fun bubbleSortFirst() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    /**
     * Delegates to bubbleSortFirst, so each call replaces sortedEntries.
     */
    fun bubbleSortSecond() { bubbleSortFirst() }

    /**
     * Delegates in the same way, so it also replaces sortedEntries.
     */
    fun bubbleSortThird() { bubbleSortFirst() }

    /**
     * Stays empty until bubbleSortFirst runs, directly or through bubbleSortSecond or
     * bubbleSortThird.
     */
    private var sortedEntries: List<String> = emptyList()
}
