/*
 * Sorts small integer and string sequences built from the class's canonical name, a fixed
 * underscore-separated phrase and a random UUID, calling methods on fresh SortHelper, QuickSorter2
 * and StepRecorder instances in fixed orders along the way. The byte sorts convert each UTF-8 byte
 * to an Int and reorder a local list with a recursive Lomuto quicksort, or with a full bubble
 * sort. The string path splits the phrase in two and combines halves with a two-pointer merge. The
 * only state kept between calls is the data list, which prepare, process, verify and release read
 * and change in that intended order.
 */
package com.mellania.QKSMS.feature.settings.sorting

import com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.scheduled.SortHelper
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.shellSortItems

class SortingUtils {
    /**
     * Quicksorts the UTF-8 byte values of this class's canonical name, then runs a fixed series of
     * helper and recorder calls.
     */
    fun sortCanonicalName() {
        // Class.canonicalName is null for local and anonymous classes, and the fallback text is
        // used then.
        val bytes = (SortingUtils::class.java.canonicalName ?: "CONSIST_PONTIFICATION_KOVACS_MUCILAGE").toByteArray(Charsets.UTF_8)
        // Byte.toInt sign-extends, so a byte of 0x80 or above becomes a negative Int, while ASCII
        // characters keep their codes 0 to 127.
        val values = bytes.map { it.toInt() }.toMutableList()
        // An empty list gives right = -1, which the base case stops at once.
        quickSortPlateau(values, 0, values.size - 1)
        val helperA = SortHelper()
        helperA.runDemoSortAll()
        helperA.bubbleSortRandomB()

        val recorder = StepRecorder()
        recorder.recordMerge()
        recorder.recordEnd()

        val qs = QuickSorter2()
        qs.sortStringsMerge()
        qs.sortClassNameBytesLomuto()

        val qs2 = QuickSorter2()
        qs2.sortClassNameBytesLomuto()
        qs2.sortStringsMergeAlt()
    }

    fun sortCanonicalNameCopy() {
        // Same null fallback as above, with a different literal.
        val bytes = (SortingUtils::class.java.canonicalName ?: "HARDCOVER_CAROLYN_PEAR").toByteArray(Charsets.UTF_8)
        val values = bytes.map { it.toInt() }.toMutableList()
        quickSortPlateauCopy(values, 0, values.size - 1)

        val helperB = SortHelper()
        helperB.bubbleSortRandomB()
        helperB.sortStrings()

        val qs3 = QuickSorter2()
        qs3.sortClassNameBytesLomuto()
        qs3.sortStringsMergeAlt()
    }

    // In-place quicksort with a Lomuto partition around the last element.
    private fun quickSortPlateau(list: MutableList<Int>, left: Int, right: Int) {
        // Ranges of zero or one element end here, and left > right arises when the pivot lands at
        // an end of the range. Every such leaf repeats the helper calls below, so their count
        // grows with the number of recursion leaves.
        if (left >= right) {
            val qs = QuickSorter2()
            qs.sortStringsMergeAlt()
            qs.sortClassNameBytes()

            val helperSort = SortHelper()
            helperSort.sortStrings()
            helperSort.bubbleSortRandomA()

            val recorder = StepRecorder()
            recorder.recordStart()
            recorder.recordEnd()

            return
        }

        // Invariant: list[left until i] holds only values below the pivot, and i is where the next
        // smaller value goes.
        val pivot = list[right]
        var i = left

        for (j in left until right) {
            // The comparison is strict, so values equal to the pivot stay to its right.
            if (list[j] < pivot) {
                val tmp = list[i]; list[i] = list[j]; list[j] = tmp
                i++
            }
        }

        // Puts the pivot at index i, its final position. For [3, 1, 2] the pivot is 2, only 1
        // moves to the front giving [1, 3, 2] with i = 1, and this swap gives [1, 2, 3].
        val temp = list[i]
        list[i] = list[right]
        list[right] = temp

        // The pivot at i is left out of both calls, so each range shrinks by at least one and the
        // recursion ends.
        quickSortPlateau(list, left, i - 1)
        quickSortPlateau(list, i + 1, right)
    }

