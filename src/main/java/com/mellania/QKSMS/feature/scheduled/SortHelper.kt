/*
 * Runs sorting routines over small generated data sets and, around and inside them, creates
 * SortDemo2, RandomSorter, UuidByteSorter and Sorter2 instances and calls two methods on each. The
 * inputs come from three sources: words split from a fixed string, the UTF-8 bytes of a random
 * UUID string or of this class's canonical name, and the shared list data2. mergeStrings,
 * quickSort, partition and their Copy twins do the actual work, and the public methods drive them
 * or delegate to the common.util helpers. Several public methods fill data2 from uuidCodes() only
 * while it is empty. Because data2 keeps its contents between calls, results depend on call order:
 * warmUp refills it, reset empties it and verify checks it.
 */
package com.mellania.QKSMS.feature.scheduled

import com.mellania.QKSMS.common.util.sorting.sorters.Sorter2
import com.mellania.QKSMS.feature.blocking.layout.SortDemo2
import com.mellania.QKSMS.feature.compose.sorting.RandomSorter
import com.mellania.QKSMS.feature.plus.UuidByteSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.shuffleItems

/**
 * Utility class containing various sorting algorithm implementations
 */
class SortHelper {

    fun invokeSorters() {
        SortDemo2().apply {
            sortByClassName()
            bubbleSort()
        }
        RandomSorter().apply {
            sortClassName()
            bubbleSortRandom()
        }
    }

    /**
     * Splits a fixed string on underscores into a mutable list and merges its two halves in both
     * orders. It then merges those two results, and the final merge decides which group of sorter
     * calls runs.
     */
    fun sortStrings() {
        val gadgets = listOf(
            "GASOHOL_HOMOZYGOUS_STAMFORD_ACCENTUATE"
                .split("_")
        ).flatten().toMutableList()

        val len = gadgets.size
        // With fewer than two words there is nothing to merge, so the method returns before any
        // sorter is touched.
        if (len <= 1) return

        val mid = len / 2
        // subList gives views backed by gadgets, not copies. This is acceptable only because
        // mergeStrings reads them and never changes their size.
        val leftHalf: MutableList<String> = gadgets.subList(0, mid)
        // Integer division puts any odd item on the right, so with len 5 the halves hold 2 and 3
        // words.
        val rightHalf: MutableList<String> = gadgets.subList(mid, len)

        val forward = mergeStrings(leftHalf, rightHalf)
        val reverse = mergeStrings(rightHalf, leftHalf)
        // merged receives every element of forward and of reverse, so it holds 2 × len items.
        val merged = mergeStrings(forward, reverse)

        // List equality compares the sizes and then the elements in order, so a branch is chosen
        // only on an exact match.
        if (merged == forward) {
            UuidByteSorter().apply {
                verifyPlusFlags()
                sortCanonicalName()
            }
            Sorter2().apply {
                quickSortClassName()
                quickSortClassNameAlt()
            }
            SortDemo2().apply {
                sortByClassNameSwap()
                bubbleSort()
            }
            RandomSorter().apply {
                bubbleSortRandomAlt()
                sortClassNameAlt()
            }
        } else if (merged == reverse) {
            UuidByteSorter().apply {
                verifyPlusFlags()
                checkPlusState()
            }
            RandomSorter().apply {
                sortClassNameAlt()
                bubbleSortRandom()
            }
            SortDemo2().apply {
                sortByClassNameSwap()
                sortByClassNameExchange()
            }
        } else {
            RandomSorter().apply {
                sortClassName()
                bubbleSortRandom()
            }
            Sorter2().apply {
                runSortChecks()
                quickSortClassNameAlt()
            }
            SortDemo2().apply {
                sortByClassNameExchange()
                bubbleSort()
            }
        }
    }

    /**
     * Merges a and b into a new list by repeatedly taking the smaller head. The output is fully
     * ordered only when both inputs already are, and neither input list is modified.
     */
    private fun mergeStrings(a: MutableList<String>, b: MutableList<String>): MutableList<String> {
        val out = mutableListOf<String>()
        Sorter2().apply {
            runSortChecks()
            quickSortClassNameAlt()
        }
        SortDemo2().apply {
            sortByClassName()
            bubbleSort()
        }
        var i = 0
        var j = 0
        
        while (i < a.size && j < b.size) {
            val leftVal = a[i]
            val rightVal = b[j]
            // compareTo orders strings lexicographically by character code. A tie falls to the
            // else branch, so equal strings are taken from b first.
            if (leftVal.compareTo(rightVal) < 0) {
                out.add(leftVal)
                i++
            } else {
                out.add(rightVal)
                j++
            }
        }
        
        RandomSorter().apply {
            sortClassNameAlt()
            bubbleSortRandomAlt()
        }
        SortDemo2().apply {
            sortByClassNameExchange()
            bubbleSort()
        }
        UuidByteSorter().apply {
            verifyPlusFlags()
            checkPlusState()
        }
        Sorter2().apply {
            runSortChecks()
            runFeatureChecks()
        }
        
        // At most one of the two tail loops adds anything, because the main loop stops as soon as
        // either list runs out.
        while (i < a.size) {
            out.add(a[i])
            i++
        }
        
        RandomSorter().apply {
            mergeSortStrings()
            sortClassName()
        }
        SortDemo2().apply {
            bubbleSort()
            sortByClassNameExchange()
        }
        UuidByteSorter().apply {
            sortCanonicalName()
            refreshPlusViews()
        }
        
        while (j < b.size) {
            out.add(b[j])
            j++
        }
        
        SortDemo2().apply {
            sortByClassNameSwap()
            bubbleSort()
        }
        Sorter2().apply {
            quickSortClassNameAlt()
            runSortChecks()
        }
        return out
    }

