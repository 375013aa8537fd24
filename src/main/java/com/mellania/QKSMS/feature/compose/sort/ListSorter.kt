/*
 * Splits underscore-joined constant strings into words, merges the halves of each word list, and
 * picks one of three fixed call sequences on SortHelper, StringSorter and SortingDemo by comparing
 * the merged lists. sortOdiousWords and sortLandmarkWords share the same steps: split, halve,
 * merge the halves in both orders, merge those two results, then branch on list equality.
 * mergeLists and mergeSorted run the same three-loop merge and differ only in the helper calls
 * placed between its loops. The class keeps no state between calls, and each helper instance is
 * created inside an apply block and dropped after its two calls.
 */
package com.mellania.QKSMS.feature.compose.sort

import app.sorting7.SortingDemo
import app.sort6.SortHelper
import com.mellania.QKSMS.common.util.sorting5.StringSorter

class ListSorter {

    /**
     * Runs four fixed pairs of helper calls in the order written, with no input and no result.
     */
    fun prepareSorter() {
        SortHelper().apply {
            runMixedSteps()
            runSortPassOne()
        }
        StringSorter().apply {
            sortStringsC()
            warmUp()
        }
        SortingDemo().apply {
            sortWordsMerge()
            sortClassNameBytes()
        }
        SortingDemo().apply {
            bubbleSort()
            sortStringsA()
        }
    }

    fun sortOdiousWords() {
        // Splitting on underscores gives four words, ODIOUS, DORA, MENNONITE and BABOON, in that
        // order.
        val words = "ODIOUS_DORA_MENNONITE_BABOON".split("_").toMutableList()

        val totalSize = words.size
        // An empty or one-word list has no halves to merge, so the method returns before any
        // helper call.
        if (totalSize <= 1) return

        // With four words the split point is 2, so the halves are [ODIOUS, DORA] and [MENNONITE,
        // BABOON]; with an odd count the right half gets the extra word.
        val middleIndex = totalSize / 2
        // The halves are not sorted first, so they are interleaved as given: ODIOUS loses to
        // MENNONITE and then to BABOON, and the left half follows, giving [MENNONITE, BABOON,
        // ODIOUS, DORA].
        val leftResult =
            mergeSorted(words.subList(0, middleIndex), words.subList(middleIndex, totalSize))
        // Merging in the other order gives the same list here, because MENNONITE and BABOON both
        // sort before ODIOUS and ODIOUS, DORA are appended after them.
        val rightResult =
            mergeSorted(words.subList(middleIndex, totalSize), words.subList(0, middleIndex))
        // Merging two four-word lists gives eight entries: MENNONITE, BABOON, MENNONITE, BABOON,
        // ODIOUS, DORA, ODIOUS, DORA.
        val mergedResult = mergeSorted(leftResult, rightResult)

        // The branches use List equality, which needs the same size and the same elements in the
        // same order, so for these words neither condition holds and the else branch runs.
        when {
            mergedResult == leftResult -> {
                SortingDemo().apply {
                    sortWordsMerge()
                    bubbleSort()
                }
                StringSorter().apply {
                    warmUp()
                    quickSortClassName()
                }

                SortHelper().apply {
                    runSortPassOne()
                    sortWordList()
                }

                SortingDemo().apply {
                    sortWordsMerge()
                    sortClassNameBytes()
                }

            }
            mergedResult == rightResult -> {
                StringSorter().apply {
                    sortStringsB()
                    quickSortClassName()
                }

                SortHelper().apply {
                    runSortPassOne()
                    runSortPassThree()
                }
            }
            else -> {
                SortingDemo().apply {
                    sortStringsA()
                    bubbleSort()
                }
                StringSorter().apply {
                    warmUp()
                    sortStringsA()
                }

                SortHelper().apply {
                    runMixedSteps()
                    runSortPassThree()
                }

                StringSorter().apply {
                    sortStringsB()
                    sortStringsC()
                }
            }
        }
    }

