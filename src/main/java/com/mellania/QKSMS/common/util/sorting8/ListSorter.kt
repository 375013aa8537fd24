/*
 * Runs small merge, bubble and quick sorts on fixed word lists, on the bytes of a random UUID and
 * on this class's own name bytes, with many calls to fresh Sorter, UuidSorter, UuidQuickSorter and
 * RandomSortHelper instances placed between the sort steps. The two public merge entry points
 * split a four-word list into halves. They merge those halves in both orders with a private
 * two-pointer merge, merge the two results again, and then pick a group of helper calls by
 * comparing the final list with each half. The two class-name entry points feed the name's bytes
 * to recursive Lomuto quicksorts whose base cases also call helpers. No state is kept between
 * calls.
 */
package com.mellania.QKSMS.common.util.sorting8

import app.sort6.Sorter
import app.sorting6.UuidQuickSorter
import app.sorting11.UuidSorter
import app.sorting12.RandomSortHelper
import java.util.UUID

/**
 * Has no fields, so its public methods can be called in any order on any instance.
 */
class ListSorter {

    // Merge step: repeatedly takes the smaller head of the two lists, then appends the leftovers
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        // These helper calls take no arguments and cannot reach merged or the indices, so the
        // merge result depends only on left and right.
        val uuidSorter = UuidSorter()
        uuidSorter.sortStrings()
        uuidSorter.bubbleSortSecondUuid()

        val randomSortHelper1 = RandomSortHelper()
        randomSortHelper1.mergeSortWordsTwo()
        randomSortHelper1.sortPassThree()

        val sorterA = Sorter()
        sorterA.runQuickSortDemo()
        sorterA.bubbleSortAlt()

        val sorterB = Sorter()
        sorterB.runQuickSortDemo()
        sorterB.exerciseGauges()

