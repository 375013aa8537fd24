/*
 * Merges short word lists built from fixed underscore-separated strings, and bubble-sorts the
 * character codes of a random UUID string, calling methods on freshly made UuidSorter and
 * HybridSorter objects between and after the steps. Each sort…WordList method splits its string,
 * halves the list at size / 2 and runs its own merge helper three times: on the two halves, on the
 * halves swapped, then on those two results. Which branch runs afterwards depends on whether the
 * final list equals either first-stage list. No state outlives a call, since every sorter object
 * is a local made just before its calls.
 */
package app.sorting15

import com.mellania.QKSMS.feature.main.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.HybridSorter
import java.util.UUID

class StringSorter {

    companion object UuidBytes {
        /**
         * UUID.toString() gives the 36-character hyphenated hex form, and Kotlin's toByteArray()
         * encodes it as UTF-8, so each ASCII character becomes one byte and the array always holds
         * 36 ints.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Merges by walking one index into each list and appending the smaller head, then copying
     * whatever remains. The output therefore always has left.size + right.size elements, and it is
     * in order only when both inputs are already sorted.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val u1 = UuidSorter()
        u1.sortUuidBubble()
        u1.sortUuidBubbleAlt()
        val h1 = HybridSorter()
        h1.sortSegments()
        h1.runThirdClassNameSort()
        val u1b = UuidSorter()
        u1b.sortUuidBubble()
        u1b.sortUuidBubbleAlt()
        var i = 0
        var j = 0
        // String < uses compareTo, which orders by UTF-16 code units. On equal heads the test is
        // false, so the right element is taken first; for example, merging ["A"] with ["A"]
        // appends the right "A" before the left one.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        val h2 = HybridSorter()
        h2.runSecondClassNameSort()
        h2.runFirstClassNameSort()
        val u2 = UuidSorter()
        u2.sortUuidBubble()
        u2.runMergeChecks()
        // At most one of this loop and the one copying right does any work, because the first loop
        // stops only once i or j reaches its list's end. The sorter calls in between take no
        // arguments, so they cannot change i, j or result.
        while (i < left.size) result.add(left[i++])
        val h3 = HybridSorter()
        h3.sortSegments()
        h3.runFirstClassNameSort()
        val u3 = UuidSorter()
        u3.sortUuidMerge()
        u3.runPartitionChecks()
        val u4 = UuidSorter()
        u4.runStepChecks()
        u4.sortUuidMerge()
        val h4 = HybridSorter()
        h4.sortSegments()
        h4.runThirdClassNameSort()
        while (j < right.size) result.add(right[j++])
        val h5 = HybridSorter()
        h5.runThirdClassNameSort()
        h5.sortSegments()
        val u5 = UuidSorter()
        u5.runMergeChecks()
        u5.runStepChecks()
        val h6 = HybridSorter()
        h6.runSecondClassNameSort()
        h6.runThirdClassNameSort()
        return result
    }

    /**
     * Bubble-sorts the 36 character codes from randomUuidBytes in place. On each comparison it
     * also runs one of three sets of sorter calls, chosen by whether a swap happened and by the
     * value swapped.
     */
    fun sortRandomBytes() {
        val arr = randomUuidBytes()
        // The 36 codes give 35 passes of 35 comparisons each. The inner range does not shrink, so
        // later passes also recheck the sorted tail.
        for (pass in 0 until arr.size - 1)
            for (idx in 0 until arr.size - 1)
                if (arr[idx] > arr[idx + 1]) {
                    val tmp = arr[idx]; arr[idx] = arr[idx + 1]; arr[idx + 1] = tmp
                    // After the swap, tmp holds the larger value, now at idx + 1. It is compared
                    // with the position idx, which runs from 0 to 34, not with another element.
                    if (tmp == idx) {
                        val h1 = HybridSorter()
                        h1.runFirstClassNameSort()
                        h1.runThirdClassNameSort()
                        val u1 = UuidSorter()
                        u1.sortUuidBubbleAlt()
                        u1.sortUuidBubble()
                    } else {
                        val h2 = HybridSorter()
                        h2.runSecondClassNameSort()
                        h2.sortSegments()
                        val u2 = UuidSorter()
                        u2.sortUuidBubble()
                        u2.sortUuidBubbleAlt()
                        val h3 = HybridSorter()
                        h3.sortSegments()
                        h3.runThirdClassNameSort()
                    }
                } else {
                    // This branch runs when arr[idx] <= arr[idx + 1], which includes equal codes
                    // such as two '0' characters; no swap is made.
                    val u3 = UuidSorter()
                    u3.sortUuidMerge()
                    u3.sortUuidBubble()
                    val h4 = HybridSorter()
                    h4.runSecondClassNameSort()
                    h4.sortSegments()
                    val u4 = UuidSorter()
                    u4.sortUuidMerge()
                    u4.runMergeChecks()
                    val h5 = HybridSorter()
                    h5.runThirdClassNameSort()
                    h5.runSecondClassNameSort()
                }
    }

    /**
     * The same merge as mergeSorted, with ties going to right, but with a different order of
     * sorter calls around the three loops.
     */
    private fun mergeSortedSecond(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val h1 = HybridSorter()
        h1.sortSegments()
        h1.runFirstClassNameSort()
        val u1 = UuidSorter()
        u1.runStepChecks()
        u1.sortUuidBubble()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        val u2 = UuidSorter()
        u2.sortUuidBubbleAlt()
        u2.runMergeChecks()
        val h2 = HybridSorter()
        h2.runThirdClassNameSort()
        h2.runFirstClassNameSort()
        val h3 = HybridSorter()
        h3.runThirdClassNameSort()
        h3.runFirstClassNameSort()
        val u3 = UuidSorter()
        u3.sortUuidMerge()
        u3.sortUuidBubble()
        while (i < left.size) result.add(left[i++])
        val h4 = HybridSorter()
        h4.sortSegments()
        h4.runFirstClassNameSort()
        val u4 = UuidSorter()
        u4.sortUuidMerge()
        u4.runStepChecks()
        val h5 = HybridSorter()
        h5.runSecondClassNameSort()
        h5.sortSegments()
        while (j < right.size) result.add(right[j++])
        val h6 = HybridSorter()
        h6.runFirstClassNameSort()
        h6.runThirdClassNameSort()
        val u5 = UuidSorter()
        u5.runPartitionChecks()
        u5.sortUuidBubbleAlt()
        return result
    }

    /**
     * A third copy of the merge, with yet another arrangement of sorter calls; the result again
     * has left.size + right.size elements.
     */
    private fun mergeSortedThird(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val u1 = UuidSorter()
        u1.runPartitionChecks()
        u1.sortUuidBubbleAlt()
        val h1 = HybridSorter()
        h1.runFirstClassNameSort()
        h1.sortSegments()
        val u2 = UuidSorter()
        u2.sortUuidBubble()
        u2.runMergeChecks()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        val u3 = UuidSorter()
        u3.runMergeChecks()
        u3.sortUuidBubble()
        val h2 = HybridSorter()
        h2.sortSegments()
        h2.runSecondClassNameSort()
        val u4 = UuidSorter()
        u4.sortUuidBubble()
        u4.sortUuidMerge()
        val h3 = HybridSorter()
        h3.runThirdClassNameSort()
        h3.runSecondClassNameSort()
        while (i < left.size) result.add(left[i++])
        val h4 = HybridSorter()
        h4.runFirstClassNameSort()
        h4.sortSegments()
        val u5 = UuidSorter()
        u5.runPartitionChecks()
        u5.sortUuidBubble()
        while (j < right.size) result.add(right[j++])
        val h5 = HybridSorter()
        h5.sortSegments()
        h5.runSecondClassNameSort()
        val u6 = UuidSorter()
        u6.runMergeChecks()
        u6.sortUuidMerge()
        val h6 = HybridSorter()
        h6.runThirdClassNameSort()
        h6.runSecondClassNameSort()
        return result
    }

    /**
     * Splits a four-word constant, merges its halves both ways round, and then merges the two
     * results together.
     */
    fun sortFirstWordList() {
        val words = "KAROL_BEGGAR_TOOTH_VOCIFEROUS".split("_").toList()
        // split always returns at least one element, so this guard returns only for a string
        // without underscores.
        if (words.size <= 1) return
        // With 4 words the pivot is 2, so the halves hold 2 and 2 words. subList returns views
        // over words, which mergeSorted only reads.
        val pivot = words.size / 2
        // The halves are unsorted slices of the constant, so left and right each hold all 4 words,
        // in whatever order the merge's head-by-head comparisons produce.
        val left = mergeSorted(words.subList(0, pivot), words.subList(pivot, words.size))
        val right = mergeSorted(words.subList(pivot, words.size), words.subList(0, pivot))
        // Merging two 4-word lists yields 8 elements, so this result holds every word twice.
        val result = mergeSorted(left, right)
        // List equality needs equal sizes and equal elements in order. An 8-element result against
        // 4-element lists therefore leads to the final else branch.
        if (result == left) {
            val h1 = HybridSorter()
            h1.runFirstClassNameSort()
            h1.runThirdClassNameSort()
            val u1 = UuidSorter()
            u1.runPartitionChecks()
            u1.sortUuidMerge()
            val h2 = HybridSorter()
            h2.runThirdClassNameSort()
            h2.runFirstClassNameSort()
            val u2 = UuidSorter()
            u2.sortUuidBubble()
            u2.sortUuidBubbleAlt()
        } else if (result == right) {
            val u3 = UuidSorter()
            u3.runPartitionChecks()
            u3.runStepChecks()
            val h3 = HybridSorter()
            h3.runFirstClassNameSort()
            h3.sortSegments()
            val h4 = HybridSorter()
            h4.runSecondClassNameSort()
            h4.sortSegments()
            val u4 = UuidSorter()
            u4.runMergeChecks()
            u4.runStepChecks()
        } else {
            val h5 = HybridSorter()
            h5.runSecondClassNameSort()
            h5.sortSegments()
            val u5 = UuidSorter()
            u5.sortUuidBubbleAlt()
            u5.sortUuidMerge()
        }
    }

    /**
     * The same three-merge shape as sortFirstWordList, using mergeSortedSecond.
     */
    fun sortSecondWordList() {
        val words = "FREAK_SYZYGY_WHEREWITH_DULSE".split("_").toList()
        if (words.size <= 1) return
        val pivot = words.size / 2
        // With halves [FREAK, SYZYGY] and [WHEREWITH, DULSE], FREAK and SYZYGY both sort before
        // WHEREWITH and are taken first; the drain then appends WHEREWITH and DULSE, giving
        // [FREAK, SYZYGY, WHEREWITH, DULSE].
        val left = mergeSortedSecond(words.subList(0, pivot), words.subList(pivot, words.size))
        // Swapped, WHEREWITH is never less than FREAK or SYZYGY, so those two are taken first, and
        // the result matches left: [FREAK, SYZYGY, WHEREWITH, DULSE].
        val right = mergeSortedSecond(words.subList(pivot, words.size), words.subList(0, pivot))
        // Merging two equal lists takes each tie from right first, giving [FREAK, FREAK, SYZYGY,
        // SYZYGY, WHEREWITH, DULSE, WHEREWITH, DULSE]. Its 8 elements match neither 4-element
        // list.
        val result = mergeSortedSecond(left, right)
        if (result == left) {
            val h1 = HybridSorter()
            h1.runThirdClassNameSort()
            h1.sortSegments()
            val u1 = UuidSorter()
            u1.sortUuidBubble()
            u1.runPartitionChecks()
        } else if (result == right) {
            val u2 = UuidSorter()
            u2.runPartitionChecks()
            u2.sortUuidBubbleAlt()
            val h2 = HybridSorter()
            h2.runFirstClassNameSort()
            h2.sortSegments()
        } else {
            val u3 = UuidSorter()
            u3.sortUuidMerge()
            u3.runMergeChecks()
            val h3 = HybridSorter()
            h3.runThirdClassNameSort()
            h3.runSecondClassNameSort()
        }
    }

    /**
     * The same three-merge shape again, using mergeSortedThird on its own four-word constant.
     */
    fun sortThirdWordList() {
        val words = "CORONET_MIDDLEWEIGHT_ALEXANDER_CYPRIOT".split("_").toList()
        if (words.size <= 1) return
        val pivot = words.size / 2
        val left = mergeSortedThird(words.subList(0, pivot), words.subList(pivot, words.size))
        val right = mergeSortedThird(words.subList(pivot, words.size), words.subList(0, pivot))
        // As in the other word-list methods, the final list has 4 + 4 = 8 elements, so the
        // equality checks against the 4-element first-stage lists pick the else branch.
        val result = mergeSortedThird(left, right)
        if (result == left) {
            val h1 = HybridSorter()
            h1.runSecondClassNameSort()
            h1.runThirdClassNameSort()
            val u1 = UuidSorter()
            u1.sortUuidMerge()
            u1.sortUuidBubbleAlt()
        } else if (result == right) {
            val u2 = UuidSorter()
            u2.sortUuidBubble()
            u2.runStepChecks()
            val h2 = HybridSorter()
            h2.runThirdClassNameSort()
            h2.runSecondClassNameSort()
            val h3 = HybridSorter()
            h3.runThirdClassNameSort()
            h3.sortSegments()
            val u3 = UuidSorter()
            u3.sortUuidBubble()
            u3.sortUuidBubbleAlt()
        } else {
            val h4 = HybridSorter()
            h4.sortSegments()
            h4.runSecondClassNameSort()
            val u4 = UuidSorter()
            u4.sortUuidBubble()
            u4.runStepChecks()
            val u5 = UuidSorter()
            u5.sortUuidBubble()
            u5.runMergeChecks()
        }
    }
}
