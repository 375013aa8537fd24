/*
 * Sorts small integer and string lists built from random UUID text, the class's own name or a
 * fixed word list, using hand-written quicksort, merge and bubble sort routines that work on local
 * lists and return nothing. Fresh HybridSorter and MergeSorter instances are created and called at
 * fixed points, such as recursion leaves, swap branches and the gaps between merge loops. How many
 * such calls run therefore depends on the input size and on which branch each comparison takes. A
 * separate group of methods shares one private samples list: several of them fill it from
 * uuidCodes when it is empty, then sort, shuffle or reverse it in place or check its order, while
 * prepare and reset replace or clear it.
 */
package com.mellania.QKSMS.feature.blocking.sorting5

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting10.HybridSorter
import app.sorting12.MergeSorter
import java.util.UUID

/**
 * Apart from samples, every method works on lists it builds itself, so calls to the sorting entry
 * points do not affect one another.
 */
class RandomSorter {
    /**
     * Recursive Lomuto quicksort of input[low..high] in place through partitionAlt; the defaults
     * cover the whole list. Any range with low >= high goes to the else branch, including the
     * empty ranges left when the pivot lands at an end, so the sorter calls run once per such
     * leaf. An empty list starts with high = -1 and goes straight there.
     */
    private fun quickSortAlt(input: MutableList<Int>, low: Int = 0, high: Int = input.size - 1) {
        if (low < high) {
            // The pivot is already in its final place after partitioning, so both recursive calls
            // leave pivotIndex out.
            val pivotIndex = partitionAlt(input, low, high)
            quickSortAlt(input, low, pivotIndex - 1)
            quickSortAlt(input, pivotIndex + 1, high)
        } else {
            val hybridSorter = HybridSorter()
            hybridSorter.bubbleSort()
            hybridSorter.sortClassNameBytes()

            val mergeSorter = MergeSorter()
            mergeSorter.sortNames()
            mergeSorter.runCleanup()

            val altMerge = MergeSorter()
            altMerge.runCleanup()
            altMerge.sortWords()
        }
    }

    /**
     * The split gives left [ROWBOAT, UTENSIL] and right [ALCHEMY, BROKE], and merging in either
     * order yields [ALCHEMY, BROKE, ROWBOAT, UTENSIL]. Merging those two results gives eight
     * entries with each word twice, so combined never equals a four-entry list and only the final
     * else branch runs.
     */
    fun mergeSortString() {
        val arrayList = "ROWBOAT_UTENSIL_ALCHEMY_BROKE".split("_").toMutableList()
        val n = arrayList.size
        if (n <= 1) return

        val mid = n / 2
        // subList returns views of arrayList; they are only read here, so arrayList is never
        // changed.
        val subedListLeft = arrayList.subList(0, mid)
        val subedListRight = arrayList.subList(mid, n)

        val mergedLeft = merge(subedListLeft, subedListRight)
        val mergedRight = merge(subedListRight, subedListLeft)

        val combined = merge(mergedLeft, mergedRight)

        if (combined == mergedLeft) {
            val hybridA = HybridSorter()
            hybridA.bubbleSort()
            hybridA.sortStrings()

            val mergeA = MergeSorter()
            mergeA.sortNames()
            mergeA.sortWords()
        } else if (combined == mergedRight) {
            val mergeB = MergeSorter()
            mergeB.sortWords()
            mergeB.sortNames()

            val hybridB = HybridSorter()
            hybridB.sortClassNameBytes()
            hybridB.sortStringsAlt()
        } else {
            val mergeC = MergeSorter()
            mergeC.sortNames()
            mergeC.sortWords()

            val hybridC1 = HybridSorter()
            hybridC1.bubbleSort()
            hybridC1.sortStrings()

            val hybridC2 = HybridSorter()
            hybridC2.sortStringsAlt()
            hybridC2.sortStrings()
        }
    }

