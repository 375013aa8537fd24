/*
 * Sorts the bytes of this class's canonical name with an in-place Lomuto quick sort, then calls
 * methods on new SortUtils, SortHelper and UuidQuickSorter objects. The recursion calls the
 * helpers at each leaf range of zero or one element. runThirdSet and runFirstSet only create
 * helpers and call them in a fixed order, and no state is kept between calls.
 */
package app.sorting13

import app.sorting10.SortUtils
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper

class QuickSorter {

    private fun swap(list: MutableList<Int>, left: Int, right: Int) {
        val temp = list[left]
        list[left] = list[right]
        list[right] = temp
    }

    /**
     * Values strictly below list[high] are swapped into the block ending at i. Values equal to the
     * pivot therefore end up right of its returned final index.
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
     * Each leaf range, where low >= high (including low > high after an end pivot or for an empty
     * list), runs all three helper groups. A longer list reaches this branch more often.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            val uuid = UuidQuickSorter()
            uuid.runByteSteps()
            uuid.sortUuidBytesShuffled()

            val utils = SortUtils()
            utils.bubbleSortRandomUuid()
            utils.sortClassNameBytesFallback()

            val helper = SortHelper()
            helper.runDemoSortAll()
            helper.sortStrings()
        }
    }

    /**
     * Holds one Int per byte of the name's default UTF-8 encoding. The fallback applies only if
     * canonicalName is null.
     */
    fun runSortedCanonicalName() {
        val seedChars = (QuickSorter::class.java.canonicalName ?: "MAGNUSON_BITUMEN_TYMPANUM_ORPHEUS")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
        quickSort(seedChars)

        val utils = SortUtils()
        utils.touchHelpersAlt()
        utils.sortClassNameBytesFallback()

        val sorter = SortHelper()
        sorter.sortCanonicalNameQuick()
        sorter.sortStrings()

        val uuidSorter = UuidQuickSorter()
        uuidSorter.sortUuidBytesWithSteps()
        uuidSorter.sortUuidBytesBubble()
    }

    fun runThirdSet() {
        val sorter = SortHelper()
        sorter.sortCanonicalNameQuick()
        sorter.bubbleSortRandomB()

        val uuidSorter = UuidQuickSorter()
        uuidSorter.sortUuidBytesBubble()
        uuidSorter.sortClassNameBytes()

        val utils = SortUtils()
        utils.touchHelpers()
        utils.sortClassNameBytesFallback()

        val helper = SortHelper()
        helper.sortStrings()
        helper.sortCanonicalNameMerge()

    }

    fun runFirstSet() {
        val utils = SortUtils()
        utils.bubbleSortRandomUuid()
        utils.sortClassNameBytes()

        val helper = SortHelper()
        helper.bubbleSortRandomA()
        helper.runDemoSortAll()

        val uuidSorter = UuidQuickSorter()
        uuidSorter.sortUuidBytesBubble()
        uuidSorter.sortClassNameBytes()
    }

    companion object

}
