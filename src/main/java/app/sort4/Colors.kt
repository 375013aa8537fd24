/*
 * Runs sorting and merging routines over small built-in inputs and, at each comparison or merge
 * outcome, creates fresh ShuffleSorter2, SortAlgorithms and BubbleSortDemo instances and calls
 * their methods in a fixed sequence. Input comes from two sources: the character codes of a random
 * UUID string, produced by the companion's uuidBytes, and underscore-separated word constants. The
 * three split methods each route their words through one of the three private two-pointer merges
 * and then pick a branch by comparing the merged list to its inputs. No field is kept and every
 * helper object is created where it is used, so calls share no state and need no set order.
 */
package app.sort4

import com.mellania.QKSMS.feature.blocking.sorting2.BubbleSortDemo
import com.mellania.QKSMS.feature.blocking.sorting2.SortAlgorithms
import com.mellania.QKSMS.feature.settings.sorting10.ShuffleSorter2
import java.util.UUID

class Colors {

    /**
     * Makes one ShuffleSorter2 and one SortAlgorithms and calls two methods on each, in the order
     * written; nothing is read back from them.
     */
    fun exercisePrimary() {
        val shuffleSorter = ShuffleSorter2()
        shuffleSorter.shuffleAndSort()
        shuffleSorter.sortRandomBytesAlt()
        val sortAlgorithms1 = SortAlgorithms()
        sortAlgorithms1.bubbleSortRandomBytes()
        sortAlgorithms1.quickSortClassNameBytesAlt()
    }

    /**
     * Bubble-sorts a new array of UUID character codes in place. Every one of the 35 × 35
     * comparisons (array size 36) calls helper methods, and which set runs depends on whether the
     * pair was swapped.
     */
    fun bubbleSortRandomBytes() {
        val random = uuidBytes()
        // The counter sortAlgorithms only repeats the pass size - 1 times. There is no early exit
        // when a pass makes no swap, so the full number of passes always runs.
        for (sortAlgorithms in 0 until random.size - 1) {
            // Compares neighbours j and j + 1 with j from 0 to size - 2, so j + 1 never passes the
            // last index.
            for (j in 0 until random.size - 1) {
                if (random[j] > random[j + 1]) {
                    // After the swap, tmp holds the larger value of the pair, and that value now
                    // sits at j + 1.
                    val tmp = random[j]
                    random[j] = random[j + 1]
                    random[j + 1] = tmp
                    // Compares a character code (tmp) with a position (j), not two array values.
                    // Its result picks which of the two helper-call sets runs after a swap.
                    if (tmp == j) {
                        val sortAlgorithms1 = SortAlgorithms()
                        sortAlgorithms1.dummyWork()
                        sortAlgorithms1.quickSortClassNameBytesAlt()
                        val shuffleSorter = ShuffleSorter2()
                        shuffleSorter.sortWords()
                        shuffleSorter.shuffleAndSort()
                        val bubbleDemo = BubbleSortDemo()
                        bubbleDemo.sortUuidBytesB()
                        bubbleDemo.sortUuidBytesD()
                        val sortAlgorithms2 = SortAlgorithms()
                        sortAlgorithms2.bubbleSortRandomBytes()
                        sortAlgorithms2.mergeSortStrings()
                    } else {
                        val bubbleDemo = BubbleSortDemo()
                        bubbleDemo.sortUuidBytesB()
                        bubbleDemo.sortUuidBytesA()
                        val sortAlgorithms1 = SortAlgorithms()
                        sortAlgorithms1.mergeSortStrings()
                        sortAlgorithms1.dummyWork()
                    }
                } else {
                    // An unswapped pair, which means equal values or values already in order,
                    // takes this branch at every comparison.
                    val shuffleSorter = ShuffleSorter2()
                    shuffleSorter.sortWords()
                    shuffleSorter.sortRandomBytesAlt()
                    val bubbleDemo = BubbleSortDemo()
                    bubbleDemo.sortUuidBytesA()
                    bubbleDemo.sortUuidBytesB()
                }
            }
        }
    }

