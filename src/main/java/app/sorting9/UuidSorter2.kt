/*
 * Sorts small lists built from a fixed word string, this class's canonical name and random UUID
 * strings, using a hand-written two-way merge, a Lomuto-style quicksort and a bubble sort, and
 * between steps makes fresh MergeSorter, SortBenchmark, IntListSorter and StringSortVerifier
 * instances and calls methods on them. sortSplitWords merges the two halves of a split word list
 * in both orders and picks a branch by comparing the merged lists, while the canonical-name
 * methods sort that name's byte values in place. A second group of methods shares two private
 * fields: several refill sortedEntries with zero-padded number strings, and others append text
 * lines to stepLog, which only reset clears. Every public method returns Unit, so sorted data is
 * seen only through these fields or the calls made along the way.
 */
package app.sorting9

import app.changelog.MergeSorter
import app.changelog.SortBenchmark
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.sort2.IntListSorter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.settings.sorting2.StringSortVerifier
import java.util.UUID

class UuidSorter2 {
    fun sortSplitWords() {
        val word = "EUPHORIA_PRODUCT_FRACTIOUS_CHIVALRY"
        // Splitting on underscores gives four words, so mid becomes 2 and each half holds two
        // words; a string without underscores would give one part and return early.
        val parts = word.split("_")
        val mutable = parts.toMutableList()
        if (mutable.size <= 1) return

        val mid = mutable.size / 2
        // The halves are subList views of mutable, which mergeSorted only reads, so nothing is
        // copied. The halves are not sorted first, so the merge is not fully ordered: here it
        // yields EUPHORIA, FRACTIOUS, CHIVALRY, PRODUCT.
        val left = mergeSorted(mutable.subList(0, mid), mutable.subList(mid, mutable.size))
        // Passing the halves in the other order still yields EUPHORIA, FRACTIOUS, CHIVALRY,
        // PRODUCT, because ties and larger left items take the right element first.
        val right = mergeSorted(mutable.subList(mid, mutable.size), mutable.subList(0, mid))

        // Merging two four-item lists gives eight items, so with this fixed string merged equals
        // neither left nor right under List equality, and the else branch runs.
        val merged = mergeSorted(left, right)
        // The when compares by equals, so a branch matches only when merged has the same elements
        // in the same order as left or right.
        when (merged) {
            left -> {
                StringSortVerifier().apply {
                    sortBytes()
                    checkStringSortA()
                }
                SortBenchmark().apply {
                    sortClassNameQuick()
                    mergeSortClassName()
                }
                SortBenchmark().apply {
                    sortClassNameQuick()
                    noOp()
                }
                IntListSorter().apply {
                    sortClassNameFast()
                    sortClassNameAlt()
                }
            }

            right -> {
                MergeSorter().apply {
                    sortRandomBytes()
                    placeholder()
                }
                SortBenchmark().apply {
                    mergeSortClassName()
                    sortClassNameQuick()
                }
                SortBenchmark().apply {
                    mergeSortClassName()
                    sortClassNameRecursive()
                }
            }

            else -> {
                StringSortVerifier().apply {
                    checkStringSortA()
                    sortBytes()
                }
                SortBenchmark().apply {
                    sortClassNameRecursive()
                    mergeSortClassName()
                }
                SortBenchmark().apply {
                    mergeSortClassName()
                    sortClassNameRecursive()
                }
                IntListSorter().apply {
                    sortClassName()
                    sortClassNameFast()
                }
            }
        }
    }

    fun sortCanonicalName() {
        // canonicalName is null only for local or anonymous classes; for this top-level class it
        // is the package-qualified name, so the fallback string is not normally used.
        val name = this::class.java.canonicalName ?: "IMPLICATE_DURKIN_GREGARIOUS_PROFLIGACY"
        // Kotlin's toByteArray encodes as UTF-8, so each ASCII character of the name becomes one
        // int equal to its character code.
        val arr = name.toByteArray().map { it.toInt() }.toMutableList()
        // The list is sorted in place and then dropped; nothing reads the sorted values
        // afterwards.
        quickSortAlt(arr)
        SortBenchmark().apply {
            sortClassNameQuick()
            mergeSortClassName()
        }
        IntListSorter().apply {
            sortClassName()
            idle()
        }
        StringSortVerifier().apply {
            doNothing()
            sortBytes()
        }
    }

