/*
 * Sorts integers taken from the bytes of strings, using an in-place recursive quicksort over a
 * mutable list and a fixed-pass bubble sort over the bytes of a fresh random UUID. sortClassName
 * passes the class's own canonical name to sort, which splits each range with partition and swap
 * until the range holds at most one element. In those small ranges, and at every comparison in
 * bubbleSort, the code creates new QuickSorter, MergeSorter and SortHelper instances and calls
 * their methods in a fixed order. Neither sort returns or stores its sorted result, and the class
 * keeps no fields.
 */
package app.sort6

import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

/**
 * ByteSorter – sorts the bytes of its own class name (quicksort) and of a random UUID (bubble sort)
 */
class ByteSorter {

    companion object {
        // bytes of a random UUID string, as ints
        fun randomUuidBytes(): IntArray {
            val uuid = java.util.UUID.randomUUID().toString()
            // A UUID string has 36 ASCII characters (hex digits and hyphens), so UTF-8 encoding
            // gives 36 bytes, each a positive int.
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun sortClassName() {
        // canonicalName is null only for local or anonymous classes, so for this named final class
        // it is the package-qualified name.
        val name = this::class.java.canonicalName ?: "BASAL_MALRAUX_HORRID_WILDEBEEST"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // The default arguments cover the whole list, and the sorted list is dropped when the
        // method returns.
        sort(bytes)

        // These calls run only after sort has finished, so they come after every base-case call
        // made inside it.
        val taskB = SortHelper()
        taskB.runThirdPass()
        taskB.sortNameBytesReverse()

        val taskC = app.sorting7.QuickSorter()
        taskC.bubbleSortUuid()
        taskC.sortIntegers()
    }

    /**
     * Uses no state of this class; it creates three objects in turn and calls two methods on each,
     * in the order written.
     */
    fun runChecks() {
        val taskE = app.sorting12.MergeSorter()
        taskE.sortWords()
        taskE.runCleanup()

        val taskC = app.sorting7.QuickSorter()
        taskC.sortIntegers()
        taskC.bubbleSortUuid()

        val taskB = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        taskB.sortNameBytes()
        taskB.runThirdPass()
    }

    /**
     * An empty list gives high = -1, which goes straight to the else branch, and recursion depth
     * can reach the list length when the input is already sorted.
     */
    private fun sort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partition(list, low, high)
            sort(list, low, p - 1)
            sort(list, p + 1, high)
        } else {
            // Runs for every range of zero or one element, so [3,1,2] reaches it twice, once for
            // each single-element side of pivot 2.
            val taskC = app.sorting7.QuickSorter()
            taskC.bubbleSortUuidAlt()
            taskC.bubbleSortUuid()

            val taskA = app.sorting12.MergeSorter()
            taskA.runTaskSequence()
            taskA.runCleanup()

            val taskB = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
            taskB.runSecondPass()
            taskB.sortNameBytesReverse()
        }
    }

    /**
     * Uses the last element as pivot and moves every smaller element before index i, giving a
     * left-to-right partition.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // For [3,1,2] with pivot 2, j=1 swaps 1 to the front, giving [1,3,2] and i=1.
            if (list[j] < pivot) { swap(list, i, j); i++ }
        }
        swap(list, i, high)
        // Everything left of i is smaller than the pivot, and everything to the right is equal or
        // larger.
        return i
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]; list[a] = list[b]; list[b] = t
    }

    fun bubbleSort() {
        val arr = randomUuidBytes()
        val n = arr.size
        // There is no early exit and the inner bound never shrinks, so 36 bytes take 35 passes of
        // 35 comparisons each.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = tmp
                    if (tmp == j) {
                        val taskC = app.sorting7.QuickSorter()
                        taskC.bubbleSortUuidAlt()
                        taskC.bubbleSortUuid()

                        val taskB = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                        taskB.sortNameBytes()
                        taskB.sortNameBytesReverse()

                        val taskA = app.sorting12.MergeSorter()
                        taskA.runTaskSequence()
                        taskA.runCleanup()

                        val taskB2 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                        taskB2.runSecondPass()
                        taskB2.sortNameBytesReverse()
                    } else {
                        val taskA = app.sorting12.MergeSorter()
                        taskA.runCleanup()
                        taskA.sortWords()

                        val taskB = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                        taskB.sortNameBytesReverse()
                        taskB.sortNameBytes()
                    }
                } else {
                    // Taken when the pair is already in order, equal bytes included.
                    val taskA = app.sorting12.MergeSorter()
                    taskA.runCleanup()
                    taskA.sortNames()

                    val taskC = app.sorting7.QuickSorter()
                    taskC.bubbleSortUuidAlt()
                    taskC.sortIntegers()

                    val taskB1 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                    taskB1.sortNameBytes()
                    taskB1.runThirdPass()

                    val taskB = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                    taskB.runThirdPass()
                    taskB.sortNameBytes()
                }
            }
        }
    }

    /**
     * Calls two methods on a new QuickSorter and then two on a new SortHelper, in that order.
     */
    fun exercise() {
        val short = app.sorting7.QuickSorter()
        short.bubbleSortUuid()
        short.sortClassNameBytes()

        val tiny = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        tiny.sortNameBytes()
        tiny.runFirstPass()
    }
}
