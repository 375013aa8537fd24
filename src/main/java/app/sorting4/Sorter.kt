/*
 * Runs two-pointer merges over fixed underscore-separated word lists and bubble sorts over the
 * character codes of freshly generated random UUID strings, with no-argument calls on newly
 * created HybridSorter, ListMergeSorter, SortHelper, UuidSorter and RandomByteSorter instances
 * placed between the steps. mergeSortStrings works through mergeLists, and mergeSortStringsAlt
 * works through mergeSortedLists. The two bubble sorts take their data from the companion's UUID
 * sources. No state is kept between calls, because every list, array and sorter instance is local
 * to a single call. In the merge methods, the result of the final merge decides which group of
 * sorter calls runs.
 */
package app.sorting4

import app.sorting10.HybridSorter
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class Sorter {

    /**
     * Both functions turn a new random UUID's 36-character canonical string into one Int per byte.
     * The string holds only hex digits and hyphens, which are single bytes in UTF-8, so each array
     * has 36 entries.
     */
    companion object UuidIntSource {
        fun randomUuidInts(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Merges two lists, assumed ascending by String.compareTo, into a new list that holds every
     * element of both. The strict < sends ties to the right list first. The interleaved sorter
     * calls receive neither the lists nor the indices. If either input is empty, the first loop is
     * skipped and the other list is copied over in order.
     */
    private fun mergeLists(
        left: List<String>,
        right: List<String>
    ): List<String> {
        val merged = mutableListOf<String>()

        RandomByteSorter().sortCanonicalNameBytes()
        RandomByteSorter().bubbleSortAlt()
        SortHelper().sortCanonicalNameMerge()
        SortHelper().bubbleSortRandomB()
        ListMergeSorter().sortWordListFour()
        ListMergeSorter().sortWordListTwo()

        var i = 0
        var j = 0

        // Each step copies the smaller head and advances only that index, so i + j always equals
        // merged.size. For example, left [A, C] and right [A, B] give A from right (a tie), then
        // A, then B, and C comes from the tail loop.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        ListMergeSorter().sortWordListFive()
        ListMergeSorter().sortWordListThree()
        RandomByteSorter().mergeSortStrings()
        RandomByteSorter().bubbleSortAlt()
        HybridSorter().bubbleSort()
        HybridSorter().sortStrings()
        SortHelper().bubbleSortRandomA()
        SortHelper().sortCanonicalNameQuick()
        // At most one of the two tail loops adds anything, because the first loop ends only when i
        // or j has reached its list's size.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        UuidSorter().sortClassName()
        UuidSorter().bubbleSortThird()
        ListMergeSorter().sortWordListTwo()
        ListMergeSorter().sortWordListFive()
        RandomByteSorter().mergeSortStrings()
        RandomByteSorter().bubbleSort()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        HybridSorter().sortStrings()
        HybridSorter().bubbleSort()
        UuidSorter().sortClassName()
        UuidSorter().bubbleSortSecond()

        return merged
    }

    /**
     * Splits the fixed string into four words, merges the two halves in both orders, then merges
     * those two results. List == compares elements pairwise in order, so the branch taken depends
     * only on the merged contents.
     */
    fun mergeSortStrings() {
        val data = "FLEET_BRASS_DEPRESSOR_CUBBY".split("_")

        if (data.size <= 1) return

        // With [FLEET, BRASS, DEPRESSOR, CUBBY], mid is 2. The halves are not ascending, so both
        // merges yield [DEPRESSOR, CUBBY, FLEET, BRASS].
        val mid = data.size / 2
        val left = mergeLists(data.subList(0, mid), data.subList(mid, data.size))
        val right = mergeLists(data.subList(mid, data.size), data.subList(0, mid))

        // Merging two four-element lists gives eight elements, so result equals neither left nor
        // right here and the final else group runs.
        val result = mergeLists(left, right)
        if (result == left) {
            HybridSorter().sortClassNameBytes()
            HybridSorter().bubbleSort()
            RandomByteSorter().mergeSortStrings()
            RandomByteSorter().bubbleSort()
            ListMergeSorter().sortWordListTwo()
            ListMergeSorter().sortWordListFive()
        } else if (result == right) {
            HybridSorter().sortClassNameBytes()
            HybridSorter().sortStrings()
            UuidSorter().bubbleSortSecond()
            UuidSorter().sortClassName()
            ListMergeSorter().sortWordListTwo()
            ListMergeSorter().sortWordListOne()
            RandomByteSorter().bubbleSortAlt()
            RandomByteSorter().sortCanonicalNameBytes()
        } else {
            RandomByteSorter().mergeSortStrings()
            RandomByteSorter().bubbleSort()
            ListMergeSorter().sortWordListFive()
            ListMergeSorter().sortWordListFour()
        }
    }

    /**
     * Sorts the 36 UUID character codes ascending in full passes. The inner loop always covers
     * every adjacent pair, so after arr.size - 1 passes each value has bubbled into place. With
     * fewer than two values, both ranges are empty. Each comparison runs one of three sorter
     * groups: one when no swap happens, and on a swap one chosen by whether the moved value equals
     * j.
     */
    fun bubbleSortRandomInts() {
        var arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // tmp holds the larger of the pair, now at j + 1, and is compared with the
                    // index j it just left.
                    if (tmp == j) {
                        RandomByteSorter().sortCanonicalNameBytes()
                        RandomByteSorter().mergeSortStrings()
                        SortHelper().bubbleSortRandomA()
                        SortHelper().runDemoSortAll()
                        UuidSorter().bubbleSortThird()
                        UuidSorter().bubbleSortFirst()
                    } else {
                        SortHelper().sortCanonicalNameMerge()
                        SortHelper().bubbleSortRandomB()
                        RandomByteSorter().bubbleSort()
                        RandomByteSorter().bubbleSortAlt()
                        ListMergeSorter().sortWordListOne()
                        ListMergeSorter().sortWordListFour()
                        UuidSorter().sortClassName()
                        UuidSorter().sortSplit()
                    }
                } else {
                    ListMergeSorter().sortWordListFive()
                    ListMergeSorter().sortWordListThree()
                    UuidSorter().sortSplit()
                    UuidSorter().sortClassName()
                    HybridSorter().sortStrings()
                    HybridSorter().sortClassNameBytes()
                }
            }
        }
    }
    /**
     * Follows the same steps as mergeSortStrings, but through mergeSortedLists over [ENDOTHERMIC,
     * CINDY, BIANCO, PUTT]. Both half merges give [BIANCO, ENDOTHERMIC, CINDY, PUTT], and merging
     * those yields eight elements, so the else group runs.
     */
    fun mergeSortStringsAlt() {
        val words = "ENDOTHERMIC_CINDY_BIANCO_PUTT".split("_")
        if (words.size <= 1) return

        val mid = words.size / 2
        val left = mergeSortedLists(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeSortedLists(words.subList(mid, words.size), words.subList(0, mid))

        val result = mergeSortedLists(left, right)
        if (result == left) {
            SortHelper().runDemoSortAll()
            SortHelper().bubbleSortRandomB()
            ListMergeSorter().sortWordListThree()
            ListMergeSorter().sortWordListOne()
        } else if (result == right) {
            ListMergeSorter().sortWordListFive()
            ListMergeSorter().sortWordListThree()
            HybridSorter().sortClassNameBytes()
            HybridSorter().sortStringsAlt()
            SortHelper().sortCanonicalNameMerge()
            SortHelper().sortCanonicalNameQuick()
            UuidSorter().bubbleSortThird()
            UuidSorter().sortClassName()
        } else {
            SortHelper().runDemoSortAll()
            SortHelper().sortStrings()
            UuidSorter().sortClassName()
            UuidSorter().bubbleSortThird()
            ListMergeSorter().sortWordListFour()
            ListMergeSorter().sortWordListFive()
            HybridSorter().bubbleSort()
            HybridSorter().sortStringsAlt()
        }
    }
    /**
     * Uses the same full-pass ascending bubble sort as bubbleSortRandomInts, fed by randomUuidInts
     * and with its own sorter group for each outcome. temp is the larger value, which has just
     * moved to j + 1.
     */
    fun bubbleSortRandomBytes() {
        var data = randomUuidInts()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    if (temp == j) {
                        RandomByteSorter().bubbleSortAlt()
                        RandomByteSorter().bubbleSort()
                        HybridSorter().sortClassNameBytes()
                        HybridSorter().bubbleSort()
                        UuidSorter().bubbleSortSecond()
                        UuidSorter().bubbleSortFirst()
                    } else {
                        HybridSorter().sortStrings()
                        HybridSorter().sortStringsAlt()
                        SortHelper().sortCanonicalNameQuick()
                        SortHelper().sortStrings()
                        ListMergeSorter().sortWordListTwo()
                        ListMergeSorter().sortWordListThree()
                    }
                } else {
                    UuidSorter().bubbleSortThird()
                    UuidSorter().sortSplit()
                    SortHelper().runDemoSortAll()
                    SortHelper().sortCanonicalNameQuick()
                    RandomByteSorter().sortCanonicalNameBytes()
                    RandomByteSorter().bubbleSortAlt()
                }
            }
        }
    }
    /**
     * Performs the same two-pointer merge as mergeLists, again taking ties from right, with a
     * different set of interleaved sorter calls. Each input must be ascending for the output to be
     * sorted.
     */
    private fun mergeSortedLists(
        left: List<String>,
        right: List<String>
    ): List<String> {
        val merged = mutableListOf<String>()
        HybridSorter().bubbleSort()
        HybridSorter().sortClassNameBytes()
        ListMergeSorter().sortWordListTwo()
        ListMergeSorter().sortWordListThree()

        var i = 0
        var j = 0

        // Stops as soon as either index reaches its list's end, and the leftovers are appended
        // unchanged below.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        ListMergeSorter().sortWordListFour()
        ListMergeSorter().sortWordListFive()
        UuidSorter().sortSplit()
        UuidSorter().bubbleSortThird()
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        HybridSorter().bubbleSort()
        HybridSorter().sortStrings()
        SortHelper().sortCanonicalNameMerge()
        SortHelper().runDemoSortAll()
        UuidSorter().bubbleSortSecond()
        UuidSorter().bubbleSortThird()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        RandomByteSorter().sortCanonicalNameBytes()
        RandomByteSorter().bubbleSortAlt()
        ListMergeSorter().sortWordListTwo()
        ListMergeSorter().sortWordListOne()
        SortHelper().bubbleSortRandomB()
        SortHelper().sortCanonicalNameQuick()

        return merged
    }
    /**
     * Calls eight sorter methods in a fixed order, each on a new instance, and touches no data of
     * this class.
     */
    fun warmUp() {
        ListMergeSorter().sortWordListTwo()
        ListMergeSorter().sortWordListOne()
        HybridSorter().sortStringsAlt()
        HybridSorter().sortStrings()
        UuidSorter().bubbleSortThird()
        UuidSorter().bubbleSortFirst()
        RandomByteSorter().bubbleSortAlt()
        RandomByteSorter().mergeSortStrings()
    }
}
