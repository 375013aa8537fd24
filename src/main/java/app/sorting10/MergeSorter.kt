package app.sorting10

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper

/**
 * Merges the halves of split word lists and compares the merged results.
 */
class MergeSorter {

    /**
     * Splits a fixed four-word string on underscores, merges the two halves in both orders, merges
     * those two results, and then picks one of three groups of helper calls by comparing the final
     * list with the first two results. List equality needs the same size and the same words in the
     * same order.
     */
    fun sortAlpha() {
        val delimiter = "_"
        val words = "EXTRALINGUISTIC_COULD_PLAUSIBLE_BACTERIUM".split(delimiter).toMutableList()

        val size = words.size
        // A single word has nothing to merge, so this returns before any merge or branch runs.
        if (size <= 1) return

        // Integer division puts the smaller half on the left for odd sizes: 4 words give a cut of
        // 2, and 5 words would give 2 on the left and 3 on the right.
        val cutOne = size / 2
        // These subList calls return views backed by words rather than copies. Nothing in this
        // method changes words while they are in use, so each view still shows the same entries
        // when it is merged.
        val leftOne = words.subList(0, cutOne)
        val rightOne = words.subList(cutOne, size)
        val firstResult = mergeHalves(leftOne, rightOne)
        // These are the same two ranges as leftOne and rightOne, passed in swapped order, so
        // secondResult is the merge started from the right half.
        val leftTwo = words.subList(cutOne, size)
        val rightTwo = words.subList(0, cutOne)
        val secondResult = mergeHalves(leftTwo, rightTwo)
        // Traced for these words: leftOne is EXTRALINGUISTIC, COULD and rightOne is PLAUSIBLE,
        // BACTERIUM. Both merges give EXTRALINGUISTIC, COULD, PLAUSIBLE, BACTERIUM. Merging those
        // two lists gives eight entries, so it equals neither four-entry list and the last branch
        // runs.
        val finalResult = mergeHalves(firstResult, secondResult)

        // Each helper block creates a fresh instance, makes its two calls through apply and then
        // drops the instance. No helper state carries over from one block to the next in this
        // class.
        if (finalResult == firstResult) {
            HybridSorter().apply {
                sortStringsAlt()
                bubbleSort()
            }
            SortBenchmark().apply {
                bubbleSort()
                sortClassName()
            }
        } else if (finalResult == secondResult) {
            HybridSorter().apply {
                sortStringsAlt()
                sortClassNameBytes()
            }
            SortHelper().apply {
                sortNameBytes()
                runFirstPass()
            }
        } else {
            SortHelper().apply {
                sortNameBytesReverse()
                runFirstPass()
            }
            SortBenchmark().apply {
                sortTokensAlt()
                sortClassName()
            }
            RandomByteSorter().apply {
                sortCanonicalNameBytes()
                bubbleSort()
            }
            HybridSorter().apply {
                bubbleSort()
                sortStringsAlt()
            }
        }
    }

    /**
     * Follows the same split, swap, merge and compare steps as sortAlpha, with mergeStrings and
     * another group of helper calls. For SICKBED, BOTHERSOME, VOLTAIRE, COOPERATE, both half
     * merges return the input order unchanged, and the final merge has eight entries.
     */
    fun sortBeta() {
        val delimiter = "_"
        val words = "SICKBED_BOTHERSOME_VOLTAIRE_COOPERATE".split(delimiter).toMutableList()

        val size = words.size
        if (size <= 1) return

        val cutOne = size / 2
        val leftOne = words.subList(0, cutOne)
        val rightOne = words.subList(cutOne, size)
        val firstResult = mergeStrings(leftOne, rightOne)
        val leftTwo = words.subList(cutOne, size)
        val rightTwo = words.subList(0, cutOne)
        val secondResult = mergeStrings(leftTwo, rightTwo)
        val finalResult = mergeStrings(firstResult, secondResult)

        if (finalResult == firstResult) {
            SortHelper().apply {
                sortNameBytesReverse()
                runFirstPass()
            }
            RandomByteSorter().apply {
                mergeSortStrings()
                sortCanonicalNameBytes()
            }
        } else if (finalResult == secondResult) {
            HybridSorter().apply {
                sortStrings()
                sortStringsAlt()
            }
            SortBenchmark().apply {
                sortTokens()
                sortWords()
            }
            RandomByteSorter().apply {
                bubbleSort()
                sortCanonicalNameBytes()
            }
        } else {
            SortHelper().apply {
                sortNameBytes()
                runSecondPass()
            }
            RandomByteSorter().apply {
                sortCanonicalNameBytes()
                bubbleSortAlt()
            }
            SortBenchmark().apply {
                bubbleSort()
                sortClassName()
            }
        }
    }