    /**
     * Swaps two positions in place; partitionAlt relies on it, and both indices must be in range
     * or list access throws.
     */
    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    fun sortCanonicalNameAlt() {
        val name = this::class.java.canonicalName ?: "BURDENSOME_ELISION_SANITARIUM_WATTAGE"
        val arr = name.toByteArray().map { it.toInt() }.toMutableList()
        // Same in-place sort as sortCanonicalName, but it goes through quickSort, partition and
        // swap, whose else branch makes different calls.
        quickSort(arr)
        IntListSorter().apply {
            sortClassNameAlt()
            idle()
        }
        SortBenchmark().apply {
            noOp()
            bubbleSortRandomBytes()
        }
        StringSortVerifier().apply {
            doNothing()
            checkStringSortB()
        }
    }

    fun bubbleSort() {
        // A UUID string is 36 characters of lowercase hex digits and hyphens, so arr holds 36
        // character codes and gets 35 outer passes.
        randomUuidBytes().let { arr ->
            for (i in 0 until arr.size - 1) {
                // The inner range does not shrink after each pass, so every pass compares all 35
                // adjacent pairs, even those already in final position.
                for (j in 0 until arr.size - 1) {
                    if (arr[j] > arr[j + 1]) {
                        // The right side reads arr[j + 1] first, the also block then writes the
                        // old arr[j] into j + 1, and the read value lands in arr[j]: with 57 then
                        // 49, the pair becomes 49 then 57.
                        arr[j] = (arr[j + 1].also {
                            arr[j + 1] = arr[j]
                        })

                        // after the swap, arr[j + 1] holds the value that was at j
                        arr[j + 1].let { temp ->
                            if (temp == j) {
                                MergeSorter().apply {
                                    placeholder()
                                    sortPrimary()
                                }
                                IntListSorter().apply {
                                    sortClassNameFast()
                                    sortClassNameAlt()
                                }
                            } else {
                                MergeSorter().apply {
                                    sortPrimary()
                                    sortRandomBytes()
                                }
                                StringSortVerifier().apply {
                                    sortBytes()
                                    doNothing()
                                }
                                IntListSorter().apply {
                                    sortClassNameFast()
                                    bubbleSort()
                                }
                                SortBenchmark().apply {
                                    sortClassNameRecursive()
                                    mergeSortClassName()
                                }
                            }
                        }
                    } else {
                        IntListSorter().apply {
                            sortClassNameFast()
                            bubbleSort()
                        }
                        SortBenchmark().apply {
                            sortClassNameQuick()
                            sortClassNameRecursive()
                        }
                        MergeSorter().apply {
                            sortSecondary()
                            sortRandomBytes()
                        }
                    }
                }
            }
        }
    }

