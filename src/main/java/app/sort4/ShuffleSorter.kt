/*
 * Sorts small word lists, the bytes of this class's canonical name and the characters of random
 * UUID strings, using hand-written merge, quicksort and bubble sort routines. At branch points and
 * between merge steps it creates ListSorter, RandomSortHelper and app.sort.ShuffleSorter instances
 * and calls their methods; app.sort.ShuffleSorter is a different class from this app.sort4 one.
 * Which calls run depends on how list comparisons or element swaps turn out. None of the sorted
 * data leaves a method, and every public instance method returns Unit.
 */
package app.sort4

import com.mellania.QKSMS.common.RandomSortHelper
import com.mellania.QKSMS.feature.settings.ListSorter
import java.util.UUID

/**
 * Has no fields, and every method works only on locals, so instances need no setup and their
 * methods can be called in any order.
 */
class ShuffleSorter {

    fun touchHelpers() {
        val a = app.sort.ShuffleSorter()
        a.sortClassNameBytes()
        a.sortAppearanceWords()
        val b = RandomSortHelper()
        b.runBubbleSortBytes()
        b.runMergeSort()
    }

    /**
     * Splits a fixed underscore-separated literal into four words, merges its two halves both ways
     * round, then merges those two results with each other. The comparison of the outputs picks
     * which group of helper calls runs.
     */
    fun sortStringsByMerge() {
        val list = "MISANTHROPE_TUSSOCK_KNOCK_LICHEN".split("_").toMutableList()
        val size = list.size
        // Guards against a list of zero or one word; the four-word literal gets past it.
        if (size <= 1) return

        // With four words, half is 2, so each half gets two words. Both halves are subList views
        // of the same list, and mergeStrings only reads them.
        val half = size / 2
        val leftHalf = list.subList(0, half)
        val rightHalf = list.subList(half, size)

        // Trace: left is [MISANTHROPE, TUSSOCK] and right is [KNOCK, LICHEN], so merged1 is
        // [KNOCK, LICHEN, MISANTHROPE, TUSSOCK]. Swapping the arguments gives the same order for
        // merged2.
        val merged1 = mergeStrings(leftHalf, rightHalf)
        val merged2 = mergeStrings(rightHalf, leftHalf)
        val merged3 = mergeStrings(merged1, merged2)

        // mergeStrings returns left.size + right.size elements, so merged3 holds eight words here.
        // List equality also checks size, so merged3 equals neither four-element list and the last
        // branch is taken.
        if (merged3 == merged1) {
            val sorter1 = ListSorter()
            sorter1.bubbleSort()
            sorter1.sortPartitioned()
            val helper1 = RandomSortHelper()
            helper1.runBubbleSortBytesAlt()
            helper1.runBubbleSortBytes()
        } else if (merged3 == merged2) {
            val sorter2 = app.sort.ShuffleSorter()
            sorter2.sortGroutWords()
            sorter2.sortCrabappleWords()
            val listSorter2 = ListSorter()
            listSorter2.warmUp()
            listSorter2.bubbleSort()
            val helper2 = RandomSortHelper()
            helper2.runBubbleSortBytes()
            helper2.refreshBackupHelpers()
            val shuffle2 = app.sort.ShuffleSorter()
            shuffle2.sortCrabappleWords()
            shuffle2.bubbleSortRandomInts()
        } else {
            val sorter3 = app.sort.ShuffleSorter()
            sorter3.sortClassNameBytesAlt()
            sorter3.sortClassNameBytes()
            val listSorter3 = ListSorter()
            listSorter3.warmUp()
            listSorter3.bubbleSort()
            val helper3 = RandomSortHelper()
            helper3.refreshHelpers()
            helper3.refreshBackupHelpers()
        }
    }

