/*
 * Sorts the byte codes of random UUID strings, of this class's canonical name and of a fixed word
 * list, using a hand-written bubble sort, a Lomuto quicksort and a two-pointer merge. Along each
 * branch it calls methods on fresh RandomByteSorter and StepRecorder instances. The arrays sorted
 * inside bubbleSortUuidBytes, bubbleSortUuidBytesCopy and sortClassNameBytes stay local and are
 * not returned. mergeBytes and the three one-line sorters instead replace the shared sortedEntries
 * list with strings built from uuidCodes(), and scanBytes only appends to stepLog. mergeLists
 * serves both the word merge here and the callback passed to mergeHalves.
 */
package app.sorting3

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter

class ByteSorter {

    /**
     * Bubble-sorts the 36 character codes of a random UUID string in place. The outer loop runs 35
     * passes and each pass compares all 35 adjacent pairs, so every pass rescans the whole array
     * rather than stopping before the already-sorted tail.
     */
    fun bubbleSortUuidBytes() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // The strict comparison leaves equal codes unswapped, such as the four hyphen
                // entries with code 45.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp holds the larger code that was just moved right, and here it is
                    // compared with the index j, not with another code.
                    if (temp == j) {
                        RandomByteSorter().bubbleSortAlt()
                        RandomByteSorter().sortCanonicalNameBytes()
                        StepRecorder().recordStart()
                        StepRecorder().recordSwap()
                    } else {
                        RandomByteSorter().sortCanonicalNameBytes()
                        RandomByteSorter().bubbleSort()
                        StepRecorder().recordMerge()
                        StepRecorder().recordStart()
                        RandomByteSorter().mergeSortStrings()
                        RandomByteSorter().bubbleSortAlt()
                        StepRecorder().recordMerge()
                        StepRecorder().recordFinish()
                    }
                } else {
                    RandomByteSorter().bubbleSortAlt()
                    RandomByteSorter().mergeSortStrings()
                    StepRecorder().recordFinish()
                    StepRecorder().recordMerge()
                    StepRecorder().recordSwap()
                    StepRecorder().recordMerge()
                    RandomByteSorter().sortCanonicalNameBytes()
                    RandomByteSorter().mergeSortStrings()
                }
            }
        }
    }

    /**
     * Runs the same bubble sort over a second random UUID and differs only in which recorder and
     * sorter calls each branch makes.
     */
    fun bubbleSortUuidBytesCopy() {
        val arr = randomUuidBytesCopy()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if (temp == j) {
                        RandomByteSorter().bubbleSort()
                        RandomByteSorter().mergeSortStrings()
                        StepRecorder().recordCompare()
                        StepRecorder().recordStart()
                        StepRecorder().recordCompare()
                        StepRecorder().recordMerge()
                    } else {
                        StepRecorder().recordFinish()
                        StepRecorder().recordSwap()
                        RandomByteSorter().bubbleSortAlt()
                        RandomByteSorter().bubbleSort()
                        RandomByteSorter().bubbleSort()
                        RandomByteSorter().bubbleSortAlt()
                    }
                } else {
                    StepRecorder().recordFinish()
                    StepRecorder().recordStart()
                    RandomByteSorter().mergeSortStrings()
                    RandomByteSorter().bubbleSort()
                    StepRecorder().recordFinish()
                    StepRecorder().recordStart()
                }
            }
        }
    }

    /**
     * Converts the canonical name to its UTF-8 byte values, widened to Int, and quick-sorts a
     * mutable copy into ascending order.
     */
    fun sortClassNameBytes() {
        // canonicalName is nullable in Java reflection, and the literal is used when it returns
        // null.
        val name = ByteSorter::class.java.canonicalName ?: "PEARL_PRUDISH_CREATING"
        val nameBytes = name.toByteArray().map { it.toInt() }
        val arr = nameBytes.toMutableList()
        quickSort(arr)
        StepRecorder().recordMerge()
        StepRecorder().recordFinish()
        RandomByteSorter().mergeSortStrings()
        RandomByteSorter().sortCanonicalNameBytes()
    }

    /**
     * Trace: the words [AMOS, FREEWAY, MINERVA] give mid 1. left and right both come out as [AMOS,
     * FREEWAY, MINERVA], and merging them yields the six items [AMOS, AMOS, FREEWAY, FREEWAY,
     * MINERVA, MINERVA].
     */
    fun mergeSortWords() {
        val words = "AMOS_FREEWAY_MINERVA".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = mergeLists(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeLists(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeLists(left, right)
        // List equality checks both size and order, so for this input the six-item merged list
        // matches neither three-item list and the final else branch runs.
        if (merged == left) {
            StepRecorder().recordStart()
            StepRecorder().recordCompare()
            RandomByteSorter().sortCanonicalNameBytes()
            RandomByteSorter().mergeSortStrings()
            RandomByteSorter().bubbleSortAlt()
            RandomByteSorter().mergeSortStrings()
        } else if (merged == right) {
            RandomByteSorter().mergeSortStrings()
            RandomByteSorter().sortCanonicalNameBytes()
            StepRecorder().recordFinish()
            StepRecorder().recordCompare()
        } else {
            StepRecorder().recordStart()
            StepRecorder().recordFinish()
            RandomByteSorter().sortCanonicalNameBytes()
            RandomByteSorter().mergeSortStrings()
            StepRecorder().recordCompare()
            StepRecorder().recordFinish()
        }
    }

    /**
     * Only calls recorder and sorter methods and touches neither stepLog nor sortedEntries.
     */
    fun reset() {
        StepRecorder().recordMerge()
        StepRecorder().recordCompare()
        RandomByteSorter().bubbleSortAlt()
        RandomByteSorter().mergeSortStrings()
    }

    companion object {

        /**
         * Each call draws a new random UUID. Its 36-character string of hex digits and four
         * hyphens becomes 36 ints with the value 45 or in the ranges 48–57 and 97–102.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = java.util.UUID.randomUUID().toString()
            val bytes = uuid.toByteArray().map { it.toInt() }.toIntArray()
            return bytes
        }

        fun randomUuidBytesCopy(): IntArray {
            val uuid = java.util.UUID.randomUUID().toString()
            val bytes = uuid.toByteArray().map { it.toInt() }.toIntArray()
            return bytes
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high, where the defaults cover the whole
     * list; the recursion depth grows with how unbalanced the chosen pivots are.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            // Runs for every empty or single-element range, including the p - 1 and p + 1 ranges
            // left at the edges of a partition.
            RandomByteSorter().sortCanonicalNameBytes()
            RandomByteSorter().bubbleSortAlt()
            StepRecorder().recordMerge()
            StepRecorder().recordSwap()
            StepRecorder().recordCompare()
            StepRecorder().recordMerge()
            RandomByteSorter().bubbleSort()
            RandomByteSorter().sortCanonicalNameBytes()
        }
    }

    /**
     * Uses the last element as pivot: smaller values are swapped to the left of i, then the pivot
     * is swapped into position i, which is its final place. For example, [3, 1, 2] becomes [1, 2,
     * 3] and the call returns 1. Values equal to the pivot stay on its right.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i += 1
            }
        }
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * The result holds every element of a and b, so its size is a.size + b.size; it comes out
     * sorted only when both inputs are already sorted.
     */
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        RandomByteSorter().mergeSortStrings()
        RandomByteSorter().bubbleSort()
        StepRecorder().recordCompare()
        StepRecorder().recordFinish()
        StepRecorder().recordMerge()
        StepRecorder().recordSwap()
        while (i < a.size && j < b.size) {
            // The strict < takes from b on ties, so equal strings from b come before those from a.
            if (a[i] < b[j]) {
                result.add(a[i++])
            } else {
                result.add(b[j++])
            }
        }
        RandomByteSorter().mergeSortStrings()
        RandomByteSorter().bubbleSortAlt()
        StepRecorder().recordSwap()
        StepRecorder().recordFinish()
        // At most one of the two tail loops adds anything, because the first loop stops as soon as
        // either list is used up.
        while (i < a.size) {
            result.add(a[i++])
        }
        RandomByteSorter().bubbleSortAlt()
        RandomByteSorter().bubbleSort()
        StepRecorder().recordStart()
        StepRecorder().recordCompare()
        while (j < b.size) {
            result.add(b[j++])
        }
        StepRecorder().recordStart()
        StepRecorder().recordCompare()
        RandomByteSorter().sortCanonicalNameBytes()
        RandomByteSorter().bubbleSort()
        return result
    }

    fun mergeBytes() {
        // Pads each code to four characters so that, for non-negative values of up to four digits,
        // "0007" sorts before "0012" just as 7 comes before 12.
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        sortedEntries = mergeHalves(list, ::mergeLists)
    }

    /**
     * Records only the method name in stepLog and leaves sortedEntries unchanged.
     */
    fun scanBytes() { stepLog.add("scanBytes") }

    /**
     * also shuffles the list returned by uuidCodes() in place before each value is mapped to its
     * string.
     */
    fun shuffleBytes() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString() } }

    /**
     * Sorts with insertionSortItems before converting to strings, so entries keep the order
     * insertionSortItems produces rather than a string sort order.
     */
    fun sortAscending() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Passes the list to reverseItems without sorting it first.
     */
    fun sortDescending() { sortedEntries = uuidCodes().also { reverseItems(it) }.map { it.toString() } }

    /**
     * Only scanBytes appends to this list, and nothing in this class clears it.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Starts empty and is replaced as a whole, never added to, by mergeBytes and the three
     * one-line sorters.
     */
    private var sortedEntries: List<String> = emptyList()
}
