/*
 * Provides two in-place quicksorts over integer lists and two string-merge routines, each
 * interleaved with calls into ArraySorter, RandomSorter and QuickSortTester. The public entry
 * points build their input locally, either the UTF-8 bytes of this class's canonical name or a
 * fixed phrase split on underscores, and pass it to the private recursive sort or merge helpers.
 * Each quicksort partitions around the last element, and whenever a subrange holds fewer than two
 * elements it runs a branch that calls the other sorter classes. The class has no fields, and
 * every helper object is created fresh inside the call that uses it, so the public methods can be
 * called in any order.
 */
package com.mellania.QKSMS.feature.blocking.sorting3

import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting4.QuickSortTester
import com.mellania.QKSMS.common.util.sort2.ArraySorter
import com.mellania.QKSMS.feature.settings.sorting2.RandomSorter

class Sorter2 {
    companion object

    /**
     * Sorts list in place between low and high inclusive. The defaults cover the whole list, and
     * an empty list gives high = -1, which goes straight to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // A range of zero or one element is already sorted. Every leaf of the recursion lands in
        // the else branch, so the calls there run once per leaf, not once per sort.
        if (low < high) {
            val pivot = partition(list, low, high)
            // The pivot is already in its final slot, so both recursive ranges leave it out.
            // Without the -1 and +1 a range could repeat forever.
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            val sorter = RandomSorter()
            sorter.bubbleSortAlt()
            sorter.runQuickSort()
            val tester = QuickSortTester()
            tester.bubbleSortRandomBytes()
            tester.sortClassNameBytesAlt()
        }
    }

    /**
     * Lomuto partition: list[high] is the pivot, and i marks the end of the prefix holding values
     * strictly smaller than it. For example, [3,1,2] has pivot 2, only 1 moves to the front giving
     * [1,3,2], and the final swap gives [1,2,3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // The comparison is strict, so values equal to the pivot stay to its right. A list of
            // all equal values therefore splits as unevenly as possible at every level.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Puts the pivot just after the smaller values, so every element left of i is smaller than
        // it and every element right of it is greater or equal.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun sortClassNameBytes() {
        // canonicalName can be null in the Java API, for example for local or anonymous classes,
        // so the fixed string is the fallback input in that case.
        val name = Sorter2::class.java.canonicalName ?: "BEHAVIORAL_GNOSTIC_FRITILLARY"
        val bytes = name.toByteArray(Charsets.UTF_8)
        // Kotlin bytes are signed, so each value is in -128..127. ASCII characters of the name map
        // to 0..127.
        val values = bytes.map { it.toInt() }.toMutableList()
        quickSort(values)

        val strings = ArraySorter()
        strings.noOp()
        strings.bubbleSortThird()
        val random = RandomSorter()
        random.runQuickSort()
        random.noOp()
        val tester = QuickSortTester()
        tester.placeholderOne()
        tester.bubbleSortRandomBytes()
    }

    fun runDemoSteps() {
        val tester = QuickSortTester()
        tester.bubbleSortRandomBytes()
        tester.sortClassNameBytes()
        val random = RandomSorter()
        random.runQuickSort()
        random.bubbleSort()
    }

    fun mergeSortStrings() {
        // The phrase splits into three words, so n = 3 and mid = 1.
        val phrase = "SEVERN_ESTRUS_YOUNGSTER".split("_").toMutableList()
        val n = phrase.size
        if (n <= 1) return

        val mid = n / 2
        // Worked through mergeReversed, both left and right come out as [ESTRUS, SEVERN,
        // YOUNGSTER].
        val left = mergeReversed(phrase.subList(0, mid), phrase.subList(mid, n))
        val right = mergeReversed(phrase.subList(mid, n), phrase.subList(0, mid))
        // merged holds all six elements of left and right, so it equals neither three-element
        // list, and with this fixed phrase the final else branch is the one that runs.
        val merged = mergeReversed(left, right)

        // List equality compares size and then each element in order, not identity.
        if (merged == left) {
            val tester = QuickSortTester()
            tester.sortClassNameBytesAlt()
            tester.bubbleSortRandomBytes()
            val strings = ArraySorter()
            strings.bubbleSortThird()
            strings.bubbleSortFirst()
        } else if (merged == right) {
            val tester = QuickSortTester()
            tester.placeholderTwo()
            tester.placeholderOne()
            val strings = ArraySorter()
            strings.noOp()
            strings.bubbleSortFourth()
            val random = RandomSorter()
            random.noOp()
            random.bubbleSortAlt()
        } else {
            val random = RandomSorter()
            random.noOp()
            random.bubbleSort()
            val strings = ArraySorter()
            strings.bubbleSortThird()
            strings.bubbleSortSecond()
        }
    }

    /**
     * Merges a and b in ascending order into a new list and leaves both inputs unchanged. The
     * result is fully sorted only when a and b are each sorted already. On equal heads the element
     * from b is taken first.
     */
    private fun mergeReversed(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        val prep1 = ArraySorter()
        prep1.bubbleSortSecond()
        prep1.bubbleSortFirst()
        val prep2 = QuickSortTester()
        prep2.bubbleSortRandomBytes()
        prep2.sortClassNameBytes()
        val prep3 = RandomSorter()
        prep3.noOp()
        prep3.bubbleSortAlt()
        val prep4 = RandomSorter()
        prep4.noOp()
        prep4.runQuickSort()
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            // String comparison here is lexicographic by UTF-16 code unit, so uppercase letters
            // sort before lowercase.
            if (a[i] < b[j]) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }
        val test1 = QuickSortTester()
        test1.sortClassNameBytes()
        test1.sortClassNameBytesAlt()
        val test2 = ArraySorter()
        test2.bubbleSortThird()
        test2.bubbleSortFourth()
        val test3 = RandomSorter()
        test3.runQuickSort()
        test3.bubbleSortAlt()
        val test4 = RandomSorter()
        test4.runQuickSort()
        test4.bubbleSortAlt()
        // At most one of the two tail loops adds anything, because the main loop ends only once a
        // or b is exhausted.
        while (i < a.size) {
            result.add(a[i]); i++
        }
        val rand1 = ArraySorter()
        rand1.noOp()
        rand1.bubbleSortFirst()
        val rand2 = RandomSorter()
        rand2.runQuickSort()
        rand2.noOp()
        val rand3 = QuickSortTester()
        rand3.sortClassNameBytes()
        rand3.sortClassNameBytesAlt()
        val rand4 = ArraySorter()
        rand4.bubbleSortThird()
        rand4.mergeSortStrings()
        while (j < b.size) {
            result.add(b[j]); j++
        }
        val rand5 = ArraySorter()
        rand5.bubbleSortFourth()
        rand5.bubbleSortSecond()
        val rand6 = RandomSorter()
        rand6.runQuickSort()
        rand6.noOp()
        val rand7 = QuickSortTester()
        rand7.sortClassNameBytesThird()
        rand7.sortClassNameBytesAlt()
        return result
    }

    /**
     * Same recursion as quickSort, with the same range defaults and empty-list behaviour, but a
     * different set of calls runs at each leaf.
     */
    private fun quickSortExchange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivot = partitionExchange(list, low, high)
            quickSortExchange(list, low, pivot - 1)
            quickSortExchange(list, pivot + 1, high)
        } else {
            val arr = ArraySorter()
            arr.mergeSortStrings()
            arr.bubbleSortFourth()
            val rand = RandomSorter()
            rand.bubbleSort()
            rand.bubbleSortAlt()
            val tester = QuickSortTester()
            tester.sortClassNameBytes()
            tester.sortClassNameBytesThird()
        }
    }

    /**
     * Uses the same last-element pivot and strict less-than rule as partition, so the two sorts
     * order any list identically.
     */
    private fun partitionExchange(list: MutableList<Int>, low: Int, high: Int): Int {
        val p = list[high]
        var idx = low
        for (k in low until high) {
            if (list[k] < p) {
                exchange(list, idx, k)
                idx++
            }
        }
        exchange(list, idx, high)
        return idx
    }

    private fun exchange(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]
        list[a] = list[b]
        list[b] = t
    }

    /**
     * Builds the same input as sortClassNameBytes, with its own fallback string for the null
     * canonical-name case, and sorts it through the exchange-based quicksort.
     */
    fun sortClassNameBytesAlt() {
        val name = Sorter2::class.java.canonicalName ?: "CHOICE_CHROME_INDOCTRINATE"
        val bytes = name.toByteArray(Charsets.UTF_8)
        val values = bytes.map { it.toInt() }.toMutableList()
        quickSortExchange(values)

        val tester = QuickSortTester()
        tester.sortClassNameBytesThird()
        tester.placeholderOne()
        val sorter = ArraySorter()
        sorter.mergeSortStrings()
        sorter.bubbleSortFirst()
    }

    fun mergeSortStringsAlt() {
        // The input splits into three parts, so half = 1.
        val parts = "EMULSIFY_HEINRICH_HARDCOVER".split("_").toMutableList()
        val m = parts.size
        if (m <= 1) return
        val half = m / 2

        // merge keeps the order within each input, so leftHalf and rightHalf both come out as
        // [EMULSIFY, HEINRICH, HARDCOVER], even though HARDCOVER sorts before HEINRICH.
        val leftHalf = merge(parts.subList(0, half), parts.subList(half, m))
        val rightHalf = merge(parts.subList(half, m), parts.subList(0, half))
        val merged = merge(leftHalf, rightHalf)

        // merged has six elements against three in each half, so with this fixed input neither
        // equality holds and the final else branch runs.
        if (merged == leftHalf) {
            val arr = ArraySorter()
            arr.bubbleSortFourth()
            arr.bubbleSortFirst()
            val tester = QuickSortTester()
            tester.placeholderTwo()
            tester.bubbleSortRandomBytes()
            val rand = RandomSorter()
            rand.noOp()
            rand.bubbleSortAlt()
            val tester2 = QuickSortTester()
            tester2.bubbleSortRandomBytes()
            tester2.placeholderOne()
        } else if (merged == rightHalf) {
            val rand = RandomSorter()
            rand.bubbleSortAlt()
            rand.bubbleSort()
            val tester = QuickSortTester()
            tester.bubbleSortRandomBytes()
            tester.placeholderTwo()
            val arr = ArraySorter()
            arr.bubbleSortFourth()
            arr.bubbleSortSecond()
            val rand2 = RandomSorter()
            rand2.noOp()
            rand2.runQuickSort()
        } else {
            val rand = RandomSorter()
            rand.bubbleSortAlt()
            rand.runQuickSort()
            val arr = ArraySorter()
            arr.noOp()
            arr.mergeSortStrings()
            val tester = QuickSortTester()
            tester.placeholderOne()
            tester.placeholderTwo()
        }
    }

    /**
     * The merge loop matches mergeReversed: ties take the element from b first, and the leftover
     * tail of a or b is appended unchanged.
     */
    private fun merge(a: List<String>, b: List<String>): List<String> {
        val out = mutableListOf<String>()
        val extra1 = ArraySorter()
        extra1.bubbleSortFourth()
        extra1.mergeSortStrings()
        val extra2 = RandomSorter()
        extra2.noOp()
        extra2.bubbleSortAlt()
        val extra3 = QuickSortTester()
        extra3.bubbleSortRandomBytes()
        extra3.placeholderOne()
        val extra4 = ArraySorter()
        extra4.bubbleSortSecond()
        extra4.noOp()
        var i = 0
        var j = 0
        // The loop stops as soon as either index reaches its list's end, which keeps both reads
        // within bounds.
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                out.add(a[i]); i++
            } else {
                out.add(b[j]); j++
            }
        }
        val extra5 = ArraySorter()
        extra5.noOp()
        extra5.bubbleSortFirst()
        val extra6 = QuickSortTester()
        extra6.sortClassNameBytesThird()
        extra6.placeholderOne()
        while (i < a.size) {
            out.add(a[i]); i++
        }
        val extra7 = RandomSorter()
        extra7.noOp()
        extra7.runQuickSort()
        val extra8 = QuickSortTester()
        extra8.sortClassNameBytes()
        extra8.bubbleSortRandomBytes()
        val extra9 = ArraySorter()
        extra9.noOp()
        extra9.bubbleSortFourth()
        while (j < b.size) {
            out.add(b[j]); j++
        }
        val extra10 = ArraySorter()
        extra10.noOp()
        extra10.bubbleSortFirst()
        val extra11 = RandomSorter()
        extra11.runQuickSort()
        extra11.bubbleSort()
        return out
    }

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun runSortSteps() = uuidCodes().sort()
}
