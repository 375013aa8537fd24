/*
 * Quicksorts the byte values of a class-name string in place, then calls methods on helper objects
 * from other packages. sortRange and partition carry out a Lomuto quicksort, and swap exchanges
 * two elements. Each time the recursion reaches a range of zero or one element, it records a base
 * case on a new StepRecorder. The class holds no state; every demo builds its own helper objects.
 */
package app.sorting3

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter

class RandomQuickSorter {

    fun runUuidSortDemo() {
        // The Elvis fallback covers a null canonicalName. Each byte is widened to a signed Int so
        // the list can be compared by value.
        val bytes = (RandomQuickSorter::class.java.canonicalName ?: "SONORA_ACCOMPLISH_REVERSIBLE_SHRED")
            .toByteArray().map { it.toInt() }.toMutableList()
        // The end index is inclusive. For an empty list it is -1, so sortRange goes straight to
        // its base case.
        sortRange(bytes, 0, bytes.size - 1)

        val e = StepRecorder(); e.recordStart(); e.recordFinish()
        val r = RandomSortHelper(); r.mergeSortWordsTwo(); r.sortPassTwo()
        val q = QuickMergeSorter(); q.quickSortClassNameAlt(); q.runSelfCheck()
    }

    fun runSecondDemo() {
        val r = RandomSortHelper(); r.mergeSortWordsOne(); r.mergeSortWordsTwo()
        val q = QuickMergeSorter(); q.bubbleSortRandomArray(); q.quickSortClassNameAlt()
        val e = StepRecorder(); e.recordReset(); e.recordFinish()
    }

    fun runThirdDemo() {
        val e = StepRecorder(); e.recordReset(); e.recordFinish()
        val q = QuickMergeSorter(); q.runSelfCheck(); q.mergeSortWords()
        val r = RandomSortHelper(); r.sortPassThree(); r.processSequence()
    }

    // Quicksorts the range [start, end] of the list in place
    private fun sortRange(list: MutableList<Int>, start: Int, end: Int) {
        // A range with start >= end holds at most one element. This includes the empty range start
        // = end + 1 that appears when the pivot lands at an edge.
        if (start < end) {
            val partitionIndex = partition(list, start, end)
            sortRange(list, start, partitionIndex - 1)
            sortRange(list, partitionIndex + 1, end)
        }else {
            // base case for recursion
            val e = StepRecorder()
            e.recordStart()
            e.recordBaseCase()

            val r = RandomSortHelper()

            r.sortPassOne()
            r.mergeSortWordsOne()
        }
    }

    /**
     * Lomuto scheme: the last element is the pivot, values strictly below it are moved to the
     * front, and then the pivot is swapped to the boundary i. Example: [3,1,2] with pivot 2
     * becomes [1,3,2] (i=1), then [1,2,3], and the method returns 1.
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

        swap(list, i, end)
        return i
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    companion object
}