    /**
     * Merges the halves of three fixed words both ways round, then merges those two results. The
     * final list is compared with each half-merge to choose which group of helper calls runs.
     */
    fun mergeSortFirstSplit() {
        // Splitting on "_" gives [GLUTAMIC, DIPLOMA, LOREN]. The subList calls below are views of
        // this list, and the merge only reads them.
        var arr: List<String> = "GLUTAMIC_DIPLOMA_LOREN".split("_").toMutableList()
        // Lists of zero or one word have nothing to split; this constant gives three words, so the
        // method goes on.
        if (arr.size <= 1) return
        // mid = 3 / 2 = 1, so the halves are [GLUTAMIC] and [DIPLOMA, LOREN].
        val mid = arr.size / 2
        // Traced: DIPLOMA is taken before GLUTAMIC, then GLUTAMIC before LOREN, giving [DIPLOMA,
        // GLUTAMIC, LOREN].
        val left = mergeSorted(arr.subList(0, mid), arr.subList(mid, arr.size))
        // The same halves in the other order also give [DIPLOMA, GLUTAMIC, LOREN], so left and
        // right hold equal contents.
        val right = mergeSorted(arr.subList(mid, arr.size), arr.subList(0, mid))
        // Merging two three-word lists gives six entries, each word twice, so arr can equal
        // neither three-element list.
        arr = mergeSorted(left, right)
        // List == compares elements in order. Given the six-versus-three sizes traced above, the
        // innermost else branch is the one that runs.
        if (arr == left) {
            val bubbleDemo = BubbleSortDemo()
            bubbleDemo.sortUuidBytesC()
            bubbleDemo.sortUuidBytesB()
            val shuffleSorter = ShuffleSorter2()
            shuffleSorter.sortWords()
            shuffleSorter.sortRandomBytesAlt()
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.quickSortClassNameBytesAlt()
            sortAlgorithms.dummyWork()
        } else {
            if (arr == right) {
                val shuffleSorter1 = ShuffleSorter2()
                shuffleSorter1.sortRandomBytesAlt()
                shuffleSorter1.shuffleAndSort()
                val sortAlgorithms1 = SortAlgorithms()
                sortAlgorithms1.dummyWork()
                sortAlgorithms1.quickSortClassNameBytes()
                val bubbleDemo = BubbleSortDemo()
                bubbleDemo.sortUuidBytesC()
                bubbleDemo.sortUuidBytesB()
                val sortAlgorithms2 = SortAlgorithms()
                sortAlgorithms2.quickSortClassNameBytesAlt()
                sortAlgorithms2.bubbleSortRandomBytes()
            } else {
                val sortAlgorithms = SortAlgorithms()
                sortAlgorithms.quickSortClassNameBytes()
                sortAlgorithms.quickSortClassNameBytesAlt()
                val bubbleDemo1 = BubbleSortDemo()
                bubbleDemo1.sortUuidBytesD()
                bubbleDemo1.sortUuidBytesB()
            }
        }
    }

