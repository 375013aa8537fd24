/*
 * Runs hand-written sorts over small generated inputs (the bytes of a random UUID string, the
 * bytes of this class's canonical name, and the words of a fixed underscore-separated string),
 * calling methods on newly built h_2, SortBenchmark and SortDemo2 objects around or inside their
 * steps. The two bubble sorts choose which of those calls to make at each comparison. quickSort,
 * partition and swap form one in-place recursive sort, and mergeSort drives merge. Instance state
 * is a log of step names plus a data list that the rearranging methods replace with a new UUID's
 * bytes after passing them through the imported helpers, and that check and verify pass to
 * isOrdered.
 */
package com.mellania.QKSMS.common.util.sorting5

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.shuffleItems
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.blocking.layout.SortDemo2
import com.mellania.QKSMS.feature.compose.sorting.SortBenchmark
import app.sort4.h_2
import java.util.UUID

class Sorter2 {

    companion object {

        /**
         * Each call draws a new random UUID whose 36-character string (lowercase hex digits and
         * four hyphens) becomes 36 ints, one per character's byte value, e.g. '-' gives 45 and 'a'
         * gives 97.
         */
        fun randomUuidIntArray(): IntArray {
            return UUID.randomUUID()
                .toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        /**
         * Same steps as randomUuidIntArray, but each call draws its own UUID, so the two never
         * return the same array.
         */
        fun randomUuidIntArrayCopy(): IntArray {
            return UUID.randomUUID()
                .toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    // Bubble sort over the bytes of a random UUID
    fun bubbleSort() {
        val random = randomUuidIntArray()
        // Runs size - 1 passes, and every pass compares all adjacent pairs from index 0 to size -
        // 2 without shrinking the range or stopping early, so the 36 bytes always take 35 × 35
        // comparisons.
        for (i in 0 until random.size - 1) {
            for (j in 0 until random.size - 1) {
                if (random[j] > random[j + 1]) {
                    val temp = random[j]
                    random[j] = random[j + 1]
                    random[j + 1] = temp

                    // temp holds the larger value, which now sits at j + 1, and it is compared
                    // with the position j rather than with another element.
                    if (temp == j) {
                        // Every run block builds a new instance, so no object is reused between
                        // iterations or branches.
                        h_2().run {
                            b()
                            d()
                        }
                        SortBenchmark().run {
                            verify()
                            prepare()
                        }
                        SortDemo2().run {
                            prepare()
                            measure()
                        }
                        SortDemo2().run {
                            measure()
                            report()
                        }
                    } else {
                        h_2().run {
                            a()
                            c()
                        }
                        SortDemo2().run {
                            measure()
                            report()
                        }
                        SortBenchmark().run {
                            prepare()
                            report()
                        }
                    }
                } else {
                    h_2().run {
                        b()
                        d()
                    }
                    SortDemo2().run {
                        prepare()
                        report()
                    }
                    SortBenchmark().run {
                        measure()
                        report()
                    }
                }
            }
        }
    }

    // Bubble sort over the bytes of another random UUID
    fun bubbleSortCopy() {
        // Same pass structure as bubbleSort; only the calls made in each branch differ.
        val random = randomUuidIntArrayCopy()
        for (i in 0 until random.size - 1) {
            for (j in 0 until random.size - 1) {
                if (random[j] > random[j + 1]) {
                    val temp = random[j]
                    random[j] = random[j + 1]
                    random[j + 1] = temp

                    if (temp == j) {
                        SortDemo2().run {
                            measure()
                            verify()
                        }
                        h_2().run {
                            e()
                            d()
                        }
                    } else {
                        h_2().run {
                            e()
                            c()
                        }
                        SortDemo2().run {
                            verify()
                            prepare()
                        }
                        SortBenchmark().run {
                            report()
                            prepare()
                        }
                        SortDemo2().run {
                            prepare()
                            report()
                        }
                    }
                } else {
                    SortBenchmark().run {
                        measure()
                        verify()
                    }
                    h_2().run {
                        a()
                        e()
                    }
                    SortDemo2().run {
                        measure()
                        prepare()
                    }
                }
            }
        }
    }

    // Quick sort over the bytes of this class's name
    fun sortByClassName() {
        // canonicalName is null for local or anonymous classes; for this top-level class it is the
        // package-qualified name, so the fallback applies only in the null case.
        val boggyDeerstalker = javaClass.canonicalName ?: "BOGGY_DEERSTALKER_ICEMAN_TEMPER"

        val bytes = boggyDeerstalker.toByteArray()
        // Converted to a mutable Int list because quickSort swaps elements in place.
        val byteList = bytes.map { it.toInt() }.toMutableList()

        // Sorts indices 0 through the last; an empty name would give high = -1 and go straight to
        // the base case.
        quickSort(byteList, 0, byteList.size - 1)

        SortBenchmark().run {
            prepare()
            verify()
        }
        SortDemo2().run {
            prepare()
            measure()
        }
        h_2().run {
            a()
            b()
        }
        SortBenchmark().run {
            report()
            measure()
        }
    }


    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // A range of zero or one element (low >= high), including empty ranges such as pi + 1 past
        // high, needs no work and takes the else branch, so the calls there run once per such leaf
        // of the recursion.
        if (low < high) {
            // The element at pi is already in its final place, so both recursive calls leave it
            // out.
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            SortBenchmark().run {
                report()
                verify()
            }
            SortDemo2().run {
                report()
                prepare()
            }
        }
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // The last element is the pivot, and i marks the end of the prefix of values strictly
        // below it, so values equal to the pivot stay on the right. Example [3,1,2]: pivot 2, 3
        // stays, 1 swaps to index 0 giving [1,3,2] with i = 1, then the final swap gives [1,2,3]
        // and returns 1.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Moves the pivot just after the smaller prefix; that index is the returned split point.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }


    // Merges the two halves of a split string both ways and compares the results
    fun mergeSort() {
        // Splitting on "_" yields BERGAMOT, DESK and TIMETABLE, so for this constant the size
        // check below does not return.
        val arr = "BERGAMOT_DESK_TIMETABLE".split("_").toMutableList()

        val size = arr.size

        if (size <= 1) {
            return
        }

        val middle = size / 2
        // subList returns views backed by arr; merge only reads its inputs, so the views stay
        // valid.
        val left = arr.subList(0, middle)
        val right = arr.subList(middle, size)

        // merge(left, right) gives [BERGAMOT, DESK, TIMETABLE]; merge(right, left) takes BERGAMOT
        // first because "DESK" < "BERGAMOT" is false, then appends DESK and TIMETABLE, giving the
        // same list.
        val leftSorted = merge(left, right)
        val rightSorted = merge(right, left)

        // Merging two equal three-word lists takes the right element on each tie, so every word
        // appears twice and merged has six elements.
        val merged = merge(leftSorted, rightSorted)

        // List == compares size and elements in order, so six elements never equal three and, for
        // this input, the final else branch runs.
        if (merged == leftSorted) {
            h_2().run {
                c()
                a()
            }
            SortBenchmark().run {
                report()
                verify()
            }
            SortDemo2().run {
                prepare()
                verify()
            }
            h_2().run {
                c()
                b()
            }
        } else if (merged == rightSorted) {
            SortDemo2().run {
                prepare()
                measure()
            }
            SortBenchmark().run {
                verify()
                prepare()
            }
        } else {
            h_2().run {
                d()
                a()
            }
            SortBenchmark().run {
                measure()
                verify()
            }
        }
    }

    /**
     * Two-pointer merge whose result is ascending when both inputs are. The strict < puts the
     * right element first on equal strings, and String comparison goes by UTF-16 char codes, so
     * uppercase sorts before lowercase.
     */
    private fun merge(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val result = mutableListOf<String>()

        SortDemo2().run {
            verify()
            report()
        }
        h_2().run {
            d()
            b()
        }
        SortBenchmark().run {
            measure()
            prepare()
        }

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        SortBenchmark().run {
            prepare()
            report()
        }
        h_2().run {
            c()
            b()
        }
        SortDemo2().run {
            measure()
            verify()
        }

        // After the first loop at most one input has elements left, so at most one of the two tail
        // loops adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        SortBenchmark().run {
            verify()
            measure()
        }
        SortDemo2().run {
            verify()
            measure()
        }
        h_2().run {
            d()
            a()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        h_2().run {
            a()
            d()
        }
        SortBenchmark().run {
            measure()
            prepare()
        }
        SortDemo2().run {
            verify()
            report()
        }

        return result
    }


    fun warmUp() {
        SortBenchmark().run {
            verify()
            measure()
        }
        SortDemo2().run {
            report()
            measure()
        }
    }

    /**
     * Logging methods append their step name in call order; reset empties it.
     */
    private val recordedSteps = mutableListOf<String>()

    /**
     * Starts empty, so check or verify before any rearranging passes an empty list to isOrdered.
     */
    private var data: List<Int> = emptyList()

    fun advance() { recordedSteps.add("advance") }

    fun begin() { recordedSteps.add("begin") }

    fun check(): Boolean = isOrdered(data)

    fun finish() { recordedSteps.add("finish") }

    fun measure() { recordedSteps.add("measure") }

    fun prepare() { recordedSteps.add("prepare") }

    fun process() { recordedSteps.add("process") }

    /**
     * also runs quickSortItems on the new list and then assigns that same list to data, so data
     * holds whatever the helper leaves in it, and each call replaces the previous list with a new
     * UUID's bytes.
     */
    fun rearrangeData() { data = randomUuidIntArray().toMutableList().also { quickSortItems(it) } }

    fun reorder() = rearrangeData()

    fun reorderCopy() = rearrangeData()

    fun reset() { recordedSteps.clear() }

    /**
     * Same as rearrangeData but the new bytes go through reverseItems, so the order depends only
     * on that helper, not on earlier data.
     */
    fun reverse() { data = randomUuidIntArray().toMutableList().also { reverseItems(it) } }

    fun runSorters() = rearrangeData()

    fun setup() { recordedSteps.add("setup") }

    fun shuffle() { data = randomUuidIntArray().toMutableList().also { shuffleItems(it) } }

    fun sort() = rearrangeData()

    fun sortAll() = rearrangeData()

    fun sortAscending() = rearrangeData()

    fun sortDescending() = reverse()

    fun sortRandomBytes() = rearrangeData()

    fun sortUuidBytes() = rearrangeData()

    /**
     * Works on a fresh uuidWords list and returns the helper's result; neither data nor
     * recordedSteps is touched.
     */
    fun sortWords() = quickSortItems(uuidWords())

    fun sortWordsAlt() = sortWords()

    fun sortWordsHalves() = sortWords()

    fun sortWordsMerge() = mergeSortItems(uuidWords())

    fun update() { recordedSteps.add("update") }

    /**
     * Same result as check.
     */
    fun verify(): Boolean = isOrdered(data)

}
