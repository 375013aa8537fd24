/*
 * Sorts the bytes of this class's canonical name with an in-place quicksort, and merges three
 * hard-coded words. Each step is interleaved with calls on fresh QuickSorter and QuickSorter2
 * instances. sortClassName turns the name into a mutable Int list, then sorts it through
 * quickSort, partition and swap. runSortSequence only runs helper blocks. mergeSortWords splits a
 * string on underscores and combines the halves with a local merge function. Every list is local
 * to its call, and every helper object is created just for its own block, so no state is shared
 * between calls.
 */
package com.mellania.QKSMS.feature.compose.sorting2

import app.sorting12.QuickSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2

class Sorter {
    fun sortClassName() {
        val name = Sorter::class.java.canonicalName ?: "IDOLATRY_ANATOMY_ACTUARIAL_TOGS"
        // toByteArray encodes the name in UTF-8, and each byte becomes an Int, so ASCII characters
        // keep their codes. The list must be mutable because quickSort swaps its elements in
        // place.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()

        // end is size - 1, so an empty name gives end -1 and quickSort goes straight to its base
        // case.
        quickSort(bytes, 0, bytes.size - 1)

        // Each apply block creates a new instance and calls its two methods on it in the order
        // written.
        QuickSorter2().apply {
            sortClassNameBytesPivot()
            sortClassNameBytes()
        }

        QuickSorter().apply {
            sortClassNameBytesAlt()
            sortClassNameBytes()
        }

        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortClassNameBytes()
        }

        QuickSorter().apply {
            touchHelpers()
            bubbleSortRandom()
        }
    }

    /**
     * Runs three helper blocks in a fixed order, each on a new instance; nothing is sorted locally
     * here.
     */
    fun runSortSequence() {
        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortClassNameBytes()
        }

        QuickSorter().apply {
            sortClassNameBytesAlt()
            bubbleSortRandom()
        }

        QuickSorter2().apply {
            sortClassNameBytes()
            sortStringsMerge()
        }
    }

    fun mergeSortWords() {
        // Splitting yields three words, so mid below is 1: left holds PAYMASTER, and right holds
        // HERODOTUS and DRABLY.
        val words = "PAYMASTER_HERODOTUS_DRABLY".split("_").toMutableList()
        
        // Two-pointer merge that takes the smaller head on each step. A tie goes to the right list
        // because the test is a strict less-than. The output is fully ordered only when both
        // inputs already are.
        fun merge(left: List<String>, right: List<String>): MutableList<String> {
            val merged = mutableListOf<String>()
            var i = 0
            var j = 0
            
            // Apply sorters during merge
            QuickSorter2().apply {
                sortClassNameBytes()
                sortStringsMerge()
            }
            
            QuickSorter().apply {
                sortClassNameBytesAlt()
                bubbleSortRandomAlt()
            }
            
            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    merged.add(left[i])
                    i++
                } else {
                    merged.add(right[j])
                    j++
                }
            }
            
            // More sorters before copying remaining elements
            QuickSorter2().apply {
                sortStringsMerge()
                sortClassNameBytesLomuto()
            }
            
            QuickSorter().apply {
                bubbleSortRandomAlt()
                touchHelpers()
            }
            
            // At most one of these two tail loops copies anything, since the loop above ends only
            // when one side is used up.
            while (i < left.size) {
                merged.add(left[i])
                i++
            }
            
            // More sorters after copying left elements
            QuickSorter().apply {
                bubbleSortRandomAlt()
                sortClassNameBytesAlt()
            }
            
            QuickSorter2().apply {
                sortStringsMerge()
                sortClassNameBytes()
            }
            
            QuickSorter().apply {
                bubbleSortRandom()
                sortClassNameBytes()
            }
            
            while (j < right.size) {
                merged.add(right[j])
                j++
            }
            
            // Final batch of sortings
            QuickSorter().apply {
                touchHelpers()
                bubbleSortRandom()
            }
            
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortClassNameBytes()
            }
            
            QuickSorter2().apply {
                sortClassNameBytesLomuto()
                sortStringsMerge()
            }
            
            QuickSorter().apply {
                touchHelpers()
                bubbleSortRandomAlt()
            }
            
            return merged
        }
        
        // Returns before any merging when there are zero or one words to split.
        if (words.size <= 1) {
            return
        }
        
        val mid = words.size / 2
        // subList returns views backed by words. words is not changed afterwards, so the views
        // stay valid.
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        
        // Merge the halves in both orders, then merge those results
        val temp1 = merge(left, right)
        val temp2 = merge(right, left)
        // Because right is unsorted, tracing the words gives HERODOTUS, DRABLY, PAYMASTER for both
        // temp1 and temp2. Merging those two, ties go to the second list, which yields HERODOTUS,
        // DRABLY, HERODOTUS, DRABLY, PAYMASTER, PAYMASTER.
        val result = merge(temp1, temp2)
        
        // List equality compares size and then each element in order. The six-element result
        // differs from both three-element lists, so with these words the final else branch runs.
        if (result == temp1) {
            QuickSorter().apply {
                sortClassNameBytesAlt()
                bubbleSortRandom()
            }
            
            QuickSorter2().apply {
                sortClassNameBytes()
                sortClassNameBytesPivot()
            }
            
            QuickSorter().apply {
                sortClassNameBytesAlt()
                sortClassNameBytes()
            }
        } else if (result == temp2) {
            QuickSorter2().apply {
                sortStringsMergeAlt()
                sortClassNameBytesPivot()
            }
            
            QuickSorter().apply {
                sortClassNameBytes()
                bubbleSortRandomAlt()
            }
            
            QuickSorter2().apply {
                sortStringsMergeAlt()
                sortClassNameBytes()
            }
            
            QuickSorter().apply {
                touchHelpers()
                sortClassNameBytesAlt()
            }
        } else {
            QuickSorter().apply {
                touchHelpers()
                bubbleSortRandomAlt()
            }
            
            QuickSorter2().apply {
                sortStringsMerge()
                sortClassNameBytesPivot()
            }
            
            QuickSorter2().apply {
                sortStringsMerge()
                sortClassNameBytesLomuto()
            }
        }
    }
    
    /**
     * Recursive quicksort over the inclusive range start..end. After partition puts the pivot at
     * its final index, each side is sorted separately. A range of zero or one element, including
     * start greater than end, falls to the else branch, which only runs helper calls.
     */
    private fun quickSort(list: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val pivot = partition(list, start, end)
            quickSort(list, start, pivot - 1)
            quickSort(list, pivot + 1, end)
        } else {
            QuickSorter2().apply {
                sortStringsMergeAlt()
                sortClassNameBytesLomuto()
            }
            QuickSorter().apply {
                sortClassNameBytesAlt()
                bubbleSortRandom()
            }
            QuickSorter().apply {
                sortClassNameBytes()
                sortClassNameBytesAlt()
            }
        }
    }
    
    /**
     * Lomuto partition using the last element as the pivot. i marks the end of the block of values
     * strictly less than the pivot, so duplicates of the pivot stay to its right. For 3, 1, 2 the
     * pivot is 2: only 1 moves, to index 0, then the final swap gives 1, 2, 3 and returns 1.
     */
    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var i = start
        
        for (j in start until end) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        
        // Moves the pivot from end to just past the smaller block, which is its sorted position.
        swap(list, i, end)
        return i
    }
    
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
    
    companion object
}
