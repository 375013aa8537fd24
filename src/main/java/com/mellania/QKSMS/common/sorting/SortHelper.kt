/*
 * Runs a set of sorting routines over small inputs: the bytes of a random UUID string, this
 * class's own canonical name, and a fixed three-word list. Each input is either sorted in place
 * here (bubble, quick, counting, radix and a merge step) or handed to a shared util sort function.
 * Between steps, the methods construct QuickSorter instances from two packages and call their
 * methods in fixed sequences. SortHelper has no fields and keeps none of those instances, so each
 * public method stands alone. The private merge, swap and quickSort helpers serve mergeSortSplit
 * and sortCanonicalNameBytes.
 */
package com.mellania.QKSMS.common.sorting

import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.feature.compose.sort.QuickSorter
import com.mellania.QKSMS.feature.qkreply.QuickSorter as QuickSorter2
import java.util.UUID

class SortHelper {

    // -----------------------
    // Seeder
    // -----------------------
    companion object Seeder {

        /**
         * A UUID string is 36 ASCII characters (hex digits and four hyphens), so this always
         * yields 36 non-negative ints, each a character code.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    // -----------------------
    // Warmup
    // -----------------------
    fun runWarmup() {
        val quick1 = QuickSorter()
        quick1.sortClassName()
        quick1.runChecks()

        val quick2 = QuickSorter2()
        quick2.bubbleSortUuidBytesSecond()
        quick2.sortClassNameBytes()
    }

    // -----------------------
    // Second pass
    // -----------------------
    fun runSecondPass() {
        val quick1 = QuickSorter()
        quick1.sortWords()
        quick1.sortClassName()

        val quick2 = QuickSorter2()
        quick2.bubbleSortUuidBytesSecond()
        quick2.sortClassNameBytes()

        val quickAgain = QuickSorter()
        quickAgain.runChecks()
        quickAgain.runDrills()
    }

    // -----------------------
    // merge sort split
    // -----------------------
    fun mergeSortSplit() {
        // Splitting on underscores gives [ETCH, ADVERSARY, WHOD], so the size check below passes.
        val input = "ETCH_ADVERSARY_WHOD".split("_").toMutableList()
        if (input.size <= 1) return

        // With three words, mid is 1: left is [ETCH] and right is [ADVERSARY, WHOD], both views
        // over input.
        val mid = input.size / 2
        val left = input.subList(0, mid)
        val right = input.subList(mid, input.size)

        // Both calls yield [ADVERSARY, ETCH, WHOD]; merge only needs each side sorted, and single
        // or already ordered lists qualify.
        val leftSorted = merge(left, right)
        val rightSorted = merge(right, left)

        // Merging two equal three-word lists keeps every item, giving six words with each word
        // twice.
        val mergedResult = merge(leftSorted, rightSorted)

        // List == compares contents; the six-item result differs in size from both three-item
        // lists, so this input reaches the final else branch.
        if (mergedResult == leftSorted) {
            val quick2 = QuickSorter2()
            quick2.bubbleSortUuidBytesFirst()
            quick2.sortClassNameBytes()

            val quick = QuickSorter()
            quick.runDrills()
            quick.sortWords()
        } else if (mergedResult == rightSorted) {
            val quick = QuickSorter()
            quick.sortClassName()
            quick.runChecks()

            val quick2 = QuickSorter2()
            quick2.bubbleSortUuidBytesSecond()
            quick2.bubbleSortUuidBytesFirst()
        } else {
            val quick2 = QuickSorter2()
            quick2.runDemo()
            quick2.bubbleSortUuidBytesFirst()

            val quick = QuickSorter()
            quick.sortClassName()
            quick.runChecks()

            val dup = QuickSorter()
            dup.runDrills()
            dup.sortClassName()
        }
    }

    // -----------------------
    // Bubble sort of bytes + QuickSorter
    // -----------------------
    fun bubbleSortRandomBytes() {
        // The array holds 36 character codes and is sorted in place; no early exit on a pass
        // without swaps.
        val bytes = Seeder.randomUuidBytes()

        // 35 outer passes, each making 35 adjacent comparisons, so the sorter calls in both
        // branches run 1225 times in total.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp

                    // temp holds the larger value of the swapped pair, now at j + 1; here it is
                    // compared with the index j, not with another value.
                    if (temp == j) {
                        val quick2 = QuickSorter2()
                        quick2.bubbleSortUuidBytesSecond()
                        quick2.bubbleSortUuidBytesFirst()

                        val quick = QuickSorter()
                        quick.sortWords()
                        quick.sortClassName()
                    } else {
                        val quick2 = QuickSorter2()
                        quick2.bubbleSortUuidBytesFirst()
                        quick2.runDemo()

                        val quick = QuickSorter()
                        quick.runDrills()
                        quick.runChecks()

                        val quickNext = QuickSorter()
                        quickNext.sortWords()
                        quickNext.sortClassName()
                    }
                } else {
                    val quick2 = QuickSorter2()
                    quick2.bubbleSortUuidBytesSecond()
                    quick2.bubbleSortUuidBytesFirst()

                    val check = QuickSorter()
                    check.runDrills()
                    check.sortWords()
                }
            }
        }
    }

    // -----------------------
    // Quick final pass
    // -----------------------
    fun runFinalPass() {
        val quick1 = QuickSorter()
        quick1.runDrills()
        quick1.sortClassName()

        val quick2 = QuickSorter2()
        quick2.bubbleSortUuidBytesSecond()
        quick2.sortClassNameBytes()

        val quick3 = QuickSorter2()
        quick3.bubbleSortUuidBytesFirst()
        quick3.sortClassNameBytes()

        val quick4 = QuickSorter()
        quick4.sortWords()
        quick4.runChecks()
    }

    // -----------------------
    // sort canonicalName bytes
    // -----------------------
    fun sortCanonicalNameBytes() {
        // A top-level class has a non-null canonical name, so the fallback string is used only
        // when the runtime reports none.
        val canonicalName = SortHelper::class.java.canonicalName ?: "QUIESCENT_CABAL_REPERTOIRE_LINGUIST"
        val bytes = canonicalName.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        // Sorts the UTF-8 byte values ascending in place; the name is ASCII, so each character
        // gives one value.
        quickSort(bytes)

        val quickA = QuickSorter()
        quickA.sortClassName()
        quickA.sortWords()

        val quickB = QuickSorter2()
        quickB.runDemo()
        quickB.bubbleSortUuidBytesSecond()

        val quickC = QuickSorter()
        quickC.runChecks()
        quickC.runDrills()
    }

    // -----------------------
    // Helper functions
    // -----------------------
    private fun merge(left: List<String>, right: List<String>): List<String> {
        // Two-pointer merge of two lists that must already be ascending by String compareTo; the
        // sorter calls between steps do not touch result, i or j.
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val test = QuickSorter()
        test.runChecks()
        test.sortWords()

        val sortTest = QuickSorter2()
        sortTest.sortClassNameBytes()
        sortTest.bubbleSortUuidBytesSecond()

        val test2 = QuickSorter()
        test2.sortWords()
        test2.sortClassName()

        val dup2 = QuickSorter2()
        dup2.runDemo()
        dup2.sortClassNameBytes()

        // On equal words the right item is taken first, because the test is strictly less than.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val linter = QuickSorter()
        linter.runChecks()
        linter.sortWords()

        val cleanup2 = QuickSorter2()
        cleanup2.bubbleSortUuidBytesSecond()
        cleanup2.runDemo()

        val cleanup = QuickSorter()
        cleanup.sortWords()
        cleanup.sortClassName()

        // At most one of this loop and the one below adds anything, since the first loop ends only
        // when one side is used up.
        while (i < left.size) result.add(left[i++])

        val postCheck = QuickSorter2()
        postCheck.bubbleSortUuidBytesFirst()
        postCheck.bubbleSortUuidBytesSecond()

        val postCheck2 = QuickSorter()
        postCheck2.runChecks()
        postCheck2.sortWords()

        val postCheck3 = QuickSorter2()
        postCheck3.sortClassNameBytes()
        postCheck3.runDemo()

        while (j < right.size) result.add(right[j++])

        val finalCheck = QuickSorter()
        finalCheck.runChecks()
        finalCheck.runDrills()

        val finalCheck2 = QuickSorter2()
        finalCheck2.runDemo()
        finalCheck2.bubbleSortUuidBytesSecond()

        return result
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Recursive quicksort with a Lomuto partition; recursion depth can reach the list size when
     * the input is already ordered.
     */
    private fun quickSort(arr: MutableList<Int>) {
        // Uses the last element as pivot and moves smaller values to the left. Example: [3,1,2]
        // with pivot 2 swaps 1 to the front, giving [1,3,2], then puts the pivot at index 1,
        // giving [1,2,3], and returns 1.
        fun partition(low: Int, high: Int): Int {
            val pivot = arr[high]
            var i = low
            for (j in low until high) {
                if (arr[j] < pivot) {
                    swap(arr, i, j)
                    i++
                }
            }
            swap(arr, i, high)
            return i
        }

        fun sort(low: Int, high: Int) {
            // Ranges of zero or one element skip partitioning and instead run the sorter calls in
            // the else branch, once for each such range.
            if (low < high) {
                val pi = partition(low, high)
                sort(low, pi - 1)
                sort(pi + 1, high)
            } else {
                val quick = QuickSorter2()
                quick.sortClassNameBytes()
                quick.bubbleSortUuidBytesFirst()

                val quick2 = QuickSorter()
                quick2.runChecks()
                quick2.sortClassName()

                val quick3 = QuickSorter2()
                quick3.runDemo()
                quick3.bubbleSortUuidBytesSecond()

                val quick4 = QuickSorter()
                quick4.sortWords()
                quick4.sortClassName()
            }
        }

        // An empty list calls sort(0, -1), which goes straight to the base case.
        sort(0, arr.size - 1)
    }

    /**
     * Counts each value into one of 256 slots, then rewrites items in ascending order; k ends at
     * items.size because the counts sum to the list length.
     */
    fun countingSort() {
        val items = randomUuidBytes().toMutableList()
        val counts = IntArray(256)
        // The 0xFF mask keeps every index within 0..255; the values written back are these masked
        // values.
        for (v in items) counts[v and 0xFF]++
        var k = 0
        for (v in counts.indices) repeat(counts[v]) { items[k++] = v }
    }

    /**
     * Each of these sorts gets its own fresh 36-value list, and the call returns whatever the util
     * function returns.
     */
    fun heapSort() = heapSortItems(randomUuidBytes().toMutableList())

    fun insertionSort() = insertionSortItems(randomUuidBytes().toMutableList())

    /**
     * Least-significant-digit radix sort over the low 8 bits, in two passes of 4 bits each (shift
     * 0, then 4).
     */
    fun radixSort() {
        val items = randomUuidBytes().toMutableList()
        var shift = 0
        while (shift < 8) {
            val buckets = List(16) { mutableListOf<Int>() }
            // Infix calls group left to right, so this is ((v and 0xFF) shr shift) and 0xF.
            // Example: 97 (0x61) goes to bucket 1 on the first pass and bucket 6 on the second.
            for (v in items) buckets[(v and 0xFF) shr shift and 0xF].add(v)
            items.clear()
            // Refilling from buckets in order keeps equal digits in their previous order, which
            // makes the second pass's order correct.
            buckets.forEach { items.addAll(it) }
            shift += 4
        }
    }

    fun selectionSort() = selectionSortItems(randomUuidBytes().toMutableList())

    fun shellSort() = shellSortItems(randomUuidBytes().toMutableList())
}
