/*
 * Builds Int lists from the bytes of a class name or a random UUID string and sorts them with a
 * local quick sort or bubble sort. It also merges the "_"-separated pieces of a fixed string. At
 * fixed points in each algorithm it creates new SortDemo, QuickSorter and SortBenchmark objects
 * and calls their methods. The run methods only make such calls in a fixed order. The sorted data
 * stays local to each method, and the only field is stepLog, which runSecondSet appends to.
 */
package app.sorting13

import app.sorting10.SortDemo
import app.sorting12.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import java.util.UUID

class MergeSortDemo {

    fun runCanonicalNameSort() {
        // The elvis fallback applies only when canonicalName is null, as for local or anonymous
        // classes. Each byte of the default UTF-8 encoding becomes one Int, so an ASCII name of k
        // characters gives k entries.
        val canonicalName = MergeSortDemo::class.java.canonicalName ?: "GROMMET_YOST_IMPALE"
        val ints = canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts in place over the default bounds 0..lastIndex. Every leaf range reached inside
        // quickSort runs that method's helper calls, so this one line triggers them many times.
        quickSort(ints)

        val bench = SortBenchmark()
        bench.sortTokensAlt()
        bench.bubbleSort()

        val classBytes = SortDemo()
        classBytes.quickSortClassNameBytes()
        classBytes.quickSortClassNameBytesCopy()

        val reference = QuickSorter()
        reference.touchHelpers()
        reference.sortClassNameBytesAlt()

        val reference2 = QuickSorter()
        reference2.touchHelpers()
        reference2.sortClassNameBytesAlt()

    }

    fun runFirstSet() {
        val classBytes = SortDemo()
        classBytes.mergeSortWords()
        classBytes.quickSortClassNameBytesCopy()

        val reference = QuickSorter()
        reference.touchHelpers()
        reference.bubbleSortRandomAlt()

        val bench = SortBenchmark()
        bench.sortTokensAlt()
        bench.bubbleSort()
    }

    companion object {
        /**
         * Each call encodes the 36-character text form of a fresh random UUID, made of ASCII hex
         * digits and hyphens, so the array has 36 entries. newRandomIntsSecond differs only in
         * using a function reference for the same Byte-to-Int conversion.
         */
        fun newRandomIntsFirst(): IntArray = UUID.randomUUID()
            .toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()

        fun newRandomIntsSecond(): IntArray = UUID.randomUUID()
            .toString()
            .toByteArray()
            .map(Byte::toInt)
            .toIntArray()
    }

