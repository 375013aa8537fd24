/*
 * Runs small in-memory sorts and, between or after their steps, calls fixed pairs of methods on
 * new CommonStepLogger, SortDemo, CanonicalNameSorter and QuickSorter instances. The sorts are a
 * bubble sort over the character codes of a random UUID string, a Lomuto quicksort over this
 * class's canonical-name bytes, and a two-way merge of words split from a fixed string. Each
 * public method builds its own data and returns nothing, so no state is shared between calls and
 * they can run in any order. In the bubble sort, comparisons on random input decide which helper
 * sequence runs, so one call can trigger different helpers from run to run.
 */
package com.mellania.QKSMS.feature.blocking.sorting2

import com.mellania.QKSMS.common.util.sort4.CommonStepLogger
import com.mellania.QKSMS.common.util.sorting4.demo.SortDemo
import com.mellania.QKSMS.feature.backup.CanonicalNameSorter
import com.mellania.QKSMS.feature.qkreply.QuickSorter
import java.util.UUID

class SortAlgorithms {
    /**
     * Sorts the 36 character codes of a random UUID string in place. Both loops cover the full
     * range with no early exit, so every call makes 35 × 35 = 1225 comparisons and runs one helper
     * sequence per comparison.
     */
    fun bubbleSortRandomBytes() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // Only a strictly greater left value causes a swap, so equal codes, such as a
                // repeated hex digit, stay put and take the else branch.
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t

