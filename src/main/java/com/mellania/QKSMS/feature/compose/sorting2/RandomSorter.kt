/*
 * Sorts lists of integer character codes in place with quicksort and bubble sort, and calls
 * methods on four helper sorter classes as it goes. Each of the three recursive quicksort routines
 * has its own Lomuto partition and swap function, and all of them work on a MutableList<Int> by
 * index. When a recursive call reaches a range of at most one element, it creates fresh helper
 * objects and calls two methods on each. The class-name methods sort the UTF-8 bytes of this
 * class's canonical name. The bubble-sort methods sort the bytes of a random UUID string and make
 * helper calls at every comparison.
 */
package com.mellania.QKSMS.feature.compose.sorting2

import com.mellania.QKSMS.common.util.classNameCodes
import app.sorting12.MergeSorter
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import java.util.UUID

/**
 * Holds no instance state: each method builds its own list and its own helper objects, so separate
 * calls and separate instances do not affect each other.
 */
class RandomSorter {
    /**
     * Lomuto partition over list[low..high], inclusive. For example, [3,1,2] with pivot 2: only 1
     * is smaller, so it swaps to index 0, and the pivot then moves to index 1, giving [1,2,3] and
     * returning 1.
     */
    private fun partitionLeft(list: MutableList<Int>, low: Int, high: Int): Int {
        // The range must be non-empty and in bounds, or reading list[high] throws.
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            // The strict less-than keeps elements equal to the pivot at or right of storeIndex.
            if (list[i] < pivot) {
                exchange(list, storeIndex, i)
                storeIndex++
            }
        }
        // After this swap, everything left of storeIndex is smaller than the pivot and nothing
        // right of it is, so the pivot's index is final.
        exchange(list, storeIndex, high)
        return storeIndex
    }

    private fun swapValues(list: MutableList<Int>, index: Int, other: Int) {
        val temp = list[index]
        list[index] = list[other]
        list[other] = temp
    }

    /**
     * With the default arguments it sorts the whole list. For an empty list high is -1, so only
     * the else branch runs.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            // Runs at every leaf of the recursion, including empty ranges such as (p + 1, high)
            // when p == high, so one sort runs these helper calls many times.
            val mergeSorter = MergeSorter()
            mergeSorter.sortNames()
            mergeSorter.sortWords()

            val sortHelper = SortHelper()
            sortHelper.bubbleSortRandomA()
            sortHelper.runDemoSortAll()

            val randomSortHelper = RandomSortHelper()
            randomSortHelper.processSequence()
            randomSortHelper.mergeSortWordsTwo()

            val stringMergeSorter = StringMergeSorter()
            stringMergeSorter.runDummyCalls()
            stringMergeSorter.bubbleSortBytes()
        }
    }

    /**
     * Same partition as partitionLeft and partitionRange, but it swaps through swapPair.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swapPair(list, storeIndex, i)
                storeIndex++
            }
        }
        swapPair(list, storeIndex, high)
        return storeIndex
    }

    private fun swapPair(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun exchange(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * A UUID string has 36 characters, so this makes 35 passes of 35 comparisons each, 1225 in
     * all. The inner bound never shrinks and there is no early exit, so the already sorted tail is
     * compared again on every pass.
     */
    fun bubbleSortRandom() {
        var arr = randomIntArray()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until (arr.size - 1)) {
                // The strict greater-than leaves equal bytes in their order, so the sort is
                // stable.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // temp holds the larger value, which now sits at j + 1, and is compared with
                    // the loop index j, not with another element.
                    if (temp == j) {
                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.sort()
                        stringMergeSorter.bubbleSortBytes()

                        val randomSortHelper = RandomSortHelper()
                        randomSortHelper.mergeSortWordsTwo()
                        randomSortHelper.sortPassTwo()
                    } else {
                        val sortHelper = SortHelper()
                        sortHelper.bubbleSortRandomA()
                        sortHelper.runDemoSortAll()

                        val randomSortHelper = RandomSortHelper()
                        randomSortHelper.sortPassOne()
                        randomSortHelper.sortPassTwo()

                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.sort()
                        stringMergeSorter.runMoreDummyCalls()

                        val mergeSorter = MergeSorter()
                        mergeSorter.runTaskSequence()
                        mergeSorter.runCleanup()
                    }
                } else {
                    // Every comparison that swaps nothing runs this branch, so helper calls happen
                    // on each of the 1225 steps.
                    val sortHelper = SortHelper()
                    sortHelper.bubbleSortRandomB()
                    sortHelper.sortStrings()

                    val randomSortHelper = RandomSortHelper()
                    randomSortHelper.processSequence()
                    randomSortHelper.sortPassOne()

                    val mergeSorter = MergeSorter()
                    mergeSorter.sortNames()
                    mergeSorter.sortWords()
                }
            }
        }
    }

    fun quickSortClassName() {
        // getCanonicalName returns null for local and anonymous classes; in that case the literal
        // after the elvis operator is used instead.
        val name = RandomSorter::class.java.canonicalName ?: "NINE_ATTITUDINAL_OXIDE_OFFICEMATE"
        // Kotlin bytes are signed, so ASCII characters map to 0..127, while bytes of multi-byte
        // UTF-8 characters would become negative numbers that sort first.
        val list = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // Sorts through partitionLeft. The resulting list is local to this method.
        quickSortSegment(list)

        val randomSortHelper = RandomSortHelper()
        randomSortHelper.mergeSortWordsOne()
        randomSortHelper.mergeSortWordsTwo()

        val sortHelper = SortHelper()
        sortHelper.bubbleSortRandomA()
        sortHelper.sortCanonicalNameQuick()

        val stringMergeSorter = StringMergeSorter()
        stringMergeSorter.runMoreDummyCalls()
        stringMergeSorter.sort()
    }

    /**
     * Lomuto partition identical in effect to partitionLeft, using swapValues for its swaps.
     */
    private fun partitionRange(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swapValues(list, storeIndex, i)
                storeIndex++
            }
        }
        swapValues(list, storeIndex, high)
        return storeIndex
    }

    fun quickSortClassNameAlt() {
        val name = RandomSorter::class.java.canonicalName ?: "MATCH_TANNING_PREMIUM_BRAMBLE"
        val list = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // Sorts through quickSort and partition, then calls a different set of helper methods than
        // quickSortClassName does.
        quickSort(list)

        val randomSortHelper = RandomSortHelper()
        randomSortHelper.processSequence()
        randomSortHelper.sortPassOne()

        val sortHelper = SortHelper()
        sortHelper.sortCanonicalNameQuick()
        sortHelper.runDemoSortAll()

        val mergeSorter = MergeSorter()
        mergeSorter.runCleanup()
        mergeSorter.runTaskSequence()
    }

    fun sortClassName() {
        val name = RandomSorter::class.java.canonicalName ?: "INCEPTOR_FEROCIOUS_ADMIXTURE_SHUFFLE"
        val list = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // Sorts through sortSegment and partitionRange.
        sortSegment(list)

        val stringMergeSorter = StringMergeSorter()
        stringMergeSorter.sort()
        stringMergeSorter.runDummyCalls()

        val mergeSorter = MergeSorter()
        mergeSorter.runTaskSequence()
        mergeSorter.runCleanup()
    }

    /**
     * Uses the same 35-by-35 comparison loop as bubbleSortRandom on a separately generated UUID,
     * but picks different helper calls in each branch.
     */
    fun bubbleSortRandomAlt() {
        var arr = randomIntArrayCopy()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until (arr.size - 1)) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // Same value-against-index test as in bubbleSortRandom.
                    if (temp == j) {
                        val randomSortHelper = RandomSortHelper()
                        randomSortHelper.sortPassThree()
                        randomSortHelper.mergeSortWordsOne()

                        val mergeSorter = MergeSorter()
                        mergeSorter.runTaskSequence()
                        mergeSorter.runCleanup()

                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.runDummyCalls()
                        stringMergeSorter.runMoreDummyCalls()
                    } else {
                        val randomSortHelper = RandomSortHelper()
                        randomSortHelper.processSequence()
                        randomSortHelper.mergeSortWordsTwo()

                        val sortHelper = SortHelper()
                        sortHelper.runDemoSortAll()
                        sortHelper.sortStrings()

                        val mergeSorter = MergeSorter()
                        mergeSorter.sortNames()
                        mergeSorter.sortWords()

                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.runMoreDummyCalls()
                        stringMergeSorter.runDummyCalls()
                    }
                } else {
                    val mergeSorter = MergeSorter()
                    mergeSorter.runTaskSequence()
                    mergeSorter.runCleanup()

                    val stringMergeSorter = StringMergeSorter()
                    stringMergeSorter.runDummyCalls()
                    stringMergeSorter.bubbleSortBytes()
                }
            }
        }
    }

    /**
     * Recursion on the pivot's two sides. For ranges of at most one element it runs its own set of
     * helper calls in place of partitioning.
     */
    private fun quickSortSegment(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partitionLeft(list, low, high)
            quickSortSegment(list, low, p - 1)
            quickSortSegment(list, p + 1, high)
        } else {
            val sortHelper = SortHelper()
            sortHelper.sortStrings()
            sortHelper.bubbleSortRandomB()

            val stringMergeSorter = StringMergeSorter()
            stringMergeSorter.sort()
            stringMergeSorter.runMoreDummyCalls()

            val mergeSorter = MergeSorter()
            mergeSorter.runTaskSequence()
            mergeSorter.runCleanup()

            val randomSortHelper = RandomSortHelper()
            randomSortHelper.sortPassThree()
            randomSortHelper.mergeSortWordsTwo()
        }
    }

    /**
     * Same recursion shape as quickSort, but it partitions with partitionRange and runs a
     * different set of leaf-level helper calls.
     */
    private fun sortSegment(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partitionRange(list, low, high)
            sortSegment(list, low, p - 1)
            sortSegment(list, p + 1, high)
        } else {
            val sortHelper = SortHelper()
            sortHelper.sortStrings()
            sortHelper.bubbleSortRandomA()

            val stringMergeSorter = StringMergeSorter()
            stringMergeSorter.runMoreDummyCalls()
            stringMergeSorter.runDummyCalls()

            val mergeSorter = MergeSorter()
            mergeSorter.sortNames()
            mergeSorter.runTaskSequence()

            val randomSortHelper = RandomSortHelper()
            randomSortHelper.processSequence()
            randomSortHelper.sortPassOne()
        }
    }

    /**
     * Shared by every instance. Each function returns a new IntArray built from a newly generated
     * random UUID.
     */
    companion object UuidIntArrays {
        fun randomIntArray(): IntArray {
            // UUID.toString gives 36 lowercase hex digits and hyphens, so the codes are all ASCII:
            // 45 for the hyphen, 48 to 57 for digits and 97 to 102 for letters.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        /**
         * Same conversion as randomIntArray. Because each call draws its own UUID, the two arrays
         * almost never match.
         */
        fun randomIntArrayCopy(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortClassNameAlt() = classNameCodes(this).sort()

    /** Sorts the character codes of this class's name into descending order. */
    fun sortClassNameDesc() {
        val values = classNameCodes(this)
        // Sorts ascending in place first, so the following reverse turns the order into
        // descending, with equal codes kept adjacent.
        values.sort()
        values.reverse()
    }
}
