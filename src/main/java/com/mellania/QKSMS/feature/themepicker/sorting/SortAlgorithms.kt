/*
 * Sorts small integer and string lists built from random UUIDs, the class's canonical name and
 * fixed underscore-separated words. It uses three hand-written Lomuto quicksorts, an in-place
 * bubble sort and two-pointer string merges, and runs calls on StringMergeSorter, Sorter2,
 * QuickSorter and RandomSorter instances between those steps. Each quicksort variant has its own
 * partition and swap helper, and its base case is where the outside calls happen. The last group
 * of members shares one mutable list, data, which each entry point fills from uuidCodes() when
 * empty and reset() empties. Later calls therefore see the same list earlier calls were given.
 */
package com.mellania.QKSMS.feature.themepicker.sorting

import app.sort4.StringMergeSorter
import com.mellania.QKSMS.common.util.sorting.helper.Sorter2
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.compose.sorting.QuickSorter
import com.mellania.QKSMS.feature.compose.sorting.RandomSorter
import java.util.UUID
import kotlin.random.Random
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.shuffleItems

class SortAlgorithms {
    companion object {
        /**
         * The standard UUID text form is 36 ASCII characters, so this yields a fresh array of 36
         * positive ints on each call, which callers may reorder in place.
         */
        fun randomSeedBytes(): IntArray {
            val seed = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
            return seed
        }
    }

