/*
 * Sorts small fixed inputs with three kinds of sort: word lists split on underscores go through
 * two-pointer merges, the byte codes of this class's canonical name go through two in-place Lomuto
 * quicksorts, and the character codes of a random UUID string go through a bubble sort. The public
 * methods do not return or store any sorted result. Each of them builds its own local lists, so no
 * state is shared between calls and they may be called in any order. Between the sorting steps,
 * the code creates new SortSampler and QuickSorter instances and calls their methods.
 */
package app.sort

import com.mellania.QKSMS.common.util.sort4.SortSampler
import app.sorting15.QuickSorter
import java.util.UUID

class ShuffleSorter {
    companion object {
        /**
         * A random UUID string has 36 ASCII characters: 32 hex digits and four hyphens. Under an
         * ASCII-compatible default charset, the array therefore has 36 entries, each a character
         * code such as 45 for a hyphen.
         */
        fun randomUuidInts(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * This is a standard merge, and its result is sorted only if both inputs are already sorted.
     * Strings compare lexicographically by UTF-16 code unit. The helper calls do not touch i, j or
     * result.
     */
    private fun mergeWordsFirst(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        SortSampler().apply { sortClassNameBytesAlt(); exerciseTasks() }
        QuickSorter().apply { sortHalvesAlt(); sortClassNameBytesAlt() }
        QuickSorter().apply { sortClassNameBytes(); sortHalves() }

        while (i < left.size && j < right.size) {
            // The test is a strict less-than, so on equal words the right-hand copy is taken
            // first.
            if (left[i] < right[j]) {
                result.add(left[i++])
            } else {
                result.add(right[j++])
            }
        }

        QuickSorter().apply { sortClassNameBytesAlt(); sortHalves() }
        SortSampler().apply { bubbleSort(); bubbleSortRandom() }
        QuickSorter().apply { exerciseTasks(); sortClassNameBytes() }
        SortSampler().apply { exerciseTasks(); sortClassNameBytesAlt() }

        // The first loop stops as soon as one side is used up, so at most one of the two tail
        // loops adds anything.
        while (i < left.size) {
            result.add(left[i++])
        }

        QuickSorter().apply { exerciseTasks(); sortHalvesAlt() }
        SortSampler().apply { bubbleSort(); sortClassNameBytesAlt() }
        QuickSorter().apply { exerciseTasks(); sortClassNameBytes() }
        while (j < right.size) {
            result.add(right[j++])
        }

        SortSampler().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
        QuickSorter().apply { sortClassNameBytesAlt(); sortClassNameBytes() }
        QuickSorter().apply { sortHalvesAlt(); exerciseTasks() }
        SortSampler().apply { exerciseTasks(); bubbleSortRandom() }

        return result
    }

    /**
     * Trace: the words are [APPEARANCE, CATHARSIS, CLASP] and mid is 1. The first merge gives
     * [APPEARANCE, CATHARSIS, CLASP]. The second merge takes APPEARANCE first and then copies the
     * left tail, which gives the same list. The subList calls return views of words, and the
     * merges only read them.
     */
    fun sortAppearanceWords() {
        val words = "APPEARANCE_CATHARSIS_CLASP".split("_").toMutableList()

        if (words.size <= 1) return

        val mid = words.size / 2
        val left = mergeWordsFirst(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeWordsFirst(words.subList(mid, words.size), words.subList(0, mid))

        // Merging left with right keeps every entry from both, so merged has six words in which
        // each word appears twice, e.g. APPEARANCE, APPEARANCE, CATHARSIS and so on.
        val merged = mergeWordsFirst(left, right)
        // List equality compares size and then the elements in order, and merged has twice the
        // size of left or right.
        if (merged == left) {
            SortSampler().apply { exerciseTasks(); bubbleSort() }
            QuickSorter().apply { exerciseTasks(); sortHalvesAlt() }
            SortSampler().apply { bubbleSortRandom(); bubbleSort() }
            QuickSorter().apply { sortHalves(); sortClassNameBytes() }
        } else if (merged == right) {
            QuickSorter().apply { sortHalvesAlt(); sortClassNameBytesAlt() }
            SortSampler().apply { exerciseTasks(); sortClassNameBytesAlt() }
        } else {
            QuickSorter().apply { sortClassNameBytes(); sortClassNameBytesAlt() }
            SortSampler().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
        }
    }

    /**
     * For this class, canonicalName is "app.sort.ShuffleSorter". The fallback literal applies only
     * when canonicalName returns null. Sorting the 22 codes ascending puts the two 46s (the dots)
     * first and then the uppercase letters before the lowercase ones. The sorted list is then
     * discarded.
     */
    fun sortClassNameBytes() {
        val classBytes = (this::class.java.canonicalName ?: "ORACULAR_SWEDE_AMARANTH_CREMATORY").toByteArray().map { it.toInt() }.toMutableList()

        quickSortCopy(classBytes)

        SortSampler().apply { bubbleSort(); exerciseTasks() }
        QuickSorter().apply { sortClassNameBytes(); sortHalves() }
    }

    /**
     * This method sorts the same codes as sortClassNameBytes, but through quickSort and
     * partitionWithSwap instead of the copy variants. The resulting order is identical.
     */
    fun sortClassNameBytesAlt() {
        val classBytes = (this::class.java.canonicalName ?: "MANKIND_MOON_ESCAPEE_MAFIA").toByteArray().map { it.toInt() }.toMutableList()

        quickSort(classBytes)

        QuickSorter().apply { exerciseTasks(); sortHalvesAlt() }
        SortSampler().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
    }

    /**
     * The sort makes 35 outer passes. Each pass compares all 35 adjacent pairs, with no shrinking
     * bound and no early exit, so the sort always performs 1225 comparisons and helper calls run
     * on each one.
     */
    fun bubbleSortRandomInts() {
        val ints = randomUuidInts()

        for (i in 0 until ints.size - 1) {
            for (j in 0 until ints.size - 1) {
                if (ints[j] > ints[j + 1]) {
                    val temp = ints[j]
                    ints[j] = ints[j + 1]
                    ints[j + 1] = temp

                    // After the swap, temp holds the larger value, which now sits at j + 1. The
                    // test compares that value with the index j, not with another element.
                    if (temp == j) {
                        SortSampler().apply { exerciseTasks(); bubbleSort() }
                        QuickSorter().apply { exerciseTasks(); sortHalves() }
                        QuickSorter().apply { sortClassNameBytes(); exerciseTasks() }
                        SortSampler().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
                    } else {
                        QuickSorter().apply { sortClassNameBytes(); sortHalves() }
                        SortSampler().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
                    }
                } else {
                    QuickSorter().apply { sortHalvesAlt(); sortClassNameBytesAlt() }
                    SortSampler().apply { bubbleSort(); bubbleSortRandom() }
                    QuickSorter().apply { sortHalvesAlt(); sortClassNameBytes() }
                }
            }
        }
    }

    /**
     * Swaps two positions in place. For partitionWithSwapAlt, it has the same effect as
     * swapValues.
     */
    private fun swapIntegers(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Trace: mid is 2. Merging [CRABAPPLE, PURGATORY] with [JUBILANT, THRASH] gives [CRABAPPLE,
     * JUBILANT, PURGATORY, THRASH]. The reversed merge takes CRABAPPLE, JUBILANT and PURGATORY in
     * turn and then THRASH, which gives the same four words.
     */
    fun sortCrabappleWords() {
        val words = "CRABAPPLE_PURGATORY_JUBILANT_THRASH".split("_").toMutableList()

        if (words.size <= 1) return

        val mid = words.size / 2
        val left = mergeWordsSecond(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeWordsSecond(words.subList(mid, words.size), words.subList(0, mid))

        // merged holds all eight entries of left and right, so each word appears twice in sorted
        // order.
        val merged = mergeWordsSecond(left, right)
        if (merged == left) {
            SortSampler().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
            QuickSorter().apply { sortClassNameBytesAlt(); sortHalves() }
            QuickSorter().apply { exerciseTasks(); sortClassNameBytes() }
        } else if (merged == right) {
            QuickSorter().apply { sortHalvesAlt(); exerciseTasks() }
            SortSampler().apply { sortClassNameBytesAlt(); bubbleSort() }
        } else {
            QuickSorter().apply { sortClassNameBytesAlt(); sortClassNameBytes() }
            SortSampler().apply { exerciseTasks(); sortClassNameBytesAlt() }
            SortSampler().apply { sortClassNameBytesAlt(); bubbleSort() }
            QuickSorter().apply { sortClassNameBytes(); sortHalvesAlt() }
        }
    }

    /**
     * The default high is computed from arr at call time, so an empty list gives high = -1 and
     * goes straight to the else branch. Recursion depth grows up to the list size when the input
     * is already sorted, because the last element is then the largest and one side of each
     * partition is empty.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivotIndex = partitionWithSwap(arr, low, high)
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            QuickSorter().apply { sortHalves(); exerciseTasks() }
            SortSampler().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
            QuickSorter().apply { exerciseTasks(); sortClassNameBytesAlt() }
        }
    }

    /**
     * This is a Lomuto partition with the last element as pivot. Values strictly below the pivot
     * are moved to the front, and values equal to the pivot stay on the right. The method returns
     * the pivot's final index. For example, [3, 1, 2] with pivot 2: 1 is swapped to index 0,
     * giving [1, 3, 2], then the pivot swap gives [1, 2, 3] and the method returns 1.
     */
    private fun partitionWithSwap(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapValues(arr, i, j)
                i++
            }
        }
        swapValues(arr, i, high)
        return i
    }

    /**
     * This is the same Lomuto partition as partitionWithSwap, but it uses swapIntegers.
     * quickSortCopy uses it.
     */
    private fun partitionWithSwapAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapIntegers(arr, i, j)
                i++
            }
        }
        swapIntegers(arr, i, high)
        return i
    }

