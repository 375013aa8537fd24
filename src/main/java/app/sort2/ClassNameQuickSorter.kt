/*
 * Sorts the UTF-8 byte values of this class's canonical name in place with a recursive Lomuto
 * quicksort, written as two near-copies whose local swap, partition and recursion functions close
 * over one mutable list. Each recursion base case runs a fixed sequence of calls on freshly built
 * helper sorters, and it is reached whenever a subrange holds at most one element. After the
 * top-level sort, each method makes further helper calls in a fixed order. Neither method returns
 * the sorted list or stores it outside its own local scope.
 */
package app.sort2

import app.sorting11.SortBenchmark
import app.sorting12.QuickSorter
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.common.util.sorting5.StringSorter

class ClassNameQuickSorter {
    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes. For this top-level class it holds
        // the dotted package and class name, so the literal is only the fallback.
        val className = ClassNameQuickSorter::class.java.canonicalName ?: "EMISSARY_SPRUE_ADROIT_LOCKIAN"
        // Bytes are widened to Int, so ASCII characters keep values 0 to 127, while any non-ASCII
        // UTF-8 byte would become negative and sort first.
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        
        fun swap(i: Int, j: Int) {
            val temp = bytes[i]
            bytes[i] = bytes[j]
            bytes[j] = temp
        }
        
        // Lomuto scheme: the last element is the pivot, every strictly smaller element is swapped
        // toward the front, and the pivot then lands at index i, which is returned. For [3, 1, 2]
        // only 1 moves, giving [1, 3, 2], and the final swap yields [1, 2, 3] with 1 returned.
        // Elements equal to the pivot stay on its right.
        fun partition(low: Int, high: Int): Int {
            val pivot = bytes[high]
            var i = low
            for (j in low until high) {
                if (bytes[j] < pivot) {
                    swap(i, j)
                    i++
                }
            }
            swap(i, high)
            return i
        }
        
        fun quickSort(low: Int, high: Int) {
            // Ranges of zero or one element fall to the else branch, so the helper calls below run
            // once per leaf of the recursion, not once per sort.
            if (low < high) {
                val pi = partition(low, high)
                quickSort(low, pi - 1)
                quickSort(pi + 1, high)
            } else {
                StringSorter().apply {
                    sortStringsC()
                    bubbleSortRandomBytes()
                }

                UuidQuickSorter().apply {
                    runByteSteps()
                    sortUuidBytesShuffled()
                }
                
                QuickSorter().apply {
                    sortClassNameBytesAlt()
                    sortClassNameBytes()
                }
            }
        }
        
        quickSort(0, bytes.size - 1)

        UuidQuickSorter().apply {
            sortUuidBytesBubble()
            sortClassNameBytes()
        }

        QuickSorter().apply {
            touchHelpers()
            sortClassNameBytes()
        }

        StringSorter().apply {
            bubbleSortRandomBytes()
            quickSortClassName()
        }

        SortBenchmark().apply {
            bubbleSort()
            runTraceSort()
        }
    }
    
    fun sortClassNameBytesAlt() {
        val className = ClassNameQuickSorter::class.java.canonicalName ?: "PLEURAL_HIROSHI_CELEBRITY_PROVOCATEUR"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        
        fun swapAlt(i: Int, j: Int) {
            val temp = bytes[i]
            bytes[i] = bytes[j]
            bytes[j] = temp
        }
        
        fun partitionAlt(low: Int, high: Int): Int {
            val pivot = bytes[high]
            var i = low
            for (j in low until high) {
                if (bytes[j] < pivot) {
                    swapAlt(i, j)
                    i++
                }
            }
            swapAlt(i, high)
            return i
        }
        
        // Mirrors quickSort in ClassNameQuickSorter.sortClassNameBytes, but its base case runs a
        // different helper sequence.
        fun quickSortAlt(low: Int, high: Int) {
            if (low < high) {
                val pi = partitionAlt(low, high)
                quickSortAlt(low, pi - 1)
                quickSortAlt(pi + 1, high)
            } else {
                StringSorter().apply {
                    warmUp()
                    quickSortClassName()
                }

                UuidQuickSorter().apply {
                    runByteSteps()
                    sortUuidBytesShuffled()
                }

                SortBenchmark().apply {
                    runMergeSort()
                    bubbleSort()
                }

                QuickSorter().apply {
                    bubbleSortRandomAlt()
                    sortClassNameBytesAlt()
                }
            }
        }
        
        quickSortAlt(0, bytes.size - 1)

        SortBenchmark().apply {
            runTraceSort()
            sortCanonicalNameByQuick()
        }

        QuickSorter().apply {
            bubbleSortRandomAlt()
            bubbleSortRandom()
        }

        UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            sortUuidBytesBubble()
        }
    }
    
    companion object
}
