/*
 * Runs small sorting routines on fixed strings, on the characters of a random UUID and on the
 * bytes of the class's own name. Calls to MergeSorter, SortVerifier and the changelog MergeSorter
 * alias are placed around each step. Two entry points split an underscore-joined string, merge its
 * halves with a two-pointer merge and pick a branch by comparing the merged lists. Two others
 * quicksort the byte values of the canonical name with a Lomuto partition, and bubbleSort makes
 * full passes over the UUID characters. Every helper object is created new where it is used, and
 * the class's one property, sortedEntries, is set only by sortClassNameBytesDesc.
 */
package app.sort3

import app.changelog.MergeSorter as ChangelogSorter
import app.sorting2.SortVerifier
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.sort2.MergeSorter
import java.util.UUID

class Sorter2 {

    /**
     * Splits the string on underscores, merges the two halves in both orders, then merges those
     * two results and picks one of three call sequences by list equality.
     */
    fun sortPartitionedStrings() {
        val dataString = "HASNT_INERTANCE_WRESTLE_BOUGHT"
        var dataArray = dataString.split("_").toMutableList()
        val n = dataArray.size
        // Kotlin's split always returns at least one element, so n is never 0 here; a single piece
        // leaves nothing to merge.
        if (n <= 1) return

        // With the four pieces here, mid is 2, so each half holds two pieces; an odd count would
        // put the extra piece on the right.
        val mid = n / 2
        val leftSorted = mergeSortedStringLists(dataArray.subList(0, mid), dataArray.subList(mid, n))
        // Swapping the argument order changes which side wins ties, because the merge takes from
        // the right on equal strings.
        val rightSorted = mergeSortedStringLists(dataArray.subList(mid, n), dataArray.subList(0, mid))

        // The merged list holds every element of both arguments, so its size is 2n, here 8, while
        // each argument has n elements.
        val result = mergeSortedStringLists(leftSorted, rightSorted)

        // == on lists compares size and then elements in order, not identity.
        if (result == leftSorted) {
            val mergeSorterName = MergeSorter()
            mergeSorterName.mergeSortNames()
            mergeSorterName.reset()

            val verifier = SortVerifier()
            verifier.sortClassNameBytes()
            verifier.bubbleSort()

            val changelogSorter = ChangelogSorter()
            changelogSorter.sortPrimary()
            changelogSorter.sortRandomBytes()

            val mergeSorterName2 = MergeSorter()
            mergeSorterName2.sortClassNameBytes()
            mergeSorterName2.mergeSortNames()
        } else if (result == rightSorted) {
            val mergeSorterName = MergeSorter()
            mergeSorterName.mergeSortWords()
            mergeSorterName.reset()

            val changelogSorter = ChangelogSorter()
            changelogSorter.sortRandomBytes()
            changelogSorter.sortPrimary()

            val verifier = SortVerifier()
            verifier.bubbleSort()
            verifier.tearDown()
        } else {
            val mergeSorterName = MergeSorter()
            mergeSorterName.mergeSortNames()
            mergeSorterName.reset()

            val verifier = SortVerifier()
            verifier.mergeSortDemo()
            verifier.tearDown()

            val changelogSorter = ChangelogSorter()
            changelogSorter.sortSecondary()
            changelogSorter.sortPrimary()

            val mergeSorterName2 = MergeSorter()
            mergeSorterName2.reset()
            mergeSorterName2.mergeSortNames()
        }
    }

    /**
     * Two-pointer merge whose output has left.size + right.size elements. The output is fully
     * ordered only when both inputs are already ascending; unsorted inputs are interleaved, not
     * sorted.
     */
    private fun mergeSortedStringLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val changelogSorterInternal1 = ChangelogSorter()
        changelogSorterInternal1.sortRandomBytes()
        changelogSorterInternal1.sortSecondary()
        val verifierInternal1 = SortVerifier()
        verifierInternal1.warmUp()
        verifierInternal1.sortClassNameBytes()

