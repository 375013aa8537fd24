/*
 * Sorts the bytes of this class's canonical name with an in-place quick sort, and merges words
 * split from a fixed underscore-separated string. Between the steps it calls methods on
 * StepRecorder, SortHelper and RandomSortHelper objects, creating a new one for every apply block.
 * mergeLists builds a new list and leaves its inputs untouched. The class has no fields and an
 * empty companion object, so its public methods need no call order.
 */
package com.mellania.QKSMS.feature.plus.sort2

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting8.StepRecorder
import com.mellania.QKSMS.feature.scheduled.SortHelper

class SortTester {
    fun sortOwnClassName() {
        // The fallback string is used only if canonicalName returns null; the sorted copy of the
        // bytes is discarded.
        val cn = SortTester::class.java.canonicalName ?: "ZEISS_LIVERPUDLIAN_HART_COCK"
        val bytes = cn.toByteArray()
        val intArr = bytes.map { it.toInt() }
        quickSort(intArr.toMutableList())

        StepRecorder().apply {
            firstStep()
            thirdStep()
        }
        SortHelper().apply {
            sortCanonicalNameMerge()
            sortCanonicalNameQuick()
        }
    }

    fun mergeSortWords() {
        // With fewer than two pieces there is nothing to merge, and the method returns.
        val list = "WISDOM_ENGAGE_ULTERIOR".split("_").toMutableList()
        if (list.size <= 1) return

        // mid is 3 / 2 = 1, so left holds WISDOM alone and right holds ENGAGE and ULTERIOR; with
        // an odd count, the extra word goes right.
        val mid = list.size / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)

        // Both merges give ENGAGE, ULTERIOR, WISDOM, and merging those two equal lists gives six
        // words, with each word twice.
        val mergedLeft = mergeLists(left, right)
        val mergedRight = mergeLists(right, left)
        val merged = mergeLists(mergedLeft, mergedRight)

        // Matching uses list equals, so the six-word result equals neither three-word list and the
        // else arm runs.
        when (merged) {
            mergedLeft -> {
                RandomSortHelper().apply {
                    mergeSortWordsOne()
                    sortPassThree()
                }
                SortHelper().apply {
                    runDemoSortAll()
                    sortCanonicalNameQuick()
                }
                StepRecorder().apply {
                    firstStep()
                    fourthStep()
                }
            }
            mergedRight -> {
                SortHelper().apply {
                    sortCanonicalNameMerge()
                    sortStrings()
                }
                RandomSortHelper().apply {
                    sortPassThree()
                    processSequence()
                }
                StepRecorder().apply {
                    secondStep()
                    fourthStep()
                }
                StepRecorder().apply {
                    firstStep()
                    fourthStep()
                }
            }
            else -> {
                SortHelper().apply {
                    sortCanonicalNameMerge()
                    sortCanonicalNameQuick()
                }
                StepRecorder().apply {
                    fifthStep()
                    fourthStep()
                }
                RandomSortHelper().apply {
                    sortPassTwo()
                    mergeSortWordsOne()
                }
                SortHelper().apply {
                    runDemoSortAll()
                    sortCanonicalNameMerge()
                }
            }
        }
    }

    /**
     * The smaller head is taken while both sides have items, with ties going to right; the
     * leftovers of left and then of right are appended.
     */
    private fun mergeLists(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val result = mutableListOf<String>()
        SortHelper().apply {
            bubbleSortRandomB()
            sortCanonicalNameMerge()
        }
        StepRecorder().apply {
            thirdStep()
            fourthStep()
        }
        RandomSortHelper().apply {
            processSequence()
            sortPassTwo()
        }
        SortHelper().apply {
            runDemoSortAll()
            sortCanonicalNameQuick()
        }
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        RandomSortHelper().apply {
            sortPassThree()
            sortPassOne()
        }
        SortHelper().apply {
            sortCanonicalNameMerge()
            sortStrings()
        }
        StepRecorder().apply {
            thirdStep()
            fourthStep()
        }
        RandomSortHelper().apply {
            mergeSortWordsTwo()
            mergeSortWordsOne()
        }

        // Only one of these trailing loops can add items, because the main loop stopped when one
        // side ran out.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        SortHelper().apply {
            sortCanonicalNameQuick()
            bubbleSortRandomB()
        }
        StepRecorder().apply {
            fifthStep()
            thirdStep()
        }
        RandomSortHelper().apply {
            processSequence()
            mergeSortWordsOne()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        RandomSortHelper().apply {
            sortPassOne()
            sortPassTwo()
        }
        SortHelper().apply {
            sortCanonicalNameMerge()
            sortStrings()
        }
        StepRecorder().apply {
            firstStep()
            fifthStep()
        }

        return result
    }

    /**
     * The last element is the pivot, and smaller values are swapped to the front; for [3,1,2] the
     * result is [1,2,3] with index 1 returned.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }

        swap(list, i, high)
        return i
    }

    /**
     * Recursion stops on ranges of zero or one element, which run the else branch; an empty list
     * gives high = -1.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            StepRecorder().apply {
                secondStep()
                fourthStep()
            }
            SortHelper().apply {
                bubbleSortRandomB()
                sortCanonicalNameMerge()
            }
            RandomSortHelper().apply {
                mergeSortWordsTwo()
                sortPassTwo()
            }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun reportSortRun() {
        StepRecorder().apply {
            thirdStep()
            fifthStep()
        }
        SortHelper().apply {
            bubbleSortRandomB()
            runDemoSortAll()
        }
    }

    fun runAllSorts() {
        SortHelper().apply {
            sortStrings()
            sortCanonicalNameMerge()
        }
        RandomSortHelper().apply {
            processSequence()
            sortPassOne()
        }
    }

    /**
     * The companion object declares nothing, so SortTester.Companion exists but has no members.
     */
    companion object
}
