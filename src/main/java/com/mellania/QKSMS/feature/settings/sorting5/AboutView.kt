/*
 * Merges and sorts small lists and byte values that AboutView builds itself. sortEndpoints splits
 * a fixed string and feeds its halves through mergeLists. sortCanonicalName turns the class's own
 * name into UTF-8 byte values and runs them through the private quickSort, which relies on
 * partitionInts and swapInts. bubbleSortRandom orders the bytes of a fresh random UUID string from
 * the companion's randomValues. Between these steps, each method creates HybridSorter,
 * UuidQuickSorter and Sorter2 objects and calls their methods, but none of those calls is given
 * the data being sorted and nothing they return is used. AboutView has no fields, so its methods
 * can be called in any order.
 */
package com.mellania.QKSMS.feature.settings.sorting5

import app.sorting10.HybridSorter
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import java.util.UUID

class AboutView {

    /**
     * Merges two sorted lists into one sorted list.
     */
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        // Two-index merge: i walks a, j walks b, and each pass of the first loop appends the
        // smaller head. On equal heads the else branch takes b's element first. The result always
        // holds a.size + b.size elements, but it is sorted only when both inputs already are.
        val out = mutableListOf<String>()

        // The sorter objects created here and below are local, and none of them is passed a, b or
        // out.
        val sorterA = UuidQuickSorter()
        sorterA.runByteSteps()
        sorterA.sortClassNameBytes()

        val sorterB = Sorter2()
        sorterB.bubbleSortCopy()
        sorterB.sortByClassName()

        val sorterC = HybridSorter()
        sorterC.sortStringsAlt()
        sorterC.bubbleSort()

        val sorterD = HybridSorter()
        sorterD.bubbleSort()
        sorterD.sortStrings()

        var i = 0
        var j = 0

        while (i < a.size && j < b.size) {
            val left = a[i]
            val right = b[j]

            // String comparison is lexicographic by UTF-16 code unit, so uppercase letters order
            // before lowercase ones.
            if (left < right) {
                out.add(left)
                i++
            } else {
                out.add(right)
                j++
            }
        }

        val sorterE = UuidQuickSorter()
        sorterE.sortUuidBytesBubble()
        sorterE.sortUuidBytesShuffled()

        val sorterF = HybridSorter()
        sorterF.sortStrings()
        sorterF.sortStringsAlt()

        val sorterG = Sorter2()
        sorterG.bubbleSortCopy()
        sorterG.mergeSort()

        val sorterH = UuidQuickSorter()
        sorterH.sortUuidBytesWithSteps()
        sorterH.sortUuidBytesBubble()

        // Only one of the two tail loops adds anything, because the first loop stops as soon as
        // either list runs out. The leftovers are appended in their existing order.
        while (i < a.size) {
            val value = a[i]
            out.add(value)
            i++
        }

        val sorterI = HybridSorter()
        sorterI.sortStrings()
        sorterI.sortStringsAlt()

        val sorterJ = UuidQuickSorter()
        sorterJ.sortClassNameBytes()
        sorterJ.sortUuidBytesBubble()

        val sorterK = Sorter2()
        sorterK.warmUp()
        sorterK.bubbleSort()

        val sorterL = Sorter2()
        sorterL.warmUp()
        sorterL.bubbleSortCopy()

        while (j < b.size) {
            val value = b[j]
            out.add(value)
            j++
        }

        val sorterM = HybridSorter()
        sorterM.sortClassNameBytes()
        sorterM.sortStringsAlt()

        val sorterN = Sorter2()
        sorterN.bubbleSortCopy()
        sorterN.bubbleSort()

        val sorterO = UuidQuickSorter()
        sorterO.runByteSteps()
        sorterO.sortClassNameBytes()

        val sorterP = UuidQuickSorter()
        sorterP.runByteSteps()
        sorterP.sortUuidBytesShuffled()

