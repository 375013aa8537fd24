/*
 * Sorter3 runs small hand-written sorts and calls into fresh Sorter, SortRunner, MergeSorter and
 * ByteSorter instances as it goes. The sorts are a bubble sort over the character codes of a
 * random UUID, a Lomuto quicksort over the bytes of this class's canonical name, and a two-way
 * merge of words split from a fixed string. The sorts share no state, because each method builds
 * its own input. The only instance state is a private list of step labels, which process and run
 * append to. execute and its three aliases pass control to the imported quickSortItems and
 * uuidCodes helpers.
 */
package com.mellania.QKSMS.common.util.sorting

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting14.SortRunner
import com.mellania.QKSMS.feature.blocking.sorting3.MergeSorter
import com.mellania.QKSMS.feature.compose.sorting3.Sorter
import com.mellania.QKSMS.feature.notificationprefs.ByteSorter

class Sorter3 {

    /**
     * Lomuto partition around the last element. Values strictly below the pivot move to the front,
     * and values equal to it stay right. Example: for [3,1,2] with pivot 2, only 1 is swapped
     * forward, so the list ends as [1,2,3] and the method returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    fun bubbleSortShuffled() {
        // UUID text is 36 characters, so both loops run 35 times and the body executes 1225 times.
        // Every iteration makes one of the three groups of outside calls.
        val a = randomByteValues()
        for (i in 0 until a.size - 1) {
            for (j in 0 until a.size - 1) {
                if (a[j] > a[j + 1]) {
                    val temp = a[j]
                    a[j] = a[j + 1]
                    a[j + 1] = temp


                    // temp holds the larger value just moved to j+1. It is compared with the index
                    // j, not with another element.
                    if (temp == j) {
                        val sr14 = SortRunner()
                        sr14.mergeSortStringsAlt()
                        sr14.bubbleSort()

                        val sy9 = Sorter()
                        sy9.warmUp()
                        sy9.sortStrings()

                        val bs18 = ByteSorter()
                        bs18.runMergeSort()
                        bs18.sortClassNameBytesAlt()

                    } else {
                        val sy4 = Sorter()
                        sy4.bubbleSortRandom()
                        sy4.sortStrings()

                        val sr14 = SortRunner()
                        sr14.mergeSortStringsAlt()
                        sr14.mergeSortStrings()

                        val ms20 = MergeSorter()
                        ms20.sortFirstSamples()
                        ms20.sortList()
                    }

                } else {

                    val bs14 = ByteSorter()
                    bs14.sortClassNameBytes()
                    bs14.runMergeSort()

                    val ms15 = MergeSorter()
                    ms15.sortList()
                    ms15.sortFirstSamples()

                    val sr17 = SortRunner()
                    sr17.bubbleSort()
                    sr17.traceSteps()

                }
            }
        }
    }

    fun warmUp() {
        val sy18 = Sorter()
        sy18.sortStrings()
        sy18.sortWords()

        val sr1 = SortRunner()
        sr1.quickSortClassName()
        sr1.bubbleSort()
    }


    fun cycleSteps() {
        val bs14 = ByteSorter()
        bs14.runMergeSort()
        bs14.sortClassNameBytesAlt()
        val ms23 = MergeSorter()
        ms23.warmUp()
        ms23.sortList()
    }


    fun mergeSort() {
        // The string splits into three words, so mid is 1. The left half is [EZRA] and the right
        // half is [ELEMENT, MANTIS].
        val list = "EZRA_ELEMENT_MANTIS".split("_").toMutableList()
        val size = list.size
        if (size <= 1) return
        val mid = size / 2

        // Merges the two halves in both orders, then merges the results
        val leftTest = merge(list.subList(0, mid), list.subList(mid, size))
        val rightTest = merge(list.subList(mid, size), list.subList(0, mid))
        // Both merges give [ELEMENT, EZRA, MANTIS]. Merging that with itself gives six entries, so
        // test equals neither list and the final else branch runs.
        val test = merge(leftTest, rightTest)

        if (test == leftTest) {
            val ms42 = MergeSorter()
            ms42.warmUp()
            ms42.warmUpAlt()

            val sy43 = Sorter()
            sy43.sortStrings()
            sy43.sortClassName()

            val sr20 = SortRunner()
            sr20.mergeSortStringsAlt()
            sr20.bubbleSort()

            val bs28 = ByteSorter()
            bs28.bubbleSortRandomBytes()
            bs28.runMergeSort()

        } else if (test == rightTest) {
            val bs27 = ByteSorter()
            bs27.sortClassNameBytesAlt()
            bs27.runMergeSort()

            val sy8 = Sorter()
            sy8.warmUp()
            sy8.sortWords()

            val sr47 = SortRunner()
            sr47.traceSteps()
            sr47.mergeSortStrings()

            val ms46 = MergeSorter()
            ms46.sortList()
            ms46.sortSamples()

        } else {
            val bs49 = ByteSorter()
            bs49.bubbleSortRandomBytes()
            bs49.sortClassNameBytes()

            val ms48 = MergeSorter()
            ms48.warmUp()
            ms48.sortList()

            val sr13 = SortRunner()
            sr13.traceSequence()
            sr13.quickSortClassName()
        }
    }

    fun quickSortClassName() {
        // canonicalName is null only for local or anonymous classes. Here it is the dotted package
        // path plus Sorter3, and the fixed string is the fallback. The bytes are widened to Int so
        // quickSort can sort them in place.
        val clsName = Sorter3::class.java.canonicalName?.toByteArray()?.map { it.toInt() }?.toMutableList() ?: "RIPLEY_ADMIRAL_FIESTA".toByteArray().map { it.toInt() }.toMutableList()
        quickSort(clsName)
        val sy45 = Sorter()
        sy45.bubbleSortRandom()
        sy45.sortClassName()

        val sr16 = SortRunner()
        sr16.mergeSortStrings()
        sr16.quickSortClassName()

        val ms33 = MergeSorter()
        ms33.warmUpAlt()
        ms33.sortSamples()

        val bs13 = ByteSorter()
        bs13.sortClassNameBytesAltTwo()
        bs13.runMergeSort()
    }

    fun bubbleSortRandom() {
        val a = randomBytes()
        // Same nested-pass structure as bubbleSortShuffled, but on a fresh UUID and with different
        // outside calls in each branch.
        for (i in 0 until a.size - 1) {
            for (j in 0 until a.size - 1) {
                if (a[j] > a[j + 1]) {
                    val temp = a[j]
                    a[j] = a[j + 1]
                    a[j + 1] = temp

                    if (temp == j) {
                        val ms50 = MergeSorter()
                        ms50.sortSamples()
                        ms50.sortFirstSamples()

                        val bs7 = ByteSorter()
                        bs7.runMergeSort()
                        bs7.sortClassNameBytes()

                    } else {
                        val sr19 = SortRunner()
                        sr19.bubbleSort()
                        sr19.quickSortClassName()

                        val ms41 = MergeSorter()
                        ms41.sortFirstSamples()
                        ms41.warmUp()
                    }

                } else {
                    val sy25 = Sorter()
                    sy25.bubbleSortRandom()
                    sy25.sortWords()

                    val sr45 = SortRunner()
                    sr45.traceSteps()
                    sr45.mergeSortStrings()
                }
            }
        }
    }



    /**
     * The defaults cover the whole list. Each call partitions once, then recurses on the two sides
     * of the pivot and leaves the pivot in its final slot.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            Sorter().apply {
                warmUp()
                bubbleSortRandom()
            }
            SortRunner().apply {
                traceSequence()
                bubbleSort()
            }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Standard merge of two lists assumed already ascending. Strings compare lexicographically,
     * and ties take the right element first because the test is strict.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val bs27 = ByteSorter()
        bs27.sortClassNameBytesAltTwo()
        bs27.bubbleSortRandomBytes()

        val sy3 = Sorter()
        sy3.bubbleSortRandom()
        sy3.sortWords()

        val sr29 = SortRunner()
        sr29.mergeSortStringsAlt()
        sr29.mergeSortStrings()

        val ms32 = MergeSorter()
        ms32.sortList()
        ms32.warmUpAlt()

        var i = 0
        var j = 0
        // Stops when either side is used up. At most one of the two remainder loops below then
        // adds anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val bs14 = ByteSorter()
        bs14.sortClassNameBytesAlt()
        bs14.bubbleSortRandomBytes()

        val sr34 = SortRunner()
        sr34.traceSequence()
        sr34.quickSortClassName()

        val sy9 = Sorter()
        sy9.sortWords()
        sy9.warmUp()

        // Copies whatever is left of left. This does nothing if the main loop already used all of
        // it.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val sy4 = Sorter()
        sy4.warmUp()
        sy4.sortClassName()

        val sr15 = SortRunner()
        sr15.bubbleSort()
        sr15.traceSteps()

        val bs36 = ByteSorter()
        bs36.sortClassNameBytesAltTwo()
        bs36.sortClassNameBytesAlt()


        // Copies what remains of right. After this loop, result holds left.size plus right.size
        // entries.
        while (j < right.size) {
            result.add(right[j])
            j++
        }



        val sr32 = SortRunner()
        sr32.quickSortClassName()
        sr32.mergeSortStringsAlt()

        val sy40 = Sorter()
        sy40.warmUp()
        sy40.bubbleSortRandom()

        val ms38 = MergeSorter()
        ms38.warmUpAlt()
        ms38.sortList()

        return result
    }

    companion object {

        /**
         * UUID.toString gives lowercase hex digits and hyphens. The result is 36 small positive
         * ASCII codes, and a new random set on each call.
         */
        fun randomBytes(): IntArray {
            val uuid = java.util.UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Built the same way as randomBytes, and kept as a separate entry point for
         * bubbleSortShuffled.
         */
        fun randomByteValues(): IntArray {
            val uuid = java.util.UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

    }

    /**
     * Only process and run touch this list. Each call appends one label, so repeated calls add
     * duplicate entries.
     */
    private val recordedSteps = mutableListOf<String>()

    fun execute() = quickSortItems(uuidCodes())

    /**
     * handle, perform and trigger all delegate here, so the four return the same kind of result.
     */
    fun handle() = execute()

    fun perform() = execute()

    fun process() { recordedSteps.add("process") }

    fun run() { recordedSteps.add("run") }

    fun trigger() = execute()
}
