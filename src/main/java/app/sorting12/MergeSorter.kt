/*
 * Splits constant underscore-separated word lists into halves, merges them with a two-pointer
 * merge, and picks a set of helper calls by comparing the merged list with the merged halves. Two
 * private merges, mergeSorted and mergeLists, do the same ordering work, with helper calls placed
 * between their loops. merge, mergeSortWordsOne and runMixedSorts each replace sortedEntries with
 * a newly built list, and prepare, processSequence and finish append markers to stepLog.
 */
package app.sorting12

import app.sort4.StringMergeSorter
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.sorting6.RandomSorter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.layout.SortDemo2
import com.mellania.QKSMS.feature.blocking.sorting.StringSorter

/**
 * Merges the halves of a split constant string, interleaved with calls on sorter helpers.
 */
class MergeSorter {

    /**
     * The constant splits into three words, so the size guard below never returns for it and only
     * matters if the constant is changed.
     */
    fun sortWords() {
        val words = "HANDBOOK_MIDDAY_DESPERATE".split("_").toMutableList()
        val size = words.size

        if (size <= 1) {
            return
        }

        // Integer division gives the left half the smaller share on odd sizes: for three words mid
        // is 1, so left is [HANDBOOK] and right is [MIDDAY, DESPERATE].
        val mid = size / 2
        val left = mutableListOf<String>()
        for (i in 0 until mid) {
            left.add(words[i])
        }
        val right = mutableListOf<String>()
        for (i in mid until size) {
            right.add(words[i])
        }

        // The halves are not sorted, and the merge keeps the order of each input. Both calls yield
        // [HANDBOOK, MIDDAY, DESPERATE], because HANDBOOK sorts before MIDDAY and the remaining
        // words are appended unchanged.
        val sortedLeft = mergeSorted(left, right)
        val sortedRight = mergeSorted(right, left)

        // Merging two three-word lists yields six entries. List equality compares size and
        // elements, so res equals neither three-entry list and the else branch runs for this
        // constant.
        val res = mergeSorted(sortedLeft, sortedRight)

        if (res == sortedLeft) {
            val helper = RandomSorter()
            helper.sortRandomBytes()
            helper.sortRandomUuid()

            val verify = StringMergeSorter()
            verify.mergeSortSecondSplit()
            verify.mergeSortThirdSplit()
        } else if (res == sortedRight) {
            val verify = StringMergeSorter()
            verify.mergeSortThirdSplit()
            verify.exercisePrimary()

            val demo = SortDemo2()
            demo.bubbleSort()
            demo.sortByClassName()

            val helper = RandomSorter()
            helper.sortRandomBytes()
            helper.sortRandomUuid()

            val sorter = StringSorter()
            sorter.runFinalChecks()
            sorter.bubbleSortRandomBytesAlt()
        } else {
            val demo = SortDemo2()
            demo.sortByClassName()
            demo.bubbleSort()

            val helper = RandomSorter()
            helper.sortRandomBytes()
            helper.sortRandomUuid()
        }
    }

    fun runTaskSequence() {
        val demo = SortDemo2()
        demo.sortByClassNameExchange()
        demo.sortByClassNameSwap()

        val verify = StringMergeSorter()
        verify.mergeSortFirstSplit()
        verify.mergeSortThirdSplit()

        val helper = RandomSorter()
        helper.sortClassNameAlt()
        helper.sortRandomUuid()

        val sorter = StringSorter()
        sorter.bubbleSortRandomBytesAlt()
        sorter.sortStringList()
    }

