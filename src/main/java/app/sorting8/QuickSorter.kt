/*
 * Sorts integer copies of the UTF-8 bytes of this class's canonical name with four recursive
 * quicksorts, each with its own partition and swap routine, and merges word lists with a
 * two-pointer merge. Each public entry point builds its own list locally, sorts it in place, then
 * creates objects of other sorter classes and calls two methods on each. The class has no fields,
 * so nothing is shared between calls. Each quicksort also makes such calls in its base case, so
 * they run once for every empty or one-element subrange the recursion reaches.
 */
package app.sorting8

import com.mellania.QKSMS.feature.scheduled.SortHelper

/**
 * Fornecedor do quicksort baseado em String.
 */
internal class QuickSorter {
    companion object

    /**
     * Sorts the class-name bytes in ascending order with quickSort, then calls two methods on each
     * of three new helper objects in a fixed order; the sorted list stays local and is discarded.
     */
    fun sortClassNameBytes() {
        // The fallback literal is used only if canonicalName returns null, which Java does for
        // local and anonymous classes.
        val name = QuickSorter::class.java.canonicalName ?: "SHELVE_MADSTONE_NORDIC_DOYLE"
        // Kotlin bytes are signed, so the UTF-8 bytes of any non-ASCII character become negative
        // Ints and sort before ASCII ones; the list is mutable because quickSort swaps in place.
        val array = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // Passing size - 1 makes the range inclusive; an empty name would give end -1 and go
        // straight to the base case.
        quickSort(array, 0, array.size - 1)
        app.sorting11.SortBenchmark().apply {
            runMergeSort()
            sortCanonicalNameByQuick()
        }
        SortHelper().apply {
            bubbleSortRandomB()
            runDemoSortAll()
        }
        app.sorting12.RandomSortHelper().apply {
            sortPassTwo()
            processSequence()
        }
    }

    /**
     * Splits a fixed underscore-separated literal into words, merges its two halves in both
     * argument orders, then merges those two results and picks a branch by which intermediate
     * list, if any, equals the final one.
     */
    fun sortStringList() {
        val canonicalName = "DEFERENT_AUSTRALITE_GLASS_LEATHERWORK".split("_").toMutableList()
        // With zero or one word there are no halves to merge, so the method returns before
        // creating any helper.
        if (canonicalName.size <= 1) return

        // With four words size / 2 is 2, so the halves are indices 0..1 and 2..3; subList gives
        // views into canonicalName, which mergeSortedLists only reads.
        val primaryAuxiliary = mergeSortedLists(
            canonicalName.subList(0, canonicalName.size / 2),
            canonicalName.subList(canonicalName.size / 2, canonicalName.size)
        )

        // The merge takes the right element on equal strings, so swapping the arguments decides
        // which copy of a tie comes first.
        val secondaryAuxiliary = mergeSortedLists(
            canonicalName.subList(canonicalName.size / 2, canonicalName.size),
            canonicalName.subList(0, canonicalName.size / 2)
        )

        // The merge keeps every element of both inputs, so the result's size is the sum of theirs.
        val sortedList = mergeSortedLists(primaryAuxiliary, secondaryAuxiliary)

        // List equality compares size and elements in order, so this branch needs an exact match
        // with primaryAuxiliary.
        if (sortedList == primaryAuxiliary) {
            app.sorting11.SortBenchmark().apply {
                sortCanonicalName()
                sortCanonicalNameByQuick()
            }

            app.sorting12.QuickSorter().apply {
                touchHelpers()
                sortClassNameBytes()
            }

            com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter().apply {
                emitReport()
                bubbleSortUuid()
            }
        } else if (sortedList == secondaryAuxiliary) {
            app.sorting12.QuickSorter().apply {
                sortClassNameBytes()
                touchHelpers()
            }

            com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter().apply {
                bubbleSortUuid()
                sortClassNameBytes()
            }

            app.sorting12.RandomSortHelper().apply {
                sortPassThree()
                sortPassTwo()
            }
        } else {
            // Reached when sortedList equals neither intermediate list.
            app.sorting12.RandomSortHelper().apply {
                sortPassThree()
                mergeSortWordsTwo()
            }

            app.sorting12.QuickSorter().apply {
                touchHelpers()
                sortClassNameBytes()
            }

            com.mellania.QKSMS.feature.scheduled.SortHelper().apply {
                sortStrings()
                sortCanonicalNameQuick()
            }

            app.sorting11.SortBenchmark().apply {
                sortCanonicalName()
                runMergeSort()
            }
        }
    }

