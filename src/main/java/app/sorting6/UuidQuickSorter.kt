/*
 * Sorts integer lists and the bytes of random UUID strings with a recursive Lomuto quicksort and
 * with nested bubble-sort loops, and calls methods of several other sorter classes along the way.
 * quickSort recurses through partition and swap. When a range holds one element or none, it calls
 * the outside sorters instead. The three bubble methods each take a new UUID byte array from the
 * companion object. At every adjacent comparison they branch into different sets of outside calls,
 * depending on whether a swap happened and on the value that moved. The remaining members share
 * two fields: stepLog collects labels in call order, and sortedEntries holds the last list built
 * from uuidCodes or uuidWords, which verify then checks.
 */
package app.sorting6

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.sorting7.Sorter
import com.mellania.QKSMS.common.util.sorting7.Sorter2
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.compose.sorting.QuickSorter
import com.mellania.QKSMS.feature.plus.UuidByteSorter
import java.util.UUID

class UuidQuickSorter {

    /**
     * Bounds are inclusive and default to the whole list. For an empty list high is -1, so the
     * first call goes straight to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            // Reached at every leaf range of the recursion, not once per sort, so one sort of a
            // multi-element list runs these outside calls several times.
            val s5 = Sorter()
            s5.sortClassNameQuick()
            s5.mergeSortWords()
            val uuidByteSorter = UuidByteSorter()
            uuidByteSorter.refreshPlusViews()
            uuidByteSorter.checkPlusState()
            val s6 = com.mellania.QKSMS.common.util.sorting6.Sorter()
            s6.quickSortClassName()
            s6.bubbleSortRandomBytes()
            val quickSorter = QuickSorter()
            quickSorter.sortClassNameThird()
            quickSorter.runDemo()
        }
    }

    // Lomuto partition around the last element of the range
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        // Everything left of i is smaller than the pivot. Trace for [3,1,2] with pivot 2: j=0
        // keeps 3; j=1 swaps 1 to index 0 and i becomes 1; the final swap gives [1,2,3] and
        // returns 1.
        var i = low
        for (j in low until high) {
            // The comparison is strict, so values equal to the pivot stay right of i and end up
            // after it.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Puts the pivot at its final index, which the caller then leaves out of both recursive
        // ranges.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun sortClassNameBytes() {
        // Class.getCanonicalName can return null, so the elvis operator supplies a fallback
        // string.
        val name = UuidQuickSorter::class.java.canonicalName ?: "FADE_AEROGENE_BOYLSTON_BEAVER"
        // Kotlin's toByteArray encodes as UTF-8, and each signed byte is widened to Int before it
        // is placed in the mutable list that quickSort needs.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)
        val s6 = Sorter2()
        s6.bubbleSortRandom()
        s6.quickSortClassNameAlt()
        val uuidByteSorter = UuidByteSorter()
        uuidByteSorter.bubbleSort()
        uuidByteSorter.refreshPlusViews()
        val quickSorter = QuickSorter()
        quickSorter.sortClassNameSecond()
        quickSorter.runDemo()
    }

    fun sortUuidBytesBubble() {
        // A UUID string has 36 characters, so the array has 36 entries and the loops make 35 × 35
        // comparisons with no early exit once the array is ordered.
        val array = randomUuidBytesCopy()
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // temp now holds the larger value, which has just moved to j + 1. It is
                    // compared with the loop index j, not with a neighbouring value.
                    if (temp == j) {
                        val s6 = Sorter2()
                        s6.quickSortClassNameAlt()
                        s6.bubbleSortRandom()
                        val s5 = Sorter()
                        s5.sortClassNameBytes()
                        s5.mergeSortLines()
                    } else {
                        val s6 = Sorter2()
                        s6.quickSortClassNameAlt()
                        s6.runSortChecks()
                        val s5 = Sorter()
                        s5.sortClassNameQuick()
                        s5.mergeSortLines()
                        val s6ubble = com.mellania.QKSMS.common.util.sorting6.Sorter()
                        s6ubble.bubbleSortRandomBytes()
                        s6ubble.quickSortClassNameAlt()
                    }
                } else {
                    val uuidByteSorter = UuidByteSorter()
                    uuidByteSorter.verifyPlusFlags()
                    uuidByteSorter.refreshPlusViews()
                    val quickSorter = QuickSorter()
                    quickSorter.sortClassName()
                    quickSorter.runDemoTwo()
                    val s6 = Sorter2()
                    s6.quickSortClassName()
                    s6.runSortChecks()
                }
            }
        }
    }

    fun sortUuidBytesShuffled() {
        // Follows the same bubble pattern as sortUuidBytesBubble on a separately generated UUID,
        // with different outside calls in each branch.
        val array = randomUuidBytesAlt()
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        val s6 = Sorter2()
                        s6.quickSortClassName()
                        s6.quickSortClassNameAlt()
                        val quickSorter = QuickSorter()
                        quickSorter.sortClassNameSecond()
                        quickSorter.runDemo()
                        val uuidByteSorter = UuidByteSorter()
                        uuidByteSorter.sortCanonicalName()
                        uuidByteSorter.bubbleSort()
                    } else {
                        val quickSorter = QuickSorter()
                        quickSorter.sortClassNameThird()
                        quickSorter.runDemo()
                        val s6 = Sorter2()
                        s6.quickSortClassName()
                        s6.runFeatureChecks()
                        val s5 = Sorter()
                        s5.sortClassNameQuick()
                        s5.mergeSortTokens()
                    }
                } else {
                    val uuidByteSorter = UuidByteSorter()
                    uuidByteSorter.checkPlusState()
                    uuidByteSorter.verifyPlusFlags()
                    val quickSorter = QuickSorter()
                    quickSorter.sortClassName()
                    quickSorter.sortClassNameSecond()
                }
            }
        }
    }

    /**
     * All three factories build their arrays the same way, and every call draws a new random UUID,
     * so repeated calls return different arrays.
     */
    companion object {
        // Bytes of a random UUID string, as ints
        fun randomUuidBytes(): IntArray {
            // UUID.toString yields 36 characters: hex digits in five hyphen-separated groups.
            val str = UUID.randomUUID().toString()
            return str.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomUuidBytesCopy(): IntArray {
            val str = UUID.randomUUID().toString()
            return str.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomUuidBytesAlt(): IntArray {
            val str = UUID.randomUUID().toString()
            return str.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun sortUuidBytesWithSteps() {
        // Follows the same swap-and-branch bubble structure as the other two UUID sorts, with its
        // own mix of outside calls.
        val array = randomUuidBytes()
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        val s6 = com.mellania.QKSMS.common.util.sorting6.Sorter()
                        s6.bubbleSortRandomBytes()
                        s6.quickSortClassNameAlt()
                        val s6b = Sorter2()
                        s6b.runFeatureChecks()
                        s6b.quickSortClassName()
                    } else {
                        val s6 = Sorter2()
                        s6.runSortChecks()
                        s6.quickSortClassName()
                        val uuidByteSorter = UuidByteSorter()
                        uuidByteSorter.sortCanonicalName()
                        uuidByteSorter.checkPlusState()
                        val s6c = com.mellania.QKSMS.common.util.sorting6.Sorter()
                        s6c.sortStrings()
                        s6c.sortRandomBytes()
                        val s5 = Sorter()
                        s5.mergeSortLines()
                        s5.mergeSortWords()
                    }
                } else {
                    val s6 = com.mellania.QKSMS.common.util.sorting6.Sorter()
                    s6.sortRandomBytes()
                    s6.quickSortClassName()
                    val s6b = Sorter2()
                    s6b.bubbleSortRandom()
                    s6b.runFeatureChecks()
                    val s5 = Sorter()
                    s5.sortClassNameQuick()
                    s5.mergeSortLines()
                }
            }
        }
    }