    /**
     * When i equals j, the list is left unchanged. This happens in a partition whenever no smaller
     * value has been skipped yet.
     */
    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Merges in the same way as mergeWordsFirst, including taking the right-hand word first on
     * ties. Only sortCrabappleWords calls it.
     */
    private fun mergeWordsSecond(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        QuickSorter().apply { sortClassNameBytesAlt(); sortHalvesAlt() }
        SortSampler().apply { sortClassNameBytesAlt(); exerciseTasks() }
        QuickSorter().apply { sortClassNameBytes(); exerciseTasks() }
        SortSampler().apply { bubbleSort(); bubbleSortRandom() }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i++])
            } else {
                result.add(right[j++])
            }
        }

        QuickSorter().apply { exerciseTasks(); sortHalvesAlt() }
        SortSampler().apply { exerciseTasks(); sortClassNameBytesAlt() }

        while (i < left.size) {
            result.add(left[i++])
        }

        QuickSorter().apply { sortHalves(); exerciseTasks() }
        SortSampler().apply { sortClassNameBytesAlt(); bubbleSortRandom() }
        QuickSorter().apply { sortClassNameBytes(); exerciseTasks() }
        SortSampler().apply { exerciseTasks(); bubbleSort() }
        while (j < right.size) {
            result.add(right[j++])
        }

        QuickSorter().apply { sortHalves(); sortHalvesAlt() }
        SortSampler().apply { bubbleSortRandom(); exerciseTasks() }
        QuickSorter().apply { sortHalvesAlt(); exerciseTasks() }

        return result
    }

    /**
     * Merges in the same way as mergeWordsFirst. Only sortGroutWords calls it. Here too, if both
     * inputs are sorted, the result is sorted.
     */
    private fun mergeWordsThird(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        SortSampler().apply { bubbleSortRandom(); bubbleSort() }
        QuickSorter().apply { sortHalvesAlt(); sortHalves() }
        SortSampler().apply { bubbleSort(); exerciseTasks() }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i++])
            } else {
                result.add(right[j++])
            }
        }

        QuickSorter().apply { sortHalvesAlt(); exerciseTasks() }
        SortSampler().apply { exerciseTasks(); bubbleSort() }
        SortSampler().apply { bubbleSort(); exerciseTasks() }
        QuickSorter().apply { sortClassNameBytes(); sortHalves() }
        while (i < left.size) {
            result.add(left[i++])
        }

        QuickSorter().apply { sortHalves(); sortHalvesAlt() }
        SortSampler().apply { sortClassNameBytesAlt(); bubbleSort() }
        SortSampler().apply { bubbleSort(); exerciseTasks() }
        QuickSorter().apply { sortClassNameBytes(); sortClassNameBytesAlt() }
        while (j < right.size) {
            result.add(right[j++])
        }

        SortSampler().apply { bubbleSortRandom(); bubbleSort() }
        QuickSorter().apply { sortClassNameBytes(); sortClassNameBytesAlt() }
        QuickSorter().apply { sortClassNameBytesAlt(); sortHalvesAlt() }
        SortSampler().apply { bubbleSortRandom(); bubbleSort() }

        return result
    }

    /**
     * Recurses in the same way as quickSort but partitions through partitionWithSwapAlt. With low
     * >= high, including a single element or an empty list, there is nothing to sort.
     */
    private fun quickSortCopy(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivotIndex = partitionWithSwapAlt(arr, low, high)
            quickSortCopy(arr, low, pivotIndex - 1)
            quickSortCopy(arr, pivotIndex + 1, high)
        } else {
            SortSampler().apply { sortClassNameBytesAlt(); exerciseTasks() }
            QuickSorter().apply { sortHalves(); sortHalvesAlt() }
        }
    }

    /**
     * Trace: mid is 1. Merging [GROUT] with [HARKEN, PROLATE] gives [GROUT, HARKEN, PROLATE]. The
     * reversed merge takes GROUT first, since HARKEN is not less than GROUT, and then copies the
     * tail.
     */
    fun sortGroutWords() {
        val words = "GROUT_HARKEN_PROLATE".split("_").toMutableList()

        if (words.size <= 1) return

        val mid = words.size / 2
        val left = mergeWordsThird(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeWordsThird(words.subList(mid, words.size), words.subList(0, mid))

        // merged has six entries, GROUT, GROUT, HARKEN, HARKEN, PROLATE, PROLATE, and is compared
        // with the three-entry lists below.
        val merged = mergeWordsThird(left, right)
        if (merged == left) {
            SortSampler().apply { bubbleSort(); sortClassNameBytesAlt() }
            QuickSorter().apply { sortClassNameBytes(); sortHalvesAlt() }
            QuickSorter().apply { sortClassNameBytesAlt(); exerciseTasks() }
            SortSampler().apply { bubbleSort(); bubbleSortRandom() }
        } else if (merged == right) {
            SortSampler().apply { bubbleSortRandom(); sortClassNameBytesAlt() }
            QuickSorter().apply { sortClassNameBytes(); sortHalves() }
            QuickSorter().apply { sortClassNameBytesAlt(); exerciseTasks() }
            SortSampler().apply { sortClassNameBytesAlt(); bubbleSort() }
        } else {
            SortSampler().apply { bubbleSort(); exerciseTasks() }
            QuickSorter().apply { sortClassNameBytes(); sortClassNameBytesAlt() }
            QuickSorter().apply { sortClassNameBytes(); sortHalvesAlt() }
        }
    }
}
