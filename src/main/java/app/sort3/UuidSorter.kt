/*
 * Builds integer arrays of character codes, either from a random UUID string or from this class's
 * canonical name, and sorts them ascending. Three methods use a bubble sort and one uses a
 * recursive quicksort built on partition and swap. During each bubble-sort comparison, the code
 * creates StringListSorter, ListHelper, Sorter or RandomByteSorter objects and calls their
 * methods. Which objects it creates depends on whether a swap happened and, after a swap, on how
 * the moved value compares with the inner index. Every array is created inside the call that sorts
 * it, so the methods share no state and can run in any order.
 */
package app.sort3

import app.changelog.ListHelper
import app.sorting2.RandomByteSorter
import com.mellania.QKSMS.common.util.sort.Sorter
import com.mellania.QKSMS.common.util.sort2.StringListSorter
import java.util.UUID

class UuidSorter {

    /**
     * The three companion functions have identical bodies, and each call draws a new random UUID.
     */
    companion object {
        /**
         * UUID text has 36 characters (lowercase hex digits and four hyphens), so the array holds
         * 36 ASCII codes: 48 to 57 for digits, 97 to 102 for a to f, and 45 for the hyphen.
         */
        fun randomUuidIntArray(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray()
            // The signed byte becomes an Int; ASCII text gives only positive values.
            return IntArray(bytes.size) { bytes[it].toInt() }
        }

        fun randomUuidIntArrayCopy(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray()
            return IntArray(bytes.size) { bytes[it].toInt() }
        }

        fun randomUuidIntArrayAlt(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray()
            return IntArray(bytes.size) { bytes[it].toInt() }
        }
    }

    fun sortUuidBytes() {
        val values = randomUuidIntArray()
        // Both loops run size minus 1 times, which is 35 times 35, or 1225 adjacent comparisons
        // for a UUID array. The inner loop does not shrink, so elements already settled at the
        // tail are compared again, but the array still ends up ascending.
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = tmp
                    // After the swap, tmp holds the larger value of the pair, now at index j + 1,
                    // and is compared with the index j rather than with another element.
                    if (tmp == j) {
                        val dummySorter = StringListSorter()
                        dummySorter.execute()
                        dummySorter.compute()
                        val dummySorterB = StringListSorter()
                        dummySorterB.execute()
                        dummySorterB.prepare()
                        val helper = ListHelper()
                        helper.prepare()
                        helper.compute()
                    } else {
                        val helper = ListHelper()
                        helper.process()
                        helper.update()
                        val dummySorterC = StringListSorter()
                        dummySorterC.process()
                        dummySorterC.update()
                    }

                } else {
                    // This branch runs for every pair that is already in order, including equal
                    // neighbours such as two identical hex digits.
                    val helper = ListHelper()
                    helper.compute()
                    helper.process()
                    val dummySorterD = StringListSorter()
                    dummySorterD.execute()
                    dummySorterD.prepare()
                    val dummySorterE = StringListSorter()
                    dummySorterE.compute()
                    dummySorterE.refresh()
                }
            }
        }
    }

    fun sortUuidBytesAgain() {
        // This is the same bubble sort as sortUuidBytes on a separately drawn UUID; only the
        // objects built in each branch differ.
        val arr = randomUuidIntArrayAlt()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t
                    if (t == j) {
                        val dummyA = StringListSorter()
                        dummyA.process()
                        dummyA.prepare()
                        val dummyB = StringListSorter()
                        dummyB.refresh()
                        dummyB.update()
                        val dummyC = Sorter()
                        dummyC.compute()
                        dummyC.update()
                        val dummyD = RandomByteSorter()
                        dummyD.update()
                        dummyD.process()
                    } else {
                        val dummyE = Sorter()
                        dummyE.process()
                        dummyE.update()
                        val dummyF = StringListSorter()
                        dummyF.process()
                        dummyF.compute()
                        val dummyG = RandomByteSorter()
                        dummyG.prepare()
                        dummyG.compute()
                    }

                } else {
                    val dummyH = StringListSorter()
                    dummyH.execute()
                    dummyH.update()
                    val dummyI = ListHelper()
                    dummyI.compute()
                    dummyI.prepare()
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes; in that case the literal string is
        // used instead.
        val name = UuidSorter::class.java.canonicalName ?: "WIGGLE_CRAFTSMAN_LAPLACIAN"
        val bytes = name.toByteArray()
        val intArr = IntArray(bytes.size) { bytes[it].toInt() }
        // toMutableList creates a separate list, so quickSort reorders that copy and intArr keeps
        // its original order.
        quickSort(intArr.toMutableList())

        val op1 = StringListSorter()
        op1.compute()
        op1.process()
        val op2 = Sorter()
        op2.update()
        op2.process()
        val op3 = StringListSorter()
        op3.refresh()
        op3.execute()
    }

    /**
     * Creates four objects and calls two methods on each; it takes no input and returns nothing.
     */
    fun runDummyOps() {
        val b1 = StringListSorter()
        b1.compute()
        b1.refresh()
        val b2 = RandomByteSorter()
        b2.refresh()
        b2.update()
        val b3 = ListHelper()
        b3.refresh()
        b3.update()
        val b4 = StringListSorter()
        b4.process()
        b4.execute()
    }


    fun sortUuidBytesThird() {
        // This is a third copy of the bubble sort on a new UUID array, with its own set of objects
        // per branch.
        val data = randomUuidIntArrayCopy()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val t = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = t
                    if (t == j) {
                        val z1 = StringListSorter()
                        z1.prepare()
                        z1.process()
                        val z2 = Sorter()
                        z2.process()
                        z2.prepare()
                        val z3 = StringListSorter()
                        z3.update()
                        z3.compute()
                        val z4 = RandomByteSorter()
                        z4.process()
                        z4.update()
                    } else {
                        val z5 = StringListSorter()
                        z5.execute()
                        z5.prepare()
                        val z6 = StringListSorter()
                        z6.refresh()
                        z6.prepare()
                    }
                } else {
                    val z7 = Sorter()
                    z7.refresh()
                    z7.compute()
                    val z8 = RandomByteSorter()
                    z8.process()
                    z8.compute()
                    val z9 = StringListSorter()
                    z9.prepare()
                    z9.process()
                }
            }
        }

    }

    /**
     * Recursive Lomuto quicksort over the inclusive range low..high, where the defaults cover the
     * whole list. An empty list gives high = -1, so the else branch runs at once. Because the last
     * element is the pivot, already sorted input makes the recursion depth grow with the list
     * size.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            // Reached for every segment of zero or one element, so this block runs several times
            // during one sort.
            val qq1 = Sorter()
            qq1.refresh()
            qq1.update()
            val qq2 = StringListSorter()
            qq2.refresh()
            qq2.process()
            val qq3 = RandomByteSorter()
            qq3.prepare()
            qq3.process()
            val qq4 = StringListSorter()
            qq4.update()
            qq4.compute()
        }

    }

    // Partitions around the last element and returns the pivot's final index.
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Example: for [3, 1, 2], the pivot is 2. At j = 0, 3 is not smaller, so nothing moves. At
        // j = 1, 1 is smaller, so swap(0, 1) gives [1, 3, 2] and i becomes 1. The final swap(1, 2)
        // gives [1, 2, 3] and returns 1.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Moves the pivot just after every strictly smaller element, so elements equal to the
        // pivot stay on its right.
        swap(arr, i, high)
        return i
    }

    /**
     * Swaps in place, so partition and quickSort change the caller's list directly.
     */
    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]
        arr[a] = arr[b]
        arr[b] = tmp
    }
}