    fun runByteSteps() {
        val s5 = Sorter()
        s5.sortClassNameBytes()
        s5.mergeSortLines()
        val quickSorter = QuickSorter()
        quickSorter.sortClassNameSecond()
        quickSorter.sortClassName()
    }

    /**
     * Each label method appends one entry to stepLog, so the log keeps the exact order of calls.
     */
    fun a() { stepLog.add("a") }

    fun b() { stepLog.add("b") }

    fun c() { stepLog.add("c") }

    fun coefficient() { stepLog.add("coefficient") }

    fun d() { stepLog.add("d") }

    fun divisor() { stepLog.add("divisor") }

    fun e() { stepLog.add("e") }

    fun quotient() { stepLog.add("quotient") }

    fun renderer() { stepLog.add("renderer") }

    /**
     * The codes are reversed in place, then each is padded to at least four characters, so 7
     * becomes "0007"; padStart never truncates, so longer values stay whole.
     */
    fun reverse() { sortedEntries = uuidCodes().also { reverseItems(it) }.map { it.toString().padStart(4, '0') } }

    fun shuffle() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString().padStart(4, '0') } }

    fun sortAll() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }

    /**
     * Delegates to reverse, so the result is the uuidCodes order reversed, without a sort first.
     */
    fun sortDescending() { reverse() }

    /**
     * Both this and sortUuidBytes are aliases of sortAll and replace sortedEntries with the padded
     * codes in insertion-sorted order.
     */
    fun sortRandomBytes() { sortAll() }

    fun sortUuidBytes() { sortAll() }

    /**
     * Words are stored as returned, without padding, and overwrite any codes stored earlier.
     */
    fun sortWords() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    fun sortWordsAlt() { sortWords() }

    fun stemmer() { stepLog.add("stemmer") }

    /**
     * Appends a label with the isOrdered result for the current sortedEntries, which is the empty
     * list if no builder has run yet.
     */
    fun verify() { stepLog.add("verify: " + isOrdered(sortedEntries)) }

    /**
     * Belongs to each instance and only grows; nothing here clears it.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Starts empty and is replaced whole by each builder method, never changed in place.
     */
    private var sortedEntries: List<String> = emptyList()
}