    /**
     * Same flow as sortClassNameBytes, but it sorts with quickSortThird and calls a different set
     * of helper methods afterwards.
     */
    fun sortClassNameBytesThird() {
        val canonicalName = QuickSorter::class.java.canonicalName ?: "GEMINID_INTIMIDATE_NUCLEOTIDE"
        val byteArray = canonicalName.toByteArray(charset = Charsets.UTF_8)
        val intArray = byteArray.map { it.toInt() }.toMutableList()
        quickSortThird(intArray, 0, intArray.size - 1)
        SortHelper().apply {
            sortStrings()
            sortCanonicalNameQuick()
        }
        com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter().apply {
            quickSortUuid()
            emitReport()
        }
        app.sorting11.SortBenchmark().apply {
            runQuickSort()
            runMergeSort()
        }
        app.sorting12.RandomSortHelper().apply {
            mergeSortWordsTwo()
            sortPassThree()
        }
    }

    /**
     * Sorts nothing itself; it only calls two methods on a RandomSortHelper and two on the
     * QuickSorter from app.sorting12, which is a separate class from this one.
     */
    fun touchHelpers() {
        app.sorting12.RandomSortHelper().apply {
            mergeSortWordsTwo()
            processSequence()
        }
        app.sorting12.QuickSorter().apply {
            sortClassNameBytesAlt()
            sortClassNameBytes()
        }
    }

    /**
     * Variant that sorts the class-name bytes with quickSortSecond, followed by calls on a
     * SortHelper and a RandomSortHelper.
     */
    fun sortClassNameBytesSecond() {
        val canonicalName = QuickSorter::class.java.canonicalName ?: "MAGNESIUM_PHOSPHOR_MODEM_INDUSTRIOUS"
        val byteArray = canonicalName.toByteArray(charset = Charsets.UTF_8)
        val intArray = byteArray.map { it.toInt() }.toMutableList()
        quickSortSecond(intArray, 0, intArray.size - 1)
        SortHelper().apply {
            bubbleSortRandomB()
            runDemoSortAll()
        }
        app.sorting12.RandomSortHelper().apply {
            processSequence()
            sortPassTwo()
        }
    }

    /**
     * Variant that sorts with quickSortFourth, followed by calls on the app.sorting12 QuickSorter
     * and a SortHelper.
     */
    fun sortClassNameBytesFourth() {
        val canonicalName = QuickSorter::class.java.canonicalName ?: "TUPLE_SABBATH_FLOUR_ASTONISH"
        val byteArray = canonicalName.toByteArray(charset = Charsets.UTF_8)
        val intArray = byteArray.map { it.toInt() }.toMutableList()
        quickSortFourth(intArray, 0, intArray.size - 1)
        app.sorting12.QuickSorter().apply {
            sortClassNameBytes()
            bubbleSortRandomAlt()
        }
        SortHelper().apply {
            bubbleSortRandomA()
            sortCanonicalNameQuick()
        }
    }

