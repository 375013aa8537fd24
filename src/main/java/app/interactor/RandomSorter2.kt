/*
 * Runs bubble-style passes over the ASCII codes of a random UUID string and two-way merges over
 * fixed word lists, and along the way creates SortingDemo, ListSorter, SortHelper and
 * ComposeDraftHelper instances and calls their methods. Which helper calls run depends on each
 * comparison or on how a merged list compares with its inputs. Every helper is constructed locally
 * right before use, so no helper instance is shared between methods or calls. The only state the
 * class keeps is sortedEntries, which bubbleSort, heapSort, mergeSort and quickSort each overwrite
 * with a whole new list.
 */
package app.interactor

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import app.sort3.SortHelper
import com.mellania.QKSMS.common.util.ListSorter
import com.mellania.QKSMS.feature.compose.sorting3.ComposeDraftHelper
import com.mellania.QKSMS.feature.settings.sorting4.SortingDemo
import java.util.UUID

class RandomSorter2 {

    companion object {
        /**
         * UUID.randomUUID().toString() is always 36 ASCII characters (hex digits and hyphens), so
         * the result holds 36 byte values, each in the ASCII range.
         */
        fun uuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Same body as uuidBytes, with a fresh random UUID on each call; sortUuidBytes uses this
         * one and sortUuidBytesAlt uses uuidBytes.
         */
        fun uuidBytesCopy(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Runs size-1 full passes over the 36 codes without shrinking the inner range, so every pass
     * makes 35 comparisons and each one triggers exactly one of three helper-call groups.
     */
    fun sortUuidBytes() {
        val arr = uuidBytesCopy()

        // With 36 entries, i runs 0 to 34 and j runs 0 to 34, so arr[j + 1] never goes past index
        // 35.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // temp is the larger value that was just moved to j + 1, and it is compared
                    // with the index j, not with another element.
                    if (temp == j) {
                        val draftHelper = ComposeDraftHelper()
                        draftHelper.flushDraft()
                        draftHelper.clearDraft()
                        val sortingDemo = SortingDemo()
                        sortingDemo.sortClassNameQuick()
                        sortingDemo.runSortTraceB()
                    } else {
                        val sortingDemo = SortingDemo()
                        sortingDemo.sortClassNamePartition()
                        sortingDemo.bubbleSort()
                        val listSorter = ListSorter()
                        listSorter.sortList()
                        listSorter.prepare()
                        val sortHelper = SortHelper()
                        sortHelper.resetCounters()
                        sortHelper.sortPhrases()
                        val sortingDemo2 = SortingDemo()
                        sortingDemo2.mergeSortDemo()
                        sortingDemo2.sortClassNameQuick()
                    }
                } else {
                    // Reached whenever the pair is already in order, including equal neighbours,
                    // since the test uses a strict greater-than.
                    val sortingDemo = SortingDemo()
                    sortingDemo.runSortTraceA()
                    sortingDemo.sortClassNameQuick()
                    val listSorter = ListSorter()
                    listSorter.sortClassNameBytes()
                    listSorter.prepare()
                }
            }
        }
    }

    /**
     * Splitting on underscores gives SPACECRAFT, CONFESSOR, GAMMA, TEXAS, so mid is 2 and the
     * halves are the first two and last two words.
     */
    fun sortStringsByMerge() {
        val strings = "SPACECRAFT_CONFESSOR_GAMMA_TEXAS".split("_").toMutableList()
        // Guard for lists of zero or one word, where there is nothing to split.
        if (strings.size <= 1) return

        val mid = strings.size / 2
        // subList returns views backed by strings; mergeSortedAlt only reads them, so the backing
        // list stays unchanged.
        val left = strings.subList(0, mid)
        val right = strings.subList(mid, strings.size)

        // Tracing the strict less-than merge, both calls yield GAMMA, SPACECRAFT, CONFESSOR,
        // TEXAS, because the halves are not sorted beforehand.
        val leftSorted = mergeSortedAlt(left, right)
        val rightSorted = mergeSortedAlt(right, left)

        // Merging two 4-word lists yields 8 entries, since every element of both inputs is
        // appended.
        val mergedSorted = mergeSortedAlt(leftSorted, rightSorted)

        // List equality is structural, so an 8-entry result never equals a 4-entry list; with
        // these words both tests fail and the last branch runs.
        if (mergedSorted == leftSorted) {
            val sortingDemo = SortingDemo()
            sortingDemo.sortClassNameQuick()
            sortingDemo.bubbleSort()
            val listSorter = ListSorter()
            listSorter.sortClassNameBytes()
            listSorter.prepare()
        } else if (mergedSorted == rightSorted) {
            val listSorter = ListSorter()
            listSorter.prepare()
            listSorter.warmUp()
            val sortingDemo = SortingDemo()
            sortingDemo.bubbleSort()
            sortingDemo.sortClassNameQuick()
            val sortingDemo2 = SortingDemo()
            sortingDemo2.sortClassNamePartition()
            sortingDemo2.bubbleSort()
            val draftHelper = ComposeDraftHelper()
            draftHelper.saveDraft()
            draftHelper.clearDraft()
        } else {
            val sortHelper = SortHelper()
            sortHelper.bubbleSort()
            sortHelper.resetCounters()
            val sortingDemo = SortingDemo()
            sortingDemo.runSortTraceA()
            sortingDemo.mergeSortDemo()
            val listSorter = ListSorter()
            listSorter.prepare()
            listSorter.sortClassNameBytes()
            val sortingDemo2 = SortingDemo()
            sortingDemo2.mergeSortDemo()
            sortingDemo2.runSortTraceB()
        }
    }

    fun sortStringsByMergeAlt() {
        // Splitting gives BIZARRE, CAMILLE, STRATAGEM, EMPLOY, and both merges below yield
        // BIZARRE, CAMILLE, STRATAGEM, EMPLOY.
        val strings = "BIZARRE_CAMILLE_STRATAGEM_EMPLOY".split("_").toMutableList()
        if (strings.size <= 1) return

        val mid = strings.size / 2
        val left = strings.subList(0, mid)
        val right = strings.subList(mid, strings.size)

        val leftSorted = mergeSorted(left, right)
        val rightSorted = mergeSorted(right, left)

        // As in sortStringsByMerge, the 8-entry result equals neither 4-entry input, so the final
        // else branch runs.
        val mergedSorted = mergeSorted(leftSorted, rightSorted)

        if (mergedSorted == leftSorted) {
            val listSorter = ListSorter()
            listSorter.warmUp()
            listSorter.sortList()
            val sortHelper = SortHelper()
            sortHelper.sortWords()
            sortHelper.sortPhrases()
            val sortingDemo = SortingDemo()
            sortingDemo.runSortTraceA()
            sortingDemo.bubbleSort()
        } else if (mergedSorted == rightSorted) {
            val sortingDemo = SortingDemo()
            sortingDemo.runSortTraceB()
            sortingDemo.mergeSortDemo()
            val draftHelper = ComposeDraftHelper()
            draftHelper.saveDraft()
            draftHelper.flushDraft()
            val listSorter = ListSorter()
            listSorter.warmUp()
            listSorter.prepare()
            val sortHelper = SortHelper()
            sortHelper.resetCounters()
            sortHelper.bubbleSort()
        } else {
            val draftHelper = ComposeDraftHelper()
            draftHelper.loadDraft()
            draftHelper.clearDraft()
            val sortingDemo = SortingDemo()
            sortingDemo.sortClassNamePartition()
            sortingDemo.bubbleSort()
            val sortingDemo2 = SortingDemo()
            sortingDemo2.sortClassNamePartition()
            sortingDemo2.runSortTraceB()
        }
    }

    /**
     * Same pass structure as sortUuidBytes, but it draws from uuidBytes and calls different helper
     * groups in each case.
     */
    fun sortUuidBytesAlt() {
        val arr = uuidBytes()

        // 0..arr.size - 2 covers the same indices as 0 until arr.size - 1; for an array shorter
        // than two entries the range would be empty.
        for (i in 0..arr.size - 2) {
            for (j in 0..arr.size - 2) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if (temp == j) {
                        val sortingDemo = SortingDemo()
                        sortingDemo.bubbleSort()
                        sortingDemo.sortClassNamePartition()
                        val draftHelper = ComposeDraftHelper()
                        draftHelper.clearDraft()
                        draftHelper.loadDraft()
                        val listSorter = ListSorter()
                        listSorter.sortList()
                        listSorter.prepare()
                        val sortingDemo2 = SortingDemo()
                        sortingDemo2.runSortTraceB()
                        sortingDemo2.mergeSortDemo()
                    } else {
                        val sortingDemo = SortingDemo()
                        sortingDemo.bubbleSort()
                        sortingDemo.sortClassNameQuick()
                        val listSorter = ListSorter()
                        listSorter.sortClassNameBytes()
                        listSorter.prepare()
                        val sortHelper = SortHelper()
                        sortHelper.sortPhrases()
                        sortHelper.initState()
                    }
                } else {
                    val sortHelper = SortHelper()
                    sortHelper.sortPhrases()
                    sortHelper.sortWords()
                    val sortingDemo = SortingDemo()
                    sortingDemo.mergeSortDemo()
                    sortingDemo.sortClassNameQuick()
                    val draftHelper = ComposeDraftHelper()
                    draftHelper.prepareDraft()
                    draftHelper.loadDraft()
                }
            }
        }
    }

    /**
     * Standard two-pointer merge: it takes the smaller head each step, then appends what is left
     * of either input, with fixed helper calls between the stages.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val draftHelper = ComposeDraftHelper()
        draftHelper.clearDraft()
        draftHelper.flushDraft()
        val sortingDemo = SortingDemo()
        sortingDemo.mergeSortDemo()
        sortingDemo.sortClassNameQuick()
        while (i < left.size && j < right.size) {
            // The comparison is strict, so on equal strings the element from right is appended
            // first; merging a list with itself therefore alternates right and left copies.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val listSorter = ListSorter()
        listSorter.sortList()
        listSorter.sortClassNameBytes()
        val sortingDemo2 = SortingDemo()
        sortingDemo2.sortClassNameQuick()
        sortingDemo2.bubbleSort()
        val draftHelper2 = ComposeDraftHelper()
        draftHelper2.saveDraft()
        draftHelper2.prepareDraft()
        val sortHelper = SortHelper()
        sortHelper.resetCounters()
        sortHelper.initState()
        // The first loop stops as soon as either input runs out, so at most one of the two
        // trailing loops adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val sortHelper2 = SortHelper()
        sortHelper2.resetCounters()
        sortHelper2.bubbleSort()
        val sortingDemo3 = SortingDemo()
        sortingDemo3.sortClassNamePartition()
        sortingDemo3.bubbleSort()
        val sortingDemo4 = SortingDemo()
        sortingDemo4.runSortTraceB()
        sortingDemo4.runSortTraceA()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val draftHelper3 = ComposeDraftHelper()
        draftHelper3.saveDraft()
        draftHelper3.clearDraft()
        val sortingDemo5 = SortingDemo()
        sortingDemo5.sortClassNameQuick()
        sortingDemo5.sortClassNamePartition()
        val listSorter2 = ListSorter()
        listSorter2.prepare()
        listSorter2.sortList()
        return result
    }

    /**
     * Same merge logic and tie rule as mergeSorted; only the helper calls placed between the
     * stages differ.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        val sortHelper = SortHelper()
        sortHelper.initState()
        sortHelper.sortPhrases()
        val listSorter = ListSorter()
        listSorter.prepare()
        listSorter.sortList()
        val sortingDemo = SortingDemo()
        sortingDemo.runSortTraceB()
        sortingDemo.sortClassNamePartition()
        val sortingDemo2 = SortingDemo()
        sortingDemo2.mergeSortDemo()
        sortingDemo2.sortClassNamePartition()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val sortingDemo3 = SortingDemo()
        sortingDemo3.runSortTraceB()
        sortingDemo3.sortClassNamePartition()
        val sortHelper2 = SortHelper()
        sortHelper2.bubbleSort()
        sortHelper2.sortWords()
        val listSorter2 = ListSorter()
        listSorter2.warmUp()
        listSorter2.prepare()
        val sortingDemo4 = SortingDemo()
        sortingDemo4.runSortTraceA()
        sortingDemo4.bubbleSort()
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val sortingDemo5 = SortingDemo()
        sortingDemo5.mergeSortDemo()
        sortingDemo5.runSortTraceA()
        val sortHelper3 = SortHelper()
        sortHelper3.bubbleSort()
        sortHelper3.resetCounters()
        val sortingDemo6 = SortingDemo()
        sortingDemo6.sortClassNameQuick()
        sortingDemo6.runSortTraceA()
        val listSorter3 = ListSorter()
        listSorter3.prepare()
        listSorter3.sortClassNameBytes()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val draftHelper = ComposeDraftHelper()
        draftHelper.saveDraft()
        draftHelper.flushDraft()
        val sortingDemo7 = SortingDemo()
        sortingDemo7.bubbleSort()
        sortingDemo7.sortClassNameQuick()
        return result
    }

    fun bubbleSort() {
        // also hands the uuidCodes result to bubbleSortItems and discards what that call returns,
        // so the stored order is whatever state that same object has afterwards.
        sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() }
    }

    fun heapSort() {
        sortedEntries = uuidCodes().also { heapSortItems(it) }.map { it.toString() }
    }

    fun mergeSort() {
        // Left-padding to four characters makes string order match numeric order for values of up
        // to four digits; for example, 7 becomes 0007 and sorts before 0012.
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        // mergeSorted is passed as a function reference, so mergeHalves receives the private merge
        // along with all of its helper calls.
        sortedEntries = mergeHalves(list, ::mergeSorted)
    }

    fun quickSort() {
        sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() }
    }

    /**
     * Starts empty and is replaced, never appended to, by each of the four sort methods, so the
     * most recent call decides its content.
     */
    private var sortedEntries: List<String> = emptyList()
}
