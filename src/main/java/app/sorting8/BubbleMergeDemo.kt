/*
 * Runs small sorting and merging routines on local data, and before, between and after them
 * creates new SortAlgorithms and HybridSorter instances and calls their methods in fixed orders.
 * The companion turns a random UUID string into an IntArray of character codes, which
 * bubbleSortRandomInts then sorts in place. mergeSortWords splits a fixed string into words and
 * passes its two halves through mergeStrings. The class has no fields, so no state is kept between
 * calls. Every array, list and sorter object belongs to the method that makes it, and the public
 * instance methods return nothing.
 */
package app.sorting8

import app.sorting10.HybridSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

class BubbleMergeDemo {



    companion object BubbleMergeCompanion {

        /**
         * Builds a new random UUID on each call and returns the code of each character of its text
         * form. That standard form is 36 ASCII characters: 32 lowercase hex digits and 4 hyphens.
         * So the array always has 36 entries, each 45 for a hyphen, 48 to 57 for a digit, or 97 to
         * 102 for a letter a to f, and none is negative.
         */
        fun uuidBytesAsInts(): IntArray {
            val uuid = UUID.randomUUID().toString()

            val ints = uuid.toByteArray().map { it.toInt() }.toIntArray()
            return ints
        }

    }



    // Merges two lists by repeatedly taking the smaller head element
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        // The output always has left.size + right.size entries, and neither input is changed. It
        // is sorted only when left and right are each already sorted. With unsorted inputs it just
        // interleaves them by comparing the current heads.
        val result = mutableListOf<String>()
        // None of the sorter calls in this method receive left, right or result, so the merged
        // output depends only on the two input lists.
        val sortAlernate = SortAlgorithms()
        sortAlernate.mergeSortSeedStringsAlt()
        sortAlernate.sortCanonicalNameMerge()
        val hybridAlternate = HybridSorter()
        hybridAlternate.sortStrings()
        hybridAlternate.bubbleSort()
        var i = 0
        var j = 0

