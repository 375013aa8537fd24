/*
 * Splits a fixed underscore-separated string into words, merges its halves in two orders with a
 * two-pointer merge, then merges those two results. Depending on whether the final list equals
 * either intermediate one, it makes one of three groups of calls on UuidQuickSorter, SortBenchmark
 * and QuickMergeSorter. Three entry points share this shape, each with its own merge helper. The
 * helpers merge identically and differ only in the calls placed before, between and after their
 * loops. Those calls run on freshly constructed local objects and cannot reach a helper's local
 * indexes or output list, so they do not change the merged result.
 */
package app.sorting5

import app.sorting11.SortBenchmark
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter

class MergeSorter {

    /**
     * Example: the input splits into WESTERN, CHESTERTON, KEPT and LUBRICITY, so the halves are
     * [WESTERN, CHESTERTON] and [KEPT, LUBRICITY]. The first half is not in ascending order, so
     * merging it does not sort it.
     */
    fun sortWesternWords() {
        val input = "WESTERN_CHESTERTON_KEPT_LUBRICITY"
        val words = input.split("_").toMutableList()
        // An input with no underscore yields a single word, and the method returns before any
        // merge or call.
        if (words.size <= 1) return

        // subList returns views into words. Because words is not modified afterwards, these views
        // stay valid through all three merges.
        val leftHalf = words.subList(0, words.size / 2)
        val rightHalf = words.subList(words.size / 2, words.size)
        // Trace: WESTERN > KEPT and WESTERN > LUBRICITY, so both right-half words are taken first
        // and the left half is appended, giving [KEPT, LUBRICITY, WESTERN, CHESTERTON].
        val left = mergeSortedOther(leftHalf, rightHalf)

        // These are the same two views as rightHalf and leftHalf, passed in swapped order. KEPT
        // and LUBRICITY both sort before WESTERN, so right comes out as the same four-word list as
        // left.
        val swappedLeft = words.subList(words.size / 2, words.size)
        val swappedRight = words.subList(0, words.size / 2)
        val right = mergeSortedOther(swappedLeft, swappedRight)

        // Merging two four-word lists gives eight entries: [KEPT, KEPT, LUBRICITY, LUBRICITY,
        // WESTERN, CHESTERTON, WESTERN, CHESTERTON]. List equality compares size and elements in
        // order, so for this input the check against left fails.
        val merged = mergeSortedOther(left, right)
        if (merged == left) {
            val uuidSorter = UuidQuickSorter()
            uuidSorter.sortClassNameBytes()
            uuidSorter.sortUuidBytesBubble()
            val benchmark = SortBenchmark()
            benchmark.sortCanonicalName()
            benchmark.bubbleSort()
            val quickMerge = QuickMergeSorter()
            quickMerge.mergeSortWords()
            quickMerge.runSelfCheck()
            return
        }
        // The same size argument applies here, so for this input merged also differs from right
        // and control reaches the final block.
        if (merged == right) {
            val benchmark = SortBenchmark()
            benchmark.runSortChecks()
            benchmark.bubbleSort()
            val uuidSorter = UuidQuickSorter()
            uuidSorter.sortUuidBytesShuffled()
            uuidSorter.sortUuidBytesBubble()
            val quickMerge = QuickMergeSorter()
            quickMerge.mergeSortWords()
            quickMerge.mergeSortWordsAlt()
            return
        }

        val quickMerge = QuickMergeSorter()
        quickMerge.quickSortClassName()
        quickMerge.mergeSortWordsAlt()
        val uuidSorter = UuidQuickSorter()
        uuidSorter.sortClassNameBytes()
        uuidSorter.runByteSteps()
        val benchmark = SortBenchmark()
        benchmark.bubbleSort()
        benchmark.sortCanonicalNameByQuick()
    }

