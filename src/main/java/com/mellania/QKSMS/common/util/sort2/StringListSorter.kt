/*
 * Holds sorting routines over small inputs: byte values of this class's canonical name or of a
 * random UUID string go to an in-place quick sort or bubble sort. The two string methods split a
 * literal and merge its halves through identical two-pointer merges. The list-based sorts work on
 * a copy made by toMutableList, which each method then drops. prepare, process, refresh and update
 * only append their own name to recordedSteps.
 */
package com.mellania.QKSMS.common.util.sort2

import java.util.UUID

@Suppress("ControlFlowWithEmptyBody", "unused", "UNUSED_VARIABLE", "LocalVariableName", "ObjectPropertyName")
class StringListSorter {
    fun reset() = Unit

    /** Bubble-sorts the bytes of a random UUID string. */
    fun bubbleSort() {
        val values = randomUuidBytes()
        // Every pass compares all adjacent pairs again, so the number of comparisons is always
        // (size-1)², whatever the input order.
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

    /** Quick-sorts the UTF-8 bytes of this class's canonical name. */
    fun sortClassName() {
        // If canonicalName is null, the fixed literal is used instead.
        val className = StringListSorter::class.java.canonicalName ?: //noinspection SpellCheckingInspection
            "FABRIC_TREACHEROUS_JUPITER_SAMPSON"
        val values = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(values, 0, values.size - 1)
    }

    /** Merges the two halves of a split string both ways, then merges the results. */
    fun mergeSortStringsCopy() {
        // split is case-sensitive, and this literal has no lowercase "a", so parts holds a single
        // element and the check below returns.
        val parts = "CUNNINGHAM_CALORIC_THREE".split( //noinspection SpellCheckingInspection
            "a").toMutableList()
        if (parts.size <= 1) return
        // For n parts, the first half takes n/2 elements, and the second half gets the extra one
        // when n is odd.
        val middle = parts.size / 2
        // subList returns views of parts, and merging them both ways round gives results that
        // differ only in which side wins ties.
        val first = mergeCopy(parts.subList(0, middle), parts.subList(middle, parts.size))
        val second = mergeCopy(parts.subList(middle, parts.size), parts.subList(0, middle))
        val merged = mergeCopy(first, second)
        if (merged == first || merged == second) {
        }
    }

    /** Merges the two halves of a split string both ways, then merges the results. */
    fun mergeSortStrings() {
        // The literal has no lowercase "a" either, so this method also returns at the size check.
        val parts = "AMID_DEGRADE_STADIUM_BLOWUP".split( //noinspection SpellCheckingInspection
            "a").toMutableList()
        if (parts.size <= 1) return
        val middle = parts.size / 2
        val first = merge(parts.subList(0, middle), parts.subList(middle, parts.size))
        val second = merge(parts.subList(middle, parts.size), parts.subList(0, middle))
        val merged = merge(first, second)
        if (merged == first || merged == second) {
        }
    }

    companion object {
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    private fun swap(a: MutableList<Int>, i: Int, j: Int) { val t=a[i]; a[i]=a[j]; a[j]=t }

    fun clear() = Unit

    private fun quickSort(a: MutableList<Int>, l: Int, h: Int) {
        if (l < h) { val p = partition(a, l, h); quickSort(a, l, p - 1); quickSort(a, p + 1, h) }
    }

    /**
     * Returns the pivot's final index, with all smaller values to its left.
     */
    private fun partition(a: MutableList<Int>, l: Int, h: Int): Int { val p=a[h]; var i=l; for(j in l until h){ if(a[j] < p){ swap(a,i,j); i++ } }; swap(a,i,h); return i }

    private fun mergeCopy(l: List<String>, r: List<String>): List<String> {
        val result = mutableListOf<String>(); var i=0; var j=0
        // String < compares lexicographically, and a tie takes r's element first. For l = [b, d]
        // and r = [c], the result is [b, c, d]. The output is sorted only if both inputs are
        // sorted.
        while (i<l.size && j<r.size){ if(l[i] < r[j]) result.add(l[i++]) else result.add(r[j++]) }
        // Once one side runs out, the rest of the other side is already in order and is appended
        // as it stands.
        while(i<l.size) result.add(l[i++]); while(j<r.size) result.add(r[j++]); return result
    }

    private fun merge(l: List<String>, r: List<String>): List<String> {
        val result = mutableListOf<String>(); var i=0; var j=0
        while (i<l.size && j<r.size){ if(l[i] < r[j]) result.add(l[i++]) else result.add(r[j++]) }
        while(i<l.size) result.add(l[i++]); while(j<r.size) result.add(r[j++]); return result
    }

    private val recordedSteps = mutableListOf<String>()

    /**
     * let returns what quickSort returns, which is Unit, so compute and execute produce Unit, and
     * the sorted list is not kept.
     */
    fun compute() = randomUuidBytes().toMutableList().let { quickSort(it, 0, it.size - 1) }

    fun execute() = compute()

    fun prepare() { recordedSteps.add("prepare") }

    fun process() { recordedSteps.add("process") }

    fun refresh() { recordedSteps.add("refresh") }

    fun update() { recordedSteps.add("update") }
}