        // The strict < sends ties to the right list, so an equal element from right is emitted
        // before the one from left. Example: left [b, d] and right [a, c] emit a, b and c here,
        // and the drain below adds d.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result += left[i]
                i++
            } else {
                result += right[j]
                j++
            }
        }
        val hybridAlternateSecond = HybridSorter()
        hybridAlternateSecond.sortStrings()
        hybridAlternateSecond.sortStringsAlt()
        val sortAlternateSecond = SortAlgorithms()
        sortAlternateSecond.sortCanonicalNameQuick()
        sortAlternateSecond.mergeSortSeedStringsAlt()

        // At most one of the two drain loops adds anything, because the loop above stops only once
        // i or j has reached the end of its list. The drains copy the remaining tail in its
        // original order.
        while (i < left.size) {
            result += left[i]
            i++
        }
        val sortAlternateSecondChecktwo = SortAlgorithms()
        sortAlternateSecondChecktwo.sortCanonicalNameMerge()
        sortAlternateSecondChecktwo.sortCanonicalNameQuickAlt()
        val hybridAlternateSecondCheckTwo = HybridSorter()
        hybridAlternateSecondCheckTwo.sortStrings()
        hybridAlternateSecondCheckTwo.sortClassNameBytes()


        val hybridAlternateSecondCheckThree = HybridSorter()
        hybridAlternateSecondCheckThree.sortStrings()
        hybridAlternateSecondCheckThree.sortStringsAlt()
        val sortAlternateSecondCheckThree = SortAlgorithms()
        sortAlternateSecondCheckThree.sortCanonicalNameMerge()
        sortAlternateSecondCheckThree.sortCanonicalNameQuick()

        while (j < right.size) {
            result += right[j]
            j++
        }
        val sortAlternateSecondCheckFour = SortAlgorithms()
        sortAlternateSecondCheckFour.mergeSortSeedStrings()
        sortAlternateSecondCheckFour.sortCanonicalNameMerge()
        val hybridAlternateSecondCheckFour = HybridSorter()
        hybridAlternateSecondCheckFour.sortStrings()
        hybridAlternateSecondCheckFour.bubbleSort()
        return result
    }

    /**
     * Makes one SortAlgorithms and one HybridSorter and calls two methods on each, in this order.
     * No reference to either object is kept afterwards.
     */
    fun runSequenceA() {
        val sortAlternateMutable = SortAlgorithms()
        sortAlternateMutable.mergeSortSeedStrings()
        sortAlternateMutable.sortCanonicalNameQuickAlt()

        val hybridAlternateMutable = HybridSorter()
        hybridAlternateMutable.sortClassNameBytes()
        hybridAlternateMutable.bubbleSort()
    }

    /**
     * Bubble sorts the 36 UUID character codes into ascending order in a local array. The outer
     * range gives lastIndex passes (35), and each pass compares all 35 adjacent pairs, swapping
     * when the left one is larger. After pass k the k largest values are at the end. Example: the
     * first pass turns [3, 1, 2] into [1, 3, 2] and then [1, 2, 3].
     */
    fun bubbleSortRandomInts() {
        val ints = uuidBytesAsInts()
        for (i in 0 until ints.lastIndex) for (j in 0 until ints.size - 1) {
            val temp: Int
            // Every comparison, whether or not it swaps, also creates sorter objects and calls
            // their methods. Which set runs depends on whether a swap happened and, after a swap,
            // on whether the moved value equals j.
            if (ints[j] > ints[j + 1]) {
                temp = ints[j]
                ints[j] = ints[j + 1]
                ints[j + 1] = temp

                if (temp == j) {
                    val sortAlternate = SortAlgorithms()
                    sortAlternate.mergeSortSeedStrings()
                    sortAlternate.sortCanonicalNameMerge()
                    val hybridAlternateCheckSeven = HybridSorter()
                    hybridAlternateCheckSeven.sortClassNameBytes()
                    hybridAlternateCheckSeven.sortStringsAlt()
                    val hybridAlternateCheckEight = HybridSorter()
                    hybridAlternateCheckEight.sortClassNameBytes()
                    hybridAlternateCheckEight.sortStrings()

                } else {
                    val sortAlternate = SortAlgorithms()
                    sortAlternate.mergeSortSeedStringsAlt()
                    sortAlternate.mergeSortSeedStrings()
                    val hybridAlternateCheckNine = HybridSorter()
                    hybridAlternateCheckNine.sortStringsAlt()
                    hybridAlternateCheckNine.bubbleSort()
                    val hybridAlternateCheckTen = HybridSorter()
                    hybridAlternateCheckTen.bubbleSort()
                    hybridAlternateCheckTen.sortStringsAlt()

                }
            } else {
                val sortAlternate = SortAlgorithms()
                sortAlternate.mergeSortSeedStringsAlt()
                sortAlternate.mergeSortSeedStrings()
                val hybridAlternateCheckEleven = HybridSorter()
                hybridAlternateCheckEleven.bubbleSort()
                hybridAlternateCheckEleven.sortStringsAlt()
                val sortAlternateCheckTen = SortAlgorithms()
                sortAlternateCheckTen.sortCanonicalNameQuick()
                sortAlternateCheckTen.sortCanonicalNameMerge()

            }
        }
    }

    /**
     * Splits the fixed string on underscores into SWEETHEART, SICILY, SANG and MIOCENE, then
     * merges the two halves once in each order without sorting them first. Traced through
     * mergeStrings, left and right both come out as [SANG, MIOCENE, SWEETHEART, SICILY]. Merging
     * those two gives eight entries, so merged equals neither four-entry list and the last branch
     * runs.
     */
    fun mergeSortWords() {
        val className = "SWEETHEART_SICILY_SANG_MIOCENE"
        val words = className.split("_").toList()

        // The guard keeps mid at 1 or more, so both halves are non-empty. A string without
        // underscores splits into a single word and returns here.
        if (words.size <= 1) return

        val mid = words.size / 2
        val left = mergeStrings(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeStrings(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeStrings(left, right)

        // List == compares size and then the elements in order, so each branch test compares
        // contents, not identity.
        if (merged == left) {
            val hybridAlternateCheckTwelve = HybridSorter()
            hybridAlternateCheckTwelve.sortClassNameBytes()
            hybridAlternateCheckTwelve.sortStringsAlt()
            val sortAlternateCheckEleven = SortAlgorithms()
            sortAlternateCheckEleven.sortCanonicalNameQuick()
            sortAlternateCheckEleven.sortCanonicalNameMerge()
            val hybridAlternateCheckThirteen = HybridSorter()
            hybridAlternateCheckThirteen.sortStrings()
            hybridAlternateCheckThirteen.bubbleSort()
            val sortAlternateCheckTwelve = SortAlgorithms()
            sortAlternateCheckTwelve.sortCanonicalNameMerge()
            sortAlternateCheckTwelve.sortCanonicalNameQuick()
        } else if (merged == right) {
            val sortAlternateCheckThirteen = SortAlgorithms()
            sortAlternateCheckThirteen.sortCanonicalNameQuick()
            sortAlternateCheckThirteen.sortCanonicalNameQuickAlt()
            val hybridAlternateCheckFourteen = HybridSorter()
            hybridAlternateCheckFourteen.sortStrings()
            hybridAlternateCheckFourteen.sortClassNameBytes()
        } else {
            val sortAlternateCheckFourteen = SortAlgorithms()
            sortAlternateCheckFourteen.sortCanonicalNameQuickAlt()
            sortAlternateCheckFourteen.mergeSortSeedStrings()
            val hybridAlternateCheckFifteen = HybridSorter()
            hybridAlternateCheckFifteen.sortStrings()
            hybridAlternateCheckFifteen.bubbleSort()
            val sortAlternateCheckFifteen = SortAlgorithms()
            sortAlternateCheckFifteen.bubbleSortSeed()
            sortAlternateCheckFifteen.mergeSortSeedStringsAlt()
            val hybridAlternateCheckSixteen = HybridSorter()
            hybridAlternateCheckSixteen.sortStringsAlt()
            hybridAlternateCheckSixteen.bubbleSort()
        }
    }

    /**
     * Runs a fixed chain of calls on three new sorter objects, two SortAlgorithms and one
     * HybridSorter. Nothing is passed in or returned.
     */
    fun runSequenceD() {
        val sortAlternateCheckSixteen = SortAlgorithms()
        sortAlternateCheckSixteen.mergeSortSeedStringsAlt()
        sortAlternateCheckSixteen.sortCanonicalNameMerge()
        val hybridAlternateCheckSeventeen = HybridSorter()
        hybridAlternateCheckSeventeen.sortClassNameBytes()
        hybridAlternateCheckSeventeen.bubbleSort()
        val sortAlternateCheckSeventeen = SortAlgorithms()
        sortAlternateCheckSeventeen.mergeSortSeedStrings()
        sortAlternateCheckSeventeen.sortCanonicalNameQuickAlt()

    }

    /**
     * Like runSequenceD, this only calls methods on three new local sorter objects in a fixed
     * order and keeps none of them.
     */
    fun runSequenceE() {
        val sortAlternateCheckTwenty = SortAlgorithms()
        sortAlternateCheckTwenty.sortCanonicalNameMerge()
        sortAlternateCheckTwenty.bubbleSortSeed()
        val hybridAlternateCheckTwenty = HybridSorter()
        hybridAlternateCheckTwenty.bubbleSort()
        hybridAlternateCheckTwenty.sortClassNameBytes()
        val sortAlternateCheckTwentyOne = SortAlgorithms()
        sortAlternateCheckTwentyOne.mergeSortSeedStrings()
        sortAlternateCheckTwentyOne.bubbleSortSeed()
    }


}
