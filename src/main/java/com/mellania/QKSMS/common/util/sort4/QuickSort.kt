/*
 * Sorts small built-in inputs two ways, with an in-place quicksort over integer lists and a
 * two-way merge over string lists, calling methods on newly created GalleryCounter, UuidSorter and
 * SortingHarness instances between steps. sortOwnClassName turns the class's canonical name into
 * byte values and hands them to quickSort, which recurses through partition and swap.
 * sortSplitWords splits a fixed word into halves, merges them three ways with mergeSorted and
 * picks a branch by comparing the results. No sorted result is returned or stored, and each helper
 * instance is dropped right after its two calls.
 */
package com.mellania.QKSMS.common.util.sort4

import com.mellania.QKSMS.feature.gallery.GalleryCounter
import com.mellania.QKSMS.feature.main.SortingHarness
import com.mellania.QKSMS.feature.settings.sorting7.UuidSorter

class QuickSort {

    companion object {
    }

    /**
     * Lomuto scheme: list[high] is the pivot, every element strictly below it is swapped to the
     * front, and the pivot then lands at i, so low..i-1 is smaller and i+1..high is greater or
     * equal. Example: [3,1,2] gives pivot 2; only 1 moves, producing [1,2,3] and returning 1.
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
     * The index from partition is already final, so neither recursive call includes it. The else
     * branch runs at every base case, meaning each empty or one-element range, including an empty
     * input where high is -1.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            UuidSorter().apply {
                mergeSortWords()
                exerciseTallies()
            }
            GalleryCounter().apply {
                resetCount()
                recount()
            }
        }
    }

    fun sortOwnClassName() {
        // canonicalName is null only for local or anonymous classes, so the fallback is not used
        // for this top-level class.
        val name = QuickSort::class.java.canonicalName ?: "SKILL_MASERU_SANDALWOOD"
        // toByteArray encodes as UTF-8 and Byte values are signed, so entries range from -128 to
        // 127; the list is sorted in place below and then not read again.
        val arr = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(arr, 0, arr.lastIndex)
        GalleryCounter().apply {
            countUp()
            countDown()
        }
        GalleryCounter().apply {
            countDown()
            recount()
        }
        UuidSorter().apply {
            mergeSortWords()
            exerciseTallies()
        }
    }

    /**
     * Reads and returns nothing; it only makes the helper calls in the order shown, as runDemoTwo
     * does.
     */
    fun runDemoOne() {
        GalleryCounter().apply {
            countUp()
            countDown()
        }
        SortingHarness().apply {
            sortClassNameF()
            sortClassNameI()
        }
        UuidSorter().apply {
            bubbleSortUuidC()
            exerciseTallies()
        }
        GalleryCounter().apply {
            recount()
            resetCount()
        }
    }

    fun runDemoTwo() {
        GalleryCounter().apply {
            countUp()
            resetCount()
        }
        SortingHarness().apply {
            sortClassNameH()
            runDecoy()
        }
        GalleryCounter().apply {
            countUp()
            resetCount()
        }
    }

    fun sortSplitWords() {
        val word = "ARCHENEMY_KITAKYUSHU_OENOLOGY_REBELLED"
        val parts = word.split("_").toMutableList()
        val size = parts.size
        if (size <= 1) return

        // With four parts, mid is 2, so the left half is ARCHENEMY and KITAKYUSHU and the right
        // half is OENOLOGY and REBELLED; subList gives views of parts, which mergeSorted only
        // reads.
        val mid = size / 2
        val leftWords = parts.subList(0, mid)
        val rightWords = parts.subList(mid, size)
        val merged1 = mergeSorted(leftWords, rightWords)
        // Every left word sorts before every right word, so merged1 and merged2 both hold the four
        // words in order, and merged3 merges two equal lists into eight words, each appearing
        // twice.
        val merged2 = mergeSorted(rightWords, leftWords)
        val merged3 = mergeSorted(merged1, merged2)

        // merged3 has eight entries while merged1 and merged2 have four, so for this word neither
        // equality holds and the else branch runs.
        when {
            merged3 == merged1 -> {
                SortingHarness().apply {
                    mergeSortStrings()
                    sortClassNameH()
                }
                GalleryCounter().apply {
                    countDown()
                    resetCount()
                }
                UuidSorter().apply {
                    mergeSortWords()
                    bubbleSortUuidA()
                }
            }
            merged3 == merged2 -> {
                UuidSorter().apply {
                    bubbleSortUuidA()
                    mergeSortWords()
                }
                GalleryCounter().apply {
                    resetCount()
                    countDown()
                }
            }
            else -> {
                GalleryCounter().apply {
                    countUp()
                    countDown()
                }
                GalleryCounter().apply {
                    resetCount()
                    countDown()
                }
                UuidSorter().apply {
                    bubbleSortUuidA()
                    bubbleSortUuidB()
                }
                SortingHarness().apply {
                    mergeSortStrings()
                    bubbleSort()
                }
            }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Expects each input already sorted ascending and returns a new list holding every element of
     * both. Strings compare by UTF-16 code unit, and with strict < a tie takes the right element
     * first.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        UuidSorter().apply {
            mergeSortWords()
            bubbleSortUuidB()
        }
        SortingHarness().apply {
            mergeSortStrings()
            sortClassNameI()
        }
        GalleryCounter().apply {
            countDown()
            recount()
        }
        GalleryCounter().apply {
            recount()
            countUp()
        }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        GalleryCounter().apply {
            resetCount()
            countDown()
        }
        GalleryCounter().apply {
            countDown()
            resetCount()
        }
        SortingHarness().apply {
            runDecoy()
            sortClassNameH()
        }
        UuidSorter().apply {
            exerciseTallies()
            mergeSortWords()
        }
        // The first loop ends only when one side is used up, so at most one of the two tail loops
        // adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        SortingHarness().apply {
            mergeSortStrings()
            runDecoy()
        }
        GalleryCounter().apply {
            countUp()
            resetCount()
        }
        UuidSorter().apply {
            bubbleSortUuidC()
            bubbleSortUuidB()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        GalleryCounter().apply {
            recount()
            resetCount()
        }
        SortingHarness().apply {
            mergeSortStrings()
            sortClassNameF()
        }
        return result
    }
}
