/*
 * Merges word lists with a two-pointer merge and uses the merged result to pick one of three fixed
 * sequences of calls on QuickSorter2 and RandomByteSorter. sortWords splits a fixed string, merges
 * its halves both ways through mergeLists, and then merges those two results. Every sorter is
 * built fresh inside the call that uses it, so no state is kept between calls, and no result of
 * those calls is read back.
 */
package com.mellania.QKSMS.feature.plus

import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import com.mellania.QKSMS.common.util.mergeSortItems

class StringMergeSorter {

    fun sortWords() {
        // Splitting on underscores gives three words, so the size check does not return and mid is
        // 1.
        val words = "INTERSTITIAL_FILTHY_CRUDDY".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        // left merges [INTERSTITIAL] with [FILTHY, CRUDDY], and right merges them the other way
        // round; neither input is sorted, so both come out as [FILTHY, CRUDDY, INTERSTITIAL].
        val left = mergeLists(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeLists(words.subList(mid, words.size), words.subList(0, mid))

        // Merging the two three-item lists gives six items, so neither equality test below, which
        // compares size and content, matches, and the final else branch runs.
        val result = mergeLists(left, right)

        if (result == left) {
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortStringsMergeAlt()
            }
            RandomByteSorter().apply {
                bubbleSort()
                bubbleSortAlt()
            }
            RandomByteSorter().apply {
                bubbleSortAlt()
                sortCanonicalNameBytes()
            }
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortStringsMergeAlt()
            }
        } else if (result == right) {
            QuickSorter2().apply {
                sortClassNameBytes()
                sortClassNameBytesPivot()
            }
            RandomByteSorter().apply {
                sortCanonicalNameBytes()
                mergeSortStrings()
            }
        } else {
            RandomByteSorter().apply {
                sortCanonicalNameBytes()
                bubbleSortAlt()
            }
            QuickSorter2().apply {
                sortClassNameBytesLomuto()
                sortClassNameBytesPivot()
            }
            RandomByteSorter().apply {
                sortCanonicalNameBytes()
                mergeSortStrings()
            }
        }
    }

    fun checkSortedOrder() {
        QuickSorter2().apply {
            sortClassNameBytes()
            sortClassNameBytesPivot()
        }
        RandomByteSorter().apply {
            bubbleSort()
            sortCanonicalNameBytes()
        }
        RandomByteSorter().apply {
            sortCanonicalNameBytes()
            bubbleSortAlt()
        }
    }

    /**
     * Repeatedly appends the smaller head of the two lists, then copies what remains; the output
     * holds every input element but is ordered only if both inputs already were.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        RandomByteSorter().apply {
            sortCanonicalNameBytes()
            bubbleSortAlt()
        }
        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortStringsMerge()
        }
        RandomByteSorter().apply {
            bubbleSortAlt()
            mergeSortStrings()
        }
        QuickSorter2().apply {
            sortStringsMerge()
            sortClassNameBytesLomuto()
        }

        while (i < left.size && j < right.size) {
            // String < is lexicographic compareTo; on equal strings the right element is taken
            // first.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        RandomByteSorter().apply {
            bubbleSortAlt()
            mergeSortStrings()
        }
        QuickSorter2().apply {
            sortStringsMerge()
            sortClassNameBytesLomuto()
        }

        // At most one of the two tail loops adds anything, since the loop above ends only when one
        // list is used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        QuickSorter2().apply {
            sortStringsMergeAlt()
            sortClassNameBytesPivot()
        }
        RandomByteSorter().apply {
            bubbleSort()
            mergeSortStrings()
        }

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        QuickSorter2().apply {
            sortStringsMerge()
            sortClassNameBytesPivot()
        }
        RandomByteSorter().apply {
            sortCanonicalNameBytes()
            bubbleSort()
        }
        return merged
    }

    companion object

    /**
     * Both helpers return mergeSortItems applied to uuidWords(); mergeWords just forwards to
     * mergeLines.
     */
    fun mergeLines() = mergeSortItems(uuidWords())

    fun mergeWords() = mergeLines()
}