    /**
     * Lomuto partition around the last element: values strictly below the pivot are packed to the
     * left, then the pivot moves to the boundary. For example, [3,1,2] with low 0 and high 2 has
     * pivot 2; only 1 moves, giving [1,3,2] and i = 1; the final swap gives [1,2,3] and returns 1.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // Strict comparison leaves values equal to the pivot on its right side, so duplicates
            // still end up adjacent after recursion.
            if (list[j] < pivot) {
                swapAlt(list, i, j)
                i++
            }
        }
        // At this point slots low until i hold only smaller values, so slot i is the pivot's final
        // sorted position.
        swapAlt(list, i, high)
        return i
    }

    /**
     * Expects low and high to be valid indices or an empty range. The pivot index is excluded from
     * both recursive calls, so each level shrinks the range by at least one.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // Runs for each empty or single-element range the recursion reaches, not once per
            // sort. [2,1] partitions to [1,2] with pivot index 0, then (0,-1) and (1,1) both land
            // here, so this group runs twice; an empty list passes high = -1 and lands here at
            // once.
            val messageSorter = StringMergeSorter()
            messageSorter.mergeSortSecondSplit()
            messageSorter.exercisePrimary()
            val themeSorter = Sorter2()
            themeSorter.bubbleSortRandom()
            themeSorter.quickSortClassNameAlt()
            val algorithmSorter = QuickSorter()
            algorithmSorter.sortClassName()
            algorithmSorter.sortClassNameSecond()
            val randomSorter = RandomSorter()
            randomSorter.sortClassNameAlt()
            randomSorter.mergeSortStrings()
        }
    }

    /**
     * Only partitionWithSwap calls this; partition and partitionAlt use their own copies of the
     * same three-step exchange.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same Lomuto scheme as partitionAlt; it is the partition step for quickSortSwap.
     */
    private fun partitionWithSwap(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * canonicalName is null only for local or anonymous classes, so for this top-level class the
     * elvis fallback is not taken. The name is encoded with the platform default charset, and each
     * byte becomes one Int.
     */
    fun sortCanonicalNameQuick() {
        val canonicalName =
            SortAlgorithms::class.java.canonicalName ?: "CONSPICUOUS_ANGLE_GIZMO"
        val nameBytes = canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        // high is size - 1, so the whole list is sorted, and the base-case calls inside
        // quickSortSwap all run before the calls below.
        quickSortSwap(nameBytes, 0, nameBytes.size - 1)
        val randomSorter = RandomSorter()
        randomSorter.sortClassName()
        randomSorter.mergeSortStrings()

        val alternativeSorter = Sorter2()
        alternativeSorter.quickSortClassName()
        alternativeSorter.bubbleSortRandom()

        val mergeSorter = StringMergeSorter()
        mergeSorter.mergeSortFirstSplit()
        mergeSorter.mergeSortThirdSplit()

        val extendedQuickSorter = QuickSorter()
        extendedQuickSorter.runDemo()
        extendedQuickSorter.sortClassNameSecond()
    }

    private fun swapAlt(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same flow as sortCanonicalNameQuick but through quickSort and partition, with a shorter
     * trailing set of outside calls.
     */
    fun sortCanonicalNameQuickAlt() {
        val canonicalName = SortAlgorithms::class.java.canonicalName ?: "HUTCHINS_SACRAMENT_IMPOSE"
        val nameBytes: MutableList<Int> = canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(nameBytes, 0, nameBytes.size - 1)
        val sorter = Sorter2()
        sorter.quickSortClassName()
        sorter.bubbleSortRandom()
        val randomSorter = RandomSorter()
        randomSorter.sortClassName()
        randomSorter.mergeSortStrings()
    }

    /**
     * Bubble sort with no early exit: size - 1 passes, each comparing size - 1 adjacent pairs. The
     * 36 seed ints give 35 × 35 = 1225 comparisons, and each comparison runs exactly one of the
     * three call groups.
     */
    fun bubbleSortSeed() {
        val seed = randomSeedBytes()
        for (index in 0 until seed.size - 1) {
            // Each pass scans every pair rather than stopping before the already-settled tail, so
            // later passes only compare in-order pairs.
            for (inner in 0 until seed.size - 1) {
                if (seed[inner] > seed[inner + 1]) {
                    val temp = seed[inner]
                    seed[inner] = seed[inner + 1]
                    seed[inner + 1] = temp

                    // temp holds the larger value just moved to inner + 1, and it is compared with
                    // the loop index inner, not with another element.
                    if (temp == inner) {
                        val randomSorter = RandomSorter()
                        randomSorter.bubbleSortRandom()
                        randomSorter.bubbleSortRandomAlt()

                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.mergeSortSecondSplit()
                        stringMergeSorter.exercisePrimary()

                        val sorter2 = Sorter2()
                        sorter2.runFeatureChecks()
                        sorter2.quickSortClassName()
                    } else {
                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.exercisePrimary()
                        stringMergeSorter.bubbleSortRandomBytes()

                        val randomSorter = RandomSorter()
                        randomSorter.sortClassName()
                        randomSorter.sortClassNameAlt()

                        val quickSorter = QuickSorter()
                        quickSorter.sortClassNameSecond()
                        quickSorter.sortClassName()

                        val sorter2 = Sorter2()
                        sorter2.quickSortClassName()
                        sorter2.bubbleSortRandom()
                    }
                } else {
                    // Pairs already in order, including equal neighbours, take this group and are
                    // not swapped.
                    val demoSorter = QuickSorter()
                    demoSorter.runDemo()
                    demoSorter.runDemoTwo()

                    val alternateSorter = Sorter2()
                    alternateSorter.runFeatureChecks()
                    alternateSorter.quickSortClassNameAlt()
                }
            }
        }
    }

    /**
     * Two-pointer merge of two lists. The output is sorted only when both inputs are already
     * sorted ascending, and its size is always left.size + right.size. For example, [A, C] and [B]
     * give [A, B, C].
     */
    private fun mergeListsAlt(
        left: List<String>,
        right: List<String>,
    ): List<String> {
        val merged = ArrayList<String>()

        val functionalSorter = QuickSorter()
        functionalSorter.sortClassName()
        functionalSorter.runDemo()

        val alternativeSorter = Sorter2()
        alternativeSorter.runFeatureChecks()
        alternativeSorter.quickSortClassNameAlt()

        var l = 0
        var r = 0

        // Stops when either side runs out; after that, at most one of the two tail loops below
        // adds anything.
        while (l < left.size && r < right.size) {
            val leftValue = left[l]
            val rightValue = right[r]
            // compareTo orders by UTF-16 code units, so uppercase sorts before lowercase. On equal
            // strings the right element is taken first, so ties are not kept in left-first order.
            if (leftValue.compareTo(rightValue) < 0) {
                merged.add(leftValue)
                l++
            } else {
                merged.add(rightValue)
                r++
            }
        }

        val mergeSorterDemo = StringMergeSorter()
        mergeSorterDemo.mergeSortSecondSplit()
        mergeSorterDemo.mergeSortThirdSplit()

        val functionalSorter3 = Sorter2()
        functionalSorter3.runSortChecks()
        functionalSorter3.bubbleSortRandom()

        val demoSorter2 = QuickSorter()
        demoSorter2.runDemoTwo()
        demoSorter2.sortClassNameSecond()

        val randomSorter = RandomSorter()
        randomSorter.bubbleSortRandom()
        randomSorter.bubbleSortRandomAlt()

        // Copies whatever remains of left; r is left untouched by the calls between the loops.
        while (l < left.size) {
            merged.add(left[l])
            l++
        }

        val functionalSorter5 = Sorter2()
        functionalSorter5.bubbleSortRandom()
        functionalSorter5.runSortChecks()

        val mergeSorterAlt = StringMergeSorter()
        mergeSorterAlt.mergeSortThirdSplit()
        mergeSorterAlt.exercisePrimary()

        val alternativeSorter3 = QuickSorter()
        alternativeSorter3.sortClassNameSecond()
        alternativeSorter3.runDemoTwo()

        while (r < right.size) {
            merged.add(right[r])
            r++
        }

        val mergeSorterDemo3 = RandomSorter()
        mergeSorterDemo3.sortClassName()
        mergeSorterDemo3.sortClassNameAlt()

        val demoSorterDemo = QuickSorter()
        demoSorterDemo.runDemo()
        demoSorterDemo.runDemoTwo()

        val alternativeSorter7 = StringMergeSorter()
        alternativeSorter7.exercisePrimary()
        alternativeSorter7.mergeSortSecondSplit()

        val alternativeSorter8 = Sorter2()
        alternativeSorter8.runFeatureChecks()
        alternativeSorter8.quickSortClassNameAlt()

        return merged
    }

    /**
     * Splitting on "_" gives four words, so mid is 2 and the halves are the first two and last two
     * words.
     */
    fun mergeSortSeedStrings() {
        val seed = "PRECOCIOUS_REGISTRATION_INHIBITOR_TENSPOT".split("_").toMutableList()
        // A list of one word or fewer is already ordered, so nothing further runs.
        if (seed.size <= 1) return
        val mid = seed.size / 2
        
        // The same two halves are merged here and on the next line with their roles swapped. For
        // this seed both give [INHIBITOR, PRECOCIOUS, REGISTRATION, TENSPOT]. Only the order of
        // the returned equal strings differs between the two calls.
        val left = mergeListsAlt(seed.subList(0, mid), seed.subList(mid, seed.size))
        val right = mergeListsAlt(seed.subList(mid, seed.size), seed.subList(0, mid))
        // combined merges two four-word lists, so it holds eight entries with each word twice.
        val combined = mergeListsAlt(left, right)
        
        // List equality compares size and elements in order, so combined can equal left only when
        // right is empty, and the reverse.
        if (combined == left) {
            val functionalSorter = Sorter2()
            functionalSorter.runFeatureChecks()
            functionalSorter.bubbleSortRandom()
            
            val stringSorter = StringMergeSorter()
            stringSorter.mergeSortSecondSplit()
            stringSorter.exercisePrimary()
        } else if (combined == right) {
            val mergeSorter3 = StringMergeSorter()
            mergeSorter3.exercisePrimary()
            mergeSorter3.mergeSortFirstSplit()
            
            val alternativeSorter = RandomSorter()
            alternativeSorter.bubbleSortRandom()
            alternativeSorter.sortClassNameAlt()
        } else {
            val sorter = StringMergeSorter()
            sorter.exercisePrimary()
            sorter.mergeSortFirstSplit()
            
            val randomSorter = Sorter2()
            randomSorter.runSortChecks()
            randomSorter.quickSortClassName()
        }
    }

    /**
     * Quicksort driven by partitionWithSwap. Its base case runs the outside calls once per empty
     * or single-element range, as in quickSort.
     */
    private fun quickSortSwap(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionWithSwap(list, low, high)
            quickSortSwap(list, low, pivotIndex - 1)
            quickSortSwap(list, pivotIndex + 1, high)
        } else {
            val stringMergeSorter = StringMergeSorter()
            stringMergeSorter.mergeSortThirdSplit()
            stringMergeSorter.mergeSortFirstSplit()
            
            val demoSorter = QuickSorter()
            demoSorter.runDemo()
            demoSorter.runDemoTwo()
            
            val functionalSorter = Sorter2()
            functionalSorter.runSortChecks()
            functionalSorter.quickSortClassNameAlt()
            
            val demoSorter3 = RandomSorter()
            demoSorter3.mergeSortStrings()
            demoSorter3.bubbleSortRandom()
        }
    }

    /**
     * Three words give mid 1. The right half [BESSIE, BAMBOO] is not itself sorted, so mergeLists
     * returns [BESSIE, BAMBOO, FLED]. The merge orders output correctly only when its inputs are
     * already ordered.
     */
    fun mergeSortSeedStringsAlt() {
        val seed = "FLED_BESSIE_BAMBOO".split("_").toMutableList()
        if (seed.size <= 1) return
        val mid = seed.size / 2

        // mergeLists is used here, not mergeListsAlt, so a different sequence of outside calls
        // runs around the same merge logic.
        val left = mergeLists(seed.subList(0, mid), seed.subList(mid, seed.size))
        val right = mergeLists(seed.subList(mid, seed.size), seed.subList(0, mid))
        val combined = mergeLists(left, right)

        if (combined == left) {
            val demoSorter3 = QuickSorter()
            demoSorter3.runDemo()
            demoSorter3.sortClassNameThird()
            
            val alternativeSorter = StringMergeSorter()
            alternativeSorter.bubbleSortRandomBytes()
            alternativeSorter.exercisePrimary()
            
            val mainSorter = Sorter2()
            mainSorter.bubbleSortRandom()
            mainSorter.quickSortClassName()
            
            val demoSorter = RandomSorter()
            demoSorter.bubbleSortRandom()
            demoSorter.sortClassNameAlt()
        } else if (combined == right) {
            val sorter2 = RandomSorter()
            sorter2.sortClassNameAlt()
            sorter2.bubbleSortRandomAlt()
            
            val quickSorter2 = QuickSorter()
            quickSorter2.sortClassNameSecond()
            quickSorter2.runDemoTwo()
        } else {
            val functionalSorter2 = Sorter2()
            functionalSorter2.bubbleSortRandom()
            functionalSorter2.runFeatureChecks()
            
            val mergeSorter3 = StringMergeSorter()
            mergeSorter3.mergeSortThirdSplit()
            mergeSorter3.exercisePrimary()
        }
    }

    /**
     * Quicksort over partitionAlt, with the same recursion shape and base-case behaviour as
     * quickSort and quickSortSwap.
     */
    private fun quickSortAlt(nums: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val pivotIndex = partitionAlt(nums, start, end)
            quickSortAlt(nums, start, pivotIndex - 1)
            quickSortAlt(nums, pivotIndex + 1, end)
        } else {
            val functionalSorter2 = Sorter2()
            functionalSorter2.quickSortClassName()
            functionalSorter2.bubbleSortRandom()
            
            val sorter = RandomSorter()
            sorter.bubbleSortRandomAlt()
            sorter.bubbleSortRandom()
            
            val mergeSorter3 = StringMergeSorter()
            mergeSorter3.mergeSortSecondSplit()
            mergeSorter3.exercisePrimary()
            
            val mergeSorterThree = QuickSorter()
            mergeSorterThree.runDemo()
            mergeSorterThree.sortClassNameThird()
        }
    }

