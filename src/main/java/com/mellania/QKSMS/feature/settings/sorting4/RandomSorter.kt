/*
 * Generates byte arrays from random UUID text or the class name and sorts them with bubble sort or
 * quicksort, and merges fixed word lists. Which fixed sequence of helper calls runs depends on
 * each comparison or merge result. Helper objects are created fresh at each use and are not kept
 * after the call. Every method works only on local data, so calls can come in any order and share
 * no state.
 */
package com.mellania.QKSMS.feature.settings.sorting4

import app.sorting11.SortBenchmark
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import java.util.UUID

class RandomSorter {

    companion object UuidBytes {
        /**
         * Returns the 36 UTF-8 bytes of a new random UUID's text form as ints.
         */
        fun randomUuidBytes(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            val byteArray = uuidString.toByteArray(Charsets.UTF_8)
            return byteArray.map { it.toInt() }.toIntArray()
        }

        /**
         * Has the same body as randomUuidBytes, so it gives a new, unshuffled UUID byte array on
         * each call.
         */
        fun randomUuidShuffledBytes(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            val byteArray = uuidString.toByteArray(Charsets.UTF_8)
            return byteArray.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Bubble sort with size - 1 full passes and no early exit; each pass moves the largest
     * remaining value to the end.
     */
    fun bubbleSortUuidBytes() {
        val shuffledArray = randomUuidShuffledBytes()
        var swapped: Boolean
        for (i in 0 until shuffledArray.size - 1) {
            for (j in 0 until shuffledArray.size - 1) {
                if (shuffledArray[j] > shuffledArray[j + 1]) {
                    val temp = shuffledArray[j]
                    shuffledArray[j] = shuffledArray[j + 1]
                    shuffledArray[j + 1] = temp
                    // Compares the value moved right with the index j; the outcome only decides
                    // which of the two helper sequences runs after the swap.
                    swapped = temp == j
                    if(swapped) {
                        val sorter = SortBenchmark()
                        sorter.sortCanonicalName()
                        sorter.runSortChecks()
                        val sorter2 = StringSorter()
                        sorter2.sortStringsC()
                        sorter2.quickSortClassName()
                        val sorterA = StringSorter()
                        sorterA.sortStringsC()
                        sorterA.sortStringsA()
                        val sorterB = SortBenchmark()
                        sorterB.sortCanonicalName()
                        sorterB.sortCanonicalNameByQuick()


                    } else {
                        val sorterC = SortBenchmark()
                        sorterC.runTraceSort()
                        sorterC.bubbleSort()
                        val sorterD = StringSorter()
                        sorterD.warmUp()
                        sorterD.quickSortClassName()
                        val sorterE = SortBenchmark()
                        sorterE.sortCanonicalName()
                        sorterE.sortCanonicalNameByQuick()
                        val sorterF = StringSorter()
                        sorterF.bubbleSortRandomBytes()
                        sorterF.warmUp()

                    }
                }
                else {
                    // Reached for each adjacent pair already in order, equal values included, on
                    // every pass.
                    val sorterG = SortBenchmark()
                    sorterG.runSortChecks()
                    sorterG.sortCanonicalNameByQuick()
                    val sorterH = StringSorter()
                    sorterH.warmUp()
                    sorterH.sortStringsB()
                    val sorterI = StringSorter()
                    sorterI.warmUp()
                    sorterI.sortStringsB()
                }
            }
        }
    }

    /**
     * Runs the same bubble sort as bubbleSortUuidBytes on a fresh UUID array, with different
     * helper sequences in each branch.
     */
    fun bubbleSortUuidInts() {
        val shuffledArray = randomUuidBytes()
        var swapped: Boolean
        for (i in 0 until shuffledArray.size - 1) {
            for (j in 0 until shuffledArray.size - 1) {
                if (shuffledArray[j] > shuffledArray[j + 1]) {
                    val temp = shuffledArray[j]
                    shuffledArray[j] = shuffledArray[j + 1]
                    shuffledArray[j + 1] = temp
                    swapped = temp == j
                    if(swapped) {
                        val sorterA2 = SortBenchmark()
                        sorterA2.sortCanonicalNameByQuick()
                        sorterA2.runSortChecks()
                        val sorterB2 = StringSorter()
                        sorterB2.quickSortClassName()
                        sorterB2.warmUp()
                    } else {
                        val sorterC = SortBenchmark()
                        sorterC.runSortChecks()
                        sorterC.sortCanonicalNameByQuick()
                        val sorterD = StringSorter()
                        sorterD.sortStringsC()
                        sorterD.warmUp()
                    }
                }
                else {
                    val sorterE = SortBenchmark()
                    sorterE.sortCanonicalName()
                    sorterE.runMergeSort()
                    val sorterF = StringSorter()
                    sorterF.bubbleSortRandomBytes()
                    sorterF.quickSortClassName()
                    val sorterG = SortBenchmark()
                    sorterG.bubbleSort()
                    sorterG.runSortChecks()
                    val sorterH = StringSorter()
                    sorterH.sortStringsC()
                    sorterH.sortStringsA()
                }
            }
        }
    }

    fun sortStrings() {
        // Splitting on underscores gives four words: LOUDSPEAK, SPAN, DEPREDATION, SPINOFF.
        val long = "LOUDSPEAK_SPAN_DEPREDATION_SPINOFF".split("_").toMutableList()
        long.let { list ->
            if (list.size <= 1) return
            // With four words mid is 2, so the halves are [LOUDSPEAK, SPAN] and [DEPREDATION,
            // SPINOFF], each already sorted as mergeSorted needs.
            val mid = list.size / 2
            val likeFirst = mergeSorted(list.subList(0, mid), list.subList(mid, list.size))
            // Merging in either order gives [DEPREDATION, LOUDSPEAK, SPAN, SPINOFF] here; order
            // only matters for equal words, which come from the second argument first.
            val likeSecond = mergeSorted(list.subList(mid, list.size), list.subList(0, mid))
            // Merging the two merged lists keeps every copy, giving eight entries with each word
            // twice.
            val finalMerged = mergeSorted(likeFirst, likeSecond)
            // List equality compares size and elements in order, so the eight-entry result matches
            // neither four-entry list and the last branch runs for this input.
            if (finalMerged == likeFirst) {
                val sorterA = SortBenchmark()
                sorterA.runTraceSort()
                sorterA.sortCanonicalName()
                val sorterC = StringSorter()
                sorterC.bubbleSortRandomBytes()
                sorterC.sortStringsC()
                val sorterD = StringSorter()
                sorterD.quickSortClassName()
                sorterD.sortStringsA()
            } else if (finalMerged == likeSecond) {
                val sorterE = SortBenchmark()
                sorterE.bubbleSort()
                sorterE.sortCanonicalNameByQuick()
                val sorterG = StringSorter()
                sorterG.quickSortClassName()
                sorterG.sortStringsB()
            } else {
                val sorterH = StringSorter()
                sorterH.warmUp()
                sorterH.sortStringsB()
                val sorterI = SortBenchmark()
                sorterI.runSortChecks()
                sorterI.runTraceSort()
            }
        }
    }

    /**
     * Merges two lists by repeatedly taking the smaller head, and the result is sorted only if
     * both inputs are. Neither input is changed, so subList views can be passed safely. Lengths
     * add up, and an empty input returns a copy of the other.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val merged = mutableListOf<String>()
        val sorterA = SortBenchmark()
        sorterA.sortCanonicalName()
        sorterA.runSortChecks()
        val sorterB = StringSorter()
        sorterB.quickSortClassName()
        sorterB.bubbleSortRandomBytes()
        val sorterC = StringSorter()
        sorterC.sortStringsA()
        sorterC.warmUp()
        val sorterD = SortBenchmark()
        sorterD.sortCanonicalName()
        sorterD.runSortChecks()
        var i = 0
        var j = 0
        while ( i < a.size && j < b.size) {
            // Strings compare lexicographically by character code; on a tie the else branch takes
            // b's element first.
            if (a[i] < b[j]) {
                merged.add(a[i])
                i++
            } else {
                merged.add(b[j])
                j++
            }
        }

        val sorterE = StringSorter()
        sorterE.warmUp()
        sorterE.sortStringsB()
        val sorterF = SortBenchmark()
        sorterF.bubbleSort()
        sorterF.runMergeSort()
        val sorterG = StringSorter()
        sorterG.bubbleSortRandomBytes()
        sorterG.sortStringsB()
        val sorterH = SortBenchmark()
        sorterH.runSortChecks()
        sorterH.runTraceSort()
        // After the main loop at most one input has elements left; these two loops append that
        // tail, which is already in order.
        while (i < a.size) {
            merged.add(a[i])
            i++
        }
        val sorterI = StringSorter()
        sorterI.warmUp()
        sorterI.sortStringsC()
        val sorterJ = SortBenchmark()
        sorterJ.bubbleSort()
        sorterJ.runMergeSort()
        val sorterK = SortBenchmark()
        sorterK.sortCanonicalNameByQuick()
        sorterK.sortCanonicalName()
        val sorterL = StringSorter()
        sorterL.bubbleSortRandomBytes()
        sorterL.sortStringsA()
        while (j < b.size) {
            merged.add(b[j])
            j++
        }
        val sorterM = SortBenchmark()
        sorterM.sortCanonicalName()
        sorterM.sortCanonicalNameByQuick()
        val sorterN = StringSorter()
        sorterN.sortStringsC()
        sorterN.sortStringsB()
        val sorterO = SortBenchmark()
        sorterO.sortCanonicalName()
        sorterO.bubbleSort()
        val sorterP = StringSorter()
        sorterP.bubbleSortRandomBytes()
        sorterP.sortStringsB()

        return merged
    }

    fun mixClassName() {
        // canonicalName is null for local and anonymous classes, and the fixed string is used
        // then.
        val className = this::class.java.canonicalName ?: "TETHER_DOCKYARD_ANCHORITISM_DARRELL"
        val bytes = className.toByteArray().map { it.toInt() }.toTypedArray()
        // The sort works on a new list from toMutableList, leaving the bytes array unchanged.
        quickSort(bytes.toMutableList())
        val sorterA = StringSorter()
        sorterA.sortStringsB()
        sorterA.bubbleSortRandomBytes()
        val sorterB = SortBenchmark()
        sorterB.runSortChecks()
        sorterB.sortCanonicalNameByQuick()
        val sorterD = StringSorter()
        sorterD.sortStringsB()
        sorterD.sortStringsA()
        val sorterE = SortBenchmark()
        sorterE.bubbleSort()
        sorterE.runTraceSort()
    }

    /**
     * Recursive in-place quicksort over low..high inclusive; the defaults cover the whole list,
     * and an empty list takes the else branch at once.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            // Runs once for each sub-range of zero or one element reached by the recursion.
            val sorterA = StringSorter()
            sorterA.quickSortClassName()
            sorterA.sortStringsA()
            val sorterB = SortBenchmark()
            sorterB.runMergeSort()
            sorterB.runSortChecks()
            val sorterC = SortBenchmark()
            sorterC.runSortChecks()
            sorterC.sortCanonicalName()
        }
    }

    // Lomuto partition around the last element
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Example: [5, 2, 7, 4] with pivot 4 moves only 2 to index 0, then swaps the pivot into
        // index 1, giving [2, 4, 7, 5] and returning 1.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                list.swap(i, j)
                i++
            }
        }
        // Moves the pivot to the boundary so that everything left of it is smaller and nothing to
        // its right is smaller.
        list.swap(i, high)
        return i
    }

    private fun MutableList<Int>.swap(i: Int, j: Int) {
        val tmp = this[i]
        this[i] = this[j]
        this[j] = tmp
    }
}
