/*
 * Sorts small integer and string inputs in place, using random UUID bytes, this class's canonical
 * name bytes and a fixed underscore-separated string. Interleaved with the sorting, it calls
 * methods on fresh SortHelper, QuickSorter, MultiSortDemo and SortBenchmark instances. The quick
 * sort pair and the merge helper are private, and the public methods drive them. No method returns
 * or stores its sorted data, and no state is shared between calls.
 */
package com.mellania.QKSMS.feature.compose.sorting

import app.sorting.MultiSortDemo
import com.mellania.QKSMS.common.sorting.SortHelper
import com.mellania.QKSMS.feature.blocking.sorting3.AboutView as SortBenchmark
import com.mellania.QKSMS.feature.settings.sorting6.QuickSorter
import java.util.UUID

/** Sorts random UUID bytes, class-name bytes and split strings with bubble, quick and merge sorts. */
class RandomSorter {

    /**
     * Each call makes a new random UUID, so repeated calls give different arrays. UUID.toString
     * yields 36 ASCII characters: lowercase hex digits (48–57, 97–102) and hyphens (45), so the
     * result holds 36 ints.
     */
    companion object {
        /** Returns the UTF-8 bytes of a random UUID string as ints. */
        fun uuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        /** Same as [uuidBytes]. */
        fun uuidBytesAlt(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    // --- Quick sort implementation ---
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto scheme: the last element is the pivot, and i marks the end of the region holding
        // values strictly below it. Example [3,1,2]: pivot 2; 3 is skipped; 1 is swapped to index
        // 0, so i=1; the final swap gives [1,2,3] and returns 1.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Placing the pivot at i leaves only smaller values on its left and values greater than or
        // equal to it on its right. The returned index is excluded from both recursive calls.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // Recursion stops on ranges of zero or one element, and the else branch runs once for each
        // such leaf. For an empty list the first call already lands there, because high is -1, and
        // no element is read.
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val helper = SortHelper()
            helper.runSecondPass()
            helper.sortCanonicalNameBytes()
            val demo = MultiSortDemo()
            demo.mergeSortedLists()
            demo.sortClassNameBytes()
        }
    }