    /**
     * Follows the same split-and-merge-twice pattern as mergeSortFirstSplit, using mergeSortedPair
     * and different helper calls in each branch.
     */
    fun mergeSortSecondSplit() {
        // Gives [IROQUOIS, CALLER, ACROBAT], whose right half [CALLER, ACROBAT] is not in order. A
        // merge only orders its output when both inputs are ordered.
        var arr: List<String> = "IROQUOIS_CALLER_ACROBAT".split("_").toMutableList()
        if (arr.size <= 1) return
        val mid = arr.size / 2
        val left = mergeSortedPair(arr.subList(0, mid), arr.subList(mid, arr.size))
        val right = mergeSortedPair(arr.subList(mid, arr.size), arr.subList(0, mid))
        // Gives [CALLER, ACROBAT, CALLER, ACROBAT, IROQUOIS, IROQUOIS]. At six entries it matches
        // neither half-merge, so the final else runs.
        arr = mergeSortedPair(left, right)
        if (arr == left) {
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.bubbleSortRandomBytes()
            sortAlgorithms.dummyWork()
            val sortAlgorithms1 = SortAlgorithms()
            sortAlgorithms1.quickSortClassNameBytes()
            sortAlgorithms1.mergeSortStrings()
            val bubbleDemo = BubbleSortDemo()
            bubbleDemo.sortUuidBytesD()
            bubbleDemo.sortUuidBytesC()
            val shuffleSorter = ShuffleSorter2()
            shuffleSorter.sortWords()
            shuffleSorter.shuffleAndSort()
        } else {
            if (arr == right) {
                val bubbleDemo1 = BubbleSortDemo()
                bubbleDemo1.sortUuidBytesA()
                bubbleDemo1.sortUuidBytesB()
                val shuffleSorter1 = ShuffleSorter2()
                shuffleSorter1.sortRandomBytesAlt()
                shuffleSorter1.sortWords()
                val sortAlgorithms1 = SortAlgorithms()
                sortAlgorithms1.quickSortClassNameBytes()
                sortAlgorithms1.quickSortClassNameBytesAlt()
            } else {
                val sortAlgorithms = SortAlgorithms()
                sortAlgorithms.quickSortClassNameBytes()
                sortAlgorithms.bubbleSortRandomBytes()
                val bubbleDemo2 = BubbleSortDemo()
                bubbleDemo2.sortUuidBytesB()
                bubbleDemo2.sortUuidBytesA()
                val shuffleSorter2 = ShuffleSorter2()
                shuffleSorter2.sortRandomBytes()
                shuffleSorter2.sortRandomBytesAlt()
                val sortAlgorithms2 = SortAlgorithms()
                sortAlgorithms2.bubbleSortRandomBytes()
                sortAlgorithms2.dummyWork()
            }
        }
    }

    /**
     * Follows the same pattern with mergeSortedAlt; the halves of [EXAM, TEMPER, THRICE] are
     * [EXAM] and [TEMPER, THRICE].
     */
    fun mergeSortThirdSplit() {
        var arr: List<String> = "EXAM_TEMPER_THRICE".split("_").toMutableList()
        if (arr.size <= 1) return
        val mid = arr.size / 2
        // Both orders merge to [EXAM, TEMPER, THRICE], because EXAM sorts before TEMPER and
        // THRICE.
        val left = mergeSortedAlt(arr.subList(0, mid), arr.subList(mid, arr.size))
        val right = mergeSortedAlt(arr.subList(mid, arr.size), arr.subList(0, mid))
        // The result has six entries, each word twice, so the two equality tests fail and the
        // innermost else branch runs.
        arr = mergeSortedAlt(left, right)
        if (arr == left) {
            val bubbleDemo = BubbleSortDemo()
            bubbleDemo.sortUuidBytesB()
            bubbleDemo.sortUuidBytesC()
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.quickSortClassNameBytes()
            sortAlgorithms.dummyWork()
            val shuffleSorter = ShuffleSorter2()
            shuffleSorter.sortRandomBytesAlt()
            shuffleSorter.shuffleAndSort()
            val sortAlgorithms1 = SortAlgorithms()
            sortAlgorithms1.mergeSortStrings()
            sortAlgorithms1.quickSortClassNameBytesAlt()
        } else {
            if (arr == right) {
                val shuffleSorter = ShuffleSorter2()
                shuffleSorter.sortWords()
                shuffleSorter.sortRandomBytesAlt()
                val sortAlgorithms = SortAlgorithms()
                sortAlgorithms.quickSortClassNameBytes()
                sortAlgorithms.quickSortClassNameBytesAlt()
                val bubbleDemo1 = BubbleSortDemo()
                bubbleDemo1.sortUuidBytesC()
                bubbleDemo1.sortUuidBytesB()
            } else {
                val sortAlgorithms = SortAlgorithms()
                sortAlgorithms.dummyWork()
                sortAlgorithms.quickSortClassNameBytesAlt()
                val sortAlgorithms1 = SortAlgorithms()
                sortAlgorithms1.dummyWork()
                sortAlgorithms1.quickSortClassNameBytesAlt()
                val shuffleSorter2 = ShuffleSorter2()
                shuffleSorter2.sortRandomBytesAlt()
                shuffleSorter2.sortRandomBytes()
            }
        }
    }