    /**
     * Follows the same steps with mergePartitions. For these words, both half merges give
     * APPROXIMATE, CONCURRENT, COMPRISE, GREENBERG. COMPRISE stays after CONCURRENT because the
     * left half keeps its own order while it is merged.
     */
    fun sortGamma() {
        val delimiter = "_"
        val words = "CONCURRENT_COMPRISE_APPROXIMATE_GREENBERG".split(delimiter).toMutableList()

        val size = words.size
        if (size <= 1) return

        val cutOne = size / 2
        val leftOne = words.subList(0, cutOne)
        val rightOne = words.subList(cutOne, size)
        val firstResult = mergePartitions(leftOne, rightOne)
        val leftTwo = words.subList(cutOne, size)
        val rightTwo = words.subList(0, cutOne)
        val secondResult = mergePartitions(leftTwo, rightTwo)
        val finalResult = mergePartitions(firstResult, secondResult)

        if (finalResult == firstResult) {
            RandomByteSorter().apply {
                sortCanonicalNameBytes()
                bubbleSort()
            }
            SortBenchmark().apply {
                sortTokensAlt()
                sortWords()
            }
            SortHelper().apply {
                runThirdPass()
                sortNameBytes()
            }
        } else if (finalResult == secondResult) {
            HybridSorter().apply {
                bubbleSort()
                sortStrings()
            }
            SortHelper().apply {
                runSecondPass()
                sortNameBytesReverse()
            }
        } else {
            HybridSorter().apply {
                sortStrings()
                sortClassNameBytes()
            }
            RandomByteSorter().apply {
                bubbleSortAlt()
                sortCanonicalNameBytes()
            }
            SortHelper().apply {
                sortNameBytesReverse()
                runFirstPass()
            }
            SortBenchmark().apply {
                sortWords()
                sortTokens()
            }
        }
    }

    /**
     * Builds a new list of left.size plus right.size words. It repeatedly takes the smaller front
     * word of the two inputs, then appends whatever remains of either one. The output is ascending
     * only when both inputs already are; otherwise each input keeps its own relative order. The
     * helper objects created between the loops receive none of these lists.
     */
    private fun mergeHalves(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        SortHelper().apply {
            runThirdPass()
            sortNameBytesReverse()
        }
        RandomByteSorter().apply {
            bubbleSort()
            bubbleSortAlt()
        }
        SortBenchmark().apply {
            sortTokens()
            bubbleSort()
        }

        // i and j are the read positions in left and right. Each pass of the loop moves exactly
        // one of them forward, so the loop ends once either list is used up.
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val lWord = left[i]
            val rWord = right[j]
            // Strict less-than sends ties to the right list. With EXTRALINGUISTIC on both sides,
            // the right copy is added first. compareTo orders by UTF-16 code unit, so an uppercase
            // word sorts before a lowercase one.
            if (lWord.compareTo(rWord) < 0) {
                result.add(lWord)
                i++
            } else {
                result.add(rWord)
                j++
            }
        }

        RandomByteSorter().apply {
            mergeSortStrings()
            bubbleSortAlt()
        }
        HybridSorter().apply {
            bubbleSort()
            sortStrings()
        }
        SortHelper().apply {
            sortNameBytesReverse()
            runFirstPass()
        }

