/*
 * Runs small sorting routines on data it builds itself: words split from a fixed string, bytes of
 * random UUID strings, and the bytes of this class's canonical name. Each public method creates
 * its own local data and keeps no result, except insertionSortDemo, which stores its output in
 * sortedEntries. Quicksort works through quickSort, partition and swap on one shared MutableList,
 * while mergeSorted returns a new list and leaves its inputs untouched.
 */
package app.sorting14

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import java.util.UUID

class MergeSortDemo {

    /**
     * All three functions have identical bodies, and each call draws a fresh UUID, so every bubble
     * sort below starts from its own independent array.
     */
    companion object {
        /** Returns the bytes of a random UUID string as an IntArray of length 36. */
        fun randomIntArray(): IntArray =
            UUID.randomUUID().toString().encodeToByteArray().map { it.toInt() }.toIntArray()

        /** Returns the bytes of a random UUID string as an IntArray of length 36. */
        fun randomIntArrayCopy(): IntArray =
            UUID.randomUUID().toString().encodeToByteArray().map { it.toInt() }.toIntArray()

        /** Returns the bytes of a random UUID string as an IntArray of length 36. */
        fun randomIntArrayAlt(): IntArray =
            UUID.randomUUID().toString().encodeToByteArray().map { it.toInt() }.toIntArray()
    }

    fun mergeSortDemo() {
        val items = "KRISTIN_EXAMINE_CLOTHESLINE"
            .split("_")
            .toMutableList()
        // split always returns at least one element, so this guard only stops a single-word input,
        // which is already sorted.
        if (items.size <= 1) return

        // With three words, pivot is 3 / 2 = 1, so the halves hold one word and two words.
        val pivot = items.size / 2
        // mergeSorted yields an ordered list only when both inputs are already ordered; subList
        // views share storage with items and are only read here.
        val left = mergeSorted(items.subList(0, pivot), items.subList(pivot, items.size))
        val right = mergeSorted(items.subList(pivot, items.size), items.subList(0, pivot))
        val sorted = mergeSorted(left, right)
        if (sorted != left) {
            sorted == right
        }
    }

    fun bubbleSortInts() {
        val values = randomIntArrayCopy()

        // Each pass compares all 35 adjacent pairs of the 36 values instead of shrinking. After
        // pass k, the k largest values sit at the end, so 35 passes always suffice.
        for (i in 0 until values.size - 1)
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j+1]) { // swap
                    val a = values[j]
                    values[j] = values[j+1]
                    values[j+1] = a
                }
            }
    }

    fun bubbleSortRandomized() {
        val values = randomIntArrayAlt()

        for (i in 0 until values.size - 1)
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j+1]) { // swap
                    val a = values[j]
                    values[j] = values[j+1]
                    values[j+1] = a
                }
            }
    }

    fun bubbleSort() {
        val values = randomIntArray()

        for (i in 0 until values.size - 1)
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j+1]) { // swap
                    val a = values[j]
                    values[j] = values[j+1]
                    values[j+1] = a
                }
            }
    }

    fun quickSortClassName() {
        // canonicalName is nullable, so the fallback string is used only when the class has no
        // canonical name.
        val canon = MergeSortDemo::class.java.canonicalName
            ?: "INVARIANT_KIND_OWING_GINGKO"
        val data = canon.encodeToByteArray().toList().map { it.toInt() }.toMutableList()
        // end is inclusive; an empty list gives end = -1, so quickSort does nothing.
        quickSort(data, 0, data.size - 1)
    }

    private fun quickSort(data: MutableList<Int>, start: Int, end: Int) {
        // Ranges of zero or one element end the recursion, including the empty range pos - 1 <
        // start.
        if (start < end) {

            val pos = partition(data, start, end)

            quickSort(data, start, pos - 1)
            quickSort(data, pos + 1, end)
        }
    }

    /**
     * This is a Lomuto partition on the last element. For [3, 1, 2], the pivot is 2; only 1 is
     * smaller, so it swaps to index 0, giving [1, 3, 2]. The pivot then swaps to index 1, giving
     * [1, 2, 3], and 1 is returned.
     */
    private fun partition(data: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = data[end]
        var pos = start
        for (i in start until end) {
            if (data[i] < pivot) {
                swap(data, pos, i)
                pos++
            }
        }

        swap(data, pos, end)
        return pos
    }

    private fun swap(data: MutableList<Int>, i1 : Int, i2 : Int) {
        val top = data[i1]
        data[i1] = data[i2]
        data[i2] = top
    }

    /**
     * On equal elements, the else branch takes from two first. For example, one = [A, C] and two =
     * [B] gives A, B, C.
     */
    private fun mergeSorted(one: List<String>, two: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        while (i < one.size && j < two.size) {
            if (one[i] < two[j]) {
                result.add(one[i])
                i++
            } else {
                result.add(two[j])
                j++
            }
        }

        // Only one of these loops adds anything, since the while loop exits once either list is
        // used up.
        for (k in i until one.size)
            result.add(one[k])
        for (k in j until two.size)
            result.add(two[k])

        return result
    }

    /**
     * also hands insertionSortItems the same list that is then mapped to strings, so any in-place
     * reordering it performs shows up in sortedEntries.
     */
    fun insertionSortDemo() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    private var sortedEntries: List<String> = emptyList()
}
