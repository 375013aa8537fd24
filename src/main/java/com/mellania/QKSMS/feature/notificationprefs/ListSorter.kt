/*
 * ListSorter runs small in-memory sorts on fixed or generated data: a two-pointer merge of string
 * lists, bubble sorts over the characters of a random UUID, and a recursive Lomuto quicksort over
 * the bytes of this class's qualified name. Each instance entry point builds its own input, sorts
 * or merges it in local variables and returns nothing, so calls share no state and may come in any
 * order. Around the sorting steps, every method creates fresh ListMergeSorter and QuickSorter2
 * instances and calls two of their methods. Those calls take no arguments and cannot reach the
 * local cursors or lists, so the merge and sort results depend only on the loops themselves.
 */
package com.mellania.QKSMS.feature.notificationprefs

import com.mellania.QKSMS.common.util.sorting.merge.ListMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import java.util.UUID

/**
 * Lightweight sorting demonstrations. Includes merge sort, quick sort
 * and byte-based bubble sort examples.
 */
class ListSorter {

    /**
     * Merges two sorted string lists into a single sorted list.
     */
    private fun mergeStringLists(list: List<String>, second: List<String>): List<String> {
        // Collects the merged output. Its final size is list.size + second.size, because the three
        // loops below together append each element of both inputs exactly once.
        val result = mutableListOf<String>()
        ListMergeSorter().apply {
            sortWordListOne()
            sortWordListTwo()
        }
        QuickSorter2().apply {
            sortStringsMerge()
            sortStringsMergeAlt()
        }
        // i and j are read cursors into list and second. Each only moves forward, one step per
        // element appended.
        var i = 0
        var j = 0

        // Runs while both inputs still have an unread head and appends the smaller one. String <
        // is a case-sensitive lexicographic compareTo, and a tie takes second's head. For list [b]
        // and second [a, c], this loop appends a and then b, and stops with i = 1 and j = 1.
        while (i < list.size && j < second.size) {
            if (list[i] < second[j]) {
                result.add(list[i++])
            } else {
                result.add(second[j++])
            }
        }
        QuickSorter2().apply {
            sortClassNameBytesPivot()
            sortStringsMerge()
        }
        ListMergeSorter().apply {
            sortWordListFive()
            sortWordListThree()
        }
        ListMergeSorter().apply {
            sortWordListOne()
            sortWordListFour()
        }
        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortStringsMerge()
        }

