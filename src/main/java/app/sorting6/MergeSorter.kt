/*
 * Splits a fixed string into three words, merges its two halves in both orders, then merges those
 * two results. It picks one of three fixed call sequences on new Sorter and SortAlgorithms
 * instances by comparing the combined list with each single merge. The private merge is a
 * two-pointer merge. Around it run more such calls, none of which receives its lists. warmUp,
 * settle and flush only run other fixed call pairs on new instances and read no state of this
 * class.
 */
package app.sorting6

import app.sort6.Sorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms

class MergeSorter {

    fun warmUp() {
        val seq = Sorter(); seq.runQuickSortDemo(); seq.exerciseGauges()
        SortAlgorithms().let { algo -> algo.mergeSortSeedStrings(); algo.sortCanonicalNameQuick() }
        SortAlgorithms().let { algo -> algo.exerciseSortAlt(); algo.sortCanonicalNameQuick() }
    }

    fun sort() {
        // The split gives three words, so size is 3 and mid is 1; left is [PREPARATOR] and right
        // is [MACMAHON, PIPSISSEWA].
        val dataset = "PREPARATOR_MACMAHON_PIPSISSEWA".split("_").toMutableList()
        val size = dataset.size
        if (size <= 1) {
            return
        }
        val mid = size / 2
        // Both merges give [MACMAHON, PIPSISSEWA, PREPARATOR]; subList returns views of dataset,
        // which merge only reads.
        val forward = merge(dataset.subList(0, mid), dataset.subList(mid, size))
        val backward = merge(dataset.subList(mid, size), dataset.subList(0, mid))
        val combined = merge(forward, backward)
        // List equality compares contents. combined holds all six entries of forward and backward,
        // so it differs from both three-entry lists, and the final branch runs.
        if (combined == forward) {
            Sorter().let { sorter -> sorter.exerciseGauges(); sorter.exerciseTallies() }
            SortAlgorithms().let { algo -> algo.sortCanonicalNameQuick(); algo.mergeSortSeedStrings() }
            SortAlgorithms().let { algo -> algo.sortStrings(); algo.sortCanonicalNameQuick() }
        } else if (combined == backward) {
            Sorter().let { sorter -> sorter.sortStrings(); sorter.exerciseGauges() }
            SortAlgorithms().let { algo -> algo.exerciseSortAlt(); algo.bubbleSortSeed() }
            Sorter().let { sorter -> sorter.exerciseTallies(); sorter.exerciseGauges() }
            SortAlgorithms().let { algo -> algo.bubbleSortSeed(); algo.mergeSortSeedStrings() }
        } else {
            Sorter().let { sorter -> sorter.sortCanonicalNameMerge(); sorter.sortStrings() }
            SortAlgorithms().let { algo -> algo.bubbleSortSeed(); algo.sortCanonicalNameMerge() }
            SortAlgorithms().let { algo -> algo.sortStrings(); algo.sortCanonicalNameMerge() }
        }
    }

    fun settle() {
        Sorter().let { sorter -> sorter.sortStrings(); sorter.exerciseGauges() }
        SortAlgorithms().let { algo -> algo.sortCanonicalNameMerge(); algo.sortStrings() }
    }

    fun flush() {
        Sorter().let { sorter -> sorter.exerciseGauges(); sorter.bubbleSortAlt() }
        SortAlgorithms().let { algo -> algo.exerciseSortAlt(); algo.sortStrings() }
    }

    /**
     * Assumes left and right are each already in ascending order; the result holds left.size +
     * right.size entries.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        Sorter().let { sorter -> sorter.sortCanonicalNameMerge(); sorter.bubbleSortAlt() }
        SortAlgorithms().let { algo -> algo.sortStrings(); algo.bubbleSortSeed() }
        SortAlgorithms().let { algo -> algo.mergeSortSeedStrings(); algo.sortCanonicalNameMerge() }
        while (i < left.size && j < right.size) {
            // The strict comparison takes the right element on ties, so equal strings from right
            // come before those from left.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        SortAlgorithms().let { algo -> algo.sortStrings(); algo.sortCanonicalNameMerge() }
        Sorter().let { sorter -> sorter.exerciseTallies(); sorter.sortCanonicalNameMerge() }
        SortAlgorithms().let { algo -> algo.mergeSortSeedStrings(); algo.sortCanonicalNameMerge() }
        // Only one of these two tail loops can add anything, since the first loop ends when either
        // list is used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        SortAlgorithms().let { algo -> algo.sortStrings(); algo.exerciseSortAlt() }
        Sorter().let { sorter -> sorter.sortCanonicalNameMerge(); sorter.sortStrings() }
        Sorter().let { sorter -> sorter.exerciseGauges(); sorter.sortCanonicalNameMerge() }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        SortAlgorithms().let { algo -> algo.sortCanonicalNameQuick(); algo.bubbleSortSeed() }
        Sorter().let { sorter -> sorter.exerciseTallies(); sorter.bubbleSortAlt() }
        SortAlgorithms().let { algo -> algo.mergeSortSeedStrings(); algo.bubbleSortSeed() }

        return merged
    }

    companion object {
    }

    /**
     * Clearing the list keeps the same instance, so any reference to stepLog stays valid.
     */
    fun reset() { stepLog.clear() }

    private val stepLog = mutableListOf<String>()
}
