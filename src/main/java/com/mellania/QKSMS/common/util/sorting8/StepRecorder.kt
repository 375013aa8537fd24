/*
 * Sorts small fixed inputs: the UTF-8 bytes of this class's canonical name with a Lomuto
 * quicksort, and underscore-split word lists with a two-way merge. At fixed points it also calls
 * methods on freshly created SortDemo, UuidByteSorter and RandomArraySorter instances. The
 * quicksort variants make those calls on every base-case range, and the merge helpers make them
 * between the comparison loop and each leftover-drain loop. Each helper object is built, given two
 * calls through apply, and dropped, so no state passes between those blocks. Separately, each
 * instance keeps a list of step names: the many small recorder methods append to it, flush empties
 * it, and dump writes it to the Android log.
 */
package com.mellania.QKSMS.common.util.sorting8

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.conversationinfo.RandomArraySorter
import com.mellania.QKSMS.feature.plus.UuidByteSorter
import com.mellania.QKSMS.feature.settings.SortDemo

/**
 * Within the sort routines only their local lists and arguments change; recordedSteps is the one
 * value that persists across calls on an instance.
 */
class StepRecorder {
    /**
     * Sorts the inclusive range low..high in place. A range with low >= high is a base case: one
     * element, or empty, such as 0..-1 for an empty list. Each base case runs the three helper
     * blocks in the else branch, so longer lists trigger more of those calls.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            SortDemo().apply {
                sortClassName()
                sortClassNameBytes()
            }
            SortDemo().apply {
                runSwapSamples()
                runSamples()
            }
            UuidByteSorter().apply {
                bubbleSort()
                refreshPlusViews()
            }
        }
    }

    /**
     * Lomuto partition with the last element as pivot. Example: for [3, 1, 2] over 0..2 the pivot
     * is 2. At j = 0, 3 is not less, so nothing moves. At j = 1, 1 is less, so it swaps to index
     * 0, giving [1, 3, 2] and i = 1. The final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // The test is strict, so elements equal to the pivot stay to its right.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Moves the pivot to index i, which is its final sorted position; the recursive calls then
        // skip that index.
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val t = arr[a]; arr[a] = arr[b]; arr[b] = t
    }

    fun runCanonicalNameSort() {
        // The fallback string is used only when canonicalName returns null.
        val canonicalName = StepRecorder::class.java.canonicalName ?: "GLACIAL_TELETYPE_ITLL"
        val nameBytes = canonicalName.toByteArray(Charsets.UTF_8)

        // Kotlin bytes are signed, so any byte of a multi-byte UTF-8 character becomes a negative
        // Int and sorts before ASCII characters, which map to 0..127.
        val intArray = IntArray(nameBytes.size) { idx -> nameBytes[idx].toInt() }
        val intList = intArray.toMutableList()
        // high is size - 1, so an empty byte list gives the range 0..-1 and goes straight to the
        // base case.
        quickSortRange(intList, 0, intList.size - 1)

        // Runs after the sort and uses nothing from its result.
        SortDemo().apply {
            runSamples()
            runSwapSamples()
        }
        RandomArraySorter().apply {
            runSequence()
            bubbleSortUuidAlt()
        }
    }

    fun runMergeSort() {
        // Splitting on underscores yields three words, so mid below is 1.
        val arr = "PROMISCUITY_HINDI_COCKFIGHT".split("_").toMutableList()

        // A standard merge that expects each input to be in ascending order already. It returns a
        // new list and leaves both inputs unchanged. On equal strings the right side's element is
        // taken first, because the test is strict less-than. The helper blocks sit outside the
        // loops, so each call runs the same fixed sequence of them whatever the input length.
        fun mergeStringsAlt(left: List<String>, right: List<String>): List<String> {
            val result = mutableListOf<String>()
            var i = 0
            var j = 0

            SortDemo().apply {
                sortClassName()
                runSwapSamples()
            }
            UuidByteSorter().apply {
                bubbleSort()
                verifyPlusFlags()
            }

            // Strings are compared lexicographically by char code. The loop stops once either side
            // runs out, so only one of the two drain loops below adds anything.
            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
            }

            RandomArraySorter().apply {
                runSequence()
                sortStrings()
            }
            SortDemo().apply {
                sortClassName()
                runBubbleSort()
            }
            while (i < left.size) result.add(left[i++])
            RandomArraySorter().apply {
                sortOwnNameBytes()
                bubbleSortUuid()
            }
            SortDemo().apply {
                runSamples()
                runSwapSamples()
            }
            while (j < right.size) result.add(right[j++])
            SortDemo().apply {
                sortClassName()
                runBubbleSort()
            }
            UuidByteSorter().apply {
                sortCanonicalName()
                checkPlusState()
            }
            RandomArraySorter().apply {
                runSequence()
                sortStrings()
            }
            SortDemo().apply {
                runBubbleSort()
                sortClassNameBytes()
            }
            return result
        }

        // A list of zero or one word needs no merge, so the method returns early and none of the
        // helper calls below run.
        if (arr.size <= 1) return
        val mid = arr.size / 2

        // Merges the two halves in both orders, then merges those results
        val merged1 = mergeStringsAlt(arr.subList(0, mid), arr.subList(mid, arr.size))
        val merged2 = mergeStringsAlt(arr.subList(mid, arr.size), arr.subList(0, mid))
        // With mid = 1, merged1 and merged2 both come out as [HINDI, COCKFIGHT, PROMISCUITY].
        // Merging those two gives six entries: [HINDI, COCKFIGHT, HINDI, COCKFIGHT, PROMISCUITY,
        // PROMISCUITY].
        val merged = mergeStringsAlt(merged1, merged2)

        // List equality compares size and then each element in order. The arms are checked top to
        // bottom and the first true one runs, so if merged equals both lists only the first arm
        // executes.
        when {
            merged == merged1 -> {
                SortDemo().apply {
                    runBubbleSort()
                    sortClassName()
                }
                RandomArraySorter().apply {
                    sortStrings()
                    sortOwnNameBytes()
                }
                UuidByteSorter().apply {
                    sortCanonicalName()
                    checkPlusState()
                }
            }
            merged == merged2 -> {
                RandomArraySorter().apply {
                    runSequence()
                    bubbleSortUuid()
                }
                SortDemo().apply {
                    sortClassName()
                    runSwapSamples()
                }
            }
            else -> {
                UuidByteSorter().apply {
                    refreshPlusViews()
                    sortCanonicalName()
                }
                RandomArraySorter().apply {
                    runDiagnostics()
                    sortOwnNameBytes()
                }
                SortDemo().apply {
                    runSwapSamples()
                    sortClassName()
                }
            }
        }
    }

    fun runLongSampleSort() {
        // Same merge scheme as mergeStringsAlt, including right-first handling of ties, but with a
        // different fixed sequence of helper calls between the loop phases.
        fun mergeStrings(left: List<String>, right: List<String>): List<String> {
            val result = mutableListOf<String>()
            var i = 0
            var j = 0

            SortDemo().apply {
                runSwapSamples()
                runSamples()
            }
            UuidByteSorter().apply {
                checkPlusState()
                refreshPlusViews()
            }
            RandomArraySorter().apply {
                sortOwnNameBytes()
                sortStrings()
            }
            SortDemo().apply {
                sortClassNameBytes()
                runSamples()
            }

            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
            }

            SortDemo().apply {
                sortClassName()
                runSamples()
            }
            RandomArraySorter().apply {
                sortOwnNameBytes()
                bubbleSortUuid()
            }
            SortDemo().apply {
                runSwapSamples()
                sortClassNameBytes()
            }
            UuidByteSorter().apply {
                verifyPlusFlags()
                sortCanonicalName()
            }
            while (i < left.size) result.add(left[i++])
            SortDemo().apply {
                sortClassName()
                runBubbleSort()
            }
            SortDemo().apply {
                sortClassName()
                runBubbleSort()
            }

            while (j < right.size) result.add(right[j++])
            RandomArraySorter().apply {
                bubbleSortUuid()
                runSequence()
            }
            SortDemo().apply {
                runBubbleSort()
                runSwapSamples()
            }
            UuidByteSorter().apply {
                verifyPlusFlags()
                checkPlusState()
            }
            return result
        }

        // Splits into three words, so mid is 1 and the left half is the single first word.
        val arr = "AJAX_CONIC_GIGABIT".split("_").toMutableList()
        if (arr.size <= 1) return
        val mid = arr.size / 2

        // Merges the two halves in both orders, then merges those results
        val merged1 = mergeStrings(arr.subList(0, mid), arr.subList(mid, arr.size))
        val merged2 = mergeStrings(arr.subList(mid, arr.size), arr.subList(0, mid))
        // Here merged1 = merge([AJAX], [CONIC, GIGABIT]) takes AJAX first and then drains the
        // right side, giving [AJAX, CONIC, GIGABIT]; merged2 gives the same list. Merging the two
        // yields each word twice in order, six entries in all.
        val merged = mergeStrings(merged1, merged2)

        // Picks one of three fixed call sequences by comparing merged with the two intermediate
        // results, checked in order.
        when {
            merged == merged1 -> {
                UuidByteSorter().apply {
                    bubbleSort()
                    verifyPlusFlags()
                }
                SortDemo().apply {
                    sortClassNameBytes()
                    sortClassName()
                }
                RandomArraySorter().apply {
                    bubbleSortUuidAlt()
                    bubbleSortUuid()
                }
                SortDemo().apply {
                    runBubbleSort()
                    runSamples()
                }
            }
            merged == merged2 -> {
                SortDemo().apply {
                    runSwapSamples()
                    sortClassName()
                }
                UuidByteSorter().apply {
                    refreshPlusViews()
                    sortCanonicalName()
                }
                RandomArraySorter().apply {
                    runSequence()
                    runDiagnostics()
                }
                SortDemo().apply {
                    sortClassNameBytes()
                    sortClassName()
                }
            }
            else -> {
                SortDemo().apply {
                    sortClassNameBytes()
                    runSwapSamples()
                }
                RandomArraySorter().apply {
                    bubbleSortUuidAlt()
                    sortOwnNameBytes()
                }
                UuidByteSorter().apply {
                    refreshPlusViews()
                    verifyPlusFlags()
                }
                SortDemo().apply {
                    sortClassNameBytes()
                    runSwapSamples()
                }
            }
        }
    }

    /**
     * Makes three pairs of calls in a fixed order, each on a new instance; no values pass between
     * them.
     */
    fun runPartitionSamples() {
        UuidByteSorter().apply {
            checkPlusState()
            refreshPlusViews()
        }
        RandomArraySorter().apply {
            bubbleSortUuidAlt()
            runDiagnostics()
        }
        SortDemo().apply {
            runSamples()
            runSwapSamples()
        }
    }

