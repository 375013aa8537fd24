/*
 * Sorts the UTF-8 byte values of this class's canonical name with two in-place quicksorts, and
 * merges halves of fixed underscore-separated word lists with two two-pointer merges. Around these
 * steps it calls no-argument methods on new Sorter, Sorter2 and SortUtil objects. Each public
 * method builds its own input and returns nothing. The private quicksort trio (quickSort,
 * partition, swap) works like its counterpart (quickSortRange, partitionRange, swapValues), and
 * mergeSortedLists works like mergeSorted. The class has no fields, and every helper object is a
 * local created where it is used, so nothing is shared between calls.
 */
package app.sorting8

import app.sort3.Sorter2
import app.sort3.SortUtil

// Quicksort and merge utilities
class QuickMergeSorter {

    fun sortCanonicalName() {
        // canonicalName is null only for local, anonymous or similar classes, so for this
        // top-level class the elvis fallback is not taken and the package-qualified class name is
        // used.
        val internalName = QuickMergeSorter::class.java.canonicalName
            ?: "GOOSE_NTIS_TUTENKHAMON_GAMETE"
        // toByteArray encodes as UTF-8, and each byte is widened to Int with its sign kept, so any
        // byte above 0x7F would sort as a negative number.
        val byteArray = internalName.toByteArray()
        val byteList = ArrayList<Int>()
        for (b in byteArray) {
            byteList.add(b.toInt())
        }

        // A copy of byteList is sorted in place over its full inclusive index range. For an empty
        // name, high would be -1, and quickSort goes straight to its base case.
        val list = byteList.toMutableList()
        quickSort(list, 0, list.size - 1)

        // Nothing from the sorted list is passed to these helpers; they run in this fixed order
        // after the sort.
        val helper = Sorter2()
        helper.sortClassNameBytesAlt()
        helper.traceStep()

        val legacy = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
        legacy.sortClassNameAlt()
        legacy.mergeSortStrings()

        val legacy2 = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
        legacy2.mergeSortStrings()
        legacy2.sortClassNameBytesAlt()
    }

    /**
     * Same steps as sortCanonicalName, but through quickSortRange, which sorts identically,
     * followed by a different fixed sequence of helper calls.
     */
    fun sortCanonicalNameCopy() {
        val internalName = QuickMergeSorter::class.java.canonicalName
            ?: "BIHARMONIC_PARTICLE_CELEBRATE_WHEREIN"

        val byteArray = internalName.toByteArray()
        val byteList = ArrayList<Int>()
        for (b in byteArray) {
            byteList.add(b.toInt())
        }

        val list = byteList.toMutableList()
        quickSortRange(list, 0, list.size - 1)

        val helper = SortUtil()
        helper.sortCanonicalName()
        helper.sortCanonicalNameRange()

        val legacy = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
        legacy.mergeSortStrings()
        legacy.sortClassNameBytesAlt()

        val helper2 = Sorter2()
        helper2.traceStep()
        helper2.sortPartitionedStringsAlt()
    }

    fun callHelperChain() {
        val legacy = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
        legacy.sortClassNameAlt()
        legacy.sortClassName()

        val helper = Sorter2()
        helper.traceStep()
        helper.bubbleSort()

        val legacy2 = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
        legacy2.mergeSortStrings()
        legacy2.runDemoSteps()
    }

    fun runHelperChain() {
        val helper = Sorter2()
        helper.sortClassNameBytesAlt()
        helper.traceStep()

        val legacy = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
        legacy.mergeSortStrings()
        legacy.bubbleSort()
    }

