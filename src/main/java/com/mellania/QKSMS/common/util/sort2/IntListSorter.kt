/*
 * Sorts integer lists built from string bytes. The class-name methods turn this class's canonical
 * name into a list of byte values and give it to one of three recursive quick sorts, which share
 * the same Lomuto partition and differ only in their swap helper. bubbleSort and process start
 * from the bytes of a random UUID string instead. process keeps its sorted list in data, which
 * verify passes to isOrdered, so verify sees an empty list until process has run.
 */
package com.mellania.QKSMS.common.util.sort2

import com.mellania.QKSMS.common.util.isOrdered
import java.util.UUID

@Suppress("unused", "ControlFlowWithEmptyBody", "UNUSED_VARIABLE", "LocalVariableName", "ObjectPropertyName")
class IntListSorter {

    fun idle() = Unit

    /** Quick-sorts the UTF-8 bytes of this class's canonical name. */
    fun sortClassName() {
        // canonicalName is null for local or anonymous classes, and then the fixed literal is
        // sorted instead; the two methods below follow the same rule.
        val className = IntListSorter::class.java.canonicalName ?: //noinspection SpellCheckingInspection
            "KNOCKDOWN_NGUYEN_HERODOTUS"
        // toByteArray encodes as UTF-8, and each byte is widened to an Int in the range -128..127.
        val values = className.toByteArray().map { it.toInt() }.toMutableList()
        // The bounds are inclusive, so an empty list gives h = -1, and l < h fails at once.
        quickSort(values, 0, values.size - 1)
    }

    /** Quick-sorts the UTF-8 bytes of this class's canonical name. */
    fun sortClassNameFast() {
        val className = IntListSorter::class.java.canonicalName ?: //noinspection SpellCheckingInspection
            "ARSENAL_CALVINIST_PHILANTHROPIC"
        val values = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortFast(values, 0, values.size - 1)
    }

    /** Quick-sorts the UTF-8 bytes of this class's canonical name. */
    fun sortClassNameAlt() {
        val className = IntListSorter::class.java.canonicalName ?: //noinspection SpellCheckingInspection
            "CAGE_CAVALCADE_RECEIVE_TACTFUL"
        val values = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAlt(values, 0, values.size - 1)
    }

    /** Bubble-sorts the bytes of a random UUID string. */
    fun bubbleSort() {
        val values = randomUuidBytes()
        // Runs size-1 full passes with no early exit, and each pass moves the largest remaining
        // value to the end. A 36-character UUID string gives 35 passes of 35 comparisons.
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                }
            }
        }
    }

    companion object {
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    private fun swap(a: MutableList<Int>, i: Int, j: Int) { val t=a[i]; a[i]=a[j]; a[j]=t }
    /**
     * Lomuto scheme: the last element is the pivot, smaller values are moved before index i, and
     * the pivot is then swapped into i. For [3,1,2], only 1 is below 2, which gives [1,3,2], then
     * [1,2,3], and the method returns 1.
     */
    private fun partition(a: MutableList<Int>, l: Int, h: Int): Int { val p=a[h]; var i=l; for(j in l until h){ if(a[j] < p){ swap(a,i,j); i++ } }; swap(a,i,h); return i }

    private fun quickSort(a: MutableList<Int>, l: Int, h: Int) {
        // The pivot at p is already in its final place, so both recursive calls leave it out.
        if (l < h) { val p = partition(a, l, h); quickSort(a, l, p - 1); quickSort(a, p + 1, h) }
    }

    private fun swapElements(a: MutableList<Int>, l: Int, h: Int) { val t=a[l]; a[l]=a[h]; a[h]=t }
    private fun partitionWithD(a: MutableList<Int>, l: Int, h: Int): Int { val p=a[h]; var i=l; for(j in l until h){ if(a[j] < p){ swapElements(a,i,j); i++ } }; swapElements(a,i,h); return i }

    private fun quickSortAlt(a: MutableList<Int>, l: Int, h: Int) {
        if (l < h) { val p = partitionWithD(a, l, h); quickSortAlt(a, l, p - 1); quickSortAlt(a, p + 1, h) }
    }

    private fun exchange(a: MutableList<Int>, l: Int, h: Int) { val t=a[l]; a[l]=a[h]; a[h]=t }
    private fun partitionWithF(a: MutableList<Int>, l: Int, h: Int): Int { val p=a[h]; var i=l; for(j in l until h){ if(a[j] < p){ exchange(a,i,j); i++ } }; exchange(a,i,h); return i }
    private fun quickSortFast(a: MutableList<Int>, l: Int, h: Int) { if(l<h){ val p=partitionWithF(a,l,h); quickSortFast(a,l,p-1); quickSortFast(a,p+1,h) } }

    private val recordedSteps = mutableListOf<String>()

    private var data: List<Int> = emptyList()

    fun prepare() { recordedSteps.add("prepare") }

    /**
     * The list is sorted in place by also before being stored, so data holds the sorted result.
     */
    fun process() { data = randomUuidBytes().toMutableList().also { quickSort(it, 0, it.size - 1) } }

    fun setup() { recordedSteps.add("setup") }

    fun update() { recordedSteps.add("update") }

    fun verify(): Boolean = isOrdered(data)
}