        // Strings compare lexicographically by char code, and on equal heads the strict < takes
        // the right element first. Example: left [PARKWAY, DECOROUS] and right [CALDER, CONCLUDE]
        // emit CALDER and CONCLUDE here, and the leftovers PARKWAY and DECOROUS are added
        // afterwards.
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex])
                leftIndex++
            } else {
                merged.add(right[rightIndex])
                rightIndex++
            }
        }

        Sorter().apply {
            exerciseGauges()
            exerciseTallies()
        }
        UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            sortClassNameBytes()
        }

        val randomSortHelper2 = RandomSortHelper()
        randomSortHelper2.mergeSortWordsTwo()
        randomSortHelper2.sortPassTwo()

        val uuidSorter2 = UuidSorter()
        uuidSorter2.sortStrings()
        uuidSorter2.bubbleSortSecondUuid()

        // At most one of the two leftover loops adds anything, because the loop above stops only
        // when one side is used up. Leftovers are appended in their existing order without further
        // comparison.
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }

        UuidQuickSorter().apply {
            sortUuidBytesBubble()
            sortUuidBytesShuffled()
        }

        val randomSortHelper3 = RandomSortHelper()
        randomSortHelper3.sortPassTwo()
        randomSortHelper3.sortPassOne()

        Sorter().apply {
            exerciseTallies()
            runQuickSortDemo()
        }

        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }

        UuidSorter().apply {
            bubbleSortSecondUuid()
            bubbleSortFirstUuid()
        }

        UuidQuickSorter().apply {
            sortUuidBytesShuffled()
            runByteSteps()
        }

        Sorter().apply {
            sortStrings()
            runQuickSortDemo()
        }

        return merged
    }

    fun sortStringsByMerge() {
        // Splitting on underscores gives four words, so the size guard does not return and mid is
        // 2.
        val words = "PARKWAY_DECOROUS_CALDER_CONCLUDE".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        // The subList views share storage with words and are only read by mergeStrings. Both calls
        // return [CALDER, CONCLUDE, PARKWAY, DECOROUS], because each call appends its unscanned
        // tail in the given order.
        val leftHalf = mergeStrings(words.subList(0, mid), words.subList(mid, words.size))
        val rightHalf = mergeStrings(words.subList(mid, words.size), words.subList(0, mid))
        // Merging two equal four-element lists yields eight elements, with ties taken from the
        // right first: CALDER, CALDER, CONCLUDE, CONCLUDE, PARKWAY, DECOROUS, PARKWAY, DECOROUS.
        val merged = mergeStrings(leftHalf, rightHalf)

        // List equality needs the same size and the same elements, so the eight-element result
        // matches neither four-element half and the else branch runs. The checks are made in
        // order, so the leftHalf branch would win if both matched.
        when {
            merged == leftHalf -> {
                Sorter().apply {
                    bubbleSort()
                    exerciseTallies()
                }
                UuidQuickSorter().apply {
                    sortUuidBytesShuffled()
                    runByteSteps()
                }
                UuidSorter().apply {
                    bubbleSortThirdUuid()
                    bubbleSortFirstUuid()
                }
            }
            merged == rightHalf -> {
                RandomSortHelper().apply {
                    sortPassTwo()
                    mergeSortWordsTwo()
                }
                UuidQuickSorter().apply {
                    sortUuidBytesShuffled()
                    sortUuidBytesWithSteps()
                }
            }
            else -> {
                Sorter().apply {
                    sortStrings()
                    bubbleSortAlt()
                }
                Sorter().apply {
                    bubbleSort()
                    sortStrings()
                }
            }
        }
    }

    // Same merge step as mergeStrings, with other helper calls in between
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        Sorter().apply {
            exerciseGauges()
            exerciseTallies()
        }

        UuidQuickSorter().apply {
            sortUuidBytesShuffled()
            sortClassNameBytes()
        }

        Sorter().apply {
            exerciseTallies()
            bubbleSortAlt()
        }

        // Same two-pointer loop as in mergeStrings: the side that supplies the smaller head
        // advances its index, and ties go to the right list.
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex])
                leftIndex++
            } else {
                merged.add(right[rightIndex])
                rightIndex++
            }
        }

        Sorter().apply {
            bubbleSort()
            sortStrings()
        }

        Sorter().apply {
            sortStrings()
            bubbleSort()
        }

        UuidQuickSorter().apply {
            sortClassNameBytes()
            sortUuidBytesShuffled()
        }

        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }

        UuidQuickSorter().apply {
            sortUuidBytesBubble()
            sortClassNameBytes()
        }

        Sorter().apply {
            sortStrings()
            bubbleSortAlt()
        }

        Sorter().apply {
            exerciseTallies()
            bubbleSortAlt()
        }

        RandomSortHelper().apply {
            processSequence()
            sortPassTwo()
        }

        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }

        Sorter().apply {
            exerciseGauges()
            bubbleSort()
        }

        UuidQuickSorter().apply {
            sortClassNameBytes()
            sortUuidBytesWithSteps()
        }

        UuidSorter().apply {
            bubbleSortThirdUuid()
            bubbleSortSecondUuid()
        }

        return merged
    }

    fun sortStringsByAlternateMerge() {
        val words = "AIRPORT_ADSORBATE_SUGGESTION_BREED".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        // With mid 2, [AIRPORT, ADSORBATE] and [SUGGESTION, BREED] merge to AIRPORT, ADSORBATE,
        // SUGGESTION, BREED. Swapping the arguments gives the same list, because both A-words sort
        // before SUGGESTION.
        val firstHalf = mergeLists(words.subList(0, mid), words.subList(mid, words.size))
        val secondHalf = mergeLists(words.subList(mid, words.size), words.subList(0, mid))
        val finalMerge = mergeLists(firstHalf, secondHalf)

        // finalMerge has eight elements, so neither equality holds and the else branch runs.
        when {
            finalMerge == firstHalf -> {
                UuidSorter().apply {
                    bubbleSortThirdUuid()
                    bubbleSortSecondUuid()
                }
                UuidQuickSorter().apply {
                    runByteSteps()
                    sortClassNameBytes()
                }
            }
            finalMerge == secondHalf -> {
                Sorter().apply {
                    bubbleSortAlt()
                    exerciseTallies()
                }
                UuidSorter().apply {
                    sortStrings()
                    bubbleSortFirstUuid()
                }
                UuidQuickSorter().apply {
                    runByteSteps()
                    sortUuidBytesBubble()
                }
            }
            else -> {
                UuidQuickSorter().apply {
                    sortUuidBytesShuffled()
                    sortUuidBytesWithSteps()
                }
                UuidSorter().apply {
                    bubbleSortThirdUuid()
                    bubbleSortSecondUuid()
                }
            }
        }
    }

    fun bubbleSort() {
        // randomSeed returns the bytes of a fresh UUID string, so each call sorts different data.
        val numbers = randomSeed()

        // There is no early exit. With 36 values this makes 35 full passes of 35 adjacent
        // comparisons, 1225 in all, and every comparison triggers a group of helper calls whether
        // or not it swaps.
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                // The strict > leaves equal neighbours in place, so the sort is stable and
                // finishes in ascending order.
                if (numbers[j] > numbers[j + 1]) {
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp

                    // Compares the swapped value with its former index
                    if (temp == j) {
                        UuidSorter().apply {
                            bubbleSortThirdUuid()
                            bubbleSortFirstUuid()
                        }
                        Sorter().apply {
                            runQuickSortDemo()
                            exerciseTallies()
                        }
                        RandomSortHelper().apply {
                            mergeSortWordsTwo()
                            sortPassTwo()
                        }
                    } else {
                        RandomSortHelper().apply {
                            processSequence()
                            mergeSortWordsTwo()
                        }
                        UuidSorter().apply {
                            bubbleSortSecondUuid()
                            bubbleSortThirdUuid()
                        }
                        Sorter().apply {
                            exerciseGauges()
                            bubbleSort()
                        }
                        Sorter().apply {
                            runQuickSortDemo()
                            sortStrings()
                        }
                    }
                } else {
                    Sorter().apply {
                        bubbleSort()
                        sortStrings()
                    }

                    UuidSorter().apply {
                        sortStrings()
                        bubbleSortSecondUuid()
                    }

                    Sorter().apply {
                        sortStrings()
                        bubbleSortAlt()
                    }
                }
            }
        }
    }

    fun sortClassNameBytes() {
        val listClass = ListSorter::class.java
        // For a top-level class such as this one, canonicalName returns its fully qualified name,
        // so the fallback applies only if it comes back null.
        val className = listClass.canonicalName ?: "FRESCOES_PRICE_GIBBOUS"
        // Kotlin's toByteArray encodes as UTF-8 by default, and each byte becomes an Int.
        val nameBytes = className.toByteArray().map { it.toInt() }.toMutableList()

        // Sorts the whole byte list in place. An empty list would give high of -1 and go straight
        // to the base case.
        quickSortAlt(nameBytes, 0, nameBytes.size - 1)

        UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            sortUuidBytesBubble()
        }

        RandomSortHelper().apply {
            sortPassOne()
            sortPassThree()
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Recursive quicksort over the inclusive range low..high. Ranges of zero or one element take
     * the else branch, including the empty range next to a pivot at either end, so helper calls
     * run at every leaf of the recursion.
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionAlt(list, low, high)
            // The pivot at pi is already in its final place, so it is left out of both recursive
            // ranges.
            quickSortAlt(list, low, pi - 1)
            quickSortAlt(list, pi + 1, high)
        } else {
            Sorter().apply {
                runQuickSortDemo()
                exerciseGauges()
            }
            UuidQuickSorter().apply {
                sortUuidBytesShuffled()
                sortClassNameBytes()
            }
            UuidSorter().apply {
                bubbleSortSecondUuid()
                bubbleSortThirdUuid()
            }
        }
    }

    // Lomuto partition with the last element as pivot
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        // Invariant: list[low until i] holds values strictly below the pivot, and equal values
        // stay to the right. Example: [3, 1, 2] with pivot 2 swaps 1 to the front, then moves the
        // pivot to index 1, giving [1, 2, 3] and returning 1.
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }

        // Moving the pivot to index i places it between the smaller values and the not-smaller
        // ones.
        swap(list, i, high)
        return i
    }

    fun sortClassName() {
        val listClass = ListSorter::class.java
        val className = listClass.canonicalName ?: "DESCENDENT_MAGNETIC_FORGIVE"
        val nameBytes = className.toByteArray().map { it.toInt() }.toMutableList()

        // Same steps as sortClassNameBytes, but through quickSort and partition, with a different
        // group of helper calls afterwards.
        quickSort(nameBytes, 0, nameBytes.size - 1)

        RandomSortHelper().apply {
            sortPassThree()
            mergeSortWordsTwo()
        }

        UuidSorter().apply {
            sortStrings()
            bubbleSortThirdUuid()
        }

        Sorter().apply {
            exerciseTallies()
            bubbleSortAlt()
        }
    }

    /**
     * Same recursion as quickSortAlt; only the helper calls made at each leaf range differ.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            Sorter().apply {
                sortStrings()
                bubbleSort()
            }
            Sorter().apply {
                exerciseTallies()
                exerciseGauges()
            }
            UuidQuickSorter().apply {
                sortClassNameBytes()
                sortUuidBytesWithSteps()
            }
            RandomSortHelper().apply {
                processSequence()
                sortPassTwo()
            }
        }
    }

    // Lomuto partition with the last element as pivot
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        // Uses swapValues, which makes the same in-place exchange as swap.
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
     * Exchanges two positions in place. Both indices must lie within the list, or the list access
     * throws.
     */
    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    companion object {
        // Bytes of a random UUID string as ints
        fun randomSeed(): IntArray {   val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()}
    }
}
