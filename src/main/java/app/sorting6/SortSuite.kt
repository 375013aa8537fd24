/*
 * Runs sorting exercises on local data and calls the sorting methods of new SortingDemo and
 * Sorter2 instances around and between the steps. sortCompliantWords splits a fixed
 * underscore-joined string into words. It merges the two halves in both orders with mergeLists and
 * picks a set of calls by comparing the three results. sortUuidBytes bubble-sorts the character
 * codes of a random UUID string and picks calls at each comparison. mergeSortText passes the
 * hyphen-separated groups of a random UUID to mergeHalves, with mergeLists as the merge step, and
 * stores the outcome in sortedEntries, the only state here.
 */
package app.sorting6

import app.sorting7.SortingDemo
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import java.util.UUID

class SortSuite {
    /**
     * Works on no data of its own: each pair of calls goes to its own newly created instance.
     */
    fun touchRecorders() {
        val sorterA = SortingDemo()
        sorterA.sortClassNameBytesQuick()
        sorterA.sortWordsMerge()

        val sorterB = Sorter2()
        sorterB.bubbleSortCopy()
        sorterB.warmUp()

        val sorterB2 = Sorter2()
        sorterB2.sortByClassName()
        sorterB2.mergeSort()

        val sorterC = SortingDemo()
        sorterC.sortClassNameBytes()
        sorterC.sortClassNameBytesQuick()
    }

    fun sortCompliantWords() {
        // Splitting gives three words, COMPLIANT, IMPLORE and CHARLESTON, so size is 3 and half is
        // 1.
        var words: MutableList<String> = "COMPLIANT_IMPLORE_CHARLESTON".split("_").toMutableList()
        val size = words.size
        if (size > 1) {
            val half = size / 2
            // subList returns views of words, not copies; mergeLists only reads them, so words is
            // left unchanged.
            val left = words.subList(0, half)
            val right = words.subList(half, size)
            // Trace: COMPLIANT is below IMPLORE, so it is taken, and the rest of right is then
            // appended as it stands, giving [COMPLIANT, IMPLORE, CHARLESTON], which is not
            // alphabetical because right was never sorted.
            val mergedLeft = mergeLists(left, right)
            val right2 = words.subList(half, size)
            val left2 = words.subList(0, half)
            // With the arguments reversed, IMPLORE is not below COMPLIANT, so COMPLIANT is taken
            // first and the output is again [COMPLIANT, IMPLORE, CHARLESTON].
            val mergedRight = mergeLists(right2, left2)
            val merged = mergeLists(mergedLeft, mergedRight)
            // merged holds every entry of both inputs, six here, so for these words it equals
            // neither three-entry list and control reaches the final else branch.
            if (merged == mergedLeft) {
                val demo = SortingDemo();
                demo.sortWordsMerge()
                demo.bubbleSort()
                val sorter = Sorter2()
                sorter.mergeSort()
                sorter.warmUp()
            } else if (merged == mergedRight) {
                val demo = SortingDemo();
                demo.bubbleSort()
                demo.sortClassNameBytes()
                val sorter = Sorter2()
                sorter.bubbleSort()
                sorter.mergeSort()
            } else {
                val sorterLeft = Sorter2();
                sorterLeft.warmUp()
                sorterLeft.bubbleSortCopy()
                val leftDemo = SortingDemo();
                leftDemo.sortWordsMerge()
                leftDemo.sortClassNameBytes()
                val leftSorter = Sorter2()
                leftSorter.sortByClassName()
                leftSorter.mergeSort()
                val mergedDemo = SortingDemo();
                mergedDemo.sortClassNameBytes()
                mergedDemo.bubbleSort()
            }
        }
    }

