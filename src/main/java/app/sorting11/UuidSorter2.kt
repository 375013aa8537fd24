/*
 * Runs small sorts over in-memory data: a three-word list merged by a two-pointer merge, the
 * class's own canonical-name bytes quicksorted with a Lomuto partition, and the ASCII bytes of
 * random UUID strings bubble sorted. Between and inside these steps it calls paired methods on
 * fresh instances of SortHelper, MergeSorter, SortBenchmark, QuickSorter2 and RandomByteSorter.
 * Which pairs run depends on results inside the sorts, such as which list the final merge equals
 * or whether a comparison caused a swap. The sorted data stays in locals, and the only instance
 * state is stepLog, which churn appends to.
 */
package app.sorting11

import app.sort6.SortHelper
import app.sorting12.MergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class UuidSorter2 {
    fun runMergeSort() {
        // Splitting on underscores gives [SPEARMINT, FLIPFLOP, DIESEL], so the size guard returns
        // early only for a string with no underscore.
        val parts = "SPEARMINT_FLIPFLOP_DIESEL".split("_").toMutableList()
        if (parts.size <= 1) {
            return
        }

        // Integer division puts the smaller half on the left. For three words, left is [SPEARMINT]
        // and right is [FLIPFLOP, DIESEL]; both are subList views over parts.
        val left = parts.subList(0, parts.size / 2)
        val right = parts.subList(parts.size / 2, parts.size)

        // Because right is not itself sorted, merged1 and merged2 both come out [FLIPFLOP, DIESEL,
        // SPEARMINT]. Merging those two gives six entries, so final equals neither list and the
        // else branch runs.
        val merged1 = mergeLists(left, right)
        val merged2 = mergeLists(right, left)
        val final = mergeLists(merged1, merged2)

        // == on lists compares contents element by element, so a branch is chosen only when final
        // matches in both size and order.
        if (final == merged1) {
            QuickSorter2().apply {
                sortStringsMerge()
                sortStringsMergeAlt()
            }
            MergeSorter().apply {
                sortWords()
                sortNames()
            }
            RandomByteSorter().apply {
                bubbleSortAlt()
                mergeSortStrings()
            }
            SortHelper().apply {
                runSortPassOne()
                runSortPassTwo()
            }
        } else if (final == merged2) {
            SortBenchmark().apply {
                bubbleSort()
                sortWords()
            }
            RandomByteSorter().apply {
                sortCanonicalNameBytes()
                bubbleSort()
            }
            SortHelper().apply {
                runSortPassOne()
                sortWordList()
            }
        } else {
            SortHelper().apply {
                runSortPassThree()
                runMixedSteps()
            }
            MergeSorter().apply {
                runCleanup()
                runTaskSequence()
            }
            QuickSorter2().apply {
                sortStringsMerge()
                sortStringsMergeAlt()
            }
            RandomByteSorter().apply {
                bubbleSortAlt()
                bubbleSort()
            }
        }
    }

    /**
     * Repeatedly takes the smaller head of a or b, then appends whatever remains of the list not
     * yet exhausted. The output is sorted only if both inputs are, and ties take from b because
     * the comparison is strict. If one input is empty, the result is the other list's contents in
     * order.
     */
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        SortBenchmark().apply {
            sortClassName()
            sortTokens()
        }
        MergeSorter().apply {
            runCleanup()
            runTaskSequence()
        }
        while (i < a.size && j < b.size) {
            // String < compares lexicographically by char code, so uppercase letters sort before
            // lowercase ones.
            if (a[i] < b[j]) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }
        SortHelper().apply {
            runMixedSteps()
            runSortPassOne()
        }
        RandomByteSorter().apply {
            bubbleSortAlt()
            sortCanonicalNameBytes()
        }

        // Only one of the two tail loops adds anything, since the main loop stops as soon as
        // either index reaches its list's size.
        while (i < a.size) {
            result.add(a[i])
            i++
        }

        MergeSorter().apply {
            runCleanup()
            runTaskSequence()
        }
        RandomByteSorter().apply {
            mergeSortStrings()
            bubbleSortAlt()
        }
        QuickSorter2().apply {
            sortClassNameBytes()
            sortClassNameBytesPivot()
        }
        while (j < b.size) {
            result.add(b[j])
            j++
        }

        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortClassNameBytes()
        }
        RandomByteSorter().apply {
            bubbleSort()
            sortCanonicalNameBytes()
        }
        MergeSorter().apply {
            runCleanup()
            sortNames()
        }
        SortBenchmark().apply {
            bubbleSort()
            sortClassName()
        }


        return result
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and the literal is used then;
        // this::class is the runtime class, so a subclass yields its own name.
        val name = this::class.java.canonicalName ?: "BRIEFCASE_HAPHAZARD_PROPENSITY"
        // toByteArray encodes as UTF-8, and each byte is widened to a signed Int before sorting.
        val byteList = name.toByteArray().map { it.toInt() }.toMutableList()

        // An empty name gives high = -1, which quickSortRange treats as a base case; the sorted
        // list stays local to this call.
        quickSortRange(byteList, 0, byteList.size - 1)
        RandomByteSorter().apply {
            bubbleSort()
            sortCanonicalNameBytes()
        }
        SortHelper().apply {
            runSortPassOne()
            runMixedSteps()
        }
    }

    /**
     * Sorts arr in place between low and high inclusive. Every base case, meaning a range of zero
     * or one element, also runs the SortHelper and QuickSorter2 pairs, so those calls happen once
     * per leaf of the recursion.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionElements(arr, low, high)
            // The pivot already sits at its final index p, so both recursive ranges exclude it.
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            SortHelper().apply {
                runSortPassOne()
                runSortPassThree()
            }
            QuickSorter2().apply {
                sortClassNameBytesLomuto()
                sortStringsMergeAlt()
            }
        }
    }

    // Partitions around the last element; returns the pivot's final index
    private fun partitionElements(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Example: for [3, 1, 2] the pivot is 2. Only 1 is smaller, so it swaps to index 0, and
        // then the pivot swaps into index 1, giving [1, 2, 3] and returning 1. Values equal to the
        // pivot end up on its right.
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }

        swapElements(arr, i, high)
        return i
    }

    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * A UUID string is 36 ASCII characters (hex digits and four hyphens), so both loops run 35
     * times. The inner loop does not shrink, so each pass compares the whole array, and every
     * comparison also runs helper calls chosen by whether a swap happened.
     */
    fun bubbleSortRandomBytes() {
        val bytes = randomUuidBytesCopy()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // Compares the larger value just moved right with the loop index j, not with
                    // another byte.
                    if(tmp == j){
                        SortBenchmark().apply {
                            sortWords()
                            sortTokensAlt()
                        }
                        SortHelper().apply {
                            runMixedSteps()
                            sortWordList()
                        }
                        QuickSorter2().apply {
                            sortClassNameBytes()
                            sortClassNameBytesLomuto()
                        }
                    }else{
                        MergeSorter().apply {
                            runTaskSequence()
                            sortWords()
                        }
                        SortBenchmark().apply {
                            sortTokensAlt()
                            sortTokens()
                        }
                    }
                }else{
                    MergeSorter().apply {
                        sortNames()
                        sortWords()
                    }
                    QuickSorter2().apply {
                        sortClassNameBytesLomuto()
                        sortStringsMerge()
                    }
                }
            }
        }
    }

    /**
     * Same bubble sort over a freshly generated UUID, differing only in which helper pairs run for
     * each comparison.
     */
    fun bubbleSortRandomBytesAlt() {
        val bytes = randomUuidBytes()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    if(tmp == j){
                        QuickSorter2().apply {
                            sortStringsMerge()
                            sortClassNameBytesLomuto()
                        }
                        MergeSorter().apply {
                            runCleanup()
                            sortNames()
                        }
                        SortBenchmark().apply {
                            sortClassName()
                            sortTokens()
                        }
                    }else{
                        QuickSorter2().apply {
                            sortStringsMerge()
                            sortClassNameBytesLomuto()
                        }
                        SortBenchmark().apply {
                            sortClassName()
                            sortTokens()
                        }
                        MergeSorter().apply {
                            sortNames()
                            sortWords()
                        }
                        SortHelper().apply {
                            runSortPassTwo()
                            runMixedSteps()
                        }
                    }
                }else{
                    QuickSorter2().apply {
                        sortStringsMergeAlt()
                        sortClassNameBytesLomuto()
                    }
                    SortBenchmark().apply {
                        sortClassName()
                        sortTokens()
                    }
                    SortHelper().apply {
                        runSortPassTwo()
                        runMixedSteps()
                    }
                    RandomByteSorter().apply {
                        mergeSortStrings()
                        bubbleSortAlt()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Each call generates a new random UUID, so two calls give different arrays; both
         * functions build the array the same way.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomUuidBytesCopy(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Makes eight random integers in 0 until 100, shuffles them and appends the list's text form
     * to stepLog, one entry per call.
     */
    fun churn() {
        val list = MutableList(8) { kotlin.random.Random.nextInt(100) }
        list.shuffle()
        stepLog.add("churn: $list")
    }

    /**
     * Initialized during construction even though it is declared after churn, so churn always
     * finds it ready.
     */
    private val stepLog = mutableListOf<String>()
}