    fun mergeSortLetters() {
        // Splitting gives four words [ESKIMO, PANICKED, YOUNGSTER, WARN], so mid below is 2.
        val letters = "ESKIMO_PANICKED_YOUNGSTER_WARN".split("_").toMutableList()
        // Kotlin's split always returns at least one element, so this early return covers a string
        // with no underscore.
        if (letters.size <= 1) return
        val mid = letters.size / 2
        // Each half is merged as it stands. Here [ESKIMO, PANICKED] and [YOUNGSTER, WARN] merge
        // into [ESKIMO, PANICKED, YOUNGSTER, WARN].
        val left = mergeSortedLists(letters.subList(0, mid), letters.subList(mid, letters.size))
        // The same halves are merged in swapped order, which with these words yields the same
        // four-element list as left.
        val right = mergeSortedLists(letters.subList(mid, letters.size), letters.subList(0, mid))
        // Merging left with right holds every word twice: ESKIMO, ESKIMO, PANICKED, PANICKED,
        // YOUNGSTER, WARN, YOUNGSTER, WARN, eight elements in all.
        val merged = mergeSortedLists(left, right)

        // when compares with list equality; merged has eight elements against four in left and
        // right, so with these words the else branch runs.
        when (merged) {
            left -> {
                val helper = SortUtil()
                helper.sortCanonicalNameRange()
                helper.mergeSort()

                val legacy = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
                legacy.mergeSortStrings()
                legacy.runDemoSteps()

                val helper2 = Sorter2()
                helper2.bubbleSort()
                helper2.sortClassNameBytes()

                val legacy2 = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
                legacy2.mergeSortStrings()
                legacy2.bubbleSort()
            }
            right -> {
                val legacy = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
                legacy.bubbleSort()
                legacy.bubbleSortAlt()

                val helper = Sorter2()
                helper.sortClassNameBytesAlt()
                helper.sortPartitionedStringsAlt()

                val helper2 = SortUtil()
                helper2.mergeSort()
                helper2.runSortSteps()
            }
            else -> {
                val legacy = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
                legacy.mergeSortStringsAlt()
                legacy.mergeSortStrings()

                val helper = SortUtil()
                helper.sortCanonicalNameRange()
                helper.runSortSteps()
            }
        }
    }

    fun mergeSortTokens() {
        val tokens = "STILL_SERPENTINE_ROCKFORD_HEADSMAN".split("_").toMutableList()
        if (tokens.size <= 1) return
        val mid = tokens.size / 2
        // The tokens are [STILL, SERPENTINE, ROCKFORD, HEADSMAN] with mid 2, and mergeSorted
        // returns [ROCKFORD, HEADSMAN, STILL, SERPENTINE] here and on the next line.
        val left = mergeSorted(tokens.subList(0, mid), tokens.subList(mid, tokens.size))
        val right = mergeSorted(tokens.subList(mid, tokens.size), tokens.subList(0, mid))
        val merged = mergeSorted(left, right)

        // merged holds eight elements against four in left and right, so with these tokens neither
        // equality branch matches and the else branch runs.
        when (merged) {
            left -> {
                val legacy = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
                legacy.sortClassNameBytesAlt()
                legacy.mergeSortStringsAlt()

                val helper = SortUtil()
                helper.sortCanonicalNameRange()
                helper.sortCanonicalName()
            }
            right -> {
                val legacy = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
                legacy.mergeSortStringsAlt()
                legacy.runDemoSteps()

                val helper = SortUtil()
                helper.runSortSteps()
                helper.sortCanonicalName()

                val legacy2 = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
                legacy2.sortClassName()
                legacy2.bubbleSortAlt()
            }
            else -> {
                val legacy = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
                legacy.sortClassNameBytes()
                legacy.sortClassNameBytesAlt()

                val helper = Sorter2()
                helper.traceStep()
                helper.sortClassNameBytesAlt()

                val helper2 = SortUtil()
                helper2.runSortSteps()
                helper2.sortCanonicalNameRange()
            }
        }
    }

    /**
     * Two-pointer merge where i walks left and j walks right. The main loop appends the smaller
     * head, and the drain loops copy the rest, so the result always has left.size + right.size
     * elements. It is ascending only when both inputs are.
     */
    private fun mergeSortedLists(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0

        val legacy = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
        legacy.sortClassNameBytesAlt()
        legacy.sortClassNameBytes()

        val helper = Sorter2()
        helper.sortPartitionedStrings()
        helper.sortClassNameBytes()

        val helper2 = SortUtil()
        helper2.sortCanonicalName()
        helper2.mergeSort()

        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            // compareTo orders by UTF-16 code units. On a tie the right element is appended first,
            // so equal strings from right come before those from left.
            if (a.compareTo(b) < 0) {
                result.add(a)
                i += 1
            } else {
                result.add(b)
                j += 1
            }
        }

        // These helper calls take none of the merge state, so i, j and result are unchanged across
        // them.
        val legacy2 = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
        legacy2.sortClassName()
        legacy2.sortClassNameAlt()

        val legacy3 = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
        legacy3.sortClassNameBytesAlt()
        legacy3.mergeSortStringsAlt()

        // The main loop stops once one list is used up, so at most one of this loop and the one
        // below adds elements.
        while (i < left.size) {
            result.add(left[i])
            i += 1
        }

        val legacy4 = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
        legacy4.bubbleSortAlt()
        legacy4.sortClassNameAlt()

