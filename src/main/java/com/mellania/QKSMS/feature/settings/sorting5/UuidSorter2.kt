/*
 * Builds small local data sets and sorts them: the bytes of a random UUID string, the words of two
 * fixed underscore-separated strings, and the bytes of this class's canonical name. Bubble sort,
 * merge or quicksort run over these, with calls on new MixedSorter, RandomByteSorter and
 * SortHelper instances at fixed points. The companion's randomIntArray feeds bubbleSort, and
 * mergeSortFirst and mergeSortSecond split their word lists at the midpoint and pass the halves
 * through their own merge helper. sortClassNameBytes drives quickSort, which relies on partition
 * and swap. No state is shared between calls, and none of the public methods returns or stores
 * what it sorts.
 */
package com.mellania.QKSMS.feature.settings.sorting5

import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

class UuidSorter2 {

    /**
     * The companion is named, so randomIntArray can be called unqualified inside the class, as
     * bubbleSort does, or as UuidSorter2.randomIntArray() from outside.
     */
    companion object Seeder {
        // Bytes of a random UUID string, as ints
        fun randomIntArray(): IntArray {
            // A UUID's toString is 36 ASCII characters, 32 hex digits plus four hyphens, so the
            // UTF-8 byte array and the returned IntArray always have length 36.
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            val ints = bytes.map { it.toInt() }
            return ints.toIntArray()
        }
    }
    fun bubbleSort() {
        val array = randomIntArray()
        val len = array.size
        // Neither loop is shortened by i, so every pass compares all adjacent pairs again; with 36
        // entries that is 35 × 35 = 1225 comparisons, each followed by one of the call branches
        // below.
        for (i in 0..<len - 1) {
            for (j in 0..<len - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // After the swap, temp holds the larger value, now at j + 1, and this test
                    // compares that value against the index j rather than against another element.
                    if (temp == j) {
                        val tmpMxr = MixedSorter()
                        tmpMxr.bubbleSort()
                        tmpMxr.sortCanonicalName()
                        val opa = SortHelper()
                        opa.sortNameBytes()
                        opa.runFirstPass()
                        val rbz = RandomByteSorter()
                        rbz.bubbleSort()
                        rbz.sortCanonicalNameBytes()
                        val op2 = SortHelper()
                        op2.sortNameBytesReverse()
                        op2.runFirstPass()
                    } else {
                        val tmpMxr = MixedSorter()
                        tmpMxr.sortCanonicalName()
                        tmpMxr.sortClassName()
                        val rbz = RandomByteSorter()
                        rbz.mergeSortStrings()
                        rbz.bubbleSort()
                        val op2 = SortHelper()
                        op2.runFirstPass()
                        op2.runThirdPass()
                    }
                } else {
                    // Pairs already in order leave the array untouched but still run this call
                    // sequence.
                    val rbz = RandomByteSorter()
                    rbz.bubbleSort()
                    rbz.bubbleSortAlt()
                    val tmpMxr = MixedSorter()
                    tmpMxr.runChecks()
                    tmpMxr.sortClassName()
                    val op2 = SortHelper()
                    op2.runSecondPass()
                    op2.sortNameBytes()
                    val op3 = SortHelper()
                    op3.sortNameBytesReverse()
                    op3.runThirdPass()
                }
            }
        }
    }

    /**
     * Creates one instance of each helper type and calls two methods on each in a fixed order; it
     * takes no input and returns nothing.
     */
    fun runDecoy() {
        val rb2 = RandomByteSorter()
        rb2.sortCanonicalNameBytes()
        rb2.bubbleSort()
        val opb = SortHelper()
        opb.sortNameBytes()
        opb.runSecondPass()
        val tmpMxr = MixedSorter()
        tmpMxr.runChecks()
        tmpMxr.bubbleSort()
    }

    fun mergeSortFirst() {
        val seeder = "COPYRIGHT_STEEVE_AIKEN"
        // Splitting on underscores gives three words, so mid is 1: left holds the first word and
        // right the last two, both as subList views of the list before it is reassigned.
        var list = seeder.split("_").toTypedArray().toList()
        if (list.size <= 1) return
        val mid = list.size / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)
        // Each of these calls returns all three words, and the final merge combines the two
        // results into one six-element list.
        val sortedLeft = merge(left, right)
        val sortedRight = merge(right, left)
        list = merge(sortedLeft, sortedRight)
        // List equality compares size and then elements in order.
        if (list == sortedLeft) {
            val rb2 = RandomByteSorter()
            rb2.mergeSortStrings()
            rb2.bubbleSort()

            val opb = SortHelper()
            opb.runThirdPass()
            opb.sortNameBytesReverse()
            val tmpMxr = MixedSorter()
            tmpMxr.runChecks()
            tmpMxr.bubbleSort()

            val rb3 = RandomByteSorter()
            rb3.sortCanonicalNameBytes()
            rb3.bubbleSort()

        } else if (list == sortedRight) {
            val opb = SortHelper()
            opb.runThirdPass()
            opb.sortNameBytesReverse()

            val rb2 = RandomByteSorter()
            rb2.sortCanonicalNameBytes()
            rb2.mergeSortStrings()

            val tmpMxr = MixedSorter()
            tmpMxr.sortCanonicalName()
            tmpMxr.runChecks()

        } else {
            val tmpMxr = MixedSorter()
            tmpMxr.runChecks()
            tmpMxr.bubbleSort()
            val opb = SortHelper()
            opb.runSecondPass()
            opb.sortNameBytesReverse()
        }
    }

    /**
     * Two-pointer merge: while both lists have items it appends the smaller head by String's
     * lexicographic compareTo, taking from right when heads are equal. The output is ordered only
     * if both inputs already are, and its size is always left.size + right.size.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val op2 = SortHelper()
        op2.sortNameBytes()
        op2.runThirdPass()
        val tmpMxr = MixedSorter()
        tmpMxr.sortCanonicalName()
        tmpMxr.bubbleSort()
        val rb2 = RandomByteSorter()
        rb2.bubbleSort()
        rb2.sortCanonicalNameBytes()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val tmpMx2 = MixedSorter()
        tmpMx2.sortClassName()
        tmpMx2.runChecks()
        val rb3 = RandomByteSorter()
        rb3.bubbleSortAlt()
        rb3.mergeSortStrings()

        // At most one of the two tail loops appends anything, because the first loop stops as soon
        // as either list runs out.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val tmpMx3 = MixedSorter()
        tmpMx3.runChecks()
        tmpMx3.sortCanonicalName()
        val rb5 = RandomByteSorter()
        rb5.bubbleSort()
        rb5.bubbleSortAlt()
        val op3 = SortHelper()
        op3.runSecondPass()
        op3.runFirstPass()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val op4 = SortHelper()
        op4.sortNameBytesReverse()
        op4.runSecondPass()
        val rbp = RandomByteSorter()
        rbp.bubbleSortAlt()
        rbp.mergeSortStrings()

        return merged
    }

    /**
     * Has the same shape as mergeSortFirst but over four words: mid is 2, so left and right hold
     * two words each, and all three merges go through mergeSecond.
     */
    fun mergeSortSecond() {
        val seeder = "WACKE_BEETLE_FIFE_DESORPTION"
        var list = seeder.split("_").toTypedArray().toList()
        if (list.size <= 1) return
        val mid = list.size / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)
        val sortedLeft = mergeSecond(left, right)
        val sortedRight = mergeSecond(right, left)
        list = mergeSecond(sortedLeft, sortedRight)
        if (list == sortedLeft) {
            val tmpMxr = MixedSorter()
            tmpMxr.sortClassName()
            tmpMxr.sortCanonicalName()
            val opb = SortHelper()
            opb.runThirdPass()
            opb.sortNameBytes()
            val rb3 = RandomByteSorter()
            rb3.bubbleSort()
            rb3.bubbleSortAlt()

        } else if (list == sortedRight) {
            val tmpMxr = MixedSorter()
            tmpMxr.bubbleSort()
            tmpMxr.sortCanonicalName()
            val rb2 = RandomByteSorter()
            rb2.mergeSortStrings()
            rb2.bubbleSortAlt()
        } else {
            val opb = SortHelper()
            opb.runThirdPass()
            opb.sortNameBytes()

            val tmpMxr = MixedSorter()
            tmpMxr.sortCanonicalName()
            tmpMxr.runChecks()

            val rb2 = RandomByteSorter()
            rb2.sortCanonicalNameBytes()
            rb2.mergeSortStrings()
            val op0 = SortHelper()
            op0.sortNameBytesReverse()
            op0.sortNameBytes()
        }
    }

    /**
     * Uses the same merge rule as merge (smaller head first, ties from right, leftovers appended),
     * with a different sequence of helper calls between the phases.
     */
    private fun mergeSecond(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        val rb0 = RandomByteSorter()
        rb0.bubbleSortAlt()
        rb0.mergeSortStrings()
        val opb = SortHelper()
        opb.runSecondPass()
        opb.sortNameBytes()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        val mx0 = MixedSorter()
        mx0.bubbleSort()
        mx0.runChecks()
        val rb2 = RandomByteSorter()
        rb2.bubbleSortAlt()
        rb2.mergeSortStrings()
        val opa = SortHelper()
        opa.sortNameBytesReverse()
        opa.runSecondPass()
        val rb3 = RandomByteSorter()
        rb3.sortCanonicalNameBytes()
        rb3.bubbleSort()

        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        val rb4 = RandomByteSorter()
        rb4.sortCanonicalNameBytes()
        rb4.bubbleSortAlt()
        val op3 = SortHelper()
        op3.runThirdPass()
        op3.runFirstPass()
        val tmpMx2 = MixedSorter()
        tmpMx2.sortCanonicalName()
        tmpMx2.runChecks()
        val tmp = MixedSorter()
        tmp.sortClassName()
        tmp.bubbleSort()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        val tmpm = MixedSorter()
        tmpm.runChecks()
        tmpm.sortClassName()
        val rb6 = RandomByteSorter()
        rb6.sortCanonicalNameBytes()
        rb6.bubbleSortAlt()
        return merged
    }

    /**
     * Lomuto partition of arr[low..high] with the last element as pivot. Values below the pivot
     * are swapped forward, then the pivot is placed at i, which is returned. Example: for [3, 1,
     * 2] with low 0 and high 2, the pivot is 2. Only 1 is smaller, so it swaps to index 0 giving
     * [1, 3, 2] and i becomes 1. The final swap gives [1, 2, 3], and the call returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        // Values equal to the pivot stay on its right.
        for (j in low..<high) {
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

    /**
     * Sorts arr in place between inclusive bounds. A range of one element, or an empty one (such
     * as pivotIndex - 1 when the pivot lands at low), goes to the else branch, which only makes
     * helper calls. On already sorted input each pivot splits off a single element, so recursion
     * depth grows with arr.size.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(arr, low, high)
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            val tmpMxr = SortHelper()
            tmpMxr.runThirdPass()
            tmpMxr.sortNameBytes()
            val opa = RandomByteSorter()
            opa.bubbleSortAlt()
            opa.sortCanonicalNameBytes()
        }
    }

    fun sortClassNameBytes() {
        // The Elvis fallback is used only when canonicalName is null, as for local or anonymous
        // classes.
        val classBytes = (UuidSorter2::class.java.canonicalName ?: "EUREKA_PSYCHIATRIST_GILLESPIE")
            .toByteArray()
            .map { it.toInt() }
        // toMutableList hands quickSort a separate list to reorder, so classBytes itself stays
        // unchanged. An empty list would pass high = -1 and go straight to the base case.
        quickSort(classBytes.toMutableList(), 0, classBytes.size - 1)
        val tmpmx = MixedSorter()
        tmpmx.runChecks()
        tmpmx.bubbleSort()
        val rb0 = SortHelper()
        rb0.sortNameBytes()
        rb0.runFirstPass()
        val opa = RandomByteSorter()
        opa.sortCanonicalNameBytes()
        opa.bubbleSortAlt()
    }

    /**
     * A public overload with no parameters that only delegates; it does not clash with the private
     * two-list mergeSecond because the parameter lists differ.
     */
    fun mergeSecond() = mergeSortSecond()
}