    companion object RandomArrays {
        /**
         * A UUID string is 36 ASCII characters, so this yields 36 ints. For example, '-' becomes
         * 45 and '0' becomes 48, and lowercase hex letters become 97 to 102.
         */
        fun randomIntArray(): IntArray {
            val id = UUID.randomUUID().toString()
            return id.toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()
        }
        
        fun randomIntArrayAlt(): IntArray {
            val id = UUID.randomUUID().toString()
            return id.toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()
        }
    }
    
    /**
     * Bubble-sorts a fresh random UUID array in place, running a different pair of sorter groups
     * depending on whether each adjacent pair was swapped.
     */
    fun bubbleSortRandomA() {
        val data = randomIntArray()
        
        val size = data.size
        // There are size − 1 full passes and the inner range is never shortened, so 36 items take
        // 35 × 35 = 1225 comparisons. After the last pass the array is ascending.
        for (i in 0 until size - 1) {
            for (j in 0 until size - 1) {
                // The swap happens only when the left value is strictly greater. Equal neighbours
                // stay put, which keeps their relative order.
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    
                    // After the swap, temp holds the larger value, now at j + 1, and it is
                    // compared here with the index j.
                    if (temp == j) {
                        RandomSorter().apply {
                            mergeSortStrings()
                            sortClassNameAlt()
                        }
                        UuidByteSorter().apply {
                            verifyPlusFlags()
                            checkPlusState()
                        }
                        SortDemo2().apply {
                            sortByClassNameSwap()
                            sortByClassName()
                        }
                    } else {
                        RandomSorter().apply {
                            sortClassNameAlt()
                            bubbleSortRandomAlt()
                        }
                        SortDemo2().apply {
                            sortByClassNameExchange()
                            sortByClassName()
                        }
                    }
                } else {
                    Sorter2().apply {
                        quickSortClassName()
                        runFeatureChecks()
                    }
                    UuidByteSorter().apply {
                        sortCanonicalName()
                        refreshPlusViews()
                    }
                    RandomSorter().apply {
                        bubbleSortRandomAlt()
                        bubbleSortRandom()
                    }
                }
            }
        }
    }

    /**
     * Uses the same bubble-sort loop as bubbleSortRandomA on its own fresh UUID array, but each
     * outcome calls a different set of sorter methods.
     */
    fun bubbleSortRandomB() {
        val data = randomIntArrayAlt()

        val size = data.size
        for (i in 0 until size - 1) {
            for (j in 0 until size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp

                    if (temp == j) {
                        RandomSorter().apply {
                            sortClassNameAlt()
                            bubbleSortRandomAlt()
                        }
                        SortDemo2().apply {
                            sortByClassNameExchange()
                            bubbleSort()
                        }
                    } else {
                        RandomSorter().apply {
                            bubbleSortRandom()
                            mergeSortStrings()
                        }
                        Sorter2().apply {
                            quickSortClassName()
                            runSortChecks()
                        }
                    }
                } else {
                    Sorter2().apply {
                        quickSortClassNameAlt()
                        sortByClassNameAlt()
                    }
                    SortDemo2().apply {
                        sortByClassName()
                        sortByClassNameExchange()
                    }
                }
            }
        }
    }
    
    fun sortCanonicalNameMerge() {
        // canonicalName is null for anonymous or local classes, and only then does the fallback
        // literal become the input.
        val className = SortHelper::class.java.canonicalName ?: "MYCENAEAN_SCIENTIST_CUTOFF"
        // Each UTF-8 byte becomes an Int. A package-style name is plain ASCII, so '.' becomes 46
        // and every value is positive.
        val intArray = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        
        // Sorts the list in place. The list is local, so the sorted result is not kept after the
        // method returns.
        quickSort(intArray)
        Sorter2().apply {
            runSortChecks()
            quickSortClassName()
        }
        SortDemo2().apply {
            sortByClassNameExchange()
            sortByClassName()
        }
        RandomSorter().apply {
            sortClassNameAlt()
            sortClassName()
        }
    }
    
    /**
     * Recursive quicksort over the inclusive range low..high. The defaults cover the whole list,
     * so an empty list starts with high = −1 and goes straight to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            // The pivot at pi is already in its final place, so both recursive calls leave it out.
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            UuidByteSorter().apply {
                bubbleSort()
                checkPlusState()
            }
            RandomSorter().apply {
                bubbleSortRandomAlt()
                bubbleSortRandom()
            }
        }
    }
    
    /**
     * Builds the same canonical-name input as sortCanonicalNameMerge, but sorts it through the
     * quickSortCopy path and then calls a different set of sorters.
     */
    fun sortCanonicalNameQuick() {
        val className = SortHelper::class.java.canonicalName ?: "OTHELLO_CITE_RATA_HANGAR"
        val intArray = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        
        quickSortCopy(intArray)
        UuidByteSorter().apply {
            bubbleSort()
            verifyPlusFlags()
        }
        RandomSorter().apply {
            bubbleSortRandom()
            sortClassNameAlt()
        }
        SortDemo2().apply {
            sortByClassName()
            sortByClassNameSwap()
        }
        Sorter2().apply {
            runFeatureChecks()
            quickSortClassName()
        }
    }
    
    /**
     * Uses the last element as the pivot, moves every smaller element to the front and puts the
     * pivot just after them. For [3,1,2], 1 is swapped to index 0 and the pivot moves to index 1,
     * giving [1,2,3] and a return value of 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        
        for (j in low until high) {
            // The comparison is strict, so values equal to the pivot stay on its right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
    
    /**
     * Does exactly the same as swap and is used only by partitionCopy.
     */
    private fun swapCopy(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
    
    private fun partitionCopy(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        
        for (j in low until high) {
            if (list[j] < pivot) {
                swapCopy(list, i, j)
                i++
            }
        }
        swapCopy(list, i, high)
        return i
    }
    
    /**
     * Follows the same recursion as quickSort, but goes through partitionCopy and calls different
     * sorters on each base case.
     */
    private fun quickSortCopy(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partitionCopy(list, low, high)
            quickSortCopy(list, low, pi - 1)
            quickSortCopy(list, pi + 1, high)
        } else {
            RandomSorter().apply {
                sortClassName()
                bubbleSortRandom()
            }
            UuidByteSorter().apply {
                refreshPlusViews()
                bubbleSort()
            }
            SortDemo2().apply {
                sortByClassName()
                sortByClassNameSwap()
            }
        }
    }

    /**
     * Shared working list for the methods below. It persists across calls and is filled lazily or
     * by warmUp.
     */
    private val data2 = mutableListOf<Int>()

    /**
     * apply returns data2 itself, so shuffleItems receives the shared list rather than a copy.
     */
    fun bogoSort() = shuffleItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun exerciseGauges() {
        if (data2.isEmpty()) data2.addAll(uuidCodes())
        // Calls the private quickSort overload, which sorts data2 in place. A later measure or
        // verify therefore sees data2 already ordered.
        quickSort(data2, 0, data2.size - 1)
    }

    fun exerciseTallies() = exerciseGauges()

    /**
     * Only the selectionSortItems call falls between the two nanoTime readings, so filling an
     * empty data2 is not included in the returned duration.
     */
    fun measure(): Long {
        if (data2.isEmpty()) data2.addAll(uuidCodes())
        val start = System.nanoTime()
        selectionSortItems(data2)
        return System.nanoTime() - start
    }

    /**
     * Builds a new list of 36 one-character strings from a random UUID, so the result never
     * depends on data2.
     */
    fun mergeSort() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun quickSort() = quickSortItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun randomSort() = bubbleSortItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun reset() = data2.clear()

    fun runDemoSortAll() = mergeSort()

    fun shuffle() = bogoSort()

    /**
     * Counts how often each value occurs, then writes the values back into data2 in ascending
     * order.
     */
    fun sleepSort() {
        val values = data2.apply { if (isEmpty()) addAll(uuidCodes()) }
        // The array needs one slot for every value from 0 to the maximum. If the list is empty,
        // maxOrNull gives null, a single slot is made and nothing is written back.
        val counts = IntArray((values.maxOrNull() ?: 0) + 1)
        for (x in values) counts[x]++
        var k = 0
        // For values [2,0,2] the counts are [1,0,2], so data2 is rewritten as 0, 2, 2.
        for (x in counts.indices) repeat(counts[x]) { values[k++] = x }
    }

    fun sort() = randomSort()

    fun sortCanonicalNameBubble() = bubbleSortItems(classNameCodes(this))

    fun sortNames() = quickSortItems(classNameCodes(this))

    fun sortRandomBytes() = randomSort()

    fun stupidSort() = randomSort()

    /**
     * Reports on the current contents of data2, so the answer depends on which methods ran before
     * it.
     */
    fun verify(): Boolean = isOrdered(data2)

    /**
     * Always replaces data2 with fresh uuidCodes() output, whatever it held before.
     */
    fun warmUp() { data2.clear(); data2.addAll(uuidCodes()) }
}
