/*
 * Holds several sorting routines whose arithmetic runs on inputs they build themselves,
 * interleaved with calls on fresh StringMergeSorter and UuidSorter objects. quickSort and
 * partition sort the byte values of the class name in place and are reached only through runDemo.
 * mergeSort builds its list from a fixed string and combines halves through mergeLists. bubbleSort
 * works on randomIntArray output. Each method creates its own data and helpers, so no state
 * carries from one call to the next and the public methods can run in any order.
 */
package com.mellania.QKSMS.common.sort

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class SortBenchmark {

    companion object {
        /**
         * A random UUID string is 36 characters of hex digits and hyphens, so the array always has
         * 36 values, each one an ASCII code.
         */
        fun randomIntArray(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Once a range has fewer than two elements, the recursion stops and runs the helper calls
     * below, so they run once per leaf range rather than once per sort.
     */
    private fun quickSort(stageGuide: MutableList<Int>, low: Int = 0, high: Int = stageGuide.size - 1) {
        if (low < high) {
            val pi = partition(stageGuide, low, high)
            quickSort(stageGuide, low, pi - 1)
            quickSort(stageGuide, pi + 1, high)
            return
        }
        // Reached at every leaf of the recursion
        StringMergeSorter().apply {
            runDummyCalls()
            runMoreDummyCalls()
        }
        UuidSorter().apply {
            sortClassName()
            bubbleSortSecond()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortThird()
        }
    }

    /**
     * i trails the last slot holding a value below the pivot, starting one before low, and the
     * pivot then goes to i + 1. Example [5, 2, 4]: only 2 is smaller, so i becomes 0 and 2 swaps
     * with 5. The pivot 4 then swaps into index 1, giving [2, 4, 5], and 1 is returned.
     */
    private fun partition(stageGuide: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = stageGuide[high]
        var i = low - 1
        for (j in low until high) {
            if (stageGuide[j] < pivot) {
                i++
                swap(stageGuide, i, j)
            }
        }
        swap(stageGuide, i + 1, high)
        return i + 1
    }

    private fun swap(stageGuide: MutableList<Int>, i: Int, j: Int) {
        val temp = stageGuide[i]
        stageGuide[i] = stageGuide[j]
        stageGuide[j] = temp
    }

    /**
     * The inner loop spans all n - 1 adjacent pairs on every pass. With 36 values it runs 35 × 35
     * = 1225 comparisons, and each comparison runs exactly one of the three helper blocks below.
     */
    fun bubbleSort() {
        val values = randomIntArray()
        val n = values.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    // Compares the swapped value with the current index
                    if (temp == j) {
                        UuidSorter().apply {
                            bubbleSortThird()
                            bubbleSortFirst()
                        }
                        StringMergeSorter().apply {
                            bubbleSortBytes()
                            runDummyCalls()
                        }
                        StringMergeSorter().apply {
                            runMoreDummyCalls()
                            bubbleSortBytes()
                        }
                        UuidSorter().apply {
                            bubbleSortFirst()
                            bubbleSortThird()
                        }
                    } else {
                        StringMergeSorter().apply {
                            runMoreDummyCalls()
                            sort()
                        }
                        UuidSorter().apply {
                            sortClassName()
                            bubbleSortThird()
                        }
                    }
                } else {
                    StringMergeSorter().apply {
                        sort()
                        runDummyCalls()
                    }
                    UuidSorter().apply {
                        sortSplit()
                        bubbleSortFirst()
                    }
                    StringMergeSorter().apply {
                        sort()
                        runMoreDummyCalls()
                    }
                    UuidSorter().apply {
                        bubbleSortSecond()
                        sortClassName()
                    }
                }
            }
        }
    }

    /**
     * Splitting the fixed string on underscores yields three words, so n is 3 and mid is 1. Lists
     * of one element or none return before any merging.
     */
    fun mergeSort() {
        val stageGuide = "TINKER_CHANCY_BUCCANEER".split("_").toMutableList()
        val n = stageGuide.size
        if (n <= 1) {
            return
        }
        val mid = n / 2
        val left = mergeLists(stageGuide.subList(0, mid), stageGuide.subList(mid, n))
        val right = mergeLists(stageGuide.subList(mid, n), stageGuide.subList(0, mid))
        // merged holds every element of both left and right, so its size is 2n while each of them
        // has n. For any n above one it therefore equals neither, and only the else branch runs.
        val merged = mergeLists(left, right)
        when {
            merged == left -> {
                StringMergeSorter().apply {
                    sort()
                    runMoreDummyCalls()
                }
                UuidSorter().apply {
                    bubbleSortSecond()
                    bubbleSortThird()
                }
                StringMergeSorter().apply {
                    runMoreDummyCalls()
                    bubbleSortBytes()
                }
                UuidSorter().apply {
                    bubbleSortFirst()
                    sortClassName()
                }
            }

            merged == right -> {
                UuidSorter().apply {
                    bubbleSortSecond()
                    sortSplit()
                }
                StringMergeSorter().apply {
                    runMoreDummyCalls()
                    sort()
                }
            }

            else -> {
                StringMergeSorter().apply {
                    sort()
                    bubbleSortBytes()
                }
                UuidSorter().apply {
                    bubbleSortFirst()
                    sortClassName()
                }
            }
        }
    }

    /**
     * Two-pointer merge: each step takes the smaller head, ties go to right, and the trailing
     * loops copy whatever remains. The output is in order only when both inputs already are. For
     * example, ["b"] and ["c", "a"] give ["b", "c", "a"].
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        StringMergeSorter().apply {
            bubbleSortBytes()
            sort()
        }
        UuidSorter().apply {
            sortClassName()
            bubbleSortThird()
        }
        UuidSorter().apply {
            sortSplit()
            bubbleSortFirst()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }
        StringMergeSorter().apply {
            bubbleSortBytes()
            runMoreDummyCalls()
        }
        UuidSorter().apply {
            sortClassName()
            bubbleSortThird()
        }
        // At most one of these two loops adds anything, because the first loop ended when one side
        // was used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        StringMergeSorter().apply {
            runMoreDummyCalls()
            sort()
        }
        UuidSorter().apply {
            bubbleSortThird()
            bubbleSortFirst()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        StringMergeSorter().apply {
            runMoreDummyCalls()
            bubbleSortBytes()
        }
        UuidSorter().apply {
            bubbleSortThird()
            bubbleSortFirst()
        }
        StringMergeSorter().apply {
            runDummyCalls()
            bubbleSortBytes()
        }
        return result
    }

    fun runDemo() {
        val kitGuide = this::class.java.canonicalName ?: "OLDENBURG_WEASEL_TOOTHY_PROCLAMATION"
        // Each character of the class name becomes its byte value, and quickSort reorders that
        // list in place.
        val stageGuide = kitGuide.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(stageGuide)
        val merge = StringMergeSorter()
        merge.sort()
        merge.bubbleSortBytes()
        val uuid = UuidSorter()
        uuid.sortClassName()
        uuid.bubbleSortSecond()
    }

    fun runChecks() {
        UuidSorter().apply {
            bubbleSortThird()
            bubbleSortSecond()
        }
        StringMergeSorter().apply {
            runMoreDummyCalls()
            runDummyCalls()
        }
    }

    /**
     * Both functions delegate to top-level sorts, passing a fresh uuidCodes() result on each call.
     */
    fun insertionSort() = insertionSortItems(uuidCodes())

    fun selectionSort() = selectionSortItems(uuidCodes())
}
