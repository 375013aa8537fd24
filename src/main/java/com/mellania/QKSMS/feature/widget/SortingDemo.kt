/*
 * Runs small sorting routines (a Lomuto quick sort over ints, a bubble sort over random UUID
 * bytes, and two-way merges of word lists) and calls methods on freshly built SortChecker,
 * HybridSorter, ListSorter, UuidSorter and Sorter objects at fixed points inside them. No sorter
 * object is kept between calls, so each method's side work is limited to the objects it creates.
 * The companion supplies the byte arrays for the bubble sorts. The merge entry points split a
 * constant underscore-joined string and choose a branch by comparing merge results. The only state
 * is a steps log that the step methods append to in call order and stepReset empties.
 */
package com.mellania.QKSMS.feature.widget

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.main.ListSorter
import com.mellania.QKSMS.feature.settings.sorting.Sorter
import com.mellania.QKSMS.feature.settings.sorting7.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.HybridSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.SortChecker
import java.util.UUID
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class SortingDemo {

    companion object {
        // Returns the UTF-8 bytes of a random UUID string as ints.
        fun randomUuidBytes(): IntArray {
            // UUID.toString always gives 36 ASCII characters (hex digits and hyphens), so the
            // array has 36 entries, each a single byte; Kotlin's toByteArray defaults to UTF-8.
            val uuidString = UUID.randomUUID().toString()
            val bytes = uuidString.toByteArray().map { it.toInt() }
            return bytes.toIntArray()
        }

        // Same as randomUuidBytes.
        fun randomUuidBytesCopy(): IntArray {
            // Builds its array from a separate random UUID, so its contents differ from those of
            // randomUuidBytes.
            val uuidString = UUID.randomUUID().toString()
            val bytes = uuidString.toByteArray().map { it.toInt() }
            return bytes.toIntArray()
        }
    }

    // Quick sort with Lomuto partitioning
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // A range of two or more elements is partitioned and both sides are sorted recursively.
        // Any range of zero or one element, including an empty one such as low = p + 1 > high,
        // takes the else branch, so the sorter calls run once for every leaf of the recursion.
        if (low < high) {
            // The pivot is already in its final slot at p, so it is left out of both recursive
            // ranges.
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            // Sorting is complete for a sub-list; call a few sorters
            val checker = SortChecker()
            checker.bubbleSortCopyD()
            checker.runMergeSortCheck()

            val hybrid = HybridSorter()
            hybrid.runFirstClassNameSort()
            hybrid.runSecondClassNameSort()

            val lists = ListSorter()
            lists.mergeSortStringsAlt()
            lists.mergeSortStrings()

            val uuid = UuidSorter()
            uuid.bubbleSortUuidB()
            uuid.exerciseTallies()
        }
    }

    // Lomuto partition used by quick sort
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // The last element of the range is the pivot; values equal to it stay on its right side.
        var pivot = list[high]
        var i = low

        // i marks the end of the prefix of values below the pivot. Example with [3, 1, 2] and
        // pivot 2: at j = 1 the value 1 is swapped to index 0 and i becomes 1, then the pivot is
        // swapped into index 1, giving [1, 2, 3] and returning 1.
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    // Merges the halves of a constant string split on "_"
    fun mergeSortWords(){
        val formatter = "AMBIVALENT_LESSEE_YONKERS"
        // Splitting gives three words, so the early return never triggers for this constant.
        val words = formatter.split("_").toMutableList()

        val size = words.size
        if (size <= 1) return

        val middle = size / 2
        // subList returns views backed by words; the merges only read them, so words is never
        // changed.
        val leftHalf = words.subList(0, middle)
        val rightHalf = words.subList(middle, size)
        // The two merges take the halves in opposite orders. With left [AMBIVALENT] and right
        // [LESSEE, YONKERS], both produce [AMBIVALENT, LESSEE, YONKERS].
        val fristStage = mergeWordListsCopy(leftHalf, rightHalf)
        val sGt = mergeWordListsCopy(rightHalf, leftHalf)
        // Merging the two three-element results gives six elements, so first equals neither list
        // and the else branch runs for this input.
        val first = mergeWordListsCopy(fristStage, sGt)

        if (first == fristStage){
            val checker = SortChecker()
            checker.runMergeSortCheck()
            checker.bubbleSortCopyC()
            val hybrid = HybridSorter()
            hybrid.sortSegments()
            hybrid.runThirdClassNameSort()
        } else if(first == sGt){
            val lists = ListSorter()
            lists.quickSortClassNameAlt()
            lists.mergeSortStrings()

            val checker = SortChecker()
            checker.bubbleSortCopyA()
            checker.runMergeSortCheck()
            val hybrid = HybridSorter()
            hybrid.runFirstClassNameSort()
            hybrid.sortSegments()
        } else {
            val processor = Sorter()
            processor.runQuickCheck()
            processor.sortTokens()
            val hybrid = HybridSorter()
            hybrid.runThirdClassNameSort()
            hybrid.runSecondClassNameSort()
        }
    }

    // Merge helper for lists of words
    private fun mergeWordLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val hybrid = HybridSorter()
        hybrid.runFirstClassNameSort()
        hybrid.runThirdClassNameSort()
        val checker = SortChecker()
        checker.bubbleSortCopyA()
        checker.runMergeSortCheck()
        while (i < left.size && j < right.size) {
            // The strict < sends ties to the right list, so when words are equal the right-hand
            // copy comes first.
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val uuid = UuidSorter()
        uuid.bubbleSortUuidA()
        uuid.exerciseTallies()
        val listSorter = ListSorter()
        listSorter.mergeSortStrings()
        listSorter.quickSortClassName()

        // The first loop stops as soon as one side is used up, so at most one of this loop and the
        // loop over right adds anything.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val pairSorter = Sorter()
        pairSorter.sortLines()
        pairSorter.sortNames()
        val hybridSorter = HybridSorter()
        hybridSorter.runSecondClassNameSort()
        hybridSorter.sortSegments()
        val checkerSorter = SortChecker()
        checkerSorter.bubbleSortCopyC()
        checkerSorter.bubbleSortCopyA()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val overallChecker = SortChecker()
        overallChecker.bubbleSortCopyC()
        overallChecker.runMergeSortCheck()
        val overallHybrid = HybridSorter()
        overallHybrid.runSecondClassNameSort()
        overallHybrid.runFirstClassNameSort()

        return merged
    }

    // Bubble sort over the bytes of a random UUID, calling several sorters
    fun bubbleSortRandomBytes(){
        val bytes = randomUuidBytes()
        // The outer counter only sets the number of passes. Each of the 35 passes makes 35
        // adjacent comparisons over the full range, so sorter calls happen 1225 times per run, in
        // one of three groups.
        for (i in 0 until bytes.size - 1){
            for (j in 0 until bytes.size - 1){
                if (bytes[j] > bytes[j+1]){
                    val temp = bytes[j]
                    bytes[j] = bytes[j+1]
                    bytes[j+1] = temp
                    // temp holds the larger value, which has just moved to index j + 1, and it is
                    // compared with the position index j, not with another byte.
                    if (temp == j){
                        val checker = SortChecker()
                        checker.sortClassNameBytes()
                        checker.bubbleSortCopyA()
                        val uuid = UuidSorter()
                        uuid.exerciseTallies()
                        uuid.bubbleSortUuidA()
                    } else {
                        val sorter = Sorter()
                        sorter.runSelfCheck()
                        sorter.sortLines()
                        val checker = SortChecker()
                        checker.bubbleSortCopyD()
                        checker.bubbleSortCopyA()
                    }
                } else {
                    val hybrid = HybridSorter()
                    hybrid.runFirstClassNameSort()
                    hybrid.runSecondClassNameSort()
                    val checker = SortChecker()
                    checker.bubbleSortCopyB()
                    checker.sortClassNameBytes()
                    val lists = ListSorter()
                    lists.exerciseHelpersAlt()
                    lists.quickSortClassNameAlt()
                    val srt = Sorter()
                    srt.sortTokens()
                    srt.sortPairs()
                }
            }
        }
    }

    // Same bubble sort as bubbleSortRandomBytes, with other sorter calls
    fun bubbleSortRandomBytesCopy(){
        val bytes = randomUuidBytesCopy()
        // Same pass and comparison counts as bubbleSortRandomBytes, but on a separately generated
        // UUID.
        for (i in 0 until bytes.size - 1){
            for (j in 0 until bytes.size - 1){
                if (bytes[j] > bytes[j+1]){
                    val temp = bytes[j]
                    bytes[j] = bytes[j+1]
                    bytes[j+1] = temp
                    if (temp == j){
                        val uuid = UuidSorter()
                        uuid.exerciseTallies()
                        uuid.bubbleSortUuidA()
                        val checker = SortChecker()
                        checker.bubbleSortCopyB()
                        checker.bubbleSortCopyA()
                        val processor = Sorter()
                        processor.sortTokens()
                        processor.runQuickCheck()
                        val lists = ListSorter()
                        lists.exerciseHelpersAlt()
                        lists.exerciseHelpers()
                    } else {
                        val uuid2 = UuidSorter()
                        uuid2.bubbleSortUuidB()
                        uuid2.bubbleSortUuidC()
                        val processor2 = Sorter()
                        processor2.runSelfCheck()
                        processor2.sortPairs()
                        val hybrid2 = HybridSorter()
                        hybrid2.runThirdClassNameSort()
                        hybrid2.runFirstClassNameSort()
                        val lists2 = ListSorter()
                        lists2.quickSortClassNameAlt()
                        lists2.mergeSortStringsAlt()
                    }
                } else {
                    val lists = ListSorter()
                    lists.quickSortClassName()
                    lists.exerciseHelpers()
                    val checker = SortChecker()
                    checker.bubbleSortCopyC()
                    checker.sortClassNameBytes()
                }
            }
        }
    }

    private fun mergeWordListsCopy(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val processor = Sorter()
        processor.runQuickCheck()
        processor.sortPairs()
        val checker = SortChecker()
        checker.runMergeSortCheck()
        checker.bubbleSortCopyB()
        val uuid = UuidSorter()
        uuid.bubbleSortUuidC()
        uuid.bubbleSortUuidA()
        val hybrid = HybridSorter()
        hybrid.runFirstClassNameSort()
        hybrid.sortSegments()
        // The same merge as mergeWordLists: strict comparison, ties taken from right, and
        // leftovers added after one side runs out. Only the interleaved sorter calls differ.
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val uuid2 = UuidSorter()
        uuid2.bubbleSortUuidC()
        uuid2.bubbleSortUuidA()
        val lists = ListSorter()
        lists.mergeSortStrings()
        lists.quickSortClassNameAlt()
        val hybrid2 = HybridSorter()
        hybrid2.runThirdClassNameSort()
        hybrid2.runFirstClassNameSort()
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val hybrid3 = HybridSorter()
        hybrid3.runFirstClassNameSort()
        hybrid3.runThirdClassNameSort()
        val checker2 = SortChecker()
        checker2.bubbleSortCopyA()
        checker2.sortClassNameBytes()
        val uuid3 = UuidSorter()
        uuid3.exerciseTallies()
        uuid3.bubbleSortUuidA()
        val lists2 = ListSorter()
        lists2.exerciseHelpers()
        lists2.mergeSortStrings()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val uuid4 = UuidSorter()
        uuid4.exerciseTallies()
        // This calls UuidSorter's own mergeSortWords, not the method of the same name in this
        // class.
        uuid4.mergeSortWords()
        val hybrid4 = HybridSorter()
        hybrid4.runThirdClassNameSort()
        hybrid4.runSecondClassNameSort()
        return merged
    }

    /**
     * Makes a fixed sequence of calls with no branches and returns nothing.
     */
    fun runDemo() {
        val uuid1 = UuidSorter()
        uuid1.bubbleSortUuidC()
        uuid1.bubbleSortUuidB()
        val checker = SortChecker()
        checker.bubbleSortCopyB()
        checker.bubbleSortCopyA()

        val hybrid = HybridSorter()
        hybrid.sortSegments()
        hybrid.runSecondClassNameSort()

        val processor = Sorter()
        processor.runSelfCheck()
        processor.sortLines()
    }

    fun mergeSortTokens() {
        // The split gives four words. The right half [YANG, LOGARITHM] is not in order, and the
        // merge passes it through unchanged.
        val source = "ANTOINETTE_WEAKEN_YANG_LOGARITHM".split("_").toMutableList()
        val n = source.size
        if (n <= 1) return

        val mid = n / 2
        val left = source.subList(0, mid)
        val right = source.subList(mid, n)
        // Both orders yield [ANTOINETTE, WEAKEN, YANG, LOGARITHM], because each right-half word is
        // larger than every left-half word.
        val first = mergeWordLists(left, right)
        val other = mergeWordLists(right, left)
        // The merged result has eight elements, so it equals neither four-element list and the
        // else branch runs.
        val outcome = mergeWordLists(first, other)

        if (outcome == first){
            val processor = Sorter()
            processor.sortNames()
            processor.sortTokens()
            val lists = ListSorter()
            lists.exerciseHelpers()
            lists.mergeSortStrings()
        } else if (outcome == other) {
            val lists = ListSorter()
            lists.exerciseHelpersAlt()
            lists.mergeSortStrings()
            val checker = SortChecker()
            checker.bubbleSortCopyA()
            checker.bubbleSortCopyD()
        } else {
            val lists = ListSorter()
            lists.exerciseHelpers()
            lists.exerciseHelpersAlt()
            val checker = SortChecker()
            checker.sortClassNameBytes()
            checker.bubbleSortCopyA()
            val uuid = UuidSorter()
            uuid.exerciseTallies()
            uuid.mergeSortWords()
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is non-null for this named top-level class, so the elvis fallback is not
        // used here.
        val name = SortingDemo::class.java.canonicalName ?: "CROWD_VESTAL_TABLETOP"
        val list = name.toByteArray().map { it.toInt() }.toMutableList()
        // For an empty list, high would be -1 and quickSort would go straight to its else branch.
        quickSort(list, 0, list.size - 1)

        val checker = SortChecker()
        checker.sortClassNameBytes()
        checker.runMergeSortCheck()
        val uuid = UuidSorter()
        uuid.bubbleSortUuidB()
        uuid.mergeSortWords()
        val lists = ListSorter()
        lists.quickSortClassNameAlt()
        lists.exerciseHelpers()
        val hybrid = HybridSorter()
        hybrid.runSecondClassNameSort()
        hybrid.runThirdClassNameSort()
    }

    private val data = mutableListOf<Int>()
    /**
     * Step names are appended in call order, and repeats are kept as separate entries.
     */
    private val steps = mutableListOf<String>()

    /**
     * Passes this instance to classNameCodes and returns whatever quickSortItems gives back for
     * that result.
     */
    fun sortClassNameLomuto() = quickSortItems(classNameCodes(this))

    /**
     * Returns whatever mergeSortItems produces from the words that uuidWords supplies.
     */
    fun sortSplitLines() = mergeSortItems(uuidWords())

    fun stepDone() {
        steps.add("stepDone")
    }

    fun stepEnd() {
        steps.add("stepEnd")
    }

    fun stepFinish() {
        steps.add("stepFinish")
    }

    fun stepMiddle() {
        steps.add("stepMiddle")
    }

    /**
     * Empties the log so that later step calls start a new sequence; it returns the Unit from
     * clear.
     */
    fun stepReset() = steps.clear()

    fun stepStart() {
        steps.add("stepStart")
    }
}