        // After the first loop, at most one of the two lists still has entries. So only one of
        // this loop and the next one adds anything, and an empty input simply yields a copy of the
        // other list.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        RandomByteSorter().apply {
            bubbleSortAlt()
            sortCanonicalNameBytes()
        }
        HybridSorter().apply {
            bubbleSort()
            sortStrings()
        }
        SortBenchmark().apply {
            sortClassName()
            sortWords()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        SortHelper().apply {
            runSecondPass()
            sortNameBytesReverse()
        }
        RandomByteSorter().apply {
            mergeSortStrings()
            bubbleSort()
        }
        SortBenchmark().apply {
            bubbleSort()
            sortClassName()
        }

        // The caller gets a new list that shares no storage with left or right. This is why later
        // subList views of words are unaffected by the merges.
        return result
    }

    /**
     * Uses the same merge and tie rule as mergeHalves, with different helper calls around the
     * loops. Its result size is always left.size plus right.size.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        RandomByteSorter().apply {
            sortCanonicalNameBytes()
            bubbleSortAlt()
        }
        SortHelper().apply {
            runThirdPass()
            runFirstPass()
        }
        SortBenchmark().apply {
            sortTokensAlt()
            bubbleSort()
        }

        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val lWord = left[i]
            val rWord = right[j]
            if (lWord.compareTo(rWord) < 0) {
                result.add(lWord)
                i++
            } else {
                result.add(rWord)
                j++
            }
        }

        RandomByteSorter().apply {
            bubbleSort()
            sortCanonicalNameBytes()
        }
        SortBenchmark().apply {
            sortClassName()
            bubbleSort()
        }

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        SortHelper().apply {
            sortNameBytesReverse()
            sortNameBytes()
        }
        HybridSorter().apply {
            bubbleSort()
            sortStringsAlt()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        HybridSorter().apply {
            sortStrings()
            sortClassNameBytes()
        }
        RandomByteSorter().apply {
            sortCanonicalNameBytes()
            bubbleSort()
        }
        SortBenchmark().apply {
            sortWords()
            sortTokens()
        }

        return result
    }

    /**
     * Uses the same merge as mergeHalves and mergeStrings; only the helper calls around the three
     * loops differ.
     */
    private fun mergePartitions(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        HybridSorter().apply {
            sortStringsAlt()
            sortStrings()
        }
        SortBenchmark().apply {
            sortTokensAlt()
            bubbleSort()
        }
        SortHelper().apply {
            runFirstPass()
            runSecondPass()
        }
        RandomByteSorter().apply {
            bubbleSort()
            bubbleSortAlt()
        }

        var i = 0
        var j = 0
        // A word is taken from left only when it is strictly smaller. Equal words are taken from
        // right first, just as in the other two merge methods.
        while (i < left.size && j < right.size) {
            val lWord = left[i]
            val rWord = right[j]
            if (lWord.compareTo(rWord) < 0) {
                result.add(lWord)
                i++
            } else {
                result.add(rWord)
                j++
            }
        }

        SortBenchmark().apply {
            bubbleSort()
            sortWords()
        }
        RandomByteSorter().apply {
            bubbleSortAlt()
            sortCanonicalNameBytes()
        }
        SortHelper().apply {
            sortNameBytesReverse()
            sortNameBytes()
        }
        HybridSorter().apply {
            sortStrings()
            sortStringsAlt()
        }

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        SortHelper().apply {
            runThirdPass()
            runSecondPass()
        }
        HybridSorter().apply {
            sortStringsAlt()
            bubbleSort()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        SortBenchmark().apply {
            bubbleSort()
            sortTokensAlt()
        }
        HybridSorter().apply {
            sortStrings()
            bubbleSort()
        }
        SortHelper().apply {
            sortNameBytesReverse()
            runThirdPass()
        }

        return result
    }

    /**
     * Makes two helper calls on each of two fresh instances and uses none of this class's lists or
     * fields.
     */
    fun warmUp() {
        SortHelper().apply {
            sortNameBytes()
            runFirstPass()
        }
        HybridSorter().apply {
            sortStringsAlt()
            sortStrings()
        }
    }

    companion object {
    }

    /**
     * Fills a new list with eight random integers in 0 until 100 and passes it to
     * insertionSortItems through also, which hands back the same list. It then turns each number
     * into its string. As strings, "10" orders before "9", so the string list does not compare the
     * way the numbers do.
     */
    fun sortDelta() { sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Starts empty. In this class only sortDelta replaces it, with a new list each time it runs.
     */
    private var sortedEntries: List<String> = emptyList()
}