    /**
     * Sorts arr[begin..end] inclusive, in place: partition fixes the pivot at its final index,
     * then each side is sorted recursively. Ranges of fewer than two elements take the else
     * branch.
     */
    private fun quickSort(arr: MutableList<Int>, begin: Int, end: Int) {
        if (begin < end) {
            val partitionIndex = partition(arr, begin, end)

            quickSort(arr, begin, partitionIndex - 1)
            quickSort(arr, partitionIndex + 1, end)
        } else {
            // Base case: an empty or one-element range is already in order, and here the method
            // calls two methods on each of three new helper objects instead of just returning.
            com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter().apply {
                quickSortUuid()
                sortClassNameBytes()
            }

            app.sorting12.RandomSortHelper().apply {
                mergeSortWordsOne()
                sortPassTwo()
            }

            com.mellania.QKSMS.feature.scheduled.SortHelper().apply {
                sortCanonicalNameQuick()
                sortCanonicalNameMerge()
            }
        }
    }

    /**
     * Lomuto partition with the last element as pivot; i marks the end of the block of values
     * below the pivot. Example [3, 1, 2]: the pivot is 2 and 3 is skipped. 1 swaps to index 0,
     * giving [1, 3, 2] with i = 1, and the final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, begin: Int, end: Int): Int {
        val pivot = arr[end]
        var i = begin

        for (j in begin until end) {
            // The strict < leaves values equal to the pivot on the right side, so many duplicates
            // make the partitions uneven.
            if (arr[j] < pivot) {
                swapItems(arr, i, j)
                i++
            }
        }

        // Moves the pivot into slot i, between the smaller values and the rest; the caller then
        // leaves index i out of both recursive calls.
        swapItems(arr, i, end)
        return i
    }

    /**
     * Exchanges two elements in place; both indices must lie within arr, and i == j leaves the
     * list unchanged.
     */
    private fun swapItems(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Same algorithm as quickSort, but it partitions with partitionSecond and its base case calls
     * a different set of helper methods.
     */
    private fun quickSortSecond(arr: MutableList<Int>, begin: Int, end: Int) {
        if (begin < end) {
            val partitionIndex = partitionSecond(arr, begin, end)

            quickSortSecond(arr, begin, partitionIndex - 1)
            quickSortSecond(arr, partitionIndex + 1, end)
        } else {
            SortHelper().apply {
                sortStrings()
                sortCanonicalNameQuick()
            }

            app.sorting12.RandomSortHelper().apply {
                mergeSortWordsOne()
                processSequence()
            }

            app.sorting12.QuickSorter().apply {
                bubbleSortRandomAlt()
                bubbleSortRandom()
            }
        }
    }

    /**
     * Same steps as partition, except that it swaps through swapValues.
     */
    private fun partitionSecond(arr: MutableList<Int>, begin: Int, end: Int): Int {
        val pivot = arr[end]
        var i = begin
        for (j in begin until end) {
            if (arr[j] < pivot) {
                swapValues(arr, i, j)
                i++
            }
        }
        swapValues(arr, i, end)
        return i
    }

    /**
     * Same steps as partition, except that it swaps through swapIndices; quickSortThird is its
     * only caller.
     */
    private fun partitionThird(arr: MutableList<Int>, begin: Int, end: Int): Int {
        val pivot = arr[end]
        var i = begin
        for (j in begin until end) {
            if (arr[j] < pivot) {
                swapIndices(arr, i, j)
                i++
            }
        }
        swapIndices(arr, i, end)
        return i
    }

    /**
     * swapValues, swapEntries and swapIndices each perform the same in-place exchange as
     * swapItems, each for a different partition routine.
     */
    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    private fun swapEntries(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    private fun swapIndices(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Same algorithm as quickSort with partitionThird; its base case calls methods on four helper
     * objects, including touchHelpers.
     */
    private fun quickSortThird(arr: MutableList<Int>, begin: Int, end: Int) {
        if (begin < end) {
            val partitionIndex = partitionThird(arr, begin, end)

            quickSortThird(arr, begin, partitionIndex - 1)
            quickSortThird(arr, partitionIndex + 1, end)
        } else {
            SortHelper().apply {
                runDemoSortAll()
                bubbleSortRandomA()
            }

            app.sorting11.SortBenchmark().apply {
                bubbleSort()
                sortCanonicalName()
            }

            app.sorting12.QuickSorter().apply {
                bubbleSortRandom()
                touchHelpers()
            }

            app.sorting12.RandomSortHelper().apply {
                sortPassOne()
                sortPassTwo()
            }
        }
    }

    /**
     * Same algorithm as quickSort with partitionFourth; its base case calls methods on three
     * helper objects.
     */
    private fun quickSortFourth(arr: MutableList<Int>, begin: Int, end: Int) {
        if (begin < end) {
            val partitionIndex = partitionFourth(arr, begin, end)

            quickSortFourth(arr, begin, partitionIndex - 1)
            quickSortFourth(arr, partitionIndex + 1, end)
        } else {
            com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter().apply {
                bubbleSortUuid()
                quickSortUuid()
            }

            com.mellania.QKSMS.feature.scheduled.SortHelper().apply {
                sortCanonicalNameMerge()
                runDemoSortAll()
            }

            app.sorting12.RandomSortHelper().apply {
                sortPassThree()
                sortPassTwo()
            }
        }
    }

    /**
     * Same steps as partition, except that it swaps through swapEntries.
     */
    private fun partitionFourth(arr: MutableList<Int>, begin: Int, end: Int): Int {
        val pivot = arr[end]
        var i = begin

        for (j in begin until end) {
            if (arr[j] < pivot) {
                swapEntries(arr, i, j)
                i++
            }
        }

        swapEntries(arr, i, end)
        return i
    }


    /**
     * Two-pointer merge: while both lists have items it appends the smaller head, then appends
     * what remains of left and then of right. The output length is left.size + right.size, and it
     * is sorted only if both inputs are. The helper calls between the phases cannot reach i, j or
     * mergedList, which are local.
     */
    private fun mergeSortedLists(left: List<String>, right: List<String>): List<String> {
        val mergedList = mutableListOf<String>()
        var i = 0
        var j = 0

        com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter().apply {
            quickSortUuid()
            emitReport()
        }

        SortHelper().apply {
            bubbleSortRandomB()
            bubbleSortRandomA()
        }

        app.sorting12.QuickSorter().apply {
            bubbleSortRandom()
            bubbleSortRandomAlt()
        }

        app.sorting12.RandomSortHelper().apply {
            mergeSortWordsTwo()
            processSequence()
        }

        // Example left ["a", "c"], right ["b"]: "a" < "b" appends "a"; "c" < "b" is false, so "b"
        // is appended and the loop ends; the next loop adds "c".
        while (i < left.size && j < right.size) {
            // String < uses compareTo, which orders by UTF-16 code units, so uppercase letters
            // sort before lowercase; on equal strings the right element is taken.
            if (left[i] < right[j]) {
                mergedList.add(left[i])
                i++
            } else {
                mergedList.add(right[j])
                j++
            }
        }

        app.sorting12.RandomSortHelper().apply {
            mergeSortWordsTwo()
            mergeSortWordsOne()
        }

        com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }

        // At most one of this loop and the later one adds anything, since the first loop exits
        // only once one list is used up.
        while (i < left.size) {
            mergedList.add(left[i])
            i++
        }

        app.sorting12.RandomSortHelper().apply {
            processSequence()
            sortPassOne()
        }

        SortHelper().apply {
            bubbleSortRandomA()
            runDemoSortAll()
        }

        app.sorting12.QuickSorter().apply {
            bubbleSortRandom()
            sortClassNameBytesAlt()
        }

        while (j < right.size) {
            mergedList.add(right[j])
            j++
        }

        app.sorting12.QuickSorter().apply {
            sortClassNameBytes()
            bubbleSortRandomAlt()
        }

        app.sorting12.RandomSortHelper().apply {
            sortPassTwo()
            mergeSortWordsOne()
        }

        SortHelper().apply {
            bubbleSortRandomB()
            sortStrings()
        }

        return mergedList
    }
}