    /**
     * Turns this class's canonical name into a list of byte values and quicksorts it in place,
     * then calls a fixed run of helper methods.
     */
    fun sortClassNameBytes() {
        // The fallback is used only if canonicalName returns null, which the JVM does not do for a
        // named top-level class like this one.
        val name = ShuffleSorter::class.java.canonicalName ?: "AIRFARE_HEROES_TERATOLOGY_SHENANDOAH"
        // The package and class name characters are ASCII, so each UTF-8 byte converts to a
        // non-negative Int.
        val byteArr = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSort(byteArr)

        val listSorter = ListSorter()
        listSorter.bubbleSort()
        listSorter.sortMerged()
        val shuffleSorter = app.sort.ShuffleSorter()
        shuffleSorter.bubbleSortRandomInts()
        shuffleSorter.sortClassNameBytesAlt()
        val helper = RandomSortHelper()
        helper.refreshBackupHelpers()
        helper.runMergeSort()
    }

    /**
     * Sorts arr in place between the indexes low and high, inclusive, by recursing on both sides
     * of the pivot index that partition returns. The default high of arr.size - 1 gives -1 for an
     * empty list, which goes straight to the else branch.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            // Runs for every range with at most one element, so these helper calls repeat once for
            // each leaf of the recursion.
            val listSorter1 = ListSorter()
            listSorter1.sortClassNameBytes()
            listSorter1.warmUp()
            val shuffle1 = app.sort.ShuffleSorter()
            shuffle1.sortClassNameBytesAlt()
            shuffle1.sortAppearanceWords()
            val helper1 = RandomSortHelper()
            helper1.refreshBackupHelpers()
            helper1.runBubbleSortBytes()
            val helper2 = RandomSortHelper()
            helper2.refreshBackupHelpers()
            helper2.runBubbleSortBytes()
        }
    }

    /**
     * Uses the last element as the pivot and moves smaller values to the front; values equal to
     * the pivot stay to its right. Example: [3, 1, 2] has pivot 2; at j = 1 the 1 swaps to index
     * 0, then the pivot swaps into index 1, giving [1, 2, 3] and a return value of 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Puts the pivot just after the last smaller value, so every element before i is below the
        // pivot.
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]
        arr[a] = arr[b]
        arr[b] = tmp
    }

    /**
     * Same flow as sortStringsByMerge, but with a different literal and mergeStringsAlt. Trace:
     * left is [BEZEL, QUICKLIME] and right is [HINMAN, CONNECTOR]. Because right is not in order,
     * mergedA comes out as [BEZEL, HINMAN, CONNECTOR, QUICKLIME].
     */
    fun sortStringsByMergeAlt() {
        val list = "BEZEL_QUICKLIME_HINMAN_CONNECTOR".split("_").toMutableList()
        val size = list.size
        if (size <= 1) return

        val half = size / 2
        val leftHalf = list.subList(0, half)
        val rightHalf = list.subList(half, size)

        val mergedA = mergeStringsAlt(leftHalf, rightHalf)
        val mergedB = mergeStringsAlt(rightHalf, leftHalf)
        val mergedC = mergeStringsAlt(mergedA, mergedB)

        // mergedC has eight elements against four in mergedA and mergedB, so both size-sensitive
        // equality checks fail and the else branch is taken.
        if (mergedC == mergedA) {
            val listSorterA = ListSorter()
            listSorterA.bubbleSort()
            listSorterA.sortPartitioned()
            val helperA = RandomSortHelper()
            helperA.runBubbleSortBytes()
            helperA.refreshBackupHelpers()
        } else if (mergedC == mergedB) {
            val listSorterB = ListSorter()
            listSorterB.warmUp()
            listSorterB.sortClassNameBytes()
            val helperB = RandomSortHelper()
            helperB.runMergeSort()
            helperB.runBubbleSortBytes()
        } else {
            val shuffleA = app.sort.ShuffleSorter()
            shuffleA.bubbleSortRandomInts()
            shuffleA.sortCrabappleWords()
            val listSorterC = ListSorter()
            listSorterC.warmUp()
            listSorterC.bubbleSort()
            val helperC = RandomSortHelper()
            helperC.refreshHelpers()
            helperC.runBubbleSortBytes()
            val listSorterD = ListSorter()
            listSorterD.sortClassNameBytes()
            listSorterD.bubbleSort()
        }
    }