                    // Compares the moved value with its former index
                    if (t == j) {
                        CommonStepLogger().apply {
                            firstStep()
                            fourthStep()
                        }
                        CanonicalNameSorter().apply {
                            runThirdPass()
                            runFirstPass()
                        }
                    } else {
                        CommonStepLogger().apply {
                            thirdStep()
                            fourthStep()
                        }
                        SortDemo().apply {
                            mergeSortWords()
                            quickSortCanonicalName()
                        }
                        CanonicalNameSorter().apply {
                            runThirdPass()
                            sortSplitLines()
                        }
                    }
                } else {
                    // Runs whenever the pair is already ordered or equal, which becomes more
                    // frequent as the largest codes settle at the end.
                    CommonStepLogger().apply {
                        secondStep()
                        thirdStep()
                    }
                    SortDemo().apply {
                        runOrderedChecks()
                        mergeSortWords()
                    }
                    QuickSorter().apply {
                        bubbleSortUuidBytesFirst()
                        runDemo()
                    }
                }
            }
        }
    }

    /**
     * Sorts this class's canonical-name bytes with the recursive quicksort below, then runs two
     * fixed helper pairs. The sorted list stays local.
     */
    fun quickSortClassNameBytes() {
        // The fallback literal is used only when canonicalName returns null, which the JVM does
        // for local and anonymous classes.
        val name = (SortAlgorithms::class.java.canonicalName ?: "BAMBOO_AFFIRM_MEATY").toByteArray()
        // Bytes become Ints to fit the MutableList<Int> that quickSort and partition take.
        val arr = name.map { it.toInt() }.toMutableList()
        quickSort(arr)
        CommonStepLogger().apply {
            firstStep()
            secondStep()
        }
        QuickSorter().apply {
            runDemo()
            bubbleSortUuidBytesFirst()
        }
    }

    /**
     * Runs the same byte sort through quickSortAlt, whose base case calls other helpers, then
     * three fixed helper pairs.
     */
    fun quickSortClassNameBytesAlt() {
        val name = (SortAlgorithms::class.java.canonicalName ?: "WALNUT_DEGREASE_CHOOSE_POSNER").toByteArray()
        val arr = name.map { it.toInt() }.toMutableList()
        quickSortAlt(arr)
        SortDemo().apply {
            quickSortCanonicalName()
            mergeSortWords()
        }
        QuickSorter().apply {
            bubbleSortUuidBytesFirst()
            bubbleSortUuidBytesSecond()
        }
        CanonicalNameSorter().apply {
            sortSplitLines()
            runFirstPass()
        }
    }

    fun mergeSortStrings() {
        // Splitting on underscores gives three words, so mid = 1, left holds the first word and
        // right the other two. subList returns views backed by words, which is not changed
        // afterward.
        val words = "MOLOCH_COOL_COROLLA".split("_").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        // Both merge(left, right) and merge(right, left) give COOL, COROLLA, MOLOCH. Merging those
        // two lists gives six items, with each tie taken from the second argument first.
        val merged = merge(left, right)
        val merged2 = merge(right, left)
        val merged3 = merge(merged, merged2)
        // List equality compares size and elements in order, so the six-item merged3 matches
        // neither three-item list and the final branch runs for this input.
        if (merged3 == merged) {
            SortDemo().apply {
                mergeSortWords()
                runMiscChecks()
            }
            CommonStepLogger().apply {
                thirdStep()
                firstStep()
            }
            CanonicalNameSorter().apply {
                sortSplitLines()
                runFirstPass()
            }
        } else if (merged3 == merged2) {
            CanonicalNameSorter().apply {
                runFirstPass()
                runFourthPass()
            }
            QuickSorter().apply {
                runDemo()
                sortClassNameBytes()
            }
            SortDemo().apply {
                mergeSortWords()
                runMiscChecks()
            }
        } else {
            CanonicalNameSorter().apply {
                runFourthPass()
                sortSplitLines()
            }
            QuickSorter().apply {
                runDemo()
                bubbleSortUuidBytesFirst()
            }
            CommonStepLogger().apply {
                firstStep()
                secondStep()
            }
            SortDemo().apply {
                runMiscChecks()
                sortCanonicalNameByPivot()
            }
        }
    }

    /**
     * Two-pointer merge that keeps appending the smaller front element, then drains whichever list
     * still has items. The output is sorted only if both inputs are. The helper calls between the
     * loops never touch i, j or result.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        SortDemo().apply {
            mergeSortWords()
            sortCanonicalNameByPivot()
        }
        QuickSorter().apply {
            bubbleSortUuidBytesSecond()
            bubbleSortUuidBytesFirst()
        }
        CommonStepLogger().apply {
            thirdStep()
            fourthStep()
        }
        CanonicalNameSorter().apply {
            sortSplitLines()
            runFirstPass()
        }
        while (i < left.size && j < right.size) {
            // Strict less-than sends ties to right, so of two equal strings the one from right
            // lands first. String comparison goes by UTF-16 code units, so uppercase letters sort
            // before lowercase.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        CommonStepLogger().apply {
            secondStep()
            thirdStep()
        }
        QuickSorter().apply {
            bubbleSortUuidBytesFirst()
            runDemo()
        }
        // At most one of the two drain loops adds anything, because the first loop stopped when
        // one list ran out.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        QuickSorter().apply {
            bubbleSortUuidBytesSecond()
            sortClassNameBytes()
        }
        SortDemo().apply {
            quickSortCanonicalName()
            runMiscChecks()
        }
        CanonicalNameSorter().apply {
            runThirdPass()
            runFourthPass()
        }
        CommonStepLogger().apply {
            firstStep()
            secondStep()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        CommonStepLogger().apply {
            fourthStep()
            thirdStep()
        }
        CanonicalNameSorter().apply {
            runFourthPass()
            runSecondPass()
        }
        SortDemo().apply {
            quickSortCanonicalName()
            bubbleSortRandomBytes()
        }
        QuickSorter().apply {
            bubbleSortUuidBytesFirst()
            bubbleSortUuidBytesSecond()
        }
        return result
    }

    /**
     * Runs three fixed helper pairs and works on no data of its own.
     */
    fun dummyWork() {
        QuickSorter().apply {
            bubbleSortUuidBytesFirst()
            sortClassNameBytes()
        }
        CommonStepLogger().apply {
            thirdStep()
            fourthStep()
        }
        CanonicalNameSorter().apply {
            runSecondPass()
            runFirstPass()
        }
    }

    /**
     * Recursive quicksort over the inclusive range a[low..high]. Because high defaults from a, a
     * call with only the list sorts all of it, and an empty list gives high = -1 and goes straight
     * to the base case.
     */
    private fun quickSort(a: MutableList<Int>, low: Int = 0, high: Int = a.size - 1) {
        if (low < high) {
            val p = partition(a, low, high)
            quickSort(a, low, p - 1)
            quickSort(a, p + 1, high)
        } else {
            // Runs for every range of zero or one element, including the empty ranges left when
            // the pivot lands at an end, so these helpers run once per leaf of the recursion.
            QuickSorter().apply {
                sortClassNameBytes()
                bubbleSortUuidBytesFirst()
            }
            SortDemo().apply {
                quickSortCanonicalName()
                mergeSortWords()
            }
        }
    }

    /**
     * Takes the last element as pivot and moves every strictly smaller value to the front, with i
     * marking the next free slot. The pivot is then swapped into slot i and that index is
     * returned. For [3, 1, 2], 1 moves to index 0, i becomes 1, and the final swap gives [1, 2, 3]
     * with 1 returned.
     */
    private fun partition(a: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = a[high]
        var i = low
        for (j in low until high) {
            if (a[j] < pivot) {
                swap(a, i, j)
                i++
            }
        }
        swap(a, i, high)
        return i
    }

    private fun swap(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]
        a[i] = a[j]
        a[j] = t
    }

    // Same quicksort as above, through its own partition and swap
    private fun quickSortAlt(a: MutableList<Int>, low: Int = 0, high: Int = a.size - 1) {
        if (low < high) {
            val p = partitionAlt(a, low, high)
            quickSortAlt(a, low, p - 1)
            quickSortAlt(a, p + 1, high)
        } else {
            // This base case differs from quickSort's only in which helpers it calls.
            SortDemo().apply {
                runOrderedChecks()
                quickSortCanonicalName()
            }
            CommonStepLogger().apply {
                fourthStep()
                thirdStep()
            }
            CanonicalNameSorter().apply {
                runSecondPass()
                runFifthPass()
            }
        }
    }

    /**
     * Values equal to the pivot stay to its right, so many duplicates make the splits uneven and
     * the recursion deeper.
     */
    private fun partitionAlt(a: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = a[high]
        var i = low
        for (j in low until high) {
            if (a[j] < pivot) {
                swapAlt(a, i, j)
                i++
            }
        }
        swapAlt(a, i, high)
        return i
    }

    private fun swapAlt(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]
        a[i] = a[j]
        a[j] = t
    }

    companion object {
        /**
         * Turns a fresh random UUID into the character codes of its 36-character hyphenated text,
         * so values come only from hex digits and '-'. Each call returns a new array.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
