/*
 * Sorts integer lists with a Lomuto quicksort, string lists with a two-pointer merge, and a random
 * UUID's character codes with a bubble sort, calling the imported sorter classes at many steps
 * along the way. Each public entry point builds its own input: the canonical name bytes, a UUID's
 * characters, a fixed word list, or uuidCodes(). quickSort and quickSortCopy recurse through
 * partition and partitionCopy, which reorder the list in place. merge serves both mergeSortStrings
 * and mergeSort, which passes it to mergeHalves.
 */
package app.changelog

import app.sorting10.SortDemo
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import java.util.UUID

class Sorter {

    // Partitions around the last element and returns the pivot's final index
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        // i marks where the next element smaller than the pivot goes; elements equal to or larger
        // than the pivot stay behind it.
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Moving the pivot into slot i puts it between the two groups, so i is its final position:
        // for [3, 1, 2] the pivot 2 ends at index 1, giving [1, 2, 3].
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, first: Int, second: Int) {
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }
    fun sortCanonicalName() {
        // For this top-level class canonicalName is the package-qualified name, so the fallback
        // literal is used only if it returns null.
        val name = Sorter::class.java.canonicalName ?: "GOUGE_LITERACY_ATMOSPHERIC"
        // The name is ASCII, so every UTF-8 byte becomes one positive character code.
        val values = name.encodeToByteArray().map { it.toInt() }.toMutableList()
        quickSort(values)

        val sortDemo = SortDemo()
        sortDemo.quickSortClassNameBytesCopy()
        sortDemo.quickSortClassNameBytes()

        val randomUuidSorter = RandomUuidSorter()
        randomUuidSorter.quickSortUuid()
        randomUuidSorter.sortClassNameBytes()
    }

    fun bubbleSortUuidBytes() {
        // The UUID text has 36 characters, and the inner range never shrinks, so this makes 35
        // passes of 35 comparisons, 1225 in all.
        val bytes = randomUuidInts()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                // Each comparison takes exactly one of three branches, so sorter calls run once
                // per comparison, whether or not a swap happens.
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp

                    // After the swap tmp holds the larger value of the pair, now at j + 1, and it
                    // is compared with the index j.
                    if (tmp == j) {
                        val stepRecorder = StepRecorder()
                        stepRecorder.stepThree()
                        stepRecorder.stepFour()

                        val quickSorter2 = QuickSorter2()
                        quickSorter2.sortClassNameBytesPivot()
                        quickSorter2.sortStringsMerge()
                    } else {
                        val stepRecorder = StepRecorder()
                        stepRecorder.stepTwo()
                        stepRecorder.stepFive()

                        val randomUuidSorter = RandomUuidSorter()
                        randomUuidSorter.emitReport()
                        randomUuidSorter.sortClassNameBytes()

                        val sortDemo = SortDemo()
                        sortDemo.exerciseClasses()
                        sortDemo.quickSortClassNameBytes()

                        val quickSorter2 = QuickSorter2()
                        quickSorter2.sortStringsMerge()
                        quickSorter2.sortClassNameBytesPivot()
                    }
                } else {
                    val randomUuidSorter = RandomUuidSorter()
                    randomUuidSorter.quickSortUuid()
                    randomUuidSorter.bubbleSortUuid()

                    val stringSorter = StringSorter()
                    stringSorter.bubbleSortRandomBytes()
                    stringSorter.sortStringsC()

                    val quickSorter2 = QuickSorter2()
                    quickSorter2.sortStringsMerge()
                    quickSorter2.sortClassNameBytes()

                    val sortDemo = SortDemo()
                    sortDemo.exerciseClasses()
                    sortDemo.quickSortClassNameBytesCopy()
                }
            }
        }
    }

    fun mergeSortStrings() {
        // Splitting on underscores gives four words, so the guard below does not return for this
        // literal and mid is 2.
        val words = "CASEIN_DEMAGOGUE_PROXIMATE_OSTENTATIOUS".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        // Merging [CASEIN, DEMAGOGUE] with [PROXIMATE, OSTENTATIOUS] in either order yields
        // [CASEIN, DEMAGOGUE, PROXIMATE, OSTENTATIOUS], because the tail is copied unchanged once
        // the smaller side runs out.
        val leftPart = merge(words.subList(0, mid), words.subList(mid, words.size))
        val rightPart = merge(words.subList(mid, words.size), words.subList(0, mid))
        val result = merge(leftPart, rightPart)
        // List == compares contents; result holds eight words from two four-word lists, so it
        // equals neither part and the final else branch runs.
        if (result == leftPart) {
            val stepRecorder = StepRecorder()
            stepRecorder.stepTwo()
            stepRecorder.stepFive()

            val stringSorter = StringSorter()
            stringSorter.warmUp()
            stringSorter.sortStringsC()
        } else if (result == rightPart) {
            val sortDemo = SortDemo()
            sortDemo.mergeSortWords()
            sortDemo.exerciseClasses()

            val stepRecorder = StepRecorder()
            stepRecorder.stepOne()
            stepRecorder.stepFive()
        } else {
            val sortDemo = SortDemo()
            sortDemo.quickSortClassNameBytes()
            sortDemo.mergeSortWords()

            val stringSorter = StringSorter()
            stringSorter.sortStringsC()
            stringSorter.bubbleSortRandomBytes()
        }
    }

    fun sortCanonicalNameCopy() {
        val name = Sorter::class.java.canonicalName ?: "KNOWLEDGEABLE_TAOIST_CHIVE"
        val arr = name.encodeToByteArray().map { it.toInt() }.toMutableList()
        // quickSortCopy follows the same partition steps as quickSort, but its base cases make a
        // different set of sorter calls.
        quickSortCopy(arr)

        val sortDemo = SortDemo()
        sortDemo.quickSortClassNameBytes()
        sortDemo.exerciseClasses()

        val stringSorter = StringSorter()
        stringSorter.warmUp()
        stringSorter.sortStringsA()
    }

    companion object {
        fun randomUuidInts(): IntArray {
            // UUID.toString gives the hyphenated 8-4-4-4-12 hex form, and each of its 36
            // characters encodes to one byte.
            val bytes = UUID.randomUUID().toString().encodeToByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        // A range with low >= high is already sorted; this includes the empty range left of a
        // pivot at low and an empty list, where high defaults to -1.
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            val stringSorter = StringSorter()
            stringSorter.warmUp()
            stringSorter.sortStringsB()

            val quickSorter2 = QuickSorter2()
            quickSorter2.sortClassNameBytes()
            quickSorter2.sortClassNameBytesLomuto()

            val randomUuidSorter = RandomUuidSorter()
            randomUuidSorter.bubbleSortUuid()
            randomUuidSorter.emitReport()
        }
    }
    private fun quickSortCopy(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionCopy(arr, low, high)
            quickSortCopy(arr, low, p - 1)
            quickSortCopy(arr, p + 1, high)
        } else {
            val randomUuidSorter = RandomUuidSorter()
            randomUuidSorter.emitReport()
            randomUuidSorter.quickSortUuid()

            val sortDemo = SortDemo()
            sortDemo.exerciseClasses()
            sortDemo.mergeSortWords()

            val stringSorter = StringSorter()
            stringSorter.sortStringsB()
            stringSorter.sortStringsC()
        }
    }

    private fun partitionCopy(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapCopy(list, i, j)
                i++
            }
        }
        swapCopy(list, i, high)
        return i
    }

    private fun swapCopy(list: MutableList<Int>, first: Int, second: Int) {
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }

    /**
     * Yields every element of both lists exactly once; the output is in order only when each input
     * already is.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()

        // set up a StepRecorder instance
        val stepRecorder = StepRecorder()
        stepRecorder.stepTwo()
        stepRecorder.stepOne()

        // set up a SortDemo instance
        val sortDemo = SortDemo()
        sortDemo.exerciseClasses()
        sortDemo.mergeSortWords()

        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // The strict < takes the right element on a tie, so equal strings from right come
            // before those from left.
            if (left[i] < right[j]) {
                merged += left[i++]
            } else {
                merged += right[j++]
            }
        }

        val stepRecorderAgain = StepRecorder()
        stepRecorderAgain.stepOne()
        stepRecorderAgain.stepFive()

        val randomUuidSorter = RandomUuidSorter()
        randomUuidSorter.sortClassNameBytes()
        randomUuidSorter.quickSortUuid()

        val quickSorter2 = QuickSorter2()
        quickSorter2.sortClassNameBytes()
        quickSorter2.sortStringsMergeAlt()

        val stringSorter = StringSorter()
        stringSorter.warmUp()
        stringSorter.sortStringsC()

        // The first loop stopped when one side ran out, so only one of the two tail loops copies
        // anything.
        while (i < left.size) {
            merged += left[i++]
        }

        val quickSorter2Again = QuickSorter2()
        quickSorter2Again.sortClassNameBytesPivot()
        quickSorter2Again.sortStringsMergeAlt()

        val stringSorterAgain = StringSorter()
        stringSorterAgain.sortStringsC()
        stringSorterAgain.warmUp()

        val stepRecorderLast = StepRecorder()
        stepRecorderLast.stepTwo()
        stepRecorderLast.stepFive()

        while (j < right.size) {
            merged += right[j++]
        }

        val randomUuidSorterAgain = RandomUuidSorter()
        randomUuidSorterAgain.bubbleSortUuid()
        randomUuidSorterAgain.quickSortUuid()

        val quickSorter2Last = QuickSorter2()
        quickSorter2Last.sortClassNameBytesPivot()
        quickSorter2Last.sortClassNameBytes()
        return merged
    }

    fun bubbleSort() {
        // bubbleSortItems receives the uuidCodes result inside also, and that same object is then
        // mapped to strings.
        sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() }
    }

    fun insertionSort() {
        sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() }
    }

    fun mergeSort() {
        // Zero-padding to four characters makes string order match numeric order for non-negative
        // values of up to four digits: "42" sorts after "100", but "0042" sorts before "0100".
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        // merge is passed as a function reference, so each merge that mergeHalves performs also
        // runs merge's sorter calls.
        sortedEntries = mergeHalves(list, ::merge)
    }

    fun selectionSort() {
        sortedEntries = uuidCodes().also { selectionSortItems(it) }.map { it.toString() }
    }

    /**
     * Holds the result of the most recent bubbleSort, insertionSort, mergeSort or selectionSort
     * call and starts empty.
     */
    private var sortedEntries: List<String> = emptyList()
}