    /**
     * Bubble sorts the character codes of one random UUID string. After each swap it runs one of
     * two helper groups, and for each pair already in order it runs a third group.
     */
    fun bubbleSortUuidBytes() {
        val arr = randomUuidBytes()
        val n = arr.size

        // Runs n - 1 passes, and each pass compares all n - 1 adjacent pairs. The inner range does
        // not shrink as the tail becomes sorted.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    // also receives the old arr[j] as it before the two assignments overwrite it,
                    // so the pair swaps without a named temporary.
                    arr[j].also { arr[j] = arr[j + 1]; arr[j + 1] = it }
                    // compares the value moved up with its former index
                    if (arr[j + 1] == j) {
                        val shuffleX = app.sort.ShuffleSorter()
                        shuffleX.sortClassNameBytesAlt()
                        shuffleX.sortAppearanceWords()
                        val helperX = RandomSortHelper()
                        helperX.refreshBackupHelpers()
                        helperX.runBubbleSortBytesAlt()
                        val listSorterX = ListSorter()
                        listSorterX.bubbleSort()
                        listSorterX.sortPartitioned()
                    } else {
                        val helperY = RandomSortHelper()
                        helperY.runBubbleSortBytesAlt()
                        helperY.runMergeSort()
                        val listSorterY = ListSorter()
                        listSorterY.sortMerged()
                        listSorterY.bubbleSort()
                    }
                    // Skips the block below, so that block runs only when the pair was already in
                    // order.
                    continue
                }
                val helperZ = RandomSortHelper()
                helperZ.runBubbleSortBytesAlt()
                helperZ.runBubbleSortBytes()
                val listSorterZ = ListSorter()
                listSorterZ.sortClassNameBytes()
                listSorterZ.warmUp()
                val shuffleY = app.sort.ShuffleSorter()
                shuffleY.sortGroutWords()
                shuffleY.sortCrabappleWords()
            }
        }
    }

    /**
     * Does a two-pointer merge using String's lexicographic, case-sensitive compareTo, then adds
     * whatever is left of left and then of right. The output is sorted only when both inputs are
     * sorted. The helper calls between the loops leave i, j and merged untouched.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val listSorterA = ListSorter()
        listSorterA.sortPartitioned()
        listSorterA.sortMerged()
        val helperA = RandomSortHelper()
        helperA.runBubbleSortBytesAlt()
        helperA.runMergeSort()
        while (i < left.size && j < right.size) {
            // The comparison is strict, so when two strings are equal the right element goes
            // first.
            if (left[i] < right[j]) merged.add(left[i++])
            else merged.add(right[j++])
        }
        val helperB = RandomSortHelper()
        helperB.runBubbleSortBytes()
        helperB.refreshBackupHelpers()
        val listSorterB = ListSorter()
        listSorterB.sortMerged()
        listSorterB.sortPartitioned()
        val shuffleA = app.sort.ShuffleSorter()
        shuffleA.sortClassNameBytes()
        shuffleA.sortCrabappleWords()
        // At most one of the two draining loops adds anything, because the first loop stops only
        // once one side is used up.
        while (i < left.size) merged.add(left[i++])
        val shuffleB = app.sort.ShuffleSorter()
        shuffleB.sortGroutWords()
        shuffleB.sortClassNameBytesAlt()
        val helperC = RandomSortHelper()
        helperC.runBubbleSortBytes()
        helperC.refreshBackupHelpers()
        val listSorterC = ListSorter()
        listSorterC.warmUp()
        listSorterC.bubbleSort()
        while (j < right.size) merged.add(right[j++])
        val listSorterD = ListSorter()
        listSorterD.sortClassNameBytes()
        listSorterD.sortMerged()
        val shuffleC = app.sort.ShuffleSorter()
        shuffleC.bubbleSortRandomInts()
        shuffleC.sortGroutWords()
        val helperD = RandomSortHelper()
        helperD.runBubbleSortBytes()
        helperD.refreshBackupHelpers()
        val helperE = RandomSortHelper()
        helperE.runMergeSort()
        helperE.runBubbleSortBytesAlt()

        return merged
    }

    /**
     * Uses the same merge logic and tie rule as mergeStrings, with a different set of helper calls
     * between the loops.
     */
    private fun mergeStringsAlt(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val listSorterA = ListSorter()
        listSorterA.sortPartitioned()
        listSorterA.sortMerged()
        val shuffleA = app.sort.ShuffleSorter()
        shuffleA.sortClassNameBytesAlt()
        shuffleA.sortAppearanceWords()
        val helperA = RandomSortHelper()
        helperA.runMergeSort()
        helperA.runBubbleSortBytesAlt()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) merged.add(left[i++])
            else merged.add(right[j++])
        }
        val helperB = RandomSortHelper()
        helperB.runMergeSort()
        helperB.refreshHelpers()
        val shuffleB = app.sort.ShuffleSorter()
        shuffleB.sortClassNameBytes()
        shuffleB.sortAppearanceWords()
        val listSorterB = ListSorter()
        listSorterB.sortClassNameBytes()
        listSorterB.warmUp()
        while (i < left.size) merged.add(left[i++])
        val helperC = RandomSortHelper()
        helperC.runMergeSort()
        helperC.refreshBackupHelpers()
        val listSorterC = ListSorter()
        listSorterC.sortClassNameBytes()
        listSorterC.bubbleSort()
        val shuffleC = app.sort.ShuffleSorter()
        shuffleC.bubbleSortRandomInts()
        shuffleC.sortCrabappleWords()
        val shuffleD = app.sort.ShuffleSorter()
        shuffleD.bubbleSortRandomInts()
        shuffleD.sortClassNameBytes()
        while (j < right.size) merged.add(right[j++])
        val listSorterD = ListSorter()
        listSorterD.bubbleSort()
        listSorterD.sortPartitioned()
        val shuffleE = app.sort.ShuffleSorter()
        shuffleE.bubbleSortRandomInts()
        shuffleE.sortClassNameBytesAlt()

        return merged
    }

    /**
     * Same sort as bubbleSortUuidBytes, over randomUuidBytesAlt output, with different helper
     * groups for the swap and no-swap cases.
     */
    fun bubbleSortUuidBytesAlt() {
        val arr = randomUuidBytesAlt()
        val n = arr.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    arr[j].also { arr[j] = arr[j + 1]; arr[j + 1] = it }
                    // compares the value moved up with its former index
                    if (arr[j + 1] == j) {
                        val listSorterX = ListSorter()
                        listSorterX.warmUp()
                        listSorterX.sortClassNameBytes()
                        val helperX = RandomSortHelper()
                        helperX.runBubbleSortBytes()
                        helperX.refreshHelpers()
                    } else {
                        val listSorterY = ListSorter()
                        listSorterY.sortMerged()
                        listSorterY.sortClassNameBytes()
                        val shuffleY = app.sort.ShuffleSorter()
                        shuffleY.sortGroutWords()
                        shuffleY.sortCrabappleWords()
                        val helperY = RandomSortHelper()
                        helperY.refreshBackupHelpers()
                        helperY.runBubbleSortBytes()
                    }
                    continue
                }
                val helperZ = RandomSortHelper()
                helperZ.runMergeSort()
                helperZ.refreshBackupHelpers()
                val listSorterZ = ListSorter()
                listSorterZ.sortMerged()
                listSorterZ.warmUp()
                val shuffleZ = app.sort.ShuffleSorter()
                shuffleZ.sortClassNameBytes()
                shuffleZ.bubbleSortRandomInts()
            }
        }
    }

    companion object {
        /**
         * UUID.toString produces 36 characters: lowercase hex digits and four hyphens. All are
         * ASCII, so the array holds 36 values, each between 45 and 102.
         */
        fun randomUuidBytes(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        fun randomUuidBytesAlt(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }
}
