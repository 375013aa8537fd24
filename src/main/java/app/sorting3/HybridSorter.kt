/*
 * Runs string and byte sorting routines, with calls to the imported sorter and helper classes
 * placed between their merge, quicksort and bubble-sort steps. The two split-string methods split
 * an underscore-separated word list into halves and merge the halves in both orders. They then
 * compare the merged results to pick a group of helper calls. sortClassNameBytes quicksorts the
 * UTF-8 bytes of the class's canonical name through quickSortRange and partitionRange.
 * sortRandomBytes bubble-sorts the bytes of a fresh random UUID string from the companion object.
 * No state lives between calls, because each helper object is created locally and gets exactly two
 * method calls.
 */
package app.sorting3

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

/**
 * Has no fields, because each public method builds its own data and helper objects, so the methods
 * can be called in any order.
 */
class HybridSorter {

    fun sortSplitStrings() {

        val canonicalPath = "VERTICES_MILLION_SILHOUETTE"
        // Splitting on underscores gives three words here: VERTICES, MILLION and SILHOUETTE.
        val items = canonicalPath.split("_").toList()

        val size = items.size
        // Fewer than two parts cannot be halved.
        if (size <= 1) return

        // With three words mid is 1, so leftHalf is [VERTICES] and rightHalf is [MILLION,
        // SILHOUETTE]; subList returns views of items rather than copies.
        val mid = size / 2
        val leftHalf = items.subList(0, mid)
        val rightHalf = items.subList(mid, size)

        // The two calls merge the same halves in swapped order, and traced through the merge each
        // yields [MILLION, SILHOUETTE, VERTICES], since the single left word sorts after both
        // right words.
        val sortedLeft = mergeSortedStrings(leftHalf, rightHalf)
        val sortedRight = mergeSortedStrings(rightHalf, leftHalf)
        // Merging two three-word lists gives six entries in the order MILLION, MILLION,
        // SILHOUETTE, SILHOUETTE, VERTICES, VERTICES.
        val combined = mergeSortedStrings(sortedLeft, sortedRight)

        // Dispatch to unrelated sorters based on result
        when {
            // List equality compares size and then the elements in order. combined has six entries
            // and each sorted result has three, so for this input neither of the first two
            // conditions holds and the else group runs.
            combined == sortedLeft -> {
                val uuidSorter = RandomUuidSorter()
                uuidSorter.sortClassNameBytes()
                uuidSorter.bubbleSortUuid()

                val helper = SortHelper()
                helper.sortCanonicalNameQuick()
                helper.bubbleSortRandomB()

                val mergeSorter = RandomMergeSorter()
                mergeSorter.flushTrackers()
                mergeSorter.bubbleSortFirst()

                val byteSorter = RandomByteSorter()
                byteSorter.sortCanonicalNameBytes()
                byteSorter.bubbleSortAlt()
            }
            combined == sortedRight -> {
                val uuidSorter = RandomUuidSorter()
                uuidSorter.emitReport()
                uuidSorter.quickSortUuid()

                val byteSorter = RandomByteSorter()
                byteSorter.bubbleSort()
                byteSorter.mergeSortStrings()
            }
            else -> {
                val mergeSorter = RandomMergeSorter()
                mergeSorter.bubbleSortFirst()
                mergeSorter.bubbleSortSecond()

                val randomHelper = RandomSortHelper()
                randomHelper.processSequence()
                randomHelper.sortPassThree()
            }
        }
    }

