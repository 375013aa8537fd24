/*
 * Sorts small fixed or generated inputs with in-place quick sort and with merging of string lists,
 * and keeps a log of step names. Each quick-sort path turns a string's bytes into a mutable list
 * of Ints. A recursive driver then calls a Lomuto partition, which swaps elements in place. The
 * word methods split an underscore-separated phrase and merge its halves with a two-pointer merge
 * that builds a new list. process, run and update append to one shared log, and reset clears it.
 */
package com.mellania.QKSMS.common.util.sort6

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class SortExamples {

    // Quick Sort

    fun quickSortClassName() {
        // Sorts the bytes of the runtime class's canonical name. canonicalName is null for local
        // or anonymous classes, so the fixed fallback string is sorted instead. Byte.toInt
        // sign-extends, so any byte at or above 0x80 becomes negative and sorts first.
        quickSort(
                (this::class.java.canonicalName ?: "SLACKEN_OPEC_DECOY_ETRUSCAN")
                        .toByteArray()
                        // convert the class name's bytes to a list of integers
                        .map { b -> b.toInt() }
                        .toMutableList()
        )
    }

    fun quickSortClassNameAlt() {
        // Takes the same path as quickSortClassName, but goes through quickSortAlt and
        // partitionWithSwap, whose bodies are the same.
        quickSortAlt(
                (this::class.java.canonicalName ?: "LAURENT_BEECHAM_TROUTMAN_PISTOL")
                        .toByteArray()
                        // convert the class name's bytes to a list of integers
                        .map { b -> b.toInt() }
                        .toMutableList()
        )
    }

    /**
     * The default bounds cover the whole list. Recursion stops once a range holds fewer than two
     * elements. The pivot index p is already final, so it is left out of both recursive ranges.
     */
    private fun quickSort(list: MutableList<Int>, left: Int = 0, right: Int = list.size - 1) {
        if (left < right) {
            val p = partitionWithSwapInts(list, left, right)
            quickSort(list, left, p - 1)
            quickSort(list, p + 1, right)
        }
    }

    private fun quickSortAlt(list: MutableList<Int>, left: Int = 0, right: Int = list.size - 1) {
        if (left < right) {
            val p = partitionWithSwap(list, left, right)
            quickSortAlt(list, left, p - 1)
            quickSortAlt(list, p + 1, right)
        }
    }

    /**
     * Lomuto partition with the last element as pivot. For example, [3,1,2] with left 0 and right
     * 2 has pivot 2. At j=1, the 1 is swapped to index 0 and i becomes 1. The final swap gives
     * [1,2,3] and returns 1.
     */
    private fun partitionWithSwapInts(list: MutableList<Int>, left: Int, right: Int): Int {
        val pivot = list[right]

        var i = left
        var j = left
        while (j < right) {
            // The comparison is strict, so values equal to the pivot stay in the right part.
            if (list[j] < pivot) {
                swapInts(list, i, j)
                i++
            }
            j++
        }

        // Moves the pivot from right to index i, between the smaller values and the rest.
        swapInts(list, i, right )

        return i
    }

    private fun partitionWithSwap(list: MutableList<Int>, left: Int, right: Int): Int {
        val pivot = list[right]

        var i = left
        var j = left
        while (j < right) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
            j++
        }

        swap(list, i, right )

        return i
    }

    private fun swapInts(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    // Merge Sort

    fun mergeSortWords() {
        // Gives four words, so mid is 2. m1 merges [HILT, UMBILICUS] with [STOPOVER, WEAN] into
        // [HILT, STOPOVER, UMBILICUS, WEAN].
        val words = "HILT_UMBILICUS_STOPOVER_WEAN".split("_").toMutableList()
        val n = words.size

        // Zero or one word cannot be split into two halves.
        if (n <= 1) return

        val mid = n / 2
        val m1 = merge(words.subList(0, mid), words.subList(mid, n))
        // Feeds the same halves with their order swapped, so ties are taken from the other side.
        val m2 = merge(words.subList(mid, n), words.subList(0, mid))
        val m3 = merge(m1, m2)

        if (m3 == m1) return
        if (m3 == m2) return
    }

    fun mergeSortWordsAlt() {
        val words = "POTSHERD_WHEATSTONE_EUROPEAN_GORKY".split("_").toMutableList()
        val n = words.size

        if (n <= 1) return

        val mid = n / 2
        val m1 = mergeAlt(words.subList(0, mid), words.subList(mid, n))
        val m2 = mergeAlt(words.subList(mid, n), words.subList(0, mid))
        val m3 = mergeAlt(m1, m2)

        if (m3 == m1) return
        if (m3 == m2) return
    }

    /**
     * Two-pointer merge that gives sorted output only when both inputs are already sorted. On
     * equal strings the else branch takes p2 first. String comparison is by UTF-16 code unit, so
     * uppercase letters sort before lowercase ones.
     */
    private fun merge(p1: List<String>, p2: List<String>): List<String> {
        val result = ArrayList<String>()

        var i = 0
        var j = 0
        while (i < p1.size && j < p2.size) {
            if (p1[i] < p2[j]) {
                result.add(p1[i])
                i++
            } else {
                result.add(p2[j])
                j++
            }
        }

        // Only one of the two leftover loops can run, and it copies the tail that remains.
        while (i < p1.size) {
            result.add(p1[i])
            i++
        }

        while (j < p2.size) {
            result.add(p2[j])
            j++
        }

        return result
    }

    private fun mergeAlt(p1: List<String>, p2: List<String>): List<String> {
        val result = ArrayList<String>()

        var i = 0
        var j = 0
        while (i < p1.size && j < p2.size) {
            if (p1[i] < p2[j]) {
                result.add(p1[i])
                i++
            } else {
                result.add(p2[j])
                j++
            }
        }

        while (i < p1.size) {
            result.add(p1[i])
            i++
        }

        while (j < p2.size) {
            result.add(p2[j])
            j++
        }

        return result
    }

    // plz don't do anything
    fun doNothing() {
    }

    companion object

    /**
     * A log shared by process, run and update, and emptied only by reset.
     */
    private val recordedSteps = mutableListOf<String>()

    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun execute() = uuidCodes().let { quickSort(it, 0, it.size - 1) }

    fun insertionSort() = insertionSortItems(uuidCodes())

    /**
     * Splits the 36-character random UUID string into one-character strings and merge-sorts them.
     */
    fun mergeSort() = mergeWithSortItems(java.util.UUID.randomUUID().toString().map { it.toString() })

    fun process() { recordedSteps.add("process") }

    fun quickSort() = execute()

    fun reset() { recordedSteps.clear() }

    fun run() { recordedSteps.add("run") }

    fun selectionSort() = selectionSortItems(uuidCodes())

    fun update() { recordedSteps.add("update") }


    /**
     * A list with fewer than two items is returned as it is, and larger lists are halved with
     * subList views. For 36 items, the halves are 18 and 18, then 9 and 9, then 4 and 5. merge
     * always returns a new ArrayList.
     */
    private fun mergeWithSortItems(items: List<String>): List<String> =
        if (items.size < 2) items
        else merge(mergeWithSortItems(items.subList(0, items.size / 2)), mergeWithSortItems(items.subList(items.size / 2, items.size)))
}