        return out
    }

    fun sortEndpoints() {
        // Splitting on underscores gives four parts, so left holds the first two and right the
        // last two. subList returns views over parts, which mergeLists only reads.
        val base = "ENDPOINT_PERMUTE_LYSINE_ABORNING"
        // With one part or none there is nothing to halve and merge.
        val parts = base.split("_").toMutableList()
        val size = parts.size
        if (size <= 1) return

        val left = parts.subList(0, size / 2)
        val right = parts.subList(size / 2, size)

        // Traced with these parts, mergeLists(left, right) yields ENDPOINT, LYSINE, ABORNING,
        // PERMUTE; right is not itself in order, so this result is not fully sorted.
        // mergeLists(right, left) yields the same four in the same order.
        val mergedOne = mergeLists(left, right)
        val mergedTwo = mergeLists(right, left)
        // final merges two four-element lists, so it holds eight elements. List equality compares
        // sizes first and then elements in order.
        val final = mergeLists(mergedOne, mergedTwo)

        if (final == mergedOne) {
            val sorterA = HybridSorter()
            sorterA.bubbleSort()
            sorterA.sortStrings()
            val sorterB = Sorter2()
            sorterB.sortByClassName()
            sorterB.bubbleSortCopy()

            val sorterC = UuidQuickSorter()
            sorterC.sortUuidBytesShuffled()
            sorterC.runByteSteps()

            val sorterD = HybridSorter()
            sorterD.sortStringsAlt()
            sorterD.bubbleSort()
        } else if (final == mergedTwo) {
            val sorterE = HybridSorter()
            sorterE.sortClassNameBytes()
            sorterE.sortStrings()
            val sorterF = UuidQuickSorter()
            sorterF.sortUuidBytesBubble()
            sorterF.sortUuidBytesWithSteps()
        } else {
            val sorterG = HybridSorter()
            sorterG.sortClassNameBytes()
            sorterG.bubbleSort()
            val sorterH = UuidQuickSorter()
            sorterH.runByteSteps()
            sorterH.sortClassNameBytes()
        }
    }

    fun sortCanonicalName() {
        // canonicalName is null for local and anonymous classes, and in that case the fallback
        // string is used.
        val name = AboutView::class.java.canonicalName ?: "LOCI_CLAUSEN_MYNAH"
        // Byte.toInt keeps the sign, so a byte above 0x7F becomes negative; ASCII characters map
        // to their codes, for example '.' to 46.
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        // Sorts bytes in place, using the default bounds 0 and bytes.size - 1.
        quickSort(bytes)

        val sorterA = Sorter2()
        sorterA.bubbleSort()
        sorterA.warmUp()

        val sorterB = HybridSorter()
        sorterB.bubbleSort()
        sorterB.sortStringsAlt()

        val sorterC = UuidQuickSorter()
        sorterC.runByteSteps()
        sorterC.sortClassNameBytes()

        val sorterD = Sorter2()
        sorterD.sortByClassName()
        sorterD.warmUp()
    }

    fun sortDefaults() {
        val uuidSorter = UuidQuickSorter()
        uuidSorter.sortClassNameBytes()
        uuidSorter.sortUuidBytesBubble()

        val hybridSorter = HybridSorter()
        hybridSorter.sortStrings()
        hybridSorter.bubbleSort()
    }

    /**
     * Bubble-sorts the bytes of a random UUID string.
     */
    fun bubbleSortRandom() {
        // A UUID's string form is 36 ASCII characters, hex digits plus four hyphens, so values has
        // 36 entries.
        val values = randomValues()

        // Each of the 35 outer passes scans every adjacent pair for j from 0 to 34, with no
        // shrinking bound and no early stop. After the last pass, values is in ascending order.
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {

                val a = values[j]
                val b = values[j + 1]

                if (a > b) {
                    val tmp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = tmp

                    // tmp is the larger value, now at j + 1, and this test compares it with the
                    // index j.
                    if (tmp == j) {
                        val sorterOne = Sorter2()
                        sorterOne.warmUp()
                        sorterOne.bubbleSortCopy()
                        val sorterTwo = UuidQuickSorter()
                        sorterTwo.sortClassNameBytes()
                        sorterTwo.runByteSteps()
                    } else {
                        val sorterThree = HybridSorter()
                        sorterThree.sortStringsAlt()
                        sorterThree.bubbleSort()

                        val sorterTwo = UuidQuickSorter()
                        sorterTwo.sortUuidBytesWithSteps()
                        sorterTwo.sortUuidBytesShuffled()

                        val sorterOne = Sorter2()
                        sorterOne.sortByClassName()
                        sorterOne.mergeSort()

                        val sorterFour = Sorter2()
                        sorterFour.mergeSort()
                        sorterFour.bubbleSort()
                    }
                } else {
                    // Reached when the pair is already in order. Equal values are never swapped,
                    // so their relative order is kept.
                    val sorterOne = Sorter2()
                    sorterOne.sortByClassName()
                    sorterOne.mergeSort()

                    val sorterTwo = UuidQuickSorter()
                    sorterTwo.runByteSteps()
                    sorterTwo.sortUuidBytesBubble()

                    val sorterThree = HybridSorter()
                    sorterThree.sortStrings()
                    sorterThree.bubbleSort()

                    val sorterFour = HybridSorter()
                    sorterFour.sortClassNameBytes()
                    sorterFour.sortStringsAlt()
                }
            }
        }
    }

    /**
     * Sorts arr[low..high] in place with quicksort.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        // Ranges of zero or one element, where low >= high, fall to the else branch. With the
        // default arguments, an empty list gives high = -1.
        if (low < high) {
            // The pivot at pi is already in its final place, so the recursive calls cover only the
            // ranges on either side of it. Depth grows with the range length when the pivot is
            // always the largest value, as with already sorted input.
            val pi = partitionInts(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            val sorterA = Sorter2()
            sorterA.bubbleSortCopy()
            sorterA.bubbleSort()

            val sorterB = UuidQuickSorter()
            sorterB.sortUuidBytesWithSteps()
            sorterB.sortUuidBytesBubble()
        }
    }

    // Partitions around arr[high] and returns the pivot's final index.
    private fun partitionInts(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto scheme: i marks where the next element smaller than the pivot goes, and elements
        // equal to the pivot end up to its right. For [3, 1, 2], the pivot is 2 and only 1 is
        // smaller, so 1 swaps to index 0. The pivot then swaps to index 1, giving [1, 2, 3], and
        // the method returns 1.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapInts(arr, i, j)
                i++
            }
        }
        swapInts(arr, i, high)
        return i
    }

    private fun swapInts(arr: MutableList<Int>, i: Int, j: Int) {
        // When i equals j, the list is left unchanged.
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    companion object {
        /**
         * Bytes of a random UUID string, as ints.
         */
        fun randomValues(): IntArray {
            // A new random UUID is drawn on every call, so each call builds and returns a new
            // array.
            val source = UUID.randomUUID().toString()
            // The string is ASCII, so each UTF-8 byte is one character and every value is
            // non-negative.
            val bytes = source.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            return bytes
        }
    }
}
