/*
 * Runs hand-written sorts over small inputs: a string merge over a fixed word sample, three
 * Lomuto-style quicksorts over the byte values of the class's canonical name, and a bubble sort
 * over the bytes of a random UUID string. Between and inside these steps it creates SortDemo,
 * UuidSorter, RandomSorter and SortAlgorithms objects and calls their methods, and the branch
 * taken decides which ones. Each public sort builds its own input and working list, so the public
 * methods can be called in any order. The only instance state is stepLog and sortedEntries,
 * written by runDemoTwo and mergeSortSample. mergeListsInsertion is shared by both merge entry
 * points.
 */
package app.sorting15

import app.sort5.SortDemo
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.RandomSorter
import com.mellania.QKSMS.feature.blocking.SortAlgorithms
import com.mellania.QKSMS.feature.settings.sorting7.UuidSorter
import java.util.UUID

class SortBenchmark {

    /**
     * Splits a three-word sample, merges the halves in both orders, merges those two results, then
     * picks helper calls by comparing the final list with the partial ones. Trace: EQUABLE,
     * DEBUGGER, SWEETIE give left [EQUABLE] and right [DEBUGGER, SWEETIE]. Both merges yield
     * [DEBUGGER, EQUABLE, SWEETIE], and merging those two gives six items, which equal neither
     * three-item list, so the else branch runs.
     */
    fun MergeSortSample() {
        val items = "EQUABLE_DEBUGGER_SWEETIE".split("_")
        val count = items.size

        // Zero or one word needs no merge; the fixed sample has three, so execution continues.
        if (count <= 1) return

        // Integer division puts the extra element of an odd count on the right: 3 / 2 = 1, so the
        // left half gets one word and the right half two.
        val midpoint = count / 2
        val leftSide = items.subList(0, midpoint)
        val rightSide = items.subList(midpoint, count)

        val leftOrder = mergeListsInsertion(leftSide, rightSide)
        val rightOrder = mergeListsInsertion(rightSide, leftSide)
        val finalOrder = mergeListsInsertion(leftOrder, rightOrder)

        // List equality checks size and then each element in order, so lists of different length
        // never match.
        if (finalOrder == leftOrder) {
            val sortDemo = SortDemo()
            sortDemo.mergeSortStrings()
            sortDemo.exerciseHelpers()

            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortUuidC()
            uuidSorter.exerciseTallies()

            val randomSorter = RandomSorter()
            randomSorter.sortClassNameByPivot()
            randomSorter.sortClassNameByGap()
        } else if (finalOrder == rightOrder) {
            val sortDemo = SortDemo()
            sortDemo.sortClassNameBytes()
            sortDemo.mergeSortStrings()

            val randomSorter = RandomSorter()
            randomSorter.bubbleSortRandom()
            randomSorter.bubbleSortRandomAlt()
        } else {
            val sortDemo = SortDemo()
            sortDemo.mergeSortStrings()
            sortDemo.sortClassNameBytes()

            val uuidSorter = UuidSorter()
            uuidSorter.exerciseTallies()
            uuidSorter.mergeSortWords()
        }
    }