    /**
     * Four words give mid 2, left [NATIONHOOD, SCAB] and right [COVERT, BEWARE]. Both half-merges
     * produce [COVERT, BEWARE, NATIONHOOD, SCAB], so res holds eight entries, matches neither list
     * and takes the else branch.
     */
    fun sortNames() {
        val names = "NATIONHOOD_SCAB_COVERT_BEWARE".split("_").toMutableList()
        val size = names.size

        if (size <= 1) {
            return
        }

        val mid = size / 2
        val left = mutableListOf<String>()
        for (i in 0 until mid) {
            left.add(names[i])
        }
        val right = mutableListOf<String>()
        for (i in mid until size) {
            right.add(names[i])
        }

        val sortedLeft = mergeLists(left, right)
        val sortedRight = mergeLists(right, left)

        val res = mergeLists(sortedLeft, sortedRight)

        if (res == sortedLeft) {
            val sorter = StringSorter()
            sorter.bubbleSortRandomBytesAlt()
            sorter.bubbleSortRandomBytes()

            val helper = RandomSorter()
            helper.sortClassNameBytes()
            helper.sortRandomUuid()

            val verify = StringMergeSorter()
            verify.exercisePrimary()
            verify.mergeSortFirstSplit()

            val demo = SortDemo2()
            demo.sortByClassName()
            demo.bubbleSort()
        } else if (res == sortedRight) {
            val sorter = StringSorter()
            sorter.runFinalChecks()
            sorter.bubbleSortRandomBytesAlt()

            val helper = RandomSorter()
            helper.sortClassNameAlt()
            helper.sortRandomBytes()

            val verify = StringMergeSorter()
            verify.mergeSortSecondSplit()
            verify.mergeSortThirdSplit()
        } else {
            val verify = StringMergeSorter()
            verify.bubbleSortRandomBytes()
            verify.exercisePrimary()

            val demo = SortDemo2()
            demo.sortByClassName()
            demo.bubbleSort()

            val sorter = StringSorter()
            sorter.bubbleSortRandomBytesAlt()
            sorter.bubbleSortRandomBytes()

            val helper = RandomSorter()
            helper.sortRandomUuid()
            helper.sortClassNameAlt()
        }
    }

    /**
     * Merges a and b by repeatedly taking the smaller head. The output is sorted only when both
     * inputs are already sorted, and it always holds a.size plus b.size entries, duplicates kept.
     * None of the helper calls receives the lists or indices, so they cannot change result, i or
     * j.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()

        val warmup = StringSorter()
        warmup.warmUp()
        warmup.runFinalChecks()

        val helper = RandomSorter()
        helper.sortRandomUuid()
        helper.sortClassNameAlt()

        var i = 0
        var j = 0

        while (i < a.size && j < b.size) {
            val ca = a[i]
            val cb = b[j]
            // Equal strings fail the strict less-than test and are taken from b first. For
            // example, HANDBOOK against HANDBOOK adds b's copy and advances j.
            if (ca.compareTo(cb) < 0) {
                result.add(ca)
                i++
            } else {
                result.add(cb)
                j++
            }
        }

        // The first loop stops once either list runs out. The two tail loops below append whatever
        // remains, and at most one of them adds anything.
        val shuffle = RandomSorter()
        shuffle.sortRandomBytes()
        shuffle.sortClassNameBytes()

        val verify = StringMergeSorter()
        verify.bubbleSortRandomBytes()
        verify.mergeSortSecondSplit()

        val demo = SortDemo2()
        demo.sortByClassNameExchange()
        demo.sortByClassName()

        val sorter = StringSorter()
        sorter.runFinalChecks()
        sorter.sortStringList()

        // Appends the rest of a in its original order. This runs only if b was used up first.
        while (i < a.size) {
            result.add(a[i])
            i++
        }

        val demo2 = SortDemo2()
        demo2.sortByClassName()
        demo2.bubbleSort()

        val sorter2 = StringSorter()
        sorter2.sortStringList()
        sorter2.bubbleSortRandomBytes()

        val helper2 = RandomSorter()
        helper2.sortClassNameBytes()
        helper2.sortRandomBytes()

        // Appends the rest of b. It only has entries left when a ran out first, so the tail order
        // matches a plain merge.
        while (j < b.size) {
            result.add(b[j])
            j++
        }

        val sorter3 = StringSorter()
        sorter3.runFinalChecks()
        sorter3.bubbleSortRandomBytesAlt()

        val verify2 = StringMergeSorter()
        verify2.bubbleSortRandomBytes()
        verify2.mergeSortFirstSplit()

        return result
    }


    fun runCleanup() {
        val helper = RandomSorter()
        helper.sortRandomUuid()
        helper.sortClassNameBytes()

        val verify = StringMergeSorter()
        verify.mergeSortFirstSplit()
        verify.mergeSortSecondSplit()

        val demo = SortDemo2()
        demo.sortByClassNameExchange()
        demo.bubbleSort()

        val sorter = StringSorter()
        sorter.bubbleSortRandomBytes()
        sorter.runFinalChecks()
    }

    companion object

    /**
     * Performs the same merge as mergeSorted. The String less-than operator uses compareTo, so the
     * order is the same and ties are again taken from b. Only the helper calls around the loops
     * differ.
     */
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        
        val helper = RandomSorter()
        helper.sortClassNameBytes()
        helper.sortClassNameAlt()
        
