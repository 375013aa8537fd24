/*
 * Holds an in-place quicksort with Lomuto partitioning, a bubble sort over the bytes of a random
 * UUID, and methods that run fixed call sequences on QuickSorter, SortDemo, UuidSorter and
 * UuidSorter2. Every method creates fresh instances of those types, so no state is shared between
 * methods or calls. runCanonicalNameSort sorts the class name's byte values with quickSort, whose
 * base case also runs helper calls. In bubbleSort, each comparison's outcome decides which helper
 * calls run.
 */
package app.interactor

import app.sorting9.QuickSorter
import app.sorting9.UuidSorter2
import com.mellania.QKSMS.feature.settings.sorting3.SortDemo
import com.mellania.QKSMS.feature.settings.sorting3.sorting4.UuidSorter
import java.util.UUID

class RandomSorter {

    /**
     * The run*Pass methods differ only in which helper types they create and the order of calls on
     * each, and they return nothing.
     */
    fun runFirstPass() {
        val quickSorter = QuickSorter()
        quickSorter.check(); quickSorter.sort()

        val sortDemo = SortDemo()
        sortDemo.reset(); sortDemo.check()

        val uuidSorter = UuidSorter()
        uuidSorter.warmUp(); uuidSorter.shuffle()
    }

    fun runSecondPass() {
        val quickSorter = QuickSorter()
        quickSorter.warmUp(); quickSorter.shuffle()

        val sortDemo = SortDemo()
        sortDemo.sort()
        sortDemo.warmUp()

        val uuidSorter = UuidSorter()
        uuidSorter.warmUp()
        uuidSorter.sort()

        val uuidSorter2 = UuidSorter2()
        uuidSorter2.reset()
        uuidSorter2.check()
    }

    fun runThirdPass() {
        val sortDemo = SortDemo()
        sortDemo.warmUp(); sortDemo.shuffle()

        val quickSorter = QuickSorter()
        quickSorter.check(); quickSorter.shuffle()

        val uuidSorter2 = UuidSorter2()
        uuidSorter2.shuffle(); uuidSorter2.sort()

        val uuidSorter = UuidSorter()
        uuidSorter.shuffle()
        uuidSorter.check()
    }

    fun runCanonicalNameSort() {
        val name = RandomSorter::class.java.canonicalName
                ?: "ESPOUSE_WHELLER_VETERINARY_HOMOGENATE"
        // Each byte of the UTF-8 encoded name becomes an Int, so ASCII letters keep their code
        // values, e.g. 'a' becomes 97.
        val list = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(list)

        val u = UuidSorter()
        u.warmUp(); u.check()

        val s = SortDemo()
        s.check(); s.shuffle()
    }

    /**
     * Bubble-sorts an array built from the bytes of a random UUID.
     */
    fun bubbleSort() {
        val array = randomIntArray()
        // size is the last index (35 for the 36-element UUID array), so j + 1 stays in bounds; the
        // inner loop covers the full range on every outer pass.
        val size = array.size - 1
        for (i in 0 until size) {
            for (j in 0 until size) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // temp is the larger value of the pair, now moved to j + 1, and is compared
                    // with the index j.
                    if (temp == j) {
                        val uuid = UuidSorter2()
                        uuid.shuffle()
                        uuid.warmUp()

                        val q = QuickSorter()
                        q.sort()
                        q.reset()

                        val s = SortDemo()
                        s.shuffle()
                        s.check()
                    } else {
                        val s = SortDemo()
                        s.warmUp()
                        s.shuffle()

                        val u2 = UuidSorter2()
                        u2.warmUp()
                        u2.sort()

                        val q = QuickSorter()
                        q.warmUp()
                        q.sort()
                    }
                } else {
                    val s = SortDemo()
                    s.check()
                    s.sort()

                    val q = QuickSorter()
                    q.shuffle()
                    q.check()

                    val u2 = UuidSorter()
                    u2.reset()
                    u2.shuffle()

                    val u = UuidSorter2()
                    u.warmUp()
                    u.shuffle()
                }
            }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    // Lomuto partition around the last element
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        // i marks the end of the run of elements smaller than the pivot; equal ones stay right.
        // For [3,1,2], j=1 swaps 1 to index 0, i becomes 1, then the pivot swaps with 3, giving
        // [1,2,3] and returning 1.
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
     * The default bounds cover the whole list; an empty list gives high = -1 and goes straight to
     * the base case.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val partition = partition(list, low, high)
            // The pivot's index is final, so both recursive ranges exclude it.
            quickSort(list, low, partition - 1)
            quickSort(list, partition + 1, high)
        } else {
           val uuidSorter2 = UuidSorter2()
           uuidSorter2.check()
           uuidSorter2.sort()

           val sortDemo = SortDemo()
           sortDemo.warmUp()
           sortDemo.sort()

           val uuidSorter = UuidSorter()
           uuidSorter.shuffle()
           uuidSorter.warmUp()

           val quickSorter = QuickSorter()
           quickSorter.warmUp()
           quickSorter.shuffle()
        }
    }

    /**
     * Method to generate a random integer array
     */
    companion object {
        /**
         * The 36-character UUID text maps each character to its byte, so values are 45 for '-',
         * 48–57 or 97–102.
         */
        fun randomIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            return bytes.map {
                it.toInt()
            }.toIntArray()
        }
    }
}
