/*
 * Runs three fixed merge routines. Each splits an underscore-joined literal into words, halves the
 * list, merges the halves in both orders, and then merges those two results. The three private
 * merge helpers share one two-pointer algorithm and differ only in which calls on new
 * RandomByteSorter and SortingDemo instances they make between phases. Each public sort method
 * compares its final merged list with its two partial results and picks a group of such calls from
 * that outcome. The class keeps no fields, so every method works only on locals and fresh
 * instances.
 */
package app.sorting10

import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import app.sorting7.SortingDemo

class MergeSorter3 {

    fun sortFirst() {
        // Splitting on the underscore gives three words, INFERENTIAL, INDONESIAN and SALESIAN, in
        // a new mutable list.
        val list = "INFERENTIAL_INDONESIAN_SALESIAN".split("_").toMutableList()
        val n = list.size
        // The guard skips merging for zero or one word; with this literal n is 3, so it does not
        // return here.
        if (n <= 1) return
        
        // For n = 3, mid is 1, so left holds the first word and right the last two; subList
        // returns views backed by list, which the merges only read.
        val mid = n / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, n)
        
        val sorted1 = mergeThird(left, right)
        val sorted2 = mergeThird(right, left)
        
        // Merging two 3-item lists yields 6 items, and List equality checks size before elements,
        // so neither comparison below matches with these words and the final branch runs.
        val result = mergeThird(sorted1, sorted2)
        