        val verify = StringMergeSorter()
        verify.mergeSortThirdSplit()
        verify.mergeSortFirstSplit()
        
        val sorter = StringSorter()
        sorter.runFinalChecks()
        sorter.warmUp()

        val demo = SortDemo2()
        demo.sortByClassNameSwap()
        demo.sortByClassName()

        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }
        
        val tail = StringSorter()
        tail.bubbleSortRandomBytes()
        tail.sortStringList()

        val tailHelper = RandomSorter()
        tailHelper.sortRandomBytes()
        tailHelper.sortClassNameBytes()
        
        val tailDemo = SortDemo2()
        tailDemo.sortByClassName()
        tailDemo.bubbleSort()
        
        val tailVerify = StringMergeSorter()
        tailVerify.mergeSortFirstSplit()
        tailVerify.mergeSortSecondSplit()
        
        // The helper calls between this loop and the next leave i and j unchanged, so the tail
        // loops still pick up where the main loop stopped.
        while (i < a.size) {
            result.add(a[i])
            i++
        }
        
        val demoMiddle = SortDemo2()
        demoMiddle.sortByClassName()
        demoMiddle.sortByClassNameExchange()
        
        val middle = StringMergeSorter()
        middle.mergeSortFirstSplit()
        middle.mergeSortThirdSplit()
        
        val helperMiddle = RandomSorter()
        helperMiddle.sortClassNameBytes()
        helperMiddle.sortRandomBytes()
        
        while (j < b.size) {
            result.add(b[j])
            j++
        }

        val fin = StringMergeSorter()
        fin.bubbleSortRandomBytes()
        fin.mergeSortThirdSplit()
        
        val finSorter = StringSorter()
        finSorter.warmUp()
        finSorter.sortStringList()
        
        val finDemo = SortDemo2()
        finDemo.sortByClassName()
        finDemo.sortByClassNameSwap()
        
        val finHelper = RandomSorter()
        finHelper.sortRandomUuid()
        finHelper.sortClassNameBytes()
        
        return result
    }

    fun finish() { stepLog.add("finish") }

    /**
     * padStart adds leading zeros up to four characters and leaves longer strings unchanged. For
     * example, "7" becomes "0007". The padded list and mergeSorted are handed to mergeHalves, and
     * its result replaces sortedEntries.
     */
    fun merge() {
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        sortedEntries = mergeHalves(list, ::mergeSorted)
    }

    fun mergeSortWordsOne() {
        // A random UUID string in the standard 8-4-4-4-12 hex layout splits on hyphens into five
        // groups, which are then merged through mergeHalves like merge does.
        val list = java.util.UUID.randomUUID().toString().split("-")
        sortedEntries = mergeHalves(list, ::mergeSorted)
    }

    fun mergeSortWordsTwo() { mergeSortWordsOne() }

    fun prepare() { stepLog.add("prepare") }

    fun processSequence() { stepLog.add("processSequence") }

    fun runMergeSorts() { merge() }

    /**
     * also returns its receiver, so the mapped list comes from what uuidCodes returned after
     * insertionSortItems has been called on it, not from any value that call returns.
     */
    fun runMixedSorts() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun runRandomSorts() { runMixedSorts() }

    fun runSequentialSorts() { runMixedSorts() }

    fun sortPassOne() { runMixedSorts() }

    fun sortPassThree() { runMixedSorts() }

    fun sortPassTwo() { runMixedSorts() }

    fun split() { merge() }

    /**
     * Only appended to by prepare, processSequence and finish in this class, one entry per call.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Starts empty and is replaced, never appended to, by merge, mergeSortWordsOne and
     * runMixedSorts and by the methods that delegate to them.
     */
    private var sortedEntries: List<String> = emptyList()
}
