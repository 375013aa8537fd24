/*
 * Runs small string merges and integer sorts on fixed word literals, the class's canonical name
 * and the bytes of random UUIDs, interleaving them with calls on fresh RandomSorter, SortDemo and
 * SortDemo2 instances. Each public word method splits a literal on underscores and merges the
 * halves both ways through one of three merge routines that share the same merging logic. It then
 * merges those two results and picks a block of helper calls by comparing the final list with each
 * partial result. sortCanonicalName feeds byte codes into a recursive quicksort with a
 * last-element pivot. A private list records step names appended by the view-style methods and is
 * emptied by resetViews; no sorting method reads it.
 */
package com.mellania.QKSMS.common.sort

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.quickSortItems
import app.sorting13.SortDemo2
import com.mellania.QKSMS.common.sorting.SortDemo
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.plus.sort.RandomSorter
import java.util.UUID

class SortHelper {
    /**
     * Merges two lists by walking an index into each and taking the lexicographically smaller
     * head, so the output is sorted only when both inputs are; its length is always left.size +
     * right.size. The helper blocks run on new instances and never receive left, right or
     * mergedList, so they cannot change the merge result.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val mergedList = mutableListOf<String>()
        RandomSorter().apply {
            bubbleSortAlt()
            bubbleSort()
        }
        SortDemo().apply {
            runQuickSortOnNameThird()
            runQuickSortOnName()
        }
        // i indexes left and j indexes right; both only grow, and the main loop stops once either
        // reaches its list's size.
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // The strict test sends ties to the right list: with left = [B] and right = [B], the
            // right B is added first, the loop ends with j = 1, and the left B is appended by the
            // drain loop.
            if (left[i] < right[j]) {
                mergedList.add(left[i])
                i++
            } else {
                mergedList.add(right[j])
                j++
            }
        }
        RandomSorter().apply {
            mergeSortStrings()
            sortClassNameAlt()
        }
        SortDemo().apply {
            runQuickSortOnName()
            runQuickSortOnNameThird()
        }
        SortDemo2().apply {
            sortCanonicalNameA()
            bubbleSortRandomA()
        }
        // At most one of this and the later drain loop adds anything, because the main loop ends
        // only when one index has reached the end of its list.
        while (i < left.size) {
            mergedList.add(left[i])
            i++
        }
        SortDemo().apply {
            runQuickSortOnNameAlt()
            bubbleSort()
        }
        SortDemo2().apply {
            bubbleSortRandomB()
            sortCanonicalNameB()
        }
        RandomSorter().apply {
            sortClassNameBytes()
            bubbleSortAlt()
        }
        while (j < right.size) {
            mergedList.add(right[j])
            j++
        }
        RandomSorter().apply {
            bubbleSortAlt()
            mergeSortStrings()
        }
        SortDemo().apply {
            bubbleSort()
            runQuickSortOnNameThird()
        }
        SortDemo2().apply {
            sortCanonicalNameB()
            bubbleSortRandomA()
        }
        return mergedList
    }

    fun sortFirstWords() {
        RandomSorter().apply {
            sortClassNameAlt()
            mergeSortStrings()
        }
        SortDemo().apply {
            runQuickSortOnNameAlt()
            runQuickSortOnNameThird()
        }
        SortDemo2().apply {
            sortCanonicalNameA()
            bubbleSortRandomA()
        }
    }

    /**
     * Splits a fixed four-word literal at the middle and merges the halves in both orders. Trace:
     * [WORM, BURETTE] and [STADIA, DEFOREST] both merge to [STADIA, DEFOREST, WORM, BURETTE].
     * Merging that list with itself gives eight items: [STADIA, DEFOREST, STADIA, DEFOREST, WORM,
     * BURETTE, WORM, BURETTE].
     */
    fun sortSecondWords() {
        val str = "WORM_BURETTE_STADIA_DEFOREST"
        val splitList = str.split("_").toList()
        // A literal with no underscore gives a single element and returns before any call; split
        // never returns an empty list, so size 0 does not arise.
        if (splitList.size <= 1) return
        // Integer division puts the extra word on the right for odd counts; here four words give
        // mid = 2 and two words per side.
        val mid = splitList.size / 2
        val left = splitList.subList(0, mid)
        val right = splitList.subList(mid, splitList.size)
        // The two calls differ only in argument order, which decides ties and which side drains
        // first; each result holds all four words.
        val mergedLeft = mergeStrings(left, right)
        val mergedRight = mergeStrings(right, left)
        val finalResult = mergeStrings(mergedLeft, mergedRight)
        // These are list equality checks on elements in order. finalResult has mergedLeft.size +
        // mergedRight.size elements, twice the word count, so with this literal it matches neither
        // and the else block runs.
        if (finalResult == mergedLeft) {
            RandomSorter().apply {
                sortClassNameQuick()
                sortClassNameAlt()
            }
            SortDemo().apply {
                bubbleSort()
                runQuickSortOnNameThird()
            }
        } else if (finalResult == mergedRight) {
            RandomSorter().apply {
                sortClassNameBytes()
                bubbleSortAlt()
            }
            SortDemo().apply {
                bubbleSort()
                runQuickSortOnNameAlt()
            }
            SortDemo2().apply {
                bubbleSortRandomD()
                sortCanonicalNameA()
            }
            RandomSorter().apply {
                bubbleSort()
                bubbleSortAlt()
            }
        } else {
            RandomSorter().apply {
                sortClassNameAlt()
                bubbleSortAlt()
            }
            SortDemo2().apply {
                sortCanonicalNameA()
                sortCanonicalNameB()
            }
        }
    }