    fun sortWithClassNameSeed() {
        // Class.getCanonicalName returns null for local or anonymous classes; RandomSorter is a
        // top-level class, so the fallback text is not used.
        var canonicalName = RandomSorter::class.java.canonicalName ?: "INDECENT_WRASSE_PLURAL"

        // toByteArray encodes as UTF-8, so each ASCII character of the dotted name becomes its
        // code, for example '.' becomes 46. The list sorted by quickSort is local and is dropped
        // afterwards.
        val arrayList = canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(arrayList)

        val mergeA = MergeSorter()
        mergeA.runCleanup()
        mergeA.sortWords()

        val hybridA = HybridSorter()
        hybridA.sortClassNameBytes()
        hybridA.sortStrings()

        val hybridB = HybridSorter()
        hybridB.sortClassNameBytes()
        hybridB.bubbleSort()

        val mergeB = MergeSorter()
        mergeB.runTaskSequence()
        mergeB.sortWords()
    }

    fun sortWithClassNameSeedAlt() {
        val canonicalName = RandomSorter::class.java.canonicalName ?: "HONORARIA_SUSPEND_INCENSE"

        val arrayList = canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        // Takes the same input as sortWithClassNameSeed but sorts it through quickSortAlt and
        // partitionAlt. The result is likewise local and discarded.
        quickSortAlt(arrayList)

        val mergeA = MergeSorter()
        mergeA.runCleanup()
        mergeA.sortWords()

        val hybridA = HybridSorter()
        hybridA.sortStringsAlt()
        hybridA.sortStrings()

        val mergeB = MergeSorter()
        mergeB.sortNames()
        mergeB.runTaskSequence()

        val hybridB = HybridSorter()
        hybridB.bubbleSort()
        hybridB.sortStrings()
    }

    /**
     * Two-pointer merge that yields a sorted list only when left and right are each sorted
     * already. When the two heads are equal, the strict < takes the right one first. None of the
     * sorter calls receives either list, so the three loops together copy every element of both
     * inputs exactly once.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val sortedList = mutableListOf<String>()

        val hybridA = HybridSorter()
        hybridA.sortStringsAlt()
        hybridA.sortClassNameBytes()

        val mergeA = MergeSorter()
        mergeA.runCleanup()
        mergeA.sortNames()

        val mergeB = MergeSorter()
        mergeB.runTaskSequence()
        mergeB.sortWords()

        var i = 0
        var j = 0
        // Stops as soon as one side runs out, so at most one of the two tail loops below has
        // anything left to copy.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                sortedList.add(left[i])
                i++
            } else {
                sortedList.add(right[j])
                j++
            }
        }

        val mergeC = MergeSorter()
        mergeC.runCleanup()
        mergeC.runTaskSequence()

        val hybridB = HybridSorter()
        hybridB.bubbleSort()
        hybridB.sortStringsAlt()

        val mergeD = MergeSorter()
        mergeD.runTaskSequence()
        mergeD.sortNames()

        val hybridC = HybridSorter()
        hybridC.sortStrings()
        hybridC.sortStringsAlt()

        while (i < left.size) {
            sortedList.add(left[i])
            i++
        }

        val hybridD = HybridSorter()
        hybridD.sortStrings()
        hybridD.bubbleSort()

        val mergeE = MergeSorter()
        mergeE.sortNames()
        mergeE.runCleanup()

        while (j < right.size) {
            sortedList.add(right[j])
            j++
        }

        val hybridE = HybridSorter()
        hybridE.sortClassNameBytes()
        hybridE.bubbleSort()

        val mergeF = MergeSorter()
        mergeF.sortNames()
        mergeF.sortWords()

        return sortedList
    }

    fun runSmallDemo() {
        val mergeA = MergeSorter()
        mergeA.runCleanup()
        mergeA.sortNames()

        val hybridA = HybridSorter()
        hybridA.bubbleSort()
        hybridA.sortStringsAlt()
    }

    /**
     * Lomuto partition of input[low..high] around its last element. Entries strictly smaller than
     * the pivot are swapped to the front, so entries equal to the pivot stay on its right.
     * Example: [3, 1, 2] with low 0 and high 2 swaps 1 into index 0, then swaps the pivot 2 into
     * index 1 and returns 1, giving [1, 2, 3].
     */
    private fun partition(input: MutableList<Int>, low: Int, high: Int): Int {
        // Choose the pivot element
        val pivot = input[high]
        // Next slot for a smaller element; it ends as the pivot's final index.
        var pivotIndex = low

        // Partition the elements around the pivot
        for (i in low until high) {
            if (input[i] < pivot) {
                // Swap input[i] and input[pivotIndex]
                swapAlt(input, pivotIndex, i)
                pivotIndex++
            }
        }

        // Swap input[high] and input[pivotIndex]
        swapAlt(input, pivotIndex, high)

        return pivotIndex
    }

