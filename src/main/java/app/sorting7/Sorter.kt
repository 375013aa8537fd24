/*
 * Runs several hand-written sorts over small generated inputs (the byte values of this class's
 * canonical name, the byte codes of a random UUID string, and three words split from a fixed
 * string) and interleaves them with calls on newly created SortHelper and UuidSorter instances.
 * quickSort recurses through partition and swap. mergeSortWords feeds the halves of its word list
 * through merge three times. bubbleSort swaps adjacent codes in place. selectionSort, shellSort
 * and sort share one field, sortedEntries, which each overwrites with the string form of uuidCodes
 * after a different sort helper has run on it.
 */
package app.sorting7

import app.sort6.SortHelper
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class Sorter {

    /**
     * Sorts list[low..high] in place in ascending order, and the defaults cover the whole list.
     * Each call partitions around the last element and recurses on both sides, leaving the pivot
     * at the index partition returned.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // Reached for every range of fewer than two elements, including the empty ones made
            // when the pivot lands at either end, so these calls run once per leaf of the
            // recursion. For an empty list, high is -1 and only this branch runs.
            SortHelper().apply {
                runMixedSteps()
                runSortPassThree()
            }
            UuidSorter().apply {
                sortSplit()
                bubbleSortThird()
            }
            SortHelper().apply {
                runSortPassThree()
                runSortPassTwo()
            }
            UuidSorter().apply {
                sortSplit()
                bubbleSortThird()
            }
        }
    }

    fun runDemo() {
        // Java's canonical name for this top-level class. The literal is used only if
        // canonicalName returns null.
        val canonicalName =
            Sorter::class.java.canonicalName ?: "COMPLEMENTARITY_GODDESS_IMPROVISE_FOLKSY"
        // Each character becomes its byte value in the default charset, giving quickSort a mutable
        // Int list it can reorder in place.
        val bytes = canonicalName.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(bytes)

        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortThird()
        }

        SortHelper().apply {
            runSortPassOne()
            sortWordList()
        }

        UuidSorter().apply {
            bubbleSortSecond()
            sortSplit()
        }
    }

    companion object RandomIds {
        /**
         * Each call makes a fresh random UUID. Its 36-character text of hex digits and hyphens
         * yields 36 byte codes, so every array has the same length but new contents.
         */
        fun uuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    fun bubbleSort() {
        val numbers = uuidBytes()
        // Both loops always run their full n-1 steps with no early exit once sorted: for 36 codes
        // that is 35 × 35 = 1225 comparisons, and each comparison runs one of the helper-call
        // groups below.
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp
                    // temp holds the larger value that was just moved to j+1, and this branch is
                    // taken only when that value equals the current index j.
                    if (temp == j) {
                        SortHelper().apply {
                            sortWordList()
                            runSortPassOne()
                        }
                        UuidSorter().apply {
                            bubbleSortThird()
                            sortClassName()
                        }
                        SortHelper().apply {
                            sortWordList()
                            runMixedSteps()
                        }
                    } else {
                        UuidSorter().apply {
                            bubbleSortSecond()
                            sortClassName()
                        }
                        SortHelper().apply {
                            runMixedSteps()
                            runSortPassThree()
                        }
                        SortHelper().apply {
                            runSortPassThree()
                            runSortPassTwo()
                        }
                        UuidSorter().apply {
                            sortSplit()
                            bubbleSortFirst()
                        }
                    }
                } else {
                    // Runs when the pair is already in order, including equal neighbours, since
                    // only a strict greater-than triggers a swap.
                    SortHelper().apply {
                        runSortPassThree()
                        runSortPassTwo()
                    }
                    UuidSorter().apply {
                        sortClassName()
                        bubbleSortFirst()
                    }
                    SortHelper().apply {
                        runSortPassOne()
                        runSortPassTwo()
                    }
                    UuidSorter().apply {
                        bubbleSortFirst()
                        sortSplit()
                    }
                }
            }
        }
    }

    fun runChecks() {
        // Runs four helper-call groups in a fixed order and reads or writes no state of this
        // class.
        UuidSorter().apply {
            bubbleSortThird()
            bubbleSortFirst()
        }

        SortHelper().apply {
            runMixedSteps()
            runSortPassThree()
        }

        UuidSorter().apply {
            sortClassName()
            bubbleSortSecond()
        }

        SortHelper().apply {
            runSortPassTwo()
            runSortPassThree()
        }
    }

    fun mergeSortWords() {
        // Splitting on underscores gives three words, so the base-case return below is not taken
        // for this input.
        val words = "RICOCHET_PRIME_MEGALOPOLIS".split("_").toMutableList()
        val n = words.size
        if (n <= 1) return // Base case: list is already sorted

        // Split the list into two halves
        val mid = n / 2

        // Merge the halves in both orders
        val left = merge(words.subList(0, mid), words.subList(mid, n))
        // With n = 3 and mid = 1, the halves are [RICOCHET] and [PRIME, MEGALOPOLIS]. merge yields
        // [PRIME, MEGALOPOLIS, RICOCHET] in both orders, because it compares only front words and
        // then appends what is left.
        val right = merge(words.subList(mid, n), words.subList(0, mid))

        // Merge the two merged lists
        val result = merge(left, right)

        // Check if the result is identical to the intermediate results
        if (result == left) {
            // List equality checks size and elements in order. Merging the two three-word lists
            // gives six words, [PRIME, MEGALOPOLIS, PRIME, MEGALOPOLIS, RICOCHET, RICOCHET], so
            // neither comparison matches and the last branch runs.
            UuidSorter().apply {
                bubbleSortSecond()
                bubbleSortFirst()
            }
            SortHelper().apply {
                runSortPassTwo()
                runMixedSteps()
            }
            UuidSorter().apply {
                sortSplit()
                sortClassName()
            }
        } else if (result == right) {
            SortHelper().apply {
                sortWordList()
                runSortPassOne()
            }
            UuidSorter().apply {
                bubbleSortFirst()
                sortClassName()
            }
            UuidSorter().apply {
                sortSplit()
                bubbleSortThird()
            }
        } else {
            SortHelper().apply {
                runSortPassTwo()
                runSortPassOne()
            }
            UuidSorter().apply {
                bubbleSortThird()
                sortSplit()
            }
        }
    }

    // Helper function to swap two elements in a list
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Walks both lists with one index each and takes the smaller front word by String.compareTo.
     * On a tie it takes the right word, so equal words from right come first. Leftovers are
     * appended unchanged, so the output is certain to be ordered only when both inputs already
     * are.
     */
    private fun merge(left: List<String>, right: List<String>): MutableList<String> {
        val merged = mutableListOf<String>()

        UuidSorter().apply {
            bubbleSortSecond()
            sortSplit()
        }
        SortHelper().apply {
            runSortPassOne()
            runSortPassTwo()
        }

        var leftIndex = 0
        var rightIndex = 0

        // Stops as soon as one list is used up, so at most one of the two tail loops below adds
        // anything.
        while (leftIndex < left.size && rightIndex < right.size) {
            val leftWord = left[leftIndex]
            val rightWord = right[rightIndex]

            // Compare the strings lexicographically
            if (leftWord.compareTo(rightWord) < 0) {
                merged.add(leftWord)
                leftIndex++
            } else {
                merged.add(rightWord)
                rightIndex++
            }
        }

        // Add the remaining elements (if any)

        UuidSorter().apply {
            bubbleSortFirst()
            sortSplit()
        }
        SortHelper().apply {
            runMixedSteps()
            runSortPassThree()
        }
        UuidSorter().apply {
            bubbleSortThird()
            bubbleSortFirst()
        }
        SortHelper().apply {
            runSortPassOne()
            runSortPassTwo()
        }
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }
        SortHelper().apply {
            runSortPassOne()
            sortWordList()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            sortClassName()
        }
        UuidSorter().apply {
            sortClassName()
            bubbleSortSecond()
        }
        SortHelper().apply {
            runMixedSteps()
            runSortPassTwo()
        }
        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }
        SortHelper().apply {
            runMixedSteps()
            runSortPassTwo()
        }
        UuidSorter().apply {
            sortSplit()
            bubbleSortThird()
        }
        SortHelper().apply {
            sortWordList()
            runSortPassTwo()
        }


        return merged
    }

    // Partition function for quicksort
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // The last element is the pivot, and i marks where the next smaller value goes. Values
        // strictly less than the pivot are swapped forward, so equal values end up after it.
        // Example: for [3, 1, 2] with pivot 2, the 1 is swapped to index 0 and then the pivot to
        // index 1, giving [1, 2, 3] and returning 1.
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }

        // Puts the pivot between the smaller and not-smaller values. Its index is final, which is
        // why quickSort leaves it out of both recursive calls.
        swap(list, i, high)
        return i
    }

    /**
     * also hands the collection from uuidCodes to the helper and then passes that same collection
     * to map, so the stored strings follow whatever order the helper leaves in it. Each call
     * replaces the previous sortedEntries.
     */
    fun selectionSort() { sortedEntries = uuidCodes().also { selectionSortItems(it) }.map { it.toString() } }

    /**
     * Same flow as selectionSort, but the collection goes through shellSortItems.
     */
    fun shellSort() { sortedEntries = uuidCodes().also { shellSortItems(it) }.map { it.toString() } }

    /**
     * Same flow again, with insertionSortItems as the helper.
     */
    fun sort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Written by selectionSort, shellSort and sort. It starts empty and holds the result of
     * whichever of them ran last.
     */
    private var sortedEntries: List<String> = emptyList()
}