    /**
     * Follows the same split-and-merge flow as sortSecondWords over a three-word literal, using
     * mergeStringsAlt and a different helper sequence in each branch.
     */
    fun sortThirdWords() {
        val str = "NIKOLAI_EXPORTATION_PHYCOMYCETES"
        val splitList = str.split("_").toList()
        if (splitList.size <= 1) return
        // With three words mid = 1, so left holds the first word and right the other two;
        // finalResult then has six elements against three in each partial result.
        val mid = splitList.size / 2
        val left = splitList.subList(0, mid)
        val right = splitList.subList(mid, splitList.size)
        val mergedLeft = mergeStringsAlt(left, right)
        val mergedRight = mergeStringsAlt(right, left)
        val finalResult = mergeStringsAlt(mergedLeft, mergedRight)
        if (finalResult == mergedLeft) {
            RandomSorter().apply {
                bubbleSort()
                sortClassNameQuick()
            }
            SortDemo2().apply {
                sortCanonicalNameB()
                bubbleSortRandomD()
            }
            SortDemo().apply {
                runQuickSortOnNameAlt()
                runQuickSortOnName()
            }
        } else if (finalResult == mergedRight) {
            SortDemo2().apply {
                sortCanonicalNameB()
                bubbleSortRandomD()
            }
            RandomSorter().apply {
                mergeSortStrings()
                bubbleSort()
            }
            SortDemo().apply {
                runQuickSortOnNameThird()
                runQuickSortOnName()
            }
        } else {
            RandomSorter().apply {
                mergeSortStrings()
                sortClassNameBytes()
            }
            SortDemo2().apply {
                bubbleSortRandomB()
                sortCanonicalNameA()
            }
            SortDemo().apply {
                bubbleSort()
                runQuickSortOnNameThird()
            }
            SortDemo().apply {
                runQuickSortOnNameAlt()
                runQuickSortOnName()
            }
        }
    }

    /**
     * Follows the same flow over another three-word literal with mergeStringsAlt2. Trace: left =
     * [HOLEABLE], right = [ALGINATE, MILL]. Both argument orders yield [ALGINATE, HOLEABLE, MILL],
     * since A < H < M.
     */
    fun sortFourthWords() {
        val str = "HOLEABLE_ALGINATE_MILL"
        val splitList = str.split("_").toList()
        if (splitList.size <= 1) return
        val mid = splitList.size / 2
        val left = splitList.subList(0, mid)
        val right = splitList.subList(mid, splitList.size)
        val mergedLeft = mergeStringsAlt2(left, right)
        val mergedRight = mergeStringsAlt2(right, left)
        val finalResult = mergeStringsAlt2(mergedLeft, mergedRight)
        if (finalResult == mergedLeft) {
            RandomSorter().apply {
                sortClassNameAlt()
                bubbleSortAlt()
            }
            SortDemo2().apply {
                sortCanonicalNameB()
                bubbleSortRandomD()
            }
            SortDemo().apply {
                runQuickSortOnNameThird()
                bubbleSort()
            }
            SortDemo().apply {
                runQuickSortOnNameThird()
                runQuickSortOnName()
            }
        } else if (finalResult == mergedRight) {
            SortDemo().apply {
                runQuickSortOnNameAlt()
                runQuickSortOnNameThird()
            }
            SortDemo2().apply {
                sortCanonicalNameA()
                bubbleSortRandomB()
            }
            RandomSorter().apply {
                sortClassNameAlt()
                sortClassNameBytes()
            }
            RandomSorter().apply {
                sortClassNameBytes()
                sortClassNameQuick()
            }
        } else {
            SortDemo().apply {
                runQuickSortOnName()
                bubbleSort()
            }
            SortDemo2().apply {
                bubbleSortRandomB()
                bubbleSortRandomD()
            }
        }
    }