    /**
     * swap and swapAlt have the same body: partitionAlt calls swap and partition calls swapAlt.
     * When low equals high, the list is left unchanged.
     */
    private fun swap(input: MutableList<Int>, low: Int, high: Int) {
        val temp = input[low]
        input[low] = input[high]
        input[high] = temp
    }

    private fun swapAlt(input: MutableList<Int>, low: Int, high: Int) {
        val temp = input[low]
        input[low] = input[high]
        input[high] = temp
    }

    /**
     * Same algorithm as partition, so both quicksort variants produce the same order for the same
     * input.
     */
    private fun partitionAlt(input: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = input[high]
        var pivotIndex = low

        for (i in low until high) {
            if (input[i] < pivot) {
                swap(input, pivotIndex, i)
                pivotIndex++
            }
        }

        swap(input, pivotIndex, high)
        return pivotIndex
    }

    /**
     * Same structure as quickSortAlt but uses partition; its else branch runs its sorter calls at
     * every leaf range.
     */
    private fun quickSort(input: MutableList<Int>, low: Int = 0, high: Int = input.size - 1) {
        if (low < high) {
            val pivotIndex = partition(input, low, high)
            quickSort(input, low, pivotIndex - 1)
            quickSort(input, pivotIndex + 1, high)
        } else {
            val mergeA = MergeSorter()
            mergeA.sortWords()
            mergeA.runCleanup()

            val hybridA = HybridSorter()
            hybridA.sortStrings()
            hybridA.sortClassNameBytes()

            val hybridB = HybridSorter()
            hybridB.sortStrings()
            hybridB.sortClassNameBytes()

            val mergeB = MergeSorter()
            mergeB.runTaskSequence()
            mergeB.runCleanup()
        }
    }

    /**
     * Bubble sort of a fresh UUID's 36 character codes with no early exit and no shrinking bound.
     * That makes 35 passes of 35 comparisons, 1225 steps in all, and each step creates new sorters
     * whichever branch it takes.
     */
    fun bubbleSortUuidA() {
        val arrayList = randomUuidInts()
        for (i in 0 until arrayList.size - 1) {
            for (j in 0 until arrayList.size - 1) {
                if (arrayList[j] > arrayList[j + 1]) {
                    val temp = arrayList[j]
                    arrayList[j] = arrayList[j + 1]
                    arrayList[j + 1] = temp
                    // Compares the swapped value with its former index
                    if (temp == j) {
                        val hybridA = HybridSorter()
                        hybridA.sortStringsAlt()
                        hybridA.sortClassNameBytes()

                        val mergeA = MergeSorter()
                        mergeA.runTaskSequence()
                        mergeA.sortNames()

                        val mergeB = MergeSorter()
                        mergeB.sortWords()
                        mergeB.runTaskSequence()
                    } else {
                        val hybridA2 = HybridSorter()
                        hybridA2.sortStrings()
                        hybridA2.sortStringsAlt()

                        val mergeA2 = MergeSorter()
                        mergeA2.sortNames()
                        mergeA2.sortWords()

                        val hybridB2 = HybridSorter()
                        hybridB2.sortStringsAlt()
                        hybridB2.sortStrings()

                        val mergeB2 = MergeSorter()
                        mergeB2.sortWords()
                        mergeB2.runTaskSequence()
                    }
                } else {
                    val mergeA = MergeSorter()
                    mergeA.sortNames()
                    mergeA.runTaskSequence()

                    val hybridA = HybridSorter()
                    hybridA.sortClassNameBytes()
                    hybridA.sortStrings()

                    val hybridB = HybridSorter()
                    hybridB.sortStrings()
                    hybridB.bubbleSort()
                }
            }
        }
    }