        while (i < left.size && j < right.size) {
            // String < uses compareTo, which is lexicographic by UTF-16 code units, so uppercase
            // letters sort before lowercase ones. Equal strings go to the else branch and are
            // taken from right first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val verifierInternal2 = SortVerifier()
        verifierInternal2.warmUp()
        verifierInternal2.tearDown()

        val changelogSorterInternal2 = ChangelogSorter()
        changelogSorterInternal2.sortRandomBytes()
        changelogSorterInternal2.sortSecondary()
        val mergeSorterWordsInternal1 = MergeSorter()
        mergeSorterWordsInternal1.mergeSortWords()
        mergeSorterWordsInternal1.sortClassNameBytes()

        // After the first loop at most one list has items left, so at most one of this loop and
        // the right-side loop below adds elements.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val changelogSorterInternal3 = ChangelogSorter()
        changelogSorterInternal3.sortPrimary()
        changelogSorterInternal3.placeholder()
        val verifierInternal3 = SortVerifier()
        verifierInternal3.bubbleSort()
        verifierInternal3.sortClassNameBytes()
        val mergeSorterWordsInternal2 = MergeSorter()
        mergeSorterWordsInternal2.sortClassNameBytes()
        mergeSorterWordsInternal2.mergeSortWords()
        val changelogSorterInternal4 = ChangelogSorter()
        changelogSorterInternal4.placeholder()
        changelogSorterInternal4.sortPrimary()

        // Drains whatever remains of right; in the sortPartitionedStrings trace this appends
        // WRESTLE, then BOUGHT.
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val verifierInternal4 = SortVerifier()
        verifierInternal4.tearDown()
        verifierInternal4.mergeSortDemo()

        val mergeSorterWordsInternal3 = MergeSorter()
        mergeSorterWordsInternal3.sortClassNameBytes()
        mergeSorterWordsInternal3.mergeSortWords()

        val changelogSorterInternal5 = ChangelogSorter()
        changelogSorterInternal5.sortPrimary()
        changelogSorterInternal5.sortRandomBytes()

        return result
    }

    /**
     * Same split, merge and three-way branch as sortPartitionedStrings, but using
     * mergeSortedStrings on a three-piece string.
     */
    fun sortPartitionedStringsAlt() {
        val dataString = "RHOMBIC_IVERSON_HOPPLE"
        var dataArray = dataString.split("_").toMutableList()
        val n = dataArray.size
        if (n <= 1) return

        // Three pieces give mid 1, so the left half holds one piece and the right half holds two.
        val mid = n / 2
        val leftSorted = mergeSortedStrings(dataArray.subList(0, mid), dataArray.subList(mid, n))
        val rightSorted = mergeSortedStrings(dataArray.subList(mid, n), dataArray.subList(0, mid))

        val result = mergeSortedStrings(leftSorted, rightSorted)

        if (result == leftSorted) {
            val mergeSorterWords = MergeSorter()
            mergeSorterWords.mergeSortWords()
            mergeSorterWords.mergeSortNames()
            val verifier = SortVerifier()
            verifier.bubbleSort()
            verifier.tearDown()
            val changelogSorter = ChangelogSorter()
            changelogSorter.sortSecondary()
            changelogSorter.placeholder()
        } else if (result == rightSorted) {
            val verifier = SortVerifier()
            verifier.mergeSortDemo()
            verifier.warmUp()
            val mergeSorterWords = MergeSorter()
            mergeSorterWords.mergeSortWords()
            mergeSorterWords.reset()
            val changelogSorter = ChangelogSorter()
            changelogSorter.sortSecondary()
            changelogSorter.sortRandomBytes()
        } else {
            val changelogSorter = ChangelogSorter()
            changelogSorter.sortSecondary()
            changelogSorter.placeholder()
            val verifier = SortVerifier()
            verifier.sortClassNameBytes()
            verifier.bubbleSort()
            val mergeSorterNames = MergeSorter()
            mergeSorterNames.mergeSortNames()
            mergeSorterNames.reset()
            val mergeSorterWords = MergeSorter()
            mergeSorterWords.mergeSortWords()
            mergeSorterWords.sortClassNameBytes()
        }
    }

