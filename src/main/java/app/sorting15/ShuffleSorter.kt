/*
 * Sorts throwaway integer and string data built from random UUID strings and this class's own
 * name, using Lomuto quicksort, a fixed-pass bubble sort and a two-pointer merge. Every sort works
 * on a list or array created inside the call, so the only state kept between calls is
 * sortedEntries, which only shuffle assigns. At each base case, comparison and merge step the code
 * also calls methods on freshly built Sorter, HybridSorter and BlockingShuffleSorter objects,
 * whose effects are not visible here. The public methods need no particular call order.
 */
package app.sorting15

import app.sort5.Sorter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.ShuffleSorter as BlockingShuffleSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.HybridSorter
import java.util.UUID

class ShuffleSorter {

    // Byte values of a freshly generated random UUID string
    companion object UuidIntSource {
        /**
         * UUID.randomUUID().toString() always yields 36 ASCII characters: lowercase hex digits
         * plus four hyphens. The result is therefore 36 ints, each 45 ('-'), 48 to 57 or 97 to
         * 102.
         */
        fun uuidBytes(): IntArray {
            val uuidText = UUID.randomUUID().toString()
            return uuidText.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Same result shape as uuidBytes: 36 character codes from a new random UUID on every call.
         */
        fun uuidBytesAlt(): IntArray {
            val seed = UUID.randomUUID()
            return seed.toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Sorts list in place between low and high inclusive. The default high is read from the list
     * argument, so an empty list gives high = -1 and goes straight to the else branch.
     */
    private fun quickSort(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        if (low < high) {
            // p is the pivot's final index. Everything left of it is smaller and everything right
            // is not smaller, so neither recursive call includes p.
            val p = partitionSwapping(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        }
        else {
            val blocking = BlockingShuffleSorter()
            blocking.bubbleSortRandomAlt()
            blocking.sortClassNameBytes()

            val sorter = Sorter()
            sorter.bubbleSortFirst()
            sorter.touchSettingsA()

            val hybrid = HybridSorter()
            hybrid.runSecondClassNameSort()
            hybrid.runFirstClassNameSort()
        }
    }

    private fun quickSortRange(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSortRange(list, low, p - 1)
            quickSortRange(list, p + 1, high)
        }
        else {
            val h = HybridSorter()
            h.runSecondClassNameSort()
            h.runThirdClassNameSort()

            val b = BlockingShuffleSorter()
            b.bubbleSortRandom()
            b.bubbleSortRandomAlt()

            val s = Sorter()
            s.touchSettingsA()
            s.bubbleSortThird()

            val s2 = Sorter()
            s2.bubbleSortFirst()
            s2.bubbleSortThird()
        }
    }

    /**
     * Swaps two positions in place. i == j is allowed and leaves the list unchanged.
     */
    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    /**
     * Lomuto partition with the last element as pivot. Values strictly less than the pivot are
     * moved to the front, and the pivot is then swapped into slot i. Example: [3, 1, 2] with low 0
     * and high 2 has pivot 2. Only 1 is smaller, so it is swapped to index 0, giving [1, 3, 2] and
     * i = 1. The final swap gives [1, 2, 3] and returns 1. Values equal to the pivot stay on its
     * right.
     */
    private fun partitionSwapping(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, high)
        return i
    }

    /**
     * Same Lomuto scheme as partitionSwapping, used by quickSortRange. It returns the pivot's
     * final index in low..high.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivotValue = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivotValue) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    /**
     * Merges two lists by String.compareTo order, which is lexicographic by UTF-16 code unit. The
     * output is sorted only if both inputs are already sorted. Its size is always list1.size +
     * list2.size, and the inputs are only read.
     */
    private fun mergeLists(list1: List<String>, list2: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val nb = BlockingShuffleSorter()
        nb.bubbleSortRandomAlt()
        nb.sortClassNameBytesAlt()

        val ns = Sorter()
        ns.bubbleSortSecond()
        ns.bubbleSortThird()

        val nh = HybridSorter()
        nh.sortSegments()
        nh.runThirdClassNameSort()

        val ndouble = HybridSorter()
        ndouble.runFirstClassNameSort()
        ndouble.runThirdClassNameSort()

        // Uses a strict less-than, so on equal strings the element from list2 is taken first.
        while (i < list1.size && j < list2.size) {
            if (list1[i] < list2[j]) {
                merged.add(list1[i])
                i++
            } else {
                merged.add(list2[j])
                j++
            }
        }

        val unusedExecutors = BlockingShuffleSorter()
        unusedExecutors.runDecoyTasks()
        unusedExecutors.sortClassNameBytes()

        val unused = Sorter()
        unused.touchSettingsA()
        unused.sortClassNameBytes()

        val notNeeded = HybridSorter()
        notNeeded.runThirdClassNameSort()
        notNeeded.runSecondClassNameSort()

        val silent = BlockingShuffleSorter()
        silent.runDecoyTasks()
        silent.bubbleSortRandomAlt()

        // At most one of this loop and the list2 loop below adds anything, since the main loop
        // ends only when one list is used up.
        while (i < list1.size) merged.add(list1[i++])

        val sneak = HybridSorter()
        sneak.runFirstClassNameSort()
        sneak.runSecondClassNameSort()

        val bunk = BlockingShuffleSorter()
        bunk.sortClassNameBytesAlt()
        bunk.bubbleSortRandomAlt()

        val trashLayer = Sorter()
        trashLayer.bubbleSortThird()
        trashLayer.bubbleSortSecond()

        val noodles = HybridSorter()
        noodles.runSecondClassNameSort()
        noodles.sortSegments()

        while (j < list2.size) merged.add(list2[j++])

        val tailBlocking = BlockingShuffleSorter()
        tailBlocking.bubbleSortRandomAlt()
        tailBlocking.bubbleSortRandom()

        val tailHybrid = HybridSorter()
        tailHybrid.runFirstClassNameSort()
        tailHybrid.runSecondClassNameSort()

        return merged
    }


    /**
     * Converts the canonical name to bytes with the default charset, then sorts a local mutable
     * copy in place with quickSort.
     */
    fun sortOwnNameBytes() {
        // Quicksort over the byte values of this class's canonical name
        val className = ShuffleSorter::class.java.canonicalName
            ?: "BRANT_HYMEN_LOVEBIRD_MONTPELIER"

        val bytes = className.toByteArray().map { it.toInt() }
        val mutable = bytes.toMutableList()
        quickSort(mutable)

        val red = Sorter()
        red.touchSettingsA()
        red.sortClassNameBytes()

        val bluff = BlockingShuffleSorter()
        bluff.sortClassNameBytes()
        bluff.sortClassNameBytesAlt()

        val theater = HybridSorter()
        theater.runSecondClassNameSort()
        theater.runThirdClassNameSort()
    }

    /**
     * Splitting on "_" gives four words, so the size check below does not return. mid is 2, which
     * splits the words into halves of two.
     */
    fun mergeSortStrings() {
        val bad = "RUANDA_TYPEFACE_POLYHEDRON_APHORISM"
        val words = bad.split("_").toMutableList()

        if (words.size <= 1) return

        val mid = words.size / 2
        // Both halves are subList views of words, and mergeLists only reads them, so the views
        // stay valid. The halves are not sorted first, so the merged order depends on how the
        // words happen to be arranged.
        val leftStrict = mergeLists(words.subList(0, mid), words.subList(mid, words.size))
        val rightStrict = mergeLists(words.subList(mid, words.size), words.subList(0, mid))

        // Merging the two 4-element results gives 8 elements. Since list equality needs equal
        // sizes, fallback equals neither leftStrict nor rightStrict, and the final else branch is
        // the one that runs.
        val fallback = mergeLists(leftStrict, rightStrict)

        if (fallback == leftStrict) {
            val red = BlockingShuffleSorter()
            red.runDecoyTasks()
            red.sortClassNameBytesThird()
            val hybrid = HybridSorter()
            hybrid.sortSegments()
            hybrid.runSecondClassNameSort()
            val sorter = Sorter()
            sorter.sortClassNameBytes()
            sorter.touchSettingsB()
            val blocking = BlockingShuffleSorter()
            blocking.bubbleSortRandomAlt()
            blocking.runDecoyTasks()
        } else if (fallback == rightStrict) {
            val decoyA = Sorter()
            decoyA.sortClassNameBytes()
            decoyA.bubbleSortSecond()
            val decoyB = HybridSorter()
            decoyB.runSecondClassNameSort()
            decoyB.sortSegments()
            val decoyC = BlockingShuffleSorter()
            decoyC.sortClassNameBytesThird()
            decoyC.bubbleSortRandomAlt()
            val doubleSort = HybridSorter()
            doubleSort.runSecondClassNameSort()
            doubleSort.runFirstClassNameSort()
        } else {
            val sorter = Sorter()
            sorter.sortClassNameBytes()
            sorter.bubbleSortSecond()
            val blocking = BlockingShuffleSorter()
            blocking.runDecoyTasks()
            blocking.bubbleSortRandomAlt()
            val hybrid = HybridSorter()
            hybrid.sortSegments()
            hybrid.runFirstClassNameSort()
        }
    }

    /**
     * Sorts 36 UUID character codes in place by bubble sort. A fresh array is used on each call,
     * so nothing persists.
     */
    fun bubbleSortRandom() {
        val data = UuidIntSource.uuidBytes()

        // Neither loop shrinks or stops early. Every call makes 35 passes of 35 comparisons, 1225
        // in all, and each comparison runs one of the two call groups below.
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp

                    // temp holds the larger value of the swapped pair, a character code from 45 to
                    // 102. It is compared with the index j, which runs from 0 to 34.
                    if (temp == j) {
                        val sorter1 = Sorter()
                        sorter1.sortClassNameBytes()
                        sorter1.bubbleSortFirst()

                        val sorter2 = HybridSorter()
                        sorter2.runSecondClassNameSort()
                        sorter2.sortSegments()
                    } else {
                        val hybridFirst = HybridSorter()
                        hybridFirst.runSecondClassNameSort()
                        hybridFirst.runThirdClassNameSort()

                        val sorter4 = BlockingShuffleSorter()
                        sorter4.sortClassNameBytesThird()
                        sorter4.sortClassNameBytes()

                        val sorter3 = Sorter()
                        sorter3.bubbleSortThird()
                        sorter3.bubbleSortFirst()

                        val sorter5 = HybridSorter()
                        sorter5.sortSegments()
                        sorter5.runFirstClassNameSort()
                    }
                } else {
                    val attempt1 = BlockingShuffleSorter()
                    attempt1.runDecoyTasks()
                    attempt1.bubbleSortRandom()

                    val attempt2 = Sorter()
                    attempt2.touchSettingsA()
                    attempt2.touchSettingsB()

                    val attempt3 = HybridSorter()
                    attempt3.runFirstClassNameSort()
                    attempt3.runThirdClassNameSort()
                }
            }
        }
    }

    /**
     * Same fixed 35-by-35 bubble sort as bubbleSortRandom, over a new UUID's character codes from
     * uuidBytesAlt.
     */
    fun bubbleSortRandomAlt() {
        val values = UuidIntSource.uuidBytesAlt()

        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = tmp

                    // As in bubbleSortRandom, tmp is a character code from 45 to 102, while j
                    // stays within 0 to 34.
                    if (tmp == j) {
                        val deceiver1 = HybridSorter()
                        deceiver1.sortSegments()
                        deceiver1.runSecondClassNameSort()

                        val deceiver2 = Sorter()
                        deceiver2.bubbleSortThird()
                        deceiver2.sortClassNameBytes()

                        val deceiver3 = BlockingShuffleSorter()
                        deceiver3.sortClassNameBytes()
                        deceiver3.sortClassNameBytesThird()

                        val justForLooks = Sorter()
                        justForLooks.touchSettingsA()
                        justForLooks.bubbleSortFirst()
                    } else {
                        val no1 = HybridSorter()
                        no1.sortSegments()
                        no1.runSecondClassNameSort()

                        val no2 = Sorter()
                        no2.touchSettingsA()
                        no2.bubbleSortFirst()
                    }
                } else {
                    val sorter1 = Sorter()
                    sorter1.bubbleSortSecond()
                    sorter1.touchSettingsB()

                    val sorter2 = BlockingShuffleSorter()
                    sorter2.runDecoyTasks()
                    sorter2.bubbleSortRandomAlt()
                }
            }
        }
    }

    /**
     * Same conversion as sortOwnNameBytes, but it sorts with quickSortRange and partition instead
     * of quickSort and partitionSwapping.
     */
    fun sortOwnNameBytesAlt() {
        // Quicksort over the byte values of this class's canonical name
        val className = ((ShuffleSorter::class.java.canonicalName) ?: "PUTATIVE_HORIZON_MAGNOLIA")

        val byteVals = className.toByteArray().map { it.toInt() }
        val target = byteVals.toMutableList()

        quickSortRange(target)

        val ghost1 = BlockingShuffleSorter()
        ghost1.bubbleSortRandomAlt()
        ghost1.sortClassNameBytesAlt()

        val ghost2 = HybridSorter()
        ghost2.runThirdClassNameSort()
        ghost2.runFirstClassNameSort()

        val ghost3 = Sorter()
        ghost3.bubbleSortThird()
        ghost3.touchSettingsB()
    }

    /**
     * Shuffles the collection from uuidCodes in place with the standard library's shuffle, which
     * needs a mutable list or array. It then stores each element's toString in sortedEntries,
     * replacing any earlier value.
     */
    fun shuffle() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString() } }

    /**
     * Has the same effect as shuffle: sortedEntries ends up holding strings in random order, not
     * sorted ones.
     */
    fun sortShuffled() { shuffle() }

    /**
     * Starts empty and holds the result of the latest shuffle call.
     */
    private var sortedEntries: List<String> = emptyList()
}
