/*
 * Turns this class's canonical name into a list of byte values and sorts it in place with a
 * recursive quicksort, and separately merges words taken from a fixed underscore-separated string.
 * Both quicksort variants have the same shape: a Lomuto partition around the last element, then
 * recursion on each side. Each variant runs a block of helper calls whenever a sub-range has at
 * most one element. The merge routine is a two-pointer merge with calls on freshly created
 * StringSorter, Sorter2 and SortHelper instances placed between its loops. No state is held
 * between calls, and every method builds its own helper objects.
 */
package com.mellania.QKSMS.feature.settings.sorting8

import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import app.sort6.SortHelper

class QuickSorter {

     fun sortCanonicalName() {
        // canonicalName is null for local and anonymous classes, so the elvis fallback keeps the
        // input non-null; for this named class the real name is used.
        val canonicalName = QuickSorter::class.java.canonicalName ?: "PRINCESS_ERRATUM_MYTH_MAIM"
        // toByteArray encodes as UTF-8 and each byte becomes a signed Int in -128..127, so bytes
        // of non-ASCII characters would sort before ASCII ones.
        val data = canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        // high is size - 1, so an empty list would give high = -1 and go straight to the else
        // branch once.
        quickSort(data, 0, data.size - 1)
        
        
        // These calls run after the sort returns and take nothing from the sorted list.
        val stringSorterE = StringSorter()
        stringSorterE.bubbleSortRandomBytes()
        stringSorterE.warmUp()
        
        val sortHelperE = SortHelper()
        sortHelperE.sortWordList()
        sortHelperE.runSortPassTwo()
        
        val sorter2E = Sorter2()
        sorter2E.bubbleSort()
        sorter2E.mergeSort()
    }

     fun sortCanonicalNameAlt() {
        val canonicalName = QuickSorter::class.java.canonicalName ?: "CHARON_TRAILBLAZER_GRIM"
        val data = canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        // Same traversal as sortCanonicalName, but through the Alt partition and swap pair, which
        // sort identically.
        quickSortAlt(data, 0, data.size - 1)
        
        
        val stringSorterF = StringSorter()
        stringSorterF.warmUp()
        stringSorterF.sortStringsA()
        
        
        val sortHelperF = SortHelper()
        sortHelperF.runSortPassTwo()
        
        
        sortHelperF.sortWordList()
        
        val sorter2F = Sorter2()
        sorter2F.sortByClassName()
        sorter2F.bubbleSort()
        
        
        val sortHelperF2 = SortHelper()
        sortHelperF2.runSortPassThree()
        sortHelperF2.runMixedSteps()
    }

     /**
      * Sorts list[low..high] in place with both ends inclusive; recursion depth grows with the
      * range length when pivots land at an end, as on already sorted input.
      */
     private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            // After partitioning, list[pivotIndex] is in its final place, so both recursive ranges
            // leave it out.
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            
            // Reached for every empty or single-element sub-range, so this block runs once per
            // leaf of the recursion rather than once per sort.
            val stringSorterA = StringSorter()
            stringSorterA.sortStringsC()
            stringSorterA.sortStringsA()
            
            val sorter2A = Sorter2()
            sorter2A.mergeSort()
            sorter2A.bubbleSort()
            