    /**
     * Makes size-1 passes over 36 values, which is 35 passes of 35 adjacent comparisons each, with
     * no early exit when a pass swaps nothing. Each comparison leads to exactly one of three
     * helper-call groups.
     */
    fun bubbleSort() {
        val arr = newRandomIntsSecond()
        val n = arr.size - 1
        for (i in 0 until n) {
            for (j in 0 until arr.size - 1) {
                // Strict > leaves equal neighbours unswapped, so an equal pair falls through to
                // the ordered-pair group at the end of the loop body.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // After the swap, tmp is the larger value, now at j+1. Comparing it with the
                    // index j picks the helper group, and continue moves to the next j without
                    // running the group below.
                    if (tmp == j) {
                        val bench = SortBenchmark()
                        bench.sortTokens()
                        bench.sortTokensAlt()

                        val classBytes = SortDemo()
                        classBytes.quickSortClassNameBytes()
                        classBytes.exerciseClasses()

                        val reference = QuickSorter()
                        reference.touchHelpers()
                        reference.bubbleSortRandom()
                        continue
                    }

                    // Runs for every inverted pair that did not take the branch above; the swap
                    // has already been made at this point.
                    val bench = SortBenchmark()
                    bench.sortTokensAlt()
                    bench.sortWords()

                    val classBytes = SortDemo()
                    classBytes.mergeSortWords()
                    classBytes.quickSortClassNameBytesCopy()

                    val reference = QuickSorter()
                    reference.bubbleSortRandomAlt()
                    reference.bubbleSortRandom()
                    continue
                }

                // Reached only when arr[j] <= arr[j+1], since both swap branches end in continue.
                val classBytes = SortDemo()
                classBytes.exerciseClasses()
                classBytes.quickSortClassNameBytes()

                val reference = QuickSorter()
                reference.bubbleSortRandomAlt()
                reference.bubbleSortRandom()
            }
        }
    }

    fun runThirdSet() {
        val reference = QuickSorter()
        reference.touchHelpers()
        reference.bubbleSortRandomAlt()

        val bench = SortBenchmark()
        bench.sortTokensAlt()
        bench.sortClassName()

        val classBytes = SortDemo()
        classBytes.quickSortClassNameBytes()
        classBytes.quickSortClassNameBytesCopy()

        val bench2 = SortBenchmark()
        bench2.sortClassName()
        bench2.bubbleSort()
    }

    /**
     * Same pass count and three-way branching as bubbleSort, but over newRandomIntsFirst data and
     * with a different choice of helper calls in each branch.
     */
    fun bubbleSortVariant() {
        val arr = newRandomIntsFirst()
        val n = arr.size - 1
        for (i in 0 until n) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val reference = QuickSorter()
                        reference.bubbleSortRandomAlt()
                        reference.bubbleSortRandom()

                        val classBytes = SortDemo()
                        classBytes.quickSortClassNameBytes()
                        classBytes.quickSortClassNameBytesCopy()

                        val bench = SortBenchmark()
                        bench.sortTokens()
                        bench.sortTokensAlt()
                        continue
                    }

                    val classBytes = SortDemo()
                    classBytes.quickSortClassNameBytesCopy()
                    classBytes.exerciseClasses()

                    val bench = SortBenchmark()
                    bench.sortTokens()
                    bench.sortTokensAlt()

                    val reference = QuickSorter()
                    reference.touchHelpers()
                    reference.sortClassNameBytes()
                    continue
                }

                val reference = QuickSorter()
                reference.touchHelpers()
                reference.bubbleSortRandomAlt()

                val classBytes = SortDemo()
                classBytes.quickSortClassNameBytesCopy()
                classBytes.exerciseClasses()

                val bench = SortBenchmark()
                bench.sortWords()
                bench.bubbleSort()

                val bench2 = SortBenchmark()
                bench2.sortTokens()
                bench2.sortWords()
            }
        }
    }

    /**
     * Splitting on "_" gives one piece per gap between occurrences.
     */
    fun mergeSortStrings() {
        // Splitting gives [SIXTH, TIME, REBUTTING], so n is 3 and mid is 1. The early return
        // covers inputs with at most one piece.
        val input = "SIXTH_TIME_REBUTTING".split("_").toMutableList()
        val n = input.size
        if (n <= 1) return

        val mid = n / 2
        // Both calls merge the same subList views of input in opposite argument order, and
        // mergeStrings only reads them. left is [SIXTH, TIME, REBUTTING] because SIXTH < TIME.
        // right is the same list, because TIME < SIXTH is false and SIXTH is taken from the right
        // first.
        val left = mergeStrings(input.subList(0, mid), input.subList(mid, n))
        val right = mergeStrings(input.subList(mid, n), input.subList(0, mid))
        // Merging the two 3-element lists yields six entries, [SIXTH, SIXTH, TIME, REBUTTING,
        // TIME, REBUTTING]. The merge takes the smaller head at each step and TIME is not less
        // than REBUTTING, so the result is not ordered.
        val merged = mergeStrings(left, right)

        // when compares lists with equals, element by element. The six-element merged list matches
        // neither three-element list, so this input runs the else branch.
        when (merged) {
            left -> {
                val classBytes = SortDemo()
                classBytes.exerciseClasses()
                classBytes.quickSortClassNameBytes()

                val reference = QuickSorter()
                reference.bubbleSortRandom()
                reference.sortClassNameBytesAlt()

                val bench = SortBenchmark()
                bench.bubbleSort()
                bench.sortTokensAlt()

                val bench2 = SortBenchmark()
                bench2.sortTokens()
                bench2.sortClassName()
            }

            right -> {
                val reference = QuickSorter()
                reference.sortClassNameBytesAlt()
                reference.touchHelpers()

                val classBytes = SortDemo()
                classBytes.mergeSortWords()
                classBytes.quickSortClassNameBytes()
            }

            else -> {
                val classBytes = SortDemo()
                classBytes.mergeSortWords()
                classBytes.exerciseClasses()

                val reference = QuickSorter()
                reference.touchHelpers()
                reference.sortClassNameBytesAlt()

                val bench = SortBenchmark()
                bench.sortTokensAlt()
                bench.sortWords()

                val bench2 = SortBenchmark()
                bench2.bubbleSort()
                bench2.sortTokens()
            }
        }
    }

    private fun swap(list: MutableList<Int>, left: Int, right: Int) {
        val temp = list[left]
        list[left] = list[right]
        list[right] = temp
    }

    /**
     * Two-pointer merge that returns left.size + right.size entries, sorted only when both inputs
     * are sorted. Helper groups on new instances run before the first loop, between the three
     * loops and before returning.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        val classBytes = SortDemo()
        classBytes.mergeSortWords()
        classBytes.quickSortClassNameBytes()

        val bench = SortBenchmark()
        bench.sortClassName()
        bench.sortWords()

        val reference = QuickSorter()
        reference.bubbleSortRandom()
        reference.touchHelpers()

        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // Strict < sends ties to the right list first. String comparison is by UTF-16 code
            // unit, so uppercase letters order before lowercase.
            if (left[i] < right[j]) {
                merged.add(left[i++])
            } else {
                merged.add(right[j++])
            }
        }

        val reference2 = QuickSorter()
        reference2.sortClassNameBytesAlt()
        reference2.touchHelpers()

        val bench2 = SortBenchmark()
        bench2.sortWords()
        bench2.sortTokens()

        val classBytes2 = SortDemo()
        classBytes2.quickSortClassNameBytesCopy()
        classBytes2.quickSortClassNameBytes()

        // At most one of the two drain loops adds anything, because the first loop stops as soon
        // as one side is exhausted.
        while (i < left.size) {
            merged.add(left[i++])
        }

        val bench3 = SortBenchmark()
        bench3.sortTokensAlt()
        bench3.sortTokens()

        val classBytes3 = SortDemo()
        classBytes3.exerciseClasses()
        classBytes3.quickSortClassNameBytes()

        while (j < right.size) {
            merged.add(right[j++])
        }

        val classBytes4 = SortDemo()
        classBytes4.mergeSortWords()
        classBytes4.quickSortClassNameBytesCopy()

        val reference3 = QuickSorter()
        reference3.bubbleSortRandom()
        reference3.sortClassNameBytesAlt()

        val bench4 = SortBenchmark()
        bench4.sortTokensAlt()
        bench4.sortTokens()

        return merged
    }

    /**
     * Lomuto scheme: list[high] is the pivot, and i marks the end of the block of values strictly
     * below it. The final swap puts the pivot at i, which is returned. For [3,1,2], only 1 < 2, so
     * 1 moves to index 0, the pivot lands at index 1 giving [1,2,3], and 1 is returned.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Sorts low..high inclusive in place. The else branch runs for every range of zero or one
     * element. That includes low > high after a pivot lands at an end, and an empty list, where
     * high is -1. Each such leaf creates new helper objects and calls them.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            val reference = QuickSorter()
            reference.touchHelpers()
            reference.bubbleSortRandom()

            val classBytes = SortDemo()
            classBytes.exerciseClasses()
            classBytes.quickSortClassNameBytes()

            val bench = SortBenchmark()
            bench.sortWords()
            bench.sortTokens()
        }
    }

    /**
     * Each call appends one entry to stepLog. stepLog is declared below but is set by its
     * initializer during construction, before any method can run.
     */
    fun runSecondSet() { stepLog.add("runSecondSet") }

    private val stepLog = mutableListOf<String>()
}
