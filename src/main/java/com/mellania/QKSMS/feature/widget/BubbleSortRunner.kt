/*
 * Builds a random UUID's text form as an int array and bubble-sorts it in place. At every
 * comparison it creates fresh instances of the imported sorting classes and calls pairs of their
 * methods. The three run methods make the same kind of calls without any array. No fields are kept
 * and each method makes its own objects and random input, so the methods can be called in any
 * order.
 */
package com.mellania.QKSMS.feature.widget

import app.sorting7.QuickSorter
import app.sorting7.SortingDemo
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter
import java.util.UUID

class BubbleSortRunner {
    /**
     * Each helper returns new random input on every call: the 36-character text of a random UUID,
     * encoded to bytes and widened to ints, so the array always has 36 entries.
     */
    companion object {
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
        fun randomUuidBytesAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Calls two methods on each freshly built object in a fixed order. No result is read, so
     * reordering the blocks only changes the order of their side effects.
     */
    fun runExtraChecks() {
        val qs = QuickSorter()
        qs.bubbleSortUuid()
        qs.sortClassNameBytes()

        val demo = SortingDemo()
        demo.bubbleSort()
        demo.sortClassNameBytesQuick()

        val rec = StepRecorder()
        rec.recordThree()
        rec.recordOne()

        val helper = RandomSortHelper()
        helper.sortPassThree()
        helper.sortPassOne()
    }

    /**
     * Same pattern as runExtraChecks with a different set of targets.
     */
    fun runSortChecks() {
        val qs = QuickSorter()
        qs.bubbleSortUuidAlt()
        qs.sortIntegers()

        val rec = StepRecorder()
        rec.recordTwo()
        rec.recordFive()
    }

    fun runOtherChecks() {
        val rud = RandomUuidSorter()
        rud.emitReport()
        rud.sortClassNameBytes()

        val demo = SortingDemo()
        demo.sortClassNameBytes()
        demo.sortWordsMergeAlt()

        val helper = RandomSortHelper()
        helper.sortPassTwo()
        helper.mergeSortWordsTwo()

        val rec = StepRecorder()
        rec.recordOne()
        rec.recordTwo()
    }
    /**
     * Sorts the 36 values ascending by adjacent swaps. The inner loop always spans all n - 1
     * pairs, so with n = 36 there are 35 × 35 = 1225 comparisons, and each one runs one of three
     * call blocks. The sorted array is local and is dropped when the method returns.
     */
    fun bubbleSort() {
        val a = randomUuidBytes()
        val n = a.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // A swap happens only on strict greater-than, so equal neighbours keep their
                // order.
                if (a[j] > a[j + 1]) {
                    val temp = a[j]
                    a[j] = a[j + 1]
                    a[j + 1] = temp
                    // temp holds the value just moved one place right, which is a character code.
                    // It is compared with the inner index j, and the outcome picks which group of
                    // calls runs.
                    if (temp == j) {
                        val demo = SortingDemo()
                        demo.bubbleSort()
                        demo.sortClassNameBytesQuick()

                        val helper = RandomSortHelper()
                        helper.sortPassTwo()
                        helper.processSequence()

                        val uuidSorter = RandomUuidSorter()
                        uuidSorter.quickSortUuid()
                        uuidSorter.sortClassNameBytes()

                        val qs = QuickSorter()
                        qs.sortClassNameBytes()
                        qs.bubbleSortUuidAlt()
                    } else {
                        val seedQs = QuickSorter()
                        seedQs.bubbleSortUuidAlt()
                        seedQs.sortIntegers()

                        val rec = StepRecorder()
                        rec.recordFive()
                        rec.recordOne()

                        val demo = SortingDemo()
                        demo.sortWordsMergeAlt()
                        demo.sortClassNameBytes()

                        val helper = RandomSortHelper()
                        helper.mergeSortWordsTwo()
                        helper.sortPassOne()
                    }
                } else {
                    // Reached when the pair is already in order, including when the values are
                    // equal.
                    val rec = StepRecorder()
                    rec.recordOne()
                    rec.recordFour()

                    val demo = SortingDemo()
                    demo.sortClassNameBytes()
                    demo.sortClassNameBytesQuick()

                    val uuidSorter = RandomUuidSorter()
                    uuidSorter.bubbleSortUuid()
                    uuidSorter.quickSortUuid()
                }
            }
        }
    }
    /**
     * Same traversal as bubbleSort over its own fresh UUID array, with different call groups in
     * its three branches.
     */
    fun bubbleSortAlt() {
        val a = randomUuidBytesAlt()
        val n = a.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (a[j] > a[j + 1]) {
                    val tmp = a[j]
                    a[j] = a[j + 1]
                    a[j + 1] = tmp
                    if (tmp == j) {
                        val seedQuick = QuickSorter()
                        seedQuick.bubbleSortUuid()
                        seedQuick.bubbleSortUuidAlt()

                        val seedAltHelper = RandomSortHelper()
                        seedAltHelper.sortPassTwo()
                        seedAltHelper.sortPassThree()
                    } else {
                        val seedRandom = RandomUuidSorter()
                        seedRandom.emitReport()
                        seedRandom.quickSortUuid()

                        val seedDemo = SortingDemo()
                        seedDemo.sortClassNameBytes()
                        seedDemo.sortWordsMergeAlt()
                    }
                } else {
                    val seedRecorder = StepRecorder()
                    seedRecorder.recordOne()
                    seedRecorder.recordFour()

                    val seedHelperAlt2 = RandomSortHelper()
                    seedHelperAlt2.mergeSortWordsOne()
                    seedHelperAlt2.mergeSortWordsTwo()
                }
            }
        }
    }

}
