/*
 * Builds small integer lists from the bytes of a random UUID string or of this class's canonical
 * name, then orders them with a full-range bubble sort or a recursive Lomuto quicksort. At each
 * comparison or recursion leaf it creates UuidQuickSorter, QuickSorter2 and StringMergeSorter
 * objects and calls their methods. bubbleSort takes its data from randomIntArray in the companion
 * object, and quickSort works through partition and swap. reverse, shuffle and sort overwrite the
 * private sortedEntries, and prepare appends to stepLog.
 */
package app.sorting11

import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import java.util.UUID

class ListSorter {

    /**
     * Each pass covers all 35 adjacent pairs of the 36 UUID-string codes without shrinking the
     * range, so one call makes 35 × 35 = 1225 comparisons and builds helper objects at each one.
     * The sorted array stays local.
     */
    fun bubbleSort() {
        val arr = randomIntArray()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp now holds the larger value, which has just moved to j + 1. It is
                    // compared with the loop index j, not with a neighbouring value.
                    if (temp == j) {
                        UuidQuickSorter().apply {
                            sortUuidBytesShuffled()
                            runByteSteps()
                        }
                        QuickSorter2().apply {
                            sortClassNameBytesPivot()
                            sortClassNameBytesLomuto()
                        }
                    } else {
                        QuickSorter2().apply {
                            sortClassNameBytesPivot()
                            sortClassNameBytes()
                        }
                        StringMergeSorter().apply {
                            runDummyCalls()
                            sort()
                        }
                        UuidQuickSorter().apply {
                            sortClassNameBytes()
                            sortUuidBytesShuffled()
                        }
                    }
                } else {
                    StringMergeSorter().apply {
                        runDummyCalls()
                        bubbleSortBytes()
                    }
                    UuidQuickSorter().apply {
                        sortClassNameBytes()
                        runByteSteps()
                    }
                    QuickSorter2().apply {
                        sortStringsMergeAlt()
                        sortClassNameBytesLomuto()
                    }
                    QuickSorter2().apply {
                        sortClassNameBytesLomuto()
                        sortStringsMergeAlt()
                    }
                }
            }
        }
    }

    fun sortCanonicalNameBubble() {
        val classObj = ListSorter::class.java
        // canonicalName is null only for local or anonymous classes. For this top-level class it
        // is the dotted name, 24 bytes long, so quickSort receives the range 0..23.
        val canonicalName = classObj.canonicalName ?: "ALVAREZ_STEARATE_INDISSOLUBLE"
        val charList = canonicalName.toByteArray().map { it.toInt() }
        // quickSort sorts the copy made by toMutableList, so charList keeps the name's original
        // byte order.
        quickSort(charList.toMutableList(), 0, charList.size - 1)
        StringMergeSorter().apply {
            sort()
            runMoreDummyCalls()
        }
        QuickSorter2().apply {
            sortStringsMergeAlt()
            sortClassNameBytes()
        }
        UuidQuickSorter().apply {
            runByteSteps()
            sortUuidBytesShuffled()
        }
        QuickSorter2().apply {
            sortStringsMerge()
            sortClassNameBytesLomuto()
        }
    }

    fun runMixedSortChecks() {
        UuidQuickSorter().apply {
            sortUuidBytesShuffled()
            sortUuidBytesBubble()
        }
        QuickSorter2().apply {
            sortClassNameBytesPivot()
            sortStringsMerge()
        }
        StringMergeSorter().apply {
            bubbleSortBytes()
            runDummyCalls()
        }
    }

    fun runDiagnosticSort() {
        UuidQuickSorter().apply {
            sortClassNameBytes()
            runByteSteps()
        }
        StringMergeSorter().apply {
            runDummyCalls()
            sort()
        }
        QuickSorter2().apply {
            sortClassNameBytesPivot()
            sortStringsMerge()
        }
        UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            sortUuidBytesBubble()
        }
    }

    /**
     * Sorts the inclusive range low..high. A range of zero or one element, including high = -1 for
     * an empty list, goes to the else branch, so the helper calls run once per recursion leaf
     * rather than once per swap.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            QuickSorter2().apply {
                sortStringsMergeAlt()
                sortClassNameBytes()
            }
            StringMergeSorter().apply {
                bubbleSortBytes()
                runMoreDummyCalls()
            }
            UuidQuickSorter().apply {
                runByteSteps()
                sortUuidBytesWithSteps()
            }
        }
    }

    /**
     * Lomuto partition with the last element as pivot. Values strictly below the pivot are swapped
     * to the front, i ends at the pivot's final slot, and equal values stay on its right. Example:
     * [3, 1, 2] becomes [1, 2, 3], and the method returns 1.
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
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    companion object Shuffler {
        /**
         * Every call draws a new random UUID, so the 36 ASCII codes of its hyphens and lowercase
         * hex digits change from call to call.
         */
        fun randomIntArray(): IntArray {
            return UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    fun prepare() { stepLog.add("prepare") }

    /**
     * also passes the list to reverseItems and then maps that same list, so only changes made to
     * it in place reach sortedEntries. The previous contents are replaced.
     */
    fun reverse() { sortedEntries = uuidCodes().also { reverseItems(it) }.map { it.toString() } }

    fun shuffle() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString() } }

    fun sort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Only grows: prepare appends one label per call, and nothing in this class clears the list.
     */
    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
