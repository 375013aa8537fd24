/*
 * Splits a fixed underscore-separated string into words, cuts the word list at its midpoint, and
 * merges the halves with one of four private two-pointer merge routines whose loops are identical
 * and which differ only in the helper calls made between phases. Each public sortLetters method
 * merges left with right, then right with left, then the two results with each other. It compares
 * that last merge against the first two by list equality to pick one of three blocks of
 * QuickSorter, ListMergeSorter and RandomSortHelper calls. No merged list is returned or stored,
 * and a to d separately append their own letter to a per-instance step list.
 */
package com.mellania.QKSMS.common.util.sort5

import app.sorting7.QuickSorter
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter

/**
 * Keeps one piece of state, recordedSteps, which only a to d touch; the merge and sortLetters
 * methods work purely on locals and fixed strings.
 */
class MergeSorter {

    // Merges two lists, taking the smaller head element first.
    private fun mergeListsReverse(left: List<String>, right: List<String>): List<String> {
        // Starts empty and is filled strictly front to back, so its final size is always left.size
        // + right.size.
        val result = mutableListOf<String>()
        // i walks left and j walks right; each loop pass adds one element and advances exactly one
        // of them, so neither index ever moves back.
        var i = 0
        var j = 0
        // Each helper instance here is created, gets two calls and is then dropped; none is handed
        // i, j, result or the inputs, so these calls cannot change what the merge produces.
        val quickSorter1 = QuickSorter()
        quickSorter1.sortClassNameBytes()
        quickSorter1.bubbleSortUuid()
        val listMergeSorter1 = ListMergeSorter()
        listMergeSorter1.sortWordListTwo()
        listMergeSorter1.sortWordListFour()
        val randomSortHelper1 = RandomSortHelper()
        randomSortHelper1.sortPassOne()
        randomSortHelper1.mergeSortWordsOne()

        // Runs until one input is exhausted; an empty left or right skips this loop entirely, and
        // the matching tail loop then copies the other list whole.
        while (i < left.size && j < right.size) {
            // String.compareTo orders by UTF-16 code unit, so all-uppercase words sort
            // alphabetically; a result of 0 fails this test, so equal heads take right[j] first.
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val listMergeSorter2 = ListMergeSorter()
        listMergeSorter2.sortWordListFive()
        listMergeSorter2.sortWordListTwo()
        val quickSorter2 = QuickSorter()
        quickSorter2.bubbleSortUuidAlt()
        quickSorter2.sortClassNameBytes()
        val randomSortHelper2 = RandomSortHelper()
        randomSortHelper2.processSequence()
        randomSortHelper2.sortPassTwo()

        // At most one of the two tail loops adds anything, because the main loop stops only once i
        // or j has reached its end. Tails are appended without comparison, so the output is sorted
        // only when both inputs already were.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val quickSorter3 = QuickSorter()
        quickSorter3.bubbleSortUuidAlt()
        quickSorter3.sortIntegers()
        val listMergeSorter3 = ListMergeSorter()
        listMergeSorter3.sortWordListTwo()
        listMergeSorter3.sortWordListThree()
        val randomSortHelper3 = RandomSortHelper()
        randomSortHelper3.mergeSortWordsOne()
        randomSortHelper3.mergeSortWordsTwo()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val listMergeSorter4 = ListMergeSorter()
        listMergeSorter4.sortWordListOne()
        listMergeSorter4.sortWordListFour()
        val quickSorter4 = QuickSorter()
        quickSorter4.bubbleSortUuidAlt()
        quickSorter4.bubbleSortUuid()
        val randomSortHelper4 = RandomSortHelper()
        randomSortHelper4.sortPassTwo()
        randomSortHelper4.mergeSortWordsOne()
        val listMergeSorter5 = ListMergeSorter()
        listMergeSorter5.sortWordListFive()
        listMergeSorter5.sortWordListOne()

        return result
    }

    /**
     * Same two-pointer merge as mergeListsReverse, with ties going to the right and a different
     * set of helper calls between phases; sortLettersTwo is its only caller.
     */
    private fun mergeListsAltTwo(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val quickSorter1 = QuickSorter()
        quickSorter1.bubbleSortUuid()
        quickSorter1.sortClassNameBytes()
        val listMergeSorter1 = ListMergeSorter()
        listMergeSorter1.sortWordListThree()
        listMergeSorter1.sortWordListTwo()
        val randomSortHelper1 = RandomSortHelper()
        randomSortHelper1.sortPassTwo()
        randomSortHelper1.sortPassThree()
        val listMergeSorter2 = ListMergeSorter()
        listMergeSorter2.sortWordListTwo()
        listMergeSorter2.sortWordListThree()

        // Trace from sortLettersTwo with left [CONVENIENT, STRYCHNINE] and right [FRICK, AGOG]: C
        // before F takes CONVENIENT, S after F takes FRICK, S after A takes AGOG; right is then
        // empty and the left tail adds STRYCHNINE.
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val listMergeSorter3 = ListMergeSorter()
        listMergeSorter3.sortWordListFive()
        listMergeSorter3.sortWordListThree()
        val quickSorter2 = QuickSorter()
        quickSorter2.bubbleSortUuid()
        quickSorter2.sortClassNameBytes()
        val randomSortHelper2 = RandomSortHelper()
        randomSortHelper2.sortPassThree()
        randomSortHelper2.processSequence()
        val randomSortHelper3 = RandomSortHelper()
        randomSortHelper3.sortPassOne()
        randomSortHelper3.sortPassThree()

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val listMergeSorter4 = ListMergeSorter()
        listMergeSorter4.sortWordListOne()
        listMergeSorter4.sortWordListThree()
        val randomSortHelper4 = RandomSortHelper()
        randomSortHelper4.mergeSortWordsTwo()
        randomSortHelper4.sortPassThree()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val listMergeSorter5 = ListMergeSorter()
        listMergeSorter5.sortWordListOne()
        listMergeSorter5.sortWordListThree()
        val quickSorter3 = QuickSorter()
        quickSorter3.sortClassNameBytes()
        quickSorter3.bubbleSortUuid()
        val randomSortHelper5 = RandomSortHelper()
        randomSortHelper5.sortPassOne()
        randomSortHelper5.sortPassThree()
        val randomSortHelper6 = RandomSortHelper()
        randomSortHelper6.processSequence()
        randomSortHelper6.mergeSortWordsOne()

        return result
    }

    // Splits the text on "_" and compares merges of both halves.
    fun sortLettersOne() {
        // Splitting gives three words, so n = 3, mid = 1, left = [THREEFOLD] and right =
        // [ASBESTOS, IEEE].
        val input = "THREEFOLD_ASBESTOS_IEEE".split("_").toMutableList()
        val n = input.size
        // A string with no underscore splits into a one-element list, so n is at least 1 and this
        // return covers the single-word case.
        if (n <= 1) return

        val mid = n / 2
        // subList returns views backed by input; input is not changed afterwards, so the views
        // stay valid through all three merges.
        val left = input.subList(0, mid)
        val right = input.subList(mid, n)

        // Both orders give [ASBESTOS, IEEE, THREEFOLD]: T comes after A and I, so THREEFOLD is
        // added only by the tail loop.
        val resultOne = mergeListsAltThree(left, right)
        val resultTwo = mergeListsAltThree(right, left)

        // Merging two n-entry lists yields 2n entries; with ties taken from the right, this input
        // gives [ASBESTOS, ASBESTOS, IEEE, IEEE, THREEFOLD, THREEFOLD].
        val finalResult = mergeListsAltThree(resultOne, resultTwo)

        // List == compares size and elements in order, so the six-entry finalResult here equals
        // neither three-entry result and the else block runs.
        if (finalResult == resultOne) {
            val quickSorter1 = QuickSorter()
            quickSorter1.bubbleSortUuidAlt()
            quickSorter1.bubbleSortUuid()
            val randomSortHelper1 = RandomSortHelper()
            randomSortHelper1.mergeSortWordsOne()
            randomSortHelper1.processSequence()
        } else if (finalResult == resultTwo) {
            val listMergeSorter1 = ListMergeSorter()
            listMergeSorter1.sortWordListThree()
            listMergeSorter1.sortWordListTwo()
            val quickSorter2 = QuickSorter()
            quickSorter2.sortClassNameBytes()
            quickSorter2.bubbleSortUuidAlt()
            val randomSortHelper2 = RandomSortHelper()
            randomSortHelper2.sortPassTwo()
            randomSortHelper2.mergeSortWordsOne()
        } else {
            val listMergeSorter2 = ListMergeSorter()
            listMergeSorter2.sortWordListOne()
            listMergeSorter2.sortWordListFour()
            val randomSortHelper3 = RandomSortHelper()
            randomSortHelper3.mergeSortWordsOne()
            randomSortHelper3.mergeSortWordsTwo()
        }
    }

    /**
     * Same split-and-merge shape as sortLettersOne, using mergeListsReverse on four words.
     */
    fun sortLettersThree() {
        val input = "ERGATIVE_ACQUITTING_BENARES_SELFISH".split("_").toMutableList()
        val n = input.size
        if (n <= 1) return

        // mid = 2 gives left = [ERGATIVE, ACQUITTING] and right = [BENARES, SELFISH]; the left
        // half is not alphabetical, and the merge does not correct that.
        val mid = n / 2
        val left = input.subList(0, mid)
        val right = input.subList(mid, n)

        // Both calls give [BENARES, ERGATIVE, ACQUITTING, SELFISH]: ACQUITTING stays after
        // ERGATIVE because the merge only compares current heads and never looks back.
        val resultOne = mergeListsReverse(left, right)
        val resultTwo = mergeListsReverse(right, left)

        val finalResult = mergeListsReverse(resultOne, resultTwo)

        // Branch choice uses structural list equality as in sortLettersOne; each block only makes
        // helper calls and leaves no result behind.
        if (finalResult == resultOne) {
            val listMergeSorter1 = ListMergeSorter()
            listMergeSorter1.sortWordListOne()
            listMergeSorter1.sortWordListThree()
            val quickSorter1 = QuickSorter()
            quickSorter1.sortIntegers()
            quickSorter1.bubbleSortUuidAlt()
            val randomSortHelper1 = RandomSortHelper()
            randomSortHelper1.sortPassTwo()
            randomSortHelper1.mergeSortWordsTwo()
        } else if (finalResult == resultTwo) {
            val randomSortHelper2 = RandomSortHelper()
            randomSortHelper2.sortPassOne()
            randomSortHelper2.processSequence()
            val listMergeSorter2 = ListMergeSorter()
            listMergeSorter2.sortWordListThree()
            listMergeSorter2.sortWordListFive()
            val quickSorter2 = QuickSorter()
            quickSorter2.sortIntegers()
            quickSorter2.sortClassNameBytes()
            val quickSorter3 = QuickSorter()
            quickSorter3.bubbleSortUuid()
            quickSorter3.bubbleSortUuidAlt()
        } else {
            val randomSortHelper3 = RandomSortHelper()
            randomSortHelper3.sortPassThree()
            randomSortHelper3.sortPassOne()
            val listMergeSorter3 = ListMergeSorter()
            listMergeSorter3.sortWordListTwo()
            listMergeSorter3.sortWordListFive()
            val quickSorter4 = QuickSorter()
            quickSorter4.sortIntegers()
            quickSorter4.bubbleSortUuid()
        }
    }

    /**
     * Same merge loop as the other three routines, used only by sortLettersFour; only the
     * interleaved helper calls differ.
     */
    private fun mergeListsAltOne(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val listMergeSorter1 = ListMergeSorter()
        listMergeSorter1.sortWordListThree()
        listMergeSorter1.sortWordListOne()
        val quickSorter1 = QuickSorter()
        quickSorter1.sortClassNameBytes()
        quickSorter1.bubbleSortUuidAlt()
        val randomSortHelper1 = RandomSortHelper()
        randomSortHelper1.sortPassThree()
        randomSortHelper1.processSequence()
        val listMergeSorter2 = ListMergeSorter()
        listMergeSorter2.sortWordListFour()
        listMergeSorter2.sortWordListTwo()

        // Ties take right first here too, so merging [X] with [X] appends right's X before left's.
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val quickSorter2 = QuickSorter()
        quickSorter2.bubbleSortUuid()
        quickSorter2.sortClassNameBytes()
        val randomSortHelper2 = RandomSortHelper()
        randomSortHelper2.mergeSortWordsOne()
        randomSortHelper2.sortPassOne()
        val listMergeSorter3 = ListMergeSorter()
        listMergeSorter3.sortWordListThree()
        listMergeSorter3.sortWordListTwo()
        val listMergeSorter4 = ListMergeSorter()
        listMergeSorter4.sortWordListOne()
        listMergeSorter4.sortWordListFive()

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val randomSortHelper3 = RandomSortHelper()
        randomSortHelper3.sortPassTwo()
        randomSortHelper3.sortPassOne()
        val listMergeSorter5 = ListMergeSorter()
        listMergeSorter5.sortWordListTwo()
        listMergeSorter5.sortWordListThree()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val listMergeSorter6 = ListMergeSorter()
        listMergeSorter6.sortWordListFour()
        listMergeSorter6.sortWordListTwo()
        val randomSortHelper4 = RandomSortHelper()
        randomSortHelper4.mergeSortWordsTwo()
        randomSortHelper4.sortPassOne()

        return result
    }

    /**
     * Same merge loop, used only by sortLettersOne; its helper calls run before the loop, between
     * the phases and after the right tail.
     */
    private fun mergeListsAltThree(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val listMergeSorter1 = ListMergeSorter()
        listMergeSorter1.sortWordListOne()
        listMergeSorter1.sortWordListTwo()
        val quickSorter1 = QuickSorter()
        quickSorter1.bubbleSortUuid()
        quickSorter1.sortIntegers()

        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val quickSorter2 = QuickSorter()
        quickSorter2.bubbleSortUuidAlt()
        quickSorter2.sortIntegers()
        val randomSortHelper1 = RandomSortHelper()
        randomSortHelper1.processSequence()
        randomSortHelper1.mergeSortWordsTwo()
        val listMergeSorter2 = ListMergeSorter()
        listMergeSorter2.sortWordListTwo()
        listMergeSorter2.sortWordListThree()
        val quickSorter3 = QuickSorter()
        quickSorter3.sortIntegers()
        quickSorter3.bubbleSortUuidAlt()

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val randomSortHelper2 = RandomSortHelper()
        randomSortHelper2.mergeSortWordsTwo()
        randomSortHelper2.sortPassThree()
        val listMergeSorter3 = ListMergeSorter()
        listMergeSorter3.sortWordListFour()
        listMergeSorter3.sortWordListTwo()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val randomSortHelper3 = RandomSortHelper()
        randomSortHelper3.sortPassThree()
        randomSortHelper3.mergeSortWordsTwo()
        val listMergeSorter4 = ListMergeSorter()
        listMergeSorter4.sortWordListThree()
        listMergeSorter4.sortWordListTwo()
        val quickSorter4 = QuickSorter()
        quickSorter4.bubbleSortUuid()
        quickSorter4.bubbleSortUuidAlt()
        val quickSorter5 = QuickSorter()
        quickSorter5.sortClassNameBytes()
        quickSorter5.bubbleSortUuidAlt()

        return result
    }

    /**
     * Four words split 2/2; the trace in mergeListsAltTwo shows that both merge orders produce
     * [CONVENIENT, FRICK, AGOG, STRYCHNINE].
     */
    fun sortLettersTwo() {
        val input = "CONVENIENT_STRYCHNINE_FRICK_AGOG".split("_").toMutableList()
        val n = input.size
        if (n <= 1) return

        val mid = n / 2
        val left = input.subList(0, mid)
        val right = input.subList(mid, n)

        val resultOne = mergeListsAltTwo(left, right)
        val resultTwo = mergeListsAltTwo(right, left)

        // Merging the two equal four-entry results gives eight entries, [CONVENIENT, CONVENIENT,
        // FRICK, AGOG, FRICK, AGOG, STRYCHNINE, STRYCHNINE], which the comparisons below test
        // against the four-entry lists.
        val finalResult = mergeListsAltTwo(resultOne, resultTwo)

        if (finalResult == resultOne) {
            val listMergeSorter1 = ListMergeSorter()
            listMergeSorter1.sortWordListThree()
            listMergeSorter1.sortWordListFive()
            val quickSorter1 = QuickSorter()
            quickSorter1.sortIntegers()
            quickSorter1.bubbleSortUuidAlt()
            val randomSortHelper1 = RandomSortHelper()
            randomSortHelper1.processSequence()
            randomSortHelper1.sortPassThree()
        } else if (finalResult == resultTwo) {
            val randomSortHelper2 = RandomSortHelper()
            randomSortHelper2.mergeSortWordsOne()
            randomSortHelper2.processSequence()
            val quickSorter2 = QuickSorter()
            quickSorter2.bubbleSortUuid()
            quickSorter2.sortClassNameBytes()
            val listMergeSorter2 = ListMergeSorter()
            listMergeSorter2.sortWordListFive()
            listMergeSorter2.sortWordListTwo()
        } else {
            val listMergeSorter3 = ListMergeSorter()
            listMergeSorter3.sortWordListFive()
            listMergeSorter3.sortWordListThree()
            val randomSortHelper3 = RandomSortHelper()
            randomSortHelper3.processSequence()
            randomSortHelper3.sortPassOne()
            val quickSorter3 = QuickSorter()
            quickSorter3.bubbleSortUuid()
            quickSorter3.bubbleSortUuidAlt()
        }
    }

    fun sortLettersFour() {
        // Splitting gives n = 3, mid = 1, left = [SHACKLE] and right = [BRACELET, STAMPEDE].
        val input = "SHACKLE_BRACELET_STAMPEDE".split("_").toMutableList()
        val n = input.size
        if (n <= 1) return

        val mid = n / 2
        val left = input.subList(0, mid)
        val right = input.subList(mid, n)

        // Both orders give [BRACELET, SHACKLE, STAMPEDE]: SHACKLE comes before STAMPEDE at the
        // second letter, since H precedes T.
        val resultOne = mergeListsAltOne(left, right)
        val resultTwo = mergeListsAltOne(right, left)

        val finalResult = mergeListsAltOne(resultOne, resultTwo)

        // finalResult has six entries against three in each result, so for this input neither
        // equality holds and the else block runs.
        if (finalResult == resultOne) {
            val quickSorter1 = QuickSorter()
            quickSorter1.bubbleSortUuid()
            quickSorter1.bubbleSortUuidAlt()
            val randomSortHelper1 = RandomSortHelper()
            randomSortHelper1.sortPassOne()
            randomSortHelper1.mergeSortWordsOne()
            val listMergeSorter1 = ListMergeSorter()
            listMergeSorter1.sortWordListOne()
            listMergeSorter1.sortWordListFour()
        } else if (finalResult == resultTwo) {
            val randomSortHelper2 = RandomSortHelper()
            randomSortHelper2.sortPassTwo()
            randomSortHelper2.processSequence()
            val listMergeSorter2 = ListMergeSorter()
            listMergeSorter2.sortWordListOne()
            listMergeSorter2.sortWordListFour()
            val quickSorter2 = QuickSorter()
            quickSorter2.bubbleSortUuid()
            quickSorter2.sortClassNameBytes()
            val randomSortHelper3 = RandomSortHelper()
            randomSortHelper3.sortPassTwo()
            randomSortHelper3.sortPassOne()
        } else {
            val quickSorter3 = QuickSorter()
            quickSorter3.bubbleSortUuid()
            quickSorter3.sortClassNameBytes()
            val randomSortHelper4 = RandomSortHelper()
            randomSortHelper4.sortPassTwo()
            randomSortHelper4.mergeSortWordsOne()
        }
    }

    companion object

    /**
     * Per-instance log of step letters in call order; entries are only ever appended, so repeated
     * calls add repeated letters.
     */
    private val recordedSteps = mutableListOf<String>()

    /**
     * Each of a to d appends its own name as a one-letter entry; calling a, then c, then a leaves
     * [a, c, a].
     */
    fun a() { recordedSteps.add("a") }

    fun b() { recordedSteps.add("b") }

    fun c() { recordedSteps.add("c") }

    fun d() { recordedSteps.add("d") }
}