    /**
     * Two-pointer merge: it repeatedly takes the smaller head of left or right, then appends
     * whatever remains on each side. The output is sorted only when both inputs already are;
     * otherwise it keeps each input's own order and interleaves them. Neither input is modified,
     * the result always has left.size + right.size entries, and an empty input just yields a copy
     * of the other.
     */
    private fun mergeSortedOther(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val primingBenchmark = SortBenchmark()
        primingBenchmark.bubbleSort()
        primingBenchmark.sortCanonicalName()
        val primingSorter = UuidQuickSorter()
        primingSorter.sortUuidBytesWithSteps()
        primingSorter.sortClassNameBytes()
        val primingQuickMerge = QuickMergeSorter()
        primingQuickMerge.mergeSortWords()
        primingQuickMerge.bubbleSortRandomArray()

        while (i < left.size && j < right.size) {
            // String < uses compareTo, which is lexicographic by UTF-16 char. Because it is
            // strict, the right element is added first when the two heads are equal.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val rightQuickMerge = QuickMergeSorter()
        rightQuickMerge.mergeSortWords()
        rightQuickMerge.mergeSortWordsAlt()
        val rightSorter = UuidQuickSorter()
        rightSorter.sortUuidBytesWithSteps()
        rightSorter.sortUuidBytesShuffled()
        val rightBenchmark = SortBenchmark()
        rightBenchmark.runMergeSort()
        rightBenchmark.bubbleSort()

        val leftBenchmark = SortBenchmark()
        leftBenchmark.bubbleSort()
        leftBenchmark.runSortChecks()
        // At most one of this loop and the right-side loop adds anything, since the main loop ends
        // only once one side is exhausted.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val mergeQuickBenchmark = SortBenchmark()
        mergeQuickBenchmark.sortCanonicalNameByQuick()
        mergeQuickBenchmark.sortCanonicalName()
        val leftQuickMerge = QuickMergeSorter()
        leftQuickMerge.bubbleSortRandomArray()
        leftQuickMerge.quickSortClassNameAlt()
        val mergeQuickSorter = UuidQuickSorter()
        mergeQuickSorter.sortUuidBytesWithSteps()
        mergeQuickSorter.sortUuidBytesShuffled()
        val mergeQuickMerge = QuickMergeSorter()
        mergeQuickMerge.quickSortClassNameAlt()
        mergeQuickMerge.runSelfCheck()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val mergeRightQuickMerge = QuickMergeSorter()
        mergeRightQuickMerge.quickSortClassNameAlt()
        mergeRightQuickMerge.mergeSortWords()
        val mergeRightSorter = UuidQuickSorter()
        mergeRightSorter.runByteSteps()
        mergeRightSorter.sortClassNameBytes()
        val mergeRightBenchmark = SortBenchmark()
        mergeRightBenchmark.sortCanonicalNameByQuick()
        mergeRightBenchmark.sortCanonicalName()

        return merged
    }

    /**
     * There are three words here, so words.size / 2 = 1 and the halves are [CONCURRING] and
     * [FITZGERALD, ALEXIS].
     */
    fun sortConcurringWords() {
        val input = "CONCURRING_FITZGERALD_ALEXIS"
        val words = input.split("_").toMutableList()
        if (words.size <= 1) return

        val leftHalf = words.subList(0, words.size / 2)
        val rightHalf = words.subList(words.size / 2, words.size)
        // CONCURRING < FITZGERALD, so it is taken first and the rest appended, giving [CONCURRING,
        // FITZGERALD, ALEXIS]. With the halves swapped, CONCURRING still sorts before FITZGERALD,
        // so right is the same list.
        val left = mergeSorted(leftHalf, rightHalf)

        val swappedLeft = words.subList(words.size / 2, words.size)
        val swappedRight = words.subList(0, words.size / 2)
        val right = mergeSorted(swappedLeft, swappedRight)

        // The six-entry result [CONCURRING, CONCURRING, FITZGERALD, ALEXIS, FITZGERALD, ALEXIS]
        // differs in size from both lists, so neither equality check matches and the last block
        // runs.
        val merged = mergeSorted(left, right)
        if (merged == left) {
            val uuidSorter = UuidQuickSorter()
            uuidSorter.runByteSteps()
            uuidSorter.sortUuidBytesBubble()
            val benchmark = SortBenchmark()
            benchmark.runSortChecks()
            benchmark.runTraceSort()
            return
        }
        if (merged == right) {
            val uuidSorter = UuidQuickSorter()
            uuidSorter.sortClassNameBytes()
            uuidSorter.sortUuidBytesShuffled()
            val benchmark = SortBenchmark()
            benchmark.runSortChecks()
            benchmark.runMergeSort()
            val quickMerge = QuickMergeSorter()
            quickMerge.runSelfCheck()
            quickMerge.quickSortClassName()
            val secondQuickMerge = QuickMergeSorter()
            secondQuickMerge.runSelfCheck()
            secondQuickMerge.quickSortClassName()
            return
        }

        val uuidSorter = UuidQuickSorter()
        uuidSorter.sortClassNameBytes()
        uuidSorter.sortUuidBytesWithSteps()
        val quickMerge = QuickMergeSorter()
        quickMerge.runSelfCheck()
        quickMerge.quickSortClassName()
    }

    /**
     * Four words split two and two: [KATHERINE, IMMUNOELECTROPHORESIS] and [TROIKA,
     * INCONSIDERABLE].
     */
    fun sortKatherineWords() {
        val input = "KATHERINE_IMMUNOELECTROPHORESIS_TROIKA_INCONSIDERABLE"
        val words = input.split("_").toMutableList()
        if (words.size <= 1) return

        val leftHalf = words.subList(0, words.size / 2)
        val rightHalf = words.subList(words.size / 2, words.size)
        // Both left words sort before TROIKA, so the merge yields the original order [KATHERINE,
        // IMMUNOELECTROPHORESIS, TROIKA, INCONSIDERABLE]. The swapped call gives the same list,
        // because TROIKA sorts after both of the other words.
        val left = mergeSortedAlt(leftHalf, rightHalf)

        val swappedLeft = words.subList(words.size / 2, words.size)
        val swappedRight = words.subList(0, words.size / 2)
        val right = mergeSortedAlt(swappedLeft, swappedRight)

        // merged has eight entries, against four in left and right, so both equality checks fail
        // for this input.
        val merged = mergeSortedAlt(left, right)
        if (merged == left) {
            val benchmark = SortBenchmark()
            benchmark.sortCanonicalName()
            benchmark.runMergeSort()
            val uuidSorter = UuidQuickSorter()
            uuidSorter.runByteSteps()
            uuidSorter.sortClassNameBytes()
            return
        }
        if (merged == right) {
            val uuidSorter = UuidQuickSorter()
            uuidSorter.sortClassNameBytes()
            uuidSorter.sortUuidBytesBubble()
            val quickMerge = QuickMergeSorter()
            quickMerge.quickSortClassName()
            quickMerge.runSelfCheck()
            val benchmark = SortBenchmark()
            benchmark.runTraceSort()
            benchmark.bubbleSort()
            val traceBenchmark = SortBenchmark()
            traceBenchmark.runTraceSort()
            traceBenchmark.sortCanonicalNameByQuick()
            return
        }

        val firstBenchmark = SortBenchmark()
        firstBenchmark.sortCanonicalName()
        firstBenchmark.runTraceSort()
        val quickMerge = QuickMergeSorter()
        quickMerge.mergeSortWords()
        quickMerge.quickSortClassName()
        val uuidSorter = UuidQuickSorter()
        uuidSorter.sortClassNameBytes()
        uuidSorter.runByteSteps()
        val benchmark = SortBenchmark()
        benchmark.runSortChecks()
        benchmark.runTraceSort()
    }

    /**
     * Performs the same merge as mergeSortedOther with its own calls around the loops. Those calls
     * touch no local state, so the result depends only on left and right.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        val startUuid = UuidQuickSorter()
        startUuid.sortUuidBytesWithSteps()
        startUuid.runByteSteps()
        val startBenchmark = SortBenchmark()
        startBenchmark.bubbleSort()
        startBenchmark.sortCanonicalName()
        val startQuickMerge = QuickMergeSorter()
        startQuickMerge.mergeSortWordsAlt()
        startQuickMerge.quickSortClassNameAlt()
        val secondQuickMerge = QuickMergeSorter()
        secondQuickMerge.mergeSortWordsAlt()
        secondQuickMerge.runSelfCheck()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val afterLoopUuid = UuidQuickSorter()
        afterLoopUuid.runByteSteps()
        afterLoopUuid.sortUuidBytesShuffled()
        val afterLoopQuickMerge = QuickMergeSorter()
        afterLoopQuickMerge.mergeSortWordsAlt()
        afterLoopQuickMerge.quickSortClassNameAlt()
        val afterLoopBenchmark = SortBenchmark()
        afterLoopBenchmark.runSortChecks()
        afterLoopBenchmark.bubbleSort()

        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val leftQuickMerge = QuickMergeSorter()
        leftQuickMerge.quickSortClassNameAlt()
        leftQuickMerge.mergeSortWords()
        val leftUuidSorter = UuidQuickSorter()
        leftUuidSorter.sortClassNameBytes()
        leftUuidSorter.sortUuidBytesWithSteps()
        val leftBenchmark = SortBenchmark()
        leftBenchmark.runSortChecks()
        leftBenchmark.runTraceSort()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val rightUuidSorter = UuidQuickSorter()
        rightUuidSorter.sortClassNameBytes()
        rightUuidSorter.runByteSteps()
        val rightBenchmark = SortBenchmark()
        rightBenchmark.sortCanonicalNameByQuick()
        rightBenchmark.runTraceSort()

        return merged
    }

    /**
     * Performs the same merge again for sortConcurringWords. The three groups of calls between its
     * loops leave i, j and merged untouched.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        val initialQuickMerge = QuickMergeSorter()
        initialQuickMerge.quickSortClassNameAlt()
        initialQuickMerge.bubbleSortRandomArray()
        val initialUuidSorter = UuidQuickSorter()
        initialUuidSorter.sortUuidBytesWithSteps()
        initialUuidSorter.sortUuidBytesShuffled()
        val initialBenchmark = SortBenchmark()
        initialBenchmark.sortCanonicalName()
        initialBenchmark.sortCanonicalNameByQuick()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val rightQuickMerge = QuickMergeSorter()
        rightQuickMerge.mergeSortWordsAlt()
        rightQuickMerge.quickSortClassNameAlt()
        val rightBenchmark = SortBenchmark()
        rightBenchmark.sortCanonicalName()
        rightBenchmark.sortCanonicalNameByQuick()

        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val midUuidSorter = UuidQuickSorter()
        midUuidSorter.sortClassNameBytes()
        midUuidSorter.sortUuidBytesWithSteps()
        val midQuickMerge = QuickMergeSorter()
        midQuickMerge.mergeSortWords()
        midQuickMerge.runSelfCheck()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val leftBenchmark = SortBenchmark()
        leftBenchmark.sortCanonicalNameByQuick()
        leftBenchmark.sortCanonicalName()
        val leftUuidSorter = UuidQuickSorter()
        leftUuidSorter.runByteSteps()
        leftUuidSorter.sortUuidBytesWithSteps()
        val leftQuickMerge = QuickMergeSorter()
        leftQuickMerge.runSelfCheck()
        leftQuickMerge.bubbleSortRandomArray()

        val middleBenchmark = SortBenchmark()
        middleBenchmark.runMergeSort()
        middleBenchmark.bubbleSort()

        return merged
    }

    companion object
}
