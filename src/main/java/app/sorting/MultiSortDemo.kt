/*
 * Runs merge, quicksort and bubble-sort passes over small built-in inputs: four tokens split from
 * a constant, the bytes of this class's canonical name, and the ASCII codes of a random UUID
 * string. Each phase is interleaved with calls on LegacySorter, ShuffleMergeSorter and
 * SortingDemo, and each apply block creates a new instance, so no helper object is shared between
 * calls here. mergeLists, quickSort/partition and quickSortRange/partitionRange are private
 * workers behind the public entry points, and the sorted lists they produce are not returned.
 * stepLog and sortedEntries are the only instance state, written by runPhaseOne, runPhaseTwo and
 * sortClassNameRange.
 */
package app.sorting

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.sort4.LegacySorter
import com.mellania.QKSMS.feature.compose.sorting2.ShuffleMergeSorter
import com.mellania.QKSMS.feature.widget.SortingDemo
import java.util.UUID

class MultiSortDemo {

    fun mergeSortedLists() {
        // Splitting on underscores yields four tokens, so mid below is 2 and each half holds two.
        val array = "PIXY_BARBITAL_LOOKUP_SCOUNDREL".split("_")
        
        // With fewer than two tokens there is nothing to divide, so the method returns without any
        // helper calls.
        if (array.size <= 1) return
        
        val mid = array.size / 2
        // subList returns views backed by array rather than copies; mergeLists only reads them.
        val left = array.subList(0, mid)
        val right = array.subList(mid, array.size)
        
        // The halves are not presorted, so mergeLists only interleaves them. For example, left
        // [PIXY, BARBITAL] and right [LOOKUP, SCOUNDREL] give [LOOKUP, PIXY, BARBITAL, SCOUNDREL],
        // and the reversed call gives the same list.
        val mergedFirst = mergeLists(left, right)
        val mergedSecond = mergeLists(right, left)
        val merged = mergeLists(mergedFirst, mergedSecond)
        
        // when compares lists by equality, which needs the same size and the same elements in
        // order. merged holds every element of both operands, eight here, so it is twice the
        // length of either one.
        when (merged) {
            mergedFirst -> {
                ShuffleMergeSorter().apply {
                    runTrivialPass()
                    bubbleSortUuidBytes()
                }
                SortingDemo().apply {
                    runDemo()
                    sortClassNameBytes()
                }
                LegacySorter().apply {
                    sortClassName()
                    probeFirst()
                }
            }
            mergedSecond -> {
                ShuffleMergeSorter().apply {
                    sortRandomStrings()
                    runPartitionPass()
                }
                LegacySorter().apply {
                    probeSecond()
                    probeFirst()
                }
            }
            else -> {
                ShuffleMergeSorter().apply {
                    sortClassNameBytes()
                    runPartitionPass()
                }
                LegacySorter().apply {
                    probeThird()
                    probeSecond()
                }
            }
        }
    }

    /**
     * Two-pointer merge step: the output is sorted only when both inputs already are. Strings
     * compare lexicographically by char code, and ties take the right element first. If one input
     * is empty, the result is a copy of the other.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0
        
        SortingDemo().apply {
            mergeSortTokens()
            bubbleSortRandomBytesCopy()
        }
        LegacySorter().apply {
            sortClassName()
            probeThird()
        }
        ShuffleMergeSorter().apply {
            sortClassNameBytes()
            bubbleSortUuidBytes()
        }
        
        // Stops as soon as either side runs out; the two loops below then append whatever remains,
        // in its existing order.
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                result.add(left[leftIndex])
                leftIndex++
            } else {
                result.add(right[rightIndex])
                rightIndex++
            }
        }
        
        LegacySorter().apply {
            probeFirst()
            probeThird()
        }
        ShuffleMergeSorter().apply {
            runPartitionPass()
            sortRandomStrings()
        }
        SortingDemo().apply {
            runDemo()
            mergeSortWords()
        }
        LegacySorter().apply {
            probeFirst()
            sortClassName()
        }
        
        // Only one of the two tail loops adds anything, because the first loop ends with at least
        // one index at its list's end.
        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }
        
        SortingDemo().apply {
            bubbleSortRandomBytesCopy()
            sortClassNameBytes()
        }
        ShuffleMergeSorter().apply {
            bubbleSortUuidBytes()
            runTrivialPass()
        }
        LegacySorter().apply {
            sortClassName()
            probeThird()
        }
        SortingDemo().apply {
            mergeSortWords()
            bubbleSortRandomBytesCopy()
        }
        
        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }
        
        ShuffleMergeSorter().apply {
            bubbleSortUuidBytes()
            sortClassNameBytes()
        }
        SortingDemo().apply {
            sortClassNameBytes()
            runDemo()
        }
        
        return result
    }

    /**
     * canonicalName is null only for local or anonymous classes, so for this top-level class the
     * fallback string is not used. toByteArray encodes as UTF-8, and the sort runs on a separate
     * Int list built by map.
     */
    fun sortClassNameBytes() {
        val className = MultiSortDemo::class.java.canonicalName ?: "ACANTHUS_COLOSSI_BOLOMETER_LACUSTRINE"
        
        var bytes = className.toByteArray()
        
        // For an empty name, high would be -1, which quickSort treats as an already-sorted range.
        quickSort(bytes.map { it.toInt() }.toMutableList(), 0, bytes.size - 1)
        
        ShuffleMergeSorter().apply {
            sortClassNameBytes()
            runPartitionPass()
        }
        LegacySorter().apply {
            probeSecond()
            probeThird()
        }
        SortingDemo().apply {
            mergeSortTokens()
            bubbleSortRandomBytes()
        }
        SortingDemo().apply {
            mergeSortTokens()
            bubbleSortRandomBytesCopy()
        }
    }