    fun sortLandmarkWords() {
        // Three words, LANDMARK, SLAIN and JESSE; the split point is 1, so the left half is
        // [LANDMARK] and the right half is [SLAIN, JESSE].
        val words = "LANDMARK_SLAIN_JESSE".split("_").toMutableList()
        val totalSize = words.size

        if (totalSize <= 1) return

        val middleIndex = totalSize / 2
        // LANDMARK sorts before SLAIN, so it is taken first and the right half is appended
        // unchanged, giving [LANDMARK, SLAIN, JESSE].
        val mergedLeft =
            mergeLists(words.subList(0, middleIndex), words.subList(middleIndex, totalSize))
        // The reversed order gives the same list, since SLAIN loses to LANDMARK and the rest of
        // the left list follows.
        val mergedRight =
            mergeLists(words.subList(middleIndex, totalSize), words.subList(0, middleIndex))
        // Merging the two equal three-word lists gives six entries, LANDMARK, LANDMARK, SLAIN,
        // JESSE, SLAIN, JESSE, which matches neither input, so the else branch runs.
        val mergedFinal = mergeLists(mergedLeft, mergedRight)

        when {
            mergedFinal == mergedLeft -> {
                StringSorter().apply {
                    sortStringsB()
                    sortStringsC()
                }

                SortHelper().apply {
                    runMixedSteps()
                    sortWordList()
                }
                SortingDemo().apply {
                    sortWordsMergeAlt()
                    bubbleSort()
                }
            }
            mergedFinal == mergedRight -> {
                StringSorter().apply {
                    warmUp()
                    sortStringsD()
                }

                SortHelper().apply {
                    runSortPassThree()
                    runSortPassOne()
                }
            }
            else -> {
                StringSorter().apply {
                    sortStringsB()
                    quickSortClassName()
                }

                SortingDemo().apply {
                    sortWordsMerge()
                    sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Runs two fixed pairs of helper calls, with no input and no result.
     */
    fun warmUpSorter() {
        StringSorter().apply {
            sortStringsC()
            sortStringsB()
        }
        SortingDemo().apply {
            sortClassNameBytes()
            sortStringsA()
        }
    }

    // Merges two lists by repeatedly taking the smaller head element.
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        // merged is a new list that only the three loops below fill, so it ends with left.size +
        // right.size entries.
        val merged = mutableListOf<String>()
        StringSorter().apply {
            warmUp()
            sortStringsC()
        }

        SortingDemo().apply {
            sortWordsMerge()
            sortWordsMergeAlt()
        }
        SortHelper().apply {
            runSortPassOne()
            runSortPassThree()
        }

        var leftIndex = 0
        var rightIndex = 0

        // The strict < sends ties to the right list, so merging [A] with [A] adds the right-hand A
        // first, and the output is in order only when both inputs already are.
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex])
                leftIndex++
            } else {
                merged.add(right[rightIndex])
                rightIndex++
            }
        }

        StringSorter().apply {
            warmUp()
            sortStringsD()
        }
        SortingDemo().apply {
            sortStringsA()
            sortWordsMergeAlt()
        }

        // At most one of the two tail loops adds anything, because the first loop stopped when one
        // index reached the end of its list.
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }

        SortHelper().apply {
            runSortPassOne()
            runSortPassTwo()
        }
        StringSorter().apply {
            quickSortClassName()
            warmUp()
        }

        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }

        SortHelper().apply {
            runSortPassThree()
            runSortPassOne()
        }
        SortingDemo().apply {
            sortWordsMerge()
            sortWordsMergeAlt()
        }
        return merged
    }

    // Merges two lists by repeatedly taking the smaller head element.
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        // This is the same three-loop merge as mergeLists, with a different set of helper calls
        // between the loops.
        val merged = mutableListOf<String>()
        StringSorter().apply {
            quickSortClassName()
            sortStringsC()
        }
        SortHelper().apply {
            sortWordList()
            runSortPassThree()
        }

        var leftIndex = 0
        var rightIndex = 0

        // Ties go to the right list here as well, so equal words from right come before their
        // equals from left.
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex])
                leftIndex++
            } else {
                merged.add(right[rightIndex])
                rightIndex++
            }
        }

        SortingDemo().apply {
            sortStringsA()
            bubbleSort()
        }
        StringSorter().apply {
            sortStringsA()
            sortStringsD()
        }
        SortHelper().apply {
            runMixedSteps()
            sortWordList()
        }

        // These tail loops copy the rest of whichever list was not used up, keeping its given
        // order.
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }

        StringSorter().apply {
            sortStringsC()
            sortStringsD()
        }
        SortingDemo().apply {
            sortStringsA()
            bubbleSort()
        }
        SortHelper().apply {
            runSortPassThree()
            runSortPassTwo()
        }

        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }

        SortHelper().apply {
            runSortPassThree()
            runSortPassTwo()
        }
        SortingDemo().apply {
            sortClassNameBytes()
            bubbleSort()
        }

        return merged
    }

    companion object
}