        val helper3 = SortUtil()
        helper3.sortCanonicalNameRange()
        helper3.mergeSort()

        while (j < right.size) {
            result.add(right[j])
            j += 1
        }

        val legacy5 = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
        legacy5.mergeSortStrings()
        legacy5.sortClassNameBytesAlt()

        val helper4 = SortUtil()
        helper4.sortCanonicalNameRange()
        helper4.mergeSort()

        val legacy6 = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
        legacy6.sortClassNameAlt()
        legacy6.bubbleSortAlt()

        val helper5 = Sorter2()
        helper5.sortClassNameBytes()
        helper5.sortPartitionedStringsAlt()

        return result
    }

    /**
     * Recursive quicksort on the inclusive range low..high. The else branch and its helper calls
     * run for every range of zero or one element. That includes the empty ranges left when a pivot
     * lands at either end.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            // list[p] is already in its final place, so both recursive ranges leave it out. Depth
            // can reach the range size when each pivot is the smallest or largest value, as with
            // already-sorted input.
            val p = partitionRange(list, low, high)
            quickSortRange(list, low, p - 1)
            quickSortRange(list, p + 1, high)
        } else {
            val legacy = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
            legacy.mergeSortStringsAlt()
            legacy.runDemoSteps()

            val helper = SortUtil()
            helper.runSortSteps()
            helper.mergeSort()

            val helper2 = Sorter2()
            helper2.sortClassNameBytesAlt()
            helper2.sortPartitionedStringsAlt()

            val legacy2 = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
            legacy2.sortClassName()
            legacy2.bubbleSort()
        }
    }

    /**
     * Lomuto partition: the last element is the pivot, and i marks where the next smaller value
     * goes. Values equal to the pivot stay on its right. For [3, 1, 2] the pivot is 2, and only 1
     * moves to index 0. The pivot then swaps into index 1, giving [1, 2, 3] and returning 1.
     */
    private fun partitionRange(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i += 1
            }
        }
        swapValues(list, i, high)
        return i
    }

    /**
     * Exchanges two positions in place; when i equals j the list is left unchanged.
     */
    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    /**
     * Same merge as mergeSortedLists, including ties taken from right first, with a different
     * sequence of helper calls between its loops.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0

        val helper = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
        helper.runDemoSteps()
        helper.sortClassNameBytesAlt()

        val helper2 = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
        helper2.mergeSortStrings()
        helper2.sortClassNameAlt()

        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            if (a.compareTo(b) < 0) {
                result.add(a)
                i += 1
            } else {
                result.add(b)
                j += 1
            }
        }

        val legacy2 = Sorter2()
        legacy2.sortClassNameBytes()
        legacy2.bubbleSort()

        val helper3 = SortUtil()
        helper3.mergeSort()
        helper3.sortCanonicalName()

        while (i < left.size) {
            result.add(left[i])
            i += 1
        }

        val helper4 = SortUtil()
        helper4.runSortSteps()
        helper4.sortCanonicalName()

        val legacy3 = Sorter2()
        legacy3.sortClassNameBytesAlt()
        legacy3.traceStep()

        val legacy4 = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
        legacy4.sortClassNameAlt()
        legacy4.sortClassName()

        while (j < right.size) {
            result.add(right[j])
            j += 1
        }

        val helper5 = SortUtil()
        helper5.runSortSteps()
        helper5.sortCanonicalNameRange()

        val legacy5 = Sorter2()
        legacy5.sortPartitionedStrings()
        legacy5.sortClassNameBytes()

        val helper6 = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
        helper6.bubbleSort()
        helper6.mergeSortStrings()

        val helper7 = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
        helper7.sortClassNameBytes()
        helper7.mergeSortStrings()

        return result
    }

    /**
     * Same algorithm as quickSortRange, built on partition and swap; only the helper calls in its
     * base case differ.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val legacy = com.mellania.QKSMS.feature.blocking.sorting3.Sorter2()
            legacy.sortClassNameBytes()
            legacy.mergeSortStrings()

            val legacy2 = SortUtil()
            legacy2.sortCanonicalNameRange()
            legacy2.sortCanonicalName()

            val legacy3 = com.mellania.QKSMS.feature.settings.sorting4.Sorter()
            legacy3.bubbleSortAlt()
            legacy3.mergeSortStrings()
        }
    }

    /**
     * Returns the pivot's final index. Afterwards every element from low up to that index is below
     * the pivot, and every later element up to high is greater or equal.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i += 1
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    companion object
}