    /**
     * Two-pointer merge that expects both inputs to be sorted ascending by String order. The
     * output keeps every element of both inputs, so its size is leftList.size + rightList.size.
     * The helper calls between phases take no arguments and cannot reach these local lists, so
     * they do not change the merge result.
     */
    private fun mergeListsInsertion(leftList: List<String>, rightList: List<String>): List<String> {
        val combinedOutcome = mutableListOf<String>()
        var leftMarker = 0
        var rightMarker = 0

        val firstUuidSorter = UuidSorter()
        firstUuidSorter.bubbleSortUuidA()
        firstUuidSorter.bubbleSortUuidB()

        val firstAlgorithms = SortAlgorithms()
        firstAlgorithms.sortClassNameBytesAlt()
        firstAlgorithms.sortClassNameBytes()

        // Keep comparing front items from both piles
        while (leftMarker < leftList.size && rightMarker < rightList.size) {
            val leftCandidate = leftList[leftMarker]
            val rightCandidate = rightList[rightMarker]

            // Strict less-than means a tie emits the right item first; merging [DEBUGGER] with
            // [DEBUGGER] adds the right one, then the left one from the tail loop. String
            // compareTo is lexicographic by character code, so uppercase letters sort before
            // lowercase.
            if (leftCandidate.compareTo(rightCandidate) < 0) {
                combinedOutcome.add(leftCandidate)
                leftMarker++
            } else {
                combinedOutcome.add(rightCandidate)
                rightMarker++
            }
        }

        val firstRandomSorter = RandomSorter()
        firstRandomSorter.sortClassNameByGap()
        firstRandomSorter.mergeSortLetters()

        val secondUuidSorter = UuidSorter()
        secondUuidSorter.bubbleSortUuidA()
        secondUuidSorter.bubbleSortUuidB()

        val secondAlgorithms = SortAlgorithms()
        secondAlgorithms.bubbleSortRandomBytes()
        secondAlgorithms.mergeSortStrings()

        val firstDemo = SortDemo()
        firstDemo.sortSecondUuidBytes()
        firstDemo.sortClassNameBytes()

        // Append whatever remains from the left pile
        while (leftMarker < leftList.size) {
            combinedOutcome.add(leftList[leftMarker])
            leftMarker++
        }

        val thirdUuidSorter = UuidSorter()
        thirdUuidSorter.bubbleSortUuidB()
        thirdUuidSorter.exerciseTallies()

        val secondDemo = SortDemo()
        secondDemo.mergeSortStrings()
        secondDemo.exerciseHelpers()

        val secondRandomSorter = RandomSorter()
        secondRandomSorter.sortClassNameByPivot()
        secondRandomSorter.mergeSortLetters()

        // Append whatever remains from the right pile
        while (rightMarker < rightList.size) {
            combinedOutcome.add(rightList[rightMarker])
            rightMarker++
        }

        val thirdDemo = SortDemo()
        thirdDemo.exerciseHelpers()
        thirdDemo.sortSecondUuidBytes()

        val thirdRandomSorter = RandomSorter()
        thirdRandomSorter.bubbleSortRandomAlt()
        thirdRandomSorter.bubbleSortRandom()

        val thirdAlgorithms = SortAlgorithms()
        thirdAlgorithms.sortClassNameBytes()
        thirdAlgorithms.bubbleSortRandomBytes()

        return combinedOutcome
    }

    private fun swapEdge(buffer: MutableList<Int>, start: Int, end: Int) {
        val temp = buffer[start]
        buffer[start] = buffer[end]
        buffer[end] = temp
    }

    /**
     * Lomuto partition of the inclusive range start..end, using the last element as pivot. Values
     * strictly smaller move before boundary, while equal and larger values stay after it. The
     * returned index is the pivot's final place. Example: in [3, 1, 2] the pivot is 2 and only 1
     * is smaller. It swaps to index 0, boundary becomes 1, and the final swap gives [1, 2, 3] and
     * returns 1.
     */
    private fun partitionLomuto(buffer: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = buffer[end]
        var boundary = start

        // The boundary tracks where smaller values belong
        for (walker in start until end) {
            if (buffer[walker] < pivot) {
                swapEdge(buffer, boundary, walker)
                boundary++
            }
        }

        swapEdge(buffer, boundary, end)
        return boundary
    }

    /**
     * Sorts the class name's byte values ascending in a local list, then calls helper methods. The
     * fallback string is used only when canonicalName is null, as it is for local or anonymous
     * classes.
     */
    fun sortClassNameLomuto() {
        // toByteArray encodes as UTF-8, so each ASCII character of the name becomes one value from
        // 0 to 127.
        val nameBytes = (this::class.java.canonicalName ?: "ANNOY_CRIED_FILL")
            .toByteArray()
            .map { it.toInt() }
        val workBuffer = nameBytes.toMutableList()

        // The bounds are inclusive, hence size - 1. An empty list would pass -1, which the start <
        // end test treats as already sorted.
        quickSortLomuto(workBuffer, 0, workBuffer.size - 1)

        val sortDemo = SortDemo()
        sortDemo.mergeSortStrings()
        sortDemo.sortUuidBytes()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortUuidC()
        uuidSorter.exerciseTallies()

        val algorithms = SortAlgorithms()
        algorithms.sortClassNameBytesAlt()
        algorithms.bubbleSortRandomBytes()
    }