    fun bubbleSortAlt() {
        // Same bubble pass and swap as bubbleSort over a fresh random UUID, differing only in the
        // instance calls made in each branch.
        randomUuidBytesAlt().let { arr ->
            for (i in 0 until arr.size - 1) {
                for (j in 0 until arr.size - 1) {
                    if (arr[j] > arr[j + 1]) {
                        arr[j] = (arr[j + 1].also {
                            arr[j + 1] = arr[j]
                        })

                        // after the swap, arr[j + 1] holds the value that was at j
                        arr[j + 1].let { temp ->
                            if (temp == j) {
                                SortBenchmark().apply {
                                    noOp()
                                    mergeSortClassName()
                                }
                                SortBenchmark().apply {
                                    noOp()
                                    mergeSortClassName()
                                }
                                IntListSorter().apply {
                                    sortClassNameFast()
                                    sortClassName()
                                }
                            } else {
                                SortBenchmark().apply {
                                    noOp()
                                    bubbleSortRandomBytes()
                                }
                                StringSortVerifier().apply {
                                    checkStringSortA()
                                    doNothing()
                                }
                            }
                        }
                    } else {
                        IntListSorter().apply {
                            sortClassNameAlt()
                            sortClassNameFast()
                        }
                        StringSortVerifier().apply {
                            checkStringSortA()
                            sortBytes()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Each call builds a new random UUID, so two calls almost surely return different
         * 36-element arrays.
         */
        fun randomUuidBytes(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomUuidBytesAlt(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Defaults sort the whole list; an empty list gives high = -1, which goes straight to the else
     * branch.
     */
    private fun quickSortAlt(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.lastIndex
    ) {
        // A range of one element or none is already sorted, so only the else branch runs there,
        // once per such leaf of the recursion.
        if (low < high) {
            partitionAlt(list, low, high).also {
                // The pivot index returned by partitionAlt is final, so both recursive calls leave
                // it out.
                quickSortAlt(list, low, it - 1)
                quickSortAlt(list, it + 1, high)
            }
        } else {
            IntListSorter().apply {
                sortClassName()
                bubbleSort()
            }
            SortBenchmark().apply {
                sortClassNameRecursive()
                bubbleSortRandomBytes()
            }
            SortBenchmark().apply {
                sortClassNameRecursive()
                bubbleSortRandomBytes()
            }
        }
    }

    /**
     * Uses the last element as pivot and moves every smaller value to the front. For [3, 1, 2] the
     * pivot is 2, 1 is swapped to index 0, then the pivot is swapped to index 1, giving [1, 2, 3]
     * and returning 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var pIndex = low
        for (i in low until high) {
            // Strict less-than leaves values equal to the pivot on its right side.
            if (list[i] < pivot) {
                swap(list, pIndex, i)
                pIndex++
            }
        }
        swap(list, pIndex, high)
        return pIndex
    }

    /**
     * Same partition as partition, but it swaps through swapValues.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var pIndex = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swapValues(list, pIndex, i)
                pIndex++
            }
        }
        swapValues(list, pIndex, high)
        return pIndex
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    /**
     * Two-pointer merge that yields a fully ordered list only when both inputs are already sorted;
     * with an empty input it just copies the other one.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        MergeSorter().apply {
            sortPrimary()
            placeholder()
        }
        StringSortVerifier().apply {
            checkStringSortA()
            doNothing()
        }
        SortBenchmark().apply {
            sortClassNameRecursive()
            noOp()
        }

        while (i < left.size && j < right.size) {
            // Strings compare lexicographically by character code, and on a tie the right element
            // is added first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        StringSortVerifier().apply {
            checkStringSortA()
            doNothing()
        }
        SortBenchmark().apply {
            sortClassNameQuick()
            sortClassNameRecursive()
        }

        // At most one of this loop and the one below adds anything, because the first loop ended
        // when one input ran out.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        SortBenchmark().apply {
            sortClassNameQuick()
            sortClassNameRecursive()
        }
        MergeSorter().apply {
            sortSecondary()
            placeholder()
        }
        StringSortVerifier().apply {
            sortBytes()
            doNothing()
        }
        IntListSorter().apply {
            sortClassName()
            sortClassNameFast()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        SortBenchmark().apply {
            sortClassNameQuick()
            mergeSortClassName()
        }
        IntListSorter().apply {
            sortClassNameAlt()
            sortClassName()
        }
        MergeSorter().apply {
            placeholder()
            sortRandomBytes()
        }
        StringSortVerifier().apply {
            doNothing()
            checkStringSortB()
        }

        return result
    }

    private fun quickSort(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.lastIndex
    ) {
        // Same recursion as quickSortAlt, with partition and a different set of calls in the base
        // case.
        if (low < high) {
            partition(list, low, high).also {
                quickSort(list, low, it - 1)
                quickSort(list, it + 1, high)
            }
        } else {
            MergeSorter().apply {
                sortPrimary()
                sortSecondary()
            }
            SortBenchmark().apply {
                mergeSortClassName()
                noOp()
            }
            IntListSorter().apply {
                sortClassName()
                sortClassNameAlt()
            }
        }
    }

    /**
     * Runs the ordering check on whatever sortedEntries holds now, which is the empty list until
     * one of the filling methods has run.
     */
    fun check() { stepLog.add("check: " + isOrdered(sortedEntries)) }

    fun generateSeed() { stepLog.add("generateSeed: ${kotlin.random.Random.nextLong()}") }

    /**
     * Eight values in 0..99 are sorted as ints and then padded to four characters, so 7 becomes
     * 0007 and the string order matches the numeric order.
     */
    fun partitionSeed() { sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { quickSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun reset() { stepLog.clear() }

    /**
     * Replaces sortedEntries with the uuidCodes values in shuffled order, each converted to text
     * and padded to at least four characters.
     */
    fun shuffle() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString().padStart(4, '0') } }

    fun sort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }

    /**
     * Same as partitionSeed, but it sorts with insertionSortItems instead of quickSortItems.
     */
    fun sortSeedBytes() { sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun swapSeedPair() {
        val list = MutableList(8) { kotlin.random.Random.nextInt(100) }
        // The two indices are drawn independently and may be equal, in which case the swap changes
        // nothing; the list is only logged, not stored.
        java.util.Collections.swap(list, kotlin.random.Random.nextInt(list.size), kotlin.random.Random.nextInt(list.size))
        stepLog.add("swapSeedPair: $list")
    }

    fun verifySeedOrder() { stepLog.add("verifySeedOrder: " + isOrdered(sortedEntries)) }

    fun warmUp() { stepLog.add("warmUp") }

    /**
     * Shared log that the check, seed and warm-up methods append to in call order; only reset
     * empties it.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Replaced as a whole by partitionSeed, shuffle, sort and sortSeedBytes, and read by check and
     * verifySeedOrder.
     */
    private var sortedEntries: List<String> = emptyList()
}
