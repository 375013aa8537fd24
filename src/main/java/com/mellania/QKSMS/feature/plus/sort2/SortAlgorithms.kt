/*
 * Runs textbook sorting routines on built-in data: a last-element-pivot quicksort over the UTF-8
 * bytes of the class's canonical name, two-way merges of word lists split from fixed
 * underscore-joined strings, and a bubble sort over the bytes of a random UUID string. Each public
 * method builds its own input, sorts or merges it locally and returns nothing. Calls on SortHelper
 * and StringSorter instances from other packages are placed between the algorithm's steps and in
 * its base cases. Those calls take no arguments, so they never see or change the data being
 * sorted. The methods with and without the Alt suffix share the same sorting logic and differ only
 * in which helper calls they make.
 */
package com.mellania.QKSMS.feature.plus.sort2

import java.util.UUID

/**
 * Has no fields; each public method creates its own input, so separate calls share nothing through
 * this object.
 */
class SortAlgorithms {

    // QuickSort for an Array of Integers
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        // Sorts arr in place between low and high inclusive, recursing on both sides of the
        // pivot's final index, which partition has already placed. When the pivot was the smallest
        // value, pi - 1 drops below low, which gives an empty range that falls to the else branch.
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            // The else branch runs for every base case, both single-element and empty ranges such
            // as low 0, high -1 for an empty list, so these helper calls repeat many times during
            // one sort.
            val sortAll = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
            sortAll.runThirdPass()
            sortAll.runFirstPass()
            val strSorter = com.mellania.QKSMS.common.util.sorting5.StringSorter()
            strSorter.sortStringsB()
            strSorter.sortStringsC()
        }
    }
    /**
     * Lomuto partition: takes arr[high] as pivot, moves each element strictly smaller than it to
     * the front, then swaps the pivot into slot i and returns i. Equal values stay right of the
     * pivot. Example: [3, 1, 2] with low 0, high 2 has pivot 2; only 1 is smaller, so it swaps to
     * index 0 giving [1, 3, 2] and i becomes 1, and the final swap yields [1, 2, 3] with 1
     * returned.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        // Invariant: arr[low until i] holds only values below the pivot; j stops at high - 1, so
        // the pivot itself is never compared.
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }
    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }


    // Merge of two lists of Strings
     private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        var i = 0
        var j = 0
         val sortAll = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
         sortAll.sortNameBytes()
         sortAll.sortNameBytesReverse()
         val sorter6 = app.sort6.SortHelper()
         sorter6.runSortPassOne()
         sorter6.sortWordList()
        val strSorter = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        strSorter.bubbleSortRandomBytes()
        strSorter.sortStringsA()
         // Stops as soon as either list runs out, so at most one of the two tail loops below adds
         // anything.
         while (i < left.size && j < right.size) {
             if (left[i] < right[j]) {
                 merged.add(left[i])
                 i++
             } else {
                 merged.add(right[j])
                 j++
             }
         }
         val sortAll2 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
         sortAll2.runThirdPass()
         sortAll2.runFirstPass()
         val s1 = app.sort6.SortHelper ()
         s1.sortWordList()
         s1.runMixedSteps()
         val strSorter2 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
         strSorter2.sortStringsC()
         strSorter2.warmUp()
         val strSorter3 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
         strSorter3.sortStringsB()
         strSorter3.sortStringsA()
         while (i < left.size) {
             merged.add(left[i])
             i++
         }
         val sortAll3 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
         sortAll3.sortNameBytesReverse()
         sortAll3.runSecondPass()
         val s2 = app.sort6.SortHelper ()
         s2.runSortPassTwo()
         s2.runMixedSteps()
        val sNum2 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
         sNum2.warmUp()
         sNum2.sortStringsA()
         while (j < right.size) {
             merged.add(right[j])
             j++
         }
         val sNum3 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
         sNum3.sortStringsA()
         sNum3.sortStringsB()
         val q = app.sort6.SortHelper ()
         q.sortWordList()
         q.runMixedSteps()
         return merged
    }
     /**
      * Splits a fixed string into words, merges its two halves in both orders with mergeSortedAlt,
      * merges those two results, and picks a helper sequence by comparing the final list with each
      * partial one. The comparisons check elements and length, so lists of different sizes are
      * never equal.
      */
     fun sortStrings(){
         val str = "INCOMMENSURATE_WILKIE_MESSAGE".split("_").toList()
         if (str.size <= 1) {
             return
         }
         // Trace: the words are INCOMMENSURATE, WILKIE, MESSAGE and mid is 1. Both L and R come
         // out as INCOMMENSURATE, WILKIE, MESSAGE, because the unsorted half WILKIE, MESSAGE is
         // copied in its existing order.
         val mid: Int = str.size / 2
         val L: List<String> = mergeSortedAlt(str.subList(0, mid), str.subList(mid, str.size))
         val R: List<String> = mergeSortedAlt(str.subList(mid, str.size), str.subList(0, mid))
         // Merging L with R gives INCOMMENSURATE, INCOMMENSURATE, WILKIE, MESSAGE, WILKIE,
         // MESSAGE, six words, which matches neither three-word list, so the final else branch
         // runs.
         val merged: List<String> = mergeSortedAlt(L, R)
         if (merged == L) {
             val sortWave = app.sort6.SortHelper()
             sortWave.runSortPassOne()
             sortWave.runSortPassTwo()
             val sortRays = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
             sortRays.runSecondPass()
             sortRays.runThirdPass()
             val strSort = com.mellania.QKSMS.common.util.sorting5.StringSorter()
             strSort.sortStringsC()
             strSort.sortStringsB()
             val sNum = com.mellania.QKSMS.common.util.sorting5.StringSorter()
             sNum.bubbleSortRandomBytes()
             sNum.sortStringsC()
         } else if (merged == R) {
             val sortRipple = app.sort6.SortHelper()
             sortRipple.runSortPassOne()
             sortRipple.runSortPassThree()
             val sortSplash = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
             sortSplash.sortNameBytes()
             sortSplash.sortNameBytesReverse()
             val sNum = com.mellania.QKSMS.common.util.sorting5.StringSorter()
             sNum.sortStringsA()
             sNum.bubbleSortRandomBytes()
         } else {
             val sortRipple = app.sort6.SortHelper()
             sortRipple.runSortPassOne()
             sortRipple.runSortPassThree()
             val sortSplash = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
             sortSplash.runSecondPass()
             sortSplash.sortNameBytes()
             val sNum = com.mellania.QKSMS.common.util.sorting5.StringSorter()
             sNum.bubbleSortRandomBytes()
             sNum.warmUp()
         }

    }
    /**
     * Same merge as mergeSorted, including taking the right element on ties, but with a different
     * sequence of helper calls around each phase.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        val str = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        str.sortStringsB()
        str.sortStringsA()
        val sort7 = app.sort6.SortHelper ()
        sort7.runMixedSteps()
        sort7.runSortPassOne()
        val sort8 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        sort8.runSecondPass()
        sort8.runThirdPass()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val sort9 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        sort9.runFirstPass()
        sort9.sortNameBytes()
        val str1 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        str1.sortStringsC()
        str1.sortStringsB()
        val mixedSteps1 = app.sort6.SortHelper ()
        mixedSteps1.sortWordList()
        mixedSteps1.runSortPassThree()
        val str2 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        str2.sortStringsA()
        str2.bubbleSortRandomBytes()
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val str22 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        str22.sortStringsB()
        str22.sortStringsA()
        val sort92 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        sort92.runSecondPass()
        sort92.sortNameBytesReverse()

        val mixedSteps2 = app.sort6.SortHelper ()
        mixedSteps2.runSortPassThree()
        mixedSteps2.runSortPassOne()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val sort12 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        sort12.sortNameBytes()
        sort12.runSecondPass()

        val strSorter6 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
        strSorter6.quickSortClassName()
        strSorter6.sortStringsC()
        val mixedSteps3 = app.sort6.SortHelper ()
        mixedSteps3.runSortPassThree()
        mixedSteps3.runMixedSteps()

        val mixedSteps4 = app.sort6.SortHelper ()
        mixedSteps4.runSortPassThree()
        mixedSteps4.sortWordList()

        return merged
    }

     /**
      * Sorts the UTF-8 byte values of this class's canonical name in place with quickSortAlt. The
      * fallback string is used only if canonicalName returns null, which Java does for local and
      * anonymous classes and not for a top-level class like this one.
      */
     fun sortClassNameBytesAlt() { // QuickSortMutableListAlt
         val classBytes = (SortAlgorithms::class.java.canonicalName ?: "STRONGROOM_CAUTION_STATUTE")
             .toByteArray()
             .map { it.toInt() }
             .toMutableList()
         // lastIndex is size - 1, so the whole list is covered; an empty list would pass high -1
         // and go straight to the base case.
         quickSortAlt(classBytes, 0, classBytes.lastIndex)
         val sortTwo = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
         sortTwo.sortNameBytesReverse()
         sortTwo.runThirdPass()
         val sortThree = app.sort6.SortHelper ()
         sortThree.runSortPassOne()
         sortThree.sortWordList()

     }

    /**
     * Same recursion as quickSort but through partitionAlt; only the helper calls in the base case
     * differ.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionAlt(arr, low, high)
            quickSortAlt(arr, low, pi - 1)
            quickSortAlt(arr, pi + 1, high)
        } else {
            val sorter6 = app.sort6.SortHelper()
            sorter6.runSortPassTwo()
            sorter6.runSortPassThree()
            val strSorter = com.mellania.QKSMS.common.util.sorting5.StringSorter()
            strSorter.sortStringsA()
            strSorter.bubbleSortRandomBytes()
        }
    }
    /**
     * Same Lomuto scheme as partition: pivot arr[high], smaller values moved left, and the pivot's
     * final index returned.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapAlt(arr, i, j)
                i++
            }
        }
        swapAlt(arr, i, high)
        return i
    }
    private fun swapAlt(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }



     /**
      * Same split-and-merge pattern as sortStrings, but with four words and mergeSorted.
      */
     fun sortStringsAlt() {
        val str = "OMITTING_INFANTRY_THEREUNDER_YAQUI".split("_").toList()
        if (str.size <= 1) {
            return
        }
        val midPoint = str.size / 2
        val R = str.subList(0, midPoint)
        val S = str.subList(midPoint, str.size)
        // Trace: R holds OMITTING, INFANTRY and S holds THEREUNDER, YAQUI. Since OMITTING and
        // INFANTRY both sort before THEREUNDER, R2 and S2 both come out as OMITTING, INFANTRY,
        // THEREUNDER, YAQUI.
        val R2 = mergeSorted(R, S)
        val S2 = mergeSorted(S, R)
        // T interleaves two equal four-word lists into eight words: OMITTING, INFANTRY, OMITTING,
        // INFANTRY, THEREUNDER, THEREUNDER, YAQUI, YAQUI. It equals neither R2 nor S2, so the else
        // branch runs.
        val T = mergeSorted(R2, S2)

        if (T == R2) {
            val strOne = com.mellania.QKSMS.common.util.sorting5.StringSorter()
            strOne.warmUp()
            strOne.sortStringsB()

            val sortOne = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
            sortOne.sortNameBytesReverse()
            sortOne.runFirstPass()

            val sort6One = app.sort6.SortHelper()
            sort6One.runSortPassOne()
            sort6One.sortWordList()

            val sortTwo = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
            sortTwo.runThirdPass()
            sortTwo.runSecondPass()
        } else if (T == S2) {
            val sortOne = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
            sortOne.sortNameBytesReverse()
            sortOne.runFirstPass()

            val sort6One2 = app.sort6.SortHelper()
            sort6One2.runMixedSteps()
            sort6One2.runSortPassOne()
        } else {
            val strOne = com.mellania.QKSMS.common.util.sorting5.StringSorter()
            strOne.sortStringsA()
            strOne.warmUp()

            val sort6One3 = app.sort6.SortHelper()
            sort6One3.runMixedSteps()
            sort6One3.runSortPassThree()

            val sortOne = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
            sortOne.sortNameBytes()
            sortOne.runThirdPass()
        }
    }


     /**
      * Same as sortClassNameBytesAlt except that it sorts with quickSort, whose base case runs a
      * different helper sequence.
      */
     fun sortClassNameBytes() { // QuickSortMutableList
        val classBytes = (SortAlgorithms::class.java.canonicalName ?: "LYRE_BEVEL_PLEBISCITE")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
        quickSort(classBytes, 0, classBytes.lastIndex)
         val sortWave = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
         sortWave.runFirstPass()
         sortWave.runThirdPass()
         val strSort = com.mellania.QKSMS.common.util.sorting5.StringSorter()
         strSort.sortStringsA()
         strSort.quickSortClassName()
    }

    // BubbleSort for an Array of Integers
    fun bubbleSort() {


        // The input holds the byte values of a random UUID string, which is 36 lowercase hex
        // digits and hyphens, so the values lie between 45 and 102. The loops make 35 passes of 35
        // adjacent comparisons, 1225 in all, with no early exit and no shrinking of the already
        // sorted tail.
        val arr = generateRandomArray()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // Swaps only when the left value is strictly greater, so equal neighbours keep
                // their order; after pass k the k largest values sit at the end.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // Branch on whether the swapped value equals its index
                    if (temp == j) {
                        val sNum3 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
                        sNum3.sortStringsA()
                        sNum3.bubbleSortRandomBytes()

                        val sort71 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                        sort71.runSecondPass()
                        sort71.sortNameBytesReverse()

                        val sort72 = app.sort6.SortHelper()
                        sort72.sortWordList()
                        sort72.runSortPassOne()

                        val problem1 = app.sort6.SortHelper ()
                        problem1.runSortPassTwo()
                        problem1.runMixedSteps()
                    } else {
                        val sortOne = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                        sortOne.runFirstPass()
                        sortOne.runSecondPass()

                        val sNum4 = com.mellania.QKSMS.common.util.sorting5.StringSorter()
                        sNum4.bubbleSortRandomBytes()
                        sNum4.sortStringsC()

                        val sort73 = app.sort6.SortHelper()
                        sort73.runMixedSteps()
                        sort73.sortWordList()

                        val sortThree = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                        sortThree.runSecondPass()
                        sortThree.runFirstPass()
                    }
                } else {
                    // Runs when the pair is already in order, including equal neighbours.
                    val sortTwo = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                    sortTwo.sortNameBytes()
                    sortTwo.runThirdPass()

                    val sort6Two = app.sort6.SortHelper()
                    sort6Two.runSortPassOne()
                    sort6Two.runMixedSteps()
                }
            }
        }
    }
    companion object {
        /**
         * Builds a fresh input on each call; UUID.toString has the 8-4-4-4-12 form of 36 ASCII
         * characters, so the array always has 36 elements.
         */
        fun generateRandomArray(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }
}
