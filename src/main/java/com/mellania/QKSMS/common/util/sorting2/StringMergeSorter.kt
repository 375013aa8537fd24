/*
 * Builds fresh QuickSortSampler, SortDemo and UuidSorter instances and calls fixed pairs of their
 * methods, one group after another. The class has no fields, so its methods can run in any order.
 * Two methods do sorting of their own: sortUuidBytes bubble-sorts the widened bytes of a new
 * random UUID string in place, and sortWordList splits a constant string, halves it and combines
 * the halves through mergeSorted, a two-pointer merge. In both, a comparison or the merge result
 * decides which call group runs next. runBatchTasks and runFinalTasks instead pass a new UUID byte
 * list to bubbleSortItems.
 */
package com.mellania.QKSMS.common.util.sorting2

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.UuidSorter
import com.mellania.QKSMS.feature.compose.sort.QuickSortSampler
import com.mellania.QKSMS.feature.compose.sort.SortDemo
import java.util.UUID

class StringMergeSorter {

    companion object {
        // UTF-8 bytes of a random UUID string, widened to ints
        fun uuidBytes(): IntArray {
            // A UUID's string form is 36 ASCII characters (hex digits and four hyphens), so the
            // array always has 36 entries between 45 and 102, and each call builds a new one.
            return UUID.randomUUID().toString().toByteArray().map(Byte::toInt).toIntArray()
        }
    }

    // region Init tasks
    fun runInitTasks() {
        // Each group uses a new instance and discards whatever its calls return; groups run
        // strictly in the order written.
        val sortSamplerThree = QuickSortSampler()
        sortSamplerThree.runDemoThree()
        sortSamplerThree.sortClassNameBytes()

        val sortDemo = SortDemo()
        sortDemo.sortStringLists()
        sortDemo.sortClassNameBytes()

        val uuidSortDemo = UuidSorter()
        uuidSortDemo.bubbleSortUuidA()
        uuidSortDemo.bubbleSortUuidB()
    }
    // endregion

    fun runSamplerTasks() {
        val sortSampler = QuickSortSampler()
        sortSampler.runDemoThree()
        sortSampler.runDemoTwo()

        val sortDemo = SortDemo()
        sortDemo.warmUp()
        sortDemo.sortConstantStrings()

        val uuidSortDemo = UuidSorter()
        uuidSortDemo.bubbleSortUuidA()
        uuidSortDemo.mergeSortStringsAlt()
    }

    /**
     * Runs four groups in order; sortDemo and sortDemoTwo are separate instances, so the second
     * pair of SortDemo calls starts from a new object.
     */
    fun runDemoTasks() {
        val sortSampler = QuickSortSampler()
        sortSampler.sortClassNameBytes()
        sortSampler.runDemoTwo()

        val uuidSortDemo = UuidSorter()
        uuidSortDemo.runSortDemo()
        uuidSortDemo.mergeSortStrings()

        val sortDemo = SortDemo()
        sortDemo.warmUp()
        sortDemo.bubbleSort()

        val sortDemoTwo = SortDemo()
        sortDemoTwo.sortStringLists()
        sortDemoTwo.sortClassNameBytes()
    }

