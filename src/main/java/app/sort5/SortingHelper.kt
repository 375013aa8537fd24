/*
 * Sorts small word lists and the bytes of its own class name with recursive merge sort and
 * quicksort, and fills a private string list from eight random ints. Word lists are split on
 * underscores, halved recursively and rejoined by one of two two-pointer merge helpers. Byte lists
 * are sorted in place by quickSort or quickSortRange, each backed by its own Lomuto partition and
 * swap helper. Between steps, fresh ShuffleSorter, StringMergeSorter and RandomizedQuickSorter
 * instances are built and called. The only state this class keeps is sortedEntries, which the four
 * random-int methods overwrite.
 */
package app.sort5

import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems

class SortingHelper {

    /**
     * Two-pointer merge of two lists that must already be ascending by String compareTo. On equal
     * heads the right element is taken first. Example: ["KEEL"] and ["KAPPA","LILY"] gives
     * ["KAPPA","KEEL","LILY"].
     */
    private fun mergeSortedLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        // apply calls the first method on a newly built instance and returns that instance, and
        // run then calls the second method on it. Each statement builds its own instance, so no
        // instance is shared between statements.
        com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { sortClassNameBytes() }
            .run { bubbleSortInts() }

        com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsTwo() }
            .run { mergeSort() }

        // Each pass appends exactly one element and advances one index, so the loop ends as soon
        // as either list is used up.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i++])
            } else {
                merged.add(right[j++])
            }
        }

        com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsTwo() }
            .run { mergeSort() }

        com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { bubbleSortInts() }
            .run { sortClassNameBytes() }

        com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { bubbleSortRandom() }
            .run { bubbleSortRandomAlt() }

        com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { bubbleSortRandomAlt() }
            .run { sortClassNameBytes() }

        // The loop above exits with at least one side used up, so at most one of the two tail
        // loops appends anything.
        while (i < left.size) {
            merged.add(left[i++])
        }

        com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortLabelNameBytes() }
            .run { bubbleSortRandomAlt() }

        com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { sortStrings() }
            .run { bubbleSortInts() }

        com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { mergeSort() }
            .run { runDecoyPairsOne() }

        // Copies what is left of right once left is used up. An empty input on either side makes
        // the result a plain copy of the other.
        while (j < right.size) {
            merged.add(right[j++])
        }

        com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortLabelNameBytes() }
            .run { bubbleSortRandom() }

        com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsThree() }
            .run { mergeSort() }

        com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { bubbleSortShuffled() }
            .run { sortStrings() }

        com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsThree() }
            .run { runDecoyPairsOne() }

        return merged
    }

    /**
     * Uses the same strict less-than test and tie rule as mergeSortedLists, so the result is also
     * in ascending order. Only sortSegments calls it.
     */
    private fun mergeSortedListsReversed(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { bubbleSortShuffled() }
            .run { runTrace() }

        com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { bubbleSortRandom() }
            .run { bubbleSortRandomAlt() }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i++])
            } else {
                merged.add(right[j++])
            }
        }

        com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { runTrace() }
            .run { bubbleSortInts() }

        com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsThree() }
            .run { mergeSort() }

        com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortLabelNameBytes() }
            .run { bubbleSortRandom() }

        com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { bubbleSortRandom() }
            .run { sortClassNameBytes() }

        while (i < left.size) {
            merged.add(left[i++])
        }

        com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { bubbleSortRandom() }
            .run { sortLabelNameBytes() }

        com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsTwo() }
            .run { runDecoyPairsOne() }

        while (j < right.size) {
            merged.add(right[j++])
        }

        com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { bubbleSortRandom() }
            .run { bubbleSortRandomAlt() }

        com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsTwo() }
            .run { runDecoyPairsOne() }

        com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { runTrace() }
            .run { sortClassNameBytes() }

        com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsOne() }
            .run { runDecoyPairsThree() }

        return merged
    }

    /**
     * Lomuto scheme: the last element is the pivot, and elements strictly below it are swapped to
     * the front. Example: [3,1,2] with low 0 and high 2 has pivot 2. Only 1 is smaller, so the
     * list becomes [1,3,2], and the final swap gives [1,2,3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapValues(arr, i, j)
                i++
            }
        }
        // Puts the pivot between the smaller elements and the rest. The returned index is its
        // final position, and callers leave that position out of both recursive calls.
        swapValues(arr, i, high)
        return i
    }

    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * The string splits into four segments, so the first call halves at 2. Each pair is merged,
     * then the two pairs are merged into all four words in ascending order, with CARBOY first.
     */
    fun sortSegments() {
        val segments =
            "CARBOY_SERGEI_SQUAWBUSH_GALILEE".split("_").toMutableList()

        // Lists of size 0 or 1 come back unchanged, which ends the recursion.
        fun sortAndMergeSegments(segments: MutableList<String>): List<String> {
            val size = segments.size
            if (size <= 1) return segments

            val middle = size / 2
            // toMutableList copies each subList, so the recursive calls work on independent lists
            // rather than views of the caller's list.
            val leftHalf = sortAndMergeSegments(segments.subList(0, middle).toMutableList())
            val rightHalf = sortAndMergeSegments(segments.subList(middle, size).toMutableList())

            val sortedHalf = mergeSortedListsReversed(leftHalf, rightHalf)

            // List == compares element by element, so which group of calls runs depends on
            // content, not identity.
            if (sortedHalf == leftHalf) {
                com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortClassNameBytes() }
                    .run { sortLabelNameBytes() }
                com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsTwo() }
                    .run { runDecoyPairsOne() }
                com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { bubbleSortShuffled() }
                    .run { bubbleSortInts() }
            } else if (sortedHalf == rightHalf) {
                com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { runTrace() }
                    .run { sortClassNameBytes() }
                com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortLabelNameBytes() }
                    .run { sortClassNameBytes() }
                com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsOne() }
                    .run { runDecoyPairsThree() }
                com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsThree() }
                    .run { runDecoyPairsTwo() }
            } else {
                com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsThree() }
                    .run { runDecoyPairsOne() }
                com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortClassNameBytes() }
                    .run { bubbleSortRandom() }
                com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { runTrace() }
                    .run { sortStrings() }
            }

            return sortedHalf
        }

        sortAndMergeSegments(segments)
    }

    /**
     * Trace for the three words: middle is 1, so ["KEEL"] is merged with the sorted
     * ["KAPPA","LILY"]. "KEEL" is not below "KAPPA" because 'E' sorts after 'A', which gives
     * ["KAPPA","KEEL","LILY"].
     */
    fun sortInputs() {
        val inputs = "KEEL_KAPPA_LILY".split("_").toMutableList()

        fun sortAndMergeInputs(inputs: MutableList<String>): List<String> {
            val size = inputs.size
            if (size <= 1) return inputs

            val middle = size / 2
            val leftHalf = sortAndMergeInputs(inputs.subList(0, middle).toMutableList())
            val rightHalf = sortAndMergeInputs(inputs.subList(middle, size).toMutableList())

            val sortedHalf = mergeSortedLists(leftHalf, rightHalf)

            if (sortedHalf == leftHalf) {
                com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortClassNameBytes() }
                    .run { bubbleSortRandomAlt() }
                com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsOne() }
                    .run { mergeSort() }
                com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { bubbleSortInts() }
                    .run { bubbleSortShuffled() }
            } else if (sortedHalf == rightHalf) {
                com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { runTrace() }
                    .run { bubbleSortShuffled() }
                com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsThree() }
                    .run { mergeSort() }
            } else {
                com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortLabelNameBytes() }
                    .run { bubbleSortRandomAlt() }
                com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { mergeSort() }
                    .run { runDecoyPairsOne() }
            }

            return sortedHalf
        }

        sortAndMergeInputs(inputs)
    }

    /**
     * Sorts inputs in place between low and high inclusive, using partition. With the defaults, an
     * empty list gives high -1, so low is not below high and the else branch runs.
     */
    private fun quickSortRange(inputs: MutableList<Int>, low: Int = 0, high: Int = inputs.size - 1) {
        if (low < high) {
            val pivotIndex = partition(inputs, low, high)
            quickSortRange(inputs, low, pivotIndex - 1)
            quickSortRange(inputs, pivotIndex + 1, high)
        } else {
            com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortClassNameBytes() }
                .run { sortLabelNameBytes() }

            com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { bubbleSortShuffled() }
                .run { runTrace() }
        }
    }

    /**
     * Same pivot-last scheme as partition, but only quickSort uses it.
     */
    private fun lomutoPartition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        swapElements(arr, i, high)
        return i
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * canonicalName is null for local or anonymous classes, and then the fallback literal is
     * sorted instead.
     */
    fun sortOwnClassName() {
        val className = this::class.java.canonicalName ?: "CATERPILLAR_BLANCHARD_ELASTOMER_CHRISTIANA"
        // toByteArray encodes as UTF-8. ASCII names give positive ints such as 97 for 'a', while
        // any non-ASCII byte would map to a negative int.
        val inputs = className.toByteArray().map { it.toInt() }.toMutableList()

        // Call quickSort
        quickSort(inputs)

        com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { runTrace() }
            .run { sortClassNameBytes() }

        com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsTwo() }
            .run { mergeSort() }

        com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortLabelNameBytes() }
            .run { bubbleSortRandomAlt() }
    }

    /**
     * Same flow as sortOwnClassName, but the bytes go through quickSortRange and partition instead
     * of quickSort and lomutoPartition.
     */
    fun sortOwnClassNameAlt() {
        val className = this::class.java.canonicalName ?: "HEADSTAND_EYEBRIGHT_JINX_AMES"
        val inputs = className.toByteArray().map { it.toInt() }.toMutableList()

        quickSortRange(inputs)

        com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { bubbleSortInts() }
            .run { sortStrings() }

        com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortLabelNameBytes() }
            .run { bubbleSortRandomAlt() }

        com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsOne() }
            .run { runDecoyPairsTwo() }
    }

    /**
     * Recursive in-place quicksort over low..high inclusive. Recursion depth grows with input
     * length when the pivot keeps landing at one end, as with already sorted input.
     */
    private fun quickSort(inputs: MutableList<Int>, low: Int = 0, high: Int = inputs.size - 1) {
        if (low < high) {
            val pivotIndex = lomutoPartition(inputs, low, high)
            quickSort(inputs, low, pivotIndex - 1)
            quickSort(inputs, pivotIndex + 1, high)
        } else {
            com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortClassNameBytes() }
                .run { sortLabelNameBytes() }

            com.mellania.QKSMS.feature.settings.sorting.ShuffleSorter().apply { sortClassNameBytes() }
                .run { sortStrings() }

            com.mellania.QKSMS.feature.themepicker.StringMergeSorter().apply { runDecoyPairsOne() }
                .run { runDecoyPairsThree() }

            com.mellania.QKSMS.feature.settings.sorting5.RandomizedQuickSorter().apply { sortLabelNameBytes() }
                .run { bubbleSortRandomAlt() }
        }
    }

    companion object

    /**
     * Builds eight ints in 0..99 and passes the same list to heapSortItems. The list is then
     * mapped to strings, so whatever that call does to it in place shows in sortedEntries.
     */
    fun heapSortRandomInts() {
        sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { heapSortItems(it) }.map { it.toString() }
    }

    /**
     * Same flow as heapSortRandomInts, with insertionSortItems handling the list.
     */
    fun insertionSortRandomInts() {
        sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() }
    }

    /**
     * Same flow as heapSortRandomInts, with selectionSortItems handling the list.
     */
    fun selectionSortRandomInts() {
        sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { selectionSortItems(it) }.map { it.toString() }
    }

    /**
     * Same flow as heapSortRandomInts, with shellSortItems handling the list.
     */
    fun shellSortRandomInts() {
        sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { shellSortItems(it) }.map { it.toString() }
    }

    /**
     * Replaced as a whole by each random-int method and never changed in place. It starts empty
     * until one of them runs.
     */
    private var sortedEntries: List<String> = emptyList()
}
