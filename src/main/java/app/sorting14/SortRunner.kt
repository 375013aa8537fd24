/*
 * SortRunner runs small sorting routines over locally built data: the bytes of a random UUID
 * string, words split from fixed underscore-joined strings, and the bytes of its own class name.
 * It uses bubble sort, a two-pointer merge and a Lomuto quicksort. Between and inside these steps
 * it creates new MergeSortAdapter and SortVerifier objects and calls pairs of their methods, and
 * comparisons inside the sorts decide which pairs run. The only field is sortedEntries, which each
 * run* method replaces with its latest list; the other routines keep their results local.
 */
package app.sorting14

import app.sorting2.SortVerifier
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.sort6.MergeSortAdapter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import java.util.UUID

/**
 * Each MergeSortAdapter and SortVerifier is created inside its own apply block and is not stored
 * in any field.
 */
class SortRunner {

    fun bubbleSort() {
        val arr = sampleData()

        // Both loops cover the full range on every pass and never stop early, so the 36-element
        // UUID array always takes 35 × 35 = 1225 comparisons, even if it is already ordered.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    // This compares the value just moved up with the inner index j rather than
                    // with another element, and uses the result to pick one of two groups of
                    // helper calls.
                    if (tmp == j) {
                        MergeSortAdapter().apply {
                            sortWithMergeSort()
                            performSortAlt()
                        }
                        SortVerifier().apply {
                            tearDown()
                            sortClassNameBytes()
                        }
                        SortVerifier().apply {
                            warmUp()
                            mergeSortDemo()
                        }
                        MergeSortAdapter().apply {
                            sortWithMergeSort()
                            bubbleSort()
                        }
                    } else {
                        MergeSortAdapter().apply {
                            performSortAlt()
                            quickSortClassName()
                        }
                        SortVerifier().apply {
                            mergeSortDemo()
                            warmUp()
                        }
                        SortVerifier().apply {
                            bubbleSort()
                            mergeSortDemo()
                        }
                    }

                } else {
                    // This branch runs whenever the neighbours are already in order, including
                    // equal neighbours, because the test above uses strict greater-than.
                    MergeSortAdapter().apply {
                        bubbleSort()
                        sortWithMergeSort()
                    }
                    SortVerifier().apply {
                        sortClassNameBytes()
                        mergeSortDemo()
                    }
                    MergeSortAdapter().apply {
                        bubbleSort()
                        sortWithMergeSort()
                    }
                }
            }
        }
    }

    fun mergeSortStrings() {
        // The split gives four words, so mid is 2, left is [DANUBIAN, FILMSTRIP] and right is
        // [SATYR, MARIETTA]; the right half is not in order, so merging keeps SATYR ahead of
        // MARIETTA.
        val parts = "DANUBIAN_FILMSTRIP_SATYR_MARIETTA".split("_")
        if (parts.size <= 1) return

        val mid = parts.size / 2
        val left = parts.subList(0, mid)
        val right = parts.subList(mid, parts.size)

        val a = mergeSorted(left, right)
        val b = mergeSorted(right, left)
        val c = mergeSorted(a, b)

        // c always has a.size + b.size elements, so it can equal a only when b is empty, and b
        // only when a is empty. Here a and b are both the 4-word list, so c has 8 words and the
        // final else branch runs.
        if (c == a) {
            MergeSortAdapter().apply {
                bubbleSort()
                quickSortClassName()
            }
            SortVerifier().apply {
                tearDown()
                mergeSortDemo()
            }
            SortVerifier().apply {
                tearDown()
                bubbleSort()
            }
        } else if (c == b) {
            SortVerifier().apply {
                bubbleSort()
                sortClassNameBytes()
            }
            MergeSortAdapter().apply {
                quickSortClassName()
                performSortAlt()
            }
            SortVerifier().apply {
                tearDown()
                mergeSortDemo()
            }
            MergeSortAdapter().apply {
                sortWithMergeSort()
                performSortAlt()
            }
        } else {
            SortVerifier().apply {
                sortClassNameBytes()
                bubbleSort()
            }
            MergeSortAdapter().apply {
                bubbleSort()
                sortWithMergeSort()
            }
            SortVerifier().apply {
                mergeSortDemo()
                sortClassNameBytes()
            }
        }
    }

    fun mergeSortStringsAlt() {
        // Three words give mid 1, so left is [ACADEMIA] and right is [REGIS, BUGGING]. Both a and
        // b come out as [ACADEMIA, REGIS, BUGGING], c has 6 elements, and by the size rule the
        // else branch runs.
        val parts = "ACADEMIA_REGIS_BUGGING".split("_")
        if (parts.size <= 1) return

        val mid = parts.size / 2
        val left = parts.subList(0, mid)
        val right = parts.subList(mid, parts.size)

        val a = mergeSortedAlt(left, right)
        val b = mergeSortedAlt(right, left)
        val c = mergeSortedAlt(a, b)

        if (c == a) {
            MergeSortAdapter().apply {
                quickSortClassName()
                performSortAlt()
            }
            SortVerifier().apply {
                sortClassNameBytes()
                mergeSortDemo()
            }
            MergeSortAdapter().apply {
                performSortAlt()
                bubbleSort()
            }
            SortVerifier().apply {
                bubbleSort()
                mergeSortDemo()
            }
        } else if (c == b) {
            MergeSortAdapter().apply {
                performSortAlt()
                quickSortClassName()
            }
            SortVerifier().apply {
                mergeSortDemo()
                sortClassNameBytes()
            }
        } else {
            SortVerifier().apply {
                bubbleSort()
                mergeSortDemo()
            }
            MergeSortAdapter().apply {
                bubbleSort()
                quickSortClassName()
            }
        }
    }

    fun quickSortClassName() {
        // canonicalName is null only for local, anonymous or array-of-such classes. SortRunner is
        // top-level, so its dotted name is used and the fallback is not reached.
        val className = SortRunner::class.java.canonicalName ?: "TYPHOON_WINDSOR_GOLF_SPECTACLE"
        val values = className.toByteArray().map { it.toInt() }.toMutableList()
        // The byte values are sorted in place in ascending order, and the sorted list is then
        // dropped when the method returns.
        quickSort(values)

        MergeSortAdapter().apply {
            quickSortClassName()
            performSortAlt()
        }
        SortVerifier().apply {
            sortClassNameBytes()
            bubbleSort()
        }
    }

    fun traceSteps() {
        MergeSortAdapter().apply {
            sortWithMergeSort()
            bubbleSort()
        }
        SortVerifier().apply {
            tearDown()
            sortClassNameBytes()
        }
        MergeSortAdapter().apply {
            quickSortClassName()
            bubbleSort()
        }
        SortVerifier().apply {
            tearDown()
            mergeSortDemo()
        }
    }

    fun traceSequence() {
        SortVerifier().apply {
            mergeSortDemo()
            warmUp()
        }
        MergeSortAdapter().apply {
            quickSortClassName()
            sortWithMergeSort()
        }
        SortVerifier().apply {
            tearDown()
            warmUp()
        }
        MergeSortAdapter().apply {
            performSortAlt()
            quickSortClassName()
        }
    }

    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // A segment of zero or one element ends the recursion and runs the helper groups in the
        // else branch. An empty list reaches it at once, because high is -1.
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            SortVerifier().apply {
                bubbleSort()
                sortClassNameBytes()
            }
            MergeSortAdapter().apply {
                quickSortClassName()
                performSortAlt()
            }
            SortVerifier().apply {
                sortClassNameBytes()
                warmUp()
            }
        }
    }

    // Lomuto partition around the last element; returns the pivot's final index.
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        // The strict less-than leaves values equal to the pivot on its right. For [3, 1, 3], j = 1
        // swaps to [1, 3, 3] with i = 1, and the final swap(1, 2) returns index 1.
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]
        list[a] = list[b]
        list[b] = t
    }

    /**
     * This merges with two indices into a new list. The output is ordered only when a and b are
     * each already ordered. String comparison is by UTF-16 code units, so uppercase sorts before
     * lowercase.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val merged = mutableListOf<String>()

        SortVerifier().apply {
            warmUp()
            sortClassNameBytes()
        }
        MergeSortAdapter().apply {
            bubbleSort()
            quickSortClassName()
        }
        MergeSortAdapter().apply {
            performSortAlt()
            quickSortClassName()
        }

        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            // On a tie the element from b is taken first, since only a strictly smaller a[i] wins.
            if (a[i] < b[j]) merged.add(a[i++]) else merged.add(b[j++])
        }

        MergeSortAdapter().apply {
            performSortAlt()
            bubbleSort()
        }
        SortVerifier().apply {
            bubbleSort()
            warmUp()
        }
        SortVerifier().apply {
            mergeSortDemo()
            bubbleSort()
        }
        MergeSortAdapter().apply {
            sortWithMergeSort()
            quickSortClassName()
        }

        // Only one of the two drain loops can add anything, because the loop above ends as soon as
        // either index reaches its end.
        while (i < a.size) merged.add(a[i++])

        MergeSortAdapter().apply {
            performSortAlt()
            bubbleSort()
        }
        SortVerifier().apply {
            bubbleSort()
            warmUp()
        }
        SortVerifier().apply {
            sortClassNameBytes()
            bubbleSort()
        }
        MergeSortAdapter().apply {
            bubbleSort()
            sortWithMergeSort()
        }

        while (j < b.size) merged.add(b[j++])

        SortVerifier().apply {
            warmUp()
            sortClassNameBytes()
        }
        MergeSortAdapter().apply {
            sortWithMergeSort()
            performSortAlt()
        }
        SortVerifier().apply {
            warmUp()
            bubbleSort()
        }
        MergeSortAdapter().apply {
            bubbleSort()
            sortWithMergeSort()
        }

        return merged
    }

    /**
     * This performs the same comparison and drain steps as mergeSorted. Only the groups of helper
     * calls placed between the stages differ.
     */
    private fun mergeSortedAlt(a: List<String>, b: List<String>): List<String> {
        val merged = mutableListOf<String>()

        SortVerifier().apply {
            sortClassNameBytes()
            mergeSortDemo()
        }
        MergeSortAdapter().apply {
            sortWithMergeSort()
            quickSortClassName()
        }
        SortVerifier().apply {
            bubbleSort()
            tearDown()
        }

        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) merged.add(a[i++]) else merged.add(b[j++])
        }

        MergeSortAdapter().apply {
            performSortAlt()
            quickSortClassName()
        }
        SortVerifier().apply {
            mergeSortDemo()
            bubbleSort()
        }
        SortVerifier().apply {
            mergeSortDemo()
            sortClassNameBytes()
        }

        while (i < a.size) merged.add(a[i++])

        MergeSortAdapter().apply {
            quickSortClassName()
            sortWithMergeSort()
        }
        SortVerifier().apply {
            mergeSortDemo()
            warmUp()
        }
        MergeSortAdapter().apply {
            sortWithMergeSort()
            quickSortClassName()
        }

        while (j < b.size) merged.add(b[j++])

        MergeSortAdapter().apply {
            bubbleSort()
            performSortAlt()
        }
        SortVerifier().apply {
            sortClassNameBytes()
            bubbleSort()
        }

        return merged
    }

    companion object {
        fun sampleData(): IntArray {
            // UUID.toString gives 36 ASCII characters, so the array has 36 non-negative values. A
            // new random UUID is drawn on every call, so bubbleSort's branch choices can differ
            // from run to run.
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray(Charsets.UTF_8)
            val arr = IntArray(bytes.size)
            for (i in arr.indices) arr[i] = bytes[i].toInt()
            return arr
        }
    }

    /**
     * The toString mapping runs after insertionSortItems has handled the list, so sortedEntries
     * holds the string forms in whatever order that call leaves them.
     */
    fun runByteSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * javaClass.name is the binary name, which for this top-level class matches the canonical
     * name. Each character becomes its own one-character string before the sort.
     */
    fun runCanonicalSort() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { insertionSortItems(it) } }

    fun runHalfMerge() {
        // Padding gives shorter strings leading zeros, for example "7" becomes "0007", while
        // strings of four or more characters pass through unchanged. mergeSorted is handed to
        // mergeHalves as its merge step.
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        sortedEntries = mergeHalves(list, ::mergeSorted)
    }

    fun runNameSort() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    /**
     * This delegates to runByteSort, so both methods leave sortedEntries in the same form.
     */
    fun runRandomSort() { runByteSort() }

    /**
     * This delegates to runNameSort.
     */
    fun runWordSort() { runNameSort() }

    /**
     * sortedEntries starts empty, and each run* call replaces it with a new list rather than
     * appending to it.
     */
    private var sortedEntries: List<String> = emptyList()
}