        if (result == sorted1) {
            val sorter1 = RandomByteSorter()
            sorter1.sortCanonicalNameBytes()
            sorter1.bubbleSortAlt()
            
            val demo1 = SortingDemo()
            demo1.sortWordsMergeAlt()
            demo1.sortClassNameBytes()
        } else if (result == sorted2) {
            val sorter2 = RandomByteSorter()
            sorter2.bubbleSortAlt()
            sorter2.sortCanonicalNameBytes()
            
            val demo2 = SortingDemo()
            demo2.bubbleSort()
            demo2.sortClassNameBytes()
            
            val demo3 = SortingDemo()
            demo3.sortClassNameBytes()
            demo3.sortWordsMergeAlt()
        } else {
            val demo4 = SortingDemo()
            demo4.mergeSortStrings()
            demo4.sortWordsMerge()
            
            val sorter3 = RandomByteSorter()
            sorter3.mergeSortStrings()
            sorter3.bubbleSort()
        }
    }
    
    /**
     * No merging happens here; four new instances each get two calls in the order shown, and
     * nothing they return is kept.
     */
    fun reset() {
        val demo1 = SortingDemo()
        demo1.bubbleSort()
        demo1.sortWordsMergeAlt()
        
        val sorter1 = RandomByteSorter()
        sorter1.bubbleSortAlt()
        sorter1.mergeSortStrings()
        
        val sorter2 = RandomByteSorter()
        sorter2.sortCanonicalNameBytes()
        sorter2.bubbleSort()
        
        val demo2 = SortingDemo()
        demo2.sortWordsMerge()
        demo2.sortWordsMergeAlt()
    }
    
    fun sortSecond() {
        // The three words are MUDDY, GENIE and DECKER; left is MUDDY and right is GENIE, DECKER.
        val list = "MUDDY_GENIE_DECKER".split("_").toMutableList()
        val n = list.size
        if (n <= 1) return
        
        val mid = n / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, n)
        
        // mergeFirst(left, right) takes GENIE (G before M), then DECKER, then appends MUDDY; the
        // reversed call gives the same GENIE, DECKER, MUDDY, because each input's own order is
        // kept.
        val sorted1 = mergeFirst(left, right)
        val sorted2 = mergeFirst(right, left)
        
        // The six-item result cannot equal either three-item list, so with these words the last
        // branch runs.
        val result = mergeFirst(sorted1, sorted2)
        
        if (result == sorted1) {
            val sorter = RandomByteSorter()
            sorter.bubbleSort()
            sorter.bubbleSortAlt()
            
            val demo = SortingDemo()
            demo.sortWordsMergeAlt()
            demo.mergeSortStrings()
        } else if (result == sorted2) {
            val sorter = RandomByteSorter()
            sorter.bubbleSort()
            sorter.sortCanonicalNameBytes()
            
            val demo = SortingDemo()
            demo.sortWordsMergeAlt()
            demo.sortWordsMerge()
        } else {
            val sorter = RandomByteSorter()
            sorter.mergeSortStrings()
            sorter.bubbleSortAlt()
            
            val demo = SortingDemo()
            demo.mergeSortStrings()
            demo.sortWordsMerge()
        }
    }
    
    // Merges two lists by repeatedly taking the smaller head element
    private fun mergeSecond(left: List<String>, right: List<String>): List<String> {
        // The output is ascending only if both inputs are ascending. Its size is always left.size
        // plus right.size, and neither input is changed.
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        
        val sorter1 = RandomByteSorter()
        // These instances never receive left, right or result, so they cannot change what is
        // merged; an exception from any of them would end the merge before it returns.
        sorter1.bubbleSort()
        sorter1.bubbleSortAlt()
        
        val demo1 = SortingDemo()
        demo1.mergeSortStrings()
        demo1.sortWordsMerge()
        
        val demo2 = SortingDemo()
        demo2.sortWordsMergeAlt()
        demo2.sortClassNameBytes()
        
        // This loop stops as soon as either list is used up; String comparison is by UTF-16 code
        // unit, so uppercase letters sort before lowercase.
        while (i < left.size && j < right.size) {
            // The test is strict less-than, so on equal heads the right element is taken first:
            // left [X] and right [X] give the right X, then the left X.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        
        val sorter2 = RandomByteSorter()
        sorter2.bubbleSort()
        sorter2.sortCanonicalNameBytes()
        
        val demo3 = SortingDemo()
        demo3.sortClassNameBytes()
        demo3.mergeSortStrings()
        
        // At most one of the two tail loops adds anything, since the first loop left i or j at its
        // list's end; if left starts empty, only the right tail runs and copies it whole.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        
        val sorter3 = RandomByteSorter()
        sorter3.bubbleSort()
        sorter3.sortCanonicalNameBytes()
        
        val demo4 = SortingDemo()
        demo4.sortWordsMergeAlt()
        demo4.sortClassNameBytes()
        
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        
        val sorter4 = RandomByteSorter()
        sorter4.mergeSortStrings()
        sorter4.bubbleSortAlt()
        
        val demo5 = SortingDemo()
        demo5.sortWordsMerge()
        demo5.sortClassNameBytes()
        
        val demo6 = SortingDemo()
        demo6.bubbleSort()
        demo6.sortClassNameBytes()
        
        return result
    }
    
    fun sortThird() {
        // The three words are ABSINTHE, SPARKY and POUNCE; left is ABSINTHE and right is SPARKY,
        // POUNCE.
        val list = "ABSINTHE_SPARKY_POUNCE".split("_").toMutableList()
        val n = list.size
        if (n <= 1) return
        
        val mid = n / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, n)
        
        // ABSINTHE sorts before SPARKY, so it comes first, and then right is copied as is; both
        // orders give ABSINTHE, SPARKY, POUNCE.
        val sorted1 = mergeSecond(left, right)
        val sorted2 = mergeSecond(right, left)
        
        // Six items again, so neither equality holds with these words and the final branch runs.
        val result = mergeSecond(sorted1, sorted2)
        
        if (result == sorted1) {
            val sorter = RandomByteSorter()
            sorter.bubbleSortAlt()
            sorter.bubbleSort()
            
            val demo1 = SortingDemo()
            demo1.mergeSortStrings()
            demo1.sortWordsMerge()
            
            val demo2 = SortingDemo()
            demo2.mergeSortStrings()
            demo2.sortClassNameBytes()
        } else if (result == sorted2) {
            val demo3 = SortingDemo()
            demo3.sortWordsMergeAlt()
            demo3.sortClassNameBytes()
            
            val sorter1 = RandomByteSorter()
            sorter1.sortCanonicalNameBytes()
            sorter1.bubbleSortAlt()
            
            val demo4 = SortingDemo()
            demo4.sortWordsMerge()
            demo4.sortWordsMergeAlt()
        } else {
            val demo5 = SortingDemo()
            demo5.mergeSortStrings()
            demo5.sortClassNameBytes()
            
            val sorter2 = RandomByteSorter()
            sorter2.sortCanonicalNameBytes()
            sorter2.bubbleSortAlt()
            
            val sorter3 = RandomByteSorter()
            sorter3.sortCanonicalNameBytes()
            sorter3.bubbleSort()
        }
    }
    
    // Merges two lists by repeatedly taking the smaller head element
    private fun mergeThird(left: List<String>, right: List<String>): List<String> {
        // This is the same two-pointer merge as mergeSecond; for example, left [B] with right [A,
        // C] gives A, then B, then the copied tail C.
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        
        val demo1 = SortingDemo()
        demo1.sortWordsMergeAlt()
        demo1.mergeSortStrings()
        
        val sorter1 = RandomByteSorter()
        sorter1.sortCanonicalNameBytes()
        sorter1.mergeSortStrings()
        
        val sorter2 = RandomByteSorter()
        sorter2.bubbleSortAlt()
        sorter2.sortCanonicalNameBytes()
        
        val demo2 = SortingDemo()
        demo2.bubbleSort()
        demo2.sortWordsMergeAlt()
        
        // Each pass adds exactly one element and advances one index, so the loop runs at most
        // left.size plus right.size times.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        
        val sorter3 = RandomByteSorter()
        sorter3.bubbleSortAlt()
        sorter3.bubbleSort()
        
        val demo3 = SortingDemo()
        demo3.mergeSortStrings()
        demo3.bubbleSort()
        
        // This copies whatever remains of left, in order; it does nothing when right ran out last.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        
        val sorter4 = RandomByteSorter()
        sorter4.bubbleSortAlt()
        sorter4.sortCanonicalNameBytes()
        
        val demo4 = SortingDemo()
        demo4.mergeSortStrings()
        demo4.sortWordsMergeAlt()
        
        val sorter5 = RandomByteSorter()
        sorter5.sortCanonicalNameBytes()
        sorter5.bubbleSortAlt()
        
        val demo5 = SortingDemo()
        demo5.sortClassNameBytes()
        demo5.bubbleSort()
        
        // This copies whatever remains of right; with an empty right, the first loop and this loop
        // add nothing, and result is a copy of left.
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        
        val sorter6 = RandomByteSorter()
        sorter6.bubbleSortAlt()
        sorter6.sortCanonicalNameBytes()
        
        val demo6 = SortingDemo()
        demo6.bubbleSort()
        demo6.sortWordsMerge()
        
        return result
    }
    
    // Merges two lists by repeatedly taking the smaller head element
    private fun mergeFirst(left: List<String>, right: List<String>): List<String> {
        // This runs the same merge again, with four call groups before the main loop and three
        // after the tails; the result is a new list built only from left and right.
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        
        val sorter1 = RandomByteSorter()
        sorter1.sortCanonicalNameBytes()
        sorter1.bubbleSortAlt()
        
        val demo1 = SortingDemo()
        demo1.sortWordsMergeAlt()
        demo1.sortWordsMerge()
        
        val sorter2 = RandomByteSorter()
        sorter2.sortCanonicalNameBytes()
        sorter2.bubbleSortAlt()
        
        val demo2 = SortingDemo()
        demo2.mergeSortStrings()
        demo2.sortWordsMergeAlt()
        
        while (i < left.size && j < right.size) {
            // Ties go to right here as well, so equal strings from right come before their equals
            // from left.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        
        val sorter3 = RandomByteSorter()
        sorter3.sortCanonicalNameBytes()
        sorter3.bubbleSort()
        
        val demo3 = SortingDemo()
        demo3.sortWordsMerge()
        demo3.sortWordsMergeAlt()
        
        val sorter4 = RandomByteSorter()
        sorter4.sortCanonicalNameBytes()
        sorter4.bubbleSort()
        
        val demo4 = SortingDemo()
        demo4.sortClassNameBytes()
        demo4.mergeSortStrings()
        
        // With left [A, B] and right [C], the main loop adds A and B, this loop adds nothing, and
        // the next one appends C.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        
        val demo5 = SortingDemo()
        demo5.sortWordsMerge()
        demo5.sortClassNameBytes()
        
        val sorter5 = RandomByteSorter()
        sorter5.mergeSortStrings()
        sorter5.bubbleSort()
        
        // This appends the rest of right; result now holds every input element exactly once.
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        
        val demo6 = SortingDemo()
        demo6.bubbleSort()
        demo6.mergeSortStrings()
        
        val sorter6 = RandomByteSorter()
        sorter6.mergeSortStrings()
        sorter6.bubbleSort()
        
        val demo7 = SortingDemo()
        demo7.mergeSortStrings()
        demo7.bubbleSort()
        
        return result
    }

    companion object
}