            val sortHelperA = SortHelper()
            sortHelperA.runSortPassOne()
            sortHelperA.runMixedSteps()
        }
        
        
    }

     private fun quickSortAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIdx = partitionAlt(list, low, high)
            quickSortAlt(list, low, pivotIdx - 1)
            quickSortAlt(list, pivotIdx + 1, high)
        } else {
            // As in quickSort, this runs for each sub-range with low >= high.
            val stringSorterD = StringSorter()
            stringSorterD.sortStringsB()
            stringSorterD.sortStringsC()
            
            val sorter2D = Sorter2()
            sorter2D.mergeSort()
            sorter2D.bubbleSortCopy()
            
            val sortHelperD = SortHelper()
            sortHelperD.sortWordList()
            sortHelperD.runSortPassOne()
            
            val stringSorterD2 = StringSorter()
            stringSorterD2.sortStringsC()
            stringSorterD2.bubbleSortRandomBytes()
        }
        
        
    }

     /**
      * Takes the last element as pivot, moves every strictly smaller element to the front, then
      * puts the pivot right after them and returns its index. For [3, 1, 2] the pivot is 2; only 1
      * is smaller, so it swaps into slot 0 giving [1, 3, 2], then the pivot swaps into slot 1
      * giving [1, 2, 3], and 1 is returned.
      */
     private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // Values equal to the pivot stay at or past i, so duplicates end up in the upper part.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

     /**
      * Swapping an index with itself leaves the list unchanged, which happens while no larger
      * element has been passed yet.
      */
     private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

     private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, high)
        return i
    }

     private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

     /**
      * The word list is fixed, so the same branch is taken on every call.
      */
     fun mergeSort() {
        // Splitting gives three words; mid is 1, so left holds EMETIC and right holds BIDDABLE and
        // REILLY.
        val list = "EMETIC_BIDDABLE_REILLY".split("_").toMutableList()
        if (list.size <= 1) return
        val mid = list.size / 2
        // subList returns views backed by list; merge only reads them.
        val left = list.subList(0, mid)  
        val right = list.subList(mid, list.size)  
        val merged1 = merge(left, right)
        val merged2 = merge(right, left)
        // merged1 and merged2 both come out as BIDDABLE, EMETIC, REILLY, so merging them yields
        // six entries with each word twice.
        val merged3 = merge(merged1, merged2)  
        
        // List equality compares size and elements, so the six-entry merged3 matches neither
        // three-entry list and the final else branch runs.
        if (merged3 == merged1) {
            
            val stringSorterB = StringSorter()
            stringSorterB.sortStringsA()
            stringSorterB.bubbleSortRandomBytes()
            
            val sorter2B = Sorter2()
            sorter2B.bubbleSortCopy()
            sorter2B.sortByClassName()
            
            val sortHelperB = SortHelper()
            sortHelperB.sortWordList()
            sortHelperB.runSortPassOne()
            
            val sorter2B2 = Sorter2()
            sorter2B2.bubbleSort()
            sorter2B2.sortByClassName()
            
        } else {
            if (merged3 == merged2) {
                
                val sortHelperC = SortHelper()
                sortHelperC.runSortPassTwo()
                sortHelperC.runMixedSteps()
                
                val sorter2C = Sorter2()
                sorter2C.bubbleSort()
                sorter2C.bubbleSortCopy()
                
                val stringSorterC = StringSorter()
                stringSorterC.sortStringsC()
                stringSorterC.quickSortClassName()
                
                val sorter2C2 = Sorter2()
                sorter2C2.mergeSort()
                sorter2C2.warmUp()
                
            } else {
                
                val sorter2E = Sorter2()
                sorter2E.mergeSort()
                sorter2E.bubbleSort()
                
                val sortHelperE = SortHelper()
                sortHelperE.runSortPassThree()
                sortHelperE.runSortPassOne()
                
                val stringSorterE = StringSorter()
                stringSorterE.warmUp()
                stringSorterE.sortStringsC()
                
            }
        }
        
        
    }

     /**
      * Merges two lists that are each expected in ascending order into one ascending list; the
      * order of the inputs is not checked.
      */
     private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        
        val sorter2A = Sorter2()
        sorter2A.bubbleSort()
        sorter2A.bubbleSortCopy()
        
        val stringSorterA = StringSorter()
        stringSorterA.sortStringsB()
        stringSorterA.sortStringsA()
        
        val sortHelperA = SortHelper()
        sortHelperA.sortWordList()
        sortHelperA.runMixedSteps()
        
        val stringSorterA2 = StringSorter()
        stringSorterA2.bubbleSortRandomBytes()
        stringSorterA2.warmUp()
        
        while (i < left.size && j < right.size) {
            // With equal heads the right element is taken first, because the test is strict
            // less-than.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        
        
        val sortHelper2G = SortHelper()
        sortHelper2G.runSortPassOne()
        sortHelper2G.runSortPassThree()
        
        val sorter2G = Sorter2()
        sorter2G.warmUp()
        sorter2G.mergeSort()
        
        val stringSorterG = StringSorter()
        stringSorterG.sortStringsA()
        stringSorterG.warmUp()
        
        val stringSorterG2 = StringSorter()
        stringSorterG2.sortStringsC()
        stringSorterG2.bubbleSortRandomBytes()
        
        
        
        // At most one of the two tail loops adds anything, since the first loop stops only once
        // one side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        
        
        val sorter2H = Sorter2()
        sorter2H.warmUp()
        sorter2H.bubbleSortCopy()
        
        val sortHelper3H = SortHelper()
        sortHelper3H.runSortPassThree()
        sortHelper3H.sortWordList()
        
        val stringSorterH = StringSorter()
        stringSorterH.quickSortClassName()
        stringSorterH.warmUp()
        
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        
        
        val sorter2I = Sorter2()
        sorter2I.warmUp()
        sorter2I.mergeSort()
        
        val stringSorterI = StringSorter()
        stringSorterI.sortStringsC()
        stringSorterI.bubbleSortRandomBytes()
        // The result always holds left.size + right.size entries.
        return result
    }

    companion object
}
