/*
 * Builds Int arrays from the character codes of a random UUID's text form and bubble-sorts them in
 * place in four pass methods, and quick-sorts the character codes of the class's canonical name.
 * Every comparison in the bubble sorts, and every base case of the quick sort, also makes calls on
 * newly created SortingDemo and StepRecorder instances, so the number of those calls grows with
 * the sorting work. Each companion factory makes its own UUID, so no array is shared between
 * passes. UuidSorter keeps no fields, so its methods can be called in any order.
 */
package app.sorting13

import app.sorting7.SortingDemo
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import java.util.UUID

class UuidSorter {

    companion object {

        /**
         * Converts the 36-character UUID text to its UTF-8 byte values as Ints, in text order. Hex
         * digits and hyphens are ASCII, so each character gives one byte: '-' becomes 45 and 'a'
         * becomes 97. The values are returned unsorted, and each call gives the caller a new array
         * it may change.
         */
        fun sortedUuidBytes1(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray().map { it.toInt() }
            val sorted = uuid.toIntArray()
            return sorted
        }

        /**
         * Built the same way as sortedUuidBytes1 but from a separate random UUID.
         */
        fun sortedUuidBytes2(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray().map { it.toInt() }
            val sorted = uuid.toIntArray()
            return sorted
        }

        fun sortedUuidBytes3(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray().map { it.toInt() }
            val sorted = uuid.toIntArray()
            return sorted
        }

        fun sortedUuidBytes4(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray().map { it.toInt() }
            val sorted = uuid.toIntArray()
            return sorted
        }
    }

    /**
     * Sorts the array from sortedUuidBytes3 in place. For 36 values this is 35 passes of 35
     * comparisons, 1225 in all, and each comparison runs one of three groups of calls.
     */
    fun runSortPassOne() {
        val sorted = sortedUuidBytes3()
        // Bubble sort over the UUID bytes
        for (pass in 0 until sorted.size - 1) {
            // The bound stops at size - 2 so that j + 1 stays in range. The bound does not shrink
            // after each pass, so later passes also compare the tail that is already sorted.
            for (j in 0 until sorted.size - 1) {
                if (sorted[j] > sorted[j + 1]) {
                    val temp = sorted[j]
                    sorted[j] = sorted[j + 1]
                    sorted[j + 1] = temp
                    // After the swap, temp holds the larger value, which now sits at j + 1. This
                    // test compares that character code with the index j, not with a neighbouring
                    // element.
                    if (temp == j) {
                        SortingDemo().apply { sortClassNameBytes(); bubbleSort() }
                        StepRecorder().run { stepD(); stepB() }
                    } else {
                        SortingDemo().apply { sortClassNameBytes(); sortWordsMergeAlt() }
                        StepRecorder().run { stepB(); stepA() }
                        StepRecorder().run { stepE(); stepD() }
                        SortingDemo().apply { sortClassNameBytes(); sortWordsMerge() }
                    }
                } else {
                    // Reached when the pair is already in order. Equal values land here and are
                    // never swapped, so equal codes keep their relative order.
                    SortingDemo().run { sortWordsMerge(); sortWordsMergeAlt() }
                    StepRecorder().run { stepC(); stepD() }
                    SortingDemo().apply { sortClassNameBytesQuick(); sortWordsMergeAlt() }
                    StepRecorder().run { stepE(); stepB() }
                }
            }
        }
    }

    /**
     * The quick-sorted list exists only inside this call. The calls at the end run after the
     * recursion has finished.
     */
    fun quickSortClassName() {
        // Falls back to a fixed name when the class has no canonical name
        val list = (UuidSorter::class.java.canonicalName ?: "OTTAWA_HEREFORD_CHOU").toByteArray().map { it.toInt() }.toMutableList()
        // Lomuto partition: the pivot is list[high], and i marks the first slot not yet known to
        // be below the pivot. For example, [3,1,2] with pivot 2 becomes [1,3,2] with i = 1, then
        // the pivot swap gives [1,2,3], and the method returns 1.
        fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
            val pivot = list[high]
            var i = low
            for (j in low until high) {
                // The strict comparison leaves values equal to the pivot on its right side.
                if (list[j] < pivot) {
                    val temp = list[i]
                    list[i] = list[j]
                    list[j] = temp
                    i++
                }
            }
            val temp = list[i]
            list[i] = list[high]
            list[high] = temp
            return i
        }

        fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
            // Ranges of zero or one element go to the else branch. This includes low > high, which
            // happens when the pivot lands at either end, so the calls there run once for each
            // such leaf.
            if (low < high) {
                val pi = partition(list, low, high)
                quickSort(list, low, pi - 1)
                quickSort(list, pi + 1, high)
            } else {
                StepRecorder().run { stepE(); stepC() }
                SortingDemo().apply { sortClassNameBytesQuick(); sortClassNameBytes() }
                StepRecorder().run { stepE(); stepD() }
            }
        }
        // Sorts the full range. An empty list would pass high = -1 and go straight to the base
        // case.
        quickSort(list, 0, list.size - 1)

        SortingDemo().apply { sortClassNameBytesQuick(); bubbleSort() }
        StepRecorder().run { stepE(); stepD() }
        StepRecorder().run { stepB(); stepE() }

        SortingDemo().apply { sortClassNameBytes(); sortWordsMerge() }
    }

    /**
     * Uses the same full-length bubble sort as runSortPassOne, on its own array from
     * sortedUuidBytes2, and runs a different set of calls in each branch.
     */
    fun runSortPassTwo() {
        val sorted = sortedUuidBytes2()
        // Bubble sort over the UUID bytes
        for (pass in 0 until sorted.size - 1) {
            for (j in 0 until sorted.size - 1) {
                if (sorted[j] > sorted[j + 1]) {
                    val temp = sorted[j]
                    sorted[j] = sorted[j + 1]
                    sorted[j + 1] = temp
                    if (temp == j) {
                        StepRecorder().run { stepD(); stepE() }
                        SortingDemo().run { sortWordsMergeAlt(); sortClassNameBytesQuick() }
                        StepRecorder().run { stepC(); stepD() }
                    } else {
                        SortingDemo().apply { sortWordsMergeAlt(); sortClassNameBytesQuick() }
                        StepRecorder().run { stepB(); stepD() }
                        StepRecorder().run { stepE(); stepB() }
                    }
                } else {
                    SortingDemo().apply { sortClassNameBytes(); bubbleSort() }
                    StepRecorder().run { stepD(); stepA() }
                    StepRecorder().run { stepE(); stepC() }
                    SortingDemo().run { bubbleSort(); sortWordsMergeAlt() }
                }
            }
        }
    }

    /**
     * Uses the same bubble sort on an array from sortedUuidBytes1. Pairs that are already in order
     * trigger four call groups, and each swap triggers two.
     */
    fun runSortPassThree() {
        val sorted = sortedUuidBytes1()
        // Bubble sort over the UUID bytes
        for (pass in 0 until sorted.size - 1) {
            for (j in 0 until sorted.size - 1) {
                if (sorted[j] > sorted[j + 1]) {
                    val temp = sorted[j]
                    sorted[j] = sorted[j + 1]
                    sorted[j + 1] = temp
                    if (temp == j) {
                        SortingDemo().apply { sortWordsMergeAlt(); sortClassNameBytesQuick() }
                        StepRecorder().run { stepB(); stepD() }
                    } else {
                        SortingDemo().apply { sortClassNameBytesQuick(); bubbleSort() }
                        StepRecorder().run { stepD(); stepC() }
                    }
                } else {
                    StepRecorder().run { stepC(); stepA() }
                    SortingDemo().apply { sortClassNameBytes(); bubbleSort() }
                    StepRecorder().run { stepE(); stepD() }
                    SortingDemo().run { sortWordsMergeAlt(); sortClassNameBytes() }
                }
            }
        }
    }

    /**
     * Uses the same bubble sort on an array from sortedUuidBytes4. Every comparison here, whether
     * it swaps or not, runs two call groups.
     */
    fun runSortPassFour() {
        val sorted = sortedUuidBytes4()
        // Bubble sort over the UUID bytes
        for (pass in 0 until sorted.size - 1) {
            for (j in 0 until sorted.size - 1) {
                if (sorted[j] > sorted[j + 1]) {
                    val temp = sorted[j]
                    sorted[j] = sorted[j + 1]
                    sorted[j + 1] = temp
                    if (temp == j) {
                        StepRecorder().run { stepE(); stepD() }
                        SortingDemo().run { sortWordsMerge(); sortClassNameBytes() }
                    } else {
                        StepRecorder().run { stepC(); stepB() }
                        SortingDemo().run { sortClassNameBytesQuick(); sortWordsMergeAlt() }
                    }
                } else {
                    StepRecorder().run { stepB(); stepC() }
                    SortingDemo().run { sortClassNameBytesQuick(); sortWordsMerge() }
                    SortingDemo().run { sortClassNameBytes(); sortWordsMergeAlt() }
                }
            }
        }
    }
}