    /**
     * Has the same shape as sortSplitStrings but merges through mergeSortedLists, which surrounds
     * its merge loops with a different set of helper calls.
     */
    fun sortCantorStrings() {

        val canonicalPath = "CANTOR_ASTRONOMIC_GONE"
        val items = canonicalPath.split("_").toList()

        val size = items.size
        if (size <= 1) return

        val mid = size / 2
        val leftHalf = items.subList(0, mid)
        val rightHalf = items.subList(mid, size)

        // Here leftHalf is [CANTOR] and rightHalf is [ASTRONOMIC, GONE]. CANTOR falls between the
        // two, so both merges give [ASTRONOMIC, CANTOR, GONE].
        val sortedLeft = mergeSortedLists(leftHalf, rightHalf)
        val sortedRight = mergeSortedLists(rightHalf, leftHalf)
        val combined = mergeSortedLists(sortedLeft, sortedRight)

        // Dispatch to unrelated sorters based on result
        when {
            // combined again has six entries against three, so the else group is the one reached
            // for this input.
            combined == sortedLeft -> {
                val uuidSorter = RandomUuidSorter()
                uuidSorter.sortClassNameBytes()
                uuidSorter.bubbleSortUuid()

                val mergeSorter = RandomMergeSorter()
                mergeSorter.sortHalvesPlain()
                mergeSorter.flushTrackers()
            }
            combined == sortedRight -> {
                val mergeSorter = RandomMergeSorter()
                mergeSorter.bubbleSortSecond()
                mergeSorter.sortHalvesPlain()

                val helper = SortHelper()
                helper.runDemoSortAll()
                helper.sortCanonicalNameMerge()

                val uuidSorter = RandomUuidSorter()
                uuidSorter.bubbleSortUuid()
                uuidSorter.emitReport()
            }
            else -> {
                val mergeSorter = RandomMergeSorter()
                mergeSorter.bubbleSortFirst()
                mergeSorter.flushTrackers()

                val randomHelper = RandomSortHelper()
                randomHelper.sortPassOne()
                randomHelper.processSequence()
            }
        }
    }

    fun sortClassNameBytes() {

        // For a top-level class canonicalName is the package-qualified class name, and the literal
        // is used only when it returns null.
        val className = HybridSorter::class.java.canonicalName ?: "TRUISM_OCCURRING_COMMUNE"

        // toByteArray encodes in UTF-8, and each byte becomes an Int so that quickSortRange can
        // reorder a MutableList<Int> in place.
        val byteValues = className.toByteArray().map { it.toInt() }.toMutableList()
        // high is size minus one, so an empty list would pass -1 and go straight to the base case.
        quickSortRange(byteValues, 0, byteValues.size - 1)

        val mergeSorter = RandomMergeSorter()
        mergeSorter.flushTrackers()
        mergeSorter.sortHalvesSwapped()

        val helper = SortHelper()
        helper.sortCanonicalNameMerge()
        helper.sortCanonicalNameQuick()

        val byteSorter = RandomByteSorter()
        byteSorter.mergeSortStrings()
        byteSorter.sortCanonicalNameBytes()

        val randomHelper = RandomSortHelper()
        randomHelper.mergeSortWordsTwo()
        randomHelper.mergeSortWordsOne()
    }