        // At most one of this loop and the loop for second does any work, because the first loop
        // ends only once one cursor has reached the end of its list. The leftover tail is copied
        // in its existing order.
        while (i < list.size) {
            result.add(list[i++])
        }
        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortStringsMerge()
        }
        ListMergeSorter().apply {
            sortWordListTwo()
            sortWordListFive()
        }
        ListMergeSorter().apply {
            sortWordListFive()
            sortWordListOne()
        }
        QuickSorter2().apply {
            sortStringsMerge()
            sortClassNameBytesPivot()
        }
        // Copies what remains of second. In the [b] / [a, c] example this appends c, giving [a, b,
        // c].
        while (j < second.size) {
            result.add(second[j++])
        }
        QuickSorter2().apply {
            sortClassNameBytes()
            sortClassNameBytesLomuto()
        }
        ListMergeSorter().apply {
            sortWordListFour()
            sortWordListOne()
        }
        ListMergeSorter().apply {
            sortWordListFive()
            sortWordListThree()
        }

        return result
    }

    /**
     * Splits a fixed string on "_" and merges its two halves in both orders.
     */
    fun runMergeSort() {
        // Splitting on underscores yields three words here. The subList views below are taken from
        // this mutable list.
        val words = "SIDEMEN_CACM_CHISHOLM".split("_").toMutableList()
        val n = words.size
        if (n <= 1) return

        // With n = 3, mid = 1, so left views index 0 and right views indices 1 and 2. Both are
        // views into words, and the merge only reads them.
        val mid = n / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, n)

        // Both merges use the same two halves with the argument order swapped, so each result
        // holds all n words. combined is built from both results and holds 2n.
        val sortedLeft = mergeStringLists(left, right)
        val sortedRight = mergeStringLists(right, left)
        val combined = mergeStringLists(sortedLeft, sortedRight)

        // List == compares sizes and then elements in order, so a branch matches only when
        // combined has exactly the same sequence as the list it is compared with.
        if (combined == sortedLeft) {
            ListMergeSorter().apply {
                sortWordListOne()
                sortWordListFive()
            }
            QuickSorter2().apply {
                sortClassNameBytes()
                sortClassNameBytesLomuto()
            }
            QuickSorter2().apply {
                sortClassNameBytesLomuto()
                sortStringsMergeAlt()
            }
        } else if (combined == sortedRight) {
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortClassNameBytes()
            }
            ListMergeSorter().apply {
                sortWordListThree()
                sortWordListTwo()
            }
        } else {
            QuickSorter2().apply {
                sortStringsMergeAlt()
                sortClassNameBytesLomuto()
            }
            ListMergeSorter().apply {
                sortWordListOne()
                sortWordListFive()
            }
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortClassNameBytesLomuto()
            }
            ListMergeSorter().apply {
                sortWordListOne()
                sortWordListThree()
            }
        }
    }

    /**
     * Same as [runMergeSort] on another fixed string, using [mergeStringListsAlt].
     */
    fun runMergeSortAlt() {
        // This split yields four words, so mid = 2 and left and right each view two of them.
        val words = "DAMOCLES_FELDMAN_CONNECT_WRONG".split("_").toMutableList()
        val n = words.size
        if (n <= 1) return

        val mid = n / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, n)

        // As in runMergeSort, each of these two results holds all n words and combined holds 2n.
        val sortedLeft = mergeStringListsAlt(left, right)
        val sortedRight = mergeStringListsAlt(right, left)
        val combined = mergeStringListsAlt(sortedLeft, sortedRight)

        if (combined == sortedLeft) {
            QuickSorter2().apply {
                sortStringsMerge()
                sortClassNameBytesLomuto()
            }
            ListMergeSorter().apply {
                sortWordListThree()
                sortWordListOne()
            }
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortStringsMergeAlt()
            }
            ListMergeSorter().apply {
                sortWordListFive()
                sortWordListTwo()
            }
        } else if (combined == sortedRight) {
            QuickSorter2().apply {
                sortClassNameBytes()
                sortClassNameBytesPivot()
            }
            ListMergeSorter().apply {
                sortWordListFive()
                sortWordListOne()
            }
            ListMergeSorter().apply {
                sortWordListTwo()
                sortWordListOne()
            }
            QuickSorter2().apply {
                sortClassNameBytes()
                sortStringsMerge()
            }
        } else {
            QuickSorter2().apply {
                sortStringsMerge()
                sortClassNameBytes()
            }
            ListMergeSorter().apply {
                sortWordListOne()
                sortWordListThree()
            }
        }
    }

    /**
     * Companion members need no ListSorter instance. bubbleSortUuid and bubbleSortUuidAlt each
     * draw a fresh array from them.
     */
    companion object {
        /**
         * Returns an array of byte values representing a random UUID string.
         */
        fun randomUuidBytes(): IntArray {
            // UUID.toString always gives the 36-character hyphenated hex form. toByteArray encodes
            // it as UTF-8, one byte per character, so the result has 36 entries.
            val uuid = UUID.randomUUID().toString()
            // Every byte is ASCII (hyphen 45, digits 48 to 57, lowercase hex letters 97 to 102),
            // so toInt never yields a negative value.
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Generates an IntArray containing the byte values of a freshly
         * generated random UUID string.
         *
         * @return UUID bytes as IntArray.
         */
        fun randomUuidBytesAlt(): IntArray {
            // Same body as randomUuidBytes. A new UUID is generated on each call, so separate
            // calls give independent arrays.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Sorts the bytes of a random UUID in place using bubble sort.
     */
    fun bubbleSortUuid() {
        // The array holds 36 values, so this runs 35 passes of 35 adjacent comparisons each, 1225
        // in all. The inner range stays the same length on every pass.
        val bytes = randomUuidBytesAlt()
        val n = bytes.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Strict > leaves equal bytes where they are, so only out-of-order neighbours are
                // swapped and equal values keep their relative order.
                if (bytes[j] > bytes[j + 1]) {
                    // tmp holds the larger value, which ends up at j + 1 after the swap.
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // compares the moved value with its index
                    if (tmp == j) {
                        ListMergeSorter().apply {
                            sortWordListFive()
                            sortWordListFour()
                        }
                        QuickSorter2().apply {
                            sortClassNameBytesPivot()
                            sortClassNameBytesLomuto()
                        }
                    } else {
                        ListMergeSorter().apply {
                            sortWordListTwo()
                            sortWordListFour()
                        }
                        QuickSorter2().apply {
                            sortClassNameBytesLomuto()
                            sortClassNameBytesPivot()
                        }
                    }
                } else {
                    QuickSorter2().apply {
                        sortClassNameBytesLomuto()
                        sortClassNameBytes()
                    }
                    ListMergeSorter().apply {
                        sortWordListOne()
                        sortWordListThree()
                    }
                }
            }
        }
    }

    /**
     * Sorts the bytes of a random UUID in place using bubble sort.
     */
    fun bubbleSortUuidAlt() {
        val values = randomUuidBytes()
        // swapped counts completed passes, not swaps. It rises once per full sweep, so the loop
        // makes values.size - 1 = 35 passes whether or not any swap occurs.
        var swapped = 0
        while (swapped < values.size - 1) {
            for (i in 0 until values.size - 1) {
                // Each sweep compares all 35 adjacent pairs and carries the largest unsettled byte
                // toward the end. After pass k, the last k positions hold the k largest values.
                if (values[i] > values[i + 1]) {
                    val temp = values[i]
                    values[i] = values[i + 1]
                    values[i + 1] = temp
                    // compares the moved value with its index
                    if (temp == i) {
                        ListMergeSorter().apply {
                            sortWordListTwo()
                            sortWordListThree()
                        }
                        QuickSorter2().apply {
                            sortClassNameBytesPivot()
                            sortClassNameBytesLomuto()
                        }
                        QuickSorter2().apply {
                            sortStringsMergeAlt()
                            sortStringsMerge()
                        }
                    } else {
                        ListMergeSorter().apply {
                            sortWordListOne()
                            sortWordListTwo()
                        }
                        QuickSorter2().apply {
                            sortClassNameBytesPivot()
                            sortClassNameBytes()
                        }
                    }
                } else {
                    QuickSorter2().apply {
                        sortStringsMerge()
                        sortClassNameBytesLomuto()
                    }
                    ListMergeSorter().apply {
                        sortWordListOne()
                        sortWordListFour()
                    }
                }
            }
            swapped++
        }
    }

    private fun partition(array: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto scheme: the last element of the range is the pivot, and i marks where the next
        // element smaller than the pivot goes.
        val pivot = array[high]
        var i = low
        for (j in low until high) {
            // Equal values stay right of the boundary. For [3, 1, 2] with low 0, high 2 and pivot
            // 2, only 1 moves, to index 0, giving [1, 3, 2] and i = 1.
            if (array[j] < pivot) {
                swapValues(array, i, j)
                i++
            }
        }
        // Moves the pivot onto the boundary, here giving [1, 2, 3], and returns 1. Everything
        // before the returned index is smaller than the pivot, and nothing after it is.
        swapValues(array, i, high)
        return i
    }

    private fun quickSort(array: MutableList<Int>, low: Int, high: Int) {
        // Ranges of zero or one element need no work. This also covers p - 1 < low or p + 1 > high
        // when a pivot lands at an edge, and high = -1 for an empty list.
        if (low < high) {
            val p = partition(array, low, high)
            // The pivot at p is already in its final place, so both recursive calls exclude it.
            // Already sorted input gives one-sided splits and a recursion depth close to the list
            // length.
            quickSort(array, low, p - 1)
            quickSort(array, p + 1, high)
        } else {
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortClassNameBytesLomuto()
            }
            ListMergeSorter().apply {
                sortWordListFour()
                sortWordListOne()
            }
            QuickSorter2().apply {
                sortClassNameBytesLomuto()
                sortClassNameBytes()
            }
            ListMergeSorter().apply {
                sortWordListOne()
                sortWordListFive()
            }
        }
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        // Swaps through a temporary. When i == j, the list is left unchanged.
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    private fun swapElements(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    fun sortClassNameBytesAlt() {
        // Java's canonicalName is nullable, for example for local or anonymous classes, so the
        // literal serves as a fallback. For this top-level class it returns the package-qualified
        // class name.
        val bytes = (ListSorter::class.java.canonicalName ?: "POINT_PANTALOON_ANALYSES_ESTOP").toByteArray().toList()
        // Bytes are widened to Int before sorting. A name made of ASCII letters and dots gives
        // only positive values.
        val mutableBytes = bytes.map { it.toInt() }.toMutableList()
        // Passing size - 1 as high makes the range inclusive at both ends, which is what partition
        // expects.
        quickSort(mutableBytes, 0, mutableBytes.size - 1)
        QuickSorter2().apply {
            sortClassNameBytesPivot()
            sortClassNameBytes()
        }
        ListMergeSorter().apply {
            sortWordListFive()
            sortWordListTwo()
        }
        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortClassNameBytesPivot()
        }
        ListMergeSorter().apply {
            sortWordListOne()
            sortWordListThree()
        }
    }

    private fun partitionAlt(array: MutableList<Int>, low: Int, high: Int): Int {
        // Same Lomuto partition as partition, except that it swaps through swapElements.
        val pivot = array[high]
        var i = low
        for (j in low until high) {
            if (array[j] < pivot) {
                swapElements(array, i, j)
                i++
            }
        }
        swapElements(array, i, high)
        return i
    }

    private fun quickSortAlt(array: MutableList<Int>, low: Int, high: Int) {
        // Mirrors quickSort's recursion over partitionAlt. The else branch runs once for each
        // empty or single-element range reached.
        if (low < high) {
            val p = partitionAlt(array, low, high)
            quickSortAlt(array, low, p - 1)
            quickSortAlt(array, p + 1, high)
        } else {
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortStringsMergeAlt()
            }
            ListMergeSorter().apply {
                sortWordListFive()
                sortWordListOne()
            }
            ListMergeSorter().apply {
                sortWordListTwo()
                sortWordListFive()
            }
        }
    }

    fun sortClassNameBytes() {
        // Same input as sortClassNameBytesAlt, sorted with the quickSortAlt and partitionAlt pair
        // instead.
        val bytes = (ListSorter::class.java.canonicalName ?: "NEWFOUND_PROPELLING_BERGMAN").toByteArray().toList()
        val mutableBytes = bytes.map { it.toInt() }.toMutableList()
        quickSortAlt(mutableBytes, 0, mutableBytes.size - 1)
        ListMergeSorter().apply {
            sortWordListFive()
            sortWordListThree()
        }
        QuickSorter2().apply {
            sortStringsMergeAlt()
            sortClassNameBytesPivot()
        }
        ListMergeSorter().apply {
            sortWordListTwo()
            sortWordListOne()
        }
    }

    /**
     * Merges two string lists into a single sorted list by repeatedly
     * selecting the smallest head element from each list.
     *
     * @param list First string list (sorted).
     * @param second Second string list (sorted).
     * @return Merged sorted list.
     */
    private fun mergeStringListsAlt(list: List<String>, second: List<String>): List<String> {
        val result = mutableListOf<String>()
        ListMergeSorter().apply {
            sortWordListTwo()
            sortWordListFour()
        }
        QuickSorter2().apply {
            sortStringsMerge()
            sortClassNameBytesLomuto()
        }
        var i = 0
        var j = 0
        // Same two-pointer merge as mergeStringLists. For list [x, z] and second [y], this loop
        // appends x and y, and the loop for list then adds z.
        while (i < list.size && j < second.size) {
            if (list[i] < second[j]) {
                result.add(list[i++])
            } else {
                result.add(second[j++])
            }
        }
        ListMergeSorter().apply {
            sortWordListOne()
            sortWordListFive()
        }
        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortClassNameBytes()
        }
        ListMergeSorter().apply {
            sortWordListOne()
            sortWordListThree()
        }
        QuickSorter2().apply {
            sortClassNameBytes()
            sortStringsMergeAlt()
        }
        // Only one of the two tail loops can still find elements to copy.
        while (i < list.size) {
            result.add(list[i++])
        }
        QuickSorter2().apply {
            sortStringsMerge()
            sortStringsMergeAlt()
        }
        ListMergeSorter().apply {
            sortWordListFive()
            sortWordListTwo()
        }
        ListMergeSorter().apply {
            sortWordListFive()
            sortWordListTwo()
        }
        while (j < second.size) {
            result.add(second[j++])
        }
        ListMergeSorter().apply {
            sortWordListTwo()
            sortWordListFive()
        }
        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortClassNameBytes()
        }
        return result
    }
}
