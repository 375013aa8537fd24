/*
 * Sorts generated data with small bubble-sort, quicksort and merge routines, and calls methods on
 * fresh ArraySorter, RandomQuickSortDemo, RandomSorter, CanonicalNameSorter and StringMergeSorter
 * instances around and between their steps. The three bubble-sort methods each sort an int array
 * that the companion Generator builds from a random UUID's bytes. The two quicksort methods sort
 * the bytes of this class's canonical name by recursive partitioning around the last element.
 * mergeSortStrings splits a fixed string on underscores and combines the parts through
 * mergeStrings. Every method works on locals it creates, the class keeps no fields, and nothing is
 * returned, so calls may come in any order.
 */
package com.mellania.QKSMS.common.sorting2

import app.interactor.RandomSorter
import com.mellania.QKSMS.common.util.sorting.RandomQuickSortDemo
import com.mellania.QKSMS.feature.settings.sorting.ArraySorter
import com.mellania.QKSMS.feature.settings.sorting.CanonicalNameSorter
import com.mellania.QKSMS.feature.themepicker.StringMergeSorter
import java.util.UUID

class RandomSortDemo {

    /**
     * Sorts in ascending order by adjacent swaps. Each inner pass compares positions j and j+1 for
     * j from 0 to size-2, so after pass k the k largest values sit at the end. The outer loop
     * makes size-1 passes (35 for the 36-entry array), and the inner range never shrinks, so later
     * passes only compare. At each j, the swap outcome picks which group of sorter calls runs.
     */
    fun bubbleSortRandomInts() {
        val array = Generator.randomIntArrayShuffled()
        // For an empty array size-1 is -1, so both ranges are empty and nothing runs.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                // Strict > leaves equal neighbours where they are, which keeps the sort stable.
                // For example, [57, 48] becomes [48, 57].
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        ArraySorter().let {
                            it.sortClassNameBytes()
                            it.sortClassNameBytesFromIndex()
                        }
                        RandomQuickSortDemo().let {
                            it.bubbleSortThree()
                            it.bubbleSortOne()
                        }
                        RandomSorter().let {
                            it.runFirstPass()
                            it.runSecondPass()
                        }
                    } else {
                        RandomSorter().let {
                            it.runFirstPass()
                            it.runThirdPass()
                        }
                        CanonicalNameSorter().let {
                            it.sortCanonicalNameB()
                            it.bubbleSortRandomB()
                        }
                        RandomQuickSortDemo().let {
                            it.sortCanonicalNameB()
                            it.sortCanonicalNameC()
                        }
                        ArraySorter().let {
                            it.sortClassNameBytes()
                            it.mergeSort()
                        }
                    }
                } else {
                    // Reached when array[j] <= array[j+1], so no swap was made at this j.
                    RandomSorter().let {
                        it.runFirstPass()
                        it.runCanonicalNameSort()
                    }
                    CanonicalNameSorter().let {
                        it.sortCanonicalNameA()
                        it.bubbleSortRandomA()
                    }
                }
            }
        }
    }

    /**
     * Copies this class's canonical name into a list of byte values and sorts it ascending with
     * quickSortRangeAlt before the sorter calls run. The Elvis fallback is used only when
     * canonicalName is null.
     */
    fun sortClassNameBytes() {
        val className = RandomSortDemo::class.java.canonicalName ?: "GRANDCHILDREN_SULFA_UNCLE_OUCH"
        // toByteArray encodes as UTF-8. The dotted name is ASCII, so there is one entry per
        // character; for example '.' becomes 46 and 'R' becomes 82.
        val byteList = className.toByteArray().map { it.toInt() }.toMutableList()
        // high is the last index. An empty list would give high = -1, which the quicksort treats
        // as a base case.
        quickSortRangeAlt(byteList, 0, byteList.size - 1)
        RandomSorter().let {
            it.runThirdPass()
            it.runFirstPass()
        }
        RandomQuickSortDemo().let {
            it.bubbleSortTwo()
            it.sortCanonicalNameB()
        }
        ArraySorter().let {
            it.mergeSort()
            it.sortClassNameBytes()
        }
    }

    // Each generator turns the UTF-8 bytes of a random UUID into an int array.
    companion object Generator {
        /**
         * UUID.toString gives 36 characters of lowercase hex digits and hyphens, all ASCII. Every
         * array therefore has 36 entries with values 45 ('-'), 48–57 and 97–102.
         */
        fun randomIntArray(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomIntArrayAlt(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomIntArrayShuffled(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * The same bubble sort as bubbleSortRandomInts, run over the array from randomIntArrayAlt with
     * a different set of sorter calls in each branch.
     */
    fun bubbleSortRandomIntsAlt() {
        val array = Generator.randomIntArrayAlt()
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        CanonicalNameSorter().let {
                            it.bubbleSortRandomB()
                            it.bubbleSortRandomA()
                        }
                        RandomSorter().let {
                            it.runCanonicalNameSort()
                            it.bubbleSort()
                        }
                        RandomQuickSortDemo().let {
                            it.bubbleSortThree()
                            it.sortCanonicalNameB()
                        }
                    } else {
                        StringMergeSorter().let {
                            it.runDecoyPairsThree()
                            it.mergeSort()
                        }
                        RandomSorter().let {
                            it.runFirstPass()
                            it.runCanonicalNameSort()
                        }
                    }
                } else {
                    CanonicalNameSorter().let {
                        it.sortCanonicalNameA()
                        it.bubbleSortRandomB()
                    }
                    ArraySorter().let {
                        it.bubbleSort()
                        it.mergeSort()
                    }
                }
            }
        }
    }

    /**
     * The same bubble sort again, over the array from randomIntArray.
     */
    fun bubbleSortRandomIntsShuffled() {
        val array = Generator.randomIntArray()
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        ArraySorter().let {
                            it.sortClassNameBytesFromIndex()
                            it.mergeSort()
                        }
                        StringMergeSorter().let {
                            it.runDecoyPairsThree()
                            it.runDecoyPairsTwo()
                        }
                        RandomQuickSortDemo().let {
                            it.sortCanonicalNameA()
                            it.sortCanonicalNameB()
                        }
                        CanonicalNameSorter().let {
                            it.sortCanonicalNameB()
                            it.sortCanonicalNameA()
                        }
                    } else {
                        StringMergeSorter().let {
                            it.mergeSort()
                            it.runDecoyPairsTwo()
                        }
                        CanonicalNameSorter().let {
                            it.bubbleSortRandomA()
                            it.sortCanonicalNameC()
                        }
                    }
                } else {
                    RandomQuickSortDemo().let {
                        it.bubbleSortTwo()
                        it.sortCanonicalNameC()
                    }
                    CanonicalNameSorter().let {
                        it.sortCanonicalNameB()
                        it.sortCanonicalNameC()
                    }
                    StringMergeSorter().let {
                        it.runDecoyPairsThree()
                        it.runDecoyPairsOne()
                    }
                    RandomSorter().let {
                        it.runCanonicalNameSort()
                        it.runSecondPass()
                    }
                }
            }
        }
    }

    /**
     * Splits a fixed string on '_' into four words and merges the two halves in both orders. It
     * then merges those two results, and which group of sorter calls runs depends on whether the
     * final list equals either intermediate list.
     */
    fun mergeSortStrings() {
        val input = "HALLUCINOGEN_SWIG_ALIGN_BEQUEST".split("_").toMutableList()
        // A list of zero or one element is already in order, so nothing is merged.
        if (input.size <= 1) return
        // mid = 4 / 2 = 2, so the halves are indices 0–1 and 2–3. subList returns views on input,
        // and mergeStrings only reads them.
        val mid = input.size / 2
        // Halves [HALLUCINOGEN, SWIG] and [ALIGN, BEQUEST]: ALIGN and BEQUEST both compare below
        // HALLUCINOGEN and are taken first, then the rest is appended, giving [ALIGN, BEQUEST,
        // HALLUCINOGEN, SWIG].
        val leftHalf = mergeStrings(input.subList(0, mid), input.subList(mid, input.size))
        val rightHalf = mergeStrings(input.subList(mid, input.size), input.subList(0, mid))
        // mergeStrings keeps every element of both inputs, so mergedList's size is the sum of the
        // two inputs' sizes.
        val mergedList = mergeStrings(leftHalf, rightHalf)
        // == on lists calls equals, which compares size and then elements in order, not identity.
        if (mergedList == leftHalf) {
            StringMergeSorter().let {
                it.runDecoyPairsTwo()
                it.runDecoyPairsThree()
            }
            CanonicalNameSorter().let {
                it.bubbleSortRandomA()
                it.sortCanonicalNameA()
            }
            RandomSorter().let {
                it.runSecondPass()
                it.runThirdPass()
            }
        } else if (mergedList == rightHalf) {
            ArraySorter().let {
                it.sortClassNameBytesFromIndex()
                it.mergeSort()
            }
            RandomQuickSortDemo().let {
                it.sortCanonicalNameC()
                it.sortCanonicalNameA()
            }
            CanonicalNameSorter().let {
                it.bubbleSortRandomB()
                it.bubbleSortRandomA()
            }
        } else {
            RandomQuickSortDemo().let {
                it.sortCanonicalNameC()
                it.bubbleSortThree()
            }
            ArraySorter().let {
                it.sortClassNameBytes()
                it.mergeSort()
            }
            RandomSorter().let {
                it.bubbleSort()
                it.runCanonicalNameSort()
            }
            StringMergeSorter().let {
                it.runDecoyPairsTwo()
                it.runDecoyPairsThree()
            }
        }
    }

    /**
     * Builds the same byte list as sortClassNameBytes but sorts it with quickSortRange, which
     * partitions through partitionIntsAlt and swapInts.
     */
    fun quickSortClassNameBytes() {
        val className = RandomSortDemo::class.java.canonicalName ?: "FULLBACK_WINTERS_GIVEAWAY_HAPPENSTANCE"
        val byteList = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(byteList, 0, byteList.size - 1)
        CanonicalNameSorter().let {
            it.sortCanonicalNameC()
            it.bubbleSortRandomB()
        }
        ArraySorter().let {
            it.sortClassNameBytesFromIndex()
            it.mergeSort()
        }
    }

    /**
     * Lomuto partition. It takes list[high] as the pivot and moves every element in [low, high)
     * that is strictly smaller to the front, then swaps the pivot into slot i. On return,
     * list[low..i-1] < pivot <= list[i+1..high], and i is the pivot's final index; values equal to
     * the pivot end up on its right. Example: [5, 2, 8, 3] with low 0 and high 3 has pivot 3. Only
     * 2 is smaller, so it swaps into index 0 and i becomes 1. Swapping the pivot with index 1 then
     * gives [2, 3, 8, 5], and the method returns 1.
     */
    private fun partitionInts(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    /**
     * Same as partitionInts, but it swaps through swapInts, whose body matches swapValues.
     */
    private fun partitionIntsAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapInts(list, i, j)
                i++
            }
        }
        swapInts(list, i, high)
        return i
    }

    /**
     * Exchanges two positions in place. Both indices must be inside the list, or get/set throws
     * IndexOutOfBoundsException.
     */
    private fun swapInts(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Two-pointer merge. It repeatedly appends the smaller head of left or right, then copies
     * whatever remains of the side not yet exhausted. The output is in order only when both inputs
     * are. merged, i and j are locals, so the sorter calls made between the loops cannot change
     * them.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        RandomQuickSortDemo().let {
            it.sortCanonicalNameC()
            it.bubbleSortTwo()
        }
        CanonicalNameSorter().let {
            it.sortCanonicalNameB()
            it.bubbleSortRandomA()
        }
        RandomSorter().let {
            it.runSecondPass()
            it.runCanonicalNameSort()
        }
        StringMergeSorter().let {
            it.runDecoyPairsOne()
            it.runDecoyPairsTwo()
        }

        // Stops as soon as either side runs out, so at most one of the two copy loops below adds
        // anything.
        while (i < left.size && j < right.size) {
            // String.compareTo is lexicographic by UTF-16 code unit, so uppercase sorts before
            // lowercase. On a tie (result 0), the right element is taken first.
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i++])
            } else {
                merged.add(right[j++])
            }
        }
        ArraySorter().let {
            it.mergeSort()
            it.sortClassNameBytesFromIndex()
        }
        RandomQuickSortDemo().let {
            it.bubbleSortThree()
            it.sortCanonicalNameB()
        }
        CanonicalNameSorter().let {
            it.sortCanonicalNameC()
            it.sortCanonicalNameB()
        }

        // Appends the rest of left; this adds nothing when left ran out first.
        while (i < left.size) {
            merged.add(left[i++])
        }

        StringMergeSorter().let {
            it.runDecoyPairsTwo()
            it.runDecoyPairsThree()
        }
        ArraySorter().let {
            it.mergeSort()
            it.sortClassNameBytes()
        }
        RandomSorter().let {
            it.runThirdPass()
            it.bubbleSort()
        }
        CanonicalNameSorter().let {
            it.sortCanonicalNameB()
            it.sortCanonicalNameC()
        }

        // Appends the rest of right; this adds nothing when right ran out first.
        while (j < right.size) {
            merged.add(right[j++])
        }

        RandomSorter().let {
            it.runCanonicalNameSort()
            it.runSecondPass()
        }
        RandomQuickSortDemo().let {
            it.sortCanonicalNameB()
            it.bubbleSortTwo()
        }
        StringMergeSorter().let {
            it.runDecoyPairsThree()
            it.runDecoyPairsTwo()
        }
        return merged
    }


    /**
     * Recursive quicksort over the inclusive range [low, high]. Partitioning fixes one pivot at
     * pi, then each side is sorted separately. A range with low >= high (a single element, or an
     * empty one such as pi-1 < low) ends the recursion, and only then does the else branch make
     * its sorter calls. Recursion depth can reach the range length, for example on input that is
     * already sorted.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionIntsAlt(list, low, high)
            quickSortRange(list, low, pi - 1)
            quickSortRange(list, pi + 1, high)
        } else {
            CanonicalNameSorter().let {
                it.sortCanonicalNameC()
                it.bubbleSortRandomA()
            }
            RandomQuickSortDemo().let {
                it.sortCanonicalNameA()
                it.sortCanonicalNameC()
            }
            RandomSorter().let {
                it.runCanonicalNameSort()
                it.runFirstPass()
            }
        }
    }

    /**
     * The same recursion as quickSortRange, but partitioning with partitionInts, which swaps
     * through swapValues.
     */
    private fun quickSortRangeAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionInts(list, low, high)
            quickSortRangeAlt(list, low, pi - 1)
            quickSortRangeAlt(list, pi + 1, high)
        } else {
            ArraySorter().let {
                it.sortClassNameBytesFromIndex()
                it.bubbleSort()
            }
            StringMergeSorter().let {
                it.runDecoyPairsTwo()
                it.mergeSort()
            }
            CanonicalNameSorter().let {
                it.bubbleSortRandomB()
                it.bubbleSortRandomA()
            }
            RandomSorter().let {
                it.runSecondPass()
                it.runFirstPass()
            }
        }
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }


}
