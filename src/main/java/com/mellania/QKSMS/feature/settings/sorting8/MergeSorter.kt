/*
 * Splits a fixed underscore-separated string into words, merges the two halves in both orders with
 * a two-pointer merge, merges those two results together, and uses list equality of the results to
 * pick which block of MixedSorter and SortAlgorithms calls to run. merge and mergeOrdered share
 * the same merge logic and are interleaved with sorter calls on fresh instances whose results
 * never enter the merged list. rotateRuns and shuffleRuns only run fixed sorter call sequences,
 * and no state is kept between calls.
 */
package com.mellania.QKSMS.feature.settings.sorting8

import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms

/**
 * Merge-style chain that mixes natural ordering with sorter rounds.
 */
class MergeSorter {

    /**
     * Four words come from the split, so mid is 2, the left half is CHICKWEED, SHYLY and the right
     * half is ALPHAMERIC, DESCANT; both halves are already ascending, which is what the merge
     * relies on.
     */
    fun sortAscending() {
        val values = "CHICKWEED_SHYLY_ALPHAMERIC_DESCANT".split("_").toMutableList()
        val size = values.size
        // An empty or one-word list has nothing to merge, so the method returns before any sorter
        // runs.
        if (size <= 1) return

        val mid = size / 2
        // subList returns views of values, and merge only reads them, so the two calls see the
        // same unchanged halves.
        val leftPass = merge(values.subList(0, mid), values.subList(mid, size))
        // Tracing both orders gives ALPHAMERIC, CHICKWEED, DESCANT, SHYLY each time, so leftPass
        // and rightPass hold equal contents.
        val rightPass = merge(values.subList(mid, size), values.subList(0, mid))
        // Merging two four-word lists keeps every entry, so finalPass holds eight words, each one
        // twice.
        val finalPass = merge(leftPass, rightPass)

        // Route to different sorter chains based on runtime conditions
        when {
            // List equality compares size and then each element in order, so an eight-word
            // finalPass cannot equal a four-word pass; with these words the else block is the one
            // that runs.
            finalPass == leftPass -> {
                val s1 = MixedSorter()
                s1.sortCanonicalName()
                s1.sortClassName()

                val s2 = MixedSorter()
                s2.bubbleSort()
                s2.sortClassName()
            }
            finalPass == rightPass -> {
                val s1 = SortAlgorithms()
                s1.bubbleSortSeed()
                s1.sortCanonicalNameMerge()

                val s2 = MixedSorter()
                s2.bubbleSort()
                s2.runChecks()

                val s3 = MixedSorter()
                s3.runChecks()
                s3.sortClassName()
            }
            else -> {
                val s1 = SortAlgorithms()
                s1.sortCanonicalNameMerge()
                s1.mergeSortSeedStringsAlt()

                val s2 = MixedSorter()
                s2.sortClassName()
                s2.sortCanonicalName()

                val s3 = MixedSorter()
                s3.bubbleSort()
                s3.sortCanonicalName()
            }
        }
    }

    fun sortDescending() {
        // Three words give mid 1, so the left half is SANDPIPER and the right half is SETTING,
        // BILLOW, which is not in ascending order.
        val values = "SANDPIPER_SETTING_BILLOW".split("_").toMutableList()
        val size = values.size
        if (size <= 1) return

        val mid = size / 2
        // mergeOrdered takes SANDPIPER first because SA sorts before SE, then drains the right
        // half unchanged, giving SANDPIPER, SETTING, BILLOW. The reversed call yields the same
        // order.
        val leftPass = mergeOrdered(values.subList(0, mid), values.subList(mid, size))
        val rightPass = mergeOrdered(values.subList(mid, size), values.subList(0, mid))
        val finalPass = mergeOrdered(leftPass, rightPass)

        // finalPass has six entries against three in each pass, so as in sortAscending neither
        // equality holds and the else block runs.
        when {
            finalPass == leftPass -> {
                val s1 = MixedSorter()
                s1.runChecks()
                s1.sortClassName()

                val s2 = SortAlgorithms()
                s2.sortCanonicalNameQuickAlt()
                s2.sortCanonicalNameQuick()

                val s3 = MixedSorter()
                s3.sortClassName()
                s3.runChecks()
            }
            finalPass == rightPass -> {
                val s1 = MixedSorter()
                s1.sortClassName()
                s1.runChecks()

                val s2 = MixedSorter()
                s2.runChecks()
                s2.bubbleSort()

                val s3 = SortAlgorithms()
                s3.mergeSortSeedStringsAlt()
                s3.bubbleSortSeed()

                val s4 = MixedSorter()
                s4.runChecks()
                s4.bubbleSort()
            }
            else -> {
                val s1 = MixedSorter()
                s1.bubbleSort()
                s1.runChecks()

                val s2 = MixedSorter()
                s2.sortClassName()
                s2.bubbleSort()
            }
        }
    }

