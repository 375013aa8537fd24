/*
 * Merges word lists with a two-pointer merge and calls methods on helper objects from other
 * sorting packages. sortWords splits a fixed string into words, merges its halves in both orders,
 * merges those two results, and then picks one of three groups of helper calls by comparing the
 * final list with the first two. merge calls its own helpers before, between and after its copy
 * loops, so every merge runs those calls as well. The run*Tasks methods share no state with this
 * path.
 */
package app.sorting15

import app.sort6.Sorter
import app.sorting7.SortingDemo
import app.sorting12.RandomSortHelper
import app.sorting12.MergeSorter as SortTaskRunner

class MergeSorter {

    // Splits a fixed string, merges its halves both ways and compares the results
    fun sortWords() {
        // Splitting on underscores gives three words, so lengths is 3 and mid is 1: left holds the
        // first word and right holds the other two.
        val items = "COFFER_DEVIOUS_VIVACE".split("_").toMutableList()
        val lengths = items.size
        if (lengths <= 1) return
        val mid = lengths / 2
        // subList returns views backed by items; items is not modified after this point.
        val left = items.subList(0, mid)
        val right = items.subList(mid, lengths)
        val merged = merge(left, right)
        val alt = merge(right, left)
        // merged and alt each hold three words, so last holds six and equals neither of them under
        // List content equality; for this input the else branch runs.
        val last = merge(merged, alt)
        if (last == merged) {
            val aux = SortingDemo()
            aux.sortWordsMergeAlt()
            aux.sortWordsMerge()
            val helper2 = RandomSortHelper()
            helper2.sortPassThree()
            helper2.mergeSortWordsTwo()
            val runner = Sorter()
            runner.exerciseGauges()
            runner.bubbleSortAlt()
        } else if (last == alt) {
            val runner = SortingDemo()
            runner.sortClassNameBytes()
            runner.sortClassNameBytesQuick()
            val helper = Sorter()
            helper.bubbleSortAlt()
            helper.exerciseGauges()
            val tool = RandomSortHelper()
            tool.mergeSortWordsTwo()
            tool.sortPassOne()
        } else {
            val runner = SortingDemo()
            runner.sortClassNameBytes()
            runner.sortWordsMergeAlt()
            val helper = RandomSortHelper()
            helper.sortPassTwo()
            helper.mergeSortWordsTwo()
        }
    }

    /**
     * The result is sorted only when both inputs are sorted. On equal strings the element from
     * right is taken first; String.compareTo orders strings by UTF-16 code unit.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val opener = Sorter()
        opener.exerciseTallies()
        opener.sortStrings()
        val alt0 = RandomSortHelper()
        alt0.processSequence()
        alt0.sortPassOne()
        val alt3 = SortTaskRunner()
        alt3.runTaskSequence()
        alt3.runCleanup()
        val useSort8Helper = SortingDemo()
        useSort8Helper.sortWordsMerge()
        useSort8Helper.bubbleSort()

        // Stops as soon as either list runs out, so at most one of the two tail loops below copies
        // anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val alt7 = RandomSortHelper()
        alt7.sortPassThree()
        alt7.sortPassTwo()
        val alt8 = SortingDemo()
        alt8.sortClassNameBytesQuick()
        alt8.sortWordsMerge()
        val alt9 = SortTaskRunner()
        alt9.runTaskSequence()
        alt9.runCleanup()
        val alt10 = Sorter()
        alt10.exerciseTallies()
        alt10.exerciseGauges()

        // Appends whatever is left of left unchanged, since it is already in order relative to
        // what was added.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val alt12 = SortTaskRunner()
        alt12.sortNames()
        alt12.runCleanup()
        val alt13 = Sorter()
        alt13.runQuickSortDemo()
        alt13.bubbleSort()

        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val alt16 = SortTaskRunner()
        alt16.runCleanup()
        alt16.sortWords()

        val alt18 = SortingDemo()
        alt18.sortClassNameBytesQuick()
        alt18.sortWordsMergeAlt()
        val alt19 = RandomSortHelper()
        alt19.mergeSortWordsOne()
        alt19.sortPassOne()
        return result
    }

    fun runSetupTasks() {
        val s = Sorter()
        s.exerciseGauges()
        s.sortStrings()
        val m = SortTaskRunner()
        m.runTaskSequence()
        m.sortNames()
        val r = RandomSortHelper()
        r.sortPassThree()
        r.mergeSortWordsTwo()
    }

    fun runExtraTasks() {
        val m = SortTaskRunner()
        m.sortWords()
        m.sortNames()
        val d = SortingDemo()
        d.sortWordsMergeAlt()
        d.sortClassNameBytes()
        val s = Sorter()
        s.sortStrings()
        s.exerciseGauges()
        val r = RandomSortHelper()
        r.mergeSortWordsOne()
        r.sortPassThree()
    }

    fun runOtherTasks() {
        val r = RandomSortHelper()
        r.processSequence()
        r.mergeSortWordsOne()
        val d = SortingDemo()
        d.bubbleSort()
        d.sortClassNameBytesQuick()
        val s = Sorter()
        s.bubbleSort()
        s.sortStrings()
    }

    companion object


}