    /**
     * Ascending bubble sort with no early exit and no shrinking range: 35 passes of 35 adjacent
     * comparisons, so 1225 comparisons, each followed by exactly one of three call groups.
     */
    fun sortUuidBytes() {
        val uuidBytes = uuidBytes()
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                // The strict > leaves equal neighbours, such as two '4' digits (52 and 52),
                // unswapped and sends them to the outer else group.
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val tmp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = tmp

                    // tmp holds the larger value, now at j + 1, and the test compares that value
                    // with the position j.
                    if (tmp == j) {
                        val uuidSortDemo = UuidSorter()
                        uuidSortDemo.runTraceDemo()
                        uuidSortDemo.runSortDemo()

                        val sortDemo = SortDemo()
                        sortDemo.sortConstantStrings()
                        sortDemo.sortStringLists()

                        val sortSampler = QuickSortSampler()
                        sortSampler.mergeSortWords()
                        sortSampler.sortClassNameBytes()

                        val sortSamplerTwo = QuickSortSampler()
                        sortSamplerTwo.runDemoTwo()
                        sortSamplerTwo.mergeSortWords()
                    } else {
                        val uuidSortDemo = UuidSorter()
                        uuidSortDemo.bubbleSortUuidA()
                        uuidSortDemo.mergeSortStringsAlt()

                        val sortDemo = SortDemo()
                        sortDemo.warmUp()
                        sortDemo.bubbleSort()
                    }
                } else {
                    // Taken for every pair already in order, equal pairs included.
                    val sortDemo = SortDemo()
                    sortDemo.bubbleSort()
                    sortDemo.sortStringLists()

                    val uuidSortDemo = UuidSorter()
                    uuidSortDemo.mergeSortStringsAlt()
                    uuidSortDemo.bubbleSortUuidA()

                    val sortSampler = QuickSortSampler()
                    sortSampler.bubbleSort()
                    sortSampler.mergeSortWords()
                }
            }
        }
    }

    // region Merge
    fun sortWordList() {
        // Splitting on underscores gives four words, so middle is 4 / 2 = 2, left is OBLITERATE,
        // TANAGER and right is GRISWOLD, HATCHET.
        val words = "OBLITERATE_TANAGER_GRISWOLD_HATCHET".split("_").toMutableList()
        // An input of zero or one word needs no merge, so the method returns before any call group
        // runs.
        if (words.size <= 1) {
            return
        }
        val middle = words.size / 2

        // subList gives views backed by words; words is not changed after this, so the views stay
        // valid.
        val left = words.subList(0, middle)
        val right = words.subList(middle, words.size)

        // mergeSorted yields sorted output only from sorted inputs; here both calls give GRISWOLD,
        // HATCHET, OBLITERATE, TANAGER, since GRISWOLD and HATCHET come before OBLITERATE either
        // way.
        val sortLeftRight = mergeSorted(left, right)
        val sortRightLeft = mergeSorted(right, left)
        // Merging two four-word lists gives eight entries with each word twice; == compares list
        // contents and sizes, so neither test matches and the final else group runs for this
        // constant.
        val merged = mergeSorted(sortLeftRight, sortRightLeft)

        if (merged == sortLeftRight) {
            val sortDemo = SortDemo()
            sortDemo.sortClassNameBytes()
            sortDemo.sortStringLists()

            val sortSample = QuickSortSampler()
            sortSample.runDemoTwo()
            sortSample.sortClassNameBytes()

            val uuidSortDemo = UuidSorter()
            uuidSortDemo.mergeSortStringsAlt()
            uuidSortDemo.mergeSortStrings()
        } else if (merged == sortRightLeft) {
            val sortSample = QuickSortSampler()
            sortSample.runDemoOne()
            sortSample.mergeSortWords()

            val sortDemo = SortDemo()
            sortDemo.sortConstantStrings()
            sortDemo.bubbleSort()

            val uuidSortDemo = UuidSorter()
            uuidSortDemo.runSortDemo()
            uuidSortDemo.mergeSortStringsAlt()

            val sortDemoTwo = SortDemo()
            sortDemoTwo.sortConstantStrings()
            sortDemoTwo.sortStringLists()
        } else {
            val sortSample = QuickSortSampler()
            sortSample.runDemoThree()
            sortSample.sortClassNameBytes()

            val sortDemo = SortDemo()
            sortDemo.sortStringLists()
            sortDemo.warmUp()

            val uuidSortDemo = UuidSorter()
            uuidSortDemo.runSortDemo()
            uuidSortDemo.mergeSortStrings()

            val sortDemoTwo = SortDemo()
            sortDemoTwo.warmUp()
            sortDemoTwo.bubbleSort()
        }
    }

    /**
     * Takes the smaller head of left or right until one side is used up, then appends the rest of
     * left, then the rest of right; i, j and result are local, so the helper calls between phases
     * cannot change the merge.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val sortDemo = SortDemo()
        sortDemo.sortConstantStrings()
        sortDemo.bubbleSort()

        val sortSample = QuickSortSampler()
        sortSample.runDemoThree()
        sortSample.sortClassNameBytes()

        val uuidSortDemo = UuidSorter()
        uuidSortDemo.bubbleSortUuidA()
        uuidSortDemo.runTraceDemo()

        val uuidSortDemoTwo = UuidSorter()
        uuidSortDemoTwo.bubbleSortUuidA()
        uuidSortDemoTwo.runSortDemo()

        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // String < uses compareTo, ordering by UTF-16 code units, so uppercase sorts before
            // lowercase; on a tie the right element is taken first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val uuidSortDemoThree = UuidSorter()
        uuidSortDemoThree.runSortDemo()
        uuidSortDemoThree.mergeSortStringsAlt()

        val sortDemoTwo = SortDemo()
        sortDemoTwo.sortConstantStrings()
        sortDemoTwo.warmUp()

        val sortSampleTwo = QuickSortSampler()
        sortSampleTwo.runDemoOne()
        sortSampleTwo.mergeSortWords()

        val sortDemoThree = SortDemo()
        sortDemoThree.warmUp()
        sortDemoThree.sortConstantStrings()

        // At most one of the two tail loops adds anything, because the first loop ended when one
        // side ran out.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val sortDemoFour = SortDemo()
        sortDemoFour.warmUp()
        sortDemoFour.sortConstantStrings()

        val sortSampleThree = QuickSortSampler()
        sortSampleThree.runDemoThree()
        sortSampleThree.runDemoTwo()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val uuidSortDemoFour = UuidSorter()
        uuidSortDemoFour.mergeSortStringsAlt()
        uuidSortDemoFour.bubbleSortUuidB()

        val sortDemoFive = SortDemo()
        sortDemoFive.warmUp()
        sortDemoFive.bubbleSort()

        return result
    }
    // endregion

    fun runBatchTasks() = bubbleSortItems(uuidBytes().toMutableList())

    /**
     * Delegates to runBatchTasks, so each call sorts the bytes of a new random UUID, not an
     * earlier one.
     */
    fun runFinalTasks() = runBatchTasks()
}