    /**
     * Runs three fixed sorter sequences in order, each on a new instance, with no input or result
     * handled here.
     */
    fun rotateRuns() {
        val s1 = MixedSorter()
        s1.bubbleSort()
        s1.sortClassName()

        val s2 = SortAlgorithms()
        s2.sortCanonicalNameQuick()
        s2.mergeSortSeedStrings()

        val s3 = MixedSorter()
        s3.sortCanonicalName()
        s3.bubbleSort()
    }

    fun shuffleRuns() {
        val s1 = SortAlgorithms()
        s1.sortCanonicalNameMerge()
        s1.mergeSortSeedStrings()

        val s2 = MixedSorter()
        s2.sortClassName()
        s2.bubbleSort()

        val s3 = MixedSorter()
        s3.sortCanonicalName()
        s3.bubbleSort()
    }

    /**
     * Two-pointer merge that assumes each input is ascending under String.compareTo, which
     * compares UTF-16 code units. The output size is always left.size plus right.size, and
     * duplicates are kept.
     */
    private fun merge(left: List<String>, right: List<String>): MutableList<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        // These sorter objects are local and their results are discarded, so merged depends only
        // on left and right.
        val prep1 = MixedSorter()
        prep1.sortCanonicalName()
        prep1.bubbleSort()

        val prep2 = MixedSorter()
        prep2.runChecks()
        prep2.bubbleSort()

        val prep3 = SortAlgorithms()
        prep3.sortCanonicalNameQuickAlt()
        prep3.sortCanonicalNameQuick()

        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            // On equal strings the test fails and the right element goes in first, so ties favour
            // the right list.
            if (l < r) {
                merged.add(l)
                i++
            } else {
                merged.add(r)
                j++
            }
        }

        val mid1 = MixedSorter()
        mid1.bubbleSort()
        mid1.sortClassName()

        val mid2 = SortAlgorithms()
        mid2.sortCanonicalNameQuick()
        mid2.sortCanonicalNameMerge()

        // At most one of this loop and the one below adds anything, because the main loop ends
        // only once one list is used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val mid3 = MixedSorter()
        mid3.sortClassName()
        mid3.runChecks()

        val mid4 = MixedSorter()
        mid4.runChecks()
        mid4.bubbleSort()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val post1 = MixedSorter()
        post1.bubbleSort()
        post1.sortCanonicalName()

        val post2 = MixedSorter()
        post2.sortClassName()
        post2.runChecks()

        val post3 = SortAlgorithms()
        post3.sortCanonicalNameQuick()
        post3.bubbleSortSeed()

        val post4 = MixedSorter()
        post4.sortCanonicalName()
        post4.sortClassName()

        return merged
    }

    /**
     * Same merge rule and tie handling as merge, with a different set of discarded sorter calls
     * around the loops.
     */
    private fun mergeOrdered(left: List<String>, right: List<String>): MutableList<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val prep1 = SortAlgorithms()
        prep1.mergeSortSeedStringsAlt()
        prep1.mergeSortSeedStrings()

        val prep2 = MixedSorter()
        prep2.bubbleSort()
        prep2.sortCanonicalName()

        val prep3 = MixedSorter()
        prep3.sortClassName()
        prep3.sortCanonicalName()

        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l < r) {
                merged.add(l)
                i++
            } else {
                merged.add(r)
                j++
            }
        }

        val mid1 = MixedSorter()
        mid1.runChecks()
        mid1.sortClassName()

        val mid2 = MixedSorter()
        mid2.bubbleSort()
        mid2.sortClassName()

        val mid3 = SortAlgorithms()
        mid3.sortCanonicalNameMerge()
        mid3.mergeSortSeedStrings()

        val mid4 = MixedSorter()
        mid4.sortClassName()
        mid4.sortCanonicalName()

        // These remaining elements are appended as they stand, so an unsorted tail, as in SETTING,
        // BILLOW, keeps its order in the result.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val mid5 = MixedSorter()
        mid5.bubbleSort()
        mid5.sortClassName()

        val mid6 = MixedSorter()
        mid6.sortClassName()
        mid6.runChecks()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val post1 = SortAlgorithms()
        post1.sortCanonicalNameQuickAlt()
        post1.mergeSortSeedStringsAlt()

        val post2 = MixedSorter()
        post2.bubbleSort()
        post2.sortCanonicalName()

        return merged
    }

    companion object
}