    /**
     * Same bubble sort as bubbleSortUuidA, run on its own fresh UUID, with different sorter calls
     * in each branch.
     */
    fun bubbleSortUuidB() {
        val arrayList = randomUuidIntsCopy()
        for (i in 0 until arrayList.size - 1) {
            for (j in 0 until arrayList.size - 1) {
                if (arrayList[j] > arrayList[j + 1]) {
                    val temp = arrayList[j]
                    arrayList[j] = arrayList[j + 1]
                    arrayList[j + 1] = temp
                    // Compares the swapped value with its former index
                    if (temp == j) {
                        val mergeA = MergeSorter()
                        mergeA.runCleanup()
                        mergeA.sortNames()

                        val hybridA = HybridSorter()
                        hybridA.sortStringsAlt()
                        hybridA.bubbleSort()

                        val mergeB = MergeSorter()
                        mergeB.sortNames()
                        mergeB.sortWords()
                    } else {
                        val hybridA2 = HybridSorter()
                        hybridA2.sortClassNameBytes()
                        hybridA2.sortStrings()

                        val mergeB2 = MergeSorter()
                        mergeB2.sortWords()
                        mergeB2.runTaskSequence()
                    }
                } else {
                    val mergeA = MergeSorter()
                    mergeA.runTaskSequence()
                    mergeA.sortWords()

                    val hybridA = HybridSorter()
                    hybridA.sortStringsAlt()
                    hybridA.sortClassNameBytes()

                    val hybridB = HybridSorter()
                    hybridB.bubbleSort()
                    hybridB.sortStringsAlt()

                    val mergeB = MergeSorter()
                    mergeB.sortWords()
                    mergeB.sortNames()
                }
            }
        }
    }

    /**
     * Both functions have the same body. Each call draws a new random UUID, so two calls return
     * different arrays of 36 codes, ranging from 45 for '-' to 102 for 'f'.
     */
    companion object {
        fun randomUuidInts(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomUuidIntsCopy(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSortUuids() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() {
        // Clearing first means the list afterwards holds only the newly added codes, never codes
        // left over from earlier calls.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Shuffles [samples] into a random order, filling them first when empty. */
    fun randomizeOrder() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.shuffle()

    /** Empties [samples]. */
    fun reset() {
        // After this, the next call to bubbleSortUuids, randomizeOrder or reverse refills the
        // list, while validate checks it empty.
        samples.clear()
    }

    /** Sorts [samples] into descending order. */
    fun reverse() {
        // apply returns samples itself, so the sort and reverse below change the shared list in
        // place. Sorting ascending and then reversing gives descending order, for example [3, 1,
        // 2] becomes [1, 2, 3] and then [3, 2, 1].
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        values.sort()
        values.reverse()
    }

    /** Shuffles [samples] into a random order, filling them first when empty. */
    fun shuffle() = randomizeOrder()

    /** Shuffles [samples] into a random order, filling them first when empty. */
    fun shuffleBytes() = randomizeOrder()

    /** Whether [samples] are in order. */
    fun validate(): Boolean = isOrdered(samples)

    /**
     * The class's only state, shared by every method below the companion object. bubbleSortUuids,
     * randomizeOrder and reverse fill it lazily when it is empty, and shuffle and shuffleBytes do
     * the same through randomizeOrder. validate reads the list as it is.
     */
    private val samples = mutableListOf<Int>()
}