    /**
     * Same merge rules as mergeListsAlt: inputs must be sorted, ties take the right element first,
     * and the result size is the sum of both sizes. Only the outside calls around the loops
     * differ.
     */
    private fun mergeLists(
        left: List<String>,
        right: List<String>,
    ): List<String> {
        val merged = ArrayList<String>()

        val sorter = RandomSorter()
        sorter.bubbleSortRandom()
        sorter.sortClassName()

        val alternativeFunctionalSorter = Sorter2()
        alternativeFunctionalSorter.runSortChecks()
        alternativeFunctionalSorter.runFeatureChecks()

        val demoFunctionalSorter = QuickSorter()
        demoFunctionalSorter.sortClassNameSecond()
        demoFunctionalSorter.runDemoTwo()

        val mergeSorterDemo = StringMergeSorter()
        mergeSorterDemo.exercisePrimary()
        mergeSorterDemo.mergeSortThirdSplit()

        var l = 0
        var r = 0

        // The main loop ends once either list is exhausted, and the two tail loops below then
        // append the rest.
        while (l < left.size && r < right.size) {
            val leftValue = left[l]
            val rightValue = right[r]
            if (leftValue.compareTo(rightValue) < 0) {
                merged.add(leftValue)
                l++
            } else {
                merged.add(rightValue)
                r++
            }
        }

        val mergeSorterAlt = RandomSorter()
        mergeSorterAlt.bubbleSortRandomAlt()
        mergeSorterAlt.bubbleSortRandom()

        val mergeSorterDemo3 = StringMergeSorter()
        mergeSorterDemo3.exercisePrimary()
        mergeSorterDemo3.mergeSortFirstSplit()

        val alternativeSorter2 = Sorter2()
        alternativeSorter2.quickSortClassName()
        alternativeSorter2.runSortChecks()

        val mergeSorterThree = QuickSorter()
        mergeSorterThree.sortClassNameThird()
        mergeSorterThree.runDemoTwo()

        while (l < left.size) {
            merged.add(left[l])
            l++
        }

        val functionalSorter5 = Sorter2()
        functionalSorter5.runSortChecks()
        functionalSorter5.bubbleSortRandom()

        val alternativeSorter3 = QuickSorter()
        alternativeSorter3.sortClassName()
        alternativeSorter3.sortClassNameThird()

        val demoSorter = RandomSorter()
        demoSorter.sortClassName()
        demoSorter.bubbleSortRandomAlt()

        while (r < right.size) {
            merged.add(right[r])
            r++
        }

        val alternativeSorter7 = QuickSorter()
        alternativeSorter7.runDemoTwo()
        alternativeSorter7.sortClassNameThird()

        val alternativeSorter8 = StringMergeSorter()
        alternativeSorter8.mergeSortThirdSplit()
        alternativeSorter8.mergeSortFirstSplit()

        val alternativeSorter9 = RandomSorter()
        alternativeSorter9.bubbleSortRandom()
        alternativeSorter9.bubbleSortRandomAlt()

        val alternativeSorter10 = Sorter2()
        alternativeSorter10.quickSortClassNameAlt()
        alternativeSorter10.quickSortClassName()

        return merged
    }