    /**
     * Recursive quicksort on an inclusive range. The pivot index returned by partitionLomuto is
     * already final, so both recursive ranges leave it out. The else branch runs for every range
     * of zero or one element, including empty ones such as (2, 1), so its helper calls happen once
     * per leaf. Recursion depth approaches the list length when each pivot is an extreme value, as
     * with already sorted input.
     */
    private fun quickSortLomuto(values: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val pivotSpot = partitionLomuto(values, start, end)
            quickSortLomuto(values, start, pivotSpot - 1)
            quickSortLomuto(values, pivotSpot + 1, end)
        } else {
            val algorithms = SortAlgorithms()
            algorithms.mergeSortStrings()
            algorithms.sortClassNameBytes()
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortUuidA()
            uuidSorter.mergeSortWords()
            val randomSorter = RandomSorter()
            randomSorter.mergeSortLetters()
            randomSorter.bubbleSortRandomAlt()
            val sortDemo = SortDemo()
            sortDemo.sortSecondUuidBytes()
            sortDemo.sortUuidBytes()
        }
    }

    private fun swapSlots(workArray: MutableList<Int>, left: Int, right: Int) {
        val swapTemp = workArray[left]
        workArray[left] = workArray[right]
        workArray[right] = swapTemp
    }

    /**
     * Same Lomuto scheme as partitionLomuto: the pivot is workArray[rightIndex], and splitPoint
     * ends as its final index. Example: for [5, 5, 4] with pivot 4, nothing is smaller, splitPoint
     * stays 0, and the swap gives [4, 5, 5] and returns 0.
     */
    private fun partitionSwapped(workArray: MutableList<Int>, leftIndex: Int, rightIndex: Int): Int {
        val pivotSlot = workArray[rightIndex]
        var splitPoint = leftIndex

        for (scanner in leftIndex until rightIndex) {
            if (workArray[scanner] < pivotSlot) {
                swapSlots(workArray, splitPoint, scanner)
                splitPoint++
            }
        }

        swapSlots(workArray, splitPoint, rightIndex)
        return splitPoint
    }

    /**
     * Same recursion shape as quickSortLomuto; its else branch likewise fires for every empty or
     * single-element range.
     */
    private fun quickSortSwapped(workArray: MutableList<Int>, leftIndex: Int, rightIndex: Int) {
        if (leftIndex < rightIndex) {
            val pivotSlot = partitionSwapped(workArray, leftIndex, rightIndex)
            quickSortSwapped(workArray, leftIndex, pivotSlot - 1)
            quickSortSwapped(workArray, pivotSlot + 1, rightIndex)
        } else {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortUuidB()
            uuidSorter.bubbleSortUuidC()
            val algorithms = SortAlgorithms()
            algorithms.sortClassNameBytesAlt()
            algorithms.bubbleSortRandomBytes()
            val sortDemo = SortDemo()
            sortDemo.sortUuidBytes()
            sortDemo.sortSecondUuidBytes()
        }
    }

    /**
     * Same input as sortClassNameLomuto except for the fallback name, sorted by quickSortSwapped
     * and followed by helper calls.
     */
    fun sortClassNameSwapped() {
        val nameBytes = (this::class.java.canonicalName ?: "SHAREOWN_SUNBONNET_PLASTIC")
            .toByteArray()
            .map { it.toInt() }
        val swappedList = nameBytes.toMutableList()

        quickSortSwapped(swappedList, 0, swappedList.size - 1)

        val algorithms = SortAlgorithms()
        algorithms.mergeSortStrings()
        algorithms.sortClassNameBytesAlt()

        val randomSorter = RandomSorter()
        randomSorter.bubbleSortRandom()
        randomSorter.sortClassNameByPivot()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortUuidA()
        uuidSorter.mergeSortWords()

        val sortDemo = SortDemo()
        sortDemo.exerciseHelpers()
        sortDemo.sortUuidBytes()
    }

    /**
     * Sorts the 36 byte values of a random UUID string ascending. Each of the size - 1 passes
     * scans every adjacent pair, with no early exit and no shrinking bound, so it always makes 35
     * × 35 = 1225 comparisons. Each comparison ends in one of three helper-call branches.
     */
    fun bubbleSort() {
        val values = randomByteValues()

        for (pass in 0 until values.size - 1) {
            for (idx in 0 until values.size - 1) {
                if (values[idx] > values[idx + 1]) {
                    val tmp = values[idx]
                    values[idx] = values[idx + 1]
                    values[idx + 1] = tmp

                    // Picks the helper sequence by comparing the larger value, now at idx + 1,
                    // with the index it was moved from.
                    if (tmp == idx) {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortUuidB()
                        uuidSorter.bubbleSortUuidC()
                        val sortDemo = SortDemo()
                        sortDemo.sortSecondUuidBytes()
                        sortDemo.mergeSortStrings()
                        val randomSorter = RandomSorter()
                        randomSorter.bubbleSortRandom()
                        randomSorter.sortClassNameByGap()
                        val algorithms = SortAlgorithms()
                        algorithms.sortClassNameBytes()
                        algorithms.sortClassNameBytesAlt()
                    } else {
                        val randomSorter = RandomSorter()
                        randomSorter.sortClassNameByGap()
                        randomSorter.bubbleSortRandom()
                        val uuidSorter = UuidSorter()
                        uuidSorter.mergeSortWords()
                        uuidSorter.bubbleSortUuidA()
                        val algorithms = SortAlgorithms()
                        algorithms.bubbleSortRandomBytes()
                        algorithms.mergeSortStrings()
                    }
                } else {
                    val randomSorter = RandomSorter()
                    randomSorter.bubbleSortRandom()
                    randomSorter.bubbleSortRandomAlt()
                    val uuidSorter = UuidSorter()
                    uuidSorter.bubbleSortUuidA()
                    uuidSorter.mergeSortWords()
                }
            }
        }
    }

    companion object {
        // Bytes of a fresh random UUID string, as ints
        fun randomByteValues(): IntArray {
            // A UUID's string form is always 36 ASCII characters, hex digits and hyphens, so the
            // array always has 36 entries.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    private fun swapItems(workList: MutableList<Int>, start: Int, end: Int) {
        val saved = workList[start]
        workList[start] = workList[end]
        workList[end] = saved
    }

    /**
     * Third copy of the Lomuto partition, where ties with the pivot stay on the right. Example:
     * for [2, 2] the first 2 is not smaller, so insertPoint stays 0 and the swap changes nothing.
     * It returns 0, which leaves the range [1..1] for recursion.
     */
    private fun partitionInPlace(workList: MutableList<Int>, start: Int, end: Int): Int {
        val pivotValue = workList[end]
        var insertPoint = start

        for (scanner in start until end) {
            if (workList[scanner] < pivotValue) {
                swapItems(workList, insertPoint, scanner)
                insertPoint++
            }
        }

        swapItems(workList, insertPoint, end)
        return insertPoint
    }

    /**
     * Recursion matches the other two quicksorts; each empty or one-element range takes the else
     * branch.
     */
    private fun quickSortInPlace(workList: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val pivotSpot = partitionInPlace(workList, start, end)
            quickSortInPlace(workList, start, pivotSpot - 1)
            quickSortInPlace(workList, pivotSpot + 1, end)
        } else {
            val uuidSorter = UuidSorter()
            uuidSorter.mergeSortWords()
            uuidSorter.exerciseTallies()
            val randomSorter = RandomSorter()
            randomSorter.bubbleSortRandom()
            randomSorter.sortClassNameByPivot()
            val algorithms = SortAlgorithms()
            algorithms.sortClassNameBytesAlt()
            algorithms.sortClassNameBytes()
        }
    }

    /**
     * Sorts the class name's byte values with quickSortInPlace, falling back to a fixed string
     * only when canonicalName is null, then calls helper methods.
     */
    fun sortClassNameInPlace() {
        val nameBytes = (this::class.java.canonicalName ?: "EVEN_WASH_KLAXON")
            .toByteArray()
            .map { it.toInt() }
        val inPlaceList = nameBytes.toMutableList()

        quickSortInPlace(inPlaceList, 0, inPlaceList.size - 1)

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortUuidA()
        uuidSorter.bubbleSortUuidC()

        val randomSorter = RandomSorter()
        randomSorter.bubbleSortRandom()
        randomSorter.bubbleSortRandomAlt()

        val sortDemo = SortDemo()
        sortDemo.sortClassNameBytes()
        sortDemo.sortSecondUuidBytes()
    }

    fun mergeSortSample() {
        // Left-pads each code's text with zeros to at least four characters: 7 becomes 0007 and
        // 12345 stays as it is. For non-negative values of up to four digits this makes the string
        // comparison in mergeListsInsertion agree with numeric order.
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        // The merge function is passed by reference to mergeHalves, and the result replaces any
        // earlier sortedEntries.
        sortedEntries = mergeHalves(list, ::mergeListsInsertion)
    }

    /**
     * Adds its own name on every call, so repeated calls leave duplicate entries.
     */
    fun runDemoTwo() { stepLog.add("runDemoTwo") }

    /**
     * Written only by runDemoTwo in this class and never cleared, so it grows by one entry per
     * call for the life of the instance.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Empty until mergeSortSample runs; afterwards it holds the list from the latest call.
     */
    private var sortedEntries: List<String> = emptyList()
}