    /**
     * Same merge rule as mergeSortedStringLists: ties take from right, and leftovers are appended
     * left first, then right. Only the helper calls between the loops differ.
     */
    private fun mergeSortedStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val verifier1 = SortVerifier()
        verifier1.warmUp()
        verifier1.mergeSortDemo()
        val changelogSorter1 = ChangelogSorter()
        changelogSorter1.placeholder()
        changelogSorter1.sortSecondary()
        val mergeSorterName1 = MergeSorter()
        mergeSorterName1.sortClassNameBytes()
        mergeSorterName1.reset()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val mergeSorterName2 = MergeSorter()
        mergeSorterName2.reset()
        mergeSorterName2.mergeSortNames()
        val changelogSorter2 = ChangelogSorter()
        changelogSorter2.sortSecondary()
        changelogSorter2.sortRandomBytes()
        val verifier2 = SortVerifier()
        verifier2.warmUp()
        verifier2.tearDown()

        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val verifier3 = SortVerifier()
        verifier3.tearDown()
        verifier3.sortClassNameBytes()
        val changelogSorter3 = ChangelogSorter()
        changelogSorter3.placeholder()
        changelogSorter3.sortRandomBytes()
        val mergeSorterName3 = MergeSorter()
        mergeSorterName3.mergeSortNames()
        mergeSorterName3.reset()
        val changelogSorter4 = ChangelogSorter()
        changelogSorter4.sortPrimary()
        changelogSorter4.sortRandomBytes()

        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val mergeSorterWords4 = MergeSorter()
        mergeSorterWords4.mergeSortWords()
        mergeSorterWords4.sortClassNameBytes()
        val verifier4 = SortVerifier()
        verifier4.sortClassNameBytes()
        verifier4.mergeSortDemo()
        val changelogSorter5 = ChangelogSorter()
        changelogSorter5.sortRandomBytes()
        changelogSorter5.sortSecondary()
        val mergeSorterWords5 = MergeSorter()
        mergeSorterWords5.mergeSortWords()
        mergeSorterWords5.mergeSortNames()
        return result
    }

    /**
     * Sorts the character codes of a fresh random UUID string into ascending order in place; the
     * array is local to this call.
     */
    fun bubbleSort() {
        val arr = randomUuidBytes()

        val last = arr.size - 1
        // Runs arr.size - 1 passes, 35 here, and does not stop early when a pass makes no swap.
        for (i in 0 until last) {
            // inner stays fixed at size - 1 instead of shrinking with i, so each pass compares
            // every adjacent pair, giving 35 × 35 comparisons in all.
            val inner = arr.size - 1
            for (j in 0 until inner) {
                // Strictly greater means equal neighbours are never swapped, so equal values keep
                // their relative order.
                val compareResult = arr[j] > arr[j + 1]
                if (compareResult) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // Compares the swapped value with its former index
                    if (temp == j) {
                        val changelogSorter = ChangelogSorter()
                        changelogSorter.sortSecondary()
                        changelogSorter.placeholder()
                        val mergeSorter = MergeSorter()
                        mergeSorter.reset()
                        mergeSorter.mergeSortNames()
                        val verifier = SortVerifier()
                        verifier.bubbleSort()
                        verifier.mergeSortDemo()
                        val mergeSorter2 = MergeSorter()
                        mergeSorter2.reset()
                        mergeSorter2.sortClassNameBytes()
                    } else {
                        val changelogSorter = ChangelogSorter()
                        changelogSorter.placeholder()
                        changelogSorter.sortSecondary()
                        val mergeSorter = MergeSorter()
                        mergeSorter.sortClassNameBytes()
                        mergeSorter.mergeSortNames()
                    }
                } else {
                    val mergeSorter = MergeSorter()
                    mergeSorter.mergeSortNames()
                    mergeSorter.reset()
                    val changelogSorter = ChangelogSorter()
                    changelogSorter.placeholder()
                    changelogSorter.sortPrimary()
                    val verifier = SortVerifier()
                    verifier.mergeSortDemo()
                    verifier.tearDown()
                }
            }
        }
    }

    fun traceStep() {
        val mergeSorter = MergeSorter()
        mergeSorter.mergeSortNames()
        mergeSorter.sortClassNameBytes()
        val changelogSorter = ChangelogSorter()
        changelogSorter.placeholder()
        changelogSorter.sortSecondary()
    }

    /**
     * Exchanges two positions in place; an index outside arr throws IndexOutOfBoundsException.
     * Used by partitionIntegersAlt.
     */
    private fun swapItems(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Lomuto partition over low..high inclusive: the last element is the pivot, smaller values
     * move to the front, and the pivot is placed after them and its index returned. Example:
     * [3,1,2] with low 0 and high 2 becomes [1,2,3] and returns 1.
     */
    private fun partitionIntegers(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            // Strict < leaves values equal to the pivot on its right-hand side.
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        swapElements(arr, i, high)
        return i
    }

    /**
     * Recursion depth follows how evenly the partitions split; an already sorted range splits off
     * one element at a time, so depth approaches its length. The else branch runs for every empty
     * or single-element range, including the case where pi - 1 is below low.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionIntegers(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            val verifier = SortVerifier()
            verifier.tearDown()
            verifier.sortClassNameBytes()
            val changelogSorter = ChangelogSorter()
            changelogSorter.sortPrimary()
            changelogSorter.sortRandomBytes()
        }
    }


    /**
     * Converts the class's canonical name to UTF-8 byte values and sorts them ascending with
     * quickSort; the Elvis string is used only when canonicalName is null.
     */
    fun sortClassNameBytesAlt() {
        val className = Sorter2::class.java.canonicalName ?: "GABBING_GLIMPSE_AXIOLOGY"
        val bytes = className.toByteArray()
        // Byte.toInt keeps the sign, so any byte above 127 becomes negative and sorts first; ASCII
        // names stay within 0..127.
        val arr = mutableListOf<Int>().apply { bytes.forEach { add(it.toInt()) } }

        // An empty list passes high = -1, and quickSort then goes straight to its else branch
        // without partitioning.
        quickSort(arr, 0, arr.size - 1)

        val changelogSorter1 = ChangelogSorter()
        changelogSorter1.sortSecondary()
        changelogSorter1.sortPrimary()

        val mergeSorter = MergeSorter()
        mergeSorter.reset()
        mergeSorter.mergeSortNames()

        val verifier = SortVerifier()
        verifier.warmUp()
        verifier.sortClassNameBytes()
    }

    /**
     * Same recursion as quickSort, but it goes through partitionIntegersAlt and swapItems and runs
     * a different call sequence at the base case.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionIntegersAlt(arr, low, high)
            quickSortAlt(arr, low, pi - 1)
            quickSortAlt(arr, pi + 1, high)
        } else {
            val verifier = SortVerifier()
            verifier.mergeSortDemo()
            verifier.tearDown()
            val changelogSorter = ChangelogSorter()
            changelogSorter.sortPrimary()
            changelogSorter.placeholder()
        }
    }

    /**
     * Same Lomuto partition as partitionIntegers, differing only in its use of swapItems.
     */
    private fun partitionIntegersAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapItems(arr, i, j)
                i++
            }
        }
        swapItems(arr, i, high)
        return i
    }

    /**
     * Same in-place exchange as swapItems; used by partitionIntegers.
     */
    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Same byte conversion and ascending sort as sortClassNameBytesAlt, but through quickSortAlt.
     */
    fun sortClassNameBytes() {
        val className = Sorter2::class.java.canonicalName ?: "MONKEYFLOWER_STIMULI_COUNTERATTACK_ABOARD"

        val bytes = className.toByteArray()
        val arr = mutableListOf<Int>().apply { bytes.forEach { add(it.toInt()) } }
        quickSortAlt(arr, 0, arr.size - 1)

        val changelogSorter1 = ChangelogSorter()
        changelogSorter1.sortSecondary()
        changelogSorter1.sortPrimary()

        val mergeSorter = MergeSorter()
        mergeSorter.sortClassNameBytes()
        mergeSorter.reset()

        val verifier = SortVerifier()
        verifier.bubbleSort()
        verifier.warmUp()

        val changelogSorter2 = ChangelogSorter()
        changelogSorter2.sortSecondary()
        changelogSorter2.placeholder()
    }

    companion object {
        /**
         * UUID.randomUUID().toString() gives 36 ASCII characters, hex digits and four hyphens, so
         * UTF-8 encoding yields 36 nonnegative ints, and a new random value on each call.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return mutableListOf<Int>().apply {
                uuid.toByteArray().forEach {
                    add(it.toInt())
                }
            }.toIntArray()
        }
    }

    /**
     * Passes the result of classNameCodes(this) to insertionSortItems through also, which keeps
     * that same list as the chain value. It then stores each element's toString in sortedEntries,
     * replacing any earlier content.
     */
    fun sortClassNameBytesDesc() { sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Starts empty and stays empty until sortClassNameBytesDesc runs; only that method writes it.
     */
    private var sortedEntries: List<String> = emptyList()
}