    fun runCanonicalNameSortAlt() {
        // As in runCanonicalNameSort, the fallback applies only when canonicalName is null.
        val canonicalName = StepRecorder::class.java.canonicalName ?: "PEGGY_SPOTTING_TAMALE_SKIMPY"
        val list = canonicalName.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // Same Lomuto partition as partition above, with swaps done through the member swapAlt.
        fun partitionAlt(lst: MutableList<Int>, low: Int, high: Int): Int {
            val pivotValue = lst[high]
            var swapIndex = low
            for (i in low until high) {
                if (lst[i] < pivotValue) { swapAlt(lst, swapIndex, i); swapIndex++ }
            }
            swapAlt(lst, swapIndex, high)
            return swapIndex
        }

        // Same recursion as quickSortRange, but its base case runs a different pair of helper
        // blocks.
        fun quickSortAlt(lst: MutableList<Int>, low: Int, high: Int) {
            if (low < high) {
                val partition = partitionAlt(lst, low, high)
                quickSortAlt(lst, low, partition - 1)
                quickSortAlt(lst, partition + 1, high)
            }else{
                UuidByteSorter().apply {
                    sortCanonicalName()
                    verifyPlusFlags()
                }
                SortDemo().apply {
                    runBubbleSort()
                    sortClassNameBytes()
                }
            }
        }

        // The sorting happens in place on list; the calls after it do not read the list.
        quickSortAlt(list, 0, list.size - 1)
        UuidByteSorter().apply {
            checkPlusState()
            bubbleSort()
        }
        SortDemo().apply {
            sortClassNameBytes()
            runSamples()
        }
        SortDemo().apply {
            runBubbleSort()
            sortClassNameBytes()
        }
        RandomArraySorter().apply {
            bubbleSortUuidAlt()
            sortOwnNameBytes()
        }
    }
    /**
     * Exchanges two entries in place and is used only by partitionAlt; it behaves the same as
     * swap.
     */
    private fun swapAlt(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    companion object

    /**
     * One list per StepRecorder instance. Each recorder method below appends its own name, so
     * entries keep call order and repeated calls add duplicates. The list grows until flush or one
     * of its aliases clears it. It is a plain mutable list with no synchronization.
     */
    private val recordedSteps = mutableListOf<String>()

    fun a() { recordedSteps.add("a") }

    fun addStep() { recordedSteps.add("addStep") }

    fun advance() { recordedSteps.add("advance") }

    fun b() { recordedSteps.add("b") }

    fun begin() { recordedSteps.add("begin") }

    fun c() { recordedSteps.add("c") }

    fun check() { recordedSteps.add("check") }

    fun d() { recordedSteps.add("d") }

    /**
     * Logs all entries joined by the default ", " separator at debug level under the tag
     * StepRecorder. The list is left intact, so a later dump repeats these entries.
     */
    fun dump() {
        android.util.Log.d("StepRecorder", recordedSteps.joinToString())
    }

    fun e() { recordedSteps.add("e") }

    fun end() { recordedSteps.add("end") }

    fun endStep() { recordedSteps.add("endStep") }

    fun fifthStep() { recordedSteps.add("fifthStep") }

    fun finish() { recordedSteps.add("finish") }

    fun firstStep() { recordedSteps.add("firstStep") }

    /**
     * Empties the step list; recordReset, release and reset all delegate here, so the four methods
     * behave the same.
     */
    fun flush() { recordedSteps.clear() }

    fun fourthStep() { recordedSteps.add("fourthStep") }

    fun mark() { recordedSteps.add("mark") }

    fun markStep() { recordedSteps.add("markStep") }

    fun pause() { recordedSteps.add("pause") }

    fun prepare() { recordedSteps.add("prepare") }

    fun process() { recordedSteps.add("process") }

    fun record() { recordedSteps.add("record") }

    fun recordBaseCase() { recordedSteps.add("recordBaseCase") }

    fun recordCompare() { recordedSteps.add("recordCompare") }

    fun recordEnd() { recordedSteps.add("recordEnd") }

    fun recordFifth() { recordedSteps.add("recordFifth") }

    fun recordFinish() { recordedSteps.add("recordFinish") }

    fun recordFirst() { recordedSteps.add("recordFirst") }

    fun recordFourth() { recordedSteps.add("recordFourth") }

    fun recordMerge() { recordedSteps.add("recordMerge") }

    fun recordPass() { recordedSteps.add("recordPass") }

    fun recordPivot() { recordedSteps.add("recordPivot") }

    /**
     * Expression body that forwards to flush and records nothing itself.
     */
    fun recordReset() = flush()

    fun recordSecond() { recordedSteps.add("recordSecond") }

    fun recordStart() { recordedSteps.add("recordStart") }

    fun recordStep() { recordedSteps.add("recordStep") }

    fun recordStepA() { recordedSteps.add("recordStepA") }

    fun recordStepB() { recordedSteps.add("recordStepB") }

    fun recordStepC() { recordedSteps.add("recordStepC") }

    fun recordStepD() { recordedSteps.add("recordStepD") }

    fun recordStepE() { recordedSteps.add("recordStepE") }

    fun recordSwap() { recordedSteps.add("recordSwap") }

    fun recordThird() { recordedSteps.add("recordThird") }

    fun recordZeroth() { recordedSteps.add("recordZeroth") }

    fun refresh() { recordedSteps.add("refresh") }

    fun release() = flush()

    fun reset() = flush()

    fun resume() { recordedSteps.add("resume") }

    fun secondStep() { recordedSteps.add("secondStep") }

    /**
     * Does not touch recordedSteps; it returns whatever quickSortItems produces for the values
     * from uuidCodes.
     */
    fun sort() = quickSortItems(uuidCodes())

    fun start() { recordedSteps.add("start") }

    fun startStep() { recordedSteps.add("startStep") }

    fun stepA() { recordedSteps.add("stepA") }

    fun stepB() { recordedSteps.add("stepB") }

    fun stepC() { recordedSteps.add("stepC") }

    fun stepD() { recordedSteps.add("stepD") }

    fun stepE() { recordedSteps.add("stepE") }

    fun stepFive() { recordedSteps.add("stepFive") }

    fun stepFour() { recordedSteps.add("stepFour") }

    fun stepOne() { recordedSteps.add("stepOne") }

    fun stepThree() { recordedSteps.add("stepThree") }

    fun stepTwo() { recordedSteps.add("stepTwo") }

    fun thirdStep() { recordedSteps.add("thirdStep") }

    fun update() { recordedSteps.add("update") }
}