    fun sortUuidBytes() {
        // The UUID text is 36 ASCII characters, so this yields 36 ints.
        val uuidBytes = UuidBytes.randomUuidBytes()
        val size = uuidBytes.size
        // There are 35 outer passes, and each inner pass checks all 35 adjacent pairs without
        // shrinking, so the array ends ascending; it stays local to this method.
        for (i in 0 until size - 1) {
            for (j in 0 until size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val temp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = temp

                    // temp is the larger value, now moved to j + 1; it is compared with the loop
                    // index j, not with another element.
                    if (temp == j) {
                        val inner = Sorter2();
                        inner.sortByClassName();
                        inner.bubbleSort()
                        val bytesWrapper = SortingDemo();
                        bytesWrapper.sortClassNameBytesQuick();
                        bytesWrapper.sortWordsMergeAlt()
                        val uuidWrapper = SortingDemo();
                        uuidWrapper.sortWordsMergeAlt();
                        uuidWrapper.sortClassNameBytesQuick()
                    } else {
                        val uuidWrapper = Sorter2();
                        uuidWrapper.bubbleSortCopy();
                        uuidWrapper.sortByClassName()
                        val bytesWrapper = SortingDemo();
                        bytesWrapper.sortClassNameBytesQuick();
                        bytesWrapper.bubbleSort()
                        val inner = Sorter2();
                        inner.bubbleSortCopy();
                        inner.sortByClassName()
                    }
                } else {
                    // Reached when the pair is already in order, equal values included, and
                    // nothing is swapped.
                    val merger = Sorter2();
                    merger.sortByClassName();
                    merger.bubbleSortCopy()
                    val mergeWrapper = SortingDemo();
                    mergeWrapper.sortWordsMergeAlt();
                    mergeWrapper.sortClassNameBytes()
                }
            }
        }
    }

    // Merges two lists by repeatedly taking the smaller head element.
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        // The output is ordered only when both inputs already are; on equal heads the right
        // element goes first. For example, left ["b","d"] and right ["a","c"] give a, b, c, d.
        val result = mutableListOf<String>()
        var iLeft = 0
        var iRight = 0
        val leftWrapper = Sorter2();
        leftWrapper.bubbleSort();
        leftWrapper.mergeSort()
        val leftMergeWrapper = SortingDemo();
        leftMergeWrapper.sortWordsMergeAlt();
        leftMergeWrapper.bubbleSort()
        // String < compares character codes lexicographically, so uppercase letters sort before
        // lowercase ones.
        while (iLeft < left.size && iRight < right.size) {
            val leftValue = left[iLeft]
            val rightValue = right[iRight]
            if (leftValue < rightValue) {
                result.add(leftValue)
                iLeft++
            } else {
                result.add(rightValue)
                iRight++
            }
        }
        val preLeftWrapper = Sorter2();
        preLeftWrapper.bubbleSortCopy();
        preLeftWrapper.mergeSort()
        val preLeftMergeWrapper = SortingDemo();
        preLeftMergeWrapper.bubbleSort();
        preLeftMergeWrapper.sortWordsMergeAlt()
        val postLeftMergeWrapper = SortingDemo();
        postLeftMergeWrapper.sortWordsMergeAlt();
        postLeftMergeWrapper.sortWordsMerge()
        val postLeftWarmWrapper = Sorter2();
        postLeftWarmWrapper.warmUp();
        postLeftWarmWrapper.sortByClassName()
        // The main loop stops as soon as one side runs out, so at most one of the two tail loops
        // adds anything.
        while (iLeft < left.size) {
            result.add(left[iLeft])
            iLeft++
        }
        val postMergeWrapper = SortingDemo();
        postMergeWrapper.sortClassNameBytesQuick();
        postMergeWrapper.sortWordsMergeAlt()
        val lateLeftWrapper = Sorter2();
        lateLeftWrapper.warmUp();
        lateLeftWrapper.mergeSort()
        while (iRight < right.size) {
            result.add(right[iRight])
            iRight++
        }
        val lateRightWrapper = Sorter2();
        lateRightWrapper.bubbleSort();
        lateRightWrapper.warmUp()
        val rightWarmupWrapper = SortingDemo();
        rightWarmupWrapper.sortClassNameBytesQuick();
        rightWarmupWrapper.sortWordsMerge()
        // The result always has left.size + right.size entries; if one input is empty, the result
        // is a new list with the other's entries.
        return result
    }

    /**
     * Because the companion object is named, callers can write UuidBytes.randomUuidBytes().
     */
    companion object UuidBytes {
        // Bytes of a random UUID's string form, widened to ints.
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().let { uuid ->
            uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Splitting a UUID string on hyphens gives five hex groups, of lengths 8, 4, 4, 4 and 12;
     * whatever mergeHalves returns replaces sortedEntries.
     */
    fun mergeSortText() {
        val list = UUID.randomUUID().toString().split("-")
        sortedEntries = mergeHalves(list, ::mergeLists)
    }

    /**
     * Starts empty and is overwritten by each mergeSortText call.
     */
    private var sortedEntries: List<String> = emptyList()
}