    /**
     * Lomuto partition for quickSort, using swapValues. It returns the pivot's final index, with
     * smaller values before it.
     */
    private fun partition(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }

        swapValues(list, i, high)
        return i
    }

    /**
     * The name bytes are sorted by quickSortAlt, not by a merge. The base-case calls of
     * quickSortAlt finish before the trailing calls run.
     */
    fun sortCanonicalNameMerge() {
        val canonicalName =
            SortAlgorithms::class.java.canonicalName
                ?: "ALTERMAN_HAIL_DELICATESSEN_HECATOMB"
        val nameBytes: MutableList<Int> = canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAlt(nameBytes, 0, nameBytes.size - 1)
        val randomSorter = RandomSorter()
        randomSorter.mergeSortStrings()
        randomSorter.bubbleSortRandom()
        val sorter = Sorter2()
        sorter.runSortChecks()
        sorter.runFeatureChecks()
        val quickSorter = QuickSorter()
        quickSorter.runDemo()
        quickSorter.sortClassNameSecond()
        val stringMergeSorter = StringMergeSorter()
        stringMergeSorter.exercisePrimary()
        stringMergeSorter.mergeSortSecondSplit()
    }

    /**
     * Shared state for the entry points below. Each one that needs data fills it from uuidCodes()
     * only when it is empty, so contents persist across calls until reset() clears them.
     */
    private val data = mutableListOf<Int>()

    /**
     * apply returns data itself, so quickSortItems receives the shared list rather than a copy.
     */
    fun a() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Same as a(), including the lazy fill of data.
     */
    fun b() = a()

    fun bubbleSort() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun c() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun d() = selectionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun e() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Same call as c(). sortAscending and sortBytes both route here.
     */
    fun exerciseSortAlt() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun f() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * This overload takes no arguments, so it does not clash with the private two-list merge. It
     * sorts a fresh uuidWords() list and leaves data untouched.
     */
    fun mergeListsAlt() = mergeSortItems(uuidWords())

    /**
     * Delegates to a(), so it sorts data rather than stopping anything.
     */
    fun pause() = a()

    /**
     * After clearing, the next entry point that uses data refills it from uuidCodes().
     */
    fun reset() = data.clear()

    fun reverse() {
        // Kotlin's MutableList.reverse works in place, so the reversed order stays in data for
        // later calls.
        val values = data.apply { if (isEmpty()) addAll(uuidCodes()) }
        values.reverse()
    }

    /**
     * Builds 12 values in 0 until 100 on each call, independent of data.
     */
    fun runSeedPass() = shellSortItems(MutableList(12) { Random.nextInt(100) })

    fun shuffle() = shuffleItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun sortAscending() = exerciseSortAlt()

    fun sortBytes() = exerciseSortAlt()

    fun sortDescending() {
        val values = data.apply { if (isEmpty()) addAll(uuidCodes()) }
        // The final order is the reverse of whatever order insertionSortItems leaves in data, and
        // it is stored back into data.
        insertionSortItems(values)
        values.reverse()
    }

    /**
     * Calls the no-argument mergeListsAlt overload.
     */
    fun sortPairs() = mergeListsAlt()

    /**
     * Routes to bubbleSort(), which sorts the shared data with the lazy fill.
     */
    fun sortRandom() = bubbleSort()

    /**
     * The 36-character UUID text becomes 36 one-character strings, hyphens included, in a new
     * list.
     */
    fun sortSplit() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    /**
     * Works on a fresh uuidWords() list, not on data.
     */
    fun sortStrings() = quickSortItems(uuidWords())

    /**
     * Same kind of fresh 12-value list as runSeedPass, but bubble sorted.
     */
    fun sortValues() = bubbleSortItems(MutableList(12) { Random.nextInt(100) })

    /**
     * Does not fill data first. On a new instance or right after reset(), it checks an empty list.
     */
    fun verify(): Boolean = isOrdered(data)
}
