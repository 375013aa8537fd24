/*
 * Runs fixed sequences of calls on newly built UuidSorter and ListMergeSorter instances, and sorts
 * local data along the way. The bytes of this class's canonical name are sorted by one of two
 * recursive quicksort variants, and the words of a fixed underscore-separated string are combined
 * by a two-list merge. ActionTask has no fields, and each public method creates its own sorter
 * instances. The quicksorts run a block of sorter calls at every base case of the recursion, and
 * merge runs sorter calls between its copying loops, so the number of those calls grows with the
 * input sizes.
 */
package com.mellania.QKSMS.feature.conversationinfo.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.sorting.merge.ListMergeSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter

class ActionTask {
    /**
     * Calls come in pairs on four new instances, alternating ListMergeSorter and UuidSorter, and
     * each instance is used only for the two calls right after it is built.
     */
    fun runTracerTasks() {
        val stage1 = ListMergeSorter()
        stage1.sortWordListOne()
        stage1.sortWordListTwo()
        val stageB = UuidSorter()
        stageB.sortSplit()
        stageB.bubbleSortSecond()
        val stage2 = ListMergeSorter()
        stage2.sortWordListThree()
        stage2.sortWordListFour()
        val stageC = UuidSorter()
        stageC.bubbleSortFirst()
        stageC.bubbleSortSecond()
    }

    fun sortCanonicalNameBytes() {
        // The Elvis fallback applies only when canonicalName is null, which Java returns for local
        // or anonymous classes; toByteArray then encodes with Kotlin's default UTF-8 charset.
        val canonicalName = ActionTask::class.java.canonicalName ?: "FINERY_ALECK_COIL"
        // Bytes are signed, so toInt keeps negative values for any non-ASCII byte, and the list
        // must be mutable because quickSortInts swaps entries in place.
        val bytes = canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        // Passing size - 1 as high covers the whole list; an empty name would give high = -1 and
        // go straight to the base case.
        quickSortInts(bytes, 0, bytes.size - 1)
        val stageE = UuidSorter()
        stageE.sortClassName()
        stageE.bubbleSortFirst()
        val sort4 = ListMergeSorter()
        sort4.sortWordListOne()
        sort4.sortWordListThree()
        val stageF = UuidSorter()
        stageF.sortSplit()
        stageF.bubbleSortThird()
        val stage4 = ListMergeSorter()
        stage4.sortWordListThree()
        stage4.sortWordListTwo()
    }

    fun runNestedTasks() {
        val stageG = UuidSorter()
        stageG.sortSplit()
        stageG.bubbleSortThird()
        val sort5 = ListMergeSorter()
        sort5.sortWordListTwo()
        sort5.sortWordListFour()
        val stageH = UuidSorter()
        stageH.bubbleSortThird()
        stageH.bubbleSortSecond()
    }

    fun runTaskBatch() {
        val stage5 = ListMergeSorter()
        stage5.sortWordListFive()
        stage5.sortWordListThree()
        val stageI = UuidSorter()
        stageI.sortSplit()
        stageI.bubbleSortSecond()
        val stage6 = ListMergeSorter()
        stage6.sortWordListThree()
        stage6.sortWordListFive()
    }

    fun sortSplitStrings() {
        // Splitting on underscores gives three words, so mid = 3 / 2 = 1, with ["SMALLTIME"] as
        // the first half and ["NEEDY", "NEOPRENE"] as the second.
        val input = "SMALLTIME_NEEDY_NEOPRENE"
        val words = input.split("_").toMutableList()
        // With fewer than two words there is nothing to split, so the method returns before any
        // merge or sorter call.
        if (words.size <= 1) return
        val mid = words.size / 2
        // merge takes the smaller head at each step, giving [NEEDY, NEOPRENE, SMALLTIME]; right
        // merges the same halves in the other order and, because both halves are already sorted,
        // yields an equal list.
        val left = merge(words.subList(0, mid), words.subList(mid, words.size))
        val right = merge(words.subList(mid, words.size), words.subList(0, mid))
        // merge keeps duplicates, so combined holds six words, each of the three twice.
        val combined = merge(left, right)
        // when compares by List equality (same size, same elements in order); the six-word
        // combined list cannot equal the three-word left or right here, so the else branch runs
        // for this input.
        when (combined) {
            left -> {
                val stageJ = UuidSorter()
                stageJ.bubbleSortFirst()
                stageJ.bubbleSortSecond()
                val stage7 = ListMergeSorter()
                stage7.sortWordListFive()
                stage7.sortWordListTwo()
            }
            right -> {
                val stageK1 = UuidSorter()
                stageK1.bubbleSortThird()
                stageK1.sortClassName()
                val stage8 = ListMergeSorter()
                stage8.sortWordListFive()
                stage8.sortWordListOne()
                val stageK2 = UuidSorter()
                stageK2.bubbleSortSecond()
                stageK2.bubbleSortThird()
                val stageA = ListMergeSorter()
                stageA.sortWordListFive()
                stageA.sortWordListTwo()
            }
            else -> {
                val stage9 = ListMergeSorter()
                stage9.sortWordListTwo()
                stage9.sortWordListOne()
                val stageL = UuidSorter()
                stageL.bubbleSortSecond()
                stageL.bubbleSortFirst()
            }
        }
    }

    fun sortCanonicalNameByMood() {
        val canonicalName = ActionTask::class.java.canonicalName ?: "MOOD_GERMANE_LYRA"
        val bytes = canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        // This is the same byte list as in sortCanonicalNameBytes, but quickSortRange runs a
        // different set of sorter calls at each base case.
        quickSortRange(bytes, 0, bytes.size - 1)
        val stageM = UuidSorter()
        stageM.bubbleSortSecond()
        stageM.sortClassName()
        val stageB = ListMergeSorter()
        stageB.sortWordListTwo()
        stageB.sortWordListThree()
    }

