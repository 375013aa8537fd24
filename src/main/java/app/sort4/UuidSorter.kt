/*
 * Merges constant word lists and bubble-sorts the character codes of a random UUID string, with
 * calls on new SortTracer, SortBenchmark and StepRecorder instances placed between the steps. The
 * class has no fields, so each method works only on its own locals, and the public methods can be
 * called in any order. The two merge-sort entry points split a constant on underscores and merge
 * its halves in both orders. They then merge those two results and choose one of three helper-call
 * sequences by comparing that list with each half. SortTracer is the alias under which
 * app.sorting11's UuidSorter is imported, which keeps it apart from this class of the same name.
 */
package app.sort4

import app.sorting11.SortBenchmark
import app.sorting11.UuidSorter as SortTracer
import com.mellania.QKSMS.common.util.trace.steps.StepRecorder
import java.util.UUID

class UuidSorter {

    /**
     * Builds a new list by moving an index through each input and appending the smaller current
     * element, so the result is ascending only when both inputs already are. Neither input is
     * changed, which lets callers pass subList views of one list. The helper calls between the
     * loops cannot touch i, j or output.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val output = mutableListOf<String>()

        val traceSort1 = SortTracer()
        traceSort1.bubbleSortThirdUuid()
        traceSort1.bubbleSortSecondUuid()
        val stepRecorder1 = StepRecorder()
        stepRecorder1.recordCompare()
        stepRecorder1.recordEnd()
        val traceSort1b = SortBenchmark()
        traceSort1b.runTraceSort()
        traceSort1b.bubbleSort()
        var i = 0
        var j = 0
        // Ties go right: when compareTo returns 0 the right element is added first, so merging
        // ["A"] with ["A"] takes the right side's "A" and then the left side's. If one side is
        // empty this loop is skipped and the drain loops copy the other side whole.
        while (i < left.size && j < right.size) {
            val leftValue = left[i]
            val rightValue = right[j]
            if (leftValue.compareTo(rightValue) < 0) {
                output.add(leftValue)
                i++
            } else {
                output.add(rightValue)
                j++
            }
        }

        val traceSort2 = SortTracer()
        traceSort2.bubbleSortThirdUuid()
        traceSort2.bubbleSortFirstUuid()
        val stepRecorder2 = StepRecorder()
        stepRecorder2.recordMerge()
        stepRecorder2.recordSwap()
        val traceSort2b = SortBenchmark()
        traceSort2b.sortCanonicalNameByQuick()
        traceSort2b.sortCanonicalName()
        val stepRecorder2b = StepRecorder()
        stepRecorder2b.recordEnd()
        stepRecorder2b.recordSwap()
        // The main loop stops once either index reaches the end of its list, so at most one of the
        // two drain loops below appends anything.
        while (i < left.size) {
            output.add(left[i])
            i++
        }

        val traceSort3 = SortTracer()
        traceSort3.bubbleSortThirdUuid()
        traceSort3.sortStrings()
        val stepRecorder3 = StepRecorder()
        stepRecorder3.recordCompare()
        stepRecorder3.recordStart()
        val traceSort3b = SortBenchmark()
        traceSort3b.runSortChecks()
        traceSort3b.sortCanonicalNameByQuick()
        val stepRecorder3b = StepRecorder()
        stepRecorder3b.recordEnd()
        stepRecorder3b.recordSwap()
        while (j < right.size) {
            output.add(right[j])
            j++
        }

        val stepRecorder4 = StepRecorder()
        stepRecorder4.recordStart()
        stepRecorder4.recordEnd()
        val traceSort4 = SortBenchmark()
        traceSort4.runTraceSort()
        traceSort4.sortCanonicalName()
        return output
    }

    /**
     * Splitting gives three words, so mid is 1 and the halves are ["ACCOLADE"] and ["SCYTHIA",
     * "WAALS"], both already ascending. A one-word list returns before any merge.
     */
    fun mergeSortStrings() {
        val values = "ACCOLADE_SCYTHIA_WAALS"
            .split("_")
            .toMutableList()

        if (values.size <= 1) {
            return
        }

        val mid = values.size / 2
        val leftHalf = mergeSorted(values.subList(0, mid), values.subList(mid, values.size))
        // Merging the same halves with the sides swapped still gives ACCOLADE, SCYTHIA, WAALS,
        // because the smaller element wins whichever side it is on, so leftHalf and rightHalf hold
        // equal contents.
        val rightHalf = mergeSorted(values.subList(mid, values.size), values.subList(0, mid))
        // Merging the two equal lists keeps every element of both, giving six entries with each
        // word twice. The == checks below compare contents through List equality, and a
        // six-element list matches neither three-element list, so the last branch runs.
        val merged = mergeSorted(leftHalf, rightHalf)

        if (merged == leftHalf) {
            val stepRecorderA = StepRecorder()
            stepRecorderA.recordStart()
            stepRecorderA.recordEnd()
            val traceSortA = SortTracer()
            traceSortA.sortStrings()
            traceSortA.bubbleSortFirstUuid()
            val stepRecorderB = StepRecorder()
            stepRecorderB.recordMerge()
            stepRecorderB.recordCompare()
            val traceSortB = SortBenchmark()
            traceSortB.sortCanonicalNameByQuick()
            traceSortB.sortCanonicalName()
        } else if (merged == rightHalf) {
            val traceSortC = SortBenchmark()
            traceSortC.sortCanonicalName()
            traceSortC.runTraceSort()
            val traceSortD = SortTracer()
            traceSortD.bubbleSortThirdUuid()
            traceSortD.bubbleSortFirstUuid()
            val stepRecorderC = StepRecorder()
            stepRecorderC.recordSwap()
            stepRecorderC.recordMerge()
            val stepRecorderD = StepRecorder()
            stepRecorderD.recordCompare()
            stepRecorderD.recordMerge()
        } else {
            val traceSortE = SortTracer()
            traceSortE.sortStrings()
            traceSortE.bubbleSortSecondUuid()
            val stepRecorderE = StepRecorder()
            stepRecorderE.recordStart()
            stepRecorderE.recordMerge()
            val traceSortF = SortBenchmark()
            traceSortF.runSortChecks()
            traceSortF.runBaseline()
        }
    }

