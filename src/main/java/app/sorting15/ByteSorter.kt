/*
 * Runs fixed sequences of calls on newly built QuickSorter2, SortBenchmark and UuidSorter
 * instances. These calls happen either once in a set order or once per comparison inside a bubble
 * sort over the character codes of a random UUID string. Each group of calls gets its own new
 * instances, so no instance state carries from one group to the next within this class. The
 * bubble-sort methods use the random array only to choose which group runs at each step, and the
 * array stays local to the method.
 */
package app.sorting15

import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import app.sorting11.SortBenchmark
import java.util.UUID

class ByteSorter {

    /**
     * Calls the helpers in a fixed order with no branching. The last two calls go to a second
     * QuickSorter2 instead of reusing the first.
     */
    fun runSteps() {
        val quickSorter = QuickSorter2()
        quickSorter.sortClassNameBytesLomuto()
        quickSorter.sortStringsMerge()

        val benchmark = SortBenchmark()
        benchmark.sortCanonicalNameByQuick()
        benchmark.runSortChecks()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortSecond()
        uuidSorter.bubbleSortThird()

        val secondQuickSorter = QuickSorter2()
        secondQuickSorter.sortStringsMergeAlt()
        secondQuickSorter.sortClassNameBytes()
    }

    /**
     * Bubble-sorts the 36 character codes of a random UUID ascending and runs exactly one of three
     * call groups at each of the 35 * 35 = 1225 inner steps. Which groups run therefore depends on
     * the random data.
     */
    fun sortRandomBytes() {
        val arr = randomUuidBytes()
        // The outer counter i only repeats the pass. The inner range never shrinks, so each pass
        // compares all 35 adjacent pairs, including pairs already in final position.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // A swap happens only when the left code is strictly greater, so equal neighbours
                // such as two hyphens stay put and fall to the no-swap group.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // Compares the larger value just moved right with the index j, not with
                    // another code. For example, arr[3]=100 and arr[4]=50 swap to 50, 100, and
                    // then 100 is tested against 3.
                    if (tmp == j) {
                        val benchmark = SortBenchmark()
                        benchmark.bubbleSort()
                        benchmark.runSortChecks()
                        val quickSorter = QuickSorter2()
                        quickSorter.sortClassNameBytesLomuto()
                        quickSorter.sortClassNameBytes()
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortSecond()
                        uuidSorter.sortClassName()
                    } else {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortSecond()
                        uuidSorter.sortSplit()
                        val quickSorter = QuickSorter2()
                        quickSorter.sortClassNameBytes()
                        quickSorter.sortClassNameBytesLomuto()
                        val benchmark = SortBenchmark()
                        benchmark.runTraceSort()
                        benchmark.sortCanonicalName()
                        val secondUuidSorter = UuidSorter()
                        secondUuidSorter.bubbleSortSecond()
                        secondUuidSorter.sortSplit()
                    }
                } else {
                    val quickSorter = QuickSorter2()
                    quickSorter.sortClassNameBytesLomuto()
                    quickSorter.sortClassNameBytesPivot()
                    val benchmark = SortBenchmark()
                    benchmark.runTraceSort()
                    benchmark.sortCanonicalNameByQuick()
                    val uuidSorter = UuidSorter()
                    uuidSorter.bubbleSortFirst()
                    uuidSorter.sortClassName()
                }
            }
        }
    }

    /**
     * Runs the same bubble sort as sortRandomBytes over a fresh UUID, with different call groups
     * in each branch.
     */
    fun sortSecondBytes() {
        val arr = randomUuidBytesAlt()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val quickSorter = QuickSorter2()
                        quickSorter.sortClassNameBytes()
                        quickSorter.sortStringsMergeAlt()
                        val uuidSorter = UuidSorter()
                        uuidSorter.sortSplit()
                        uuidSorter.sortClassName()
                    } else {
                        val benchmark = SortBenchmark()
                        benchmark.runSortChecks()
                        benchmark.bubbleSort()
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortSecond()
                        uuidSorter.sortClassName()
                    }
                } else {
                    val benchmark = SortBenchmark()
                    benchmark.runMergeSort()
                    benchmark.sortCanonicalNameByQuick()
                    val uuidSorter = UuidSorter()
                    uuidSorter.sortClassName()
                    uuidSorter.sortSplit()
                    val quickSorter = QuickSorter2()
                    quickSorter.sortClassNameBytesPivot()
                    quickSorter.sortClassNameBytesLomuto()
                }
            }
        }
    }

    companion object {
        /**
         * Turns a new random UUID's canonical text into Int codes. The text is 32 hex digits and
         * four hyphens, each one byte in the default charset, giving 36 values.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        /**
         * Same computation as randomUuidBytes, drawing its own random UUID on each call.
         */
        fun randomUuidBytesAlt(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