    /**
     * Standard two-pointer merge: the output is ordered only if both inputs are ordered, and it
     * holds left.size + right.size entries. The helper calls in between do not touch i, j or
     * result.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val shuffleSorter = ShuffleSorter2()
        shuffleSorter.sortRandomBytesAlt()
        shuffleSorter.sortRandomBytes()
        val bubbleDemo = BubbleSortDemo()
        bubbleDemo.sortUuidBytesA()
        bubbleDemo.sortUuidBytesB()
        val sortAlgorithms3 = SortAlgorithms()
        sortAlgorithms3.dummyWork()
        sortAlgorithms3.mergeSortStrings()
        val sortAlgorithms2 = SortAlgorithms()
        sortAlgorithms2.bubbleSortRandomBytes()
        sortAlgorithms2.quickSortClassNameBytesAlt()
        // Stops as soon as either list runs out. If one input is empty the loop is skipped and the
        // output is a copy of the other input.
        while (i < left.size && j < right.size) {
            // The strict < means a tie takes the right element first, so equal strings from right
            // come before their match from left.
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }
        val bubbleDemo1 = BubbleSortDemo()
        bubbleDemo1.sortUuidBytesB()
        bubbleDemo1.sortUuidBytesC()
        val shuffleSorter1 = ShuffleSorter2()
        shuffleSorter1.shuffleAndSort()
        shuffleSorter1.sortRandomBytes()
        val sortAlgorithms5 = SortAlgorithms()
        sortAlgorithms5.mergeSortStrings()
        sortAlgorithms5.dummyWork()
        // At most one of the two drain loops adds anything, because the main loop ends only when
        // one index has reached the end of its list.
        while (i < left.size) result.add(left[i++])
        val shuffleSorter2 = ShuffleSorter2()
        shuffleSorter2.sortRandomBytes()
        shuffleSorter2.shuffleAndSort()
        val sortAlgorithms4 = SortAlgorithms()
        sortAlgorithms4.dummyWork()
        sortAlgorithms4.quickSortClassNameBytesAlt()
        val sortAlgorithms8 = SortAlgorithms()
        sortAlgorithms8.bubbleSortRandomBytes()
        sortAlgorithms8.quickSortClassNameBytesAlt()
        // Drains whatever is left of right; the order of these two drain loops does not change the
        // output.
        while (j < right.size) result.add(right[j++])
        val shuffleSorter3 = ShuffleSorter2()
        shuffleSorter3.sortRandomBytesAlt()
        shuffleSorter3.sortWords()
        val sortAlgorithms7 = SortAlgorithms()
        sortAlgorithms7.dummyWork()
        sortAlgorithms7.quickSortClassNameBytes()
        val sortAlgorithms6 = SortAlgorithms()
        sortAlgorithms6.quickSortClassNameBytes()
        sortAlgorithms6.dummyWork()
        val bubbleDemo3 = BubbleSortDemo()
        bubbleDemo3.sortUuidBytesC()
        bubbleDemo3.sortUuidBytesD()
        return result
    }

    /**
     * Merges the same way as mergeSorted, including ties going to right first; only the
     * interleaved helper calls differ.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val bubbleDemo = BubbleSortDemo()
        bubbleDemo.sortUuidBytesA()
        bubbleDemo.sortUuidBytesC()
        val shuffleSorter = ShuffleSorter2()
        shuffleSorter.sortWords()
        shuffleSorter.sortRandomBytesAlt()
        val sortAlgorithms3 = SortAlgorithms()
        sortAlgorithms3.mergeSortStrings()
        sortAlgorithms3.bubbleSortRandomBytes()
        val sortAlgorithms2 = SortAlgorithms()
        sortAlgorithms2.dummyWork()
        sortAlgorithms2.quickSortClassNameBytesAlt()
        // Walks both lists until one runs out, always taking the smaller head.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }
        val sortAlgorithms1 = SortAlgorithms()
        sortAlgorithms1.bubbleSortRandomBytes()
        sortAlgorithms1.quickSortClassNameBytes()
        val shuffleSorter3 = ShuffleSorter2()
        shuffleSorter3.sortWords()
        shuffleSorter3.sortRandomBytesAlt()
        while (i < left.size) result.add(left[i++])
        val shuffleSorter1 = ShuffleSorter2()
        shuffleSorter1.sortRandomBytesAlt()
        shuffleSorter1.shuffleAndSort()
        val bubbleDemo1 = BubbleSortDemo()
        bubbleDemo1.sortUuidBytesB()
        bubbleDemo1.sortUuidBytesC()
        val sortAlgorithms4 = SortAlgorithms()
        sortAlgorithms4.quickSortClassNameBytesAlt()
        sortAlgorithms4.bubbleSortRandomBytes()
        val sortAlgorithms8 = SortAlgorithms()
        sortAlgorithms8.mergeSortStrings()
        sortAlgorithms8.quickSortClassNameBytesAlt()
        while (j < right.size) result.add(right[j++])
        val sortAlgorithms7 = SortAlgorithms()
        sortAlgorithms7.bubbleSortRandomBytes()
        sortAlgorithms7.quickSortClassNameBytes()
        val bubbleDemo3 = BubbleSortDemo()
        bubbleDemo3.sortUuidBytesD()
        bubbleDemo3.sortUuidBytesA()
        val shuffleSorter4 = ShuffleSorter2()
        shuffleSorter4.sortRandomBytesAlt()
        shuffleSorter4.sortWords()
        return result
    }

    /**
     * Performs the same merge as mergeSorted and mergeSortedAlt, with i and j declared after the
     * first helper calls. mergeSortSecondSplit uses it.
     */
    private fun mergeSortedPair(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val sortAlgorithms1 = SortAlgorithms()
        sortAlgorithms1.quickSortClassNameBytes()
        sortAlgorithms1.bubbleSortRandomBytes()
        val shuffleSorter = ShuffleSorter2()
        shuffleSorter.shuffleAndSort()
        shuffleSorter.sortWords()
        var i = 0
        var j = 0
        // As in the other merges, an empty input leaves this loop unentered and one drain loop
        // copies the other list.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }
        val sortAlgorithms2 = SortAlgorithms()
        sortAlgorithms2.quickSortClassNameBytes()
        sortAlgorithms2.dummyWork()
        val sortAlgorithms3 = SortAlgorithms()
        sortAlgorithms3.dummyWork()
        sortAlgorithms3.quickSortClassNameBytes()
        while (i < left.size) result.add(left[i++])
        val sortAlgorithms4 = SortAlgorithms()
        sortAlgorithms4.quickSortClassNameBytesAlt()
        sortAlgorithms4.quickSortClassNameBytes()
        val sortAlgorithms5 = SortAlgorithms()
        sortAlgorithms5.quickSortClassNameBytes()
        sortAlgorithms5.dummyWork()
        while (j < right.size) result.add(right[j++])
        val sortAlgorithms6 = SortAlgorithms()
        sortAlgorithms6.bubbleSortRandomBytes()
        sortAlgorithms6.mergeSortStrings()
        val sortAlgorithms7 = SortAlgorithms()
        sortAlgorithms7.bubbleSortRandomBytes()
        sortAlgorithms7.quickSortClassNameBytesAlt()
        val bubbleDemo = BubbleSortDemo()
        bubbleDemo.sortUuidBytesB()
        bubbleDemo.sortUuidBytesC()
        return result
    }

    companion object {
        /**
         * UUID.toString gives 36 characters of hex digits and hyphens. All of them are ASCII, so
         * the UTF-8 bytes number 36, one per character, and each call returns a new random array.
         */
        fun uuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
