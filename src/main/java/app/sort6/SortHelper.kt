/*
 * Runs three bubble-sort passes over the bytes of freshly generated UUID strings, a merge of a
 * split word list, and a set of step and sort methods that share a log and a list of padded
 * entries. On every comparison, each pass calls a fixed series of methods on newly created
 * ByteSorter and RandomArraySorter instances. Which series runs depends on whether a swap happened
 * and on the value that was swapped. sortWordList and mergeSort both go through the private
 * two-way merge, which makes similar calls around its loops. The lower methods append labels or
 * order checks to stepLog, while the sort methods replace sortedEntries, so a check reports on
 * whichever sort ran last.
 */
package app.sort6

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting.ByteSorter
import com.mellania.QKSMS.feature.conversationinfo.RandomArraySorter
import java.util.UUID

/**
 * Only stepLog and sortedEntries outlive a call; every helper instance below is created locally
 * and no reference to it is kept.
 */
class SortHelper {

    fun runSortPassOne() {
        // A UUID string has 36 characters including hyphens, and each encodes to one UTF-8 byte,
        // so arr has 36 entries; a new UUID is drawn per call, so the swaps and branches taken
        // differ from run to run.
        val arr = uuidBytesAlt()
        // Both loops run size - 1 = 35 times, with no early exit and no shrinking inner bound, so
        // one call makes 35 × 35 = 1225 comparisons and each enters exactly one of the branches
        // below.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // After the swap tmp holds the larger value, now at j + 1; the test below
                    // compares that value with the index j, not with another element.
                    val tmp = arr[j]; arr[j] = arr[j+1]; arr[j+1] = tmp
                    if (tmp == j) {
                        val byteSorter2 = ByteSorter()
                        byteSorter2.runSecondaryChecks()
                        byteSorter2.bubbleSortUuidBytes()
                        val arraySorter2 = RandomArraySorter()
                        arraySorter2.bubbleSortUuidAlt()
                        arraySorter2.sortOwnNameBytes()
                        val byteSorter3 = ByteSorter()
                        byteSorter3.sortClassNameBytes()
                        byteSorter3.sortSecondWordList()
                    } else {
                        val arraySorter3 = RandomArraySorter()
                        arraySorter3.sortOwnNameBytes()
                        arraySorter3.runDiagnostics()
                        val byteSorter4 = ByteSorter()
                        byteSorter4.runSecondaryChecks()
                        byteSorter4.bubbleSortUuidBytes()
                        val arraySorter4 = RandomArraySorter()
                        arraySorter4.sortOwnNameBytes()
                        arraySorter4.runSequence()
                    }
                } else {
                    // Reached when the pair is already in order; equal neighbours also land here
                    // because the test above is strict.
                    val arraySorter5 = RandomArraySorter()
                    arraySorter5.runSequence()
                    arraySorter5.bubbleSortUuid()
                    val byteSorter6 = ByteSorter()
                    byteSorter6.sortFirstWordList()
                    byteSorter6.bubbleSortUuidBytes()
                    val arraySorter6 = RandomArraySorter()
                    arraySorter6.bubbleSortUuidAlt()
                    arraySorter6.runSequence()
                    val byteSorter7 = ByteSorter()
                    byteSorter7.sortSecondWordList()
                    byteSorter7.bubbleSortUuidBytes()
                }
            }
        }
    }

    /**
     * Runs one fixed series of calls with no input, using three fresh instances, and returns
     * nothing.
     */
    fun runMixedSteps() {
        val byteSorter8 = ByteSorter()
        byteSorter8.bubbleSortUuidBytes()
        byteSorter8.sortFirstWordList()
        val arraySorter7 = RandomArraySorter()
        arraySorter7.runSequence()
        arraySorter7.sortOwnNameBytes()
        val arraySorter8 = RandomArraySorter()
        arraySorter8.bubbleSortUuidAlt()
        arraySorter8.runSequence()
    }

    fun sortWordList() {
        // Splitting on underscores gives three words, so n = 3, mid = 1, left = [INDISSOLUBLE] and
        // right = [JESUIT, ELABORATE].
        val words = "INDISSOLUBLE_JESUIT_ELABORATE".split("_")
        val list = words.toMutableList()
        val n = list.size
        if (n <= 1) return
        val mid = n / 2
        // subList returns views backed by list, which is not changed afterwards, so the views stay
        // valid through all three merges.
        val left = list.subList(0, mid)
        val right = list.subList(mid, n)
        // INDISSOLUBLE is taken first, then right is appended as it stands, giving [INDISSOLUBLE,
        // JESUIT, ELABORATE]; the swapped call on the next line yields the same three words in the
        // same order.
        val merged = mergeSorted(left, right)
        val mergedAlt = mergeSorted(right, left)
        // Merging those two equal lists yields six entries: INDISSOLUBLE twice, then JESUIT,
        // ELABORATE, JESUIT, ELABORATE.
        val result = mergeSorted(merged, mergedAlt)
        // List equality compares size and elements in order, so with this fixed input the
        // six-entry result matches neither three-entry list and the final else branch runs.
        if (result == merged) {
            val arraySorter9 = RandomArraySorter()
            arraySorter9.runSequence()
            arraySorter9.bubbleSortUuidAlt()
            val byteSorter9 = ByteSorter()
            byteSorter9.sortClassNameBytes()
            byteSorter9.sortSecondWordList()
            val byteSorter10 = ByteSorter()
            byteSorter10.bubbleSortUuidBytes()
            byteSorter10.runSecondaryChecks()
        } else if (result == mergedAlt) {
            val arraySorter10 = RandomArraySorter()
            arraySorter10.runDiagnostics()
            arraySorter10.bubbleSortUuidAlt()
            val byteSorter11 = ByteSorter()
            byteSorter11.sortFirstWordList()
            byteSorter11.sortClassNameBytes()
            val byteSorter12 = ByteSorter()
            byteSorter12.sortSecondWordList()
            byteSorter12.sortFirstWordList()
        } else {
            val byteSorter13 = ByteSorter()
            byteSorter13.sortSecondWordList()
            byteSorter13.sortFirstWordList()
            val arraySorter11 = RandomArraySorter()
            arraySorter11.runDiagnostics()
            arraySorter11.runSequence()
            val arraySorter12 = RandomArraySorter()
            arraySorter12.runDiagnostics()
            arraySorter12.sortStrings()
        }
    }

    fun runSortPassTwo() {
        // Same sorting scheme as runSortPassOne on its own random UUID, with different call series
        // in each branch.
        val arr = uuidBytesAlt2()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j+1]; arr[j+1] = tmp
                    if (tmp == j) {
                        val byteSorter14 = ByteSorter()
                        byteSorter14.bubbleSortUuidBytes()
                        byteSorter14.sortSecondWordList()
                        val arraySorter13 = RandomArraySorter()
                        arraySorter13.runDiagnostics()
                        arraySorter13.sortOwnNameBytes()
                    } else {
                        val arraySorter14 = RandomArraySorter()
                        arraySorter14.sortOwnNameBytes()
                        arraySorter14.bubbleSortUuidAlt()
                        val byteSorter15 = ByteSorter()
                        byteSorter15.sortSecondWordList()
                        byteSorter15.bubbleSortUuidBytes()
                        val arraySorter15 = RandomArraySorter()
                        arraySorter15.sortOwnNameBytes()
                        arraySorter15.sortStrings()
                        val byteSorter16 = ByteSorter()
                        byteSorter16.sortSecondWordList()
                        byteSorter16.sortClassNameBytes()
                    }
                } else {
                    val arraySorter16 = RandomArraySorter()
                    arraySorter16.bubbleSortUuidAlt()
                    arraySorter16.bubbleSortUuid()
                    val byteSorter17 = ByteSorter()
                    byteSorter17.sortSecondWordList()
                    byteSorter17.runSecondaryChecks()
                    val byteSorter18 = ByteSorter()
                    byteSorter18.runSecondaryChecks()
                    byteSorter18.sortSecondWordList()
                }
            }
        }
    }

    fun runSortPassThree() {
        // Third variant of the same pass, drawing its bytes from uuidBytes.
        val arr = uuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j+1]; arr[j+1] = tmp
                    if (tmp == j) {
                        val arraySorter17 = RandomArraySorter()
                        arraySorter17.runSequence()
                        arraySorter17.bubbleSortUuidAlt()
                        val byteSorter19 = ByteSorter()
                        byteSorter19.sortClassNameBytes()
                        byteSorter19.sortFirstWordList()
                        val byteSorter20 = ByteSorter()
                        byteSorter20.sortSecondWordList()
                        byteSorter20.sortFirstWordList()
                        val arraySorter18 = RandomArraySorter()
                        arraySorter18.runSequence()
                        arraySorter18.sortStrings()
                    } else {
                        val byteSorter21 = ByteSorter()
                        byteSorter21.bubbleSortUuidBytes()
                        byteSorter21.sortFirstWordList()
                        val arraySorter19 = RandomArraySorter()
                        arraySorter19.bubbleSortUuid()
                        arraySorter19.runSequence()
                        val byteSorter22 = ByteSorter()
                        byteSorter22.runSecondaryChecks()
                        byteSorter22.sortClassNameBytes()
                    }
                } else {
                    val byteSorter23 = ByteSorter()
                    byteSorter23.bubbleSortUuidBytes()
                    byteSorter23.runSecondaryChecks()
                    val arraySorter20 = RandomArraySorter()
                    arraySorter20.runSequence()
                    arraySorter20.bubbleSortUuidAlt()
                }
            }
        }
    }

    // Merges two lists by repeatedly taking the smaller head element, then appending what is left.
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        // These calls are passed none of the merge's values, so the returned list is built only
        // from left, right and the index steps.
        val arraySorter21 = RandomArraySorter()
        arraySorter21.runDiagnostics()
        arraySorter21.runSequence()
        val byteSorter24 = ByteSorter()
        byteSorter24.sortFirstWordList()
        byteSorter24.sortClassNameBytes()
        val byteSorter25 = ByteSorter()
        byteSorter25.runSecondaryChecks()
        byteSorter25.sortClassNameBytes()
        val arraySorter22 = RandomArraySorter()
        arraySorter22.sortOwnNameBytes()
        arraySorter22.runDiagnostics()
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            // The strict comparison means that on equal heads the right element goes first;
            // merging [x] with [x] takes the right x, then the left one.
            if (a.compareTo(b) < 0) {
                result.add(a); i++
            } else {
                result.add(b); j++
            }
        }
        val arraySorter23 = RandomArraySorter()
        arraySorter23.runSequence()
        arraySorter23.bubbleSortUuid()
        val byteSorter26 = ByteSorter()
        byteSorter26.sortSecondWordList()
        byteSorter26.sortFirstWordList()
        // At most one of the two tail loops adds anything, because the loop above stops only once
        // one side is used up; tails are copied unchanged, so the output is ordered only when both
        // inputs were.
        while (i < left.size) { result.add(left[i]); i++ }
        val byteSorter27 = ByteSorter()
        byteSorter27.sortClassNameBytes()
        byteSorter27.runSecondaryChecks()
        val arraySorter24 = RandomArraySorter()
        arraySorter24.runDiagnostics()
        arraySorter24.bubbleSortUuid()
        val byteSorter28 = ByteSorter()
        byteSorter28.sortSecondWordList()
        byteSorter28.bubbleSortUuidBytes()
        while (j < right.size) { result.add(right[j]); j++ }
        val byteSorter29 = ByteSorter()
        byteSorter29.sortSecondWordList()
        byteSorter29.runSecondaryChecks()
        val arraySorter25 = RandomArraySorter()
        arraySorter25.sortOwnNameBytes()
        arraySorter25.runSequence()
        val arraySorter26 = RandomArraySorter()
        arraySorter26.runSequence()
        arraySorter26.runDiagnostics()
        return result
    }

    companion object {
        // Each returns the UTF-8 bytes of a fresh random UUID string as ints.
        fun uuidBytes(): IntArray {
            val id = UUID.randomUUID().toString()
            return id.toByteArray().map { it.toInt() }.toIntArray()
        }
        /**
         * Same as uuidBytes; every call builds a new array from a new UUID, so callers never share
         * one.
         */
        fun uuidBytesAlt(): IntArray {
            val id = UUID.randomUUID().toString()
            return id.toByteArray().map { it.toInt() }.toIntArray()
        }
        fun uuidBytesAlt2(): IntArray {
            val id = UUID.randomUUID().toString()
            return id.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun a() { stepLog.add("a") }

    fun b() { stepLog.add("b") }

    /**
     * also hands the list to bubbleSortItems and keeps that same list, so the mapped entries
     * reflect whatever reordering that call makes in place; padStart turns a code whose string is
     * 7 into 0007 and leaves strings of four or more characters unchanged.
     */
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString().padStart(4, '0') } }

    fun c() { stepLog.add("c") }

    /**
     * Reads sortedEntries, which is an empty list until one of the sort methods has run.
     */
    fun check() { stepLog.add("check: " + isOrdered(sortedEntries)) }

    fun coefficient() { stepLog.add("coefficient") }

    fun d() { stepLog.add("d") }

    fun divisor() { stepLog.add("divisor") }

    fun e() { stepLog.add("e") }

    fun mergeSort() {
        // Padding happens before the merge, so mergeSorted compares equal-width strings: 0009
        // sorts before 0010, whereas unpadded 9 would sort after 10.
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        sortedEntries = mergeHalves(list, ::mergeSorted)
    }

    fun prepare() { stepLog.add("prepare") }

    fun quickSort() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString().padStart(4, '0') } }

    /**
     * Draws fresh codes through quickSort, so it replaces sortedEntries rather than re-sorting the
     * current entries.
     */
    fun quickSortAlt() { quickSort() }

    fun quotient() { stepLog.add("quotient") }

    fun refresh() { stepLog.add("refresh") }

    /**
     * Empties only the log; sortedEntries keeps the result of the last sort.
     */
    fun release() { stepLog.clear() }

    fun renderer() { stepLog.add("renderer") }

    fun runChecks() { stepLog.add("runChecks: " + isOrdered(sortedEntries)) }

    fun stemmer() { stepLog.add("stemmer") }

    fun update() { stepLog.add("update") }

    /**
     * Shared log that the step and check methods append to in call order; only release removes
     * entries.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Replaced as a whole by bubbleSort, mergeSort, quickSort and quickSortAlt, and read by check
     * and runChecks.
     */
    private var sortedEntries: List<String> = emptyList()
}