    /**
     * Sorts arr in place over the inclusive range low..high. Ranges of zero or one element reach
     * the else branch, which makes only helper calls. Because the pivot is always the last
     * element, already-sorted input recurses about once per element.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(arr, low, high)
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            LegacySorter().apply {
                probeSecond()
                probeThird()
            }
            ShuffleMergeSorter().apply {
                runTrivialPass()
                bubbleSortUuidBytes()
            }
            SortingDemo().apply {
                mergeSortTokens()
                bubbleSortRandomBytesCopy()
            }
        }
    }

    /**
     * Lomuto partition: values strictly below the pivot move left of i, and the pivot is then
     * swapped into slot i. Example: [3, 1, 2] with pivot 2 swaps 1 to the front, giving [1, 3, 2]
     * with i=1, then [1, 2, 3], and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    fun runProbes() {
        LegacySorter().apply {
            probeFirst()
            probeSecond()
        }
        ShuffleMergeSorter().apply {
            sortClassNameBytes()
            runTrivialPass()
        }
    }

    /**
     * Same flow as sortClassNameBytes, but sorts through quickSortRange; the sorted list is not
     * kept.
     */
    fun resortClassNameBytes() {
        val className = MultiSortDemo::class.java.canonicalName ?: "AMHERST_LANCE_BRIMSTONE_PROCURE"

        val bytes = className.toByteArray()

        quickSortRange(bytes.map { it.toInt() }.toMutableList(), 0, bytes.size - 1)

        LegacySorter().apply {
            probeFirst()
            probeSecond()
        }
        SortingDemo().apply {
            mergeSortWords()
            mergeSortTokens()
        }
        ShuffleMergeSorter().apply {
            runPartitionPass()
            sortClassNameBytes()
        }
        LegacySorter().apply {
            probeThird()
            probeSecond()
        }
    }

    /**
     * Same recursion as quickSort; it differs only in the helper calls made for ranges of zero or
     * one element.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionRange(arr, low, high)
            quickSortRange(arr, low, pivotIndex - 1)
            quickSortRange(arr, pivotIndex + 1, high)
        } else {
            ShuffleMergeSorter().apply {
                runPartitionPass()
                bubbleSortUuidBytes()
            }
            SortingDemo().apply {
                mergeSortWords()
                sortClassNameBytes()
            }
        }
    }

    private fun partitionRange(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapItems(arr, i, j)
                i++
            }
        }
        swapItems(arr, i, high)
        return i
    }

    private fun swapItems(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    /**
     * Always makes n-1 full passes with no early exit and no shrinking range. For the 36 UUID
     * codes that is 35 × 35 = 1225 comparisons, and each comparison ends in helper calls from one
     * branch or the other.
     */
    fun bubbleSortRandomBytes() {
        val arr = randomBytes()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {

                if (arr[j] > arr[j + 1]) {

                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    // Compares the swapped value with its index
                    when (tmp) {
                        // After the swap, tmp is the larger of the pair. UUID characters have
                        // codes 45 ('-'), 48–57 or 97–102, while j runs from 0 to at most 34.
                        j -> {
                            SortingDemo().apply {
                                runDemo()
                                mergeSortWords()
                            }
                            LegacySorter().apply {
                                probeSecond()
                                probeFirst()
                            }
                        }
                        else -> {
                            SortingDemo().apply {
                                sortClassNameBytes()
                                mergeSortTokens()
                            }
                            LegacySorter().apply {
                                probeSecond()
                                probeFirst()
                            }
                            ShuffleMergeSorter().apply {
                                sortClassNameBytes()
                                runTrivialPass()
                            }
                            ShuffleMergeSorter().apply {
                                sortClassNameBytes()
                                runTrivialPass()
                            }
                        }
                    }
                } else {
                    SortingDemo().apply {
                        bubbleSortRandomBytesCopy()
                        sortClassNameBytes()
                    }
                    ShuffleMergeSorter().apply {
                        bubbleSortUuidBytes()
                        runTrivialPass()
                    }
                    LegacySorter().apply {
                        probeFirst()
                        probeThird()
                    }
                    SortingDemo().apply {
                        bubbleSortRandomBytesCopy()
                        bubbleSortRandomBytes()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * UUID.toString gives 36 ASCII characters (lowercase hex digits and four hyphens), so the
         * array always has 36 entries. Each call draws a new random UUID.
         */
        fun randomBytes(): IntArray {
            val uuid = UUID.randomUUID()
            return uuid.toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Appends the phase name to stepLog, so the log keeps calls in the order they were made.
     */
    fun runPhaseOne() { stepLog.add("runPhaseOne") }

    fun runPhaseTwo() { stepLog.add("runPhaseTwo") }

    /**
     * Builds one single-character string per character of the runtime class name, passes that same
     * list to insertionSortItems through also, and then stores it in sortedEntries.
     */
    fun sortClassNameRange() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { insertionSortItems(it) } }

    /**
     * Although declared after the methods, these properties are initialized during construction,
     * before any method can be called.
     */
    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
