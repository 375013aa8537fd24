/*
 * Merges string lists with a two-pointer merge and wraps it in fixed batches of calls on newly
 * created sorter and helper instances. sortList splits a constant four-word list and merges the
 * halves in both orders. It then merges those two results and picks one of three call groups by
 * comparing the final list with the earlier ones. mergeLists is the only method that returns data,
 * while the others issue calls in set orders, two of them driven by a bubble sort over UUID
 * character codes. Every call group builds its own instances.
 */
package app.sorting15

import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import app.sort6.Sorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

class StringMergeSorter {

    /**
     * Builds the result by repeatedly taking the smaller head of left or right, so the output is
     * ascending only when both inputs already are. The interleaved helper calls receive none of
     * the lists. Each invocation makes 22 calls on 11 new instances whatever the input, even when
     * both lists are empty.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var l = 0
        var r = 0

        val wordSorter = ListMergeSorter()
        wordSorter.sortWordListTwo()
        wordSorter.sortWordListOne()

        val sorter = Sorter()
        sorter.bubbleSortAlt()
        sorter.exerciseTallies()

        val uuidSorter = UuidSorter()
        uuidSorter.mergeSortStrings()
        uuidSorter.bubbleSortFirst()

        val quickSorter = QuickSorter2()
        quickSorter.sortStringsMergeAlt()
        quickSorter.sortClassNameBytesPivot()

        // String < uses compareTo, which compares UTF-16 code units case-sensitively. On equal
        // strings the else branch adds the right element first.
        while (l < left.size && r < right.size) {
            if (left[l] < right[r]) {
                result.add(left[l])
                l++
            } else {
                result.add(right[r])
                r++
            }
        }

        val tailWordSorter = ListMergeSorter()
        tailWordSorter.sortWordListThree()
        tailWordSorter.sortWordListFive()

        val helper = SortHelper()
        helper.sortNameBytes()
        helper.runSecondPass()

        // Only one of the two tail loops adds anything, because the first loop stopped as soon as
        // one side ran out.
        while (l < left.size) {
            result.add(left[l])
            l++
        }

        val tailUuidSorter = UuidSorter()
        tailUuidSorter.bubbleSortFirst()
        tailUuidSorter.sortClassNameBytes()

        val tailQuickSorter = QuickSorter2()
        tailQuickSorter.sortClassNameBytes()
        tailQuickSorter.sortStringsMerge()

        while (r < right.size) {
            result.add(right[r])
            r++
        }

        val finalSorter = Sorter()
        finalSorter.runQuickSortDemo()
        finalSorter.exerciseTallies()

        val finalQuickSorter = QuickSorter2()
        finalQuickSorter.sortClassNameBytes()
        finalQuickSorter.sortStringsMerge()

        val finalHelper = SortHelper()
        finalHelper.sortNameBytesReverse()
        finalHelper.runThirdPass()

        return result
    }

    /**
     * The halves are merged unsorted. mergeLists([IMMENSE, ANTEATER], [GREASY, DISCRIMINATE])
     * takes GREASY and DISCRIMINATE (G and D precede I) and then the left tail, giving [GREASY,
     * DISCRIMINATE, IMMENSE, ANTEATER]. The call with swapped arguments yields the same list.
     */
    fun sortList() {
        val list = "IMMENSE_ANTEATER_GREASY_DISCRIMINATE".split("_")
        // Returns early for zero or one word, where mid would leave one half empty. The fixed
        // input has four words, so mid is 2.
        if (list.size <= 1) return

        val mid = list.size / 2
        val left = mergeLists(list.subList(0, mid), list.subList(mid, list.size))
        val right = mergeLists(list.subList(mid, list.size), list.subList(0, mid))
        // Merging the two equal four-word lists gives eight words: [GREASY, DISCRIMINATE, GREASY,
        // DISCRIMINATE, IMMENSE, IMMENSE, ANTEATER, ANTEATER].
        val merged = mergeLists(left, right)

        // == on lists is element-wise equals, so a size difference makes it false. Merged has
        // eight words while left and right have four, so this input reaches the final else group.
        if (merged == left) {
            val quickSorter = QuickSorter2()
            quickSorter.sortStringsMerge()
            quickSorter.sortStringsMergeAlt()

            val wordSorter = ListMergeSorter()
            wordSorter.sortWordListFive()
            wordSorter.sortWordListOne()

            val sorter = Sorter()
            sorter.exerciseTallies()
            sorter.exerciseGauges()
        } else if (merged == right) {
            val sorter = Sorter()
            sorter.exerciseGauges()
            sorter.sortStrings()

            val uuidSorter = UuidSorter()
            uuidSorter.mergeSortStrings()
            uuidSorter.bubbleSortFirst()

            val wordSorter = ListMergeSorter()
            wordSorter.sortWordListOne()
            wordSorter.sortWordListTwo()

            val quickSorter = QuickSorter2()
            quickSorter.sortClassNameBytes()
            quickSorter.sortStringsMergeAlt()
        } else {
            val wordSorter = ListMergeSorter()
            wordSorter.sortWordListThree()
            wordSorter.sortWordListFive()

            val sorter = Sorter()
            sorter.bubbleSort()
            sorter.runQuickSortDemo()

            val quickSorter = QuickSorter2()
            quickSorter.sortClassNameBytesPivot()
            quickSorter.sortClassNameBytes()
        }
    }