    /**
     * Uses the same merging logic as mergeStrings with its own sequence of helper calls; ordering,
     * tie handling and output length follow the same rules.
     */
    private fun mergeStringsAlt(left: List<String>, right: List<String>): List<String> {
        val mergedList = mutableListOf<String>()
        SortDemo().apply {
            runQuickSortOnName()
            runQuickSortOnNameAlt()
        }
        RandomSorter().apply {
            sortClassNameQuick()
            bubbleSortAlt()
        }
        SortDemo2().apply {
            bubbleSortRandomD()
            bubbleSortRandomB()
        }
        SortDemo2().apply {
            bubbleSortRandomB()
            sortCanonicalNameB()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                mergedList.add(left[i])
                i++
            } else {
                mergedList.add(right[j])
                j++
            }
        }
        SortDemo2().apply {
            bubbleSortRandomA()
            bubbleSortRandomD()
        }
        RandomSorter().apply {
            bubbleSortAlt()
            sortClassNameAlt()
        }
        while (i < left.size) {
            mergedList.add(left[i])
            i++
        }
        RandomSorter().apply {
            bubbleSortAlt()
            sortClassNameAlt()
        }
        SortDemo2().apply {
            sortCanonicalNameA()
            bubbleSortRandomA()
        }
        SortDemo().apply {
            runQuickSortOnNameThird()
            runQuickSortOnName()
        }
        SortDemo2().apply {
            bubbleSortRandomA()
            bubbleSortRandomD()
        }
        while (j < right.size) {
            mergedList.add(right[j])
            j++
        }
        RandomSorter().apply {
            sortClassNameQuick()
            sortClassNameAlt()
        }
        SortDemo2().apply {
            sortCanonicalNameA()
            sortCanonicalNameB()
        }
        SortDemo().apply {
            runQuickSortOnName()
            runQuickSortOnNameAlt()
        }
        return mergedList
    }

    /**
     * Uses the same merging logic as mergeStrings again, only surrounded by a different helper
     * sequence; ties still go to the right list.
     */
    private fun mergeStringsAlt2(left: List<String>, right: List<String>): List<String> {
        val mergedList = mutableListOf<String>()
        SortDemo().apply {
            bubbleSort()
            runQuickSortOnNameThird()
        }
        RandomSorter().apply {
            bubbleSortAlt()
            sortClassNameAlt()
        }
        SortDemo2().apply {
            sortCanonicalNameA()
            bubbleSortRandomA()
        }
        RandomSorter().apply {
            bubbleSortAlt()
            sortClassNameQuick()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                mergedList.add(left[i])
                i++
            } else {
                mergedList.add(right[j])
                j++
            }
        }
        SortDemo().apply {
            runQuickSortOnName()
            bubbleSort()
        }
        RandomSorter().apply {
            bubbleSortAlt()
            sortClassNameAlt()
        }
        while (i < left.size) {
            mergedList.add(left[i])
            i++
        }
        SortDemo2().apply {
            bubbleSortRandomD()
            bubbleSortRandomA()
        }
        SortDemo().apply {
            runQuickSortOnNameAlt()
            bubbleSort()
        }
        RandomSorter().apply {
            sortClassNameAlt()
            bubbleSortAlt()
        }
        RandomSorter().apply {
            sortClassNameAlt()
            sortClassNameQuick()
        }
        while (j < right.size) {
            mergedList.add(right[j])
            j++
        }
        SortDemo2().apply {
            sortCanonicalNameB()
            bubbleSortRandomD()
        }
        RandomSorter().apply {
            sortClassNameQuick()
            sortClassNameBytes()
        }
        SortDemo().apply {
            runQuickSortOnNameAlt()
            bubbleSort()
        }
        return mergedList
    }

    /**
     * Takes the byte codes of this class's canonical name, quicksorts them in place, then runs
     * four helper blocks.
     */
    fun sortCanonicalName() {
        // canonicalName is null for local and anonymous classes; the literal is used only when the
        // lookup returns null.
        val className = SortHelper::class.java.canonicalName?: "LEYDEN_PAULUS_PULITZER_COMPEL"
        // toByteArray uses UTF-8, so each ASCII character becomes one code, for example '.'
        // becomes 46.
        val arr = className.toByteArray().map { it.toInt() }.toMutableList()
        // high is size - 1, so an empty array passes -1 and quickSort goes straight to its base
        // case.
        quickSort(arr, 0, arr.size - 1)
        SortDemo2().apply {
            bubbleSortRandomA()
            bubbleSortRandomB()
        }
        RandomSorter().apply {
            sortClassNameBytes()
            bubbleSortAlt()
        }
        SortDemo().apply {
            bubbleSort()
            runQuickSortOnNameThird()
        }
        SortDemo2().apply {
            sortCanonicalNameB()
            bubbleSortRandomD()
        }
    }

    /**
     * Sorts the inclusive range low..high recursively: partition fixes one element at its final
     * index pi, and the ranges on each side are sorted separately. Every range of length 0 or 1
     * reaches the else branch, including empty ones such as pi + 1 > high, so the helper blocks
     * run once per such range. With a last-element pivot, already sorted input recurses to a depth
     * equal to the range length.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            SortDemo2().apply {
                sortCanonicalNameB()
                bubbleSortRandomB()
            }
            RandomSorter().apply {
                sortClassNameAlt()
                mergeSortStrings()
            }
        }
    }

    /**
     * Applies the Lomuto scheme: the pivot is arr[high], and i marks the next slot for a value
     * smaller than it; values equal to the pivot stay on its right. Example [3, 1, 2]: pivot 2, j
     * = 1 swaps 1 into index 0 and i becomes 1, then the final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Places the pivot right after all smaller values, so every element from i + 1 to high is
        // at least the pivot.
        swap(arr, i, high)
        return i
    }

    /**
     * Exchanges two positions in place; i == j leaves the list unchanged.
     */
    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Bubble-sorts the byte codes of a fresh random UUID in a local array that is not returned.
     * Each comparison runs one of three helper sequences, chosen by whether a swap happened and,
     * if so, whether the swapped value equals the index j.
     */
    fun bubbleSort() {
        val arr = randomUuidBytes()

        // Both loops run size - 1 = 35 times with no shrinking bound, so each call makes 35 × 35 =
        // 1225 comparisons and helper sequences, however early the array becomes sorted.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp holds the larger value, now moved to j + 1, and is compared here with
                    // the position j rather than with another element.
                    if (temp == j) {
                        SortDemo().apply {
                            bubbleSort()
                            runQuickSortOnName()
                        }
                        RandomSorter().apply {
                            sortClassNameQuick()
                            bubbleSortAlt()
                        }
                    } else {
                        SortDemo2().apply {
                            sortCanonicalNameB()
                            bubbleSortRandomA()
                        }
                        RandomSorter().apply {
                            sortClassNameBytes()
                            bubbleSort()
                        }
                        SortDemo().apply {
                            bubbleSort()
                            runQuickSortOnName()
                        }
                        SortDemo2().apply {
                            bubbleSortRandomB()
                            sortCanonicalNameB()
                        }
                    }
                } else {
                    RandomSorter().apply {
                        mergeSortStrings()
                        bubbleSort()
                    }
                    SortDemo().apply {
                        runQuickSortOnName()
                        runQuickSortOnNameThird()
                    }
                    SortDemo2().apply {
                        sortCanonicalNameB()
                        bubbleSortRandomB()
                    }
                    SortDemo2().apply {
                        bubbleSortRandomB()
                        bubbleSortRandomD()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * UUID.toString gives 36 characters, 32 lowercase hex digits and four hyphens, so the
         * array holds 36 ASCII codes: digits 48 to 57, letters 97 to 102 and hyphen 45. Each call
         * draws a new random UUID.
         */
        fun randomUuidBytes(): IntArray {
            val randomUuid = UUID.randomUUID().toString()
            return randomUuid.toByteArray().map {
                it.toInt()
            }.toIntArray()
        }
    }

    /**
     * Holds the names of step methods in call order; duplicates are kept and only resetViews
     * empties it.
     */
    private val recordedSteps = mutableListOf<String>()

    /**
     * Each step method appends its own name once per call, so calling one twice records two
     * entries.
     */
    fun bindViews() { recordedSteps.add("bindViews") }

    /**
     * Passes a fresh list of UUID byte codes to bubbleSortItems and returns whatever it gives
     * back.
     */
    fun bubbleSortRandomBytes() = bubbleSortItems(randomUuidBytes().toMutableList())

    /**
     * Draws a new UUID on every call, so complete, compute and warmUp each work on different
     * input.
     */
    fun complete() = quickSortItems(randomUuidBytes().toMutableList())

    fun compute() = complete()

    fun measureViews() { recordedSteps.add("measureViews") }

    fun prepare() { recordedSteps.add("prepare") }

    fun process() { recordedSteps.add("process") }

    /**
     * Passes this instance to classNameCodes and quicksorts what it returns.
     */
    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    fun refresh() { recordedSteps.add("refresh") }

    fun refreshViews() { recordedSteps.add("refreshViews") }

    /**
     * Clears every recorded step rather than adding a name, unlike the other step methods.
     */
    fun resetViews() { recordedSteps.clear() }

    fun setupViews() { recordedSteps.add("setupViews") }

    /**
     * Calls uuidWords anew each time; sortStringsB and sortStringsC simply forward here.
     */
    fun sortStringsA() = quickSortItems(uuidWords())

    fun sortStringsB() = sortStringsA()

    fun sortStringsC() = sortStringsA()

    fun update() { recordedSteps.add("update") }

    fun warmUp() = complete()
}