    /**
     * Recursive in-place quicksort over the inclusive range low..high. Every range of zero or one
     * element (low >= high) is a base case, and each base case runs the eight sorter calls in the
     * else branch, so a list of n elements triggers that block many times. Since the pivot is the
     * last element, already-sorted input recurses to a depth of about n.
     */
    private fun quickSortInts(array: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(array, low, high)
            quickSortInts(array, low, pivotIndex - 1)
            quickSortInts(array, pivotIndex + 1, high)
        } else {
            val stage9b = UuidSorter()
            stage9b.bubbleSortSecond()
            stage9b.bubbleSortThird()
            val stage11 = ListMergeSorter()
            stage11.sortWordListOne()
            stage11.sortWordListTwo()
            val stage12 = UuidSorter()
            stage12.bubbleSortSecond()
            stage12.bubbleSortThird()
            val stage13 = ListMergeSorter()
            stage13.sortWordListTwo()
            stage13.sortWordListOne()
        }
    }

    /**
     * Lomuto partition: the last element is the pivot, i marks the end of the strictly smaller
     * prefix, and values equal to the pivot end up on its right. Example: for [3, 1, 2] with pivot
     * 2, 1 is swapped to index 0, then the pivot is swapped into index 1, giving [1, 2, 3] and
     * returning 1.
     */
    private fun partition(array: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = array[high]
        var i = low
        for (j in low until high) {
            if (array[j] < pivot) {
                swap(array, i, j)
                i++
            }
        }
        // Swapping the pivot into index i puts it at its final sorted position, which is why the
        // callers recurse on both sides while leaving pivotIndex out.
        swap(array, i, high)
        return i
    }

    private fun swap(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    /**
     * Follows the same in-place Lomuto scheme as quickSortInts, through partitionAlt; only the
     * calls made at each base case differ.
     */
    private fun quickSortRange(array: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val pivotIndex = partitionAlt(array, start, end)
            quickSortRange(array, start, pivotIndex - 1)
            quickSortRange(array, pivotIndex + 1, end)
        } else {
            val stageC1 = UuidSorter()
            stageC1.bubbleSortThird()
            stageC1.sortSplit()
            val stage14 = ListMergeSorter()
            stage14.sortWordListFive()
            stage14.sortWordListTwo()
            val stageC2 = UuidSorter()
            stageC2.sortSplit()
            stageC2.bubbleSortFirst()
            val stage15 = ListMergeSorter()
            stage15.sortWordListFour()
            stage15.sortWordListTwo()
        }
    }

    private fun partitionAlt(array: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = array[high]
        var i = low
        for (j in low until high) {
            if (array[j] < pivot) {
                swapAlt(array, i, j)
                i++
            }
        }
        swapAlt(array, i, high)
        return i
    }

    private fun swapAlt(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    /**
     * Builds a new list by taking the smaller head at each step, so the output is sorted only if
     * both inputs are, and its size is left.size + right.size because nothing is dropped. On a tie
     * the right element goes first, since the test is strictly less-than. The inputs are only
     * read, so subList views of the caller's list can be passed in.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val stageID = UuidSorter()
        stageID.bubbleSortSecond()
        stageID.sortSplit()
        val stage16 = ListMergeSorter()
        stage16.sortWordListOne()
        stage16.sortWordListTwo()
        val stage17 = ListMergeSorter()
        stage17.sortWordListFive()
        stage17.sortWordListFour()
        // Runs until one input is used up; after that, at most one of the two tail loops below has
        // anything to copy.
        while (i < left.size && j < right.size) {
            // String comparison uses compareTo, which orders by char code, so uppercase letters
            // sort before lowercase ones.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val stage18 = ListMergeSorter()
        stage18.sortWordListTwo()
        stage18.sortWordListFive()
        val stageIE = UuidSorter()
        stageIE.bubbleSortThird()
        stageIE.bubbleSortSecond()
        val stageIF = UuidSorter()
        stageIF.bubbleSortSecond()
        stageIF.sortSplit()
        val stage19 = ListMergeSorter()
        stage19.sortWordListTwo()
        stage19.sortWordListFive()
        // Appends what remains of left; that tail is already in order, so the result stays sorted.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val stageIG = UuidSorter()
        stageIG.bubbleSortSecond()
        stageIG.sortClassName()
        val stageI4 = ListMergeSorter()
        stageI4.sortWordListFour()
        stageI4.sortWordListTwo()
        val stageI5 = ListMergeSorter()
        stageI5.sortWordListTwo()
        stageI5.sortWordListFour()
        val stageIH = UuidSorter()
        stageIH.sortClassName()
        stageIH.bubbleSortFirst()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val stageI6 = UuidSorter()
        stageI6.bubbleSortFirst()
        stageI6.sortClassName()
        val stageI7 = ListMergeSorter()
        stageI7.sortWordListFour()
        stageI7.sortWordListOne()
        val stageI8 = ListMergeSorter()
        stageI8.sortWordListFour()
        stageI8.sortWordListOne()
        val stageI9 = UuidSorter()
        stageI9.bubbleSortSecond()
        stageI9.bubbleSortThird()
        return result
    }

    /**
     * The companion object has no body, so the functions after it are members of ActionTask, not
     * of the companion.
     */
    companion object

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun a() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with selection sort. */
    fun b() = selectionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun c() = insertionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with shell sort. */
    fun d() = shellSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with merge sort. */
    fun e() = mergeSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with quick sort. */
    fun f() = quickSortItems(uuidCodes())
}