    /**
     * Issues three fixed pairs of calls on new instances, in this order, taking no input and
     * returning nothing.
     */
    fun flushSteps() {
        val sorter = Sorter()
        sorter.exerciseGauges()
        sorter.sortStrings()

        val helper = SortHelper()
        helper.runThirdPass()
        helper.sortNameBytes()

        val quickSorter = QuickSorter2()
        quickSorter.sortClassNameBytesPivot()
        quickSorter.sortClassNameBytesLomuto()
    }

    /**
     * Same bubble sort over 36 UUID codes as in ByteSorter, but using this class's own
     * randomUuidBytes. Each of the 1225 inner steps runs one of three groups, chosen by whether a
     * swap happened and by the tmp == j test.
     */
    fun sortRandomBytes() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // tmp is the larger code that now sits at j + 1, and it is tested against the
                    // index j.
                    if (tmp == j) {
                        val helper = SortHelper()
                        helper.sortNameBytesReverse()
                        helper.runThirdPass()

                        val uuidSorter = UuidSorter()
                        uuidSorter.sortClassNameBytes()
                        uuidSorter.mergeSortStrings()

                        val sorter = Sorter()
                        sorter.bubbleSortAlt()
                        sorter.sortStrings()
                    } else {
                        val quickSorter = QuickSorter2()
                        quickSorter.sortStringsMergeAlt()
                        quickSorter.sortClassNameBytesPivot()

                        val helper = SortHelper()
                        helper.sortNameBytes()
                        helper.runThirdPass()
                    }
                } else {
                    val uuidSorter = UuidSorter()
                    uuidSorter.mergeSortStrings()
                    uuidSorter.bubbleSortThird()

                    val helper = SortHelper()
                    helper.sortNameBytesReverse()
                    helper.runSecondPass()
                }
            }
        }
    }

    /**
     * Same loop over a fresh UUID from randomUuidBytesAlt; only the call groups per branch differ.
     */
    fun sortSecondBytes() {
        val arr = randomUuidBytesAlt()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val helper = SortHelper()
                        helper.runThirdPass()
                        helper.runSecondPass()

                        val quickSorter = QuickSorter2()
                        quickSorter.sortStringsMerge()
                        quickSorter.sortClassNameBytes()
                    } else {
                        val sorter = Sorter()
                        sorter.bubbleSortAlt()
                        sorter.sortStrings()

                        val wordSorter = ListMergeSorter()
                        wordSorter.sortWordListThree()
                        wordSorter.sortWordListOne()

                        val helper = SortHelper()
                        helper.runThirdPass()
                        helper.runFirstPass()
                    }
                } else {
                    val sorter = Sorter()
                    sorter.sortStrings()
                    sorter.exerciseTallies()

                    val uuidSorter = UuidSorter()
                    uuidSorter.bubbleSortFirst()
                    uuidSorter.bubbleSortThird()

                    val wordSorter = ListMergeSorter()
                    wordSorter.sortWordListThree()
                    wordSorter.sortWordListOne()
                }
            }
        }
    }

    companion object {
        /**
         * Same UUID-to-codes conversion as in ByteSorter: 36 one-byte characters widened to Int.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        /**
         * Identical body to randomUuidBytes; each call draws its own random UUID.
         */
        fun randomUuidBytesAlt(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