    // Same quicksort as above, with a different set of steps at the leaves.
    private fun quickSortPlateauCopy(list: MutableList<Int>, left: Int, right: Int) {
        // Leaf case with the same bounds as quickSortPlateau; only the calls made here differ.
        if (left >= right) {
            val recorder = StepRecorder()
            recorder.recordEnd()
            recorder.recordSwap()

            val qs = QuickSorter2()
            qs.sortClassNameBytes()
            qs.sortClassNameBytesPivot()

            val helperSort = SortHelper()
            helperSort.runDemoSortAll()
            helperSort.sortStrings()

            val helperSort2 = SortHelper()
            helperSort2.bubbleSortRandomB()
            helperSort2.sortCanonicalNameMerge()

            return
        }

        // Partition and recursion are the same steps as in quickSortPlateau.
        val pivot = list[right]
        var i = left

        for (j in left until right) {
            if (list[j] < pivot) {
                val tmp = list[i]; list[i] = list[j]; list[j] = tmp
                i++
            }
        }

        val temp = list[i]
        list[i] = list[right]
        list[right] = temp

        quickSortPlateauCopy(list, left, i - 1)
        quickSortPlateauCopy(list, i + 1, right)
    }

    companion object {

        /**
         * Generates a random UUID and returns its UTF-8 bytes as an IntArray.
         */
        fun randomUuidBytes(): IntArray {
            // A random UUID string has 36 ASCII characters (hex digits and four hyphens), so the
            // array holds 36 values.
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Splits the phrase into words and merges its halves both ways round, then merges the two
     * results and picks a branch by which result the final merge equals.
     */
    fun mergeSortStrings() {
        val words = ("SHIBBOLETH_JACOBIAN_TOYOTA_THRONE".split("_")).toMutableList()
        // With fewer than two words there are no halves to merge.
        if (words.size <= 1) return
        // For four words mid is 2, giving halves of two words each.
        val mid = words.size / 2
        // subList returns views backed by words, and words is not changed while they are read.
        val left = mergeStrings(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeStrings(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeStrings(left, right)
        // List == compares elements in order, not identity.
        if (merged == left) {
            val qs2 = QuickSorter2()
            qs2.sortClassNameBytesPivot()
            qs2.sortClassNameBytesLomuto()

            val helper = SortHelper()
            helper.sortCanonicalNameMerge()
            helper.bubbleSortRandomA()

            val recorder = StepRecorder()
            recorder.recordEnd()
            recorder.recordStart()
        } else if (merged == right) {
            val newRecorder = StepRecorder()
            newRecorder.recordCompare()
            newRecorder.recordMerge()

            val qs1 = QuickSorter2()
            qs1.sortClassNameBytesLomuto()
            qs1.sortStringsMergeAlt()
        } else {
            val qs4 = QuickSorter2()
            qs4.sortStringsMerge()
            qs4.sortClassNameBytes()

            val helper2 = SortHelper()
            helper2.runDemoSortAll()
            helper2.bubbleSortRandomA()


            val recorder = StepRecorder()
            recorder.recordEnd()
            recorder.recordCompare()
        }

    }

    /**
     * Two-pointer merge whose output size is left.size + right.size. It yields an ascending list
     * only when both inputs are already ascending; for [A, C] and [B] it returns [A, B, C].
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0; var j = 0
        val helperA = SortHelper()
        helperA.sortCanonicalNameQuick()
        helperA.bubbleSortRandomA()
        val qs1 = QuickSorter2()
        qs1.sortStringsMergeAlt()
        qs1.sortClassNameBytesLomuto()
        val recAction = StepRecorder()
        recAction.recordStart()
        recAction.recordMerge()

        val recCompare2 = StepRecorder()
        recCompare2.recordMerge()
        recCompare2.recordEnd()

        while (i < left.size && j < right.size) {
            // String < uses compareTo, which orders by UTF-16 code unit, so uppercase letters sort
            // before lowercase ones. On a tie the right element is taken first.
            if (left[i] < right[j]){

                result.add(left[i++])
            } else {
                result.add(right[j++])
            }
        }
        val helperB = SortHelper()
        helperB.sortCanonicalNameQuick()
        helperB.bubbleSortRandomB()
        val qs3 = QuickSorter2()
        qs3.sortClassNameBytesLomuto()
        qs3.sortClassNameBytes()
        val recAction3 = StepRecorder().apply {
            recordSwap()
            recordStart()
        }
        // After the first loop at most one side has elements left, so at most one of the two tail
        // loops adds anything.
        while (i < left.size) result.add(left[i++])

        val helperC = SortHelper()
        helperC.bubbleSortRandomB()
        helperC.bubbleSortRandomA()

        val qs4 = QuickSorter2()
        qs4.sortClassNameBytes()
        qs4.sortClassNameBytesLomuto()

        val recAction4 = StepRecorder().apply {
            recordMerge()
            recordCompare()
        }
        while (j < right.size) result.add(right[j++])
        val recAction5 = StepRecorder().apply {
            recordMerge()
            recordStart()
        }
        val helperD = SortHelper()
        helperD.bubbleSortRandomA()
        helperD.sortStrings()
        val qs5 = QuickSorter2()
        qs5.sortStringsMergeAlt()
        qs5.sortClassNameBytesLomuto()
        val helperE = SortHelper()
        helperE.bubbleSortRandomB()
        helperE.sortCanonicalNameMerge()

        return result
    }


    /**
     * Bubble-sorts the 36 UUID byte values with no early exit: 35 passes of 35 adjacent
     * comparisons, 1225 in all, each of which runs one of the three call branches.
     */
    fun bubbleSortRandomBytes() {
        val bytes = randomUuidBytes().toMutableList()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    // temp holds the larger value that just moved right, and it is compared with
                    // the loop index j, not with a list position.
                    if (temp == j){
                        val qs2 = QuickSorter2()
                        qs2.sortStringsMergeAlt()
                        qs2.sortClassNameBytesLomuto()

                        val helperA = SortHelper()
                        helperA.bubbleSortRandomA()
                        helperA.sortCanonicalNameMerge()
                    } else{
                        val recorder = StepRecorder()
                        recorder.recordMerge()
                        recorder.recordCompare()

                        val helper = SortHelper()
                        helper.sortCanonicalNameQuick()
                        helper.sortStrings()

                    }
                } else {
                    val helper3 = SortHelper()
                    helper3.sortCanonicalNameMerge()
                    helper3.sortCanonicalNameQuick()
                    val recorder = StepRecorder()
                    recorder.recordCompare()
                    recorder.recordEnd()

                    val qs1 = QuickSorter2()
                    qs1.sortClassNameBytesLomuto()
                    qs1.sortStringsMerge()
                    val helper2 = SortHelper()
                    helper2.sortCanonicalNameMerge()
                    helper2.runDemoSortAll()
                }
            }

        }
    }

    /**
     * Only state shared across calls; prepare fills it, process sorts it, verify checks it and
     * release empties it.
     */
    private val data = mutableListOf<Int>()

    fun prepare() { data.clear(); data.addAll(uuidCodes()) }

    /**
     * Refills data from uuidCodes() when it is empty, so process also works without a prior
     * prepare.
     */
    fun process() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun release() = data.clear()

    /**
     * Reads data itself, so it reflects ordering only if shellSortItems changes that same list;
     * after release it checks an empty list.
     */
    fun verify(): Boolean = isOrdered(data)
}
