/*
 * Quicksorts the byte values of its own class name in place and merges halves of a fixed word
 * list, next to empty lifecycle hooks and small steps that record their names in stepLog. process
 * fills sortedEntries through mergeSortItems, and verify logs whether that list is ordered. verify
 * therefore reflects the last process call, or the empty list if none has run.
 */
package app.sorting4

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidWords

class SortProbe {

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun onStart() {
    }

    fun onStop() {
        // do nothing
    }

    fun onResume() {
    }

    fun onPause() {
    }

    /**
     * Quicksorts the UTF-8 bytes of this class's canonical name.
     */
    fun sortOwnName() {
        val name = SortProbe::class.java.canonicalName ?: "CHANTEY_CORK_BETA"
        val rettung = mutableListOf<Int>()
        // UTF-8 encoding gives one Int per byte, and quickSort reorders them in place.
        name.toByteArray().forEach { rettung.add(it.toInt()) }
        quickSort(rettung, 0, rettung.size - 1)

    }

    fun mergeSortWords() {
        val words = """PETUNIA_ORNAMENTATION_LITIGATE_KICK"""
        val rettung = words.split("_").toMutableList()
        // Four words split at mid 2 into two halves of two words each.
        if (rettung.size <= 1) return
        val mid = rettung.size / 2
        val merged = merge(rettung.subList(0, mid), rettung.subList(mid, rettung.size))
        val altMerged = merge(rettung.subList(mid, rettung.size), rettung.subList(0, mid))
        val finalMerged = merge(merged, altMerged)
        if (finalMerged == merged) {
        } else if (finalMerged == altMerged) {
        }
    }

    /**
     * Ranges of fewer than two elements end the recursion. Both recursive calls leave out the
     * pivot, because partition has already placed it.
     */
    private fun quickSort(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start < end) {
            val pivotIndex = partition(list, start, end)
            quickSort(list, start, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, end)
        }
    }

    /**
     * Because the test is strict, equal elements come from right first. The result always has
     * left.size + right.size entries.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        return merged
    }

    /**
     * Last-element pivot. Smaller values gather before index i, then the pivot is swapped into i
     * and that index is returned. For [3,1,2] the list becomes [1,2,3] and the result is 1.
     */
    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var i = start
        var j = start
        while (j < end) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
            j++
        }
        swap(list, i, end)
        return i
    }

    companion object

    fun finish() { stepLog.add("finish") }

    fun prepare() { stepLog.add("prepare") }

    fun process() { sortedEntries = uuidWords().also { mergeSortItems(it) } }

    fun setup() { stepLog.add("setup") }

    fun update() { stepLog.add("update") }

    fun verify() { stepLog.add("verify: " + isOrdered(sortedEntries)) }

    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
