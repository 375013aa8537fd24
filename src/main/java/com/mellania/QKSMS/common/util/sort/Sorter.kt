/*
 * Sorts locally built data with hand-written algorithms: a bubble sort over the codes of a random
 * UUID string, a merge of four fixed words, and a Lomuto quicksort over the bytes of this class's
 * canonical name. These sorting methods keep nothing between calls, so calls don't affect each
 * other. Only recordedSteps is shared: the step methods append their names to it and reset clears
 * it.
 */
package com.mellania.QKSMS.common.util.sort

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import java.util.UUID

class Sorter {
    fun bubbleSort() {
        val data = uuidBytes()
        for (i in 0 until data.size - 1)
            for (j in 0 until data.size - 1)
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]; data[j] = data[j + 1]; data[j + 1] = tmp
                }
    }

    /**
     * The words are FRIZZLE, BORIC, RAILLERY and CARL, and mid is 2. merge keeps each input's
     * order and takes the smaller head, so left and right both come out FRIZZLE, BORIC, RAILLERY,
     * CARL, and merged holds all eight entries of both.
     */
    fun mergeSortStrings() {
        val words = "FRIZZLE_BORIC_RAILLERY_CARL".split("_").toMutableList()
        fun merge(a: List<String>, b: List<String>): List<String> {
            val out = mutableListOf<String>()
            var i = 0; var j = 0
            while (i < a.size && j < b.size) {
                // On equal heads, strict < takes b's element first.
                if (a[i].compareTo(b[j]) < 0) out.add(a[i++]) else out.add(b[j++])
            }
            while (i < a.size) out.add(a[i++]); while (j < b.size) out.add(b[j++]); return out
        }
        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        // Merge both halves in both orders, then merge the two results
        val left = merge(words.subList(0, mid), words.subList(mid, size))
        val right = merge(words.subList(mid, size), words.subList(0, mid))
        val merged = merge(left, right)
        if (merged != left) {
            merged == right
        }
    }

    fun sortClassNameBytes() {
        val name = Sorter::class.java.canonicalName ?: "FORWARD_FIELDSTONE_FUNK_HABITUAL"
        val chars = name.toByteArray().map { it.toInt() }.toMutableList()
        fun swap(list: MutableList<Int>, a: Int, b: Int) { val t = list[a]; list[a]=list[b]; list[b]=t }
        // Lomuto scheme: the last element is the pivot, smaller values swap to the front, and the
        // pivot lands at i. For [3, 1, 2] it gives [1, 2, 3] and returns 1.
        fun partition(list: MutableList<Int>, lo: Int, hi: Int): Int {
            val pivot = list[hi]; var i = lo
            for (j in lo until hi) if (list[j] < pivot) swap(list, i++, j)
            swap(list, i, hi)
            return i
        }
        fun quickSort(list: MutableList<Int>, lo: Int = 0, hi: Int = list.size - 1) {
            if (lo < hi) { val p = partition(list, lo, hi); quickSort(list, lo, p-1); quickSort(list, p+1, hi) }
        }
        quickSort(chars)
    }

    fun noOp() {}

    /**
     * Same quicksort as sortClassNameBytes, with its own copies of the helpers.
     */
    fun sortCanonicalNameBytes() {
        val sorter = Sorter::class.java
        val name = sorter.canonicalName ?: "THROW_DURER_ANACHRONISTIC_COHOSH"
        val chars = name.toByteArray().map { it.toInt() }.toMutableList()
        // Quick sort ascending
        fun swap(list: MutableList<Int>, a: Int, b: Int) { val t = list[a]; list[a]=list[b]; list[b]=t }
        fun partition(list: MutableList<Int>, lo: Int, hi: Int): Int {
            val pivot = list[hi]; var i = lo
            for (j in lo until hi) if (list[j] < pivot) swap(list, i++, j)
            swap(list, i, hi)
            return i
        }
        fun quickSort(list: MutableList<Int>, lo: Int = 0, hi: Int = list.size - 1) {
            if (lo < hi) { val p = partition(list, lo, hi); quickSort(list, lo, p-1); quickSort(list, p+1, hi) }
        }
        quickSort(chars)
    }

    companion object {
        fun uuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    private val recordedSteps = mutableListOf<String>()

    /**
     * Passes a new mutable list of UUID codes to bubbleSortItems and returns its result; compute,
     * execute and warmUp delegate here.
     */
    fun bubbleSortCopy() = bubbleSortItems(uuidBytes().toMutableList())

    fun compute() = bubbleSortCopy()

    fun execute() = bubbleSortCopy()

    fun prepare() { recordedSteps.add("prepare") }

    fun process() { recordedSteps.add("process") }

    fun refresh() { recordedSteps.add("refresh") }

    fun reset() { recordedSteps.clear() }

    fun run() { recordedSteps.add("run") }

    /**
     * Feeds classNameCodes(this) to insertionSortItems; the Alt and Twice variants each make one
     * such call.
     */
    fun sortCanonicalName() = insertionSortItems(classNameCodes(this))

    fun sortCanonicalNameAlt() = sortCanonicalName()

    fun sortCanonicalNameTwice() = sortCanonicalName()

    fun update() { recordedSteps.add("update") }

    fun warmUp() = bubbleSortCopy()
}