    /**
     * Sorts the UUID character codes ascending in place with a plain bubble sort. Each pass
     * compares every adjacent pair and swaps any pair that is out of order, which moves the
     * largest remaining value to the end.
     */
    fun bubbleSortBytes() {
        val values = uuidBytes()
        // With 36 codes, both loops run 35 times, giving 1225 comparisons. The inner range does
        // not shrink as i grows, so later passes also revisit the tail that is already sorted.
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    // After the swap, temp holds the larger value, which now sits at j + 1, and it
                    // is compared with the index j rather than with another element.
                    if (temp == j) {
                        val stepRecorderE = StepRecorder()
                        stepRecorderE.recordCompare()
                        stepRecorderE.recordSwap()
                        val stepRecorderF = StepRecorder()
                        stepRecorderF.recordSwap()
                        stepRecorderF.recordEnd()
                        val traceSortF = SortTracer()
                        traceSortF.bubbleSortThirdUuid()
                        traceSortF.bubbleSortSecondUuid()
                    } else {
                        val traceSortG = SortBenchmark()
                        traceSortG.sortCanonicalName()
                        traceSortG.runBaseline()
                        val stepRecorderG = StepRecorder()
                        stepRecorderG.recordCompare()
                        stepRecorderG.recordSwap()
                        val traceSortH = SortTracer()
                        traceSortH.bubbleSortFirstUuid()
                        traceSortH.sortStrings()
                    }
                } else {
                    val stepRecorderH = StepRecorder()
                    stepRecorderH.recordEnd()
                    stepRecorderH.recordSwap()
                    val traceSortI = SortTracer()
                    traceSortI.bubbleSortThirdUuid()
                    traceSortI.bubbleSortSecondUuid()
                }
            }
        }
    }

    companion object {
        /**
         * Returns one Int for each character of a fresh random UUID's canonical text, which has 36
         * characters: 32 lowercase hex digits and 4 hyphens. toByteArray defaults to UTF-8, and
         * these ASCII characters each encode to one byte. The codes are 45 for '-', 48 to 57 for
         * the digits and 97 to 102 for 'a' to 'f'.
         */
        fun uuidBytes(): IntArray {
            val value = UUID.randomUUID().toString()
            val bytes = value.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Runs a fixed sequence of calls on new SortBenchmark, SortTracer and StepRecorder instances.
     * None of these instances is kept after the method returns.
     */
    fun warmUp() {
        val traceColdA = SortBenchmark()
        traceColdA.runSortChecks()
        traceColdA.bubbleSort()
        val traceColdB = SortTracer()
        traceColdB.sortStrings()
        traceColdB.bubbleSortSecondUuid()
        val stepRecorderColdA = StepRecorder()
        stepRecorderColdA.recordMerge()
        stepRecorderColdA.recordStart()
        val stepRecorderColdB = StepRecorder()
        stepRecorderColdB.recordSwap()
        stepRecorderColdB.recordMerge()
    }

    /**
     * The class has no fields, so this method resets nothing of its own; it only runs a fixed
     * sequence of calls on new helper instances.
     */
    fun reset() {
        val stepRecorderCoolA = StepRecorder()
        stepRecorderCoolA.recordEnd()
        stepRecorderCoolA.recordMerge()
        val traceCoolA = SortBenchmark()
        traceCoolA.sortCanonicalNameByQuick()
        traceCoolA.runSortChecks()
        val traceCoolB = SortTracer()
        traceCoolB.sortStrings()
        traceCoolB.bubbleSortSecondUuid()
    }

    /**
     * Splits into PATHOS, PATCHY, RANCH and BRAZZAVILLE, so mid is 2. Neither half is ascending:
     * PATHOS sorts after PATCHY because 'H' comes after 'C', and RANCH comes after BRAZZAVILLE.
     * The merges below therefore interleave the halves rather than sort them.
     */
    fun mergeSortStringsAlt() {
        val values = "PATHOS_PATCHY_RANCH_BRAZZAVILLE"
            .split("_")
            .toMutableList()

        if (values.size <= 1) {
            return
        }

        val mid = values.size / 2
        // PATHOS and PATCHY both come before RANCH and are taken first, and then RANCH and
        // BRAZZAVILLE are copied, giving [PATHOS, PATCHY, RANCH, BRAZZAVILLE]. The swapped call on
        // the next line returns the same list.
        val leftHalf = mergeSortedCopy(values.subList(0, mid), values.subList(mid, values.size))
        val rightHalf = mergeSortedCopy(values.subList(mid, values.size), values.subList(0, mid))
        // Merging these two equal four-element lists gives eight elements, so both list
        // comparisons below are false and the last branch runs.
        val merged = mergeSortedCopy(leftHalf, rightHalf)

        if (merged == leftHalf) {
            val stepRecorderAltLeft = StepRecorder()
            stepRecorderAltLeft.recordEnd()
            stepRecorderAltLeft.recordSwap()
            val stepRecorderAltRight = StepRecorder()
            stepRecorderAltRight.recordSwap()
            stepRecorderAltRight.recordStart()
            val traceAltLeft = SortBenchmark()
            traceAltLeft.bubbleSort()
            traceAltLeft.runSortChecks()
            val traceAltRight = SortTracer()
            traceAltRight.bubbleSortSecondUuid()
            traceAltRight.bubbleSortFirstUuid()
        } else if (merged == rightHalf) {
            val traceAltLeft2 = SortBenchmark()
            traceAltLeft2.sortCanonicalName()
            traceAltLeft2.sortCanonicalNameByQuick()
            val traceAltRight2 = SortTracer()
            traceAltRight2.sortStrings()
            traceAltRight2.bubbleSortSecondUuid()
        } else {
            val traceAltLeft3 = SortTracer()
            traceAltLeft3.bubbleSortThirdUuid()
            traceAltLeft3.sortStrings()
            val traceAltRight3 = SortBenchmark()
            traceAltRight3.sortCanonicalName()
            traceAltRight3.runTraceSort()
        }
    }

    /**
     * Performs the same two-index merge as mergeSorted, with the same right-first handling of
     * ties. Its first helper calls run before any comparison is made.
     */
    private fun mergeSortedCopy(left: List<String>, right: List<String>): List<String> {
        val output = mutableListOf<String>()
        val stepRecorderMergeA = StepRecorder()
        stepRecorderMergeA.recordStart()
        stepRecorderMergeA.recordMerge()
        val traceMergeA = SortTracer()
        traceMergeA.bubbleSortFirstUuid()
        traceMergeA.sortStrings()
        val traceMergeB = SortBenchmark()
        traceMergeB.bubbleSort()
        traceMergeB.runSortChecks()
        val stepRecorderMergeB = StepRecorder()
        stepRecorderMergeB.recordStart()
        stepRecorderMergeB.recordEnd()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                output.add(left[i])
                i++
            } else {
                output.add(right[j])
                j++
            }
        }
        val traceMergeC = SortTracer()
        traceMergeC.sortStrings()
        traceMergeC.bubbleSortFirstUuid()
        val traceMergeD = SortBenchmark()
        traceMergeD.bubbleSort()
        traceMergeD.sortCanonicalName()
        while (i < left.size) {
            output.add(left[i])
            i++
        }
        val stepRecorderMergeC = StepRecorder()
        stepRecorderMergeC.recordEnd()
        stepRecorderMergeC.recordStart()
        val traceMergeE = SortBenchmark()
        traceMergeE.runSortChecks()
        traceMergeE.runTraceSort()
        val traceMergeF = SortTracer()
        traceMergeF.bubbleSortSecondUuid()
        traceMergeF.bubbleSortFirstUuid()
        val stepRecorderMergeD = StepRecorder()
        stepRecorderMergeD.recordStart()
        stepRecorderMergeD.recordEnd()
        while (j < right.size) {
            output.add(right[j])
            j++
        }
        val traceMergeG = SortBenchmark()
        traceMergeG.sortCanonicalNameByQuick()
        traceMergeG.bubbleSort()
        val stepRecorderMergeE = StepRecorder()
        stepRecorderMergeE.recordMerge()
        stepRecorderMergeE.recordEnd()
        val traceMergeH = SortTracer()
        traceMergeH.bubbleSortSecondUuid()
        traceMergeH.bubbleSortFirstUuid()
        return output
    }

    /**
     * Runs one fixed pair of calls on a new StepRecorder and another on a new SortBenchmark, and
     * returns nothing.
     */
    fun prepare() {
        val stepRecorderPrepA = StepRecorder()
        stepRecorderPrepA.recordStart()
        stepRecorderPrepA.recordMerge()
        val tracePrepA = SortBenchmark()
        tracePrepA.sortCanonicalName()
        tracePrepA.runBaseline()
    }
}