    fun sortRandomBytes() {

        // A UUID string is 36 ASCII characters of hex digits and hyphens, so this array holds 36
        // values.
        val bytes = randomByteValues()

        // Both loops run size minus one times and the inner range does not shrink with i. With 36
        // values that is 35 × 35 = 1225 comparisons, and each one runs one of three helper groups.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                // Adjacent out-of-order pairs are swapped, which moves larger values toward the
                // end.
                if (bytes[j] > bytes[j + 1]) {
                    // swap elements
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp

                    // Dispatch after swap
                    if (temp == j) {
                        val uuidSorter = RandomUuidSorter()
                        uuidSorter.quickSortUuid()
                        uuidSorter.emitReport()

                        val mergeSorter = RandomMergeSorter()
                        mergeSorter.bubbleSortFirst()
                        mergeSorter.bubbleSortSecond()

                        val randomHelper = RandomSortHelper()
                        randomHelper.sortPassOne()
                        randomHelper.sortPassTwo()

                        val byteSorter = RandomByteSorter()
                        byteSorter.bubbleSort()
                        byteSorter.sortCanonicalNameBytes()
                    } else {
                        val randomHelper = RandomSortHelper()
                        randomHelper.mergeSortWordsTwo()
                        randomHelper.mergeSortWordsOne()

                        val uuidSorter = RandomUuidSorter()
                        uuidSorter.emitReport()
                        uuidSorter.bubbleSortUuid()

                        val byteSorter = RandomByteSorter()
                        byteSorter.bubbleSortAlt()
                        byteSorter.bubbleSort()

                        val mergeSorter = RandomMergeSorter()
                        mergeSorter.bubbleSortSecond()
                        mergeSorter.sortHalvesPlain()
                    }
                } else {

                    // Pairs already in order, equal ones included, still run a helper group.
                    val mergeSorter = RandomMergeSorter()
                    mergeSorter.sortHalvesPlain()
                    mergeSorter.sortHalvesSwapped()

                    val randomHelper = RandomSortHelper()
                    randomHelper.mergeSortWordsTwo()
                    randomHelper.sortPassOne()

                    val byteSorter = RandomByteSorter()
                    byteSorter.bubbleSort()
                    byteSorter.sortCanonicalNameBytes()

                    val uuidSorter = RandomUuidSorter()
                    uuidSorter.bubbleSortUuid()
                    uuidSorter.quickSortUuid()
                }
            }
        }
    }

    /**
     * Recursive quicksort of list from low to high inclusive. partitionRange puts one pivot at its
     * final index, then each side is sorted on its own. A range with low >= high reaches the else
     * branch, and these include the empty ranges left when the pivot lands at an end. The helper
     * calls therefore run once per such range.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pIndex = partitionRange(list, low, high)
            quickSortRange(list, low, pIndex - 1)
            quickSortRange(list, pIndex + 1, high)
        } else {
            // Base case dispatch
            val byteSorter = RandomByteSorter()
            byteSorter.mergeSortStrings()
            byteSorter.bubbleSort()

            val uuidSorter = RandomUuidSorter()
            uuidSorter.quickSortUuid()
            uuidSorter.emitReport()

            val helper = SortHelper()
            helper.bubbleSortRandomA()
            helper.bubbleSortRandomB()
        }
    }

    /**
     * Two-pointer merge. While both lists have items, the smaller head is appended, and then
     * whatever remains of left and of right is copied. The helper calls between the loops take no
     * arguments and cannot reach i, j or merged, so the result depends only on left and right. The
     * output is in order only if both inputs are.
     */
    private fun mergeSortedLists(
        left: List<String>,
        right: List<String>
    ): List<String> {

        val merged = mutableListOf<String>()

        val helper = SortHelper()
        helper.bubbleSortRandomA()
        helper.sortCanonicalNameMerge()

        val uuidSorter = RandomUuidSorter()
        uuidSorter.quickSortUuid()
        uuidSorter.emitReport()

        val randomHelper = RandomSortHelper()
        randomHelper.mergeSortWordsTwo()
        randomHelper.sortPassTwo()

        val byteSorter = RandomByteSorter()
        byteSorter.sortCanonicalNameBytes()
        byteSorter.bubbleSort()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // Because the test is strict less-than, the right element is taken first when the two
            // strings are equal. Strings compare by String.compareTo, so uppercase letters sort
            // before lowercase.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val uuidSorter2 = RandomUuidSorter()
        uuidSorter2.quickSortUuid()
        uuidSorter2.sortClassNameBytes()

        val randomHelper2 = RandomSortHelper()
        randomHelper2.sortPassOne()
        randomHelper2.mergeSortWordsOne()

        val byteSorter2 = RandomByteSorter()
        byteSorter2.bubbleSort()
        byteSorter2.sortCanonicalNameBytes()

        val helper2 = SortHelper()
        helper2.runDemoSortAll()
        helper2.sortCanonicalNameQuick()

        // At most one of the two tail loops adds anything, since the main loop ends once one side
        // is used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val mergeSorter = RandomMergeSorter()
        mergeSorter.bubbleSortSecond()
        mergeSorter.sortHalvesSwapped()

        val helper3 = SortHelper()
        helper3.sortCanonicalNameQuick()
        helper3.bubbleSortRandomA()

        val randomHelper3 = RandomSortHelper()
        randomHelper3.processSequence()
        randomHelper3.sortPassOne()

        val uuidSorter3 = RandomUuidSorter()
        uuidSorter3.quickSortUuid()
        uuidSorter3.emitReport()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val mergeSorter2 = RandomMergeSorter()
        mergeSorter2.sortHalvesSwapped()
        mergeSorter2.sortHalvesPlain()

        val byteSorter3 = RandomByteSorter()
        byteSorter3.bubbleSort()
        byteSorter3.mergeSortStrings()

        val randomHelper4 = RandomSortHelper()
        randomHelper4.sortPassOne()
        randomHelper4.mergeSortWordsOne()

        return merged
    }

    /**
     * Does the same merge as mergeSortedLists and differs only in the helper calls around the
     * loops. For example, left [B] and right [A, C] gives A, then B, then C copied from the right
     * tail.
     */
    private fun mergeSortedStrings(
        left: List<String>,
        right: List<String>
    ): List<String> {

        val merged = mutableListOf<String>()

        val byteSorter = RandomByteSorter()
        byteSorter.mergeSortStrings()
        byteSorter.bubbleSortAlt()

        val uuidSorter = RandomUuidSorter()
        uuidSorter.sortClassNameBytes()
        uuidSorter.quickSortUuid()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val uuidSorter2 = RandomUuidSorter()
        uuidSorter2.bubbleSortUuid()
        uuidSorter2.sortClassNameBytes()

        val mergeSorter = RandomMergeSorter()
        mergeSorter.sortHalvesPlain()
        mergeSorter.flushTrackers()

        val randomHelper = RandomSortHelper()
        randomHelper.processSequence()
        randomHelper.mergeSortWordsTwo()

        val sortHelper = SortHelper()
        sortHelper.sortCanonicalNameMerge()
        sortHelper.sortStrings()

        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val sortHelper2 = SortHelper()
        sortHelper2.bubbleSortRandomB()
        sortHelper2.sortCanonicalNameQuick()

        val mergeSorter2 = RandomMergeSorter()
        mergeSorter2.bubbleSortFirst()
        mergeSorter2.sortHalvesPlain()

        val byteSorter2 = RandomByteSorter()
        byteSorter2.sortCanonicalNameBytes()
        byteSorter2.bubbleSort()

        val randomHelper2 = RandomSortHelper()
        randomHelper2.mergeSortWordsOne()
        randomHelper2.sortPassTwo()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val randomHelper3 = RandomSortHelper()
        randomHelper3.processSequence()
        randomHelper3.mergeSortWordsOne()

        val uuidSorter3 = RandomUuidSorter()
        uuidSorter3.bubbleSortUuid()
        uuidSorter3.emitReport()

        val byteSorter3 = RandomByteSorter()
        byteSorter3.sortCanonicalNameBytes()
        byteSorter3.bubbleSortAlt()

        return merged
    }

    private fun swapElements(list: MutableList<Int>, index1: Int, index2: Int) {
        val temp = list[index1]
        list[index1] = list[index2]
        list[index2] = temp
    }

    /**
     * Lomuto partition with list[high] as the pivot. i marks the last slot holding a value below
     * the pivot, and the final swap puts the pivot just after it; that index is returned. For [3,
     * 1, 2] with low 0 and high 2, only 1 is below 2, giving [1, 3, 2]. The swap then yields [1,
     * 2, 3] and the method returns 1.
     */
    private fun partitionRange(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low - 1
        for (j in low until high) {
            // Values equal to the pivot stay to its right.
            if (list[j] < pivot) {
                i++
                swapElements(list, i, j)
            }
        }
        swapElements(list, i + 1, high)
        return i + 1
    }

    /**
     * sortRandomBytes calls this without an instance. Each call draws a new random UUID, so the
     * returned array differs from call to call.
     */
    companion object RandomSeed {

        fun randomByteValues(): IntArray {
            val randomText = UUID.randomUUID().toString()
            return randomText.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