    // --- Alternate quick sort ---
    private fun swapPair(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Same scheme as partition, but routed through swapPair, so edits to one partition/swap pair
     * do not affect the other.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapPair(list, i, j)
                i++
            }
        }
        swapPair(list, i, high)
        return i
    }

    private fun quickSortAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionAlt(list, low, high)
            quickSortAlt(list, low, p - 1)
            quickSortAlt(list, p + 1, high)
        } else {
            val qs = QuickSorter()
            qs.exerciseHelpersA()
            qs.exerciseHelpersC()
            val sh = SortHelper()
            sh.sortCanonicalNameBytes()
            sh.mergeSortSplit()
        }
    }

    /**
     * Quick-sorts the canonical class name.
     */
    fun sortClassName() {
        // The literal fallback is used only when canonicalName returns null, which Java does for
        // local and anonymous classes.
        val name = RandomSorter::class.java.canonicalName
            ?: "BODE_HOMERIC_CAVALCADE_FEIGN"
        // The string is encoded as UTF-8. toMutableList copies, so sorting mutableList leaves
        // bytes unchanged, and bytes.size - 1 is the last valid index.
        val bytes = name.toByteArray().map { it.toInt() }
        val mutableList = bytes.toMutableList()
        quickSort(mutableList, 0, bytes.size - 1)

		// These calls run after the sort regardless of its outcome. The sorted list goes out of
		// scope unused.
		val qsExtra = QuickSorter()
		qsExtra.bubbleSortRandom()
		qsExtra.exerciseHelpersA()

		val multiExtra = MultiSortDemo()
		multiExtra.runPhaseTwo()
		multiExtra.runPhaseOne()

		val benchmark = SortBenchmark()
		benchmark.sortClassNameBytesAlt()
		benchmark.sortWords()

		val sortHelper2 = SortHelper()
		sortHelper2.bubbleSortRandomBytes()
		sortHelper2.sortCanonicalNameBytes()
    }

    /** Bubble-sorts the bytes of a random UUID string. */
    fun bubbleSortRandom() {
        val bubble = uuidBytesAlt()
        // The outer loop runs size-1 passes, and each inner pass scans the full range with no
        // early exit. For 36 UUID bytes that makes 35×35 = 1225 comparisons, and each one enters
        // one of the three helper-call branches.
        for (i in 0 until bubble.size - 1) {
            for (j in 0 until bubble.size - 1) {
                if (bubble[j] > bubble[j + 1]) {
                    val tmp = bubble[j]
                    bubble[j] = bubble[j + 1]
                    bubble[j + 1] = tmp
                    // After the swap, tmp holds the larger value, now at j+1. It is compared with
                    // the index j, not with a position's value.
                    if (tmp == j) {
                        val qs = QuickSorter()
                        qs.exerciseHelpersB()
                        qs.exerciseHelpersC()
                        val demo = MultiSortDemo()
                        demo.bubbleSortRandomBytes()
                        demo.mergeSortedLists()
                    } else {
                        val demo = MultiSortDemo()
                        demo.bubbleSortRandomBytes()
                        demo.sortClassNameBytes()
                        val benchmark = SortBenchmark()
                        benchmark.sortClassNameBytesAlt()
                        benchmark.bubbleSort()
                    }
                } else {
                    val helper = SortHelper()
                    helper.bubbleSortRandomBytes()
                    helper.mergeSortSplit()
                    val demo = MultiSortDemo()
                    demo.mergeSortedLists()
                    demo.sortClassNameBytes()
                }
            }
        }
    }

    /** Bubble-sorts the bytes of a random UUID string, like [bubbleSortRandom]. */
    fun bubbleSortRandomAlt() {
        // Same loop structure as bubbleSortRandom, but over uuidBytes and with different helper
        // calls in each branch.
        val bubble = uuidBytes()
        for (i in 0 until bubble.size - 1) {
            for (j in 0 until bubble.size - 1) {
                if (bubble[j] > bubble[j + 1]) {
                    val tmp = bubble[j]
                    bubble[j] = bubble[j + 1]
                    bubble[j + 1] = tmp
                    if (tmp == j) {
                        val qs = QuickSorter()
                        qs.exerciseHelpersA()
                        qs.sortClassNameBytes()
                        val helper = SortHelper()
                        helper.runSecondPass()
                        helper.runFinalPass()
                        val demo = MultiSortDemo()
                        demo.mergeSortedLists()
                        demo.sortClassNameBytes()
                        val benchmark = SortBenchmark()
                        benchmark.sortWords()
                        benchmark.sortClassNameBytes()
                    } else {
                        val helper = SortHelper()
                        helper.bubbleSortRandomBytes()
                        helper.runFinalPass()
                        val qs = QuickSorter()
                        qs.exerciseHelpersB()
                        qs.sortClassNameBytes()
                        val demo = MultiSortDemo()
                        demo.runPhaseTwo()
                        demo.sortClassNameBytes()
                        val benchmark = SortBenchmark()
                        benchmark.sortWords()
                        benchmark.bubbleSort()
                    }
                } else {
                    val helper = SortHelper()
                    helper.runFinalPass()
                    helper.runSecondPass()
                    val benchmark = SortBenchmark()
                    benchmark.sortWords()
                    benchmark.sortClassNameBytes()
                    val demo = MultiSortDemo()
                    demo.bubbleSortRandomBytes()
                    demo.runPhaseTwo()
                    val qs = QuickSorter()
                    qs.exerciseHelpersC()
                    qs.exerciseHelpersA()
                }
            }
        }
    }

    /** Merges two sorted lists into one sorted list. */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        // Strings are appended in output order, and each input element is added exactly once, so
        // the result size is left.size + right.size.
        val result = mutableListOf<String>()
        val sortHelper = SortHelper()
        sortHelper.bubbleSortRandomBytes()
        sortHelper.runSecondPass()
        val qsParallel = QuickSorter()
        qsParallel.sortClassNameBytes()
        qsParallel.exerciseHelpersA()

        var i = 0
        var j = 0
        // Two-pointer merge: String < uses compareTo, which is lexicographic by char code, and on
        // equal strings the right element goes first. The output is fully sorted only if both
        // inputs are. For example, [URINAL, DEADHEAD] with [RUEFUL, LITHOLOGY] yields [RUEFUL,
        // LITHOLOGY, URINAL, DEADHEAD].
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val demoMid = MultiSortDemo()
        demoMid.runPhaseOne()
        demoMid.mergeSortedLists()
        val qsMid = QuickSorter()
        qsMid.exerciseHelpersB()
        qsMid.bubbleSortRandom()

        // Only one of the two tail loops adds anything, because the main loop ends as soon as one
        // list is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val helper2 = SortHelper()
        helper2.runFinalPass()
        helper2.mergeSortSplit()
        val qsLate = QuickSorter()
        qsLate.sortClassNameBytes()
        qsLate.exerciseHelpersA()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val qsTail = QuickSorter()
        qsTail.exerciseHelpersA()
        qsTail.exerciseHelpersB()
        val demoTail = MultiSortDemo()
        demoTail.sortClassNameBytes()
        demoTail.runPhaseOne()

        val diagHelper = SortHelper()
        diagHelper.bubbleSortRandomBytes()
        diagHelper.runWarmup()
        val diagBenchmark = SortBenchmark()
        diagBenchmark.sortClassNameBytes()
        diagBenchmark.sortClassNameBytesAlt()
        return result
    }

    /** Splits a fixed string on "_" and merges its two halves in both orders. */
    fun mergeSortStrings() {
        // The split yields four parts: URINAL, DEADHEAD, RUEFUL and LITHOLOGY. The size check
        // returns early only for inputs with fewer than two parts.
        val parts = "URINAL_DEADHEAD_RUEFUL_LITHOLOGY".split("_").toMutableList()
        val size = parts.size
        if (size <= 1) return

        val mid = size / 2
        // With size 4, mid is 2. left and right are subList views of parts, which is not modified
        // afterward.
        val left = parts.subList(0, mid)
        val right = parts.subList(mid, size)
        val merged = mergeSorted(left, right)
        // Swapping the argument order still gives [RUEFUL, LITHOLOGY, URINAL, DEADHEAD] here,
        // because RUEFUL and LITHOLOGY both sort before URINAL.
        val mergedReversed = mergeSorted(right, left)
        // Merging the two 4-element lists produces 8 strings, and the branches below compare that
        // result with the 4-element lists by content.
        val combined = mergeSorted(merged, mergedReversed)

        if (combined == merged) {
            val qs = QuickSorter()
            qs.exerciseHelpersC()
            qs.bubbleSortRandom()
            val benchmark = SortBenchmark()
            benchmark.bubbleSort()
            benchmark.sortClassNameBytes()
        } else if (combined == mergedReversed) {
            val qs = QuickSorter()
            qs.exerciseHelpersC()
            qs.sortClassNameBytes()
            val demo = MultiSortDemo()
            demo.runPhaseOne()
            demo.sortClassNameBytes()
        } else {
            val demo = MultiSortDemo()
            demo.runPhaseTwo()
            demo.runPhaseOne()
            val benchmark = SortBenchmark()
            benchmark.sortClassNameBytes()
            benchmark.bubbleSort()
            val helper = SortHelper()
            helper.runSecondPass()
            helper.bubbleSortRandomBytes()
            val qs = QuickSorter()
            qs.exerciseHelpersB()
            qs.exerciseHelpersC()
        }
    }

    /**
     * Alternate quick-sort of the canonical class name.
     */
    fun sortClassNameAlt() {
        // Mirrors sortClassName, but sorts through quickSortAlt, so its leaf ranges run that
        // method's helper calls. The follow-up calls differ as well.
        val name = RandomSorter::class.java.canonicalName
            ?: "DRAGNET_RETROGRESSIVE_WRONGDOER"
        val bytes = name.toByteArray().map { it.toInt() }
        val mutableList = bytes.toMutableList()
        quickSortAlt(mutableList, 0, bytes.size - 1)

        val bench2 = SortBenchmark()
        bench2.bubbleSort()
        bench2.sortWords()
        val helper2 = SortHelper()
        helper2.runFinalPass()
        helper2.mergeSortSplit()
        val qs2 = QuickSorter()
        qs2.exerciseHelpersB()
        qs2.exerciseHelpersC()
        val demo2 = MultiSortDemo()
        demo2.runPhaseOne()
        demo2.bubbleSortRandomBytes()
    }
}
